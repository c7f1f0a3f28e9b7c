/*
 * Pulls circle-of-trust users changed since a date from the server and upserts each one into the
 * default Realm. For each user who has newly become a waiting invitation, it raises an invitation
 * notification, creates an inbound invitation entry and hands that entry's key to the caller's
 * listener. After the loop it posts the pending-invitation badge count, and if any invitation was
 * new it pushes the unread notification count. Each Realm write runs in its own transaction on one
 * Realm instance, which try-with-resources closes at the end.
 */
package com.mirovan.android.modules.circleoftrust;

import android.database.SQLException;

import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatedListener;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class CotController {
    // =================== Injected services
    @Inject    protected Logger logger;    @Inject    protected AndamanContextService andamanContextService;    @Inject    protected AndamanUserController andamanUserController;    @Inject    protected EventBus eventBus;    @Inject    protected IdentifierController identifierController;
    /**
     * The fields are protected and non-final so the same-package members injector can assign them
     * after the no-argument constructor runs. They stay null until that injection is done.
     */
    @Inject    protected InOutEntryController inOutEntryController;    @Inject    protected NotificationController notificationController;    

    /* Do not remove the @Inject annotation, otherwise Dagger will fail */
    @Inject
    public CotController() { }

    /**
     * A null or empty server reply returns early, with no Realm access and no badge event. Checked
     * exceptions from the network call or the Realm writes propagate to the caller, so a failure
     * part-way keeps the users already committed.
     */
    public void getCircleOfTrustMembersFromServer(final InOutEntryCreatedListener entryCreatedListener, Date sinceDate)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException, InconsistentDataException {
        List<AndamanUserDTO> andamanUserDTOs = andamanContextService.getCircleOfTrustSince(sinceDate);
        if (andamanUserDTOs == null || andamanUserDTOs.isEmpty()) {
            logger.logDebug("=== There is no A7 user to sync from server ===", getClass());
            return;
        }

        logger.logDebug("=== Received " + andamanUserDTOs.size() + " AndamanUser(s) from server ===", getClass());
        final String currentRegistrarId = NullUtils.safeString(identifierController.getCurrentRegistrarId());
        try (Realm realm = Realm.getDefaultInstance()) {
            boolean newWaitingInvitationCreated = false;
            for (final AndamanUserDTO andamanUserDTO : andamanUserDTOs) {
                // The array is needed because a lambda cannot assign a captured local variable; it
                // can only write into an array slot.
                final boolean[] oldInvitationWaiting = new boolean[]{false}; //tricky solution to use the value derived from executeTransaction()
                RealmUtils.executeTransaction(realm, r -> {
                    AndamanUser currentAndamanUserInDB = andamanUserController.queryForUuid(r, andamanUserDTO.getUuid());
                    // Read before the upsert, so the flag reflects the stored state. It is true
                    // when the user is unknown or is stored without a waiting invitation. For
                    // example, a stored user with waiting false plus a DTO bringing waiting true
                    // gives a new invitation. A user already stored as waiting gives false, so
                    // re-syncing the same user does not notify twice.
                    oldInvitationWaiting[0] = currentAndamanUserInDB == null || !currentAndamanUserInDB.isInvitationWaiting();
                    andamanUserController.createOrUpdateManagedObject(r, andamanUserDTO);
                });
                // The user is queried again after the transaction so the check below sees the
                // values just written from the DTO.
                AndamanUser synchroFromServerAndamanUser = andamanUserController.queryForUuid(realm, andamanUserDTO.getUuid());
                // All conditions must hold. The user was not waiting before, is waiting now, and
                // is not the current registrar, compared by uuid.
                if (synchroFromServerAndamanUser != null &&
                        oldInvitationWaiting[0] && synchroFromServerAndamanUser.isInvitationWaiting()
                        && !currentRegistrarId.equals(synchroFromServerAndamanUser.getUuid()) /* skip an invitation the current user would receive from himself */
                        ) {
                    /* We received new invitation */
                    final AndamanUser finalAndamanUserDTO = synchroFromServerAndamanUser;
                    // The lambda captures the effectively final copy made just above.
                    RealmUtils.executeTransaction(realm, r -> notificationController.notifyNewInvitation(r, finalAndamanUserDTO));

                    /* Create an invitation in out entry */
                    InOutEntryCreator inOutEntryCreator = new InOutEntryCreator(SynchroType.NONE, InOutEntryType.INVITATION_IN, synchroFromServerAndamanUser.getUuid());
                    // The creator runs as a transaction of its own. Its executeCreate records the
                    // primary key of the entry it creates.
                    RealmUtils.executeTransaction(realm, inOutEntryCreator);
                    // The listener is called once for each new invitation, with the key read back
                    // from the creator after the transaction call.
                    entryCreatedListener.onCreated(inOutEntryCreator.getCreatedInOutEntryKey());

                    // The flag is set if at least one invitation in the batch was new. It decides
                    // the unread push after the loop.
                    newWaitingInvitationCreated = true;
                }
            }

            logger.logDebug("=== Received " + 0 + " new invitation(s) from server ===", getClass());
            /* Update badge (and list) */
            eventBus.post(new BadgeEvent(BadgeEvent.BadgeEventType.INVITATION, andamanUserController.countPendingInvitations(realm)));
            /* Notify about the new unread notifications */
            if (newWaitingInvitationCreated) {
                // The unread count covers all unread notifications, not only the invitations added
                // in this run. It is narrowed to int for the internal notification call.
                int invitationsCount = (int) notificationController.countUnread(realm);
                notificationController.notifyInternallyNewNotification(invitationsCount);
            }
        }
    }

    /**
     * A static nested class cannot reach CotController's injected fields. The controllers used in
     * executeCreate therefore resolve to members inherited from InOutEntryCreatorBase.
     */
    private static class InOutEntryCreator extends InOutEntryCreatorBase implements RealmTransaction {
        /**
         * The key is null until executeCreate has run.
         */
        private String createdInOutEntryKey;
        private final InOutEntryType inOutEntryType;
        private final String andamanUserId;

        public String getCreatedInOutEntryKey() {
            return createdInOutEntryKey;
        }

        public InOutEntryCreator(SynchroType synchroType, InOutEntryType inOutEntryType, String andamanUserId) {
            super(synchroType);
            this.inOutEntryType = inOutEntryType;
            this.andamanUserId = andamanUserId;
        }

        @Override
        public void executeCreate(Realm r) throws SQLException {
            InOutEntry inOutEntry = inOutEntryController.createManagedObject(r, inOutEntryType);
            additionalInfoController.addAdditionalInfoToInOutEntry(r, inOutEntry, AdditionalInfoKey.ANDAMAN_USER_ID, andamanUserId);
            // The key is stored so the caller can read it back through getCreatedInOutEntryKey
            // once the transaction call returns.
            createdInOutEntryKey = inOutEntry.getPrimaryKey();
        }
    }
}
