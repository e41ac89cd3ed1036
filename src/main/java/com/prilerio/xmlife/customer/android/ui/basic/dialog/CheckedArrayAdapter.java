/*
 * Array adapter for multi-choice dialog lists. As each row is drawn, it marks that row checked in
 * the ListView when params.checkedItems flags it.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

class CheckedArrayAdapter extends ArrayAdapter<CharSequence> {
    final AlertParams params;
    final ListView listView;

    CheckedArrayAdapter(AlertParams params, Context context,
            int resource, CharSequence[] items, ListView listView) {
        super(context, resource, items);
        this.params = params;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = super.getView(position, view, parent);
        if (params.checkedItems != null) {
            // Only sets rows checked and never clears one, so a false flag leaves the list's
            // current state in place.
            if (params.checkedItems[position]) {
                listView.setItemChecked(position, true);
            }
        }
        return view;
    }
}
