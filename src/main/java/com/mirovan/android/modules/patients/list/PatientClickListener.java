/*
 * Handles taps and long presses on rows of the patient list. A tap resolves the row's model to an
 * AmiContainerCache and opens a RecordFragment through PatientOpener. A long press opens a Realm,
 * loads the patient's AmiContainer, and either shows a snackbar for the current registrar's own
 * record or shows the invalidate-or-delete dialog with this object as its listener. That dialog
 * calls back invalidate or delete, which each build the arguments for an
 * ArchiveOrDeletePatientDialog on a copy of the shared bundle. The constructor must run injection
 * before it creates PatientOpener, because the opener takes the injected PreferenceController.
 */
package com.mirovan.android.modules.patients.list;

import android.os.Bundle;
import android.view.View;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.exceptions.AndroidLifeCycleException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IHolder;

import io.realm.Realm;

import javax.inject.Inject;

public class PatientClickListener
        implements FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnItemLongClickListener,
        ViewUtils.InvalidateOrDeleteListener {

    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected FlexibleListenerHelper flexibleListenerHelper;

    @Inject
    protected Logger logger;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected RegistrarController registrarController;
    @Inject
    protected RuleController ruleController;
    @Inject
    protected TranslationsController translationsController;
    /**
     * Base arguments shared by every dialog and record fragment this listener opens; each use
     * copies it with new Bundle(bundle), so extras are never added to it.
     */
    private final Bundle bundle;
    private final NewPatientAdapter newPatientAdapter;
    private final PatientOpener patientOpener;

    public PatientClickListener(Bundle bundle, NewPatientAdapter newPatientAdapter) {
        this.bundle = bundle;
        this.newPatientAdapter = newPatientAdapter;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        this.patientOpener = new PatientOpener(bundle, preferenceController);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Rows that are not IHolder items return false, so the tap is reported as not handled.
        DefaultFlexibleItem item = flexibleListenerHelper.getItemForPosition(newPatientAdapter, position);
        if (item instanceof IHolder) {
            IHolder holder = (IHolder) item;
            AmiContainerCache model = NullUtils.safeCast(holder.getModel(), AmiContainerCache.class);
            // A null model makes openRecordFragment return false, so the tap is then also reported
            // as not handled.
            return patientOpener.openRecordFragment(model, null);
        }

        return false;
    }

    @Override
    public void onItemLongClick(int position) {
        AndamanActivity activity = flexibleListenerHelper.getContext(newPatientAdapter, AndamanActivity.class);
        // try-with-resources closes this Realm on every path, including both early returns below.
        try (Realm realm = Realm.getDefaultInstance()) {
            AmiContainerCache amiContainerCache = getAmiContainerCache(position);
            if (amiContainerCache == null) {
                return;
            }
            // Looks up the container by the cache row's primary key; if none is found, the long
            // press does nothing.
            AmiContainer amiContainer = amiContainerController.getByAmiContainerCache(realm, amiContainerCache.getPrimaryKey());
            if (amiContainer == null) {
                return;
            }

            // If the current registrar's container id equals this patient's uuid, the user pressed
            // their own record, which cannot be archived or deleted, so only an explanation is
            // shown.
            if (NullUtils.safeEquals(registrarController.getAmiContainerIdOfCurrentRegistrar(realm), amiContainer.getUuid())) {
                logger.snackbar(translationsController.getTranslation("patientArchiveOrDeleteOwnImpossibleExpl"));
            } else {
                // Passes this listener and the same position and cache row, so the dialog's choice
                // comes back to invalidate or delete below.
                ViewUtils.showInvalidateOrDeleteDialog(activity, translationsController, this, position, amiContainerCache, amiContainerController.isDemoEhr(amiContainer));
            }
        }
    }

    /**
     * Returns null when the item at the position is not an IHolder; otherwise it returns whatever
     * safeCast gives for the model.
     */
    private AmiContainerCache getAmiContainerCache(int position) {
        AmiContainerCache amiContainerCache = null;
        DefaultFlexibleItem item = flexibleListenerHelper.getItemForPosition(newPatientAdapter, position);
        if (item instanceof IHolder) {
            IHolder holder = (IHolder) item;
            amiContainerCache = NullUtils.safeCast(holder.getModel(), AmiContainerCache.class);
        }
        return amiContainerCache;
    }

    @Override
    public void invalidate(int position, AmiContainerCache patient, boolean isDemoEhr) {
        if (patient == null) {
            return;
        }

        String primaryButtonTxt = "button.delete";
        // A demo record is deleted rather than archived, so it gets the delete explanation as its
        // details text.
        String deleteOrArchiveDetails = isDemoEhr ? translationsController.getTranslation("deleteEhr") : null;

        // Unlike the long-press lookup, this finds the container by its uuid without an explicit
        // Realm; a miss means no dialog is shown.
        AmiContainer amiContainer = this.amiContainerController.queryForId(patient.getAmiContainerUuid());
        if (amiContainer == null) {
            return;
        }

        boolean archived = patient.isArchived();
        try (Realm realm = Realm.getDefaultInstance()) {
            // Warn when an active patient still has rules attached
            if (!this.ruleController.findForEhr(realm, amiContainer.getUuid()).getAllRules().isEmpty() && !archived) {
                deleteOrArchiveDetails = translationsController.getTranslation("ipad.patient.delete.warning.expl");
            }
        }

        if (archived) {
            primaryButtonTxt = "ipad.list.unarchive";
        } else if (!isDemoEhr) {
            primaryButtonTxt = "ipad.list.archive";
        }

        // Copying keeps the shared bundle free of per-dialog extras, so the next dialog does not
        // inherit a stale position or action.
        Bundle b = new Bundle(bundle);
        b.putInt("archive_or_delete_patient_position", position);
        b.putBoolean("archive_or_delete_patient_archived", archived);
        b.putString("archive_or_delete_patient_text", deleteOrArchiveDetails);
        b.putString("archive_or_delete_action", "ACTION_ARCHIVE");
        b.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);
        b.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", translationsController.getTranslation(primaryButtonTxt));

        ArchiveOrDeletePatientDialog archiveOrDeletePatientDialog = ArchiveOrDeletePatientDialog.newInstance(b);
        AndamanActivity activity = flexibleListenerHelper.getContext(newPatientAdapter, AndamanActivity.class);
        // If the adapter has no AndamanActivity context, no dialog is shown and an
        // AndroidLifeCycleException is logged instead.
        if (activity != null) {
            AndamanDialogFragment.show(activity, archiveOrDeletePatientDialog, "ArchiveOrDeletePatientDialog", null);
        } else {
            logger.logError(new AndroidLifeCycleException("No AndamanActivity."), getClass());
        }
    }

    @Override
    public void delete(int position) {
        String deleteText = translationsController.getTranslation("deleteEhr");

        Bundle b = new Bundle(bundle);
        b.putInt("archive_or_delete_patient_position", position);
        b.putString("archive_or_delete_patient_text", deleteText);
        b.putString("archive_or_delete_action", "ACTION_DELETE");
        b.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);
        b.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", translationsController.getTranslation("button.delete"));

        ArchiveOrDeletePatientDialog archiveOrDeletePatientDialog = ArchiveOrDeletePatientDialog.newInstance(b);
        AndamanActivity activity = flexibleListenerHelper.getContext(newPatientAdapter, AndamanActivity.class);
        if (activity != null) {
            AndamanDialogFragment.show(activity, archiveOrDeletePatientDialog, "ArchiveOrDeletePatientDialog", null);
        } else {
            logger.logError(new AndroidLifeCycleException("No AndamanActivity."), getClass());
        }
    }

    /**
     * Static so it can be built with any bundle and PreferenceController, independent of a list
     * adapter.
     */
    public static class PatientOpener {
        private final Bundle b;
        private final PreferenceController preferenceController;

        public PatientOpener(Bundle bundle, PreferenceController preferenceController) {
            b = bundle;
            this.preferenceController = preferenceController;
        }

        /**
         * Returns false only for a null model; otherwise it replaces the body fragment and returns
         * true. onItemClick passes null for the type, which leaves the stored overview preference
         * unchanged.
         */
        public boolean openRecordFragment(AmiContainerCache model, String preferredOverviewType) {
            if (model == null) {
                return false;
            }

            Bundle bundle = new Bundle(b);
            if (preferredOverviewType != null) {
                preferenceController.putString("PREF_OVERVIEW_TYPE", preferredOverviewType);
            }

            // The uuid goes into a copy of the opener's bundle, so repeated opens never see an
            // earlier patient's uuid.
            bundle.putString("amiContainerUuid", model.getAmiContainerUuid());

            RecordFragment recordFragment = RecordFragment.newInstance(bundle);
            SingleInstances.getFragmentManagerController()
                    .replaceBodyFrameFragment(recordFragment);

            return true;
        }
    }

}
