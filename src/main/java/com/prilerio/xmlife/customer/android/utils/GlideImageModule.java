/*
 * Glide module that keeps the OkHttp integration's components and options and adds three settings.
 * Decoding prefers ARGB_8888, and the disk cache lives in an "ImageCache" folder of the internal
 * cache with a size limit. Views store Glide's tag under a dedicated resource id.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp.OkHttpGlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.target.ViewTarget;
import com.prilerio.xmlife.customer.android.R;

public class GlideImageModule extends OkHttpGlideModule {
    public GlideImageModule() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        super.registerComponents(context, glide);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // 250 * 1024 * 1024 = 262,144,000 bytes, which fits in an int.
        final int cacheSize = 250 * 1024 * 1024;
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
                .setDiskCache(new InternalCacheDiskCacheFactory(context, "ImageCache", cacheSize));
        // setTagId is static, so this id applies to every ViewTarget in the process, not only
        // those of this builder.
        ViewTarget.setTagId(R.id.glide_tag_id);
    }
}
