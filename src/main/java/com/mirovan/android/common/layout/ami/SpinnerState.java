/*
 * Shows an item's selected value in a TextView and opens a selection dialog when that view is
 * tapped. The dialog is MultiSelectDialog or SingleSelectDialog, chosen by the multi flag. A
 * Bundle passes it the canClear flag, the ami uuid, the tami, the spinner items and a listener
 * tag, and the dialog gets the item as its ami-aware callback. A tap marks the state inactive, and
 * the dialog's show callback marks it active again.
 */
package com.mirovan.android.common.layout.ami;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.select.AmiListSelectDialog;
import com.mirovan.android.common.ui.select.SingleSelectDialog;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectDialog;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class SpinnerState extends AmiLayoutStateImpl {
    /**
     * Sent to the dialog under the "canClear" key.
     */
    private final boolean canClear;
    /**
     * When true, a tap opens MultiSelectDialog; otherwise it opens SingleSelectDialog.
     */
    private final boolean multi;

    @Override
    public boolean displayError(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder amiLayoutItemViewHolder, CharSequence message) {
        // Errors are shown on the value TextView itself, and returning true reports that this
        // state handled the message.
        TextView textView = (TextView) amiLayoutItemViewHolder.getValueView();
        textView.setError(message);
        return true;
    }

    @Override
    public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder amiLayoutItemViewHolder) {
        super.applyTo(amiLayoutItem, amiLayoutItemViewHolder);
        TextView value = (TextView) amiLayoutItemViewHolder.getValueView();
        value.setText(getValue(amiLayoutItem));
        // The translated select prompt appears only while the state is active; an inactive spinner
        // shows no hint.
        if (isActive()) {
            value.setHint(amiLayoutItem.getTranslationsController().getTranslation("ipad.select.label"));
        } else {
            value.setHint(null);
        }

        // A new listener is created on every bind, so it always captures the tami, ami and tag of
        // the item currently bound.
        value.setOnClickListener(new AmiSpinnerListener(amiLayoutItem));
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View view) {
        return clickOnNavigation(view, amiLayoutItem);
    }

    /**
     * Acts both as the tap handler that builds and shows the dialog and as that dialog's show
     * listener.
     */
    private class AmiSpinnerListener implements View.OnClickListener, DialogInterface.OnShowListener {
        private final AmiDictController amiDictController;
        private final AbstractTami tami;
        private final AMI ami;
        private final String newAmiValueListenerTag;
        private final AmiLayoutItem amiLayoutItem;

        public AmiSpinnerListener(AmiDictController amiDictController, AbstractTami tami, AMI ami, String newAmiValueListenerTag, AmiLayoutItem amiLayoutItem) {
            this.amiDictController = amiDictController;
            this.tami = tami;
            this.ami = ami;
            this.newAmiValueListenerTag = newAmiValueListenerTag;
            this.amiLayoutItem = amiLayoutItem;
        }

        /**
         * Snapshots the item's dictionary controller, tami and ami, along with the outer state's
         * listener tag, at bind time.
         */
        public AmiSpinnerListener(AmiLayoutItem amiLayoutItem) {
            this.amiDictController = amiLayoutItem.getAmiDictController();
            this.tami = amiLayoutItem.getTami();
            this.ami = amiLayoutItem.getAmi();
            this.newAmiValueListenerTag = getNewAmiValueListenerTag();
            this.amiLayoutItem = amiLayoutItem;
        }

        @Override
        public void onClick(View v) {
            setActive(false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("canClear", canClear);
            // Passes a null uuid when the item has no ami yet.
            bundle.putString("amiUuid", ami == null ? null : ami.getUuid());
            bundle.putSerializable("tami", tami);
            bundle.putSerializable("multiSelectedItems", amiDictController.getItemsForSpinner(tami));
            bundle.putString("newAmiListener", newAmiValueListenerTag);

            AmiListSelectDialog dialog = multi ? MultiSelectDialog.newInstance(bundle) : SingleSelectDialog.newInstance(bundle);
            dialog.addOnShowListener(this);
            dialog.setCallbackAmiAware(amiLayoutItem);

            // When the view's context cannot be cast to an Activity and the cast yields null, the
            // dialog is shown on MainApplication's current activity instead.
            Activity activity = NullUtils.safeCast(v.getContext(), Activity.class);
            AmiListSelectDialog.show(activity == null ? MainApplication.getCurrentActivity() : activity, dialog, "AMI_LIST_SELECT_DIALOG_SPINNER_LIKE", null);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            // Qualified with SpinnerState.this because the flag belongs to the outer state, not to
            // the listener.
            SpinnerState.this.setActive(true);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_spinner;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }
}
