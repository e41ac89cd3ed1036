/*
 * Extends the inflating adapter so that each row that is a HeaderFooterLayout can decide on its
 * header and footer from its neighbours' items. Rows of any other type are returned as the parent
 * built them.
 */
package com.prilerio.xmlife.customer.android.ui.basic.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.ui.basic.base.HeaderFooterLayout;

public class HeaderFooterAdapter extends InflatingAdapter {

    public HeaderFooterAdapter(Context context, Handler handler, int layoutResId) {
        super(context, handler, layoutResId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof HeaderFooterLayout) {
            HeaderFooterLayout layout = (HeaderFooterLayout) view;
            // The first row gets null as its previous item. For example, with three items,
            // position 1 gets item 0 and item 2.
            layout.updateHeader(position == 0 ? null : getItem(position - 1));
            // The last row gets null as its next item.
            layout.updateFooter(position == getCount() - 1 ? null : getItem(position + 1));
        }
        return view;
    }
}
