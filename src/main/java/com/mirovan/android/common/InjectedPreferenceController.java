/*
 * Gives an object a PreferenceController without taking any constructor arguments. Each new
 * instance asks the app-wide component to fill its injected field, and the getter then hands that
 * field out.
 */
package com.mirovan.android.common;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import javax.inject.Inject;

public class InjectedPreferenceController {

    @Inject
    protected PreferenceController preferenceController;

    public InjectedPreferenceController() {
        // Casting fails with ClassCastException unless the current provider's component is an
        // AppComponentList, so the provider must be set up first.
        AppComponentList component = (AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);
    }

    public PreferenceController getPreferenceController() {
        return preferenceController;
    }

}
