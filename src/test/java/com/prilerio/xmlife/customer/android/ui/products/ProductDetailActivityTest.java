package com.prilerio.xmlife.customer.android.ui.products;

import android.app.Activity;

import com.prilerio.xmlife.customer.android.ui.login.BackendRule;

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
}
