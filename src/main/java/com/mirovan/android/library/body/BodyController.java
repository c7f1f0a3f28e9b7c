/*
 * Builds BodyBinder instances and the three stock BodyValues. Each getter resolves its color
 * resource against the given context and wraps the color in a BodyValue with no translation and
 * savableInMultiSelect false. createBinder then gives every front and back part a starting value:
 * disabled when it has no possible values, unselected otherwise.
 */
package com.mirovan.android.library.body;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.mirovan.android.library.body.parts.BodyPain;
import com.mirovan.android.library.body.parts.BodyPainBack;
import com.mirovan.android.library.body.parts.BodyPainFront;
import com.mirovan.utils.NullUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BodyController {

    /**
     * These are the keys of the stock click, disabled and unselected values, so a BodyValue's key
     * can be compared against them.
     */
    public static final String CLICK = "(";
    public static final String DISABLED_KEY = "\"";
    public static final String UNSELECTED_KEY = "";

    /**
     * These are color resource ids, resolved to color ints only when a context is passed in.
     */
    private final int bodyPainClickColor = R.color.body_pain_click;
    private final int bodyPainDisabledColor = R.color.body_pain_disabled;
    private final int bodyPainUnselectedColor = R.color.body_pain_unselected;

    @Inject
    public BodyController() {

    }

    public BodyBinder.BodyValue getBodyValueClick(Context context) {
        int bodyPainClickColorInt = ContextCompat.getColor(context, bodyPainClickColor);
        return new BodyBinder.BodyValue(CLICK, null, bodyPainClickColorInt, ColorStateList.valueOf(bodyPainClickColorInt), false);
    }

    public BodyBinder.BodyValue getBodyValueDisabled(Context context) {
        int bodyPainDisabledInt = ContextCompat.getColor(context, bodyPainDisabledColor);
        return new BodyBinder.BodyValue(DISABLED_KEY, null, bodyPainDisabledInt, ColorStateList.valueOf(bodyPainDisabledInt), false);
    }

    public BodyBinder.BodyValue getBodyValueUnselected(Context context) {
        int bodyPainUnselectedInt = ContextCompat.getColor(context, bodyPainUnselectedColor);
        return new BodyBinder.BodyValue(UNSELECTED_KEY, null, bodyPainUnselectedInt, ColorStateList.valueOf(bodyPainUnselectedInt), false);
    }

    /**
     * Each call creates new stock values and a new HashMap, so no two binders share a values map.
     */
    public BodyBinder createBinder(Context context, Map<BodyPain, List<BodyBinder.BodyValue>> possibleValues, Map<BodyPain, String> translationKeys) {

        BodyBinder.BodyValue click = getBodyValueClick(context);
        BodyBinder.BodyValue disabled = getBodyValueDisabled(context);
        BodyBinder.BodyValue unselected = getBodyValueUnselected(context);

        Map<BodyPain, BodyBinder.BodyValue> values = new HashMap<>();

        for (BodyPainFront bpf : BodyPainFront.values()) {
            // A part gets disabled when NullUtils.isCollectionEmpty holds for its list, which is
            // null if possibleValues has no entry for it; otherwise it gets unselected.
            if (NullUtils.isCollectionEmpty(possibleValues.get(bpf))) {
                values.put(bpf, disabled);
            } else {
                values.put(bpf, unselected);
            }
        }

        for (BodyPainBack bpb : BodyPainBack.values()) {
            if (NullUtils.isCollectionEmpty(possibleValues.get(bpb))) {
                values.put(bpb, disabled);
            } else {
                values.put(bpb, unselected);
            }
        }

        return new BodyBinder(possibleValues, values, translationKeys, click, disabled, unselected);
    }

}
