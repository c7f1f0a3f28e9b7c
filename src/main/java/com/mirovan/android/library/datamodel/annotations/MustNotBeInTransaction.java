package com.mirovan.android.library.datamodel.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation pour les methodes ou les classes ne devant pas être exécutées dans une transaction.
 */

@Inherited
@Target(value = {ElementType.METHOD, ElementType.TYPE})
@Retention(value = RetentionPolicy.CLASS)
public @interface MustNotBeInTransaction
{
}
