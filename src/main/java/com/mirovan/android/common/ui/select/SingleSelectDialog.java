/*
 * Single-choice form of AmiListSelectDialog: picking a row, creating a new entry or pressing the
 * neutral button each sets selectedValue and reports it through the new-value listener at once,
 * with no confirm step. Its rows come from FilterableSingleSelectAdapter, which calls back into
 * this dialog when a row is tapped or a new entry is created.
 */
package com.mirovan.android.common.ui.select;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;

public class SingleSelectDialog extends AmiListSelectDialog {

    /** Pass the required arguments and create a new {@link SingleSelectDialog} fragment instance. */
    public static SingleSelectDialog newInstance(final Bundle args) {
        final SingleSelectDialog dialog = new SingleSelectDialog();
        // The layout id is written into the caller's bundle itself before that bundle becomes the
        // arguments.
        args.putInt("layoutId", R.layout.select_dialog);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public AlertDialog.Builder getBuilder() {
        builder = super.getBuilder();
        return builder;
    }

    @Override
    public void initFieldsFromArgs(final Bundle args) {
        super.initFieldsFromArgs(args);

        // Cleared after the base class reads the arguments, so the dialog opens with nothing
        // preselected.
        selectedValue = null;
    }
    
    public void onItemClick(final MultiSelectItem item) {
        selectedValue = getValueForItem(item);

        // Save the value right away
        listenerSpecificCallback(getNewAmiValueListener());

        // Directly close it
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutralButtonClicked(final GenericDialogFragment target) {
        // The neutral button reports an empty string as the new value; unlike the other paths, it
        // does not dismiss the dialog itself.
        selectedValue = "";
        listenerSpecificCallback(getNewAmiValueListener());
    }

    @Override
    protected void afterValueCreated(final String value) {
        selectedValue = value;

        listenerSpecificCallback(getNewAmiValueListener());

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected FilterableSelectAdapter createAdapter() {
        // The entry row is offered only when isExtensible is true, and an empty list shows the
        // "noElements" translation.
        return FilterableSingleSelectAdapter.makeAdapter(context, multiSelectItems, this, f -> new EmptyFlexibleItem(translationsController.getTranslation("noElements"), null, null, false, true), isExtensible(), translationsController.getTranslatedParts("li.more"), translationsController.getTranslation("li.less"));
    }

}
