/*
 * An ImageView that picks its scale type by how the image is set: a drawable is center-cropped to
 * fill the view, while a resource id is shown centered at its own size without scaling.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**定义了图片展示模式的ImageView*/
public class BannerImageView extends ImageView {
	
	public BannerImageView(Context context) {
		super(context);
	}

	public BannerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BannerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The scale type is set after the super call, so each new image replaces any scale type
		// given in the layout XML.
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		setScaleType(ScaleType.CENTER);
	}

}
