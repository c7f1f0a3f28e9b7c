/*
 * Horizontal bar inflated from subsection_bar that shows a title over an optional background, with
 * black as the default text colour. The XML constructor reads title, background and colour from
 * the layout attributes with the SubsectionBar style as default. The code-only constructor takes
 * them from that style alone.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;

public class SubsectionBar extends LinearLayout
{
    @BindView(R.id.subsection_text)
    protected TextView subsectionTextView;

    public SubsectionBar(Context context)
    {
        super(context);
        inflateLayout(context);

        // Indexes 0, 1 and 2 follow the order of this attribute array: title, background, text
        // colour.
        TypedArray a = context.obtainStyledAttributes(R.style.SubsectionBar, new int[]{R.attr.ssb_title, R.attr.ssb_background, R.attr.ssb_textcolor});
        String title = a.getString(0);
        Drawable background = a.getDrawable(1);
        int textColor = a.getColor(2, Color.BLACK);

        setSubsectionBarBackground(background);
        setTitle(title);
        setTextColor(textColor);
        a.recycle();
    }

    public SubsectionBar(Context context, AttributeSet attrs)
    {
        super(context, attrs, R.style.SubsectionBar);
        inflateLayout(context);
        setAttributes(attrs);
    }

    private void inflateLayout(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.subsection_bar, this);
        // Binds subsectionTextView; the setters below check it for null before use.
        ButterKnife.bind(this, getRootView());
    }

    private void setAttributes(AttributeSet attrs)
    {
        // Read as background at 0, text colour at 1 and title at 2, so these indexes must match
        // the order of the SubsectionBar styleable.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SubsectionBar, 0, R.style.SubsectionBar);
        Drawable background = a.getDrawable(0);
        String title = a.getString(2);
        int titleColor = a.getColor(1, Color.BLACK);
        a.recycle();

        setSubsectionBarBackground(background);
        setTitle(title);
        setTextColor(titleColor);
    }

    public void setSubsectionBarBackground(Drawable background)
    {
        // A null background keeps the current one, and none is applied in the layout editor
        // preview.
        if (background != null && !isInEditMode())
        {
            setBackground(background);
        }
    }

    public void setTitle(String title)
    {
        // A null title leaves the text already in the view.
        if (title != null && subsectionTextView != null)
        {
            subsectionTextView.setText(title);
        }
    }

    public void setTextColor(int textColor)
    {
        if (subsectionTextView != null)
        {
            subsectionTextView.setTextColor(textColor);
        }
    }
}
