/*
 * Encodes a byte array as a Base64 string via Base64.encodeBytes, so it is the counterpart of the
 * Base64-to-bytes converter.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.base64.Base64;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * byte[] to base64 string converter
 */
public final class ByteArrayToBase64String implements ITypeConverter <byte [], String>, Serializable
{
  /**
   * Stateless; the private constructor keeps this the only instance.
   */
  public static final ByteArrayToBase64String INSTANCE = new ByteArrayToBase64String ();

  private ByteArrayToBase64String ()
  {}

  @Nonnull
  public final String apply (@Nonnull final byte [] x)
  {
    return Base64.encodeBytes (x);
  }
}
