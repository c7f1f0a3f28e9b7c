/*
 * A screen that links an already uploaded file entry to a health record (an AmiContainer) under a
 * chosen medical data type (a tami), with an optional description and note. The file entry and the
 * launch arguments fill the fields, and the views are built from those fields. Two picker dialogs
 * call back into onEhrSelected and onDataTypeSelected to change the record or the type. Each
 * setter writes the same value to three places: the field, the arguments bundle and the bound
 * view, so a recreated fragment starts from the latest choices. The floating button checks the
 * record and the type, then validate binds the file, closes the fragment group and refreshes the
 * parent fragment.
 */
package com.mirovan.android.common.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.SelectEhrDialog;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.layout.AndamanTextView;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.realm.Realm;

import java.io.File;

import javax.inject.Inject;

/**
 * Implements both dialog listener interfaces; the pickers find this fragment through the tag
 * passed in their bundles.
 */
public class DocumentImportFragment extends AndamanFragment implements SelectEhrDialog.SelectEhrDialogListener, SelectMedicalTypeDialog.SelectMedicalTypeDialogListener {

    public final static String DOCUMENT_VALIDATE_PLACE_HOLDER_FRAGMENT_TAG = "DOCUMENT_VALIDATE_PLACE_HOLDER_FRAGMENT_TAG";

    /**
     * These keys are read and written in the fragment's arguments bundle. The record uuid, tami,
     * file entry uuid, note and description keys match the extra names read by the extras
     * injector.
     */
    public static final String AMI_CONTAINER_UUID_ARG = "amiContainerUuid";
    public static final String AMI_CONTAINER_NAME_ARG = "amiContainerName";
    public static final String DATA_TYPE_ARG = "dataType";
    public static final String TAMI_ARG = "tami";
    public static final String FILE_ENTRY_UUID_ARG = "fileEntryUuid";
    public static final String NOTE_ARG = "note";
    public static final String TAG_ARG = "tagArgument";
    public static final String DESCRIPTION_ARG = "description";
    public static final String CAN_CHANGE_SHR_ARG = "canChangeShr";
    public static final String CAN_CHANGE_TYPE_ARG = "canChangeType";

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected DocumentController documentController;

    @Inject
    protected EncodingController encodingController;

    @Inject
    protected FileEntryController fileEntryController;

    /**
     * Translated placeholder shown by setFieldName when the record or the data type is empty.
     */
    protected String selectLabel;

    /**
     * The file name, size and MIME type come from the file entry in initFragment. The other fields
     * come from the arguments and are kept in sync with them by the setters.
     */
    protected String fileName;
    protected String description;
    protected String amiContainerUuid;
    protected String amiContainerName;
    protected String medicalDataType;
    protected AbstractTami tami;
    protected String fileEntryUuid;
    protected String fileSize;
    protected String mimeType;
    protected String note;

    protected SelectEhrDialog selectEhrDialog;
    protected SelectMedicalTypeDialog selectMedicalTypeDialog;

    @BindView(R.id.doc_val_side_sheet)
    protected View sideSheet;

    @BindView(R.id.doc_val_shr_name_text_view)
    protected TextView shrNameTextView;

    @BindView(R.id.doc_val_data_type_text_view)
    protected AndamanTextView dataTypeContentTextView;

    @BindView(R.id.doc_val_shr_label_text_view)
    protected TextView shrTitleTextView;

    @BindView(R.id.doc_val_data_type_label_text_view)
    protected TextView dataTypeTitleTextView;

    @BindView(R.id.doc_val_description_edit_text)
    protected EditText descriptionEditText;

    @BindView(R.id.doc_val_note_edit_text)
    protected EditText noteEditText;

    @BindView(R.id.doc_val_file_name_txtview)
    protected AndamanTextView fileNameTextView;

    @BindView(R.id.doc_val_file_size_textview)
    protected AndamanTextView fileSizeTextView;

    @BindView(R.id.doc_val_file_type_textview)
    protected AndamanTextView fileTypeTextView;

    @BindView(R.id.document_import_preview)
    protected AndamanDocumentPreviewFrameLayout andamanDocumentPreviewFrameLayout;

