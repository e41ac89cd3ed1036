/*
 * Fetcher whose load always throws an IOException, so a request routed through it succeeds only if
 * Glide already holds the result.
 */
package com.prilerio.xmlife.customer.android.utils.image;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

class FailingStreamFetcher implements DataFetcher<InputStream> {
    final FailingModelLoader loader;
    final String model;

    FailingStreamFetcher(FailingModelLoader loader, String model) {
        this.loader = loader;
        this.model = model;
    }

    @Override
    public InputStream loadData(Priority priority) throws IOException {
        return fetchStream(priority);
    }

    public InputStream fetchStream(Priority priority) throws IOException {
        throw new IOException("Forced Glide network failure");
    }

    @Override
    public void cleanup() {
    }

    /**
     * Glide builds its cache key from this id, so the key depends only on the model string.
     */
    @Override
    public String getId() {
        return model;
    }

    /**
     * Nothing is ever opened, so cancel and cleanup have nothing to release.
     */
    @Override
    public void cancel() {
    }
}
