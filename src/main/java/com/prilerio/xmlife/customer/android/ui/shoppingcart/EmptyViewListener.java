/*
 * Relays the empty-cart view's buttons: the positive button runs the fragment's back-press
 * handling and the negative button does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

class EmptyViewListener implements com.prilerio.xmlife.customer.android.ui.basic.views.EmptyViewListener {

    final ShoppingCartFragment fragment;

    EmptyViewListener(ShoppingCartFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick() {
        fragment.consumesBackPress();
    }

    @Override
    public void onNegativeClick() {

    }
}
