// Stand-in for SegmentedButton's SegmentedButtonGroup (com.addisonelliott:SegmentedButton, not served
// on Maven Central): a row of SegmentedButton children with one selected; a click or setPosition
// selects one, and a change of position is told to the listener.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener onPositionChangedListener;
    private int position = -1;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private List<SegmentedButton> buttons() {
        List<SegmentedButton> buttons = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SegmentedButton) buttons.add((SegmentedButton) child);
        }
        return buttons;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SegmentedButton) {
            child.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            child.setOnClickListener(v -> setPosition(buttons().indexOf(v), true));
        }
    }

    /** The index-th button, or null. */
    public SegmentedButton getButton(int index) {
        List<SegmentedButton> buttons = buttons();
        return index >= 0 && index < buttons.size() ? buttons.get(index) : null;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The animate flag is ignored in this stub, which only changes the buttons' selected state,
     * while the library slides its selection indicator to the new button when animate is true.
     */
    public void setPosition(int position, boolean animate) {
        List<SegmentedButton> buttons = buttons();
        for (int i = 0; i < buttons.size(); i++) buttons.get(i).setSelected(i == position);
        if (this.position == position) return;
        this.position = position;
        if (onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(position);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }
}
