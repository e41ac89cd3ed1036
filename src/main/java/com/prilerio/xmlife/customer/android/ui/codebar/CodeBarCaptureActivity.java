package com.prilerio.xmlife.customer.android.ui.codebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;

/**
 * Takes a code for the home screen to handle (CodeBarResult). This host has no camera scanner, so
 * the code is typed in; the home screen then acts on it as on a scanned one.
 */
public class CodeBarCaptureActivity extends Activity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CodeBarCaptureActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_bar_capture);
        final EditText input = (EditText) findViewById(R.id.code_input);
        findViewById(R.id.code_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = input.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    startActivity(HomeActivity.createScanCodeIntent(CodeBarCaptureActivity.this, code));
                    finish();
                }
            }
        });
    }
}
