/*
 * Bottom half of the code screen: two tabs over a view pager, with titles that show money totals.
 * onViewCreated binds the views, then requests the promo reward stats under a cancelable loading
 * dialog handled by BottomDataCallback. setTabTitles turns two hundredth-unit counts into
 * formatted titles, and initTabs attaches the pager adapter and tab strip and highlights the first
 * tab. Neither is called within this class.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.ProductService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.PagerSlidingTabStrip;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;

import java.math.BigDecimal;

public class SecretCodeBottomFragment extends BaseHomeFragment {

    private BottomPagerAdapter pagerAdapter;

    /**
     * Profited title first, profiting title second. Filled only by setTabTitles.
     */
    String[] tabTitles;

    @Bind(R.id.pager)
    ViewPager mViewPager;

    @Bind(R.id.pager_tabs)
    PagerSlidingTabStrip mTabStrip;

    public SecretCodeBottomFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    private void onReachTop() {
        // The loading dialog is shown before subscribing, and the callback is built with this
        // fragment and its activity.
        showCancelableLoading(R.string.dialog_loading);
        subscribe(new ProductService().getPromoRewardStat(), new BottomDataCallback(this, getActivity()));
    }

    final void initTabs() {
        // Keeps pages up to two positions away from the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new BottomPagerAdapter(this, getActivity().getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Order matters: adapter, then strip, then listener, then highlight, because highlightTab
        // reads the strip's tab views.
        mTabStrip.setViewPager(mViewPager);
        // Style 1 is Typeface.BOLD.
        mTabStrip.setTypeface(null, 1);
        mTabStrip.setOnPageChangeListener(new BottomPageChangeListener(this));
        // Tab 0 starts highlighted, matching the pager's first page.
        highlightTab(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.secret_code_bottom, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound after super.onViewCreated and before onReachTop.
        ButterKnife.bind(this, view);
        onReachTop();
    }

    // 0 for a whole number, 1 when a fractional part remains after dropping one trailing zero
    private int decimalIndex(double value) {
        // For example, 2.5 gives "2.5" and tail ".5", so the result is 1. For 3.0, the string
        // "3.0" ends in '0' and is cut to "3.", leaving tail ".", so the result is 0.
        String data = String.valueOf(value);
        // lastIndexOf("0") equal to length minus one simply means the last character is '0'.
        if (data.lastIndexOf("0") == data.length() - 1) {
            data = data.substring(0, data.length() - 1);
        }
        int index = data.indexOf(".");
        String tail = data.substring(index);
        return tail.length() == 1 ? 0 : 1;
    }


    void setTabTitles(int payUnactiveNum, int payActiveNum) {
        // Dividing an int by 100 always ends in a finite decimal, so BigDecimal.divide needs no
        // rounding context. For example, 1250 gives 12.5 and 300 gives 3.0.
        double payUnactiveMoney = new BigDecimal(payUnactiveNum).divide(new BigDecimal(100)).doubleValue();
        double payActiveMoney = new BigDecimal(payActiveNum).divide(new BigDecimal(100)).doubleValue();
        int[] profitedSourceIds = new int[] { R.string.profited_tab_title, R.string.profited_tab_title_one_decimal };
        int[] profitingSourceIds = new int[] { R.string.profiting_tab_title, R.string.profiting_tab_title_one_decimal };
        // decimalIndex returns 0 for a whole amount, which selects the plain format, and 1 for the
        // one-decimal format; the amount itself is the format argument.
        tabTitles = new String[] { getString(profitedSourceIds[decimalIndex(payUnactiveMoney)], payUnactiveMoney), getString(profitingSourceIds[decimalIndex(payActiveMoney)], payActiveMoney) };
    }

    /**
     * Only TextView tabs are recolored: the one at index gets the brand color and every other one
     * the secondary color. An index outside the tab range leaves all tabs secondary.
     */
    public void highlightTab(int index) {
        for (int i = 0; i < mTabStrip.getTabCount(); i++) {
            View view = mTabStrip.getTabView(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (index == i) {
                    textView.setTextColor(getResources().getColor(R.color.font_color_brand));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.font_color_secondary));
                }
            }
        }
    }
}
