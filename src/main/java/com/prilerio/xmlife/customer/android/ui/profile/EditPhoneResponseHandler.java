/*
 * Handles the response to changing the user's phone number. Every outcome first releases the
 * loading helper. Success shows a toast, sets RESULT_OK and finishes the activity. API errors are
 * mapped by their code to a specific message, and server errors go to the base handling.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class EditPhoneResponseHandler extends ErrorAwarePresenter {

    final ProfileEditPhoneActivity activity;

    EditPhoneResponseHandler(ProfileEditPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onApiError(ApiException error) {
        activity.releaseLoadingHelper();
        // Code -24 shows a dialog with the already-registered message. Codes -25 and -26 share the
        // invalid-auth-code toast, and -28 gets the invalid-phone toast. Any other code, for
        // example -27, falls through to the generic failure toast.
        int code = error.getCode();
        if (code == -24) {
            activity.showMessageDialog(activity.getString(R.string.profile_edit_phone_failed_already_registered),
                    (DialogCallback) null);
        } else if (code == -26
                || code == -25) {
            activity.showToastResId(R.string.profile_edit_phone_failed_invalid_authcode);
        } else if (code == -28) {
            activity.showToastResId(R.string.profile_edit_phone_failed_invalid_phone);
        } else {
            activity.showToastResId(R.string.profile_edit_phone_failed);
        }
    }

    @Override
    public void onServerError(ServerException error) {
        // The helper is released before delegating, so the loading state clears while the base
        // class decides what message to show.
        activity.releaseLoadingHelper();
        super.onServerError(error);
    }

    public void handleSuccess(Void ignored) {
        activity.releaseLoadingHelper();
        activity.showToastResId(R.string.profile_edit_phone_success);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onSuccess(Object result) {
        handleSuccess((Void) result);
    }
}
