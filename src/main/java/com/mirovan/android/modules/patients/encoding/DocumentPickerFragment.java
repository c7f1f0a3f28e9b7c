/*
 * Lists stored file entries ordered by creation date and lets the user either pick one or import a
 * new document from the camera or a document search, offered through the floating button's dialog.
 * A picked or imported file entry goes one of two ways. When a target fragment exists and
 * withPreview is false, its uuid goes to that fragment's onActivityResult with request code 8
 * under "fileEntryUuid". Otherwise it opens in a DocumentImportFragment preview. Imports arrive in
 * onActivityResult, and their id is kept in inOutEntryId so that, if the activity is not running,
 * onActivityResumed can finish the import later through openDocumentImport.
 */
package com.mirovan.android.modules.patients.encoding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.intent.CameraPictureIntentForResult;
import com.mirovan.android.common.intent.IntentForResultFactory;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.DocumentImportFragment;
import com.mirovan.android.common.ui.EmptyAdapterHelper;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.realm.Realm;

import javax.inject.Inject;

public class DocumentPickerFragment extends AndamanFragment
        implements FlexibleAdapter.OnItemClickListener, FloatingActionButtonBuilder.FabListener,
        AndamanActivity.AndamanActivityListener, CameraPictureIntentForResult.TakePictureIntentListener {
    /**
     * Returned by getFragmentTag.
     */
    public static final String DOCUMENT_PICKER_FRAGMENT_TAG = "DOCUMENT_PICKER_FRAGMENT_TAG";
    /**
     * Argument keys; the extra injector reads TAMI_ARG and AMI_CONTAINER_UUID_ARG back into tami
     * and amiContainerUuid.
     */
    public static final String AMI_CONTAINER_UUID_ARG = "amiContainerUuid";
    /**
     * Extra key carrying the AMI uuid in the request-code-9 result sent by refreshFragment(AMI).
     */
    public static final String AMI_UUID_ARG = "amiUuid";
    public static final String TAMI_ARG = "tami";
    /**
     * If true, a picked document opens the document import preview instead of being returned to the target fragment.
     */
    public static final String WITH_PREVIEW_ARG = "WITH_PREVIEW_ARG";
    /**
     * Argument key under which onUriGenerated stores the camera Uri; the extra injector reads the
     * same key back into pictureUri.
     */
    private static final String PICTURE_URI = "PICTURE_URI";

    @BindView(R.id.document_picker)
    protected EnhancedRecyclerViewHeaders recycler;
    /**
     * Set in initFragment; initFragmentView queries the adapter's list from its Realm, so it must
     * exist before the view is built.
     */
    private RealmViewModel realmViewModel;
    @Inject
    protected FlexibleListenerHelper flexibleListenerHelper;
    @Inject
    protected InOutEntryController inOutEntryController;
    @Inject
    protected FileEntryController fileEntryController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiContainerCacheController amiContainerCacheController;
    protected DocumentPickerAdapter documentPickerAdapter;
    protected String amiContainerUuid;
    protected Tami tami;
    protected boolean withPreview;
    /**
     * Id of the latest import; reset at the start of every non-cancelled result and read by
     * openDocumentImport, possibly later from onActivityResumed.
     */
    protected String inOutEntryId;
    /**
     * Set by onUriGenerated and consumed and cleared when a request-code-7 result arrives.
     */
    protected Uri pictureUri;

    /**
     * Writes "layoutId" into the caller's bundle itself, so args must be non-null and is changed
     * in place before becoming the fragment's arguments.
     */
    public static DocumentPickerFragment newInstance(Bundle args) {
        DocumentPickerFragment fragment = new DocumentPickerFragment();
        args.putInt("layoutId", R.layout.document_picker);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list comes from the view model's Realm rather than a short-lived one, so the results
        // stay usable while the adapter shows them.
        documentPickerAdapter = DocumentPickerAdapter.makeAdapter(
                fileEntryController.findAllByCreationDate(realmViewModel.getRealm()), null, context, this);
        documentPickerAdapter.addListener(this);
        recycler.setAdapter(documentPickerAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        EmptyAdapterHelper emptyAdapterHelper = new EmptyAdapterHelper(recycler);
        emptyAdapterHelper.update("noContentToShow");
        FloatingActionButtonBuilder builder = new FloatingActionButtonBuilder(this);
        setFab(builder);
        return rootView;
    }

    @Override
    public void initControllers() {
        // The parent's setup runs first; the component then fills the @Inject fields, which
        // initFragmentView and the click and result handlers use.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void translateLabels() { /* no-op */ }

    @Override
    public boolean onItemClick(View view, int position) {
        logger.logDebug("FileEntry Selected", getClass());
        // The adapter's model at a position is the file entry's uuid as a String.
        String fileEntryUuid = this.flexibleListenerHelper.getModelForPosition(
                                                                    documentPickerAdapter,
                                                                    position,
                                                                    String.class);
        final AndamanFragment targetFragment = (AndamanFragment) getTargetFragment();
        // Without a target fragment, or with withPreview set, the pick opens the preview instead
        // of being returned.
        if (targetFragment != null && !this.withPreview) {
            Intent intent = new Intent();
            intent.putExtra("fileEntryUuid", fileEntryUuid);
            // The result is delivered by calling the target's method directly, with the same
            // request code 8 and extra key that openDocumentImport uses after an import.
            targetFragment.onActivityResult(8, Activity.RESULT_OK, intent);
            closeFragment();
        } else {
            openDocumentImportPreviewFragment(fileEntryUuid);
        }
        return true;
    }

    @Override
    public void refreshFragment() {
        closeFragment();
    }

    @Override
    public void refreshFragment(AMI ami) {
        // Closes first, then sends the AMI's uuid to the target with request code 9; ami must be
        // non-null since its uuid is read.
        closeFragment();
        final AndamanFragment targetFragment = (AndamanFragment) getTargetFragment();
        if (targetFragment != null) {
            Intent intent = new Intent();
            intent.putExtra(AMI_UUID_ARG, ami.getUuid());
            targetFragment.onActivityResult(9, Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void onFabClick(AndamanFragment fragment, View view) {
        // The dialog gets an ImageIntentBuilder for its title key and its camera and search
        // intents.
        ViewUtils.showAddPictureDialog(this, translationsController, new ImageIntentBuilder(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logger.logDebug(String.format("Activity Result for RequestCode %s with ResultCode %s and data %s",
                                        requestCode, resultCode, data), getClass());
        // A cancelled result returns before anything is reset, so pictureUri and inOutEntryId keep
        // their previous values.
        if (resultCode == Activity.RESULT_CANCELED) {
            logger.logDebug("Document search cancelled", getClass());
            return;
        }
        // Cleared so that a request code other than 4 or 7 leads to no import further down.
        this.inOutEntryId = null;
        // Try-with-resources closes this Realm on every exit, the early returns included.
        try (Realm realm = Realm.getDefaultInstance()) {
            switch (requestCode) {
                case 7:
                    // Request code 7 is the camera result: the Uri is taken and removed from both
                    // the field and the arguments so no later result can import the same picture
                    // again.
                    Uri pictureUri = this.pictureUri;
                    this.pictureUri = null;
                    getArguments().remove(PICTURE_URI);
                    if (pictureUri == null) {
                        logger.logDebug("Document search cancelled", getClass());
                        return;
                    }
                    if (data == null) { // the camera may return no data
                        data = new Intent();
                    }
                    // Imports the picture at the stored Uri; the returned id links the import to
                    // its file entry.
                    this.inOutEntryId = fileEntryController.importFile(data, pictureUri,
                                                                    getActivity().getApplicationContext(), false);
                    break;
                case 4:
                    if (data == null) {
                        logger.logDebug("Document search cancelled", getClass());
                        return;
                    }
                    data.setAction(Intent.ACTION_VIEW);
                    this.inOutEntryId = fileEntryController.importFile(data,
                                                                    getActivity().getApplicationContext(), false);
                    break;
            }

            InOutEntry inOutEntry = null;
            // A null id means the import gave nothing back or the request code was neither 4 nor
            // 7, and then nothing further happens.
            if (this.inOutEntryId != null) {
                inOutEntry = inOutEntryController.queryForPrimaryKey(realm, this.inOutEntryId);
            }
            if (inOutEntry != null) {
                // The file entry is looked up only to log its MIME type; a missing one skips the
                // log but not the import.
                FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm,
                                        inOutEntryController.getFileEntryIdIfExists(inOutEntry));
                if (fileEntry != null) {
                    this.logger.logDocumentImportEvent(fileEntry.getMimeType(), "document_picker");
                }
                if (!getAndamanActivity().isRunning()) {
                    // Open the document import once the activity has resumed.
                    this.logger.logDebug("Activity isn't running. Listening...", getClass());
                    // The listener is removed again in onActivityResumed and in onDestroy.
                    getAndamanActivity().addActivityListener(this);
                } else {
                    openDocumentImport(realm);
                }
            }
        }
    }

    /**
     * Looks the import up again by inOutEntryId in the Realm it is given, so it works both from
     * onActivityResult and later from onActivityResumed. On the target path an empty or null file
     * entry id sends nothing and leaves the fragment open. On the preview path a null id is logged
     * by openDocumentImportPreviewFragment.
     */
    protected void openDocumentImport(Realm realm) {
        InOutEntry inOutEntry = inOutEntryController.queryForPrimaryKey(realm, this.inOutEntryId);
        if (inOutEntry != null) {
            String fileEntryId = inOutEntryController.getFileEntryIdIfExists(inOutEntry);
            final AndamanFragment targetFragment = (AndamanFragment) getTargetFragment();
            if (targetFragment != null && !this.withPreview) {
                if (!NullUtils.isStringEmpty(fileEntryId)) {
                    Intent intent = new Intent();
                    intent.putExtra("fileEntryUuid", fileEntryId);
                    targetFragment.onActivityResult(8, Activity.RESULT_OK, intent);
                    closeFragment();
                }
            } else {
                openDocumentImportPreviewFragment(fileEntryId);
            }
        } else {
            this.logger.logWarning(new NullPointerException("InOutEntry null. Can't open DocumentImport."), false, this.getClass());
        }
    }

    /**
     * Builds the preview's arguments from the file entry id, the patient container, tami and the
     * fragment's own arguments, shows the preview in the body frame and returns it. A null id only
     * logs a warning and returns null.
     */
    public DocumentImportFragment openDocumentImportPreviewFragment(String fileEntryId) {
        if (fileEntryId != null) {
            logger.logDebug("Opening DocumentImportPreview", getClass());
            Bundle args = newBundle();
            args.putString("fileEntryUuid", fileEntryId);
            // This Realm is closed before the preview is built; only strings read from the cache
            // go into the arguments.
            try (Realm realm = Realm.getDefaultInstance()) {
                AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm,
                        amiContainerController.resolveById(this.amiContainerUuid));
                // Without a cache the preview opens with no container uuid or name; only a warning
                // is logged.
                if (amiContainerCache != null) {
                    args.putString("amiContainerUuid", amiContainerCache.getAmiContainerUuid());
                    args.putString("amiContainerName", amiContainerCacheController.getPatientName(realm, amiContainerCache));
                } else {
                    this.logger.logWarning(new NullPointerException(String.format("Unable to get AmiContainerCache for AmiContainer %s", this.amiContainerUuid)), getClass());
                }
            }
            args.putSerializable(TAMI_ARG, tami);
            // dataType is the translation of tami's id, or null when no tami was passed.
            args.putString("dataType", tami == null ? null : this.translationsController.getTranslation(tami.getId()));
            // These three values are copied from this fragment's arguments, with defaults null,
            // true and true when absent.
            args.putString("EncodingController_AMISET_UUID", getArguments().getString("EncodingController_AMISET_UUID", null));
            args.putBoolean("canChangeShr", getArguments().getBoolean("canChangeShr", true));
            args.putBoolean("canChangeType", getArguments().getBoolean("canChangeType", true));
            DocumentImportFragment fragment = DocumentImportFragment.newInstance(args);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment, FragmentType.SUB_FRAGMENT);
            return fragment;
        } else {
            this.logger.logWarning(new NullPointerException("FileEntryId null. Can't open DocumentImport."), false, this.getClass());
        }
        return null;
    }

    @Override
    public void onActivityPaused() {
        this.logger.logDebug("Activity was paused", getClass());
    }

    @Override
    public void onActivityResumed() {
        this.logger.logDebug("Activity resumed. Opening DocumentImport.", getClass());
        // Removed before opening so that a later resume cannot open the same import a second time.
        getAndamanActivity().removeActivityListener(this);
        // A fresh Realm is needed here because the one used in onActivityResult was closed when
        // that method returned.
        try (Realm newRealm = Realm.getDefaultInstance()) {
            openDocumentImport(newRealm);
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending registration so the activity does not call back into a destroyed
        // fragment.
        getAndamanActivity().removeActivityListener(this);
        super.onDestroy();
    }

    /**
     * Keeps the Uri of the picture to be taken, also in the fragment arguments.
     *
     * @param pictureUri Uri of the picture.
     */
    @Override
    public void onUriGenerated(Uri pictureUri) {
        this.pictureUri = pictureUri;
        getArguments().putParcelable(PICTURE_URI, this.pictureUri);
    }

    @Override
    public String getFragmentTag() {
        return DOCUMENT_PICKER_FRAGMENT_TAG;
    }

    /**
     * Feeds the add-picture dialog its title key and its two intents. It holds the fragment
     * because the camera intent is built with it, and the fragment, as a
     * TakePictureIntentListener, then receives the picture Uri in onUriGenerated.
     */
    private static class ImageIntentBuilder implements ViewUtils.ImageIntentForResultBuilder {
        private DocumentPickerFragment documentPickerFragment;

        public ImageIntentBuilder(DocumentPickerFragment documentPickerFragment) {
            this.documentPickerFragment = documentPickerFragment;
        }

        @Override
        public String getTitleKey() {
            return "addDocument";
        }

        @Override
        public IntentUtils.IntentForResult buildForCamera() {
            return IntentForResultFactory.buildCameraPictureIntentForResult(this.documentPickerFragment);
        }

        @Override
        public IntentUtils.IntentForResult buildForSearch() {
            return IntentForResultFactory.buildSearchAnyDocumentIntentForResult();
        }
    }
}
