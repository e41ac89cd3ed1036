/*
 * Base activity that builds a per-screen dependency component in onCreate, serves it and the user
 * component through getSystemService, and ties the screen's lifetime to an event bus, Umeng
 * analytics and a foreground monitor. Bus registration is split: the activity itself and its
 * login-state handler stay registered from onCreate to onDestroy, while the foreground event
 * handler is registered only between onResume and onPause. Prompt dialogs replace one another
 * through dismissDialog. On destroy, dialogs are closed and every Rx subscription started through
 * subscribe is cancelled.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.fragment.BaseActivity;
import com.prilerio.xmlife.customer.android.ui.ActivityModule;
import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.ui.DaggerAppComponent;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.ProgressDialog;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.Presenter;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.SubscriptionPresenter;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;
import com.prilerio.xmlife.customer.android.utils.DialogUtils;

/**
 * Base for app screens. It builds the per-activity component and wires the event-bus handlers. It
 * keeps at most one prompt dialog in promptDialog and one reused loading dialog.
 */
public abstract class BasicActivity extends BaseActivity implements Presenter {

	/**
	 * Simple name of the runtime subclass, used as the analytics page name in onResume and
	 * onPause.
	 */
	private final String className = getClass().getSimpleName();

	private AppComponent component;

	private ProgressDialog loadingHelper;
	protected BasicDialog promptDialog;

	/**
	 * True between onResume and onPause; it decides whether the loading dialog is shown and keeps
	 * the foreground handler's register and unregister paired.
	 */
	protected boolean resumed;
	/**
	 * Registered only while resumed, so only the screen in front reacts to its events.
	 */
	private Object foregroundHandler = new BasicActivityEventHandler(this);
	/**
	 * Registered from onCreate to onDestroy; it forwards login and logout events to
	 * dispatchLoggedIn and dispatchLoggedOut.
	 */
	private Object loginStateHandler = new BasicActivityLoginStateHandler(this);
	/**
	 * Collects subscriptions made through subscribe; all of them are cancelled in onDestroy.
	 */
	private SubscriptionPresenter subscriptions = new SubscriptionPresenter();

	/**
	 * Called by BasicActivityLoginStateHandler when a login event arrives; subclasses react by
	 * overriding onUserLoggedIn.
	 */
	void dispatchLoggedIn() {
		onUserLoggedIn();
	}

	void dispatchLoggedOut() {
		onUserLoggedOut();
	}


	/**
	 * The dialog is built on first use and reused afterwards, so cancelable is only passed at
	 * construction: after showLoading("A", false), a call showLoading("B", true) reuses the dialog
	 * built with false and just changes its message, until releaseLoadingHelper drops it.
	 */
	private void showLoading(String message, boolean cancelable) {
		if (loadingHelper == null) {
			loadingHelper = new ProgressDialog(this, cancelable);
		}
		loadingHelper.setMessage(message);
		startLoading(loadingHelper);
	}

	protected void onUserLoggedIn() {

	}

	protected void onUserLoggedOut() {

	}

	protected void showLoadingResId(int resId) {
		showLoading(getResources().getString(resId), true);
	}

	/**
	 * When not resumed the message is still set on the dialog but nothing is shown.
	 */
	protected void startLoading(ProgressDialog dialog) {
		if (resumed) {
			dialog.show();
		}
	}

	public void showLoadingResIdWithFlag(int resId, boolean cancelable) {
		showLoading(getResources().getString(resId), cancelable);
	}

	public <T> void subscribe(rx.Observable<T> task, rx.Subscriber<T> callback) {
		subscriptions.execute(task, callback);
	}

	/**
	 * Dismissing first keeps at most one prompt referenced; OK runs DismissOkCallback, which
	 * clears the prompt and then calls callback, which may be null.
	 */
	public void showMessageDialog(String message, DialogCallback callback) {
		dismissDialog();
		promptDialog = DialogUtils.showTwoButtonDialog(
				this,
				message,
				getString(R.string.dialog_btn_ok),
				null,
				new DismissOkCallback(this, callback));

	}

	/**
	 * Both buttons go through DismissConfirmCallback, so the prompt is cleared before the caller's
	 * onConfirm or onCancel runs.
	 */
	public void showConfirmDialog(String title, String message, String left, DialogCallback callback) {
		dismissDialog();
		promptDialog = DialogUtils.showTwoButtonDialog(this, title,
				message,
				left,
				new DismissConfirmCallback(this, callback));
	}

	public void showCustomDialog(String title, String message, String left, String right, DialogCallback callback) {
		dismissDialog();
		promptDialog = DialogUtils.showPromptDialog(this, title, message, left, right,
				new DismissCustomCallback(this, callback));
	}

	public void showToastResId(int resId) {
		showToast(getString(resId));
	}

	public void showLoadingMessage(String message) {
		showLoading(message, true);
	}

	/**
	 * Whichever of onConfirm or onCancel fires, DismissSingleButtonCallback clears the prompt
	 * before forwarding it.
	 */
	public void showSingleButtonDialog(String message, DialogCallback callback) {
		dismissDialog();
		promptDialog = DialogUtils.showConfirmDialog(this, message, new DismissSingleButtonCallback(this, callback));
	}

