/*
 * Annotation kept at runtime and placed on types, carrying an event name readable through
 * reflection.
 */
package com.prilerio.xmlife.customer.android.utils.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value= RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface StatsEvent {

  String eventName();

}
