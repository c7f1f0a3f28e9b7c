/*
 * Holds the image and two text views of the empty state shown when filtering leaves no items. The
 * constructor binds the three fields from the given view. Each setter sets the content and shows
 * the view only when that content is not null.
 */
package com.mirovan.android.common.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.layout.AndamanTextView;

/**
 * Default view holder for the empty view shown when a filtered list is empty
 */
public class EmptyFilterListViewHolder {

    @BindView(R.id.empty_filter_list_view_image)
    protected AndamanImageView andamanImageView;

    @BindView(R.id.empty_filter_list_view_text)
    protected AndamanTextView andamanTextView;

    @BindView(R.id.empty_filter_list_view_text_2)
    protected AndamanTextView secondaryAndamanTextView;

    public AndamanImageView getAndamanImageView() {
        return andamanImageView;
    }

    public AndamanTextView getAndamanTextView() {
        return andamanTextView;
    }

    public AndamanTextView getSecondaryAndamanTextView() {
        return secondaryAndamanTextView;
    }

    /**
     * Binding looks up all three required ids under the given view and throws if one is missing,
     * so the setters can assume non-null fields.
     */
    public EmptyFilterListViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Only null hides the text. An empty string keeps the view visible with no text shown.
     */
    public void setText(String text) {
        this.andamanTextView.setText(text);
        this.andamanTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Same rule for the second text: null gives GONE, and anything else, including an empty
     * string, gives VISIBLE.
     */
    public void setSecondaryText(String text) {
        this.secondaryAndamanTextView.setText(text);
        this.secondaryAndamanTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * A null drawable clears the image and hides the view, so it takes no space in the layout.
     */
    public void setImageDrawable(Drawable drawable) {
        this.andamanImageView.setImageDrawable(drawable);
        this.andamanImageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }
}
