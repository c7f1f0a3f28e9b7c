/*
 * Handles taps on rows of the notification list by finding the NotificationItem at the tapped
 * position and sending it to a handler chosen by its subtype. Each handler works on a private copy
 * of the item's extras bundle, adds the keys its destination needs, and then replaces the body
 * fragment, shows a share dialog, opens a section through the dynamic link handler, or opens the
 * store. Handlers return true once they have navigated and false when required data is missing,
 * and that value is returned to the adapter. The collaborators are injected through the
 * constructor and never reassigned. Each Realm is opened only for a single lookup and closed
 * straight after it.
 */
package com.mirovan.android.modules.notifications;

import android.os.Bundle;
import android.view.View;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.MainApplication;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.ui.DocumentImportFragment;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Notification;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.modules.circleoftrust.CotFragment;
import com.mirovan.android.modules.circleoftrust.ShareBackDialog;
import com.mirovan.android.modules.more.MoreFragment;
import com.mirovan.android.modules.notifications.NotificationItem.EortcStudyEnrollmentNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.GetNewRuleNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.NewDeviceNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.NewDocumentNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.NewInvitationNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.PendingDataNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.PleaseUpdateNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.RedirectedNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.RedirectedSurveyNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.ServiceEnrollmentNotificationItem;
import com.mirovan.android.modules.partners.PartnersFragment;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.server.api.enumeration.NotificationPropertyKey;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import static com.mirovan.android.util.SingleInstances.getFragmentManagerController;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.AMI_CONTAINER_ID;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.SECTION_ID;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.SURVEY_ID;
import static java.lang.String.format;

/**
 * Implements FlexibleAdapter's item click callback, so the adapter calls onItemClick with the
 * clicked view and its adapter position.
 */
public class OnNotificationClickListener implements FlexibleAdapter.OnItemClickListener {

    private final AmiContainerController amiContainerController;
    private final DynamicLinkHandler dynamicLinkHandler;
    private final FileEntryController fileEntryController;
    private final FlexibleListenerHelper flexibleListenerHelper;
    private final Logger logger;
    private final GuiDictController guiDictController;
    /**
     * Used both to resolve the clicked item and to reach the hosting activity for dialogs.
     */
    private final NotificationAdapter notificationAdapter;
    private final NotificationPropertyController notificationPropertyController;
    private final RegistrarController registrarController;
    private final StoreController storeController;

    public OnNotificationClickListener(
            AmiContainerController amiContainerController, DynamicLinkHandler dynamicLinkHandler,
            FileEntryController fileEntryController, FlexibleListenerHelper flexibleListenerHelper,
            Logger logger, GuiDictController guiDictController, NotificationAdapter notificationAdapter,
            NotificationPropertyController notificationPropertyController,
            RegistrarController registrarController, StoreController storeController
    ) {
        this.amiContainerController = amiContainerController;
        this.dynamicLinkHandler = dynamicLinkHandler;
        this.fileEntryController = fileEntryController;
        this.flexibleListenerHelper = flexibleListenerHelper;
        this.logger = logger;
        this.guiDictController = guiDictController;
        this.notificationAdapter = notificationAdapter;
        this.notificationPropertyController = notificationPropertyController;
        this.registrarController = registrarController;
        this.storeController = storeController;
    }

    /**
     * Returns false without navigating when the position does not resolve to a NotificationItem or
     * the subtype has no handler; otherwise it returns the handler's result.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        // Yields null when the row at this position is not a NotificationItem, so headers or other
        // row types are ignored here.
        final NotificationItem item = flexibleListenerHelper.getItemForPosition(notificationAdapter, position, NotificationItem.class);
        if (item == null) {
            return false;
        }
        // Handlers add keys with putString, so they get a fresh Bundle: an empty one when the item
        // has none, or a copy of its mappings. This keeps those keys out of the item's own bundle,
        // so repeated taps start from the same extras.
        Bundle bundle = item.getBundle();
        if (bundle == null) {
            bundle = new Bundle();
        } else {
            bundle = new Bundle(bundle);
        }

        // Subtypes are tested in this order and the first match wins.
        if (item instanceof NewInvitationNotificationItem) {
            return onNewInvClick((NewInvitationNotificationItem) item, bundle);
        }

        if (item instanceof NewDeviceNotificationItem) {
            return onNewDeviceClick((NewDeviceNotificationItem) item, bundle);
        }

        if (item instanceof NewDocumentNotificationItem) {
            return onNewDocClick((NewDocumentNotificationItem) item, bundle);
        }

        if (item instanceof GetNewRuleNotificationItem) {
            return onNewRuleClick((GetNewRuleNotificationItem) item, bundle);
        }

        if (item instanceof RedirectedNotificationItem) {
            return onRedirectClick((RedirectedNotificationItem) item, bundle);
        }

        if (item instanceof RedirectedSurveyNotificationItem) {
            return onRedirectSurveyClick((RedirectedSurveyNotificationItem) item, bundle);
        }

        // Both enrollment subtypes fall through to onStudyEnrollmentClick below. Of the remaining
        // subtypes only pending data and please update have handlers, and any other item returns
        // false.
        if (!(item instanceof ServiceEnrollmentNotificationItem) &&
            !(item instanceof EortcStudyEnrollmentNotificationItem)) {

            if (item instanceof PendingDataNotificationItem) {
                return onPendingDataClick(item, bundle);
            }

            if (item instanceof PleaseUpdateNotificationItem) {
                return onPleaseUpdateClick(item, bundle);
            }

            return false;
        }
            return onStudyEnrollmentClick(item, bundle);
    }

    /**
     * Logs a content view event and then swaps the body frame to the circle of trust screen,
     * passing along the copied extras.
     */
    private boolean onNewInvClick(
            final NewInvitationNotificationItem item,
            final Bundle bundle
    ) {
        logger.logContentViewEvent("cot", "screen", "notification");

        final CotFragment cotFragment = CotFragment.newInstance(bundle);
        getFragmentManagerController().replaceBodyFrameFragment(cotFragment);

        return true;
    }

