package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyActionListener;

class EmptyViewListener implements EmptyActionListener {

    final ShoppingCartFragment fragment;

    EmptyViewListener(ShoppingCartFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onEmptyAction() {
        // The empty view's button leaves the cart by the same path as the back key.
        fragment.consumesBackPress();
    }

    @Override
    public void onEmptyCleared() {

    }
}
