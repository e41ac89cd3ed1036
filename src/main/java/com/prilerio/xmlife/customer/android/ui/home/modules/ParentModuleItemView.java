package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.customer.android.ui.basic.base.DataBound;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

public interface ParentModuleItemView extends DataBound<DtoItem> {

    void setParentModule(ColumnLayoutDto module);

}
