/*
 * Blank spacer module view: binding does nothing, getData always returns null, and the handler
 * setter and getter store nothing.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

/**
 * 模块间隔View
 */
public class SpaceModuleView extends View implements ModuleView {
    public SpaceModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindModule(ColumnLayoutDto module) {

    }

    /**
     * The cast still runs, so a non-ColumnLayoutDto argument throws ClassCastException.
     */
    @Override
    public void setData(Object data) {
        bindModule((ColumnLayoutDto) data);
    }

    @Override
    public ColumnLayoutDto getData() {
        return null;
    }

    public Handler getModuleHandler() {
        return null;
    }

    @Override
    public void setModuleHandler(Handler handler) {

    }
}
