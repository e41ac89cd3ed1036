/*
 * Builds a LogicHolder whose callback keeps copies of every message, then drives a LocationLogic
 * through it and checks the messages and saved location that follow. The first test asks for
 * districts with coordinates and with null, checks the failure arrives before the loaded answer,
 * and checks that after release a further request reaches nothing. The second switches the fix
 * type through the "location.type" property: "167" gives LOCATE_FAILED and nothing saved, "66"
 * saves the coordinates. It then clears the property, releases the holder and resets PrefsHelper's
 * static preferences.
 */
package com.prilerio.xmlife.customer.android.logic;

import android.os.Handler;
import android.os.Message;

import com.prilerio.xmlife.customer.android.logic.location.LocationLogic;
import com.prilerio.xmlife.customer.android.utils.PrefsHelper;
import com.prilerio.xmlife.dto.area.ResidentalDistrict;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationLogicTest {

    /**
     * Filled by the holder's callback in arrival order; each test instance starts with an empty
     * list.
     */
    private final List<Message> received = new ArrayList<Message>();

    private LocationLogic hold(LogicHolder holder) {
        return (LocationLogic) holder.getLogic(LocationLogic.class);
    }

    private LogicHolder newHolder() {
        return new LogicHolder(RuntimeEnvironment.getApplication(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A copy is kept because the looper recycles the original message once the
                // callback returns.
                received.add(Message.obtain(msg));
                // Returning true marks the message handled.
                return true;
            }
        });
    }

    @Test
    public void nearbyDistrictsReachTheScreenUntilItLetsGo() {
        LogicHolder holder = newHolder();
        LocationLogic logic = hold(holder);
        // Coordinates are passed as {longitude, latitude}: the district read back below has
        // latitude 31.23, the second element.
        logic.requestNearbyDistricts(new double[]{121.47, 31.23});
        logic.requestNearbyDistricts(null);
        // Runs the messages posted to the main looper so the callback records them.
        ShadowLooper.idleMainLooper();

        // The failure for the null request is delivered before the answer to the first request.
        assertEquals(LocationLogic.DISTRICTS_FAILED, received.get(0).what);
        Message answer = received.get(1);
        assertEquals(LocationLogic.DISTRICTS_LOADED, answer.what);
        ResidentalDistrict[] districts = (ResidentalDistrict[]) answer.obj;
        assertEquals(31.23, districts[0].getLat(), 1e-6);

        // After release, the request below must not reach the callback.
        holder.release();
        received.clear();
        logic.requestNearbyDistricts(null);
        ShadowLooper.idleMainLooper();
        assertTrue(received.isEmpty());
    }

    @Test
    public void aFailedFixIsReportedAndNotKeptButAnOfflineFixIsKept() throws Exception {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        // Clears any saved fix first, so the null check after the failed fix is meaningful.
        PrefsHelper.writeString("current_location", null);
        LogicHolder holder = newHolder();
        LocationLogic logic = hold(holder);
        try {
            // 167: the location server failed; the fix's coordinates are only placeholders
            System.setProperty("location.type", "167");
            logic.requestLocation();
            ShadowLooper.idleMainLooper();
            assertEquals(LocationLogic.LOCATE_FAILED, received.get(0).what);
            assertNull(LocationLogic.getSavedLocation());

            System.setProperty("location.type", "66");
            logic.requestLocation();
            ShadowLooper.idleMainLooper();
            // Compared element by element within 1e-6, in the same {longitude, latitude} order as
            // the district request.
            assertArrayEquals(new double[]{121.47, 31.23}, LocationLogic.getSavedLocation(), 1e-6);
        } finally {
            System.clearProperty("location.type");
            holder.release();
            // PrefsHelper keeps this test's app preferences: drop them, as BackendRule does
            java.lang.reflect.Field prefs = PrefsHelper.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            // The field is static, so null is passed as the instance.
            prefs.set(null, null);
        }
    }
}
