/*
 * Holds the image view and two text views of a placeholder layout and fills them for
 * EmptyFlexibleItem. The views are found by id when the holder is bound. Each setter hides its
 * view on null, so missing content takes no space.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public class EmptyFlexibleViewHolder extends DefaultFlexibleViewHolder {

    /**
     * All three lookups are required, so a layout lacking any of these ids fails when binding.
     */
    @BindView(R.id.empty_list_view_image)
    protected ImageView andamanImageView;

    @BindView(R.id.empty_list_view_text)
    protected TextView primaryAndamanTextView;

    @BindView(R.id.empty_list_view_text_2)
    protected TextView secondaryAndamanTextView;

    public EmptyFlexibleViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
    }

    public ImageView getAndamanImageView() {
        return andamanImageView;
    }

    public TextView getPrimaryAndamanTextView() {
        return primaryAndamanTextView;
    }

    public TextView getSecondaryAndamanTextView() {
        return secondaryAndamanTextView;
    }

    public void setPrimaryText(String text) {
        primaryAndamanTextView.setText(text);
        // GONE removes the view from layout, while an empty string still keeps a visible, empty
        // line.
        primaryAndamanTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void setSecondaryText(String text) {
        secondaryAndamanTextView.setText(text);
        secondaryAndamanTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void setImageDrawable(Drawable drawable) {
        andamanImageView.setImageDrawable(drawable);
        andamanImageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Acts on the content view supplied by the base holder rather than on the item view. It does
     * nothing when that view is null.
     */
    public void setVisibility(int visibility) {
        View contentView = getContentView();
        if(contentView != null) {
            contentView.setVisibility(visibility);
        }
    }

    /**
     * The height is in pixels and replaces the layout value. Handing the params back through
     * setLayoutParams makes the view request a new layout.
     */
    public void setDrawableHeight(int height) {
        ViewGroup.LayoutParams params = andamanImageView.getLayoutParams();
        params.height = height;
        andamanImageView.setLayoutParams(params);
    }
}
