/*
 * An image view whose height follows its width through the banner's width-to-height ratio.
 * bindDmData stores that ratio from a DmDetail, asks for a new layout and loads the banner image.
 */
package com.prilerio.xmlife.customer.android.ui.dm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.utils.ImageLoader;
import com.prilerio.xmlife.dto.dm.DmDetail;

public class DmBannerView extends ImageView {
    private float aspectRatio = 1.0f;

    public DmBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindDmData(DmDetail dmDetail) {
        if (dmDetail != null) {
            // Multiplying by 1.0f forces float division: a 750 by 300 banner gives 2.5 rather than
            // 2.
            aspectRatio = dmDetail.getBannerWidth() * 1.0f / dmDetail.getBannerHeight();
            // Without a new layout pass, onMeasure would keep the previous ratio until something
            // else triggers it.
            requestLayout();
            ImageLoader.getInstance().displayImage(this, dmDetail.getBanner(), ImageUrlType.BANNERIMAGE_NORMAL, ImageLoader.DEFAULT_DISPLAY_TYPE, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the width through the banner's aspect ratio
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
        // For example, a width of 1080 with ratio 2.5 gives an exact height of 432.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
