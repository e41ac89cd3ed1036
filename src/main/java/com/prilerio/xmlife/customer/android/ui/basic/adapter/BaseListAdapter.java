/*
 * Holds a list-backed adapter's items in one internal list and answers the adapter queries from
 * it. Subclasses supply getView, and callers add or clear items through the methods here. Item ids
 * are the row positions.
 */
package com.prilerio.xmlife.customer.android.ui.basic.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final List<T> items = new ArrayList<T>();

    public List<T> getItems() {
        return items;
    }

    /**
     * A null list is ignored and returns false; otherwise the items are appended in order, and
     * duplicates are kept.
     */
    public boolean addItems(List<? extends T> items) {
        if (items == null) {
            return false;
        }

        return this.items.addAll(items);
    }

    public void clear() {
        this.items.clear();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, so row 3 has id 3 whichever item is there.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return items == null ? true : items.isEmpty();
    }

}
