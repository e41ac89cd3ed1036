/*
 * Bottom-anchored dialog that lists a product's variants as checkboxes and shows a number picker.
 * showForProduct drives it: it shows the dialog, asks the cart manager which child of the product
 * is in the cart, builds one checkbox per sorted variant with that child pre-checked, and passes
 * the same child to the picker. Layout and view binding happen in onCreate, so the fields are
 * usable only after the first show(). The variant checkboxes, the checked index and the selection
 * listener live in package-visible fields for the listener classes built here.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.flowlayout.FlowLayout;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.List;

public class ChooseDimensionPanel extends AppCompatDialog {

    @Bind(R.id.product_number_picker)
    ProductNumberPicker mProductNumberPicker;

    @Bind(R.id.product_dimension_flowlayout)
    FlowLayout mDimensionFlowLayout;

    /**
     * -1 means no variant is checked; populateDimensions resets it to -1 on every rebuild.
     */
    int checkedIndex = -1;

    /**
     * Maps each variant's position in the sorted list to its checkbox.
     */
    SparseArray<DimensionCheckbox> checkboxes = new SparseArray<>();

    DimensionSelectionListener selectListener;

    private ChooseDimensionTipPopup flowBinder;

    public ChooseDimensionPanel(Context context) {
        super(context, R.style.Theme_Xm_ChooseDimensionPanel);
    }

    void bindNumberPicker(Product product) {
        mProductNumberPicker.setProduct(product);
    }

    /**
     * Starts by clearing the old views, the map and the checked index, so a repeat call never
     * mixes variants from two products. A null variant list leaves the panel empty.
     */
    private void populateDimensions(Product parentProduct, Product newSelection) {
        mDimensionFlowLayout.removeAllViews();
        checkboxes.clear();
        checkedIndex = -1;

        List<Product> subProducts = ShopUtils.getSortedVariants(parentProduct);

        if (subProducts == null)
            return;

        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (int i = 0; i < subProducts.size(); i++) {
            Product subProduct = subProducts.get(i);
            // Inflating with the flow layout as parent but not attached gives the checkbox that
            // parent's layout params, and the addView call below adds it.
            final DimensionCheckbox dimension = (DimensionCheckbox) inflater.inflate(R.layout.product_dimension_checkbox,
                    mDimensionFlowLayout, false);
            dimension.setProduct(subProduct);
            mDimensionFlowLayout.addView(dimension);
            checkboxes.put(i, dimension);

            final int index = i;
            final Product currentProduct = subProduct;
            dimension.setOnCheckedChangeListener(new DimensionCheckedListener(this, dimension, index, currentProduct));

            // The match is by object identity, so a variant is pre-checked only when newSelection
            // is the same instance from this list; a null selection checks none. The
            // checked-change listener is set just before this, so pre-checking also notifies it.
            if (newSelection == currentProduct)
                dimension.setChecked(true);
        }
    }

    /**
     * Creates the tip popup on the first call and reuses it after that, passing the current flow
     * layout each time.
     */
    final void attachFlowLayout() {
        if (flowBinder == null) {
            flowBinder = new ChooseDimensionTipPopup(getContext());
        }
        flowBinder.showTip(mDimensionFlowLayout);
    }

    public void setSelectListener(DimensionSelectionListener listener) {
        this.selectListener = listener;
    }

    public void showForProduct(Product product, ShoppingCartManager shoppingManager) {
        // show() must come first: on the first show the dialog runs onCreate, which sets the
        // content view and binds the fields that the next two calls use.
        show();
        Product selectedProduct = shoppingManager.findChildInCart(product);
        populateDimensions(product, selectedProduct);
        bindNumberPicker(selectedProduct);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_dimension_panel);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window sits at the bottom of the screen with no horizontal margin or weight.
        params.gravity = Gravity.BOTTOM;
        params.horizontalMargin = 0f;
        params.horizontalWeight = 0f;
        getWindow().setAttributes(params);

        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);

        // Set after binding, since the picker field is null until then.
        mProductNumberPicker.setCallback(new ChooseDimensionPanelListener(this));
    }

    @OnClick(R.id.close_panel_btn)
    void onCloseClicked() {
        dismiss();
    }
}
