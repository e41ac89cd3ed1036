/*
 * Collects a feedback text plus any of four feedback-type choices and uploads them. onCreate binds
 * the views and calls initTitleBar, which allocates selectedTypes and attaches one check-change
 * listener to each box. The right title-bar button gets a FeedbackSubmitClickListener that holds
 * this activity. submitFeedback checks the text and then subscribes to UploadService with the text
 * and the ids of the selected types.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.api.UploadService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.utils.StringUtils;

/**
 * 问题反馈
 */
public class FeedbackActivity extends TitleBarActivity{

    @Bind(R.id.settings_feedback_textview) EditText mFeedbackEditText;
    @Bind(R.id.feedback_type_checkbox_function) CheckBox mFunctionCheckBox;
    @Bind(R.id.feedback_type_checkbox_view) CheckBox mViewCheckBox;
    @Bind(R.id.feedback_type_checkbox_operation) CheckBox mOperationCheckBox;
    @Bind(R.id.feedback_type_checkbox_other) CheckBox mOtherCheckBox;

    /**
     * One flag per check box, indexes 0 to 3. It is allocated in initTitleBar, so it stays null
     * until onCreate has run.
     */
    boolean[] selectedTypes;

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.settings_feedback;
    }

    @Override
    public boolean setupTitleBar() {
        setTextColor(getResources().getColor(R.color.font_color_white));
        setTitleRes(R.string.feedback_title);
        setLeftButton(R.drawable.btn_title_bar_close_white_selector, new FeedbackBackClickListener(this));
        setRightFirstButton(R.drawable.btn_title_bar_ok_white_selector, new FeedbackSubmitClickListener(this));
        return true;
    }

    private void initTitleBar() {
        // The length 4 matches the four check boxes wired below, which use the Option0 to Option3
        // listeners in index order.
        selectedTypes = new boolean[4];

        mOtherCheckBox = (CheckBox) findViewById(R.id.feedback_type_checkbox_other);

        mFunctionCheckBox.setOnCheckedChangeListener(new FeedbackOption0CheckListener(this));
        mViewCheckBox.setOnCheckedChangeListener(new FeedbackOption1CheckListener(this));
        mOperationCheckBox.setOnCheckedChangeListener(new FeedbackOption2CheckListener(this));
        mOtherCheckBox.setOnCheckedChangeListener(new FeedbackOption3CheckListener(this));
    }

    final void submitFeedback() {
        String feedbackText = mFeedbackEditText.getText().toString();

        // Length is tested before blankness, so 401 spaces get the length toast and not the blank
        // one. Exactly 400 characters pass this test.
        if (feedbackText.length() > 400) {
            showToast(getString(R.string.feedback_long_prompt_formatter, 400));
        } else if (StringUtils.isBlank(feedbackText)) {
            showToastResId(R.string.feedback_no_null);
        } else {
            // The loading message is shown before the upload subscription starts, and
            // FeedbackSubmitCallback is given this activity twice.
            showLoadingMessage("");

            subscribe(new UploadService().upload(feedbackText, getSelectedTypeIds()), new FeedbackSubmitCallback(this, this));
        }
    }

    /**
     * Makes two passes: the first counts the set flags to size the array exactly, and the second
     * writes 1-based ids. For example, flags {true,false,true,false} give a count of 2 and the
     * result {1,3}. With no flags set the result is an empty array, not null.
     */
    private int[] getSelectedTypeIds() {
        int count = 0;

        for (int i = 0; i < selectedTypes.length; i++) {
            if (selectedTypes[i]) count++;
        }

        int[] selectTypes = new int[count];

        count = 0;
        for (int i = 0; i < selectedTypes.length; i++) {
            if (selectedTypes[i]) {
                selectTypes[count] = i + 1;
                count++;
            }
        }

        return selectTypes;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initTitleBar();
    }
}
