/*
 * Shows what a scanned privilege card grants and redeems it on confirm. When the content view is
 * created, the fields are bound and the barcode and card info are read from the host activity's
 * intent; the card's day count is kept for the success message. A confirm click sends the barcode
 * to ConfigService.scanQrCode, with a request callback that is given this fragment. showSuccess,
 * openProfile and showLoading are package-private so such callers can reach them.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.api.ConfigService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;
import com.prilerio.xmlife.customer.android.ui.profile.ProfileInfoActivity;
import com.prilerio.xmlife.dto.card.ConfigItemDto;

public class PrivilegeCardConfirmFragment extends BaseTitleFragment implements View.OnClickListener{

    private String codebar;
    /**
     * Stays 0 when no card info was passed, and is then shown as 0 in the success message.
     */
    private int cardDays =0;

    @Bind(R.id.days)
    TextView mTextViewDays;
    @Bind(R.id.des)
    TextView mTextViewDescript;
    @Bind(R.id.account_root)
    View mRoot;

    private void showContentView() {
        codebar = getActivity().getIntent().getStringExtra("codebar");
        String cardInfo = getActivity().getIntent().getStringExtra("card_info");
        // An empty or missing card_info skips parsing and leaves the layout's text and cardDays
        // unchanged.
        if(!TextUtils.isEmpty(cardInfo)){
            ConfigItemDto configItemDto = ConfigItemDto.fromString(cardInfo);
            cardDays = configItemDto.getMemberCardDay();
            mTextViewDays.setText(getString(R.string.privilege_scan_card_days,cardDays));
            mTextViewDescript.setText(configItemDto.getCardDesc());
        }
    }

    final void showSuccess() {
        mRoot.setVisibility(View.GONE);
        showLoading(getString(R.string.code_bar_privilege_msg_success,cardDays), true);
    }

    final void openProfile(){
        startActivity(ProfileInfoActivity.createIntent(getActivity()));
    }

    void showLoading(String msg, boolean finish) {
        // The content is hidden before the dialog so that only the message remains; the dismiss
        // callback receives the finish flag.
        mRoot.setVisibility(View.GONE);
        showMessageDialog(msg, new PrivilegeCardConfirmDismissCallback(this, finish));
    }

    private void submitPayment(String barcode) {
        ConfigService service = new ConfigService();
        subscribe(service.scanQrCode(barcode), new PrivilegeCardConfirmRequestCallback(this,getActivity()));
    }

    @Override
    protected void onContentViewCreated(View view) {
        ButterKnife.bind(this, view);
        showContentView();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.privilege_card_confirm_frag;
    }

    @Override
    @OnClick({R.id.confirm})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.confirm:
                submitPayment(codebar);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean initTitleBar() {
        return false;
    }
}
