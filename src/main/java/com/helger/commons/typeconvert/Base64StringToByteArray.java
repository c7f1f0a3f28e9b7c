/*
 * Decodes a Base64 string into raw bytes by passing it to Base64.safeDecode; the converter adds no
 * logic of its own.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.base64.Base64;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * base64 string to byte[] converter
 */
public final class Base64StringToByteArray implements ITypeConverter <String, byte []>, Serializable
{
  /**
   * Stateless, so one shared instance serves every caller; the private constructor stops further
   * instances.
   */
  public static final Base64StringToByteArray INSTANCE = new Base64StringToByteArray ();

  private Base64StringToByteArray ()
  {}

  /**
   * May return null, as the annotation declares, rather than the converter reporting failures
   * itself.
   */
  @Nullable
  public final byte [] apply (@Nonnull final String x)
  {
    return Base64.safeDecode (x);
  }
}
