/*
 * Wires ten mutable holders (BigDecimal, BigInteger, Boolean, Byte, Char, Double, Float, Int,
 * Long, Short) into a type-conversion registry in both directions. For each holder,
 * registerTypeConverter adds an exact pair of converters between the holder and its immutable
 * value type. It also adds two open-ended rules: one from the holder to any destination, and one
 * from any source into the holder. The public static methods below are plain conversion bodies.
 * The 466fc76d methods map between holder and value type. The eab2ee93 methods repeat the
 * holder-to-value reads and add an Object-taking constructor path. The class has no fields, so
 * calling registerTypeConverter keeps no state here.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.mutable.MutableBigDecimal;
import com.helger.commons.mutable.MutableBigInteger;
import com.helger.commons.mutable.MutableBoolean;
import com.helger.commons.mutable.MutableByte;
import com.helger.commons.mutable.MutableChar;
import com.helger.commons.mutable.MutableDouble;
import com.helger.commons.mutable.MutableFloat;
import com.helger.commons.mutable.MutableInt;
import com.helger.commons.mutable.MutableLong;
import com.helger.commons.mutable.MutableShort;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.annotation.Nonnull;

/**
 * Stands in for ph-commons' {@code MutableTypeConverterRegistrar} (com.helger:ph-commons, served as
 * 9.5.5), whose ServiceLoader entry in the jar names this class: it registers the bundled converters
 * between each mutable wrapper of com.helger.commons.mutable and its value type, and holds the
 * conversion bodies they call.
 */
