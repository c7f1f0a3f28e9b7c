/*
 * Shows a dialog that cannot be cancelled, built on SimpleDialog with the andaman_dialog layout,
 * plus an optional checkbox whose label comes from the arguments. newInstance records the layout
 * in the arguments, initFieldsFromArgs reads the checkbox label, and createDialog fills in the
 * views and builds the Dialog. The positive and negative buttons appear only when their texts are
 * non-empty. Each button reports to a PlayServicesWarningDialogListener, passing whether it was
 * the negative button and whether the checkbox is ticked, and then dismisses the dialog. When the
 * superclass finds no listener, the hosting activity is used as the listener.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.utils.NullUtils;

/**
 * Dialog to show to users around the need for play services.
 */
public class PlayServicesWarningDialog extends SimpleDialog {

  public static final String PLAY_SERVICES_DIALOG_TAG = "PLAY_SERVICES_DIALOG_TAG";

  @BindView(R.id.andaman_dialog_checkbox)
  CheckBox checkbox;
  protected String checkboxText;
  /**
   * These keys hold neutral-text key strings, so an argument stored under those names provides the
   * checkbox label.
   */
  public static final String CHECKBOX_TEXT_ARG = "SimpleDialog.NEUTRAL_TEXT_ARG";
  public static final String CHECKBOX_TEXT_TRANSLATION_KEY_ARG = "SimpleDialog.NEUTRAL_TEXT_TRANSLATION_KEY_ARG";

  public interface PlayServicesWarningDialogListener extends GenericDialogFragmentListeners {
    /**
     * negativeOutcome is true only for the negative button. neutralOutcome carries the checkbox's
     * checked state, not a third button.
     */
    void onPlayServicesWarningDialogClose(GenericDialogFragment genericDialogFragment, boolean negativeOutcome, boolean neutralOutcome);
  }

  /**
   * The caller's Bundle is changed in place to add the layout id, so it must not be null.
   */
  public static PlayServicesWarningDialog newInstance(Bundle arguments) {
    PlayServicesWarningDialog dialog = new PlayServicesWarningDialog();
    arguments.putInt("layoutId", R.layout.andaman_dialog);
    dialog.setArguments(arguments);
    return dialog;
  }

  @Override
  public <U> U getListener(Class<U> listenerType, boolean logIfNotFound) {
    // InitActivity, which shows this dialog, is its listener.
    U listener = super.getListener(listenerType, logIfNotFound);
    // The superclass lookup comes first. Only when it returns null is the activity, cast to the
    // requested type, used instead.
    return listener != null ? listener : NullUtils.safeCast(getActivity(), listenerType);
  }

  @Override
  public void initFieldsFromArgs(Bundle arguments) {
    super.initFieldsFromArgs(arguments);
    // When this label ends up empty, createDialog leaves the checkbox at its layout visibility and
    // does not show it.
    checkboxText = getStringValue(arguments, CHECKBOX_TEXT_ARG, CHECKBOX_TEXT_TRANSLATION_KEY_ARG);
  }

  @Override
  public Dialog createDialog(@SuppressWarnings("unused") GenericDialogFragment fragment, Bundle bundle) {
    // Cancelling is disabled on the builder, on the fragment here, and on the built Dialog further
    // down, so a back press or an outside touch cannot close it. Only a button closes it.
    builder.setCancelable(false);
    setCancelable(false);
    builder.setView(rootView);

    // The label is applied and the checkbox made visible only when the checkbox was bound and a
    // non-empty label was supplied.
    if (checkbox != null && NullUtils.isStringNotEmpty(checkboxText)) {
      checkbox.setText(checkboxText);
      checkbox.setVisibility(View.VISIBLE);
    }

    setTitleAndMessage();
    setIcon();

    // set the positive and negative button text and listeners
    if (NullUtils.isStringNotEmpty(positiveText)) {
      positiveButton.setVisibility(View.VISIBLE);
      positiveButton.setText(positiveText);
      positiveButton.setOnClickListener(click -> {
        PlayServicesWarningDialogListener listener = getListener(PlayServicesWarningDialogListener.class);
        if (listener != null) {
          // The positive button always reports negativeOutcome false.
          listener.onPlayServicesWarningDialogClose(PlayServicesWarningDialog.this, false, checkbox.isChecked());
        }
        // The dialog is dismissed even when no listener was found, so a button press always closes
        // it.
        dismiss();
      });
    }

    if (NullUtils.isStringNotEmpty(negativeText)) {
      negativeButton.setVisibility(View.VISIBLE);
      negativeButton.setText(negativeText);
      negativeButton.setOnClickListener(click -> {
        PlayServicesWarningDialogListener listener = getListener(PlayServicesWarningDialogListener.class);
        if (listener != null) {
          // A checkbox that was never bound counts as unchecked here, so neutralOutcome is false.
          listener.onPlayServicesWarningDialogClose(PlayServicesWarningDialog.this, true, checkbox != null && checkbox.isChecked());
        }
        dismiss();
      });
    }

    // name and create the dialog
    Dialog dialog = builder.create();
    dialog.setCancelable(false);
    setDialog(dialog);

    // set the icon
    setIcon();

    // set the dialog background drawable
    Window window = dialog.getWindow();
    // getWindow can return null, so the background is applied only when a window exists.
    if (window != null) {
      window.setBackgroundDrawableResource(R.color.dialogbg);
    }

    // return our dialog
    return dialog;
  }

}
