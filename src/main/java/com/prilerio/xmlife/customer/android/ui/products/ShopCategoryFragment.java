/*
 * Lists the shops of one shop category in a pull-to-refresh list. newInstance puts the category id
 * into the arguments, and initViews, run from onViewCreated, reads it back, wires the list and
 * adapter and starts the first load. Pulling down loads again. ShopCategoryCallback brings the
 * result to showShopGroup, which sets the title and replaces the rows. Messages on the fragment's
 * handler open a category, or open a shop and then one of its products a second later.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.customer.android.utils.StringUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.StatsEvent;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.Shop;
import com.prilerio.xmlife.dto.shop.ShopGroup;

import java.util.Arrays;

/**
 * Shows the shops of one shop category; clicking a shop opens it.
 */
@StatsEvent(eventName = "ShopCollectionPage")
public class ShopCategoryFragment extends BaseHomeFragment implements AdapterView.OnItemClickListener,
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * List view showing the shops of the category.
	 */
	PullToRefreshListView listView;

	/**
	 * The data adapter for the content listview.
	 */
	private ShopCategoryAdapter adapter;

	private String categoryId;

	public ShopCategoryFragment() {
		Class<Hack> hack = Hack.class;
	}

	public static ShopCategoryFragment newInstance(String categoryId) {

		Bundle args = new Bundle();
		// This key must match the one initViews reads back.
		args.putString("extra_key_shop_category_id", categoryId);

		ShopCategoryFragment fragment = new ShopCategoryFragment();
		fragment.setArguments(args);

		return fragment;
	}

	private void loadShopGroup() {
		// A null or blank id sends no request.
		if (!StringUtils.isBlank(categoryId)) {
			ProductApi api = new ProductApi();
			subscribe(api.getBrand(categoryId), new ShopCategoryCallback(this, getActivity()));
		}
	}

	private void initViews(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.shop_category_listview);
		adapter = new ShopCategoryAdapter(this, getActivity(), getHandler());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

		Bundle args = getArguments();
		// The id is read before loadShopGroup runs because that method needs categoryId.
		categoryId = args.getString("extra_key_shop_category_id");

		loadShopGroup();
		// The callback later replaces this loading title with the group name, an empty title or an
		// error text.
		getTitleBar().setTitleRes(R.string.shop_get_loading);
	}

	void showShopGroup(Object result) {
		// A null result clears the title and leaves the rows as they were.
		if (result == null) {
			getTitleBar().setTitle("");
		} else {
			ShopGroup group = (ShopGroup)result;
			getTitleBar().setTitle(group.getName());

			Shop[] shops = group.getShops();
			// A missing or empty shop array keeps the previous rows; only a non-empty array
			// replaces them, and only once the adapter and list exist.
			if (shops != null && shops.length != 0) {
				if (adapter != null && listView != null) {
					adapter.clear();
					adapter.addItems(Arrays.asList(shops));
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		loadShopGroup();
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.shop_category_fragment, container, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions count the header's children first; with one header child, a tap at
		// position 3 reads adapter item 2.
		int offset = listView.getHeaderView().getChildCount();
		int index = position - offset;

		Shop category = adapter.getItem(index);
		openCategoryById(category.getShopId());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initViews(view);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case -1:
				openCategoryById((String)msg.obj);
				break;
			case -2:
				Product product = (Product)msg.obj;
				// The product is opened only if openCategoryById succeeded for its shop, through a
				// -3 message sent 1000 ms later.
				if (product != null && openCategoryById(product.getShopId())) {
					getHandler().sendMessageDelayed(
							getHandler().obtainMessage(-3, product),
							1000L);
				}
				break;
			case -3:
				openProduct((Product)msg.obj);
				break;
		}
		// The base handler still receives every message, including the ones handled above.
		return super.handleMessage(msg);
	}
}
