/*
 * Application class that loads a hot patch on attach, builds the root component on create, and
 * swaps the per-user component on login and logout. attachBaseContext loads patch.jar from the
 * files directory only when the installed version name matches a stored preference, and deletes
 * the file otherwise. onCreate builds and injects customerComponent, migrates the account,
 * configures client info and registers an AppLoginListener, whose callbacks drive
 * startUserComponent and stopUserComponent. Both of those rebuild userComponent from
 * customerComponent; start also creates and starts an AppComponent, and stop stops it and clears
 * the field.
 */
package com.prilerio.xmlife.customer.android;

import android.support.multidex.MultiDexApplication;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jiajixin.nuwa.Nuwa;

import com.prilerio.generic.net.client.ClientEnvironment;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.common.DeviceInfo;
import com.prilerio.xmlife.customer.android.di.SessionHolder;
import com.prilerio.xmlife.customer.android.di.ViewCallback;

import java.io.File;

public class CustomerApp extends MultiDexApplication {

    private String patchPath;

    AppComponent2 customerComponent;

    com.prilerio.xmlife.customer.android.di.AppComponent userComponent;

    /**
     * Non-null only between startUserComponent and the next stopUserComponent, which sets it back
     * to null.
     */
    com.prilerio.xmlife.customer.android.AppComponent component = null;

    ViewCallback viewCallback;

    SessionHolder sessionHolder;

    SessionHelper sessionHelper;

    Preference<String> latestVersionHolder;

    Account account;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Nuwa.init(this);
        // Hyphens become spaces before the comparison, so a versionName of "1.2-beta" matches a
        // stored value only if that value is "1.2 beta".
        String curVersion = getPackageInfo(this).versionName.replace("-", " ");
        String latestVersionWithPatch = getLatestVersionWithPatch(this).get();
        patchPath = getFilesDir().getAbsolutePath() + "/patch.jar";
        // Any mismatch takes the else branch and removes patch.jar, so a patch is loaded only for
        // the exact version string recorded with it.
        if (curVersion.equals(latestVersionWithPatch)) {
            Nuwa.loadPatch(this, patchPath);
        } else {
            File patchFile = new File(patchPath);
            if (patchFile.exists()) {
                patchFile.delete();
            }
        }
    }

    private PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package, so the checked exception is rethrown
            // unchecked and without a message, which stops the app from starting.
            throw new IllegalStateException();
        }
    }

    private Preference<String> getLatestVersionWithPatch(Context context) {
        return RxSharedPreferences.create(context.getSharedPreferences("global-preferences", Context.MODE_PRIVATE))
                .getString("latest-app-version-with-patch");
    }

    public String getPatchPath() {
        return patchPath;
    }

    public AppComponent2 getAppComponent() {
        return customerComponent;
    }

    public com.prilerio.xmlife.customer.android.di.AppComponent getUserComponent() {
        return userComponent;
    }

    /**
     * The root component that each screen's activity component is built on.
     */
    public AppComponent2 getAppModule() {
        return customerComponent;
    }

    /**
     * The root component, whose event bus the pay and share answers are posted on.
     */
    public AppComponent2 getAppManager() {
        return customerComponent;
    }

    /**
     * The current user's component, which also holds the user's preferences.
     */
    public com.prilerio.xmlife.customer.android.di.AppComponent getPreferences() {
        return userComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 创建应用内各组件需要的 Component
        customerComponent = AppComponents.buildCustomerComponent(this);
        // Must run before the following lines, since account, latestVersionHolder, sessionHelper,
        // viewCallback and sessionHolder are all set by this injection.
        customerComponent.inject(this);

        account.migrate();

        DeviceInfo.setAppVersion(latestVersionHolder.get());
        ClientEnvironment.init(this);
        DefaultClientInfo.getInstance().setDelegate(sessionHelper);

        // 监听 登录和注销 的操作
        registerLoginListener();
    }

    /**
     * 监听登入登出
     */
    private void registerLoginListener() {
        viewCallback.addStateListener(new AppLoginListener(this));
    }

    /* package */final void startUserComponent() {
        // The new user data holder is made current before the AppComponent starts, so the session
        // is in place when start() runs.
        userComponent = AppComponents.buildUserComponent(customerComponent);
        sessionHolder.setCurrent(userComponent.getUserDataHolder());

        // 启动 App Component
        component = AppComponents.buildAppComponent(userComponent).getComponent();
        component.start();
    }

    /* package */final void stopUserComponent() {
        // A fresh user component is built even on logout, and its data holder replaces the current
        // one, so the logged-out state never keeps the previous user's data.
        userComponent = AppComponents.buildUserComponent(customerComponent);
        sessionHolder.replaceCurrent(userComponent.getUserDataHolder());
        // The null check lets stop run when no component was started, or run twice, without
        // calling stop() on null.
        if (component != null) {
            // 关闭 App Component
            component.stop();
            component = null;
        }
    }

}
