/*
 * Shows the result of a recharge-card lookup and lets the user submit the card code to redeem it.
 * onCreate binds the views, reads the code and the serialized result from the intent, wires the
 * submit and close buttons, then fills the text views. The submit listener calls
 * queryRechargeStatus, whose request callback is given this activity. onRechargeSuccess hides the
 * content and shows a message dialog whose dismiss callback is built with dismissActivity set to
 * true. Build the launching intent with newIntent so that both extras are present.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.api.TradeService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.payment.BatchRefundResult;

public class AccountRechargeConfirmNewActivity extends TitleBarActivity {

    /**
     * Package-private so RechargeSubmitListener can read it; a null or empty value makes the
     * submit button do nothing.
     */
    String rechargeCode;
    private BatchRefundResult rechargeResult;
    /**
     * Sum of the result's amount and batch back amount, computed in initTitleBar.
     */
    private int rechargeFee;

    @Bind(R.id.price)
    TextView mRechargeFeeTextView;

    @Bind(R.id.title)
    TextView mRechargeType;

    @Bind(R.id.simple_desc)
    TextView mRechargeSimpleDescTextView;

    @Bind(R.id.detail_desc)
    TextView mRechargeDescTextView;

    @Bind(R.id.confirm)
    Button mSubmitButton;

    private View.OnClickListener submitListener = new RechargeSubmitListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because bindListeners and renderViews use the bound fields and
        // would otherwise hit nulls.
        ButterKnife.bind(this);
        initTitleBar();
        bindListeners();
        renderViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTitleBar() {
        rechargeCode = getIntent().getStringExtra("recharge_code");
        rechargeResult = BatchRefundResult.fromJsonString(getIntent().getStringExtra("recharge_result"));
        // For example, an amount of 1000 and a batch back amount of 200 give a rechargeFee of
        // 1200, which renderViews formats as a price.
        rechargeFee = rechargeResult.getAmount() + rechargeResult.getBatchBackAmount();
    }

    private void bindListeners() {
        mSubmitButton.setOnClickListener(submitListener);
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
    }

    private void renderViews() {
        // The texts are cleared first, so a null result leaves the fields blank instead of keeping
        // whatever the layout set.
        mRechargeType.setText(null);
        mRechargeFeeTextView.setText(null);
        mRechargeSimpleDescTextView.setText(null);
        mRechargeDescTextView.setText(null);
        mSubmitButton.setVisibility(View.VISIBLE);
        if (rechargeResult != null) {
            mRechargeFeeTextView.setText("¥ " +ShopUtils.formatPrice(this,rechargeFee));
            mRechargeType.setText(rechargeResult.getBatchName());
            mRechargeSimpleDescTextView.setText(rechargeResult.getSimpleDesc());
            mRechargeDescTextView.setText(rechargeResult.getDesc());
        }
    }

    final void onRechargeSuccess() {
        findViewById(R.id.account_root).setVisibility(View.GONE);
        findViewById(R.id.close).setVisibility(View.GONE);
        showLoading(getString(R.string.code_bar_dialog_msg_success), true);
    }

    public static Intent newIntent(Context context, BatchRefundResult rechargeResult, String rechargeCode){
        Intent intent = new Intent(context, AccountRechargeConfirmNewActivity.class);
        // FORWARD_RESULT passes any result set by this activity back to the activity that started
        // the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("recharge_result", rechargeResult.describe());
        intent.putExtra("recharge_code", rechargeCode);
        return intent;
    }


    void showLoading(String message, boolean dismissActivity) {
        showMessageDialog(message, new RechargeConfirmDismissCallback(this, dismissActivity));
    }

    void queryRechargeStatus(final String params) {
        subscribe(new TradeService().rechargeByChargeCard(params), new RechargeConfirmRequestCallback(this, this));
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.account_recharge_confirm_new;
    }

    @Override
    public boolean setupTitleBar() {
        return false;
    }

}
