/*
 * Fills a type-converter registry and supplies the static conversion methods.
 * registerTypeConverter makes one pass over destination types, adding exact converters for single
 * source and destination pairs and broader rules for assignable, any or fixed sources. In the
 * public static methods, Number inputs are narrowed through the matching Number accessor, strings
 * and other objects go through StringParser with a null fallback, atomics convert through
 * TypeConverter.convert, enums round-trip through a "class:constant" string, and a String array
 * yields its first element. The class holds no instance state.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.impl.ICommonsList;
import com.helger.commons.functional.IFunction;
import com.helger.commons.lang.GenericReflection;
import com.helger.commons.state.EChange;
import com.helger.commons.string.StringHelper;
import com.helger.commons.string.StringParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.LoggerFactory;

/**
 * Stands in for ph-commons' {@code BaseTypeConverterRegistrar} (com.helger:ph-commons, served as
 * 9.5.5), whose ServiceLoader entry in the jar names this class: it registers the bundled converters
 * for numbers, booleans, characters, atomics, string builders, enums and string arrays, and holds the
 * conversion bodies they call. Exact converters are registered once per source/destination pair.
 */
public final class BaseTypeConverterRegistrar implements ITypeConverterRegistrarSPI
{
  /**
   * Only adds entries to the registry passed in, one block per destination type; nothing is kept
   * in this object.
   */
  @SuppressWarnings ({ "unchecked", "rawtypes" })
  public void registerTypeConverter (@Nonnull final ITypeConverterRegistry aRegistry)
  {
    // to Boolean
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, Boolean.class, NumberFunction1.INSTANCE);
    aRegistry.registerTypeConverter (Character.class, Boolean.class, _$$Lambda$BaseTypeConverterRegistrar$L0yayy5tk8Q3pVV8O5qrwjUrqk0.INSTANCE);
    aRegistry.registerTypeConverter (String.class, Boolean.class, StringTypeConverter14.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Boolean.class, _$$Lambda$BaseTypeConverterRegistrar$8_190n3f6PmCq3_fQfMw7pis2aM.INSTANCE);

