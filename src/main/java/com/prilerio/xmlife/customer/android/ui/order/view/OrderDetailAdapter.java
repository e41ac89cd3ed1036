/*
 * Feeds a pinned-header list of orders. Each OrderInfo is a section whose header is an
 * OrderDetailHeader and whose rows are OrderDetailItem views, one per product. setSections must be
 * called before the list shows data. The counts read that list, and the view methods index into it
 * by section and position.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.pinnedheaderlistview.PinnedHeaderAdapter;
import com.prilerio.xmlife.dto.deal.OrderInfo;
import com.prilerio.xmlife.dto.deal.ProductDto;

import java.util.List;

public class OrderDetailAdapter extends PinnedHeaderAdapter {

	private Context context;

	/**
	 * Held by reference as passed to setSections; null means there are no sections.
	 */
	private List<OrderInfo> sections;

	private Handler handler;

	public OrderDetailAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.order_detail_item, null);
		}

		OrderDetailItem item = (OrderDetailItem) convertView;

		OrderInfo orderInfo = sections.get(section);
		ProductDto dealItem = orderInfo.getItems().get(position);

		// Marks the final product of a section. With 3 items, only position 2 gets setLast(true).
		item.setLast(orderInfo.getItems().size() - 1 == position);

		item.bind(dealItem);
		return item;
	}

	@Override
	public int getItemCountInSection(int section) {
		// Null or empty sections, or an order whose items are null, give a count of zero rather
		// than throwing.
		if (sections != null && sections.size() > 0) {
			OrderInfo orderInfo = sections.get(section);
			if (orderInfo.getItems() != null) {
				return orderInfo.getItems().size();
			}
		}

		return 0;
	}

	@Override
	public long getItemIdInSection(int section, int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public Object getItemInSection(int section, int position) {
		// Returns the ProductDto at this position, or null when there are no sections.
		if (sections != null && sections.size() > 0) {
			return sections.get(section).getItems().get(position);
		}
		return null;
	}

	@Override
	public View getSectionView(int section, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.order_detail_item_header,
					null);
		}
		OrderDetailHeader item = (OrderDetailHeader) convertView;
		// The header receives the adapter's Handler before bind runs, so the handler is already
		// set during binding.
		OrderInfo orderInfo = sections.get(section);
		item.setHandler(handler);
		item.bind(orderInfo);
		return item;
	}

	@Override
	public int computeSectionCount() {
		return sections != null ? sections.size() : 0;
	}

	public void setSections(List<OrderInfo> sections) {
		this.sections = sections;
	}

}
