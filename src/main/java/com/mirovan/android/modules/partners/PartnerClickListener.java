/*
 * Turns taps and long presses on the partners list into actions for the item's ServiceDTO. A tap
 * dispatches on the service's type and partner key: connect Google Fit, open the iEHR login sheet,
 * switch the iEHR demo, show partner details, or run a scenario, whose content URI is routed by
 * scheme to an in-app link, an alert sheet, a web view bottom sheet, a mail composer or a view
 * intent. When an in-app link names an EHR section the GUI dictionary lacks, PartnerAsyncTask runs
 * a light synchronization and, on success, routes the same URI again with a flag that stops a
 * second sync. A long press offers a Google Fit disconnect dialog or a scenario opt-out dialog.
 * Keys are added to copies of the shared base bundle, or to a fresh bundle for alert sheets, so
 * this class never writes to the shared one.
 */
package com.mirovan.android.modules.partners;

import static com.mirovan.utils.NullUtils.isCollectionEmpty;
import static com.mirovan.utils.NullUtils.isStringEmpty;
import static com.mirovan.utils.NullUtils.isStringNotEmpty;
import static com.mirovan.utils.NullUtils.safeCast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.MainActivity;
import com.mirovan.android.common.ui.SyncEventProgressDialog;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.concurrent.UIBuilderCancelableAsyncTask;
import com.mirovan.android.common.ui.dialog.FragmentWithFragmentBottomSheetDialog;
import com.mirovan.android.common.ui.dialog.FragmentWithWebViewBottomSheetDialog;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.datamodel.entities.optin.OptInStatusType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import java.net.URI;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.regex.Pattern;

import lombok.NonNull;

import org.greenrobot.eventbus.EventBus;

public class PartnerClickListener implements FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnItemLongClickListener {

    /**
     * Type values matched by onClick and onLongClick: PARTNER opens the details screen, SCENARIO
     * goes through the opt-in checks and content URI routing.
     */
    public static final String PARTNER_TYPE = "PARTNER";
    public static final String SCENARIO_TYPE = "SCENARIO";
    /**
     * Fragment tags for the two long-press dialogs; SERVICE_DTO_ARG is the key that carries the
     * service into the opt-out dialog.
     */
    public static final String GOOGLE_FIT_DISCONNECT_TAG = "GOOGLE_FIT_DISCONNECT";
    public static final String OPT_OUT_TAG = "OPT_OUT";
    public static final String SERVICE_DTO_ARG = "SERVICE_DTO_ARG";

    private final DynamicLinkHandler dynamicLinkHandler;
    private final FlexibleListenerHelper flexibleListenerHelper;
    private final GoogleFitController googleFitController;
    private final GuiDictController guiDictController;
    private final FlexibleAdapter<? extends IFlexible<?>> partnersFragmentAdapter;
    private final IEHRController iEHRController;
    private final DemoIEHRController demoIEHRController;
    private final TranslationsController translationsController;
    /**
     * Base arguments for every fragment and dialog opened here; the methods copy it before adding
     * keys, and only the demo switch receives it as is.
     */
    private final Bundle bundle;
    /**
     * Tag stored under the listener-tag key of both long-press dialogs and handed to
     * PartnerAsyncTask.
     */
    private final String tag;
    private final SynchroController synchroController;
    private final Logger logger;
    private final Context context;
    private final PartnersFragment partnersFragment;
    private final EventBus eventBus;

    @SuppressWarnings("checkstyle:ParameterNumberCheck")
    public PartnerClickListener(@NonNull DynamicLinkHandler dynamicLinkHandler,
                                @NonNull FlexibleListenerHelper flexibleListenerHelper,
                                @NonNull GoogleFitController googleFitController,
                                @NonNull GuiDictController guiDictController,
                                @NonNull FlexibleAdapter<? extends IFlexible<?>> partnersFragmentAdapter,
                                @NonNull IEHRController iEHRController,
                                @NonNull DemoIEHRController demoIEHRController,
                                @NonNull TranslationsController translationsController,
                                @NonNull Bundle bundle, @NonNull String tag,
                                @NonNull SynchroController synchroController, @NonNull Logger logger,
                                @NonNull Context context, @NonNull PartnersFragment partnersFragment,
                                @NonNull  EventBus eventBus) {
        this.dynamicLinkHandler = dynamicLinkHandler;
        this.flexibleListenerHelper = flexibleListenerHelper;
        this.googleFitController = googleFitController;
        this.guiDictController = guiDictController;
        this.partnersFragmentAdapter = partnersFragmentAdapter;
        this.iEHRController = iEHRController;
        this.demoIEHRController = demoIEHRController;
        this.translationsController = translationsController;
        this.bundle = bundle;
        this.tag = tag;
        this.synchroController = synchroController;
        this.logger = logger;
        this.context = context;
        this.partnersFragment = partnersFragment;
        this.eventBus = eventBus;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        IFlexible item = flexibleListenerHelper.getItemForPosition(partnersFragmentAdapter, position);

        // Only holder items expose a model; other items are ignored, and onClick's null check ends
        // the work if the model is not a ServiceDTO and the cast yields null.
        if(item instanceof IHolder<?>) {
            ServiceDTO service = safeCast(((IHolder<?>)item).getModel(), ServiceDTO.class);
            onClick(service, false);
        }

        // Returns false whatever onClick did, so the adapter does not treat the tap as activating
        // the item.
        return false;
    }

