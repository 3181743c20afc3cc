/*
 * Builds and runs the filter tab of the photo editor. It binds its views to the activity window,
 * sizes the thumbnail strip from the screen size, and loads one thumbnail per entry in the filter
 * asset folder on a background task. Tapping a thumbnail reports its 1-based index to the
 * activity, which acts as FilterSelectListener, and reveals a seek bar that sets the preview
 * image's alpha. The activity hands results back through setAppliedBitmap, and hideFilterList
 * commits them to the preview through confirmFilter.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Other.ScreenConfig;
import com.PrilaTra.book.listener.FilterSelectListener;
import com.PrilaTra.book.photo.frames.R;
import com.CustomLib.listener.BackgroundWorker;
import com.CustomLib.listener.CustomAsyncTask;
import com.CustomLib.listener.OnTaskCreatedListener;
import com.CustomLib.listener.OnViewTouchListener;
import com.CustomLib.listener.UiRunnable;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

public class TabFilter implements SeekBar.OnSeekBarChangeListener, OnViewTouchListener {

    @BindView(R.id.layoutListFilter)
    RelativeLayout layoutListFilter;

    @BindView(R.id.txtAlphaFilter)
    TextView txtAlphaFilter;

    @BindView(R.id.txtTitleAlphaFilter)
    TextView txtTitleAlphaFilter;

    @BindView(R.id.filterOriginal)
    RelativeLayout filterOriginal;

    @BindView(R.id.bgOriginFilter)
    ImageView bgOriginFilter;

    @BindView(R.id.seekBarAlphaFilter)
    SeekBar seekBarAlphaFilter;

    @BindView(R.id.loadingListFilter)
    ProgressBar loadingListFilter;

    @BindView(R.id.listFilter)
    LinearLayout listFilter;

    @BindView(R.id.layoutSeekBar)
    LinearLayout layoutSeekBar;

    /**
     * Side length in pixels of each square thumbnail. itemWidth and itemHeight always equal this
     * value.
     */
    private int listItemSize;
    private int itemHeight;
    private int itemWidth;
    private float listSizePercent = 10f;

    /**
     * Latest result handed in by setAppliedBitmap. confirmFilter promotes it to appliedBitmap and
     * shows it in the preview.
     */
    private Bitmap sourceBitmap;

    //show bitmap applied filter
    private Bitmap appliedBitmap;

    //check filter applied
    private boolean filterApplied = false;

    private ImageView previewImage;

    private FilterSelectListener filterListener;

    //task loading the filter list
    private CustomAsyncTask loadTask;

    private PhotoEditorActivity activity;

    /**
     * Placeholder decoded once from resources. applyDefaultBitmap stretches it to the source
     * bitmap's size.
     */
    private Bitmap defaultBitmap;

    public TabFilter(PhotoEditorActivity activity, ImageView previewImage) {
        this.activity = activity;
        this.previewImage = previewImage;

        defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);

        setFilterListener(activity);
        setupViews();
    }

    private void setupViews() {
        // Views are looked up under the window's decor view, so the tab's layout must already be
        // in the activity's content before this class is constructed.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        // The original tile uses setTouchListener, unlike the filter items; onViewTouched below
        // tells it apart by view id.
        CommonUtils.getInstance().setTouchListener(filterOriginal, this);

        seekBarAlphaFilter.setOnSeekBarChangeListener(this);

        //item size
        listItemSize = (int) (ScreenConfig.screenSize / 100f * listSizePercent);
        // listItemSize is listSizePercent (ten) percent of ScreenConfig.screenSize, truncated. For
        // a screenSize of 1080 that gives 108, used both as the strip height and as each
        // thumbnail's side.
        listFilter.getLayoutParams().height = listItemSize;
        itemWidth = itemHeight = listItemSize;

        //item original height
        filterOriginal.getLayoutParams().width = filterOriginal.getLayoutParams().height = itemHeight;

        // The alpha seek bar stays hidden, but keeps its space in the layout, until a filter
        // thumbnail is tapped.
        layoutSeekBar.setVisibility(View.INVISIBLE);

        // Loading starts last because bindFilterItem reads itemWidth and itemHeight, which are set
        // above.
        loadFilterList();
    }

    //--------------------------------------------------------------------------------------------------------------------
    private void loadFilterList() {
        // The worker builds every item off screen, and the OnTaskCreatedListener keeps the task so
        // cancelLoad can stop it. cancelLoad does nothing if it runs before that callback.
        CommonUtils.getInstance().runAsync(new BackgroundWorker() {
            // Built in doInBackground and attached in onPostExecute, the only place the list
            // enters the screen.
            LinearLayout listContainer;

            @Override
            public void doInBackground(boolean isCancelled) {
                //get file count
                int filterCount = countFilters();

                //create list container
                listContainer = (LinearLayout) View.inflate(activity, R.layout.layout_linearlayout, null);

                for (int i = 0; i < filterCount; i++) {
                    //create item
                    RelativeLayout item = (RelativeLayout) View.inflate(activity, R.layout.item_filter_mainactivity, null);

                    //set item click
                    // Filter indexes are 1-based: asset filterN.png and onFilterSelected both get
                    // i + 1.
                    setupItemClick(item, i + 1);

                    //add item to list
                    listContainer.addView(item);

                    //bind image to item
                    bindFilterItem(item, i + 1);
                }
            }

            @Override
            public void onPostExecute(CustomAsyncTask loadTask) {
                //hide progress bar
                loadingListFilter.setVisibility(View.GONE);
                Animation animationOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                loadingListFilter.startAnimation(animationOut);

                //add list to screen
                listFilter.addView(listContainer);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                listFilter.startAnimation(animation);
            }
        }, new OnTaskCreatedListener() {
            @Override
            public void onTaskCreated(CustomAsyncTask loadTask) {
                TabFilter.this.loadTask = loadTask;
            }
        });
    }

    /**
     * Starts an image load for one filter item. When the image arrives, it is scaled to the square
     * item size, and the frame, background, selection overlay and item are sized to itemWidth by
     * itemHeight.
     */
    private void bindFilterItem(final RelativeLayout item, final int index) {
        CommonUtils.getInstance().runOnUi(new UiRunnable() {
            @Override
            public void run() {
                final ImageView frame = item.findViewById(R.id.image_frame);
                final ImageView selected = item.findViewById(R.id.image_selected);
                final ImageView icon = item.findViewById(R.id.image_icon_check);
                final LinearLayout bgItem = item.findViewById(R.id.image_bg);

                // The asset is addressed by a file URI under android_asset and cached on disk in
                // both source and result form. It is requested at Integer.MIN_VALUE for both
                // sides, which Glide treats as the original size, so the scaling is left to
                // scaleBitmap.
                Glide.with(activity)
                        .load(Uri.parse("file:///android_asset/filter/filter" + index + ".png"))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                Bitmap bitmap = CommonUtils.getInstance().scaleBitmap(resource, itemHeight, itemHeight);

                                //set size frame
                                frame.getLayoutParams().width = itemWidth;
                                frame.getLayoutParams().height = itemHeight;

                                //set image
                                frame.setImageBitmap(bitmap);

                                //set size bg
                                bgItem.getLayoutParams().width = itemWidth;
                                bgItem.getLayoutParams().height = itemHeight;

                                //set size check
                                selected.getLayoutParams().width = itemWidth;
                                selected.getLayoutParams().height = itemHeight;

                                //set size item
                                item.getLayoutParams().width = itemWidth;
                                item.getLayoutParams().height = itemHeight;

                                //set size icon check
                                int iconSize = (int) (itemWidth / 100f * 25f);
                                // The check icon is a quarter of the item width, truncated: an
                                // itemWidth of 108 gives 27.
                                icon.getLayoutParams().width = iconSize;
                                icon.getLayoutParams().height = iconSize;

                                //hide icon
                                icon.setVisibility(View.GONE);
                            }

                            // A failed load only defers to SimpleTarget, so that item is neither
                            // sized nor given an image here.
                            @Override
                            public void onLoadFailed(Exception exception, Drawable errorDrawable) {
                                super.onLoadFailed(exception, errorDrawable);
                            }
                        });
            }
        });
    }

    /**
     * A touch reports the item's index to filterListener, if one is set, and reveals the seek bar
     * so the preview alpha can be changed.
     */
    private void setupItemClick(RelativeLayout item, final int index) {
        //item click
        CommonUtils.getInstance().setTouchEffectListener(item, new OnViewTouchListener() {
            @Override
            public void onViewTouched(View v, MotionEvent event) {
                CommonUtils.getInstance().runOnUi(new UiRunnable() {
                    @Override
                    public void run() {
                        if (filterListener != null) {
                            filterListener.onFilterSelected(index);
                        }
                        layoutSeekBar.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Counts every entry in the filter asset folder, so the folder is expected to hold exactly
     * filter1.png to filterN.png. An IOException is printed and yields 0, which leaves the list
     * empty.
     */
    private int countFilters() {
        int count = 0;
        try {
            count = activity.getAssets().list("filter").length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return count;
    }

    //--------------------------------------------------------------------------------------------------------------------
    private void setFilterListener(FilterSelectListener listener) {
        this.filterListener = listener;
    }

    /**
     * Turns progress into an alpha by multiplying by 2.55 and truncating: 100 gives 255 and 50
     * gives 127. The label shows the raw progress. This also runs when setAlphaProgress changes
     * the progress.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (previewImage != null) {
            int alpha = (int) (progress * 2.55f);
            LogUtils.debug("PHOTOFILTER", "ALPHA: " + alpha);
            previewImage.setImageAlpha(alpha);
            txtAlphaFilter.setText(progress + "");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    //--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onViewTouched(View v, MotionEvent event) {
        // Only the original-filter tile is handled. It drops the applied result, tells the
        // activity that no filter is active and hides the seek bar again; sourceBitmap is kept.
        switch (v.getId()) {
            case R.id.filterOriginal:
                appliedBitmap = null;

                activity.setFilterApplied(false);

                layoutSeekBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    //save current filter
    private void confirmFilter() {
        // With no source result, confirming only records that nothing is applied. Otherwise the
        // source becomes the applied bitmap and the preview shows it. Both paths close the list.
        if (sourceBitmap == null) {
            activity.setFilterApplied(false);
        } else {
            //set applied bitmap
            appliedBitmap = sourceBitmap;
            //set bitmap to preview image
            previewImage.setImageBitmap(appliedBitmap);
            activity.onFilterConfirmed();
            activity.setFilterApplied(true);
        }

        setFilterListVisibility(View.GONE);
    }

    /**
     * Shows the unfiltered photo in the original tile. A bitmap wider than itemWidth is scaled
     * down with its aspect kept: 1080 by 1920 with an itemWidth of 108 gives h = 108 * 1920 / 1080
     * = 192. A null or narrower bitmap is set as it is.
     */
    public void showOriginBitmap(final Bitmap bitmap) {
        CommonUtils.getInstance().runOnUi(new UiRunnable() {
            @Override
            public void run() {
                if (bitmap != null && bitmap.getWidth() > itemWidth) {
                    int h = itemWidth * bitmap.getHeight() / bitmap.getWidth();
                    Bitmap b = CommonUtils.getInstance().scaleBitmap(bitmap, h, itemWidth);
                    bgOriginFilter.setImageBitmap(b);
                } else {
                    bgOriginFilter.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Returns true when the list was open; in that case the current result is confirmed and the
     * list is closed. False means nothing was done.
     */
    public boolean hideFilterList() {
        boolean result = false;
        if (layoutListFilter.getVisibility() == View.VISIBLE) {
            result = true;
            confirmFilter();
        }
        return result;
    }

    public void setFilterListVisibility(final int visibility) {
        // A null layoutListFilter, as after unbinding, or an unchanged visibility makes this call
        // a no-op.
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visibility) {
            CommonUtils.getInstance().runOnUi(new UiRunnable() {
                @Override
                public void run() {
                    layoutListFilter.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        //show with animation
                        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutListFilter.startAnimation(animation);

                        //set alpha progress
                        if (previewImage != null) {
                            // With a source result, the seek bar follows the preview's current
                            // alpha. Without one, it is set to half: 127.5 / 2.55 = 50.
                            if (sourceBitmap != null) {
                                setAlphaProgress(previewImage.getImageAlpha());
                            } else {
                                setAlphaProgress(255f / 2f);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Converts an alpha from 0 to 255 into a progress by dividing by 2.55 and truncating: 255
     * gives 100 and 127 gives 49.
     */
    private void setAlphaProgress(float alpha) {
        int p = (int) (alpha / 2.55f);
        LogUtils.debug("PHOTOFILTER", "PROGRESS: " + p);
        seekBarAlphaFilter.setProgress(p);
    }

    /**
     * Acts only when a source result exists. The placeholder is stretched to that result's width
     * and height and replaces both the source and applied bitmaps, after which isOriginal returns
     * false.
     */
    public void applyDefaultBitmap() {
        if (sourceBitmap != null) {
            appliedBitmap = Bitmap.createScaledBitmap(defaultBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), true);
            sourceBitmap = appliedBitmap;
            filterApplied = true;
        }
    }

    /**
     * Stores the activity's filtered output as the source. Nothing is shown until confirmFilter
     * runs.
     */
    public void setAppliedBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    public Bitmap getAppliedBitmap() {
        return appliedBitmap;
    }

    /**
     * Stays true until applyDefaultBitmap has run with a source bitmap, which is the only place
     * filterApplied changes.
     */
    public boolean isOriginal() {
        return !filterApplied;
    }

    public Bitmap getDefaultBitmap() {
        return defaultBitmap;
    }

    /**
     * Cancels the list-loading task with interruption allowed. It is a no-op before the task has
     * been created.
     */
    public void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }
}
