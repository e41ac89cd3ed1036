/*
 * Plain public pair of a module and one of its items. Both fields are mutable and never checked.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

public class ModuleDataHolder {

    public ColumnLayoutDto module;

    public DtoItem item;
}
