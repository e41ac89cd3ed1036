/*
 * Exercises the share screens. A chat share with no app installed shows a toast, and the deal
 * share panel answers taps on its buttons, its option and its close button. A micro-blog answer
 * intent is shown as a toast and closes its screen, and once the home screen has started, the
 * panel takes its title from the server's share config. The panel is built directly with the
 * activity's ShareManager from ComponentLocator, shown, and the main looper is idled before any
 * tap.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryStore;
import com.prilerio.xmlife.customer.android.wbapi.WBReqActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void sharingToWeChatShowsItIsNotInstalled() {
        Activity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.profile_share_wechat).performClick();
        assertEquals(share.getString(R.string.share_no_wecaht), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDealSharePanelsButtonsOptionAndCloseAnswerATap() {
        Activity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // The panel is built by hand with the same ShareManager the activity component provides.
        ShareDealDialog panel = new ShareDealDialog(share, ComponentLocator.getActivityComponent(share).getShareManager());
        panel.show();
        shadowOf(Looper.getMainLooper()).idle();
        // WeChat and its Moments each say it is not installed
        BackendRule.tap(panel.findViewById(R.id.share_wechat));
        BackendRule.tap(panel.findViewById(R.id.share_moment));
        // Each of the two taps shows one toast, so exactly two have been shown, and the latest is
        // the not-installed text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(share.getString(R.string.share_no_wecaht), ShadowToast.getTextOfLatestToast());
        BackendRule.tap(panel.findViewById(R.id.share_sinaweibo));
        BackendRule.tap(panel.findViewById(R.id.share_products_option_container));
        // After a tap on its container, the option's check box must be unchecked.
        assertFalse(((CheckBox) panel.findViewById(R.id.share_products_option)).isChecked());
        BackendRule.tap(panel.findViewById(R.id.close_panel_btn));
        // The close button dismisses the panel.
        assertFalse(panel.isShowing());
    }

    @Test
    public void aWeiboAnswerIsShownAndClosesItsScreen() {
        // The extras form an error answer, code 2 with a message; the expected toast is the error
        // string followed by "Error Message: " and that message.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WBReqActivity.class)
                .putExtra("wb.errCode", 2).putExtra("wb.errMsg", "denied");
        Activity weibo = Robolectric.buildActivity(WBReqActivity.class, answer).setup().get();
        assertEquals(weibo.getString(R.string.share_toast_error) + "Error Message: denied", ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.isFinishing());
    }

    @Test
    public void afterTheHomeStartsTheDealSharePanelShowsTheServersShareTitle() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ShareManager manager = ComponentLocator.getActivityComponent(home.get()).getShareManager();
        // The panel is built only once the manager holds the config for these keys, polling up to
        // 100 settles.
        for (int i = 0; i < 100 && manager.getShareConfig(2, 4) == null; i++) BackendRule.settle(); // the home keeps the server's config
        ShareDealDialog panel = new ShareDealDialog(home.get(), manager);
        panel.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Share your order", ((TextView) panel.findViewById(R.id.share_title)).getText().toString());
        // Tears down the home and clears the singleton category store so later tests don't start
        // with this test's categories.
        home.pause().stop().destroy();
        ShopCategoryStore.getInstance().setCategories(null);
    }
}
