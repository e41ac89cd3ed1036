/*
 * Activity base that puts a title bar above a subclass's content. onCreate first runs the
 * BasicActivity setup, then sets the container layout chosen by getTitleBarStyle, wires the title
 * bar, and inflates getContentLayoutId into the container. The TitleBarOperations calls all go to
 * a DefaultTitleBarOperations wrapping the bar, so they only work after initTitleBar has run.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.titlebar.TitleBar;
import com.prilerio.xmlife.customer.android.ui.basic.titlebar.TitleBarStyle;

public abstract class TitleBarActivity extends BasicActivity implements TitleBarOperations {

	private LinearLayout contentContainer;
	private TitleBar titleBar;
	private TitleBarOperations titleBarDelegate;

	public TitleBarStyle getTitleBarStyle() {
		return TitleBarStyle.NORMAL;
	}

	// -1 keeps the container's default background
	public int getContentBackgroundRes() {
		return -1;
	}

	public abstract int getContentLayoutId();

	public abstract boolean setupTitleBar();

	private void initTitleBar() {
		TitleBarStyle titleBarStyle = getTitleBarStyle();
		switch (titleBarStyle) {
			// Placing default with NORMAL makes any style other than TRANPARENT use the normal
			// container.
			default:
			case NORMAL:
				setContentView(R.layout.content_container);
				break;
			case TRANPARENT:
				setContentView(R.layout.content_container_trans);
				break;
		}
		titleBar = (TitleBar) findViewById(R.id.title_bar_layout);
		titleBarDelegate = new DefaultTitleBarOperations(titleBar);
		// setupTitleBar runs before the content layout is inflated, so it can configure the bar
		// but cannot find views of the subclass layout; returning false hides the bar.
		if (!setupTitleBar()) {
			titleBar.hide();
		}
	}

	@Override
	public void setLeftButton(int icon, View.OnClickListener clickListener) {
		titleBarDelegate.setLeftButton(icon, clickListener);
	}

	/**
	 * Overrides the Activity title call so the text goes to the title bar.
	 */
	@Override
	public void setTitle(CharSequence title) {
		titleBarDelegate.setTitle(title);
	}

	public void setTitleText(int resId) {
		titleBarDelegate.setTitleRes(resId);
	}

	@Override
	public void setRightFirstButton(int icon, View.OnClickListener clickListener) {
		titleBarDelegate.setRightFirstButton(icon, clickListener);
	}

	@Override
	public void setRightSecondButton(int icon, View.OnClickListener clickListener) {
		titleBarDelegate.setRightSecondButton(icon, clickListener);
	}

	@Override
	public void setTitleRes(int resId) {
		titleBarDelegate.setTitleRes(resId);
	}

	@Override
	public void setBackgroundRes(int resId) {
		titleBarDelegate.setBackgroundRes(resId);
	}

	@Override
	public void setTextColor(int color) {
		titleBarDelegate.setTextColor(color);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// BasicActivity may already have called finish for a missing login, but finish does not
		// end this method, so the views are still built.
		super.onCreate(bundle);
		final LayoutInflater inflater = LayoutInflater.from(this);
		initTitleBar();
		contentContainer = (LinearLayout) findViewById(R.id.content_container);
		if (getContentBackgroundRes() != -1) {
			contentContainer.setBackgroundResource(getContentBackgroundRes());
		}
		// Inflated without a parent and added with MATCH_PARENT in both directions, so the content
		// fills the container whatever size its root layout declares.
		final View view = inflater.inflate(getContentLayoutId(), null);
		contentContainer.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}
}
