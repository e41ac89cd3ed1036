/*
 * Hosts a single product detail fragment for the product id passed in the intent, and login is not
 * required. onCreate first looks the fragment up by its tag and adds a new one only when none is
 * found. A recreated activity therefore keeps the fragment the manager restored instead of adding
 * a second one.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;

public class ProductDetailActivity extends BasicActivity {
    private String productId;
    private ProductDetailFragment detailFragment;

    /**
     * The id is stored under product_id, the key onCreate reads back.
     */
    public static Intent createIntent(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.product_detail_activity);

        productId = getIntent().getStringExtra("product_id");

        FragmentManager fm = getSupportFragmentManager();
        detailFragment = (ProductDetailFragment) fm.findFragmentByTag("product_detail");

        // create if need
        if (detailFragment == null) {
            // create for product
            detailFragment = ProductDetailFragment.newInstanceFromId(productId,
                    "UnkownPage");

            // bind
            FragmentTransaction ft = fm.beginTransaction();
            // Tagged product_detail so that the lookup above finds this fragment after recreation.
            ft.add(
                    R.id.fragment_container,
                    detailFragment,
                    "product_detail");
            ft.commit();
        }
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }
}
