/*
 * Builds Android views in code: wrap-content TextInputLayouts, black text views and an inflated
 * separator line. It also installs touch handling that lets a text view scroll inside a scrolling
 * parent, and a listener that turns a short tap or a focus gain into a click. The three controller
 * fields are assigned by injection after the no-argument constructor runs, and none of the methods
 * shown read them. createTextInputLayoutFrom builds on createTextInputLayout. makeViewOnClickSafe
 * installs the nested MushroomListener, whose touch and focus callbacks share its press state.
 */
package com.mirovan.android.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.layout.AndamanTextView;
import com.mirovan.android.util.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ViewsCreator {

    @Inject protected AmiController amiController;
    @Inject protected AmiDictController amiDictController;
    @Inject protected TranslationsController translationsController;

    @Inject
    public ViewsCreator() {}

    public TextInputLayout createTextInputLayout(Context context) {
        TextInputLayout rv;
        LinearLayout.LayoutParams lp;
        // The params are LinearLayout ones, sized to content in both directions, so they suit a
        // LinearLayout parent.
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rv = new TextInputLayout(context);
        rv.setLayoutParams(lp);
        return rv;
    }

    public TextInputLayout createTextInputLayoutFrom(Context context, TextInputLayout til, View newEditText) {
        TextInputLayout rv = createTextInputLayout(context);

        // With no source layout the fresh empty layout is returned and newEditText is ignored.
        if (til == null) {
            return rv;
        }

        EditText oldEditText = til.getEditText();
        List<View> temporaryArrayList = new ArrayList<>();
        View currentInnerView;

        // Collects til's children in order, putting newEditText in place of til's own EditText; if
        // newEditText is null the old one is kept. Example: children [A, edit, C] with a new edit
        // X give [A, X, C].
        for (int i = 0 ; i < til.getChildCount() ; i++) {
            currentInnerView = til.getChildAt(i);

            if (currentInnerView != null) {
                if (oldEditText == currentInnerView && newEditText != null) {
                    ViewUtils.removeView(oldEditText);
                    temporaryArrayList.add(newEditText);
                } else {
                    temporaryArrayList.add(currentInnerView);
                }
            }
        }
        // A view can have only one parent, and addView throws IllegalStateException otherwise, so
        // til must let go of its children before rv takes them.
        til.removeAllViews();

        // Adding in collected order keeps the original child order in rv.
        for (View addableView : temporaryArrayList) {
            rv.addView(addableView);
        }

        return rv;
    }

    public TextView createTextView(String text, boolean makeTypefaceBold, Context context){
        // The text colour is black whatever the theme; the bold typeface is set only on request,
        // otherwise the view's default stays.
        TextView rv = new AndamanTextView(context);
        rv.setText(text);
        rv.setTextColor(Color.BLACK);
        if (makeTypefaceBold) rv.setTypeface(Typeface.DEFAULT_BOLD);
        return rv;
    }

    /**
     * Taps then go only through MushroomListener. The view is made neither clickable nor focusable
     * so default handling fires nothing, and the listener later restores focusability so that
     * gaining focus performs the click. A null view is ignored.
     */
    public void makeViewOnClickSafe(View v) {
        if (v == null) return ;

        MushroomListener listener = new MushroomListener();
        v.setOnTouchListener(listener);
        v.setOnFocusChangeListener(listener);
        v.setClickable(false); // Ensure only the MushroomListener calls the click event. Focus change is enough to do so
        v.setFocusable(false);
    }

    /**
     * With applyChanges false the view's touch listener is cleared, which also drops one set by
     * makeViewOnClickSafe.
     */
    public void makeViewScrollable(View viewToMakeScrollable, boolean applyChanges) {
        if (viewToMakeScrollable == null) return ;

        if (applyChanges) {
            viewToMakeScrollable.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // A TextView that fits within its max lines returns before touching the
                    // parent, so the parent keeps handling scroll gestures.
                    if (view instanceof TextView) {
                        TextView tv = (TextView) view;
                        if (tv.getLineCount() <= tv.getMaxLines()) { // Text does not need to be scrollable, since it fully fits in the allotted space
                            return false; // Passing false allows the scrolling view to be scrolled by the user
                        }
                    }
                    // While a finger is down the parent is told not to intercept, so move events
                    // reach this view and scroll its text; ACTION_MASK strips pointer-index bits
                    // so multi-touch actions still compare equal to ACTION_UP, which hands
                    // interception back.
                    if (view == viewToMakeScrollable &&  view.getParent() != null) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK){
                            case MotionEvent.ACTION_UP:
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                    // Returning false lets the view's own touch handling still run, which is what
                    // actually scrolls the text.
                    return false;
                }
            });
        } else {
            viewToMakeScrollable.setOnTouchListener(null);
        }
    }

    @SuppressLint("InflateParams")
    public View createSeparationLine(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.separation_line, null, false);
    }

    /**
     * clickStartTime holds the event time of the last ACTION_DOWN, -1 before any. inProcess keeps
     * onFocusChange from posting another click while its posted block is toggling the view's
     * state.
     */
    private static class MushroomListener implements  View.OnTouchListener, View.OnFocusChangeListener {
        private long clickStartTime = -1;
        private boolean wasPressedDown = false; // Prevents click to be triggered if in 'idle' state
        private volatile boolean inProcess = false;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(final View touchedView, MotionEvent event) {
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    clickStartTime = event.getEventTime();
                    wasPressedDown = true;

                    // When a click listener exists, returning true claims the gesture for this
                    // listener; otherwise false lets the down event reach the view.
                    if (touchedView.hasOnClickListeners()) {
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    wasPressedDown = false;

                    break;

                case MotionEvent.ACTION_UP:
                    final long stopClickTime = event.getEventTime();
                    long delayInMillis = Math.abs(stopClickTime - clickStartTime);
                    // Only a press whose down was seen and that is shorter than the long-press
                    // timeout counts as a tap. Example: with a 500 ms timeout, a 200 ms press
                    // qualifies, while a 700 ms one only clears the flag.
                    if (wasPressedDown && delayInMillis < ViewConfiguration.getLongPressTimeout()) {
                        touchedView.setFocusableInTouchMode(true); // Needed because a view programmatically becomes unfocusable by default
                        // An already focused, clickable view is clicked directly. Any other view
                        // is given focus, and onFocusChange performs the click. Both are posted,
                        // so they run after this touch dispatch ends.
                        if (touchedView.hasFocus() && touchedView.isClickable()) { // If view is already focused and (wasn't) disabled, perform click
                            touchedView.post(touchedView::performClick);
                        } else { // Otherwise, give it focus (since all focus changes will perform a click)
                            touchedView.post(touchedView::requestFocus);
                        }
                        wasPressedDown = false;

                        return true;
                    } else {
                        wasPressedDown = false;
                    }

                    break;
            }

            return false;
        }

        @Override
        public void onFocusChange(final View v, boolean hasFocus) {
            // The click runs posted, with clickable briefly set to true so performClick goes
            // through. Focus and clickability are then removed again, so the next tap must come
            // through this listener once more.
            if (hasFocus && !inProcess) {
                v.post(() -> {
                    inProcess = true;
                    v.setClickable(true);
                    v.performClick();
                    v.setFocusable(false);
                    v.setClickable(false);
                    inProcess = false;
                });
            }
        }
    }

}
