/*
 * Shows a tabbed message center built on a ViewPager with a tab strip. Callers choose the starting
 * tab through createIntent, which stores it in the "tab_index" extra. onCreate reads that index
 * before building the pager so the pager opens on that tab. The adapter gets its tab titles from a
 * string array, and updateTabStyles highlights the selected tab.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.PagerSlidingTabStrip;

public class MessageCenterActivity extends TitleBarActivity {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private int tabIndex;

    public MessageCenterActivity() {
        // Nuwa hot-fix class reference
        Class<Hack> hackClass = Hack.class;
    }

    private void readTabIndex() {
        Intent intent = getIntent();
        // Falls back to the first tab when the extra is missing.
        tabIndex = intent.getIntExtra("tab_index", 0);
    }

    private void setupPager() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_tabs);
        final String[] titles = getResources().getStringArray(R.array.message_center_tab_widget_title);
        MessagePagerAdapter adapter = new MessagePagerAdapter(this, getSupportFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(tabIndex);
        // The page-change listener is set on the tab strip, not directly on the pager.
        tabStrip.setOnPageChangeListener(new MessagePageChangeListener(this));
        // Styles are applied once the strip is attached and the start page is set, so the opening
        // tab shows as selected.
        updateTabStyles(tabIndex);
    }

    /**
     * The index is not range-checked here. It is passed straight to setCurrentItem in setupPager.
     */
    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("tab_index", index);
        return intent;
    }

    /**
     * The tab whose position matches is drawn bold in the brand color, and every other tab is
     * drawn normal in the secondary color. Tab views that are not TextViews are skipped, and an
     * out-of-range position leaves all tabs normal.
     */
    public void updateTabStyles(int position) {
        for (int i = 0; i < tabStrip.getTabCount(); i++) {
            View v = tabStrip.getTabView(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                if (position == i) {
                    tab.setTextColor(getResources().getColor(R.color.font_color_brand));
                    tab.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    tab.setTextColor(getResources().getColor(R.color.font_color_secondary));
                    tab.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readTabIndex();
        setupPager();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.profile_message_center;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.profile_message_center_title);
        setLeftButton(R.drawable.btn_title_bar_back_selector, new MessageCenterBackListener(this));
        return true;
    }

}
