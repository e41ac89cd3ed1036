/*
 * The DM title row built from a DM home-page module. It keeps the first item's image and the DM
 * info parsed from that item's DM_INFO param.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.common.Entity;
import com.prilerio.xmlife.dto.dm.DmHomePageInfo;
import com.prilerio.xmlife.dto.homepage.HomePageModule;
import com.prilerio.xmlife.dto.homepage.HomePageModuleItem;

public class Modules$DmTitleModule extends HomePageModule {
    private DmHomePageInfo dmInfo;
    private String image;

    public Modules$DmTitleModule(HomePageModule data) {
        // Null or empty items, a null first item, or null params leave the matching fields null.
        // Any later items are ignored.
        if (data.getItems() != null && data.getItems().length > 0) {
            HomePageModuleItem item = data.getItems()[0];

            if (item != null) {
                image = item.getImage();
                if (item.getParams() != null) {
                    dmInfo = DmHomePageInfo.createFrom(item.getParams().get("DM_INFO"));
                }
            }
        }
    }

    public DmHomePageInfo getDmInfo() {
        return dmInfo;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String getType() {
        return "client_defined_type_dm_title";
    }
}
