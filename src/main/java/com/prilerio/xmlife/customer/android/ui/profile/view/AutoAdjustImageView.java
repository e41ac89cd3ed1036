/*
 * Image view whose height follows its measured width and a stored width-to-height ratio. The ratio
 * starts at 1, so the view is square until a ratio is set.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自动根据给定的宽高比调整自己的大小的图像展示控件
 */
public class AutoAdjustImageView extends ImageView {

	private float aspectRatio = 1.0f;

	/**
	 * 构造函数.
	 */
	public AutoAdjustImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置控件大小的宽高比<br/>
	 * <p/>
	 * @param imgWidth 控件的宽
	 * @param imageHeight 控件的高
	 */
	public void setAspectRatio(int imgWidth, int imageHeight) {
		// Setting the ratio requests a new layout so that onMeasure applies it. For 400 by 300 the
		// ratio is about 1.333.
		aspectRatio = ((1.0f * imgWidth) / imageHeight);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's height spec is replaced by an exact one equal to width divided by ratio, so
		// a 600-pixel width with ratio 1.333 gives 450 pixels.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio), MeasureSpec.EXACTLY));
	}
}
