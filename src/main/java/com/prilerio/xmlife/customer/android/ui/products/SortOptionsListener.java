/*
 * Forwards each option chosen in the sort bar to the fragment's sortBy, which stores the sort
 * field and order and reloads results from the first page.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.products.option.OnOptionCheckedListener;

class SortOptionsListener implements OnOptionCheckedListener {

    final ProductSearchFragment fragment;

    SortOptionsListener(ProductSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionChecked(int option) {
        fragment.sortBy(option);
    }

}
