/*
 * Forwards each checked sort option from an option list to the owning CategoryContentFragment,
 * passing the checked position unchanged to its handleSortOption.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.products.option.OnOptionCheckedListener;

class CategoryContentCallback implements OnOptionCheckedListener {

    final CategoryContentFragment fragment;

    CategoryContentCallback(CategoryContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionChecked(int position) {
        fragment.handleSortOption(position);
    }
}