    @BindView(R.id.doc_val_bottom_sheet)
    protected View bottomSheet;

    @BindView(R.id.doc_val_sep_line)
    protected View sepLine;

    /**
     * Starts as a dimension resource but is replaced by the sheet's measured height once it first
     * expands. Both values are used as the preview's bottom margin.
     */
    @BindDimen(R.dimen.bottom_sheet_height)
    protected int bottomSheetHeight;

    /**
     * Assigned by getBottomSheetBehavior; it stays null while the layout has no bottom sheet.
     */
    protected BottomSheetBehavior<View> behavior;

    /**
     * The caller's bundle is modified in place: the layout id is added before it becomes the
     * fragment's arguments.
     */
    public static DocumentImportFragment newInstance(Bundle arguments) {
        DocumentImportFragment fragment = new DocumentImportFragment();
        arguments.putInt("layoutId", R.layout.document_import);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Loads the display name, a printable size and the MIME type of the file entry that
     * initFragmentView shows. An empty uuid or a missing entry is only logged, and those three
     * fields stay null.
     */
    @Override
    public void initFragment(Bundle bundle) {
        if (NullUtils.isStringNotEmpty(fileEntryUuid)) {
            // try-with-resources closes the Realm instance on every path, including when the query
            // throws.
            try (Realm realm = Realm.getDefaultInstance()) {

                FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryUuid);
                if (fileEntry == null) {
                    logger.logWarning(new NullPointerException(String.format("Could not query for fileEntry %s", fileEntryUuid)), getClass());
                } else {
                    this.fileName = fileEntry.getInitialFileName();
                    File uploadedFile = fileEntryController.getFile(this.getActivity().getApplicationContext(), fileEntry);
                    this.fileSize = FilesUtils.getPrintableFileSize(uploadedFile);
                    this.mimeType = fileEntry.getMimeType();
                }
            }
        } else {
            logger.logWarning(new NullPointerException("Null fileEntryUuid"), getClass());
        }
    }

