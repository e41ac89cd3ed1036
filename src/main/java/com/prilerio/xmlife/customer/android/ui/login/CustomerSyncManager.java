/*
 * Holds the services behind the login screen's account work: fetchCustomer writes the fetched
 * Customer into a preference cache, uploadLocation reports the current coordinates and address,
 * and login sends the phone and code through the ViewCallback with a LoginCallback bound to this
 * manager. The cancelled flag is shared with that callback through its package-visible field;
 * login clears it and cancel sets it.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.app.Application;
import android.content.Context;

import com.prilerio.xmlife.api.RemoteApi;
import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.dto.customer.Customer;

/**
 * 用来管理本地的用户信息，使用 getCustomer 来更新一下本地的信息
 *
 * <pre>
 * 同时向服务器上报自己的位置信息。
 * </pre>
 */
public class CustomerSyncManager {

    final Context context;
    private final String appChannel;
    private final ViewCallback apiService;
    private final LocationManager locationManager;
    private final com.f2prateek.rx.preferences.Preference<Customer> customerCache;

    final com.squareup.otto.Bus bus;

    /** Set by cancel: the answer to the pending log-in is then dropped. */
    boolean cancelled;

    CustomerSyncManager(Application context, ViewCallback apiService, com.squareup.otto.Bus bus,
                        com.f2prateek.rx.preferences.Preference<Customer> customerCache,
                        LocationManager locationManager,
                        String appChannel){
        this.context = context;
        this.apiService = apiService;
        this.bus = bus;
        this.customerCache = customerCache;
        this.locationManager = locationManager;
        this.appChannel = appChannel;
    }

    final void fetchCustomer() {
        // A failed fetch becomes an empty stream, so the error is swallowed and the cached
        // Customer stays as it was.
        new UserProfileService().getCustomer().onErrorResumeNext(rx.Observable.<Customer>empty())
                .subscribe(customerCache.asAction());
    }

    final void uploadLocation() {
        LocationManager.LocationInfo locationInfo = locationManager.getLocation();
        String cityStr = null;
        // With no known location, geo and cityStr both stay null and statItems is still called
        // with them; when a location exists, geo holds longitude first, then latitude.
        double[] geo = null;
        if (locationInfo != null) {
            geo = new double[]{
                    locationInfo.getLongitude(), locationInfo.getLatitude()
            };
            cityStr = locationInfo.getAddressStr();
        }
        new RemoteApi().statItems(geo, cityStr).onErrorResumeNext(rx.Observable.<Void>empty()).subscribe();
    }

    public void login(String phone, String code) {
        cancelled = false;
        // The phone, code, 2 and appChannel go straight to showDialog, and the reply goes to a
        // LoginCallback built on this manager.
        apiService.showDialog(phone, code, 2, appChannel, new LoginCallback(this));
    }

    public void cancel() {
        cancelled = true;
    }
}
