/*
 * Holds the image and two text views of the empty state for a screen. The constructor binds the
 * three fields from the given view. Each setter sets the content and sets visibility from nullness
 * alone: setText(null) hides the text, while setText("") keeps it visible and blank.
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
 * Default view holder for the empty view within screen
 */
public class EmptyListViewHolder {

    @BindView(R.id.empty_list_view_image)
    protected AndamanImageView andamanImageView;

    @BindView(R.id.empty_list_view_text)
    protected AndamanTextView andamanTextView;

    @BindView(R.id.empty_list_view_text_2)
    protected AndamanTextView secondaryAndamanTextView;

    /**
     * The getters expose the bound views so callers can style them beyond what the setters do.
     */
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
     * All three ids must exist under the given view, or binding throws before any setter can be
     * used.
     */
    public EmptyListViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Set the text to show (hidden if null)
     */
    public void setText(String text) {
        this.andamanTextView.setText(text);
        this.andamanTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Set a secondary text to show below the first (hidden if null)
     */
    public void setSecondaryText(String text) {
        this.secondaryAndamanTextView.setText(text);
        this.secondaryAndamanTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * A null drawable clears the image and sets it to GONE, while any non-null drawable makes it
     * visible.
     */
    public void setImageDrawable(Drawable drawable) {
        this.andamanImageView.setImageDrawable(drawable);
        this.andamanImageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }
}
