/*
 * Shows a dialog that asks the user for one value per AskInfoNeededDTO in infoNeeded. createDialog
 * sets the translated texts and button handlers. populateFields then inflates an input row per
 * entry, gives its input a fresh view id, and maps the entry's key to a DataGetter holding that
 * id. getValue and setErrorOn take the same DTO, look up the getter by key and find the input
 * under rootView by id, so both work only after createDialog has run.
 */
package com.mirovan.android.modules.partners;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController.AskInfoNeededDTO;
import com.mirovan.android.library.core.exceptions.NotImplementedException;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.ToString;

public class AskInfoDialogFragment extends GenericDialogFragment implements GenericDialogFragment.GenericBuilderDialogFragmentListener {

    /**
     * An entry whose type is not handled gets no mapping, so getValue returns null for it. If two
     * entries share a key, only the last getter is kept, and the earlier row can no longer be
     * reached.
     */
    private final Map<String, DataGetter> identifiersMap = new HashMap<>();

    public static final String INFO_NEEDED_ARG = "INFO_NEEDED_ARG";

    protected ArrayList<AskInfoNeededDTO> infoNeeded;

    public ArrayList<AskInfoNeededDTO> getInfoNeeded() {
        return infoNeeded;
    }

    @BindView(R.id.dialog_title)
    protected TextView titleTextView;

    @BindView(R.id.andaman_dialog_dynamic_content)
    protected LinearLayout dynamicContent;

    @BindView(R.id.dialog_button_positive)
    protected TextView positiveButton;

    @BindView(R.id.dialog_button_negative)
    protected TextView negativeButton;

