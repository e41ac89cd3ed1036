/*
 * Decides whether ModuleListBuilder keeps an entry of a type; a rejected entry also brings no
 * divider.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public interface ModuleFilter {

    boolean accept(ColumnLayoutDto module, ModuleType type);
}
