/*
 * Runtime-retained annotation that gives a method parameter an optional name and description, both
 * readable through reflection at run time.
 */
package com.prilerio.xmlife.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for a method parameter.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamInfo {

    public String name() default "";

    public String description() default "";
}
