/*
 * Stand-in for the WeChat SDK's SendMessageToWX: the share request to a chat or the timeline.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    public static class Req extends BaseReq {

        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return 2;
        }
    }
}
