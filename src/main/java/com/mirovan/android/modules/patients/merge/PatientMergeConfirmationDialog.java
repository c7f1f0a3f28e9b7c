/*
 * Shows a confirmation dialog for merging two patient records, each identified by an
 * AmiContainerCache primary key. newInstance adds the layout id to the caller's Bundle.
 * initFragment stores the fragment tag so listeners can be told apart, and initControllers injects
 * the controllers. createDialog loads both caches from Realm, fills their headers, and wires the
 * two buttons to the positive and negative listeners. It then asks MergeCacheHelper whether the
 * records can correspond, and if they cannot, it switches the dialog to a red warning look.
 */
package com.mirovan.android.modules.patients.merge;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.modules.merge.controller.MergeCacheHelper;
import com.f2prateek.dart.InjectExtra;

import io.realm.Realm;

import javax.inject.Inject;

public class PatientMergeConfirmationDialog extends GenericDialogFragment
        implements GenericDialogFragment.GenericBuilderDialogFragmentListener {

    // ++++ Static and constants
    static public final String SOURCE_AMICONTAINERCACHE_UUID_ARG = "PatientMergeConfirmationDialog_SOURCE_AMICONTAINERCACHE_UUID";
    static public final String WITH_AMICONTAINERCACHE_UUID_ARG = "PatientMergeConfirmationDialog_WITH_AMICONTAINERCACHE_UUID";

    // +++++ Ui
    @BindView(R.id.merge_with_confirmation)
    protected TextView confirmationText;
    @BindView(R.id.merge_with_confirmation_sure)
    protected TextView confirmationTextReinforce;

    @BindView(R.id.merge_record_confirmation)
    protected ViewGroup firstAmiContainerView;
    @BindView(R.id.merge_record_with)
    protected ViewGroup secondAmiContainerView;

    @BindView(R.id.section_patients_merge_dialog_icon)
    AndamanImageView dialogIcon;
    @BindView(R.id.section_patients_merge_dialog_top_banner)
    View dialogIconBackground;
    @BindView(R.id.section_patients_merge_dialog_top_banner_bottom)
    View dialogIconBackgroundBottom;

    @BindView(R.id.section_patients_merge_dialog_confirm)
    protected Button acceptButton;
    @BindView(R.id.section_patients_merge_dialog_cancel)
    protected TextView cancel;

    // +++++
    @InjectExtra(SOURCE_AMICONTAINERCACHE_UUID_ARG)
    protected String sourceAmiContainerCachePrimaryKey = null;
    @InjectExtra(WITH_AMICONTAINERCACHE_UUID_ARG)
    protected String withAmiContainerCachePrimaryKey = null;

    // ++++ Injected/constructor-provided
    @Inject
    protected AmiContainerCacheController amiContainerCacheController;
    @Inject
    protected AmiContainerMappingEntryController amiContainerMappingEntryController;

    // ++++++++++++++++++++++ Methods
    public PatientMergeConfirmationDialog() {

    }

    /**
     * The caller's Bundle is changed in place: the layout id is added to it, so args must not be
     * null.
     */
    public static PatientMergeConfirmationDialog newInstance(Bundle args) {
        PatientMergeConfirmationDialog fragment = new PatientMergeConfirmationDialog();

        // The layout is chosen through this argument and not inflated here.
        args.putInt("layoutId", R.layout.sections_patients_merge_dialog);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // We need to add the tag to the arguments so that the dialog itself
        // can differenciate its listeners
        getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", this.getTag());

        // The tag is stored before the call to super, so the argument already exists while the
        // base class initialises.
        super.initFragment(savedInstanceState);
    }

    @Override
    public void initControllers() {
        super.initControllers();
        // Injection follows the base setup and fills amiContainerCacheController and
        // amiContainerMappingEntryController, which createDialog uses.
        AppComponentList appComponentList = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        appComponentList.inject(this);
    }

    @Override
    public Dialog createDialog(GenericDialogFragment rootDialog, Bundle args) {
        // This needs the bound views and the injected translationsController, so it can only run
        // after binding and initControllers.
        confirmationText.setText(this.translationsController.getTranslation("ipad.merge.confirmation.message"));
        /*
         * Initialize the views containing AmiContainer information
         */
        ImageView firstImageView = firstAmiContainerView.findViewById(R.id.user_picture);
        TextView firstTextView = firstAmiContainerView.findViewById(R.id.fullName);
        TextView firstMetaView = firstAmiContainerView.findViewById(R.id.last_modified);

        final AmiContainerCache firstAmiContainerCache;
        final AmiContainerCache secondAmiContainerCache;
        // Everything read from Realm, including the mapping entries below, is used inside this
        // block before the Realm is closed.
        try (Realm realm = Realm.getDefaultInstance()) {
            // The source key fills the first header and the with key fills the second.
            firstAmiContainerCache = amiContainerCacheController.queryForPrimaryKey(realm, sourceAmiContainerCachePrimaryKey);
            amiContainerCacheController.initializePatientHeader(realm, context, firstAmiContainerCache, firstImageView, firstTextView, firstMetaView);

            ImageView secondImageView = secondAmiContainerView.findViewById(R.id.user_picture);
            TextView secondTextView = secondAmiContainerView.findViewById(R.id.fullName);
            TextView secondMetaView = secondAmiContainerView.findViewById(R.id.last_modified);
            secondAmiContainerCache = amiContainerCacheController.queryForPrimaryKey(realm, withAmiContainerCachePrimaryKey);
            amiContainerCacheController.initializePatientHeader(realm, context, secondAmiContainerCache, secondImageView, secondTextView, secondMetaView);

            // setDialog keeps the built dialog, so the click handlers below can cancel it and the
            // method can return it through getDialog.
            setDialog(builder.setView(rootView).create());

            acceptButton.setText(translationsController.getTranslation("merge"));
            // The listener is looked up at each click, not cached. If none is registered, the
            // click only dismisses the dialog.
            acceptButton.setOnClickListener(view -> {
                // We relay the action to the listener
                GenericDialogFragmentListeners.DialogPositiveActionListeners listener = getListener(GenericDialogFragmentListeners.DialogPositiveActionListeners.class);
                if (listener != null) {
                    listener.onPositiveButtonClicked(PatientMergeConfirmationDialog.this);
                }
                // we still dismiss the dialog
                dialog.cancel();
            });
            cancel.setText(translationsController.getTranslation("button.cancel"));
            cancel.setOnClickListener(view -> {
                GenericDialogFragmentListeners.DialogNegativeActionListeners listener = getListener(GenericDialogFragmentListeners.DialogNegativeActionListeners.class);
                if (listener != null) {
                    listener.onNegativeButtonClicked(PatientMergeConfirmationDialog.this);
                }
                dialog.cancel();
            });

            confirmationTextReinforce.setText(this.translationsController.getTranslation("mergeWarningMessage"));

            // Each helper wraps one cache with its mapping entries. targetHelper is built on the
            // source cache and originHelper on the record to merge with.
            MergeCacheHelper targetHelper = new MergeCacheHelper(amiContainerMappingEntryController,
                    firstAmiContainerCache,
                    amiContainerMappingEntryController.getMappingEntries(realm, firstAmiContainerCache),
                    logger);
            MergeCacheHelper originHelper = new MergeCacheHelper(amiContainerMappingEntryController,
                    secondAmiContainerCache,
                    amiContainerMappingEntryController.getMappingEntries(realm, secondAmiContainerCache),
                    logger);
            /*
            * If there is a conflict:
            * - Update the UI icon in warning red.
            * - Display warning text
            * - Recolor red the main button
            */
            if (targetHelper.canCorrespondTo(originHelper, logger))
                confirmationTextReinforce.setVisibility(View.GONE);
            else {
                ViewCompat.setBackgroundTintList(dialogIcon,
                        ColorStateList.valueOf(Color.RED));
                dialogIcon.setImageResource(R.drawable.ic_warning_24dp);
                dialogIconBackground.setBackground(AppCompatResources.getDrawable(context, R.drawable.backround_gradient_red));
                // The bottom banner is recoloured only when it is not GONE, so a view that is
                // merely INVISIBLE still gets the red background.
                if (View.GONE != dialogIconBackgroundBottom.getVisibility())
                    dialogIconBackgroundBottom.setBackground(AppCompatResources.getDrawable(context, R.drawable.dialog_bottom_icon_red));

                confirmationTextReinforce.setVisibility(View.VISIBLE);
                acceptButton.setTextColor(ContextCompat.getColor(context, R.color.endRed));
            }

        }

        // Returns the same dialog that was stored with setDialog above.
        return getDialog();
    }
}
