/*
 * Shows a note dialog for one coded item and writes the typed text back as a default.note
 * qualifier when the user validates or clears. initFieldsFromArgs resolves the container, the
 * tami, the default qualifier and the last note text from the arguments. createDialog uses that
 * text and isEditable to build the view. The buttons route through listenerSpecificCallback, which
 * saves only when the dialog is editable, the listener fragment implements NewAmiValueListener and
 * a default qualifier was found.
 */
package com.mirovan.android.modules.patients.encoding;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.exceptions.NotImplementedException;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.DefaultQualifier;
import com.mirovan.utils.NullUtils;
import com.f2prateek.dart.InjectExtra;

import javax.inject.Inject;

public class AmiCommentaryDialogFragment extends GenericDialogFragment implements GenericDialogFragment.GenericBuilderDialogFragmentListener {

    /**
     * Key of the mandatory extra that the Dart injector reads into isEditable.
     */
    public static final String COMMENT_EDITABLE = "COMMENT_EDITABLE";

    @BindView(R.id.commentary_dialog_validate)
    protected Button validateButton;

    @BindView(R.id.commentary_dialog_cancel)
    protected TextView cancelButton;

    @BindView(R.id.commentary_dialog_clear)
    protected TextView clearButton;

    @BindView(R.id.commentary_title)
    protected TextView commentaryTitle;

    @BindView(R.id.commentary_edit_text)
    protected EditText commentary;

    @InjectExtra(COMMENT_EDITABLE)
    protected boolean isEditable;

    /**
     * Text of the latest non-invalidated default.note qualifier on the existing item, or null when
     * there is none; it is preloaded into the edit text.
     */
    protected String qualifierValue;

    /**
     * Argument keys read by initFieldsFromArgs and getAmi; TAMI_PARENT_ARG is used only when
     * TAMI_KEY holds nothing.
     */
    public static final String TAMI_KEY = "tami";
    public static final String TAMI_PARENT_ARG = "tamiParent";
    public static final String AMI_UUID_KEY = "ami_uuid";
    public static final String AMI_CONTAINER_UUID_KEY = "ami_container_uuid";

    @Inject
    protected AmiDictController amiDictController;

    @Inject
    protected EncodingController encodingController;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected AmiRefController amiRefController;

    /**
     * Resolved in initFieldsFromArgs; amiContainer and defaultQualifier feed qualifier creation,
     * and a null defaultQualifier makes every save a no-op.
     */
    protected AmiContainer amiContainer;
    protected AbstractTami tami;
    protected DefaultQualifier defaultQualifier;

    /**
     * Writes the theme flag and the layout id into the caller's own Bundle before attaching it as
     * arguments, so the passed bundle is changed.
     */
    public static AmiCommentaryDialogFragment newInstance(@NonNull Bundle args) {
        AmiCommentaryDialogFragment amiCommentaryDialogFragment = new AmiCommentaryDialogFragment();

        args.putBoolean("USE_HOLO_THEME_FOR_DIALOG", false);

        // set dialog layout
        args.putInt("layoutId", R.layout.commentary_dialog);
        amiCommentaryDialogFragment.setArguments(args);

        return amiCommentaryDialogFragment;
    }



    @Override
    public void initControllers() {
        // Base controllers are set up first, then the app component fills this fragment's @Inject
        // fields.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFragment(Bundle args) {
        super.initFragment(args);
        // Records this dialog's tag in its own arguments under the listener-builder key.
        getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
    }

    @Override
    public void translateLabels() {
        // With no resolved tami the title is cleared; otherwise it always shows the default.note
        // translation, not the tami's own label.
        this.commentaryTitle.setText(this.tami == null ? null : translationsController.getTranslation("default.note"));
    }

