/*
 * Bundles the controllers, logger and helpers that view builders use, as public fields filled by
 * field injection while the object is constructed. The constructor asks ComponentProviderFactory
 * for the current component, casts it to AppComponentList and calls inject(this), which assigns
 * the @Inject fields. The component must therefore be obtainable before any ViewBuilder is
 * created, because each ViewBuilder constructs its own instance. Builder subclasses then read the
 * fields directly as injectables.name.
 */
package com.mirovan.android.modules.patients.builder;

import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.patients.encoding.EncodingController;

import javax.inject.Inject;

/**
 * View builder injectables
 */
public class ViewBuilderInjectables {

    /**
     * All fields are public and non-final, so the injector can assign them directly and builder
     * subclasses read them without getters.
     */
    @Inject
    public AmiController amiController;

    @Inject
    public AmiBaseController amiBaseController;

    @Inject
    public AmiContainerController amiContainerController;

    @Inject
    public AmiContainerLazyCacheController amiContainerLazyCacheController;

    @Inject
    public DocumentController documentController;

    @Inject
    public FileEntryController fileEntryController;

    @Inject
    public AmiDictController amiDictController;

    @Inject
    public AmiRefController amiRefController;

    @Inject
    public PartnerController partnerController;

    @Inject
    public DemoIEHRController demoIEHRController;

    @Inject
    public CodeableConceptController codeableConceptController;

    @Inject
    public GuiDictController guiDictController;

    @Inject
    public IEHRController iehrController;

    /**
     * ViewBuilder.generate writes to this logger when it meets a generate call without a prior
     * prepare or catches a data or null-pointer error.
     */
    @Inject
    public Logger logger;

    @Inject
    public MarkerValueReplacer markerValueReplacer;

    @Inject
    public MarkerController markerController;

    @Inject
    public RuleController ruleController;

    @Inject
    public RegistrarController registrarController;

    @Inject
    public EncodingController encodingController;

    @Inject
    public TamiController tamiController;

    @Inject
    public ViewsCreator vc;

    @Inject
    public TranslationsController translationsController;

    /**
     * Injection runs inside the constructor, so a new instance is filled before it is returned. If
     * the component is not an AppComponentList, the cast throws ClassCastException and no field is
     * set.
     */
    public ViewBuilderInjectables() {
        // call injections
        AppComponentList acl = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        // Until this call returns, every field is null. Any code that reads the fields must run
        // after construction completes.
        acl.inject(this);
    }

}
