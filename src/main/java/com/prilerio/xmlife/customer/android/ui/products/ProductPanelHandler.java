/*
 * Connects the product panel's events to ProductDetailFragment. A missing dimension scrolls to the
 * top and shows the tip, a panel request goes to login, and loading events show or dismiss the
 * loading message.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.products.view.ProductPanelListener;
import com.prilerio.xmlife.dto.shop.Product;

class ProductPanelHandler implements ProductPanelListener {

    final ProductDetailFragment fragment;

    ProductPanelHandler(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDimensionRequired() {
        fragment.mScrollView.scrollTo(0, 0);
        fragment.showDimensionTip();
    }

    @Override
    public void onPanelRequest() {
        fragment.gotoLogin();
    }

    /**
     * The add is logged before the cart animation is considered.
     */
    @Override
    public void onAddedToCart(Product product, int quantity) {
        fragment.logAddToCart(product.getPid());

        // Only one cart animation runs at a time. flyAnimator stays set until ImageFadeOutListener
        // clears it, so a second add during it is logged but not animated.
        if (fragment.flyAnimator == null) {
            fragment.animateToCart(fragment.mAddedToCartView);
        }
    }

    @Override
    public void onShowLoading() {
        fragment.showLoadingMessage("");
    }

    @Override
    public void onHideLoading() {
        fragment.dismissLoadingHelper();
    }

}
