/*
 * Tests place search and the screens around it. CommunitySearchActivity, opened with
 * newIntent(app, 2), lists places for the typed query whether the button or the keyboard's search
 * action starts the search. A tapped row ends the screen with RESULT_OK and the place as JSON
 * under return_address. CommunityNearbyActivity opens that search, takes its result and passes the
 * place on under extra_return_community. CityListActivity lists the served cities after getCities
 * and returns the tapped one as JSON under return_city.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.json.CodeNameDto;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunitySearchActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aSearchListsThePlacesFoundAndATapReturnsOne() throws Exception {
        CommunitySearchActivity activity = Robolectric.buildActivity(CommunitySearchActivity.class,
                CommunitySearchActivity.newIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        activity.mSearchEditView.setText("Harbour Road");
        activity.mSearchBtn.performClick();
        // shows waits for the query text to appear among the results before any row is tapped.
        assertTrue(BackendRule.shows(activity, "Harbour Road"));

        ListView list = (ListView) activity.findViewById(R.id.place_communitylist);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned place's district name equals the query, so the first row is the match for
        // "Harbour Road".
        assertEquals("Harbour Road", Address.fromString(shadowOf(activity).getResultIntent().getStringExtra("return_address")).getMapDistrictName());
    }

    @Test
    public void theKeyboardsSearchKeyListsThePlacesFound() throws Exception {
        CommunitySearchActivity activity = Robolectric.buildActivity(CommunitySearchActivity.class,
                CommunitySearchActivity.newIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        activity.mSearchEditView.setText("Harbour Road");
        activity.mSearchEditView.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the soft keyboard's key comes without a key event
        ListView list = (ListView) activity.findViewById(R.id.place_communitylist);
        // Nothing here waits on the results, so settle is repeated at most 20 times until the list
        // has a child; the next assertion fails if none arrive.
        for (int i = 0; i < 20 && list.getChildCount() == 0; i++) BackendRule.settle();
        assertTrue(list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Harbour Road", Address.fromString(shadowOf(activity).getResultIntent().getStringExtra("return_address")).getMapDistrictName());
    }

    @Test
    public void theNearbyScreenHandsOnThePlaceThatItsSearchReturns() throws Exception {
        CommunityNearbyActivity nearby = Robolectric.buildActivity(CommunityNearbyActivity.class).setup().get();
        BackendRule.tap(nearby.findViewById(R.id.place_community_search));
        Intent search = shadowOf(nearby).getNextStartedActivity();
        // The started intent is copied into a new Intent for the search screen, while the original
        // still serves as the request key in receiveResult.
        CommunitySearchActivity activity = Robolectric.buildActivity(CommunitySearchActivity.class, new Intent(search)).setup().get();
        activity.mSearchEditView.setText("Harbour Road");
        activity.mSearchBtn.performClick();
        assertTrue(BackendRule.shows(activity, "Harbour Road"));
        ListView list = (ListView) activity.findViewById(R.id.place_communitylist);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The search screen's result code and intent go back to the nearby screen, which then
        // finishes with the place.
        shadowOf(nearby).receiveResult(search, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());

        assertTrue(nearby.isFinishing());
        assertEquals("Harbour Road", Address.fromString(shadowOf(nearby).getResultIntent().getStringExtra("extra_return_community")).getMapDistrictName());
    }

    @Test
    public void theCityListShowsTheServedCitiesAndReturnsTheTappedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(CityListActivity.class).setup().get();
        backend.await("getCities");
        assertTrue(BackendRule.shows(activity, "Riverton"));

        ListView list = (ListView) activity.findViewById(R.id.place_citylist);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The first row is the city with code 1, the same code DeliveryAreaActivityTest pairs with
        // the name Riverton.
        assertEquals(1, CodeNameDto.fromJson(shadowOf(activity).getResultIntent().getStringExtra("return_city")).getCode());
    }
}
