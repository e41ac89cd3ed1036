/*
 * Drives the shopping cart from the home screen's product list and from ShoppingCartActivity
 * against the test backend: adding a product, changing its count, picking a product option, and
 * showing a member shop's icon. The home and cart controllers are kept in fields so that close can
 * destroy both after each test, failed ones too, and reset the shared category store. named finds
 * a product row by its visible text so the add button beside that name can be clicked.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilerio.xmlife.api.ConfigService;
import com.prilerio.xmlife.api.OrderApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.address.AddressAddActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Null until a test builds them; close skips whichever is still null.
     */
    private ActivityController<HomeActivity> home;
    private ActivityController<ShoppingCartActivity> cart;

    @After
    public void close() {
        // The cart is destroyed before the home, the reverse of the order they were built in.
        if (cart != null) cart.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
        ShopCategoryStore.getInstance().setCategories(null);
    }

    /** The shown text view that holds exactly this text. */
    static View named(View view, String text) {
        // isShown also needs every ancestor to be visible, so text inside a hidden group never
        // matches; the view is checked before its children, so the first match in child order
        // wins.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        // The instanceof test in the condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = named(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        // Null when no shown text view holds exactly this text.
        return null;
    }

    @Test
    public void addedProductsCountsChangeAndTheShopTotalFollows() throws Exception {
        LogInActivityTest.logIn(backend, "13800000031");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().refresh();
        // Refreshing makes the home load the layout of shop s1, and the test waits for that call
        // before looking for products.
        backend.await("getShopHomePageLayout .*\"s1\"");
        assertTrue(BackendRule.shows(home.get(), "Apples"));
        View apples = named(home.get().getWindow().getDecorView(), "Apples");
        ((View) apples.getParent()).findViewById(R.id.add_to_cart).performClick();
        // A first add sends count 1 for p1.
        backend.await("editShoppingCart .*\"productId\":\"p1\",\"count\":1");

        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        assertTrue(BackendRule.shows(cart.get(), "Apples"));
        cart.get().findViewById(R.id.increment).performClick();
        // One increment sends count 2 through editAndReturnDetail.
        backend.await("editAndReturnDetail .*\"productId\":\"p1\",\"count\":2");
        // 11.98 is two of a 5.99 unit price.
        assertTrue(BackendRule.shows(cart.get(), "11.98"));
        assertTrue(BackendRule.shows(cart.get(), "2 × 2kg")); // two of 1000 g: the shop's count and weight

        // no address yet: checking out asks for one first
        cart.get().findViewById(R.id.shopping_cart_item_confirm_products).performClick();
        // The address check runs on the click; one settle lets the next screen be started.
        BackendRule.settle();
        // Checkout starts the address screen for a result, so the for-result queue is peeked.
        assertEquals(AddressAddActivity.class.getName(),
                shadowOf(cart.get()).peekNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aProductsOptionsShowOnItsAddAndTheChosenOneGoesIntoTheCart() throws Exception {
        LogInActivityTest.logIn(backend, "13800000032");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().refresh();
        backend.await("getShopHomePageLayout .*\"s1\"");
        ((ViewPager) home.get().findViewById(R.id.home_pager)).setCurrentItem(2, false);
        // Moving the pager to index 2 without animation makes the home ask for the s3 layout.
        backend.await("getShopHomePageLayout .*\"s3\"");
        assertTrue(BackendRule.shows(home.get(), "Fruit hamper"));
        View hamper = named(home.get().getWindow().getDecorView(), "Fruit hamper");
        ((View) hamper.getParent()).findViewById(R.id.add_to_cart).performClick();
        BackendRule.settle();
        // Adding a product that has options opens a dialog, and its flow layout lists Small then
        // Large.
        Dialog options = ShadowDialog.getLatestDialog();
        ViewGroup choices = (ViewGroup) options.findViewById(R.id.product_dimension_flowlayout);
        assertEquals("Small", ((TextView) choices.getChildAt(0)).getText().toString());
        assertEquals("Large", ((TextView) choices.getChildAt(1)).getText().toString());
        BackendRule.tap(choices.getChildAt(1));
        BackendRule.settle();
        // the chosen option's text shows on its background; two of it go in
        TextView large = (TextView) choices.getChildAt(1);
        // The chosen option's text colour must differ from its selected background's fill colour.
        assertNotEquals(large.getCurrentTextColor(), ((GradientDrawable) large.getBackground().getCurrent()).getColor().getDefaultColor());
        // One increment from the starting count gives the 2 the cart edit must carry.
        BackendRule.tap(options.findViewById(R.id.increment));
        BackendRule.tap(options.findViewById(R.id.confirm_button));
        backend.await("editShoppingCart .*\"productId\":\"p15\",\"count\":2");

        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        // The cart shows the product name together with the chosen option.
        assertTrue(BackendRule.shows(cart.get(), "Fruit hamper, large"));
    }

    @Test
    public void aMemberCardShowsTheShopsMemberIcon() throws Exception {
        LogInActivityTest.logIn(backend, "13800000033");
        // The scan and the cart edit go straight through the API classes with no screen; subscribe
        // starts each call, and await waits for it to reach the backend.
        new ConfigService().scanQrCode("MEMBER30").subscribe();
        backend.await("scanQrCode .*MEMBER30");
        new OrderApi().setOrderStatus("p1", 1).subscribe();
        // The setOrderStatus call above is logged as a cart edit of p1 with count 1.
        backend.await("editShoppingCart .*\"productId\":\"p1\",\"count\":1");
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        assertTrue(BackendRule.shows(cart.get(), "Apples"));
        // Only the header icon is checked, and it must be visible on screen.
        assertTrue(cart.get().findViewById(R.id.shopping_cart_item_header_95discount).isShown());
    }
}
