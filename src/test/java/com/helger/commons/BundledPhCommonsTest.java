/*
 * Checks, through public ph-commons calls, the converters the project bundles, the function and
 * predicate combinators, the file filters and the SVRL report type. The conversion test goes
 * through the shared TypeConverter registry, so it depends on the project's registrars having been
 * loaded. The file-filter test creates real files in a temporary folder that the rule supplies.
 * The report test builds its objects with the _report helper, so two reports differ only in the
 * text passed to it.
 */
package com.helger.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.helger.commons.collection.impl.CommonsTreeSet;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.NonNullPredicate;
import com.helger.commons.functional.PredicateAndPair;
import com.helger.commons.functional.PredicateIsEqual;
import com.helger.commons.functional.PredicateNegate;
import com.helger.commons.functional.PredicateOrPair;
import com.helger.commons.io.file.DirectoryOnlyFilter;
import com.helger.commons.io.file.FileOnlyFilter;
import com.helger.commons.io.file.FilenameEndsWithFilter;
import com.helger.commons.io.file.FilenameEqualsIgnoreCaseFilter;
import com.helger.commons.io.file.FilenameMatchAnyRegExFilter;
import com.helger.commons.io.file.FilenameMatchNoRegExFilter;
import com.helger.commons.io.file.FilenameMatchNoneFilter;
import com.helger.commons.mutable.MutableInt;
import com.helger.commons.state.EChange;
import com.helger.commons.typeconvert.NumberFunction11;
import com.helger.commons.typeconvert.TypeConverter;
import com.helger.commons.typeconvert.TypeConverterProviderExact;
import com.helger.commons.typeconvert._$$Lambda$BaseTypeConverterRegistrar$1P3LB5KrCmWHANYk6sQk8IphMV0;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import org.oclc.purl.dsdl.svrl.DiagnosticReference;
import org.oclc.purl.dsdl.svrl.SuccessfulReport;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The bundled ph-commons converters, functions, predicates, file filters and the SVRL report. */
public final class BundledPhCommonsTest
{
  /**
   * JUnit creates a fresh directory for each test and deletes it afterwards, so names such as
   * "a.txt" never clash between runs.
   */
  @Rule
  public final TemporaryFolder m_aTmp = new TemporaryFolder ();

