/*
 * Shows groups of duplicate patient cache records and lets the user merge or skip each group.
 * initFieldsFromArgs reads the groups of primary keys into amiContainerCaches. initFragment then
 * builds one association per group of two or more keys, unless a saved state already holds the
 * associations. merge and noMerge act on one association, and both paths end in removeAssociation,
 * which drops the row on the UI thread and closes the fragment once the list is empty. merge hands
 * the checked records to MergeAsync, which folds them into one container in the background and
 * then posts an AmiContainerCacheMergeEvent.
 */
package com.mirovan.android.modules.patients.merge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.StrongReference;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedListView;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.bus.AmiContainerCacheMergeEvent;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PatientDuplicatesMergeFragment extends AndamanFragment {

    public static final    String   AMI_CONTAINER_CACHE_ASSOCIATIONS_ARG    = "amiContainerCacheAssociations";
    public static final    String   AMI_CONTAINER_CACHE_DUPLICATES_ARG      = "amiContainerCacheDuplicates";
    public static final    String   AMI_CONTAINER_CACHE_RETRIEVER_ARG       = "amiContainerCacheRetriever";
    public static final    boolean  DEFAULT_MERGE_OPTION                    = true;
    public static final    String   PATIENT_DUPLICATES_MERGE_FRAGMENT_TAG   = "PatientDuplicatesMergeDialog";


    /**
     * Adds the layout id into the caller's bundle itself, so args must not be null and the
     * caller's bundle is changed too.
     */
    public static PatientDuplicatesMergeFragment newInstance(Bundle args) {
        PatientDuplicatesMergeFragment fragment = new PatientDuplicatesMergeFragment();
        args.putInt("layoutId", R.layout.section_patients_merge_duplicates);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Supplies the Realm that initFragment uses to look up each cache by primary key.
     */
    private RealmViewModel realmViewModel;


    @Override
    public void initFragment(Bundle savedInstanceState) {
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);

        // Saved state takes priority, so the user's flags and the groups already removed survive
        // re-creation. A ClassCastException is only logged and leaves associations null, so the
        // rebuild below runs instead.
        associations = null;
        if (savedInstanceState != null) {
            try { associations = NullUtils.safeCast(savedInstanceState.getSerializable(AMI_CONTAINER_CACHE_ASSOCIATIONS_ARG), ArrayList.class); }
            catch (ClassCastException e) { logger.logError(e, getClass()); }
        }

        if (associations == null) {
            associations = new ArrayList<>();
            Realm realm = realmViewModel.getRealm();
            for (List<String> duplicatesSuuid: NullUtils.safeLoop(amiContainerCaches)) {
                // A group needs at least two keys to be worth merging, so a group like ["a"] gives
                // no row.
                if (duplicatesSuuid.size() < 2) { continue; }

                List<Boolean> booleans = new ArrayList<>();
                // One flag per key, each starting at DEFAULT_MERGE_OPTION (true), so by default
                // every record in a group is set to merge.
                for (int i=0; i<duplicatesSuuid.size(); i++) { booleans.add(DEFAULT_MERGE_OPTION); }

                List caches = new ArrayList<>();
                // Caches are added in key order, so flag i and cache i refer to the same record.
                for (String duplicateSuuid: duplicatesSuuid) { caches.add(amiContainerCacheController.queryForPrimaryKey(realm, duplicateSuuid)); }

                associations.add(new DuplicateAmiContainerCacheAssociation(caches, booleans));
            }
        }
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new PatientDuplicatesMergeAdapter(context, R.layout.amicontainercaches_duplicates_list_item, associations);
        adapter.setFragment(this);
        enhancedListView.setAdapter(adapter);
        enhancedListView.setDivider(null);

        setTitle(translationsController.getTranslation("duplicateRecords"));

        return rootView;
    }


    @Override
    public void initControllers() {
        super.initControllers();

        ((AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void translateLabels() {
        enhancedListView.setEmptyMessage(translationsController.getTranslation("ipad.ami.noResult"));
    }


    @BindView(R.id.duplicates_list)     protected EnhancedListView      enhancedListView;

    @Inject                             protected AmiContainerCacheController       amiContainerCacheController;
    @Inject                             protected AmiContainerController            amiContainerController;
    @Inject                             protected AmiContainerMergeController       amiContainerMergeController;
    @Inject                             protected EventBus                          eventBus;

    /**
     * One inner list of cache primary keys per duplicate group, read from the arguments and
     * written to saved state.
     */
    protected ArrayList<ArrayList<String>>                      amiContainerCaches;
    /**
     * The rows on screen; it shrinks as groups are merged or skipped.
     */
    protected ArrayList<DuplicateAmiContainerCacheAssociation>  associations;
    protected PatientDuplicatesMergeAdapter                    adapter;


    /**
     * Can be called from MergeAsync's background work, so the list is changed and the adapter
     * notified only inside the UI-thread runnable. The match is by identity (==), so only that
     * exact object is removed, and only its first occurrence. Removing the last row closes the
     * fragment.
     */
    public void removeAssociation(final DuplicateAmiContainerCacheAssociation association) {
        if (association == null) { return; }

        ViewUtils.safelyRunOnUiThread(getAndamanActivity(), new Runnable() {
            @Override
            public void run() {
                final Iterator<DuplicateAmiContainerCacheAssociation> iterator;
                if (associations == null) { iterator = null; }
                else { iterator = associations.iterator(); }

                if (iterator == null) { return; }

                while (iterator.hasNext()) {
                    if (association == iterator.next()) { iterator.remove(); break; }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    if (adapter.getCount() == 0) { closeFragment(); }
                }
            }
        });
    }

    /**
     * Skipping a group drops its row without changing any stored data.
     */
    public void noMerge(DuplicateAmiContainerCacheAssociation association) { removeAssociation(association); }

    public void merge(DuplicateAmiContainerCacheAssociation association) {
        if (association == null) { return; }

        // Collects the uuids whose flag is set, in group order, so the first checked record
        // becomes the merge base; flags [false, true, true] on A, B, C give [B, C] with B as base.
        List<String> duplicates = new ArrayList<>();
        for (int i=0; i<association.size(); i++) { if (association.isMerge(i)) { duplicates.add(association.getAmiContainerUuid(i)); } }

        // With fewer than two checked records there is nothing to merge, so the row is just
        // removed.
        if (duplicates.size() < 2) {
            removeAssociation(association);
            return;
        }

        new MergeAsync(this, duplicates, association).execute();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both lists are saved so that a re-created fragment gets back its rows and its key
        // groups.
        outState.putSerializable(AMI_CONTAINER_CACHE_ASSOCIATIONS_ARG, associations);
        outState.putSerializable(AMI_CONTAINER_CACHE_DUPLICATES_ARG,   amiContainerCaches);
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        // Because of type erasure this cast checks only the outer ArrayList type. A
        // ClassCastException is logged and leaves the field as it was.
        try { amiContainerCaches = (ArrayList<ArrayList<String>>) args.getSerializable(AMI_CONTAINER_CACHE_DUPLICATES_ARG); }
        catch (ClassCastException e) { logger.logError(e, getClass()); }
    }


    @Override
    public String getFragmentTag() { return PATIENT_DUPLICATES_MERGE_FRAGMENT_TAG; }



    /**
     * Merges the chosen containers off the UI thread, then reports the result and removes the
     * association's row.
     */
    private class MergeAsync extends AndamanAsyncTask<Void, Void, PatientDuplicatesMergeFragment> {

        private final List<String>                      toMerge;
        private final DuplicateAmiContainerCacheAssociation  association;


        public MergeAsync(PatientDuplicatesMergeFragment reference, List<String> toMerge, DuplicateAmiContainerCacheAssociation association) {
            super(reference);

            this.toMerge      = toMerge;
            this.association  = association;
        }


        @Override
        public String getDialogTag() { return "PatientDuplicatesMergeInProgressDialog"; }

        @Override
        public String getTaskTag() { return "PatientDuplicatesMergeInProgressTask"; }

        @Override
        protected Void doInBackgroundInternal(Void... params) {
            boolean success = true;
            // sources shrinks during the loop as unresolvable containers are dropped, and index 0
            // always holds the current base.
            final List<String> sources = NullUtils.safeArrayListCopy(toMerge);

            // Both ends are resolved again on each pass because a removal can change the base. For
            // [A, B, C] with A unresolvable, A is removed and i goes back to 0 then 1, so C is
            // merged into B. A null target is removed and the same index is checked again.
            for (int i=1; i<sources.size(); i++) {
                AmiContainer base   = amiContainerController.resolveById(sources.get(0));
                AmiContainer target = amiContainerController.resolveById(sources.get(i));

                if (base == null) {
                    PatientDuplicatesMergeFragment.this.logger.logError(new NullPointerException("Base is null when auto-merging amicontainers."), getTaskTag());
                    sources.remove(0);
                    i--;    /* The next element becomes the base */
                    success = false;
                }
                else if (target == null) {
                    sources.remove(i);
                    i--;    /* The null target is dropped from the sources */
                    success = false;
                }
                else if (base.equals(target)) { continue; } /* This can actually happen and it skips a completely useless merge */
                else {
                    // Each pair is merged in its own transaction on a default Realm that
                    // try-with-resources closes. A failed pair clears success, but the loop goes
                    // on with the remaining pairs.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        /* We need a variable for success because it has to be final in order to call it from inside the lambda expression. */
                        final StrongReference<Boolean> isSuccess = new StrongReference<>();
                        RealmUtils.executeTransaction(realm, subRealm -> {
                            try {
                                amiContainerMergeController.locallyMergeAmiContainers(subRealm, base, target);
                                isSuccess.setValue(true);
                            }
                            catch (AndamanException e) {
                                String errorMessage = String.format("Merge did not work correctly between 2 AmiContainers: %s\n%s", base, target);
                                PatientDuplicatesMergeFragment.this.logger.logError(errorMessage, e, getTaskTag());
                                isSuccess.setValue(false);
                            }
                        });
                        // Once any pair fails, success stays false for the rest of the run.
                        success = success && isSuccess.getValue();
                    }
                    catch (AndamanSQLException e) {
                        String errorMessage = String.format("Merge did not work correctly between 2 AmiContainers: %s\n%s", base, target);
                        // Logs the root cause of the SQL exception rather than its wrapper.
                        PatientDuplicatesMergeFragment.this.logger.logError(errorMessage, e.getRootOrSelf(), getTaskTag());
                        success = false;
                    }
                }
            }

            final String destinationPrimaryKey;
            // The record left at index 0 after the loop is the survivor. Its cache primary key
            // tells listeners which record remains.
            AmiContainer  destination = amiContainerController.resolveById(sources.get(0));
            try (Realm realm = Realm.getDefaultInstance()) {
                AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, destination);
                if (amiContainerCache == null) { destinationPrimaryKey = null; }
                else { destinationPrimaryKey = amiContainerCache.getPrimaryKey(); }
            }
            // Without a cache for the survivor, the failure is only logged: no snackbar is shown
            // and no event is posted.
            if (destinationPrimaryKey == null) { PatientDuplicatesMergeFragment.this.logger.logError(new NullPointerException("No more destination after the merge"), getTaskTag()); }
            else {
                // Copied into a final local so the anonymous Runnable can read it.
                final boolean noErrorFinal = success;
                PatientDuplicatesMergeFragment.this.postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The confirmation appears only if every pair merged; the event below
                            // is posted whether or not it did.
                            if (noErrorFinal) { PatientDuplicatesMergeFragment.this.logger.snackbar(translationsController.getTranslation("ipad.merge.confirmation.done.message")); }
                        }
                        catch (NullPointerException e) { PatientDuplicatesMergeFragment.this.logger.logWarning("Failed to display a Snackbar", e, getClass()); }

                        eventBus.post(new AmiContainerCacheMergeEvent(sources, destinationPrimaryKey));
                    }
                });
            }
            // The row is removed in every outcome, including a failed merge.
            removeAssociation(association);
            return null;
        }

    }


}
