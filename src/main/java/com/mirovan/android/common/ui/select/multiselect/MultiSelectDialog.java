/*
 * A multi-select dialog on AmiListSelectDialog that keeps a selection count and stores the chosen
 * values in selectedValue, joined with "#". initFragment splits the stored value with the
 * controller's multi-selection pattern and marks the matching items selected. An item with a
 * custom marker matches an entry of the form id, dot, custom text. On confirm selectedValue is
 * recomputed, then a listener callback takes it or a MultiSelectEvent is posted. A value the user
 * creates is added as a selected item, the list is sorted and republished, and the query is
 * reapplied.
 */
package com.mirovan.android.common.ui.select.multiselect;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.select.AmiListSelectDialog;
import com.mirovan.android.common.ui.select.FilterableSelectAdapter;
import com.mirovan.android.library.core.bus.MultiSelectEvent;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MultiSelectDialog extends AmiListSelectDialog implements FilterableSelectAdapter.FilterFragment {

    /**
     * Count shown in countTextView; set from the selection in initFragment and createDialog, and
     * moved by one in removeItem and afterValueCreated.
     */
    protected int count;

    public static MultiSelectDialog newInstance(Bundle bundle) {
        MultiSelectDialog instance = new MultiSelectDialog();

        // Some settings to bundle
        bundle.putInt("layoutId", R.layout.select_dialog);

        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        // Falls back to the ami's own value; for a reference type that value is an id, replaced by
        // the referenced value when the lookup finds one.
        if (selectedValue == null && ami != null && ami.getValue() != null) {
            selectedValue = ami.getValue();
            if (tamiController.isAmiRef(tami)) {
                AmiBase amiRef = amiBaseController.queryForId(selectedValue);
                if (amiRef != null) {
                    selectedValue = amiRef.getValue();
                }
            }
        }
        // Parse Values
        if (amiController == null || amiController.getMultiSelectionPattern() == null || NullUtils.isStringEmpty(selectedValue)) {
            return;
        }
        // Wrapped in an ArrayList because Arrays.asList is fixed-size and matched entries are
        // removed below. Limit -1 keeps trailing empty strings: if the pattern splits on "#",
        // "a#b#" gives three entries, so the count starts at 3.
        List<String> selectedItems = new ArrayList<>(Arrays.asList(amiController.getMultiSelectionPattern().split(selectedValue, -1)));
        setCount(selectedItems.size());
        List<MultiSelectItem> multiSelectItemList = multiSelectItems;
        for (int i = 0; i < multiSelectItemList.size(); i++) {
            MultiSelectItem item = multiSelectItemList.get(i);
            String id = getValueForItem(item);
            // Item with a custom marker
            if (item.getCustomMarkerValue() != null) {
                // For item id "other", the stored entry "other.Spain" selects the item and sets
                // its custom value to "Spain"; an item with no matching entry keeps its selection
                // flag.
                String markerPrefix = item.getId() + '.';
                for (String customSelectItem : selectedItems) {
                    // Iterate to get our custom item and associate it with our marker
                    if (customSelectItem.startsWith(markerPrefix)) {
                        item.setSelected(true);
                        item.setCustomValue(customSelectItem.substring(markerPrefix.length()));
                        // Remove it
                        selectedItems.remove(customSelectItem);
                        break;
                    }
                }
            } else {
                // Each matched value is removed, so one stored entry selects only the first item
                // that has that value.
                if (selectedItems.contains(id)) {
                    item.setSelected(true);
                    selectedItems.remove(id);
                } else {
                    item.setSelected(false);
                }
            }
        }
    }

    @Override
    protected FilterableSelectAdapter createAdapter() {
        // An extensible adapter whose toggle rows use the "li.more" and "li.less" translations.
        return MultiSelectAdapter.makeAdapter(context, multiSelectItems, MultiSelectDialog.this, (adapter) -> new EmptyFlexibleItem(translationsController.getTranslation("noElements"), null, null, false, true), isExtensible(), translationsController.getTranslation("li.more"), translationsController.getTranslation("li.less"));
    }

    @Override
    public AlertDialog.Builder getBuilder() {
        builder = super.getBuilder();
        builder.setPositiveButton(this.translationsController.getTranslation("button.confirm"), (dialog, which) -> MultiSelectDialog.this.returnValues());

        return builder;
    }

    @Override
    public Dialog createDialog(GenericDialogFragment dialog, Bundle savedInstanceState) {
        Dialog returnVal = super.createDialog(dialog, savedInstanceState);

        // Visibilities
        countTextView.setVisibility(View.VISIBLE);

        // Listeners
        if (canClear) {
            // The listener goes on the neutral button itself after the dialog shows, so a click
            // runs unselectAll in place of the dialog's own button handling.
            addOnShowListener((di) -> ((AlertDialog) di).getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener((view) -> unselectAll()));
        }

        // Recounted from getSelectedItems now that the superclass has built the dialog.
        setCount(getSelectedItems().size());

        return returnVal;
    }


    public void setCount(int count) {
        this.count = count;
        if (countTextView != null) {
            countTextView.setText(String.format("%s", count));
        }
    }

    public int getCount() {
        return count;
    }

    public void unselectAll() {
        if (adapter != null) {
            ((MultiSelectAdapter) adapter).unselectAll();
            updatesValues();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // selectedValue is rejoined and written into the arguments under "selectedValue" before
        // the superclass saves its state.
        updatesValues();
        getArguments().putString("selectedValue", selectedValue);
        super.onSaveInstanceState(outState);
    }

    protected void updatesValues() {
        refreshSelectedValues();
    }

    protected void returnValues() {
        updatesValues();
        logger.logDebug(String.format("Returning %s", selectedValue), getClass());
        // With no tami, or when the listener callback returns false, the selection goes out as a
        // MultiSelectEvent on the event bus.
        if (tami == null
                || !listenerSpecificCallback(getNewAmiValueListener())) {
            eventBus.post(new MultiSelectEvent(getSelectedItems()));
        }
    }

    /**
     * Uses the adapter's selected items once an adapter exists, otherwise the raw
     * multiSelectItems; either way only items whose isSelected is true count, and each adds
     * getValueForItem rather than its id.
     */
    public List<String> getSelectedItems() {
        List<String> selectedValues = new ArrayList<>();
        List<MultiSelectItem> itemList;
        if (adapter == null) {
            itemList = multiSelectItems;
        } else {
            itemList = ((MultiSelectAdapter) adapter).getSelectedItems();
        }

        if (itemList == null) {
            return selectedValues;
        }

        // Locks the list, the same lock afterValueCreated holds on multiSelectItems while it adds
        // and sorts.
        synchronized (itemList) {
            for (MultiSelectItem item : NullUtils.safeLoop(itemList)) {
                if (!item.isSelected()) {
                    continue;
                }

                selectedValues.add(getValueForItem(item));
            }
        }
        return selectedValues;
    }

    public String refreshSelectedValues() {
        List<String> selectedValues = getSelectedItems();
        // An empty selection yields an empty string; two values "a" and "b" yield "a#b".
        selectedValue = TextUtils.join("#", selectedValues);
        return selectedValue;
    }


    @Override
    public void removeItem(MultiSelectItem item) {
        if (item != null) {
            if (item.isSelected()) {
                // The count drops only when the removed item was selected.
                setCount(getCount() - 1);
            }
        }
        super.removeItem(item);
        updateAllItems();
        updatesValues();
    }

    @Override
    protected void afterValueCreated(String value) {
        // The created value becomes the display text of a new item with a null id, selected from
        // the start.
        MultiSelectItem newItem = new MultiSelectItem(null, value);
        newItem.setSelected(true);
        // Updates count
        setCount(getCount() + 1);

        // Adds a new item
        if (multiSelectItems != null) {
            synchronized (multiSelectItems) {
                multiSelectItems.add(newItem);
                // Sorted by accent-insensitive display text, so the new item lands in alphabetical
                // order.
                Collections.sort(multiSelectItems, new MultiSelectItemComparator());
                updateAllItems();
                publishResult();
                if (searchView != null) {
                    // Reapplies the current query without submitting it, so the republished list
                    // is filtered again.
                    searchView.setQuery(query, false);
                }
            }
        }
    }

    private void updateAllItems() {
        // The adapter's full item list is replaced only when safeCast yields a MultiSelectAdapter.
        MultiSelectAdapter multiSelectAdapter = NullUtils.safeCast(adapter, MultiSelectAdapter.class);
        if (multiSelectAdapter != null) {
            multiSelectAdapter.setAllMultiSelectItems(multiSelectItems);
        }
    }
}
