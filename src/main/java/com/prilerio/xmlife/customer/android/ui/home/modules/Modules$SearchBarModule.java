/*
 * A search bar row that holds its shop. Modules builds one for each shop home page and places it
 * first in the row list.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.homepage.HomePageModule;
import com.prilerio.xmlife.dto.shop.Shop;

public class Modules$SearchBarModule extends HomePageModule {
    private final Shop shop;

    public Modules$SearchBarModule(final Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return this.shop;
    }

    @Override
    public String getType() {
        return "client_defined_type_search";
    }
}