  /**
   * Every call below resolves through the same provider, so one missing registrar fails the first
   * assert that depends on it.
   */
  @Test
  public void testConvertersRegisteredByTheProjectRegistrars ()
  {
    // The jar's ServiceLoader entries load the project's registrars, which register the bundled converters
    assertTrue (TypeConverterProviderExact.getInstance ().getTypeConverter (Integer.class, BigDecimal.class) instanceof
                _$$Lambda$BaseTypeConverterRegistrar$1P3LB5KrCmWHANYk6sQk8IphMV0);
    // numbers, booleans, atomics
    assertEquals (new BigDecimal (5), TypeConverter.convert (Integer.valueOf (5), BigDecimal.class));
    // The string "42" parses to the Integer 42.
    assertEquals (Integer.valueOf (42), TypeConverter.convert ("42", Integer.class));
    // TRUE becomes 1, so a converted false would be expected to give 0.
    assertEquals (Integer.valueOf (1), TypeConverter.convert (Boolean.TRUE, Integer.class));
    assertEquals (Boolean.TRUE, TypeConverter.convert (new AtomicBoolean (true), Boolean.class));
    assertEquals ("true", TypeConverter.convert (Boolean.TRUE, String.class));
    // date and time
    assertEquals (LocalDateTime.of (2020, 1, 2, 0, 0), TypeConverter.convert (LocalDate.of (2020, 1, 2), LocalDateTime.class));
    assertEquals (LocalDate.of (2020, 3, 4), TypeConverter.convert ("2020-03-04", LocalDate.class));
    assertEquals (LocalDate.of (2021, 5, 1), TypeConverter.convert (YearMonth.of (2021, 5), LocalDate.class));
    // a non-Gregorian calendar goes through the Calendar converter (PDTFactory.createZonedDateTime (Calendar))
    final Calendar aCal = new Calendar.Builder ().setCalendarType ("japanese")
                                                 .setTimeZone (TimeZone.getTimeZone ("Europe/Vienna"))
                                                 .setInstant (0)
                                                 .build ();
    // Instant 0 is midnight UTC, which Europe/Vienna shows as 01:00 at offset +01:00 in January.
    // Comparing the string form also checks the zone id.
    assertEquals ("1970-01-01T01:00+01:00[Europe/Vienna]", TypeConverter.convert (aCal, ZonedDateTime.class).toString ());
    // arrays and collections
    assertEquals (Arrays.asList (1, 2, 3), Arrays.asList (TypeConverter.convert (new int [] { 3, 1, 2 }, CommonsTreeSet.class).toArray ()));
    // The characters are joined in array order into a single string.
    assertEquals ("ab", TypeConverter.convert (new char [] { 'a', 'b' }, String.class));
    // The list mixes a String and a Long, so each element goes through its own converter to int
    // before the array is filled.
    assertArrayEquals (new int [] { 1, 2 }, TypeConverter.convert (List.of ("1", Long.valueOf (2)), int [].class));
    // mutable wrappers
    assertEquals (Integer.valueOf (7), TypeConverter.convert (new MutableInt (7), Integer.class));
    // The assert depends on MutableInt comparing equal by its value.
    assertEquals (new MutableInt (5), TypeConverter.convert (Integer.valueOf (5), MutableInt.class));
    // enums keep their class name, so they convert back
    final String sChanged = TypeConverter.convert (EChange.CHANGED, String.class);
    // The string is the enum's class name, a colon and the constant's name, which is enough for
    // the next line to find the constant again.
    assertEquals (EChange.class.getName () + ":CHANGED", sChanged);
    assertEquals (EChange.CHANGED, TypeConverter.convert (sChanged, EChange.class));
    // locales
    assertEquals (new Locale ("de", "AT"), TypeConverter.convert ("de_AT", Locale.class));
  }

  @Test
  @SuppressWarnings ({ "unchecked", "rawtypes" })
  public void testFunctionsAndPredicatesCompose ()
  {
    // The raw type lets the lambdas take Object and cast it, which is why the unchecked and
    // rawtypes warnings are suppressed.
    final IFunction aToInt = NumberFunction11.INSTANCE;
    // 2.7 becomes 2 before the doubling, so the conversion truncates instead of rounding: 2 * 2 =
    // 4.
    assertEquals (Integer.valueOf (4), aToInt.andThen_2 (x -> ((Integer) x).intValue () * 2).apply (Double.valueOf (2.7)));
    // compose_2 runs the given function first: "3.5" becomes 3.5, and the conversion then turns it
    // into 3.
    assertEquals (Integer.valueOf (3), aToInt.compose_2 (x -> Double.valueOf ((String) x)).apply ("3.5"));
    // The Long 6 converts to 6, and the added function makes it 7.
    assertEquals (Integer.valueOf (7), aToInt.andThen (x -> ((Integer) x).intValue () + 1).apply (Long.valueOf (6)));

    final Predicate <String> aNotNull = NonNullPredicate.INSTANCE;
    final Predicate <String> aIsA = new PredicateIsEqual <> ("a");
    // Both predicates must pass: "a" is non-null and equals "a".
    assertTrue (new PredicateAndPair <> (aNotNull, aIsA).test ("a"));
    // "b" passes the null check but fails the equality, so the pair as a whole fails.
    assertFalse (new PredicateAndPair <> (aNotNull, aIsA).test ("b"));
    // One match is enough: "b" fails the first predicate and passes the second.
    assertTrue (new PredicateOrPair <> (aIsA, new PredicateIsEqual <> ("b")).test ("b"));
    // null does not equal "a", so the negation is true, and the equality check must accept null
    // without throwing.
    assertTrue (new PredicateNegate <> (new PredicateIsEqual <> ("a")).test (null));
  }

