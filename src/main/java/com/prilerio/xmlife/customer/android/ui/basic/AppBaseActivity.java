package com.prilerio.xmlife.customer.android.ui.basic;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.prilerio.xmlife.customer.android.logic.LogicHolder;

/**
 * A screen without the shared title bar (it sets its own content) that works through the logic
 * objects like BaseActivity. mCurrentActivtiy is the screen resumed last, so a screen can tell
 * whether it is the one in front.
 */
public abstract class AppBaseActivity extends BasicActivity {

	protected static Activity mCurrentActivtiy;

	private LogicHolder logics;

	protected void initLogics() {
	}

	protected Object getLogicByInterfaceClass(Class<?> logicClass) {
		return logics.getLogic(logicClass);
	}

	protected void handleStateMessage(Message msg) {
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		logics = new LogicHolder(this, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				handleStateMessage(msg);
				return true;
			}
		});
		initLogics();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mCurrentActivtiy = this;
	}

	@Override
	protected void onDestroy() {
		logics.release();
		if (mCurrentActivtiy == this) {
			mCurrentActivtiy = null;
		}
		super.onDestroy();
	}
}