    /**
     * Runs the base setup first, then injects this fragment's controllers from the app component.
     */
    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Takes a record name only when a record uuid is already set, and a data type label only when
     * a tami object is set. This stops a label from being shown without the id it belongs to. Both
     * checks read fields that must be filled before this runs; otherwise the name and the type
     * from the arguments are dropped.
     */
    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);

        if (NullUtils.isStringEmpty(this.amiContainerUuid)) {
            this.amiContainerName = null;
        } else {
            this.amiContainerName = args.getString(AMI_CONTAINER_NAME_ARG);
        }
        this.medicalDataType = tami != null ? args.getString(DATA_TYPE_ARG) : null;
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Drawable editDoc = AppCompatResources.getDrawable(context, R.drawable.ic_edit_white);

        // The file entry is queried again instead of reusing initFragment's result. A missing
        // entry gets the preview's other init overload.
        try (Realm realm = Realm.getDefaultInstance()) {
            FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryUuid);
            if (fileEntry != null) {
                andamanDocumentPreviewFrameLayout.init(fileEntry, true, this);
            } else {
                andamanDocumentPreviewFrameLayout.init(this);
            }
        }

        descriptionEditText.setText(this.description);
        descriptionEditText.setHintTextColor(ContextCompat.getColor(context, R.color.grey));
        this.fileNameTextView.setText(this.fileName);
        this.fileSizeTextView.setText(this.fileSize);
        fileTypeTextView.setText(mimeType);
        // The icon on the right of the type label is chosen from the MIME type loaded in
        // initFragment.
        fileTypeTextView.setCompoundDrawableRight(documentController.getDocumentResourcesFromMime(context, mimeType));

        // Getting EHR name
        this.setAmiContainerName(amiContainerName);
        // The edit icon appears only when the arguments allow the choice to change; both flags
        // default to true when absent.
        if (canChangeShr()) {
            shrNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, editDoc, null);
        }

        // Getting data type
        setDataType(this.medicalDataType);
        if (canChangeType()) {
            this.dataTypeContentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, editDoc, null);
        }

        noteEditText.setText(this.note);

        descriptionEditText.setHintTextColor(ContextCompat.getColor(context, R.color.grey));

        if (bottomSheet != null) {
            initBottomSheet();
        }

        // On API 21 and later the separator line is hidden but still takes its space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sepLine.setVisibility(View.INVISIBLE);
        }

        setTitle(translationsController.getTranslation("menu.document.link"));

        return rootView;
    }

    /**
     * Besides the hints and titles, this stores selectLabel, which setFieldName later shows for
     * empty choices.
     */
    @Override
    public void translateLabels() {
        this.shrTitleTextView.setText(translationsController.getTranslation("ipad.ehr.label"));
        this.dataTypeTitleTextView.setText(translationsController.getTranslation("ipad.tami.label"));
        this.descriptionEditText.setHint(translationsController.getTranslation("description"));
        this.noteEditText.setHint(translationsController.getTranslation("ipad.add.note.label"));
        this.selectLabel = translationsController.getTranslation("ipad.select.label");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Gets the behavior, then keeps the preview's bottom margin in step with the sheet state, then
     * expands the sheet once layout allows it.
     */
    private void initBottomSheet() {

        if (bottomSheet == null) {
            return;
        }

        // BottomSheetBehavior
        getBottomSheetBehavior();

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // set margin in function of the bottomsheet view
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) DocumentImportFragment.this.andamanDocumentPreviewFrameLayout.getLayoutParams();

                // Only the expanded and collapsed states change the margin. Other states, such as
                // dragging or settling, reapply the layout params with the margins they already
                // had.
                switch (newState) {

                    // expanded case
                    case BottomSheetBehavior.STATE_EXPANDED:
                        layoutParams.setMargins(0, 0, 0, bottomSheetHeight);
                        break;

                    // collapsed case
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        // A fixed 120 dp, converted to pixels for the current screen density.
                        layoutParams.setMargins(0, 0, 0, ViewUtils.dpToPx(120));
                        break;
                }

                // Setting the params again is what makes the changed margins take effect.
                andamanDocumentPreviewFrameLayout.setLayoutParams(layoutParams);
            }
        });

        // Expand the sheet once it has been laid out, retrying on later layouts if it is not ready yet
        bottomSheet.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // If setState throws a NullPointerException, the listener is not removed,
                        // so the next global layout tries again.
                        try {
                            logger.logDebug("Trying to expand the BottomSheet", getClass());
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                            // The measured height replaces the dimension resource, so later
                            // expanded states use the sheet's real height as the margin.
                            bottomSheetHeight = bottomSheet.getMeasuredHeight();

                            // Removing the listener after the first success stops the sheet from
                            // being forced open on every later layout pass.
                            bottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            logger.logDebug("BottomSheet state set to expanded", getClass());

                        } catch (NullPointerException e) {
                            logger.logDebug("BottomSheet not ready to setState. Will Try again.", getClass());
                        }
                    }
                });
    }

    /**
     * The typed note and description are copied into the fields and arguments before the base
     * class saves state, so they survive recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        resetNoteAndDescriptionFromField();
        super.onSaveInstanceState(outState);
    }

    /**
     * Copies the edit texts through the setters, which also write the arguments and set the same
     * text back on the views.
     */
    public void resetNoteAndDescriptionFromField() {
        setNote(noteEditText.getText().toString());
        setDescription(descriptionEditText.getText().toString());
    }

    /**
     * Both checks run even after the first one fails, so a missing record and a missing type turn
     * red together. setFieldName turns a label black again once a value is chosen.
     */
    @OnClick(R.id.bottom_sheet_fab)
    public void onFabClick() {

        logger.logDebug("BottomSheet Fab was clicked", getClass());

        boolean canValidate = true;

        if (NullUtils.isStringEmpty(this.amiContainerUuid)) {
            shrNameTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
            canValidate = false;
        }

        if (tami == null) {
            dataTypeContentTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
            canValidate = false;
        }

        if (canValidate) {
            validate();
        } else {
            logger.toast(translationsController.getTranslation("ipad.empty.field"));
            // The sheet is expanded only when the layout has no side sheet and a bottom sheet
            // exists. The call also refreshes the behavior field.
            if (sideSheet == null && getBottomSheetBehavior() != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Associate the fileEntry with an AMIContainer
     */
    public void validate() {

        // Precondition: tami is non-null, which onFabClick checks before calling this.
        logger.logDebug("Linking the document to the record", getClass());

        // The note and description are synced from the views first, so the binding stores the text
        // currently typed.
        resetNoteAndDescriptionFromField();

        // The parent is looked up by the "parentTag" argument and may be null. In that case the
        // result is not passed on to a parent.
        AndamanFragment parentFragment = NullUtils.safeCast(SingleInstances.getFragmentManagerController().findFragmentByTag(this.getArguments().getString("parentTag")), AndamanFragment.class);

        AMI createdAMI = null;

        AmiContainer amiContainer = amiContainerController.resolveById(amiContainerUuid);

        if (amiContainer != null) {

            Bundle args = getArguments();
            // The binding result, the arguments and the parent go to the encoding controller,
            // which may return a newly created AMI or null.
            createdAMI = encodingController.createAmiRefIfNecessary(args, documentController.bindFileEntryToAmiContainer(tami.getId(), amiContainer.getUuid(), fileEntryUuid, note, description), parentFragment);

        } else {
            logger.logError(new NullPointerException(String.format("Could not retrieve AmiContainer for uuid %s", amiContainerUuid)), getClass());
            logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
        }

        // The fragment group closes whether or not the record was found, so a failed lookup ends
        // with the error toast only.
        closeFragmentGroup();

        // The parent is refreshed only when both the parent and a created AMI exist.
        if (parentFragment != null && createdAMI != null) {
            parentFragment.refreshFragment(createdAMI);
        }
    }

    /**
     * Opens the record picker unless the arguments forbid the change. The current record uuid is
     * passed as the preselection, and this fragment's tag is passed so the dialog can call
     * onEhrSelected.
     */
    @OnClick(R.id.doc_val_shr_name_text_view)
    public void showShrPicker() {
        if (!canChangeShr()) {
            return;
        }
        Bundle bundleShr = new Bundle();
        bundleShr.putString("selectEhrListener", getTag());
        bundleShr.putString("patientUuid", this.amiContainerUuid);
        this.selectEhrDialog = SelectEhrDialog.newInstance(bundleShr);
        SelectEhrDialog.show(this.getAndamanActivity(), this.selectEhrDialog, "SELECT_EHR_DIALOG", AndamanDialogFragment.DEFAULT_BEHAVIOR);
    }

    /**
     * Opens the type picker with the current label and the list of document tamis, and passes this
     * fragment's tag so the dialog can call onDataTypeSelected.
     */
    @OnClick(R.id.doc_val_data_type_text_view)
    public void showTypePicker() {
        if (!canChangeType()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("selectMedicalTypeListener", getTag());
        args.putString("medicalDataType", this.medicalDataType);
        args.putSerializable("tamiList", documentController.getDocumentsTamis());
        this.selectMedicalTypeDialog = SelectMedicalTypeDialog.newInstance(args);
        SelectMedicalTypeDialog.show(getAndamanActivity(), this.selectMedicalTypeDialog, "SELECT_MEDICAL_DATA_TYPE_DIALOG", AndamanDialogFragment.DEFAULT_BEHAVIOR);
    }

    /**
     * A selection with an empty uuid or name is only logged, and the current record is kept.
     */
    @Override
    public void onEhrSelected(String shrUuid, String shrName) {
        if (NullUtils.isStringEmpty(shrName) || NullUtils.isStringEmpty(shrUuid)) {
            logger.logWarning(new NullPointerException(String.format("Error with selected EHR %s - %s", shrName, shrUuid)), getClass());
        } else {
            // Backup data in Bundle
            setAmiContainer(shrUuid, shrName);
        }

    }

    /**
     * Both the label and the tami object must be present; otherwise the selection is logged and
     * the current type is kept.
     */
    @Override
    public void onDataTypeSelected(SelectMedicalTypeDialog dialog, String medicalDataType, AbstractTami dataType, String dataTypeLabel) {
        if (NullUtils.isStringEmpty(medicalDataType) || dataType == null) {
            logger.logWarning(new NullPointerException(String.format("Error with selected Medical Data Type %s - %s", medicalDataType, dataType)), getClass());
        } else {
            setTami(medicalDataType, dataType);
        }
    }

    /**
     * Refreshes the cached behavior from the bottom sheet view. Without a sheet it logs a warning
     * and returns the previous value, which may be null.
     */
    public BottomSheetBehavior getBottomSheetBehavior() {

        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet);

        } else {
            logger.logWarning(new NullPointerException("Could not get the behavior of a null Bottom Sheet"), getClass());
        }

        return behavior;
    }

    /**
     * Reads the edit text when it is bound and falls back to the last stored value. Only the field
     * is updated here; the arguments are not.
     */
    public String getNote() {
        if (noteEditText != null) {
            this.note = noteEditText.getText().toString();
        }
        return this.note;
    }

    public String getDescription() {
        if (descriptionEditText != null) {
            this.description = descriptionEditText.getText().toString();
        }
        return this.description;
    }

    /**
     * A missing flag means the record may be changed.
     */
    public boolean canChangeShr() {
        return getArguments().getBoolean(CAN_CHANGE_SHR_ARG, true);
    }

    public boolean canChangeType() {
        return getArguments().getBoolean(CAN_CHANGE_TYPE_ARG, true);
    }

    /**
     * Keeps the field, the arguments entry and the edit text in step, so the text survives
     * recreation through the arguments.
     */
    public void setNote(String note) {
        this.note = note;
        setArgument(NOTE_ARG, note);
        if (noteEditText != null) {
            noteEditText.setText(note);
        }
    }

    public void setDescription(String description) {
        this.description = description;
        setArgument(DESCRIPTION_ARG, description);
        if (descriptionEditText != null) {
            descriptionEditText.setText(description);
        }
    }

    /**
     * Stores the display label first, then the tami object. Both go into the arguments so they can
     * be restored together.
     */
    public void setTami(String medicalDataType, AbstractTami dataType) {
        setDataType(medicalDataType);
        setTami(dataType);
    }

    /**
     * An empty value shows selectLabel in italic and keeps the current text color, so a red
     * warning stays. A real value shows in normal black text and clears the warning. A null view
     * is skipped, so this can run before the views are bound.
     */
    private void setFieldName(String backupFieldValue, TextView fieldLabel) {

        if (fieldLabel == null) {
            return;
        }

        if (NullUtils.isStringEmpty(backupFieldValue)) {
            fieldLabel.setText(selectLabel);
            fieldLabel.setTypeface(null, Typeface.ITALIC);
        } else {
            fieldLabel.setTypeface(null, Typeface.NORMAL);
            fieldLabel.setTextColor(ContextCompat.getColor(context, R.color.black));
            fieldLabel.setText(backupFieldValue);
        }

    }

    /**
     * The label is written directly into the arguments under DATA_TYPE_ARG, which
     * initFieldsFromArgs reads back.
     */
    public void setDataType(String medicalDataType) {
        this.medicalDataType = medicalDataType;
        this.getArguments().putString(DATA_TYPE_ARG, this.medicalDataType);
        setFieldName(this.medicalDataType, this.dataTypeContentTextView);
    }

    public void setTami(AbstractTami tami) {
        this.tami = tami;
        getArguments().putSerializable(TAMI_ARG, tami);
    }

    /**
     * The name is set first, which also updates the label; the uuid is then recorded for validate.
     */
    public void setAmiContainer(String shrUuid, String shrName) {
        setAmiContainerName(shrName);
        setAmiContainerUuid(shrUuid);
    }

    public void setAmiContainerName(String amiContainerName) {
        this.amiContainerName = amiContainerName;
        getArguments().putString(AMI_CONTAINER_NAME_ARG, this.amiContainerName);
        setFieldName(this.amiContainerName, this.shrNameTextView);

    }

    public void setAmiContainerUuid(String amiContainerUuid) {
        this.amiContainerUuid = amiContainerUuid;
        getArguments().putString(AMI_CONTAINER_UUID_ARG, this.amiContainerUuid);
    }

    /**
     * A fixed tag, so every instance of this screen shares the same fragment tag.
     */
    @Override
    public String getFragmentTag() {
        return DOCUMENT_VALIDATE_PLACE_HOLDER_FRAGMENT_TAG;
    }

}
