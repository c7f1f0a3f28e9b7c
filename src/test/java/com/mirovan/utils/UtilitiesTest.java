/*
 * Pins the ordering, search, string and encoding helpers that the app's lists, dictionaries and
 * requests use. Each test feeds fixed inputs, including nulls, accents, padding and empty parts,
 * and asserts the exact output. The last test runs date formatting and parsing from several
 * threads at once to catch shared mutable state. The tests share nothing.
 */
package com.mirovan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirovan.android.common.comparator.NumberInStringComparator;
import com.mirovan.android.library.network.util.HttpEncodingUtils;
import com.mirovan.utils.comparator.IndexedComparator;
import com.mirovan.utils.comparator.MapEntryValueComparator;
import com.mirovan.utils.comparator.StringDeAccentComparator;
import com.mirovan.utils.comparator.StringIndexed;
import com.mirovan.utils.comparator.StringIntegerComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Test;

/** The string and comparator rules that the dictionaries, lists and requests rest on. */
public class UtilitiesTest {

    @Test
    public void indexesAndFileNamesSortByNumberWithNonNumbersAfterThemAndNullsLast() {
        List<String> indexes = new ArrayList<>(Arrays.asList("10", null, "x", "2", " 3", "-1"));
        // With false, numbers sort by value: " 3" counts as 3, and -1 comes first. Text that is
        // not a number ("x") comes after the numbers, and null comes last.
        indexes.sort(new StringIntegerComparator(null, false));
        assertEquals(Arrays.asList("-1", "2", " 3", "10", "x", null), indexes);
        indexes.sort(new StringIntegerComparator(null, true));
        // With true, the order is the exact reverse of the ascending one, so null comes first.
        assertEquals(Arrays.asList(null, "x", "10", " 3", "2", "-1"), indexes);

        List<StringIndexed> items = new ArrayList<>();
        // StringIndexed is used as a lambda whose one method is getIndex. Each lambda captures its
        // own loop value.
        for (String index : new String[]{"11", "1", "9"}) items.add(() -> index);
        items.sort(new IndexedComparator());
        // Numeric order gives 1 9 11, where text order would put "11" before "9".
        assertEquals("1 9 11", items.stream().map(StringIndexed::getIndex).collect(Collectors.joining(" ")));

        // Bundled dictionary files are read in the order of the number in their names.
        List<String> files = new ArrayList<>(Arrays.asList("tami-10.xml", "tami-2.xml", "tami-1.xml"));
        files.sort(new NumberInStringComparator(false));
        // Plain string order would give 1, 10, 2; the number inside each name decides here.
        assertEquals(Arrays.asList("tami-1.xml", "tami-2.xml", "tami-10.xml"), files);
    }

    @Test
    public void textSortsWithoutAccentsAndCase() {
        List<String> names = new ArrayList<>(Arrays.asList("Zoé", "élodie", "Eric", null, "eva"));
        names.sort(new StringDeAccentComparator(true, true));
        // "é" sorts as "e" and case is ignored, so "élodie" < "Eric" < "eva" < "Zoé", with null
        // after all of them.
        assertEquals(Arrays.asList("élodie", "Eric", "eva", "Zoé", null), names);
        names.sort(new StringDeAccentComparator(false, true));
        // Changing only the first argument reverses the whole order, null included.
        assertEquals(Arrays.asList(null, "Zoé", "eva", "Eric", "élodie"), names);

        // The TreeMap fixes the entries in key order a, b, c before sorting. The values then order
        // as adam, Émile, Zed, which gives the keys b a c.
        Map<String, String> byKey = new TreeMap<>(Map.of("a", "Émile", "b", "adam", "c", "Zed"));
        List<Map.Entry<String, String>> entries = new ArrayList<>(byKey.entrySet());
        entries.sort(new MapEntryValueComparator(false));
        assertEquals("b a c", entries.stream().map(Map.Entry::getKey).collect(Collectors.joining(" ")));
        assertTrue(ComparatorUtils.equalsStrings("Crème", "CREME"));
    }

