/*
 * Row view holder with an optional left spacer, a left icon, text and a right icon, where
 * selection state drives the text color and which icon resources show. The constructor stores the
 * icon resources for both states and hides the spacer. setSelected picks the text color from the
 * row state and each icon from an optional per-icon override, and withLeftPadding toggles the
 * spacer.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.layout.AndamanTextView;
import com.mirovan.android.util.ViewUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public class GenericFlexibleViewHolder extends DefaultFlexibleViewHolder {

    @BindView(R.id.generic_list_item_left_padding)
    protected View leftPadding;

    @BindView(R.id.generic_list_item_view)
    protected ViewGroup container;

    @BindView(R.id.generic_list_item_left_icon)
    protected AndamanImageView leftIcon;

    @BindView(R.id.generic_list_item_text)
    protected AndamanTextView textView;

    @BindView(R.id.generic_list_item_right_icon)
    protected AndamanImageView rightIcon;

    public View getLeftPadding() {
        return leftPadding;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public AndamanImageView getLeftIcon() {
        return leftIcon;
    }

    public AndamanTextView getTextView() {
        return textView;
    }

    public AndamanImageView getRightIcon() {
        return rightIcon;
    }

    public int getPadding() {
        return padding;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLeftIconResourceSelected(int leftIconResourceSelected) {
        this.leftIconResourceSelected = leftIconResourceSelected;
    }

    public int getLeftIconResourceSelected() {
        return leftIconResourceSelected;
    }

    public void setRightIconResourceSelected(int rightIconResourceSelected) {
        this.rightIconResourceSelected = rightIconResourceSelected;
    }

    public int getRightIconResourceSelected() {
        return rightIconResourceSelected;
    }

    public void setLeftIconResourceUnselected(int leftIconResourceUnselected) {
        this.leftIconResourceUnselected = leftIconResourceUnselected;
    }

    public int getLeftIconResourceUnselected() {
        return leftIconResourceUnselected;
    }

    public void setRightIconResourceUnselected(int rightIconResourceUnselected) {
        this.rightIconResourceUnselected = rightIconResourceUnselected;
    }

    public int getRightIconResourceUnselected() {
        return rightIconResourceUnselected;
    }

    /**
     * Drawable resource ids for each icon in each state; a value of 0 or less makes setSelected
     * clear that icon.
     */
    protected int leftIconResourceSelected;
    protected int rightIconResourceSelected;
    protected int leftIconResourceUnselected;
    protected int rightIconResourceUnselected;
    /**
     * Inner padding applied to icons in the unselected state, set from 6 dp converted to pixels.
     */
    protected int padding;

    /**
     * Last row state passed to setSelected, returned by isSelected.
     */
    protected boolean selected;

    public GenericFlexibleViewHolder(View view, FlexibleAdapter<IFlexible> adapter, @DrawableRes int leftIconResourceSelected, @DrawableRes int rightIconResourceSelected, @DrawableRes int leftIconResourceUnselected, @DrawableRes int rightIconResourceUnselected) {
        super(view, adapter,false);

        this.leftIconResourceSelected = leftIconResourceSelected;
        this.rightIconResourceSelected = rightIconResourceSelected;
        this.leftIconResourceUnselected = leftIconResourceUnselected;
        this.rightIconResourceUnselected = rightIconResourceUnselected;

        this.padding = ViewUtils.dpToPx(6);
        
        // The spacer starts hidden; this call reads leftPadding, so the view must already be bound
        // here.
        this.withLeftPadding(false);

    }


    /**
     * A null override falls back to the row state, so callers can pass null to keep an icon in
     * step with the text.
     */
    private boolean isSelected(boolean currentSelected, Boolean optionalSelected) {
        if (optionalSelected == null) {
            return currentSelected;
        } else {
            return optionalSelected;
        }
    }

    /**
     * Example: selected true with selectedLeftIcon false colors the text as selected, while the
     * left icon uses leftIconResourceUnselected with the stored padding and the right icon follows
     * the row as selected.
     */
    public void setSelected(boolean selected, @Nullable Boolean selectedLeftIcon, @Nullable Boolean selectedRightIcon) {

        this.selected = selected;
        // Both overrides become plain values here, so the checks below never see null.
        selectedLeftIcon = isSelected(selected, selectedLeftIcon);
        selectedRightIcon = isSelected(selected, selectedRightIcon);
        int textColor = selected ? ViewUtils.getSelectedColor() : ViewUtils.getUnSelectedColor();
        int leftIcon = selectedLeftIcon ? leftIconResourceSelected : leftIconResourceUnselected;
        int rightIcon = selectedRightIcon ? rightIconResourceSelected : rightIconResourceUnselected;
        this.textView.setTextColor(textColor);
        // Selected icons get zero padding and unselected ones the stored padding; a resource of 0
        // or below clears the image instead.
        if (leftIcon > 0) {
            int padding = (selectedLeftIcon ? 0 : this.padding);
            this.leftIcon.setImageResource(leftIcon);
            this.leftIcon.setPadding(padding, padding, padding, padding);
            ViewUtils.setImageSelected(this.leftIcon, selectedLeftIcon);
        } else {
            this.leftIcon.setImageResource(0);
        }
        if (rightIcon > 0) {
            int padding = (selectedRightIcon ? 0 : this.padding);
            this.rightIcon.setImageResource(rightIcon);
            this.rightIcon.setPadding(padding, padding, padding, padding);
            ViewUtils.setImageSelected(this.rightIcon, selectedRightIcon);
        } else {
            this.rightIcon.setImageResource(0);
        }
    }
    

    /**
     * INVISIBLE keeps the spacer's width in the layout, indenting the row; GONE removes that
     * space.
     */
    public void withLeftPadding(boolean withPadding) {
        leftPadding.setVisibility(withPadding ? View.INVISIBLE : View.GONE);
    }

}
