package com.mirovan.utils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private StringUtils() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Joins the string forms of the items, separated by the separator. A null collection gives null,
     * a null item gives "null".
     */
    public static String join(Iterable<?> items, String separator) {
        if (items == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = items.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static String join(Object[] items, String separator) {
        return items == null ? null : join(Arrays.asList(items), separator);
    }

    /**
     * Removes the diacritics: "Élève" becomes "Eleve". Null stays null.
     */
    public static String deAccent(String str) {
        if (str == null) {
            return null;
        }
        return DIACRITICS.matcher(Normalizer.normalize(str, Normalizer.Form.NFD)).replaceAll("");
    }

    /**
     * True when the text contains the searched part, accents and case ignored. A null on either side
     * gives false.
     */
    public static boolean containsDeAccentIgnoreCase(CharSequence text, CharSequence search) {
        if (text == null || search == null) {
            return false;
        }
        return lowercase(deAccent(text.toString())).contains(lowercase(deAccent(search.toString())));
    }

    /**
     * Compares without accents. Nulls rank first.
     */
    public static int compareDeAccent(String str1, String str2) {
        if (str1 == null || str2 == null) {
            return str1 == null ? (str2 == null ? 0 : -1) : 1;
        }
        return deAccent(str1).compareTo(deAccent(str2));
    }

    /**
     * Compares without accents and ignoring case. Nulls rank first.
     */
    public static int compareDeAccentIgnoreCase(String str1, String str2) {
        if (str1 == null || str2 == null) {
            return str1 == null ? (str2 == null ? 0 : -1) : 1;
        }
        return deAccent(str1).compareToIgnoreCase(deAccent(str2));
    }

    public static String uppercase(String str) {
        return str == null ? null : str.toUpperCase(Locale.ROOT);
    }

    public static String lowercase(String str) {
        return str == null ? null : str.toLowerCase(Locale.ROOT);
    }

    /**
     * Upper-cases the first character in the given locale and leaves the rest as is.
     */
    public static String uppercaseFirstCharacter(Locale locale, String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase(locale) + str.substring(1);
    }

    /**
     * True when the string holds at least one non-whitespace character.
     */
    public static boolean hasText(String str) {
        return str != null && !str.trim().isEmpty();
    }

    /**
     * Splits the text around the pattern. A null text gives an empty list; empty parts are dropped
     * when omitEmpty is true.
     */
    public static List<String> splitAsList(Pattern pattern, String text, boolean omitEmpty) {
        List<String> result = new ArrayList<>();
        if (text == null) {
            return result;
        }
        for (String part : pattern.split(text, -1)) {
            if (!omitEmpty || !part.isEmpty()) {
                result.add(part);
            }
        }
        return result;
    }

    /**
     * Number of bytes the Base64 text decodes to, or -1 for null or text whose length is not a
     * multiple of 4.
     */
    public static int getBase64StringSize(String base64) {
        if (base64 == null || base64.length() % 4 != 0) {
            return -1;
        }
        int padding = base64.endsWith("==") ? 2 : (base64.endsWith("=") ? 1 : 0);
        return base64.length() / 4 * 3 - padding;
    }

    public static String convertBytesToHex(byte[] bytes, boolean lowercase) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        String hex = new String(chars);
        return lowercase ? lowercase(hex) : hex;
    }

    public static boolean startsWithCaseInsensitive(String str, String prefix) {
        return str != null && prefix != null && str.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWithCaseInsensitive(String str, String suffix) {
        return str != null && suffix != null
                && str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
