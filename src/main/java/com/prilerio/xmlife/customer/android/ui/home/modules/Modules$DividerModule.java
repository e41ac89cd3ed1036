/*
 * A divider row mapped to module_divider; Modules shares one static instance for every divider.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.homepage.HomePageModule;

public class Modules$DividerModule extends HomePageModule {
    @Override
    public String getType() {
        return "client_defined_type_divider";
    }
}
