/*
 * Builds an event for Umeng's MobclickAgent. Each parameter is converted to a string and held in a
 * map created on first use. Send then chooses the parameterized or the plain onEvent call,
 * depending on whether any parameter was added, and logs the event either way.
 */
package com.prilerio.xmlife.customer.android.utils.analytics;

import com.umeng.analytics.MobclickAgent;

import android.content.Context;

import com.prilerio.xmlife.customer.android.logging.AppLogger;

import java.util.HashMap;
import java.util.Map;

class UmengStatsBuilder extends StatsBuilder {

  private Context context;
  private String eventId;
  /**
   * Stays null until the first addParam; send tests this null to pick the call without parameters.
   */
  private Map<String, String> params = null;

  UmengStatsBuilder(Context context) {
    this.context = context;
  }

  @Override
  public StatsBuilder setEventId(String eventId) {
    this.eventId = eventId;
    return this;
  }

  @Override
  public StatsBuilder addParam(String key, Object value) {
    if (this.params == null) {
      this.params = new HashMap<>();
    }
    // String.valueOf turns an int 3 into "3" and a null value into "null", so every value reaches
    // Umeng as text.
    this.params.put(key, String.valueOf(value));
    return this;
  }

  @Override
  public void send() {
    if (params != null) {
      MobclickAgent.onEvent(context, eventId, params);
      AppLogger.logInfo("Stats", "[Umeng] " + eventId + ": " + params.toString());
    } else {
      MobclickAgent.onEvent(context, eventId);
      AppLogger.logInfo("Stats", "[Umeng] " + eventId);
    }

  }
}