    private boolean onNewDeviceClick(
            final NewDeviceNotificationItem item,
            final Bundle bundle
    ) {
        // The administrative screen opens itself from the bundle and the registrar and GUI
        // dictionary controllers; this handler always reports success.
        AdministrativeFragment.openAdministrativeFragment(bundle, registrarController, guiDictController);
        return true;
    }

    /**
     * Opens the imported document screen for the item's target, but only when the target UUID is
     * present and a file entry with that UUID exists locally.
     */
    private boolean onNewDocClick(
            final NewDocumentNotificationItem item,
            final Bundle bundle
    ) {
        final String targetUuid = item.getTargetUuid();
        if (targetUuid == null) {
            // The missing UUID is reported as a logged NullPointerException that includes the
            // notification model; nothing is thrown, and the tap is refused.
            logger.logError(new NullPointerException(format("No target UUID for the notification: %s",
                    item.getModel())), getClass());
            return false;
        }

        // The Realm is closed by try-with-resources before any navigation happens, so it is used
        // only for the existence check.
        try (final Realm realm = Realm.getDefaultInstance()) {
            if (!fileEntryController.exists(realm, targetUuid)) {
                return false;
            }
        }

        // Add required UUID param.
        bundle.putString("fileEntryUuid", targetUuid);

        // Open up the document.
        final DocumentImportFragment fragment = DocumentImportFragment.newInstance(bundle);
        // Opened as a sub-fragment, unlike the other body replacements here, which use the default
        // type.
        getFragmentManagerController().replaceBodyFrameFragment(fragment,
                FragmentType.SUB_FRAGMENT);

        return true;
    }

    /**
     * Reads four notification properties by their string keys. DESTINATIONRULE, AMICONTAINERUUID
     * and RULEUUID are required and MEDICALCONTENTTYPE is optional. If any required value is
     * missing, or the container cannot be resolved, nothing is shown and the method returns false.
     */
    private boolean onNewRuleClick(
            final GetNewRuleNotificationItem item,
            final Bundle bundle
    ) {
        final Notification model = item.getModel();
        final String destinationRule = notificationPropertyController.findPropertyByNotificationAndType(model, "DESTINATIONRULE");
        final String medicalContentType = notificationPropertyController.findPropertyByNotificationAndType(model, "MEDICALCONTENTTYPE");
        final String amiContainerId = notificationPropertyController.findPropertyByNotificationAndType(model, "AMICONTAINERUUID");
        final String ruleUuid = notificationPropertyController.findPropertyByNotificationAndType(model, "RULEUUID");

        if (destinationRule == null || amiContainerId == null || ruleUuid == null) {
            return false;
        }

        // The AMICONTAINERUUID property is treated as an id and resolved to a container, so a
        // property that names no known container stops the flow here.
        final AmiContainer container = amiContainerController.resolveById(amiContainerId);

        if (container == null) {
            return false;
        }

        final String containerUuid = container.getUuid();

        bundle.putString("DESTINATIONRULE", destinationRule);
        // The bundle gets the resolved container's own UUID under this key, not the raw property
        // value read above.
        bundle.putString("AMICONTAINERUUID", containerUuid);
        bundle.putString("RULEUUID", ruleUuid);
        // Leaving the key out, rather than storing null, lets the dialog tell an absent content
        // type apart.
        if (medicalContentType != null) {
            bundle.putString("MEDICALCONTENTTYPE", medicalContentType);
        }

        // Open the share dialog fragment.
        final ShareBackDialog shareDialog = ShareBackDialog.newInstance(bundle);
        // The dialog is already built at this point, but it is shown only when the adapter's
        // context is an AndamanActivity; otherwise it is dropped and the method returns false.
        final AndamanActivity context = flexibleListenerHelper.getContext(notificationAdapter, AndamanActivity.class);

        if (context == null) {
            return false;
        }

        ShareBackDialog.show(context, shareDialog, "ShareBackDialog", null);
        return true;
    }

