package com.PrilaTra.book.ActivityAndroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;
import com.PrilaTra.book.Adapter.ImageGridAdapter;
import com.PrilaTra.book.data.FrameInfo;
import com.PrilaTra.book.photo.frames.R;
import com.CustomLib.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the frames in assets frames/; a tap lets the user pick one photo, and both go back to
 * MenuActivity as BUNDLE_KEY_FRAME_PATH and BUNDLE_KEY_FRAME_SELECTED.
 */
public class PhotoFrameActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "PhotoFrameActivity";
    /**
     * Matches the picker's answer in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1;

    private final ArrayList<String> frames = new ArrayList<>();
    /**
     * Kept from the tap until the picker answers.
     */
    private FrameInfo selectedFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        ArrayList<String> frameUris = new ArrayList<>();
        try {
            // An IOException is logged and leaves both lists empty, so the grid shows nothing.
            for (String name : getAssets().list("frames")) {
                frames.add("frames/" + name);
                frameUris.add("file:///android_asset/frames/" + name);
            }
        } catch (IOException e) {
            LogUtils.logE(TAG, "No frames: " + e);
        }
        GridView gridView = findViewById(R.id.gridView);
        // The empty selection list means no frame is ever marked.
        gridView.setAdapter(new ImageGridAdapter(this, frameUris, Collections.<String>emptyList()));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedFrame = new FrameInfo(frames.get(position));
        Intent intent = new Intent(this, ChoosePhotoOnDeviceActivity.class);
        // Mode 1 makes one tap return a single path as KEY_PATH_IMAGE_RESULT.
        intent.putExtra("KEY_ACTION", 1);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker without a photo keeps this screen open, so another frame can be
        // chosen.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("BUNDLE_KEY_FRAME_PATH", data.getStringExtra("KEY_PATH_IMAGE_RESULT"));
            // putExtra accepts FrameInfo as Serializable or Parcelable.
            result.putExtra("BUNDLE_KEY_FRAME_SELECTED", selectedFrame);
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
