/*
 * Shows one row of three brand logos side by side. The constructor inflates three item layouts and
 * fetches the activity bus; bindBrands then fills positions 0 to 2 from a BrandDrawerRow, storing
 * each brand as its image view's tag for BrandRowClickListener to read. Height is derived from
 * width so the row keeps a fixed shape.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.dto.shop.ShopBrand;

/**
 * list item of horizontally arranged brands
 */
public class BrandRowView extends LinearLayout  {

    com.squareup.otto.Bus bus;

    public BrandRowView(Context context, AttributeSet attrs){
        super(context, attrs);
        bus = ComponentLocator.getActivityComponent(context).getBus();
        // Each inflated item becomes a direct child, so the item layout's root must be an
        // ImageView for getRowImageView's cast to work.
        for(int i = 0; i < 3; i++) {
            inflate(context, R.layout.category_drawer_brand_row_view_item, this);
        }
    }

    private ImageView getRowImageView(int index) {
        return (ImageView) getChildAt(index);
    }

    private void bindBrand(ShopBrand brand, int position) {
        ImageView imageView = getRowImageView(position);
        if (brand != null) {
            Glide.with(getContext())
                    .load(ImageUrlType.PRODUCTIMAGE_SMALLRAW.getUrl(brand.getLogo()))
                    .placeholder(R.drawable.menupic_default2)
                    .error(R.drawable.menupic_default2)
                    .priority(Priority.LOW)
                    .into(imageView);
        } else {
            // Cancelling the pending Glide request stops an earlier brand's logo from landing in a
            // now-empty slot.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
        }
        imageView.setTag(brand);
        imageView.setOnClickListener(clickListener);
        imageView.setEnabled(brand != null);
    }

    void bindBrands(BrandDrawerRow row) {
        for (int i = 0; i < 3; i++) {
            ShopBrand brand = row.getBrand(i);
            bindBrand(brand, i);
        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before any brand
     * is bound.
     */
    private View.OnClickListener clickListener = new BrandRowClickListener(this);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = selfWidth - getPaddingLeft() - getPaddingRight();
        // Height is content width scaled by 67/231; for example 462 px of content gives 462 / 231
        // * 67 = 134 px.
        int selfHeight = (int) (contentWidth * 1.0f / 231 * 67);
        super.onMeasure(MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(selfHeight, MeasureSpec.EXACTLY));
    }
}
