/*
 * A screen for rating a finished deal as good or bad, and for a bad rating, choosing which of the
 * people who served it to name. onCreate reads the deal id, builds the views and asks OrderLogic
 * for the deal details. The DEAL_DETAIL_LOADED message then feeds showOrder, which fills items.
 * The choice and note fields carry the user's input between clicks, and the note comes back from a
 * separate note screen through onActivityResult. The submit button sends everything through
 * OrderLogic.commentDeal, and the success or failure message decides whether the screen closes.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.prilerio.xmlife.dto.deal.OrderInfo;
import com.prilerio.xmlife.dto.deal.SellerProfile;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logic.order.OrderLogic;
import com.prilerio.xmlife.customer.android.ui.basic.BaseActivity;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFinishActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listView;

	private InflatingAdapter adapter;

	/**
	 * Source list of the shopper and deliverer entries. showComments refills the adapter from it
	 * and hideComments empties only the adapter, so the entries and their checked flags survive
	 * switching between good and bad.
	 */
	private List<OrderServerEntry> items;
	private View headerView;
	private View footerView;
	private View tipsView;
	private View noteView;
	private TextView noteText;
	private View goodView;
	private View badView;
	private CheckBox goodCheckBox;
	private CheckBox badCheckBox;
	private Button submitButton;

	private long dealId;

	/**
	 * Rating state: 0 means nothing is chosen, 1 means good and 2 means bad. Only the header
	 * clicks in onClick set it, while submitComment and showOrder read it.
	 */
	private int choice = 0;
	private String note = "";
	private OrderLogic orderLogic;

	/**
	 * Rebuilds items as one entry for the order's shopper at its shop, followed by one entry for the
	 * deliverer (the super shopper).
	 * submitSelectedServers relies on the deliverer being last. The list is refreshed only when
	 * bad is chosen, since the rows are hidden otherwise.
	 */
	private void showOrder(OrderInfo order) {
		if (order != null) {
			items.clear();
			OrderServerEntry shopper = new OrderServerEntry();
			shopper.setId(order.getShopperId());
			shopper.setShop(order.getShopName());
			shopper.setAvatar(order.getShopLogo());
			items.add(shopper);

			// The deliverer is appended as the last entry
			OrderServerEntry entry = new OrderServerEntry();
			entry.setId(order.getSuperShopperId());
			SellerProfile deliverer = order.getDealSupperShopperInfo();
			if (deliverer != null) {
				entry.setAvatar(deliverer.getAvatar());
			}

			entry.setName(getString(R.string.deliver));

			items.add(entry);

			if (2 == choice) {
				showComments();
			}
		}
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.order_comment_list);
		submitButton = (Button) findViewById(R.id.order_comment_btn);
		headerView = View.inflate(this, R.layout.order_comment_header, null);
		// The header and footer go in before setAdapter, so every item position is shifted by one,
		// which onItemClick undoes.
		listView.addHeaderView(headerView);
		footerView = View.inflate(this, R.layout.order_comment_footer, null);
		listView.addFooterView(footerView);
		noteView = footerView.findViewById(R.id.order_note_view);
		noteText = (TextView) footerView.findViewById(R.id.order_note);

		goodView = headerView.findViewById(R.id.order_good_view);
		badView = headerView.findViewById(R.id.order_bad_view);
		goodCheckBox = (CheckBox) headerView.findViewById(R.id.order_good_cbk);
		badCheckBox = (CheckBox) headerView.findViewById(R.id.order_bad_cbk);
		tipsView = headerView.findViewById(R.id.order_tips_view);

		adapter = new InflatingAdapter(this, getHandler(), R.layout.order_comment_list_item);
		items = new ArrayList<OrderServerEntry>();

		// The adapter starts empty because the details have not arrived yet.
		adapter.addItems(items);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
		submitButton.setOnClickListener(this);
		goodView.setOnClickListener(this);
		badView.setOnClickListener(this);
		noteView.setOnClickListener(this);
	}

	private void loadOrder() {
		orderLogic.loadDealDetail(dealId);
	}

	/**
	 * Hides the rows, the note footer and the tips, but keeps the entries so that choosing bad
	 * again restores them.
	 */
	private void hideComments() {
		adapter.clear();
		adapter.notifyDataSetChanged();
		footerView.setVisibility(View.GONE);
		tipsView.setVisibility(View.GONE);
	}

	private void showComments() {
		adapter.clear();
		adapter.addItems(items);
		adapter.notifyDataSetChanged();
		footerView.setVisibility(View.VISIBLE);
		tipsView.setVisibility(View.VISIBLE);
	}

	/**
	 * For choice 0 only a toast is shown. Good sends no server ids and a zero target. Bad needs
	 * the loaded entries: if they are missing, it only requests the details again, and the user
	 * has to press submit once more after they arrive.
	 */
	private void submitComment() {
		switch (choice) {
		case 0:
			showToastResId(R.string.comment_unselect_choice);
			break;
		case 1:
			orderLogic.commentDeal(dealId, null, 0, 1, note);
			break;
		case 2:
			if (items == null || items.size() <= 0) {
				orderLogic.loadDealDetail(dealId);
			} else {
				if (!submitSelectedServers()) {
					showToastResId(R.string.comment_select_least_one);
				}
			}
			break;
		}
	}

	/**
	 * Returns false without calling the logic when nothing is checked. Otherwise the checked
	 * deliverer goes in as targetId and every other checked entry goes into serverIds. Example:
	 * with shopper and deliverer both checked, nLen is 2, so serverIds is [shopperId] and targetId
	 * is the deliverer id. With only the deliverer checked, serverIds is empty and targetId is
	 * set.
	 */
	private boolean submitSelectedServers() {
		boolean result = true;
		int len = items.size();
		int nLen = 0;
		for (int i = 0; i < len; i++) {
			nLen = items.get(i).isChecked() ? (nLen + 1) : nLen;
		}

		if (nLen == 0) {
			result = false;
		} else {
			// The last entry is the deliverer; its id is passed separately
			long targetId = 0;
			long[] serverIds = null;
			OrderServerEntry targetEntry = items.get(len - 1);
			if (targetEntry.isChecked()) {
				targetId = targetEntry.getId();
				serverIds = new long[nLen - 1];
			} else {
				serverIds = new long[nLen];
			}

			int nIndex = 0;
			OrderServerEntry entry;
			// The loop stops before the last entry, so the deliverer never lands in serverIds, and
			// the array size nLen or nLen - 1 matches the checked entries it scans.
			for (int i = 0; i < len - 1; i++) {
				entry = items.get(i);
				if (entry != null && entry.isChecked()) {
					serverIds[nIndex] = entry.getId();
					nIndex++;
				}
			}
			// A bad rating passes -1 where a good one passes 1.
			orderLogic.commentDeal(dealId, serverIds, targetId, -1, note);
		}

		return result;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.order_comment_main;
	}

	@Override
	public boolean setupTitleBar() {
		setTitleText(R.string.order_comment_title);
		setTextColor(getResources().getColor(R.color.font_color_white));
		setLeftButton(R.drawable.btn_title_bar_back_selector, new OrderFinishBackClickListener(this));
		return true;
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);

		switch (msg.what) {
		case OrderLogic.DEAL_DETAIL_LOADED:
			if (msg.obj != null && msg.obj instanceof OrderInfo) {
				OrderInfo order = (OrderInfo) msg.obj;
				// Details for any other deal are ignored, so only this screen's deal fills the
				// list.
				if (dealId == order.getDealId()) {
					showOrder(order);
				}
			}
			break;
		case OrderLogic.COMMENT_SUCCESS:
			showToastResId(R.string.comment_success);
			// On success the screen closes itself.
			onBackPressed();
			break;
		case OrderLogic.COMMENT_FAILED:
			showToastResId(R.string.comment_failed);
			break;
		}
	}

	@Override
	protected void initLogics() {
		super.initLogics();

		orderLogic = (OrderLogic) getLogicByInterfaceClass(OrderLogic.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the note screen opened in onClick. An empty result shows the hint
		// text, while note itself keeps the empty value.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			note = data.getStringExtra("order_note");
			if (!TextUtils.isEmpty(note)) {
				noteText.setText(note);
			} else {
				noteText.setText(getString(R.string.order_comment_hint));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_good_view:
			// The good and bad boxes exclude each other: checking one clears the other. Unchecking
			// good only resets choice, because the rows are already hidden whenever good was on.
			goodCheckBox.setChecked(!goodCheckBox.isChecked());
			if (goodCheckBox.isChecked()) {
				choice = 1;
				badCheckBox.setChecked(false);
				hideComments();
			} else {
				choice = 0;
			}
			break;
		case R.id.order_bad_view:
			badCheckBox.setChecked(!badCheckBox.isChecked());
			if (badCheckBox.isChecked()) {
				choice = 2;
				goodCheckBox.setChecked(false);
				showComments();
			} else {
				choice = 0;
				hideComments();
			}
			break;
		case R.id.order_note_view:
			// This action makes the note screen cap the text at 150 characters and skip saving it
			// through the logic. The text only comes back as a result.
			Intent intent = new Intent("com.prilerio.xmlife.customer.android.ORDERCOMMENT");
			intent.putExtra("order_note", note);
			this.startActivityForResult(intent, 1);
			slideInFromBottom();
			break;
		case R.id.order_comment_btn:
			submitComment();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Bundle.getLong returns 0 when the extra is absent.
		dealId = bundle.getLong("extra_deal_id");

		initViews();
		// The details are requested after initViews, because the reply writes into items and the
		// adapter.
		loadOrder();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the list header
		int index = position - 1;

		// A click on the footer gives index == items.size(), which this check drops. Flipping the
		// entry and notifying the adapter redraws its checkbox through OrderServerItem.bindData.
		if (index < items.size() && index >= 0) {
			OrderServerEntry entry = items.get(index);
			entry.setChecked(!entry.isChecked());
			adapter.notifyDataSetChanged();
		}
	}

}
