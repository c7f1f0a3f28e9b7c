package com.mirovan.android.modules.patients;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovan.android.tools.Launch;

import org.robolectric.shadows.ShadowDialog;

/** Reading and touching the visible screen by its texts, for the record tests. */
public final class Screen {

    private Screen() {
    }

    /** Every visible text of the current window and of the dialog on top of it, one per line. */
    public static String texts(Launch app) {
        StringBuilder out = new StringBuilder();
        collect(app.current.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The part of a list row that shows this text and takes the touch (a long touch when asked). */
    static View row(Launch app, String text, boolean longTouch) {
        View view = withText(app.current.getWindow().getDecorView(), text);
        if (view == null) throw new IllegalArgumentException("no \"" + text + "\" on screen:\n" + texts(app));
        while (!(longTouch ? view.isLongClickable() : view.hasOnClickListeners()) && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static void click(Launch app, String text) {
        row(app, text, false).performClick();
        app.run("idle");
    }

    static void longClick(Launch app, String text) {
        row(app, text, true).performLongClick();
        app.run("idle");
    }

    /** The visible text view under this view that shows this text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
