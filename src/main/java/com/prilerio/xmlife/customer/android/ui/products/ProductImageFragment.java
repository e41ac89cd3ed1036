/*
 * Single full-screen image page built around a zoomable PhotoView. newInstance stores the image
 * URL, and onCreateView builds the view in code. onViewCreated loads the full-size image with
 * Glide and shows a smaller preview while it loads. Tapping the image acts like the back key.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.fragment.BaseFragment;
import com.prilerio.xmlife.customer.android.utils.image.GlideImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

/**
 * 大图页fragment
 */
public class ProductImageFragment extends BaseFragment implements OnViewTapListener {

    private PhotoView photoView;

    public static ProductImageFragment newInstance(String url) {

        ProductImageFragment fragment = new ProductImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        getActivity().onBackPressed();
    }

    @Override
    protected Animation createEnterAnimation() {
        // Both animations are null, so this page has none of its own.
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        photoView = new PhotoView(getActivity());
        // The view fills its parent and fits the whole image inside it, on the main light
        // background.
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setBackgroundResource(R.color.bg_main_light);
        photoView.setOnViewTapListener(this);
        return photoView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String url = getArguments().getString("extra_url");
        // The full image URL is built with ImageUrlType.PRODUCTIMAGE_FULL and skips the memory
        // cache. The thumbnail comes from GlideImageLoader at 0.4 times its size, is also
        // uncached, and shows until the full image arrives. A failed load shows img_error, and
        // dontAnimate on both keeps the swap from fading.
        Glide.with(this).load(ImageUrlType.PRODUCTIMAGE_FULL.buildUrl(url)).skipMemoryCache(true).error(R.drawable.img_error).dontAnimate().thumbnail(GlideImageLoader.loadImage(getActivity(), url, false).dontAnimate().skipMemoryCache(true).sizeMultiplier(0.4f)).into(photoView);
    }

}
