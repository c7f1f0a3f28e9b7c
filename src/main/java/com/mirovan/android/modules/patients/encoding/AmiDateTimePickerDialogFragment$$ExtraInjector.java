package com.mirovan.android.modules.patients.encoding;

import com.f2prateek.dart.Dart;

/**
 * Helper class to inject extras values into the fragment.
 */
public class AmiDateTimePickerDialogFragment$$ExtraInjector {

  public static void inject(Dart.Finder finder, AmiDateTimePickerDialogFragment target, Object source) {
    Object object;

    // A missing extra leaves isOnTimePicker at its current value. The key matches
    // IS_ON_TIME_PICKER_ARG.
    object = finder.getExtra(source, "isOnTimePicker");
    if (object != null) {
      target.isOnTimePicker = (boolean) (Boolean) object;
    }
  }

}