    /**
     * The layout id is written into the caller's own bundle, so args must not be null and is
     * changed in place. It should also carry the info list under INFO_NEEDED_ARG, which the extra
     * injector requires.
     */
    public static AskInfoDialogFragment newInstance(Bundle args) {
        AskInfoDialogFragment dialog = new AskInfoDialogFragment();
        args.putInt("layoutId", R.layout.ask_info_dialog);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog createDialog(GenericDialogFragment genericDialogFragment, Bundle savedInstanceState) {
        titleTextView.setText(translationsController.getTranslation("askInfoForScenario"));
        positiveButton.setText(translationsController.getTranslation("button.ok"));
        negativeButton.setText(translationsController.getTranslation("button.cancel"));

        // When a positive listener is found, only the listener is called and the dialog is not
        // dismissed here. With no listener, the click just dismisses.
        positiveButton.setOnClickListener(v -> {
            GenericDialogFragmentListeners.DialogPositiveActionListeners listener = getListener(GenericDialogFragmentListeners.DialogPositiveActionListeners.class);
            if (listener != null) {
                listener.onPositiveButtonClicked(this);
            } else {
                dismiss();
            }
        });

        // Unlike the positive button, cancel always dismisses, after notifying a negative listener
        // if one exists.
        negativeButton.setOnClickListener(v -> {
            GenericDialogFragmentListeners.DialogNegativeActionListeners listener = getListener(GenericDialogFragmentListeners.DialogNegativeActionListeners.class);
            if (listener != null) {
                listener.onNegativeButtonClicked(this);
            }
            dismiss();
        });

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        populateFields(layoutInflater);

        Dialog result = builder.setView(rootView)
                .setCancelable(false)
                .create();

        // Cancelable is turned off on the builder and again on the built dialog, along with
        // touches outside. Back and taps outside therefore cannot close it, and only the two
        // buttons can.
        result.setCancelable(false);
        result.setCanceledOnTouchOutside(false);

        setDialog(result);

        return result;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Runs after base initialization and stores whatever tag the fragment was added with under
        // the listener-builder key.
        getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
    }

    private void populateFields(LayoutInflater layoutInflater) {
        // view ids given to the generated input fields
        int id = 4587;
        // Ids start at the fixed base and rise by one per created row. For example, a STRING entry
        // then a NUMBER entry get 4587 and 4588, and an unhandled type uses no id.
        for (AskInfoNeededDTO infoNeeded : this.infoNeeded) {
            // The type goes through getSafeEnum on STRING. Any result other than STRING or NUMBER
            // is only logged and gets no row.
            final AmiType safeEnum = AmiType.STRING.getSafeEnum(infoNeeded.getType());
            final AmiInputType inputType = AmiInputType.BUTTON.getEnum(infoNeeded.getInputType());
            DataGetter dataGetter = null;
            switch (safeEnum) {
                case STRING:
                    dataGetter = createAndAttachStringView(layoutInflater, dynamicContent, infoNeeded.getHelp(), id++);
                    break;
                case NUMBER:
                    dataGetter = createAndAttachNumberView(layoutInflater, dynamicContent, infoNeeded.getHelp(), id++);
                    break;
                default:
                    logger.logError(new NotImplementedException(safeEnum + " not handled"), getClass());
            }
            if (dataGetter != null) {
                identifiersMap.put(infoNeeded.getKey(), dataGetter);
            }
        }

    }

    /**
     * Inflates without attaching and then adds the row explicitly. The input's layout id is
     * replaced by the given one, so later it can be found only through that id.
     */
    private DataGetter createAndAttachStringView(LayoutInflater layoutInflater, LinearLayout dynamicContent, String help, int id) {
        View view = layoutInflater.inflate(R.layout.ask_string_info, dynamicContent, false);
        ((TextView) view.findViewById(R.id.ask_string_info_title)).setText(translationsController.getTranslation(help));
        view.findViewById(R.id.ask_string_info_value).setId(id);
        dynamicContent.addView(view);

        return new StringGetter(id);
    }

    /**
     * Reuses the string row, then limits its input to signed decimal numbers. The lookup goes
     * through rootView, which works because createAndAttachStringView has already attached the row
     * under it.
     */
    private DataGetter createAndAttachNumberView(LayoutInflater layoutInflater, LinearLayout dynamicContent, String help, int id) {
        DataGetter dataGetter = createAndAttachStringView(layoutInflater, dynamicContent, help, id);
        EditText findView = (EditText) dataGetter.findView(rootView);
        findView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        return dataGetter;
    }

    /**
     * Returns null when the entry's key has no getter or its input is not found. Otherwise returns
     * the getter's reading of the current text.
     */
    public String getValue(AskInfoNeededDTO infoNeeded) {
        DataGetter dataGetter = identifiersMap.get(infoNeeded.getKey());
        if (dataGetter == null) return null;
        return dataGetter.getValue(rootView);
    }

    public void setErrorOn(AskInfoNeededDTO infoNeeded, CharSequence errorMessage) {
        DataGetter dataGetter = identifiersMap.get(infoNeeded.getKey());
        if (dataGetter != null) {
            dataGetter.setError(rootView, errorMessage);
        }
    }

    /**
     * Holds only a view id, never the view, and resolves it against whatever root it is given.
     * Equality and hash depend on the id alone; for example, id 4587 hashes to 1 * 59 + 4587 =
     * 4646.
     */
    private static abstract class DataGetter implements Serializable {

        protected final int id;

        public DataGetter(int id) {
            this.id = id;
        }

        protected <T extends View> T findView(View rootView) {
            return rootView.findViewById(id);
        }

        public abstract String getValue(View rootView);

        public abstract void setError(View rootView, CharSequence errorMessage);

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DataGetter)) return false;
            final DataGetter other = (DataGetter) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getId() != other.getId()) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof DataGetter;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getId();
            return result;
        }

        @Override
        public String toString() {
            return "AskInfoDialogFragment.DataGetter(id=" + this.getId() + ")";
        }

        public int getId() {
            return this.id;
        }
    }

    @ToString
    @EqualsAndHashCode(callSuper = true)
    private static final class StringGetter extends DataGetter {

        public StringGetter(int id) {
            super(id);
        }

        @Override
        public String getValue(View rootView) {
            // Returns null when no view with this id sits under the given root, for example if a
            // different root is passed.
            TextView textView = findView(rootView);
            if (textView == null) {
                return null;
            }
            return NullUtils.trimToNull(NullUtils.safeToString(textView.getText().toString()));
        }

        @Override
        public void setError(View rootView, CharSequence errorMessage) {
            TextView textView = findView(rootView);
            if (textView == null) {
                return;
            }
            textView.setError(errorMessage);
        }
    }

}
