/*
 * Creates, looks up, updates and deletes AmiContainer rows through an ORMLite DAO, and keeps three
 * companion structures in step with them: a Realm-side AmiContainerCache, mapping entries that
 * resolve local and remote ids, and the AmiBase children. Each creation path (blank, from first
 * and last names, or from a server AmiContainerDTO) writes the container row, its cache, its
 * mapping entry and its bases inside one DAO batch. Deletion removes those companions first and
 * the row last. Overloads that take the library interface type cast to the entity class and
 * delegate to the entity-typed methods inherited from TrackedEntityController.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.daos.AmiContainerDao;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AbstractAmiBaseChild;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.ehr.AmiContainerDTO;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.Dao;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AmiContainerController extends TrackedEntityController<AmiContainer> {

	/**
	 * Registered with the superclass in the constructor, so inherited calls such as refresh,
	 * update, createIfNotExists and super.delete run on this same DAO.
	 */
	protected final AmiContainerDao amiContainerDao;

	@Inject protected AmiBaseController amiBaseController;
	/**
	 * Fields wrapped in Lazy are resolved on their first get(), so every call site below goes
	 * through .get().
	 */
	@Inject protected Lazy<RuleController> ruleController;
	/**
	 * Has the same simple name as this class but comes from the library package, and it is used
	 * only by isDemoEhr.
	 */
	@Inject protected com.mirovan.android.library.datamodel.controllers.AmiContainerController amiContainerController;
	@Inject protected Lazy<AndamanEhrService> andamanEhrService;
	@Inject protected Lazy<AmiContainerMappingEntryController> amiContainerMappingEntryController;
	@Inject protected IdentifierController identifierController;
	@Inject protected AmiDictController amiDictController;
	@Inject protected AmiContainerLazyCacheController amiContainerLazyCacheController;
	@Inject protected AmiContainerCacheController amiContainerCacheController;

	@Inject
	public AmiContainerController(Context ctx) {
		super(ctx);
		amiContainerDao = (AmiContainerDao) DatabaseHelper.createDao(ctx, AmiContainer.class);
		// Must run before any inherited DAO operation is used.
		setAbstractDao(amiContainerDao);
	}

	/**
	 * Creates a new amiContainer without any amiBase.
	 * @param realm using this realm for cache creation
	 * @return a new AmiContainer persisted in the database
	 */
	public com.mirovan.android.library.datamodel.interfaces.AmiContainer createNewAmiContainer(Realm realm) throws AndamanSQLException {
		// Uses a fresh random UUID and null email and name RADs, so the batch below creates the
		// container, cache and mapping entry but no name AmiBase.
		return createNewAmiContainer(realm, UUID.randomUUID().toString(), null, null, null);
	}

	public com.mirovan.android.library.datamodel.interfaces.AmiContainer createNewAmiContainer(Realm realm, String amiContainerUuid, String firstName, String lastName) throws InconsistentDataException, AndamanSQLException {
		// Both dictionary entries are looked up before anything is written, so a missing entry
		// aborts with InconsistentDataException and leaves the database untouched.
		final Tami firstNameTami = amiDictController.tamiById("ami.firstName");
		final Tami lastNameTami = amiDictController.tamiById("ami.lastName");

		// Check the result
		if(firstNameTami == null) throw new InconsistentDataException("Tami for firstName is null");
		if(lastNameTami == null) throw new InconsistentDataException("Tami for lastName is null");

		// Both name RADs are stamped with the current registrar and this device as creators, and each uses its own
		// uuid as multi id.
		final String myRegistrarId = identifierController.getCurrentRegistrarId();
		final String myDeviceId = identifierController.getCurrentDeviceId();

		// The name is trimmed before it is stored, so " Anna " is stored as "Anna".
		final RADDTO firstNameRAD = new RADDTO(NullUtils.safeString(firstName).trim(), firstNameTami.getVersion(), firstNameTami.getId());
		firstNameRAD.setCreatorRegistrarId(myRegistrarId);
		firstNameRAD.setCreatorId(myDeviceId);
		firstNameRAD.setMultiId(firstNameRAD.getUuid());

		final RADDTO lastNameRAD = new RADDTO(NullUtils.safeString(lastName).trim(), lastNameTami.getVersion(), lastNameTami.getId());
		lastNameRAD.setCreatorRegistrarId(myRegistrarId);
		lastNameRAD.setCreatorId(myDeviceId);
		lastNameRAD.setMultiId(lastNameRAD.getUuid());

		return createNewAmiContainer(realm, amiContainerUuid, null, firstNameRAD, lastNameRAD);
	}

	/**
	 * @param realm using this realm for cache creation
	 */
	public com.mirovan.android.library.datamodel.interfaces.AmiContainer createNewAmiContainer(Realm realm, String amiContainerUuid, String email, final RADDTO firstNameRAD, final RADDTO lastNameRAD) throws AndamanSQLException {
		// Checked SQLExceptions from the batch are rethrown as AndamanSQLException, with the
		// original as cause.
		try {
			return amiContainerDao.callBatchTasks(new Callable<com.mirovan.android.library.datamodel.interfaces.AmiContainer>() {
				@Override
				public com.mirovan.android.library.datamodel.interfaces.AmiContainer call() throws SQLException, AndamanSQLException {
					com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer = createAmiContainerAndCache(realm, amiContainerUuid, email, firstNameRAD, lastNameRAD);
					// A RAD is turned into an AmiBase only when both the RAD and its value are
					// non-null, which lets the blank overload pass null for both.
					if (firstNameRAD != null && firstNameRAD.getValue() != null) amiBaseController.createAmiBaseFromRad(amiContainer, firstNameRAD);
					if (lastNameRAD != null && lastNameRAD.getValue() != null) amiBaseController.createAmiBaseFromRad(amiContainer, lastNameRAD);
					return amiContainer;
				}
			});
		} catch (SQLException e) {
			throw new AndamanSQLException("An error occured while inserting a new patient into the DB" , e);
		}
	}

	/**
	 * This method is a part of a callBatchTask and should therefore never be called without such surrounding
	 * @param realm using this realm for cache creation
	 */
	private com.mirovan.android.library.datamodel.interfaces.AmiContainer createAmiContainerAndCache(Realm realm, String amiContainerUuid, String email, RADDTO firstName, RADDTO lastName) throws SQLException, AndamanSQLException {
		final String myDeviceId = identifierController.getCurrentDeviceId();

		AmiContainer amiContainer = new AmiContainer(amiContainerUuid, myDeviceId, new Date(), myDeviceId);
		// The row is persisted before the cache is created from it, and the mapping entry is added
		// after both.
		amiContainerDao.create(amiContainer);
		amiContainerCacheController.createNewAmiContainerCache(realm, amiContainer, email, firstName, lastName);
		// insertAmiContainerFromDTO registers the same mapping entry, with "com.mirovan." and
		// this device's id.
		amiContainerMappingEntryController.get().addMappingEntryToAmiContainer(realm, amiContainer, "com.mirovan.", myDeviceId);

		return amiContainer;
	}

	/**
	 * Refreshes the container that owns amiBase, stamps it with the base's last date and last id,
	 * registers the base in the lazy cache map and writes the container back. amiBase must be the
	 * entity AmiBase subtype, because of the cast below.
	 */
	public com.mirovan.android.library.datamodel.interfaces.AmiContainer updateAmiContainerWithAmiBase(AmiBase amiBase) throws AndamanSQLException {
		if(amiBase == null) throw new NullPointerException("Can't update AmiContainer with a null amiBase");

		com.mirovan.android.library.datamodel.interfaces.AmiContainer amiLightContainer = amiBaseController.getShallowAmiContainer(amiBase);

		// Reloads the current row first, so the update below does not write stale fields back over
		// newer ones.
		refresh(amiLightContainer);

		amiLightContainer.setModificationDateAndId(((com.mirovan.android.datamodel.entities.AmiBase) amiBase).getLastDate(), amiBaseController.getLastIdOfAmi(amiBase));

		amiContainerLazyCacheController.addAmiBaseToMap(amiLightContainer, amiBase);

		update(amiLightContainer);

		return amiLightContainer;
	}

	/**
	 * The server call finishes before the Realm transaction opens, so no network wait happens
	 * inside the transaction.
	 */
	public List<com.mirovan.android.library.datamodel.interfaces.AmiContainer> getDemoAmiContainersFromServer(Realm realm) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
		List<AmiContainerDTO> amiContainerDTOs = andamanEhrService.get().getDemoEHRs();
		final List<com.mirovan.android.library.datamodel.interfaces.AmiContainer> demoAmiContainers = new ArrayList<>();

		RealmUtils.executeTransaction(realm, transactionRealm -> {
			Set<String> andamanLoggedInUsers = new HashSet<>();
			try {
				for (AmiContainerDTO amiContainerDTO : NullUtils.safeLoop(amiContainerDTOs)) {
					// DTOs whose uuid already resolves locally are skipped. Because
					// returnsOldIfExistedAlready is false, a container that turns out to exist at
					// insert time returns null and is also left out of the result.
					if (resolveById(amiContainerDTO.getUuid()) != null) continue;
					com.mirovan.android.library.datamodel.interfaces.AmiContainer demoAmiContainer = insertAmiContainerFromDTO(transactionRealm, amiContainerDTO, andamanLoggedInUsers, false);
					if (demoAmiContainer != null) demoAmiContainers.add(demoAmiContainer);
				}
			} catch (AndamanSQLException e) {
				// The transaction lambda cannot throw the checked AndamanSQLException, so it is
				// wrapped to get out of the lambda.
				throw new RealmWrappedException(e);
			}
		});

		return demoAmiContainers;
	}

	@Override
	public int delete(final AmiContainer amiContainer) throws AndamanSQLException {
		// The refresh loads the current AmiBase collection and uuid that the cleanup below relies
		// on.
		refresh(amiContainer);

		// The default Realm instance is closed by try-with-resources once the cache, the rules and
		// the mapping entries for this container are removed.
		try (Realm realm = Realm.getDefaultInstance()) {
			// Delete the container cache

			AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);

			amiContainerCacheController.delete(amiContainerCache);
			ruleController.get().deleteRuleForAmiContainer(realm, amiContainer);
			amiContainerMappingEntryController.get().deleteByAmiContainer(realm, amiContainer);
		}

		for (AmiBase amiBase : NullUtils.safeLoop(getAmiBases(amiContainer))) {
			amiBaseController.delete((com.mirovan.android.datamodel.entities.AmiBase) amiBase);
		}

		String amiContainerUuid = amiContainer.getUuid();

		// A missing uuid is only logged: the lazy cache map is then not rebuilt, but the row is
		// still deleted.
		if (amiContainerUuid == null) {
			logger.logError(new NullPointerException(String.format("The amicontainer to delete has no uuid: %s", amiContainer)), getClass());
		} else {
			amiContainerLazyCacheController.forceMapReconstruction(amiContainerUuid);
		}

		// The row itself is deleted last, after all of its dependents.
		return super.delete(amiContainer);
	}

	public List<? extends com.mirovan.android.library.datamodel.interfaces.AmiContainer> getDemoAmiContainersFromDB() throws AndamanSQLException {
		try {
			// Demo containers are the rows whose creator id equals this fixed value.
			return amiContainerDao.getByCreatorId("00000000-0000-0000-0000-000000000002");
		} catch(SQLException e) {
			throw new AndamanSQLException(e);
		}
	}

	/**
	 * Returns the newly inserted container, or, if a row with the DTO's uuid already exists, that
	 * stored row when returnsOldIfExistedAlready is true and null when it is false. User ids found
	 * while the bases are inserted are added to andamanUsersToAdd.
	 */
	public com.mirovan.android.library.datamodel.interfaces.AmiContainer insertAmiContainerFromDTO(final Realm realm, final AmiContainerDTO amiContainerDTO, final Set<String> andamanUsersToAdd, final boolean returnsOldIfExistedAlready) throws AndamanSQLException {
		final String myDeviceId = identifierController.getCurrentDeviceId();
		try {
			return amiContainerDao.callBatchTasks(new Callable<com.mirovan.android.library.datamodel.interfaces.AmiContainer>() {
				@Override
				public com.mirovan.android.library.datamodel.interfaces.AmiContainer call() throws SQLException, AndamanSQLException {
					// Create the basic container
					AmiContainer amiContainer = new AmiContainer(myDeviceId);
					initializeEntityWithDto(amiContainer, amiContainerDTO);
					com.mirovan.android.library.datamodel.interfaces.AmiContainer storedAmiContainer = createIfNotExists(amiContainer);

					// createIfNotExists returns the object it was given only when it inserted it,
					// so reference inequality means the row was already there.
					if (amiContainer != storedAmiContainer) {
						return returnsOldIfExistedAlready ? storedAmiContainer : null;
					} else {
						// Make sure the cache exists
						amiContainerCacheController.createNewAmiContainerCache(realm, storedAmiContainer, null, null, null);

						// Insert the contextMap to the database.
						amiContainerMappingEntryController.get().insertOrUpdateContextMapFromDTO(realm, storedAmiContainer, amiContainerDTO.getContextMap());

						amiContainerMappingEntryController.get().addMappingEntryToAmiContainer(realm, storedAmiContainer, "com.mirovan.", myDeviceId);

						// Insert amiBases
						amiBaseController.insertAmiBaseDTOs(storedAmiContainer, amiContainerDTO.getAmiBases(), andamanUsersToAdd);

						// The cache was created above without names, so it is rebuilt here from
						// the bases that were just inserted.
						amiContainerCacheController.rebuildAmiContainerCache(realm, storedAmiContainer);

						return storedAmiContainer;
					}
				}
			});
		} catch(SQLException e) {
			throw new AndamanSQLException("An error occured while inserting patient from AmiContainerDTO into the DB", e);
		}
	}

	/**
	 * Only delegates to the superclass and returns the same entity, so calls can be chained.
	 */
	public com.mirovan.android.library.datamodel.interfaces.AmiContainer initializeEntityWithDto(AmiContainer entity, AmiContainerDTO dto) {
		super.initializeEntityWithDto(entity, dto);

		return entity;
	}

	@Override
	public AmiContainer queryForId(String uuid) {
		return super.queryForId(uuid);
	}

	/**
	 * Will do the needed steps to return the local amiContainer. can return null if it cant find it.
	 */
	public com.mirovan.android.library.datamodel.interfaces.AmiContainer resolveById(String uuid) {
		// Opens and closes a default Realm instance on each call, and returns null when no mapping
		// entry leads to a local container.
		try (Realm realm = Realm.getDefaultInstance()) {
			return amiContainerMappingEntryController.get().getLocalAmiContainer(realm, uuid);
		}
	}

	public com.mirovan.android.library.datamodel.interfaces.AmiContainer resolveById(String infoSourceId, String remoteId) {
		try (Realm realm = Realm.getDefaultInstance()) {
			// Resolves through the pair of info-source id and remote id instead of a single uuid.
			return amiContainerMappingEntryController.get().getLocalAmiContainer(realm, infoSourceId, remoteId);
		}
	}

	/**
	 * An AmiBase maps straight to its container, and a child maps through its base. Null, any
	 * other AMI type, or a child without a base yields null.
	 */
	public com.mirovan.android.library.datamodel.interfaces.AmiContainer getByAmi(AMI ami) {
		if(ami == null) return null;
		if(ami instanceof AmiBase) {
			return amiBaseController.getShallowAmiContainer((AmiBase) ami);
		} else if(ami instanceof AbstractAmiBaseChild) {
			AmiBase amiBase = amiBaseController.getShallowAmiBase((AbstractAmiBaseChild) ami);
			if(amiBase != null) return amiBaseController.getShallowAmiContainer(amiBase);
		}
		return null;
	}

	public com.mirovan.android.library.datamodel.interfaces.AmiContainer getByAmiContainerCache(Realm realm, String primaryKey) {
		AmiContainerCache amiContainerCache = amiContainerCacheController.queryForPrimaryKey(realm, primaryKey);

		if (amiContainerCache == null) {
			// A missing cache is logged and gives null instead of throwing.
			logger.logError(new NullPointerException("AmiContainerCache for primaryKey " + primaryKey + " is null"), getClass());
			return null;
		} else {
			return queryForId(amiContainerCache.getAmiContainerUuid());
		}
	}

	public com.mirovan.android.library.datamodel.interfaces.AmiContainer initializeEntityWithA7ItemDto(com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer, A7ItemDTO dto) {
		amiContainer.setCreatorId(dto.getCreatorDeviceId());
		amiContainer.setCreationDate(dto.getCreationDate());

		// Invalidation is copied only when the DTO carries a date, so an existing invalidation on
		// the container is not cleared.
		if(dto.getInvalidationDate() != null) {
			amiContainer.setInvalidationDateAndId(dto.getInvalidationDate(), dto.getInvalidatorDeviceId());
		}

		amiContainer.setModificationDateAndId(dto.getModificationDate(), dto.getModificatorDeviceId());

		return amiContainer;
	}

	public boolean isDemoEhr(com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer) {
		return amiContainerController.isDemoEhr(amiContainer);
	}

	public Collection<? extends AmiBase> getAmiBases(com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer) {
		// The cast means only entity AmiContainer instances are accepted here.
		return ((AmiContainer) amiContainer).getAmiBases();
	}

	public Dao.CreateOrUpdateStatus createOrUpdate(com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer) throws AndamanSQLException {
		// The cast selects the entity-typed overload, so this call delegates instead of calling
		// itself.
		return createOrUpdate((AmiContainer) amiContainer);
	}

	public int delete(com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer) throws AndamanSQLException {
		// Goes to the overridden delete above, so the cache, rule, mapping-entry and AmiBase
		// cleanup also runs for callers holding the interface type.
		return delete((AmiContainer) amiContainer);
	}

	public int refresh(com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer) throws AndamanSQLException {
		return refresh((AmiContainer) amiContainer);
	}

	public int update(com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer) throws AndamanSQLException {
		return update((AmiContainer) amiContainer);
	}
}
