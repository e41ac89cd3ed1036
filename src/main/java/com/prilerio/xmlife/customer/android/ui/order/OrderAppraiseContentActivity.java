/*
 * Full-screen editor for an appraisal note. It opens with the note passed through createIntent,
 * fully selected, and the title bar offers close and confirm buttons. returnAppraiseContent hands
 * the edited text back under KEY_RETURN_APPRAISE_CONTENT with RESULT_OK and then closes the screen
 * through onBackPressed.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

public class OrderAppraiseContentActivity extends TitleBarActivity {

    public static final String KEY_APPRAISE_CONTENT = "appraise_content";
    public static final String KEY_RETURN_APPRAISE_CONTENT = "extra_return_appraise_content";

    @Bind(R.id.order_appraise_content_edit) EditText mAppraiseContentEdit;

    public static Intent createIntent(Context context, String appraiseContent){
        Intent intent = new Intent(context, OrderAppraiseContentActivity.class);
        intent.putExtra(KEY_APPRAISE_CONTENT, appraiseContent);
        return intent;
    }

    private void showInitialContent(){
        String content = getIntent().getStringExtra(KEY_APPRAISE_CONTENT);
        // An empty or missing note leaves the field blank; otherwise the whole text is selected,
        // so typing replaces it.
        if (!TextUtils.isEmpty(content)){
            mAppraiseContentEdit.setText(content);
            mAppraiseContentEdit.setSelection(0, content.length());
        }
    }


    final void returnAppraiseContent(){
        // The text is returned untrimmed, and OrderAppraiseActivity trims it at submit. setResult
        // must come before onBackPressed, because a result only reaches the caller if it is set
        // before the activity finishes.
        String content = mAppraiseContentEdit.getText().toString();
        Intent resultIntent = new Intent();
        resultIntent.putExtra(KEY_RETURN_APPRAISE_CONTENT, content);
        setResult(RESULT_OK, resultIntent);
        onBackPressed();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before showInitialContent, which fills the edit field.
        ButterKnife.bind(this);

        showInitialContent();
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.order_appraise_content_main;
    }



    @Override
    public boolean setupTitleBar() {
        setTextColor(getResources().getColor(R.color.font_color_white));
        setTitleRes(R.string.order_appraise_title);
        setLeftButton(R.drawable.btn_title_bar_close_white_selector, new OrderAppraiseBackClickListener(this));
        setRightFirstButton(R.drawable.btn_title_bar_ok_white_selector, new OrderAppraiseActionClickListener(this));
        return true;
    }
}
