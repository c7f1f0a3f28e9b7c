/*
 * Lets the user pick another patient record to merge with the one whose container UUID was passed
 * in. initFragment wraps each cache returned by queryForAll, sorted by a comparator built from
 * preferences, in a MergeCacheHelper, and initFragmentView lists these helpers under a header for
 * the current patient. A list click opens a confirmation dialog that carries both caches' primary
 * keys. Its positive answer reads both caches again and starts PatientMergeAsyncTask, unless their
 * helpers say the records cannot correspond; in that case a warning dialog must be confirmed too,
 * and that also logs a dangerous merge. The cancel, negative and neutral callbacks all call
 * logDangerousMerge with false, and mergeFinished turns a merge result into a snackbar.
 */
package com.mirovan.android.modules.patients.merge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedListView;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.AmiContainerCacheHolder;
import com.mirovan.android.datamodel.entities.comparator.AmiContainerCacheComparator;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.modules.merge.controller.MergeCacheHelper;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PatientMergeFragment extends AndamanFragment implements
    GenericDialogFragmentListeners.DialogPositiveActionListeners,
    GenericDialogFragmentListeners.DialogNegativeActionListeners,
    GenericDialogFragmentListeners.DialogNeutralActionListeners,
    GenericDialogFragmentListeners.DialogOnCancelListeners {
    /**
     * Same key the extra injector reads into amiContainerUuid, so callers put the patient's
     * container UUID under it.
     */
    public static final String
        AMICONTAINER_UUID_ARG = "PatientMergeFragment_AMICONTAINER_UUID";

    /**
     * Tags the two dialogs are shown under; the second is also stored as the warning dialog's
     * initial tag, so onPositiveButtonClicked can tell which dialog answered.
     */
    private static final String
        PATIENT_MERGE_CONFIRMATION_DIALOG = "PATIENT_MERGE_CONFIRMATION_DIALOG",
        PATIENT_MERGE_SURE_CONFIRMATION_DIALOG = "PATIENT_MERGE_SURE_CONFIRMATION_DIALOG";

    public static final String
        PATIENT_MERGE_FRAGMENT_TAG = "PATIENT_MERGE_FRAGMENT";

    /**
     * Writes the layout id into the caller's own bundle and uses that bundle as the arguments, so
     * params must be non-null and is changed in place.
     */
    public static PatientMergeFragment newInstance(Bundle params) {
        PatientMergeFragment patientMergeFragment = new PatientMergeFragment();
        params.putInt("layoutId", R.layout.section_patients_merge);
        patientMergeFragment.setArguments(params);
        return patientMergeFragment;
    }

    @BindView(R.id.merge_record)
    protected TextView mergeRecord;
    @BindView(R.id.merge_with)
    protected TextView mergeWith;
    @BindView(R.id.user_picture)
    protected CircleImageView patientPicture;
    @BindView(R.id.fullName)
    protected TextView fullName;
    @BindView(R.id.last_modified)
    protected TextView lastModified;

    @BindView(R.id.merge_enhanced_list)
    protected EnhancedListView enhancedListView;

    /**
     * Filled from launch extras; when it is null, initFragmentView sets no adapter, title or
     * header.
     */
    protected String amiContainerUuid = null;
    /**
     * The container being merged from; null when no UUID was given or queryForId found nothing,
     * and onItemClick ignores every click while it is null.
     */
    private AmiContainer amiContainer;

    /**
     * Null until initFragment finds at least one cache, and cleared again in onDestroy; the
     * adapter receives this list as it is.
     */
    private List<AmiContainerCacheHolder> mergeCacheHelpers;
    /**
     * Exists only from a view creation with a UUID until onDestroyView; onItemClick treats null as
     * no list.
     */
    private PatientMergeAdapter adapter;

    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiContainerCacheController amiContainerCacheController;
    @Inject
    protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected RegistrarController registrarController;

    /**
     * Supplies the Realm used to build the helpers and the header; it is set in initFragment, so
     * initFragmentView must run after that.
     */
    private RealmViewModel realmViewModel;

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        // Looks the container up only when a UUID arrived; a missing UUID and an unknown id both
        // leave amiContainer null.
        amiContainer = amiContainerUuid == null ? null : amiContainerController.queryForId(amiContainerUuid);
    }

    /**
     * Returns every cache from queryForAll, ordered by a comparator built from preferences and the
     * current registrar's container id.
     */
    @NonNull
    private List<? extends AmiContainerCache> getOrderedCaches(
        @NonNull final Realm realm) {
        AmiContainerCacheComparator comparator = AmiContainerCacheComparator.getFromPrefs(
            preferenceController, registrarController.getAmiContainerIdOfCurrentRegistrar(realm));
        @NonNull
        List<? extends AmiContainerCache> unorderedCaches = amiContainerCacheController.queryForAll(realm).createSnapshot();
        // Copied into an ArrayList so the sort works on a plain mutable list and not on the Realm
        // collection.
        List<? extends AmiContainerCache> caches = new ArrayList<>(unorderedCaches);
        Collections.sort(caches, comparator);
        return caches;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so later calls return the same RealmViewModel
        // and its Realm.
        realmViewModel = ViewModelProviders.of(this)
            .get(RealmViewModel.class);
        List<AmiContainerCacheHolder> mergeCacheHelpersFromCaches = new ArrayList<>();
        Realm realm = realmViewModel.getRealm();
        // Example: caches sorted A, B, C become three helpers in the same order, each holding that
        // cache's mapping entries.
        for (AmiContainerCache cache : getOrderedCaches(realm)) {
            mergeCacheHelpersFromCaches.add(
                    new MergeCacheHelper(
                            amiContainerMappingEntryController,
                            cache,
                            amiContainerMappingEntryController.getMappingEntries(realm, cache),
                            logger)
            );
        }
        // With no caches the error is only logged and mergeCacheHelpers stays null, so
        // initFragmentView may pass null to the adapter.
        if (mergeCacheHelpersFromCaches.isEmpty()) {
            logger.logError(new NullPointerException("No AmiContainerCache found for a merge"), getClass());
            return;
        }
        mergeCacheHelpers = new ArrayList<>(mergeCacheHelpersFromCaches);
    }

    @Override
    public void onDestroy() {
        // Drops the helpers along with the fragment; a later initFragment builds them again.
        mergeCacheHelpers = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is gone, so a late click falls into the null branch of
        // onItemClick instead of using a stale adapter.
        adapter = null;
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        enhancedListView.setTopLineVisibility(View.GONE);
        // Only the view and the position are passed on; onItemClick checks the position against
        // the current adapter.
        enhancedListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(view, position));
        enhancedListView.setOnTouchListener((view, event) -> {
            // Keeps the parent from taking the gesture so the list can scroll by itself; returning
            // false leaves the event to the list's normal handling, item clicks included.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            enhancedListView.performClick();
            return false;
        });

        // Without a UUID there is no record to merge from, so the list gets no adapter and the
        // title and header stay unset.
        if (amiContainerUuid == null) {
            return rootView;
        }

        // mergeCacheHelpers can still be null here when initFragment found no caches.
        adapter = new PatientMergeAdapter(
            inflater,
            R.layout.patient_header_partial,
            mergeCacheHelpers,
            amiContainerUuid,
            this
        );
        adapter.setDisplayArchivedPatients(true);
        enhancedListView.setAdapter(adapter);

        setTitle(translationsController.getTranslation("ipad.menu.merge.ehr"));
        Realm realm = realmViewModel.getRealm();
        // An unknown UUID still fills the header, but with a null cache; otherwise the header
        // shows the cache of the container being merged from.
        if (amiContainer == null) {
            amiContainerCacheController.initializePatientHeader(
                realm,
                context,
                null,
                patientPicture,
                fullName,
                lastModified
            );
        } else {
            amiContainerCacheController.initializePatientHeader(
                realm,
                context,
                amiContainerCacheController.getByAmiContainer(realm, amiContainer),
                patientPicture,
                fullName,
                lastModified
            );
        }
        return rootView;
    }

    @Override
    public void translateLabels() {
        mergeRecord.setText(translationsController.getTranslation("ipad.ehr.to.merge.explanation"));
        mergeWith.setText(translationsController.getTranslation("ipad.manual.merge.explanation"));
        enhancedListView.setEmptyMessage(translationsController.getTranslation("ipad.ami.noResult"));
    }

    /**
     * Uses the container passed in as the source and the clicked row as the record to merge with,
     * then asks for confirmation.
     */
    public void onItemClick(View view, int position) {
        // A missing adapter or container, or a position outside 0 to getCount minus 1, is logged
        // and ignored; with 4 items, position 4 fails.
        if (adapter == null || amiContainer == null
                || (position < 0 || position >= adapter.getCount())) {
            // When both are present only the position can be wrong, so an index error is logged;
            // otherwise a null error shows which of the two is missing.
            if (adapter != null && amiContainer != null) {
                logger.logError(
                        new IndexOutOfBoundsException(String.format(
                                "Adapter has %s items but position %s was clicked.",
                                adapter.getCount(),
                                position
                        )),
                        getClass()
                );
            } else {
                logger.logError(
                        new NullPointerException(String.format(
                                "Click catched while adapter is null (%s) or amiContainer is null (%s).",
                                adapter,
                                amiContainer
                        )),
                        getClass()
                );
            }
            return;
        }

        AmiContainerCacheHolder cacheHolder = adapter.getItem(position);
        // A short-lived default Realm, closed by try-with-resources, serves the lookup; only
        // primary keys leave the block, inside the dialog arguments. A null holder gives a null
        // cache, which the dialog method rejects.
        try (Realm realm = Realm.getDefaultInstance()) {
            openMergeConfirmationDialog(
                    amiContainerCacheController.getByAmiContainer(realm, amiContainer),
                    cacheHolder == null ? null : cacheHolder.getAmiContainerCache()
            );
        }
    }

    /**
     * Rejects a null cache or a cache merged with itself, then shows the first confirmation with
     * both primary keys as arguments.
     */
    public void openMergeConfirmationDialog(AmiContainerCache source, AmiContainerCache with) {
        // Merging a cache with itself is refused just like a null cache, and both cases are logged
        // with flags showing which condition failed.
        if (source == null || with == null || source.equals(with)) {
            logger.logError(
                    new NullPointerException(String.format(
                            "Trying to merge with a cache which is null (source null %s, with null %s) or with itself (%s)",
                            source == null,
                            with == null,
                            NullUtils.safeEquals(source, with)
                    )),
                    getClass()
            );
            return;
        }

        // These two key names are the ones onPositiveButtonClicked reads back, whichever dialog
        // answered.
        Bundle dialogBundle = this.newBundle();
        dialogBundle.putString(
                "PatientMergeConfirmationDialog_SOURCE_AMICONTAINERCACHE_UUID",
                source.getPrimaryKey()
        );
        dialogBundle.putString(
                "PatientMergeConfirmationDialog_WITH_AMICONTAINERCACHE_UUID",
                with.getPrimaryKey()
        );
        PatientMergeConfirmationDialog dialog = PatientMergeConfirmationDialog.newInstance(
                dialogBundle
        );
        PatientMergeConfirmationDialog.show(
                getAndamanActivity(),
                dialog,
                PATIENT_MERGE_CONFIRMATION_DIALOG,
                null
        );
    }

    /**
     * Shows the second, warning-type confirmation for records whose helpers say they cannot
     * correspond; it uses the same guard and the same keys as the first dialog.
     */
    public void openMergeSureConfirmationDialog(AmiContainerCache source, AmiContainerCache with) {
        if (source == null || with == null || source.equals(with)) {
            logger.logError(
                    new NullPointerException(String.format(
                            "Trying to merge with a cache which is null (source null %s, with null %s) or with itself (%s)",
                            source == null,
                            with == null,
                            NullUtils.safeEquals(source, with)
                    )),
                    getClass()
            );
            return;
        }

        Bundle dialogBundle = this.newBundle();
        dialogBundle.putString(
                "PatientMergeConfirmationDialog_SOURCE_AMICONTAINERCACHE_UUID",
                source.getPrimaryKey()
        );
        dialogBundle.putString(
                "PatientMergeConfirmationDialog_WITH_AMICONTAINERCACHE_UUID",
                with.getPrimaryKey()
        );
        // This initial tag makes onPositiveButtonClicked skip the correspondence check and log a
        // dangerous merge when this dialog is confirmed.
        dialogBundle.putString(
                "GenericDialogFragment.INITIAL_DIALOG_TAG_ARG",
                PATIENT_MERGE_SURE_CONFIRMATION_DIALOG
        );
        // Title, message and button texts are passed as translation keys, not as literal text.
        dialogBundle.putString(
                "SimpleDialog.TITLE_TRANSLATION_KEY_ARG",
                "warning"
        );
        dialogBundle.putString(
                "SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG",
                "mergeWarningMessage"
        );
        dialogBundle.putString(
                "SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG",
                "button.cancel"
        );
        dialogBundle.putString(
                "SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG",
                "merge"
        );
        dialogBundle.putSerializable(
                "TYPE_DIALOG_ARG",
                SimpleDialog.DialogTypeEnum.WARNING
        );
        SimpleDialog dialog = SimpleDialog.newInstance(
                dialogBundle
        );
        SimpleDialog.show(
                getAndamanActivity(),
                dialog,
                PATIENT_MERGE_SURE_CONFIRMATION_DIALOG,
                null
        );
    }

    /**
     * Handles a positive answer from either dialog; both carry the two cache keys, so a dialog
     * without them is ignored.
     */
    @Override
    public void onPositiveButtonClicked(GenericDialogFragment fragment) {
        String sourceId = fragment.getArguments().getString(
                "PatientMergeConfirmationDialog_SOURCE_AMICONTAINERCACHE_UUID"
        );
        String withId = fragment.getArguments().getString(
                "PatientMergeConfirmationDialog_WITH_AMICONTAINERCACHE_UUID"
        );
        if (sourceId == null || withId == null) {
            return;
        }
        // The caches are read again by key because the dialog holds only primary keys; if either
        // is gone by now, that is logged and the merge stops.
        try (Realm realm = Realm.getDefaultInstance()) {
            AmiContainerCache source = amiContainerCacheController.queryForPrimaryKey(realm, sourceId);
            AmiContainerCache with = amiContainerCacheController.queryForPrimaryKey(realm, withId);
            if (source == null || with == null) {
                logger.logError(
                        new NullPointerException(String.format(
                                "One of the AmiContainerCache selected is null. (source %s, with %s)",
                                source == null,
                                with == null
                        )),
                        getClass()
                );
                return;
            }

            // Helpers are built the same way as in initFragment, so canCorrespondTo compares both
            // records together with their mapping entries.
            MergeCacheHelper sourceMergeHelper = new MergeCacheHelper(
                    amiContainerMappingEntryController,
                    source,
                    amiContainerMappingEntryController.getMappingEntries(realm, source),
                    logger
            );
            MergeCacheHelper withMergeHelper = new MergeCacheHelper(
                    amiContainerMappingEntryController,
                    with,
                    amiContainerMappingEntryController.getMappingEntries(realm, with),
                    logger
            );

            // Records that don't seem to match need a second confirmation before merging
            if (
                    !PATIENT_MERGE_SURE_CONFIRMATION_DIALOG.equals(fragment.getInitialTag()) &&
                            !sourceMergeHelper.canCorrespondTo(withMergeHelper, logger)
            ) {
                // The first dialog returns here; the merge then waits for the warning's own
                // positive answer, which skips this check.
                openMergeSureConfirmationDialog(source, with);
                return;
            }

            // Only a confirmed warning counts as a dangerous merge; matching records confirmed
            // once are not logged this way.
            if (PATIENT_MERGE_SURE_CONFIRMATION_DIALOG.equals(fragment.getInitialTag())) {
                logger.logDangerousMerge(true);
            }

            // The merge task takes the full container entities, looked up by each cache's
            // container UUID.
            com.mirovan.android.datamodel.entities.AmiContainer amiContainer1 = amiContainerController.queryForId(source.getAmiContainerUuid());
            com.mirovan.android.datamodel.entities.AmiContainer amiContainer2 = amiContainerController.queryForId(with.getAmiContainerUuid());
            if (amiContainer1 == null || amiContainer2 == null) {
                logger.logError(
                        new NullPointerException(String.format(
                                "One of the AmiContainer selected is null. (source %s, with %s)",
                                amiContainer1 == null,
                                amiContainer2 == null
                        )),
                        getClass()
                );
                return;
            }
            // Example: a matching row reaches this point after one confirmation, a mismatched row
            // only after the warning as well.
            new PatientMergeAsyncTask(this, amiContainer1, amiContainer2).execute();
        }
    }

    /**
     * Cancel, negative and neutral all log false without checking the dialog tag, so answers from
     * the first dialog log it as well.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        logger.logDangerousMerge(false);
    }

    @Override
    public void onNegativeButtonClicked(GenericDialogFragment fragment) {
        logger.logDangerousMerge(false);
    }

    @Override
    public void onNeutralButtonClicked(GenericDialogFragment fragment) {
        logger.logDangerousMerge(false);
    }

    /**
     * A non-null Throwable is logged and shown as a failure snackbar; null shows the success
     * message and opens the patient list with a null argument.
     */
    public void mergeFinished(Throwable e) {
        if (e != null) {
            logger.logError(e, getClass());
            logger.snackbar(translationsController.getTranslation("ipad.dialog.merge.impossible"));
            return;
        }

        logger.snackbar(translationsController.getTranslation("ipad.merge.confirmation.done.message"));
        SingleInstances.getFragmentManagerController()
                .openPatients(null);
    }

    @Override
    public String getFragmentTag() {
        return PATIENT_MERGE_FRAGMENT_TAG;
    }
}
