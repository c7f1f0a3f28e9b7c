/*
 * Holds the views of one generic list item row, bound by id through ButterKnife, along with
 * selected and unselected icon resources for its left and right icons. Some constructors inflate
 * the generic_list_item layout themselves; others bind to a view that is already inflated.
 * setSelected then recolours the text and updates the resource, padding and selection state of
 * each icon whose resource id is positive. getDefaultInstanceInTag supports adapter view recycling
 * by storing a holder in the tag of each newly inflated view.
 */
package com.mirovan.android.common.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.util.ViewUtils;

import lombok.Getter;
import lombok.Setter;

public class GenericListItemViewHolder {

    @BindView(R.id.generic_list_item_left_icon)
    protected ImageView leftIcon;

    @BindView(R.id.generic_list_item_right_icon)
    protected ImageView rightIcon;

    @BindView(R.id.generic_list_item_text)
    protected TextView textView;

    @BindView(R.id.generic_list_item_left_data_preview)
    @Getter
    protected AndamanDocumentPreviewFrameLayout andamanDocumentPreviewFrameLayout;

    @BindView(R.id.generic_list_item_view)
    @Getter
    @Setter
    protected View listItemView;

    /**
     * Icon resource ids read by setSelected; the shorter constructors pass -1, and setSelected
     * applies only ids above zero.
     */
    protected int leftIconResourceSelected;
    protected int rightIconResourceSelected;
    protected int leftIconResourceUnselected;
    protected int rightIconResourceUnselected;
    /**
     * Padding in pixels placed around an icon that is not shown as selected: six dp converted for
     * the screen density.
     */
    protected int padding = ViewUtils.dpToPx(6);

    /**
     * Inflates the generic_list_item layout against parent without attaching it, then binds this
     * holder's fields to views in that new layout.
     */
    public GenericListItemViewHolder(LayoutInflater inflater, View view, ViewGroup parent, int leftIconResourceSelected, int rightIconResourceSelected, int leftIconResourceUnselected, int rightIconResourceUnselected) {
        view = inflater.inflate(R.layout.generic_list_item, parent, false);

        ButterKnife.bind(this, view);

        this.leftIconResourceSelected = leftIconResourceSelected;
        this.rightIconResourceSelected = rightIconResourceSelected;
        this.leftIconResourceUnselected = leftIconResourceUnselected;
        this.rightIconResourceUnselected = rightIconResourceUnselected;
    }

    /**
     * Binds to an existing view with all four icon resources at -1, so setSelected changes only
     * the text colour for this holder.
     */
    public GenericListItemViewHolder(View view) {
        this(view, -1, -1, -1, -1);
    }

    public GenericListItemViewHolder(View view, int leftIconResourceSelected, int rightIconResourceSelected, int leftIconResourceUnselected, int rightIconResourceUnselected) {
        ButterKnife.bind(this, view);

        this.leftIconResourceSelected = leftIconResourceSelected;
        this.rightIconResourceSelected = rightIconResourceSelected;
        this.leftIconResourceUnselected = leftIconResourceUnselected;
        this.rightIconResourceUnselected = rightIconResourceUnselected;
    }

    public GenericListItemViewHolder(LayoutInflater inflater, View view, ViewGroup parent) {
        this(inflater, view, parent, -1, -1, -1, -1);
    }

    /**
     * Passes true for both flags, so under the rule of the three-argument overload both icons keep
     * their unselected resources, and only the text colour follows selected.
     */
    public void setSelected(boolean selected) {
        setSelected(selected, true, true);
    }

    /**
     * An icon shows its selected resource only when selected is true and its own flag is false;
     * otherwise it gets its unselected resource and the default padding. Example:
     * setSelected(true, false, true) gives the left icon leftIconResourceSelected with zero
     * padding and marks it selected, while the right icon gets rightIconResourceUnselected with
     * six dp padding.
     */
    public void setSelected(boolean selected, boolean leftSelectableIcon, boolean rightSelectableIcon) {
        boolean validLiftIcon = selected && !leftSelectableIcon;
        boolean validRightIcon = selected && !rightSelectableIcon;

        // The text colour depends on selected alone, not on the icon flags.
        int color = selected ?
                ViewUtils.getSelectedColor() :
                ViewUtils.getUnSelectedColor();
        int leftIconResource = validLiftIcon ?
                leftIconResourceSelected :
                leftIconResourceUnselected;
        int rightIconResource = validRightIcon ?
                rightIconResourceSelected :
                rightIconResourceUnselected;

        textView.setTextColor(color);

        // A resource id of zero or below leaves that icon untouched, so it keeps its earlier image
        // and padding.
        if (leftIconResource > 0) {
            int actualPadding = validLiftIcon ? 0 : padding;

            leftIcon.setImageResource(leftIconResource);
            leftIcon.setPadding(actualPadding, actualPadding, actualPadding, actualPadding);
            ViewUtils.setImageSelected(leftIcon, validLiftIcon);
        }
        if (rightIconResource > 0) {
            int actualPadding = validRightIcon ? 0 : padding;

            rightIcon.setImageResource(rightIconResource);
            rightIcon.setPadding(actualPadding, actualPadding, actualPadding, actualPadding);
            ViewUtils.setImageSelected(rightIcon, validRightIcon);
        }
    }

    /**
     * Inflates and tags a new view only when convertView is null; a recycled view is returned
     * unchanged and keeps whatever tag it already carries.
     */
    public static View getDefaultInstanceInTag(View convertView, LayoutInflater inflater, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.generic_list_item, parent, false);
            view.setTag(new GenericListItemViewHolder(view));
        }

        return view;
    }

    // Getter & Setter

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(ImageView leftIcon) {
        this.leftIcon = leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(ImageView rightIcon) {
        this.rightIcon = rightIcon;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
