package com.lorvalin.oil.dagger.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Tells the Context bindings apart: "Application" or "Activity".
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface ContextLife {
    /**
     * Unqualified uses mean "Application". The strings in provider and injection site must match
     * exactly.
     */
    String value() default "Application";
}
