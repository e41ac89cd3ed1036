package com.prilerio.xmlife.customer.android.di;

import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.customer.android.CustomerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Application that the manifest names, started by the host; a login and a logout switch the user component. */
@RunWith(RobolectricTestRunner.class)
public class CustomerAppStartTest {

    @Test
    public void startBuildsTheGraphAndLoginSwitchesTheUserComponent() {
        CustomerApp app = (CustomerApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        assertSame(app, app.getAppComponent().getApp());
        // Not logged in: the login listener reported a logout, which built a user component.
        AppComponent loggedOut = app.getUserComponent();
        assertNotNull(loggedOut);

        UserSessionManager session = (UserSessionManager) app.getAppComponent().getViewCallback();
        UserAuthInfo info = new UserAuthInfo();
        info.setSessionId("s1");
        info.setUid("7");
        new LoginSuccessCallback(session, null).call(info);
        assertTrue(session.isReady());
        AppComponent loggedIn = app.getUserComponent();
        assertNotSame(loggedOut, loggedIn);

        session.dismiss();
        assertFalse(session.isReady());
        assertNotSame(loggedIn, app.getUserComponent());
    }
}
