/*
 * Header row of a category module showing the category name and a more button. Binding data
 * decides whether the header is filled: only a first-position module of an allowed type goes on to
 * onDataReady(true), which sets the title and shows the button when the category has more items.
 * The views are looked up once, after inflation finishes.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;

public class CategoryRowModuleView extends ModuleBaseView<CategoryModule> {

    private TextView titleView;

    private View moreButton;

    public CategoryRowModuleView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void refreshMoreVisibility(CategoryModule module) {
        String categoryEn = module.getType();
        // These types, or a module past the first row, go through onDataReady(false), which leaves the
        // title and more button untouched.
        boolean visible = module.isFirstPosition() && !"CHEAPEST".equals(categoryEn)
                && !"DM".equals(categoryEn) && !"CRAZY_BUYING".equals(categoryEn);
        onDataReady(visible);
    }

    @Override
    protected void bindData(CategoryModule data) {
        super.bindData(data);
        // getData() is read after super.bindData, so it refers to the module just bound.
        refreshMoreVisibility(getData());
    }

    @Override
    public void onDataReady(boolean isReady) {
        super.onDataReady(isReady);
        if (isReady) {
            // This needs onFinishInflate to have run first, since titleView and moreButton are
            // only assigned there.
            moreButton.setVisibility(getData().getCategory().getHasMore() ? VISIBLE : GONE);
            titleView.setText(getData().getCategory().getName());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header layout is set before the id lookups, so the lookups run against views that
        // already include that header.
        setHeaderViewLayout(R.layout.category_list_item_header);

        titleView = (TextView) findViewById(R.id.collection_title_view);
        moreButton = findViewById(R.id.more);

        moreButton.setOnClickListener(new CategoryRowClickListener(this));
    }
}
