/*
 * Shows one promotion: its rule groups as a tab strip, its products in a PromotionList, and an
 * optional next-up action in the title bar's subtitle. onViewCreated finds the views and wires
 * their callbacks. onActivityCreated then reads the promotion, shop and rule ids from the
 * arguments and calls loadDetail, and PromotionDetailCallback later hands the loaded Promotion
 * back through showPromotionDetail. Tabs and list stay in step both ways: choosing a tab scrolls
 * the list, and a group reaching the top of the list selects its tab. When the countdown reaches
 * zero, a non-cancellable dialog appears whose button leads home.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.prilerio.xmlife.api.AddressApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.customer.android.ui.products.ProductListFragment;
import com.prilerio.xmlife.customer.android.ui.products.view.SlidingTabStrip;
import com.prilerio.xmlife.customer.android.ui.products.view.TabStripCallback;
import com.prilerio.xmlife.customer.android.ui.promotion.items.PromotionMoreRowsItem;
import com.prilerio.xmlife.customer.android.ui.promotion.views.PromotionList;
import com.prilerio.xmlife.customer.android.ui.promotion.views.PromotionListCallback;
import com.prilerio.xmlife.customer.android.ui.promotion.views.PromotionTab;
import com.prilerio.xmlife.customer.android.utils.analytics.StatsEvent;
import com.prilerio.xmlife.dto.promotion.Promotion;
import com.prilerio.xmlife.dto.promotion.PromotionRuleGroup;

import java.util.List;

@StatsEvent(eventName = "ProductPromotionPage")
public class ProductPromotionFragment
        extends ProductListFragment
        implements OnRefreshListener2<ListView>,
                   TabStripCallback,
                   PromotionListCallback {

    /**
     * Package-private so PromotionRuleLoadTask can reuse the same shop when it opens the next
     * promotion.
     */
    String shopId;
    private String promotionId;
    /**
     * Package-private, like loadingView, so PromotionDetailCallback and the detail tasks can reach
     * it. Both stay null until onViewCreated runs.
     */
    PromotionList promotionList;
    private View tabContainer;
    View loadingView;

    private static final String EXTRA_KEY_RULE_ID = "extra_key_rule_id";
    private static final String EXTRA_KEY_PROMOTION_ID = "extra_key_promotion_id";
    private static final String EXTRA_KEY_SHOP_ID = "extra_key_shop_id";

    private PromotionTab promotionTabs;
    /**
     * Built on the first call to showOverDialog and reused after that.
     */
    private Dialog overDialog = null;

    /**
     * Rule to scroll to on the first display only. showPromotionItems clears it once it has been
     * used.
     */
    private String ruleId = null;

    /**
     * Runs on every countdown report of no time left. The isShowing check stops repeated reports
     * from calling show again, and setCancelable(false) leaves the OK button as the way out.
     */
    final void showOverDialog() {
        if (overDialog == null) {
            overDialog = createOverDialog();
        }
        overDialog.setCancelable(false);
        if (!overDialog.isShowing()) {
            overDialog.show();
        }
    }

    private BasicDialog createOverDialog() {
        return new BasicDialogBuilder(getActivity())
                .setMessage(getActivity().getString(R.string.promotion_is_over_prompt_message))
                .setPositiveButton(
                        R.string.dialog_btn_ok,
                        new PromotionOverDialogListener(this))
                .create();
    }


    /**
     * open or close product list
     */
    private void toggleMoreRows(PromotionMoreRowsItem row) {
        // The row's own expanded flag picks the direction. An expanded row gets its extra rows
        // inserted; a collapsed row has them removed.
        if (row.isExpanded()) {
            promotionList.insertMoreRows(row);
        } else {
            promotionList.removeMoreRows(row);
        }
    }

    /**
     * The title is set last, replacing the loading title that onActivityCreated put up.
     */
    void showPromotionDetail(Promotion promotionDetail) {
        showBottomButton(promotionDetail);
        showTabs(promotionDetail);
        showPromotionItems(promotionDetail);
        getTitleBar().setTitle(promotionDetail.getName());
    }

    private void showBottomButton(Promotion promotionDetail) {
        // With a next-up id, the subtitle carries a PromotionRuleLoadTask and is labelled with the
        // promotion's own text, or the default string when that text is empty. Without one, both
        // text and action are cleared, so a reload of a promotion without a successor keeps no
        // earlier link.
        if(!TextUtils.isEmpty(promotionDetail.getNextUpId())){
            String text = promotionDetail.getNextUpText();
            if(TextUtils.isEmpty(text)){
                text = getString(R.string.promotion_next_up_button);
            }
            getTitleBar().setSubtitle(text, new PromotionRuleLoadTask(this, promotionDetail));
        }else{
            getTitleBar().setSubtitle("", null);
        }
    }

    /**
     * onActivityCreated reads the three ids back under the same keys. ruleId may be null, which
     * starts the list at position 0.
     */
    public static ProductPromotionFragment newInstance(String promotionId, String shopId, String ruleId) {
        ProductPromotionFragment fragment = new ProductPromotionFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY_PROMOTION_ID, promotionId);
        args.putString(EXTRA_KEY_SHOP_ID, shopId);
        args.putString(EXTRA_KEY_RULE_ID, ruleId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * show item list
     */
    private void showPromotionItems(Promotion promotionDetail) {
        promotionList.setData(promotionDetail);
        promotionList.setItemHandler(getHandler());
        // Because ruleId is cleared here, only the first display jumps to the requested rule. A
        // later pull-down refresh falls to the else branch and starts at position 0.
        if(!TextUtils.isEmpty(ruleId)){
            promotionList.setSelection(ruleId);
            ruleId = null;
        }else{
            promotionList.setSelection(0);
        }
    }

    private void loadDetail(String promotionId, String shopId) {
        // Used for both the first load and pull-down refresh. The callback's onFinish ends the
        // refresh state.
        subscribe(
                new AddressApi().getAddress(promotionId, shopId),
                new PromotionDetailCallback(this, getActivity()));
    }

    private void showTabs(Promotion promotion) {
        // The tab container is hidden unless the promotion asks for sections, so promotionTabs is
        // only filled when it is visible.
        if (promotion.isShowPromotionSection()) {
            tabContainer.setVisibility(View.VISIBLE);
            List<PromotionRuleGroup> promotionSections = promotion.getPromotionSections();
            promotionTabs.setPromotions(promotionSections);
        } else {
            tabContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    //--------------------------------------------------------------------------
    // handle pull to refresh

    @Override
    public void onReachTop() {
    }

    @Override
    public void onReachBottom() {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    /**
     * Only pulling down does anything; the pull-up and reach hooks above are empty. The reload
     * reuses the ids read from the arguments.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadDetail(promotionId, shopId);
    }

    //--------------------------------------------------------------------------
    // implements TabStripCallback

    @Override
    public void onTabSelected(SlidingTabStrip panel, int position) {
        // Casts the adapter item to PromotionRuleGroup, so the tab adapter must hold the groups
        // passed in showTabs.
        promotionList.setSelection((PromotionRuleGroup)panel.getAdapter().getItem(position));
    }

    //--------------------------------------------------------------------------
    // implements PromotionListCallback

    @Override
    public void onGroupVisible(PromotionRuleGroup section, int position) {
        // The reverse direction: the group at the top of the list moves the tab strip to the same
        // position.
        promotionTabs.setSelection(position);
    }

    //--------------------------------------------------------------------------
    // handle messages

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled;
        // Messages with what equal to -3 carry in obj the PromotionMoreRowsItem to toggle. Every
        // other message goes to the parent fragment.
        switch (msg.what) {
            case -3:
                toggleMoreRows((PromotionMoreRowsItem) msg.obj);
                handled = true;
                break;
            default:
                handled = super.handleMessage(msg);
                break;
        }
        return handled;
    }

    //--------------------------------------------------------------------------
    // fragment life cycle

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Relies on onViewCreated having already set promotionList and loadingView; the fragment
        // lifecycle runs it first. The list stays hidden behind the loading view until the success
        // task shows it.
        super.onActivityCreated(savedInstanceState);
        promotionId = getArguments().getString(EXTRA_KEY_PROMOTION_ID);
        shopId = getArguments().getString(EXTRA_KEY_SHOP_ID);
        ruleId = getArguments().getString(EXTRA_KEY_RULE_ID);
        getTitleBar().setTitle(R.string.dialog_loading);
        promotionList.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadDetail(promotionId, shopId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.promotion_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view gets its callback before any data arrives, so the first load can already
        // drive the tabs, list and countdown.
        promotionTabs = (PromotionTab) view.findViewById(R.id.promotionTab);
        promotionTabs.setCallback(this);
        tabContainer = view.findViewById(R.id.tabContainer);
        promotionList = (PromotionList) view.findViewById(R.id.promotionList);
        promotionList.setCallback(this);
        // Countdown ticks go to PromotionCountDownListener, which calls showOverDialog once the
        // remaining time reaches zero.
        promotionList.getCountDownView().setRemainedTimeChangeListener(new PromotionCountDownListener(this));
        promotionList.setOnRefreshListener(this);
        loadingView = view.findViewById(R.id.loading_view);
    }
}
