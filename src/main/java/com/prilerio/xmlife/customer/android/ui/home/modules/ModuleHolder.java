/*
 * Mutable holder for a single module reference, with no behaviour of its own.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public class ModuleHolder {

    public ColumnLayoutDto module;
}
