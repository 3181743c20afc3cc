package com.PrilaTra.book;

import android.os.Environment;

public class AppConstants {
    /** The app's working folder on shared storage. */
    public static final String STORAGE_FOLDER = Environment.getExternalStorageDirectory().getPath() + "/PhotoFrames";
    /**
     * A .nomedia file tells Android's media scanner to skip this folder.
     */
    public static final String STORAGE_FILE = STORAGE_FOLDER + "/.nomedia";
    /** Where the editor saves pictures and where the gallery lists them. */
    public static final String PHOTO_DIRECTORY =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/PhotoFrames";
    /**
     * Lower-case, each with its leading dot.
     */
    public static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png"};
    /** Set by MenuActivity from the package name. */
    public static String FILE_PROVIDER_AUTHORITY;
}
