package com.prilerio.xmlife.customer.android.ui.basic.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;

/**
 * InflatingAdapter inflates a {@link BindableLayout} for each item and binds the item to it.
 *
 * The instance members:
 * 1. data list (see the parent class)
 * 2. handler
 * 3. layout res id
 */
public class InflatingAdapter extends BaseListAdapter<Object> {

    private Context context;
    private Handler handler;
    private int layoutResId;

    public InflatingAdapter(Context context, Handler handler, int layoutResId) {
        this.layoutResId = layoutResId;
        this.context = context;
        this.handler = handler;
    }

    // Subclasses may return a layout for the position; a non-positive value uses the default layout.
    public int getItemLayoutId(int position) {
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindableLayout bindableLayout;
        if (convertView == null) {
            // The per-position layout is used only when inflating. A recycled convertView is
            // reused whatever layout it came from. The inflated root must be a BindableLayout.
            int resId = getItemLayoutId(position) > 0 ? getItemLayoutId(position) : layoutResId;
            // attachToRoot is false because the list view adds the returned view itself.
            bindableLayout = (BindableLayout) LayoutInflater.from(context).inflate(resId, parent, false);
        } else {
            bindableLayout = (BindableLayout) convertView;
        }

        // Flags and handler are set before bind so onBind can read them. Position is set after, so
        // onBind still sees the previous position.
        bindableLayout.setFirst(position == 0);
        bindableLayout.setLast(position == getCount() - 1);
        bindableLayout.setHandler(handler);
        bindableLayout.bind(getItem(position));
        bindableLayout.setPosition(position);
        return bindableLayout;
    }
}
