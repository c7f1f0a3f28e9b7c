/*
 * Registers converters that turn any object into a java.util list or set, turn primitive arrays
 * into the library's list and set classes, pair byte[] and char[] with String in both directions,
 * and turn any object into a primitive or String array. The static methods hold conversion bodies
 * of these shapes. A collection-target body copies a Collection source element by element and
 * hands any other source to the constructor as one argument. An array-target body first flattens
 * the source with _getElements into a fresh list (array, collection or single object). It then
 * converts each element through TypeConverter, so element conversion goes back into the shared
 * converter machinery, and one failing element fails the whole call.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.impl.CommonsArrayList;
import com.helger.commons.collection.impl.CommonsCopyOnWriteArrayList;
import com.helger.commons.collection.impl.CommonsCopyOnWriteArraySet;
import com.helger.commons.collection.impl.CommonsHashSet;
import com.helger.commons.collection.impl.CommonsLinkedHashSet;
import com.helger.commons.collection.impl.CommonsLinkedList;
import com.helger.commons.collection.impl.CommonsTreeSet;
import com.helger.commons.collection.impl.CommonsVector;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

/**
 * Stands in for ph-commons' {@code CollectionTypeConverterRegistrar} (com.helger:ph-commons, served as
 * 9.5.5), whose ServiceLoader entry in the jar names this class: it registers the bundled converters
 * to collections, from primitive arrays to collections, and to arrays, and holds the conversion
 * bodies they call.
 */
