/*
 * Binds a date-like AMI row to a text view whose click opens a picker dialog. applyTo fills the
 * text and hint, then installs a listener that captures the item's controllers, tami, ami and
 * listener tag. On a click the listener packs these into a Bundle, resolves a referenced tami to
 * its target, and picks one of four picker fragments by the resolved input type. It then shows
 * that fragment under one fixed tag. An atomic flag stops rapid repeated taps from opening more
 * than one dialog until the first is shown.
 */
package com.mirovan.android.common.layout.ami;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.AmiDatePickerDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiDateTimePickerDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiTimePickerDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiYYYYMMMDatePickerDialogFragment;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.utils.NullUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class DateTextState extends AmiLayoutStateImpl {

    /**
     * Fragment tag shared by all four picker variants, since each is shown under this same name.
     */
    private static final String DATE_TAG = "datePicker";


    /**
     * Shows the error directly on the value view and reports it as handled; the holder's value
     * view must be a TextView or the cast fails.
     */
    @Override
    public boolean displayError(AmiLayoutItem item, AmiLayoutItemViewHolder holder, CharSequence errorText) {
        TextView tv = (TextView) holder.getValueView();
        tv.setError(errorText);
        return true;
    }


    @Override
    public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder holder) {
        super.applyTo(item, holder);
        TextView tv = (TextView) holder.getValueView();
        tv.setText(getValue(item));
        tv.setHint(getHelpText(item));
        // A new listener is built on every bind, so it carries this item's tami, ami and listener
        // tag rather than those of an earlier bind of the same holder.
        tv.setOnClickListener(new OnDateEditTextClickListener(item.getLogger(),
                item.getAmiDictController(),
                item.getTamiController(),
                item,
                item.getTami(),
                item.getAmi(),
                getNewAmiValueListenerTag()));
    }

    @Override
    public boolean onClick(AmiLayoutItem item, View view) {
        return clickOnNavigation(view, item);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_date_text;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }

    private static class OnDateEditTextClickListener implements View.OnClickListener {
        /**
         * Set while a dialog is being opened; it is cleared once the dialog shows or when there is
         * no tami to open one for.
         */
        private final AtomicBoolean recursive = new AtomicBoolean(false);
        private final Logger logger;
        private final AmiDictController amiDictController;
        private final TamiController tamiController;
        private final AmiLayoutItem amiLayoutItem;
        private final AbstractTami tami;
        private final AMI ami;
        private final String newAmiValueListenerTag;

        public OnDateEditTextClickListener(Logger logger, AmiDictController amiDictController, TamiController tamiController, AmiLayoutItem amiLayoutItem, AbstractTami tami, AMI ami, String newAmiValueListenerTag) {
            this.logger = logger;
            this.amiDictController = amiDictController;
            this.tamiController = tamiController;
            this.amiLayoutItem = amiLayoutItem;
            this.tami = tami;
            this.ami = ami;
            this.newAmiValueListenerTag = newAmiValueListenerTag;
        }


        @Override
        public void onClick(View view) {
            // compareAndSet lets only the first tap through; later taps return at once until the
            // flag is cleared.
            if (!recursive.compareAndSet(false, true)) {
                return;
            }
            logger.logDebug(String.format("OnClick of %s for AbstractTami %s, AMI %s and NewAmiValueListener %s", getClass(), tami, ami, newAmiValueListenerTag), getClass());

            ViewUtils.closeSoftKeyboard(view, view.getContext());
            // Local copy so the reference can be resolved below without changing the field used by
            // later clicks.
            AbstractTami finalTami = tami;

            Bundle instanceStateToRestore = new Bundle();
            instanceStateToRestore.putString("parentTag", newAmiValueListenerTag);
            // A null ami still writes the key, with a null uuid.
            instanceStateToRestore.putString("ami_uuid", (ami == null ? null : ami.getUuid()));
            // The bundle gets the tami as received, before any reference is resolved below.
            instanceStateToRestore.putSerializable("tami", finalTami);
            instanceStateToRestore.putString("ListenerGetter.LISTENER_TAG_ARG", newAmiValueListenerTag);

            // safeCast yields null when the context is not an AndamanActivity, and the current
            // activity is then used as a fallback.
            AndamanActivity activity = NullUtils.safeCast(view.getContext(), AndamanActivity.class);

            // Resolve a referenced TAMI to its target
            if (finalTami != null && tamiController.isAmiRef(tami)) {
                finalTami = amiDictController.abstractTamiById(tami.getRefId());
            }

            // Without a tami there is no input type to choose a dialog from; the flag must be
            // reset here or every later tap would be ignored.
            if (finalTami == null) {
                recursive.set(false);
                return;
            }

            if (activity == null) {
                activity = MainApplication.getCurrentActivity();
            }


            AndamanDialogFragment amiDatePickerDialogFragment;
            // Example: DATETIME opens the date-time picker, TIME the time picker and YYYYMMM the
            // year-month picker; any other type, including null, falls back to the plain date
            // picker.
            if (AmiInputType.DATETIME.equals(finalTami.getInputType())) {
                amiDatePickerDialogFragment = AmiDateTimePickerDialogFragment.newInstance(instanceStateToRestore);
            } else if (AmiInputType.TIME.equals(finalTami.getInputType())) {
                amiDatePickerDialogFragment = AmiTimePickerDialogFragment.newInstance(instanceStateToRestore);
            } else if (AmiInputType.YYYYMMM.equals(finalTami.getInputType())) {
                amiDatePickerDialogFragment = AmiYYYYMMMDatePickerDialogFragment.newInstance(instanceStateToRestore);
            } else {
                amiDatePickerDialogFragment = AmiDatePickerDialogFragment.newInstance(instanceStateToRestore);
            }
            // Clearing the flag on show rather than on dismiss lets a new tap through as soon as
            // this dialog is visible.
            amiDatePickerDialogFragment.addOnShowListener(dialog -> recursive.set(false));
            // The layout item is registered as the callback that receives the picked value.
            amiDatePickerDialogFragment.setCallbackAmiAware(amiLayoutItem);
            AndamanDialogFragment.show(activity, amiDatePickerDialogFragment, DATE_TAG, null);

        }

    }
}
