package com.prilerio.xmlife.customer.android.utils;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.prilerio.generic.errorcode.ImageUrlType;

/**
 * Shows a stored image path in a view: the path becomes the url of the given image kind, and the
 * view shows the placeholder (a drawable id, 0 for none) until the image is loaded.
 */
public class ImageLoader {

    public static final int DEFAULT_OPTIONS = 0;

    public static final int DEFAULT_DISPLAY_TYPE = 0;

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayImage(ImageView view, String path, ImageUrlType type) {
        displayImage(view, path, type, DEFAULT_DISPLAY_TYPE, null);
    }

    public void displayImage(ImageView view, String path, ImageUrlType type, int placeholder) {
        displayImage(view, path, type, placeholder, null);
    }

    public void displayImage(ImageView view, String path, ImageUrlType type, int placeholder,
            RequestListener<String, GlideDrawable> listener) {
        DrawableRequestBuilder<String> request = Glide.with(view.getContext()).load(type.buildUrl(path));
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (listener != null) {
            request = request.listener(listener);
        }
        request.into(view);
    }
}