public final class CollectionTypeConverterRegistrar implements ITypeConverterRegistrarSPI
{
  /**
   * The raw ITypeConverter casts below let converters with concrete element types be registered
   * against the raw Commons* destination classes. The suppressions silence the unchecked and
   * rawtypes warnings those casts cause.
   */
  @SuppressWarnings ({ "unchecked", "rawtypes" })
  public void registerTypeConverter (@Nonnull final ITypeConverterRegistry aRegistry)
  {
    // to collections
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (ArrayList.class, CollectionFunction1.INSTANCE);
    // Each any-source rule names only the destination class, so the matching body must accept an
    // arbitrary Object, which is why the collection bodies take Object and test for Collection
    // themselves.
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Vector.class, CollectionFunction2.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (LinkedList.class, CollectionFunction3.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (CopyOnWriteArrayList.class, CollectionFunction4.INSTANCE);
    // List is an interface, registered as a destination of its own beside the concrete list
    // classes above. Set below is handled the same way.
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (List.class, CollectionConverter5.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (TreeSet.class, CollectionFunction6.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (LinkedHashSet.class, CollectionConverter7.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (CopyOnWriteArraySet.class, CollectionConverter8.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Set.class, CollectionFunction9.INSTANCE);

    // boolean[]
    aRegistry.registerTypeConverter (boolean [].class, CommonsArrayList.class, (ITypeConverter) BooleanArrayToListConverter.INSTANCE);
    aRegistry.registerTypeConverter (boolean [].class, CommonsHashSet.class, (ITypeConverter) BooleanArrayToPrimitiveSet.INSTANCE);
    aRegistry.registerTypeConverter (boolean [].class, CommonsLinkedHashSet.class, (ITypeConverter) BooleanArrayToOrderedSetConverter.INSTANCE);
    aRegistry.registerTypeConverter (boolean [].class, CommonsTreeSet.class, (ITypeConverter) BooleanArrayToSortedSet.INSTANCE);
    // byte[]
    aRegistry.registerTypeConverter (byte [].class, String.class, ByteArrayToBase64String.INSTANCE);
    // This registration and the byte[] to String one just above form a pair in opposite directions
    // between byte[] and String.
    aRegistry.registerTypeConverter (String.class, byte [].class, Base64StringToByteArray.INSTANCE);
    aRegistry.registerTypeConverter (byte [].class, CommonsArrayList.class, (ITypeConverter) ByteArrayToPrimitiveListFunction.INSTANCE);
    aRegistry.registerTypeConverter (byte [].class, CommonsHashSet.class, (ITypeConverter) ByteArrayToPrimitiveSetConverter.INSTANCE);
    // char[]
    aRegistry.registerTypeConverter (char [].class, String.class, CharArrayTypeConverter.INSTANCE);
    // This String to char[] registration pairs with the char[] to String one above, giving both
    // directions.
    aRegistry.registerTypeConverter (String.class, char [].class, CollectionConverter2.INSTANCE);
    aRegistry.registerTypeConverter (char [].class, CommonsArrayList.class, (ITypeConverter) CharArrayToPrimitiveList.INSTANCE);
    aRegistry.registerTypeConverter (char [].class, CommonsHashSet.class, (ITypeConverter) CharArrayToPrimitiveSet.INSTANCE);
    aRegistry.registerTypeConverter (char [].class, CommonsLinkedHashSet.class, (ITypeConverter) CharArrayToPrimitiveOrderedSetFunction.INSTANCE);
    aRegistry.registerTypeConverter (char [].class, CommonsTreeSet.class, (ITypeConverter) CharArraySortedSetConverter.INSTANCE);
    // double[]
    aRegistry.registerTypeConverter (double [].class, CommonsArrayList.class, (ITypeConverter) DoubleArrayToPrimitiveList.INSTANCE);
    aRegistry.registerTypeConverter (double [].class, CommonsHashSet.class, (ITypeConverter) DoubleArrayToSetConverter.INSTANCE);
    aRegistry.registerTypeConverter (double [].class, CommonsLinkedHashSet.class, (ITypeConverter) DoubleArrayToOrderedSetConverter.INSTANCE);
    aRegistry.registerTypeConverter (double [].class, CommonsTreeSet.class, (ITypeConverter) DoubleArrayToSortedSetConverter.INSTANCE);
    // float[]
    aRegistry.registerTypeConverter (float [].class, CommonsArrayList.class, (ITypeConverter) FloatArrayToPrimitiveListFunction.INSTANCE);
    aRegistry.registerTypeConverter (float [].class, CommonsHashSet.class, (ITypeConverter) FloatArrayToPrimitiveSet.INSTANCE);
    aRegistry.registerTypeConverter (float [].class, CommonsLinkedHashSet.class, (ITypeConverter) FloatArrayToOrderedSetConverter.INSTANCE);
    aRegistry.registerTypeConverter (float [].class, CommonsTreeSet.class, (ITypeConverter) FloatArrayToPrimitiveSortedSet.INSTANCE);
    // int[]
    aRegistry.registerTypeConverter (int [].class, CommonsArrayList.class, (ITypeConverter) IntArrayToListTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (int [].class, CommonsHashSet.class, (ITypeConverter) IntArrayToPrimitiveSetFunction.INSTANCE);
    aRegistry.registerTypeConverter (int [].class, CommonsLinkedHashSet.class, (ITypeConverter) IntArrayToOrderedSetTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (int [].class, CommonsTreeSet.class, (ITypeConverter) IntArrayToPrimitiveSortedSet.INSTANCE);
    // long[]
    aRegistry.registerTypeConverter (long [].class, CommonsArrayList.class, (ITypeConverter) LongArrayToPrimitiveListFunction.INSTANCE);
    aRegistry.registerTypeConverter (long [].class, CommonsLinkedHashSet.class, (ITypeConverter) LongArrayToPrimitiveOrderedSet.INSTANCE);
    aRegistry.registerTypeConverter (long [].class, CommonsTreeSet.class, (ITypeConverter) _$$Lambda$8yTmu_0nRFyCSHk5SRKHGs0yDOw.INSTANCE);
    // short[]
    aRegistry.registerTypeConverter (short [].class, CommonsArrayList.class, (ITypeConverter) ShortArrayListConverter.INSTANCE);
    aRegistry.registerTypeConverter (short [].class, CommonsHashSet.class, (ITypeConverter) _$$Lambda$9F3m50ri2NSVvd21Jb6XfPTeBUQ.INSTANCE);
    aRegistry.registerTypeConverter (short [].class, CommonsLinkedHashSet.class, (ITypeConverter) ShortArrayToPrimitiveOrderedSet.INSTANCE);
    aRegistry.registerTypeConverter (short [].class, CommonsTreeSet.class, (ITypeConverter) ShortArrayToSortedSetTypeConverter.INSTANCE);

    // to arrays
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (boolean [].class, CollectionFunction10.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (byte [].class, CollectionConverter11.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (char [].class, CollectionConverter12.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (double [].class, CollectionFunction13.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (float [].class, CollectionConverter14.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (int [].class, CollectionFunction15.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (long [].class, CollectionConverter16.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (short [].class, CollectionFunction17.INSTANCE);
    // String[] is the only non-primitive array destination registered here.
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (String [].class, CollectionConverter18.INSTANCE);
  }

  /**
   * @return the elements of an array or a collection, or the object itself as the only element.
   */
  @Nonnull
  private static List <?> _getElements (@Nonnull final Object aSource)
  {
    // java.lang.reflect.Array reads arrays of every component type, primitive or not, through one
    // branch. Primitive elements come back boxed, so int[]{1, 2} becomes a list of Integer 1 and
    // Integer 2.
    if (aSource.getClass ().isArray ())
    {
      final int nLength = Array.getLength (aSource);
      // The list is pre-sized to the array length. An empty array yields an empty list, so the
      // caller builds a zero-length result array.
      final List <Object> ret = new ArrayList <> (nLength);
      for (int i = 0; i < nLength; ++i)
        ret.add (Array.get (aSource, i));
      return ret;
    }
    // A Collection is copied into a new ArrayList so the callers' get(i) is positional and cheap
    // whatever the source type. The order is the collection's iteration order.
    if (aSource instanceof Collection <?>)
      return new ArrayList <> ((Collection <?>) aSource);
    // Any other object, including a Map or a String, becomes a one-element list. For example,
    // Integer 7 turns into the list [7], so an int[] destination receives {7}.
    return new CommonsArrayList <> (aSource);
  }

  /**
   * A Collection source is copied into a new CommonsArrayList. Unlike the array-target bodies, a
   * non-Collection source, including an array, is not expanded element-wise here: it goes to the
   * constructor as a single argument.
   */
  public static ArrayList _lambda$registerTypeConverter$eab2ee93$1 (@Nonnull final Object aSource)
  {
    if (aSource instanceof Collection <?>)
      return new CommonsArrayList <> ((Collection <?>) aSource);
    return new CommonsArrayList <> (aSource);
  }

  /**
   * Same Collection test as the ArrayList body. Only the list class built differs, and it is a
   * Vector subclass here.
   */
  public static Vector _lambda$registerTypeConverter$eab2ee93$2 (@Nonnull final Object aSource)
  {
    if (aSource instanceof Collection <?>)
      return new CommonsVector <> ((Collection <?>) aSource);
    return new CommonsVector <> (aSource);
  }

  public static LinkedList _lambda$registerTypeConverter$eab2ee93$3 (@Nonnull final Object aSource)
  {
    if (aSource instanceof Collection <?>)
      return new CommonsLinkedList <> ((Collection <?>) aSource);
    return new CommonsLinkedList <> (aSource);
  }

  /**
   * The copy-on-write result copies its backing array on every mutation. The initial fill from a
   * Collection happens once, in the constructor.
   */
  public static CopyOnWriteArrayList _lambda$registerTypeConverter$eab2ee93$4 (@Nonnull final Object aSource)
  {
    if (aSource instanceof Collection <?>)
      return new CommonsCopyOnWriteArrayList <> ((Collection <?>) aSource);
    return new CommonsCopyOnWriteArrayList <> (aSource);
  }

  /**
   * The List destination is satisfied with a CommonsArrayList, the same class the ArrayList body
   * builds.
   */
  public static List _lambda$registerTypeConverter$eab2ee93$5 (@Nonnull final Object aSource)
  {
    if (aSource instanceof Collection <?>)
      return new CommonsArrayList <> ((Collection <?>) aSource);
    return new CommonsArrayList <> (aSource);
  }

  /**
   * As a Set, the result drops duplicates, so [2, 1, 2] yields two entries. Being a TreeSet, it
   * also orders them as 1, 2. That ordering requires the elements to be mutually comparable.
   */
  public static TreeSet _lambda$registerTypeConverter$eab2ee93$6 (@Nonnull final Object aSource)
  {
    if (aSource instanceof Collection <?>)
      return new CommonsTreeSet <> ((Collection <?>) aSource);
    return new CommonsTreeSet <> (aSource);
  }

  /**
   * A LinkedHashSet keeps the first-occurrence order of the source. [b, a, b] gives b, a.
   */
  public static LinkedHashSet _lambda$registerTypeConverter$eab2ee93$7 (@Nonnull final Object aSource)
  {
    if (aSource instanceof Collection <?>)
      return new CommonsLinkedHashSet <> ((Collection <?>) aSource);
    return new CommonsLinkedHashSet <> (aSource);
  }

  public static CopyOnWriteArraySet _lambda$registerTypeConverter$eab2ee93$8 (@Nonnull final Object aSource)
  {
    if (aSource instanceof Collection <?>)
      return new CommonsCopyOnWriteArraySet <> ((Collection <?>) aSource);
    return new CommonsCopyOnWriteArraySet <> (aSource);
  }

  /**
   * The Set destination is satisfied with a CommonsHashSet, so duplicates are dropped and
   * iteration order need not match the source order.
   */
  public static Set _lambda$registerTypeConverter$eab2ee93$9 (@Nonnull final Object aSource)
  {
    if (aSource instanceof Collection <?>)
      return new CommonsHashSet <> ((Collection <?>) aSource);
    return new CommonsHashSet <> (aSource);
  }

  /**
   * The result length equals the flattened element count. Slot i receives element i converted by
   * TypeConverter.convertToBoolean, so an element that cannot be converted ends the whole call.
   */
  public static boolean [] _lambda$registerTypeConverter$eab2ee93$10 (@Nonnull final Object aSource)
  {
    final List <?> aElements = _getElements (aSource);
    final boolean [] ret = new boolean [aElements.size ()];
    for (int i = 0; i < ret.length; ++i)
      ret[i] = TypeConverter.convertToBoolean (aElements.get (i));
    return ret;
  }

  /**
   * Same flatten-then-convert pattern. Any narrowing of wider numeric elements to byte is left to
   * TypeConverter.convertToByte.
   */
  public static byte [] _lambda$registerTypeConverter$eab2ee93$11 (@Nonnull final Object aSource)
  {
    final List <?> aElements = _getElements (aSource);
    final byte [] ret = new byte [aElements.size ()];
    for (int i = 0; i < ret.length; ++i)
      ret[i] = TypeConverter.convertToByte (aElements.get (i));
    return ret;
  }

  /**
   * Same pattern, with each element converted by TypeConverter.convertToChar.
   */
  public static char [] _lambda$registerTypeConverter$eab2ee93$12 (@Nonnull final Object aSource)
  {
    final List <?> aElements = _getElements (aSource);
    final char [] ret = new char [aElements.size ()];
    for (int i = 0; i < ret.length; ++i)
      ret[i] = TypeConverter.convertToChar (aElements.get (i));
    return ret;
  }

  /**
   * Same pattern, with each element converted by TypeConverter.convertToDouble.
   */
  public static double [] _lambda$registerTypeConverter$eab2ee93$13 (@Nonnull final Object aSource)
  {
    final List <?> aElements = _getElements (aSource);
    final double [] ret = new double [aElements.size ()];
    for (int i = 0; i < ret.length; ++i)
      ret[i] = TypeConverter.convertToDouble (aElements.get (i));
    return ret;
  }

  /**
   * Same pattern, with each element converted by TypeConverter.convertToFloat.
   */
  public static float [] _lambda$registerTypeConverter$eab2ee93$14 (@Nonnull final Object aSource)
  {
    final List <?> aElements = _getElements (aSource);
    final float [] ret = new float [aElements.size ()];
    for (int i = 0; i < ret.length; ++i)
      ret[i] = TypeConverter.convertToFloat (aElements.get (i));
    return ret;
  }

  /**
   * Example: a list of Integer 3 and Integer 4 flattens to two elements. A two-slot int[] is
   * created and each slot is filled by convertToInt, giving {3, 4}. An empty source gives an empty
   * array.
   */
  public static int [] _lambda$registerTypeConverter$eab2ee93$15 (@Nonnull final Object aSource)
  {
    final List <?> aElements = _getElements (aSource);
    final int [] ret = new int [aElements.size ()];
    for (int i = 0; i < ret.length; ++i)
      ret[i] = TypeConverter.convertToInt (aElements.get (i));
    return ret;
  }

  /**
   * Same pattern, with each element converted by TypeConverter.convertToLong.
   */
  public static long [] _lambda$registerTypeConverter$eab2ee93$16 (@Nonnull final Object aSource)
  {
    final List <?> aElements = _getElements (aSource);
    final long [] ret = new long [aElements.size ()];
    for (int i = 0; i < ret.length; ++i)
      ret[i] = TypeConverter.convertToLong (aElements.get (i));
    return ret;
  }

  /**
   * Same pattern, with each element converted by TypeConverter.convertToShort.
   */
  public static short [] _lambda$registerTypeConverter$eab2ee93$17 (@Nonnull final Object aSource)
  {
    final List <?> aElements = _getElements (aSource);
    final short [] ret = new short [aElements.size ()];
    for (int i = 0; i < ret.length; ++i)
      ret[i] = TypeConverter.convertToShort (aElements.get (i));
    return ret;
  }

  /**
   * Unlike the primitive variants, each element goes through the generic TypeConverter.convert
   * with String.class as the target. The stored value is whatever that call returns.
   */
  public static String [] _lambda$registerTypeConverter$eab2ee93$18 (@Nonnull final Object aSource)
  {
    final List <?> aElements = _getElements (aSource);
    final String [] ret = new String [aElements.size ()];
    for (int i = 0; i < ret.length; ++i)
      ret[i] = TypeConverter.convert (aElements.get (i), String.class);
    return ret;
  }

  /**
   * new String(char[]) copies the characters, so later changes to the array do not affect the
   * string. For example, {'h', 'i'} gives "hi".
   */
  public static String _lambda$registerTypeConverter$466fc76d$1 (@Nonnull final char [] aSource)
  {
    return new String (aSource);
  }

  /**
   * toCharArray returns a fresh array on each call, so the caller may modify it freely. An empty
   * string gives a zero-length array.
   */
  public static char [] _lambda$registerTypeConverter$466fc76d$2 (@Nonnull final String aSource)
  {
    return aSource.toCharArray ();
  }
}
