/*
 * Shows each more-app catalog entry by name in the platform's one-line list row.
 */
package com.PrilaTra.book.data;

import android.content.Context;
import android.widget.ArrayAdapter;

public class MoreAppAdapter extends ArrayAdapter<MoreAppCatalog.MoreAppItem> {
    public MoreAppAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, MoreAppCatalog.load(context));
    }
}
