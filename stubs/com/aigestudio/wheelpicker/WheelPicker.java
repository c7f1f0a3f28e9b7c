// Stand-in for WheelPicker (com.aigestudio.wheelpicker, not served on Maven Central): a list of items
// with one selected, shown as the selected item's text. Tapping the lower half selects the next item,
// the upper half the previous one, and tells the listener; setSelectedItemPosition selects quietly.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList<>();
    private int currentItemPosition;
    private OnItemSelectedListener onItemSelectedListener;
    private final TextView selectedText;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedText = new TextView(context);
        selectedText.setGravity(Gravity.CENTER);
        addView(selectedText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Keeps the selected position, brought back inside the new list. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        setSelectedItemPosition(currentItemPosition);
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        currentItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        selectedText.setText(data.isEmpty() ? "" : String.valueOf(data.get(currentItemPosition)));
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int next = currentItemPosition + (event.getY() > getHeight() / 2f ? 1 : -1);
            if (next >= 0 && next < data.size()) {
                setSelectedItemPosition(next);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(this, data.get(next), next);
                }
            }
        }
        return true;
    }
}
