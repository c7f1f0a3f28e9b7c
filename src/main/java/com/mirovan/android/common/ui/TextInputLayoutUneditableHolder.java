/*
 * Holds a TextInputLayout and its AppCompatEditText found in a container view, showing a key as
 * the layout's hint and a value as the field text. Binding happens in the constructor, so the
 * container must hold both ids.
 */
package com.mirovan.android.common.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutUneditableHolder {
    @BindView(R.id.text_input_layout_key)
    protected TextInputLayout layout;

    public TextInputLayout getLayout() {
        return layout;
    }

    public AppCompatEditText getText() {
        return text;
    }

    @BindView(R.id.text_input_layout_value)
    protected AppCompatEditText text;

    public TextInputLayoutUneditableHolder(View containerView) {
        ButterKnife.bind(this, containerView);
    }

    public void setKey(String key) {
        layout.setHint(key);
    }

    public void setValue(String value) {
        text.setText(value);
    }
}
