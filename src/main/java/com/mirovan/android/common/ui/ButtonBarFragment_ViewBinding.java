/*
 * Connects a ButtonBarFragment to its layout. The constructor finds each of the three button
 * TextViews in the source view, stores it in the fragment's field, and keeps its own reference. It
 * then attaches a debouncing click listener that calls the fragment's matching click method.
 * unbind reverses all of this once: it clears the fragment fields, removes the listeners and drops
 * the held views. A second unbind throws.
 */
package com.mirovan.android.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class ButtonBarFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private ButtonBarFragment target;

    /**
     * Held separately so unbind can still remove the listener after the fragment's field has been
     * nulled.
     */
    private View view7f0902f4;

    private View view7f0902f5;

    private View view7f0902f6;

    public ButtonBarFragment_ViewBinding(final ButtonBarFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is missing, and castView fails
        // when the view is not a TextView, so a wrong layout is reported at bind time.
        view = Utils.findRequiredView(source, R.id.fullscreen_dialog_negative_button_textview, "field 'negativeButton' and method 'onNegativeButtonClick'");
        target.negativeButton = Utils.castView(view, R.id.fullscreen_dialog_negative_button_textview, "field 'negativeButton'", TextView.class);
        view7f0902f4 = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNegativeButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fullscreen_dialog_neutral_button_textview, "field 'neutralButton' and method 'onNeutralButtonClick'");
        target.neutralButton = Utils.castView(view, R.id.fullscreen_dialog_neutral_button_textview, "field 'neutralButton'", TextView.class);
        view7f0902f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeutralButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fullscreen_dialog_positive_button_textview, "field 'positiveButton' and method 'onPositiveButtonClick'");
        target.positiveButton = Utils.castView(view, R.id.fullscreen_dialog_positive_button_textview, "field 'positiveButton'", TextView.class);
        view7f0902f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositiveButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ButtonBarFragment target = this.target;
        // Guards against a second unbind, since the target is already null at that point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.negativeButton = null;
        target.neutralButton = null;
        target.positiveButton = null;

        // Removing the listeners stops the views from calling into the fragment after unbinding.
        view7f0902f4.setOnClickListener(null);
        view7f0902f4 = null;
        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
        view7f0902f6.setOnClickListener(null);
        view7f0902f6 = null;
    }
}
