/*
 * Lists the contents of whichever top-level category is checked in the drawer, with a footer
 * button naming that category. It listens on the bus while attached and, on each CategoryHolder,
 * passes the category to its CategoryDrawerAdapter, refreshes the rows and shows or hides the
 * footer button.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * sub list inside category drawer
 */
public class CategoryContentList extends ListView {

    private CategoryDrawerAdapter adapter = new CategoryDrawerAdapter();

    com.squareup.otto.Bus bus;
    private Button toCategoryButton;

    // current category to show content
    ProductCategory category = null;

    public CategoryContentList(Context context, AttributeSet attrs){
        super(context, attrs);
        bus = ComponentLocator.getActivityComponent(context).getBus();
        // The footer is added before setAdapter, which older ListView versions require for footers
        // to appear.
        addFooter(context);
        setAdapter(adapter);
    }

    private void showCategory(ProductCategory category) {
        this.category = category;
        adapter.setCategory(category);
        adapter.notifyDataSetChanged();
        // A null category hides the button; otherwise its label is built from the category name
        // and the list scrolls back to the first row.
        if (this.category != null) {
            toCategoryButton.setVisibility(View.VISIBLE);
            toCategoryButton.setText(getResources().getString(R.string.category_drawer_to_category_btn, category.getName()));
            setSelection(0);
        } else {
            toCategoryButton.setVisibility(View.GONE);
        }
    }

    public void addFooter(Context context) {
        View footerView = LayoutInflater.from(context)
                .inflate(R.layout.category_drawer_content_footer, this, false);
        // Passing false makes the footer row itself unselectable; only its button responds to
        // taps.
        addFooterView(footerView, null, false);
        toCategoryButton = (Button) footerView.findViewById(R.id.to_category_button);
        toCategoryButton.setOnClickListener(new ContentListClickListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bus.register(this);
    }

    @com.squareup.otto.Subscribe
    public void onCategoryChecked(CategoryHolder categoryHolder) {
        showCategory(categoryHolder.getCategory());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        bus.unregister(this);
    }
}
