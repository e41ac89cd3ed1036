/*
 * Lays out a shop item with six category cells and sets the shops container height to two cells,
 * from a cell size computed once from the screen width and kept in a static field shared by all
 * instances.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilerio.xmlife.customer.android.R;

public class ShopItemView6Categories extends BaseShopItemView {

	protected static float cellWidth = -1f;

	public ShopItemView6Categories(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (cellWidth == -1f) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Integer division drops any remainder: 1080 pixels give 360, and dividing by
			// 1.1111112 then gives a cellWidth of about 324.
			final int windowWidth = dm.widthPixels / 3;// 屏幕宽度的三分之一
			cellWidth = (float) windowWidth / 1.1111112f;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		addCategoryView(this.findViewById(R.id.cate_0));
		addCategoryView(this.findViewById(R.id.cate_1));
		addCategoryView(this.findViewById(R.id.cate_2));
		addCategoryView(this.findViewById(R.id.cate_3));
		addCategoryView(this.findViewById(R.id.cate_4));
		addCategoryView(this.findViewById(R.id.cate_5));

		View container = getShopsViewContainer();
		RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
		// The cast binds before the multiply, so the height is twice the truncated cell width.
		containerLayoutParams.height = (int) cellWidth * 2;
		container.setLayoutParams(containerLayoutParams);
	}
}
