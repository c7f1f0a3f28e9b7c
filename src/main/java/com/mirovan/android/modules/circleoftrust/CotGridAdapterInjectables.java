/*
 * Holds a logger and seven data controllers as public fields, so the code that uses them can read
 * all eight from one object. Every field is filled inside the constructor, before the instance is
 * handed out.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import javax.inject.Inject;

/** Dependencies injected from the app component on construction. */
public class CotGridAdapterInjectables {
  /**
   * Public and non-final, so the injector can assign these after the object exists; each one is
   * null until the constructor's inject call returns.
   */
  @Inject public Logger logger;
  @Inject public EhrContentController ehrContentController;
  @Inject public TranslationsController translationsController;
  @Inject public AmiBaseController amiBaseController;
  @Inject public AmiContainerController amiContainerController;
  @Inject public AmiContainerCacheController amiContainerCacheController;
  @Inject public AndamanUserController andamanUserController;
  @Inject public RuleController ruleController;

  /**
   * ComponentProviderFactory must already hold a component when this runs, and that component must
   * be an AppComponentList, or construction fails with ClassCastException. Any code that reads the
   * fields during construction, before this line, sees nulls.
   */
  public CotGridAdapterInjectables() {
    ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
  }
}
