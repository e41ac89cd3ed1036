/*
 * Immutable pair of a product and the view that shows it; both fields are final and set only by
 * the constructor.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import com.prilerio.xmlife.dto.shop.Product;

public class ProductViewHolder {

    public final Product product;

    public final View view;

    public ProductViewHolder(final Product product, final View view) {
        this.product = product;
        this.view = view;
    }

}
