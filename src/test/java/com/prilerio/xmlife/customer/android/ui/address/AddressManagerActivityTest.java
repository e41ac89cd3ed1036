/*
 * Covers the address book. Rows stored in the user's address DAO show in the list, and a tap opens
 * the edit screen, whose result updates the book. Select mode makes a row the current address and
 * finishes. The current address cannot be deleted while another one can, and the order-address
 * screen keeps a single list after it is recreated. Addresses come either straight from the DAO or
 * from RemoteApi.addItem, whose answer the test inserts into the DAO itself.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.prilerio.xmlife.api.RemoteApi;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.customer.android.CustomerApp;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheSavedAddresses() throws Exception {
        Address saved = Address.fromString("{\"addressId\":\"41\",\"contacts\":\"Li\",\"phone\":\"13800000006\",\"desc\":\"Room 101\"}");
        ((CustomerApp) RuntimeEnvironment.getApplication()).getUserComponent().getAddressDao().insertAddress(saved);

        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        BackendRule.settle();
        assertEquals(1, rows((ListView) activity.findViewById(R.id.address_manager_list)));
    }

    @Test
    public void aTapOpensTheRowToEditAndADeleteSparesTheCurrentAddress() throws Exception {
        AppComponent user = LogInActivityTest.logIn(backend, "13800000007");
        // Each address is created through RemoteApi and its answer stored in the logged-in user's
        // DAO; waiting and settling before the next one keeps the two saves in order.
        for (String room : new String[] {"Room 1", "Room 2"}) {
            new RemoteApi().addItem("Old Town", 1, new double[] {121.47, 31.23}, room, "13800000007", "Li", "Old Town", "d1", AddressTag.HOME)
                    .subscribe(a -> user.getAddressDao().insertAddress(a));
            backend.await("save u=\\S+ d=[^\\n]*" + room);
            BackendRule.settle();
        }
        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        BackendRule.settle();
        ListView list = (ListView) activity.findViewById(R.id.address_manager_list);
        assertEquals(2, rows(list));

        // a tap opens the row in the edit screen (the second row: the newest address comes first); its save shows in the book
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), edit.getComponent().getClassName());
        AddressAddActivity saved = AddressAddActivityTest.save(edit, "Room 3");
        // The book's result handler gets the edit screen's own result code and intent, as the
        // system would return them.
        shadowOf(activity).receiveResult(edit, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        assertTrue(BackendRule.shows(activity, "Room 3"));

        // a tap in the select mode makes the row (the edited one keeps its place) the current address
        activity = Robolectric.buildActivity(AddressManagerActivity.class, AddressManagerActivity.createSelectIntent(activity)).setup().get();
        BackendRule.settle();
        list = (ListView) activity.findViewById(R.id.address_manager_list);
        // Position 1 again picks the edited row, which shows it kept its place after the edit.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(activity.isFinishing());
        // The switch manager's current address now has the detail of the row tapped in select
        // mode.
        assertEquals("Room 3", user.getAddressSwitchManager().currentAddress().getAddrdesc());

        // the current address now comes first and cannot be deleted; the other one is deleted
        activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        BackendRule.settle();
        list = (ListView) activity.findViewById(R.id.address_manager_list);
        list.showContextMenuForChild(list.getChildAt(0));
        // Menu item 0 is the delete item; choosing it on the first row, the current address, must
        // only show the cannot-delete tip.
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(0));
        assertEquals(activity.getString(R.string.address_tips_not_delete_use_address), ShadowToast.getTextOfLatestToast());
        list.showContextMenuForChild(list.getChildAt(1));
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(0));
        // A deleteAddress request with a numeric addressId must be sent for the second row.
        backend.await("deleteAddress u=\\S+ d=\\{\"addressId\":\"\\d+\"");
        BackendRule.settle();
        // rows idles the main looper first, so the count reflects the delete.
        assertEquals(1, rows(list));
        assertTrue(BackendRule.shows(activity, "Room 3"));
    }

    @Test
    public void theOrdersAddressScreenShowsOneAddressListAfterItIsRecreated() throws Exception {
        ActivityController<AddressForOrderActivity> screen = Robolectric.buildActivity(AddressForOrderActivity.class).setup();
        BackendRule.settle();
        // Recreating runs the activity's creation again; the container must then hold one child,
        // not a second list on top of the first.
        screen.recreate();
        BackendRule.settle();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.adress_for_order_container)).getChildCount());
    }

    static int rows(ListView list) {
        // Idling first lets pending adapter updates land before counting.
        shadowOf(Looper.getMainLooper()).idle();
        // Example: an adapter count of 4 with one header and one footer gives 2 data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
