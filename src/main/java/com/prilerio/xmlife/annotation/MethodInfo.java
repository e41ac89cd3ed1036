/*
 * Runtime-retained annotation that gives a method or constructor an optional name, so reflection
 * can read it while the app runs.
 */
package com.prilerio.xmlife.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for a method or constructor.
 */
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodInfo {

    public String name() default "";
}
