/*
 * Holds the state of one cart row: the CartItem it shows, the DiscountRule stored with it, and two
 * flags for whether the row is checked and whether it is being edited. It is plain mutable data
 * with no checks, and CartListAdapter binds each instance to one row view.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.cart.CartItem;
import com.prilerio.xmlife.dto.cart.DiscountRule;

public class CartSelectionState {
    /**
     * Both flags start false until set.
     */
    private boolean checked;
    private boolean editing;
    final ShoppingCartFragment fragment;
    private CartItem selectedItem;
    private DiscountRule selectedShop;

    public CartSelectionState(ShoppingCartFragment fragment) {
        this.fragment = fragment;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    public CartItem getSelectedItem() {
        return this.selectedItem;
    }

    public void setSelectedShop(DiscountRule selectedShop) {
        this.selectedShop = selectedShop;
    }

    public void setSelectedItem(CartItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public DiscountRule getSelectedShop() {
        return this.selectedShop;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isEditing() {
        return this.editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
