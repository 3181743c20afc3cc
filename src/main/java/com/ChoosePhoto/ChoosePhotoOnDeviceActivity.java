/*
 * Builds a photo picker: onCreate reads the mode and the count limits from the intent, walks the
 * DCIM and Pictures folders into photos, and shows them in a grid whose adapter is handed both
 * photos and selected. A tap goes to onItemClick, which either returns one path at once or toggles
 * the path in selected and redraws the grid. Done goes to onClick, which checks the lower limit
 * before returning selected.
 */
package com.ChoosePhoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.PrilaTra.book.ActivityAndroid.BaseActivity;
import com.PrilaTra.book.Adapter.ImageGridAdapter;
import com.PrilaTra.book.AppConstants;
import com.PrilaTra.book.photo.frames.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the images in the device's DCIM and Pictures folders. KEY_ACTION 0: taps toggle up to
 * KEY_LIMIT_MAX_IMAGE photos and Done returns them as KEY_DATA_RESULT; KEY_ACTION 1: a tap
 * returns that photo as KEY_PATH_IMAGE_RESULT.
 */
public class ChoosePhotoOnDeviceActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ImageGridAdapter adapter;
    private int action;
    private int maxCount;
    private int minCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // A missing KEY_ACTION means single-pick mode, and missing limits allow exactly one photo.
        action = getIntent().getIntExtra("KEY_ACTION", 1);
        maxCount = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", 1);
        minCount = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 1);

        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        adapter = new ImageGridAdapter(this, photos, selected);
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        View btnDone = findViewById(R.id.btnDone);
        // In mode 1 the button is gone and the first tap ends the screen.
        btnDone.setVisibility(action == 0 ? View.VISIBLE : View.GONE);
        btnDone.setOnClickListener(this);
    }

    private void findImages(File folder) {
        // listFiles gives null for a folder that is missing or can't be read, and that folder is
        // skipped.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are searched recursively, and their images join the list at the
                // subfolder's place in listFiles order.
                findImages(file);
                continue;
            }
            for (String ext : AppConstants.IMAGE_EXTENSIONS) {
                // The name is lower-cased with Locale.ROOT, so IMG.JPG matches a lower-case
                // extension entry; break adds a file only once even if two entries match.
                if (file.getName().toLowerCase(Locale.ROOT).endsWith(ext)) {
                    photos.add(file.getPath());
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        if (action == 1) {
            setResult(RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", path));
            finish();
        } else if (!selected.remove(path)) {
            if (selected.size() < maxCount) {
                selected.add(path);
            } else {
                Toast.makeText(this, getString(R.string.message_max_photos, maxCount), Toast.LENGTH_SHORT).show();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Done returns the chosen photos once at least KEY_LIMIT_MIN_IMAGE are chosen.
     */
    @Override
    public void onClick(View v) {
        if (selected.size() < minCount) {
            Toast.makeText(this, getString(R.string.message_min_photos, minCount), Toast.LENGTH_SHORT).show();
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("KEY_DATA_RESULT", selected));
            finish();
        }
    }
}
