/*
 * Links medication statements to administration records and keeps those links up to date.
 * Administrations are reached from a statement through "amiref.administration" references and
 * carry qualifiers for status, theoretical take date, timing uuid and dose. The class can look up
 * a matching administration, create one with its qualifiers, append a new status to one, and
 * invalidate a statement together with the references that point at it. All reads and writes go
 * through the injected AmiBaseController and AmiRefController, and the class holds no other state.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.utils.DateUtils;
import com.mirovan.utils.NullUtils;

import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MedicationController {
	// Injected fields
	private final AmiBaseController amiBaseController;
	/**
	 * Resolves the base an administration reference points to during lookup, and sets invalidation
	 * dates on references in invalidateAdministrationForStatement.
	 */
	private final com.mirovan.android.datamodel.controllers.AmiRefController amiRefController;
	private final Logger logger;

	// ======================================================
	// CONSTRUCTOR
	// ======================================================
	@Inject
	public MedicationController(AmiBaseController amiBaseController, com.mirovan.android.datamodel.controllers.AmiRefController amiRefController, Logger logger) {
		this.amiBaseController = amiBaseController;
		this.amiRefController = amiRefController;
		this.logger = logger;
	}

	/**
	 * Walks the statement's non-invalidated "amiref.administration" references in the order the
	 * controller returns them. It resolves each one and returns the first administration that
	 * passes checkStatement, or null if none does. A ParseException from a malformed stored take
	 * date stops the search and propagates.
	 */
	public AmiBase getAdministrationForStatement(String amiBaseForStatementUuid, AmiBase toXxxStatement, Date amiBaseForAdministrationTheoreticalTake) throws ParseException {
		List<AmiRef> allAdministrations = amiBaseController.allNotInvalidatedAmiRefByTamiId(toXxxStatement, "amiref.administration");
		for (AmiRef administration : allAdministrations) {
			AmiBase administrationAb = amiRefController.getAmiBaseReferenced(administration);
			if (administrationAb != null && this.checkStatement(administrationAb, amiBaseForStatementUuid, amiBaseForAdministrationTheoreticalTake)) {
				return administrationAb;
			}
		}
		return null;
	}

	/**
	 * An administration matches only when both its latest uuidTiming qualifier and its latest
	 * theoreticalTake qualifier agree with the arguments. An administration created without either
	 * of these qualifiers can therefore never be found by getAdministrationForStatement.
	 */
	private boolean checkStatement(AmiBase toAdministration, String amiBaseForStatementUuid, Date amiBaseForAdministrationTheoreticalTake) throws ParseException {
		if (toAdministration == null)
			return false;
		Qualifier timingQ = this.amiBaseController.lastNotInvalidatedQualifierById(toAdministration, "qualifier.uuidTiming");
		// String.equals is case-sensitive, so "ABC" does not match "abc".
		if (timingQ == null || !timingQ.getValue().equals(amiBaseForStatementUuid))
			return false;

		Qualifier througputStartQ = this.amiBaseController.lastNotInvalidatedQualifierById(toAdministration, "qualifier.theoreticalTake");
		// Date.equals compares milliseconds, so the stored ISO text must parse to exactly the
		// instant passed in. For example, 10:00:00.000 and 10:00:00.500 do not match.
		Date dateTimeStart = (througputStartQ != null ? DateUtils.parseDate(througputStartQ.getValue()) : null);
		if (dateTimeStart == null || !dateTimeStart.equals(amiBaseForAdministrationTheoreticalTake))
			return false;

		// Looks ok
		return true;
	}

	/**
	 * The steps must run in this order: resolve the EHR, create the reference (which yields the
	 * administration), fetch the administration through the reference value, then attach the
	 * qualifiers. The status is always "li.completed". The take date and timing uuid are written
	 * only when non-null. The method returns the new administration's uuid, and any missing step
	 * raises InconsistentDataException.
	 */
	public String createAdministrationForStatement(String amiBaseForStatementUuid, AmiBase toXxxStatement, Date theoreticalTake) throws InconsistentDataException, AndamanSQLException {
		// Get the EHR of the statement
		AmiContainer ehr = amiBaseController.getShallowAmiContainer(toXxxStatement);
		if (ehr == null)
			throw new InconsistentDataException("Statement is not attached to any EHR");
		// The statement's version is stamped on the reference and on every qualifier created
		// below, so all of them share one version.
		Integer amiVersion = toXxxStatement.getTamiVersion();

		// The reference is dated with the current time in ISO format.
		AmiRef createAmiRef = this.amiBaseController.createAmiRef(ehr //
				, toXxxStatement //
				, "amiref.administration" //
				, amiVersion //
				, DateUtils.isoFormatDate(new Date()), null);

		if (createAmiRef == null)
			throw new InconsistentDataException("Could not create the link");

		// Get the other one
		AmiBase gaToRef = this.amiBaseController.queryForId(createAmiRef.getValue());
		if (gaToRef == null)
			throw new InconsistentDataException("Could not fetch the created administration");
		this.amiBaseController.createQualifier(ehr //
				, gaToRef //
				, "qualifier.status" //
				, amiVersion //
				, "li.completed");
		if (theoreticalTake != null)
			this.amiBaseController.createQualifier(ehr //
					, gaToRef //
					, "qualifier.theoreticalTake" //
					, amiVersion //
					, DateUtils.isoFormatDate(theoreticalTake));
		if (amiBaseForStatementUuid != null)
			this.amiBaseController.createQualifier(ehr //
					, gaToRef //
					, "qualifier.uuidTiming" //
					, amiVersion //
					, amiBaseForStatementUuid);

		// Add dosage information
		AmiRef dosageRef = this.amiBaseController.lastNotInvalidatedAmiRefByTamiId(toXxxStatement, "amiref.dosage");
		com.mirovan.android.datamodel.entities.AmiBase dosage = dosageRef == null ? null : this.amiBaseController.queryForId(dosageRef.getValue());
		if (dosage != null) {
			Qualifier qdq = this.amiBaseController.lastNotInvalidatedQualifierById(dosage, "qualifier.doseQuantity");
			if (qdq != null)
				this.amiBaseController.createQualifier(ehr //
						, gaToRef //
						, "qualifier.dose" //
						, amiVersion //
						, qdq.getValue());
			Qualifier qdu = this.amiBaseController.lastNotInvalidatedQualifierById(dosage, "qualifier.doseUnit");
			if (qdu != null)
				this.amiBaseController.createQualifier(ehr //
						, gaToRef //
						, "qualifier.doseUnit" //
						, amiVersion //
						, qdu.getValue());
		}
		return gaToRef.getUuid();
	}

	/**
	 * Does not change an existing status. It adds a new "qualifier.status" qualifier with the
	 * given value to the administration reached through the first reference that points at the
	 * statement. It throws when the statement has no EHR, no referencing reference, or an
	 * unresolvable target.
	 */
	public void updateAdministrationStatusForStatement(AmiBase toXxxStatement, String administrationStatus) throws InconsistentDataException, AndamanSQLException {
		// Get the EHR of the statement
		AmiContainer ehr = amiBaseController.getShallowAmiContainer(toXxxStatement);
		if (ehr == null)
			throw new InconsistentDataException("Statement is not attached to any EHR");
		Integer amiVersion = toXxxStatement.getTamiVersion();

		Collection<AmiRef> allAdministrations = (Collection<AmiRef>) amiBaseController.getAmiRefsReferencing(toXxxStatement);
		// When the collection is null or empty, the copy and the first-element lookup give null,
		// which leads to the exception below.
		AmiRef createAmiRef = NullUtils.safeGetFirst(NullUtils.safeArrayListCopy(allAdministrations));

		if (createAmiRef == null)
			throw new InconsistentDataException("Could not create the link");

		// Get the other one
		AmiBase gaToRef = this.amiBaseController.queryForId(createAmiRef.getValue());
		if (gaToRef == null)
			throw new InconsistentDataException("Could not fetch the created administration");
		this.amiBaseController.createQualifier(ehr //
				, gaToRef //
				, "qualifier.status" //
				, amiVersion //
				, administrationStatus);
	}

	/**
	 * Does nothing for a null statement. Otherwise it invalidates each referencing reference whose
	 * target still exists, then always invalidates the statement itself. Every invalidation uses
	 * its own new Date(), so the timestamps can differ by a few milliseconds.
	 */
	public void invalidateAdministrationForStatement(AmiBase amiBaseForStatement) {
		if (amiBaseForStatement == null)
			return;
		Collection<AmiRef> allAdministrations = (Collection<AmiRef>) this.amiBaseController.getAmiRefsReferencing(amiBaseForStatement);
		// With nothing referencing it, only the statement is invalidated.
		if (allAdministrations == null || allAdministrations.isEmpty()) {
			// Update the status of this statement
			this.amiBaseController.setAmiBaseInvalidationDate(amiBaseForStatement, new Date());
			return;
		}
		for (AmiRef administration : allAdministrations) {
			AmiBase administrationAb = this.amiBaseController.getShallowAmiBase(administration);
			// Do it only if the referenced administration currently exists
			if (administrationAb != null)
				amiRefController.setAmiRefInvalidationDate(administration, new Date());
		}
		// Update the status of this statement
		this.amiBaseController.setAmiBaseInvalidationDate(amiBaseForStatement, new Date());
	}

}
