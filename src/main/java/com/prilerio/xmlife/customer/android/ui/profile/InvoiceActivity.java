/*
 * Runs the invoice request screen, where the user enters an amount in yuan, picks a goods type and
 * a title, and gives a delivery address. onCreate binds the views, builds the choice lists, fills
 * in the current address, creates both pick dialogs and fetches the receipt limits from
 * PoiService. These steps must run in that order. Choice indexes and the address are shared state:
 * the dialog listeners and the address picker result write them, and validateInput reads them.
 * After validation passes, the apply button converts the amount to cents and sends a
 * WithdrawRequest through issueReceiptCheck.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.common.GoodsType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.address.AddressManagerActivity;
import com.prilerio.xmlife.customer.android.ui.address.view.AddressListItem;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.payment.WithdrawRequest;

import java.text.DecimalFormat;

public class InvoiceActivity extends TitleBarActivity {

    @Bind(R.id.invoice_max_value)
    TextView mMaxValue;

    @Bind(R.id.invoice_input)
    EditText mInvoiceInputView;

    @Bind(R.id.invoice_content)
    TextView mInvoiceContentView;

    @Bind(R.id.invoice_title)
    TextView mInvoiceTitleView;

    @Bind(R.id.customer_name)
    TextView mCustomerNameView;

    @Bind(R.id.customer_phone)
    TextView mCustomerPhoneView;

    @Bind(R.id.customer_address)
    TextView mCustomerAddressView;

    @Bind(R.id.invoice_title_input_container)
    View mInvoiceTitleInputContainerView;

    @Bind(R.id.invoice_title_input)
    EditText mInvoiceTitleInputView;

    @Bind(R.id.title_input_divider)
    View mTitleInputDividerView;

    @Bind(R.id.invoice_detail_container)
    View mDetailContainer;

    @Bind(R.id.btn_container)
    View mBtnContainer;

    @Bind(R.id.warn)
    TextView mWarnView;

    /**
     * Filled in GoodsType.values() order, so a position in this array is also the position of the
     * matching GoodsType.
     */
    String[] contentChoices;

    String[] titleChoices;

    /**
     * Treated as cents: validateInput divides it by 100 before comparing it with the yuan amount
     * the user typed.
     */
    int maxInvoiceAmount;
    /**
     * Both bounds are in yuan and inclusive. updateMaxValue multiplies minAmount by 100 to compare
     * it with a cent value.
     */
    int minAmount = 500;
    int maxAmount = 50000;

    BasicDialog contentDialog;

    BasicDialog titleDialog;

    /**
     * -1 means nothing has been picked yet, and validateInput blocks the request until a real
     * index is set.
     */
    int selectedContentIndex = -1;

    /**
     * Index 0 sends a personal invoice. Any other index sends a company invoice using the typed
     * title, and index 1 also requires that title to be non-empty.
     */
    int selectedTitleIndex = -1;

    /**
     * Stays null when no current address exists and the user has not picked one. Apply then opens
     * the picker instead of sending the request.
     */
    private Address address;

    public InvoiceActivity() {
        // Nuwa hot-fix class reference
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Must run after ButterKnife.bind, because setAddress writes into the bound customer text
     * views.
     */
    private void initChoices() {
        this.contentChoices = new String[GoodsType.values().length];
        for (int ix = 0; ix < GoodsType.values().length; ix++) {
            contentChoices[ix] = GoodsType.values()[ix].label;
        }
        this.titleChoices = this.getResources().getStringArray(R.array.invoice_title_choose);
        // A null current address is ignored by setAddress, so the customer fields keep their
        // layout text.
        setAddress(getServices().getAddressSwitchManager().currentAddress());
    }

    private void loadInvoiceSettings() {
        showLoadingResId(R.string.dialog_loading);
        // The limits arrive asynchronously. The loading indicator is shown first so the user waits
        // for them.
        subscribe(new PoiService().getReceiptConstraint(), new InvoiceInfoCallback(this, this));
    }

    /**
     * Both dialogs list the arrays built in initChoices, so that method must run first. A picked
     * item's position then lines up with contentChoices, and with GoodsType for the content
     * dialog.
     */
    private void initDialogs() {
        this.contentDialog = new BasicDialogBuilder(this)
                .setItems(contentChoices, new ContentSelectListener(this))
                .setTitle(R.string.activity_invoice_item_description_content)
                .setNegativeButton(R.string.dialog_btn_cancel,
                        new ContentDialogDismissListener(this)).create();

        this.titleDialog =
                new BasicDialogBuilder(this).setItems(titleChoices, new TitleSelectListener(this))
                        .setTitle(R.string.activity_invoice_item_description_title)
                        .setNegativeButton(R.string.dialog_btn_cancel,
                                new TitleDialogDismissListener(this)).create();
    }

    private void showContentDialog() {
        contentDialog.show();
    }

    private void showTitleDialog() {
        titleDialog.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: parse, account cap, allowed
     * range, content choice, title choice, company name, address. Text that cannot be parsed, such
     * as "abc", gets the range message. Empty text counts as 0, which is below the 500 minimum.
     */
    private boolean validateInput() {
        double amount;
        try {
            amount = TextUtils.isEmpty(mInvoiceInputView.getText()) ? Double.parseDouble("0")
                    : Double.parseDouble(mInvoiceInputView.getText().toString());
        } catch (NumberFormatException e) {
            showToast(getResources().getString(
                    R.string.activity_invoice_toast_info_invoice_value_not_illegal, minAmount,
                    maxAmount));
            return false;
        }
        // Compares yuan with cents divided by 100. For example, with maxInvoiceAmount 40000, an
        // input of 600 exceeds 400.0 and is refused.
        if (amount > maxInvoiceAmount / 100.0f) {
            showToastResId(R.string.activity_invoice_toast_info_invoice_value_greater_max);
            return false;
        }
        // For example, 499.99 or 50000.01 fails here, while 500 and 50000 pass.
        if (amount < minAmount || amount > maxAmount) {
            showToast(getResources().getString(
                    R.string.activity_invoice_toast_info_invoice_value_not_illegal, minAmount,
                    maxAmount));
            return false;
        }
        if (selectedContentIndex == -1) {
            showToastResId(R.string.activity_invoice_toast_info_content_not_choose);
            return false;
        }

        if (selectedTitleIndex == -1) {
            showToastResId(R.string.activity_invoice_toast_info_title_not_choose);
            return false;
        }

        // Only index 1 requires the company name to be non-empty at this step.
        if (selectedTitleIndex == 1
                && TextUtils.isEmpty(mInvoiceTitleInputView.getText())) {
            showToastResId(R.string.activity_invoice_toast_info_title_is_empty);
            return false;
        }

        // A missing address opens the picker rather than showing a message. Apply stays refused
        // until the user presses it again after choosing.
        if (address == null) {
            onCustomerInfoContainerClicked();
            return false;
        }

        return true;
    }

    @OnClick(R.id.customer_info_container)
    public void onCustomerInfoContainerClicked() {
        // Request code 0 is the one onActivityResult matches to read the chosen address.
        startActivityForResult(AddressManagerActivity.createSelectIntent(this), 0);
    }

    @OnClick(R.id.btn_apply_invoice)
    public void onBtnApplyClicked() {
        if (validateInput()) {
            WithdrawRequest request = new WithdrawRequest();
            // This index is valid because validateInput has already rejected -1, and
            // contentChoices follows GoodsType order.
            request.setType(GoodsType.values()[selectedContentIndex]);
            // Cent, convert from Yuan
            int withdrawAmount = (int) Math.round((TextUtils.isEmpty(mInvoiceInputView.getText())
                    ? Double.parseDouble("0")
                    : Double.parseDouble(mInvoiceInputView.getText().toString())) * 100);
            // The amount is in cents, so 500 yuan gives 50000. Any fraction below one cent is
            // rounded to the nearest cent.
            request.setAmount(withdrawAmount);
            // Every index other than 0 marks the request as corporate and copies the typed title
            // as the company name.
            if (selectedTitleIndex == 0) {
                request.setForCorp(false);
            } else {
                request.setForCorp(true);
                request.setCorpName(mInvoiceTitleInputView.getText().toString());
            }
            // address is non-null here because validateInput returns false otherwise.
            request.setReceiverAddr(address.getAddressDetail());
            request.setReceiverName(address.getContacts());
            request.setReceiverPhone(address.getPhone());

            showLoadingResId(R.string.dialog_loading);
            // The loading indicator is shown before the request starts, and InvoiceCommitCallback
            // receives the response.
            subscribe(new PoiService().issueReceiptCheck(request), new InvoiceCommitCallback(this, this));
        }
    }

    @OnClick(R.id.content_info_container)
    public void onContentContainerClicked() {
        showContentDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initChoices();
        initDialogs();
        // The limits are requested last, after the views, choices and dialogs they may touch are
        // ready.
        loadInvoiceSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissDialog skips a dialog that is null or not showing, so closing the screen with no
        // dialog open does nothing extra.
        dismissDialog(contentDialog);
        dismissDialog(titleDialog);
    }

    private void dismissDialog(BasicDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.title_container)
    public void onTitleContainerClicked() {
        // The amount field loses focus before the title dialog opens.
        mInvoiceInputView.clearFocus();
        showTitleDialog();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    public boolean setupTitleBar() {
        setLeftButton(R.drawable.btn_title_bar_back_selector, new InvoiceCloseClickListener(this));
        setTitleRes(R.string.activity_title_invoice);
        setRightSecondButton(R.string.activity_title_btn_invoice_rule,
                new InvoiceHelpClickListener(this));
        return true;
    }

    /**
     * A null address is ignored, so any earlier address and the shown text stay as they were. If
     * the label has no matching AddressTag, icon id 0 is passed, which leaves no left drawable.
     */
    private void setAddress(Address address) {
        if (address != null) {
            this.address = address;
            mCustomerAddressView.setText(getString(R.string.activity_invoice_item_customer_address_prefix, address.getAddressDetail()));
            mCustomerPhoneView.setText(address.getPhone());
            mCustomerNameView.setText(address.getContacts());
            AddressTag tag = AddressTag.fromCode(address.getLabel());
            mCustomerAddressView.setCompoundDrawablesWithIntrinsicBounds(
                    tag != null ? AddressListItem.getLocationIcon(tag.code) : 0, 0, 0, 0);
        }
    }

    /**
     * maxValue is in cents. For example, 30000 is below 500 * 100 = 50000, so the apply button,
     * details and input are hidden and the warning is shown. The warning text and the formatted
     * maximum are set in every case.
     */
    final void updateMaxValue(int maxValue) {
        if (maxValue < minAmount*100) {
            mBtnContainer.setVisibility(View.GONE);
            mDetailContainer.setVisibility(View.GONE);
            mInvoiceInputView.setVisibility(View.GONE);
            mWarnView.setVisibility(View.VISIBLE);
        }
        mWarnView.setText(getString(R.string.activity_invoice_warn_text, minAmount));
        mMaxValue.setText(formatAmount(maxValue));
    }

    /**
     * 分转换为元
     */
    private String formatAmount(int amount) {
        // The pattern forces at least one integer digit and exactly two decimals. So 5 cents
        // prints "0.05" and 12345 prints "123.45".
        DecimalFormat myformat = new DecimalFormat("##0.00");
        return myformat.format(amount / 100.0f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 0 is handled. The chosen address arrives as a
        // string extra and is rebuilt with Address.fromString.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 0:
                        if (data != null) {
                            setAddress(Address.fromString(data.getStringExtra("return_address")));
                        }
                        break;
                }
                break;
        }
    }
}
