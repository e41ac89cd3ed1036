package com.prilerio.xmlife.customer.android.ui.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theListShowsThePlacedOrder() throws Exception {
        OrderPayTest.placeOrder(backend, "13800000011", 4);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
                OrderListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.swipe_container)).getListView();
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) BackendRule.settle();
        assertTrue(BackendRule.shows(activity, "Fresh Market"));
    }
}
