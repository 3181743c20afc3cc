/*
 * Manages the font tab of the text editor. It binds the tab's views and registers the activity as
 * the tab listener. On a background task it turns every file in the fonts asset folder into a
 * Typeface and inflates one sample row per font. Tapping a row highlights it and passes its
 * typeface to the FontSelectListener; tapping the highlighted row again clears the highlight and
 * resets the EditText to the default typeface.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.listener.EditorTabListener;
import com.PrilaTra.book.listener.FontSelectListener;
import com.PrilaTra.book.photo.frames.R;
import com.CustomLib.listener.BackgroundWorker;
import com.CustomLib.listener.CustomAsyncTask;
import com.CustomLib.listener.OnTaskCreatedListener;
import com.CustomLib.listener.OnViewTouchListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.LogUtils;
import com.CustomLib.util.ResourceUtils;

import java.io.IOException;
import java.util.ArrayList;

public class TabFont {
    @BindView(R.id.rootTabFont)
    LinearLayout rootTabFont;

    @BindView(R.id.containerListFont)
    LinearLayout containerListFont;

    /**
     * Row currently highlighted with onColor, or null. Every row's touch handler shares it, so
     * only one row is highlighted at a time.
     */
    private LinearLayout selectedItem;
    private int onColor, offColor;
    private EditText editText;
    private TextEditorActivity activity;
    private EditorTabListener listener;

    //task loading the font list
    private CustomAsyncTask loadTask;

    //list font
    private ArrayList<Typeface> fonts;

    private FontSelectListener fontListener;

    private final String tag = "TabFont";

    public TabFont(TextEditorActivity activity, EditText editText, FontSelectListener fontListener) {
        this.activity = activity;
        this.editText = editText;
        this.fontListener = fontListener;
        selectedItem = null;
        onColor = ResourceUtils.getColor(activity, R.color.colorOnTabStyleTextEditor);
        offColor = ResourceUtils.getColor(activity, R.color.colorOffTabStyleTextEditor);

        // The TextEditorActivity serves as the EditorTabListener, so hiding the tab calls back
        // into the activity.
        setListener(activity);

        ButterKnife.bind(this, activity);

        setupFontList();
    }

    /**
     * Acts only on a change, and calls onTabHidden only when the new state is GONE.
     */
    public void setTabVisibility(int visibility) {
        if (rootTabFont.getVisibility() != visibility) {
            rootTabFont.setVisibility(visibility);
            if (listener != null && visibility == View.GONE) {
                listener.onTabHidden();
            }
        }
    }

    //--------------------------------------------------------------------------------------------------------------------
    private void setupFontList() {
        CommonUtils.getInstance().runAsync(
                new BackgroundWorker() {
                    LinearLayout fontContainer;

                    @Override
                    public void doInBackground(boolean isCancelled) {
                        loadFonts();

                        LayoutInflater inflater = LayoutInflater.from(activity);
                        fontContainer = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
                        // Builds one row per loaded font, each showing its sample text in that
                        // font. The rows go into a detached container that onPostExecute attaches.
                        for (int i = 0; i < fonts.size(); i++) {
                            LinearLayout item = (LinearLayout) inflater.inflate(R.layout.item_font, null);
                            TextView txtFont = item.findViewById(R.id.txtFont);
                            final Typeface typeface = fonts.get(i);
                            txtFont.setTypeface(typeface);
                            CommonUtils.getInstance().setTouchEffectListener(item, new OnViewTouchListener() {
                                @Override
                                public void onViewTouched(View v, MotionEvent event) {
                                    // With no fontListener, the tap is ignored entirely, including
                                    // the highlight.
                                    if (fontListener != null) {
                                        if (selectedItem != null) {
                                            TextView txt = selectedItem.findViewById(R.id.txtFont);
                                            txt.setTextColor(offColor);

                                            // Tapping the highlighted row again deselects it and
                                            // sets the default typeface directly on the EditText,
                                            // without calling fontListener.
                                            if (selectedItem == v) {
                                                selectedItem = null;
                                                editText.setTypeface(Typeface.DEFAULT);
                                                return;
                                            }
                                        }

                                        // Otherwise the previous row, already dimmed above, is
                                        // replaced by this one before the listener is told.
                                        selectedItem = (LinearLayout) v;
                                        TextView txt = selectedItem.findViewById(R.id.txtFont);
                                        txt.setTextColor(onColor);
                                        fontListener.onFontSelected(typeface);
                                    }
                                }
                            });
                            fontContainer.addView(item);
                        }
                    }

                    @Override
                    public void onPostExecute(CustomAsyncTask loadTask) {
                        containerListFont.addView(fontContainer);
                    }
                }
                , new OnTaskCreatedListener() {
                    @Override
                    public void onTaskCreated(CustomAsyncTask loadTask) {
                        TabFont.this.loadTask = loadTask;
                    }
                }
        );
    }

    /**
     * Builds a new list on each call. If listing the folder throws IOException, the list stays
     * empty and the tab shows no rows.
     */
    private void loadFonts() {
        fonts = new ArrayList<Typeface>();
        try {
            String[] files = activity.getAssets().list("fonts");

            for (String file : files) {
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + file);
                fonts.add(typeface);

                LogUtils.info(tag, "FONT NAME: " + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public EditorTabListener getListener() {
        return listener;
    }

    public void setListener(EditorTabListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when it has just hidden a visible tab, and true when the tab was already not
     * visible.
     */
    public boolean hideTabIfVisible() {
        boolean result = true;
        if (rootTabFont.getVisibility() == View.VISIBLE) {
            result = false;
            setTabVisibility(View.GONE);
        }
        return result;
    }

    /**
     * Cancels the font-loading task with interruption allowed. Nothing happens if the task has not
     * been reported yet.
     */
    public void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }
}
