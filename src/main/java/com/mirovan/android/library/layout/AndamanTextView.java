/*
 * Text view that applies library XML attributes through ViewUtils.initAttrs and offers one-call
 * setters for a compound drawable on a single side. Each setter passes the resource to ViewUtils
 * in the slot order left, top, right, bottom, with null in the other three slots. The WithColor
 * variants first resolve the color resource to a color int through ContextCompat. The one-argument
 * constructor skips initAttrs, so XML-only attributes are never applied.
 */
package com.mirovan.android.library.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.mirovan.android.library.layout.utils.ViewUtils;

public class AndamanTextView extends AppCompatTextView {

    public AndamanTextView(Context context) {
        super(context);
    }

    public AndamanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.initAttrs(context, attrs, this);
    }

    public AndamanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.initAttrs(context, attrs, this);
    }

    public void setCompoundDrawableLeft(@DrawableRes int resId) {
        ViewUtils.setCompoundDrawables(getContext(), this, resId, null, null, null);
    }

    public void setCompoundDrawableRight(@DrawableRes int resId) {
        ViewUtils.setCompoundDrawables(getContext(), this, null, null, resId, null);
    }

    public void setCompoundDrawableTop(@DrawableRes int resId) {
        ViewUtils.setCompoundDrawables(getContext(), this, null, resId, null, null);
    }

    public void setCompoundDrawableBottom(@DrawableRes int resId) {
        ViewUtils.setCompoundDrawables(getContext(), this, null, null, null, resId);
    }

    public void setCompoundDrawableLeftWithColor(@DrawableRes int resId, @ColorRes int color) {
        // ContextCompat.getColor resolves the color resource against the current theme; an unknown
        // id throws Resources.NotFoundException before ViewUtils is called.
        ViewUtils.setCompoundDrawablesWithColor(getContext(), this, ContextCompat.getColor(getContext(), color), resId, null, null, null);
    }

    public void setCompoundDrawableRightWithColor(@DrawableRes int resId, @ColorRes int color) {
        ViewUtils.setCompoundDrawablesWithColor(getContext(), this, ContextCompat.getColor(getContext(), color), null, null, resId, null);
    }

    public void setCompoundDrawableTopWithColor(@DrawableRes int resId, @ColorRes int color) {
        ViewUtils.setCompoundDrawablesWithColor(getContext(), this, ContextCompat.getColor(getContext(), color), null, resId, null, null);
    }

    public void setCompoundDrawableBottomWithColor(@DrawableRes int resId, @ColorRes int color) {
        ViewUtils.setCompoundDrawablesWithColor(getContext(), this, ContextCompat.getColor(getContext(), color), null, null, null, resId);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }
}
