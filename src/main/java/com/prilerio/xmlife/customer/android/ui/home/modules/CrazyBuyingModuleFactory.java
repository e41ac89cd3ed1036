/*
 * Builds a CrazyBuyingModule from the source layout and ignores the requested type argument.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

final class CrazyBuyingModuleFactory implements ModuleItemFactory {

  @Override
  public ColumnLayoutDto createItem(ColumnLayoutDto source, ModuleType type) {
    return new CrazyBuyingModule(source);
  }

}
