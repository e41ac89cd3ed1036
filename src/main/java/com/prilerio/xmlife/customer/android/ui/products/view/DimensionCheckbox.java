/*
 * Checkbox for one product variant, showing the spec name plus a sold-out label when
 * ShopUtils.hasLimit reports a limit. Text and label colours depend on the checked state: white
 * while checked, secondary or alert colours otherwise. Both setProduct and every checked-state
 * change rebuild the text, so the colours always match the current state.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.shop.Product;

public class DimensionCheckbox extends CheckBox {

    private Product product = null;

    public DimensionCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refreshText() {
        // With no product set, checked-state changes leave the text alone; this also covers calls
        // made before setProduct.
        if (product != null) {
            String name = product.getSpecName();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // An empty name is skipped, so a sold-out variant with no name shows a leading space
            // and then the label.
            if (!TextUtils.isEmpty(name)) {
                builder.append(name);
            }
            if (ShopUtils.hasLimit(product)) {
                SpannableString soldOut = new SpannableString(getContext().getString(R.string.product_detail_dimension_sold_out));
                soldOut.setSpan(
                        new ForegroundColorSpan(getResources().getColor(
                                isChecked() ? R.color.font_color_white : R.color.font_color_alert)),
                        0,
                        soldOut.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Example: a name of "500g" with a limit gives "500g", a space, then the sold-out
                // string coloured alert, or white when checked.
                builder.append(" ").append(soldOut);
            }
            setText(builder);
            setTextColor(getResources().getColorStateList(
                    isChecked() ? R.color.font_color_white : R.color.font_color_secondary));
        }
    }

    public void setProduct(Product product) {
        this.product = product;
        refreshText();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        refreshText();
    }
}
