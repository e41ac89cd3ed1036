/*
 * Backs the category drawer list with a flat list of mixed rows. setCategory rebuilds the rows for
 * one category through CategoryRowFactory; getView inflates a row's own layout when no view is
 * recycled and lets the row fill it.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.ArrayList;
import java.util.List;

class CategoryDrawerAdapter extends BaseAdapter {
    private List<CategoryDrawerRow> rows = new ArrayList();

    CategoryDrawerAdapter() {
    }

    public CategoryDrawerRow getRow(int position) {
        return this.rows.get(position);
    }

    @Override
    public int getCount() {
        return this.rows.size();
    }

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        return getRow(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Rows return view types 0 to 4, so this count must stay above the largest type.
        return 5;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CategoryDrawerRow row = getRow(position);
        // A recycled view only comes back for the same view type, so it already has this row's
        // layout and the row's cast in bindView holds.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(row.getLayoutId(), parent, false);
        }
        row.bindView(view);
        return view;
    }

    void setCategory(ProductCategory category) {
        // A null category leaves the list empty; no change notification is sent from here.
        this.rows.clear();
        if (category != null) {
            this.rows.addAll(CategoryRowFactory.buildRows(category));
        }
    }
}
