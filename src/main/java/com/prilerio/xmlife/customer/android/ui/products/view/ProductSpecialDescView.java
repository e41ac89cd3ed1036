/*
 * Shows a block of special notes about a product. Once inflation binds the note views,
 * bindProductDesc switches each note on or off from the product's return flag and ShopUtils
 * checks, and hides the whole block when none applies. Tapping the bar-code label note opens an
 * informational dialog.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.shop.Product;

public class ProductSpecialDescView extends LinearLayoutCompat {

    @Bind(R.id.product_desc_not_support_return)
    View mNotSupportReturnDesc;
    @Bind(R.id.product_desc_bar_code_label)
    View mBarCodeLabelDesc;
    @Bind(R.id.product_desc_bulk)
    View mBulkProductDesc;
    @Bind(R.id.product_desc_for_free)
    View mFreeProductDesc;

    public ProductSpecialDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * product must not be null, since it is dereferenced at once.
     */
    public void bindProductDesc(Product product) {
        boolean notSupportReturn = !product.isReturnEnable();
        mNotSupportReturnDesc.setVisibility(notSupportReturn ? VISIBLE : GONE);
        // The bar-code label note and the bulk note share this one flag, so they always appear or
        // hide together.
        boolean barCodeLabelVisible = ShopUtils.isSpecial(product);
        mBarCodeLabelDesc.setVisibility(barCodeLabelVisible ? VISIBLE : GONE);
        mBulkProductDesc.setVisibility(barCodeLabelVisible ? VISIBLE : GONE);
        boolean giftVisible = ShopUtils.isFreeProduct(product);
        mFreeProductDesc.setVisibility(giftVisible ? VISIBLE : GONE);

        // A product that is returnable, not special and not free clears all three flags and hides
        // the whole view; any single true flag shows it.
        setVisibility(barCodeLabelVisible || giftVisible || notSupportReturn ? VISIBLE : GONE);
    }

    @OnClick(R.id.product_desc_bar_code_label)
    void onBarCodeLabelDescViewClicked() {
        // The dialog has a title, a content layout and a positive button with no listener
        // attached.
        BasicDialogBuilder builder = new BasicDialogBuilder(getContext());
        builder.setTitle(R.string.product_desc_bar_code_label_dialog_title)
                .setContentLayout(R.layout.bar_code_label_desc_dialog_content)
                .setPositiveButton(R.string.dialog_btn_got_it, null)
                .create()
                .show();
    }
}
