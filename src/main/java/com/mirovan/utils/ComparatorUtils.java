/*
 * Comparison helpers where the reverse flag flips the order; compareInt, compareLong and
 * normResult return only -1, 0 or 1, while compareStrings orders nulls via compareAgainstNull
 * before comparing de-accented lower-case text.
 */
package com.mirovan.utils;

public class ComparatorUtils {

    private ComparatorUtils() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Widening to long is lossless, so results match a direct int comparison.
     */
    public static int compareInt(int a, int b, boolean reverse) {
        return compareLong(a, b, reverse);
    }

    /**
     * Non-null strings return String.compareTo's raw difference, not just -1/0/1:
     * compareStrings("c", "A", false) gives 2 from "c" vs "a".
     */
    public static int compareStrings(String first, String second, boolean reverse) {
        String plainFirst = StringUtils.deAccent(first);
        String plainSecond = StringUtils.deAccent(second);
        Integer nullResult = compareAgainstNull(plainFirst, plainSecond, reverse);
        if (nullResult != null) {
            return nullResult;
        }

        String lowerFirst = plainFirst.toLowerCase();
        String lowerSecond = plainSecond.toLowerCase();
        return reverse ? lowerSecond.compareTo(lowerFirst) : lowerFirst.compareTo(lowerSecond);
    }

    public static boolean equalsStrings(String first, String second) {
        return compareStrings(first, second, true) == 0;
    }

    /**
     * A null result means neither value is null and the caller must compare further; unreversed, a
     * null val1 gives 1, so nulls sort last.
     */
    public static <T> Integer compareAgainstNull(T val1, T val2, boolean reverse) {
        if(NullUtils.areBothNull(val1, val2))
            return 0;
        else if (val1 == null)
            return normResult(1, reverse);
        else if (val2 == null)
            return normResult(-1, reverse);

        return null;
    }

    public static int compareLong(long val1, long val2, boolean reverse) {
        if (val1 == val2) {
            return 0;
        } else if ((val1 < val2 && !reverse) ||
                (val1 > val2 && reverse)) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Clamps to the sign, then flips it when reversed, e.g. normResult(-5, true) is 1.
     */
    public static int normResult(int result, boolean reverse)
    {
        int normResult = 0;
        if(result > 0)
            normResult = 1;
        else if (result < 0)
            normResult = -1;



        return reverse ? -normResult : normResult;
    }
}
