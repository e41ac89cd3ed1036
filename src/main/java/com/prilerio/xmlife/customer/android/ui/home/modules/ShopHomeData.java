package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.homepage.HomePageModule;
import com.prilerio.xmlife.dto.shop.ShopHomePageLayout;

import java.util.List;

/**
 * A shop's home page as Modules.toShopHomeData flattens it: the layout it came from, the search
 * bar row, the banner module kept apart, and the adapter rows.
 */
public class ShopHomeData {

    public ShopHomePageLayout layout;

    public Modules$SearchBarModule searchBar;

    public HomePageModule banner;

    public List<HomePageModule> items;
}
