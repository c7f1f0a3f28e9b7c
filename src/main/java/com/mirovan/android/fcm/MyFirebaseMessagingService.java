/*
 * Turns each incoming push message into a notification, which is created and shown within one
 * Realm transaction, and follows the initialisation task. onCreate registers as a listener only
 * while InitA7Task is running. onInitTerminated posts a full-synchro event when a current
 * registrar exists, then unregisters. onDestroy unregisters for the case where initialisation
 * outlives the service.
 */
package com.mirovan.android.fcm;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.library.core.bus.EventSource;
import com.mirovan.android.library.core.bus.SimpleProgressEvent;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.Notification;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles incoming messages and, as an InitA7Task listener, starts a full synchro once
 * initialisation ends. Firebase delivers to one service only, so new tokens reach this one and
 * go through the inherited {@link MyFirebaseInstanceIDService#onNewToken(String)}.
 */
public class MyFirebaseMessagingService extends MyFirebaseInstanceIDService implements InitA7Task.InitA7TaskListener {

    /**
     * Hides the logger field of MyFirebaseInstanceIDService. Methods of this class read this
     * field, while the inherited onNewToken reads the parent's.
     */
    @Inject
    protected Logger logger;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected NotificationController notificationController;

    @Inject
    protected NotificationPropertyController notificationPropertyController;

    @Inject
    protected RegistrarLoginController registrarLoginController;

    @Inject
    protected SynchroController synchroController;

    /**
     * Android creates services through this no-argument constructor, so dependencies are injected
     * here, before onCreate or any message callback runs.
     */
    public MyFirebaseMessagingService() {
        super();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

    }

    /**
     * Listens to an initialisation still running, so its end starts the full synchro.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance may return null when no initialisation exists. A task that has already
        // terminated is skipped, since there is no end left to wait for.
        InitA7Task initA7Task = InitA7Task.getInstance();
        if (initA7Task != null && !initA7Task.isTerminated()) {
            initA7Task.addListener(this);
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Try-with-resources closes the Realm even when the transaction throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            String from = remoteMessage.getFrom();
            Map<String, String> data = remoteMessage.getData();
            // Creation and display run inside the same transaction; a null result from
            // createNotification means nothing is shown.
            RealmUtils.executeTransaction(realm, realmTransaction -> {
                Notification notification = notificationController.createNotification(realmTransaction, data, from, this);
                if (notification != null) {
                    notificationController.displayNotification(notification);
                }
            });
        } catch (AndamanSQLException e) {
            // A failure is logged with the sender and the message is dropped; nothing here retries
            // it.
            logger.logError(String.format("cannot save the message receive from %s.", remoteMessage.getFrom()), e, getClass());
        }
    }

    /**
     * Progress is ignored; only the end of initialisation matters here.
     */
    @Override
    public void onInitProgressEvent(SimpleProgressEvent event) {
    }

    @Override
    public void onInitTerminated() {

        try (Realm realm = Realm.getDefaultInstance()) {
            // Without a current registrar no synchro is posted, but the listener is still removed.
            if (registrarLoginController.getCurrentRegistrar(realm) != null) {
                eventBus.post(SynchroStartEvent.builder()
                        .synchroType(SynchroType.FULL)
                        .source(EventSource
                                .builder()
                                .clazz(getClass())
                                .build())
                        .build());
            }
            InitA7Task.removeListener(this);
        }

    }

    /**
     * Stops listening to the initialisation.
     */
    @Override
    public void onDestroy() {
        InitA7Task.removeListener(this);
        super.onDestroy();
    }

}
