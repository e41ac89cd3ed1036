package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.FindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * inside content list
 */
public class CategoryContentRowViewItem extends RelativeLayout  {

    @FindView(R.id.category_name)
    TextView categoryNameView;

    @FindView(R.id.category_image)
    ImageView categoryImageView;

    public CategoryContentRowViewItem(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * A null category clears both image and name so that a reused item shows nothing stale.
     * Otherwise the image loads at low priority.
     */
    public void setCategory(ProductCategory category) {
        if (category != null) {
            Glide.b(getContext())
                    .a(ImageUrlType.PRODUCTIMAGE_SMALLRAW.getUrl(category.getImage()))
                    .b(R.drawable.menupic_default)
                    .c(R.drawable.menupic_default)
                    .a(Priority.LOW)
                    .a(categoryImageView);
            categoryNameView.setText(category.getName());
        } else {
            categoryImageView.setImageDrawable(null);
            categoryNameView.setText("");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds only after inflation finishes, because the child views do not exist yet in the
        // constructor.
        ButterKnife.bind(this);
    }
}
