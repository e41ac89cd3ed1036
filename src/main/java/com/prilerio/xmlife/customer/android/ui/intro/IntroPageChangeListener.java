/*
 * Page-change listener for the intro pager. When a page is selected, it hides the activity's page
 * indicator on the last guide image and shows it on every other page. It ignores scroll offsets
 * and scroll state changes.
 */
package com.prilerio.xmlife.customer.android.ui.intro;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class IntroPageChangeListener implements OnPageChangeListener {

    final IntroPageActivity activity;

    IntroPageChangeListener(IntroPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // With four guide images the last position is 4 - 1 = 3. GONE also frees the indicator's
        // layout space.
        if (position == IntroPageActivity.guideImages.length - 1) {
            activity.mPageIndicator.setVisibility(View.GONE);
        } else {
            activity.mPageIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
