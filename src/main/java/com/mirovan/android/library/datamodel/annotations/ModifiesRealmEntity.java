/*
 * Memberless marker annotation for methods and types, kept in class files only; @Inherited carries
 * a mark placed on a class down to its subclasses.
 */
package com.mirovan.android.library.datamodel.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD, ElementType.TYPE})
@Inherited
@Retention(value = RetentionPolicy.CLASS)
public @interface ModifiesRealmEntity {
}
