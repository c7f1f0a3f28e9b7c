package com.mirovan.android.tools;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the host's Play Store answering Play Core's in-app update check, which the Robolectric device lacks:
 * Play Core's own FakeAppUpdateManager, with no update unless a test sets {@link #store} up before the start.
 * Named in robolectric.properties.
 */
@Implements(AppUpdateManagerFactory.class)
public class HostStore {

    public static FakeAppUpdateManager store;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        if (store == null) store = new FakeAppUpdateManager(context);
        return store;
    }

    @Resetter
    public static void reset() {
        store = null;
    }
}