    /**
     * Opens the GUI dictionary section named by the notification's SECTION_ID property for the
     * current registrar. It needs the registrar's container id and at least one matching section,
     * and the first match is the one opened.
     */
    private boolean onRedirectClick(
            final RedirectedNotificationItem item,
            final Bundle bundle
    ) {
        final Notification model = item.getModel();

        String amiContainerIdOfCurrentRegistrarUuid = null;
        try (final Realm realm = Realm.getDefaultInstance()) {
            // The registrar's container id is passed to openSection separately from the
            // notification's own container id, which goes in the bundle below.
            amiContainerIdOfCurrentRegistrarUuid = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
        }

        if (amiContainerIdOfCurrentRegistrarUuid == null) {
            return false;
        }

        // Get section id from Property.
        final String sectionId = notificationPropertyController.findPropertyByNotificationAndType(model, SECTION_ID.name());
        // The lookup result is copied into an ArrayList because the whole list, not just its first
        // element, is handed to openSection.
        final ArrayList<Section> sectionList = new ArrayList<>(guiDictController.findEhrSectionsById(sectionId));
        final Section section = NullUtils.safeGetFirst(sectionList);

        // If guidict could not find any data, just return false and do nothing.
        if (section == null) {
            return false;
        }

        // Param containing AMICONTAINER
        final String containerId = notificationPropertyController.findPropertyByNotificationAndType(model, AMI_CONTAINER_ID.name());
        // Stored under amiContainerUuid exactly as read from the AMI_CONTAINER_ID property.
        bundle.putString("amiContainerUuid", containerId);

        // Open the section with ID.
        dynamicLinkHandler.openSection(getFragmentManagerController(), section, bundle,
                amiContainerIdOfCurrentRegistrarUuid, sectionList);

        return true;
    }

    /**
     * Works like onRedirectClick, but the section is found through the SURVEY_ID property used as
     * a form id.
     */
    private boolean onRedirectSurveyClick(
            final RedirectedSurveyNotificationItem item,
            final Bundle bundle
    ) {
        final Notification model = item.getModel();

        String amiContainerIdOfCurrentRegistrarUuid = null;
        try (final Realm realm = Realm.getDefaultInstance()) {
            amiContainerIdOfCurrentRegistrarUuid = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
        }

        if (amiContainerIdOfCurrentRegistrarUuid == null) {
            return false;
        }

        final String surveyId = notificationPropertyController.findPropertyByNotificationAndType(model, SURVEY_ID.name());
        // Only the first section for the form is used as the target.
        final List<? extends Section> sectionList = guiDictController.findEhrSectionByFormId(surveyId);
        final Section section = NullUtils.safeGetFirst(sectionList);

        if (section == null) {
            return false;
        }

        // Param containing AMICONTAINER
        final String containerId = notificationPropertyController.findPropertyByNotificationAndType(model, AMI_CONTAINER_ID.name());
        bundle.putString("amiContainerUuid", containerId);

        // The list passed here is a fresh lookup by the target section's own id, not the form
        // search result above. A form match whose id has other sections therefore opens with those
        // sections.
        dynamicLinkHandler.openSection(getFragmentManagerController(), section, bundle,
                amiContainerIdOfCurrentRegistrarUuid, new ArrayList<>(guiDictController.
                        findEhrSectionsById(section.getId())));

        return true;
    }

    /**
     * Opens the partners screen for either enrollment subtype and always returns true.
     */
    private boolean onStudyEnrollmentClick(
            final NotificationItem item,
            final Bundle bundle
    ) {
        final Notification model = item.getModel();

        // When the item has no model, the partner and scenario arguments are not added, but the
        // partners screen still opens with whatever extras the item carried.
        if (model != null) {
            final String partnerKey = notificationPropertyController.
                    findPropertyByNotificationAndType(model, NotificationPropertyKey.PARTNER_KEY.name());

            final String scenarioKey = notificationPropertyController.
                    findPropertyByNotificationAndType(model, NotificationPropertyKey.SCENARIO_KEY.name());
            // Either property may be absent, in which case putString stores null under that key.
            bundle.putString("partnerArg", partnerKey);
            bundle.putString("scenarioArg", scenarioKey);
        }

        final PartnersFragment partnersFragment = PartnersFragment.newInstance(bundle);
        getFragmentManagerController().replaceBodyFrameFragment(partnersFragment);
        return true;
    }

    private boolean onPendingDataClick(
            final NotificationItem item,
            final Bundle bundle
    ) {
        final MoreFragment moreFragment = MoreFragment.newInstance(bundle);
        getFragmentManagerController().replaceBodyFrameFragment(moreFragment);
        // openInOut is called on the new fragment right after it is handed to the fragment
        // manager, so the pending data view is requested as the screen is shown.
        moreFragment.openInOut();
        return true;
    }

    private boolean onPleaseUpdateClick(
            final NotificationItem item,
            final Bundle bundle
    ) {
        // The store is opened from the application's current activity rather than the adapter's
        // context, and the tap is refused when no activity is current.
        final AndamanActivity activity = MainApplication.getCurrentActivity();
        if (activity != null) {
            storeController.openStore(activity);
            return true;
        }
        return false;
    }
}
