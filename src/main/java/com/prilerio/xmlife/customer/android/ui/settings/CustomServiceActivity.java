/*
 * Runs the customer-service screen: a section of recent super shoppers, a contact-us row that
 * offers to dial the service number, and a feedback row. onCreate binds the views, hides the
 * shopper section and builds an InflatingAdapter that is given this activity's handler. Only for a
 * logged-in user does it request the shoppers through initTitleBar, with a
 * CustomServiceListCallback that holds this activity. showShoppers fills the section from a list,
 * and handleMessage answers a what-1 message by offering to call that shopper.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.linearlistview.LinearListItemClickListener;
import com.prilerio.xmlife.customer.android.ui.basic.linearlistview.LinearListView;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;
import com.prilerio.xmlife.dto.address.ShopperInfo;

import java.util.List;

/**
 * 联系客服页面
 */
public class CustomServiceActivity extends TitleBarActivity implements View.OnClickListener, LinearListItemClickListener{

    @Bind(R.id.shopper_layout) LinearLayout mShopperLayout;

    /**
     * Created once in onCreate and reused. showShoppers replaces its items instead of creating a
     * new adapter.
     */
    private InflatingAdapter shopperAdapter;

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.custom_service;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.profile_user_main_custom_service);
        setLeftButton(R.drawable.btn_title_bar_back_selector, new CustomServiceBackClickListener(this));
        return true;
    }

    /**
     * Loads the recent super shoppers through getRecentSuperShoppers. onCreate calls this only for
     * a logged-in user.
     */
    private void initTitleBar() {
        subscribe(new UserProfileService().getRecentSuperShoppers(), new CustomServiceListCallback(this, this));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CustomServiceActivity.class);
    }

    /**
     * A null list and an empty list both hide the whole section. Otherwise the adapter is cleared
     * before the new items are added, so repeated calls do not pile up entries, and
     * notifyDataSetChanged redraws the list.
     */
    void showShoppers(List<ShopperInfo> shoppers) {
        if (shoppers == null || shoppers.size() == 0) {
            mShopperLayout.setVisibility(View.GONE);
        } else {
            mShopperLayout.setVisibility(View.VISIBLE);
            shopperAdapter.clear();
            shopperAdapter.addItems(shoppers);
            shopperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // A what-1 message must carry a ShopperInfo in obj, or this cast fails. The dialog
                // callback receives that shopper's phone number.
                ShopperInfo shopper = (ShopperInfo) msg.obj;
                String phoneNum = shopper.getPhone();
                String text = getResources().getString(R.string.call_shopper);

                this.showSingleButtonDialog(text, new CustomServiceDialPhoneCallback(this, phoneNum));
                break;
            }
        }
        // The base class is still called after handling, so it sees every message, including what
        // 1.
        return super.handleMessage(msg);
    }

    @OnClick({ R.id.contact_us_layout, R.id.settings_feedback_layout })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_us_layout: {
                // 联系我们
                String num = getResources().getString(R.string.about_contact_us_num_view);
                showConfirmDialog(num, getString(R.string.dialog_call), getString(R.string.dialog_btn_cancel), new CustomServiceDialCallback(this));
                break;
            }
            case R.id.settings_feedback_layout: {
                // 问题反馈
                if (!isLoggedIn()) {
                    this.startActivity(LogInActivity.newIntent(this));
                } else {
                    this.startActivity(FeedbackActivity.createIntent(this));
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Stays hidden until showShoppers gets a non-empty list. Guests never send the request, so
        // they never see this section.
        mShopperLayout.setVisibility(View.GONE);

        LinearListView shopperLv = (LinearListView) findViewById(R.id.shopper_listview) ;
        // The adapter inflates custom_service_shopper_item for each entry and holds this
        // activity's handler.
        shopperAdapter = new InflatingAdapter(this, this.getHandler(), R.layout.custom_service_shopper_item);
        shopperLv.setAdapter(shopperAdapter);

        if (isLoggedIn()) {
            initTitleBar();
        }
    }
}
