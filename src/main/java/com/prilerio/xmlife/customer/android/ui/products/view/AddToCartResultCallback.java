package com.prilerio.xmlife.customer.android.ui.products.view;

import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.List;

/**
 * Follows one add to the cart from the picker: the screen shows loading while it runs, and hears
 * the product and the count added when the cart has changed.
 */
class AddToCartResultCallback extends ShoppingCartChangeListener {
    final ProductNumberPicker picker;
    private final int count;

    AddToCartResultCallback(ProductNumberPicker picker, int count) {
        this.picker = picker;
        this.count = count;
    }

    private void added() {
        picker.notifyAddSucceeded();
        if (picker.callback != null) {
            picker.callback.onAddedToCart(picker.product, count);
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
        if (picker.callback != null) {
            picker.callback.onShowLoading();
        }
    }

    @Override
    public void onCartChanged() {
        super.onCartChanged();
        added();
    }

    @Override
    public void onCartChanged(String payLoad) {
        super.onCartChanged(payLoad);
        added();
    }

    @Override
    public void onCartChanged(List<ShopPromotions> promotions) {
        super.onCartChanged(promotions);
        added();
    }

    @Override
    public void onCartError(String errorMsg) {
        super.onCartError(errorMsg);
        picker.notifyAddFailed();
    }
}
