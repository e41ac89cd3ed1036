/*
 * Shows one drawer row of up to three brands, read from a shared brand list from a fixed offset;
 * the row binds itself into a BrandRowView.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.shop.ShopBrand;

import java.util.List;

public class BrandDrawerRow extends CategoryDrawerRow {
    private final List<ShopBrand> brands;
    private final int offset;

    public BrandDrawerRow(List<ShopBrand> brands, int offset) {
        this.brands = brands;
        this.offset = offset;
    }

    int getViewType() {
        return 3;
    }

    /**
     * The index is the slot within this row, added to the offset; a slot past the list's end gives
     * null, so the last row may show fewer than three.
     */
    public ShopBrand getBrand(int index) {
        int dataIndex = this.offset + index;
        return dataIndex < this.brands.size() ? this.brands.get(dataIndex) : null;
    }

    int getLayoutId() {
        return R.layout.category_drawer_brand_row_view;
    }

    void bindView(View rowView) {
        ((BrandRowView) rowView).bindBrands(this);
    }
}
