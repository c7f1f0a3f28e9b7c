/*
 * Shows a stored document attached to an AmiBase record, with its name and date, and offers menu
 * actions to delete, invalidate, share, open with another app or print it. The AmiBase comes from
 * an AmiBaseViewModel. That model belongs to the parent fragment when there is one, and is
 * otherwise loaded from this fragment's arguments. A permanent observer fills the preview each
 * time the value changes, and it closes the fragment when the record or its file entry is missing.
 * Tapping the preview or the zoom control opens a new copy of this fragment without the file info
 * bar. newBundle packs the same extras the extra injector requires, so screens started from here
 * get the UUIDs, section and tami back.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.AggregationFunction;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.DeleteDocumentInterface;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.layout.AndamanTextView;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.viewmodel.AmiBaseViewModel;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;

import javax.inject.Inject;

public class AmiBaseDocumentPreviewFragment extends AndamanFragment implements DeleteDocumentInterface, AmiBaseActionInterface {
    public static final String DOCUMENT_IMPORT_PREVIEW_FRAGMENT_TAG = "DOCUMENT_IMPORT_PREVIEW_FRAGMENT_TAG";
    private static final String ACTION_NOT_SUPPORTED_DIALOG_TAG = "ActionNotSupportedDialog";
    /**
     * When false, every options menu item is disabled. It is read from amiEnableArgument and
     * passed on to the details and zoomed screens.
     */
    protected boolean enabledAmiBase;

    @BindView(R.id.amibase_document_preview_zoom)
    protected AndamanImageView zoom;

    @BindView(R.id.amibase_document_preview_file_info_date_textview)
    protected AndamanTextView fileDateTextView;

    @BindView(R.id.amibase_document_preview_file_info_name_textview)
    protected AndamanTextView fileInfoName;

    @BindView(R.id.amibase_document_preview_file_info_layout)
    protected LinearLayout fileInfoLinearLayout;

    @BindView(R.id.amibase_document_preview_preview)
    protected AndamanDocumentPreviewFrameLayout andamanDocumentPreviewFrameLayout;

    protected String amiContainerUuid;

    protected Section section;

    protected SubSection subSection;

    protected String amiSetUuid;

    protected Tami tami;

    @Inject
    protected FileEntryController fileEntryController;

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected AmiController amiController;

    @Inject
    protected TamiController tamiController;

    @Inject
    protected EncodingController encodingController;

    @Inject
    protected AmiDictController amiDictController;

    protected AmiBaseViewModel amiBaseViewModel;
    /**
     * Registered with observeForever, so it is not tied to a lifecycle and must be removed in
     * onDestroy. It is created at most once per instance.
     */
    private Observer<AmiBase> initAmiBaseObserver;

    /**
     * Adds the layout and menu resource ids to the caller's bundle, which is changed in place,
     * before setting it as the arguments.
     */
    public static AmiBaseDocumentPreviewFragment newInstance(Bundle args) {
        AmiBaseDocumentPreviewFragment fragment = new AmiBaseDocumentPreviewFragment();
        args.putInt("layoutId", R.layout.amibase_document_preview_fragment);
        args.putInt("menuId", R.menu.ami_base_document_menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        Fragment parentFragment = getParentFragment();

        if (parentFragment != null) {
            // With a parent fragment, the view model is scoped to that parent, so this fragment
            // sees the parent's AmiBase and does not load it itself.
            amiBaseViewModel = ViewModelProviders.of(parentFragment).get(AmiBaseViewModel.class);
        } else {
            // Standalone use: the view model lives with this fragment and is filled from args.
            // This needs amiBaseController and amiDictController to be injected before this runs.
            amiBaseViewModel = ViewModelProviders.of(this).get(AmiBaseViewModel.class);
            amiBaseViewModel.loadAmiBase(args, amiBaseController, amiDictController);
        }

        // Defaults to true when the flag is absent.
        this.enabledAmiBase = args.getBoolean("amiEnableArgument", true);
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Depends on amiBaseViewModel, which initFieldsFromArgs sets.
        initWithAmiBase();
        return rootView;
    }

    @Override
    public void initFragment(Bundle args) {
    }

    /**
     * Called on the zoomed copy so that only the document itself stays visible.
     */
    public void hideFileInformation() {
        fileInfoLinearLayout.setVisibility(View.GONE);
        zoom.setVisibility(View.GONE);
    }

    public void setAndamanDocumentPreviewFrameLayoutOnChildClickListener(View.OnClickListener onClickListener) {
        andamanDocumentPreviewFrameLayout.initOnChildClickListener(onClickListener);
    }

    @Override
    public String getFragmentTag() {
        return DOCUMENT_IMPORT_PREVIEW_FRAGMENT_TAG;
    }

    @Override
    public void translateLabels() {
        this.setTitle(translationsController.getTranslation("amiref.document"));
    }

    @Override
    public void translateMenu() {
        this.menu.findItem(R.id.ami_base_document_share_menu_item).setTitle(translationsController.getTranslation("ipad.sharingRules.description.shareWith"));
        this.menu.findItem(R.id.ami_base_document_invalidate_menu_item).setTitle(translationsController.getTranslation("menu.invalidate"));
        this.menu.findItem(R.id.ami_base_document_delete_menu_item).setTitle(translationsController.getTranslation("button.delete"));
        this.menu.findItem(R.id.ami_base_document_open_with_menu_item).setTitle(translationsController.getTranslation("openWith"));
        this.menu.findItem(R.id.ami_base_document_print_menu_item).setTitle(translationsController.getTranslation("ipad.menu.print.ehr"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        logger.logDebug(String.format("Pressed menu entry %s", item.getTitle()), getClass());
        switch (item.getItemId()) {
            case R.id.ami_base_document_delete_menu_item:
                AmiBase amiBase = getAmiBase();
                if (amiBase != null) {
                    deleteDocument(amiBase, tami, newBundle(), encodingController, amiBaseController, this, getAndamanActivity());
                }
                break;

            case R.id.ami_base_document_invalidate_menu_item:
                amiBase = getAmiBase();
                // Invalidation also needs a tami, while delete needs only the AmiBase.
                if (tami != null && amiBase != null) {
                    invalidateAmiBase(amiBase, tami, newBundle(), encodingController, amiBaseController, this, getAndamanActivity());
                }
                break;

            case R.id.ami_base_document_open_with_menu_item:
            case R.id.ami_base_document_share_menu_item:
                // The Realm is opened just for the file entry lookup and is closed by
                // try-with-resources on every return path.
                try (Realm realm = Realm.getDefaultInstance()) {
                    amiBase = amiBaseViewModel.getAmiBase().getValue();
                    // The AmiBase value is used as the FileEntry primary key.
                    String property = amiBase == null ? null : amiBase.getValue();
                    FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, property);
                    if (fileEntry == null) {
                        logger.logError(new NullPointerException("Cannot open a null file entry in another app"), getClass());
                        logger.snackbar(translationsController.getTranslation("oopsAnErrorOccured"));
                        return false;
                    }

                    // Each failure (no entry, an empty path, or no file on disk) logs the problem,
                    // shows the generic error snackbar and returns false.
                    if (NullUtils.isStringEmpty(fileEntryController.getAbsolutePath(context, fileEntry))) {
                        logger.logError(new FileNotFoundException(String.format("Path not found for file entry %s", fileEntry)), getClass());
                        logger.snackbar(translationsController.getTranslation("oopsAnErrorOccured"));
                        return false;
                    }

                    File file = fileEntryController.getFile(context, fileEntry);
                    if (file.exists()) {
                        // Share is the default. The open-with item switches to ACTION_VIEW and the
                        // "open" translation key.
                        String action = Intent.ACTION_SEND;
                        String fileEntryShareTranslation = "share";

                        if (item.getItemId() == R.id.ami_base_document_open_with_menu_item) {
                            action = Intent.ACTION_VIEW;
                            fileEntryShareTranslation = "open";
                        }

                        // KMEHR documents are not opened or shared below Android 21
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && context.getResources().getString(R.string.mime_kmehr).equals(fileEntry.getMimeType())) {
                            // The title and message keys follow the chosen action. For example,
                            // open-with gives openNotSupportedTitle and openNotSupportedMessage.
                            String title = Intent.ACTION_VIEW.equals(action) ? "openNotSupportedTitle" : "shareNotSupportedTitle";
                            String message = Intent.ACTION_VIEW.equals(action) ? "openNotSupportedMessage" : "shareNotSupportedMessage";
                            showActionNotSupportedDialog(title, message);
                        } else {
                            andamanDocumentPreviewFrameLayout.shareDocument(this, fileEntry, fileEntryShareTranslation, action);
                        }
                        return true;
                    } else {
                        logger.logError(new FileNotFoundException(String.format("File not found for file entry %s at Path %s", fileEntry, fileEntryController.getAbsolutePath(context, fileEntry))), getClass());
                        logger.snackbar(translationsController.getTranslation("oopsAnErrorOccured"));
                        return false;
                    }
                }

            case R.id.ami_base_document_print_menu_item:
                // Printing is refused below API 21 or when the preview has no document printer. In
                // both cases the item counts as handled.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || andamanDocumentPreviewFrameLayout.getDocumentPrinter() == null) {
                    showActionNotSupportedDialog("printNotSupportedTitle", "printNotSupportedMessage");
                } else {
                    andamanDocumentPreviewFrameLayout.printDocument();
                }
                return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Applies enabledAmiBase to every item, so a disabled AmiBase greys out the whole menu.
        for(int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(enabledAmiBase);
        }
    }

    @OnClick(R.id.amibase_document_preview_info_action_container)
    public void onInfoClick(View view) {
        AmiBase amiBase = getAmiBase();
        if (amiBase != null) {
            // Opens the details screen with this fragment's extras and passes on the enabled flag.
            startAmiBaseDetailsFragment(amiBase, "horizontal", newBundle(), enabledAmiBase);
        }
    }

    @OnClick(R.id.amibase_document_preview_zoom_action_container)
    public void onZoomClick(View view) {
        AmiBase amiBase = getAmiBase();
        if (amiBase == null) {
            logger.snackbar(translationsController.getTranslation("oopsAnErrorOccured"));
        } else {
            // The zoomed copy gets this fragment's extras from newBundle, the enabled flag, and
            // the AmiBase UUID taken from this fragment's own arguments.
            Bundle args = newBundle();
            args.putBoolean("fabBehaviorExcluded", true);
            args.putBoolean("amiEnableArgument", this.enabledAmiBase);
            encodingController.addAmiBaseUuid(getArguments(), args);
            AmiBaseDocumentPreviewFragment amiBaseDocumentPreviewFragment = newInstance(args);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(amiBaseDocumentPreviewFragment, FragmentType.SUB_FRAGMENT, "vertical");
            // Deferred to the new fragment's handler because its bound views are not ready right
            // after the replace. Clearing the child click listener stops a tap on the zoomed
            // preview from zooming again.
            amiBaseDocumentPreviewFragment.postToHandler(() -> {
                amiBaseDocumentPreviewFragment.hideFileInformation();
                amiBaseDocumentPreviewFragment.setAndamanDocumentPreviewFrameLayoutOnChildClickListener(null);
            });
        }
    }

    /**
     * Shows a one-button dialog. Title and message are translation keys, and the button uses
     * button.ok.
     */
    private void showActionNotSupportedDialog(String title, String message) {
        Bundle args = newBundle();
        args.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", title);
        args.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", message);
        args.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
        SimpleDialog dialog = SimpleDialog.newInstance(args);
        AndamanDialogFragment.show(getAndamanActivity(), dialog, ACTION_NOT_SUPPORTED_DIALOG_TAG, Integer.valueOf(3));
    }

    private void initWithAmiBase() {
        // Guards against registering a second observer when the view is created again.
        if (initAmiBaseObserver == null) {
            initAmiBaseObserver = amiBase -> {
                if (amiBase == null) {
                    // A null AmiBase closes the screen.
                    closeFragment();
                    return;
                }
                String amiValue = amiBase.getValue();
                String amiDef = amiController.getPrintableValue(amiBase);
                // Skips the update while there is no context or before the controllers are
                // injected.
                if (context != null && fileEntryController != null) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        FileEntry fileEntry = amiValue == null ? null : fileEntryController.queryForPrimaryKey(realm, amiValue);
                        if (fileEntry != null) {
                            andamanDocumentPreviewFrameLayout.init(fileEntry, true, this);
                            // Tapping the preview zooms. The zoomed copy clears this listener
                            // again.
                            setAndamanDocumentPreviewFrameLayoutOnChildClickListener(this::onZoomClick);

                            String fileName;
                            // The printable value wins. Only an empty or null one falls back to
                            // the file's initial name.
                            if (NullUtils.isStringEmpty(amiDef)) {
                                fileName = fileEntry.getInitialFileName();
                            } else {
                                fileName = amiDef;
                            }
                            fileInfoName.setText(fileName);
                            // The Double ordering index is read as epoch milliseconds and
                            // truncated to long. For example, 1234.9 becomes 1234 ms.
                            fileDateTextView.setText(DateUtils.longFormatDate(new Date((long) amiBase.getOrderingIndex().doubleValue())));
                        } else {
                            // An AmiBase whose value matches no FileEntry closes the screen.
                            closeFragment();
                        }
                    }
                }
            };

            MutableLiveData<AmiBase> amiBaseLive = amiBaseViewModel.getAmiBase();
            // If the view model has no LiveData, nothing is observed and the preview stays empty.
            if (amiBaseLive != null) {
                amiBaseLive.observeForever(initAmiBaseObserver);
            }
        }
    }

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public Bundle newBundle() {
        // Uses the same keys that the extra injector reads, so a fragment built from this bundle
        // passes its required-extra checks as long as tami resolves to non-null.
        Bundle args = super.newBundle();
        args.putString("parentTag", parentTag);
        args.putString("amiContainerUuid", amiContainerUuid);
        args.putSerializable("section", section);
        args.putSerializable("SUB_SECTION", subSection);
        args.putString("EncodingController_AMISET_UUID", amiSetUuid);
        // The tami passes through amiDictController.getTamiByAliasOrItSelf before it is stored, so
        // the receiver may get a different Tami than this fragment holds.
        args.putSerializable("EncodingController_TAMI", amiDictController.getTamiByAliasOrItSelf(tami));

        Marker aggregationMarker = tamiController.getAggregationMarker(tami);
        // Aggregation is added only when the tami has an aggregation marker. The marker's value is
        // mapped through Aggregation.getFromDict.
        if (aggregationMarker != null) {
            args.putSerializable("AmiBaseGraphFragment_aggregation", AggregationFunction.Aggregation.getFromDict(aggregationMarker.getValue()));
        }

        return args;
    }

    public AmiBase getAmiBase() {
        // Returns null when the view model, its LiveData or its value is missing.
        MutableLiveData<AmiBase> data = amiBaseViewModel == null ? null : amiBaseViewModel.getAmiBase();
        return data == null ? null : data.getValue();
    }

    @Override
    public void onDestroy() {
        MutableLiveData<AmiBase> amiBaseLive = amiBaseViewModel == null ? null : amiBaseViewModel.getAmiBase();
        if (amiBaseViewModel != null) {
            // Removing the forever observer here stops the LiveData from keeping this fragment
            // after it is destroyed.
            amiBaseLive.removeObserver(initAmiBaseObserver);
        }
        super.onDestroy();
    }
}
