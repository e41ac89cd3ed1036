/*
 * A column layout item that only reports the CHEAPEST_TITLE module type; FACTORY builds new
 * instances.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public class CheapestModule extends ColumnLayoutDto {

  public static final ModuleItemFactory FACTORY = new CheapestModuleFactory();

  @Override
  public String getType() {
    return ModuleType.CHEAPEST_TITLE.toString();
  }

}
