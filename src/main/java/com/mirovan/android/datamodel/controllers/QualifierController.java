/*
 * Stores Qualifier entities in the ORMLite database through a QualifierDao and keeps their
 * namespace entries in Realm in step through AmiNamespaceController. createOrUpdateQualifier takes
 * an incoming A7ItemDTO and, depending on whether the qualifier exists, either updates its
 * invalidation data or builds a new one stamped with the current registrar and device ids. It then
 * links the qualifier to its AmiBase, adds namespaces from the DTO and saves it. The ORM write
 * overrides open the default Realm and add or delete namespace entries around the database call,
 * and an id lookup that misses falls back to a namespace value search. Migration writes skip
 * namespace work, and the interface-typed overloads cast and delegate.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.daos.QualifierDao;
import com.mirovan.android.datamodel.entities.Qualifier;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.server.api.dto.mobile.ehr.AmiQualDTO;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.Dao;

import io.realm.Realm;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QualifierController
        extends TrackedEntityController<Qualifier>
        implements EntityMigrationController<Qualifier> {

    /**
     * Created in the constructor and also registered as the superclass DAO, so inherited CRUD and
     * queryForAmiBase act on the same table.
     */
    private final QualifierDao qualifierDao;

    @Inject
    protected AmiController amiController;

    @Inject
    protected AmiNamespaceController amiNamespaceController;

    @Inject
    protected IdentifierController identifierController;

    @Inject
    public QualifierController(Context context) {
        super(context);
        this.qualifierDao = (QualifierDao) DatabaseHelper.createDao(context, Qualifier.class);
        this.setAbstractDao(this.qualifierDao);
    }

    public com.mirovan.android.library.datamodel.interfaces.Qualifier createOrUpdateQualifier(
            Realm realm, AmiBase amiBase, A7ItemDTO q) throws AndamanSQLException {

        // Resolves to this class's queryForId, so a database miss still tries a Realm namespace
        // lookup on the DTO id.
        com.mirovan.android.library.datamodel.interfaces.Qualifier qualifier =
                this.queryForId(q.getId());
        final boolean qualifierExisits = (qualifier != null);

        if (qualifierExisits) {
            // For an existing qualifier only the invalidation date and invalidator device are
            // taken from the DTO, and only when the DTO carries a date; its other fields are not
            // reapplied.
            if (q.getInvalidationDate() != null) {
                qualifier.setInvalidationDateAndId(q.getInvalidationDate(), q.getInvalidatorDeviceId());
            }
        } else {
            // The registrar id goes through NullUtils.safeString while the device id is passed as
            // returned; AmiController then copies the DTO fields onto the new entity.
            qualifier = new Qualifier(NullUtils.safeString(this.identifierController.getCurrentRegistrarId()),
                    (this.identifierController.getCurrentDeviceId()));
            this.amiController.initializeEntityWithDto(qualifier, q);
        }

        ((Qualifier) qualifier).setAmiBase((com.mirovan.android.datamodel.entities.AmiBase) amiBase);

        // Uses the caller's Realm, and runs before the save below.
        this.amiNamespaceController.addNamespacesToAmiFromDTO(realm, qualifier, q);

        // Goes through this class's createOrUpdate, so a newly created row also gets
        // addNamespaceToAmi in a separately opened default Realm.
        Dao.CreateOrUpdateStatus status = this.createOrUpdate(qualifier);
        if (!status.isCreated()) {
            status.isUpdated();
        }
        return qualifier;
    }

    public com.mirovan.android.library.datamodel.interfaces.Qualifier initializeEntityWithDto(Qualifier qualifier,
                                                                                                AmiQualDTO dto) {
        super.initializeEntityWithDto(qualifier, dto);
        qualifier.setTamiId(dto.getTamiId());
        // Integer.parseInt throws NumberFormatException when tamiVersion is null or not an
        // integer; for example "3" becomes 3.
        qualifier.setTamiVersion(Integer.parseInt(dto.getTamiVersion()));
        qualifier.setValue(dto.getValue());
        qualifier.setRegistrarCreatorId(dto.getRegistrarCreatorId());
        // The DTO's lastDate is stored as the sent-to-server value.
        qualifier.setSentToServer(dto.getLastDate());
        return qualifier;
    }

    @Override
    public Qualifier queryForId(String id) {
        // If the database has no row, the default Realm is opened and closed around the namespace
        // lookup, which receives this controller and the entity class.
        Qualifier qualifier = super.queryForId(id);
        if (qualifier == null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                qualifier = this.amiNamespaceController.findAmiByValue(realm, this, Qualifier.class, id);
            }
        }
        return qualifier;
    }

    // Override AbstractDao methods to handle namespace update

    @Override
    public Dao.CreateOrUpdateStatus createOrUpdate(Qualifier qualifier) throws AndamanSQLException {
        Dao.CreateOrUpdateStatus st = super.createOrUpdate(qualifier);
        // Namespaces are added only when a row was newly created, not when it was updated; a null
        // status skips this and is returned as is.
        if (st != null && st.isCreated()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, r -> this.amiNamespaceController.addNamespaceToAmi(r, qualifier), false);
            }
        }
        return st;
    }

    @Override
    public int create(Qualifier qualifier) throws AndamanSQLException {
        int nbTrackedEntityCreated = super.create(qualifier);
        // A positive count means the row was inserted; with zero, no namespace entry is added.
        if (nbTrackedEntityCreated > 0) {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, r -> this.amiNamespaceController.addNamespaceToAmi(r, qualifier), false);
            }
        }
        return nbTrackedEntityCreated;
    }

    @Override
    public Qualifier createIfNotExists(Qualifier qualifier) throws AndamanSQLException {
        // The namespace is added for the argument qualifier even when a matching row already
        // existed; the entity returned comes from the superclass.
        Qualifier nbTrackedEntityCreated = super.createIfNotExists(qualifier);
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, r -> this.amiNamespaceController.addNamespaceToAmi(r, qualifier), false);
        }
        return nbTrackedEntityCreated;
    }

    @Override
    public int delete(Qualifier qualifier) throws AndamanSQLException {
        // Namespace entries are removed in their own Realm transaction before the row, so if the
        // database delete then throws, those entries are already gone.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, r -> this.amiNamespaceController.deleteByAmi(r, qualifier), false);
        }
        return super.delete(qualifier);
    }

    @Override
    public void deleteAll() throws ExceptionUtils.WrappedAndamanException, AndamanSQLException {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Clears the namespace entries for every Qualifier before removing all rows.
            RealmUtils.executeTransaction(realm, r -> this.amiNamespaceController.deleteAll(r, com.mirovan.android.library.datamodel.interfaces.Qualifier.class), false);
        }
        super.deleteAll();
    }

    /**
     * Matches rows whose amiBase_id column equals the AmiBase's uuid.
     */
    public List<? extends com.mirovan.android.library.datamodel.interfaces.Qualifier> queryForAmiBase(AmiBase amiBase) throws SQLException {
        return this.qualifierDao.queryBuilder()
                .where()
                .eq("amiBase_id", amiBase.getUuid())
                .query();
    }

    /**
     * Calls super directly so migration inserts add no namespace entries.
     */
    @Override
    public int createMigration(com.mirovan.android.datamodel.entities.Qualifier qualifier) throws AndamanSQLException {
        return super.create(qualifier);
    }

    @Override
    public int updateMigration(com.mirovan.android.datamodel.entities.Qualifier qualifier) throws AndamanSQLException {
        return super.update(qualifier);
    }

    /**
     * The cast selects the entity-typed overload above, so namespace handling applies; a qualifier
     * of any other implementation throws ClassCastException.
     */
    public Dao.CreateOrUpdateStatus createOrUpdate(com.mirovan.android.library.datamodel.interfaces.Qualifier qualifier) throws AndamanSQLException {
        return this.createOrUpdate((Qualifier) qualifier);
    }

    public int create(com.mirovan.android.library.datamodel.interfaces.Qualifier qualifier) throws AndamanSQLException {
        return this.create((Qualifier) qualifier);
    }

    public int delete(com.mirovan.android.library.datamodel.interfaces.Qualifier qualifier) throws AndamanSQLException {
        return this.delete((Qualifier) qualifier);
    }

    public int refresh(com.mirovan.android.library.datamodel.interfaces.Qualifier qualifier) throws AndamanSQLException {
        return this.refresh((Qualifier) qualifier);
    }

    /**
     * Ends in the same update path as the entity-typed updateMigration, because update is not
     * overridden in this class.
     */
    public int updateMigration(com.mirovan.android.library.datamodel.interfaces.Qualifier qualifier) throws AndamanSQLException {
        return this.update((Qualifier) qualifier);
    }

    public int update(com.mirovan.android.library.datamodel.interfaces.Qualifier qualifier) throws AndamanSQLException {
        return this.update((Qualifier) qualifier);
    }
}
