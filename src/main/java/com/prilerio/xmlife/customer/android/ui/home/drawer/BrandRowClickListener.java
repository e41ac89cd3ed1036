/*
 * Turns a tap on a brand image in a BrandRowView into events on that view's bus.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

import com.prilerio.xmlife.customer.android.ui.home.ShopWrapper;
import com.prilerio.xmlife.dto.shop.ShopBrand;

class BrandRowClickListener implements View.OnClickListener {

    final BrandRowView brandRowView;

    BrandRowClickListener(BrandRowView brandRowView) {
        this.brandRowView = brandRowView;
    }

    @Override
    public void onClick(View v) {
        ShopBrand brand = (ShopBrand) v.getTag();
        // Empty slots carry a null tag and are ignored; otherwise the reset event is posted before
        // the ShopWrapper, so subscribers receive them in that order.
        if (brand != null) {
            brandRowView.bus.post(new CategoryResetEvent());
            brandRowView.bus.post(new ShopWrapper(brand));
        }
    }
}
