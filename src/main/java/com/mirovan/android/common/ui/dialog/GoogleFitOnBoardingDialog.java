/*
 * An onboarding dialog that offers to connect to Google Fit, built on GenericDialogFragment but
 * acting as its own dialog builder. initFragment records the fragment's tag as the builder tag.
 * createDialog wraps the inflated root view in the inherited builder and gives the window a
 * transparent background. translateLabels fills every text from translations. Starting the dialog
 * marks onboarding as done in preferences; the connect button starts a connection when needed, and
 * both buttons close the dialog. initControllers pulls the controllers from the app's dagger
 * component.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;

import javax.inject.Inject;

public class GoogleFitOnBoardingDialog extends GenericDialogFragment implements GenericDialogFragment.GenericBuilderDialogFragmentListener
{
    @Inject
    protected GoogleFitController   googleFitController;
    @Inject
    protected PreferenceController preferenceController;

    /**
     * Mutates the caller's bundle, adding the layout under "layoutId" before the bundle becomes
     * the arguments.
     */
    public static GoogleFitOnBoardingDialog newInstance(Bundle args)
    {
        GoogleFitOnBoardingDialog dialog = new GoogleFitOnBoardingDialog();
        args.putInt("layoutId", R.layout.google_fit_dialog);
        dialog.setArguments(args);
        return dialog;
    }

    @BindView(R.id.activate_health_app_import)
    TextView activateHealthAppImport;

    @BindView(R.id.keep_track_of_your_health_easily)
    TextView keepTrackOfYourHealthEasily;

    @BindView(R.id.health_kit_compatible_dialog_message)
    TextView healthKitCompatibleDialogMessage;

    @BindView(R.id.google_fit_button)
    Button buttonConnect;

    @BindView(R.id.google_fit_dismiss)
    TextView dismiss;

    @OnClick(R.id.google_fit_button)
    public void connectToGoogleFit()
    {
        // Connecting needs an activity; with none, or when already connected, the tap only closes
        // the dialog.
        if (!googleFitController.isConnected())
        {
            FragmentActivity activity = getActivity();
            if (activity != null)
            {
                googleFitController.connect(activity);
            }
        }
        dismiss();
    }

    @OnClick(R.id.google_fit_dismiss)
    public void dismissDialog()
    {
        dismiss();
    }

    @Override
    public void translateLabels()
    {
        super.translateLabels();
        activateHealthAppImport.setText(translationsController.getTranslation("healthKit.compatible.dialog.title"));
        keepTrackOfYourHealthEasily.setText(translationsController.getTranslation("keepTrackOfYourHealthEasily"));
        healthKitCompatibleDialogMessage.setText(translationsController.getTranslation("googleFitMessage"));
        buttonConnect.setText(translationsController.getTranslation("connection"));
        dismiss.setText(translationsController.getTranslation("close"));
    }

    @Override
    public void initFragment(Bundle savedInstanceState)
    {
        // Points the builder lookup at this fragment's own tag. If that lookup still fails,
        // getBuilderListener falls back to casting this dialog, which implements the builder
        // interface.
        getArguments().putString(LISTENER_BUILDER_TAG_ARG, getTag());
    }

    @Override
    public Dialog createDialog(GenericDialogFragment dialogFragment, Bundle savedInstanceState)
    {
        // The new dialog is stored on the fragment first, so the getDialog calls below read this
        // same instance.
        setDialog(builder.setView(rootView).create());
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null)
        {
            // Colour value 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return getDialog();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, so showing the dialog counts as done whichever button the user
        // presses.
        preferenceController.putBoolean(
                "googleFitOnBoardingDone",
                true
        );
    }

    @Override
    public void initControllers()
    {
        // Injection runs after the base controllers are set up; googleFitController and
        // preferenceController stay null until it has run.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }
}
