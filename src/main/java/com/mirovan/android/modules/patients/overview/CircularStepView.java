/*
 * Draws a ring that opens clockwise from 140° to 400°, split into one arc segment per status item,
 * each followed by a dot with a status icon, with a centre disc showing the combined status. On
 * attach and on setStatusItems, init clears all children and builds one segment child per item
 * plus one centre child. dispatchDraw recomputes the shared oval and scale ratios before the
 * children draw, and the inner child classes read those outer fields directly. After every layout
 * a posted animation sweeps maxDegree from start to end to reveal the segments. updateItem
 * recolours one segment and grows or shrinks the centre in a set order.
 */
package com.mirovan.android.modules.patients.overview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep;
import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep.IStatusItem;
import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep.Status;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircularStepView extends RelativeLayout {
    private final static int ICON_CLOCK = R.drawable.ic_clock_black_24dp;
    private final static int ICON_CLOSE = R.drawable.ic_close_black_24dp;
    private final static int ICON_VALID = R.drawable.ic_done_24dp;
    /**
     * Upper bound on displayed items; init keeps only the first MAX_ITEM entries of a longer list.
     */
    public final static int MAX_ITEM = 20;
    private static final float DEFAULT_STROKEWIDTH = 16;
    /**
     * These colours are instance fields read through getContext(), which already works because
     * field initialisers run after the super constructor. COLOR_DEFAULT must stay declared before
     * mArcPaint and mPointPaint, whose initialisers read it.
     */
    public final int COLOR_DEFAULT = Color.LTGRAY;
    public final int COLOR_GOOD = ContextCompat.getColor(getContext(), R.color.circular_set_view_green);
    public final int COLOR_MIDDLE = ContextCompat.getColor(getContext(), R.color.circular_set_view_orange);
    public final int COLOR_BAD = ContextCompat.getColor(getContext(), R.color.circular_set_view_red);

    /**
     * Maps each displayed status item to its segment view so updateItem can find it; HashMap
     * lookups rely on the item's equals and hashCode.
     */
    private Map<TimingCircularStep.IStatusItem, CircularStepViewItem> itemsMap;

    /**
     * Both are recomputed in dispatchDraw: RATIO_CENTER compares the shorter side with 300dp, and
     * RATIO multiplies that by ratioItem. Child views read them when they draw.
     */
    private float RATIO = 1f;
    private float RATIO_CENTER = 1f;

    /**
     * Start angle of the arc, in degrees, measured clockwise
     */
    private final float start = 140;

    /**
     * End angle of the arc, in degrees, measured clockwise
     */
    private final float end = 400;

    /**
     * Bounds of the ring, rebuilt in each dispatchDraw before children draw and shared by every
     * child for arcs, dots and the centre position.
     */
    private RectF mOval;

    /**
     * Contains all StatusItem which is displayed in this CircularStepView;
     */
    private List<IStatusItem> statusItems;

    /**
     * Angle up to which the view is currently drawn; when it reaches end, the
     * full view is drawn. This value is driven by the animation.
     */
    private float maxDegree = this.start;

    /**
     * Space between item
     */
    private float space;
    /**
     * Centre child showing the aggregate status; init creates it only when there is at least one
     * item.
     */
    private CircularStepViewItemCenter center;

    private List<CircularStepViewItem> items;

    /**
     * Segment shrink factor that init chooses from the item count.
     */
    private float ratioItem = 1f;

    public Map<IStatusItem, CircularStepViewItem> getItemsMap() {
        return itemsMap;
    }

    public List<CircularStepViewItem> getItems() {
        return items;
    }

    public CircularStepViewItemCenter getCenter() {
        return center;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public CircularStepView(Context context) {
        super(context);
    }

    public CircularStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilding on attach restores the children after a detach, using the list setStatusItems
        // last stored.
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each layout pass restarts the reveal animation, so segments are redrawn from the start
        // angle.
        animateView();
    }

    /**
     * Removes all child views first; on an empty or null list it returns right after clearing,
     * leaving no children.
     */
    private void init() {
        itemsMap = new HashMap<>();
        items = new ArrayList<>();

        ratioItem = 1f;
        this.removeAllViews();

        // The count is kept as a float so the angle arithmetic below stays in floating point.
        float item = NullUtils.safeGetSize(this.statusItems);
        if (item == 0) {
            return;
        }

        // The thresholds overwrite each other in order, so 11 or 12 items give 0.8, 15 items give
        // 0.6 and 19 or more give 0.4.
        if (item > 10) {
            ratioItem = 0.8f;
        }
        if (item > 12) {
            ratioItem = 0.6f;
        }
        if (item > 18) {
            ratioItem = 0.4f;
        }

        // The field is replaced by the shortened list, so allChecked and setStatusCenter later see
        // only these entries too.
        if (item > MAX_ITEM) {
            List<IStatusItem> tempItems = new ArrayList<>();
            for (int i = 0; i < MAX_ITEM; i++) {
                tempItems.add(statusItems.get(i));
            }
            statusItems = tempItems;
            item = MAX_ITEM;
        }

        space = ratioItem * 25;
        // Every segment gets the same sweep, with space degrees after each segment except the
        // last, which gets half a space, so the run fills end - start = 260 degrees. With 4 items:
        // space 25, interval (260 - 75 - 12.5) / 4 = 43.125; with 20 items: space 10, interval
        // (260 - 190 - 5) / 20 = 3.25.
        float intervalItem = (end - start - (item - 1) * space - space / 2) / item;

        // Sweeps below one degree are set to zero, leaving segments made of their dots only.
        if (intervalItem < 1) {
            // always valid is > 0
            intervalItem = 0;
        }


        // This local shadows the field and advances by interval + space per item, so segment i
        // begins at 140 + i * (interval + space).
        float start = this.start;
        float intv;

        // One params object fills the parent and centres every child, so all children share the
        // canvas coordinates that mOval is expressed in.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.addRule(CENTER_IN_PARENT);

        for (IStatusItem statusItem : NullUtils.safeLoop(statusItems)) {
            Status status = statusItem.getStatus();

            int color;
            // Any status other than GOOD, MIDDLE or BAD maps to COLOR_DEFAULT.
            switch (status) {
                case GOOD:
                    color = COLOR_GOOD;
                    break;
                case MIDDLE:
                    color = COLOR_MIDDLE;
                    break;
                case BAD:
                    color = COLOR_BAD;
                    break;
                default:
                    color = COLOR_DEFAULT;
                    break;
            }

            intv = intervalItem;
            CircularStepViewItem circularStepViewItem = new CircularStepViewItem(this.getContext(), start, space, intv, status, color);

            circularStepViewItem.setLayoutParams(layoutParams);
            addView(circularStepViewItem);
            // Registered both in the map, for updateItem, and in the ordered list, for the reveal
            // animation.
            itemsMap.put(statusItem, circularStepViewItem);
            items.add(circularStepViewItem);

            start += intv + space;
        }

        // Status.NONE is default
        center = new CircularStepViewItemCenter(this.getContext(), Status.NONE);
        // The centre starts as NONE in the default colour; setStatusCenter moves it to the
        // aggregate status at once, with no animation, when every item has a status.
        setStatusCenter();
        center.setLayoutParams(layoutParams);
        addView(center);
    }

    /**
     * The given list is kept as is and the children are rebuilt immediately.
     */
    public void setStatusItems(List<IStatusItem> statusItems) {
        this.statusItems = statusItems;
        init();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        float wid = this.getWidth();
        float hei = this.getHeight();
        float size = wid < hei ? wid : hei;

        // Example: a 600 x 400 px view at 2 px per dp gives RATIO_CENTER = 400 / 600 ≈ 0.667. With
        // ratioItem 1, maxSize = 400 + 66.7 = 466.7, diameter = 466.7, offset ≈ 53.3, so mOval
        // spans 53.3 to 413.3 on both axes.
        RATIO_CENTER = size / ViewUtils.dpToPx(300);
        RATIO = RATIO_CENTER * ratioItem;
        float maxSize = hei + ViewUtils.dpToPx(RATIO * 50);

        float diameter = wid < maxSize ? wid : maxSize;

        float offset = RATIO * 80;
        // The oval is anchored at the view's top-left corner; the children take their centre point
        // from it.
        mOval = new RectF(offset, offset, diameter - offset, diameter - offset);

        // Paint an empty arc when there is no StatusItem
        float item = NullUtils.safeGetSize(this.statusItems);
        // With no items there are no segment children, so this view draws the grey arc up to
        // maxDegree itself; the reveal animation invalidates this view in that case.
        if (item == 0) {
            int paintSize;
            paintSize = (int) (ViewUtils.dpToPx(DEFAULT_STROKEWIDTH) * RATIO);
            mArcPaint.setStrokeWidth(paintSize);
            mArcPaint.setColor(COLOR_DEFAULT);
            canvas.drawArc(mOval, start, maxDegree - start, false, mArcPaint);
        }

        // Children draw here, after mOval and the ratios are set, which is why the computation
        // above must come first.
        super.dispatchDraw(canvas);
    }

    /**
     * Shared stroke paint for the empty arc and for every segment arc. Its state carries over, so
     * each user sets colour and width before drawing.
     */
    private final Paint mArcPaint = new Paint() {
        {
            setDither(true);
            setStyle(Style.STROKE);
            setStrokeCap(Cap.ROUND);
            setStrokeJoin(Join.ROUND);
            setColor(COLOR_DEFAULT);
            setAntiAlias(true);
        }
    };

    /**
     * Paint for the dot after each segment; with a round cap, drawPoint renders a disc whose
     * diameter is the stroke width.
     */
    private final Paint mPointPaint = new Paint() {
        {
            setColor(COLOR_DEFAULT);
            setAntiAlias(true);
            setStyle(Style.STROKE);
            setStrokeJoin(Join.ROUND);
            setStrokeCap(Cap.ROUND);
        }
    };

    /**
     * Paint for the centre disc, also drawn as a round-capped point.
     */
    private final Paint mCenterPaint = new Paint() {
        {
            setAntiAlias(true);
            setStyle(Style.STROKE);
            setStrokeJoin(Join.ROUND);
            setStrokeCap(Cap.ROUND);
        }
    };

    /**
     * Current reveal animation, kept so a new layout can cancel the previous run before starting
     * another.
     */
    private AnimatorSet revealAnimSet;

    private void animateView() {

        // Posted so it runs on the UI thread after the current layout pass finishes.
        post(() -> {
            if (revealAnimSet != null) {
                revealAnimSet.cancel();
            }
            AnimatorSet animSet = new AnimatorSet();
            revealAnimSet = animSet;
            List<Animator> animList = new ArrayList<>();

            // Animates the reveal angle from 140 to 401 (end + 1) over one second.
            ValueAnimator anim = ValueAnimator.ofInt((int) start, (int) end + 1);
            anim.addUpdateListener(animation -> {

                int value = (int) animation.getAnimatedValue();

                setMaxDegree(value);
                // With segments, each child and the centre are invalidated: segments read the
                // outer maxDegree, and the centre gets its own copy. With no segments, only this
                // view redraws the empty arc.
                if (!NullUtils.isCollectionEmpty(getItems())) {
                    for (CircularStepViewItem item : getItems()) {
                        item.invalidate();
                    }
                    getCenter().setMaxDegree(value);
                    getCenter().invalidate();
                } else {
                    invalidate();
                }
            });
            anim.setDuration(1000);
            animList.add(anim);

            animSet.playSequentially(animList);
            animSet.start();
        });
    }

    /**
     * The item show a color base on their's status. This function allow user
     * change status of an item.
     *
     * @param item need to change status
     */
    public void updateItem(IStatusItem item) {
        if (item == null) {
            throw new NullPointerException("item is marked non-null but is null");
        }
        // The segment is found by its item key; unknown items and unchanged statuses do nothing.
        CircularStepViewItem itemView = itemsMap.get(item);
        if (itemView == null) return;

        if (itemView.getStatus().equals(item.getStatus())) {
            return;
        }

        // The new status is stored before animateItem reads it to choose the target colour.
        itemView.setStatus(item.getStatus());

        AnimatorSet animSet = new AnimatorSet();
        List<Animator> animList = new ArrayList<>();

        ValueAnimator anim = animateItem(itemView, false);
        // Order: if every item now has a status, the segment recolours first, then the centre
        // grows when its aggregate changed or is just redrawn otherwise. If an item went back to
        // NONE while the centre showed a result, the centre shrinks first, then the segment fades.
        // Otherwise only the segment animates.
        boolean allChecked = allChecked();
        if (allChecked && center != null) {
            boolean animCenter = setStatusCenter();
            animList.add(anim);
            if (animCenter) {
                animList.add(animateItemCenter());
            } else {
                center.invalidate();
            }
        } else if (!allChecked && center != null && !Status.NONE.equals(center.getStatus())) {
            center.setStatus(Status.NONE);
            animList.add(animateItemCenter());
            animList.add(anim);
        } else {
            animList.add(anim);
        }

        animSet.playSequentially(animList);
        animSet.start();
    }

    /**
     * True when no displayed item is NONE; an empty list counts as all checked.
     */
    private boolean allChecked() {
        for (IStatusItem statusItem : statusItems) {
            if (Status.NONE.equals(statusItem.getStatus())) {
                return false;
            }
        }
        return true;
    }

    /**
     * NONE in any item gives NONE; otherwise any BAD gives BAD, any MIDDLE gives MIDDLE, and GOOD
     * remains otherwise. For example GOOD, MIDDLE, BAD gives BAD, and BAD then NONE gives NONE. It
     * returns true only when the centre status changed, after setting the new status and colour.
     */
    private boolean setStatusCenter() {
        if (center == null)
            return false;

        Status statusCenter = Status.GOOD;
        for (IStatusItem statusItem : this.statusItems) {
            // Once NONE is reached it stays, and the remaining items are skipped.
            if (Status.NONE.equals(statusCenter)) {
                continue;
            }

            if (Status.NONE.equals(statusItem.getStatus())) {
                statusCenter = Status.NONE;
            } else if (Status.BAD.equals(statusCenter)) {
                // a bad status is kept
            } else if (Status.MIDDLE.equals(statusItem.getStatus())) {
                statusCenter = Status.MIDDLE;
            } else if (Status.BAD.equals(statusItem.getStatus())) {
                statusCenter = Status.BAD;
            }
        }

        if (statusCenter.equals(center.getStatus()))
            return false;

        // NONE keeps COLOR_DEFAULT, since no case matches it.
        int color = COLOR_DEFAULT;
        switch (statusCenter) {
            case GOOD:
                color = COLOR_GOOD;
                break;
            case MIDDLE:
                color = COLOR_MIDDLE;
                break;
            case BAD:
                color = COLOR_BAD;
                break;
        }

        center.setStatus(statusCenter);
        center.setColor(color);
        return true;
    }

    /**
     * Builds a 300 ms colour tween from the segment's current status: a NONE segment goes toward
     * COLOR_DEFAULT, and any other goes from COLOR_DEFAULT to its status colour. With now false
     * the caller must start it, as updateItem does through an AnimatorSet.
     */
    public ValueAnimator animateItem(CircularStepViewItem item, boolean now) {
        Status status = item.getStatus();

        boolean isOn = Status.NONE.equals(item.getStatus());

        int color;
        switch (status) {
            case GOOD:
                color = COLOR_GOOD;
                break;
            case MIDDLE:
                color = COLOR_MIDDLE;
                break;
            case BAD:
                color = COLOR_BAD;
                break;
            default:
                color = COLOR_DEFAULT;
                break;
        }

        ValueAnimator valueAnimator = new ValueAnimator();
        if (isOn) {
            valueAnimator.setIntValues(color, COLOR_DEFAULT);
        } else {
            valueAnimator.setIntValues(COLOR_DEFAULT, color);
        }
        // ArgbEvaluator interpolates each colour channel separately; plain int interpolation would
        // pass through unrelated colours.
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener(animation -> {
            int valueColor = (Integer) animation.getAnimatedValue();
            item.setColor(valueColor);

            // redraw the item
            item.invalidate();
        });
        valueAnimator.setDuration(300);
        if (now) {
            valueAnimator.start();
        }
        return valueAnimator;
    }

    /**
     * Builds, without starting, a 300 ms tween of the centre's own maxDegree between end - space
     * and end, which the centre's onDraw turns into disc size. Returns null when there is no
     * centre.
     */
    public ValueAnimator animateItemCenter() {
        if (center == null)
            return null;

        ValueAnimator animColor;
        boolean isOn = Status.NONE.equals(center.getStatus());

        int color = COLOR_DEFAULT;
        switch (center.getStatus()) {
            case GOOD:
                color = COLOR_GOOD;
                break;
            case MIDDLE:
                color = COLOR_MIDDLE;
                break;
            case BAD:
                color = COLOR_BAD;
                break;
        }
        // A NONE centre keeps its last colour while it shrinks.
        if (!isOn) {
            center.setColor(color);
        }

        if (isOn) {
            // NONE shrinks from end back to end - space. When the run ends it switches to the
            // default colour, but only if the centre is still NONE by then.
            animColor = ValueAnimator.ofInt((int) end, (int) end - (int) space);
            animColor.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (Status.NONE.equals(center.getStatus())) {
                        center.setColor(COLOR_DEFAULT);
                        center.invalidate();
                    }
                }
            });
        } else {
            // Any other status grows from end - space to end, with the new colour already set
            // above.
            animColor = ValueAnimator.ofInt((int) end - (int) space, (int) end);
        }

        animColor.addUpdateListener(anim -> {
            int value = (Integer) anim.getAnimatedValue();
            center.setMaxDegree(value);
            center.invalidate();
        });

        animColor.setDuration(300);
        return animColor;
    }

    /**
     * Tints the icon white, centres it on (x, y) with the given size and alpha, then draws it.
     * Integer halving drops a pixel for odd sizes: width 5 gives bounds 4 wide.
     */
    private void drawVector(Canvas canvas, Drawable drawable, float x, float y, int width, int height, int alpha) {
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        drawable.setBounds((int) x - width / 2, (int) y - height / 2, (int) x + width / 2, (int) y + height / 2);
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }

    /**
     * Child that draws the centre disc and icon; as an inner class it reads mOval, RATIO_CENTER,
     * space, end and mCenterPaint from the outer view.
     */
    public class CircularStepViewItemCenter extends View {

        private Status status;
        private int color;
        /**
         * Its own reveal angle, separate from the outer maxDegree; the disc appears only once this
         * reaches end - space.
         */
        private float maxDegree;

        public Status getStatus() {
            return status;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setMaxDegree(float maxDegree) {
            this.maxDegree = maxDegree;
        }

        public CircularStepViewItemCenter(Context context) {
            super(context);
        }

        public CircularStepViewItemCenter(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CircularStepViewItemCenter(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CircularStepViewItemCenter(Context context, Status status) {
            super(context);
            this.status = status;
            // A centre built this way starts in COLOR_DEFAULT until setStatusCenter assigns a
            // status colour.
            this.color = COLOR_DEFAULT;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (end - space > maxDegree)
                return;

            // Draws while a status is shown, and also while a NONE centre still carries a status
            // colour during its shrink animation.
            if (!Status.NONE.equals(status) || color != COLOR_DEFAULT) {
                float x, y;
                float strokeWidth, size;

                x = mOval.centerX();
                y = mOval.centerY();

                // The stroke width grows from 0 as maxDegree goes past end - space
                float diff = (maxDegree - (end - space));
                strokeWidth = (mOval.width() - ViewUtils.dpToPx(72) * RATIO_CENTER);
                strokeWidth = strokeWidth / space * diff;

                float maxItemIcon = 96;
                float ratioIcon = diff / space;
                // The icon size scales with diff in the same way, up to 96dp times RATIO_CENTER.
                size = (int) (ViewUtils.dpToPx(ratioIcon * maxItemIcon) * RATIO_CENTER);

                mCenterPaint.setStrokeWidth(strokeWidth);
                mCenterPaint.setColor(color);
                canvas.drawPoint(x, y, mCenterPaint);

                Drawable icon = null;
                switch (status) {
                    case GOOD:
                        // mutate gives this drawable its own state, so the white tint applied in
                        // drawVector does not carry over to other uses of the same resource; NONE
                        // gets no icon.
                        icon = VectorDrawableCompat.create(getResources(), ICON_VALID, null).mutate();
                        break;
                    case MIDDLE:
                        icon = VectorDrawableCompat.create(getResources(), ICON_CLOCK, null).mutate();
                        break;
                    case BAD:
                        icon = VectorDrawableCompat.create(getResources(), ICON_CLOSE, null).mutate();
                        break;
                }
                if (icon != null) {
                    drawVector(canvas, icon, x, y, (int) size, (int) size, 255);
                }
            }
        }
    }

    /**
     * Child for one segment: an arc over interval degrees from its start angle, then a dot with a
     * status icon in the middle of the following gap, revealed as the outer maxDegree advances.
     */
    public class CircularStepViewItem extends View {

        private float start;
        private float space;
        private float interval;
        private Status status;
        private int color;
        /**
         * Icon alpha, 255 unless changed through setAlphaIcon.
         */
        private int alphaIcon;
        private double radius;

        public Status getStatus() {
            return status;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlphaIcon(int alphaIcon) {
            this.alphaIcon = alphaIcon;
        }

        public CircularStepViewItem(Context context) {
            super(context);
        }

        public CircularStepViewItem(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CircularStepViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CircularStepViewItem(Context context, float start, float space, float interval, Status status, int color) {
            super(context);
            this.start = start;
            this.space = space;
            this.interval = interval;
            this.status = status;
            this.color = color;
            this.alphaIcon = 255;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int paintSize;
            // Colour and stroke width are set before the early return; the arc width scales with
            // RATIO.
            paintSize = (int) (ViewUtils.dpToPx(DEFAULT_STROKEWIDTH) * RATIO);
            mArcPaint.setColor(color);
            mArcPaint.setStrokeWidth(paintSize);

            // The reveal has not reached this segment yet.
            if (start >= maxDegree) {
                return;
            }

            float intervalItem = interval;

            // While the reveal is inside this segment the sweep is cut at maxDegree, so the arc
            // grows during the animation.
            if (start + interval > maxDegree) {
                intervalItem = maxDegree - start;
            }

            // draw circle
            canvas.drawArc(mOval, start, intervalItem, false, mArcPaint);

            // draw point
            if (start + interval > maxDegree) {
                // The dot and icon appear only once the whole arc is revealed.
                return;
            }

            double xCenterPoint = mOval.centerX();
            double yCenterPoint = mOval.centerY();
            // The radius is taken from mOval on every draw.
            radius = mOval.width() / 2f;
            // The dot sits half a gap past the arc's end. For the last segment this is exactly end
            // (400°, the same as 40°), because its arc ends at end - space / 2.
            double degreeToRadian = degreeToRadiant(start + interval + space / 2);
            // Canvas angles run clockwise from the positive x axis and screen y grows downward, so
            // plain cos and sin follow the same direction as drawArc.
            float x = (float) (xCenterPoint + (radius * Math.cos(degreeToRadian)));
            float y = (float) (yCenterPoint + (radius * Math.sin(degreeToRadian)));

            float size = 32;
            if (maxDegree < start + interval) {
                float ratio = (start + interval - maxDegree) / space;
                size = 32 * ratio;
            }

            // The dot diameter is 32dp scaled by RATIO, and the icon is drawn at that same size.
            paintSize = (int) (ViewUtils.dpToPx(size) * RATIO);

            mPointPaint.setColor(color);
            mPointPaint.setStrokeWidth(paintSize);

            canvas.drawPoint(x, y, mPointPaint);

            Drawable icon = null;
            switch (status) {
                case GOOD:
                    icon = VectorDrawableCompat.create(getResources(), ICON_VALID, null).mutate();
                    break;
                case MIDDLE:
                    icon = VectorDrawableCompat.create(getResources(), ICON_CLOCK, null).mutate();
                    break;
                case BAD:
                    icon = VectorDrawableCompat.create(getResources(), ICON_CLOSE, null).mutate();
                    break;
            }

            if (icon != null) {
                drawVector(canvas, icon, x, y, paintSize, paintSize, alphaIcon);
            }
        }

        /**
         * Converts degrees to radians; for example 400 gives about 6.98, the same direction as
         * 40°.
         */
        private double degreeToRadiant(float degree) {
            return degree * Math.PI / 180d;
        }
    }
}
