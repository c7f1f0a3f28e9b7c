/*
 * Connects the front and back body path views to per-part state held in the values map. init
 * paints every part from that map and wires path taps. updateValue records and repaints one part,
 * and updateColor applies a value's color with an alpha set by the active flag. Both views share
 * one tap gate, so after a tap on a known part the caller must call clickHandled before the next
 * tap is handled. Lombok's @Data adds getters, setters for the non-final fields, equals, hashCode
 * and toString.
 */
package com.mirovan.android.library.body;

import android.content.res.ColorStateList;
import android.view.View;

import com.mirovan.android.library.body.parts.BodyPain;
import com.mirovan.android.library.body.parts.BodyPainBack;
import com.mirovan.android.library.body.parts.BodyPainFront;
import com.richpath.RichPath;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Data;

@Data
public class BodyBinder  {

    private final Map<BodyPain, ? extends List<? extends BodyValue>> possibleValues;
    /**
     * This holds the current value for each part. updateValue calls put on it, so the map passed
     * in must be mutable.
     */
    private final Map<BodyPain, BodyValue> values;
    private final Map<BodyPain, String> translationKeys;
    private final BodyValue click;
    private final BodyValue disabled;
    private final BodyValue unselected;

    /**
     * This is the tap gate, and it starts open. A handled tap closes it with compareAndSet, and
     * only clickHandled reopens it. For example, a second tap that arrives before clickHandled
     * finds false and is dropped.
     */
    private final AtomicBoolean canHandleClick = new AtomicBoolean(true);

    private NewValueListener newValueListener;
    private boolean active;

    public BodyBinder(
            Map<BodyPain, ? extends List<? extends BodyValue>> possibleValues,
            Map<BodyPain, BodyValue> values,
            Map<BodyPain, String> translationKeys,
            BodyValue click,
            BodyValue disabled,
            BodyValue unselected) {
        this.possibleValues = possibleValues;
        this.values = values;
        this.translationKeys = translationKeys;
        this.click = click;
        this.disabled = disabled;
        this.unselected = unselected;
    }

    /**
     * Describes one value a part can show: its key, display text, resolved color int with a
     * matching ColorStateList, and whether it may be saved in multi-select.
     */
    @Data
    public static class BodyValue implements Serializable {

        public BodyValue(String key, CharSequence translation, int colorInt, ColorStateList colorStateList, boolean savableInMultiSelect) {
            this.key = key;
            this.translation = translation;
            this.colorInt = colorInt;
            this.colorStateList = colorStateList;
            this.savableInMultiSelect = savableInMultiSelect;
        }

        private final String key;
        private final CharSequence translation;
        private final int colorInt;
        private final ColorStateList colorStateList;
        private final boolean savableInMultiSelect;

    }

    public interface OnBodyPartClickListener {
        void onBodyPartClick(BodyPain bodyPain);
    }

    /**
     * Told of a part's new value by updateValue, but only when notification is requested and the
     * binder is active.
     */
    public interface NewValueListener {
        void onNewValue(BodyPain bodyPain,  BodyValue newValue);
    }

    public void init(View view, OnBodyPartClickListener bodyPartClickListener, NewValueListener newValueListener, boolean active) {
        BodyFrontView bodyFrontView = view.findViewById(R.id.body_front_view);
        BodyBackView bodyBackView = view.findViewById(R.id.body_back_view);

        this.active = active;
        // An inactive binder keeps no listener, so updateValue still records values but notifies
        // nobody.
        this.newValueListener = active ? newValueListener : null;

        // Parts are painted before tap handlers are set. A view missing from the layout arrives as
        // null and its parts are skipped.
        initColors(bodyFrontView, bodyBackView);

        if (bodyFrontView != null) {
            initBodyFrontView(bodyFrontView, bodyPartClickListener);
        }
        if (bodyBackView != null) {
            initBodyBackView(bodyBackView, bodyPartClickListener);
        }
    }

    public void setFrontVisible(View view) {
        setVisibility(view.findViewById(R.id.body_front_view), view.findViewById(R.id.body_back_view));
    }

    public void setBackVisible(View view) {
        // The other view is made INVISIBLE rather than GONE, so it keeps its layout space. A view
        // missing from the layout is skipped.
        setVisibility(view.findViewById(R.id.body_back_view), view.findViewById(R.id.body_front_view));
    }

