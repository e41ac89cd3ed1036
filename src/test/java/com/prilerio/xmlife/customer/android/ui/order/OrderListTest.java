package com.prilerio.xmlife.customer.android.ui.order;

import android.widget.ListView;

import backend.Seed;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.customer.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends LoggedInScreenTest {

    @Test
    public void showsTheOrdersOfTheLoggedInUser() throws Exception {
        logIn();
        Seed.deal(backend, PHONE, "Shop Nine", 1200);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, OrderListActivity.createIntent(app)).setup().get();
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.swipe_container)).getListView();
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        String row = text(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("Shop Nine"));
    }
}
