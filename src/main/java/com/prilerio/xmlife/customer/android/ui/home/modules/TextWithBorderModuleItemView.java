/*
 * Bordered text item that shows the first title of its DtoItem or, without one, stays invisible.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

/**
 * 带边框的文本条目
 */
public class TextWithBorderModuleItemView extends TextView implements ParentModuleItemView {

    private DtoItem data;
    private ColumnLayoutDto parentModule;

    public TextWithBorderModuleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绑定数据
     *
     * @param item 项目DTO
     */
    public void bindItem(DtoItem item) {
        // A null item changes nothing, so the view keeps the previous item's data and text.
        if (item != null) {
            this.data = item;

            String[] titles = item.getTitles();
            // Missing or empty titles, or a first title that is null or empty, take the hidden
            // branch.
            if (titles != null && titles.length != 0 && !TextUtils.isEmpty(titles[0])) {
                setVisibility(VISIBLE);
                setText(titles[0]);
            } else {
                // INVISIBLE rather than GONE keeps the item's space, so neighbouring items do not
                // shift; the previous text stays set but hidden.
                setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void setData(Object data) {
        bindItem((DtoItem) data);
    }

    @Override
    public DtoItem getData() {
        return data;
    }

    @Override
    public void setParentModule(ColumnLayoutDto parent) {
        this.parentModule = parent;
    }

    public ColumnLayoutDto getParentModule() {
        return parentModule;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
