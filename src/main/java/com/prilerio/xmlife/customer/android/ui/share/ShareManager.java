/*
 * Central entry point for sharing. It reads share settings keyed by origin screen and channel from
 * a config source and turns them into ShareData. It also sends a ShareData to the handler for its
 * channel. Handlers are created lazily on first use and cached by channel number, so repeated
 * shares reuse one handler per channel.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.app.Activity;

import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.dto.share.ShareConfig;
import com.prilerio.xmlife.dto.share.ShareConfigData;

import java.util.Map;

public class ShareManager {

    private Activity activity;

    private ConfigSource<ShareConfigData> configCallback;

    /**
     * Cache keyed by channel. Channels 1 and 2 sit under separate keys, so each gets its own
     * WeChatShareHandler instance.
     */
    private android.support.v4.util.SparseArrayCompat<ShareHandler> handlers = new android.support.v4.util.SparseArrayCompat<>();

    public ShareManager(Activity activity, ConfigSource<ShareConfigData> configCallback){
        this.activity = activity;
        this.configCallback = configCallback;
    }
    public ShareHandler getHandler(int channel){
        ShareHandler handler = handlers.get(channel);
        if (handler != null){
            return handler;
        }

        switch (channel){
            case 1: // 微信
            case 2: { // 朋友圈
                handler = new WeChatShareHandler(activity);
                break;
            }

            case 3: { // 微博
                handler = new WeiboShareHandler(activity);
                break;
            }

            // Any channel other than 1, 2 or 3 fails at once with a RuntimeException, and nothing
            // is cached.
            default:
                throw new RuntimeException("Unknown type!");
        }

        handlers.put(channel, handler);
        return handler;
    }

    public ShareConfig getShareConfig(int from, int channel){
        ShareConfigData data = this.configCallback.get();
        // The config is a two-level map, origin first and then channel. A null source value, a
        // null outer map or a missing inner map all yield null.
        if (data != null && data.getConfigs() != null) {
            Map<Integer, ShareConfig> configs = data.getConfigs().get(from);
            if (configs != null){
                return configs.get(channel);
            }
        }

        return null;
    }

    public void share(ShareData shareData){
        // A null ShareData is rejected with an explicit exception before the channel lookup runs.
        if (shareData == null){
            throw new NullPointerException();
        }

        getHandler(shareData.getChannel()).onShare(shareData);
    }

    public ShareData createShareContent(int from, int channel){
        ShareConfig shareConfig = getShareConfig(from, channel);
        if (shareConfig == null){
            return null;
        }else{
            // Only the title, the description (taken from the config content) and the image URL
            // (taken from the config icon) are filled from the config.
            return new ShareDataBuilder().withTitle(shareConfig.getTitle()).withDescription(shareConfig.getContent()).withImageUrl(shareConfig.getIcon()).build();
        }
    }
}
