package com.mirovan.android;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mirovan.android.config.dagger.DaggerComponentProvider;
import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.modules.migration.SchemaMigrationController;

import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The app as Android hosts it: Android starts the content providers of the manifest (FileProvider, Firebase's
 * init provider) before Application.onCreate, which Robolectric leaves out. Named in robolectric.properties.
 */
public class HostApplication extends MainApplication {

    @Override
    public void onCreate() {
        // Each start is a new process on Android: no object graph, database helper or start task of an earlier one.
        OpenHelperManager.setHelper(null);
        for (Class<?> type : new Class<?>[]{DaggerComponentProvider.class, DatabaseHelper.class, SchemaMigrationController.class, InitA7Task.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
