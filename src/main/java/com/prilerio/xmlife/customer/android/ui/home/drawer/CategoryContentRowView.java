/*
 * Lays out three category tiles in one row and binds them from a CategoryContentRow. Each tile is
 * a CategoryContentRowViewItem that shows the category, keeps it as its tag and shares one
 * ContentRowClickListener; slots without a category are cleared and disabled.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.dto.shop.ProductCategory;

public class CategoryContentRowView extends LinearLayout  {

    com.squareup.otto.Bus bus;

    public CategoryContentRowView(Context context, AttributeSet attrs){
        super(context, attrs);
        bus = ComponentLocator.getActivityComponent(context).getBus();
        // The item layout is inflated three times as direct children, so its root must be a
        // CategoryContentRowViewItem for getRowItem's cast.
        for(int i = 0; i < 3; i++) {
            inflate(context, R.layout.category_drawer_content_row_view_item, this);
        }
    }

    private CategoryContentRowViewItem getRowItem(int index) {
        return (CategoryContentRowViewItem) getChildAt(index);
    }

    private void bindCategory(ProductCategory category, int index) {
        CategoryContentRowViewItem rowItem = getRowItem(index);
        rowItem.setCategory(category);
        rowItem.setTag(category);
        rowItem.setOnClickListener(clickListener);
        rowItem.setEnabled(category != null);
    }

    void bindCategories(CategoryContentRow row) {
        for (int i = 0; i < 3; i++) {
            ProductCategory category = row.getCategory(i);
            bindCategory(category, i);
        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before any tile
     * is bound.
     */
    private View.OnClickListener clickListener = new ContentRowClickListener(this);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = selfWidth - getPaddingLeft() - getPaddingRight();
        // Height follows width at 12/33; for example 330 px of content gives 330 / 33 * 12 = 120
        // px.
        int selfHeight = (int) (contentWidth * 1.0f / 33 * 12);
        super.onMeasure(MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(selfHeight, MeasureSpec.EXACTLY));
    }
}
