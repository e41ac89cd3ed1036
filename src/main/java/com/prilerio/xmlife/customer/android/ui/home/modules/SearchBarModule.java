/*
 * A column layout item that holds the Shop returned by getSearch and reports the SEARCH_BAR module
 * type, so it can be told apart from other home modules.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.shop.Shop;

public class SearchBarModule extends ColumnLayoutDto {

  private final Shop search;

  public SearchBarModule(Shop search) {
    this.search = search;
  }

  public Shop getSearch() {
    return search;
  }

  @Override
  public String getType() {
    return ModuleType.SEARCH_BAR.toString();
  }
}
