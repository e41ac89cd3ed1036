package com.prilerio.xmlife.customer.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.prilerio.config.AppConfig;

/**
 * The debug page that the settings screen's title-bar button opens: the environment and server
 * settings that this run of the app uses.
 */
public class DebugActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("env: " + AppConfig.getEnvironment() + "\ndebug: " + AppConfig.DEBUG_MODE
                + "\npipe: " + AppConfig.getValue("Long")
                + "\nkey version: " + AppConfig.getKeyVersion());
        setContentView(text);
    }
}
