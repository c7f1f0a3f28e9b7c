/*
 * Copies launch extras into a CotUserDetailsFragment: the base fragment's extras first, then the
 * CURRENT_USER_UUID extra into currentUserUuid, which is left as it was when that extra is absent.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class CotUserDetailsFragment$$ExtraInjector {
	public static void inject(final Dart.Finder finder, final CotUserDetailsFragment target, final Object source) {
		AndamanFragment$$ExtraInjector.inject(finder, target, source);

		Object object;

		object = finder.getExtra(source, CotUserDetailsFragment.CURRENT_USER_UUID);
		if (object != null) {
			target.currentUserUuid = (java.lang.String) object;
		}
	}
}
