package com.prilerio.xmlife.customer.android.logic.user;

import com.prilerio.xmlife.customer.android.utils.PrefsHelper;

/**
 * The user's answers to the delivery-address prompt, kept in the app's preferences: whether the
 * prompt is still to be shown the first time, and "do not prompt again".
 */
public class UserSession {

    private static final String KEY_DO_NOT_PROMPT = "address_do_not_prompt";
    private static final String KEY_PROMPTED = "address_prompted";

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public void setDoNotPrompt(boolean doNotPrompt) {
        PrefsHelper.put(KEY_DO_NOT_PROMPT, doNotPrompt);
    }

    public boolean isFirstPrompt() {
        return !PrefsHelper.hasKey(KEY_PROMPTED);
    }

    public void clearFirstPrompt() {
        PrefsHelper.put(KEY_PROMPTED, "1");
    }
}
