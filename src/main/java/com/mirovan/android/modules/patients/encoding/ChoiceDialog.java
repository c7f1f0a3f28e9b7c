/*
 * Shows a dialog with up to three optional buttons, an optional title and an optional icon, taken
 * from fields filled under the argument keys declared here. newInstance adds the layout id to the
 * arguments, and createDialog builds the dialog around rootView. createDialog then reveals only
 * the parts whose values are set. A button click calls the matching listener method, and the
 * dialog dismisses itself when that method returns true, unless dismissal was deferred. Permission
 * results and activity results are also forwarded to the listener.
 */
package com.mirovan.android.modules.patients.encoding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.library.layout.AndamanImageView;

public class ChoiceDialog extends GenericDialogFragment implements GenericDialogFragment.GenericBuilderDialogFragmentListener {

    public static final String CHOICE_DIALOG_FIRST_BUTTON_TEXT_ARG = "firstButtonTextArg";
    public static final String CHOICE_DIALOG_SECOND_BUTTON_TEXT_ARG = "secondButtonTextArg";
    public static final String CHOICE_DIALOG_THIRD_BUTTON_TEXT_ARG = "thirdButtonTextArg";
    public static final String CHOICE_DIALOG_TITLE_ARG = "choiceDialogTitle";
    public static final String CHOICE_DIALOG_ICON_RESOURCE_ID_ARG = "choiceDialogIcon";

    @BindView(R.id.choice_dialog_first_button)
    TextView firstButton;
    @BindView(R.id.choice_dialog_second_button)
    TextView secondButton;
    @BindView(R.id.choice_dialog_third_button)
    TextView thirdButton;
    @BindView(R.id.choice_dialog_title)
    TextView titleTxtView;
    @BindView(R.id.choice_dialog_icon)
    AndamanImageView choiceDialogIcon;

    /**
     * A null value means the button is left untouched. A String is passed through the translations
     * controller, and any other CharSequence is shown as given.
     */
    protected CharSequence firstButtonText = null;
    protected CharSequence secondButtonText = null;
    protected CharSequence thirdButtonText = null;
    protected CharSequence title = null;
    /**
     * Zero means no image resource is set on the icon view.
     */
    protected int iconResourceId = 0;

    private ChoiceDialogListeners listener;
    /**
     * When true, a click whose listener returns true leaves the dialog open so the caller can
     * dismiss it.
     */
    private boolean isDismissedLater;

    public static interface ChoiceDialogListeners {
        /**
         * Return true to let the dialog dismiss itself after the click.
         */
        public boolean onFirstButtonClick(ChoiceDialog dialog, String dialogTag);
        public boolean onSecondButtonClick(ChoiceDialog dialog, String dialogTag);
        public boolean onThirdButtonClick(ChoiceDialog dialog, String dialogTag);

        default void onRequestPermissionsResult(ChoiceDialog dialog, int requestCode, String[] permissions, int[] grantResults) {

        }

        default void  onActivityResult(ChoiceDialog dialog, int requestCode, int resultCode, Intent data) {

        }
    }

    public void setListener(ChoiceDialogListeners listener) {
        this.listener = listener;
    }

    public void setDismissedLater(boolean dismissedLater) {
        this.isDismissedLater = dismissedLater;
    }

    public static ChoiceDialog newInstance(Bundle args) {
        ChoiceDialog ret = new ChoiceDialog();
        // This writes into the caller's bundle, so that same bundle object is changed as well as
        // attached.
        args.putInt("layoutId", R.layout.choice_dialog);
        ret.setArguments(args);
        return ret;
    }

    @Override
    public void initFragment(Bundle args) {
        // Stores this fragment's tag in the arguments under the listener builder tag key.
        getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
    }

    @Override
    public Dialog createDialog(GenericDialogFragment dialogFragment, Bundle args) {
        setDialog(builder.setView(rootView).create());

        if (title != null) {
            // A String title, such as a translation key, is replaced by its translation, while a
            // styled CharSequence is shown unchanged.
            titleTxtView.setText(title instanceof String
                    ? (translationsController.getTranslation(((String) title)))
                    : title);

            titleTxtView.setVisibility(View.VISIBLE);
        }

        updateButton(firstButton, firstButtonText, (lst, tag) -> lst.onFirstButtonClick(ChoiceDialog.this, tag));
        updateButton(secondButton, secondButtonText, (lst, tag) -> lst.onSecondButtonClick(ChoiceDialog.this, tag));
        updateButton(thirdButton, thirdButtonText, (lst, tag) -> lst.onThirdButtonClick(ChoiceDialog.this, tag));

        if (iconResourceId != 0) {
            choiceDialogIcon.setImageResource(iconResourceId);
        }

        return getDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (listener != null) {
            listener.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (listener != null) {
            listener.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private static interface OnButtonClickListener {
        public boolean onButtonClick(ChoiceDialogListeners listener, String tag);
    }

    private void updateButton(TextView button, CharSequence buttonText, OnButtonClickListener btnListener) {
        if (buttonText == null) {
            return;
        }

        button.setText(buttonText instanceof String
            ? (translationsController.getTranslation(((String) buttonText)))
            : buttonText);

        button.setVisibility(View.VISIBLE);

        if (btnListener != null) {
            button.setOnClickListener(v -> {
                // Uses the listener given to setListener if there is one; otherwise it looks one
                // up with getListener and keeps it for later clicks. If none is found, the click
                // does nothing.
                listener = listener != null ? listener : getListener(ChoiceDialogListeners.class);
                if (listener != null) {
                    // getTag() is read at click time and passed on, so one listener can tell
                    // several dialogs apart.
                    if (btnListener.onButtonClick(listener, getTag())) {
                        if (!isDismissedLater) {
                            dismiss();
                        }
                    }
                }
            });
        }
    }
}
