/*
 * Dialog with two switches for one sharing relation between a recipient user and an ami container.
 * The first switch allows incoming data, tracked by ruleToMeActive. The second shares changes
 * back, tracked by ruleFromMeActive. createDialog sets both flags from saved state, or from the
 * stored rules on first creation, then binds the views; the switches only update the flags. The
 * confirm button calls onPositiveButtonClicked with null. That method compares the flags with the
 * stored rules and does one of three things: dismisses if nothing changed, opens a confirmation
 * dialog when share-back is being turned on, or saves both flags in an async Realm transaction and
 * asks for a full synchronisation. The container display name is computed in initFragment, then
 * both shown and saved.
 */
package com.mirovan.android.modules.circleoftrust;

import android.app.Dialog;
import android.database.SQLException;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.bus.EventSource;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.datamodel.annotations.RealmAsyncTransaction;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.utils.exception.InconsistentDataException;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ShareBackDialog extends GenericDialogFragment implements GenericDialogFragment.GenericBuilderDialogFragmentListener, GenericDialogFragmentListeners.DialogPositiveActionListeners {

    /**
     * Same key ShareBackDialog$$ExtraInjector reads into recipientAndamanUserUuid.
     */
    public final static String DESTINATION_ANDAMAN_USER_UUID_ARGS = "DESTINATIONRULE";
    public static final String AMI_CONTAINER_UUID_ARGS            = "AMICONTAINERUUID";
    public static final String RULE_UUID_ARGS                     = "RULEUUID";
    public static final        String MEDICAL_CONTENT_TYPE_ARGS  = "MEDICALCONTENTTYPE";
    /**
     * Fragment tag under which the confirmation SimpleDialog is shown.
     */
    public static final        String SHARE_BACK_FRAGMENT_TAG    = "SHARE_BACK_FRAGMENT_TAG";
    /**
     * Saved-state key for ruleFromMeActive; it and the next key are written in onSaveInstanceState
     * and read back in createDialog.
     */
    private static final String RULE_FROM_ME_ACTIVE_ARG                     = "RULE_FROM_ME_ACTIVE";
    private static final String RULE_TO_ME_ACTIVE_ARG                     = "RULE_TO_ME_ACTIVE";
    /**
     * Set in initFragment, either to the cached first and last name or to the "li.unknow"
     * translation when the container has no cache entry.
     */
    private String amiContainerFullName;

    /**
     * This field and the next two are filled from required extras, so they are non-null once
     * injection has run.
     */
    protected String recipientAndamanUserUuid;

    protected String amiContainerUuid;

    protected String ruleUuid;

    @BindView(R.id.section_shareback_textView)
    protected TextView shareBackMessage;

    @BindView(R.id.section_shareback_switch_allow_data)
    protected SwitchCompat allowDataSwitch;


    @BindView(R.id.section_shareback_user_card_thumbnail)
    protected AndamanUserThumbnail andamanUserThumbnail;

    @Inject
    protected EventBus eventBus;

    @BindView(R.id.section_shreback_switch_share_back)
    protected SwitchCompat shareBackSwitch;

    @Inject
    protected AmiContainerCacheController amiContainerCacheController;

    @BindView(R.id.section_shareback_user_picture)
    protected AndamanUserThumbnail amiContainerImageView;

    @Inject
    protected AmiContainerController amiContainerController;

    @BindView(R.id.section_shareback_amicontainer_name_txtview)
    protected TextView amiContainerNameTxtView;

    @Inject
    protected AndamanUserController andamanUserController;

    @BindView(R.id.section_shareback_destinataire_name_txtview)
    protected TextView recipientNameTxtView;

    @Inject
    protected RuleController ruleController;

    @BindView(R.id.section_shareback_confirm)
    protected Button confirmButton;

    /**
     * Mirrors shareBackSwitch. This flag and ruleToMeActive are the only state the confirm path
     * reads.
     */
    private boolean ruleFromMeActive;
    private boolean ruleToMeActive;

    /**
     * Adds the layout id to the caller's own bundle before attaching it. The bundle must already
     * hold the three required uuid extras.
     */
    public static ShareBackDialog newInstance(Bundle extras) {
        ShareBackDialog shareBackDialog = new ShareBackDialog();
        extras.putInt("layoutId", R.layout.section_share_back);
        shareBackDialog.setArguments(extras);
        return shareBackDialog;
    }

    /**
     * A null dialog means the call came from the confirm button. In that case a share-back change
     * first needs confirmation; a non-null dialog skips that step.
     */
    @Override
    public void onPositiveButtonClicked(final GenericDialogFragment dialog) {

        try (Realm realm = Realm.getDefaultInstance()) {

            // If the rule cannot be loaded, the inconsistency is logged and the dialog is closed
            // without saving anything.
            Rule ruleToMeQuery = ruleController.queryForUuidSnapshot(realm, ruleUuid);
            if (ruleToMeQuery == null) {
                this.logger.logError(new InconsistentDataException("Could not fetch rule to save " + ruleUuid), this.getClass());
                getDialog().dismiss();
                return;
            }
            final Rule ruleToMe = ruleToMeQuery;

            // Final copies let the anonymous transaction capture the values. Fields are read now,
            // so toggling a switch after this point does not change the pending save.
            final  String finalRecipientAndamanUserUuid = recipientAndamanUserUuid;
            // Compares the current switch states with what is stored for this rule and recipient;
            // the result says which side differs.
            final RuleController.SharebackChange sharebackChange = ruleController.hasSharebackChanged(realm,
                    ruleToMe,  finalRecipientAndamanUserUuid,ruleToMeActive,
                    ruleFromMeActive);

            // Nothing to save: close without writing or starting a synchronisation.
            if (!sharebackChange.hasAnyChange()) {
                getDialog().dismiss();
                return;
            }

            // Ask for confirmation before sharing back from the confirm button
            if (dialog == null && ruleFromMeActive && sharebackChange.isRuleFromMeChanged()) {
                // This dialog stays open and nothing is saved here; the save only happens when the
                // handler runs again with a non-null dialog.
                createOnConfirmClickDialog();
            } else {
                final boolean finalRuleToMeActive1         = ruleToMeActive;
                final boolean finalRuleFromMeActive        = ruleFromMeActive;
                final String finalAmiContainerUuid         = amiContainerUuid;
                final String finalAmiContainerFullName     = amiContainerFullName;

                // Both flags are saved in one transaction. onError only logs, so the user is not
                // told when the save fails.
                RealmUtils.executeTransactionAsync(
                        realm,
                        new RealmAsyncTransaction() {
                            @Override
                            public void execute(Realm realm) throws SQLException {
                                ruleController.saveShareback(realm, ruleToMe, finalRecipientAndamanUserUuid, finalAmiContainerUuid, finalAmiContainerFullName, finalRuleToMeActive1,
                                        finalRuleFromMeActive);
                            }

                            @Override
                            public void onError(Throwable t) {
                                logger.logError(t, ShareBackDialog.this.getClass());
                            }

                            @Override
                            public void onSuccess() {
                                // After a successful save, a full synchronisation is requested,
                                // with this class and the "source_cot" tag as its source.
                                eventBus.post(SynchroStartEvent.builder()
                                                               .synchroType(SynchroType.FULL)
                                                               .source(EventSource.builder()
                                                                                  .clazz(ShareBackDialog.this.getClass())
                                                                                  .tag("source_cot")
                                                                                  .build())
                                                               .build());
                            }
                        });
                // Closes right after scheduling the transaction, without waiting for it to succeed
                // or fail.
                getDialog().dismiss();
            }
        }
    }

    @Override
    public void translateLabels() {
        this.shareBackMessage.setText(this.translationsController.getTranslation("isSharingFollowingEhrWithYou"));
        this.allowDataSwitch.setText(this.translationsController.getTranslation("ipad.menu.ehr.start.incoming.synchro"));
        this.shareBackSwitch.setText(this.translationsController.getTranslation("shareMyChangesBack"));
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        this.getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());

        try (Realm realm = Realm.getDefaultInstance()) {
            // The cache lookup may return null. In that case the name falls back to a translation
            // instead of a formatted first and last name.
            AmiContainer amiContainer  = amiContainerController.resolveById(amiContainerUuid);
            AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);
            this.amiContainerFullName           = null == amiContainerCache ? translationsController.getTranslation("li.unknow") : andamanUserController.getAndamanUserName(amiContainerCache.getFirstName(), amiContainerCache.getLastName(), null);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeping both flags lets createDialog restore the user's unsaved switch choices after
        // rotation or process recreation, instead of re-reading the rules.
        super.onSaveInstanceState(outState);
        outState.putBoolean(RULE_FROM_ME_ACTIVE_ARG, ruleFromMeActive);
        outState.putBoolean(RULE_TO_ME_ACTIVE_ARG, ruleToMeActive);
    }

    @Override
    public Dialog createDialog(GenericDialogFragment dialog, Bundle savedInstanceState) {

        // if we rotate screen, (or kill application), we keep the previous state of rulefrom me
        if(savedInstanceState!=null){
            ruleFromMeActive = savedInstanceState.getBoolean(RULE_FROM_ME_ACTIVE_ARG);
            ruleToMeActive = savedInstanceState.getBoolean(RULE_TO_ME_ACTIVE_ARG);
        }else {
            // if we just called for this dialog, then, we calculate the values and not the saved one
            try (Realm realm = Realm.getDefaultInstance()) {
                Rule rule = ruleController.queryForUuid(realm,ruleUuid);
                // Example: a rule accepted by the destination but invalidated gives false, and so
                // does a missing rule.
                ruleToMeActive = rule != null && rule.isAcceptedByDestination() && !rule.isInvalidated();

                Rule ruleFromMe = ruleController.getSharebackRuleOf(realm, amiContainerUuid, recipientAndamanUserUuid);
                // The share-back rule is looked up by container and recipient; it counts as on
                // only if it exists, is active and is not invalidated.
                ruleFromMeActive = null != ruleFromMe && ruleFromMe.isActive() && !ruleFromMe.isInvalidated();
            }
        }
        setDialog(builder.setView(rootView).create());

        confirmButton.setText(translationsController.getTranslation("button.validate"));
        // Passing null marks this as a button press, so turning on share-back asks for
        // confirmation first.
        confirmButton.setOnClickListener(v -> onPositiveButtonClicked(null));

        try (Realm realm = Realm.getDefaultInstance()) {
            // If the user is not found, the thumbnail and name view keep their layout defaults.
            AndamanUser user = andamanUserController.queryForUuid(realm, recipientAndamanUserUuid);

            if (null != user) {
                this.andamanUserThumbnail.setUserPicture(context, user);
                this.recipientNameTxtView.setText(andamanUserController.getAndamanUserName(user.getFirstName(), user.getLastName(), null));
            }
            AmiContainer amiContainer = amiContainerController.resolveById(amiContainerUuid);
            AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);

            if (amiContainerCache != null) {
                this.amiContainerImageView.setUserPicture(context, amiContainerCache);
            }

        }

        // May show the fallback translation set in initFragment.
        this.amiContainerNameTxtView.setText(amiContainerFullName);

        allowDataSwitch.setChecked(ruleToMeActive);
        // The listener only updates the flag; nothing is stored until the confirm button leads to
        // a save.
        allowDataSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> this.ruleToMeActive = isChecked);

        shareBackSwitch.setChecked(ruleFromMeActive);
        shareBackSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> this.ruleFromMeActive = isChecked);

        // Back press and outside taps do not close it; only the dismiss calls in
        // onPositiveButtonClicked do.
        this.setCancelable(false);
        return getDialog();
    }

    /**
     * Shows a confirmation using translation keys for title, message and buttons, with a neutral
     * cancel button. It passes this fragment's tag as the listener tag, so the answer comes back
     * to this dialog.
     */
    private void createOnConfirmClickDialog() {
        Bundle bundle = this.newBundle();

        bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "shareConfirmationMessage");
        bundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "shareConfirmationTitle");
        bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.understand");
        bundle.putString("SimpleDialog.NEUTRAL_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
        bundle.putString("ListenerGetter.LISTENER_TAG_ARG", this.getTag());

        SimpleDialog simpleDialog = SimpleDialog.newInstance(bundle);
        SimpleDialog.show(getAndamanActivity(), simpleDialog, SHARE_BACK_FRAGMENT_TAG, 3);
    }

    /**
     * Every bundle built here carries this fragment's tag as "parentTag".
     */
    public Bundle newBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("parentTag", this.getTag());
        return bundle;
    }

    @Override
    public void initControllers() {
        // Runs the base initialisation first, then has the app's Dagger component fill this
        // dialog's @Inject fields.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }


}
