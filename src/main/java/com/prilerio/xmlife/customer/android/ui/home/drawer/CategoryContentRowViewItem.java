/*
 * Draws one category tile: its image loaded at low priority through Glide and its name, or nothing
 * at all when given null.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * inside content list
 */
public class CategoryContentRowViewItem extends RelativeLayout  {

    @Bind(R.id.category_name)
    TextView categoryNameView;

    @Bind(R.id.category_image)
    ImageView categoryImageView;

    public CategoryContentRowViewItem(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public void setCategory(ProductCategory category) {
        if (category != null) {
            // The same default drawable serves as both placeholder and error image.
            Glide.with(getContext())
                    .load(ImageUrlType.PRODUCTIMAGE_SMALLRAW.getUrl(category.getImage()))
                    .placeholder(R.drawable.menupic_default)
                    .error(R.drawable.menupic_default)
                    .priority(Priority.LOW)
                    .into(categoryImageView);
            categoryNameView.setText(category.getName());
        } else {
            // Clearing the Glide request keeps an earlier load from filling a tile that now has no
            // category.
            Glide.clear(categoryImageView);
            categoryImageView.setImageDrawable(null);
            categoryNameView.setText("");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation has finished, since the name and image children do not
        // exist when the constructor runs.
        ButterKnife.bind(this);
    }
}
