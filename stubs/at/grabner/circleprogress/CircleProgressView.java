// Stand-in for CircleProgressView (at.grabner:circleprogress, not served on Maven Central): a value
// out of 100 drawn as an arc, with the value and its unit ("%") as text in the middle.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CircleProgressView extends TextView {
    private static final String UNIT = "%";
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private int unitColor = Color.BLACK;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
        barPaint.setColor(Color.BLUE);
        showValue();
    }

    /** Only the first colour is used: the bar is drawn in one colour. */
    public void setBarColor(int... colors) {
        if (colors.length > 0) barPaint.setColor(colors[0]);
        invalidate();
    }

    public void setUnitColor(int color) {
        unitColor = color;
        showValue();
    }

    public float getValue() {
        return value;
    }

    /** Shows the value at once (no animation). */
    public void setValueAnimated(float value) {
        this.value = Math.max(0f, Math.min(100f, value));
        showValue();
    }

    private void showValue() {
        String number = String.valueOf(Math.round(value));
        SpannableString text = new SpannableString(number + UNIT);
        text.setSpan(new ForegroundColorSpan(unitColor), number.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = barPaint.getStrokeWidth();
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90f, value * 3.6f, false, barPaint);
        super.onDraw(canvas);
    }
}
