/*
 * Finds text_input_layout_key and text_input_layout_value in the source view, checks their types
 * and assigns them to the holder, failing if either is missing or of the wrong type. unbind clears
 * both fields and the target, so a second call throws IllegalStateException.
 */
package com.mirovan.android.common.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutUneditableHolder_ViewBinding implements Unbinder {
  private TextInputLayoutUneditableHolder target;

  @UiThread
  public TextInputLayoutUneditableHolder_ViewBinding(TextInputLayoutUneditableHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.text_input_layout_key, "field 'layout'", TextInputLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text_input_layout_value, "field 'text'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInputLayoutUneditableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.text = null;
  }
}
