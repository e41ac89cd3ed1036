/*
 * Lists deals as swipeable rows. A gold-magpie DealInfo gets the alternate layout and every other
 * deal gets the default one, while a swipe manager tracks which rows are open. HeaderFooterAdapter
 * inflates and binds each row. getView then registers a new row with the manager, or moves a
 * recycled row to its new position, and attaches the optional swipe listener to each new row. The
 * open, close and mode methods all delegate to that one manager.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.HeaderFooterAdapter;
import com.prilerio.xmlife.dto.deal.DealInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends HeaderFooterAdapter implements com.daimajia.swipe.interfaces.SwipeAdapterInterface,
		com.daimajia.swipe.interfaces.SwipeItemMangerInterface {

	/** default order item type */
	public static final int LAYOUT_DEFAULT = 0;
	/** gold magpie order item type */
	public static final int LAYOUT_JXQ = 1;

	/**
	 * Maps each view type to its row layout. getItemLayoutId looks it up with the type from
	 * getItemViewType, so every entry in viewTypes needs a mapping here or unboxing a null throws.
	 */
	private static final Map<Integer, Integer> layoutIds = new HashMap<Integer, Integer>();

	/**
	 * The type values equal their indexes, 0 and 1. This matters because the list adapter requires
	 * view types to lie between 0 and getViewTypeCount() - 1.
	 */
	private static final List<Integer> viewTypes = Arrays
			.asList(LAYOUT_DEFAULT, LAYOUT_JXQ);

	static {
		layoutIds.put(LAYOUT_DEFAULT, R.layout.frag_order_list_item);
		layoutIds.put(LAYOUT_JXQ, R.layout.frag_order_list_item_jxq);
	}

	/**
	 * Constructed with this adapter, which is why the adapter must implement both swipe
	 * interfaces. The manager keeps each position's open state across row recycling.
	 */
	protected com.daimajia.swipe.implments.SwipeItemAdapterMangerImpl swipeManager = new com.daimajia.swipe.implments.SwipeItemAdapterMangerImpl(this);

	/**
	 * Must be set before rows are created, because getView adds the listener only to newly
	 * inflated rows.
	 */
	private com.daimajia.swipe.SwipeLayout.SwipeListener swipeListener;

	public OrderListAdapter(Context context, Handler handler, int layoutResId) {
		super(context, handler, layoutResId);
		Class<Hack> hack = Hack.class;
	}

	// id of the swipe layout inside each row
	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	public void setSwipeListener(com.daimajia.swipe.SwipeLayout.SwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}

	@Override
	public int getItemLayoutId(int position) {
		// A deal whose isGoldMagpie is true maps to type 1 and frag_order_list_item_jxq; every
		// other deal maps to type 0 and frag_order_list_item.
		return layoutIds.get(getItemViewType(position));
	}

	public void setSwipeMode(com.daimajia.swipe.util.Attributes.Mode mode) {
		swipeManager.setMode(mode);
	}

	/**
	 * Closes every open row through the manager. setSwipeMode and setMode both change that same
	 * manager's mode.
	 */
	public void closeAllItems() {
		swipeManager.closeAllItems();
	}

	// the library's manager takes only an adapter that is also a SwipeItemMangerInterface
	public void openItem(int position) { swipeManager.openItem(position); }
	public void closeItem(int position) { swipeManager.closeItem(position); }
	public void closeAllExcept(com.daimajia.swipe.SwipeLayout layout) { swipeManager.closeAllExcept(layout); }
	public List<Integer> getOpenItems() { return swipeManager.getOpenItems(); }
	public List<com.daimajia.swipe.SwipeLayout> getOpenLayouts() { return swipeManager.getOpenLayouts(); }
	public void removeShownLayouts(com.daimajia.swipe.SwipeLayout layout) { swipeManager.removeShownLayouts(layout); }
	public boolean isOpen(int position) { return swipeManager.isOpen(position); }
	public com.daimajia.swipe.util.Attributes.Mode getMode() { return swipeManager.getMode(); }
	public void setMode(com.daimajia.swipe.util.Attributes.Mode mode) { swipeManager.setMode(mode); }

	@Override
	public int getItemViewType(int position) {
		// Every item must be a DealInfo, or this cast throws a ClassCastException.
		final DealInfo deal = (DealInfo) getItem(position);
		return deal.isGoldMagpie() ? viewTypes.get(1) : viewTypes.get(0);
	}

	@Override
	public int getViewTypeCount() {
		return viewTypes.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows go to swipeManager.initialize and recycled ones to swipeManager.updateConvertView, each with the
		// position now shown.
		View view = super.getView(position, convertView, parent);
		// Only a new row gets the listener, so a recycled row keeps the one it received when it
		// was inflated and never gets a second copy.
		if (convertView == null) {
			swipeManager.initialize(view, position);
			if (swipeListener != null) {
				((com.daimajia.swipe.SwipeLayout) view.findViewById(R.id.swipe)).addSwipeListener(swipeListener);
			}
		} else {
			swipeManager.updateConvertView(view, position);
		}
		return view;
	}

}
