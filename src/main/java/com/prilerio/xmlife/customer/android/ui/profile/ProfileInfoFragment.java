/*
 * Shows the customer's nickname, phone, gender and birthday, plus a privilege section and an
 * invoice row, and routes row clicks to edit screens, a birthday picker, a logout dialog or the
 * invoice page. onContentViewCreated reads the CustomerAccessor, binds the views and builds the
 * picker. onViewCreated then renders the cached values and starts remote loads through subscribe,
 * whose results go to callback objects that are handed this fragment. Edit screens started with
 * request codes 1 to 3 come back to onActivityResult, which redraws from the same accessor. A back
 * press is taken by the picker while its f() check is true.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.g_2;
import com.bigkoo.pickerview.i_2;
import com.prilerio.xmlife.api.ConfigService;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.dto.card.ConfigDto;

import java.util.Calendar;
import java.util.Date;

/**
 * 个人信息
 */
public class ProfileInfoFragment extends BaseTitleFragment {

    @Bind(R.id.profile_info_appellation)
    TextView mAppellationTV;

    @Bind(R.id.profile_info_nickname)
    TextView mCustomerNicknameTV;

    @Bind(R.id.profile_phone)
    TextView mPhoneTV;

    @Bind(R.id.profile_birthday)
    TextView mBirthdayTV;

    @Bind(R.id.privilege_container)
    LinearLayout mPrivilegeLayout;

    @Bind(R.id.profile_invoice_view)
    View mInvoiceView;

    /**
     * This is the shared store of the customer's profile, taken from the component in
     * onContentViewCreated. Results from the edit screens are read back from it rather than from
     * the returned intents.
     */
    CustomerAccessor customerInfo;

    /**
     * Built once in onContentViewCreated with a BirthdayPickerCallback bound to this fragment.
     * consumesBackPress and onBirthdayClicked assume it already exists.
     */
    private g_2 timePicker;

    /**
     * 查询优惠信息
     */
    private void showContentView() {
            fetchPrivilege();
    }

    @Override
    public boolean initTitleBar() {
        return false;
    }
    /**
     * 查询优惠信息
     */
    private void fetchPrivilege() {
        // The member card result is handled by ProfileLoadCallback, which is given this fragment
        // and its activity.
        subscribe((new ConfigService()).getMemberCard(), new ProfileLoadCallback(this, getActivity()));
    }

    private void loadCustomerInfo() {
        // Cached values are shown at once. The remote customer is fetched only when both name and
        // phone are empty; for example, a blank name with a stored phone skips the request. The
        // receipt check at the end runs every time.
        showCustomerInfo(customerInfo);

        if ( TextUtils.isEmpty(customerInfo.getName()) &&
             TextUtils.isEmpty(customerInfo.getPhone())) {
            subscribe((new UserProfileService()).getCustomer().filter(new CustomerNonNullFilter(this)),
                    new CustomerLoadCallback(this, getActivity()));
        }
        subscribe((new PoiService()).isReceiptEnabled(), new InvoiceVisibilityCallback(this, getActivity()));
    }

    // 2: 女, 1: 男
    private void showGender(int gender) {
        // Any value other than 1 or 2, such as 0, leaves the appellation text as it already was.
        if (2 == gender) {
            mAppellationTV.setText(R.string.profile_user_gender_female);
        } else if (1 == gender) {
            mAppellationTV.setText(R.string.profile_user_gender_male);
        }
    }

    void showCustomerInfo(CustomerAccessor customerInfo) {
        mCustomerNicknameTV.setText(customerInfo.getName());
        mPhoneTV.setText(customerInfo.getPhone());
        showGender(customerInfo.getGender());
        mBirthdayTV.setText(customerInfo.getBirthday());
    }

