/*
 * Stores a FHIR Bundle as a JSON string in a Realm-backed patient summary record and reads such
 * records back. savePatientSummary serializes the bundle through the FHIR module, reuses the first
 * stored summary if there is one, and writes it with copyToRealm. The value-based
 * createManagedObject instead looks for a row with an equal value and creates one only when none
 * matches. Every query goes through queryFor, which targets the PatientSummaryImpl table, so all
 * reads and writes share that one table.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.common.Logger;
import com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl;
import com.mirovan.android.library.datamodel.interfaces.PatientSummary;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.fhir.v4.FhirModule;
import com.mirovan.fhir.v4.FhirModuleImpl;

import io.realm.Realm;
import io.realm.RealmQuery;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Composition;

@Singleton
public class IEhrPatientSummaryController extends PrimaryIdentifiedEntityController<PatientSummary> {

    protected IEHRController iehrController;
    protected ConverterHelper converterHelper;
    /**
     * Built directly in the constructor rather than injected, so each instance serializes with its
     * own FhirModuleImpl.
     */
    protected FhirModule fhirModule;

    @Inject
    public IEhrPatientSummaryController(Logger logger, IEHRController iehrController) {
        super(logger);

        this.iehrController = iehrController;
        this.fhirModule = new FhirModuleImpl();
    }

    @Override
    public RealmQuery<? extends PatientSummary> queryFor(Realm realm) {
        return realm.where(PatientSummaryImpl.class);
    }

    public PatientSummary createUnManagedObject(String value) {
        return new PatientSummaryImpl(getPrimaryKeyForEntity(), value);
    }

    /**
     * Get-or-create keyed on value: an existing row with an exactly equal value is returned
     * unchanged, otherwise a new row with a fresh primary key is copied in. Because copyToRealm
     * writes, the caller must hold a write transaction.
     */
    public PatientSummary createManagedObject(Realm realm, String value) {
        PatientSummaryImpl patientSummary = (PatientSummaryImpl) queryForValue(realm, value);

        if (patientSummary != null) {
            return patientSummary;
        }

        PatientSummaryImpl patientSummaryImpl = (PatientSummaryImpl) createUnManagedObject(value);
        return realm.copyToRealm(patientSummaryImpl);
    }

    public PatientSummary createManagedObject(Realm realm, PatientSummaryImpl patientSummary) {
        return realm.copyToRealm(patientSummary);
    }

    /**
     * Returns whichever summary the unsorted query yields first, or null when the table is empty.
     */
    public PatientSummary queryFindFirst(Realm realm) {
        return queryFor(realm).findFirst();
    }

    public PatientSummary queryForValue(Realm realm, String value) {
        return queryFor(realm).equalTo("value", value).findFirst();
    }

    public Composition getPatientSummaryByValue(Realm realm, String value) {
        throw new UnsupportedOperationException(String.format("implement converterHelper then remove this at %s", getClass()));
    }

    public Composition getPatientSummaryById(Realm realm, String id) {
        throw new UnsupportedOperationException(String.format("implement converterHelper then remove this at %s", getClass()));
    }

    private Composition getPatientSummary(Realm realm, String value, String fieldName) {
        PatientSummary patientSummary = queryFor(realm).equalTo(fieldName, value).findFirst();
        if (patientSummary == null) {
            return null;
        }

        Composition composition = new Composition();

        return composition;
    }

    /**
     * Must run inside a write transaction, since it may modify a managed row and it copies into
     * Realm. A null JSON result is stored as an empty string, so the value written is never null.
     */
    public void savePatientSummary(Realm realm, Bundle bundle) {
        String jsonBundle = fhirModule.resourceToJson(bundle);
        if (jsonBundle == null) {
            jsonBundle = "";
        }

        // Only the first stored summary is considered, so at most one row is updated per call.
        // When there is no row, a new unmanaged one is built from the JSON.
        PatientSummaryImpl patientSummary = (PatientSummaryImpl) queryFor(realm).findFirst();
        if (patientSummary == null) {
            patientSummary = (PatientSummaryImpl) createUnManagedObject(jsonBundle);
        }
        else {
            // The setter runs only when the JSON differs, so an unchanged bundle leaves the stored
            // row untouched.
            if (!patientSummary.getValue().equals(jsonBundle)) {
                patientSummary.setValue(jsonBundle);
            }
        }

        createManagedObject(realm, patientSummary);
    }
}
