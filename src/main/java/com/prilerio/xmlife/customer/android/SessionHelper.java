/*
 * Adapts the AbstractSessionListener callbacks to the app: errors, received messages and received
 * codes are each turned into an Otto event posted on the given bus, while channel, user id and tag
 * are answered from fields. setSession stores the session id and user id, and until it is called
 * getTag and getUserId return null.
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.otto.Bus;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.session.AbstractSessionListener;
import com.prilerio.session.CodeReceivedEvent;
import com.prilerio.session.ErrorEvent;
import com.prilerio.session.VersionObsoletedEvent;

public class SessionHelper extends AbstractSessionListener {

  private final Bus bus;

  private final String channel;

  private String sessionId = null;

  private String userId = null;

  public SessionHelper(Application app, Bus bus, String channel) {
    super(app);
    this.bus = bus;
    this.channel = channel;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public String getTag() {
    return sessionId;
  }

  @Override
  public void onError(String code) {
    bus.post(new ErrorEvent());
  }

  /**
   * Any message, whatever its text, is posted as a VersionObsoletedEvent, and the text itself is
   * not passed on.
   */
  @Override
  public void onMessageReceived(String msg) {
    bus.post(new VersionObsoletedEvent());
  }

  /**
   * Returns false for every code.
   */
  @Override
  public boolean isReady(String code) {
    return false;
  }

  @Override
  public String getChannel() {
    return channel;
  }

  @Override
  public void onCodeReceived(int code) {
    bus.post(new CodeReceivedEvent());
  }

  public void setSession(String sessionId, String userId) {
    this.sessionId = sessionId;
    this.userId = userId;
  }

  @Override
  public String getUserId() {
    return userId;
  }
}
