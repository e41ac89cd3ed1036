/*
 * Extends the app component with an accessor for the home subcomponent cache.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

public interface HomeActivityComponent extends AppComponent {
    HomeModuleCache getHomeSubcomponent();
}
