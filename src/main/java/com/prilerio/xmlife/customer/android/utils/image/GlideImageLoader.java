/*
 * Builds Glide requests that pair a large and a small variant of one image and choose the fetched
 * one by network type. When NetworkUtils reports type 4, the large image is fetched and the small
 * one is attached as a thumbnail that can only load without fetching. Otherwise the small one is
 * fetched and the large one is the request that cannot fetch. The second overload differs only in
 * how the two URLs are derived from the poster source.
 */
package com.prilerio.xmlife.customer.android.utils.image;

import android.content.Context;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.prilerio.net.NetworkUtils;
import com.prilerio.xmlife.common.CdnImageUrls;
import com.prilerio.xmlife.common.PosterImageUrls;

public class GlideImageLoader {

    // Requests made through FailingModelLoader never reach the network, so they are served from cache only.
    public static DrawableRequestBuilder<String> loadImage(Context context, String url) {
        DrawableRequestBuilder<String> thumbnailRequest;
        DrawableRequestBuilder<String> request;
        String urlBig = CdnImageUrls.buildUrl(url, 4);
        String urlSmall = CdnImageUrls.buildUrl(url, 2);
        if (NetworkUtils.getNetworkType(context) == 4) {
            request = Glide.with(context).load(urlBig);
            thumbnailRequest = Glide.with(context).using(new FailingModelLoader()).load(urlSmall);
        } else {
            thumbnailRequest = Glide.with(context).load(urlSmall);
            request = Glide.with(context).using(new FailingModelLoader()).load(urlBig);
        }
        // thumbnail starts both requests together, and the thumbnail's result is shown until the
        // main request completes.
        return request.thumbnail(thumbnailRequest);
    }

    public static DrawableRequestBuilder<String> loadImage(Context context, String url, boolean getPatternById) {
        DrawableRequestBuilder<String> thumbnailRequest;
        DrawableRequestBuilder<String> request;
        // The same getPatternById choice is applied to both sizes, so both URLs come from the same
        // builder.
        String urlBig = getPatternById ? PosterImageUrls.buildUrl(url, 4) : PosterImageUrls.getPbUrlByType(url, 4);
        String urlSmall = getPatternById ? PosterImageUrls.buildUrl(url, 2) : PosterImageUrls.getPbUrlByType(url, 2);
        if (NetworkUtils.getNetworkType(context) == 4) {
            request = Glide.with(context).load(urlBig);
            thumbnailRequest = Glide.with(context).using(new FailingModelLoader()).load(urlSmall);
        } else {
            thumbnailRequest = Glide.with(context).load(urlSmall);
            request = Glide.with(context).using(new FailingModelLoader()).load(urlBig);
        }
        return request.thumbnail(thumbnailRequest);
    }
}
