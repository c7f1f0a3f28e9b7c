package com.mirovan.android.fcm;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Despite its name, this extends FirebaseMessagingService and reacts only to new tokens.
 */
public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    @Inject
    protected Logger logger;

    @Inject
    protected PreferenceController preferenceController;

    @Inject
    protected DeviceController deviceController;


    /**
     * The service is created through its no-argument constructor, so fields are injected here; a
     * component that is not an AppComponentList throws ClassCastException.
     */
    public MyFirebaseInstanceIDService() {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onNewToken(String token) {
        // The flag is reset before the send, so it reads false even if the send below fails.
        super.onNewToken(token);

        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // Instance ID token to your app server.
        preferenceController.putBoolean("sentTokenToServer", false);
        logger.logDebug("Refreshed token: " + token, getClass());

        // Try-with-resources closes the Realm even when the transaction throws. Only
        // AndamanSQLException is caught; anything else propagates.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, realmTransaction -> deviceController.sendRegistrationToServer(realmTransaction, token));
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }

    }
}
