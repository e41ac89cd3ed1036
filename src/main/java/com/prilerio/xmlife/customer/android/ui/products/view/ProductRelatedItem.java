/*
 * A category row view whose more button reads the "other buy" text, and whose more container is
 * shown only when the module is the first row. The more button itself is hidden once inflation
 * finishes, after the parent class has done its own setup.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.Modules$CategoryRowModule;
import com.prilerio.xmlife.customer.android.ui.home.modules.Modules;

public class ProductRelatedItem extends CategoryRowModuleView {

    public ProductRelatedItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindMoreButton(Modules$CategoryRowModule categoryRowModule, TextView moreButton) {
        // The parent class binds the button first, so the text set here replaces whatever text the
        // parent gave it.
        super.bindMoreButton(categoryRowModule, moreButton);
        moreButton.setText(R.string.product_other_buy);
    }

    @Override
    protected void bindRowModule(Modules$CategoryRowModule categoryRowModule) {
        super.bindRowModule(categoryRowModule);
        // Runs after the parent binds the row, so the first-row rule decides whether the container
        // is finally shown or hidden.
        showMoreContainer(categoryRowModule.isFirstRow());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showMoreButton(false);
    }
}
