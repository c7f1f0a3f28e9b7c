package com.helger.commons.typeconvert;

import com.helger.commons.io.resource.ClassPathResource;
import com.helger.commons.io.resource.FileSystemResource;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Stands in for ph-commons' {@code IOTypeConverterRegistrar} (com.helger:ph-commons, served as
 * 9.5.5), whose ServiceLoader entry in the jar names this class: it registers the bundled URI, URL
 * and resource converters and holds the conversion bodies they call.
 */
public final class IOTypeConverterRegistrar implements ITypeConverterRegistrarSPI
{
  public void registerTypeConverter (@Nonnull final ITypeConverterRegistry aRegistry)
  {
    aRegistry.registerTypeConverter (URI.class, URL.class, UriTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (URL.class, URI.class, UrlTypeConverterB.INSTANCE);
    aRegistry.registerTypeConverter (URL.class, ClassPathResource.class, UrlTypeConverterA.INSTANCE);
    aRegistry.registerTypeConverter (String.class, FileSystemResource.class, StringIOTypeConverter.INSTANCE);
  }

  /**
   * @return the URL, or <code>null</code> if the URI is not absolute or has no URL handler.
   */
  @Nullable
  public static URL _lambda$registerTypeConverter$466fc76d$5 (@Nonnull final URI aSource)
  {
    try
    {
      return aSource.toURL ();
    }
    catch (final MalformedURLException | IllegalArgumentException ex)
    {
      return null;
    }
  }

  /**
   * @return the URI, or <code>null</code> if the URL is no valid URI.
   */
  @Nullable
  public static URI _lambda$registerTypeConverter$466fc76d$8 (@Nonnull final URL aSource)
  {
    try
    {
      return aSource.toURI ();
    }
    catch (final URISyntaxException ex)
    {
      return null;
    }
  }

  public static ClassPathResource _lambda$registerTypeConverter$466fc76d$13 (@Nonnull final URL aSource)
  {
    return new ClassPathResource (aSource);
  }

  public static FileSystemResource _lambda$registerTypeConverter$466fc76d$14 (@Nonnull final String aSource)
  {
    return new FileSystemResource (aSource);
  }
}