	/**
	 * Acts only on the current prompt, so call it right after a show method; with no prompt it
	 * does nothing.
	 */
	public void setDialogCancelable(boolean cancelable) {
		if (promptDialog != null) {
			promptDialog.setCancelable(cancelable);
			promptDialog.setCanceledOnTouchOutside(cancelable);
		}
	}
	/**
	 * The dialog is made non-cancelable right after it is shown, so the only way out is OK, which
	 * clears it and opens the home screen through HomeNavigationCallback.
	 */
	protected void showErrorMessage(int text) {
		showMessageDialog(getString(text), new HomeNavigationCallback(this));
		setDialogCancelable(false);
	}

	public void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Combines the application-wide module from CustomerApp with an ActivityModule bound to this
	 * activity; the cast requires the application object to be a CustomerApp.
	 */
	private AppComponent buildComponent() {
		return DaggerAppComponent.builder().initialize(((CustomerApp) getApplicationContext()).getAppModule())
				.activityModule(new ActivityModule(this)).build();
	}

	/**
	 * overridePendingTransition only affects the close when it runs right after finish, hence the
	 * order.
	 */
	@Override
	public void finish() {
		super.finish();
		applyCloseAnimationIfEnabled();

	}

	/**
	 * Two custom names map to the components, so code holding only a Context can reach them; any
	 * other name goes to the platform lookup.
	 */
	@Override
	public Object getSystemService(String name) {
		if (ComponentLocator.activityComponentService.equals(name)) {
			return getComponent();
		} else if (ComponentLocator.userComponentService.equals(name)) {
			return getServices();
		} else {
			return super.getSystemService(name);
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Built before super.onCreate so getComponent, and getSystemService through it, already
		// return the component during the superclass setup.
		component = buildComponent();
		super.onCreate(bundle);
		getComponent().getBus().register(this);
		getComponent().getBus().register(loginStateHandler);
		// Screens that keep isLoginRequired() returning true close at once when no session is logged in.
		if (isLoginRequired() && !isLoggedIn()) {
			finish();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseLoadingHelper();
		dismissDialog();
		subscriptions.unsubscribe();
		getComponent().getBus().unregister(this);
		getComponent().getBus().unregister(loginStateHandler);
	}

	@Override
	protected void onPause() {
		// The guard makes pause undo onResume exactly once; Otto throws when asked to unregister a
		// handler that is not registered.
		if (resumed) {
			resumed = false;
			getComponent().getBus().unregister(foregroundHandler);
			getComponent().getForegroundMonitor().remove(this);
			MobclickAgent.onPause(this);
			MobclickAgent.onPageEnd(className);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Set before super.onResume so loading requests made while resuming are shown.
		resumed = true;
		super.onResume();
		MobclickAgent.onPageStart(className);
		MobclickAgent.onResume(this);
		getComponent().getForegroundMonitor().add(this);
		getComponent().getBus().register(foregroundHandler);
	}

	
	/**
	 * Override to return false to let the screen open without a session.
	 */
	protected boolean isLoginRequired() {
		return true;
	}
	
	public AppComponent getComponent() {
		return component;
	}

	public com.prilerio.xmlife.customer.android.di.AppComponent getServices() {
		return ((CustomerApp) getApplicationContext()).getUserComponent();
	}

	/**
	 * The theme flag defaults to true when unset, so the theme's close animations apply unless a
	 * theme sets it to false.
	 */
	public void applyCloseAnimationIfEnabled() {
		boolean overrideActivityCloseAnim;
		final int[] attrsWanted = new int[]{
				R.attr.overrideActivityCloseAnim
		};
		TypedArray arr = getTheme().obtainStyledAttributes(attrsWanted);
		overrideActivityCloseAnim = arr.getBoolean(0, true);
		arr.recycle();
		if (overrideActivityCloseAnim) {
			overrideCloseTransition();
		}
	}

	// Applies the close animations declared by the theme's window animation style.
	private void overrideCloseTransition() {
		TypedArray windowAnimation = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
		int windowAnimationStyleId = windowAnimation.getResourceId(0, 0);
		windowAnimation.recycle();
		// Second lookup reads the close enter and exit animation ids from inside the style found
		// above; an entry the style lacks yields 0.
		TypedArray windowAnimationStyle = getTheme().obtainStyledAttributes(windowAnimationStyleId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
		int in = windowAnimationStyle.getResourceId(0, 0);
		int out = windowAnimationStyle.getResourceId(1, 0);
		windowAnimationStyle.recycle();
		overridePendingTransition(in, out);
	}

	/**
	 * Dropping the reference makes the next showLoading build a fresh dialog with the cancelable
	 * value then given.
	 */
	public void releaseLoadingHelper() {
		if (loadingHelper != null) {
			loadingHelper.dismiss();
			loadingHelper = null;
		}
	}

	/**
	 * Nulling the field makes a repeated call, such as from a dismiss callback, do nothing.
	 */
	protected void dismissDialog() {
		if (promptDialog != null) {
			promptDialog.dismiss();
			promptDialog = null;
		}
	}

	/**
	 * Login state comes from the component's viewCallback().isReady(); onCreate uses it for the
	 * login check.
	 */
	public boolean isLoggedIn() {
		return getComponent().viewCallback().isReady();
	}

}
