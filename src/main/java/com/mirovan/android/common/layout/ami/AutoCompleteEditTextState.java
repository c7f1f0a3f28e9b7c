/*
 * Binds a reference row whose unlinked form is an auto-complete field. Its suggestions are the
 * container's existing values for the row's TAMI, loaded in the background. Each bind cancels the
 * task last started for the same view and makes a fresh suggestion list. It then either turns the
 * view into a disabled navigation link or starts FillAdapterAsyncTask. The task fills that list
 * and attaches the adapter in onPostExecute. When the field loses focus with text in it, the text
 * is saved as the matching existing AmiBase from the list, or otherwise as a new string value.
 * FILL_TASKS is static, so it is shared by every instance and keyed weakly by view.
 */
package com.mirovan.android.common.layout.ami;

import static com.mirovan.utils.NullUtils.isStringEmpty;
import static com.mirovan.utils.NullUtils.isStringNotEmpty;
import static com.mirovan.utils.NullUtils.safeToString;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.mirovan.android.R;
import com.mirovan.android.common.filter.AmiBaseTamiPredicate;
import com.mirovan.android.common.filter.AndamanPredicate;
import com.mirovan.android.common.filter.TamiPredicate;
import com.mirovan.android.common.ui.adapter.AutoCompleteEditTextAdapter;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import lombok.Builder;
import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class AutoCompleteEditTextState extends AmiLayoutStateImpl {

    /**
     * Suggestions for the current bind. The running task holds this same list object and fills it
     * only in onPostExecute. Until then, checkValueEqualsExistingAmi searches an empty list, and
     * any typed text is saved as a plain string.
     */
    private List<AmiBase> amiBaseListForTamiId;

    /**
     * The suggestion task last started for each view, so a rebind can cancel it.
     */
    private static final Map<View, FillAdapterAsyncTask> FILL_TASKS = new WeakHashMap<>();

    @Override
    public boolean swipeToDelete(AmiLayoutItem amiLayoutItem) {
        return this.amiRefHelper.canSwipeToDelete(amiLayoutItem, this);
    }

    @Override
    public void delete(AmiLayoutItem amiLayoutItem) {
        if (swipeToDelete(amiLayoutItem)) {
            new AmiRefHelper.ClearListener(amiLayoutItem).onClick(null);
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_auto_complete_edit_text;
    }

    @Override
    public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder viewHolder) {
        super.applyTo(amiLayoutItem, viewHolder);
        // A new list is made on every bind. A task from an earlier bind still fills the list it
        // was given, not this field, and is cancelled so it does not touch the rebound view.
        FillAdapterAsyncTask previousTask = FILL_TASKS.remove(viewHolder.getValueView());
        if (previousTask != null) {
            // cancel(false) lets doInBackground finish. AsyncTask then calls onCancelled instead
            // of onPostExecute, so an old result never reaches the list or adapter of the rebound
            // view.
            previousTask.cancel(false);
        }
        // In the linked case the list stays empty, so no existing AMI can match.
        amiBaseListForTamiId = new ArrayList<>();
        if (amiLayoutItem.getAmi() == null) {
            applyToUnLinked(amiLayoutItem, viewHolder);
        } else {
            applyToLinked(amiLayoutItem, viewHolder);
        }
        this.amiRefHelper.applyTo(amiLayoutItem, this, viewHolder);
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View view) {
        return amiLayoutItem.getAmi() != null && clickOnNavigation(view, amiLayoutItem);
    }

    private void applyToLinked(final AmiLayoutItem amiLayoutItem, final AmiLayoutItemViewHolder viewHolder) {
        final AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) viewHolder.getValueView();
        // Drops the adapter and focus listener left by an earlier unlinked bind of this recycled
        // view. A linked row therefore shows no suggestions and saves nothing when it loses focus.
        autoCompleteTextView.setAdapter(null);
        autoCompleteTextView.setOnFocusChangeListener(null);
        ViewCompat.setBackgroundTintList(autoCompleteTextView, ContextCompat.getColorStateList(autoCompleteTextView.getContext(), R.color.transparent));
        autoCompleteTextView.setText(getValue(amiLayoutItem));
        autoCompleteTextView.setOnClickListener(view -> clickOnNavigation(view, amiLayoutItem));
        autoCompleteTextView.setEnabled(false);
    }

    private void applyToUnLinked(final AmiLayoutItem amiLayoutItem, final AmiLayoutItemViewHolder viewHolder) {
        final AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) viewHolder.getValueView();
        autoCompleteTextView.setText(getValue(amiLayoutItem));
        autoCompleteTextView.setOnClickListener(null);
        // Suggestions start after the first typed character.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setHint(getHelpText(amiLayoutItem));
        autoCompleteTextView.setEnabled(isActive());
        ViewCompat.setBackgroundTintList(autoCompleteTextView, ContextCompat.getColorStateList(autoCompleteTextView.getContext(), R.color.accent_color));
        setLostFocusBehaviour(amiLayoutItem, autoCompleteTextView);
        // The container may be null. The task then returns an empty list and no adapter is
        // attached.
        AmiContainer amiContainer = amiLayoutItem.getAmiContainerController().queryForId(amiLayoutItem.getAmiContainerUuid());
        AbstractTami tami = amiLayoutItem.getTami();
        amiBaseListForTamiId = new ArrayList<>();
        FillAdapterAsyncTask task = FillAdapterAsyncTask.builder()
            .amiContainer(amiContainer)
            .tami(tami)
            .amiBaseListForTamiId(amiBaseListForTamiId)
            .amiLayoutItem(new WeakReference<>(amiLayoutItem))
            .autoCompleteEditTextView(new WeakReference<>(autoCompleteTextView))
            .build();
        // Registered before execute so the next bind of this view can find and cancel the task.
        // Because the map is a WeakHashMap, the entry goes away once the view is collected.
        FILL_TASKS.put(autoCompleteTextView, task);
        task.execute();
    }

    private void setLostFocusBehaviour(final AmiLayoutItem amiLayoutItem, final AutoCompleteTextView autoCompleteTextView) {
        // The check runs in a posted runnable, so it reads the text after the current focus event
        // is handled. Empty text, or gaining focus, saves nothing.
        autoCompleteTextView.setOnFocusChangeListener((view, hasFocus) -> autoCompleteTextView.post(() -> {
            String currentValue = safeToString(autoCompleteTextView.getText());
            if (!hasFocus && isStringNotEmpty(currentValue)) {
                saveCurrentData(amiLayoutItem, currentValue);
            } else if (isStringEmpty(currentValue)) {
            }
        }));
    }

    private void saveCurrentData(AmiLayoutItem amiLayoutItem, String currentValue) {
        // For example, typed text equal to the "value" of a suggested AmiBase links that object.
        // Text with no match, such as a new word, is saved as a string.
        AmiBase existingAmi = checkValueEqualsExistingAmi(currentValue);
        if (existingAmi != null) {
            amiLayoutItem.saveCurrentData(existingAmi);
        } else if (isStringNotEmpty(currentValue)) {
            amiLayoutItem.saveCurrentData(currentValue);
        }
    }

    @Nullable
    private AmiBase checkValueEqualsExistingAmi(String currentValue) {
        // The first AmiBase in list order whose "value" equals the text wins. With an empty list,
        // because it is still loading or has no results, this returns null.
        AndamanPredicate<AmiBase> valueEqualsFilter = new AmiBaseTamiPredicate(TamiPredicate.Comparison.EQUALS, "value", currentValue)
            .chainEvaluateMethod(AndamanPredicate.ChainEvaluateMethod.OR);
        for (AmiBase amiInContainer : amiBaseListForTamiId) {
            if (valueEqualsFilter.evaluate(amiInContainer)) {
                return amiInContainer;
            }
        }
        return null;
    }

    @Override
    protected AmiLayoutItemViewHolder.ArrowPosition getArrowForNavigation(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder holder) {
        AMI linkedAmi = amiLayoutItem.getAmi();
        // Unlike the other reference states, an unlinked row shows no down arrow. Only a linked
        // row with a navigation listener gets the right arrow.
        return getNavigationListener() == null || linkedAmi == null ? AmiLayoutItemViewHolder.ArrowPosition.NO_ARROW : AmiLayoutItemViewHolder.ArrowPosition.ARROW_RIGHT;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }

    /**
     * Fields are set through the builder. The item and view are held weakly, so a pending load
     * does not keep a scrolled-away row alive; if either is collected, the task does nothing.
     */
    @Builder
    static class FillAdapterAsyncTask extends AsyncTask<Void, Void, List<AmiBase>> {

        private com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer;
        private AbstractTami tami;
        private List<AmiBase> amiBaseListForTamiId;

        private WeakReference<AmiLayoutItem> amiLayoutItem;
        private WeakReference<AutoCompleteTextView> autoCompleteEditTextView;

        @Override
        protected List<AmiBase> doInBackground(Void... voids) {
            List<AmiBase> results = new ArrayList<>();
            AmiLayoutItem amiLayoutItem = this.amiLayoutItem.get();
            // A missing container, TAMI or item yields an empty list rather than null.
            if (amiContainer != null && tami != null && amiLayoutItem != null) {
                AbstractTami tamiForInput = amiLayoutItem.getAmiDictController().getReferencedTamiOrSelf(tami);
                // A multi TAMI uses only lastMultiAmiByTamiId. Otherwise every AmiBase for the id
                // is used. Both look up the referenced TAMI's id, matching the editable variant's
                // input setup.
                results = amiLayoutItem.getTamiController().isMulti(tamiForInput) //
                    ? amiLayoutItem.getAmiContainerLazyCacheController().lastMultiAmiByTamiId(amiContainer, tamiForInput.getId()) //
                    : amiLayoutItem.getAmiContainerLazyCacheController().getAmiBaseListForTamiId(amiContainer, tamiForInput.getId());
            }
            return results;
        }

        @Override
        protected void onPostExecute(final List<AmiBase> amiBases) {
            // Cleared first so no stale entries remain even when nothing is added. Results are
            // added and an adapter attached only if the item is still unlinked, both references
            // are alive, and the result is non-empty.
            amiBaseListForTamiId.clear();
            AmiLayoutItem amiLayoutItem = this.amiLayoutItem.get();
            AutoCompleteTextView autoCompleteEditTextView = this.autoCompleteEditTextView.get();
            if (amiLayoutItem != null && amiLayoutItem.getAmi() == null && autoCompleteEditTextView != null && !NullUtils.isCollectionEmpty(amiBases)) {
                amiBaseListForTamiId.addAll(amiBases);
                // The adapter and checkValueEqualsExistingAmi share this one list, so suggestions
                // and the save-time lookup always see the same entries.
                autoCompleteEditTextView.setAdapter(new AutoCompleteEditTextAdapter(autoCompleteEditTextView.getContext(), amiBaseListForTamiId, amiLayoutItem.getAmiController()));
            }
            super.onPostExecute(amiBases);
        }
    }
}
