package com.prilerio.xmlife.customer.android.utils.image;

import com.bumptech.glide.k_2;
import com.bumptech.glide.load.a.c_2;

import java.io.IOException;
import java.io.InputStream;

class FailingStreamFetcher implements c_2 {
    final FailingModelLoader loader;
    final String model;

    FailingStreamFetcher(FailingModelLoader loader, String model) {
        this.loader = loader;
        this.model = model;
    }

    @Override
    public Object b(k_2 priority) throws IOException {
        return fetchStream(priority);
    }

    /**
     * Always throws, whatever the priority or model, so this fetcher never yields a stream and
     * holds no resources.
     */
    public InputStream fetchStream(k_2 priority) throws IOException {
        throw new IOException("Forced Glide network failure");
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return model;
    }

    @Override
    public void c() {
    }
}
