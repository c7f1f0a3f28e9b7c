/*
 * Text view that renders HTML and routes clicks two ways: links call an OnClickWithUrlListener
 * with their URL, while the plain text around them calls an ordinary OnClickListener. setText
 * converts the input to HTML, rewrites its spans in applyCustomClickOnUrlSpan, then enables
 * LinkMovementMethod so the spans receive touches. The constructors that take attributes also run
 * ViewUtils.initAttrs.
 */
package com.mirovan.android.library.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.android.library.layout.utils.ViewUtils;
import com.mirovan.utils.NullUtils;

public class AndamanUrlClickableTextView extends AndamanTextView {

    public interface OnClickWithUrlListener {
        void onClick(View view, String url);
    }

    /**
     * Carries the URL of the URLSpan it replaces, so the click callback can still report that URL
     * after the original span is removed.
     */
    public static abstract class ClickableSpanWithUrl extends ClickableSpan {
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return this.url;
        }
    }

    public AndamanUrlClickableTextView(Context context) {
        super(context);
    }

    public AndamanUrlClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.initAttrs(context, attrs, this);
    }

    public AndamanUrlClickableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewUtils.initAttrs(context, attrs, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /*
     *  Converts the text to html and makes both its links and the text around them clickable.
     */
    public void setText(CharSequence text, OnClickWithUrlListener onClickWithUrlListener, OnClickListener onClickListener) {
        // The text must be non-null because toString is called on it.
        setText(applyCustomClickOnUrlSpan(new SpannableString(StringUtils.convertToHtml(text.toString())), onClickWithUrlListener, onClickListener));
        // Without a link movement method, ClickableSpans never receive touch events.
        setMovementMethod(LinkMovementMethod.getInstance());
        setClickable(true);
    }

    private CharSequence applyCustomClickOnUrlSpan(CharSequence text, OnClickWithUrlListener onClickWithUrlListener, OnClickListener onClickListener) {
        if (NullUtils.isStringEmpty(text)) {
            return "";
        }

        SpannableString spannableWithGeneralTextClickEvent = SpannableString.valueOf(text);

        // General textview click listener
        if (onClickListener != null) {
            // start marks where the next plain-text run begins, and end marks where the current
            // run stops.
            int start = 0;
            int end = 1;
            URLSpan[] spans = spannableWithGeneralTextClickEvent.getSpans(0, text.length(), URLSpan.class);
            for (URLSpan urlSpan : spans) {
                // the plain-text span ends just before the link, and never before index 1
                end = spannableWithGeneralTextClickEvent.getSpanStart(urlSpan) > 1 ? (spannableWithGeneralTextClickEvent.getSpanStart(urlSpan) - 1) : 1;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onClickListener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };
                // Trace: in a 20-character text with a link spanning 5 to 10, the plain span
                // covers 0 to 4 and start moves to 11; after the loop, a span covers 11 to 20.
                // Runs that come out empty, as between adjacent links, get no span.
                if (start < end) {
                    spannableWithGeneralTextClickEvent.setSpan(clickableSpan, start, end, 0);
                }
                // A link that reaches the end of the text pushes start to the text length, so no
                // trailing span is added after the loop.
                if (spannableWithGeneralTextClickEvent.getSpanEnd(urlSpan) < text.length()) {
                    start = spannableWithGeneralTextClickEvent.getSpanEnd(urlSpan) + 1;
                } else {
                    start = text.length();
                }
            }
            // Covers the plain text after the last link, or the whole text when there are no
            // links.
            if (start < text.length()) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(v);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };
                spannableWithGeneralTextClickEvent.setSpan(clickableSpan, start, text.length(), 0);
            }
        }

        // Urls click listener
        URLSpan[] spannableUrls = spannableWithGeneralTextClickEvent.getSpans(0, spannableWithGeneralTextClickEvent.length(), URLSpan.class);
        for (URLSpan urlSpan : spannableUrls) {
            int start = spannableWithGeneralTextClickEvent.getSpanStart(urlSpan);
            int end = spannableWithGeneralTextClickEvent.getSpanEnd(urlSpan);
            ClickableSpanWithUrl clickableSpan = new ClickableSpanWithUrl() {
                @Override
                public void onClick(View v) {
                    // With no URL listener, tapping a link does nothing, because the original
                    // URLSpan is removed below.
                    if (onClickWithUrlListener != null) {
                        onClickWithUrlListener.onClick(v, getUrl());
                    }
                }
            };
            clickableSpan.setUrl(urlSpan.getURL());
            // Removing the URLSpan drops its default click, which would open the URL, so only the
            // replacement span handles taps on that range.
            spannableWithGeneralTextClickEvent.removeSpan(urlSpan);
            spannableWithGeneralTextClickEvent.setSpan(clickableSpan, start, end, 0);
        }
        return spannableWithGeneralTextClickEvent;
    }
}