    @Override
    public Dialog createDialog(GenericDialogFragment genericDialogFragment, Bundle savedInstanceState) {
        // Back presses and outside taps don't close the dialog, so only the buttons dismiss it.
        this.dialog = builder.setView(this.rootView).setCancelable(false).create();

        // Validate and clear exist only in edit mode; cancel is always shown so a read-only dialog
        // can still be closed.
        this.validateButton.setVisibility(this.isEditable ? View.VISIBLE : View.GONE);
        this.clearButton.setVisibility(this.isEditable ? View.VISIBLE : View.GONE);
        this.cancelButton.setVisibility(View.VISIBLE);

        this.validateButton.setText(translationsController.getTranslation("button.ok"));
        this.clearButton.setText(translationsController.getTranslation("clear"));
        this.cancelButton.setText(translationsController.getTranslation("button.cancel"));
        if (qualifierValue != null) {
            commentary.setText(NullUtils.safeString(qualifierValue));
        }

        this.commentary.setEnabled(this.isEditable);
        this.commentary.setActivated(this.isEditable);

        // Read-only mode shows the note in italics with the disabled color; edit mode restores the
        // normal style and primary color.
        if (!this.isEditable) {
            this.commentary.setTypeface(null, Typeface.ITALIC);
            this.commentary.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled));
        } else {
            this.commentary.setTypeface(null, Typeface.NORMAL);
            this.commentary.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
        }

        return this.dialog;
    }

    @OnClick(R.id.commentary_dialog_validate)
    public void onValidationClick() {
        // The listener must be a SurveyFragment or null, because it is cast to that type before
        // the callback.
        Fragment listenerSpecificFragment = getListener(Fragment.class);

        String value = commentary.getText().toString();
        this.listenerSpecificCallback((SurveyFragment) listenerSpecificFragment, value);

        dismiss();
    }

    @OnClick(R.id.commentary_dialog_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.commentary_dialog_clear)
    public void onClearClick() {
        Fragment listenerSpecificFragment = getListener(Fragment.class);

        // Clearing passes an empty string as the new note value through the same save path as
        // validate.
        this.listenerSpecificCallback((SurveyFragment) listenerSpecificFragment, "");

        dismiss();
    }

    /**
     * Saves value as a default.note qualifier. Returns without saving when the listener is null,
     * the dialog is read-only, the listener isn't a NewAmiValueListener, or no default qualifier
     * was found.
     */
    private void listenerSpecificCallback(AndamanFragment listenerSpecificFragment, String value) {
        if (listenerSpecificFragment == null || !this.isEditable) {
            return;
        }
        NewAmiValueListener listener = NullUtils.safeCast(listenerSpecificFragment, NewAmiValueListener.class);
        if (listener == null) {
            return;
        }

        AMI ami = this.getAmi(this.getArguments());
        AmiBase amiBase = NullUtils.safeCast(ami, AmiBase.class);
        // Without an item id in the arguments, it falls back to the listener's first value for
        // this tami. A reference is followed to the base item it points to, and any other kind
        // leaves amiBase null.
        if (ami == null) {
            AMI simpleAmi = listener.firstValueForTami(tami, "");

            if (simpleAmi instanceof AmiBase) {
                amiBase = (AmiBase) simpleAmi;
            } else if (simpleAmi instanceof AmiRef) {
                AmiRef ref = (AmiRef) simpleAmi;
                amiBase = this.amiRefController.getAmiBaseReferenced(ref);
            }
        }

        if (this.defaultQualifier == null) {
            return;
        }
        // If creation fails, the error is logged and qualifier stays null, but the save below
        // still runs with it.
        Qualifier qualifier = null;
        try {
            qualifier = this.amiBaseController.createQualifier(this.amiContainer, amiBase, this.defaultQualifier.getId(), this.defaultQualifier.getVersion(), value);
        } catch (AndamanSQLException | InconsistentDataException e) {
            logger.logError(e, this.getClass());
        }

        // Nothing is saved when no base item could be found.
        if (amiBase != null) { // TODO: handle not existing amiBase
            encodingController.createOrUpdateAmi(value, qualifier, this.defaultQualifier, listener, true);
        }
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);

        String amiContainerId = args.getString(AMI_CONTAINER_UUID_KEY);
        this.amiContainer = this.amiContainerController.queryForId(amiContainerId);

        this.tami = (AbstractTami) args.getSerializable(TAMI_KEY);
        // Falls back to the parent tami. If neither is present, the error is logged and
        // defaultQualifier and qualifierValue stay unset, so later saves do nothing.
        if (this.tami == null) {
            this.tami = (AbstractTami) args.getSerializable(TAMI_PARENT_ARG);
        }
        if (this.tami == null) {
            logger.logError(new NullPointerException("No tami found"), getClass());
            return;
        }

        AMI ami = this.getAmi(args);
        // Looked up whether or not an item exists; a null result is logged, and
        // listenerSpecificCallback then returns before saving.
        this.defaultQualifier = this.amiDictController.defaultQualifierById("default.note");
        if (this.defaultQualifier == null){
            logger.logError(new NotImplementedException("cannot retrieve the default tami for note qualifier for family"), getClass());
        }

        // Only a base item can preload the note; for a reference, getAmi already returns the base
        // item it points to.
        if (ami instanceof AmiBase) {
            Qualifier lastQualifier = this.amiBaseController.lastNotInvalidatedQualifierById((AmiBase) ami, "default.note");
            this.qualifierValue = lastQualifier == null ? null : lastQualifier.getValue();
        }
    }

    /**
     * Loads the item named by AMI_UUID_KEY according to tami's class type: base items directly,
     * references resolved to the base item they reference. Returns null without an id or for any
     * other type, which is also logged. tami must already be set.
     */
    private AMI getAmi(Bundle args) {
        String amiId = args.getString(AMI_UUID_KEY, null);
        com.mirovan.android.datamodel.entities.AmiRef amiRef;
        if (amiId != null) {
            switch (this.tami.getClassType()) {
                case AMIBASE:
                    return this.amiBaseController.queryForId(amiId);
                case AMIREF:
                    amiRef = this.amiRefController.queryForId(amiId);
                    return this.amiRefController.getAmiBaseReferenced(amiRef);
                default:
                    logger.logError(new NotImplementedException(String.format("Tami not handled for Commentary dialog: %s", this.tami)), getClass());
                    break;
            }
        }
        return null;
    }
}
