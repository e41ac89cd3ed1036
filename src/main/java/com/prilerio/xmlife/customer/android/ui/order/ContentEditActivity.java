/*
 * Screen for editing one block of text: createIntent packs the title, hint, length limit and
 * initial text as extras, onCreate binds the views and applies those extras, and returnContent
 * hands the edited text back under return_content before closing. The extra keys written by
 * createIntent must match those read in readIntentExtras.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

public class ContentEditActivity extends TitleBarActivity {

    @Bind(R.id.content_edit)
    EditText mContentEdit;
    @Bind(R.id.content_prompt)
    TextView mTextLimit;

    final void returnContent() {
        String content = mContentEdit.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("return_content", content);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    private void readIntentExtras() {
        final String title = getIntent().getStringExtra("content_title");
        final String content = getIntent().getStringExtra("content");
        final String content_hint = getIntent().getStringExtra("content_hint");
        // Without a content_limit extra the limit falls back to 500 characters, and that one
        // number drives both the label and the input filter.
        final int content_limit = getIntent().getIntExtra("content_limit", 500);

        setTitle(title);
        mContentEdit.setHint(content_hint);
        mTextLimit.setText(getString(R.string.content_limit, content_limit));
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(content_limit);
        // setFilters replaces any filters set in the layout, and text over the limit is cut when
        // set: 600 initial characters with a limit of 500 keep only the first 500.
        mContentEdit.setFilters(new InputFilter[]{filter});

        if (!TextUtils.isEmpty(content)) {
            mContentEdit.setText(content);
            // Selects all of the initial text, so typing replaces it.
            mContentEdit.setSelection(0, mContentEdit.getText().length());
        }

    }

    public static Intent createIntent(Context context, String title, String hint, int limit, String content) {
        Intent intent = new Intent(context, ContentEditActivity.class);
        intent.putExtra("content_title", title);
        intent.putExtra("content_hint", hint);
        intent.putExtra("content_limit", limit);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        // readIntentExtras uses the bound views, so it must run after ButterKnife.bind.
        readIntentExtras();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.content_edit_layout;
    }

    @Override
    public boolean setupTitleBar() {
        setTextColor(getResources().getColor(R.color.font_color_white));
        setTitleRes(R.string.order_appraise_title);
        setLeftButton(R.drawable.btn_title_bar_close_white_selector, new ContentEditBackClickListener(this));
        setRightFirstButton(R.drawable.btn_title_bar_ok_white_selector, new ContentEditActionClickListener(this));
        return true;
    }
}
