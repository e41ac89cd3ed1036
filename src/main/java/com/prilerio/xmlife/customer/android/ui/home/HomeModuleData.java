/*
 * Mutable holder of one shop's home data: shop info, the search bar, the list of module layouts
 * and a single module layout. No field has a default value.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.xmlife.customer.android.ui.home.modules.SearchBarModule;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.shop.ShopHome;

import java.util.List;

public class HomeModuleData {

    /** 店铺信息 */
    public ShopHome shopInfo;

    public ColumnLayoutDto moduleItem;
    /** 首页搜索栏 */
    public SearchBarModule searchBar;
    /** 店铺首页模块 */
    public List<ColumnLayoutDto> moduleItems;
}
