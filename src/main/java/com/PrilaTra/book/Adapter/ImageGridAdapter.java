/*
 * Adapts a list of image strings into square-ish grid cells for a BaseAdapter-backed grid, using
 * each item's position as its id. getView reuses the recycled ImageView when there is one and only
 * builds a new one otherwise. On every bind it sets the border from the selected collection and
 * hands the string to Glide to load. The adapter keeps the very collection objects it was given,
 * so later changes to them show on the next getView.
 */
package com.PrilaTra.book.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.PrilaTra.book.Other.ScreenConfig;
import com.PrilaTra.book.photo.frames.R;
import com.bumptech.glide.Glide;

import java.util.Collection;
import java.util.List;

/**
 * Square thumbnails, three to a row, of image files or asset URIs; the ones in selected get a
 * coloured border.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> images;
    private final Collection<String> selected;

    public ImageGridAdapter(Context context, List<String> images, Collection<String> selected) {
        this.context = context;
        this.images = images;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            // Row height is a third of ScreenConfig.screenSize: a 1080 px screen gives 360 px
            // rows. The static int is 0 until it is set, which would give 0-high rows.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenConfig.screenSize / 3));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Cropping to the padding keeps the picture 8 px inside each edge, so the background
            // colour shows as an 8 px frame around it.
            view.setCropToPadding(true);
            view.setPadding(8, 8, 8, 8);
        }
        String image = getItem(position);
        // Resource 0 clears the background. This must run on every bind, because a recycled view
        // still carries the previous item's border.
        view.setBackgroundResource(selected.contains(image) ? R.color.colorSelected : 0);
        Glide.with(context).load(image).into(view);
        return view;
    }
}
