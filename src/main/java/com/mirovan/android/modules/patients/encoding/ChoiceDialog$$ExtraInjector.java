/*
 * Copies extras found through a Dart finder into ChoiceDialog's fields, using the same keys that
 * ChoiceDialog declares as constants. An extra that is missing leaves its field at its default
 * value.
 */
package com.mirovan.android.modules.patients.encoding;

import com.f2prateek.dart.Dart;

public class ChoiceDialog$$ExtraInjector {
  public static void inject(Dart.Finder finder, ChoiceDialog target, Object source) {
    Object temp;

    temp = finder.getExtra(source, "firstButtonTextArg");
    if (null != temp) {
      target.firstButtonText = (java.lang.CharSequence) temp;
    }
    temp = finder.getExtra(source, "secondButtonTextArg");
    if (null != temp) {
      target.secondButtonText = (java.lang.CharSequence) temp;
    }
    temp = finder.getExtra(source, "thirdButtonTextArg");
    if (null != temp) {
      target.thirdButtonText = (java.lang.CharSequence) temp;
    }
    temp = finder.getExtra(source, "choiceDialogTitle");
    if (null != temp) {
      target.title = (java.lang.CharSequence) temp;
    }
    temp = finder.getExtra(source, "choiceDialogIcon");
    if (null != temp) {
      // This cast unboxes an Integer, so a stored value of any other type fails here with a
      // ClassCastException.
      target.iconResourceId = (int) temp;
    }
  }
}