    /**
     * 显示邀请优惠
     */
    void showPrivilege(ConfigDto config) {
        if (config != null) {
            // The section is shown only for a positive day count, but the days and description
            // texts are filled in either way. A null config leaves the visibility untouched, so
            // the section stays GONE from onContentViewCreated.
            boolean visible = (config.getMemberCardDay() > 0);
            mPrivilegeLayout.setVisibility((visible) ? View.VISIBLE : View.GONE);
            // The days and des views are looked up inside the privilege container, so the layout
            // must place them there. findViewById returns null otherwise.
            TextView daysTextView = (TextView)mPrivilegeLayout.findViewById(R.id.days);
            daysTextView.setText(getString(R.string.profile_privilege_days,config.getMemberCardDay()));
            TextView desTextView = (TextView)mPrivilegeLayout.findViewById(R.id.des);
            desTextView.setText(config.getCardDesc());
        }
    }

    // 页面布局
    @Override
    public int getContentLayoutId() {
        return R.layout.profile_info_main;
    }

    @Override
    protected void onContentViewCreated(View view) {
        // loadCustomerInfo and the click handlers read customerInfo and the bound views, so they
        // rely on this method having run first.
        customerInfo = getComponent().customerAccessor();
        ButterKnife.bind(this, view);

        Calendar calendar = Calendar.getInstance();
        timePicker = new g_2(getActivity(), i_2.YEAR_MONTH_DAY);
        timePicker.a().a(2.0f);
        timePicker.a().c(14);
        // The range passed runs from one hundred years before the current year up to the current
        // year.
        timePicker.a(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR));
        timePicker.a(true);
        timePicker.a(new BirthdayPickerCallback(this));

        // The section stays hidden until showPrivilege receives a non-null config.
        mPrivilegeLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean consumesBackPress() {
        boolean consumes = false;
        // While f() reports true, back calls g() and is consumed. Otherwise the decision passes to
        // the base class.
        if (timePicker.f()) {
            timePicker.g();
            consumes = true;
        } else {
            consumes = super.consumesBackPress();
        }
        return consumes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached fields are drawn by loadCustomerInfo before the privilege request is subscribed.
        loadCustomerInfo();
        showContentView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1, 2 and 3 are the ones used by onPhoneClicked, onNickNameClicked and
        // onAppellationClicked. On RESULT_OK all three just redraw from customerInfo, and any
        // other result code changes nothing.
        if (resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                case 3:
                   showCustomerInfo(customerInfo);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.profile_phone_view)
    public void onPhoneClicked() {
        Intent intent = ProfileEditPhoneActivity.createIntent(getActivity());
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.profile_nickname_view)
    public void onNickNameClicked() {
        Intent intent = ProfileEditNameActivity.createIntent(getActivity());
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.profile_appellation_view)
    public void onAppellationClicked() {
        Intent intent = ProfileSelectGenderActivity.createIntent(getActivity());
        startActivityForResult(intent, 3);
    }

    @OnClick(R.id.profile_birthday_view)
    public void onBirthdayClicked() {

        Date currentDate = null;
        String dateString  = customerInfo.getBirthday();

        // With no stored birthday, the picker starts at January 1 of the year twenty years back;
        // for a current year Y that is Y-20-01-01, with the current time of day kept. A stored
        // value is parsed with the pattern yyyy-MM-dd.
        if (dateString == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 20);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            currentDate=calendar.getTime();
        } else {
            currentDate= DateUtils.parseDate("yyyy-MM-dd",dateString);

        }
        timePicker.a(currentDate);
        timePicker.e();
    }

    @OnClick(R.id.profile_logout_view)
    public void onLogoutClicked() {
        // Only the confirmation dialog is shown here. FragmentActionListener, given this fragment,
        // receives the dialog's action.
        showSingleButtonDialog(getActivity().getResources().getString(R.string.profile_logout_confirm),
                                new FragmentActionListener(this));
    }

    @OnClick(R.id.profile_invoice_view)
    public void onInvoiceClicked() {
        Intent intent = new Intent(getActivity(), InvoiceActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Activities that implement ItemSelectListener are told this fragment was attached; other
        // host activities are not notified.
        if (activity instanceof ItemSelectListener) {
            ((ItemSelectListener) activity).onItemSelected(this);
        }
    }
}
