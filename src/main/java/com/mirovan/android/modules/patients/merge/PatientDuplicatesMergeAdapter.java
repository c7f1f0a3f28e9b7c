/*
 * Shows each group of possible duplicate patient records as a list row with one check box per
 * record, plus merge and cancel buttons. The constructor injects the controllers through the app
 * component. getView inflates or reuses a row, rebuilds the check boxes from a Realm opened just
 * for that bind, and hooks the buttons to the fragment given to setFragment. Check box changes are
 * written straight into the group's merge flags, so the fragment reads the user's choice from the
 * same object it receives.
 */
package com.mirovan.android.modules.patients.merge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;

import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One row per group of possible duplicate records: a check box per record (checked records are
 * merged together) and two buttons that merge the group or dismiss it through the fragment.
 */
public class PatientDuplicatesMergeAdapter extends ArrayAdapter<DuplicateAmiContainerCacheAssociation> {

    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiContainerCacheController amiContainerCacheController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected TranslationsController translationsController;

    private final int layoutResourceId;
    /**
     * Null until setFragment is called; button clicks made before then do nothing.
     */
    private PatientDuplicatesMergeFragment fragment;

    public PatientDuplicatesMergeAdapter(Context context, int layoutResourceId, ArrayList<DuplicateAmiContainerCacheAssociation> associations) {
        super(context, layoutResourceId, associations);
        this.layoutResourceId = layoutResourceId;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public void setFragment(PatientDuplicatesMergeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old buttons and container, so everything below is set again on
        // every bind, not only on inflate.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        final DuplicateAmiContainerCacheAssociation association = getItem(position);
        LinearLayout records = convertView.findViewById(R.id.amicontainercaches_duplicates_list_item_records);
        Button mergeButton = convertView.findViewById(R.id.amicontainercaches_duplicates_list_item_merge_button);
        Button noMergeButton = convertView.findViewById(R.id.amicontainercaches_duplicates_list_item_no_merge_button);

        // The check boxes are rebuilt on every bind, since groups differ in size.
        records.removeAllViews();
        // A null item leaves the record area empty but still shows both buttons, whose clicks then
        // pass null to the fragment.
        if (association != null) {
            // The Realm is opened for this row only and closed by try-with-resources once the
            // check boxes are built, so cache objects read inside must not be kept past this
            // block; the labels are plain strings built while it is open.
            try (Realm realm = Realm.getDefaultInstance()) {
                for (int i = 0; i < association.size(); i++) {
                    records.addView(makeRecordCheckBox(realm, association, i));
                }
            }
        }
        mergeButton.setText(translationsController.getTranslation("merge"));
        noMergeButton.setText(translationsController.getTranslation("button.cancel"));
        // The lambdas capture this row's group, so a recycled view always acts on the group last
        // bound to it.
        mergeButton.setOnClickListener(v -> {
            if (fragment != null) fragment.merge(association);
        });
        noMergeButton.setOnClickListener(v -> {
            if (fragment != null) fragment.noMerge(association);
        });
        return convertView;
    }

    /**
     * The label names the patient, the birth date and the number of entries, which is what tells
     * two duplicate records apart.
     */
    private CheckBox makeRecordCheckBox(Realm realm, final DuplicateAmiContainerCacheAssociation association, final int index) {
        // A null key skips the lookup and leaves the name and date part of the label empty.
        String cacheKey = association.getAmiContainerCacheKey(index);
        AmiContainerCache cache = cacheKey == null ? null : amiContainerCacheController.queryForPrimaryKey(realm, cacheKey);
        StringBuilder label = new StringBuilder();
        if (cache != null) {
            label.append(amiContainerCacheController.getPatientName(realm, cache));
            if (cache.getBirthDateDate() != null) {
                label.append(" - ").append(DateUtils.prettyFormatDate(cache.getBirthDateDate()));
            }
        }
        String amiContainerUuid = association.getAmiContainerUuid(index);
        // The bracketed count is added only when the record has a uuid; with neither a cache nor a
        // uuid, the label is empty.
        if (amiContainerUuid != null) {
            label.append(" (").append(amiBaseController.countAmiBasesForAmiContainer(amiContainerUuid)).append(")");
        }
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText(label);
        checkBox.setChecked(association.isMerge(index));
        // The flag at this index is rewritten on each tick, so the group itself holds the
        // selection that merge later receives.
        checkBox.setOnCheckedChangeListener((button, checked) -> association.setMerge(index, checked));
        return checkBox;
    }
}
