/*
 * Quick navigation bar that lays all module items out in a single stretched TableRow of image
 * items, and sends the module and the tapped item on click. bindModule rebuilds the row only for a
 * new DTO reference.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

/**
 * 快速导航栏视图
 */
public class QuickBarModuleView extends GenericTableModuleView implements View.OnClickListener {
    private LayoutInflater inflater;

    public QuickBarModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        setStretchAllColumns(true);
    }

    public void bindModule(ColumnLayoutDto item) {
        // The same reference means the row is current, so inflating again is skipped.
        if (item == getData()) {
            return;
        }

        super.setData(item);
        if (item == null) {
            return;
        }

        removeAllViews();
        DtoItem[] items = item.getItems();
        int count = items != null ? items.length : 0;

        // Every item goes into this one row, however many there are; with no items an empty row is
        // still added.
        TableRow row = new TableRow(getContext());
        for (int i = 0; i < count; i++) {
            // The module_item_image layout root must be an ImageModuleItemView or the cast fails.
            ImageModuleItemView imageItem = (ImageModuleItemView) inflater.inflate(R.layout.module_item_image, row, false);
            row.addView(imageItem);

            imageItem.bindItem(items[i]);
            imageItem.setOnClickListener(this);
        }

        // Height 0 with weight 1 lets the row take the table's height.
        TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 0);
        lp.weight = 1;
        addView(row, lp);
    }

    @Override
    public void setData(Object data) {
        bindModule((ColumnLayoutDto) data);
    }

    @Override
    public void onClick(View v) {
        ModuleDataHolder holder = new ModuleDataHolder();
        holder.module = (ColumnLayoutDto) getData();
        holder.item = ((ImageModuleItemView) v).getData();

        Message message = getHandler().obtainMessage(1, holder);
        sendMessage(message);
    }
}
