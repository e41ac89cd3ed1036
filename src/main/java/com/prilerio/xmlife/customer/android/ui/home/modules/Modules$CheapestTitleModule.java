/*
 * A title row that Modules places before CHEAPEST category rows, using the module_cheapest_title
 * layout.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.homepage.HomePageModule;

public class Modules$CheapestTitleModule extends HomePageModule {
    @Override
    public String getType() {
        return "client_defined_type_cheapest_title";
    }
}
