/*
 * Glide stream loader for String models that hands every request a FailingStreamFetcher, so loads
 * through it never fetch data themselves.
 */
package com.prilerio.xmlife.customer.android.utils.image;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

public class FailingModelLoader implements StreamModelLoader<String> {
    @Override
    public DataFetcher<InputStream> getResourceFetcher(final String model, int width, int height) {
        return new FailingStreamFetcher(this, model);
    }
}
