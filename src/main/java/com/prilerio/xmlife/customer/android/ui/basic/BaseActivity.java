package com.prilerio.xmlife.customer.android.ui.basic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logic.LogicHolder;

/**
 * A title-bar screen that works through the logic objects: initLogics (run in onCreate, before
 * the subclass's own setup) fetches them with getLogicByInterfaceClass, and their answers arrive
 * in handleStateMessage on the main thread until the screen is destroyed.
 */
public abstract class BaseActivity extends TitleBarActivity {

	private LogicHolder logics;

	protected void initLogics() {
	}

	protected Object getLogicByInterfaceClass(Class<?> logicClass) {
		return logics.getLogic(logicClass);
	}

	protected void handleStateMessage(Message msg) {
	}

	protected void slideInFromBottom() {
		overridePendingTransition(R.anim.slide_in_from_bottom, 0);
	}

	protected void slideOutToBottom() {
		overridePendingTransition(0, R.anim.slide_out_to_bottom);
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
	protected void onDestroy() {
		logics.release();
		super.onDestroy();
	}
}
