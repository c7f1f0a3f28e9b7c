package com.mirovan.android.library.datamodel.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation pour les methodes dont la valeur de retour ne doit pas être vérifiée
 * par les constraints de la methode.
 */
@Inherited
@Target(value = {ElementType.METHOD})
@Retention(value = RetentionPolicy.CLASS)
public @interface NoConstraintCheck
{
}
