/*
 * Copies the dialog type, the message line limit and the HTML flag from the source into a
 * SimpleDialog, using the Dart finder. Each one is optional: an absent extra leaves the field's
 * default in place.
 */
package com.mirovan.android.common.ui.dialog;

import com.f2prateek.dart.Dart;

public class SimpleDialog$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.mirovan.android.common.ui.dialog.SimpleDialog target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "TYPE_DIALOG_ARG");
    if (temp != null) {
      target.typeDialog = (com.mirovan.android.common.ui.dialog.SimpleDialog.DialogTypeEnum) temp;
    }
    temp = finder.getExtra(source, "MAX_LINE_MESSAGE");
    if (temp != null) {
      target.maxLine = (java.lang.Integer) temp;
    }
    temp = finder.getExtra(source, "CONVERT_MESSAGE_TO_HTML");
    if (temp != null) {
      target.convertMessageToHtml = (java.lang.Boolean) temp;
    }
  }
}
