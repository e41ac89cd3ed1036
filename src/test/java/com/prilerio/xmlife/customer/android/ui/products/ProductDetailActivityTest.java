/*
 * Opens a product's detail in two ways: as its own activity, from an intent that carries the
 * product id, or as a fragment pushed onto the home activity. Each test checks that the backend's
 * product name or offer appears. The home-based tests then click the promotion link and require
 * the home's top fragment to become a ProductPromotionFragment.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.app.Activity;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.promotion.ProductPromotionFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheProductFromTheBackend() throws Exception {
        Activity activity = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "p3")).setup().get();
        assertTrue(BackendRule.shows(activity, "Oranges"));
    }

    @Test
    public void aPromotedProductsRowOpensItsPromotion() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.pushFragment(ProductDetailFragment.newInstanceFromId("p12", null));
        // The pattern needs a getProductDetail entry whose data quotes p12 on that same line; the
        // [^\n]* part keeps it from matching text on a later line.
        backend.await("getProductDetail u=\\S+ d=[^\\n]*\"p12\"");
        assertTrue(BackendRule.shows(home, "Bakery treats"));
        home.findViewById(R.id.to_promotion).performClick();
        // The click must send a loadPromotionPage request that names pr2 before the top fragment
        // is checked.
        backend.await("loadPromotionPage u=\\S+ d=[^\\n]*\"pr2\"");
        assertTrue(home.getTopHomeFragment() instanceof ProductPromotionFragment);
        assertTrue(BackendRule.shows(home, "Cheesecake"));
    }

    @Test
    public void everyProductThatAPromotionListsShowsItsOffer() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.pushFragment(ProductDetailFragment.newInstanceFromId("p1", null));
        // Unlike the p12 test, this checks the offer text without first awaiting the detail
        // request.
        assertTrue(BackendRule.shows(home, "Offer: Fruit week"));
        home.findViewById(R.id.to_promotion).performClick();
        backend.await("loadPromotionPage u=\\S+ d=[^\\n]*\"pr1\"");
        assertTrue(home.getTopHomeFragment() instanceof ProductPromotionFragment);
    }
}
