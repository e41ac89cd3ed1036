/*
 * Lists category names in the drawer, one TextView item per category in the categories list.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.ArrayList;
import java.util.List;

class CategoryGroupsAdapter extends BaseAdapter {
    /**
     * Starts empty and is package-visible, so other classes in this package can replace or fill it
     * directly.
     */
    List<ProductCategory> categories;

    // The listener argument is ignored
    CategoryGroupsAdapter(GroupItemClickListener ignored) {
        this();
    }

    private CategoryGroupsAdapter() {
        this.categories = new ArrayList();
    }

    /**
     * Throws like List.get for a position outside the list.
     */
    public ProductCategory getCategory(int position) {
        return this.categories.get(position);
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The layout's root must be a TextView, since the view is cast to one below.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_drawer_group_item, parent, false);
        }
        ((TextView) view).setText(getCategory(position).getName());
        return view;
    }
}
