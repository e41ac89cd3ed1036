/*
 * Base module view that collects each inflated child implementing ParentModuleItemView and binds
 * the children by position to the items of a ColumnLayoutDto. bindModules stores the module, takes
 * its items and gives item i plus the module to child i. A click on a child that holds data sends
 * what 1 with the module and that item.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的模块视图，管理子模块视图的集合
 */
public class HomeModuleView extends GenericModuleView implements View.OnClickListener {

    private static final String TAG = HomeModuleView.class.getSimpleName();

    /**
     * Order follows inflation order, and items are matched to views by that index.
     */
    private List<ParentModuleItemView> itemViews = new ArrayList<ParentModuleItemView>();

    private DtoItem[] items;

    public HomeModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onChildInflated(View child) {
        super.onChildInflated(child);
        if (child instanceof ParentModuleItemView) {
            itemViews.add((ParentModuleItemView) child);
            child.setOnClickListener(this);
            AppLogger.logInfo(TAG, "" + child.getId());
        }
    }

    /**
     * 绑定模板
     *
     * @param module 模板DTO
     */
    public void bindModules(ColumnLayoutDto module) {
        super.setData(module);
        // A null module keeps the items array from the previous bind, so bindItems rebinds those.
        if (module != null) {
            items = module.getItems();
        }

        bindItems();
    }

    @Override
    public void setData(Object data) {
        bindModules((ColumnLayoutDto) data);
    }

    /**
     * 绑定所有子选项
     */
    private void bindItems() {
        int length = items != null ? items.length : 0;
        // A length mismatch is only logged: with 3 items and 4 child views the fourth child gets
        // null, and with 5 items the fifth is never shown.
        if (length != itemViews.size()) {
            AppLogger.logWarn(TAG, "服务器返回数据的长度与定义的不一致!");
        }

        for (int i = 0; i < itemViews.size(); i++) {
            bindItem(itemViews.get(i), i < length ? items[i] : null);
        }
    }

    /**
     * 绑定模块图标条目
     *
     * @param view 图标条目视图
     * @param item 图标条目DTO
     */
    private void bindItem(ParentModuleItemView view, DtoItem item) {
        view.setData(item);
        view.setParentModule((ColumnLayoutDto) getData());
    }

    @Override
    public void onClick(View v) {
        if (v instanceof ParentModuleItemView) {
            DtoItem item = ((ParentModuleItemView) v).getData();
            // Children bound to null ignore taps.
            if (item != null) {
                ModuleDataHolder holder = new ModuleDataHolder();
                holder.module = (ColumnLayoutDto) getData();
                holder.item = item;

                Message message = getHandler().obtainMessage(1, holder);
                sendMessage(message);
            }
        }
    }
}
