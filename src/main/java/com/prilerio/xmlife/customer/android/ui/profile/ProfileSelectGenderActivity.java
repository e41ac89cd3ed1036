/*
 * Lets the customer pick a gender, using 1 for male and 2 for female throughout. onCreate shows
 * the stored gender from CustomerAccessor. Each row click sends the current name with the new
 * gender through AccountService and highlights the chosen row at once. GenderSaveCallback receives
 * the chosen value so it can handle the response.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.api.AccountService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;

/**
 * 性别选择
 */
public class ProfileSelectGenderActivity extends BasicActivity {

    @Bind(R.id.profile_gender_male_textview)
    TextView mMaleTextView;

    @Bind(R.id.profile_gender_male_img)
    ImageView mMaleImgView;

    @Bind(R.id.profile_gender_female_textview)
    TextView mFemaleTextView;

    @Bind(R.id.profile_gender_female_img)
    ImageView mFemaleImgView;

    CustomerAccessor customerInfo;

    /**
     * ProfileInfoFragment starts this screen with request code 3 and redraws its fields on
     * RESULT_OK.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileSelectGenderActivity.class);
    }

    // 2: 女, 1: 男
    private void updateGenderViews(int mGender) {
        // The chosen gender's label takes the brand colour and its image is shown, while the other
        // gender's label and image are reset. A value outside 1 and 2 leaves the layout's
        // defaults.
        if (2 == mGender) {
            mFemaleTextView.setTextColor(getResources().getColor(R.color.font_color_brand));
            mFemaleImgView.setVisibility(View.VISIBLE);
            mMaleTextView.setTextColor(getResources().getColor(R.color.font_color_primary));
            mMaleImgView.setVisibility(View.GONE);
        } else if (1 == mGender) {
            mMaleTextView.setTextColor(getResources().getColor(R.color.font_color_brand));
            mMaleImgView.setVisibility(View.VISIBLE);
            mFemaleTextView.setTextColor(getResources().getColor(R.color.font_color_primary));
            mFemaleImgView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_select_gender);
        // Binding must follow setContentView, because the required views are looked up in the
        // content just set.
        ButterKnife.bind(this);
        customerInfo = getComponent().customerAccessor();

        // 初始化用户信息
        updateGenderViews(customerInfo.getGender());
    }

    private void saveGender(int gender) {
        AccountService service = new AccountService();
        // The name is resent unchanged because this call sets name and gender together.
        subscribe(service.setNameAndGender(customerInfo.getName(), gender), new GenderSaveCallback(this,this,gender));
    }

    @OnClick(R.id.profile_gender_male_layout)
    public void onMaleClicked() {
        saveGender(1);
        // The highlight changes right away and does not depend on the save's result.
        updateGenderViews(1);
    }

    @OnClick(R.id.profile_gender_female_layout)
    public void onFemaleClicked() {
        saveGender(2);
        updateGenderViews(2);
    }
}
