/*
 * Gathers diagnostic data about patient records (AmiContainers, called EHRs in the output) and
 * either shows it as an HTML page or sends it as a Zendesk support request. getEhrDebugInfos
 * builds one HTML string in this order: a style block, general device, app and registrar facts, a
 * table of AMIs, the container's context map, and then a short AMI table and context map for every
 * other container. The AMI rows come from an Iterable chosen by the caller: either one built over
 * an InOutEntry's history, or an AmiIterator that yields each AMI base followed by its qualifiers
 * and amirefs. The createAndExecute methods wrap this work in a FutureTask run by EhrDebugBuilder,
 * and the builders check for interruption as they go. The same device and dictionary facts also
 * fill the custom fields of the FAQ and ticket requests.
 */
package com.mirovan.android.modules.patients;

import android.content.Context;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.common.ZendeskController;
import com.mirovan.android.common.interfaces.AndamanFragmentInterface;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.WebViewer;
import com.mirovan.android.common.ui.concurrent.UIBuilderCancelableAsyncTask;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.core.util.ConcurrentUtils;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataUncheckedException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AbstractAmiBaseChild;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntryHistory;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.CloseableIterator;

import io.realm.Realm;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DebugInfoController {

    @Inject
    protected Logger logger;

    @Inject
    protected PreferenceController preferenceController;

    @Inject
    protected DictFamilyController dictFamilyController;

    @Inject
    protected A7ItemDTOController a7ItemDtoController;

    @Inject
    protected DeviceController deviceController;

    @Inject
    protected DevicePropertyController devicePropertyController;

    @Inject
    protected TranslationsController translationsController;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected AmiContainerMappingEntryController amiContainerMappingEntryController;

    @Inject
    protected InOutEntryController inOutEntryController;

    @Inject
    protected InOutEntryHistoryController inOutEntryHistoryController;

    @Inject
    protected FileEntryController fileEntryController;

    @Inject
    protected AmiContainerCacheController amiContainerCacheController;

    @Inject
    protected RegistrarController registrarController;

    @Inject
    protected ZendeskController zendeskController;

    /**
     * Only the file name of the zip attachment; showEhrDebugInfos puts it in the same directory as
     * the temporary HTML file it writes.
     */
    private static final String DEBUG_INFO_FILE_NAME = "debugInfo.zip";

    /**
     * Sorts mapping entries by key and then by value, so the context-map table comes out in a
     * stable order. ComparatorUtils.compareAgainstNull returns a non-null result when nullness
     * alone decides the order. Only when it returns null are the strings compared with compareTo,
     * so that call is never reached for a pair it has already settled.
     */
    private static class AmiContainerMappingEntryComparator implements Comparator<AmiContainerMappingEntry> {
        @Override
        public int compare(AmiContainerMappingEntry o1, AmiContainerMappingEntry o2) {
            Integer comparisonResult;
            if ((comparisonResult = ComparatorUtils.compareAgainstNull(o1, o2, false)) != null) {
                return comparisonResult;
            }
            String o1Key = o1.getKey();
            String o2Key = o2.getKey();
            if ((comparisonResult = ComparatorUtils.compareAgainstNull(o1Key, o2Key, false)) != null) {
                return comparisonResult;
            }
            // Entries are compared by value only when their keys are equal; for example ("a","z")
            // sorts before ("b","a") because "a" < "b".
            if ((comparisonResult = o1Key.compareTo(o2Key)) != 0) {
                return comparisonResult;
            }
            String o1Value = o1.getValue();
            String o2Value = o2.getValue();
            if ((comparisonResult = ComparatorUtils.compareAgainstNull(o1Value, o2Value, false)) != null) {
                return comparisonResult;
            }
            return o1Value.compareTo(o2Value);
        }
    }

    /**
     * Flattens AMI bases into one stream: each base is returned by next(), and its qualifiers and
     * then its amirefs follow before the next base. The children of the current base wait in
     * amisIterator, which is null whenever no children are pending.
     */
    private static class AmiIterator implements Iterator<AMI> {

        private final AmiBaseController amiBaseController;
        private Iterator<? extends AmiBase> amiBasesIterator;
        private Iterator<? extends AMI> amisIterator;

        public AmiIterator(AmiBaseController amiBaseController, Iterator<? extends AmiBase> amiBasesIterator) {
            this.amiBaseController = amiBaseController;
            this.amiBasesIterator = amiBasesIterator;
            this.amisIterator = null;
        }

        @Override
        public boolean hasNext() {
            // An exhausted child iterator is dropped here, so the answer falls back to whether
            // another base remains.
            if (amisIterator != null) {
                if (amisIterator.hasNext()) {
                    return true;
                }
                amisIterator = null;
            }
            return amiBasesIterator.hasNext();
        }

        @Override
        public AMI next() {
            // Pending children of the previous base come first. For example, a base B1 with
            // qualifier Q1 and amiref R1 yields B1, Q1, R1, and only then B2.
            if (amisIterator != null) {
                if (amisIterator.hasNext()) {
                    return amisIterator.next();
                }
                amisIterator = null;
            }
            //Load the qualifiers and amirefs of the next ami base:
            AmiBase amiBase = amiBasesIterator.next();
            // A null base is still returned, but it queues no children. appendHtmlTableAMIs skips
            // null AMIs, so it adds no row.
            if (amiBase != null) {
                List<AMI> amis = new ArrayList<>();
                // Try-with-resources closes the database cursor even if reading fails. An
                // IOException, including one raised while closing, ends that child list early with
                // whatever was already collected, and the base itself is still returned.
                try (CloseableIterator<? extends Qualifier> qualifiersIterator = amiBaseController.getQualifiers(amiBase).closeableIterator()) {
                    while (qualifiersIterator.hasNext()) {
                        amis.add(qualifiersIterator.next());
                    }
                } catch (IOException e) {
                    //Quietly close
                }
                try (CloseableIterator<? extends AMI> amiRefCloseableIterator = amiBaseController.getAmiRefs(amiBase).closeableIterator()) {
                    while (amiRefCloseableIterator.hasNext()) {
                        amis.add(amiRefCloseableIterator.next());
                    }
                } catch (IOException e) {
                    //Quietly close
                }
                // The children are read in full into a list first, so both cursors are closed
                // before any child is handed out.
                amisIterator = amis.iterator();
            }
            return amiBase;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Cannot remove an element.");
        }
    }

    /**
     * Wraps the iterator of the given bases once, at construction. Each iterator() call builds a
     * new AmiIterator over that same shared position, so the rows can be walked through only one
     * time.
     */
    private static class AmiContainerIterable implements Iterable<AMI> {

        private final AmiBaseController amiBaseController;
        private Iterator<? extends AmiBase> amiBasesIterator;

        public AmiContainerIterable(AmiBaseController amiBaseController, Iterable<? extends AmiBase> amiBases) {
            this.amiBaseController = amiBaseController;
            this.amiBasesIterator = amiBases.iterator();
        }

        @Override
        public Iterator<AMI> iterator() {
            return new AmiIterator(amiBaseController, amiBasesIterator);
        }

    }

    /**
     * Lets the table builders write one cell at a time without knowing the markup. The
     * two-argument form writes a plain data cell that is not the last in its row.
     */
    private interface ColumnAppender {

        void appendColumnValue(StringBuilder sb, String value);

        void appendColumnValue(StringBuilder sb, String value, boolean header, boolean lastColumn);
    }

    /**
     * Writes each value inside th for headers or td for data. The lastColumn flag is accepted but
     * does not change the output.
     */
    private class HtmlTableColumnAppender implements ColumnAppender {

        @Override
        public void appendColumnValue(StringBuilder sb, String value) {
            appendColumnValue(sb, value, false, false);
        }

        @Override
        public void appendColumnValue(StringBuilder sb, String value, boolean header, boolean lastColumn) {
            String htmlTag = header ? "th" : "td";
            sb.append(String.format("<%s>%s</%s>", htmlTag, value, htmlTag));
        }

    }

    /**
     * Runs a FutureTask for a fragment through the cancelable UI task base class. The two tag
     * strings are the names it reports to that base class.
     */
    private static class EhrDebugBuilder extends UIBuilderCancelableAsyncTask<Void, Void, AndamanFragmentInterface> {

        public EhrDebugBuilder(AndamanFragmentInterface fragment, FutureTask<Void> command) {
            super(fragment, command);
        }

        @Override
        public String getDialogTag() {
            return "UIEhrDebugBuilderFragmentDialog";
        }

        @Override
        public String getTaskTag() {
            return "UIEhrDebugBuilderFragmentTask";
        }
    }

    /**
     * Header labels for the AMI table. Their order and count (14) must match the cells that addAmi
     * writes, one for one.
     */
    private final String[] amiColumnNames = {
            "Name", "Value", "Version",
            "RegistrarCreatorID", "Creator ID", "Creation date",
            "Modificator ID", "Modification date",
            "Invalidator ID", "Invalidation date",
            "Type",
            "UUID",
            "Multi ID", "Original Parent ID"
    };

    /**
     * The only tami ids shown for the other containers in the short tables. Rows are grouped by
     * this order.
     */
    private final String[] shortTamisIds = {
            "ami.firstName",
            "ami.lastName",
            "ami.isArchived"
    };

    /**
     * Headers for the two cells that addMappingEntry writes: the key and then the value.
     */
    private final String[] mappingEntryColumnNames = {
            "Context ID", "EHR ID",
    };

    @Inject
    public DebugInfoController() {
    }

    /**
     * Opens the help center with the contact button shown. Any request filed from it carries the
     * "from_faq" tag and the device custom fields.
     */
    public void showFAQ(Context context){
        zendeskController.getHelpCenterBuilder()
                .withContactUsButtonVisible(true)
                .show(context,
                        zendeskController.getArticleBuilder().config(),
                        zendeskController.getRequestList().config(),
                        zendeskController.getRequestBuilder(createCustomFieldHelper(), "Andaman7 - Feedback", "Android", "from_faq").config());
    }

    /**
     * Opens a new request directly, tagged "from_help" instead of "from_faq", with the same custom
     * fields.
     */
    public void createTicket(Context context){
        zendeskController.getRequestBuilder(createCustomFieldHelper(), "Andaman7 - Feedback", "Android", "from_help").show(context);
    }

    /**
     * Loops on a list of regular AMIs without the qualifiers + amirefs
     */
    public Iterable<AMI> getShortAmiContainerIterable(final AmiContainer container) {
        // A null container gives null rather than an empty list. getEhrDebugInfos then leaves out
        // the AMIs section, but appendHtmlTableAMIs returns at once.
        if (container == null) {
            return null;
        }
        List<AMI> amis = new ArrayList<>();
        for (String tamiId : shortTamisIds) {
            // Each query returns the bases of one tami id, sorted by creation date. The finally
            // block closes the cursor even when reading stops early.
            CloseableIterator<? extends AMI> closeableIterator = amiBaseController.getAmiBasesForAmiContainerUuidSortedByCreationDate(container.getUuid(), tamiId, null, null, true, null, null);
            try {
                while (closeableIterator.hasNext()) {
                    amis.add(closeableIterator.next());
                }
            } finally {
                FilesUtils.closeQuietly(closeableIterator, logger);
            }
        }
        return amis;
    }

    /**
     * Lazy: no AMI is loaded until the returned Iterable is walked, which happens inside
     * appendHtmlTableAMIs.
     */
    public Iterable<AMI> getAmiContainerIterable(final Iterable<? extends AmiBase> amiBases) {
        return amiBases == null ? null : new AmiContainerIterable(amiBaseController, amiBases);
    }

    /**
     * Builds the debug infos of the EHR of an InOutEntry, from its history, and shows or sends them.
     */
    public void showEhrDebugInfos(Realm realm,
                                  final AndamanFragment fragment,
                                  final InOutEntry inOutEntry,
                                  final String origin) throws InterruptedException {
        // With no entry there is nothing to show, so the method returns without building a task
        // result or a message.
        if (inOutEntry == null) {
            return;
        }
        // The history is copied into a list up front, so the iterator below walks a fixed snapshot
        // instead of a live query.
        final List<InOutEntryHistory> historyList = new ArrayList<>(inOutEntryHistoryController.queryForHistoryOf(inOutEntry));
        final String ehrId = inOutEntryController.getAmiContainerIdIfExists(inOutEntry);
        final AmiContainer amiContainer = amiContainerController.queryForId(ehrId);
        // When no container matches the entry's EHR id, a warning is logged and nothing is shown
        // or sent.
        if (amiContainer == null) {
            logger.logWarning(new NullPointerException(String.format("No AmiContainer for an InOutEntry. %s", inOutEntry)), getClass());
            return;
        }
        // Copied into a local final variable so the anonymous iterator can keep its own reference
        // under the same field name.
        final InOutEntryHistoryController innerInOutEntryHistoryController = inOutEntryHistoryController;
        final Iterable<AMI> amiContainerIterable = new Iterable<AMI>() {
            @Override
            public Iterator<AMI> iterator() {
                return new Iterator<AMI>() {

                    private Iterator<InOutEntryHistory> historyIterator = historyList.iterator();
                    private InOutEntryHistoryController inOutEntryHistoryController = innerInOutEntryHistoryController;

                    @Override
                    public boolean hasNext() {
                        return historyIterator.hasNext();
                    }

                    @Override
                    public AMI next() {
                        InOutEntryHistory inOutEntryHistory = historyIterator.next();
                        // Each history record is mapped to an AMI through getAmiIfAppropriate. Any
                        // null result is skipped when the table is built, so the table may have
                        // fewer rows than there are history records.
                        return inOutEntryHistoryController.getAmiIfAppropriate(inOutEntryHistory);
                    }

                    @Override
                    public void remove() {
                        historyIterator.remove();
                    }
                };
            }
        };
        // The given realm is used only for the context map; the general infos open their own
        // default realm.
        String visitDebugInfos = getEhrDebugInfos(realm, amiContainer, amiContainerIterable, origin);
        showEhrDebugInfos(fragment, visitDebugInfos, origin);
    }

    /**
     * Sends the debug infos of a particular AmiContainer
     *
     * @param origin    Where do the debug infos come from?
     */
    public void showEhrDebugInfos(
            AndamanFragment fragment,
            AmiContainer container,
            String message,
            final String origin) throws InterruptedException {
        // Builds the HTML synchronously on the calling thread, so it should be called from the
        // background task that createAndExecuteEhrDebugBuilder sets up.
        showEhrDebugInfos(getEhrDebugInfos(container, origin), message, fragment.getAndamanActivity(), origin);
    }

    private void showEhrDebugInfos(AndamanFragment fragment, final String debugInfos, String origin) {
        // This path has no user message, so a null message is passed and the request body gets
        // none.
        showEhrDebugInfos(debugInfos, null, fragment.getAndamanActivity(), origin);
    }

    private void showEhrDebugInfos(final String debugInfos, final String message, final AndamanActivity activity, String origin) {
        // The realm is opened only to look up the current registrar. Its email becomes part of the
        // attachment's file name.
        try (Realm realm = Realm.getDefaultInstance()) {
            Registrar registrar = registrarController.getCurrentRegistrar(realm);
            if (registrar == null) {
                logger.logError(new InconsistentDataUncheckedException("Current registrar cannot be null at this point."), getClass());
                return;
            }
            // Debug builds open the HTML in a viewer on the device instead of sending anything.
            if (BuildEnvConfig.isDebug()) {
                WebViewer.openHtmlString(activity, debugInfos, "EHR_DEBUG_INFO", 2);
            } else {
                // An empty report is never sent; the user sees a translated error toast instead.
                if (NullUtils.isStringEmpty(debugInfos)) {
                    logger.logError(new NullPointerException("EHR Debug Info Empty. Nothing to send."), getClass());
                    logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                    return;
                }
                ZendeskController.RequestHelper.RequestHelperBuilder builder = ZendeskController.RequestHelper.builder()
                        .subject("EHR debug info")
                        .tags(Arrays.asList("Android", origin))
                        .message(message);
                // The file name joins the registrar's email with a file-safe timestamp. A null
                // result means the file could not be written.
                File file = FilesUtils.writeTempExternalTextFile(debugInfos, String.format("EHR_debug_info_%s_%s.html", registrar.getEmail(), DateUtils.formatDateForFileName(new Date())), activity, logger);
                if (file == null) {
                    logger.logDebug("External file was not created. Putting it inside zendesk request's description.", getClass());
                    // Fallback when no file exists: the whole HTML is sent inline after the
                    // message in the request description.
                    builder.description(String.format("%s\n%s", message, debugInfos));
                } else {
                    try {
                        // Removes the HTML file's name from its path to keep its directory. For
                        // example, "/dir/EHR_debug_info_x_y.html" becomes "/dir/debugInfo.zip".
                        String zipFileName = String.format("%s%s", file.getPath().replace(file.getName(), ""), DEBUG_INFO_FILE_NAME);
                        File zipFile = FilesUtils.createZipFile(Collections.singletonList(file), zipFileName, logger);
                        if (zipFile == null) {
                            logger.logDebug("External zip file was not created. Putting it inside zendesk request's description.", getClass());
                            // If zipping returns null, only the message goes in the description
                            // and the debug HTML is not included.
                            builder.description(message);
                        } else {
                            builder.zipAttachment(zipFile);
                        }
                    } catch (IOException e) {
                        // If zipping throws, the error is logged and the request is still sent
                        // below, without an attachment or description.
                        logger.logError("Could not zip debug info file", e, getClass());
                    }
                }
                // Reached on all non-debug paths that get past the empty check, so a request goes
                // out even when no attachment was made.
                zendeskController.sendRequest(builder.build(), createCustomFieldHelper());
            }
        }
    }

    /**
     * Returns null when there is no current device; otherwise it fills the OS, app version, model
     * and free-text fields. Any device property that is missing is replaced by an "Unknown ..."
     * label.
     */
    private ZendeskController.CustomFieldHelper createCustomFieldHelper(){
        try (Realm zendeskRealm = Realm.getDefaultInstance()) {
            Device device = deviceController.getCurrentDevice(zendeskRealm);
            if (device != null) {
                DeviceProperty modelProperty = devicePropertyController.queryForDeviceKey(zendeskRealm, device, "DEVICE_MODEL");
                DeviceProperty systemNameProperty = devicePropertyController.queryForDeviceKey(zendeskRealm, device, "DEVICE_SYSTEM_NAME");
                DeviceProperty systemVersionProperty = devicePropertyController.queryForDeviceKey(zendeskRealm, device, "DEVICE_SYSTEM_VERSION");
                DeviceProperty applicationVersionNameProperty = devicePropertyController.queryForDeviceKey(zendeskRealm, device, "APP_VERSION");
                DeviceProperty applicationVersionCodeProperty = devicePropertyController.queryForDeviceKey(zendeskRealm, device, "APP_BUILD");
                String deviceDebugInfos = String.format("Registrar: %s%nDevice: %s%nOS: %s %s%n",
                        registrarController.getCurrentRegistrarUuid(),
                        device.getUuid(),
                        systemNameProperty == null ? "Unknown system name" : systemNameProperty.getValue(),
                        systemVersionProperty == null ? "Unknown system version" : systemVersionProperty.getValue());
                // countAll is the number of A7 item DTOs still stored, shown as the waiting queue.
                String queueInfos = String.format("Waiting queue: %s%n", a7ItemDtoController.countAll(zendeskRealm));

                StringBuilder tamiFamilyBuilder = new StringBuilder("Tami dict: ");
                List<? extends DictFamily> families = dictFamilyController.getAllFamilies();
                for (DictFamily dictFamily : NullUtils.safeLoop(families)) {
                    tamiFamilyBuilder.append("\n\t");
                    tamiFamilyBuilder.append(dictFamily.getKey());
                    tamiFamilyBuilder.append(": ");
                    // For each family, the stored dictionary version is read from preferences. -1
                    // means no version was recorded; for example, "\n\tfamilyKey: -1".
                    tamiFamilyBuilder.append(preferenceController.getInt(dictFamilyController.getPreferenceKey(DictType.AMI, dictFamily.getKey()), -1));
                }
                tamiFamilyBuilder.append('\n');

                StringBuilder guiFamilyBuilder = new StringBuilder("Gui dict: ");
                // Same family list as the AMI block, read again with the GUI dictionary type, so
                // both blocks list the same families in the same order.
                for (DictFamily dictFamily : NullUtils.safeLoop(families)) {
                    guiFamilyBuilder.append("\n\t");
                    guiFamilyBuilder.append(dictFamily.getKey());
                    guiFamilyBuilder.append(": ");
                    guiFamilyBuilder.append(preferenceController.getInt(dictFamilyController.getPreferenceKey(DictType.GUI, dictFamily.getKey()), -1));
                }
                guiFamilyBuilder.append('\n');
                // The order of the free-text field is device lines, AMI dictionary versions, GUI
                // dictionary versions, and then the queue size.
                String additionalInfos = new StringBuilder(deviceDebugInfos).append(tamiFamilyBuilder).append(guiFamilyBuilder).append(queueInfos).toString();
                return ZendeskController.CustomFieldHelper.builder()
                        .osField("android")
                        .appVersionField(String.format("%s %s",
                                applicationVersionNameProperty == null ? "Unknown app version" : applicationVersionNameProperty.getValue(),
                                applicationVersionCodeProperty == null ? "Unknown app build" : applicationVersionCodeProperty.getValue()))
                        .deviceModelField(modelProperty == null ? "Unknown model" : modelProperty.getValue())
                        .additionalInfo(additionalInfos)
                        .build();
            }
        }
        // Also reached when the realm has no current device. Callers pass this null straight to
        // the Zendesk builders.
        return null;
    }

    /**
     * Returns the debug infos for a certain AmiContainer.
     *
     * @param amiContainer The amiContainer for which the debug infos are generated.
     * @return A <code>String</code> of HTML type that embeds the debug infos for an AMIContainer.
     */
    public String getEhrDebugInfos(final AmiContainer amiContainer, String origin) throws InterruptedException {
        // The realm is closed when the string is returned, so the AMI iterable must be used up
        // inside this call, which getEhrDebugInfos does.
        try (Realm realm = Realm.getDefaultInstance()) {
            // A null container yields a null iterable, so the AMIs and context-map sections are
            // left out.
            return getEhrDebugInfos(realm, amiContainer, getAmiContainerIterable(amiContainer == null ? null : amiContainerController.getAmiBases(amiContainer)), origin);
        }
    }

    /**
     * Returns the debug infos for a certain AmiContainer.
     *
     * @param realm        The realm used to query the mapping entries.
     * @param amiContainer The amiContainer for which the debug infos are generated.
     * @param amis         The amiContainer's amis: Either all of them, or only those appropriate. It does not matter.
     * @return A <code>String</code> of HTML type that embeds the debug infos for an AMIContainer.
     */
    public String getEhrDebugInfos(
            Realm realm,
            AmiContainer amiContainer,
            final Iterable<AMI> amis,
            final String origin) throws InterruptedException {
        StringBuilder debugInfosStringBuilder = new StringBuilder();
        debugInfosStringBuilder.append("<style>");
        {
            debugInfosStringBuilder.append("table { border-collapse: collapse; vertical-align:middle; }");
            debugInfosStringBuilder.append("th { font-weight: bold; }");
            debugInfosStringBuilder.append("td { white-space: nowrap; }");
            debugInfosStringBuilder.append("th, td { padding: 5px; }");
            debugInfosStringBuilder.append("table, th, td { border:1px solid black; }");
        }
        debugInfosStringBuilder.append("</style>");
        // Gives a cancelled task an early exit before any database work. InterruptedException
        // reaches the FutureTask lambdas, which ignore it.
        ConcurrentUtils.checkInterrupted();
        appendGeneralInfos(debugInfosStringBuilder, amiContainer, origin);
        // Each section is added only when its input exists. The list of other containers is always
        // added, and with a null container it covers every container.
        if (amis != null) {
            debugInfosStringBuilder.append("<h1>AMIs</h1>");
            appendHtmlTableAMIs(debugInfosStringBuilder, amis);
        }
        if (amiContainer != null) {
            debugInfosStringBuilder.append("<h1>Context map</h1>");
            appendHtmlTableMappingEntries(realm, debugInfosStringBuilder, amiContainer);
        }
        appendHtmlAmiContainersInfos(realm, debugInfosStringBuilder, amiContainer);
        return debugInfosStringBuilder.toString();
    }

    /**
     * Each fact is written as one bold label and value on its own line. Missing device or system
     * values show as "Unknown ..." text instead of "null".
     */
    private void appendGeneralInfos(StringBuilder debugInfosStringBuilder, AmiContainer amiContainer, String origin) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Registrar currentRegistrar = registrarController.getCurrentRegistrar(realm);
            Device device = deviceController.getCurrentDevice(realm);
            String systemDeviceSystemName = deviceController.getSystemDeviceSystemName();
            String systemDeviceSystemVersion = deviceController.getSystemDeviceSystemVersion();
            String systemDeviceModel = deviceController.getSystemDeviceModel();
            String systemAppVersion = deviceController.getSystemAppVersion();
            Object systemAppBuild = deviceController.getSystemAppBuild();
            debugInfosStringBuilder.append("<h1>Basic infos</h1>");
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "User ID", currentRegistrar.getUuid()));
            if (amiContainer != null)
                debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "EHR ID", amiContainer.getUuid()));
            debugInfosStringBuilder.append("<br/>");
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Device ID", device == null ? "Unknown device" : device.getUuid()));
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Device system name", systemDeviceSystemName == null ? "Unknown system name" : systemDeviceSystemName));
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Device model", systemDeviceModel == null ? "Unknown model" : systemDeviceModel));
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Device system version", systemDeviceSystemVersion == null ? "Unknown system version" : systemDeviceSystemVersion));
            debugInfosStringBuilder.append("<br/>");
            // The label comes from translations, so it depends on the current language, unlike the
            // other labels here.
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s %s</span><br/>", translationsController.getTranslation("APP_VERSION"), systemAppVersion == null ? "Unknown app version" : systemAppVersion, systemAppBuild == null ? "Unknown app build" : systemAppBuild));
            // The dictionary table goes in the middle of the basic infos, between the app version
            // and the queue size.
            appendFamilyRows(debugInfosStringBuilder);
            debugInfosStringBuilder.append("<br/>");
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Waiting queue size", a7ItemDtoController.countAll(realm)));
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Debug info origin", origin == null ? "<Unknown>" : origin));
            // queryForAll loads every container only to count them; appendHtmlAmiContainersInfos
            // loads them again.
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Number of EHRs", amiContainerController.queryForAll().size()));
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Number of archived EHRs", amiContainerCacheController.countArchivedAmiContainers(realm)));
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Number of phantom EHRs", amiContainerCacheController.countPhantomAmiContainers(realm)));
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Number of fileEntries", fileEntryController.countOf(realm)));
            // Counts imported files from the application context, which can differ from the
            // fileEntry count above.
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Number of different documents", fileEntryController.countImportedFiles(MainApplication.getInstance().getApplicationContext())));
            debugInfosStringBuilder.append("<br/>");
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Locale", Locale.getDefault()));
            TimeZone tz = TimeZone.getDefault();
            debugInfosStringBuilder.append(String.format("<span style=\"white-space: nowrap;\"><b>%s:</b> %s</span><br/>", "Calendar timezone", tz == null ? "null" : tz.getID()));
        }
    }

    /**
     * One row per dictionary family, showing the last parsed version of its AMI and GUI
     * dictionaries.
     */
    private void appendFamilyRows(StringBuilder debugInfosStringBuilder) {
        debugInfosStringBuilder.append("<table>");
        {
            debugInfosStringBuilder.append("<tr><th>Type</th><th>AMI</th><th>GUI</th></tr>");
            List<? extends DictFamily> dictFamilies = dictFamilyController.getAllFamilies();
            for (DictFamily dictFamily : dictFamilies) {
                final String familyId = dictFamily.getKey();
                debugInfosStringBuilder.append("<tr><td>");
                debugInfosStringBuilder.append(familyId);
                debugInfosStringBuilder.append("</td><td>");
                debugInfosStringBuilder.append(dictFamilyController.getLastParsedVersion(DictType.AMI, familyId));
                debugInfosStringBuilder.append("</td><td>");
                debugInfosStringBuilder.append(dictFamilyController.getLastParsedVersion(DictType.GUI, familyId));
                debugInfosStringBuilder.append("</td></tr>");
            }
        }
        debugInfosStringBuilder.append("</table>");
    }

    private void appendHtmlTableAMIs(StringBuilder debugInfosStringBuilder, final Iterable<AMI> amis) throws InterruptedException {
        if (amis == null) {
            return;
        }
        ColumnAppender columnAppender = new HtmlTableColumnAppender();
        {
            debugInfosStringBuilder.append("<table>");
            debugInfosStringBuilder.append("<tr>");
            addColumnNames(debugInfosStringBuilder, columnAppender, amiColumnNames);
            debugInfosStringBuilder.append("</tr>");
            try {
                int count = 0;
                // Null AMIs are skipped and are not counted, so the interrupt check uses the
                // number of rows actually written.
                for (AMI ami : NullUtils.safeLoop(amis)) {
                    if (ami == null) {
                        continue;
                    }
                    count++;
                    // Checks for cancellation once every 64 written rows, since count & 63 is zero
                    // at 64, 128 and so on. This limits the cost of the check on large records.
                    if ((count & 63) == 0) {
                        ConcurrentUtils.checkInterrupted();
                    }
                    debugInfosStringBuilder.append("<tr>");
                    addAmi(columnAppender, debugInfosStringBuilder, ami);
                    debugInfosStringBuilder.append("</tr>");
                }
            } finally {
                // Closes the source only if it is Closeable; the list and the iterables built in
                // this class are not, so nothing is closed for them.
                if (amis instanceof Closeable) {
                    FilesUtils.closeQuietly((Closeable) amis, logger);
                }
            }
        }
        debugInfosStringBuilder.append("</table>");
        debugInfosStringBuilder.append("</body></html>");
    }

    private void appendHtmlTableMappingEntries(Realm realm, StringBuilder debugInfosStringBuilder, AmiContainer amiContainer) {
        ColumnAppender columnAppender = new HtmlTableColumnAppender();
        // getAmiBases is called up to twice here just to print a notice. The context-map table
        // below is written in every case.
        if (amiContainerController.getAmiBases(amiContainer) == null) {
            debugInfosStringBuilder.append("<b>Null AMIs</b>");
        } else if (amiContainerController.getAmiBases(amiContainer).isEmpty()) {
            debugInfosStringBuilder.append("<b>No AMIs</b>");
        }
        {
            debugInfosStringBuilder.append("<table style=\"width: 100%; border: 1px solid black;\">");
            debugInfosStringBuilder.append("<tr>");
            addColumnNames(debugInfosStringBuilder, columnAppender, mappingEntryColumnNames);
            debugInfosStringBuilder.append("</tr>");
            // Copied into a new list so the sort below never reorders the list the controller
            // returned.
            List<? extends AmiContainerMappingEntry> mappingEntries = NullUtils.safeArrayListCopy(amiContainerMappingEntryController.getMappingEntries(realm, amiContainer));
            Collections.sort(mappingEntries, new AmiContainerMappingEntryComparator());
            for (AmiContainerMappingEntry mappingEntry : mappingEntries) {
                debugInfosStringBuilder.append("<tr>");
                addMappingEntry(columnAppender, debugInfosStringBuilder, mappingEntry);
                debugInfosStringBuilder.append("</tr>");
            }
            debugInfosStringBuilder.append("</table>");
        }
    }

    private void appendHtmlAmiContainersInfos(Realm realm, StringBuilder debugInfosStringBuilder, AmiContainer amiContainer) throws InterruptedException {
        debugInfosStringBuilder.append("<h1>Ehr general infos</h1>");
        // The container passed in is skipped because its full AMI table and context map were
        // already written. With a null container, none is skipped.
        List<? extends AmiContainer> amiContainers = amiContainerController.queryForAll();
        for (AmiContainer auxAmiContainer : amiContainers) {
            if (amiContainer != null && amiContainer.equals(auxAmiContainer)) {
                continue;
            }
            debugInfosStringBuilder.append("<hr/>");
            // Other containers get only the short table of the three tami ids in shortTamisIds,
            // not their full AMI lists.
            appendHtmlTableAMIs(debugInfosStringBuilder, getShortAmiContainerIterable(auxAmiContainer));
            debugInfosStringBuilder.append("<br/>");
            appendHtmlTableMappingEntries(realm, debugInfosStringBuilder, auxAmiContainer);
            debugInfosStringBuilder.append("<br/><br/>");
        }
    }


    /**
     * Writes each header cell and marks only the last one as the last column. For three names, the
     * flags are false, false, true.
     */
    private void addColumnNames(StringBuilder sb, ColumnAppender columnAppender, String[] columnNames) {
        boolean isLastColumn = false;
        for (int i = 0; i < columnNames.length; i++) {
            if (i == columnNames.length - 1) {
                isLastColumn = true;
            }
            columnAppender.appendColumnValue(sb, columnNames[i], true, isLastColumn);
        }
    }

    private void addAmi(ColumnAppender columnAppender, StringBuilder sb, AMI ami) {
        boolean isAbstractChild = ami instanceof AbstractAmiBaseChild;
        columnAppender.appendColumnValue(sb, ami.getTamiId());
        // The value is shown in full only for the DEV flavor or for "ami.isArchived". A null value
        // shows as (NULL), an empty one as (EMPTY), and any other value as (NOT DISCLOSED).
        columnAppender.appendColumnValue(sb, ami.getValue() == null ? "(NULL)" : ami.getValue().isEmpty() ? "(EMPTY)" : FlavorType.DEV.equals(BuildEnvConfig.getFlavor())? ami.getValue() : "ami.isArchived".equals(ami.getTamiId())? ami.getValue() : "(NOT DISCLOSED)");
        columnAppender.appendColumnValue(sb, ami.getTamiVersion().toString());
        columnAppender.appendColumnValue(sb, ami.getRegistrarCreatorId());
        columnAppender.appendColumnValue(sb, ami.getCreatorId());
        columnAppender.appendColumnValue(sb, ami.getCreationDate() == null ? "null" : DateUtils.isoFormatDate(ami.getCreationDate()));
        columnAppender.appendColumnValue(sb, ami.getModificatorId());
        columnAppender.appendColumnValue(sb, ami.getModificationDate() == null ? "null" : DateUtils.isoFormatDate(ami.getModificationDate()));
        columnAppender.appendColumnValue(sb, ami.getInvalidatorId());
        columnAppender.appendColumnValue(sb, ami.getInvalidationDate() != null ? DateUtils.isoFormatDate(ami.getInvalidationDate()) : "null");
        // Children of a base are labelled "qualifier" or "amiref"; anything that is not an
        // AbstractAmiBaseChild is labelled "ami".
        columnAppender.appendColumnValue(sb, isAbstractChild ? ami instanceof Qualifier ? "qualifier" : "amiref" : "ami");
        columnAppender.appendColumnValue(sb, ami.getUuid());
        columnAppender.appendColumnValue(sb, !isAbstractChild ? ((AmiBase) ami).getMultiId() : "Qualifiers have no multi id");
        // The last column holds the parent base's UUID for children and the original parent for
        // bases. It is the only cell written with lastColumn set.
        columnAppender.appendColumnValue(sb, isAbstractChild ? amiBaseController.getShallowAmiBase(((AbstractAmiBaseChild) ami)).getUuid() : ((AmiBase) ami).getOriginalParent(), false, true);
    }

    private void addMappingEntry(ColumnAppender columnAppender, StringBuilder sb, AmiContainerMappingEntry mappingEntry) {
        columnAppender.appendColumnValue(sb, mappingEntry.getKey());
        columnAppender.appendColumnValue(sb, mappingEntry.getValue(), false, true);
    }

    public void createAndExecuteEhrDebugBuilder(final AndamanFragment fragment, final AmiContainer amiContainer, final String message, final String origin) {
        // InterruptedException is caught so that a cancelled task ends quietly with a null result.
        FutureTask<Void> futureTask = new FutureTask<>(() -> {
            try {
                showEhrDebugInfos(fragment, amiContainer, message, origin);
            } catch (InterruptedException e) {
                //Ignored: the task was interrupted.
            }
            return null;
        });
        createAndExecuteEhrDebugBuilder(fragment, futureTask);
    }

    public void createAndExecuteInOutEhrDebugBuilder(final AndamanFragment fragment, String inOutUuid, final String origin) {
        FutureTask<Void> futureTask = new FutureTask<>(() -> {
            // The entry is looked up in the task's own realm, which stays open while the HTML is
            // built and is closed afterwards.
            try (Realm realm = Realm.getDefaultInstance()) {
                InOutEntry inOutEntry = inOutEntryController.queryForPrimaryKey(realm, inOutUuid);
                showEhrDebugInfos(realm, fragment, inOutEntry, origin);
            } catch (InterruptedException e) {
                //Ignored: the task was interrupted.
            }
            return null;
        });
        createAndExecuteEhrDebugBuilder(fragment, futureTask);
    }

    public void createAndExecuteEhrDebugBuilder(AndamanFragmentInterface fragment, FutureTask<Void> execution) {
        // The FutureTask is handed to the cancelable UI task, which starts it when execute is
        // called.
        new EhrDebugBuilder(fragment, execution)
                .execute();
    }

}
