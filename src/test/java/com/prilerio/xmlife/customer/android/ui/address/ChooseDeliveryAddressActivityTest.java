/*
 * Tests the delivery address chooser. It shows the located city, "Riverton", beside the user's
 * saved addresses, and finishes with RESULT_OK and the tapped address as JSON under
 * return_address. Tapping the located place opens the add screen, and the address saved there
 * becomes the chooser's own result.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.prilerio.xmlife.api.RemoteApi;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.AppComponent;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.dto.address.Address;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseDeliveryAddressActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheUsersAddressesAndReturnsTheTappedOne() throws Exception {
        AppComponent user = LogInActivityTest.logIn(backend, "13800000008");
        // The address is added through RemoteApi and stored in the user's DAO by the test, so the
        // chooser has one saved row.
        new RemoteApi().addItem("Old Town", 1, new double[] {121.47, 31.23}, "Room 5", "13800000008", "Wu", "Old Town", "d1", AddressTag.HOME)
                .subscribe(a -> user.getAddressDao().insertAddress(a));
        backend.await("save u=");
        BackendRule.settle();

        Activity activity = Robolectric.buildActivity(ChooseDeliveryAddressActivity.class).setup().get();
        assertTrue(BackendRule.shows(activity, "Riverton"));
        assertTrue(BackendRule.shows(activity, "Room 5"));
        ListView list = (ListView) activity.findViewById(R.id.place_address_list);
        // Position 1 is the saved Room 5 row, as the returned address checked below shows.
        list.performItemClick(list.getChildAt(1), 1, 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Room 5", Address.fromString(shadowOf(activity).getResultIntent().getStringExtra("return_address")).getAddrdesc());
    }

    @Test
    public void theLocatedPlaceOpensTheAddScreenAndItsSavedAddressComesBack() throws Exception {
        LogInActivityTest.logIn(backend, "13800000019");
        Activity activity = Robolectric.buildActivity(ChooseDeliveryAddressActivity.class).setup().get();
        assertTrue(BackendRule.shows(activity, "Riverton"));
        // The located text is read before the add screen opens so it can be compared with the
        // saved address.
        String located = ((TextView) activity.findViewById(R.id.place_location_content)).getText().toString();
        activity.findViewById(R.id.place_location_layout).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        Activity saved = AddressAddActivityTest.save(add, "Room 7");
        // The add screen's result is handed to the chooser, which finishes with it.
        shadowOf(activity).receiveResult(add, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());

        assertTrue(activity.isFinishing());
        Address address = Address.fromString(shadowOf(activity).getResultIntent().getStringExtra("return_address"));
        assertEquals("Room 7", address.getAddrdesc());
        // The located text is the city name directly followed by the district the saved address
        // carries, e.g. "Riverton" plus that mapDistrictName.
        assertEquals(located, "Riverton" + address.getMapDistrictName());
    }
}
