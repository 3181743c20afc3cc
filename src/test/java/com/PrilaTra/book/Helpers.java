package com.PrilaTra.book;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;
import com.PrilaTra.book.ActivityAndroid.MenuActivity;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.photo.frames.R;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finger's taps, waiting for background work, photos on the device, and the way to the editor. */
final class Helpers {
    static void tap(View view) {
        // Touches the middle of the view.
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time, giving a tap with no duration. Click handling needs the up
        // as well as the down.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void tapItem(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridView);
        // Runs the grid's item click listener as a real tap would. The position doubles as the id,
        // as getItemId returns position.
        grid.performItemClick(null, position, position);
    }

    /** Runs the main looper until done holds, while background tasks finish. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, before the assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs work that background tasks posted back to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Copies a real PNG (a filter asset) to path. */
    static File picture(File path) throws IOException {
        path.getParentFile().mkdirs();
        // Without REPLACE_EXISTING this throws if path exists. The source path is relative, so it
        // assumes the module root as the working directory.
        Files.copy(new File("src/main/assets/filter/filter1.png").toPath(), path.toPath());
        return path;
    }

    /** Ten photos on the device, half in DCIM/Camera and half in Pictures. */
    static void devicePhotos() throws IOException {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (int i = 0; i < 10; i++) {
            // Even-numbered files (img0, img2, …) go to DCIM/Camera and odd ones to Pictures.
            picture(new File(i % 2 == 0 ? new File(dcim, "Camera") : pictures, "img" + i + ".jpg"));
        }
    }

    static void clear(File folder) {
        // Deletes depth first, because a folder must be empty before delete() succeeds. On a plain
        // file it deletes just that file; on a missing path it does nothing.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                clear(file);
            }
        }
        folder.delete();
    }

    /** Starts the activity that the intent names, as Android would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails if the intent routes to another class, before building anything.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the home screen's collage tile: picks the photos at these positions and opens the editor. */
    static PhotoEditorActivity collage(int... positions) {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        tap(menu.findViewById(R.id.btnCollageMenu));
        // getNextStartedActivity removes what it returns, so each call yields the next intent.
        Intent pick = shadowOf(menu).getNextStartedActivity();
        ChoosePhotoOnDeviceActivity picker = open(ChoosePhotoOnDeviceActivity.class, pick);
        for (int position : positions) {
            tapItem(picker, position);
        }
        picker.findViewById(R.id.btnDone).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not carry the result back on its own, so it is handed to the menu,
        // which then starts the editor.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return open(PhotoEditorActivity.class, shadowOf(menu).getNextStartedActivity());
    }
}