    /**
     * Public entry point, also usable without a list tap. It returns true when the service was
     * handled and false for a null service, an unknown type or a scenario that could not be
     * opened. startUpSynchroActivity lets a scenario start its own sync even while another sync is
     * running.
     */
    public boolean onClick(ServiceDTO service, boolean startUpSynchroActivity) {
        if(service == null) {
            return false;
        }

        String type = service.getType();
        String partnerLabel = service.getPartnerKey();
        String serviceLabel = service.getKey();

        // Services without a partner key are not logged.
        if(isStringNotEmpty(partnerLabel)) {
            logger.logServiceclick(type, partnerLabel, serviceLabel);
        }

        // Both the type and the partner key must match; a Google Fit type under another partner
        // key falls through to the later branches.
        if("partner.type.googleFit".equals(type) && "partner.googleFit".equals(partnerLabel)) {
            if(!googleFitController.isConnected()) {
                MainActivity mainActivity = flexibleListenerHelper.getContext(partnersFragmentAdapter, MainActivity.class);
                if(mainActivity != null) {
                    googleFitController.connect(mainActivity);
                }
            }
            // Reported as handled even when already connected or when no MainActivity could be
            // resolved, so nothing happens in those cases.
            return true;
        }
        else if("partner.type.iEHR.R2D".equals(type) && "partner.iEHR".equals(partnerLabel)) {
            // A copy keeps the login arguments out of the shared base bundle.
            Bundle bundle = new Bundle(this.bundle);
            // Add arguments.
            bundle.putSerializable("iEhrLoginArg", service);
            bundle.putString("groupTag", "IEHR_LOGIN_GROUP_TAG");
            IEhrLoginFragment fragment = IEhrLoginFragment.newInstance(bundle);
            // Opens iEHR login with bottom sheet.
            FragmentWithFragmentBottomSheetDialog.newInstance(new Bundle(), fragment)
                                                 .show(SingleInstances.getSupportFragmentManager(), "FRAGMENT_WITH_FRAGMENT_BOTTOMSHEET_TAG");
            return true;
        }
        else if("partner.type.iEHRDemo".equals(type) && "partner.iEHRDemo".equals(partnerLabel)) {
            // Unlike the other branches, the shared bundle is passed without copying.
            demoIEHRController.switchDemoPref(this.bundle, partnersFragment.getAndamanActivity());
            return true;
        }
        else if(PARTNER_TYPE.equals(type)) {
            Bundle bundle = new Bundle(this.bundle);
            // Add arguments.
            bundle.putSerializable("partnerArg", service);
            bundle.putString("groupTag", "PARTNER_DETAIL_GROUP_TAG");
            PartnerDetailsFragment partnerDetailsFragment = PartnerDetailsFragment.newInstance(bundle);

            SingleInstances.getFragmentManagerController()
                    .replaceBodyFrameFragment(partnerDetailsFragment);
            return true;
        }
        else if(SCENARIO_TYPE.equals(type)) {
            // Only scenarios take part in opt-in checks and content URI routing.
            return handleScenario(service, startUpSynchroActivity);
        }
        else {
            return false;
        }
    }

    private boolean handleScenario(ServiceDTO service, boolean startUpSynchroActivity) {
        OptInStatusDTO optInStatus = service.getOptInStatus();

        if (isOptInInactive(service, optInStatus)) {
            return false;
        }

        boolean isOptInActive = isOptInActive(service, optInStatus);

        URI contentUri = service.getContentUrl();

        // Open the scenario in a beauty dialog box
        if(!isOptInActive && (contentUri == null || !"mailto".equals(contentUri.getScheme()))) {
            return openBeautyDialog(null, service, service.getPartnerKey());
        }
        else {
            // A null URI here ends in false, since handleContentUri checks it first; the partner
            // key serves as the translation key for any title.
            return handleContentUri(null, service, contentUri, service.getPartnerKey(), startUpSynchroActivity, false);
        }
    }

