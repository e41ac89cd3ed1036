/*
 * Ignores both the source layout and the requested type, and always returns a new, empty
 * CheapestModule.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

final class CheapestModuleFactory implements ModuleItemFactory {

  @Override
  public ColumnLayoutDto createItem(ColumnLayoutDto source, ModuleType type) {
    return new CheapestModule();
  }

}
