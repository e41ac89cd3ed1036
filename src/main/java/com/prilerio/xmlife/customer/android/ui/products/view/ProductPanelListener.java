package com.prilerio.xmlife.customer.android.ui.products.view;

import com.prilerio.xmlife.dto.shop.Product;

/**
 * Hears what a {@link ProductNumberPicker} needs from its screen: a dimension to be chosen first,
 * a log-in, the loading state of an add to the cart, and the product and count that went into the
 * cart.
 */
public interface ProductPanelListener {
    void onDimensionRequired();

    void onPanelRequest();

    void onAddedToCart(Product product, int quantity);

    void onShowLoading();

    void onHideLoading();
}
