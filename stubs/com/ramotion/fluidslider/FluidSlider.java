// Stand-in for FluidSlider (com.ramotion.fluidslider, not served on Maven Central): a position in
// [0, 1] shown with its start text, bubble text and end text. Dragging (or setPosition) moves it and
// tells the position listener; lifting the finger tells the end-tracking listener.
package com.ramotion.fluidslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FluidSlider extends LinearLayout {
    private final TextView startText;
    private final TextView bubbleText;
    private final TextView endText;
    private float position = 0.5f;
    private Function1<Float, Unit> positionListener;
    private Function0<Unit> endTrackingListener;

    public FluidSlider(Context context) {
        this(context, null);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        startText = add(context, Gravity.START);
        bubbleText = add(context, Gravity.CENTER);
        endText = add(context, Gravity.END);
    }

    private TextView add(Context context, int gravity) {
        TextView text = new TextView(context);
        text.setGravity(gravity | Gravity.CENTER_VERTICAL);
        addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return text;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
        if (positionListener != null) positionListener.invoke(this.position);
    }

    public void setStartText(String text) {
        startText.setText(text);
    }

    public void setEndText(String text) {
        endText.setText(text);
    }

    public void setBubbleText(String text) {
        bubbleText.setText(text);
    }

    public void setPositionListener(Function1<Float, Unit> listener) {
        positionListener = listener;
    }

    public void setEndTrackingListener(Function0<Unit> listener) {
        endTrackingListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, a down included, moves the position to the finger's share of the
        // width, for example x 150 on a 300-pixel view gives 0.5; there is no begin-tracking
        // listener, which FluidSlider offers for the start of a drag.
        if (getWidth() > 0) setPosition(event.getX() / getWidth());
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && endTrackingListener != null) {
            endTrackingListener.invoke();
        }
        return true;
    }
}
