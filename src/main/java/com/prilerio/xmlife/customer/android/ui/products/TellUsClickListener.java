/*
 * Handles the tell-us link in the search results footer: users who are not logged in go to the
 * login screen, others open the customer product screen for the current shop and search.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Intent;
import android.view.View;

import com.prilerio.xmlife.common.ListSource;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;

class TellUsClickListener implements View.OnClickListener {
    final ProductSearchFragment fragment;

    TellUsClickListener(final ProductSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Ask the user to log in if the user hasn't logged in yet.
        if (!fragment.isLoggedIn()) {
            fragment.startActivity(new Intent(fragment.getActivity(), LogInActivity.class));
        } else {
            Intent intent = new Intent(fragment.getActivity(), CustomerProductActivity.class);
            // The arguments carry the fragment's shopId, its committed searchKey and the ordinal
            // of ListSource.SEARCH as the list source.
            intent.putExtras(CustomerProductActivity.createArguments(fragment.shopId, fragment.searchKey, ListSource.SEARCH.ordinal()));
            fragment.startActivity(intent);
        }
    }

}