  @Test
  public void testFileFiltersAcceptAndReject () throws Exception
  {
    final File aTxt = m_aTmp.newFile ("a.txt");
    final File aUpper = m_aTmp.newFile ("B.TXT");
    final File aLog = m_aTmp.newFile ("trace.log");
    // A directory whose name ends in ".txt", so only the file-type check can tell it apart from
    // aTxt.
    final File aDir = m_aTmp.newFolder ("sub.txt");
    assertTrue (FileOnlyFilter.INSTANCE.test (aTxt));
    assertFalse (FileOnlyFilter.INSTANCE.test (aDir));
    assertTrue (DirectoryOnlyFilter.INSTANCE.accept (aDir));
    assertTrue (new FilenameEndsWithFilter (".txt").test (aTxt));
    // The suffix match is case-sensitive: "B.TXT" does not end in ".txt".
    assertFalse (new FilenameEndsWithFilter (".txt").test (aUpper));
    // The case-insensitive comparison accepts "B.TXT" for "b.txt".
    assertTrue (new FilenameEqualsIgnoreCaseFilter ("b.txt").test (aUpper));
    // A single matching pattern is enough: "x" does not match "trace.log", but the second pattern
    // does.
    assertTrue (new FilenameMatchAnyRegExFilter (new String [] { "x", "[a-z]+\\.log" }).test (aLog));
    // A name matched by any of the patterns is rejected.
    assertFalse (new FilenameMatchNoRegExFilter (new String [] { "[a-z]+\\.log" }).test (aLog));
    // These are wildcard patterns, not regular expressions: "*.txt" matches "a.txt", "?.TXT"
    // matches "B.TXT" with its single character, and "trace.log" matches neither, so it passes.
    final FilenameMatchNoneFilter aNoTxt = new FilenameMatchNoneFilter (new String [] { "*.txt", "?.TXT" });
    assertFalse (aNoTxt.test (aTxt));
    assertFalse (aNoTxt.test (aUpper));
    assertTrue (aNoTxt.test (aLog));
  }

  @Test
  public void testSuccessfulReportWithDiagnosticReferences ()
  {
    final SuccessfulReport aReport = _report ("too old");
    final SuccessfulReport aSame = _report ("too old");
    // Two reports built the same way are equal by value and must also give equal hash codes.
    assertEquals (aReport, aSame);
    assertEquals (aReport.hashCode (), aSame.hashCode ());
    // The only difference is the reference's text, so equality must look into the list of
    // diagnostic references.
    assertNotEquals (aReport, _report ("too young"));

    final SuccessfulReport aClone = aReport.clone ();
    assertEquals (aReport, aClone);
    // The clone is equal but holds its own copy of the reference object, so changing one report
    // leaves the other unchanged.
    assertNotSame (aReport.getDiagnosticReferenceAtIndex (0), aClone.getDiagnosticReferenceAtIndex (0));

    final String s = aReport.toString ();
    // The string is passed as the assert message so that it shows when the check fails, and the
    // check expects field names beside their values.
    assertTrue (s, s.contains ("diagnosticReference=[") && s.contains ("text=too old") && s.contains ("test=@age > 99"));
  }

  /**
   * Every field is fixed except the diagnostic reference's text, which is what makes two results
   * equal or different.
   */
  private static SuccessfulReport _report (final String sText)
  {
    final DiagnosticReference aRef = new DiagnosticReference ();
    aRef.setDiagnostic ("age");
    aRef.setText (sText);
    final SuccessfulReport ret = new SuccessfulReport ();
    ret.setTest ("@age > 99");
    ret.setLocation ("/person[1]");
    ret.setText ("Checked");
    ret.addDiagnosticReference (aRef);
    return ret;
  }
}
