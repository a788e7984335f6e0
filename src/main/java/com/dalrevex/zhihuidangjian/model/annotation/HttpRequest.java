/*
 * Runtime-retained method annotation recording a call's result class, refresh name, argument names
 * and base address, which defaults to the common service root.
 */
package com.dalrevex.zhihuidangjian.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
    Class<?> resultClass();
    String refreshMethod();
    String[] arguments();
    String baseURL() default "https://www.dangjian.example/android/";
}
