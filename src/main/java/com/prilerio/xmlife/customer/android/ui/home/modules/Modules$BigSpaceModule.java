/*
 * A spacing module whose TYPE8 type Modules maps to the module_8 layout.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.homepage.HomePageModule;

public class Modules$BigSpaceModule extends HomePageModule {
    @Override
    public String getType() {
        return "TYPE8";
    }
}
