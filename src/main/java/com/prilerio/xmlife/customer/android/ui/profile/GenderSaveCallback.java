/*
 * Handles the result of saving the chosen gender: on success it toasts, records the gender in the
 * activity's customer info, reports RESULT_OK and closes; on an API error it only toasts and stays
 * open.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class GenderSaveCallback extends ErrorAwarePresenter<Void> {

    final ProfileSelectGenderActivity activity;

    final int gender;

    GenderSaveCallback(ProfileSelectGenderActivity activity, Context context, int gender) {
        super(context);
        this.activity = activity;
        this.gender = gender;
    }

    @Override
    public void onApiError(ApiException apie) {
        activity.showToast(activity.getResources().getString(R.string.profile_user_gender_select_failed));
    }

    @Override
    public void onSuccess(Void aVoid) {
        activity.showToast(activity.getResources().getString(R.string.profile_user_gender_select_success));
        activity.customerInfo.setGender(gender);
        // Setting the result before finish lets the calling screen learn that the gender changed.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
