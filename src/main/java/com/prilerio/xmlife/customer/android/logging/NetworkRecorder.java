package com.prilerio.xmlife.customer.android.logging;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.xmlife.api.AccountService2;
import com.prilerio.xmlife.tracking.TrackingSink;

import java.util.HashMap;

public class NetworkRecorder implements TrackingSink {

    private AccountService2 network = new AccountService2();

    /**
     * Sends page and the tags as JSON through record. group is ignored, and results go to a
     * RecordSubscriber.
     */
    @Override
    public void report(String group, String page, HashMap<String, String> tags) {
        String jsonString = JSONObject.toJSONString(tags);
        network.record(page, jsonString).subscribe(new RecordSubscriber(this));

    }
}