    /**
     * Routes a URI by scheme and returns whether an action was started. synchroFinished is true
     * only when PartnerAsyncTask calls back after its sync, so an andaman7 section still missing
     * then reports an error instead of syncing again.
     */
    private boolean handleContentUri(ServiceDTO partner, ServiceDTO scenario, URI contentUri, String translationKey, boolean startUpSynchroActivity, boolean synchroFinished) {
        if(contentUri == null) {
            return false;
        }

        String scheme = contentUri.getScheme();
        String uri = contentUri.toString();

        // Order matters: a section lookup is tried before the alert check, so a URI whose last
        // path segment is "alert" opens a section if the dictionary holds one with that id.
        if("andaman7".equals(scheme)) {
            Uri androidUri = Uri.parse(uri);
            if(isSectionAvailable(contentUri)) {
                // Success means the handler returned a non-null result.
                return dynamicLinkHandler.handleDynamicLink(androidUri) != null;
            }
            else if(isActionAlert(contentUri)) {
                return displayAlert(androidUri);
            }
            else {
                // If the wanted section is not available
                return handleUnloadedDict(partner, scenario, contentUri, startUpSynchroActivity, synchroFinished);
            }
        }
        else if("http".equals(scheme) || "https".equals(scheme)) {
            // Web URIs are not opened directly; they open the same scenario sheet that
            // handleScenario uses.
            return openBeautyDialog(partner, scenario, translationKey);
        }
        else if("mailto".equals(scheme)) {
            Uri androidUri = Uri.parse(uri);
            // ACTION_SENDTO with the mailto URI lets a mail app open a draft addressed from the
            // URI.
            final Intent intent = new Intent(Intent.ACTION_SENDTO, androidUri);

            if(partnersFragment != null) {
                IntentUtils.dispatchIntent(partnersFragment, intent);
                return true;
            }
            else {
                return false;
            }
        }
        else {
            // Any other scheme, including a null scheme for a relative URI, becomes a generic view
            // intent started through the host activity; with no AndamanActivity in the adapter's
            // context, false is returned.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(uri));
            AndamanActivity andamanActivity = flexibleListenerHelper.getContext(partnersFragmentAdapter, AndamanActivity.class);

            if(andamanActivity != null) {
                andamanActivity.safelyStartActivity(intent);
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Opens the scenario fragment inside a web view bottom sheet and always returns true. The
     * title is the translation of translationKey; the scenario is stored under two keys, and
     * partner may be null.
     */
    private boolean openBeautyDialog(ServiceDTO partner, ServiceDTO scenario, String translationKey) {
        Bundle bundle = new Bundle(this.bundle);

        // Addition of parameters
        bundle.putString("TITLE_ARG", translationsController.getTranslation(translationKey));
        bundle.putSerializable("PartnershipScenarioArg", scenario);
        // Partner service DTO.
        bundle.putSerializable("PartnerArg", partner);
        // Scenario service DTO.
        bundle.putSerializable("scenarioArg", scenario);

        PartnershipScenarioFragment fragment = PartnershipScenarioFragment.newInstance(bundle);

        // Opens web view with bottom sheet.
        FragmentWithWebViewBottomSheetDialog.newInstance(new Bundle(), fragment)
                                            .show(SingleInstances.getSupportFragmentManager(), "FRAGMENT_WITH_WEBVIEW_BOTTOMSHEET_TAG");
        return true;
    }

    /**
     * Decides what to do when an andaman7 URI names a section not yet loaded. After a finished
     * sync it toasts a generation error and returns false. If a sync is running, only a caller
     * that set startUpSynchroActivity starts another; others get a busy toast and false. With no
     * sync running, one is started.
     */
    private boolean handleUnloadedDict(ServiceDTO partner, ServiceDTO scenario, URI contentUri, boolean startUpSynchroActivity, boolean synchroFinished) {
        if(synchroFinished) {
            logger.toast(translationsController.getTranslation("ipad.gui.generation.error.message"));
            return false;
        }
        // In case a synchro is currently running
        else if(synchroController.isSynchroRunning()) {
            if(startUpSynchroActivity) {
                startSynchro(partner, scenario, contentUri);
                return true;
            }
            else {
                logger.toast(translationsController.getTranslation("msgSynchroCurrentlyRunning"));
                return false;
            }
        }
        else {
            // Returns true even when startSynchro starts nothing because the device is offline.
            startSynchro(partner, scenario, contentUri);
            return true;
        }
    }

    private boolean isActionAlert(URI contentUri) {
        if(contentUri == null) {
            return false;
        }

        // replaceFirst keeps only the captured segment; a path with no match, such as one ending
        // in "/", comes back unchanged and so is not "alert".
        return pathPattern.matcher(contentUri.getPath()).replaceFirst("$1").equals("alert");
    }

    /**
     * Shows a one-button sheet built from the URI's query. Any type other than "sheet", or a
     * missing type, returns false so the click counts as unhandled. Title and message are passed
     * as translation keys and may be null when absent.
     */
    private boolean displayAlert(Uri androidUri) {

        String type = androidUri.getQueryParameter("type");
        if(type == null || !"sheet".equals(type)) {
            return false;
        }

        String title = androidUri.getQueryParameter("title");
        String message = androidUri.getQueryParameter("message");

        // A fresh bundle: the alert needs none of the shared base arguments.
        Bundle bundle = new Bundle();
        bundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", title);
        bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", message);
        bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
        SimpleDialog dialog = SimpleDialog.newInstance(bundle);

        SimpleDialog.show(partnersFragment.getAndamanActivity(), dialog, "PARTNERSHIP_SCENARIO_FRAGMENT_TAG", 3);

        return true;
    }

    /**
     * True only when the path's last segment is non-empty and the GUI dictionary returns at least
     * one EHR section with that id. Example: "/sections/vitals" looks up "vitals".
     */
    private boolean isSectionAvailable(URI contentUri) {
        if(contentUri == null) {
            return false;
        }

        // The section id is the last segment of the path
        String ehrSectionId = pathPattern.matcher(contentUri.getPath()).replaceFirst("$1");
        // An empty path matches nothing, comes back as "", and is treated as unavailable.
        if(isStringEmpty(ehrSectionId)) {
            return false;
        }

        return !isCollectionEmpty(guiDictController.findEhrSectionsById(ehrSectionId));
    }

    /**
     * Repeatable services never count as opted in; a null status counts as neither active nor
     * inactive, so such a scenario opens in the sheet unless its URI is mailto.
     */
    public static boolean isOptInActive(ServiceDTO service, OptInStatusDTO optInStatus) {
        return !service.isRepeatable() && optInStatus != null && OptInStatusType.ACTIVE.getString().equals(optInStatus.getStatusType());
    }

    /**
     * Same rules as isOptInActive, matching the INACTIVE status; handleScenario refuses such
     * scenarios.
     */
    public static boolean isOptInInactive(ServiceDTO service, OptInStatusDTO optInStatus) {
        return !service.isRepeatable() && optInStatus != null && OptInStatusType.INACTIVE.getString().equals(optInStatus.getStatusType());
    }

    @Override
    public void onItemLongClick(int position) {
        IFlexible item = flexibleListenerHelper.getItemForPosition(partnersFragmentAdapter, position);

        // Only service items from the scenario section adapter react to a long press; the boolean
        // from onLongClick is dropped.
        if(item instanceof ScenarioSectionFlexibleAdapter.ServiceItem) {
            ScenarioSectionFlexibleAdapter.ServiceItem serviceItem = (ScenarioSectionFlexibleAdapter.ServiceItem) item;
            ServiceDTO service = serviceItem.getModel();
            onLongClick(service, serviceItem);
        }
    }

    /**
     * Chooses a confirmation dialog. Both dialogs carry this listener's tag; the opt-out one also
     * carries the service. Returns true once a dialog is built, even if no activity could show it.
     */
    private boolean onLongClick(ServiceDTO service, ScenarioSectionFlexibleAdapter.ServiceItem serviceItem) {
        if(service == null) {
            return false;
        }

        String type = service.getType();
        String partnerLabel = service.getPartnerKey();

        // Work on a copy so per-dialog arguments never end up in the shared bundle.
        Bundle bundle = new Bundle(this.bundle);

        // The disconnect dialog is offered only while Google Fit is connected; otherwise a long
        // press on it does nothing.
        if("partner.type.googleFit".equals(type) && "partner.googleFit".equals(partnerLabel) && googleFitController.isConnected()) {
            bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "googleFitDisconnectDialogMessage");
            bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "optOut");
            bundle.putString("SimpleDialog.NEUTRAL_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
            bundle.putString("ListenerGetter.LISTENER_TAG_ARG", tag);

            SimpleDialog dialog = SimpleDialog.newInstance(bundle);
            AndamanActivity andamanActivity = flexibleListenerHelper.getContext(partnersFragmentAdapter, AndamanActivity.class);
            if(andamanActivity != null) {
                SimpleDialog.show(andamanActivity, dialog, GOOGLE_FIT_DISCONNECT_TAG, 3);
            }

            return true;
        }
        else if(SCENARIO_TYPE.equals(service.getType()) && !isCollectionEmpty(service.getOptOutSteps()) && isOptInActive(service, service.getOptInStatus())) {
            bundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "optOutTitle");
            bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "optOutMessage");
            bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "optOut");
            bundle.putString("SimpleDialog.NEUTRAL_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
            bundle.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);
            bundle.putString("ListenerGetter.LISTENER_TAG_ARG", tag);
            // The service travels with the dialog so the opt-out step list is available when the
            // dialog is answered.
            bundle.putSerializable(SERVICE_DTO_ARG, service);

            SimpleDialog dialog = SimpleDialog.newInstance(bundle);
            AndamanActivity andamanActivity = flexibleListenerHelper.getContext(partnersFragmentAdapter, AndamanActivity.class);
            if(andamanActivity != null) {
                SimpleDialog.show(andamanActivity, dialog, OPT_OUT_TAG, 3);
            }

            return true;
        }

