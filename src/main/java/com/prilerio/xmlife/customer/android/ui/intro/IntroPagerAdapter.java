/*
 * PagerAdapter that turns a list of drawable ids into IntroPageItemView pages. instantiateItem
 * inflates one view per position and shows the go-into button only on the final position. It gives
 * each view the shared handler, adds it to the container, binds it to its image id, and returns
 * the view itself as the page key. destroyItem removes that view again, and isViewFromObject
 * matches a page to its key by identity.
 */
package com.prilerio.xmlife.customer.android.ui.intro;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.R;

import java.util.List;

class IntroPagerAdapter extends PagerAdapter {

    final IntroPageActivity activity;
    /**
     * The list is the activity's guideImages array seen as a list, so the page count and order
     * follow that array.
     */
    private List<Integer> items;
    private Handler handler;

    public IntroPagerAdapter(IntroPageActivity activity, List items, Handler handler) {
        this.activity = activity;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(object);
        if (index == -1) {
            // item no longer present
            return -2;
        } else {
            // A value of -2 is PagerAdapter.POSITION_NONE, which tells the pager to drop that
            // page.
            return index;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Integer item = items.get(position);
        IntroPageItemView view = (IntroPageItemView) LayoutInflater.from(activity).inflate(R.layout.bootpage_item_view,
                container, false);
        // Only the last position gets the go-into button. getCount() is the page count, so with four
        // pages that is position 3.
        view.setGoIntoBtnVisible(position == this.getCount() - 1);
        // The handler is set before bind, so a button press always has a handler to send message 1
        // through.
        view.setHandler(handler);

        container.addView(view);
        view.bind(item);
        // The returned object is the view itself. isViewFromObject relies on that, because it
        // compares by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return items != null ? items.size() : 0;
    }

}