    @Test
    public void searchAndSplitIgnoreAccentsAndDropEmptyParts() {
        // The search finds "elisa" inside "Élisabeth" across accent and case. A null text gives
        // false rather than an exception.
        assertTrue(StringUtils.containsDeAccentIgnoreCase("Hôpital Saint-Élisabeth", "elisa"));
        assertFalse(StringUtils.containsDeAccentIgnoreCase(null, "a"));
        assertEquals("Eleve", StringUtils.deAccent("Élève"));
        assertEquals(Arrays.asList("a", "b"), StringUtils.splitAsList(Pattern.compile(","), "a,,b,", true));
        // With false, empty parts are kept, including the trailing one. Pattern.split would drop
        // that trailing part.
        assertEquals(Arrays.asList("a", "", "b", ""), StringUtils.splitAsList(Pattern.compile(","), "a,,b,", false));
        // A null element is written as "null", and a number as its text.
        assertEquals("a|null|3", StringUtils.join(Arrays.asList("a", null, 3), "|"));
        // 8 Base64 characters encode 6 bytes; the two "=" pads remove 2, leaving 4. A 3-character
        // string is not a whole group of 4, and gives -1.
        assertEquals(4, StringUtils.getBase64StringSize("AQIDBA=="));
        assertEquals(-1, StringUtils.getBase64StringSize("AQI"));
        // Each byte becomes two lower-case digits: 10 gives "0a", keeping its leading zero, and -1
        // gives "ff", its low 8 bits.
        assertEquals("0aff", StringUtils.convertBytesToHex(new byte[]{10, -1}, true));
        assertTrue(StringUtils.endsWithCaseInsensitive("report.PDF", ".pdf"));
        // A text shorter than the suffix gives false.
        assertFalse(StringUtils.endsWithCaseInsensitive("f", ".pdf"));
    }

    @Test
    public void uriComponentsAreEncodedAsJavaScriptDoes() {
        // The space becomes %20 and "+" becomes %2B, as in JavaScript's encodeURIComponent.
        // java.net.URLEncoder would write the space as "+".
        assertEquals("marie%20%2B%20jean%40example.org", HttpEncodingUtils.encodeURIComponent("marie + jean@example.org"));
        // These marks stay as they are, as in JavaScript; URLEncoder would escape ' ( ) ! and ~.
        assertEquals("it's-(ok)!~*._", HttpEncodingUtils.encodeURIComponent("it's-(ok)!~*._"));
        // "é" is the two UTF-8 bytes C3 A9, each escaped. The reserved "/", "?" and "&" are
        // escaped too.
        assertEquals("%C3%A9t%C3%A9%2F%3F%26", HttpEncodingUtils.encodeURIComponent("été/?&"));
    }

    @Test
    public void datesFormatAndParseBackRightFromThreadsAtOnce() throws Exception {
        // Four threads each run 2000 format-then-parse round trips at the same time, so any
        // formatter state shared between threads would show up as a mismatch or an exception.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> results = new ArrayList<>();
        for (int day = 1; day <= 4; day++) {
            // day * 7 gives four different days a week apart, each at local midnight.
            // Calendar.JANUARY is used because GregorianCalendar counts months from zero.
            Date date = new GregorianCalendar(2020, Calendar.JANUARY, day * 7).getTime();
            results.add(pool.submit(() -> {
                for (int i = 0; i < 2000; i++) {
                    String text = com.mirovan.android.library.core.util.DateUtils.basicFormatDate(date);
                    // A task returns false at its first mismatch. Because each date is at
                    // midnight, a format that keeps only the day still round-trips exactly.
                    if (!date.equals(com.mirovan.android.library.core.util.DateUtils.parseBasicFormatDate(text))) return false;
                }
                return true;
            }));
        }
        // Future.get waits for each task. An exception thrown inside a task is rethrown here,
        // wrapped in ExecutionException, and fails the test.
        for (Future<Boolean> result : results) assertTrue(result.get());
        pool.shutdown();
    }
}
