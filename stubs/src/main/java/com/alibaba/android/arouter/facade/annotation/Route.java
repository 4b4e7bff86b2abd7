package com.alibaba.android.arouter.facade.annotation;

/*
 * Stand-in for the ARouter page router (its API finds routes by scanning the APK's dex files,
 * which a host without an APK does not have): only what this app calls.
 */

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The route path of an activity; read at run time from the activities the manifest declares. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    /**
     * Runtime-retained here; ARouter's own Route is CLASS-retained.
     */
    String path();
}
