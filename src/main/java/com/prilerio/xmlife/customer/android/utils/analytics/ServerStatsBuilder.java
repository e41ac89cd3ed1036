/*
 * Collects an event id and parameters, then on send serializes the parameter map to JSON with
 * fastjson and passes it with the id to AccountService2.record, subscribing a ServerStatsCallback
 * to the result before logging the event.
 */
package com.prilerio.xmlife.customer.android.utils.analytics;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.xmlife.api.AccountService2;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

import java.util.HashMap;
import java.util.Map;

class ServerStatsBuilder extends StatsBuilder {

  /**
   * Values stay as raw Objects until send, when fastjson turns the whole map into one JSON string.
   */
  private Map<String, Object> params;
  private String eventId;
  private AccountService2 client;

  ServerStatsBuilder() {
    this.params = new HashMap<>();
    this.client = new AccountService2();
  }

  @Override
  public StatsBuilder setEventId(String eventId) {
    this.eventId = eventId;
    return this;
  }

  @Override
  public StatsBuilder addParam(String key, Object value) {
    params.put(key, value);
    return this;
  }

  @Override
  public void send() {
    // The map is never cleared, so a second addParam and send on the same builder sends the
    // earlier keys again.
    client.record(eventId, JSONObject.toJSONString(params))
        .subscribe(new ServerStatsCallback(this));
    AppLogger.logInfo("Stats", "[Server] " + eventId + ": " + params.toString());
  }
}
