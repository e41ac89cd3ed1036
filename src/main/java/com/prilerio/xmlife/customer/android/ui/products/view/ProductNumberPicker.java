/*
 * Lets the user pick a quantity of one product and add it to the cart. setProduct fetches the cart
 * manager and resets the picker; for a non-null product it caps the picker at the product's limit
 * (at most 99) and starts it at 1 or 0. It then sets the confirm button's text and enabled state.
 * A confirm click checks for a product and a logged-in user before asking the cart to raise the
 * product's quantity by the picked amount. The notify methods pass outcomes to the optional
 * ProductPanelListener.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.ui.basic.numberpicker.NumberPicker;
import com.prilerio.xmlife.customer.android.ui.basic.numberpicker.OnReachLimitListener;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.shop.Product;

public class ProductNumberPicker extends LinearLayout {
    @Bind(R.id.number_picker)
    NumberPicker mNumberPicker;
    @Bind(R.id.confirm_button)
    Button mConfirmButton;
    ProductPanelListener callback;
    Product product = null;
    private ShoppingCartManager shoppingCart;
    /**
     * resetPicker installs this whenever it runs, replacing the product-specific listener that
     * bindProduct sets.
     */
    private OnReachLimitListener reachLimitListener = new DefaultReachLimitListener(this);

    public ProductNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The value listener is removed first, so no product's listener stays attached while the
     * picker is zeroed.
     */
    private void resetPicker() {
        mNumberPicker.setOnValueChangedListener(null);
        mNumberPicker.setOnReachLimitListener(reachLimitListener);
        mNumberPicker.setMaxValue(0);
        mNumberPicker.setValue(0);
    }

    /**
     * Gives the starting value: 1 when at least one unit may be added and 0 when the limit is 0,
     * so a limit of 5 starts at 1.
     */
    private int clampToOne(int limitation) {
        return Math.min(limitation, 1);
    }

    /**
     * The label depends on whether anything can be picked at all (max above 0); enabling depends
     * on the current value being non-zero.
     */
    private void updateConfirmButton() {
        mConfirmButton.setText(mNumberPicker.getMaxValue() > 0 ? R.string.product_add_to_cart_enable : R.string.product_add_to_cart_disable);
        updateConfirmEnabled();
    }

    private void bindProduct(Product product) {
        resetPicker();
        if (product != null) {
            // A limit of 150 becomes a maximum of 99, and the picker starts at 1.
            int limits = Math.min(ShopUtils.getLimit(product), 99);
            mNumberPicker.setMaxValue(limits);
            mNumberPicker.setValue(clampToOne(limits));
            mNumberPicker.setOnValueChangedListener(new PickerValueChangedListener(this));
            mNumberPicker.setOnReachLimitListener(new ProductReachLimitListener(this));
        }
    }

    final void updateConfirmEnabled() {
        mConfirmButton.setEnabled(mNumberPicker.getValue() != 0);
    }

    final void notifyNoProduct() {
        if (callback != null) {
            callback.onDimensionRequired();
        }
    }

    private void notifyLoginRequired() {
        if (callback != null) {
            callback.onPanelRequest();
        }
    }

    final void notifyAddFailed() {
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    final void notifyAddSucceeded() {
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    /**
     * 99 matches the cap applied in bindProduct and gets the maximum-count message, and 0 gets the
     * sold-out message. Any other stock, such as 5, gets the stock message formatted with 5.
     */
    public void showStockPrompt(int stock) {
        String stockMessage;
        if (stock == 99) {
            stockMessage = getContext().getString(R.string.shopping_cart_tips_reach_max_count, 99);
        } else {
            if (stock == 0) {
                stockMessage = getContext().getString(R.string.product_sold_out_prompt);
            } else {
                stockMessage = getContext().getString(R.string.product_stock_prompt, stock);
            }
        }
        Toast.makeText(getContext(), stockMessage, Toast.LENGTH_SHORT).show();
    }

    public void setProduct(Product product) {
        this.product = product;
        shoppingCart = ComponentLocator.getUserComponent(getContext()).getShoppingCartManager();
        bindProduct(this.product);
        updateConfirmButton();
    }

    @OnClick(R.id.confirm_button)
    void onConfirmButtonClicked() {
        // setProduct assigns product and shoppingCart together, so the cart calls below follow a
        // product set there.
        if (this.product == null) {
            notifyNoProduct();
        } else if (!shoppingCart.isLoggedIn()) {
            notifyLoginRequired();
        } else {
            int count = mNumberPicker.getValue();
            // The cart receives the new total rather than the increment: 2 already in the cart
            // plus 3 picked requests a quantity of 5.
            int total = shoppingCart.getQuantity(product) + count;
            shoppingCart.updateQuantity(product, total, false, new AddToCartResultCallback(this, count));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Zeroes the picker right after binding, so it starts empty until setProduct is called.
        resetPicker();
    }

    public void setCallback(ProductPanelListener callback) {
        this.callback = callback;
    }
}