public final class MutableTypeConverterRegistrar implements ITypeConverterRegistrarSPI
{
  /**
   * The ten blocks all follow the same order: holder to value, value to holder, holder to any
   * destination, any source to holder. Only the exact pairs name both classes. The two rule calls
   * name a single class and leave the other side open.
   */
  public void registerTypeConverter (@Nonnull final ITypeConverterRegistry aRegistry)
  {
    // MutableBigDecimal
    aRegistry.registerTypeConverter (MutableBigDecimal.class, BigDecimal.class, MutableBigDecimalToValue.INSTANCE);
    // This is the reverse of the line above, so the exact pair covers both directions between
    // BigDecimal and MutableBigDecimal.
    aRegistry.registerTypeConverter (BigDecimal.class, MutableBigDecimal.class, BigDecimalToValue.INSTANCE);
    // This rule is keyed only on the source class, so the converter is registered for a
    // MutableBigDecimal source with any destination class.
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableBigDecimal.class, MutableBigDecimalConverter.INSTANCE);
    // This rule is keyed only on the destination class, so any source may be requested as a
    // MutableBigDecimal. The Object-taking body eab2ee93$2 below has the matching signature.
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableBigDecimal.class, ObjectPassThrough.INSTANCE);

    // MutableBigInteger
    aRegistry.registerTypeConverter (MutableBigInteger.class, BigInteger.class, MutableBigIntegerTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (BigInteger.class, MutableBigInteger.class, BigIntegerTypeConverter.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableBigInteger.class, MutableBigIntegerToValue.INSTANCE);
    // The converter class names differ from block to block. The fourth registration in each block
    // still has the same role: any source to the holder, here MutableBigInteger.
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableBigInteger.class, RegistrarObjectFunction4.Mutable.INSTANCE);

    // MutableBoolean
    aRegistry.registerTypeConverter (MutableBoolean.class, Boolean.class, MutableBooleanToValue.INSTANCE);
    aRegistry.registerTypeConverter (Boolean.class, MutableBoolean.class, BooleanToObjectConverter.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableBoolean.class, MutableBooleanConverter.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableBoolean.class, RegistrarObjectFunction6.Mutable.INSTANCE);

    // MutableByte
    aRegistry.registerTypeConverter (MutableByte.class, Byte.class, MutableByteToObjectConverter.INSTANCE);
    aRegistry.registerTypeConverter (Byte.class, MutableByte.class, ByteToObjectConverter.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableByte.class, MutableByteToValue.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableByte.class, RegistrarObjectFunction8.INSTANCE);

    // MutableChar
    aRegistry.registerTypeConverter (MutableChar.class, Character.class, MutableCharTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Character.class, MutableChar.class, CharacterToObjectConverter.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableChar.class, MutableCharToObjectFunction9.INSTANCE);
    // As in every block, the third call opens the holder as a source to all destinations and the
    // fourth opens it as a destination for all sources.
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableChar.class, ObjectPassthroughFunction.INSTANCE);

    // MutableDouble
    aRegistry.registerTypeConverter (MutableDouble.class, Double.class, MutableDoubleTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Double.class, MutableDouble.class, DoubleTypeConverter.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableDouble.class, MutableDoubleConverter.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableDouble.class, RegistrarObjectFunction12.INSTANCE);

    // MutableFloat
    aRegistry.registerTypeConverter (MutableFloat.class, Float.class, MutableFloatTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Float.class, MutableFloat.class, FloatToValue.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableFloat.class, MutableFloatFunction.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableFloat.class, ObjectConversionFunction.INSTANCE);

    // MutableInt
    aRegistry.registerTypeConverter (MutableInt.class, Integer.class, MutableIntTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Integer.class, MutableInt.class, IntegerToValue.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableInt.class, MutableIntToValue.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableInt.class, ObjectToValue.INSTANCE);

    // MutableLong
    aRegistry.registerTypeConverter (MutableLong.class, Long.class, MutableLongToObjectConverter.INSTANCE);
    aRegistry.registerTypeConverter (Long.class, MutableLong.class, LongToValue.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableLong.class, MutableLongToValue.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableLong.class, ObjectMappingFunction.INSTANCE);

    // MutableShort
    aRegistry.registerTypeConverter (MutableShort.class, Short.class, MutableShortToObjectConverter.INSTANCE);
    aRegistry.registerTypeConverter (Short.class, MutableShort.class, ShortTypeConverter.INSTANCE);
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (MutableShort.class, MutableShortFunction.INSTANCE);
    // This is the last block. A new holder would need the same four registrations here and a
    // matching set of static bodies below.
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MutableShort.class, ObjectIdentityToValue.INSTANCE);
  }

  /**
   * Reads the held value out, so a MutableBigDecimal holding 2.5 gives BigDecimal 2.5. The body is
   * identical to eab2ee93$1.
   */
  public static BigDecimal _lambda$registerTypeConverter$466fc76d$1 (@Nonnull final MutableBigDecimal aSource)
  {
    return aSource.getAsBigDecimal ();
  }

  /**
   * Builds a fresh holder on every call. Two conversions of the same BigDecimal therefore give two
   * separate holders that can be changed independently.
   */
  public static MutableBigDecimal _lambda$registerTypeConverter$466fc76d$2 (@Nonnull final BigDecimal aSource)
  {
    return new MutableBigDecimal (aSource);
  }

  public static BigDecimal _lambda$registerTypeConverter$eab2ee93$1 (@Nonnull final MutableBigDecimal aSource)
  {
    return aSource.getAsBigDecimal ();
  }

  /**
   * Works in two steps: TypeConverter.convert first brings the arbitrary source to a BigDecimal,
   * and the result is then wrapped. Nothing is caught, so an exception from that conversion
   * propagates out of this method unchanged.
   */
  public static MutableBigDecimal _lambda$registerTypeConverter$eab2ee93$2 (final Object aSource)
  {
    return new MutableBigDecimal (TypeConverter.convert (aSource, BigDecimal.class));
  }

  public static BigInteger _lambda$registerTypeConverter$466fc76d$3 (@Nonnull final MutableBigInteger aSource)
  {
    return aSource.getAsBigInteger ();
  }

  public static MutableBigInteger _lambda$registerTypeConverter$466fc76d$4 (@Nonnull final BigInteger aSource)
  {
    return new MutableBigInteger (aSource);
  }

  /**
   * Same read as 466fc76d$3 above. Both copies return the held BigInteger directly.
   */
  public static BigInteger _lambda$registerTypeConverter$eab2ee93$3 (@Nonnull final MutableBigInteger aSource)
  {
    return aSource.getAsBigInteger ();
  }

  public static MutableBigInteger _lambda$registerTypeConverter$eab2ee93$4 (final Object aSource)
  {
    // Same two-step pattern with BigInteger as the intermediate type. Only the target class passed
    // to convert and the holder constructor differ from the BigDecimal case.
    return new MutableBigInteger (TypeConverter.convert (aSource, BigInteger.class));
  }

  public static Boolean _lambda$registerTypeConverter$466fc76d$5 (@Nonnull final MutableBoolean aSource)
  {
    return aSource.getAsBoolean ();
  }

  public static MutableBoolean _lambda$registerTypeConverter$466fc76d$6 (@Nonnull final Boolean aSource)
  {
    return new MutableBoolean (aSource);
  }

  public static Boolean _lambda$registerTypeConverter$eab2ee93$5 (@Nonnull final MutableBoolean aSource)
  {
    return aSource.getAsBoolean ();
  }

  public static MutableBoolean _lambda$registerTypeConverter$eab2ee93$6 (final Object aSource)
  {
    // The source is first brought to Boolean, so how a string or a number maps to true or false is
    // settled inside TypeConverter.convert, not here.
    return new MutableBoolean (TypeConverter.convert (aSource, Boolean.class));
  }

  public static Byte _lambda$registerTypeConverter$466fc76d$7 (@Nonnull final MutableByte aSource)
  {
    return aSource.getAsByte ();
  }

  public static MutableByte _lambda$registerTypeConverter$466fc76d$8 (@Nonnull final Byte aSource)
  {
    // Creates a new MutableByte on each call, the same way the other value-to-holder bodies do.
    return new MutableByte (aSource);
  }

  public static Byte _lambda$registerTypeConverter$eab2ee93$7 (@Nonnull final MutableByte aSource)
  {
    return aSource.getAsByte ();
  }

  public static MutableByte _lambda$registerTypeConverter$eab2ee93$8 (final Object aSource)
  {
    // Any narrowing of a larger number to Byte happens inside TypeConverter.convert. This method
    // only wraps whatever Byte comes back.
    return new MutableByte (TypeConverter.convert (aSource, Byte.class));
  }

  public static Character _lambda$registerTypeConverter$466fc76d$9 (@Nonnull final MutableChar aSource)
  {
    return aSource.getAsCharacter ();
  }

  public static MutableChar _lambda$registerTypeConverter$466fc76d$10 (@Nonnull final Character aSource)
  {
    return new MutableChar (aSource);
  }

  public static Character _lambda$registerTypeConverter$eab2ee93$9 (@Nonnull final MutableChar aSource)
  {
    return aSource.getAsCharacter ();
  }

  public static MutableChar _lambda$registerTypeConverter$eab2ee93$10 (final Object aSource)
  {
    // The character taken from an arbitrary source is chosen by TypeConverter.convert before it is
    // wrapped in a MutableChar.
    return new MutableChar (TypeConverter.convert (aSource, Character.class));
  }

  public static Double _lambda$registerTypeConverter$466fc76d$11 (@Nonnull final MutableDouble aSource)
  {
    return aSource.getAsDouble ();
  }

  public static MutableDouble _lambda$registerTypeConverter$466fc76d$12 (@Nonnull final Double aSource)
  {
    return new MutableDouble (aSource);
  }

  /**
   * Identical to 466fc76d$11; both read the held value as a Double.
   */
  public static Double _lambda$registerTypeConverter$eab2ee93$11 (@Nonnull final MutableDouble aSource)
  {
    return aSource.getAsDouble ();
  }

  public static MutableDouble _lambda$registerTypeConverter$eab2ee93$12 (final Object aSource)
  {
    // Double follows the same pattern, converting the source to Double before wrapping it.
    return new MutableDouble (TypeConverter.convert (aSource, Double.class));
  }

  public static Float _lambda$registerTypeConverter$466fc76d$13 (@Nonnull final MutableFloat aSource)
  {
    return aSource.getAsFloat ();
  }

  public static MutableFloat _lambda$registerTypeConverter$466fc76d$14 (@Nonnull final Float aSource)
  {
    return new MutableFloat (aSource);
  }

  public static Float _lambda$registerTypeConverter$eab2ee93$13 (@Nonnull final MutableFloat aSource)
  {
    return aSource.getAsFloat ();
  }

  public static MutableFloat _lambda$registerTypeConverter$eab2ee93$14 (final Object aSource)
  {
    // Float differs from the Double body above only in the target class handed to convert and the
    // holder that is built.
    return new MutableFloat (TypeConverter.convert (aSource, Float.class));
  }

  public static Integer _lambda$registerTypeConverter$466fc76d$15 (@Nonnull final MutableInt aSource)
  {
    return aSource.getAsInteger ();
  }

  public static MutableInt _lambda$registerTypeConverter$466fc76d$16 (@Nonnull final Integer aSource)
  {
    return new MutableInt (aSource);
  }

  public static Integer _lambda$registerTypeConverter$eab2ee93$15 (@Nonnull final MutableInt aSource)
  {
    return aSource.getAsInteger ();
  }

  public static MutableInt _lambda$registerTypeConverter$eab2ee93$16 (final Object aSource)
  {
    // The source is converted to Integer first, so the range and rounding of the result come from
    // that conversion, not from MutableInt.
    return new MutableInt (TypeConverter.convert (aSource, Integer.class));
  }

  public static Long _lambda$registerTypeConverter$466fc76d$17 (@Nonnull final MutableLong aSource)
  {
    return aSource.getAsLong ();
  }

  public static MutableLong _lambda$registerTypeConverter$466fc76d$18 (@Nonnull final Long aSource)
  {
    return new MutableLong (aSource);
  }

  public static Long _lambda$registerTypeConverter$eab2ee93$17 (@Nonnull final MutableLong aSource)
  {
    return aSource.getAsLong ();
  }

  public static MutableLong _lambda$registerTypeConverter$eab2ee93$18 (final Object aSource)
  {
    // Long follows the same two steps: convert to Long, then wrap the result in a new MutableLong.
    return new MutableLong (TypeConverter.convert (aSource, Long.class));
  }

  public static Short _lambda$registerTypeConverter$466fc76d$19 (@Nonnull final MutableShort aSource)
  {
    return aSource.getAsShort ();
  }

  public static MutableShort _lambda$registerTypeConverter$466fc76d$20 (@Nonnull final Short aSource)
  {
    return new MutableShort (aSource);
  }

  /**
   * Identical to 466fc76d$19 above.
   */
  public static Short _lambda$registerTypeConverter$eab2ee93$19 (@Nonnull final MutableShort aSource)
  {
    return aSource.getAsShort ();
  }

  public static MutableShort _lambda$registerTypeConverter$eab2ee93$20 (final Object aSource)
  {
    // This is the last any-source body. It converts to Short and then wraps the result, with no
    // handling of its own for a failed conversion.
    return new MutableShort (TypeConverter.convert (aSource, Short.class));
  }
}
