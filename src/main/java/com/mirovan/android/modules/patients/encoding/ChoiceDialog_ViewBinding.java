/*
 * Binds ChoiceDialog's icon, three buttons and title to views in a given root, each by id and
 * required type. unbind sets them back to null and may run only once after construction.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;

public class ChoiceDialog_ViewBinding implements Unbinder {
  private ChoiceDialog target;

  public ChoiceDialog_ViewBinding(ChoiceDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from source or the view has another type,
    // so the layout must contain all five views.
    target.choiceDialogIcon = Utils.findRequiredViewAsType(source, R.id.choice_dialog_icon, "field 'choiceDialogIcon'", AndamanImageView.class);
    target.firstButton = Utils.findRequiredViewAsType(source, R.id.choice_dialog_first_button, "field 'firstButton'", TextView.class);
    target.secondButton = Utils.findRequiredViewAsType(source, R.id.choice_dialog_second_button, "field 'secondButton'", TextView.class);
    target.thirdButton = Utils.findRequiredViewAsType(source, R.id.choice_dialog_third_button, "field 'thirdButton'", TextView.class);
    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.choice_dialog_title, "field 'titleTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceDialog target = this.target;
    // A repeated unbind throws because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceDialogIcon = null;
    target.firstButton = null;
    target.secondButton = null;
    target.thirdButton = null;
    target.titleTxtView = null;
  }
}
