package com.PrilaTra.book.data;

import android.content.Context;

import com.PrilaTra.book.photo.frames.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps of the "more app" panel, read from the more_app_names and more_app_packages arrays,
 * which hold one entry per app in the same order.
 */
public class MoreAppCatalog {
    public static List<MoreAppItem> load(Context context) {
        String[] names = context.getResources().getStringArray(R.array.more_app_names);
        String[] packages = context.getResources().getStringArray(R.array.more_app_packages);
        List<MoreAppItem> items = new ArrayList<>();
        // The loop counts over names. A packages array shorter than names throws
        // ArrayIndexOutOfBoundsException, and extra packages are ignored.
        for (int i = 0; i < names.length; i++) {
            items.add(new MoreAppItem(names[i], packages[i]));
        }
        return items;
    }

    public static class MoreAppItem {
        private final String name;
        private final String packageName;

        public MoreAppItem(String name, String packageName) {
            this.name = name;
            this.packageName = packageName;
        }

        public String getPackage() {
            return packageName;
        }

        /** The list shows this. */
        @Override
        public String toString() {
            return name;
        }
    }
}
