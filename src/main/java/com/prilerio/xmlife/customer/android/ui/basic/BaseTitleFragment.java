/*
 * Builds a fragment's view as a container layout that holds a title bar, a default view and the
 * subclass's content view. onCreateView runs a fixed sequence: setupTitleBar picks the container
 * layout from getTitleBarStyle(), wraps its title bar in a DefaultTitleBarOperations and asks
 * initTitleBar() whether to keep it shown. The content layout from getContentLayoutId() is then
 * added to the content container and the default view is hidden. Finally onContentViewCreated
 * receives the whole container. The fragment's own TitleBarOperations methods forward unchanged to
 * that wrapper.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.titlebar.DefaultView;
import com.prilerio.xmlife.customer.android.ui.basic.titlebar.TitleBar;
import com.prilerio.xmlife.customer.android.ui.basic.titlebar.TitleBarStyle;

/**
 * Base fragment that wraps a subclass layout in a container with a title bar. Subclasses give the
 * content layout through getContentLayoutId(), decide title bar visibility through
 * initTitleBar(), and finish setup in onContentViewCreated().
 */
abstract public class BaseTitleFragment extends BasicFragment implements TitleBarOperations {

    /**
     * Root view returned from onCreateView; setupTitleBar replaces it with the layout chosen by
     * the title bar style, and every later view lookup searches this replacement.
     */
    private View containerView = null;
    private LinearLayout contentContainer;
    private DefaultView defaultView;
    private View contentView;
    private TitleBar titleBar;
    /**
     * Receives every TitleBarOperations call made on this fragment; it is null until onCreateView
     * has run, so those calls fail with a NullPointerException before then.
     */
    private TitleBarOperations titleBarOps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        containerView = inflater.inflate(R.layout.content_container, null);

        // 初始化title头部
        setupTitleBar(inflater);

        // Must come after setupTitleBar, because that call replaces containerView and the content
        // container has to come from the view that is returned.
        contentContainer = (LinearLayout) containerView
                .findViewById(R.id.content_container);

        // 初始化内容
        setupContentView(inflater);

        // The subclass gets the full container rather than just its content view, so it can find
        // views in both the title bar and its own layout.
        onContentViewCreated(containerView);
        return containerView;
    }

    protected abstract void onContentViewCreated(View view);

    /**
     * Needs both defaultView and contentView to be set, which setupContentView does just before
     * calling it.
     */
    private void showContentView() {
        defaultView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    private void setupContentView(LayoutInflater inflater) {
        // Inflated with no parent, so its size comes from the MATCH_PARENT width and height passed
        // to addView below.
        contentView = inflater.inflate(getContentLayoutId(), null);
        contentContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                                 ViewGroup.LayoutParams.MATCH_PARENT);

        // Looked up in the container chosen by setupTitleBar, which is why setupTitleBar must run
        // first.
        defaultView = (DefaultView) containerView.findViewById(R.id.default_view);
        // 隐藏默认界面
        showContentView();
    }

    /**
     * 初始化title头部
     */
    private void setupTitleBar(LayoutInflater inflater) {
        // 获取title头部的设置
        TitleBarStyle titleBarStyle = getTitleBarStyle();
        // TRANPARENT selects the transparent container layout, while NORMAL and any other value
        // use the default one. A null style would throw NullPointerException at this switch.
        switch (titleBarStyle) {
            case TRANPARENT: {
                containerView = inflater.inflate(R.layout.content_container_trans, null);
            }
                break;
            case NORMAL:
            default: {
                containerView = inflater.inflate(R.layout.content_container, null);
            }
        }

        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar_layout);
        // Created before initTitleBar() is called, so a subclass may already call setTitle or the
        // button setters from inside initTitleBar().
        titleBarOps = new DefaultTitleBarOperations(titleBar);

        // 如果不需要登录
        if (!initTitleBar()) {
            // The title bar stays visible only when initTitleBar() returns true.
            titleBar.hide();
        }
    }

    @Override
    public void setLeftButton(int leftResId, View.OnClickListener l) {
        titleBarOps.setLeftButton(leftResId, l);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleBarOps.setTitle(title);
    }

    @Override
    public void setRightFirstButton(int rightFirstResId, View.OnClickListener l) {
        titleBarOps.setRightFirstButton(rightFirstResId, l);
    }

    @Override
    public void setRightSecondButton(int rightSecondResId, View.OnClickListener l) {
        titleBarOps.setRightSecondButton(rightSecondResId, l);
    }

    @Override
    public void setTitleRes(int titleRes) {
        titleBarOps.setTitleRes(titleRes);
    }

    @Override
    public void setBackgroundRes(int backgroundRes) {
        titleBarOps.setBackgroundRes(backgroundRes);
    }

    @Override
    public void setTextColor(int textColor) {
        titleBarOps.setTextColor(textColor);
    }

    /**
     * 获取登录后的默认界面layout
     */
    public abstract int getContentLayoutId();

    /**
     * Called once per onCreateView, before getContentLayoutId() and before the content view is
     * inflated, so it cannot rely on any content view.
     */
    public abstract boolean initTitleBar();

    /**
     * 获取titlebar样式
     */
    public TitleBarStyle getTitleBarStyle() {
        // Default style; a subclass overrides this to return TRANPARENT to get the transparent
        // container layout.
        return TitleBarStyle.NORMAL;
    }

}
