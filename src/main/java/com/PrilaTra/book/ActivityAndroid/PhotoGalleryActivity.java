/*
 * Lists every file in PHOTO_DIRECTORY, newest first, in a grid without selection.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.os.Bundle;
import android.widget.GridView;

import com.PrilaTra.book.Adapter.ImageGridAdapter;
import com.PrilaTra.book.AppConstants;
import com.PrilaTra.book.photo.frames.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * The photos that the editor saved in PHOTO_DIRECTORY, newest first.
 */
public class PhotoGalleryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // listFiles gives null for a missing or unreadable folder, which leaves the grid empty.
        File[] files = new File(AppConstants.PHOTO_DIRECTORY).listFiles();
        ArrayList<String> photos = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Comparing b before a sorts in descending order: times 100 and 200 put the
                    // 200 file first. Long.compare avoids the overflow that subtracting could
                    // cause.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                photos.add(file.getPath());
            }
        }
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new ImageGridAdapter(this, photos, Collections.<String>emptyList()));
    }
}
