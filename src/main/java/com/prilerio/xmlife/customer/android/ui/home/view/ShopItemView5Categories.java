/*
 * Lays out a shop item with five category cells, sizing the first cell's width and the shops
 * container's height from the screen width. The constructor computes the sizes once into static
 * fields shared by every instance, and onFinishInflate, which runs after construction, applies
 * them.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilerio.xmlife.customer.android.R;

public class ShopItemView5Categories extends BaseShopItemView {

	protected static float cellWidth = -1f;
	// 高度依赖于宽度
	protected static float cellHeight = -1f;

	protected static float containerWidth = -1f;
	protected static float containerHeight = -1f;

	public ShopItemView5Categories(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The -1 sentinel makes only the first instance compute the sizes; later ones reuse them
		// even if the display width changes. For a 1080-pixel width, cellWidth is 337.5,
		// containerWidth comes out just under 405 in float arithmetic and containerHeight about
		// 607.5.
		if (cellHeight == -1f) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			final int windowWidth = dm.widthPixels;// 获取屏幕分辨率宽度
			cellWidth = (float) windowWidth * 0.3125f;
			cellHeight = cellWidth / 1.1111111112f;

			containerWidth = (float) windowWidth * 0.37499997f;
			containerHeight = containerWidth / 0.6666667f;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		View cate0 = this.findViewById(R.id.cate_0);
		addCategoryView(cate0);
		addCategoryView(this.findViewById(R.id.cate_1));
		addCategoryView(this.findViewById(R.id.cate_2));
		addCategoryView(this.findViewById(R.id.cate_3));
		addCategoryView(this.findViewById(R.id.cate_4));

		RelativeLayout.LayoutParams cate0LayoutParams = (RelativeLayout.LayoutParams) cate0.getLayoutParams();
		// The int cast truncates, so a containerWidth just under 405 becomes 404 pixels; only the
		// width of cate_0 is overridden, its height comes from the layout.
		cate0LayoutParams.width = (int) containerWidth;
		cate0.setLayoutParams(cate0LayoutParams);

		View container = getShopsViewContainer();
		RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
		containerLayoutParams.height = (int) containerHeight;
		container.setLayoutParams(containerLayoutParams);

	}
}
