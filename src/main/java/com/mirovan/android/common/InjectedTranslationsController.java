/*
 * Each new instance fetches the app component, casts it to AppComponentList and has it fill the
 * public translationsController field before the constructor returns, so the field is set as soon
 * as the object exists.
 */
package com.mirovan.android.common;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import javax.inject.Inject;

public class InjectedTranslationsController {

    @Inject
    public TranslationsController translationsController;

    public InjectedTranslationsController() {
        AppComponentList component = (AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);
    }

}
