/*
 * A click handler on the category fragment. A signed-out user is sent to the login screen. A
 * signed-in user opens the product list for the fragment's current query and current category
 * name, as read at click time.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilerio.xmlife.common.ListSource;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;

class LoginOrProductClickListener implements View.OnClickListener {

    final CategoryContentFragment fragment;

    LoginOrProductClickListener(CategoryContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isLoggedIn()) {
            Intent intent = new Intent(fragment.getActivity(), LogInActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), CustomerProductActivity.class);
            Bundle bundle = CustomerProductActivity
                    .createArguments(fragment.getQuery(), fragment.currentCategory.getName(), ListSource.PRODUCT_CATEGORY.ordinal());
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
