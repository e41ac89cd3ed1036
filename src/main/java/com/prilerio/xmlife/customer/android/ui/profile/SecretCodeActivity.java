/*
 * Screen that stacks a top page and a bottom page in a vertical pager beneath a title bar.
 * onCreate binds the views, then initTitleBar inflates both pages into pageViews and gives the
 * pager an adapter built on this activity. setupTitleBar installs a back button with a close
 * listener and takes the title from the "extra_title" extra.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.profile.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class SecretCodeActivity extends TitleBarActivity {

    @Bind(R.id.verticalViewPager)
    VerticalViewPager mViewpager;

    /**
     * The top page sits at index 0 and the bottom page at index 1. The list is filled before the
     * pager's adapter is created.
     */
    List<View> pageViews;

    public SecretCodeActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    private void initTitleBar() { // 设置自定义的页面
        pageViews = new ArrayList<View>();
        // Inflating with a null root means the root layout params in these layouts are not
        // applied.
        View topView = getLayoutInflater().inflate(R.layout.frag_secret_code_top, null);
        pageViews.add(topView);
        View bottomView = getLayoutInflater().inflate(R.layout.frag_secret_code_bottom, null);
        pageViews.add(bottomView);
        mViewpager.setAdapter(new SecretCodePagerAdapter(this));
        // The pager opens on the top page.
        mViewpager.setCurrentItem(0);
    }

    /**
     * A null or empty title falls back to the default invite title in setupTitleBar.
     */
    public static Intent createIntent(Context ctx, String title) {
        Intent intent = new Intent(ctx, SecretCodeActivity.class);
        intent.putExtra("extra_title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initTitleBar, which uses mViewpager.
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_secret_code;
    }

    @Override
    public boolean setupTitleBar() {
        // The back button's listener receives this activity.
        setLeftButton(R.drawable.btn_title_bar_back_selector, new CloseClickListener(this));
        String title = getIntent().getStringExtra("extra_title");
        if (TextUtils.isEmpty(title)) {
            setTitleRes(R.string.invite_friend_activity_title);
        } else {
            setTitle(title);
        }
        return true;
    }
}
