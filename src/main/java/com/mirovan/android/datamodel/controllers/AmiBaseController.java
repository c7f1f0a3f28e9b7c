package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.mirovan.android.MainApplication;
import com.mirovan.android.common.comparator.DatabaseComparator;
import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.datamodel.daos.AmiBaseDao;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.enums.AmiBaseType;
import com.mirovan.android.library.datamodel.enums.AmiMappingId;
import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AbstractAmiBaseChild;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.enums.A7ItemType;
import com.mirovan.android.modules.wootric.NpsSurvey;
import com.mirovan.server.api.dto.mobile.ehr.AmiBaseDTO;
import com.mirovan.server.api.dto.mobile.ehr.AmiQualDTO;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.server.api.enumeration.MarkerLinkType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.ObjectWithValueInterface;
import com.mirovan.utils.exception.IllegalFlowException;
import com.j256.ormlite.dao.CloseableIterable;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.DatabaseResults;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton controller for AmiBase rows in the ORMLite database. It also keeps each container's
 * lazy cache and the Realm namespace table in step with creates, updates and deletes. Changes to a
 * cached AmiBase are bracketed by removeAmiBaseFromMap and addAmiBaseToMap.
 */
@Singleton
public class AmiBaseController extends TrackedEntityController<AmiBase> implements EntityMigrationController<com.mirovan.android.library.datamodel.interfaces.AmiBase> {
    /**
     * One of the two values accepted by countAmiBaseCreatedByMeOrOthers.
     */
    public static final String MY_AMIBASES = "myAmiBases";

    public static final String OTHER_AMIBASES = "OtherAmiBases";
    protected final AmiBaseDao amiBaseDao;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected com.mirovan.android.library.datamodel.controllers.AmiRefController amiRefController;
    @Inject
    protected Lazy<AmiContainerController> amiContainerController;
    @Inject
    protected Lazy<AmiContainerCacheController> amiContainerCacheController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected QualifierController qualifierController;
    @Inject
    protected PreferenceController preferenceController;
    /**
     * This package's AmiRefController, used for every amiRef write. The library one above only
     * orders amiRefs in lastAmiRefs.
     */
    @Inject
    protected AmiRefController oldAmiRefController;
    @Inject
    protected AmiController amiController;
    @Inject
    protected AmiNamespaceController amiNamespaceController;
    @Inject
    protected A7ItemDTOController a7ItemDTOController;
    @Inject
    protected UnitSystemController unitSystemController;
    @Inject
    protected IdentifierController identifierController;
    @Inject
    protected Lazy<TamiController> tamiController;
    @Inject
    protected TimedTrackedEntityController timedTrackedEntityController;
    @Inject
    protected Lazy<TimingController> timingController;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected Lazy<NotificationController> notificationController;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected FileEntryController fileEntryController;
    /**
     * Splits link marker values on a literal dot.
     */
    private final Pattern linkSeparatorPattern = Pattern.compile("\\.");
    /**
     * 24 × 60 × 60 × 1000 milliseconds.
     */
    private static final long MS_TO_DAY = 86400000;
    private final Object creationNotifLock = new Object();
    /**
     * Only ever holds "lastDateBackupNotification", as a once-per-process flag, guarded by
     * creationNotifLock.
     */
    private final Set<String> notificationSentForAmiCreatedCache = new HashSet<>();

    @Inject
    public AmiBaseController(Context context) {
        super(context);
        // The same DAO is handed to the base class, so the inherited operations use it.
        amiBaseDao = (AmiBaseDao) DatabaseHelper.createDao(context, AmiBase.class);
        setAbstractDao(amiBaseDao);
    }

    // region #### Create ##############################################################################

    /**
     * Create a new AmiBase with all default values but not linked with any AmiContainer. It should
     * not be persisted in database, it is provided to be used for menus or pre-uncertain actions.
     *
     * @param amiDto the tami that represent the type you want a AmiBase of
     * @return Returns a new AmiBase not linked with any AmiContainer
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase createUnpersistedAmiBase(Tami amiDto) {
        // No container, so the AmiBase gets no original parent and no cache entry, and its value
        // is null.
        return constructAmiBase(null, UUID.randomUUID().toString(), amiDto, null);
    }

    /**
     * Create a new Qualifier with all default values but not linked with any AmiComntainer. It should
     * not be persited in database, it is provided to be used for menus or pre-uncertains actions.
     *
     * @param amiBase the parent of the qualifier
     * @param qualif  the tami that represents the qualifier type
     * @return Returns a new created qualifier not linked with any amiContainer
     */
    public Qualifier createUnpersistedQualifier(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, AbstractTami qualif, String value) {
        // Not saved, and the value is stored untrimmed.
        return constructQualifierValue(amiBase, qualif.getId(), qualif.getVersion(), value);
    }

    public com.mirovan.android.library.datamodel.interfaces.AmiBase createAmiBase(AmiContainer amiContainer, String tamiId, String value, com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase, boolean forceSameParent) throws AndamanSQLException, InconsistentDataException {
        // The boolean is passed as forceDifferentParent, so true always builds a new AmiBase. The
        // swap to the cached current value stays on.
        return createAmiBase(amiContainer, UUID.randomUUID().toString(), tamiId, value, parentAmiBase, forceSameParent, false, true);
    }

    public com.mirovan.android.library.datamodel.interfaces.AmiBase createAmiBaseNoDate(AmiContainer amiContainer, String tamiId, String value, com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase, boolean forceSameParent) throws AndamanSQLException, InconsistentDataException {
        // date false, so "[currentDate]" qualifier defaults are not applied.
        return createAmiBase(amiContainer, UUID.randomUUID().toString(), tamiId, value, parentAmiBase, forceSameParent, false, false);
    }

    public com.mirovan.android.library.datamodel.interfaces.AmiBase createAmiBaseNoDate(AmiContainer amiContainer, String tamiId, String value, com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase, boolean forceDifferentParent, boolean ignoreDifferentTami) throws AndamanSQLException, InconsistentDataException {
        return createAmiBase(amiContainer, UUID.randomUUID().toString(), tamiId, value, parentAmiBase, forceDifferentParent, ignoreDifferentTami, false);
    }

    public com.mirovan.android.library.datamodel.interfaces.AmiBase createAmiBase(AmiContainer amiContainer, String tamiId, String value, com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase, boolean forceDifferentParent, boolean ignoreDifferentTami) throws AndamanSQLException, InconsistentDataException {
        return createAmiBase(amiContainer, UUID.randomUUID().toString(), tamiId, value, parentAmiBase, forceDifferentParent, ignoreDifferentTami, true);
    }

    public com.mirovan.android.library.datamodel.interfaces.AmiBase createAmiBaseMigration(AmiContainer amiContainer, String uuid, String tamiId, String value, com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase, boolean forceDifferentParent, boolean ignoreDifferentTami) throws AndamanSQLException, InconsistentDataException {
        // Uses the caller's uuid instead of a random one.
        return createAmiBase(amiContainer, uuid, tamiId, value, parentAmiBase, forceDifferentParent, ignoreDifferentTami, true);
    }

    /**
     * True only when the parent's container exists but has no creation date yet.
     */
    private boolean needRefreshParents(com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase) {
        if (parentAmiBase == null) {
            return false;
        }
        AmiContainer amiContainer = getShallowAmiContainer(parentAmiBase);
        if (amiContainer == null) {
            return false;
        }
        return amiContainer.getCreationDate() == null;
    }

    /**
     * Create an AmiBase from a tamiId. A new amiBase will be created if value is different from the provided parentAmiBase or if the
     * no parentAmiBase is provided.
     *
     * @param amiContainer The AmiContainer the amiBase will be either removed  or created into.
     * @param tamiId       The tamiId of the tami describing the amiBase to be created
     * @param value        The value of the amiBase to be created
     * @param parentAmiBase     PreviousAmiBase to be edited. If null or not the same amiBase, a new one will be created.
     * @param forceDifferentParent this option will force creation / update to be on a different parent (new AmiBase), instead of linking the update to the original one
     * @return The new or the updated amiBase
     * @throws AndamanSQLException A problem happened with database
     * @throws InconsistentDataException  Inconsistent data in database.
     */
    private com.mirovan.android.library.datamodel.interfaces.AmiBase createAmiBase(AmiContainer amiContainer, String uuid, String tamiId, String value, com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase, Boolean forceDifferentParent, boolean ignoreDifferentTami, boolean date) throws AndamanSQLException, InconsistentDataException {
        // Creates or updates the AmiBase of one tami in a container and returns the resulting
        // entity. The steps run in this order: check inputs, possibly swap in the cached current
        // value, return early when nothing changed, then either update in place or build a new
        // AmiBase, and finally reorder, save, propagate and refresh. Throws
        // InconsistentDataException when the container is null or the tami id is unknown.
        logger.logDebug("\t[BEGIN AmiBase Creation]", getClass());
        if (amiContainer == null) {
            throw new InconsistentDataException("Cannot create AmiBase: amiContainer is null");
        }
        Tami amiDto = amiDictController.tamiById(tamiId);

        if (amiDto == null) {
            throw new InconsistentDataException("Could not retrieve tami with tamiId " + tamiId);
        }
        // For single-valued tamis the caller's parentAmiBase is replaced by the container's last
        // not-invalidated AmiBase of that tami, even when the caller passed null. This keeps one
        // current value per tami. ignoreDifferentTami turns the swap off, and createAmiRef relies
        // on that so it updates the referenced AmiBase it already holds.
        if(!ignoreDifferentTami && !tamiController.get().isMulti(amiDto)){
            parentAmiBase = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, tamiId);
        }
        // A null value skips both early returns below. The in-place update then stores null as the
        // value, while a new AmiBase keeps its tami default.
        if( value != null ) {
            value = value.trim();
            //If previous amibase has a different value, don't reuse it, create a new one
            if (parentAmiBase != null && !forceDifferentParent && value.equals(parentAmiBase.getValue()) && ! tamiController.get().isAmiRef(amiDto)) {
                logger.logDebug("Returning previousAmiBase because of same value", getClass());
                // When the parent's container has no creation date yet, the container is reloaded
                // before the unchanged AmiBase is returned.
                if(needRefreshParents(parentAmiBase)){
                    refreshAmiBaseParents(parentAmiBase);
                }
                return parentAmiBase;
            }
            //If there is no value and no previous value, don't create AmiBase
            if (NullUtils.isStringEmpty(value) && parentAmiBase != null && NullUtils.isStringEmpty(parentAmiBase.getValue())) {
                logger.logDebug("Returning previousAmiBase because of null value", getClass());
                if(needRefreshParents(parentAmiBase)){
                    refreshAmiBaseParents(parentAmiBase);
                }
                return parentAmiBase;
            }
        }

