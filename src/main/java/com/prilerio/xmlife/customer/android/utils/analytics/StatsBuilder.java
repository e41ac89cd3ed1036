/*
 * Abstract fluent builder for one analytics event: create picks the server or Umeng implementation
 * by tag, then callers chain setEventId and addParam and finish with send.
 */
package com.prilerio.xmlife.customer.android.utils.analytics;

import android.content.Context;

abstract class StatsBuilder {

  public static final int TYPE_SERVER = 0;
  public static final int TYPE_UMENG = 1;

  public static StatsBuilder create(Context context, int implTag) {
    switch (implTag) {
      case TYPE_SERVER:
        return new ServerStatsBuilder();
      case TYPE_UMENG:
        return new UmengStatsBuilder(context);
    }
    // Any tag other than 0 or 1 reaches this, e.g. create(ctx, 2) throws.
    throw new RuntimeException("No that implementation!");
  }

  public abstract StatsBuilder setEventId(String eventId);

  public abstract StatsBuilder addParam(String key, Object value);

  public abstract void send();
}
