/*
 * Button that can change its alpha with its enabled state, using two alpha values read from XML
 * attributes. Both default to -1, which leaves alpha alone. setAttributes reads them and reapplies
 * the current state, and every setEnabled call after that picks the matching alpha.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mirovan.android.R;
import com.mirovan.android.util.ViewUtils;

public class AndamanButton extends AppCompatButton {

    // region Construction

    public AndamanButton(Context context) {
        super(context);
        disabledAlpha = enabledAlpha = -1;
    }

    public AndamanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.initAttrs(context, attrs, this);
        setAttributes(attrs);
    }

    public AndamanButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.initAttrs(context, attrs, this);
        setAttributes(attrs);
    }

    // endregion

    // region UI

    protected void setAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AndamanButton);
        // Index 0 is stored as the disabled alpha and index 1 as the enabled alpha, each -1 when
        // absent.
        disabledAlpha = a.getFloat(0, -1);
        enabledAlpha = a.getFloat(1, -1);
        a.recycle();
        // Reapplies the current state so the alpha just read takes effect at once.
        setEnabled(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Both alphas must be set. For example, disabled 0.4 and enabled 1 make a disabled button
        // 40% opaque, while a single missing value leaves alpha untouched.
        if (enabledAlpha < 0 || disabledAlpha < 0) {
            return;
        }
        if (enabled) {
            setAlpha(enabledAlpha);
        } else {
            setAlpha(disabledAlpha);
        }
    }

    // endregion

    // region Private members

    private float disabledAlpha;

    private float enabledAlpha;

    // endregion
}
