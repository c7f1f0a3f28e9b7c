/*
 * Handles the archive and reset callbacks from the rule dialog, with each rule looked up by uuid
 * inside a Realm transaction. Archiving runs as a blocking transaction that invalidates the rule
 * at the current time. Resetting runs as an async transaction: it resets the rule, shows a
 * snackbar when the reset returns true, and then, if the device has connectivity, posts a full
 * synchronisation event. Dependencies are filled in lazily through the app component, because the
 * listener is Serializable and its injected fields are not serialised.
 */
package com.mirovan.android.modules.circleoftrust;

import android.database.SQLException;

import com.mirovan.android.MainApplication;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.EventSource;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.annotations.RealmAsyncTransaction;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.util.ConnectivityUtils;

import io.realm.Realm;

import java.io.Serializable;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A callback for archive and reset events.
 */
public class CotRuleListener implements ArchiveOrResetRuleDialog.ArchiveRuleDialogListeners,
        Serializable {

    /**
     * These transient fields are null after deserialisation or before the first inject(). Code
     * should therefore read them only through the getters below.
     */
    @Inject
    protected transient RuleController ruleController;
    @Inject
    protected transient Logger logger;
    @Inject
    protected transient EventBus eventBus;
    @Inject
    protected transient TranslationsController translationsController;


    private void inject() {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Each getter tests only its own field. If that field is null it re-runs injection for the
     * whole object and then returns the field.
     */
    private EventBus getEventBus() {
        if (eventBus == null) {
            inject();
        }
        return eventBus;
    }

    private Logger getLogger() {
        if (logger == null) {
            inject();
        }
        return logger;
    }

    private RuleController getRuleController() {
        if (ruleController == null) {
            inject();
        }
        return ruleController;
    }

    private TranslationsController getTranslationsController() {
        if (translationsController == null) {
            inject();
        }
        return translationsController;
    }


    @Override
    public void onRuleArchived(ArchiveOrResetRuleDialog dialog, int position,
                               final String ruleUuid, Serializable serializable) {

        // The try-with-resources closes this default Realm instance once the blocking transaction
        // has finished or thrown.
        try (Realm mRealm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(mRealm, realm -> {

                final RuleController ruleController = getRuleController();

                final Rule rule = ruleController.queryForUuid(realm, ruleUuid);

                // The rule is invalidated with the current time as its date.
                ruleController.invalidate(rule, new Date());
            });
        } catch (AndamanSQLException e) {
            // The exception is logged and not rethrown, so the dialog's caller gets no signal that
            // archiving failed.
            getLogger().logError(e, getClass());
        }
    }

    @Override
    public void onRuleReset(ArchiveOrResetRuleDialog dialog, int position, String ruleUuid, Serializable data) {


        try (Realm mRealm = Realm.getDefaultInstance()) {

            // The transaction body gets its own realm parameter. The outer instance is closed by
            // the try block as soon as scheduling returns.
            RealmUtils.executeTransactionAsync(mRealm, new RealmAsyncTransaction() {

                @Override
                public void execute(Realm realm) throws SQLException {

                    final RuleController ruleController = getRuleController();

                    final Rule rule = ruleController.queryForUuid(realm, ruleUuid);

                    final Logger logger = getLogger();
                    final TranslationsController tl = getTranslationsController();

                    // The returned boolean only controls whether the "requestSubmitted" snackbar
                    // appears. It does not affect the sync check that follows.
                    boolean invoicingDto = ruleController.resetRule(rule);
                    if(invoicingDto) {
                        logger.snackbar(tl.getTranslation("requestSubmitted"));
                    }
                    // When the check reports no connection, execute returns before posting. The
                    // reset made above is still part of the transaction, but no synchronisation is
                    // requested.
                    if(!ConnectivityUtils.isConnectedOrConnectingWithToast(MainApplication.getInstance().getApplicationContext(), tl, getLogger())){
                        return;
                    }
                    // Trigger a full synchronisation
                    getEventBus().post(SynchroStartEvent.builder().synchroType(SynchroType.FULL).source(EventSource.builder().tag("menu").clazz(CotRuleListener.class).build()).build());
                }

                // Nothing extra happens on success; the snackbar and the sync event have already
                // been issued inside execute.
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Throwable e) {
                    // Failures from the async transaction are reported here and are not passed on
                    // to the dialog.
                    getLogger().logError(e, CotRuleListener.this.getClass());
                }
            });
        }
    }

    @Override
    public void onArchiveCancelled(ArchiveOrResetRuleDialog dialog, int position, String ruleUuid,
                                   Serializable data) {
        // Cancelling only dismisses the dialog; the rule is left untouched.
        dialog.dismiss();
    }

    /**
     * Pause and resume are accepted and ignored.
     */
    @Override
    public void onArchivePause(ArchiveOrResetRuleDialog dialog, int position, String ruleUuid,
                               Serializable serializable) {}

    @Override
    public void onArchiveResume(ArchiveOrResetRuleDialog dialog, int position, String ruleUuid,
                                Serializable serializable) {}


}