        return false;
    }

    /**
     * Starts PartnerAsyncTask only when the connectivity check passes; otherwise nothing runs and
     * no retry is scheduled.
     */
    private void startSynchro(ServiceDTO partner, ServiceDTO scenario, URI contentUri) {
        if(ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            // Start a light synchronization in another thread
            new PartnerAsyncTask(partnersFragment,
                    synchroController,
                    translationsController,
                    tag,
                    partner,
                    scenario,
                    contentUri,
                    this,
                    eventBus)
                .execute();
        }
    }

    /**
     * Runs a light synchronization off the UI thread while a progress dialog is shown, then
     * reopens the content URI if the sync reports success. It holds the listener so it can call
     * back into handleContentUri.
     */
    private static class PartnerAsyncTask extends UIBuilderCancelableAsyncTask<Void, Boolean, PartnersFragment> {

        private final TranslationsController translationsController;
        private final String fragmentTag;
        private final ServiceDTO partner;
        private final ServiceDTO scenario;
        private final URI contentUri;
        private final PartnerClickListener partnerClickListener;
        private final EventBus eventBus;

        public PartnerAsyncTask(PartnersFragment partnersFragment,
                                SynchroController synchroController,
                                TranslationsController translationsController,
                                String fragmentTag,
                                ServiceDTO partner,
                                ServiceDTO scenario,
                                URI contentUri,
                                PartnerClickListener partnerClickListener,
                                EventBus eventBus) {

            // The callable's Boolean is the sync result that later reaches onPostExecute as done.
            super(partnersFragment, new FutureTask<>(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return synchroController.safelyStartLightSynchronization("PartnerContextSyncTaskTaskTag");
                }
            }));
            this.translationsController = translationsController;
            this.fragmentTag = fragmentTag;
            this.partner = partner;
            this.scenario = scenario;

            this.contentUri = contentUri;
            this.partnerClickListener = partnerClickListener;
            this.eventBus = eventBus;
        }

        @Override
        public Dialog createDialog(TaskDialogFragment taskDialogFragment, Bundle dialogState) {
            Context context = taskDialogFragment.getContext();
            // With no context, the fragment is detached, so no dialog is built.
            if(context == null) {
                return null;
            }

            String message = translationsController.getTranslation("msgDownloadSection");
            // The progress dialog gets the event bus, which lets it follow sync events while the
            // task runs.
            return new SyncEventProgressDialog(context, eventBus, message);
        }

        @Override
        protected void onPostExecute(Boolean done) {
            super.onPostExecute(done);
            // Only a true result reroutes; passing synchroFinished as true ensures a section still
            // missing after the sync ends in the error toast instead of another sync. The listener
            // tag is passed as the translation key.
            if(done) {
                partnerClickListener.handleContentUri(partner, scenario, contentUri, fragmentTag, true, true);
            }
        }

        /**
         * Dialog and task share one tag string, the same one given to the sync call.
         */
        @Override
        public String getDialogTag() {
            return "PartnerContextSyncTaskTaskTag";
        }

        @Override
        public String getTaskTag() {
            return "PartnerContextSyncTaskTaskTag";
        }
    }

    private static final Pattern pathPattern = Pattern.compile(".*/([^/?]+)(?:[?].*)?$");

}
