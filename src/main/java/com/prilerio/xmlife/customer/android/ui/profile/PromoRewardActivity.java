/*
 * Shows promo reward tabs. onCreate binds the views and, through initTitleBar, shows a loading
 * dialog and requests reward statistics. PromoRewardLoadCallback receives the activity and two
 * pairs of tab title resource ids, with a plain and a one-decimal form for each tab.
 * setupViewPager attaches the pager adapter, links the tab strip and recolours the first tab's
 * title, which it reads from the tabTitles field.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.api.ProductService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.PagerSlidingTabStrip;

/**
 * 代言收益(tabs页和代言收益详情)
 */
public class PromoRewardActivity extends TitleBarActivity {

    @Bind(R.id.pager)
    ViewPager mViewPager;

    @Bind(R.id.pager_tabs)
    PagerSlidingTabStrip mTabStrip;

    // 代言收益  代言中
    String[] tabTitles;

    // 页面布局
    @Override
    public int getContentLayoutId() {
        return R.layout.promo_reward_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBar();
    }

    /**
     * 加载收益数据,用以显示Tab信息
     */
    private void initTitleBar() {
        int[] tabTextResIds = new int[]{R.string.profited_tab_title, R.string.profited_tab_title_one_decimal};
        int[] loadingIds =  new int[]{R.string.profiting_tab_title, R.string.profiting_tab_title_one_decimal};
        showLoadingResId(R.string.dialog_loading);
        ProductService productService = new ProductService();
        subscribe(productService.getPromoRewardStat(), new PromoRewardLoadCallback(this, this, tabTextResIds, loadingIds));
    }

    private void updateTabTitle(double freezeMoney) {
        mTabStrip.updateTab(null, 0);//tab title
        //设置中间字体颜色
        SpannableStringBuilder builder = new SpannableStringBuilder(tabTitles[0]);
        // The span covers index 3 up to the last character, exclusive; a 10-character title
        // colours characters 3 to 8. Titles shorter than 4 characters give an end before the
        // start, which setSpan rejects.
        int finalIndex = tabTitles[0].length() - 1;
        int colorId = this.getResources().getColor( R.color.invite_friends_prompt_color_warn);
        builder.setSpan(new ForegroundColorSpan(colorId), 3, finalIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        View childView = mTabStrip.getTabView(0);
        // The text is replaced only when the first tab's view is a TextView.
        if (childView instanceof TextView) {
            ((TextView) childView).setText(builder);
        }

    }
    /**
     * 设置ViewPager
     * @param tabTitles tab标题数组,动态传入
     */
    void setupViewPager(String[] tabTitles, double freezeMoney) {
        // Two offscreen pages are kept on each side of the current one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new PromoRewardPagerAdapter(this, getSupportFragmentManager(), tabTitles));
        mTabStrip.setViewPager(mViewPager);
        // updateTabTitle reads the tabTitles field, not this parameter, so the field must hold the
        // titles before this runs.
        updateTabTitle(freezeMoney);
    }

    /**
     * 判断小数点后是否有非零数字 如1.0或者63或者3.12
     * @param freezeMoney 传入分割金额
     * @return 用以区分tab name
     */
    int getDecimalTabIndex(double freezeMoney) {
        String total = String.valueOf(freezeMoney);
        // Trace: 12.0 prints as "12.0", loses its last 0, leaves a decimal part of "." and returns
        // 0. 3.12 keeps ".12" and returns 1. NaN prints without a '.', so substring(-1) throws.
        if (total.lastIndexOf("0") == total.length() -1){ //如果有#.0
            total = total.substring(0,total.length() -1);
        }
        String decimal = total.substring(total.indexOf("."));
        if (decimal.length() == 1)//如果小数部分为0 如12.0
           return 0;
        else
           return 1;
    }

    @Override
    public boolean setupTitleBar() {
        setLeftButton(R.drawable.btn_title_bar_back_selector, new PromoRewardCloseListener(this));
        setTitleRes(R.string.profit_activity_title);
        return true;
    }
}
