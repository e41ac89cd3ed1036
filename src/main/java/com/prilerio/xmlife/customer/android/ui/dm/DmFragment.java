/*
 * Fragment for a DM page: the list headers hold a banner and a countdown, and the rows below are
 * product categories from a DmDetail. newInstance stores the shop id, DM id and name as arguments,
 * and onActivityCreated reads them back, loads the shop, requests the page through DmRpc and sets
 * a temporary title. bindDetail then applies the colors, tabs, banner, countdown and rows, and
 * keeps the category list that getCategoryIndex searches. onListViewCreated creates the header
 * views, so it must run before bindDetail, or the banner and countdown fields are null.
 */
package com.prilerio.xmlife.customer.android.ui.dm;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.customer.android.ui.home.modules.Modules$CategoryRowModule;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.customer.android.ui.basic.views.CountDownView;
import com.prilerio.xmlife.customer.android.ui.dm.view.DmBannerView;
import com.prilerio.xmlife.customer.android.ui.products.TabStripCategoryFragment;
import com.prilerio.xmlife.customer.android.utils.ColorUtils;
import com.prilerio.xmlife.dto.dm.DmDetail;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.rpc.DmRpc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DmFragment extends TabStripCategoryFragment {

    /**
     * Bound in onViewCreated by the generated binder; bindDetail sets its background.
     */
    @Bind(R.id.root_view) View mRootView;
    private Dialog loadingDialog = null;

    /**
     * Creates the dialog once and reuses it. It is made non-cancelable on every call and shown
     * only when not already visible, so repeated calls give a single dialog.
     */
    final void showDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = this.createOverDialog();
        }

        this.loadingDialog.setCancelable(false);
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * The dialog carries the over-prompt message and one OK button whose listener receives this
     * fragment.
     */
    private BasicDialog createOverDialog() {
        BasicDialogBuilder builder = new BasicDialogBuilder(getActivity())
                .setMessage(getActivity().getString(R.string.dm_is_over_prompt_message))
                .setPositiveButton(R.string.dialog_btn_ok, new ConfirmListener(this));
        return builder.create();
    }

    private List<ProductCategory> categories;
    private DmBannerView bannerView;
    private CountDownView countDownView;
    /**
     * Shelves are shown until a bound DmDetail says otherwise.
     */
    private boolean showShelf = true;

    void bindDetail(DmDetail dmDetail) {
        // A null detail leaves the page unchanged.
        if (dmDetail != null) {
            int bgColor = ColorUtils.parseHexColor(dmDetail.getColorBackground());
            int shelfColor = ColorUtils.parseHexColor(dmDetail.getColorShelf());
            int elevatorColor = ColorUtils.parseHexColor(dmDetail.getColorElevator());

            // The root takes the shelf color, while the title bar later takes the background
            // color.
            mRootView.setBackgroundColor(shelfColor);
            // Tabs are null when the elevator is off; the elevator color also colors the countdown
            // numbers.
            setTabs(dmDetail.getShowElevator() ? dmDetail.getCategories() : null, elevatorColor);
            bannerView.bindDmData(dmDetail);
            countDownView.setNumberColor(elevatorColor);
            // Remaining time is measured against ServerClock, not the device clock; an end time
            // that has passed shows zero.
            countDownView.initRemainTime(dmDetail.getEndTime() - ServerClock.currentTimeMillis());

            showShelf = dmDetail.getShowShelf();

            // without shelves, all products are shown as one merged category
            categories = dmDetail.getCategories();
            // With shelves hidden, one merged category is wrapped in a one-item list; for example,
            // categories of 3 and 5 products become a single group of 8.
            replaceProducts(CategoryModule.createModules((!showShelf ? Collections.singletonList(mergeProducts(categories)) : categories)
                    .toArray(new ProductCategory[0])));
            getTitleBar().setBackgroundColor(bgColor).setTitle(dmDetail.getName());
        }
    }

    private void loadDmPage(String dmId, String shopId) {
        // Subscribes the RPC result to a DmPageCallback that is given this fragment and its
        // activity.
        subscribe(new DmRpc().loadDmPage(dmId, shopId), new DmPageCallback(this, getActivity()));
    }

    /**
     * The merged category is new and has only its product list set; every category must return a
     * non-null product list.
     */
    private ProductCategory mergeProducts(List<ProductCategory> categories) {
        ProductCategory category = new ProductCategory();
        List<Product> products = new ArrayList<Product>();
        for (ProductCategory c : categories) {
            products.addAll(c.getProducts());
        }
        category.setProducts(products);
        return category;
    }

    public static DmFragment newInstance(String shopId, String dmId, String dmName) {
        DmFragment fragment = new DmFragment();

        Bundle bundle = new Bundle();
        // These keys must match the ones read in onActivityCreated.
        bundle.putString("extra_key_shop_id", shopId);
        bundle.putString("extra_key_dm_id", dmId);
        bundle.putString("extra_key_dm_name", dmName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int findCategoryPosition(ProductCategory category) {
        // Matches by identity, not equals. Every adapter item is cast to CategoryModule.
        for (int i = 0; i < this.getAdapter().getCount(); i++) {
            CategoryModule row = (CategoryModule) this.getAdapter().getItem(i);
            if (row.getCategory() == category) {
                return i;
            }
        }
        // Returns -1 when no row holds this exact object.
        return -1;
    }

    @Override
    protected void onListViewCreated(LayoutInflater inflater, ListView listView) {
        super.onListViewCreated(inflater, listView);
        // Headers are added in order, so the banner sits above the countdown; the false flag makes
        // them not selectable.
        bannerView = (DmBannerView) inflater.inflate(R.layout.dm_banner_view, listView, false);
        listView.addHeaderView(bannerView, null, false);

        View countDownContainer = inflater.inflate(R.layout.dm_countdown_view, listView, false);
        listView.addHeaderView(countDownContainer, null, false);
        countDownView = (CountDownView) countDownContainer.findViewById(R.id.countdown_view);
        // This pattern applies only to the clock form; times of more than two days still use the
        // day pattern.
        countDownView.setFormat("还剩  %02d时 %02d分 %02d秒");
        countDownView.setNumberBackground(getActivity().getResources().getDrawable(R.drawable.countdown_w_bg));
        countDownView.setRemainedTimeChangeListener(new DmRemainedTimeListener(this));
    }

    @Override
    protected int getCategoryIndex(ProductCategory category) {
        // Searches by identity in the list from the last bindDetail and returns -1 before any
        // detail is bound or when the category is absent.
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (category == categories.get(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * True once a bound detail has hidden shelves, which matches the single merged category.
     */
    protected boolean isShelfHidden() {
        return !showShelf;
    }

    public int getProductDisplayMode(Modules$CategoryRowModule categoryRow) {
        // Every category row uses display mode 4, whatever the row.
        return 4;
    }

    @Override
    public int getThemeResId() {
        return R.style.Theme_Xm_DmFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String shopId = getArguments().getString("extra_key_shop_id");
        String dmId = getArguments().getString("extra_key_dm_id");
        String dmName = getArguments().getString("extra_key_dm_name");
        // Both loads start here, the shop first, and the shop load gets the saved state.
        this.loadShop(shopId, savedInstanceState);
        loadDmPage(dmId, shopId);
        // Until the page arrives, the title is the passed name, or a loading string if the name is
        // empty.
        if (!TextUtils.isEmpty(dmName)) {
            getTitleBar().setTitle(dmName);
        } else {
            getTitleBar().setTitle(R.string.dialog_loading);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dm_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here sets mRootView before onActivityCreated starts loading data.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a query is present, the page is reloaded with a null DM id and the query in the
        // shop id position.
        if (!TextUtils.isEmpty(getQuery())) {
            loadDmPage(null, getQuery());
        }
    }
}
