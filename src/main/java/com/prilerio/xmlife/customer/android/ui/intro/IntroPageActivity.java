/*
 * Runs the first-launch guide: four images in a ContainableViewPager, with a PageIndicator below
 * them. Each image page is built by IntroPagerAdapter, which hands every page the activity's
 * handler. IntroPageChangeListener hides the indicator on the last page. Only the last page shows
 * a go-into button, and pressing it posts message 1 to this activity. handleMessage answers
 * message 1 by opening the home screen and finishing. No login is needed to reach it.
 */
package com.prilerio.xmlife.customer.android.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.ContainableViewPager;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.PageIndicator;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;

import java.util.Arrays;

public class IntroPageActivity extends BasicActivity {

    /**
     * The array order is the page order. IntroPageChangeListener reads its length to find the last
     * page, which is index 3 for these four images.
     */
    static final Integer[] guideImages = { R.drawable.bg_guide_p1, R.drawable.bg_guide_p2, R.drawable.bg_guide_p3,
            R.drawable.bg_guide_p4 };

    @Bind(R.id.page_indicator)
    PageIndicator mPageIndicator;

    @Override
    protected boolean handleMessage(Message message) {
        switch (message.what) {
            // sent by the go-into button of a page
            case 1:
                goToHome();
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bootpage_activity);
        ButterKnife.bind(this);

        initViewPager();
    }

    @SuppressWarnings("deprecation")
    private void initViewPager() {
        ContainableViewPager viewPager = (ContainableViewPager) this.findViewById(R.id.viewPager);
        // A limit of 5 is more than the four pages, so once built, every page stays alive instead
        // of being destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(0);
        // The handler passed here is what lets each page's button send message 1 back to
        // handleMessage.
        viewPager.setAdapter(new IntroPagerAdapter(this, Arrays.asList(guideImages), getHandler()));
        mPageIndicator.setViewPager(viewPager);
        // The listener is registered on the indicator rather than directly on the pager.
        mPageIndicator.setOnPageChangeListener(pageChangeListener);
        mPageIndicator.notifyDataSetChanged();
    }

    /**
     * A field initializer runs when the object is constructed, before onCreate. So this listener
     * is already non-null when initViewPager hands it to the indicator.
     */
    private OnPageChangeListener pageChangeListener = new IntroPageChangeListener(this);

    private void goToHome() {
        Intent intent = HomeActivity.createHomeIntent(IntroPageActivity.this);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so pressing back on the home screen
        // does not return to it.
        finish();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, IntroPageActivity.class);
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }
}
