/*
 * Shows the tami entries a user may add manually, sorted by their translated labels, and reports
 * the chosen one to a listener. initFieldsFromArgs filters the injected tamis and builds two
 * parallel lists, tamis and elems, that share indices; createDialog, onItemClick and
 * getSelectedTami all rely on that alignment. The filter uses amiDictController, which
 * initControllers injects, so that field must be set before initFieldsFromArgs runs.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedListView;
import com.mirovan.android.common.ui.ListenerGetter;
import com.mirovan.android.common.ui.adapter.SelectableItemAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.f2prateek.dart.InjectExtra;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SelectMedicalTypeDialog extends GenericDialogFragment implements GenericDialogFragment.GenericBuilderDialogFragmentListener, AdapterView.OnItemClickListener {

    public static final String SELECT_MEDICAL_TYPE_LISTENER_ARG = "selectMedicalTypeListener";
    public static final String TAMIS_LIST_ARG = "tamiList";
    public static final String AMI_REF_TAMI_ID_ARG = "AMI_REF_TAMI_ID_ARG";
    public static final String MEDICAL_DATA_TYPE_ARG = "medicalDataType";
    @Inject
    protected AmiDictController amiDictController;

    @InjectExtra(TAMIS_LIST_ARG)
    protected ArrayList<AbstractTami> tamis;
    @Nullable
    @InjectExtra(MEDICAL_DATA_TYPE_ARG)
    protected String selectedType;
    @Nullable
    @InjectExtra(AMI_REF_TAMI_ID_ARG)
    protected String amiRefTamiId;

    @BindView(R.id.stitled_enhanced_list_view_list)
    protected EnhancedListView enhancedListView;

    @BindView(R.id.titled_enhanced_list_view_title)
    TextView titleTextView;

    protected SelectableItemAdapter adapter;
    protected ArrayList<String> elems;

    /**
     * Stores the layout id in the caller's bundle, changing that bundle in place, before attaching
     * it as arguments; the bundle must already hold the tami list, because the extra injector
     * requires it.
     */
    public static SelectMedicalTypeDialog newInstance(Bundle args) {

        SelectMedicalTypeDialog f = new SelectMedicalTypeDialog();
        args.putInt("layoutId", R.layout.titled_enhanced_list_view_container);
        f.setArguments(args);

        return f;
    }


    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Stores this fragment's tag in its own arguments under a fixed listener tag key.
        getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
    }

    @Override
    public void initControllers() {
        // Runs the parent's setup first, then fills the @Inject fields, amiDictController among
        // them, from the app component.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);

        elems = new ArrayList<>();
        // Entries whose ids appear in this set are left out of the list.
        Set<String> missingTamiIds = amiDictController.getMissingTamiIds();

        List<Pair<AbstractTami, String>> pairs = new ArrayList<>();
        for (AbstractTami tami : tamis) {
            String tamiId = tami.getId();
            // An entry is kept only if its id is non-empty, is not in the missing set and the
            // controller allows adding it manually; for example, of three tamis where one has an
            // empty id, at most two remain.
            if (!NullUtils.isStringEmpty(tamiId) && !missingTamiIds.contains(tamiId) && amiDictController.canAddManually(tami)) {
                String translation = translationsController.getTranslation(tamiId);
                elems.add(translation);
                pairs.add(new Pair<>(tami, translation));
            }
        }
        // Sorts by label with ComparatorUtils.compareStrings, passing false as its third argument;
        // pairing keeps each tami with its label while they move.
        Collections.sort(pairs, (item1, item2) -> ComparatorUtils.compareStrings(item1.second, item2.second, false));

        // Rebuilds both lists from the sorted pairs so that index i of tamis always matches label
        // i of elems; the injected list is replaced, so later reads see only the filtered entries.
        tamis = new ArrayList<>();
        elems  = new ArrayList<>();
        for (Pair<AbstractTami, String> pair : pairs) {
            tamis.add(pair.first);
            elems.add(pair.second);
        }
    }


    @Override
    public Dialog createDialog(GenericDialogFragment genericDialogFragment, Bundle savedInstanceState) {

        // 16 dp of top padding, converted to pixels for the current screen density.
        rootView.setPadding(0, ViewUtils.dpToPx(16), 0, 0);

        // The only builder button is a translated Cancel that just dismisses; a choice is made by
        // tapping a row.
        this.dialog = this.builder.setView(rootView).
                setNegativeButton(translationsController.getTranslation("button.cancel"), (dialog1, which) -> dismiss()).create();

        titleTextView.setText(
                translationsController.getTranslation("ipad.tamiType.selection.label")
        );

        // The adapter gets the sorted labels and the preselected type, which may be null.
        adapter = new SelectableItemAdapter(LayoutInflater.from(context), elems, selectedType);
        enhancedListView.setAdapter(adapter);
        // With a single entry the choice is reported automatically. post defers it until after
        // createDialog returns. The dialog is closed only if a listener is found. selectedType is
        // passed as injected, or the entry's label when none was given.
        if (tamis.size() == 1) {
            rootView.post(() -> {
                SelectMedicalTypeDialogListener listener = getListener();
                if (listener != null) {
                    listener.onDataTypeSelected(this, NullUtils.isStringEmpty(selectedType) ? elems.get(0) : selectedType, tamis.get(0), NullUtils.isStringEmpty(amiRefTamiId) ? null : amiRefTamiId);
                    dismiss();
                }
            });
        }

        return this.dialog;
    }


    @Override
    public void translateLabels() {
        enhancedListView.setEmptyMessage(translationsController.getTranslation("noElements"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The null check skips wiring clicks when the list view was not bound.
        if (enhancedListView != null) {
            enhancedListView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes both elems and tamis, which share their order after
        // initFieldsFromArgs; the dialog is dismissed only when a listener is found, and an empty
        // reference id is passed as null.
        selectedType = elems.get(position);
        SelectMedicalTypeDialogListener listener = getListener();
        if (listener != null) {
            listener.onDataTypeSelected(this, selectedType, tamis.get(position), NullUtils.isStringEmpty(amiRefTamiId) ? null : amiRefTamiId);
            dismiss();
        }
        // Writes the chosen label back under the medical data type key, which is the key the extra
        // injector reads into selectedType.
        getArguments().putString(MEDICAL_DATA_TYPE_ARG, elems.get(position));
    }

    private AbstractTami getSelectedTami() {
        // Finds the tami for selectedType by looking its label up in elems; returns null when
        // there is no list or no selected type.
        return (tamis != null && !NullUtils.isStringEmpty(selectedType)) ? tamis.get(elems.indexOf(selectedType)) : null;
    }

    private SelectMedicalTypeDialogListener getListener() {
        // Looks the listener up under the listener argument key with fallback mode NONE; a null
        // result makes the callers skip both the callback and the dismiss.
        return new ListenerGetter().getListenerOf(this, SELECT_MEDICAL_TYPE_LISTENER_ARG, SelectMedicalTypeDialogListener.class, ListenerGetter.FallbackMode.NONE);
    }

    /**
     * Serializable, so that an instance can be stored in a Bundle.
     */
    public interface SelectMedicalTypeDialogListener extends Serializable {
        /**
         * Receives the dialog, the chosen label, its tami and the reference id, which is null when
         * none was given.
         */
        void onDataTypeSelected(SelectMedicalTypeDialog dialog, String dataType, AbstractTami selectedTami, String amiRefTamiId);
    }
}