    private void setVisibility(View visibleView, View invisibleView) {
        if (visibleView != null) {
            visibleView.setVisibility(View.VISIBLE);
        }
        if (invisibleView != null) {
            invisibleView.setVisibility(View.INVISIBLE);
        }
    }

    private void initBodyFrontView(BodyFrontView bodyFrontView, OnBodyPartClickListener bodyPartClickListener) {
        // A null listener clears any earlier handler, so calling init again can turn taps off.
        if (bodyPartClickListener == null) {
            bodyFrontView.setOnPathClickListener(null);
        } else {
            bodyFrontView.setOnPathClickListener(view -> onFrontClick(view, bodyPartClickListener));
        }
    }

    private void initBodyBackView(BodyBackView bodyBackView, OnBodyPartClickListener bodyPartClickListener) {
        if (bodyPartClickListener == null) {
            bodyBackView.setOnPathClickListener(null);
        } else {
            bodyBackView.setOnPathClickListener(view -> onBackClick(view, bodyPartClickListener));
        }
    }

    private void initColors(BodyFrontView bodyFrontView, BodyBackView bodyBackView) {
        for (Map.Entry<BodyPain, BodyValue> entry : values.entrySet()) {
            initColor(bodyFrontView, bodyBackView, entry.getKey(), entry.getValue());
        }
    }

    /**
     * When shouldNotifyListener is false, only the drawing changes: values keeps its old entry and
     * no listener runs. A null view skips the repaint, but a notified value is still stored.
     */
    public void updateValue(View view, BodyPain bodyPain, BodyValue newValue, boolean shouldNotifyListener) {
        if (shouldNotifyListener) {
            values.put(bodyPain, newValue);
            if (newValueListener != null) {
                newValueListener.onNewValue(bodyPain, newValue);
            }
        }
        if (view != null) {
            BodyFrontView bodyFrontView = view.findViewById(R.id.body_front_view);
            BodyBackView bodyBackView = view.findViewById(R.id.body_back_view);

            initColor(bodyFrontView, bodyBackView, bodyPain, newValue);
        }
    }

    /**
     * The concrete enum type chooses the view: BodyPainFront uses the front view, BodyPainBack
     * uses the back view, and any other type is ignored. The path is found by the part's view id.
     */
    private void initColor(BodyFrontView bodyFrontView, BodyBackView bodyBackView, BodyPain bodyPain, BodyValue newValue) {

        BodyView bodyView = null;

        if (bodyPain instanceof BodyPainFront) {
            bodyView = bodyFrontView;
        } else if (bodyPain instanceof BodyPainBack) {
            bodyView = bodyBackView;
        }
        if (bodyView != null) {
            RichPath richPath = bodyView.findRichPathByName(bodyPain.getViewId());
            updateColor(richPath, newValue);
        }
    }

    /**
     * Active binders draw at alpha 1 and inactive ones at 0.6. A null path or value leaves the
     * path unchanged.
     */
    public void updateColor(RichPath richPath, BodyValue bodyValue) {
        if (richPath != null && bodyValue != null) {
            richPath.setFillColor(bodyValue.getColorInt());

            if (isActive()) {
                richPath.setFillAlpha(1F);
            } else {
                richPath.setFillAlpha(0.6F);
            }
        }
    }

    public void onFrontClick(RichPath richPath, OnBodyPartClickListener bodyPartClickListener) {
        // Only the tap that flips the gate from true to false goes on. An unknown path name
        // reopens the gate at once, while a known part leaves it closed until clickHandled runs.
        if (getCanHandleClick().compareAndSet(true, false)) {
            BodyPainFront bodyPain = BodyPainFront.getEnumFromViewId(richPath.getName());
            if (bodyPain != null) {
                bodyPartClickListener.onBodyPartClick(bodyPain);
            } else {
                clickHandled();
            }
        }
    }

    public void onBackClick(RichPath richPath, OnBodyPartClickListener bodyPartClickListener) {
        // This uses the same gate as onFrontClick but looks the path name up in BodyPainBack.
        if (getCanHandleClick().compareAndSet(true, false)) {
            BodyPainBack bodyPain = BodyPainBack.getEnumFromViewId(richPath.getName());
            if (bodyPain != null) {
                bodyPartClickListener.onBodyPartClick(bodyPain);
            } else {
                clickHandled();
            }
        }
    }

    /**
     * Call this once a part tap has been dealt with; until then every later tap is ignored.
     */
    public void clickHandled() {
        canHandleClick.set(true);
    }

}
