/*
 * Item views take untyped data, return it as a DtoItem, and are told which module holds them.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

public interface ParentModuleItemView {

    void setData(Object data);

    DtoItem getData();

    void setParentModule(ColumnLayoutDto module);

}
