/*
 * Renders one group of products as a header with logo and name above a grid of rows holding three
 * cells each, and reports which cell was tapped. bindData clears the old rows, then inflates one
 * row per three shops through addShopRow, which passes each filled cell to bindShopView. That
 * method registers the cell as a click target and appends it to shopViews, so a cell's position in
 * that list equals its product's index in getShops(). onClick relies on that match to find the
 * tapped product. onFinishInflate must run before bindData, since it looks up the views bindData
 * writes to.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prilerio.lib.http.image.ImageSize;
import com.prilerio.xmlife.model.shop.Product2;
import com.prilerio.xmlife.model.shop.ShopGroupData;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.item.BaseItemView;
import com.prilerio.xmlife.customer.android.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopGroupItemView extends BaseItemView<ShopGroupData> implements View.OnClickListener {

	private ImageView logo;
	private TextView nameText;

	private View header;
	private ViewGroup shopsContainer;
	/**
	 * Filled cells in bind order; position i matches getShops()[i] because rows and cells are
	 * bound in ascending index order.
	 */
	private List<View> shopViews = new ArrayList<View>();

	public ShopGroupItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void bindShopView(Product2 data, View shopView) {
		shopView.setOnClickListener(this);
		shopViews.add(shopView);

		ImageView shopImageView = (ImageView) shopView.findViewById(R.id.shop_img);

		ImageLoader.getInstance().displayImage(shopImageView, data.getImageUrl(), ImageSize.HTTPIMAGE_BIG);
	}

	private void addShopRow(Product2[] datas, LayoutInflater inflater, int rowIndex) {
		View rowContainer = inflater.inflate(R.layout.shop_list_item_group_row, shopsContainer, false);
		shopsContainer.addView(rowContainer);

		List<View> shopSubViews = new ArrayList<View>();
		shopSubViews.add(rowContainer.findViewById(R.id.shop_0));
		shopSubViews.add(rowContainer.findViewById(R.id.shop_1));
		shopSubViews.add(rowContainer.findViewById(R.id.shop_2));

		// Cells past the end of datas keep their layout defaults with no listener; with 7 shops,
		// row 2 covers indexes 6 to 8, binds 6 and breaks at 7.
		for (int i = 0; i < 3; i++) {
			int shopIndex = rowIndex * 3 + i;
			if (shopIndex < datas.length) {
				bindShopView(datas[shopIndex], shopSubViews.get(i));
			} else {
				break;
			}
		}
	}

	@Override
	protected void bindData(ShopGroupData data) {

		// Clearing both first keeps shopViews aligned with the current data when the view is
		// rebound; with no shops the header is hidden and the container stays empty.
		shopsContainer.removeAllViews();
		shopViews.clear();

		boolean shopsAvailable = data != null && data.getShops() != null && data.getShops().length != 0;
		if (shopsAvailable) {
			header.setVisibility(View.VISIBLE);

			// 处理头部
			ImageLoader.getInstance().displayImage(logo, data.getLogoUrl(), ImageSize.HTTPIMAGE_MEDIUM, ImageLoader.DEFAULT_OPTIONS, null);

			nameText.setText(data.getName());

			// 显示shop
			Product2[] shopDatas = data.getShops();
			if (shopDatas != null) {
				// 加载布局文件
				LayoutInflater inflater = LayoutInflater.from(this.getContext());

				int shopCount = shopDatas != null ? shopDatas.length : 0;
				// Dividing by 3f keeps the fraction so ceil rounds up: 7 shops give about 2.33, so
				// 3 rows.
				int rowNumber = (int) Math.ceil(shopCount / 3f);
				for (int i = 0; i < rowNumber; i++) {
					addShopRow(shopDatas, inflater, i);
				}
			}

		} else {
			header.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View clickView) {
		// indexOf gives -1 for a view not bound in the last bindData, and such clicks are ignored.
		int position = shopViews.indexOf(clickView);
		if (position != -1) {
			ShopGroupData data = getData();
			Product2 shopDecorateShopsData = data.getShops()[position];
			// A view not attached to a window has no handler, so the product name is shown as a
			// toast; otherwise the product goes out as a message with what 0 and the product as
			// obj.
			if (this.getHandler() == null) {
				Toast.makeText(this.getContext(), shopDecorateShopsData.getName(), Toast.LENGTH_SHORT).show();
			} else {
				Message msg = Message.obtain(this.getHandler(), 0, shopDecorateShopsData);
				dispatchMessage(msg);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		header = this.findViewById(R.id.header);
		logo = (ImageView) this.findViewById(R.id.logo);
		nameText = (TextView) this.findViewById(R.id.name);
		this.findViewById(R.id.more).setVisibility(View.GONE);// 隐藏箭头指示

		shopsContainer = (ViewGroup) this.findViewById(R.id.shops_container);
	}

}
