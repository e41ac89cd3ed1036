/*
 * Divider item view whose only bound state is visibility: it shows when its DtoItem asks for a
 * line and otherwise collapses.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

/**
 * 分隔线条目
 */
public class DividerModuleItemView extends View implements ParentModuleItemView {
    private DtoItem item;
    private ColumnLayoutDto parentModule;

    public DividerModuleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindItem(DtoItem item) {
        this.item = item;
        // GONE, not INVISIBLE, so a null item or one with isShowLine false takes no space in the
        // layout.
        setVisibility(item != null && item.isShowLine() ? VISIBLE : GONE);
    }

    @Override
    public void setData(Object data) {
        bindItem((DtoItem) data);
    }

    @Override
    public DtoItem getData() {
        return item;
    }

    public ColumnLayoutDto getParentModule() {
        return parentModule;
    }

    /**
     * Stored as given; this view only hands it back through getParentModule.
     */
    @Override
    public void setParentModule(ColumnLayoutDto parentModule) {
        this.parentModule = parentModule;
    }
}
