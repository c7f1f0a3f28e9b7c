package com.mirovan.android.config.dagger;

import com.mirovan.android.config.dagger.module.AndroidModule;
import com.mirovan.android.config.dagger.module.FhirModule;
import com.mirovan.android.config.dagger.module.MapperModule;
import com.mirovan.android.config.dagger.module.NetworkModule;
import com.mirovan.android.config.dagger.module.SehrModule;
import com.mirovan.android.config.dagger.module.TimeModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The app-wide component. Its members-injection methods all come from AppComponentList and the
 * library components it extends; DaggerAppComponent implements them. AndroidModule is the only
 * module the builder must be given.
 */
@Singleton
@Component(modules = {AndroidModule.class, FhirModule.class, MapperModule.class,
        NetworkModule.class, SehrModule.class, TimeModule.class})
public interface AppComponent extends AppComponentList {}
