/*
 * Watches the search field of CommunitySearchActivity, caps its length at pageCapacity and queues
 * a search 300 ms after each edit. It shares the activity's showSuggestions and loadMore flags
 * with the suggestion click listener.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.utils.StringUtils;

class CommunitySearchTextWatcher implements TextWatcher {
	
	final CommunitySearchActivity activity;

	CommunitySearchTextWatcher(CommunitySearchActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A suggestion click sets showSuggestions to false before calling setText; this first call
        // only re-arms the flag, so that programmatic text starts no delayed search.
        if (!activity.showSuggestions) {
            activity.showSuggestions = true;
        } else {
            int length = StringUtils.truncateByWidth(s.toString(), activity.pageCapacity).length();
            int bosLength = StringUtils.cjkAwareLength(s.toString());
            // With pageCapacity 10 and a cjkAwareLength of 8, maxLength stays 10; at 10 or more it
            // becomes the character count of the width-truncated text.
            int maxLength = activity.pageCapacity;
            if (bosLength > activity.pageCapacity || bosLength == activity.pageCapacity) {
                maxLength = length;
            }
            // setText re-enters this method with loadMore false, so the nested call takes the else
            // branch and sets loadMore back to true instead of truncating again.
            if (bosLength > activity.pageCapacity && activity.loadMore) {
                activity.loadMore = false;
                activity.mSearchEditView.setText(StringUtils.truncateByWidth(s.toString(), activity.pageCapacity));
                /* 重设光标位置 */
                activity.mSearchEditView.setSelection(activity.mSearchEditView.getText().toString().length());
            } else {
                if (!activity.loadMore) {
                    activity.loadMore = true;
                }
            }
            /* 长度限制 */
            activity.mSearchEditView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // Removing pending what-1 messages before sending a new one leaves only the last edit
            // within 300 ms queued.
            activity.getHandler().removeMessages(1);

            String content = activity.mSearchEditView.getText().toString();
            AppLogger.logInfo("CommunitySearchActivity", "content: " + content);
            //防止多次重复请求
            activity.getHandler().sendMessageDelayed(
            		Message.obtain(activity.getHandler(), 1, content),
            		300L);
        }
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

}
