/*
 * Manages AmiRef records stored through an ORMLite DAO and keeps their Realm namespace entries in
 * step with them. The create paths write the SQL row first and then register the entity with its
 * namespaces. The delete paths remove the namespace entries first and then the rows. Lookups
 * resolve the AmiBase that an AmiRef points to by treating the ref's value as an AmiBase id. When
 * the plain id misses, they fall back to a search by namespaced value. Mutating helpers refresh
 * the entity, change its dates or default value, save it, and then carry the change to the owning
 * AmiBase, its container or its timings.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.daos.AmiRefDao;
import com.mirovan.android.datamodel.entities.AmiRef;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;

import dagger.Lazy;

import io.realm.Realm;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AmiRefController extends TrackedEntityController<AmiRef> implements EntityMigrationController<com.mirovan.android.library.datamodel.interfaces.AmiRef> {


    /**
     * Created in the constructor and also handed to the base class, so inherited query, refresh
     * and save operations use this same DAO.
     */
    private final AmiRefDao amiRefDao;
    /**
     * The injected fields are set only after the constructor returns, as the factory shows, so
     * none of them can be used inside the constructor. Lazy wrappers resolve their controller on
     * the first get() call.
     */
    @Inject
    protected Lazy<AmiBaseController> amiBaseController;

    @Inject
    protected Lazy<AmiContainerController> amiContainerController;

    @Inject
    protected AmiController amiController;

    @Inject
    protected AmiNamespaceController amiNamespaceController;

    @Inject
    protected IdentifierController identifierController;

    @Inject
    protected Lazy<TimingController> timingController;

    @Inject
    public AmiRefController(Context context) {
        super(context);
        this.amiRefDao = (AmiRefDao) DatabaseHelper.createDao(context, AmiRef.class);
        // Without this call, inherited operations such as queryForId, refresh and createOrUpdate
        // would have no DAO to work on.
        this.setAbstractDao(this.amiRefDao);
    }

    /**
     * Passes the revision number straight to the DAO; the selection rules live in the DAO query.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiRef> getAmiRefWithNullAmiBaseRefered(Long revisionNumer) {
        return this.amiRefDao.getAmiRefWithNullAmiBaseRefered(revisionNumer);
    }

    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiRef> getAmiRefWithEmptyDefaultValue(Long revisionNumer) {
        return this.amiRefDao.getAmiRefWithEmptyDefaultValue(revisionNumer);
    }

    /**
     * Resolves in this order: a null ref gives null; a stored reference is refreshed and returned;
     * otherwise the ref's value is used as an AmiBase id.
     */
    public AmiBase getAmiBaseReferenced(com.mirovan.android.library.datamodel.interfaces.AmiRef amiRef) {
        if (amiRef == null) {
            return null;
        }

        // A null TAMI id is taken to mean the entity is not fully loaded, so it is reloaded first.
        // A failed reload is only logged, and the lookup goes on with the in-memory state.
        if (amiRef.getTamiId() == null) {
            try {
                this.refresh(amiRef);
            } catch (AndamanSQLException e) {
                this.logger.logDebug(e.getMessage(), getClass());
            }
        }

        AmiBase amiBaseReferenced = amiRef.getAmiBaseReferenced();
        if (amiBaseReferenced != null) {
            try {
                // A failed refresh is only logged, and the reference is still returned, possibly
                // with unloaded fields.
                this.amiBaseController.get().refresh(amiBaseReferenced);
            } catch (AndamanSQLException e) {
                this.logger.logDebug(e.getMessage(), getClass());
            }
            return amiBaseReferenced;
        }

        String amiRefValue = amiRef.getValue();
        if (amiRefValue == null) {
            // amiBaseReferenced is null at this point, so this returns null.
            return amiBaseReferenced;
        }

        // May return null when no AmiBase has this id. The AmiBase controller's own queryForId
        // decides whether namespaced values are also matched.
        amiBaseReferenced = this.amiBaseController.get().queryForId(amiRefValue);
        return amiBaseReferenced;
    }

    /**
     * The referenced AmiBase's value takes precedence. The ref's own default value is used only
     * when no AmiBase resolves. For example, if the value matches an AmiBase whose value is "42",
     * the result is "42" even if the default is set. If that AmiBase's value is null, null is
     * returned.
     */
    public String getRawValue(com.mirovan.android.library.datamodel.interfaces.AmiRef amiRef) {
        if (amiRef == null) {
            return null;
        }

        String defaultValue;

        AmiBase amiBase = this.getAmiBaseReferenced(amiRef);
        if (amiBase != null) {
            defaultValue = amiBase.getValue();
        } else {
            defaultValue = amiRef.getDefaultValue();
        }
        return defaultValue;
    }

    public com.mirovan.android.library.datamodel.interfaces.AmiRef createOrUpdateAmiRef(Realm realm, AmiBase amiBase, A7ItemDTO embeddedAmiRef) throws AndamanSQLException {
        // This uses the override below, so a DTO id can also match an existing ref through its
        // namespaced value.
        com.mirovan.android.library.datamodel.interfaces.AmiRef amiRef = this.queryForId(embeddedAmiRef.getId());
        if (amiRef != null) {
            // An existing ref only takes the DTO's invalidation date and invalidator, and only
            // when the DTO has one. Its other DTO fields are not copied on this branch.
            if (embeddedAmiRef.getInvalidationDate() != null) {
                amiRef.setInvalidationDateAndId(embeddedAmiRef.getInvalidationDate(), embeddedAmiRef.getInvalidatorDeviceId());
            }
        } else {
            // A new ref is stamped with the current registrar id (passed through
            // NullUtils.safeString) and the current device id before the DTO fields are applied.
            amiRef = new AmiRef(NullUtils.safeString(this.identifierController.getCurrentRegistrarId()), this.identifierController.getCurrentDeviceId());
            this.amiController.initializeEntityWithDto(amiRef, embeddedAmiRef);
        }

        ((AmiRef) amiRef).setAmiBase((com.mirovan.android.datamodel.entities.AmiBase) amiBase);
        // The owner must be set before this call, which resolves the reference and saves the ref.
        // The default value it derives is then replaced by the DTO's fallback value on the next
        // line.
        this.setAmiRefAmiBaseReferenced(amiRef);
        amiRef.setDefaultValue(embeddedAmiRef.getFallbackValue());
        this.amiNamespaceController.addNamespacesToAmiFromDTO(realm, amiRef, embeddedAmiRef);

        // The override of createOrUpdate adds namespace entries only when this call inserts a new
        // row.
        Dao.CreateOrUpdateStatus cous = createOrUpdate(amiRef);
        if (!cous.isCreated()) {
            cous.isUpdated();
        }

        return amiRef;

    }

    public com.mirovan.android.library.datamodel.interfaces.AmiRef cloneForAmiRef(AmiBase amiBase, AMI originalAMI) throws AndamanSQLException{
        // The TAMI id and version come from the original AMI. intValue() on a null version throws
        // NullPointerException.
        return cloneForAmiRef(amiBase, originalAMI, originalAMI.getTamiId(), originalAMI.getTamiVersion().intValue());
    }

    public com.mirovan.android.library.datamodel.interfaces.AmiRef cloneForAmiRef(AmiBase amiBase, AMI originalAMI, Tami tami) throws AndamanSQLException{
        // The TAMI id and version come from the given Tami instead of the original AMI.
        return cloneForAmiRef(amiBase, originalAMI, tami.getId(), tami.getVersion());
    }

    private com.mirovan.android.library.datamodel.interfaces.AmiRef cloneForAmiRef(AmiBase amiBase, AMI originalAMI, String tamiId, int tamiVersion) throws AndamanSQLException {

        com.mirovan.android.library.datamodel.interfaces.AmiRef amiRefClone = new AmiRef(NullUtils.safeString(this.identifierController.getCurrentRegistrarId()), this.identifierController.getCurrentDeviceId());
        // If the original is itself an AmiRef, its default value is copied; for any other AMI, its
        // current value is copied.
        String defaultValue = originalAMI instanceof com.mirovan.android.library.datamodel.interfaces.AmiRef ?
                ((com.mirovan.android.library.datamodel.interfaces.AmiRef)originalAMI).getDefaultValue() : originalAMI.getValue();
        // The clone is marked as already sent, with the current time, and flagged as a first
        // value.
        amiRefClone.setSentToServer(new Date());
        amiRefClone.setTamiId(tamiId);
        amiRefClone.setTamiVersion(tamiVersion);
        amiRefClone.setFirstValue(true);
        ((AmiRef) amiRefClone).setAmiBase((com.mirovan.android.datamodel.entities.AmiBase) amiBase);
        amiRefClone.setDefaultValue(defaultValue);

        // Saved through the override, so a newly inserted clone is also added to its namespaces.
        Dao.CreateOrUpdateStatus cous = createOrUpdate(amiRefClone);
        if (!cous.isCreated()) {
            cous.isUpdated();
        }

        return amiRefClone;
    }

    /**
     * Returns the owning AmiBase, not the referenced one. Any SQL failure is logged as
     * inconsistent data, and null is returned.
     */
    public AmiBase getAmiRefParent(com.mirovan.android.library.datamodel.interfaces.AmiRef amiRef) {
        try {
            this.refresh(amiRef);
            AmiBase amiBase = this.amiBaseController.get().getShallowAmiBase(amiRef);
            this.amiBaseController.get().refresh(amiBase);
            return amiBase;
        } catch (AndamanSQLException e) {
            InconsistentDataException inconsistentDataException = new InconsistentDataException(String.format("cannot get amiBase parent from amiref : %s", amiRef.getUuid()));
            this.logger.logError(inconsistentDataException, getClass());
            return null;
        }
    }


    public void deleteAmiRefsPointingToUuid(String valueUuid) throws AndamanSQLException {
        try {
            // This is a bulk DAO delete of every row whose value equals the uuid. It does not pass
            // through the delete override, so no namespace entries are removed here.
            this.amiRefDao.deleteForValueEq(valueUuid);
        }catch (SQLException e) {
            throw new AndamanSQLException(e);
        }
    }

    public void deleteByAmiBase(AmiBase amiBase) {
        ForeignCollection<?> amiRefs = (ForeignCollection<?>) this.amiBaseController.get().getAmiRefs(amiBase);
        // clear() on an ORMLite ForeignCollection removes the items from the database as well as
        // from the collection. The namespace cleanup in delete is not run.
        amiRefs.clear();
    }


    /**
     * Returns true only when every step completes. On an SQL or inconsistent-data failure it logs
     * and returns false, but steps that were already saved stay saved.
     */
    public boolean setAmiRefInvalidationDate(com.mirovan.android.library.datamodel.interfaces.AmiRef amiRef, Date invalidationDate) {
        if (amiRef == null) {
            return false;
        }

        // The Realm instance is opened only for the timing transaction, and try-with-resources
        // closes it on every exit path.
        try (Realm realm = Realm.getDefaultInstance()) {
            this.refresh(amiRef);

            String deviceId = this.identifierController.getCurrentDeviceId();
            // The modification and invalidation fields get the same date and device id.
            amiRef.setModificationDateAndId(invalidationDate, deviceId);
            amiRef.setInvalidationDateAndId(invalidationDate, deviceId);
            this.createOrUpdate(amiRef);

            // Invalidate its timings
            final AmiBase amiBase = this.getAmiBaseReferenced(amiRef);
            if (amiBase != null) {
                RealmUtils.executeTransaction(realm, r -> {
                    final List<? extends Timing> timings = timingController.get().getValidTimingsForAmiBase(r, amiBase);
                    for (Timing timing : timings) {
                        // The list from getValidTimingsForAmiBase is filtered again, so only
                        // timings whose own AmiBase equals the referenced one are invalidated.
                        if (amiBase.equals(timingController.get().getAmibaseFromTiming(timing))) {
                            timing.setInvalidationDate(invalidationDate);
                            timing.setDeviceInvalidatorId(deviceId);
                        }
                    }
                }, false);
            }

            // The owner is refreshed along with its parents before the container-level update, so
            // that update works on loaded data.
            AmiBase amiRefParent = this.amiBaseController.get().getShallowAmiBase(amiRef);
            this.amiBaseController.get().refresh(amiRefParent);
            this.amiBaseController.get().refreshAmiBaseParents(amiRefParent);
            this.amiBaseController.get().updateAmiBaseWithAmiRef(this.amiBaseController.get().getShallowAmiContainer(amiRefParent), amiRef);
            return true;
        } catch (AndamanSQLException | InconsistentDataException e) {
            this.logger.logError(String.format("AmiRef could not be invalidated: %s", amiRef), e, getClass());
        }
        return false;
    }


    /**
     * Stores the resolved reference and copies its value into the default value. A null AmiBase
     * value, or no match, gives "". For example, value "abc" matching an AmiBase with value "12"
     * gives default "12". An empty value gives "". An existing reference is not cleared when there
     * is no match.
     */
    public boolean setAmiRefAmiBaseReferenced(com.mirovan.android.library.datamodel.interfaces.AmiRef amiRef) {
        if (amiRef == null) {
            return false;
        }
        AmiBase amiBaseReferenced = null;
        try {
            this.refresh(amiRef);
            // A null or empty value skips the lookup entirely.
            if (!NullUtils.isStringEmpty(amiRef.getValue())) {
                amiBaseReferenced = this.amiBaseController.get().queryForId(amiRef.getValue());
            }

            String amiRefDefaultValue = "";
            if (amiBaseReferenced != null) {
                amiRef.setAmiBaseReferenced(amiBaseReferenced);
                amiRefDefaultValue = amiBaseReferenced.getValue() != null ? amiBaseReferenced.getValue() : amiRefDefaultValue;
                amiRef.setDefaultValue(amiRefDefaultValue);
            } else {
                amiRef.setDefaultValue("");
            }

            this.createOrUpdate(amiRef);
            return true;
        } catch (AndamanSQLException e) {
            this.logger.logError(String.format("AmiRef AmiBaseReferenced could not be updated: %s", amiRef), e, getClass());
        }
        return false;
    }

    /**
     * Sets the default value to null. The empty-string branch of setAmiRefAmiBaseReferenced stores
     * "" instead.
     */
    public boolean setAmiRefDefaultValueToEmpty(com.mirovan.android.library.datamodel.interfaces.AmiRef amiRef) {
        if (amiRef == null) {
            return false;
        }
        try {
            this.refresh(amiRef);
            amiRef.setDefaultValue(null);
            this.createOrUpdate(amiRef);
            return true;
        } catch (AndamanSQLException e) {
            this.logger.logError(String.format("AmiRef defaultValue could not be updated to null: %s", amiRef), e, getClass());
        }
        return false;
    }

    /**
     * One Date instance and one device id are shared by the ref, its owning AmiBase and that
     * base's container, so all three carry the same timestamp. If the ref has no owner, nothing is
     * changed but true is still returned.
     */
    public boolean setAmiRefModificationDate(com.mirovan.android.library.datamodel.interfaces.AmiRef amiRef) {
        if (amiRef == null) {
            return false;
        }
        try {
            this.refresh(amiRef);
            Date date = new Date();
            AmiBase amiBase = this.amiBaseController.get().getShallowAmiBase(amiRef);
            if (amiBase != null) {
                String deviceId = this.identifierController.getCurrentDeviceId();
                amiRef.setModificationDateAndId(date, deviceId);
                // The base is refreshed before it is stamped, so the save that follows does not
                // write stale fields over the stored row.
                this.amiBaseController.get().refresh(amiBase);
                amiBase.setModificationDateAndId(date, deviceId);
                this.createOrUpdate(amiRef);
                this.amiBaseController.get().createOrUpdate(amiBase);
                AmiContainer amiContainer = this.amiBaseController.get().getShallowAmiContainer(amiBase);
                if (amiContainer == null) {
                    // A missing container is only logged. The ref and base are already saved, and
                    // the method still returns true.
                    InconsistentDataException exception = new InconsistentDataException("An AmiBase has no AmiContainer: " + amiBase);
                    this.logger.logError(exception, getClass());
                } else {
                    this.amiContainerController.get().refresh(amiContainer);
                    amiContainer.setModificationDateAndId(date, deviceId);
                    this.amiContainerController.get().createOrUpdate(amiContainer);
                }
            }
            return true;
        } catch (AndamanSQLException e) {
            this.logger.logError(String.format("AmiRef AmiBaseReferenced could not be updated: %s", amiRef), e, getClass());
        }
        return false;
    }


    /**
     * Overriden to check also if AmiRef exists by its namespaced value.
     */
    @Override public AmiRef queryForId(String id) {
        // The plain id lookup runs first. A Realm instance is opened for the namespaced-value
        // search only on a miss, and it is closed right after.
        AmiRef amiRef = super.queryForId(id);
        if (amiRef == null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                amiRef = this.amiNamespaceController.findAmiByValue(realm, this, AmiRef.class, id);
            }
        }
        return amiRef;
    }

    /**
     * Overriden to allow addition of a AmiRef element to its associated Namespaces.
     * @throws AndamanSQLException
     */
    @Override
    public Dao.CreateOrUpdateStatus createOrUpdate(AmiRef entity) throws AndamanSQLException {
        final Dao.CreateOrUpdateStatus cous = super.createOrUpdate(entity);
        // A null status, or an update of an existing row, skips the namespace step. Only new rows
        // are registered.
        if (cous != null && cous.isCreated()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, r -> {
                    this.amiNamespaceController.addNamespaceToAmi(r, entity);
                }, false);
            }
        }
        return cous;
    }

    /**
     * Redefined to allow addition of a AmiRef element to its associated Namespaces.
     * @throws AndamanSQLException
     */
    @Override
    public int create(AmiRef entity) throws AndamanSQLException {
        int create = super.create(entity);
        // Namespaces are added only when at least one row was inserted.
        if (create > 0) {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, r -> {
                    this.amiNamespaceController.addNamespaceToAmi(r, entity);
                }, false);
            }
        }
        return create;
    }

    /**
     * Overriden to allow addition of a AmiRef element to its associated Namespaces.
     * @throws AndamanSQLException
     */
    @Override
    public AmiRef createIfNotExists(AmiRef entity) throws AndamanSQLException {
        // The namespace step runs whether or not a row was inserted, and it uses the passed entity
        // rather than the returned one.
        final AmiRef amiRef = super.createIfNotExists(entity);
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, r -> {
                this.amiNamespaceController.addNamespaceToAmi(r, entity);
            }, false);
        }
        return amiRef;
    }

    /**
     * Redefined to allow deletion of a AmiRef element to its associated Namespaces.
     * @throws AndamanSQLException
     */
    @Override public int delete(AmiRef entity) throws AndamanSQLException {
        // The namespace entries are removed before the SQL row is deleted.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, r -> {
                this.amiNamespaceController.deleteByAmi(r, entity);
            }, false);
        }
        return super.delete(entity);
    }

    @Override
    public void deleteAll() throws ExceptionUtils.WrappedAndamanException, AndamanSQLException {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, r -> {
                // Clears the namespace entries for the whole AmiRef type, then every row.
                this.amiNamespaceController.deleteAll(r, com.mirovan.android.library.datamodel.interfaces.AmiRef.class);
            }, false);
        }
        super.deleteAll();
    }


    public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiRef> queryForAmiBase(AmiBase amiBase) throws SQLException {
        // Matches the amiBase_id column against the AmiBase uuid. Unlike most methods here, it
        // throws the raw SQLException.
        return this.amiRefDao.queryBuilder().where().eq("amiBase_id", amiBase.getUuid()).query();
    }


    @Override
    public int createMigration(com.mirovan.android.library.datamodel.interfaces.AmiRef entity) throws AndamanSQLException {
        // Calls the base create directly, which bypasses this class's override, so migrated rows
        // are not added to namespaces.
        return super.create((AmiRef)entity);
    }

    @Override
    public int updateMigration(com.mirovan.android.library.datamodel.interfaces.AmiRef entity) throws AndamanSQLException {
        // Calls the base update directly.
        return super.update((AmiRef)entity);
    }

    //-------------- BEGIN Unchecked casts methods ------------------

    public int refresh(com.mirovan.android.library.datamodel.interfaces.AmiRef entity) throws AndamanSQLException {
        // Each cast throws ClassCastException if the interface instance is not the local entity
        // class. The cast selects the entity-typed overload, so the overrides above, with their
        // namespace steps, run.
        return this.refresh((AmiRef) entity);
    }

    public Dao.CreateOrUpdateStatus createOrUpdate(com.mirovan.android.library.datamodel.interfaces.AmiRef entity) throws AndamanSQLException {
        return this.createOrUpdate((AmiRef) entity);
    }

    public int create(com.mirovan.android.library.datamodel.interfaces.AmiRef entity) throws AndamanSQLException {
        return this.create((AmiRef) entity);
    }

    public int update(com.mirovan.android.library.datamodel.interfaces.AmiRef entity) throws AndamanSQLException {
        return this.update((AmiRef) entity);
    }

    public int delete(com.mirovan.android.library.datamodel.interfaces.AmiRef entity) throws AndamanSQLException {
        return this.delete((AmiRef) entity);
    }

    public <D extends IdentifiedDataModelObjectDTO> com.mirovan.android.library.datamodel.interfaces.AmiRef updateEntityWithDto(com.mirovan.android.library.datamodel.interfaces.AmiRef entity, D dto) {
        // Delegates to the base class, which applies the DTO fields to the cast entity.
        return super.updateEntityWithDto((AmiRef)entity, dto);
    }

    //-------------- END Unchecked casts methods ------------------

}
