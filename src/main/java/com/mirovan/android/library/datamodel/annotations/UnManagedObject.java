package com.mirovan.android.library.datamodel.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation pour les methodes, les paramètres ou les champs qui retournent, reçoivent
 * ou contiennent des objets unmanaged.
 */

@Target(value = {ElementType.PARAMETER, ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(value = RetentionPolicy.CLASS)
public @interface UnManagedObject
{
}
