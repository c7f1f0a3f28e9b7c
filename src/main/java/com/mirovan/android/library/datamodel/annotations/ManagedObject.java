/*
 * Marker annotation for parameters, types and methods that is recorded in class files but not
 * visible at runtime; its value lists THIS, RETURN or both.
 */
package com.mirovan.android.library.datamodel.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.PARAMETER, ElementType.TYPE, ElementType.METHOD})
@Inherited
@Retention(value = RetentionPolicy.CLASS)
public @interface ManagedObject {

    // When no value is given, only RETURN is listed; an explicit empty array lists no target at
    // all.
    ManagedObjectTarget[] value() default {ManagedObjectTarget.RETURN};

    enum ManagedObjectTarget {
        THIS, RETURN
    }
}
