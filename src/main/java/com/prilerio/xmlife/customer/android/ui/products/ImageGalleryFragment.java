/*
 * Full-screen image gallery that pages through a list of image URLs and opens at a chosen index.
 * newInstance packs the URLs, the start index and a bounds rectangle into the arguments.
 * onViewCreated finds the views and hands the pager to the scale transition base class. Then
 * onActivityCreated reads the arguments, attaches a ProductImagePagerAdapter, wires the indicator
 * and back button, and jumps to the start index. A caption tracks the selected page, and on back
 * press the current page is reported to an optional PageSelectListener.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.ContainableViewPager;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.PageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品大图fragment
 */
public class ImageGalleryFragment extends ScaleTransitionFragment implements OnPageChangeListener, View.OnClickListener {

    public static String  EXTRA_DATA_PIC = "extra_data_pic";
    public static String  EXTRA_INDEX = "extra_index";

    private ProductImagePagerAdapter adapter;
    private ContainableViewPager viewPager;
    private PageIndicator indicator;
    private ImageView backButton;
    private TextView indicatorView;
    List<String> imageUrls;
    private int currentIndex, count;
    private PageSelectListener pageSelectListener;

    public static ImageGalleryFragment newInstance(ArrayList<String> urls, int itemPosition, Rect bounds) {

        ImageGalleryFragment fragment = new ImageGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_DATA_PIC, urls);
        bundle.putInt(EXTRA_INDEX, itemPosition);
        bundle.putParcelable("extra_key_bounds", bounds);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Uses one-based numbering, so position 0 of 5 images is formatted with 1 and 5. Needs
     * indicatorView and count, which are only set after onViewCreated and onActivityCreated.
     */
    private void updateIndicator(int position) {
        indicatorView.setText(String.format(getString(R.string.product_bigview_indictor), position + 1, count));
    }

    @Override
    public void onPageSelected(int position) {

        updateIndicator(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setPageSelectListener(PageSelectListener listener) {
        this.pageSelectListener = listener;
    }

    /**
     * Reports the page shown at back press before delegating, so a listener can follow the user's
     * last page. The return value comes from the base class.
     */
    @Override
    public boolean consumesBackPress() {
        if (pageSelectListener != null) {
            pageSelectListener.onPageSelected(viewPager.getCurrentItem());
        }
        return super.consumesBackPress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requires the arguments written by newInstance. imageUrls must not be null because its
        // size is read next.
        imageUrls = getArguments().getStringArrayList(EXTRA_DATA_PIC);
        currentIndex = getArguments().getInt(EXTRA_INDEX);

        count = imageUrls.size();

        adapter = new ProductImagePagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // This fragment receives page changes through the indicator, which is then bound to the
        // pager.
        indicator.setOnPageChangeListener(this);
        indicator.setViewPager(viewPager);
        backButton.setOnClickListener(this);

        updateIndicator(0);

        // Jumps to the requested start page only after the adapter is set, then asks the indicator
        // to refresh.
        viewPager.setCurrentItem(currentIndex);
        indicator.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Treats the back arrow like the activity's back action.
            case R.id.product_bigview_left:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated with a null parent, so the layout root's layout parameters are not
        // resolved against the container.
        return inflater.inflate(R.layout.product_photo_view, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = (ContainableViewPager) view.findViewById(R.id.product_bigimage_pageview);
        indicator = (PageIndicator) view.findViewById(R.id.product_bigview_indicator);
        backButton = (ImageView) view.findViewById(R.id.product_bigview_left);
        indicatorView = (TextView) view.findViewById(R.id.product_bigview_title);

        // The pager starts invisible and is handed to the base class as the view the transition
        // works on.
        viewPager.setVisibility(View.INVISIBLE);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        setSourceView(viewPager);
    }

}
