/*
 * Fills a RelativeLayout with a placeholder layout, binds its image, prompt text and two buttons
 * after inflation, and routes button clicks to an optional EmptyViewListener. Values flow from the
 * chained setters into fields, and refresh() copies them to the views, hiding each part whose
 * value is missing.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;

/**
 * A placeholder layout with an optional image, prompt text and two buttons. The setters only store
 * values, and nothing is shown until refresh() is called.
 */
public class EmptyView extends RelativeLayout implements View.OnClickListener {

    private CharSequence promptText;
    private CharSequence positiveText;
    private CharSequence negativeText;
    /**
     * -1 marks "no image". refresh() treats any id of 0 or below as no image and hides the view.
     */
    private int promptImageRes = -1;
    private EmptyViewListener listener;

    @Bind(R.id.empty_prompt_img)
    ImageView     mPromptImg;
    @Bind(R.id.empty_prompt_info)
    TextView      mPromptInfoTxt;
    @Bind(R.id.empty_positive_btn)
    Button  mPositiveBtn;
    @Bind(R.id.empty_negative_btn)
    Button  mNegativeBtn;

    /**
     * Made for XML inflation. The views are bound in onFinishInflate, which the inflater calls
     * after this constructor, and refresh() and the click wiring need that step to have run.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The prompt image, text and the two buttons that onFinishInflate binds.
        inflate(context, R.layout.empty_view_content, this);
    }

    public EmptyView setPromptImageRes(int promptImageRes) {
        this.promptImageRes = promptImageRes;
        return this;
    }

    public EmptyView setPromptText(CharSequence promptText) {
        this.promptText = promptText;
        return this;
    }

    public EmptyView setListener(EmptyViewListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Writes the same field as setPromptText, so whichever runs last wins; the resource is
     * resolved into a string at call time.
     */
    public EmptyView setPromptTextRes(int promptTextRes) {
        this.promptText = getContext().getString(promptTextRes);
        return this;
    }

    public EmptyView setPositiveTextRes(int positiveTextRes) {
        this.positiveText = getContext().getString(positiveTextRes);
        return this;
    }

    public void refresh() {
        mPromptImg.setVisibility(promptImageRes > 0 ? View.VISIBLE : View.GONE);

        if (promptImageRes > 0) {
            mPromptImg.setImageResource(promptImageRes);
        }

        // TextUtils.isEmpty is true for both null and zero length, so an unset text hides its
        // view. A single space still counts as text and is shown.
        if (!TextUtils.isEmpty(promptText)) {
            mPromptInfoTxt.setVisibility(VISIBLE);
            mPromptInfoTxt.setText(promptText);
        } else {
            mPromptInfoTxt.setVisibility(GONE);
        }

        // Each button follows the same rule: a non-empty label shows the button with that label,
        // otherwise the button is hidden.
        if (!TextUtils.isEmpty(positiveText)) {
            mPositiveBtn.setVisibility(VISIBLE);
            mPositiveBtn.setText(positiveText);
        } else {
            mPositiveBtn.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            mNegativeBtn.setVisibility(VISIBLE);
            mNegativeBtn.setText(negativeText);
        } else {
            mNegativeBtn.setVisibility(GONE);
        }
    }

    /**
     * Returns the bound TextView itself so callers can style it; the next refresh() overwrites its
     * text and visibility.
     */
    public TextView getPromptInfoText() {
        return mPromptInfoTxt;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Only the two buttons register this listener in onFinishInflate,
        // and a click does nothing when no listener is set.
        switch (v.getId()) {
            case R.id.empty_positive_btn:
                if (listener != null) {
                    listener.onPositiveClick();
                }
                break;

            case R.id.empty_negative_btn:
                if (listener != null) {
                    listener.onNegativeClick();
                }
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding must come first, because the setOnClickListener calls need the button fields to
        // be non-null.
        ButterKnife.bind(this);

        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);
    }

    /**
     * Clears only the stored values and keeps the listener. The views keep their old content until
     * refresh() runs again.
     */
    public void reset() {
        promptImageRes = -1;
        promptText = null;
        positiveText = null;
        negativeText = null;
    }
}
