/*
 * Creates AmiLayoutItemVisibilityHelper instances for Dagger from two providers. get resolves both
 * providers on every call and builds a new helper through newInstance. create wraps the providers
 * in a factory, and newInstance builds a helper from ready dependencies. Reuse of a single
 * instance has to come from whatever holds this factory, because get itself never caches.
 */
package com.mirovan.android.common.layout.ami;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiLayoutItemVisibilityHelper_Factory
        implements Factory<AmiLayoutItemVisibilityHelper> {

    private final Provider<FormulaInterpretor> formulaInterpretorProvider;

    private final Provider<MarkerController> markerControllerProvider;

    public AmiLayoutItemVisibilityHelper_Factory(Provider<FormulaInterpretor> formulaInterpretorProvider,
                                                 Provider<MarkerController> markerControllerProvider) {
        this.formulaInterpretorProvider = formulaInterpretorProvider;
        this.markerControllerProvider = markerControllerProvider;
    }

    @Override
    public AmiLayoutItemVisibilityHelper get() {
        // Providers are queried in constructor parameter order, the formula interpreter first.
        return newInstance(formulaInterpretorProvider.get(), markerControllerProvider.get());
    }

    public static AmiLayoutItemVisibilityHelper_Factory create(Provider<FormulaInterpretor> formulaInterpretorProvider,
                                                               Provider<MarkerController> markerControllerProvider) {
        return new AmiLayoutItemVisibilityHelper_Factory(formulaInterpretorProvider, markerControllerProvider);
    }

    public static AmiLayoutItemVisibilityHelper newInstance(FormulaInterpretor formulaInterpretor,
                                                            MarkerController markerController) {
        return new AmiLayoutItemVisibilityHelper(formulaInterpretor, markerController);
    }
}
