/*
 * Bridges login-state callbacks to CustomerApp: onStart logs and then starts the app's user
 * component, and onStop logs and then stops it. CustomerApp registers one instance on its
 * ViewCallback during onCreate.
 */
package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.ActionCallback;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

class AppLoginListener implements ActionCallback {

    final CustomerApp app;

    AppLoginListener(CustomerApp inApp) {
        super();
        app = inApp;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onStart() {
        AppLogger.logInfo("CustomerApp", "onLoggedIn");
        // Builds a fresh user component and starts a new AppComponent each time, so repeated
        // onStart calls rebuild both.
        app.startUserComponent();
    }

    @Override
    public void onStop() {
        AppLogger.logInfo("CustomerApp", "onLoggedOut");
        app.stopUserComponent();
    }

}
