/*
 * Builds a stretched grid of category text cells from a ColumnLayoutDto, one TableRow per group of
 * getColumnNum() items, and reports taps to the module handler. setData leads to bindCategories,
 * which rebuilds every row only when a different DTO reference arrives. Each filled cell carries
 * its DtoItem as a view tag, so onClick can pair it with the stored module.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

/**
 * 快速分类
 */
public class CategoryCollectionModuleView extends GenericTableModuleView implements View.OnClickListener {
    private LayoutInflater inflater;

    public CategoryCollectionModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        setStretchAllColumns(true);
    }

    /**
     * 绑定分类列表
     *
     * @param item 分类列表
     */
    public void bindCategories(ColumnLayoutDto item) {
        // The same reference means the rows already show this DTO, so the rebuild is skipped.
        if (item == getData()) {
            return;
        }

        super.setData(item);
        if (item == null) {
            return;
        }

        int columnNum = item.getColumnNum();
        // A zero or negative column count would divide by zero in the row count below, so nothing
        // is drawn.
        if (columnNum <= 0) {
            return;
        }

        DtoItem[] items = item.getItems();
        int count = items != null ? items.length : 0;
        // Rounds up so a partial last row still appears, e.g. 7 items in 3 columns gives
        // ceil(2.33) = 3 rows.
        int rowCount = (int) Math.ceil(1.0D * count / columnNum);

        removeAllViews();
        for (int i = 0; i < rowCount; i++) {
            TableRow row = new TableRow(getContext());

            for (int j = 0; j < columnNum; j++) {
                TextView textView = (TextView) inflater.inflate(R.layout.module_item_category_collection, row, false);
                row.addView(textView);

                int index = i * columnNum + j;
                if (index < count) {
                    DtoItem dtoItem = items[index];
                    String[] titles = dtoItem.getTitles();
                    textView.setText(titles != null && titles.length > 0 ? titles[0] : "");
                    textView.setTag(dtoItem);
                    textView.setOnClickListener(this);
                } else {
                    // Cells past the last item, e.g. indexes 7 and 8 in that example, stay
                    // INVISIBLE rather than GONE so they keep their width and the grid stays
                    // aligned.
                    textView.setVisibility(View.INVISIBLE);
                }
            }

            addView(row);
        }
    }

    @Override
    public void setData(Object data) {
        bindCategories((ColumnLayoutDto) data);
    }

    @Override
    public void onClick(View v) {
        ModuleDataHolder holder = new ModuleDataHolder();
        holder.module = (ColumnLayoutDto) getData();
        holder.item = (DtoItem) v.getTag();

        Message message = getHandler().obtainMessage(1, holder);
        sendMessage(message);
    }
}
