/*
 * Memberless marker annotation for parameters, fields and methods; it is kept in class files but
 * is not readable through runtime reflection.
 */
package com.mirovan.android.library.datamodel.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
@Inherited
@Retention(value = RetentionPolicy.CLASS)
public @interface RealmMainThread {
}
