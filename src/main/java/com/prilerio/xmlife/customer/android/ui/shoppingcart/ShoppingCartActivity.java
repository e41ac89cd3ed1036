/*
 * Screen that shows the shopping cart. It reuses the home page host class but supplies its own
 * layout, fragment container and action bars. It can be opened without logging in, and newIntent
 * returns a plain explicit intent with no extras.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.HomePageFragment;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBar;
import com.prilerio.xmlife.customer.android.ui.home.view.FloatingViews;

public class ShoppingCartActivity extends HomePageFragment {

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.shopping_cart_activity);
        // Hands the saved state, the cart container and fragment ids, the title bar and the fake
        // action bar to the shared setup.
        setup(savedInstanceState, R.id.shopping_cart_fragment_container, R.id.shopping_cart_fragment_id,
                (ActionBar) findViewById(R.id.shopping_cart_title_bar),
                (ActionBar) findViewById(R.id.fake_action_bar));
        setFloatingViews((FloatingViews) findViewById(R.id.floating_views_container));
    }
}
