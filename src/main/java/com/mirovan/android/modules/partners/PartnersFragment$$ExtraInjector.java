/*
 * Copies the partner and scenario string extras from the source into a PartnersFragment after the
 * base fragment's extras are injected, leaving each field unchanged when its extra is absent.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class PartnersFragment$$ExtraInjector {

	public static void inject (Dart.Finder finder, PartnersFragment target, Object source) {
		AndamanFragment$$ExtraInjector.inject(finder, target, source);
		Object object;
		object = finder.getExtra(source, PartnersFragment.PARTNER_ARG);
		if (object != null) {
			target.partner = (java.lang.String) object;
		}
		object = finder.getExtra(source, PartnersFragment.SCENARIO_ARG);
		if (object != null) {
			target.scenario = (java.lang.String) object;
		}
	}
}
