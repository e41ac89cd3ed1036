/*
 * A title row that Modules places before SELL_WELL category rows, using the module_sell_well_title
 * layout.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.homepage.HomePageModule;

public class Modules$SellWellTitleModule extends HomePageModule {
    @Override
    public String getType() {
        return "client_defined_type_sell_well_title";
    }
}
