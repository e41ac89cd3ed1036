/*
 * Turns a tap on a row of the other-shops list into a new product search in that row's shop,
 * keeping the fragment's committed keyword.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import com.prilerio.xmlife.customer.android.ui.basic.linearlistview.LinearListItemClickListener;
import com.prilerio.xmlife.customer.android.ui.basic.linearlistview.LinearListView;
import com.prilerio.xmlife.customer.android.ui.products.bundle.SkuSelection;

class OtherShopItemClickListener implements LinearListItemClickListener {
    final ProductSearchFragment fragment;

    OtherShopItemClickListener(final ProductSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final LinearListView parent, final View view, final int position, final long id) {
        // Rows come from buildOtherShopItems, where the sku of each SkuSelection is the Shop
        // itself, so getShopId gives the shop to search in.
        SkuSelection selection = (SkuSelection) parent.getAdapter().getItem(position);
        fragment.openProductSearch(selection.getSku().getShopId(), fragment.searchKey);
    }


}
