/*
 * Sets eight controller fields on an existing PostInitMigrationController from providers.
 * injectMembers fetches each provider once and passes the value to one static setter per field.
 * PostInitMigrationController_Factory calls those same setters, so both paths write the fields the
 * same way. The setters assign the fields directly, which requires them to be non-private in the
 * controller; that access works because this class is in the same package.
 */
package com.mirovan.android.modules.migration;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostInitMigrationController_MembersInjector implements MembersInjector<PostInitMigrationController> {
    /**
     * Held for the injector's lifetime and read once per field on each injectMembers call.
     */
    private final Provider<AmiBaseController> amiBaseControllerProvider;
    private final Provider<AmiContainerController> amiContainerControllerProvider;
    private final Provider<AmiDictController> amiDictControllerProvider;
    private final Provider<DeviceController> deviceControllerProvider;
    private final Provider<EhrContentController> ehrContentControllerProvider;
    private final Provider<QualifierController> qualifierControllerProvider;
    private final Provider<TimingController> timingControllerProvider;
    private final Provider<RuleController> ruleControllerProvider;

    /**
     * Stores the providers as given and calls none of them, so a null provider only fails later,
     * when injectMembers calls get on it.
     */
    public PostInitMigrationController_MembersInjector(Provider<AmiBaseController> amiBaseControllerProvider, Provider<AmiContainerController> amiContainerControllerProvider, Provider<AmiDictController> amiDictControllerProvider, Provider<DeviceController> deviceControllerProvider, Provider<EhrContentController> ehrContentControllerProvider, Provider<QualifierController> qualifierControllerProvider, Provider<TimingController> timingControllerProvider, Provider<RuleController> ruleControllerProvider) {
        this.amiBaseControllerProvider = amiBaseControllerProvider;
        this.amiContainerControllerProvider = amiContainerControllerProvider;
        this.amiDictControllerProvider = amiDictControllerProvider;
        this.deviceControllerProvider = deviceControllerProvider;
        this.ehrContentControllerProvider = ehrContentControllerProvider;
        this.qualifierControllerProvider = qualifierControllerProvider;
        this.timingControllerProvider = timingControllerProvider;
        this.ruleControllerProvider = ruleControllerProvider;
    }

    /**
     * Resolves and assigns the fields in a fixed order: AmiBase, AmiContainer, AmiDict, Device,
     * EhrContent, Qualifier, Timing, Rule. If one provider throws, fields earlier in that order
     * stay set and later ones keep their previous values. Calling it again overwrites all eight
     * with fresh provider results.
     */
    @Override
    public void injectMembers(PostInitMigrationController instance) {
        injectAmiBaseController(instance, amiBaseControllerProvider.get());
        injectAmiContainerController(instance, amiContainerControllerProvider.get());
        injectAmiDictController(instance, amiDictControllerProvider.get());
        injectDeviceController(instance, deviceControllerProvider.get());
        injectEhrContentController(instance, ehrContentControllerProvider.get());
        injectQualifierController(instance, qualifierControllerProvider.get());
        injectTimingController(instance, timingControllerProvider.get());
        injectRuleController(instance, ruleControllerProvider.get());
    }

    /**
     * Plain field assignment with no check, so a null controller is stored as null and overwrites
     * any earlier value; the other setters below behave the same way.
     */
    public static void injectAmiBaseController(PostInitMigrationController instance, AmiBaseController amiBaseController) {
        instance.amiBaseController = amiBaseController;
    }

    public static void injectAmiContainerController(PostInitMigrationController instance, AmiContainerController amiContainerController) {
        instance.amiContainerController = amiContainerController;
    }

    public static void injectAmiDictController(PostInitMigrationController instance, AmiDictController amiDictController) {
        instance.amiDictController = amiDictController;
    }

    public static void injectDeviceController(PostInitMigrationController instance, DeviceController deviceController) {
        instance.deviceController = deviceController;
    }

    public static void injectEhrContentController(PostInitMigrationController instance, EhrContentController ehrContentController) {
        instance.ehrContentController = ehrContentController;
    }

    public static void injectQualifierController(PostInitMigrationController instance, QualifierController qualifierController) {
        instance.qualifierController = qualifierController;
    }

    public static void injectTimingController(PostInitMigrationController instance, TimingController timingController) {
        instance.timingController = timingController;
    }

    /**
     * Last in the injection order of both injectMembers and the factory, so it runs only after the
     * seven other setters have returned.
     */
    public static void injectRuleController(PostInitMigrationController instance, RuleController ruleController) {
        instance.ruleController = ruleController;
    }

    /**
     * Builds an injector from the eight providers in the constructor's order, taking the same
     * Provider type spelled with its full package name.
     */
    public static MembersInjector<PostInitMigrationController> create(javax.inject.Provider<AmiBaseController> amiBaseControllerProvider, javax.inject.Provider<AmiContainerController> amiContainerControllerProvider, javax.inject.Provider<AmiDictController> amiDictControllerProvider, javax.inject.Provider<DeviceController> deviceControllerProvider, javax.inject.Provider<EhrContentController> ehrContentControllerProvider, javax.inject.Provider<QualifierController> qualifierControllerProvider, javax.inject.Provider<TimingController> timingControllerProvider, javax.inject.Provider<RuleController> ruleControllerProvider) {
        return new PostInitMigrationController_MembersInjector(amiBaseControllerProvider, amiContainerControllerProvider, amiDictControllerProvider, deviceControllerProvider, ehrContentControllerProvider, qualifierControllerProvider, timingControllerProvider, ruleControllerProvider);
    }
}
