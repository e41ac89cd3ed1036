/*
 * Shows the top-level categories as a single-choice list and posts a CategoryHolder on the bus
 * whenever the checked category changes, or a null holder when nothing can be checked.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

public class CategoryGroupsListImpl extends ListView implements CategoryDrawerView {

    private com.squareup.otto.Bus bus;

    private CategoryGroupsAdapter adapter = new CategoryGroupsAdapter(null);

    /**
     * Last position announced on the bus; -1 means none yet.
     */
    private int checkedPosition = -1;

    public CategoryGroupsListImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        bus = ComponentLocator.getActivityComponent(context).getBus();
        setChoiceMode(CHOICE_MODE_SINGLE);
        setAdapter(adapter);
        setOnItemClickListener(new GroupItemClickListener(this));
    }

    @Override
    public void setCategories(List<ProductCategory> categories) {
        adapter.categories.clear();
        adapter.categories.addAll(categories);
        adapter.notifyDataSetChanged();

        // Resetting to -1 ensures the next check posts again, even if it lands on the same index
        // as before.
        checkedPosition = -1;
    }

    @Override
    public void setChecked(int index) {
        if (index < 0) {
            bus.post(new CategoryHolder(null));
        } else {
            setItemChecked(index, true);
            setSelection(index);
            notifyCheckedChanged();
        }
    }

    public void notifyCheckedChanged() {
        int position = getCheckedItemPosition();
        // Posts only on change: if row 2 was checked and row 2 is still checked, nothing is sent.
        if (checkedPosition != position) {
            checkedPosition = position;
            bus.post(new CategoryHolder(adapter.getCategory(checkedPosition)));
        }
    }
}