    // to Byte
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, Byte.class, NumberFunction3.INSTANCE);
    aRegistry.registerTypeConverter (Character.class, Byte.class, CharacterTypeConverter3.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Byte.class, _$$Lambda$BaseTypeConverterRegistrar$RKW9hWSGSwFnPA68BkQlf8QuIr0.INSTANCE);

    // to Character
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, Character.class, NumberFunction5.INSTANCE);
    aRegistry.registerTypeConverter (Boolean.class, Character.class, BooleanTypeConverter4.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Character.class, (IFunction) ObjectFunction6.INSTANCE);

    // to Double
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, Double.class, NumberFunction7.INSTANCE);
    aRegistry.registerTypeConverter (Boolean.class, Double.class, BooleanTypeConverter5.INSTANCE);
    aRegistry.registerTypeConverter (Character.class, Double.class, _$$Lambda$BaseTypeConverterRegistrar$6D9deoxmiueL_InDKOiUMPBWC68.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Double.class, (IFunction) ObjectFunction8.INSTANCE);

    // to Float
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, Float.class, NumberFunction9.INSTANCE);
    aRegistry.registerTypeConverter (Character.class, Float.class, CharacterTypeConverter8.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Float.class, _$$Lambda$BaseTypeConverterRegistrar$b1VFVSVAvJ81Ju9_6__ScJIiuC0.INSTANCE);

    // to Integer
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, Integer.class, NumberFunction11.INSTANCE);
    aRegistry.registerTypeConverter (Boolean.class, Integer.class, _$$Lambda$BaseTypeConverterRegistrar$dPaYUkGv0IpSnvdb16qYfv7MGw4.INSTANCE);
    aRegistry.registerTypeConverter (Character.class, Integer.class, _$$Lambda$BaseTypeConverterRegistrar$17g1dNZ1hOaODXQcWnCHN76DUGE.INSTANCE);
    aRegistry.registerTypeConverter (String.class, Integer.class, _$$Lambda$BaseTypeConverterRegistrar$4lDx1mOPHgR4yTBMcGHnA1Jjyko.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Integer.class, ObjectFunction12.INSTANCE);

    // to Long
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, Long.class, NumberFunction13.INSTANCE);
    aRegistry.registerTypeConverter (Boolean.class, Long.class, _$$Lambda$BaseTypeConverterRegistrar$5pGzFypnxRyALQZy3ahRHQnVWwM.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Long.class, _$$Lambda$BaseTypeConverterRegistrar$chtaaKg1QZq5Ya4yB5xBjBd4NYE.INSTANCE);

    // to Short
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, Short.class, NumberFunction15.INSTANCE);
    aRegistry.registerTypeConverter (Boolean.class, Short.class, _$$Lambda$BaseTypeConverterRegistrar$dY1b_YA3kR4n7v0Azr3B6mGX1AA.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Short.class, ObjectFunction16.INSTANCE);

    // to String
    aRegistry.registerTypeConverter (Boolean.class, String.class, BooleanTypeConverter2.INSTANCE);
    aRegistry.registerTypeConverter (Character.class, String.class, CharacterTypeConverter13.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (String.class, _$$Lambda$BaseTypeConverterRegistrar$b78X3sulTOVP6FUC_Dj_FY4sE8c.INSTANCE);

    // to BigDecimal
    aRegistry.registerTypeConverter (BigInteger.class, BigDecimal.class, _$$Lambda$BaseTypeConverterRegistrar$KboO4RUIZIJfQ83HcX5amarFEBg.INSTANCE);
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, BigDecimal.class, NumberFunction18.INSTANCE);
    aRegistry.registerTypeConverter (Boolean.class, BigDecimal.class, BooleanTypeConverter19.INSTANCE);
    aRegistry.registerTypeConverter (Byte.class, BigDecimal.class, ByteTypeConverter21.INSTANCE);
    aRegistry.registerTypeConverter (Integer.class, BigDecimal.class, _$$Lambda$BaseTypeConverterRegistrar$1P3LB5KrCmWHANYk6sQk8IphMV0.INSTANCE);
    aRegistry.registerTypeConverter (Long.class, BigDecimal.class, _$$Lambda$BaseTypeConverterRegistrar$1noGzTq41LSHZev2Ji4SqLiLst0.INSTANCE);
    aRegistry.registerTypeConverter (Short.class, BigDecimal.class, _$$Lambda$BaseTypeConverterRegistrar$Z2dTi4OlNQH_OOTA3QxTFA5Ocq4.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (BigDecimal.class, _$$Lambda$BaseTypeConverterRegistrar$OYOUwsINm4NepDAX2pkX85yU6A4.INSTANCE);

    // to BigInteger
    aRegistry.registerTypeConverter (BigDecimal.class, BigInteger.class, _$$Lambda$BaseTypeConverterRegistrar$XocZIKQcFlTPas2SicVkJB_RJWo.INSTANCE);
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, BigInteger.class, _$$Lambda$BaseTypeConverterRegistrar$_AujC5T4dDx662fpisXEFz1gD30.INSTANCE);
    aRegistry.registerTypeConverter (Character.class, BigInteger.class, CharacterTypeConverter27.INSTANCE);
    aRegistry.registerTypeConverter (String.class, BigInteger.class, StringTypeConverter28.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (BigInteger.class, _$$Lambda$BaseTypeConverterRegistrar$a7IZLg33jnJmj9uJiAdjcqtfhmg.INSTANCE);

    // AtomicBoolean, AtomicInteger, AtomicLong
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (AtomicBoolean.class, AtomicBooleanFunction22.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (AtomicBoolean.class, ObjectFunction23.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (AtomicInteger.class, _$$Lambda$BaseTypeConverterRegistrar$Ab_HdVW2wV5OMs0cvwKe243ycqI.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (AtomicInteger.class, (IFunction) ObjectFunction25.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (AtomicLong.class, AtomicLongFunction26.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (AtomicLong.class, _$$Lambda$BaseTypeConverterRegistrar$8h3lh1kOzTeXGbWkr0Qmcab8AdQ.INSTANCE);

    // to StringBuilder, StringBuffer
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (StringBuilder.class, _$$Lambda$BaseTypeConverterRegistrar$ZSRYdsifzbtUELrXwy5OVm5pAME.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (StringBuffer.class, ObjectFunction29.INSTANCE);

    // Enum: the class name is kept before the colon, so the constant can be found again
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Enum.class, String.class, (IFunction) EnumFunction30.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAssignableDestination (String.class, Enum.class, (IFunction) StringFunction31.INSTANCE);

    // String[] to any
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (String [].class, StringArrayFunction32.INSTANCE);
  }

  // Rule bodies

  public static Boolean _lambda$registerTypeConverter$eab2ee93$1 (@Nonnull final Number aSource)
  {
    // Goes through intValue, so 0.5 gives false and 2 gives true.
    return Boolean.valueOf (aSource.intValue () != 0);
  }

  @Nullable
  public static Boolean _lambda$registerTypeConverter$eab2ee93$2 (final Object aSource)
  {
    // The fallback handed to StringParser is null, and the method returns whatever StringParser
    // yields; the other StringParser calls below do the same.
    return StringParser.parseBoolObj (aSource, (Boolean) null);
  }

  public static Byte _lambda$registerTypeConverter$eab2ee93$3 (@Nonnull final Number aSource)
  {
    // byteValue keeps the low 8 bits: 300 gives 44 and 128 gives -128.
    return Byte.valueOf (aSource.byteValue ());
  }

  @Nullable
  public static Byte _lambda$registerTypeConverter$eab2ee93$4 (final Object aSource)
  {
    return StringParser.parseByteObj (aSource, (Byte) null);
  }

  public static Character _lambda$registerTypeConverter$eab2ee93$5 (@Nonnull final Number aSource)
  {
    return Character.valueOf ((char) aSource.intValue ());
  }

  @Nullable
  public static Character _lambda$registerTypeConverter$eab2ee93$6 (@Nonnull final Object aSource)
  {
    final String sSource = aSource.toString ();
    // Only a one-character string form gives a result: 7 gives '7', while "ab" and "" give null.
    return sSource.length () == 1 ? Character.valueOf (sSource.charAt (0)) : null;
  }

  public static Double _lambda$registerTypeConverter$eab2ee93$7 (@Nonnull final Number aSource)
  {
    return Double.valueOf (aSource.doubleValue ());
  }

  @Nullable
  public static Double _lambda$registerTypeConverter$eab2ee93$8 (final Object aSource)
  {
    return StringParser.parseDoubleObj (aSource, (Double) null);
  }

  public static Float _lambda$registerTypeConverter$eab2ee93$9 (@Nonnull final Number aSource)
  {
    return Float.valueOf (aSource.floatValue ());
  }

  @Nullable
  public static Float _lambda$registerTypeConverter$eab2ee93$10 (final Object aSource)
  {
    return StringParser.parseFloatObj (aSource, (Float) null);
  }

  public static Integer _lambda$registerTypeConverter$eab2ee93$11 (@Nonnull final Number aSource)
  {
    return Integer.valueOf (aSource.intValue ());
  }

  @Nullable
  public static Integer _lambda$registerTypeConverter$eab2ee93$12 (final Object aSource)
  {
    return StringParser.parseIntObj (aSource, (Integer) null);
  }

  public static Long _lambda$registerTypeConverter$eab2ee93$13 (@Nonnull final Number aSource)
  {
    return Long.valueOf (aSource.longValue ());
  }

  @Nullable
  public static Long _lambda$registerTypeConverter$eab2ee93$14 (final Object aSource)
  {
    return StringParser.parseLongObj (aSource, (Long) null);
  }

  public static Short _lambda$registerTypeConverter$eab2ee93$15 (@Nonnull final Number aSource)
  {
    return Short.valueOf (aSource.shortValue ());
  }

  @Nullable
  public static Short _lambda$registerTypeConverter$eab2ee93$16 (final Object aSource)
  {
    return StringParser.parseShortObj (aSource, (Short) null);
  }

  public static String _lambda$registerTypeConverter$eab2ee93$17 (@Nonnull final Object aSource)
  {
    // The object's own toString is the String form, so Integer 5 gives "5".
    return aSource.toString ();
  }

  public static BigDecimal _lambda$registerTypeConverter$eab2ee93$18 (@Nonnull final Number aSource)
  {
    // Goes through doubleValue: a Float 0.1f widens to 0.10000000149011612, which is the value
    // produced, and a Long above 2^53 can lose its last digits.
    return BigDecimal.valueOf (aSource.doubleValue ());
  }

  @Nullable
  public static BigDecimal _lambda$registerTypeConverter$eab2ee93$19 (@Nonnull final Object aSource)
  {
    // Parses the toString form of any object.
    return StringParser.parseBigDecimal (aSource.toString (), (BigDecimal) null);
  }

  public static BigInteger _lambda$registerTypeConverter$eab2ee93$20 (@Nonnull final Number aSource)
  {
    // longValue cuts toward zero: 3.9 gives 3 and -3.9 gives -3.
    return BigInteger.valueOf (aSource.longValue ());
  }

  @Nullable
  public static BigInteger _lambda$registerTypeConverter$eab2ee93$21 (@Nonnull final Object aSource)
  {
    return StringParser.parseBigInteger (aSource.toString (), (BigInteger) null);
  }

  public static Boolean _lambda$registerTypeConverter$eab2ee93$22 (@Nonnull final AtomicBoolean aSource)
  {
    // Reads the atomic's value at the moment of conversion; the AtomicInteger and AtomicLong
    // methods below do the same.
    return Boolean.valueOf (aSource.get ());
  }

  public static AtomicBoolean _lambda$registerTypeConverter$eab2ee93$23 (final Object aSource)
  {
    // Converts through the registry to Boolean first and then wraps the result, so an
    // AtomicBoolean can be made from any source the registry turns into a Boolean; the
    // AtomicInteger and AtomicLong methods below work the same way.
    return new AtomicBoolean (TypeConverter.convert (aSource, Boolean.class).booleanValue ());
  }

  public static Integer _lambda$registerTypeConverter$eab2ee93$24 (@Nonnull final AtomicInteger aSource)
  {
    return Integer.valueOf (aSource.get ());
  }

  public static AtomicInteger _lambda$registerTypeConverter$eab2ee93$25 (final Object aSource)
  {
    return new AtomicInteger (TypeConverter.convert (aSource, Integer.class).intValue ());
  }

  public static Long _lambda$registerTypeConverter$eab2ee93$26 (@Nonnull final AtomicLong aSource)
  {
    return Long.valueOf (aSource.get ());
  }

  public static AtomicLong _lambda$registerTypeConverter$eab2ee93$27 (final Object aSource)
  {
    return new AtomicLong (TypeConverter.convert (aSource, Long.class).longValue ());
  }

  public static StringBuilder _lambda$registerTypeConverter$eab2ee93$28 (final Object aSource)
  {
    // A CharSequence is copied as it stands; anything else is converted to String through the
    // registry first.
    if (aSource instanceof CharSequence)
      return new StringBuilder ((CharSequence) aSource);
    return new StringBuilder (TypeConverter.convert (aSource, String.class));
  }

  public static StringBuffer _lambda$registerTypeConverter$eab2ee93$29 (final Object aSource)
  {
    if (aSource instanceof CharSequence)
      return new StringBuffer ((CharSequence) aSource);
    return new StringBuffer (TypeConverter.convert (aSource, String.class));
  }

  public static String _lambda$registerTypeConverter$eab2ee93$30 (@Nonnull final Enum <?> aSource)
  {
    // getDeclaringClass gives the enum type even for a constant with its own body, so
    // TimeUnit.SECONDS gives "java.util.concurrent.TimeUnit:SECONDS".
    return aSource.getDeclaringClass ().getName () + ':' + aSource.name ();
  }

  /**
   * Splits at the first colon only, into at most two parts: "x.E:A" gives class x.E and constant
   * A.
   */
  @Nullable
  public static Enum <?> _lambda$registerTypeConverter$eab2ee93$31 (@Nonnull final String sSource)
  {
    // Split class name and constant name, then look the constant up in that class
    final ICommonsList <String> aParts = StringHelper.getExploded (':', sSource, 2);
    try
    {
      // EChange only gives Enum.valueOf a type; the class read from the string may be any enum
      final Class <EChange> aClass = GenericReflection.getClassFromName (aParts.get (0));
      // Enum.valueOf matches the constant name exactly; only ClassNotFoundException is turned into
      // null, so a known class with an unknown constant lets IllegalArgumentException through.
      return Enum.valueOf (aClass, aParts.get (1));
    }
    catch (final ClassNotFoundException ex)
    {
      return null;
    }
  }

  @Nullable
  public static Object _lambda$registerTypeConverter$eab2ee93$32 (@Nonnull final String [] aSource)
  {
    // An empty array gives null; {"a", "b"} logs a warning and gives "a".
    if (aSource.length == 0)
      return null;
    if (aSource.length > 1)
      LoggerFactory.getLogger ("TypeConverter")
                   .warn ("An array with " + aSource.length + " items is present; using the first value: " + Arrays.toString (aSource));
    return aSource[0];
  }

  // Converter bodies

  public static Boolean _lambda$registerTypeConverter$466fc76d$1 (@Nonnull final Character aSource)
  {
    // Char code 0 gives false, while '0' (code 48) gives true.
    return Boolean.valueOf (aSource.charValue () != 0);
  }

  public static String _lambda$registerTypeConverter$466fc76d$2 (@Nonnull final Boolean aSource)
  {
    return aSource.toString ();
  }

  public static Byte _lambda$registerTypeConverter$466fc76d$3 (@Nonnull final Character aSource)
  {
    // The cast keeps the low 8 bits: 'é' (233) gives -23.
    return Byte.valueOf ((byte) aSource.charValue ());
  }

  public static Character _lambda$registerTypeConverter$466fc76d$4 (@Nonnull final Boolean aSource)
  {
    // true gives char code 1, not the digit '1'.
    return Character.valueOf (aSource.booleanValue () ? (char) 1 : (char) 0);
  }

  public static Double _lambda$registerTypeConverter$466fc76d$5 (@Nonnull final Boolean aSource)
  {
    // true gives 1.0 and false gives 0.0.
    return Double.valueOf (aSource.booleanValue () ? 1d : 0d);
  }

  public static Double _lambda$registerTypeConverter$466fc76d$6 (@Nonnull final Character aSource)
  {
    // 'A' gives 65.0.
    return Double.valueOf (aSource.charValue ());
  }

  public static Character _lambda$registerTypeConverter$466fc76d$7 (@Nonnull final Boolean aSource)
  {
    // Gives the same result as _lambda$registerTypeConverter$466fc76d$4.
    return _lambda$registerTypeConverter$466fc76d$4 (aSource);
  }

  public static Float _lambda$registerTypeConverter$466fc76d$8 (@Nonnull final Character aSource)
  {
    return Float.valueOf (aSource.charValue ());
  }

  public static Integer _lambda$registerTypeConverter$466fc76d$9 (@Nonnull final Boolean aSource)
  {
    return Integer.valueOf (aSource.booleanValue () ? 1 : 0);
  }

  public static Integer _lambda$registerTypeConverter$466fc76d$10 (@Nonnull final Character aSource)
  {
    // 'A' gives 65.
    return Integer.valueOf (aSource.charValue ());
  }

  @Nullable
  public static Integer _lambda$registerTypeConverter$466fc76d$11 (@Nullable final String aSource)
  {
    // Parsed as a BigDecimal and then cut to an int, so "12.7" gives 12; a null parse result gives
    // null.
    final BigDecimal aBD = StringParser.parseBigDecimal (aSource, (BigDecimal) null);
    return aBD == null ? null : Integer.valueOf (aBD.intValue ());
  }

  public static Long _lambda$registerTypeConverter$466fc76d$12 (@Nonnull final Boolean aSource)
  {
    return Long.valueOf (aSource.booleanValue () ? 1L : 0L);
  }

  public static String _lambda$registerTypeConverter$466fc76d$13 (@Nonnull final Character aSource)
  {
    return aSource.toString ();
  }

  @Nullable
  public static Boolean _lambda$registerTypeConverter$466fc76d$14 (@Nullable final String aSource)
  {
    return StringParser.parseBoolObj (aSource, (Boolean) null);
  }

  public static Short _lambda$registerTypeConverter$466fc76d$15 (@Nonnull final Boolean aSource)
  {
    return Short.valueOf (aSource.booleanValue () ? (short) 1 : (short) 0);
  }

  public static Boolean _lambda$registerTypeConverter$466fc76d$16 (@Nonnull final Character aSource)
  {
    return _lambda$registerTypeConverter$466fc76d$1 (aSource);
  }

  @Nullable
  public static Boolean _lambda$registerTypeConverter$466fc76d$17 (@Nullable final String aSource)
  {
    return _lambda$registerTypeConverter$466fc76d$14 (aSource);
  }

  public static BigDecimal _lambda$registerTypeConverter$466fc76d$18 (@Nonnull final BigInteger aSource)
  {
    // Exact, with scale 0.
    return new BigDecimal (aSource);
  }

  public static BigDecimal _lambda$registerTypeConverter$466fc76d$19 (@Nonnull final Boolean aSource)
  {
    // Returns the shared BigDecimal constants, which are immutable.
    return aSource.booleanValue () ? BigDecimal.ONE : BigDecimal.ZERO;
  }

  public static Character _lambda$registerTypeConverter$466fc76d$20 (@Nonnull final Character aSource)
  {
    // Returns the same instance it was given.
    return aSource;
  }

  public static BigDecimal _lambda$registerTypeConverter$466fc76d$21 (@Nonnull final Byte aSource)
  {
    return BigDecimal.valueOf (aSource.intValue ());
  }

  public static BigDecimal _lambda$registerTypeConverter$466fc76d$22 (@Nonnull final Integer aSource)
  {
    return BigDecimal.valueOf (aSource.intValue ());
  }

  public static BigDecimal _lambda$registerTypeConverter$466fc76d$23 (@Nonnull final Long aSource)
  {
    // Exact, with no double step: Long 9007199254740993 stays as it is, where a doubleValue route
    // would give 9007199254740992. The Byte, Integer and Short methods around it are exact the
    // same way.
    return BigDecimal.valueOf (aSource.longValue ());
  }

  public static BigDecimal _lambda$registerTypeConverter$466fc76d$24 (@Nonnull final Short aSource)
  {
    return BigDecimal.valueOf (aSource.shortValue ());
  }

  public static BigInteger _lambda$registerTypeConverter$466fc76d$25 (@Nonnull final BigDecimal aSource)
  {
    // Drops the fraction: 2.9 gives 2 and -2.9 gives -2.
    return aSource.toBigInteger ();
  }

  public static Integer _lambda$registerTypeConverter$466fc76d$26 (@Nonnull final Boolean aSource)
  {
    return _lambda$registerTypeConverter$466fc76d$9 (aSource);
  }

  public static BigInteger _lambda$registerTypeConverter$466fc76d$27 (@Nonnull final Character aSource)
  {
    // 'A' gives 65.
    return BigInteger.valueOf (aSource.charValue ());
  }

  @Nullable
  public static BigInteger _lambda$registerTypeConverter$466fc76d$28 (@Nullable final String aSource)
  {
    final BigDecimal aBD = StringParser.parseBigDecimal (aSource, (BigDecimal) null);
    // "12.7" gives 12, and a null parse result gives null.
    return aBD == null ? null : aBD.toBigInteger ();
  }
}