        //Modify the original parent AmiBase if it is possible:
        // - Not forbidden
        // - Not read only
        boolean readOnly = amiController.isReadOnly(parentAmiBase);
        if (!forceDifferentParent && parentAmiBase != null && (! readOnly)) {
            logger.logDebug("Updating previous AmiBase", getClass());
            amiContainerLazyCacheController.removeAmiBaseFromMap(amiContainer, parentAmiBase);
            //Update its value and modification date and id
            parentAmiBase.setValue(value);
            parentAmiBase.setModificationDateAndId(new Date(), identifierController.getCurrentDeviceId());
            amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, parentAmiBase);
        } else {
            //A new AmiBase has to be created. It will then copy last known qualifier and amiRef

            //Creating the new AmiBase
            com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase = constructAmiBase(amiContainer, uuid, amiDto, value);
            if (amiBase == null){
                return null;
            }


            //This AmiBase is different from original. We create it ASAP to allow copying needed depending on it
            //being flagged or not.
            createOrUpdate(amiBase);

            // This branch is reached only when the parent exists, creation is not forced and the
            // parent is read only. The new AmiBase takes over the parent's last qualifiers, its
            // amiRefs and the amiRefs pointing at it. It also keeps the parent's multiId, so both
            // stay one history. Tami default values are not applied here.
            if (parentAmiBase != null && !forceDifferentParent) {
                logger.logDebug("Previous AmiBase is read only", getClass());
                //Copying last known qualifier and ami refs
                copyLastQualifiers(parentAmiBase, amiBase);
                copyLastAmiRefs(parentAmiBase, amiBase);
                updateAmiReferencing(parentAmiBase, amiBase);

                // For multi tamis the cache is read by tami and multiId (see
                // deleteAmiBaseAndPointingAmiRefsAndHistory). Changing multiId is therefore
                // bracketed by a cache remove and add.
                if (tamiController.get().isMulti(amiDto)) {
                    amiContainerLazyCacheController.removeAmiBaseFromMap(amiContainer, amiBase);
                    amiBase.setMultiId(parentAmiBase.getMultiId());
                    amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, amiBase);
                } else {
                    amiBase.setMultiId(parentAmiBase.getMultiId());
                }
            } else {
                logger.logDebug(String.format("First value (%s) or forced (%s)", parentAmiBase == null, forceDifferentParent), getClass());
                // Defaults are applied first, and only then does a non-empty caller value replace
                // the default value. With value "" and a tami default of "[currentDate]", the
                // stored value becomes today's ISO date. With date false that placeholder default
                // is skipped for qualifiers, not for the AmiBase value itself.
                setAmiBaseDefaultValues(amiBase, date);
                if (!NullUtils.isStringEmpty(value)) {
                    amiBase.setValue(value);
                }
                // A new multi value starts its own history, keyed by its own uuid.
                if (tamiController.get().isMulti(amiDto)) {
                    amiContainerLazyCacheController.removeAmiBaseFromMap(amiContainer, amiBase);
                    amiBase.setMultiId(amiBase.getUuid());
                    amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, amiBase);
                }
                // firstValue is true only for the very first value of a tami. A forced new AmiBase
                // or one that replaces a read-only parent gets false.
                amiBase.setFirstValue(parentAmiBase == null && !forceDifferentParent);
            }
            parentAmiBase = amiBase;
        }
        //Update ordering, ensure we're saved in database and link updates
        setAmiBaseOrdering(parentAmiBase);
        createOrUpdate(parentAmiBase);

        // Propagate updates to parents
        updateAmiBaseParents(parentAmiBase);

        // Return the new or updated AmiBase (based on original parent or not).
        refresh(parentAmiBase);

        logger.logDebug(String.format("\t[END AmiBase Creation]"), getClass());



        return parentAmiBase;
    }

    /**
     * Sends the backup reminder at most once per process. It runs only in non-debug builds and
     * only when the DAO reports more than 20 AmiBases. It is called inside the Realm transaction
     * of the create paths and uses that realm.
     */
    private void sendBackupNotifIfNecessary(Realm realm){
        // We try to reduce the usage of the synchronization, hence the lock we must first acquire to check
        // that no backup notification has yet been sent
        if(notificationSentForAmiCreatedCache.contains("lastDateBackupNotification")) {
            return;
        }
        // This behavior, where we send a notification only when the amibases added or edited are above a certain
        // threshold (20 here) should not be for debug builds.
        if(BuildEnvConfig.isDebug()){
            return;
        }
            // The flag is checked once without the lock, as a fast path, and again inside it, so
            // two threads waiting on the lock cannot both send.
            synchronized (creationNotifLock) {
                //Try to access and modify notificationSentForAmiCreatedCache
                //We need to recheck for the condition as it could have been modified while we were waiting for
                //the lock that protects notificationSentForAmiCreatedCache
                if (notificationSentForAmiCreatedCache.contains("lastDateBackupNotification")) {
                    return;
                }

                // Gives "lastDateBackupNotification#backupNotifTitle#20". The hash lets an already
                // stored notification mark the flag without sending again.
                String uniqueId = String.format("%s#%s#%s", "lastDateBackupNotification", "backupNotifTitle", Preferences.LAST_DATE_BACKUP_NOTIFICATION_AMIBASE_AMOUNT);
                if (notificationController.get().findByHash(realm, uniqueId) != null) {
                    notificationSentForAmiCreatedCache.add("lastDateBackupNotification");
                    return;
                }

                if (!amiBaseDao.moreThanXAmiBases(Preferences.LAST_DATE_BACKUP_NOTIFICATION_AMIBASE_AMOUNT)) {
                    return;
                }
                // The flag is set only when notifyWarning returns a notification. A send that
                // returns null is tried again on the next creation.
                if(notificationController.get().notifyWarning(realm, "backupNotifTitle", "backupNotifContent", uniqueId) != null){
                    notificationSentForAmiCreatedCache.add("lastDateBackupNotification");
                }
            }
    }

    /**
     * previousAmiBase must be non-null. The title is the printable value of the parent of the
     * first amiRef pointing at it. When there is none, the error is logged and the
     * "alarm.default.title" translation is returned.
     */
    public String getDailyAdminTitle(com.mirovan.android.library.datamodel.interfaces.AmiBase previousAmiBase) {
        // Retrieve a parent of the amibase which can be displayed in the amibase
        AmiRef amiRef = getFirstAmiRefReferencing(previousAmiBase);
        if (amiRef != null) {
            com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase = oldAmiRefController.getAmiRefParent(amiRef);
            if (parentAmiBase != null) {
                return amiController.getPrintableValue(parentAmiBase);
            }
        }
        logger.logError(new IllegalStateException(String.format("cannot retreive parent for this amibase : %s", previousAmiBase.getUuid())), getClass());
        return translationsController.getTranslation("alarm.default.title");
    }

    // END REGION ############################################################################


    public void sendSurveyIfNecessary(FragmentActivity activity){
        // Thresholds start at 9 saved AmiBases and 60 days. The first survey needs only more than
        // 9 AmiBases, and it raises the count threshold to 18. Each later survey needs both days
        // since first launch ≥ the delay and the count above the threshold. After it, the
        // threshold rises by 9 and the delay by 60. Example: the second survey can come at day 60
        // with more than 18 AmiBases, and the third at day 120 with more than 27.
        boolean hasSurveyBeenSentYet = preferenceController.getBoolean("firstNpsSurvey", Preferences.FIRST_NPS_SURVEY_DEFAULT);
        long minimumAmountOfSavedAmibases = preferenceController.getLong("amibaseSurveyAmount", Preferences.AMIBASE_SURVEY_AMOUNT_DEFAULT);

        if(!hasSurveyBeenSentYet) {
            //we need to check for the min amibase count that allows the sending of surveys
            if(amiBaseDao.moreThanXAmiBases(minimumAmountOfSavedAmibases)) {
                new NpsSurvey().showSurvey(activity);
                preferenceController.putBoolean("firstNpsSurvey", true);
                preferenceController.putLong("amibaseSurveyAmount", minimumAmountOfSavedAmibases + 9);
            }
        } else {
            int delayBetweenSurveys = preferenceController.getInt("numberOfDaysBetweenSurveys", Preferences.NUMBER_OF_DAYS_BETWEEN_SURVEYS_DEFAULT);
            // Without a stored first launch date the default is now, giving 0 elapsed days, so no
            // repeat survey is shown in that case.
            Date firstAppLaunchDate = preferenceController.getDate("firstAppLaunchDate", new Date());
            long currentDate = new Date().getTime();
            // Integer division truncates, so 59.9 elapsed days count as 59.
            long nbDayFromFirstLaunch = (currentDate - firstAppLaunchDate.getTime()) / MS_TO_DAY;
            //We check that enough days have elapsed since firstAppLunch and that a minimum amount of amibases have been saved
            if(nbDayFromFirstLaunch >= delayBetweenSurveys && amiBaseDao.moreThanXAmiBases(minimumAmountOfSavedAmibases)){
                new NpsSurvey().showSurvey(activity);
                //minimumAmibases has to be incremented as we need to wait for a certain amount of new amibases to be added
                preferenceController.putLong("amibaseSurveyAmount", minimumAmountOfSavedAmibases + 9);
                preferenceController.putInt("numberOfDaysBetweenSurveys", delayBetweenSurveys + 60);
            }
        }
    }



    /**
     * @param amiContainer the amiContainer the AmiBase will belong to, may be null
     * @param uuid         the uuid of the new AmiBase
     * @return Returns a new AmiBase built from the tami, or null if the tami is null.
     */
    private com.mirovan.android.library.datamodel.interfaces.AmiBase constructAmiBase(AmiContainer amiContainer, String uuid, Tami tami, String value) {
        if( tami == null ) {
            logger.logError(new InconsistentDataException("Can't construct AmiBase because given tami is null"), getClass());
            return null;
        }
        AmiBase amiBase = new AmiBase(NullUtils.safeString(identifierController.getCurrentRegistrarId()), identifierController.getCurrentDeviceId());
        amiBase.setUuid(uuid);
        amiBase.setValue(value);
        amiBase.setTamiId(tami.getId());
        amiBase.setTamiVersion(tami.getVersion());
        amiBase.setAmiContainer(amiContainer);
        amiBase.setMultiId(uuid);
        amiBase.setOrderingIndex((double) amiBase.getCreationDate().getTime());

        // Lazy init for qualifierMap
        getQualifierMap(amiBase);

        // convert AmiType to AmiBaseType
        switch (tami.getClassType()) {
            case AMIBASE:
                amiBase.setClassType(AmiBaseType.AMIBASE);
                break;
            case AMISET:
                amiBase.setClassType(AmiBaseType.AMISET);
                break;
            default:
                amiBase.setClassType(AmiBaseType.AMIBASE);
                break;
        }


        // Only an AmiBase with a container gets an original parent and a cache entry, so the
        // unpersisted menu items stay out of the cache.
        if (amiContainer != null) {
            amiBase.setOriginalParent(amiContainer.getUuid());
            amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, amiBase);
        }

        return amiBase;
    }

    /**
     * Set default values an amiBase based on the JSON model
     *
     * @param amiBase the amiBase whose values will be set
     */
    private void setAmiBaseDefaultValues(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, boolean withDate) throws AndamanSQLException {
        // Looks up the latest tami by id, ignoring the AmiBase's version. An unknown tami is
        // logged and the AmiBase is left without defaults.
        Tami tami = amiDictController.tamiById(amiBase.getTamiId());
        if (tami == null) {
            logger.logError(new InconsistentDataException("Can't set amiBase default values because tami is null. TamiId: " + amiBase.getTamiId()), getClass());
            return;
        }

        setAmiDefaultValueFromTami(amiBase, tami);

        setDefaultQualifiers(amiBase, tami, withDate);
    }

    /**
     * checks if an AMIBase is active at the moment or not
     *
     * @param amiBase the AMIBase to check the state of
     * @return return false if the AMIBase is not active yet or if it's expired
     */
    public boolean isActive(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        // A parseable end date decides alone, and the start date is then ignored. An unparseable
        // end date is logged and the start date is checked. An unparseable start date is logged
        // and returns true, and no usable date at all also returns true.
        Qualifier startDate = lastNotInvalidatedQualifierById(amiBase, "qualifier.startDate");
        Qualifier endDate = lastNotInvalidatedQualifierById(amiBase, "qualifier.endDate");
        if (startDate == null && endDate == null) {
            return true;
        }
        if (endDate != null && !NullUtils.isStringEmpty(endDate.getValue())) {
            try {
                Date endDateParsedAsDate = DateUtils.parseBasicFormatDate(endDate.getValue());
                long endDateDifference = DateUtils.dateDifference(Calendar.getInstance().getTime(), endDateParsedAsDate);
                //a passed end date means the AmiBase is expired
                return endDateDifference <= 0;
            } catch (ParseException e) {
                logger.logError(String.format("unable to parse String %s to Date", endDate.getValue()), e, getClass());
            }
        }
        if (startDate != null && !NullUtils.isStringEmpty(startDate.getValue())) {
            try {
                long startDateDifference = DateUtils.dateDifference(DateUtils.parseBasicFormatDate(startDate.getValue()), Calendar.getInstance().getTime());
                return !(startDateDifference > 0);
            } catch (ParseException e) {
                logger.logError(String.format("unable to parse String %s to Date", startDate.getValue()), e, getClass());
                return true;
            }
        }
        return true;
    }

    /**
     * Set default qualifiers for an amiBase depending on the JSON model
     *
     * @param amiBase the amiBases whose qualifier will be set
     * @throws AndamanSQLException A problem happend with database
     */
    private void setDefaultQualifiers(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, Tami tami, boolean withDate) throws AndamanSQLException {
        // Unit qualifiers are always created, with the user's unit for the parent tami. Other
        // qualifiers are created only when they have a default, and "[currentDate]" defaults are
        // skipped when withDate is false. Each qualifier is added to the map at once, so later
        // lookups see it without a refresh.
        if (amiBase == null){
            return;
        }
        for (Tami qualifTami : tami.getQualifiers().values()) {
            if (tamiController.get().isUnit(qualifTami)) {

                String unit = unitSystemController.getUnitForTamiId(tami.getId());
                Qualifier qualifier = constructQualifierValue(amiBase, qualifTami.getId(), qualifTami.getVersion(), unit);
                qualifierController.create(qualifier);
                addQualifierToMap(amiBase, qualifier);

            } else {
                String defValue = qualifTami.getDefaultValue();
                if (defValue != null && (withDate || !"[currentDate]".equals(defValue))) {
                    // Built with "" and then filled by setAmiDefaultValueFromTami, which turns
                    // "[currentDate]" into today's ISO date.
                    Qualifier qualifier = constructQualifierValue(amiBase, qualifTami.getId(), qualifTami.getVersion(), "");
                    setAmiDefaultValueFromTami(qualifier, qualifTami);
                    qualifierController.create(qualifier);
                    addQualifierToMap(amiBase, qualifier);
                }
            }
        }
    }

    /**
     * Set an amiDto default value to an existing model
     *
     * @param amiModel The model to add default value
     * @param amiDto    The amiDto to get default value from
     */
    private void setAmiDefaultValueFromTami(AMI amiModel, Tami amiDto) {
        // A null default leaves the value untouched.
        String defaultValue = amiDto.getDefaultValue();
        if (defaultValue != null) {
            if ("[currentDate]".equals(defaultValue)) {
                defaultValue = DateUtils.isoFormatDate(new Date());
            }
            amiModel.setValue(defaultValue);
        }
    }

    // region ##################### Rollback ################################################

    /**
     * Rollback an amiBase by removing it entirely if it is first value (rollback is
     * possible). Rollback is not possible if it will remove an AmiBase which has some
     * mandatory children still named.
     *
     * @param amiBase The amiBase to rollback
     * @return Return true if the amiBase was deleted, else false.
     * @throws AndamanSQLException Problem with database happend
     */
    public boolean rollbackAmiBaseIfNeeded(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        // A null AmiBase returns false. Rollback removes the AmiBase, its children and the amiRefs
        // pointing to it, then reloads its container.
        if (amiBase == null) {
            return false;
        }
        if (canBeRollBacked(amiBase, true)) {
            logger.logDebug("Rollbacking an AmiBase", getClass());
            deleteAmiBaseAndPointingAmiRefs(amiBase);
            refreshAmiBaseParents(amiBase);
            return true;
        }
        return false;
    }

    /**
     * True when rollback is possible but a current child still holds user data. A current child
     * counts unless it is the unit qualifier, a mandatory child, or a child whose tami has a
     * default value. Without a known tami, false is returned.
     */
    public boolean shouldDisplayWarningOnRollback(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        if (!canBeRollBacked(amiBase, true)) {
            return false;
        }

        Tami tami = amiDictController.tamiByIdAndVersion(amiBase.getTamiId(), amiBase.getTamiVersion());
        if (tami == null) {
            return false;
        }

        List<AbstractTami> mandatoryChildren = amiDictController.getMandatoryChildren(tami);
        Map<String, ? extends Tami> qualifiersTami =  tami.getQualifiers();
        // List of ids, in order to be sure to always get the proper translation
        Set<String> mandatoryChildrenSet = new HashSet<>();
        String idUnitTami = amiDictController.getTamiIdUnit(tami);

        for (AbstractTami t : mandatoryChildren) {
            mandatoryChildrenSet.add(t.getId());
        }

        // Look for a filled qualifier which is mandatory
        List<Qualifier> qualifiers = lastNotInvalidatedQualifiers(amiBase);
        for (Qualifier qualifier: qualifiers) {
            String idTami = qualifier.getTamiId();

            if(idTami.equals(idUnitTami)){
                continue;
            }
            if (qualifier.isInvalidated()){
                continue;
            }
            if (mandatoryChildrenSet.contains(idTami)) {
                continue; // Obviously it won't be released if it is mandatory
            }
            Tami tamiQualifier = qualifiersTami.get(idTami);
            if (null != tamiQualifier && null != tamiQualifier.getDefaultValue()) {
                continue; // As it has a default value
            }
            return true;
        }

        // Look for an amiRef displayed
        Collection<AmiRef> amiRefs = lastAmiRefs(amiBase);
        for (AmiRef amiRef: amiRefs) {
            String idTami = amiRef.getTamiId();
            if (amiRef.isInvalidated()) {
                continue;
            }
            if (mandatoryChildrenSet.contains(amiRef.getTamiId())){
                continue; // Obviously if it is mandatory ...
            }
            // AmiRef tamis are looked up in the qualifier map of the tami. One not found there
            // counts as user data.
            Tami tamiQualifier = qualifiersTami.get(idTami);
            if (null != tamiQualifier && null != tamiQualifier.getDefaultValue()) {
                continue; // As it has a default value
            }
            return true;
        }
        return false;
    }

    /**
     * Checks if the amiBase can be removed entirely because it holds no meaningful data.
     *
     * @param amiBase The amiBase to check
     * @return True if the amiBase can be rolled back, else false.
     */
    public boolean canBeRollBacked(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, boolean checkMandatoryChildren) {
        // The checks run in order, and the first match allows rollback. First, the main child
        // named by "marker.main" is missing or empty. Second, the AmiBase value is empty. Third,
        // an AMISET, a tami of type NONE or a tami with a main marker has no qualifiers and no
        // amiRefs at all. Last, when checkMandatoryChildren is true, some mandatory child is
        // unset.
        if (amiBase == null) {
            return false;
        }

        // If there is a main child marker, then return true when the main child is not set
        Tami tamiBase = amiDictController.tamiByIdAndVersion(amiBase.getTamiId(), amiBase.getTamiVersion());
        if (tamiBase != null) {
            Marker deletionMarker = markerController.markerById(tamiBase, "marker.main");
            if (deletionMarker != null) {
                // If a marker exists ...
                AbstractTami tamiDeletion = amiDictController.childById(tamiBase, deletionMarker.getValue());
                ObjectWithValueInterface deletionValue = null;
                if (tamiController.get().isQualifier(tamiDeletion)) {
                    deletionValue = lastNotInvalidatedQualifierById(amiBase, tamiDeletion.getId());
                } else if (tamiController.get().isAmiRef(tamiDeletion)) {
                    deletionValue = lastNotInvalidatedAmiRefByTamiId(amiBase, tamiDeletion.getId());
                }
                if (deletionValue == null || NullUtils.isValueEmpty(deletionValue)) {
                    return true;
                }

            }
        }

        // If the amiBase is managed, then check that it has no linked item
        if (NullUtils.isValueEmpty(amiBase)) {

            return true;
        }
        // The counts use the whole child collections, including invalidated children, and the cast
        // requires the entity class.
        if (AmiBaseType.AMISET.equals(amiBase.getClassType()) || (tamiBase != null && AmiType.NONE.equals(tamiBase.getType())) || amiDictController.tamiForMarkerMain(tamiBase) != null) {
            AmiBase amiBaseValue = (AmiBase) amiBase;
            if (NullUtils.isCollectionEmpty(amiBaseValue.getQualifiers()) && NullUtils.isCollectionEmpty(amiBaseValue.getAmiRefs())) {

                return true;
            }
        }

        // If the amiBase has some mandatory children which are not set
        return checkMandatoryChildren && !hasAllMandatoryQualifiersFilled(amiBase);

    }

    /**
     * Have all mandatory children of an AmibBase set (AmiRef or qualifier)
     *
     * @param amiBase The AmiBase to check
     * @return True if all mandatory children are set, false if not
     */
    public boolean hasAllMandatoryQualifiersFilled(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        // A null AmiBase, an unknown tami or no mandatory children all count as filled. A child
        // may be both an AmiRef and a qualifier tami, and then both checks apply.
        if (amiBase == null) {
            return true;
        }
        Tami tamiBase = amiDictController.tamiByIdAndVersion(amiBase.getTamiId(), amiBase.getTamiVersion());
        if (tamiBase == null) {
            return true;
        }
        // This local holds the TamiController and hides the amiController field within this
        // method.
        TamiController amiController = tamiController.get();
        List<AbstractTami> mandatoryChildren = amiDictController.getMandatoryChildren(tamiBase);
        if (NullUtils.isCollectionEmpty(mandatoryChildren)) {
            return true;
        }
        //Each mandatory child need to be filled
        for (AbstractTami tami : mandatoryChildren) {
            if (amiController.isAmiRef(tami)) {
                if (NullUtils.isValueEmpty(lastNotInvalidatedAmiRefByTamiId(amiBase, tami.getId()))) {
                    return false;
                }
            }
            if (amiController.isQualifier(tami)) {
                if (NullUtils.isValueEmpty(lastNotInvalidatedQualifierById(amiBase, tami.getId()))) {
                    return false;
                }
            }
        }
        return true;
    }

    // END REGION #######################################################################

    // region ###################### Invalidation #####################################

    /**
     * Set invalidation date and and id for an AmiBase
     *
     * @param amiBase    The AmiBase to invalidate
     * @param invDate The invalidation date to use to invalidate
     * @return True if the AmiBase was invalidated, else false
     */
    public boolean setAmiBaseInvalidationDate(final com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, final Date invDate) {
        // Invalidates the AmiBase with the current device id and propagates to the container. When
        // the tami has a timing marker, its timings are invalidated too. When the tami has a
        // timing shortcut, the timings of the AmiBases its current shortcut amiRefs reference are
        // invalidated as well. Returns false for a null AmiBase or any AndamanException. An
        // exception from the timing step comes after the invalidation is already saved, and that
        // saved invalidation stays.
        if (amiBase == null) {
            return false;
        }
        try {
            // Reloads the entity first so the save does not overwrite changes stored since it was
            // loaded.
            refresh(amiBase);
            amiBase.setInvalidationDateAndId(invDate, identifierController.getCurrentDeviceId());
            createOrUpdate(amiBase);

            // Propagate updates to parents
            updateAmiBaseParents(amiBase);

            AbstractTami tami = amiDictController.abstractTamiByAmi(amiBase);
            if (tami != null) {
                final Marker timingMarker = tamiController.get().getTimingMarker(tami);
                final String linkedAmiRefId = markerController.valueOfMarker(tami, "marker.shortcut.timing");
                if (timingMarker != null || linkedAmiRefId != null) {
                    //invalidate all timings
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // Own timings and shortcut timings are invalidated in one transaction,
                        // with the same invDate.
                        RealmUtils.executeTransaction(realm, realmTransaction -> {
                            if (timingMarker != null) {
                                timingController.get().setTimingInvalidationDateForAmiBase(realmTransaction, amiBase, invDate);
                            }
                            //if there is an amiRef shortcut for timing we have to invalidate the timings created from the amiRefs too
                            if (linkedAmiRefId != null) {
                                for (AmiRef linkedTimingAmiRef : NullUtils.safeLoop(allNotInvalidatedAmiRefByTamiId(amiBase, linkedAmiRefId))) {
                                    timingController.get().setTimingInvalidationDateForAmiBase(realmTransaction, oldAmiRefController.getAmiBaseReferenced(linkedTimingAmiRef), invDate);
                                }
                            }
                        });
                    }

                }
            }

            return true;
        } catch (AndamanException e) {
            logger.logError(String.format("AmiBase could not be invalidated: %s", amiBase), e, getClass());
            return false;
        }
    }

    /**
     * Invalidates every current child of the given tami with one shared timestamp. AmiRef tamis go
     * through oldAmiRefController. Qualifier tamis are saved and propagated one by one. A tami
     * that is neither does nothing. Any exception is logged and stops the remaining loop.
     */
    public void invalidateChildrenForTami(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, Tami amiDto) {
        Date currentDate = new Date();
        String tamiId = amiDto.getId();
        boolean changedAmi = false;
        //Invalidating ami refs
        if (tamiController.get().isAmiRef(amiDto)) {
            CloseableIterable<? extends AmiRef> allAmiRef = getAmiRefs(amiBase);
            try (final CloseableIterator<? extends AmiRef> iterator = allAmiRef.closeableIterator()) {
                while (iterator.hasNext()) {
                    AmiRef current = iterator.next();
                    if (tamiId.equals(current.getTamiId()) && !current.isInvalidated()) {
                        oldAmiRefController.setAmiRefInvalidationDate(current, currentDate);
                        changedAmi = true;
                    }
                }
            } catch (IOException e) {
                logger.logError(e, getClass());
            }

            //Invalidating qualifiers
        } else if (tamiController.get().isQualifier(amiDto)) {
            String deviceId = identifierController.getCurrentDeviceId();
            CloseableIterable<? extends Qualifier> allQualifier = getQualifiers(amiBase);
            try (final CloseableIterator<? extends Qualifier> iterator = allQualifier.closeableIterator()) {
                while (iterator.hasNext()) {
                    Qualifier current = iterator.next();
                    if (tamiId.equals(current.getTamiId()) && !current.isInvalidated()) {
                        current.setInvalidationDateAndId(currentDate, deviceId);
                        qualifierController.update(current);
                        // updateAmiBaseWithQualifier throws when the AmiBase has no container, so
                        // that ends the loop at the first qualifier.
                        updateAmiBaseWithQualifier(amiBase.getShallowAmiContainer(), current);
                        changedAmi = true;
                    }
                }
            } catch (IOException | AndamanSQLException | InconsistentDataException e) {
                logger.logError(e, getClass());
            }
        }

        // Refreshes once at the end so the collections reflect all invalidations.
        if (changedAmi) {
            try {
                refresh(amiBase);
            } catch (AndamanSQLException e) {
                logger.logError(e, getClass());
            }
        }
    }

    public void rescheduleAllTimingAlarmsIfNecessary(final Context context, final com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        AbstractTami tami = amiDictController.abstractTamiByAmi(amiBase);
        final Marker timingMarker = tamiController.get().getTimingMarker(tami);
        if (timingMarker == null) {
            //no timing to be done
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, transactionRealm -> timingController.get().rescheduleAllAlarms(transactionRealm, context));

        } catch (AndamanSQLException exception) {
            logger.logError("could not reschedule timings", exception, getClass());
        }
    }

    // END REGION #######################################################################

    // region ##################### Ordering ####################################################

    /**
     * Determines the ordering date for an AmiBase by looking at its date ami values (in order from most important to least important)
     *
     * @param amiBase       The AmiBase to get the ordering date of
     * @param dateKeys      The qualifier ids to use to determine its ordering date.
     * @param forceOrdering force date ordering with the value of the amibase
     * @return The ordering data for the given AmiBase
     */
    private Date getOrderingDateForAmiBase(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, Iterator<String> dateKeys, boolean forceOrdering) {
        // Priority order: first the AmiBase value as a date (when forced, or for a multi DATE
        // tami), then each date key in turn, then the creation date. An unparseable value counts
        // as absent. Example: start date "x" and a valid date qualifier give the date qualifier.
        boolean ordering;
        Date orderingDate = null;
        if (forceOrdering) {
            ordering = true;
        } else {
            Tami tami = amiDictController.tamiById(amiBase.getTamiId(), false, false);
            if (tami != null && tamiController.get().isMulti(tami) && AmiType.DATE.equals(tami.getType())) {
                ordering = true;
            } else {
                ordering = false;
            }
        }

        //Because this is an event, ordering has to be done on AmiBase itself
        if (ordering && !NullUtils.isValueEmpty(amiBase)) {
            //Ordering by value
            orderingDate = DateUtils.safelyParseServerFormatDate(amiBase.getValue(), logger);
        }

        while (orderingDate == null && dateKeys.hasNext()) {
            //Ordering by last known qualifier start, event or end date
            Qualifier qualifier = lastNotInvalidatedQualifierById(amiBase, dateKeys.next());
            if (qualifier != null) {
                orderingDate = DateUtils.safelyParseServerFormatDate(qualifier.getValue(), logger);
            }
        }
        //Otherwise order with the creation date.
        if( orderingDate == null )
            orderingDate = amiBase.getCreationDate();

        return orderingDate;
    }

    /**
     * Method to set the ordering index to an Ami
     */
    private boolean setAmiBaseOrdering(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        return setAmiBaseOrdering(amiBase, false);
    }

    /**
     * Method to set the ordering index to an Ami
     *
     * @param amiBase    The amiBase to set ordering for
     * @param forceDate insert the date value of the amibase as the ordering date
     * @return True if the ordering index changed, false if not.
     */
    private boolean setAmiBaseOrdering(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, boolean forceDate) {
        // The index is the chosen date in milliseconds. Without any date the old index is kept, or
        // 0 when there was none. Returns true only on change, so callers save only then.
        Double oldOrderingIndex = amiBase.getOrderingIndex();

        List<String> dateKeys = new ArrayList<>();
        dateKeys.add("qualifier.startDate");
        dateKeys.add("qualifier.date");
        dateKeys.add("qualifier.endDate");
        Date orderDate = getOrderingDateForAmiBase(amiBase, dateKeys.iterator(), forceDate);
        if (orderDate == null) {
            logger.logError(new NullPointerException(String.format("No creation date for an AmiBase when setting order, setting its ordering index to 0: %s", amiBase)), getClass());
        }

        double newOrdering = orderDate == null ? (oldOrderingIndex == null ? 0 : oldOrderingIndex) : orderDate.getTime();
        if (oldOrderingIndex == null || newOrdering != oldOrderingIndex) {
            amiBase.setOrderingIndex(newOrdering);
            return true;
        }
        return false;
    }

    /**
     * The section element is tried first, then the subsection. An empty marker value bypasses
     * selection for every tami, and a non-empty one only for that exact tamiId. A null tamiId is
     * compared as "", so it matches only an empty marker value.
     */
    public boolean shouldByPassSelectFromExistingAmi(Section section, SubSection subSection, AbstractTami tami, String tamiId) {
        MarkeredItem markeredObject = amiDictController.getElementForSectionByTami(section, tami.getId());
        if (markeredObject == null) {
            markeredObject = amiDictController.getElementForSubSectionByTami(subSection, tami.getId());
        }
        Marker constMarker = markerController.markerById(markeredObject, "marker.skipSelection");
        if (constMarker != null) {
            String forcedTamiId = NullUtils.safeString(constMarker.getValue());
            return NullUtils.isStringEmpty(forcedTamiId) || NullUtils.safeString(tamiId).equals(forcedTamiId);
        }
        return false;
    }

    public void updateAmiBaseOrdering(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        updateAmiBaseOrdering(amiBase, true);
    }

    public void updateAmiBaseOrdering(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, boolean refreshParentAmiContainer) throws AndamanSQLException {
        updateAmiBaseOrdering(amiBase, refreshParentAmiContainer, false);
    }

    /**
     * With refreshParentAmiContainer false the container cache is not touched, even though the
     * ordering index may change.
     */
    private void updateAmiBaseOrdering(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, boolean refreshParentAmiContainer, boolean forceDate) throws AndamanSQLException {
        AmiContainer amiContainer = null;
        if (refreshParentAmiContainer) {
            amiContainer = getShallowAmiContainer(amiBase);
        }
        if (amiContainer != null) {
            amiContainerLazyCacheController.removeAmiBaseFromMap(amiContainer, amiBase);
        }
        // The entity is saved only when the ordering index actually changed.
        if (setAmiBaseOrdering(amiBase, forceDate)) {
            createOrUpdate(amiBase);
        }
        if (amiContainer != null) {
            amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, amiBase);
        }
    }

    /**
     * The == compares the identity of the Date returned by safeMax with the child's own Date. The
     * child's value is adopted only when safeMax hands back that object. The entity is saved once
     * if either date moved.
     */
    public void updateModifAndReceptionForAmiBase(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, AbstractAmiBaseChild child) throws AndamanSQLException {
        boolean update = false;
        if (NullUtils.safeMax(amiBase.getModificationDate(), child.getModificationDate()) == child.getModificationDate()) {
            //Set modification only when the child is the most recent one
            amiBase.setModificationDateAndId(child.getModificationDate(), child.getModificatorId());
            update = true;
        }
        Date maxRecepDate = NullUtils.safeMax(amiBase.getDeviceReceptionDate(), child.getDeviceReceptionDate());
        if (maxRecepDate == child.getDeviceReceptionDate()) {
            amiBase.setDeviceReceptionDate(maxRecepDate);
            update = true;
        }
        if (update) {
            createOrUpdate(amiBase);
        }
    }

    public com.mirovan.android.library.datamodel.interfaces.AmiBase getShallowAmiBaseFromAmi(AMI ami) {
        if (ami == null) {
            return null;
        }

        if (ami instanceof AbstractAmiBaseChild) {
            return getShallowAmiBase((AbstractAmiBaseChild) ami);
        } else if (ami instanceof com.mirovan.android.library.datamodel.interfaces.AmiBase) {
            return (com.mirovan.android.library.datamodel.interfaces.AmiBase) ami;
        } else {
            logger.logError(new IllegalFlowException( String.format("Unknown ami type to get AmiBase from: %s - %s", ami.getClass(), ami)  ), getClass());
            return null;
        }
    }

    // END REGION ###################################################################

    // region ###################### Deletion ###########################################

    /**
     * Delete an AmiBase as well as all qualifier and amiRef related to it are deleted too.
     *
     * @param amiBase The AmiBase to delete.
     * @throws AndamanSQLException There is a problem with the database.
     */
    public void deleteAmiBaseAndPointingAmiRefs(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        // Deletes the AmiBase with its own children first. Then the amiRefs elsewhere that point
        // to its uuid are removed, read from the in-memory object. A null AmiBase is logged and
        // ignored.
        if (amiBase == null) {
            logger.logError(new NullPointerException("No amibase to delete."), getClass());
            return;
        }
        delete(amiBase);

        //Deleting all pointing amiRef
        oldAmiRefController.deleteAmiRefsPointingToUuid(amiBase.getUuid());
    }


    /**
     * Delete all values of the multivalued marked ami and their pointing amiRef from database. Should be use only when referenced amis are not displayed
     *
     * @param amiBase The amiBase to delete its history
     * @throws AndamanSQLException There is a problem with the database.
     */
    public void deleteAmiBaseAndPointingAmiRefsAndHistory(AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, AbstractTami amiDto) throws AndamanSQLException {
        // For a multi tami this removes every AmiBase of the container that shares this multiId,
        // which is the whole history of this value. For a single tami it removes every AmiBase of
        // that tami in the container.
        if (amiBase == null) {
            logger.logError(new NullPointerException("No amibase to delete."), getClass());
            return;
        }
        // Iterates a copy, because each delete removes entries from the same container cache.
        for (com.mirovan.android.library.datamodel.interfaces.AmiBase amiB : NullUtils.safeArrayListCopy(tamiController.get().isMulti(amiDto) ? amiContainerLazyCacheController.getAmiBasesByTamiAndMultiId(amiContainer, amiDto.getId(), amiBase.getMultiId()) : amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, amiDto.getId()))) {
            deleteAmiBaseAndPointingAmiRefs(amiB);
        }
    }

    @Override
    public int delete(AmiBase amiBase) throws AndamanSQLException {
        this.refresh(amiBase);

        //Deleting any qualifier or amiRef related to the amiBase
        for (Qualifier qualifier : getQualifiers(amiBase)) {
            qualifierController.delete(qualifier);
        }

        //Deleting any qualifier or amiRef related to the amiBase
        for (AmiRef amiRef : getAmiRefs(amiBase)) {
            oldAmiRefController.delete(amiRef);
        }
        if (isDocument(amiBase)) {
            List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amibases = getAmiBasesDocumentTypeForValue(amiBase.getValue());
            // Files are shared by AmiBases with the same document value. The count includes this
            // AmiBase, so with two sharing a value the files stay, and they are deleted only with
            // the last one.
            if (NullUtils.safeGetSize(amibases) <= 1) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmUtils.executeTransaction(realm, realmTransaction -> fileEntryController.deleteForAmiBase(MainApplication.getInstance().getApplicationContext(), realmTransaction, amiBase), false);
                }
            }
        }
        // The namespace entries are removed in their own Realm transaction before the row itself
        // is deleted.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, realmTransaction -> amiNamespaceController.deleteByAmi(realmTransaction, amiBase), false);
        }
        int deleted = super.delete(amiBase);
        //Removing from amiContainer's allAmiBases map,
        AmiContainer amiContainer = getShallowAmiContainer(amiBase);
        if (amiContainer == null) {
            logger.logError(new InconsistentDataException(String.format("AmiBase should not have an empty AmiContainer: %s", amiBase)), getClass());
        } else {
            amiContainerLazyCacheController.removeAmiBaseFromMap(amiContainer, amiBase);
        }
        return deleted;
    }

    @Override
    public void deleteAll() throws ExceptionUtils.WrappedAndamanException, AndamanSQLException {
        // Namespaces of all AmiBases are cleared in Realm before the rows are deleted.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, realmTransaction -> amiNamespaceController.deleteAll(realmTransaction, com.mirovan.android.library.datamodel.interfaces.AmiBase.class), false);
        }
        super.deleteAll();
    }

    // END REGION ###################################################################

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> queryForAllDistinctAmiBaseCodeableConcept() {
        return amiBaseDao.queryForAllDistinctAmiBaseCodableConcept();
    }

    public boolean checkIfAmiBaseAlreadyImported(String sourceId, String tamiId, String originalSourceId, String value) {
        return amiBaseDao.checkIfAmiBaseAlreadyImported(sourceId, tamiId, originalSourceId, value);
    }

    // region ###################### Document ###########################################

    public boolean isDocument(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        // Only these ten tami ids count as documents.
        if (amiBase != null && amiBase.getTamiId() != null) {
            switch (amiBase.getTamiId()) {
                case "ami.document.note":
                case "ami.document.examProtocol":
                case "ami.document.bloodAnalysis":
                case "ami.document.confidential":
                case "ami.document.bill":
                case "ami.document.report":
                case "ami.document.prescription":
                case "ami.document.picture":
                case "ami.document.testResult":
                case "ami.document.administrative":
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesDocumentTypeForValue(String value) {
        return amiBaseDao.getAmiBasesDocumentTypeForValue(value);
    }

    // End Region ###########################################################################

    /* region ########## GLIMSS ################*/

    /**
     * queries a single AmiBase entry with the given original parent amiContainer and original source id
     *
     * @param container              the container to look for the AmiBase in
     * @param query_AMIBasePairId    The id of the base amibase pair
     * @param query_SourceInternalId the id of the source
     * @return the amiBase
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase queryForOriginalSourceId(AmiContainer container, String query_AMIBasePairId, String query_SourceInternalId){
        // Both ids are required, and an empty one returns null without querying.
        if(NullUtils.isStringEmpty(query_AMIBasePairId) || NullUtils.isStringEmpty(query_SourceInternalId)){
            return null;
        }
        return amiBaseDao.queryForOriginalSourceId(container, query_AMIBasePairId, query_SourceInternalId);
    }

    /* end region ################# GLIMSS #################*/



    @Override
    public AmiBase queryForId(String s) {
        // Falls back to the Realm namespace table, so s may be a uuid or a namespaced value. A
        // null s gives null.
        if(s == null){
            return null;
        }
        AmiBase entity = super.queryForId(s);
        if(entity == null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                entity = amiNamespaceController.findAmiByValue(realm, this, AmiBase.class, s);
            }
        }
        return entity;
    }

    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBasesForSourceByCreationDate(String sourceId, String tamiId, boolean ascending){
        return amiBaseDao.amiBasesForSourceByCreationDate(sourceId, tamiId, ascending);
    }

    // * * * * * * * * * * * * * * * * * * * ### TAMI HISTORY ### * * * * * * * * * * * * * * * * * *

    private com.mirovan.android.library.datamodel.interfaces.AmiBase duplicateAmiBase(AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase oldAmiBase) throws NullPointerException, AndamanSQLException, InconsistentDataException {
        return duplicateAmiBase(amiContainer, oldAmiBase, true);
    }

    /**
     * Duplicate an AmiBase in a new AmiBase value to be edited if you don't want to edit a value.
     * The new AmiBase is created with the same value, and all last qualifiers and amiRefs are copied.
     * Restriction: directly on the AmiContainer => the AmiBase cannot pointing to another AmiBase.
     * This method calls 3 inner methods without any loop:
     * - duplicateAmiBase -> copyLastQualifiers
     * - duplicateAmiBase -> copyLastAmiRefs
     * - duplicateAmiBase -> updateAmiReferencing
     *
     * @param amiContainer The amiContainer to add the new AmiBase
     * @param oldAmiBase   The AmiBase to duplicate
     * @param sameMulti    Determines where the duplicated amiBase will have the same multiId or not
     * @return The newly copied AmiBase
     * @throws InconsistentDataException if the new Amibase could not be built
     */
    private com.mirovan.android.library.datamodel.interfaces.AmiBase duplicateAmiBase(AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase oldAmiBase, boolean sameMulti) throws NullPointerException, AndamanSQLException, InconsistentDataException {
        //We need to refresh the amibase to prevent loss of qualifiers.
        refresh(oldAmiBase);
        // The latest tami for the id is used, so the duplicate may carry a newer tami version than
        // oldAmiBase.
        Tami amiDto = amiDictController.tamiById(oldAmiBase.getTamiId());

        // create new amibase for tamiId and value
        com.mirovan.android.library.datamodel.interfaces.AmiBase newAmiBase = constructAmiBase(amiContainer, UUID.randomUUID().toString(), amiDto, oldAmiBase.getValue());

        if (newAmiBase == null) {
            throw new InconsistentDataException("Copied amiBase is null");
        }

        // With sameMulti the duplicate joins the old history, so its multiId change is bracketed
        // in the cache. Otherwise it starts a history keyed by its own uuid.
        if (sameMulti) {
            amiContainerLazyCacheController.removeAmiBaseFromMap(amiContainer, newAmiBase);
            // set the multiId of the new amibase
            newAmiBase.setMultiId(oldAmiBase.getMultiId());
            amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, newAmiBase);
        }

        // create or update the new ami base in database
        createOrUpdate(newAmiBase);

        // copy last qualifiers from the old amiBase to the new created amibase
        copyLastQualifiers(oldAmiBase, newAmiBase);
        // copy last ami ref from the old amiBase to the new created amibase
        copyLastAmiRefs(oldAmiBase, newAmiBase);
        // Only a duplicate in the same history takes over the amiRefs pointing at the old AmiBase.
        // Otherwise they keep pointing at the old one.
        if (sameMulti) {
            //We need to change the amiRefs'refedAmiBase to the new created amiBase, without duplicating pointing amiBase
            updateAmiReferencing(oldAmiBase, newAmiBase);
        }

        // recreate cache for multiple amibase
        refresh(newAmiBase);
        updateAmiBaseParents(newAmiBase);
        return newAmiBase;
    }

    /**
     * copy last ami from the old amiBase to the new amiBase. Once the new amiBase created, method
     * createQualifier generate a copy
     *
     * @param oldAmiBase The copied AmiBase
     * @param newAmiBase The new AmiBase
     * @throws InconsistentDataException Some necessary values are null.
     * @throws AndamanSQLException       A problem with database happened.
     */
    private void copyLastQualifiers(com.mirovan.android.library.datamodel.interfaces.AmiBase oldAmiBase, com.mirovan.android.library.datamodel.interfaces.AmiBase newAmiBase) throws InconsistentDataException, AndamanSQLException {
        // Copies only the current qualifier of each tami through createQualifier, so trimming and
        // the same-value check apply. Tamis whose copy marker is false are skipped, and unknown
        // tamis are copied.
        if (oldAmiBase == null || newAmiBase == null) {
            throw new InconsistentDataException("Source or dest amiBase is null. Source amiBase: " + oldAmiBase);
        }

        List<Qualifier> allQualifier = lastNotInvalidatedQualifiers(oldAmiBase);

        for (Qualifier qualif : allQualifier) {
            AbstractTami amiDto = amiDictController.abstractTamiByAmi(qualif);

            // Do not copy qualifier if marker copy is set to false
            if (amiDto == null || tamiController.get().isCopied(amiDto)) {
                String transformedValue = qualif.getValue();

                createQualifier(getShallowAmiContainer(newAmiBase), newAmiBase, qualif.getTamiId(), qualif.getTamiVersion(), transformedValue);
            }
        }
    }

    /**
     * Copies the last amiRef of each tami as a new link to the same referenced AmiBase, which is
     * not duplicated. Null values and dangling references are logged and skipped.
     */
    private void copyLastAmiRefs(com.mirovan.android.library.datamodel.interfaces.AmiBase oldAmiBase, com.mirovan.android.library.datamodel.interfaces.AmiBase newAmiBase) throws InconsistentDataException, AndamanSQLException {
        if (oldAmiBase == null || newAmiBase == null) {
            throw new InconsistentDataException("Source or dest amiBase is null. Source amiBase: " + oldAmiBase);
        }

        Collection<AmiRef> amiRefs = lastAmiRefs(oldAmiBase);

        for (AmiRef amiRef : NullUtils.safeLoop(amiRefs)) {
            if (amiRef.getValue() == null) {
                logger.logError(new NullPointerException(String.format("AmiRef has a null value. Tami: %s.", amiRef.getTamiId())), getClass());
            } else {
                AbstractTami amiDto = amiDictController.abstractTamiByAmi(amiRef);
                // Do not copy amiRef if marker copy is set to false
                if (amiDto == null || tamiController.get().isCopied(amiDto)) {
                    AmiBase refedAmiBase = queryForId(amiRef.getValue());
                    if (refedAmiBase == null) {
                        logger.logError(new NullPointerException(String.format("AmiRef has a pointer to nothing. Tami: %s, refed uuid: %s.", amiRef.getTamiId(), amiRef.getValue())), getClass());
                    } else {
                        createAmiRef(getShallowAmiContainer(newAmiBase), newAmiBase, amiRef.getTamiId(), amiRef.getTamiVersion(), refedAmiBase);
                    }
                }
            }
        }
    }

    /**
     * Each copied multi amiRef pointing at oldAmiBase gets a new link from the same parent to
     * newAmiBase, and the old link is invalidated. A ref pointing at another AmiBase is logged and
     * left alone.
     */
    private void updateAmiReferencing(com.mirovan.android.library.datamodel.interfaces.AmiBase oldAmiBase, com.mirovan.android.library.datamodel.interfaces.AmiBase newAmiBase) throws InconsistentDataException, AndamanSQLException {
        if (oldAmiBase == null || newAmiBase == null) {
            throw new InconsistentDataException("Source or dest amiBase is null. Source amiBase: " + oldAmiBase);
        }

        if (getAmiRefsReferencing(oldAmiBase) == null) {
            refresh(oldAmiBase);
        }
        for (AmiRef amiRef : NullUtils.safeLoop(getAmiRefsReferencing(oldAmiBase))) {
            if (amiRef.getValue() == null) {
                logger.logError(new NullPointerException(String.format("AmiRef has a null value. Tami: %s.", amiRef.getTamiId())), getClass());
            } else {
                com.mirovan.android.library.datamodel.interfaces.AmiBase refedAmiBase = oldAmiRefController.getAmiBaseReferenced(amiRef);
                if (refedAmiBase != null && !refedAmiBase.getUuid().equals(oldAmiBase.getUuid())) {
                    logger.logError(new NullPointerException(String.format("AmiRef pointing amiBase Uuid different from source: %s.", amiRef.getTamiId())), getClass());
                } else {
                    AbstractTami amiDto = amiDictController.abstractTamiByAmi(amiRef);
                    if ((amiDto == null || tamiController.get().isCopied(amiDto)) && tamiController.get().isMulti(amiDto)) {
                        com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase = getShallowAmiBase(amiRef);
                        createAmiRef(getShallowAmiContainer(newAmiBase), parentAmiBase, amiRef.getTamiId(), amiRef.getTamiVersion(), newAmiBase);
                        oldAmiRefController.setAmiRefInvalidationDate(amiRef, new Date());
                    }
                }
            }
        }
    }

    // * * * * * * * * * * * * * * * * * * * ### RAD ### * * * * * * * * * * * * * * * * * *

    public com.mirovan.android.library.datamodel.interfaces.AmiBase createOrUpdateAmiBaseFromRad(AmiContainer amiContainer, RADDTO radDto) throws AndamanSQLException {
        // National codes are not stored as AmiBases
        if ("ami.nationalCode".equals(radDto.getTamiId())) {
            return null;
        }
        com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase = initializeEntityWithDto(new AmiBase(NullUtils.safeString(identifierController.getCurrentRegistrarId()), identifierController.getCurrentDeviceId()), radDto);
        ((AmiBase) amiBase).setAmiContainer(amiContainer);
        if (amiBase.getOriginalParent() == null) {
            amiBase.setOriginalParent(amiContainer.getUuid());
        }
        com.mirovan.android.library.datamodel.interfaces.AmiBase existingAmiBase = queryForId(amiBase.getUuid());
        if (existingAmiBase == null) {
            create(amiBase);
        } else if (DateUtils.isDateAfter(timedTrackedEntityController.getLastDate(amiBase), timedTrackedEntityController.getLastDate(existingAmiBase))) {
            //The received AmiBase is more recent than the stored one
            existingAmiBase.setModificationDateAndId(amiBase.getModificationDate(), amiBase.getModificatorId());
            // Invalidation is only ever copied in, so a received item never clears a stored
            // invalidation.
            if (amiBase.isInvalidated()) {
                existingAmiBase.setInvalidationDateAndId(amiBase.getInvalidationDate(), amiBase.getInvalidatorId());
            }
            existingAmiBase.setValue(amiBase.getValue());
            existingAmiBase.setTamiId(amiBase.getTamiId());
            existingAmiBase.setTamiVersion(amiBase.getTamiVersion());
            setAmiBaseOrdering(existingAmiBase);
            update(existingAmiBase);
            updateAmiBaseParents(existingAmiBase);
            amiBase = existingAmiBase;
        }
        return amiBase;
    }

    /**
     * Unlike createOrUpdateAmiBaseFromRad, this writes the received values whatever the stored
     * dates.
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase createAmiBaseFromRad(AmiContainer amiContainer, RADDTO radDto) throws AndamanSQLException {
        // National codes are not stored as AmiBases
        if ("ami.nationalCode".equals(radDto.getTamiId())) {
            return null;
        }
        com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase = initializeEntityWithDto(new AmiBase(NullUtils.safeString(identifierController.getCurrentRegistrarId()), identifierController.getCurrentDeviceId()), radDto);
        ((AmiBase) amiBase).setAmiContainer(amiContainer);
        if (amiBase.getOriginalParent() == null) {
            amiBase.setOriginalParent(amiContainer.getUuid());
        }
        createOrUpdate(amiBase);
        updateAmiBaseParents(amiBase);
        return amiBase;
    }

    /**
     * Propagate the updates of an AmiBase to its AmiContainer and to the AmiContainer cache.
     *
     * @param amiBase The updated AmiBase
     * @throws AndamanSQLException A problem happened with database.
     */
    public void updateAmiBaseParents(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        // The container is updated first, then the Realm cache in its own transaction. The checked
        // AndamanSQLException cannot leave the lambda, so it is wrapped in RealmWrappedException.
        amiContainerController.get().updateAmiContainerWithAmiBase(amiBase);
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, transactionRealm -> {
                try {
                    amiContainerCacheController.get().updateAmiContainerCacheWithAmiBase(transactionRealm, amiBase);
                } catch (AndamanSQLException e) {
                    throw new RealmWrappedException(e);
                }
            }, false);
        }
    }

    /**
     * Only reloads the container, and nothing is written.
     */
    public void refreshAmiBaseParents(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        AmiContainer amiContainer = getShallowAmiContainer(amiBase);
        amiContainerController.get().refresh(amiContainer);
    }

    // * * * * * * * * * * * * * * * * * * * ### Qualifiers & AmiRef ### * * * * * * * * * * * * * * * * * *

    public Qualifier createQualifier(AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String tamiId, Integer tamiVersion, String value) throws InconsistentDataException, AndamanSQLException {
        return createQualifier(amiContainer, amiBase, tamiId, tamiVersion, value, true);
    }

    /**
     * Create or update a Qualifier for an AmiBase.
     *
     * @param amiContainer      The amiContainer holding the amiBase
     * @param amiBase           The amiBase the qualifier will belong to
     * @param tamiId            The tamiId of the qualifier
     * @param tamiVersion       The tami version of the qualifier
     * @param value             The value of the qualifier
     * @param duplicateIfNeeded Whether the amiBase may be duplicated before adding the qualifier
     * @return The created or updated qualifier, or null if there is nothing to create
     * @throws InconsistentDataException incoherent data in database were found
     * @throws AndamanSQLException       problem with database happend
     */
    public Qualifier createQualifier(AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String tamiId, Integer tamiVersion, String value, boolean duplicateIfNeeded) throws InconsistentDataException, AndamanSQLException {
        // Sets the current value of one qualifier tami on amiBase and returns the qualifier.
        // Throws when amiBase is null. Returns null when there is no current qualifier and the
        // value is null or "". A non-empty new value on an AmiBase created elsewhere first
        // duplicates that AmiBase, when duplicateIfNeeded allows it.
        if (amiBase == null) {
            throw new InconsistentDataException("Cannot create a qualifier for a null amiBase");
        }
        Qualifier qualifier = lastNotInvalidatedQualifierById(amiBase, tamiId);
        // Clearing is allowed. If the existing qualifier holds "5" and the value is "", the
        // qualifier is updated to "". If there is no qualifier and the value is "", nothing is
        // created.
        if (qualifier == null && (value == null || value.isEmpty())) {
            return null;
        }
        logger.logDebug("\t[BEGIN Qualifier Creation]", getClass());
        String trimmedValue = value;
        if (value != null) {
            trimmedValue = value.trim();
            // An equal trimmed value writes nothing, but the owning AmiBase and its container are
            // still reloaded before the existing qualifier is returned.
            if (qualifier != null && trimmedValue.equals(qualifier.getValue())) {
                logger.logDebug("Returning previousQualifier because of same value", getClass());
                com.mirovan.android.library.datamodel.interfaces.AmiBase shallowParentAmiBase = getShallowAmiBase(qualifier);
                refresh(shallowParentAmiBase);
                refreshAmiBaseParents(shallowParentAmiBase);
                return qualifier;
            }
        }

        com.mirovan.android.library.datamodel.interfaces.AmiBase qualifiedAmiBase = amiBase;
        if (duplicateIfNeeded && shouldDuplicateAmiBaseOnNewChild(amiBase)) {
            logger.logDebug("AmiBase had to be duplicated", getClass());
            // copyLastQualifiers gives the duplicate its own copy of this qualifier, so the lookup
            // is repeated on the duplicate. Otherwise the old AmiBase's qualifier would be edited.
            qualifiedAmiBase = duplicateAmiBase(amiContainer, amiBase);
            qualifier = lastNotInvalidatedQualifierById(qualifiedAmiBase, tamiId);
        }

        boolean readOnly = amiController.isReadOnly(qualifier);
        // A read-only qualifier is never modified. A new qualifier is built beside it on the same
        // (possibly duplicated) AmiBase.
        if (qualifier != null && !readOnly) {
            logger.logDebug("Updating existing Qualifier", getClass());
            qualifier.setValue(trimmedValue);
            qualifier.setModificationDateAndId(new Date(), identifierController.getCurrentDeviceId());
        } else {
            logger.logDebug(String.format("New Qualifier because %s", qualifier == null ? "first value" : "prev qualifier is read only"), getClass());
            qualifier = constructQualifierValue(qualifiedAmiBase, tamiId, tamiVersion, trimmedValue);
        }
        qualifierController.createOrUpdate(qualifier);
        // Runs after the qualifier is saved. It moves the AmiBase's modification date, reorders
        // it, and refreshes the container and cache.
        updateAmiBaseWithQualifier(amiContainer, qualifier);
        logger.logDebug("\t[END Qualifier Creation]", getClass());
        // Runs after the qualifier and its AmiBase are stored. A tami without a link marker
        // returns immediately.
        updateLinkIfMarkerExist(amiDictController.abstractTamiByAmi(qualifier), amiBase, value);
        return qualifier;
    }

    /**
     * Update the item linked by the link marker of the tami, if any.
     * A link marker value is written as "type.target".
     */
    private void updateLinkIfMarkerExist(AbstractTami tami, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String value) {
        // The link marker value must split on '.' into exactly two parts. "a.b" gives type "a" and
        // target "b". "a.b.c" and "ab" are ignored without a log.
        Marker linkMarker = tamiController.get().getLinkMarker(tami);
        if (linkMarker == null) {
            return;
        }
        String link = linkMarker.getValue();
        if (NullUtils.isStringEmpty(link)) {
            return;
        }
        String[] linkParts = linkSeparatorPattern.split(link);
        if (linkParts.length != 2) {
            return;
        }
        MarkerLinkType linkType = MarkerLinkType.NULL.getEnum(linkParts[0]);
        switch (linkType) {
            case TIMING:
                // A failing timing update is logged and does not fail qualifier creation.
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmUtils.executeTransaction(realm, transactionRealm -> timingController.get().updateTimingFromAmiBase(transactionRealm, linkParts[1], amiBase, value), false);
                } catch (AndamanSQLException e) {
                    logger.logError(String.format("unable tu update/create timing from amibase : %s", amiBase.getUuid()), e, getClass());
                }
                break;
            default:
                logger.logError(new InconsistentDataException(String.format("unknow type of link %s", linkParts[0])), getClass());
                break;
        }
    }

    /**
     * Create or update an AmiRef for an AmiBase.
     *
     * @param amiContainer The amiContainer holding the amiBase
     * @param amiBase      The amiBase the AmiRef will belong to
     * @param tamiId       The tamiId of the AmiRef
     * @param tamiVersion  The tami version of the AmiRef
     * @param amiRefValue  The value of the referenced amiBase
     * @param oldAmiRef    The previous AmiRef whose referenced amiBase is updated, may be null
     * @return The created amiRef
     * @throws InconsistentDataException incoherent data in database were found
     * @throws AndamanSQLException       problem with database happend
     */
    public AmiRef createAmiRef(AmiContainer amiContainer,
                               com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase,
                               String tamiId,
                               Integer tamiVersion,
                               String amiRefValue,
                               AmiRef oldAmiRef) throws InconsistentDataException, AndamanSQLException {
        return createAmiRef(amiContainer, amiBase, tamiId, tamiVersion, amiRefValue, null, oldAmiRef);
    }

    /**
     * Create or update an AmiRef for an AmiBase.
     *
     * @param amiContainer  The amiContainer holding the amiBase
     * @param parentAmiBase The amiBase the AmiRef will belong to
     * @param tamiId        The tamiId of the AmiRef
     * @param tamiVersion   The tami version of the AmiRef
     * @param amiRefValue   The value of the referenced amiBase
     * @param amiRefTami    The tami of the AmiRef which if the tami with markers
     * @param oldAmiRef     The previous AmiRef whose referenced amiBase is updated, may be null
     * @return The created amiRef
     * @throws InconsistentDataException incoherent data in database were found
     * @throws AndamanSQLException       problem with database happend
     */
    public AmiRef createAmiRef(AmiContainer amiContainer,
                               com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase,
                               String tamiId,
                               Integer tamiVersion,
                               String amiRefValue,
                               AbstractTami amiRefTami,
                               AmiRef oldAmiRef) throws InconsistentDataException, AndamanSQLException {
        return createAmiRef(amiContainer, parentAmiBase, tamiId, tamiVersion, amiRefValue, amiRefTami, oldAmiRef, true);
    }

    public AmiRef createAmiRef(AmiContainer amiContainer,
                               com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase,
                               String tamiId,
                               Integer tamiVersion,
                               String amiRefValue,
                               AbstractTami amiRefTami,
                               AmiRef oldAmiRef,
                               boolean withDate) throws InconsistentDataException, AndamanSQLException {

        // Creates or updates the AmiBase that the link will point to, then links it. Three checks
        // throw InconsistentDataException: a null parent, a null tami id and a null tami version.
        // The child tami is looked up through the parent's tami at the parent's version. When it
        // is not found, nothing is stored and null is returned.
        if (parentAmiBase == null) {
            throw new InconsistentDataException("Cannot create an amiref for a null amiBase");
        }

        if (parentAmiBase.getTamiId() == null) {
            throw new InconsistentDataException(String.format("Tami ID is null for AmiRef : %s", parentAmiBase));
        }

        if (parentAmiBase.getTamiVersion() == null) {
            throw new InconsistentDataException(String.format("Tami version is null for AmiRef : %s", parentAmiBase));
        }

        AmiDictController controller = amiDictController;
        Tami previousDto = controller.tamiByIdAndVersion(parentAmiBase.getTamiId(), parentAmiBase.getTamiVersion());
        AbstractTami amiRefDto = controller.getAbstractAmiBaseChildTamiByAmiRefId(previousDto, tamiId);

        // Non displayed linked amiRef which don't have to be displayed and
        // saved in database
        if (amiRefDto == null) {
            return null;
        }

        //Get an existing reference ami base if exists
        AmiRef previousAmiRef = null;
        // The previous link decides which referenced AmiBase gets updated. An explicit oldAmiRef
        // always wins. A single tami falls back to its current link. A multi tami without
        // oldAmiRef has no previous link, so every call creates a new referenced AmiBase.
        if (oldAmiRef == null && !tamiController.get().isMulti(amiRefDto)) {
            previousAmiRef = lastNotInvalidatedAmiRefByTamiId(parentAmiBase, tamiId);
        } else {
            previousAmiRef = oldAmiRef;
        }
        AmiBase previousRefedAmiBase = null;
        if (previousAmiRef != null) {
            previousRefedAmiBase = queryForId(previousAmiRef.getValue());
        }
        com.mirovan.android.library.datamodel.interfaces.AmiBase refedAmiBase;
        //Tami id of the created amiBase
        String createdAmiBaseId;

        // The tami of the referenced AmiBase is amiRefTami's id when one is given, otherwise the
        // refId of the child tami.
        if (amiRefTami == null) {
            createdAmiBaseId = amiRefDto.getRefId();
        } else {
            createdAmiBaseId = amiRefTami.getId();
        }

        // ignoreDifferentTami is passed as true, so createAmiBase keeps previousRefedAmiBase and
        // does not swap in the container's last AmiBase of that tami. With withDate false,
        // "[currentDate]" defaults are not applied to a new referenced AmiBase.
        if (withDate == true) {
            refedAmiBase = createAmiBase(amiContainer, createdAmiBaseId, amiRefValue, previousRefedAmiBase, false, true);
        } else {
            refedAmiBase = createAmiBaseNoDate(amiContainer, createdAmiBaseId, amiRefValue, previousRefedAmiBase, false, true);
        }
        return createAmiRef(amiContainer, parentAmiBase, tamiId, tamiVersion, refedAmiBase);
    }

    /**
     * Create or update an AmiRef for an AmiBase.
     *
     * @param amiContainer The amiContainer holding the amiBase
     * @param amiBase      The amiBase the AmiRef will belong to
     * @param tamiId       The parent tamiId
     * @param tamiVersion  The parent tamiId version
     * @param refedAmiBase The amiBase to refer to
     * @return The created amiRef
     * @throws InconsistentDataException incoherent data in database were found
     * @throws AndamanSQLException       problem with database happend
     */
    public AmiRef createAmiRef(AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String tamiId, Integer tamiVersion, com.mirovan.android.library.datamodel.interfaces.AmiBase refedAmiBase) throws InconsistentDataException, AndamanSQLException {
        return createAmiRef(amiContainer, amiBase, UUID.randomUUID().toString(), tamiId, tamiVersion, refedAmiBase);
    }

    public AmiRef createAmiRefMigration(AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String uuid, String tamiId, Integer tamiVersion, com.mirovan.android.library.datamodel.interfaces.AmiBase refedAmiBase) throws InconsistentDataException, AndamanSQLException {
        return createAmiRef(amiContainer, amiBase, uuid, tamiId,tamiVersion, refedAmiBase );
    }

    /**
     * Links amiBase to refedAmiBase under tamiId. If a not-invalidated link of that tami already
     * points at refedAmiBase's uuid, that link is returned and nothing is written. Both AmiBases
     * must be non-null, and each existing ref of the tami must have a non-null value for the
     * comparison.
     */
    private AmiRef createAmiRef(AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String uuid, String tamiId, Integer tamiVersion, com.mirovan.android.library.datamodel.interfaces.AmiBase refedAmiBase) throws InconsistentDataException, AndamanSQLException {
        logger.logDebug("\t[BEGIN AmiRef Creation]", getClass());
        if (amiBase == null || refedAmiBase == null) {
            throw new InconsistentDataException("Cannot create an amiref for a null amiBase or refedAmiBase");
        }

        //Checking if the amiRef already exist
        for (AmiRef amiRef : allNotInvalidatedAmiRefByTamiId(amiBase, tamiId)) {
            if (amiRef != null && amiRef.getValue().equals(refedAmiBase.getUuid())) {
                logger.logDebug("AmiRef already exists", getClass());
                com.mirovan.android.library.datamodel.interfaces.AmiBase shallowParentAmiBase = getShallowAmiBase(amiRef);
                refresh(shallowParentAmiBase);
                refreshAmiBaseParents(shallowParentAmiBase);
                return amiRef;
            }
        }

        // The duplication decision and originalUuid are both captured before amiBase may be
        // reassigned to its duplicate. After that, everything below works on the duplicate.
        boolean isRefedDifferentAmiBase = shouldDuplicateAmiBaseOnNewChild(amiBase);
        String originalUuid = amiBase.getUuid();

        //New AmiRef pointing on a new AmiBase. The amiBase have to be duplicated before copying its current amiRef and qualifiers
        if (isRefedDifferentAmiBase) {
            logger.logDebug("AmiBase had to be duplicated", getClass());

            amiBase = duplicateAmiBase(amiContainer, amiBase);
        }
        //Updating the last amiRef invalidation date
        Tami amiDto = amiDictController.tamiByIdAndVersion(amiBase.getTamiId(), amiBase.getTamiVersion());
        AbstractTami amiRefDto = amiDictController.getAbstractAmiBaseChildTamiByAmiRefId(amiDto, tamiId);
        if (amiRefDto != null) {
            // Multi tamis may hold several current links, so only refs whose value equals
            // originalUuid are invalidated. Single tamis keep one current link, so their last ref
            // is invalidated before the new one is created.
            if (tamiController.get().isMulti(amiRefDto)) {
                for (AmiRef amiRef : allNotInvalidatedAmiRefByTamiId(amiBase, tamiId)) {
                    //Only invalidating the amiRef pointing to the refedUuid to allow multiple link to all pointing -> created on an AmiBase pointing as many amiSets
                    if (amiRef.getValue().equals(originalUuid)) {
                        oldAmiRefController.setAmiRefInvalidationDate(amiRef, new Date());
                    }
                }
            } else {
                AmiRef lastRef = lastNotInvalidatedAmiRefByTamiId(amiBase, tamiId);
                if (lastRef != null) {
                    oldAmiRefController.setAmiRefInvalidationDate(lastRef, new Date());
                }
            }
        }

        //Creating new amiRef
        AmiRef amiRef = constructAmiRefValue(amiBase, refedAmiBase, tamiId, tamiVersion, refedAmiBase.getUuid());
        ((com.mirovan.android.datamodel.entities.AmiRef) amiRef).setUuid(uuid);
        oldAmiRefController.createOrUpdate(amiRef);

        //Updating amiBase modifDate and addind amiRef to its Map
        updateAmiBaseWithAmiRef(amiContainer, amiRef);

        logger.logDebug("\t[END AmiRef Creation]", getClass());

        return amiRef;
    }

    /**
     * Clones amiref to its new duplicated amiBase
     */
    public void cloneAmiRef(com.mirovan.android.library.datamodel.interfaces.AmiBase newAmiBase, List<AmiBaseTami> amiBaseTamis) throws AndamanSQLException, InconsistentDataException {

        // Each cloned ref is retargeted to the duplicated AmiBase of its pair and saved, then that
        // AmiBase's container is updated.
        for (AmiBaseTami amiBaseTami : amiBaseTamis) {

            com.mirovan.android.library.datamodel.interfaces.AmiBase duplicatedAmiBase = amiBaseTami.getAmiBase();
            Tami amiDto = amiBaseTami.getTami();
            AmiRef clonedAmiRef = oldAmiRefController.cloneForAmiRef(newAmiBase, duplicatedAmiBase, amiDto);

            if (clonedAmiRef != null) {
                clonedAmiRef.setValue(duplicatedAmiBase.getUuid());
                clonedAmiRef.setAmiBaseReferenced(duplicatedAmiBase);
                oldAmiRefController.update(clonedAmiRef);
            }
            updateAmiBaseWithAmiRef(getShallowAmiContainer(duplicatedAmiBase), clonedAmiRef);
        }
    }

    /**
     * Clones amiref to its new duplicated amiBase
     */
    public void cloneAmiRef(com.mirovan.android.library.datamodel.interfaces.AmiBase newAmiBase, Iterable<? extends AmiRef> copiedAmiBaseList) throws AndamanSQLException, InconsistentDataException {

        // Each referenced AmiBase is duplicated into newAmiBase's container and keeps its multiId
        // only for multi tamis. The clone of each amiRef then points at that duplicate.
        AmiContainer amiContainerForNewAmiBase =  getShallowAmiContainer(newAmiBase);
        for (AmiRef amiRef : copiedAmiBaseList) {

            AmiBase amiBaseFromOriginalAmiRef = queryForId(amiRef.getValue());
            AbstractTami oldAmiDto = amiDictController.abstractTamiByAmi(amiBaseFromOriginalAmiRef);
            com.mirovan.android.library.datamodel.interfaces.AmiBase duplicatedAmiBase = duplicateAmiBase(amiContainerForNewAmiBase, amiBaseFromOriginalAmiRef, tamiController.get().isMulti(oldAmiDto));
            AmiRef clonedAmiRef = oldAmiRefController.cloneForAmiRef(newAmiBase, amiRef );

            clonedAmiRef.setValue(duplicatedAmiBase.getUuid());
            clonedAmiRef.setAmiBaseReferenced(duplicatedAmiBase);
            oldAmiRefController.update(clonedAmiRef);

            updateAmiBaseWithAmiRef(getShallowAmiContainer(duplicatedAmiBase), clonedAmiRef);
        }
    }

    /**
     * Create a new Qualifier value.
     *
     * @param amiBase     The amiBase to create the qualifier to
     * @param tamiId      The tamiId to use for creating
     * @param tamiVersion The tamiId version
     * @param value       The value of the qualifier
     * @return A new qualifier not persisted in database
     */
    private com.mirovan.android.datamodel.entities.Qualifier constructQualifierValue(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String tamiId, Integer tamiVersion, String value) {
        // Unsaved. The creator registrar is copied from the parent AmiBase, and the device is the
        // current one. The parent must be the entity class.
        return new com.mirovan.android.datamodel.entities.Qualifier(value, tamiVersion,
                tamiId, null, (AmiBase) amiBase /*Force instance*/, amiBase.getRegistrarCreatorId(), identifierController.getCurrentDeviceId());
    }

    /**
     * Create a new AmiRef value.
     *
     * @param amiBase     The parent amiBase to create the amiRef to
     * @param refedAmiBase     The amiBase referred by the amiRef to create
     * @param tamiId      The tamiId to use for creating
     * @param tamiVersion The tamiId version
     * @param value       The value of the qualifier
     * @return A new amiRef not persisted in database
     */
    private AmiRef constructAmiRefValue(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, com.mirovan.android.library.datamodel.interfaces.AmiBase refedAmiBase, String tamiId, Integer tamiVersion,
                                        String value) {
        // Unsaved. Both the parent and the referenced AmiBase must be the entity class.
        return new com.mirovan.android.datamodel.entities.AmiRef(value, tamiVersion,
               tamiId, null, (AmiBase) amiBase /*Force instance*/,(AmiBase) refedAmiBase /*Force instance*/, amiBase.getRegistrarCreatorId(), identifierController.getCurrentDeviceId());
    }

    /**
     * Update the AmiContainer's updates entity from a qualifier and propagate the update to its AmiBase.
     *
     * @param amiContainer the amiContainer to update
     * @param qual         the recently updated qualifier
     * @return the updated amiBase
     * @throws AndamanSQLException A problem happened with database.
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase updateAmiBaseWithQualifier(AmiContainer amiContainer, Qualifier qual) throws AndamanSQLException, InconsistentDataException {
        // Order matters. The qualifier is added to the map before reordering because the ordering
        // reads it. The AmiBase is saved before the container takes its last date. The container
        // is reloaded before its modification date is set, so the write starts from the stored
        // row. Throws on a null container or qualifier.
        if (amiContainer == null) {
            throw new InconsistentDataException("Can't update amiBase with a null amiContainer");
        }

        if (qual == null) {
            throw new InconsistentDataException("Can't update amiBase with a null qualifier");
        }

        logger.logDebug("AmiBase updated with Qualifier", getClass());

        //Updating the AmiBase's modification date
        AmiBase amiBase = (AmiBase) getShallowAmiBase(qual);
        refresh(amiBase);

        //Updating its cached Qualifiers
        amiContainerLazyCacheController.removeAmiBaseFromMap(amiContainer, amiBase);
        amiBase.setModificationDateAndId(timedTrackedEntityController.getLastDate(qual), getLastIdOfAmi(qual));
        addQualifierToMap(amiBase, qual);

        setAmiBaseOrdering(amiBase);

        update(amiBase);

        //Updating the amiContainer's modification date
        amiContainerController.get().refresh(amiContainer);
        amiBase.setAmiContainer(amiContainer);
        amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, amiBase);
        amiContainer.setModificationDateAndId(amiBase.getLastDate(), getLastIdOfAmi(amiBase));
        amiContainerController.get().update(amiContainer);

        // Updating amicontainer and container cache with specialties, structures and units.
        refreshAmiBaseParents(amiBase);

        return amiBase;
    }

    /**
     * Update the AmiContainer's updates entity from an amiRef and propagate the update to its AmiBase.
     *
     * @param amiContainer the amiContainer to update
     * @param amiRef       the recently updated amiref
     * @return the updated amiBase
     * @throws AndamanSQLException       A problem happened with database.
     * @throws InconsistentDataException Something in parameter prevents from updating an amiBase.
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase updateAmiBaseWithAmiRef(AmiContainer amiContainer, AmiRef amiRef) throws InconsistentDataException, AndamanSQLException {
        // Same propagation as updateAmiBaseWithQualifier, without the qualifier map and without
        // reordering. The cache removal happens inside update.
        if (amiContainer == null) {
            throw new InconsistentDataException("Can't update amiBase with a null amiContainer");
        }

        if (amiRef == null) {
            throw new InconsistentDataException("Can't update amiBase with a null amiref");
        }

        logger.logDebug("AmiBase updated with AmiRef", getClass());

        //Updating the amiBase's modification date
        AmiBase amiBase = (AmiBase) getShallowAmiBase(amiRef);
        refresh(amiBase);
        amiBase.setModificationDateAndId(timedTrackedEntityController.getLastDate(amiRef), getLastIdOfAmi(amiRef));
        update(amiBase);

        //Updating the amiContainer's modification date
        amiContainerController.get().refresh(amiContainer);
        amiBase.setAmiContainer(amiContainer);
        amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, amiBase);
        amiContainer.setModificationDateAndId(amiBase.getLastDate(), getLastIdOfAmi(amiBase));
        amiContainerController.get().update(amiContainer);

        // Updating amicontainer and container cache with specialties, structures and units.
        refreshAmiBaseParents(amiBase);

        return amiBase;
    }

    /**
     * Creates or updates an amiBase specified by an amiDto. It doesn't update qualifiers, only the amiBase itself.
     *
     * @param realm     The realm used to add the namespaces of the amiBase
     * @param container   The amiContainer the amiBase will be created into
     * @param amiDto      An amiDto of an amiBase
     * @return The resulting new or updated amiBase
     * @throws InconsistentDataException Something in parameter prevents from creating an amiBase.
     * @throws AndamanSQLException       A problem with database happened
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase createOrUpdateAmiBase(Realm realm, AmiContainer container, A7ItemDTO amiDto) throws InconsistentDataException, AndamanSQLException {
        // Used when applying a received item. A new AmiBase is fully built from the DTO. An
        // existing one only takes the DTO's invalidation, and its value and tami stay untouched.
        // Namespaces are added in the caller's realm before the save.
        AmiBase amiBase = queryForId(amiDto.getId());
        boolean isNewAmiBase = amiBase == null;

        if (isNewAmiBase) {
            amiBase = new AmiBase(NullUtils.safeString(identifierController.getCurrentRegistrarId()), identifierController.getCurrentDeviceId());
            initializeEntityWithDto(amiBase, amiDto);
            setAmiBaseOrdering(amiBase);
            amiBase.setAmiContainer(container);
        } else if (amiDto.getInvalidationDate() != null) {
            amiBase.setInvalidationDateAndId(amiDto.getInvalidationDate(), amiDto.getInvalidatorDeviceId());
        }

        amiNamespaceController.addNamespacesToAmiFromDTO(realm, amiBase, amiDto);

        Dao.CreateOrUpdateStatus createOrUpdateStatus = createOrUpdate(amiBase);
        if (createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated()) {
        }
        // A null container leaves the cache untouched.
        if (container != null) {
            amiContainerLazyCacheController.addAmiBaseToMap(container, amiBase);
        }
        return amiBase;
    }

    @Override
    public int update(AmiBase amiBase) throws AndamanSQLException {
        //Remove amiBase from container cache before update
        AmiBase oldAmiBase = queryForId(amiBase.getUuid()); //Find old amibase
        if (oldAmiBase != null) {
            amiContainerLazyCacheController.removeAmiBaseFromMap(getShallowAmiContainer(amiBase), oldAmiBase);
        }

        int updates = super.update(amiBase);

        //Re-add updated amiBase to cache
        amiContainerLazyCacheController.addAmiBaseToMap(getShallowAmiContainer(amiBase), amiBase);

        return updates;
    }

    /**
     * Query for an AmiBase belonging to amiContainer and whose last tamiId equals by the provided tamiid
     *
     * @param amiContainer The amiContainer to find an AmiBase.
     * @param amiTamiId    The amiTamiId of the amiBase to return
     * @return The AmiBase having the highest creation date or null if no amiBase is found.
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase getMostRecentNotInvalidatedAmiBaseForTamiId(AmiContainer amiContainer, String amiTamiId) {
        return amiBaseDao.getMostRecentNotInvalidatedAmiBaseForTamiId(amiContainer, amiTamiId);
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesByTamiIdSinceDate(AmiContainer amiContainer, String tamiId, Date date) throws SQLException {
        // Returns AmiBases of the container and tami where any of the four dates is at or after
        // date. ge is inclusive, so a change exactly at date is included. Each placeholder gets
        // its own SelectArg holding the same value.
        QueryBuilder<AmiBase, String> queryBuilder = amiBaseDao.queryBuilder();
        Where<AmiBase, String> where = queryBuilder.where();
        SelectArg amiContainerSelect = new SelectArg(amiContainer);
        SelectArg tamiIdSelect = new SelectArg(tamiId);
        SelectArg dateSelect = new SelectArg(date);
        SelectArg dateSelect2 = new SelectArg(date);
        SelectArg dateSelect3 = new SelectArg(date);
        SelectArg dateSelect4 =  new SelectArg(date);
        where.and(
                where.eq("amiContainer", amiContainerSelect),
                where.eq("tamiId", tamiIdSelect),
                where.or(
                        where.ge("creationDate", dateSelect),
                        where.ge("modificationDate", dateSelect2),
                        where.ge("invalidationDate", dateSelect3),
                        where.ge("deviceReceptionDate", dateSelect4)
                )

        );

        return queryBuilder.query();
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesWithOffsetAndLimit(AmiContainer amiContainer, long offset, long limit) throws SQLException {
        // A null container gives null, not an empty list.
        if (amiContainer == null) {
            return null;
        }
        return amiBaseDao.getAmiBasesWithOffsetAndLimit(amiContainer, offset, limit);
    }

    /**
     * @param amiBaseType  Type to return, either my created ami or others'.
     * @return the number of amiBase created or not by the current user.
     */
    public long countAmiBaseCreatedByMeOrOthers(String amiBaseType) {
        // Only MY_AMIBASES and OTHER_AMIBASES are counted. Any other string is logged and gives 0,
        // as does the absence of a current registrar.
        String selfId = identifierController.getCurrentRegistrarId();
        //If there is no currentRegistrar then there is no amibase, either mine or anyone else
        if (selfId == null) {
            return 0;
        }
        if (MY_AMIBASES.equals(amiBaseType)) {
            return amiBaseDao.countMyAmiBase(selfId);
        } else if (OTHER_AMIBASES.equals(amiBaseType)) {
            return amiBaseDao.countOtherAmiBase(selfId);
        }
        logger.logError(new InconsistentDataException(String.format("Could not count amiBase for type : %s", amiBaseType)), getClass());
        return 0;
    }

    /**
     * @param lastSentToServerDate Date to filter amibases after
     * @param amiContainer         amiContainer to filter amibases from
     * @return Return amibases from given amiContainer created or updated after given date
     * @throws SQLException
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesCreatedOrUpdatedSince(Date lastSentToServerDate, AmiContainer amiContainer) throws SQLException {
        // A null date means nothing was sent yet, so the whole container is returned.
        if (lastSentToServerDate != null) {
            return amiBaseDao.getAmiBasesCreatedOrUpdatedSince(lastSentToServerDate, amiContainer);
        }
        return amiBaseDao.queryForAll(amiContainer);
    }

    /**
     * @param lastSentToServerDate Date to filter amibases after
     * @param amiContainer         amiContainer to filter amibases from
     * @param dataSynchronizationProfil The profile of synchronization
     * @return Return amibases from given amiContainer created or updated after given date
     * @throws SQLException
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesCreatedOrUpdatedOrReceivedSince(Date lastSentToServerDate, AmiContainer amiContainer, Rule dataSynchronizationProfil) throws SQLException {
        // Decides which AmiBases of the container go to the server. A null profile or ALL filter
        // sends everything changed since the date, or everything when the date is null. A non-ALL
        // filter with a null filter id sends nothing. ID_GROUP and ID_ALONE restrict to the tami
        // ids of the filter, and a null id set sends nothing. Any other filter type falls back to
        // unfiltered.
        if (lastSentToServerDate == null) {
            if (dataSynchronizationProfil != null && dataSynchronizationProfil.getContentFilterTypeEnum() != RuleSelectionType.ALL) {
                if(dataSynchronizationProfil.getContentFilterId() == null){
                    return new ArrayList<>();
                }
                if (dataSynchronizationProfil.getContentFilterTypeEnum() == RuleSelectionType.ID_GROUP || dataSynchronizationProfil.getContentFilterTypeEnum() == RuleSelectionType.ID_ALONE) {
                    //we need to find all possible tami id which are part of the group/alone tami filter
                    Set<String> filteredIds = amiDictController.getIdsByContentFilter(dataSynchronizationProfil.getContentFilterId());
                    if(filteredIds == null){
                        return new ArrayList<>();
                    }
                    return amiBaseDao.getAmiBasesFilterByTamiId(amiContainer, filteredIds);
                } else if (dataSynchronizationProfil.getContentFilterTypeEnum() == RuleSelectionType.SINGLE_AMIBASE_ID) {
                    //we will send the amibase with given id even if it has not been sent yet
                    String amiBaseId = dataSynchronizationProfil.getContentFilterId();
                    List<com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = new ArrayList<>();
                    AmiBase targetedAmiBase = queryForId(amiBaseId);
                    if(targetedAmiBase != null) {
                        amiBases.add(targetedAmiBase);
                    }
                    return amiBases;
                }
                return amiBaseDao.queryForAll(amiContainer);
            }
            return amiBaseDao.queryForAll(amiContainer);
        }
        if (dataSynchronizationProfil != null && dataSynchronizationProfil.getContentFilterTypeEnum() != RuleSelectionType.ALL) {
            if(dataSynchronizationProfil.getContentFilterId() == null){
                return new ArrayList<>();
            }
            if (dataSynchronizationProfil.getContentFilterTypeEnum() == RuleSelectionType.ID_GROUP || dataSynchronizationProfil.getContentFilterTypeEnum() == RuleSelectionType.ID_ALONE) {
                //we need to find all possible tami id which are part of the group/alone tami filter
                Set<String> filteredIds = amiDictController.getIdsByContentFilter(dataSynchronizationProfil.getContentFilterId());
                if(filteredIds == null){
                    return new ArrayList<>();
                }
                return amiBaseDao.getAmiBasesCreatedOrUpdatedOrReceivedSince(lastSentToServerDate, amiContainer, filteredIds);
            } else if (dataSynchronizationProfil.getContentFilterTypeEnum() == RuleSelectionType.SINGLE_AMIBASE_ID) {
                //we will send the amibase with given id if it changed since the given date
                String amiBaseId = dataSynchronizationProfil.getContentFilterId();
                List<com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = new ArrayList<>();
                com.mirovan.android.library.datamodel.interfaces.AmiBase targetedAmiBase = queryForId(amiBaseId);
                if(targetedAmiBase != null) {
                    // The latest of the four dates decides. lastSentToServerDate equal to that
                    // date still includes the AmiBase (<=). All four dates null leaves it out, but
                    // the referenced AmiBases are still checked.
                    Date lastAmiBaseDate = NullUtils.safeMax(targetedAmiBase.getCreationDate(), targetedAmiBase.getModificationDate(), targetedAmiBase.getInvalidationDate(), targetedAmiBase.getDeviceReceptionDate());
                    if(lastAmiBaseDate != null && lastSentToServerDate.getTime() <= lastAmiBaseDate.getTime()){
                        amiBases.add(targetedAmiBase);
                    }
                    //we also have to send the amibases referenced by the targeted amibase that changed since the given date
                    List<com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBasesReferenced =  getAmiBasesReferencedCreatedOrUpdatedOrReceivedSince(lastSentToServerDate, amiContainer, targetedAmiBase);
                    amiBases.addAll(amiBasesReferenced);
                }
                return amiBases;
            }
            return amiBaseDao.getAmiBasesCreatedOrUpdatedOrReceivedSince(lastSentToServerDate, amiContainer);
        }
        return amiBaseDao.getAmiBasesCreatedOrUpdatedOrReceivedSince(lastSentToServerDate, amiContainer);
    }

    /**
     * Walks every amiRef of the target and adds the referenced AmiBases of the container that
     * changed since the date. Each ref is refreshed to load its referenced AmiBase, and when that
     * is null the stored uuid value is used. IOException and AndamanSQLException are rethrown as
     * SQLException.
     */
    private List<com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesReferencedCreatedOrUpdatedOrReceivedSince(Date lastSentToServerDate, AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase targetedAmiBase) throws SQLException {
        List<com.mirovan.android.library.datamodel.interfaces.AmiBase> amiBases = new ArrayList<>();
        try(CloseableIterator<? extends AmiRef> iterator = getAmiRefs(targetedAmiBase).closeableIterator()){
            while(iterator.hasNext()){
                AmiRef currentAmiRef = iterator.next();
                oldAmiRefController.refresh(currentAmiRef);
                com.mirovan.android.library.datamodel.interfaces.AmiBase amiBaseReferenced = oldAmiRefController.getAmiBaseReferenced(currentAmiRef);
                amiBases.addAll(amiBaseDao.getAmiBasesCreatedOrUpdatedOrReceivedSince(lastSentToServerDate, amiContainer,  amiBaseReferenced == null ? currentAmiRef.getValue() : amiBaseReferenced.getUuid()));
            }
        } catch (IOException | AndamanSQLException e) {
            throw new SQLException(e);
        }
        return amiBases;
    }

    /**
     * Returns the last ID of an ami. If there is none, current device ID.
     *
     * @param ami The ami to get the last id of
     * @return The last id of the ami or the current device ID if not found.
     */
    public String getLastIdOfAmi(AMI ami) {
        String lastId = timedTrackedEntityController.getLastId(ami);
        return lastId == null ? identifierController.getCurrentDeviceId() : lastId;
    }

    /**
     * The unit qualifier id comes from the ami's own tami, but it is read from the owning AmiBase.
     * Types other than AmiBase and AmiBase child give null.
     */
    public Qualifier getAmiBaseUnitIfAny(AMI ami) {
        if (ami == null) {
            return null;
        }
        AmiDictController controller = amiDictController;
        AbstractTami dto = controller.abstractTamiByAmi(ami);
        String unitId = controller.getTamiIdUnit(dto);
        com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase = null;
        if (ami instanceof com.mirovan.android.library.datamodel.interfaces.AmiBase) {
            parentAmiBase = (com.mirovan.android.library.datamodel.interfaces.AmiBase) ami;
        } else if (ami instanceof AbstractAmiBaseChild) {
            parentAmiBase = getShallowAmiBase((AbstractAmiBaseChild) ami);
        } else {
            return null;
        }
        return lastNotInvalidatedQualifierById(parentAmiBase, unitId);
    }

    /**
     * Ordered qualifiers come first, then default ones, as "label :  value" lines. Only one
     * trailing "\n" is removed, so two entries give "A :  1\nB :  2". A null tami or AmiBase gives
     * "". logDateDifference receives 200 as its limit.
     */
    public String getExtraInfoForAmiBase(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, Tami tami) {
        if (tami == null || amiBase == null) {
            return "";
        }
        Collection<? extends AbstractTami> nonDefaultAmis = tamiController.get().getOrderedQualifiers(tami);
        Date startGeneratingAdditionalInfo = new Date();
        StringBuilder additionalInfoForTamiQualifierList = getAdditionalInfoForTamiQualifierList(new StringBuilder(), nonDefaultAmis, amiBase, tami);

        // then add the default amis
        Collection<? extends AbstractTami> defaultAmis = new ArrayList<>(amiDictController.getDefaultQualifiers(tami));
        getAdditionalInfoForTamiQualifierList(additionalInfoForTamiQualifierList, defaultAmis, amiBase, tami);

        Date endGeneratingAdditionalInfo = new Date();
        logger.logDateDifference(endGeneratingAdditionalInfo, startGeneratingAdditionalInfo, 200, "Getting additional infos", getClass());
        String retValue = additionalInfoForTamiQualifierList.toString();
        if (retValue.endsWith("\n")) {
            retValue = retValue.substring(0, retValue.length() - 1);
        }
        return retValue;
    }

    /**
     * Compute an additional info to display from a list of qualifiers for an AmiBase and return
     * it to be added to additionalInfo display.
     *
     * @param additionalInfoForTamiQualifierList The addtionalInfo to add the value
     * @param amis                               The list of qualifiers/amiRefs to parse for additionalInfo
     * @param amiBase                            The amibase to parse qualifiers of
     * @return the provided string builder with additional info added. Or the same non change string builder
     * if no additional info was found.
     */
    private StringBuilder getAdditionalInfoForTamiQualifierList(StringBuilder additionalInfoForTamiQualifierList, Collection<? extends AbstractTami> amis, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, AbstractTami amiDto) {
        String idTami;
        AMI amiOrQualifier;
        for (AbstractTami amiQualifiersDto : NullUtils.safeLoop(amis)) {
            // Document tamis leave out "qualifier.description". Only children with a current value
            // add a line.
            if (AmiType.DOCUMENT.equals(amiDto.getType()) && "qualifier.description".equals(amiQualifiersDto.getId())) {
                continue;
            }
            amiOrQualifier = null;
            idTami = amiQualifiersDto.getId();
            if (tamiController.get().isAmiRef(amiQualifiersDto)) {
                amiOrQualifier = lastNotInvalidatedAmiRefByTamiId(amiBase, idTami);
            } else {
                amiOrQualifier = lastNotInvalidatedQualifierById(amiBase, idTami);
            }
            if (amiOrQualifier != null) {
                additionalInfoForTamiQualifierList.append(translationsController.getTranslation(idTami));
                additionalInfoForTamiQualifierList.append(" :  ");
                additionalInfoForTamiQualifierList.append(amiController.getPrintableValue(amiOrQualifier, amiQualifiersDto));
                additionalInfoForTamiQualifierList.append("\n");
            }
        }

        return additionalInfoForTamiQualifierList;
    }

    /**
     * Returns the number of AmiBases belonging to an AmiContainer
     *
     * @param amiContainerUuid UUID of the AmiContainer to get AmiBases count of
     * @return The number of AmiBases belonging to an AmiContainer
     */
    public long countAmiBasesForAmiContainer(String amiContainerUuid) {
        // -1 marks a missing uuid, kept apart from a real count of 0.
        if (NullUtils.isStringEmpty(amiContainerUuid)) {
            return -1;
        }
        return amiBaseDao.countAmiBasesForAmiContainerUuid(amiContainerUuid);
    }

    /**
     * Returns the number of AmiBases for an AmiContainerUuid ,tamiId and before a date
     * @param amiContainerUuid UUID of the AmiContainer to get AmiBases count of
     * @param tamiId
     * @param date the limit date
     * @return the number of AmiBases returned by the query as a long
     */
    public long countAmiBaseForAmiContainerUuidTamiIdAndDate(String amiContainerUuid, String tamiId, Date date){
        // -1 when any argument is missing, kept apart from a real count of 0.
        if(NullUtils.isStringEmpty(amiContainerUuid) || NullUtils.isStringEmpty(tamiId) || date  == null){
            return -1;
        }
        return amiBaseDao.countAmiBaseForAmiContainerUuidTamiIdAndDate(amiContainerUuid, tamiId, date);
    }

    /**
     * Checks if a new child amibase should trigger a duplication of amibase. Condition here are:<br/>
     * - Amibase creator registrar is different from current user device.<br/>
     * - Amibase has non null sourceDevice qualifier.
     *
     * @param parentAmiBase The amibase to check a new child on
     * @return True if you shall duplicate the amibase, else false.
     */
    private boolean shouldDuplicateAmiBaseOnNewChild(com.mirovan.android.library.datamodel.interfaces.AmiBase parentAmiBase) {
        // Amibases created by the system creator id are never duplicated
        if("00000000-0000-0000-0000-000000000001".equals(parentAmiBase.getCreatorId())){
            return false;
        }
        else return !NullUtils.safeString(identifierController.getCurrentRegistrarId()).equals(parentAmiBase.getRegistrarCreatorId())
                || lastNotInvalidatedQualifierById(parentAmiBase, "default.sourceDevice") != null;
    }

    /**
     * This will insert all amibases and all their children into database.
     *
     * @param amiBaseDTOs  Set of AmiBaseDTO to insert, they must be emptied of all entities.
     * @param registrarIds Will be completed with all the registrar ids found during insertion.
     */
    public void insertAmiBaseDTOs(AmiContainer amiContainer, Set<AmiBaseDTO> amiBaseDTOs, Set<String> registrarIds) throws SQLException, AndamanSQLException {
        // A null set does nothing. registrarIds must be a non-null mutable set, and it collects
        // every non-null creator registrar id.
        if (amiBaseDTOs == null) {
            return;
        }

        for (AmiBaseDTO amiBaseDTO : amiBaseDTOs) {
            createAmiBaseFromDto(amiBaseDTO, amiContainer);
            if (amiBaseDTO.getRegistrarCreatorId() != null) {
                registrarIds.add(amiBaseDTO.getRegistrarCreatorId());
            }
        }
    }

    /**
     * Create an amiBase for an amiContainer from an amiBaseDTO
     *
     * @param amiBaseDTO  The amiBaseDTO to create the amiBase from
     * @param amiContainer The amiContainer where it will be created
     * @return The created AmiBase if it has no qualifiers, else null.
     * @throws AndamanSQLException A problem occured with database.
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase createAmiBaseFromDto(AmiBaseDTO amiBaseDTO, AmiContainer amiContainer) throws SQLException, AndamanSQLException {
        // createIfNotExists leaves an existing row as stored. The qualifiers go through
        // createOrUpdate and overwrite stored ones. Returns the AmiBase only when the DTO has no
        // qualifiers, otherwise null.
        AmiBase amiBase = initializeEntityWithDto(new AmiBase(NullUtils.safeString(identifierController.getCurrentRegistrarId()), identifierController.getCurrentDeviceId()), amiBaseDTO);

        amiBase.setAmiContainer(amiContainer);
        //Remove from cache before inserting
        amiContainerLazyCacheController.removeAmiBaseFromMap(amiContainer, amiBase);

        //Only create the AmiBase if it does not exist yet
        createIfNotExists(amiBase);

        Set<AmiQualDTO> qualifiers = amiBaseDTO.getQualifiers();
        if (qualifiers == null || qualifiers.isEmpty()) {
            amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, amiBase);
            return amiBase;
        }

        //Create each qualifier
        Qualifier qualifier;
        for (AmiQualDTO qualifierDTO : qualifiers) {
            qualifier = qualifierController.initializeEntityWithDto(new com.mirovan.android.datamodel.entities.Qualifier(NullUtils.safeString(identifierController.getCurrentRegistrarId()), identifierController.getCurrentDeviceId()), qualifierDTO);
            ((com.mirovan.android.datamodel.entities.Qualifier) qualifier).setAmiBase(amiBase);
            qualifierController.createOrUpdate(qualifier);
        }

        //Add to cache again to get qualifiers
        amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, amiBase);
        return null;
    }

    /**
     * Overriden to assign uuid to multi_id if no multi id.
     *
     * @param amiBase The amiBase to update or save.
     * @return The create or update status
     * @throws AndamanSQLException A problem occured during creation
     */
    @Override
    public Dao.CreateOrUpdateStatus createOrUpdate(AmiBase amiBase) throws AndamanSQLException {
        // An empty multiId defaults to the uuid, so "u1" with multiId "" is stored with multiId
        // "u1". The namespace entry and the backup check run only when a row was created, not on
        // update.
        if (amiBase != null && NullUtils.isStringEmpty(amiBase.getMultiId()) && !NullUtils.isStringEmpty(amiBase.getUuid())) {
            amiBase.setMultiId(amiBase.getUuid());
        }
        Dao.CreateOrUpdateStatus createOrUpdateStatus = super.createOrUpdate(amiBase);

        if (createOrUpdateStatus != null && createOrUpdateStatus.isCreated() && amiBase != null) {
            // If the amibase is created, then add its namespace to the table
            try (final Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, transactionRealm -> {
                    amiNamespaceController.addNamespaceToAmi(transactionRealm, amiBase);
                    sendBackupNotifIfNecessary(transactionRealm);
                }, false);
            }
        }
        return createOrUpdateStatus;
    }

    @Override
    public int create(AmiBase data) throws AndamanSQLException {
        // Namespace and backup check run only when at least one row was inserted.
        int created = super.create(data);
        if (created > 0) {
            // If the amibase is created, then add its namespace to the table
            try (final Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, transactionRealm -> {
                    amiNamespaceController.addNamespaceToAmi(transactionRealm, data);
                    sendBackupNotifIfNecessary(transactionRealm);
                }, false);
            }
        }
        return created;
    }

    @Override
    public AmiBase createIfNotExists(AmiBase data) throws AndamanSQLException {
        // Namespace and backup check run whether or not a row was inserted.
        AmiBase createdAmi = super.createIfNotExists(data);

        // Add the namespace of the amibase to the table
        try (final Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, transactionRealm -> {
                amiNamespaceController.addNamespaceToAmi(transactionRealm, data);
                sendBackupNotifIfNecessary(transactionRealm);
            }, false);
        }
        return createdAmi;
    }

    // region #################### Controller ##################################################

    /**
     * Fills a RADDTO with the values of an amiBase.
     *
     * @param dto The DTO to fill
     * @return The provided DTO with values set.
     */
    public RADDTO initializeRadDtoWithAmiBase(RADDTO dto, AmiBase amiBase) {
        super.initializeDtoWithEntity(dto, amiBase);
        dto.setTamiId(amiBase.getTamiId());
        dto.setTamiVersion(amiBase.getTamiVersion());
        dto.setValue(amiBase.getValue());;
        dto.setCreatorRegistrarId(amiBase.getRegistrarCreatorId());
        dto.setMultiId(amiBase.getMultiId());
        return dto;
    }

    /**
     * Always AMIBASE, whatever the tami. sentToServer takes the DTO's last date.
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase initializeEntityWithDto(AmiBase amiBase, RADDTO dto) {
        super.initializeEntityWithDto(amiBase, dto);

        amiBase.setTamiId(dto.getTamiId());
        amiBase.setTamiVersion(dto.getTamiVersion());
        amiBase.setValue(dto.getValue());
        amiBase.setRegistrarCreatorId(dto.getCreatorRegistrarId());
        amiBase.setClassType(AmiBaseType.AMIBASE);
        amiBase.setMultiId(dto.getMultiId());
        setAmiBaseOrdering(amiBase);
        amiBase.setSentToServer(dto.getLastDate());

        return amiBase;
    }

    /**
     * Initialize an AmiBase with an A7ItemDTO data.
     *
     * @return The initialized amiBase with its entity field.
     */
    public com.mirovan.android.library.datamodel.interfaces.AmiBase initializeEntityWithDto(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, A7ItemDTO amiDto) throws InconsistentDataException {
        // The DTO type string must name an A7ItemType, otherwise valueOf throws
        // IllegalArgumentException. Qualifier and AmiRef items throw InconsistentDataException.
        amiController.initializeEntityWithDto(amiBase, amiDto);

        amiBase.setMultiId(amiDto.getMultiId());
        amiBase.setOriginalParent(amiDto.getOriginalParentId());

        switch (A7ItemType.valueOf(amiDto.getType())) {
            case AMISET:
                amiBase.setClassType(AmiBaseType.AMISET);
                break;
            case AMI:
                //An ami A7Item may still describe an amiSet
                if (a7ItemDTOController.isAmiSet(amiDto)) {
                    amiBase.setClassType(AmiBaseType.AMISET);
                } else {
                    amiBase.setClassType(AmiBaseType.AMIBASE);
                }
                break;
            case QUALIFIER:
                throw new InconsistentDataException("Cannot create an AmiBase from a Qualifier A7ItemDTO");
            case AMIREF:
                throw new InconsistentDataException("Cannot create an AmiBase from an AmiRef A7ItemDTO");
        }
        // Runs after all fields are set because the ordering reads the value and tami.
        setAmiBaseOrdering(amiBase);
        return amiBase;
    }

    /**
     * @param amiBaseDTO The AmiBaseDTO containing the data to set to the AmiBase
     * @return The AmiBase with all entity fields set (except for amiContainer).
     */
    public AmiBase initializeEntityWithDto(AmiBase amiBase, AmiBaseDTO amiBaseDTO) throws SQLException {
        // tamiVersion must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException. The amiContainer field is not set here.
        super.initializeEntityWithDto(amiBase, amiBaseDTO);
        amiBase.setMultiId(amiBaseDTO.getUuidMulti());
        amiBase.setTamiId(amiBaseDTO.getTamiId());
        amiBase.setTamiVersion( Integer.parseInt(amiBaseDTO.getTamiVersion()) );
        amiBase.setValue(amiBaseDTO.getValue());

        //amiSets are recognized by their tamiId prefix
        if(amiBaseDTO.getTamiId().startsWith("amiSet.")){
            amiBase.setClassType(AmiBaseType.AMISET);
        } else {
            amiBase.setClassType(AmiBaseType.AMIBASE);
        }

        List qualifiers = new ArrayList<>();

        for (AmiQualDTO qualifierDTO : NullUtils.safeLoop(amiBaseDTO.getQualifiers())) {
            qualifiers.add(amiController.initializeEntityWithDto(new com.mirovan.android.datamodel.entities.Qualifier(NullUtils.safeString(identifierController.getCurrentRegistrarId()), identifierController.getCurrentDeviceId()), qualifierDTO));
        }

        setAmiBaseOrdering(amiBase);

        //This might seem as a waste of time to load all qualifiers of an AmiBase.
        //However it is a bit of time to prevent lazy parent's initialization or dao mapping with other node where it is not needed
        amiBaseDao.assignEmptyForeignCollection(amiBase, "qualifiers"); //Instancing result -> not lazy anymore
        amiBase.getQualifiers().addAll(qualifiers);

        return amiBase;
    }
    // END REGION ##################################################################################



    public long countAmiBasesForAmiContainer(String amiContainerUuid, String tamiId, Map<String, String> qualifierValues, String searchPattern, boolean includeChildren){
        return amiBaseDao.countAmiBasesForAmiContainerUuid(amiContainerUuid, tamiId, qualifierValues, searchPattern, includeChildren);
    }

    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesForAmiContainerUuidSortedByOrderingIndex(String amiContainerUuid, String tamiId, Map<String, String> qualifierValues, String searchPattern, boolean includeChildren, Long page, Long entriesPerPage){
        return amiBaseDao.getAmiBasesForAmiContainerUuidSortedByOrderingIndex(amiContainerUuid, tamiId, qualifierValues, searchPattern, includeChildren, page, entriesPerPage);
    }

    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesForAmiContainerUuidSortedByCreationDate(String amiContainerUuid, String tamiId, Map<String, String> qualifierValues, String searchPattern, boolean includeChildren, Long page, Long entriesPerPage){
        return amiBaseDao.getAmiBasesForAmiContainerUuidSortedByCreationDate(amiContainerUuid, tamiId, qualifierValues, searchPattern, includeChildren, page, entriesPerPage);
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesWithNullOrderingIndex(Long amount){
        return amiBaseDao.getAmiBasesWithNullOrderingIndex(amount);
    }

    public long countFirstAmiBasesForAmiContainerUuid(String amiContainerUuid, Collection<String> tamiIds, boolean includeChildren, DatabaseComparator<com.mirovan.android.library.datamodel.interfaces.AmiBase> comparator){
        return amiBaseDao.countFirstAmiBasesForAmiContainerUuid(amiContainerUuid, tamiIds, includeChildren, comparator);
    }

    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getFirstAmiBasesForAmiContainerUuid(String amiContainerUuid, Collection<String> tamiIds, boolean includeChildren, Long page, Long entriesPerPage, DatabaseComparator<com.mirovan.android.library.datamodel.interfaces.AmiBase> comparator){
        return amiBaseDao.getFirstAmiBasesForAmiContainerUuid(amiContainerUuid, tamiIds, includeChildren, page, entriesPerPage, comparator);
    }

    /**
     * Returns all AmiBases starred for an AmiContainer and tamiId, ordered by most recent on the top.
     *
     * @param amiContainerUuid The amiContainer uuid to fetch starred amibases for
     * @param tamiId           The tamiId of amibases to fetch
     * @return The starred AmiBases, ordered by descending creation date.
     */
    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getStarredAmiBasesForAmiContainerUuid(String amiContainerUuid, String tamiId){
        return amiBaseDao.getStarredAmiBasesForAmiContainerUuid(amiContainerUuid, tamiId);
    }

    /**
     * Counts the number of AmiBases starred for an AmiContainer.
     *
     * @param amiContainerUuid The amiContainer uuid to fetch starred amibases for
     * @param tamiId           The tamiId of amibases to fetch
     * @return The number of starred amibases for the specified parameters.
     */
    public long countStarredAmiBasesForAmiContainerUuid(String amiContainerUuid, String tamiId){
        return amiBaseDao.countStarredAmiBasesForAmiContainerUuid(amiContainerUuid, tamiId);
    }

    /**
     * Returns all AmiBases starred for an AmiContainer, ordered by most recent on the top.
     *
     * @param amiContainerUuid The amiContainer uuid to fetch starred amibases for
     * @return The starred AmiBases, ordered by descending creation date.
     */
    public CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getStarredAmiBasesForAmiContainerUuid(String amiContainerUuid){
        return amiBaseDao.getStarredAmiBasesForAmiContainerUuid(amiContainerUuid);
    }

    public List<String> getDistinctTamiIdsForAmiContainer(String amiContainerUuid) {
        return amiBaseDao.getDistinctTamiIdsForAmiContainer(amiContainerUuid);
    }

    public List<String> getDistinctMultiTamiIdsForAmiContainerAndTami(String amiContainerUuid, String tamiId) {
        return amiBaseDao.getDistinctMultiTamiIdsForAmiContainerAndTami(amiContainerUuid, tamiId);
    }

    /* CACHE */

    private static final class CloseableEmptyIterable<T> implements CloseableIterable<T> {
        /**
         * Returned when a foreign collection stays null. hasNext is always false, every accessor
         * returns null and closing does nothing.
         */
        @Override
        public CloseableIterator<T> closeableIterator() {
            return new CloseableEmptyIterator<>();
        }

        @Override
        public Iterator<T> iterator() {
            return closeableIterator();
        }
    }

    private static final class CloseableEmptyIterator<T> implements CloseableIterator<T> {
        @Override
        public void close() { }

        @Override
        public void closeQuietly() { }

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public T next() {
            return null;
        }

        @Override
        public T nextThrow() {
            return null;
        }

        @Override
        public void moveToNext() { }

        @Override
        public T first() {
            return null;
        }

        @Override
        public T previous() {
            return null;
        }

        @Override
        public T current() {
            return null;
        }

        @Override
        public T moveRelative(int offset) {
            return null;
        }

        @Override
        public DatabaseResults getRawResults() {
            return null;
        }
    }

    /**
     * Returns the first pointing amiRef in the collection's own order, or null.
     */
    public AmiRef getFirstAmiRefReferencing(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        for(AmiRef amiRef : NullUtils.safeLoop(getAmiRefsReferencing(amiBase))) {
            return amiRef;
        }
        return null;
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesByTamiIdMigration(String tamiId) {
        return amiBaseDao.getAmiBasesByTamiId(tamiId);
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesByTamiIdMigration(String tamiId, long page, long perPage) {
        return amiBaseDao.getAmiBasesByTamiId(tamiId, page, perPage);
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesBySourceGoogleFit(long page, long perPage) {
        // Pages through AmiBases whose source is the Google Fit mapping id.
        return amiBaseDao.getAmiBasesFromSource(AmiMappingId.GOOGLE_FIT.getValue(), page, perPage);
    }

    public boolean checkIfMoreRecentAmiBaseFromSourceExist(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String tamiId, String originalSourceId, String recordId, String sourceId) {
        return amiBaseDao.checkIfMoreRecentAmiBaseFromSourceExist(amiBase, tamiId, originalSourceId, recordId, sourceId);
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesByTamiIdAndVersionMigration(String tamiId, int tamiVersion) {
        return amiBaseDao.getAmiBasesByTamiIdAndVersion(tamiId, tamiVersion);
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAmiBasesByTamiIdAndVersionStrictlyLowerMigration(String tamiId, int tamiVersion, long page) {
        return amiBaseDao.getAmiBasesByTamiIdAndVersionStrictlyLower(tamiId, tamiVersion, page);
    }

    /**
     * Goes straight to the base class: no namespace entry, no backup check, no multiId default.
     */
    public int createMigration(AmiBase data) throws AndamanSQLException {
        return super.create(data);
    }

    /**
     * Goes straight to the base class, so the container cache is not updated.
     */
    public int updateMigration(AmiBase data) throws AndamanSQLException {
        return super.update(data);
    }

    /**
     * Exposes the forced date ordering for migrations.
     */
    public void updateAmiBaseOrderingMigration(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, boolean performsAmiContainerUpdate, boolean isDateOrdered) throws AndamanSQLException {
        updateAmiBaseOrdering(amiBase, performsAmiContainerUpdate, isDateOrdered);
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> getAllAmiBaseWithCodableConcept(String problemTamiId, long page) {
        return amiBaseDao.queryForAllDistinctAmiBaseCodableConcept(problemTamiId, page);
    }

    /**
     * String.replace swaps every literal occurrence, so "a.x.x" with "x" → "y" becomes "a.y.y". A
     * null replacementConcept throws NullPointerException, which is not caught here. The save goes
     * through updateMigration, which skips the container cache.
     */
    public boolean updateAmiBaseCodableConcept(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String conceptToReplace, String replacementConcept) {
        if (amiBase == null || NullUtils.isStringEmpty(conceptToReplace)) {
            return false;
        }
        try {
            refresh(amiBase);
            String newTamiId = amiBase.getTamiId().replace(conceptToReplace, replacementConcept);
            amiBase.setTamiId(newTamiId);
            updateMigration(amiBase);
            return true;
        } catch (AndamanSQLException e) {
            logger.logError(String.format("Ami CodeableConcept could not be updated: %s", amiBase), e, getClass());
            return false;
        }
    }

    /* BASIC */

    public Map<String, ? extends List<? extends Qualifier>> getQualifierMap(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        // A null AmiBase gives an immutable empty map.
        if (amiBase == null) {
            return Collections.emptyMap();
        }
        return ((AmiBase) amiBase).getQualifierMap();
    }

    public void addQualifierToMap(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, Qualifier qualifier) {
        if (amiBase != null) {
            ((AmiBase) amiBase).addQualifierToMap((com.mirovan.android.datamodel.entities.Qualifier) qualifier);
        }
    }

    /**
     * Returns the first not-invalidated entry of that tami's list in map order.
     */
    public Qualifier lastNotInvalidatedQualifierById(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String tamiId) {
        if (amiBase == null || tamiId == null) {
            return null;
        }
        for (Qualifier qualifier : NullUtils.safeLoop(getQualifierMap(amiBase).get(tamiId))) {
            if (!qualifier.isInvalidated()) {
                return qualifier;
            }
        }
        return null;
    }

    public List<Qualifier> lastNotInvalidatedQualifiers(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        List<Qualifier> qualifiers = new LinkedList<>();
        for (List<? extends Qualifier> qualifierHistory : getQualifierMap(amiBase).values()) {
            // Only the first not invalidated qualifier of each tami is kept
            for (Qualifier qualifier : NullUtils.safeLoop(new ArrayList<>(qualifierHistory))) {
                if (!qualifier.isInvalidated()) {
                    qualifiers.add(qualifier);
                    break;
                }
            }
        }
        return qualifiers;
    }

    /**
     * Returns the most recent AmiRef of each tamiId of an AmiBase.
     */
    public Collection<AmiRef> lastAmiRefs(AmiBase amiBase) {
        // Per tami, keeps the greatest amiRef according to amiRefController.compare. Null refs and
        // null tami ids are skipped. An IOException on close is logged, and whatever was gathered
        // is returned.
        if (amiBase == null) {
            return Collections.emptyList();
        }
        Map<String, AmiRef> lastAmiRefs = new HashMap<>();
        try (CloseableIterator<? extends AmiRef> iterator = getAmiRefs(amiBase).closeableIterator()) {
            while (iterator.hasNext()) {
                AmiRef amiRef = iterator.next();
                if (amiRef == null) {
                    continue;
                }
                String tamiId = amiRef.getTamiId();
                if (tamiId == null) {
                    continue;
                }
                AmiRef lastAmiRef = lastAmiRefs.get(tamiId);
                if (lastAmiRef == null || amiRefController.compare(amiRef, lastAmiRef) > 0) {
                    lastAmiRefs.put(tamiId, amiRef);
                }
            }
        } catch (IOException e) {
            logger.logError(e, getClass());
        }
        return lastAmiRefs.values();
    }

    /**
     * A null AmiBase gives an immutable empty list, and a null tamiId gives a new mutable one.
     */
    public List<AmiRef> allNotInvalidatedAmiRefByTamiId(AmiBase amiBase, String tamiId) {
        if (amiBase == null) {
            return Collections.emptyList();
        }
        List<AmiRef> amiRefs = new ArrayList<>();
        if (tamiId == null) {
            return amiRefs;
        }
        try (CloseableIterator<? extends AmiRef> iterator = getAmiRefs(amiBase).closeableIterator()) {
            while (iterator.hasNext()) {
                AmiRef amiRef = iterator.next();
                if (tamiId.equals(amiRef.getTamiId()) && !amiRef.isInvalidated()) {
                    amiRefs.add(amiRef);
                }
            }
        } catch (IOException e) {
            logger.logError(e, getClass());
        }
        return amiRefs;
    }

    public List<AmiRef> allNotInvalidatedAmiRefs(AmiBase amiBase) {
        if (amiBase == null) {
            return Collections.emptyList();
        }
        try (CloseableIterator<? extends AmiRef> iterator = getAmiRefs(amiBase).closeableIterator()) {
            if (iterator == null || !iterator.hasNext()) {
                return new ArrayList<>();
            }
            List<AmiRef> amiRefs = new ArrayList<>();
            while (iterator.hasNext()) {
                AmiRef amiRef = iterator.next();
                if (!amiRef.isInvalidated()) {
                    amiRefs.add(amiRef);
                }
            }
            return amiRefs;
        } catch (IOException e) {
            logger.logError(e, getClass());
        }
        return new ArrayList<>();
    }

    /**
     * Sorted descending by the AmiRefs' natural order, so the greatest comes first.
     */
    public AmiRef lastNotInvalidatedAmiRefByTamiId(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String tamiId) {
        List<AmiRef> amiRefs = allNotInvalidatedAmiRefByTamiId(amiBase, tamiId);
        if (amiRefs.isEmpty()) {
            return null;
        }
        Collections.sort(amiRefs, Collections.reverseOrder());
        return amiRefs.get(0);
    }

    /**
     * Only the exact, case-sensitive "YES" counts as important.
     */
    public boolean isImportant(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        Qualifier isImportant = lastNotInvalidatedQualifierById(amiBase, "default.stars");
        if (isImportant == null) {
            return false;
        }
        return "YES".equals(isImportant.getValue());
    }

    public Collection<? extends AmiRef> getAmiRefsReferencing(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        return ((AmiBase) amiBase).getAmiRefsReferencing();
    }

    /**
     * A null collection gets one refresh. If it is still null, an empty iterable is returned so
     * callers can loop and close without null checks.
     */
    public CloseableIterable<? extends AmiRef> getAmiRefs(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        AmiBase baseBase = (AmiBase) amiBase;
        ForeignCollection<com.mirovan.android.datamodel.entities.AmiRef> amiRefs = baseBase.getAmiRefs();

        // In case of weirdness, we can try to repair by refreshing manually from the AmiBase uuid.
        if (amiRefs == null) {
            try {
                refresh(amiBase);
            } catch (AndamanSQLException e) {
                logger.logError(e, getClass());
            }
            amiRefs = baseBase.getAmiRefs();

            if (amiRefs == null) {
                return new CloseableEmptyIterable<>();
            }
        }

        return amiRefs;
    }

    /**
     * Same recovery as getAmiRefs: one refresh, then an empty iterable.
     */
    public CloseableIterable<? extends Qualifier> getQualifiers(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        AmiBase baseBase = (AmiBase) amiBase;
        ForeignCollection<com.mirovan.android.datamodel.entities.Qualifier> qualifiers = baseBase.getQualifiers();
        // In case of weirdness, we can try to repair by refreshing manually from the AmiBase uuid.
        if (qualifiers == null) {
            try {
                refresh(amiBase);
            } catch (AndamanSQLException e) {
                logger.logError(e, getClass());
            }
            qualifiers = baseBase.getQualifiers();

            if (qualifiers == null) {
                return new CloseableEmptyIterable<>();
            }
        }

        return qualifiers;
    }

    public AmiContainer getShallowAmiContainer(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        return amiBase == null ? null : amiBase.getShallowAmiContainer();
    }

    public com.mirovan.android.library.datamodel.interfaces.AmiBase getShallowAmiBase(AbstractAmiBaseChild amiChild) {
        return amiChild == null ? null : amiChild.getShallowAmiBase();
    }

    /**
     * These overloads cast to the entity AmiBase, so other implementations throw
     * ClassCastException.
     */
    public RADDTO initializeRadDtoWithAmiBase(RADDTO dto, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        return initializeRadDtoWithAmiBase(dto, (AmiBase) amiBase);
    }

    public List<AmiRef> allNotInvalidatedAmiRefByTamiId(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, String tamiId) {
        return allNotInvalidatedAmiRefByTamiId((AmiBase) amiBase, tamiId);
    }

    public List<? extends AmiRef> allNotInvalidatedAmiRefs(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        return allNotInvalidatedAmiRefs((AmiBase) amiBase);
    }

    public Collection<AmiRef> lastAmiRefs(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) {
        return lastAmiRefs((AmiBase) amiBase);
    }

    public int refresh(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        return refresh((AmiBase) amiBase);
    }

    public Dao.CreateOrUpdateStatus createOrUpdate(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        return createOrUpdate((AmiBase) amiBase);
    }

    public int update(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        return update((AmiBase) amiBase);
    }

    public int create(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        return create((AmiBase) amiBase);
    }

    public int delete(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        return delete((AmiBase) amiBase);
    }

    @Override
    public int createMigration(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        return createMigration((AmiBase) amiBase);
    }

    @Override
    public int updateMigration(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase) throws AndamanSQLException {
        return updateMigration((AmiBase) amiBase);
    }

    /* CONCAT */

    public static class AmiBaseTami {

        /**
         * Pairs a duplicated AmiBase with its tami for cloneAmiRef. Both fields can be replaced
         * through the setters.
         */
        private com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase;
        private Tami tami;

        public void setAmiBase(com.mirovan.android.library.datamodel.interfaces.AmiBase newAmiBase){
            amiBase = newAmiBase;
        }
        public void setTami(Tami newTami){
            tami = newTami;
        }
        public AmiBaseTami(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, Tami amiDto) {
            this.amiBase = amiBase;
            this.tami = amiDto;
        }

        public com.mirovan.android.library.datamodel.interfaces.AmiBase getAmiBase() {
            return amiBase;
        }

        public Tami getTami() {
            return tami;
        }
    }
}
