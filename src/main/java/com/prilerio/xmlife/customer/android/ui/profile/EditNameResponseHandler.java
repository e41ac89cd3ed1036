/*
 * Handles the response to saving the user's name. Every outcome first releases the loading helper.
 * Success then shows a toast, sets RESULT_OK and finishes the activity. API errors show the
 * name-failure toast, and server errors go to the base handling.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class EditNameResponseHandler extends ErrorAwarePresenter {

    final ProfileEditNameActivity activity;

    EditNameResponseHandler(ProfileEditNameActivity activity, Context context) {
        super(context);
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onApiError(ApiException error) {
        // Does not call super, so an API error shows only the generic name-failure toast.
        activity.releaseLoadingHelper();
        activity.showToastResId(R.string.profile_edit_name_failed);
    }

    @Override
    public void onServerError(ServerException error) {
        activity.releaseLoadingHelper();
        super.onServerError(error);
    }

    public void handleSuccess(Void ignored) {
        activity.releaseLoadingHelper();
        activity.showToastResId(R.string.profile_edit_name_success);
        // The result must be set before finish so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onSuccess(Object result) {
        handleSuccess((Void) result);
    }

}
