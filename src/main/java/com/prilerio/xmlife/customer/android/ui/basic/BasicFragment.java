/*
 * Fragment counterpart of BasicActivity: it takes its component from the host activity through
 * ComponentLocator, registers itself and a login-state handler on that component's bus from
 * onCreate to onDestroy, and offers the same replace-one-prompt and reuse-one-loading-dialog
 * helpers. Unlike the activity, it cancels Rx subscriptions when its view is destroyed, and it
 * gates the loading dialog on a paused flag rather than a resumed one.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.fragment.BaseFragment;
import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.ProgressDialog;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.Presenter;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.SubscriptionPresenter;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;
import com.prilerio.xmlife.customer.android.utils.DialogUtils;

public abstract class BasicFragment extends BaseFragment implements Presenter {

	private ProgressDialog loadingHelper;
	protected BasicDialog promptDialog;

	private final String className = getClass().getSimpleName();

	/**
	 * False until the first onPause, so loading requested before the fragment ever pauses is
	 * shown; onResume sets it back to false.
	 */
	private boolean paused;

	private AppComponent component;

	/**
	 * Cancelled in onDestroyView rather than onDestroy, so subscriptions end with the view even
	 * while the fragment instance lives on.
	 */
	protected SubscriptionPresenter subscriptions = new SubscriptionPresenter();
	private Object loginStateHandler = new BasicFragmentLoginStateHandler(this);

	/**
	 * Same reuse rule as the activity: the dialog, built on the host activity, keeps the
	 * cancelable value given at creation until dismissLoadingHelper drops it.
	 */
	private void showLoading(String message, boolean cancelable) {
		if (loadingHelper == null) {
			loadingHelper = new ProgressDialog(getActivity(), cancelable);
		}
		loadingHelper.setMessage(message);
		startLoading(loadingHelper);
	}

	protected void showLoadingResId(int resId, boolean cancelable) {
		showLoading(getResources().getString(resId), cancelable);
	}

	protected void startLoading(ProgressDialog dialog) {
		if (!paused) {
			dialog.show();
		}
	}

	public <T> void subscribe(rx.Observable<T> task, rx.Subscriber<T> callback) {
		subscriptions.execute(task, callback);
	}

	public void showLoadingMessage(String message) {
		showLoading(message, true);
	}

	/**
	 * Prompts replace one another through dismissDialog; OK goes through
	 * FragmentDismissOkCallback, which clears the prompt before calling callback.
	 */
	public void showMessageDialog(String message, DialogCallback callback) {
		dismissDialog();
		promptDialog = DialogUtils.showTwoButtonDialog(getActivity(), message,
				getString(R.string.dialog_btn_ok),
				null,
				new FragmentDismissOkCallback(this, callback));
	}

	public void showConfirmDialog(String title, String message, String left, DialogCallback callback) {
		dismissDialog();
		promptDialog = DialogUtils.showTwoButtonDialog(getActivity(), title,
				message,
				left,
				new FragmentDismissConfirmCallback(this, callback));
	}

	/**
	 * Uses the host's toast only when the host is a BasicActivity; any other host shows nothing.
	 */
	public void showActivityToastResId(int resId) {
		if (getActivity() instanceof BasicActivity) {
			((BasicActivity) getActivity()).showToastResId(resId);
		}
	}

	public void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	public void showSingleButtonDialog(String message, DialogCallback callback) {
		dismissDialog();
		promptDialog = DialogUtils.showConfirmDialog(getActivity(), message, new FragmentDismissSingleButtonCallback(this, callback));
	}

	protected void showCancelableLoading(int resId) {
		showLoading(getResources().getString(resId), true);
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Taken before super.onCreate so getComponent is ready for the superclass setup and the
		// bus calls below; getActivity() is set by then because onCreate follows attach.
		component = createComponent(getActivity());
		super.onCreate(bundle);
		getComponent().getBus().register(this);
		getComponent().getBus().register(loginStateHandler);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissLoadingHelper();
		dismissDialog();
		getComponent().getBus().unregister(this);
		getComponent().getBus().unregister(loginStateHandler);
		// Handed to the component's ref watcher last, after both bus unregistrations.
		getComponent().getRefWatcher().watch(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		subscriptions.unsubscribe();
	}

	@Override
	public void onPause() {
		super.onPause();
		// From here on, showLoading only updates the dialog's message until onResume.
		paused = true;
		MobclickAgent.onPageEnd(className);
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		MobclickAgent.onPageStart(className);
	}

	public AppComponent createComponent(Activity activity) {
		return ComponentLocator.getActivityComponent(activity);
	}

	public AppComponent getComponent() {
		return component;
	}

	/**
	 * Same user component as BasicActivity.getServices, reached through the host's application
	 * context.
	 */
	public com.prilerio.xmlife.customer.android.di.AppComponent getServices() {
		return ((CustomerApp) getActivity().getApplicationContext()).getUserComponent();
	}
	public boolean isLoggedIn() {
		return getComponent().viewCallback().isReady();
	}

	protected boolean isPaused() {
		return paused;
	}

	public void dismissLoadingHelper() {
		if (loadingHelper != null) {
			loadingHelper.dismiss();
			loadingHelper = null;
		}
	}

	public void dismissDialog() {
		if (promptDialog != null) {
			promptDialog.dismiss();
			promptDialog = null;
		}
	}

	protected void onUserLoggedIn() {
	}

	protected void onUserLoggedOut() {
	}


	/**
	 * Entry point used by BasicFragmentLoginStateHandler; subclasses react by overriding
	 * onUserLoggedIn.
	 */
	void notifyLoggedIn() {
		onUserLoggedIn();
	}

	void notifyLoggedOut() {
		onUserLoggedOut();
	}

	/**
	 * Returns true when logged in; otherwise it opens the login screen and returns false, so
	 * callers can write if (!requireLogin()) return; before work that needs a session.
	 */
	public boolean requireLogin() {
		boolean loggedIn = this.isLoggedIn();
		if (!loggedIn) {
			startActivity(LogInActivity.newIntent(getActivity()));
			return false;
		}

		return true;
	}
}
