/*
 * Shows one ProductDto as a row of name, count and price. Views are bound in onFinishInflate,
 * after which onBind fills the three texts from the product.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.deal.ProductDto;

/**
 * the create order product view
 */
public class OrderProductView extends BindableLayout<ProductDto> {

    @Bind(R.id.product_name)
    TextView mProductNameTV;
    @Bind(R.id.product_count)
    TextView mProductCountTV;
    @Bind(R.id.product_price)
    TextView mProductPriceTV;

    public OrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    protected void onBind(ProductDto data) {
        // onBind requires a non-null product, since each value is read from it directly.
        mProductNameTV.setText(ShopUtils.joinStrings(data.getName()));
        // order_create_product_count takes the quantity as its format argument. The price below is
        // formatted with its unit, with null passed as the third argument.
        mProductCountTV.setText(getContext().getString(R.string.order_create_product_count, data.getNum()));
        mProductPriceTV.setText(ShopUtils.formatPriceWithUnit(getContext(), data.getDisplayedPrice(), null));
    }
}
