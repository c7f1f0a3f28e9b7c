/*
 * Formats text for display: caps counts to a star, parses HTML into styled text, trims surrounding
 * whitespace while keeping spans, and hides link underlines. Null HTML input yields null.
 */
package com.mirovan.android.library.layout.utils;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

/**
 * Utils related to String management
 *
 */

public class StringUtils {

    private StringUtils(){
        //Private constructor for static class
    }

    public static String capNumber(int numberToCap, final int numberMax) {
        // Only values strictly above the maximum are capped: (10, 10) gives "10", (11, 10) gives
        // "*".
        if(numberToCap > numberMax){
            // Capping it
            return "*";
        }
        else{
            return Integer.toString(numberToCap);
        }
    }

    public static Spanned convertToHtml(String text){
        if(text == null){
            return null;
        }
        // FROM_HTML_MODE_COMPACT needs API 24; older devices fall back to the single-argument
        // form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(text,Html.FROM_HTML_MODE_COMPACT);
        }
        else{
            return Html.fromHtml(text);
        }
    }

    public static CharSequence convertToHtmlTrim(String html) {
        return trim(convertToHtml(html));
    }

    public static CharSequence trim(Spanned spanned){
        if(spanned == null){
            return null;
        }
        int start = -1;
        int end = spanned.length();
        // For "  ab " start stops at 2 and end at 3, giving "ab"; all-whitespace text leaves start
        // past end, so "" is returned.
        while (++start < end && Character.isWhitespace(spanned.charAt(start))) { }
        while (start < --end && Character.isWhitespace(spanned.charAt(end))) { }
        return start <= end ? spanned.subSequence(start, end + 1) : "";
    }


    public static SpannableString removeUrlSpanUnderline(SpannableString spanString) {

        URLSpan[] urls = spanString.getSpans(0, spanString.length(), URLSpan.class);

        for(URLSpan span : urls) {
            // The added span turns underlining off across each link's range; the passed string is
            // changed and returned.
            spanString.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint tp) {
                    tp.setUnderlineText(false);
                }
            }, spanString.getSpanStart(span), spanString.getSpanEnd(span), 0);
        }

        return spanString;

    }
}
