package com.prilerio.xmlife.customer.android.utils.image;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.i_2;
import com.prilerio.net.NetworkUtils;
import com.prilerio.xmlife.util.ImageUrlUtils;
import com.prilerio.xmlife.util.PbImageUrlUtils;

/**
 * For each URL, one of the big and small images is fetched normally and the other goes through
 * FailingModelLoader, so only cached data can satisfy it.
 */
public class GlideImageLoader {

    // Requests made through FailingModelLoader never reach the network, so they are served from cache only.
    public static c_2<String> loadImage(Context context, String url) {
        d_2<String> thumbnailRequest;
        c_2<String> request;
        String urlBig = ImageUrlUtils.buildUrl(url, 4);
        String urlSmall = ImageUrlUtils.buildUrl(url, 2);
        // Network type 4 fetches the big URL normally. Any other type fetches the small URL
        // normally.
        if (NetworkUtils.getNetworkType(context) == 4) {
            request = i_2.b(context).a(urlBig);
            thumbnailRequest = i_2.b(context).a(new FailingModelLoader()).a(urlSmall);
        } else {
            thumbnailRequest = i_2.b(context).a(urlSmall);
            request = i_2.b(context).a(new FailingModelLoader()).a(urlBig);
        }
        return request.a(thumbnailRequest);
    }

    public static c_2<String> loadImage(Context context, String url, boolean getPatternById) {
        d_2<String> thumbnailRequest;
        c_2<String> request;
        // With getPatternById the URLs come from buildUrl, otherwise from getPbUrlByType. Sizes 2
        // and 4 match the other overload.
        String urlBig = getPatternById ? PbImageUrlUtils.buildUrl(url, 4) : PbImageUrlUtils.getPbUrlByType(url, 4);
        String urlSmall = getPatternById ? PbImageUrlUtils.buildUrl(url, 2) : PbImageUrlUtils.getPbUrlByType(url, 2);
        if (NetworkUtils.getNetworkType(context) == 4) {
            request = i_2.b(context).a(urlBig);
            thumbnailRequest = i_2.b(context).a(new FailingModelLoader()).a(urlSmall);
        } else {
            thumbnailRequest = i_2.b(context).a(urlSmall);
            request = i_2.b(context).a(new FailingModelLoader()).a(urlBig);
        }
        return request.a(thumbnailRequest);
    }
}
