/*
 * A panel shown inside a tab bar. It lists categories as expandable groups whose children are
 * subcategories. Choosing a child, or a group that has no children, passes that category to the
 * listener and closes the tab; a group that has children just expands or collapses as usual.
 * onFinishInflate creates the adapter from this view and sets up the click handlers, and
 * setCategoryHierarchy replaces the list and notifies the adapter. expend opens the group whose
 * cid matches the given category and posts a scroll to it.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

/**
 * 选择分类
 */
public class ChooseCategoryList extends TabBarContentView implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener {

    private CategoryHierarchyAdapter adapter;
    private OnCategorySelectedListener listener;
    ExpandableListView categoryList;
    /**
     * A value of -1 means there is no group for resetState to collapse.
     */
    int selectedGroup = -1;
    List<ProductCategory> categoryHierarchy;

    public ChooseCategoryList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expend(ProductCategory category) {
        if (categoryHierarchy == null || category == null) {
            return;
        }

        int targetIndex = -1;
        // The loop does not stop at the first match, so if several groups share a cid, the last
        // one is expanded.
        for (int i = 0; i < categoryHierarchy.size(); i++) {
            ProductCategory p = categoryHierarchy.get(i);
            // TextUtils.equals treats two null cids as equal, so a category without a cid matches
            // a group without one.
            if (p != null && TextUtils.equals(p.getCid(), category.getCid())) {
                targetIndex = i;
            }
        }

        if (targetIndex != -1) {
            categoryList.expandGroup(targetIndex);
            // The scroll is posted to the view's handler, so it runs later on the UI thread
            // instead of inside this call.
            getHandler().post(new ScrollToGroupRunnable(this, targetIndex));
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ProductCategory category = adapter.getChild(groupPosition, childPosition);
        if (listener != null) {
            listener.onCategorySelected(category);
        }

        getTabBar().closeTab();
        // Returning false leaves the click unconsumed, so the list still does its default
        // handling.
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        categoryList = (ExpandableListView) findViewById(R.id.category_hierarchy_list);
        // A null indicator removes the expand arrow from the group rows.
        categoryList.setGroupIndicator(null);

        adapter = new CategoryHierarchyAdapter(this);
        categoryList.setAdapter(adapter);
        categoryList.setOnChildClickListener(this);
        categoryList.setOnGroupClickListener(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        int childrenCount = adapter.getChildrenCount(groupPosition);
        if (childrenCount == 0) {
            ProductCategory category = adapter.getGroup(groupPosition);
            if (listener != null) {
                listener.onCategorySelected(category);
            }

            getTabBar().closeTab();
            // Returning true consumes the click, so a group with no children is selected instead
            // of being expanded.
            return true;
        }

        // Groups that have children fall through to the list's default expand or collapse.
        return false;
    }

    @Override
    protected void resetState() {
        super.resetState();
        if (selectedGroup != -1) {
            categoryList.collapseGroup(selectedGroup);
        }
        // Scrolls back to the top so the panel opens at the first group next time.
        categoryList.setSelection(0);
    }

    public void setCategoryHierarchy(List<ProductCategory> categoryHierarchy) {
        this.categoryHierarchy = categoryHierarchy;
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }
}
