package com.prilerio.xmlife.customer.android.utils.image;

import com.bumptech.glide.load.a.c_2;
import com.bumptech.glide.load.c.b.g_2;

import java.io.InputStream;

/**
 * Ignores width and height. Every fetcher it returns fails when asked for data.
 */
public class FailingModelLoader implements g_2<String> {
    @Override
    public c_2<InputStream> a(final String model, int width, int height) {
        return new FailingStreamFetcher(this, model);
    }
}
