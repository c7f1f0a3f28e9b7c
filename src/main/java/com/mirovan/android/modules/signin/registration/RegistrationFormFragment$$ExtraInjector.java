/*
 * Copies the "doctorFunctions" extra from the source into the fragment's field once the parent
 * fragment's extras are set, leaving the field unchanged when the extra is absent.
 */
package com.mirovan.android.modules.signin.registration;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class RegistrationFormFragment$$ExtraInjector {
    public static void inject(Dart.Finder finder, RegistrationFormFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object value = null;
    value = finder.getExtra(source, "doctorFunctions");
    if (value != null) {
      target.doctorFunctions = ((java.lang.String) value);
    }
  }
}
