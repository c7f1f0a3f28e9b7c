/*
 * Migrates medical records to tami version 33, one batch of up to 500 entries per call, with the
 * iterator and type given to the constructor. call picks a per-type routine from the type string;
 * each routine loads the record's qualifiers and amirefs, grouped by tami id. The routine then
 * builds linked records under deterministic uuids derived from the source uuid, moves matching
 * children onto them through MigrationTuple mappings, and hands leftover children to the statement
 * record. Each entry point consumes groups by removing them from the child maps, so what reaches
 * migrateRestOfChildren depends on the order of the earlier calls. Every write goes through a
 * controller's updateMigration or createMigration.
 */
package com.mirovan.android.modules.migration;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AbstractAmiBaseChild;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.mapper.AmiMapper;
import com.mirovan.utils.NullUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A Callable that processes one batch per call. The iterator is held across calls, so a caller can
 * submit the same instance repeatedly until the iterator is exhausted. call always returns null;
 * results exist only as database writes.
 */
@Getter
@EqualsAndHashCode
@ToString
public final class MedicationMigrater implements Callable<AmiBase> {
    /**
     * The four source type strings, exposed through getTamis. call also accepts
     * "ami.medicationStatement" and "ami.dosage", which are not in this list.
     */
    private static final List<String> TAMIS;
    private final AmiBaseController amiBaseController;
    private final TimingController timingController;
    private final AmiMapper amiMapper;
    private final AmiRefController amiRefController;
    private final QualifierController qualifierController;
    private final TimedTrackedEntityController timedTrackedEntityController;
    /**
     * Shared, stateful source of entries; each call advances it by up to BATCH_COUNT items and
     * never resets it.
     */
    private final Iterator<AmiBase> iterator;
    /**
     * Selects which routine call runs for every entry; it is fixed at construction, so one
     * instance migrates only one type.
     */
    private final String type;
    /**
     * Stamped onto every record, qualifier and amiref that this class writes or creates.
     */
    public static final int AMI_MEDICATION_TAMI_VERSION = 33;
    /**
     * Appended to a source uuid to form a derived record's uuid, e.g. "abc" becomes "abc_ami".
     * Because the uuid is deterministic, a re-run finds the record it made before instead of
     * creating a duplicate.
     */
    public static final String AMI_UUID_SUFFIX = "_ami";
    public static final String AMIREF_UUID_SUFFIX = "_amiref";
    /**
     * Inserted before the ami or amiref suffix for dosage records and links, e.g. "abc" becomes
     * "abc_dosage_ami" and "abc_dosage_amiref".
     */
    public static final String DOSAGE_UUID_SUFFIX = "_dosage";
    public static final int BATCH_COUNT = 500;

    static {
        // Fixed at class load and wrapped as unmodifiable, so callers of getTamis cannot alter it.
        TAMIS = Collections.unmodifiableList(Arrays.asList(
                "ami.allergyAndIntolerance",
                "ami.condition",
                "ami.medication",
                "ami.prescription"
        ));
    }

    /**
     * Stores its collaborators only; no validation happens here, and an unknown type is rejected
     * only when call runs.
     */
    public MedicationMigrater(AmiBaseController amiBaseController, TimingController timingController, AmiMapper amiMapper, AmiRefController amiRefController, QualifierController qualifierController, TimedTrackedEntityController timedTrackedEntityController, Iterator<AmiBase> iterator, String type) {
        this.amiBaseController = amiBaseController;
        this.timingController = timingController;
        this.amiMapper = amiMapper;
        this.amiRefController = amiRefController;
        this.qualifierController = qualifierController;
        this.timedTrackedEntityController = timedTrackedEntityController;
        this.iterator = iterator;
        this.type = type;
    }

    public static List<? extends String> getTamis() {
        return TAMIS;
    }

    // Migrates at most one batch of 500 entries from the iterator per call.
    @Override
    public AmiBase call() throws AndamanSQLException {
        try {
            AmiBase amiBase = null;
            int count = 0;
            // The allergy and condition types share one routine. Each branch repeats the same
            // bounded loop with a different per-entry method.
            if ("ami.allergyAndIntolerance".equals(this.type) || "ami.condition".equals(this.type)) {
                // hasNext is checked before count++, so an empty iterator leaves count untouched.
                // count goes 0..499 on passing checks and the 501st check fails, giving at most
                // 500 entries. A null entry is skipped but still uses a slot in the batch.
                while(this.iterator.hasNext() && count++ < BATCH_COUNT) {
                    amiBase = this.iterator.next();
                    if (amiBase != null) {
                        this.migrateAllergyOrCondition(amiBase);
                    }
                }
            } else if ("ami.medication".equals(this.type)) {
                while(this.iterator.hasNext() && count++ < BATCH_COUNT) {
                    amiBase = this.iterator.next();
                    if (amiBase != null) {
                        this.migrateMedication(amiBase);
                    }
                }
            } else if ("ami.prescription".equals(this.type)) {
                while(this.iterator.hasNext() && count++ < BATCH_COUNT) {
                    amiBase = this.iterator.next();
                    if (amiBase != null) {
                        this.migratePrescription(amiBase);
                    }
                }
            } else if ("ami.medicationStatement".equals(this.type)) {
                while(this.iterator.hasNext() && count++ < BATCH_COUNT) {
                    amiBase = this.iterator.next();
                    if (amiBase != null) {
                        this.migrateMedicationStatement(amiBase);
                    }
                }
            } else {
                // An unrecognised type throws before any entry is read, so the iterator is not
                // advanced.
                if (!"ami.dosage".equals(this.type)) {
                    throw new AndamanSQLException("Unknown type " + this.type);
                }

                while(this.iterator.hasNext() && count++ < BATCH_COUNT) {
                    amiBase = this.iterator.next();
                    if (amiBase != null) {
                        this.migrateMedicationDosage(amiBase);
                    }
                }
            }
        } catch (SQLException e) {
            // SQL failures from the controllers are wrapped so call exposes a single checked
            // exception type. Entries already written in this batch stay written.
            throw new AndamanSQLException(e);
        }

        // The return value carries nothing; the last entry handled is not returned.
        return null;
    }

    /**
     * Only stamps the version on the record itself and renames its "amiref.medication" links to
     * "amiref.medicationStatement". The record's other amirefs and all of its qualifiers are left
     * as they were.
     */
    private void migrateAllergyOrCondition(final AmiBase amiBase) throws AndamanSQLException, SQLException {
        amiBase.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
        this.amiBaseController.updateMigration(amiBase);
        Map<String, List<AmiRef>> amiRefs = this.getChildMap(this.amiRefController.queryForAmiBase(amiBase));
        Collection<MigrationTuple> tuples = Collections.singleton(new MigrationTuple("amiref.medication", "amiref.medicationStatement"));
        this.migrateAmiRefsFromTuples(tuples, amiRefs, amiBase);
    }

    // Keeps the most recent qualifier with the joined values of all of them and invalidates the others.
    private void mergeQualifiers(final List<Qualifier> qualifiers, final AmiBase parent, final String tamiId) throws AndamanSQLException {
        // An empty list does nothing. Otherwise exactly one qualifier ends up holding the joined
        // value and every other entry in the list is invalidated.
        if (!NullUtils.isCollectionEmpty(qualifiers)) {
            StringBuilder value = new StringBuilder();
            Qualifier qualifier = null;
            Iterator qualifierIterator = qualifiers.iterator();

            while(qualifierIterator.hasNext()) {
                Qualifier o = (Qualifier)qualifierIterator.next();
                // Keeps the entry with the latest getLastDate. The comparison is strict, so on a
                // tie the earlier entry in the list wins.
                if (qualifier == null || this.timedTrackedEntityController.getLastDate(qualifier).getTime() < this.timedTrackedEntityController.getLastDate(o).getTime()) {
                    qualifier = o;
                }

                value.append(" ").append(o.getValue());
            }

            com.mirovan.android.datamodel.entities.Qualifier qualifier2 = this.amiMapper.shallowCopyEntity((com.mirovan.android.datamodel.entities.Qualifier)qualifier);
            qualifier2.setAmiBase(parent);
            // Every value was appended with a leading space, so substring(1) drops only the first
            // one. For example, values "1 tablet" and "at night" build " 1 tablet at night", which
            // becomes "1 tablet at night".
            qualifier2.setValue(value.substring(1));
            qualifier2.setTamiId(tamiId);
            qualifier2.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
            this.qualifierController.updateMigration(qualifier2);
            Iterator otherIterator = qualifiers.iterator();

            while(otherIterator.hasNext()) {
                Qualifier o = (Qualifier)otherIterator.next();
                // Compares by reference against the chosen entry, so only that exact object
                // escapes invalidation; the chosen one is written through its copy above.
                if (qualifier != o) {
                    Date now = new Date();
                    o.setTamiId(tamiId);
                    o.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                    // Each invalidated entry also gets the new tami id and version, so it is
                    // recognisable as migrated even though it is no longer current. The id passed
                    // here is a fixed constant.
                    o.setInvalidationDateAndId(now, "00000000-0000-0000-0000-000000000001");
                    this.qualifierController.updateMigration(o);
                }
            }

        }
    }

    /**
     * Splits origin into two paths. Valid qualifiers are only collected into merge, for
     * mergeQualifiers to combine later. Already-invalidated ones are moved straight onto parent
     * under tamiId and are not merged.
     */
    private void updateMergeList(List<Qualifier> merge, List<Qualifier> origin, final AmiBase parent, final String tamiId) throws AndamanSQLException {
        Iterator originIterator = NullUtils.safeLoop(origin).iterator();

        while(originIterator.hasNext()) {
            Qualifier qualifier = (Qualifier)originIterator.next();
            if (!qualifier.isInvalidated()) {
                merge.add(qualifier);
            } else {
                com.mirovan.android.datamodel.entities.Qualifier newQualifier = this.amiMapper.shallowCopyEntity((com.mirovan.android.datamodel.entities.Qualifier)qualifier);
                newQualifier.setAmiBase(parent);
                newQualifier.setTamiId(tamiId);
                newQualifier.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                this.qualifierController.updateMigration(newQualifier);
            }
        }

    }

    /**
     * Turns one medication record into a medication statement. That statement gets a linked
     * medication record, an optional dosage record and one reason record per valid reason or
     * indication qualifier. All remaining children then move onto the statement.
     */
    private void migrateMedication(final AmiBase medicationAmi) throws AndamanSQLException, SQLException {
        // Derived records are cloned from this copy rather than from medicationAmi itself. The
        // copy's uuid is the key all derived uuids are built from.
        AmiBase medicationAmiCopy = this.amiMapper.shallowCopyEntity(medicationAmi);
        AmiContainer container = this.amiBaseController.getShallowAmiContainer(medicationAmi);
        Map<String, List<Qualifier>> qualifiers = this.getChildMap(this.qualifierController.queryForAmiBase(medicationAmi));
        Map<String, List<AmiRef>> amiRefs = this.getChildMap(this.amiRefController.queryForAmiBase(medicationAmi));
        // No new uuid is set, so the statement is written by updateMigration under the uuid the
        // copy carries. It is then read back, and the persisted instance serves as parent for the
        // moved children.
        AmiBase medStatementAmi = this.amiMapper.shallowCopyEntity(medicationAmiCopy);
        medStatementAmi.setTamiId("ami.medicationStatement");
        medStatementAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
        medStatementAmi.setValue("ami.medication");
        medStatementAmi.setAmiContainer(container);
        this.amiBaseController.updateMigration(medStatementAmi);
        AmiBase medStatement = this.amiBaseController.queryForId(medStatementAmi.getUuid());
        // Prescriber links keep their tami id; document links are renamed. Both are removed from
        // amiRefs and so are skipped by migrateRestOfChildren.
        Collection<MigrationTuple> medStatementAmiRefTuples = Arrays.asList(new MigrationTuple("amiref.prescriber", "amiref.prescriber"), new MigrationTuple("amiref.document", "amiref.prescriptionAndOthersDocuments"));
        this.migrateAmiRefsFromTuples(medStatementAmiRefTuples, amiRefs, medStatement);
        String medAmiUuid = String.format("%s%s", medicationAmiCopy.getUuid(), "_ami");
        AmiBase medAmi = this.amiBaseController.queryForId(medAmiUuid);
        // Only created when missing, which keeps a second run over the same record from making a
        // duplicate. It is re-read after creation so later steps use the persisted instance.
        if (medAmi == null) {
            medAmi = this.amiMapper.shallowCopyEntity(medicationAmiCopy);
            medAmi.setUuid(medAmiUuid);
            medAmi.setMultiId(medAmi.getUuid());
            medAmi.setTamiId("ami.medication");
            medAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
            medAmi.setValue(medicationAmiCopy.getValue());
            medAmi.setAmiContainer(container);
            this.amiBaseController.createMigration(medAmi);
            medAmi = this.amiBaseController.queryForId(medAmi.getUuid());
        }

        Collection<MigrationTuple> medAmiQualifierTuples = Collections.singleton(new MigrationTuple("qualifier.form", "qualifier.form"));
        // Form qualifiers move to the medication record before the dosage check below. Form is not
        // one of the dosage keys, so that check is unaffected.
        this.migrateQualifiersFromTuples(medAmiQualifierTuples, qualifiers, medAmi);
        this.createAmiRefMedication(medicationAmiCopy, medStatement, medAmi, medicationAmiCopy.getUuid());
        // A dosage record is made only if at least one dosage-related group exists; a record with
        // none of these qualifiers gets no dosage record or dosage link.
        if (qualifiers.containsKey("qualifier.dose") || qualifiers.containsKey("qualifier.dosageForm") || qualifiers.containsKey("qualifier.startDate") || qualifiers.containsKey("qualifier.endDate") || qualifiers.containsKey("qualifier.routeOfAdministration")) {
            String dosageAmiUuid = String.format("%s%s%s", medicationAmiCopy.getUuid(), "_dosage", "_ami");
            AmiBase dosageAmi = this.amiBaseController.queryForId(dosageAmiUuid);
            if (dosageAmi == null) {
                dosageAmi = this.amiMapper.shallowCopyEntity(medicationAmiCopy);
                dosageAmi.setUuid(dosageAmiUuid);
                dosageAmi.setMultiId(dosageAmi.getUuid());
                dosageAmi.setTamiId("ami.dosage");
                dosageAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                dosageAmi.setValue("none");
                dosageAmi.setAmiContainer(container);
                this.amiBaseController.createMigration(dosageAmi);
                dosageAmi = this.amiBaseController.queryForId(dosageAmi.getUuid());
            }

            // dose becomes doseQuantity and dosageForm becomes doseUnit; the date and route
            // qualifiers keep their ids but move onto the dosage record.
            Collection<MigrationTuple> dosageAmiQualifierTuples = Arrays.asList(new MigrationTuple("qualifier.dose", "qualifier.doseQuantity"), new MigrationTuple("qualifier.dosageForm", "qualifier.doseUnit"), new MigrationTuple("qualifier.startDate", "qualifier.startDate"), new MigrationTuple("qualifier.endDate", "qualifier.endDate"), new MigrationTuple("qualifier.routeOfAdministration", "qualifier.routeOfAdministration"));
            this.migrateQualifiersFromTuples(dosageAmiQualifierTuples, qualifiers, dosageAmi);
            this.createAmiRefDosage(medicationAmiCopy, medStatement, dosageAmi, medicationAmiCopy.getUuid());
        }

        // Removing the group from the map keeps migrateRestOfChildren from moving these qualifiers
        // again. Invalidated reason qualifiers are skipped here and therefore not touched at all.
        Iterator reasonIterator = NullUtils.safeLoop((List)qualifiers.remove("qualifier.reason")).iterator();

        String reasonAmiUuid;
        AmiBase reasonAmi;
        Qualifier reasonQual;
        while(reasonIterator.hasNext()) {
            reasonQual = (Qualifier)reasonIterator.next();
            if (!reasonQual.isInvalidated()) {
                // Reason records are keyed by the qualifier's uuid, not the medication's, so each
                // reason gets its own record, e.g. qualifier "q1" gives "q1_ami".
                reasonAmiUuid = String.format("%s%s", reasonQual.getUuid(), "_ami");
                reasonAmi = this.amiBaseController.queryForId(reasonAmiUuid);
                if (reasonAmi == null) {
                    reasonAmi = this.amiMapper.shallowCopyEntity(medicationAmiCopy);
                    reasonAmi.setUuid(reasonAmiUuid);
                    reasonAmi.setMultiId(reasonAmi.getUuid());
                    reasonAmi.setTamiId("ami.medicationReason");
                    reasonAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                    reasonAmi.setValue(reasonQual.getValue());
                    reasonAmi.setAmiContainer(container);
                    // The newly created record is used for the link without being re-read, unlike
                    // the medication and dosage records.
                    this.amiBaseController.createMigration(reasonAmi);
                }

                // The link uuid is built from the qualifier uuid, so one link exists per reason
                // and a re-run finds it.
                this.createAmiRefReason(medicationAmiCopy, medStatement, reasonAmi, reasonQual.getUuid());
                // The qualifier is invalidated after its value has been copied into the reason
                // record, so the data is not kept twice as current.
                reasonQual.setInvalidationDateAndId(new Date(), "00000000-0000-0000-0000-000000000001");
                this.qualifierController.updateMigration(reasonQual);
            }
        }

        // Indications go through the same steps as reasons and also become "ami.medicationReason"
        // records. A qualifier uuid found in both groups would share one reason record.
        reasonIterator = NullUtils.safeLoop((List)qualifiers.remove("qualifier.indication")).iterator();

        while(reasonIterator.hasNext()) {
            reasonQual = (Qualifier)reasonIterator.next();
            if (!reasonQual.isInvalidated()) {
                reasonAmiUuid = String.format("%s%s", reasonQual.getUuid(), "_ami");
                reasonAmi = this.amiBaseController.queryForId(reasonAmiUuid);
                if (reasonAmi == null) {
                    reasonAmi = this.amiMapper.shallowCopyEntity(medicationAmiCopy);
                    reasonAmi.setUuid(reasonAmiUuid);
                    reasonAmi.setMultiId(reasonAmi.getUuid());
                    reasonAmi.setTamiId("ami.medicationReason");
                    reasonAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                    reasonAmi.setValue(reasonQual.getValue());
                    reasonAmi.setAmiContainer(container);
                    this.amiBaseController.createMigration(reasonAmi);
                }

                this.createAmiRefReason(medicationAmiCopy, medStatement, reasonAmi, reasonQual.getUuid());
                reasonQual.setInvalidationDateAndId(new Date(), "00000000-0000-0000-0000-000000000001");
                this.qualifierController.updateMigration(reasonQual);
            }
        }

        // Whatever groups the steps above did not remove are moved onto the statement with their
        // tami ids unchanged.
        this.migrateRestOfChildren(qualifiers, amiRefs, medStatement);
    }

    /**
     * Same layout as migrateMedication, but the statement is valued "ami.prescription". It also
     * gains prescription dates, and dose-related qualifiers are split into dose quantities and one
     * merged patient instruction.
     */
    private void migratePrescription(final AmiBase prescriptionAmi) throws AndamanSQLException, SQLException {
        AmiBase prescriptionAmiCopy = this.amiMapper.shallowCopyEntity(prescriptionAmi);
        AmiContainer container = this.amiBaseController.getShallowAmiContainer(prescriptionAmi);
        Map<String, List<Qualifier>> qualifiers = this.getChildMap(this.qualifierController.queryForAmiBase(prescriptionAmi));
        Map<String, List<AmiRef>> amiRefs = this.getChildMap(this.amiRefController.queryForAmiBase(prescriptionAmi));
        AmiBase medStatementAmi = this.amiMapper.shallowCopyEntity(prescriptionAmiCopy);
        medStatementAmi.setTamiId("ami.medicationStatement");
        medStatementAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
        medStatementAmi.setValue("ami.prescription");
        medStatementAmi.setAmiContainer(container);
        this.amiBaseController.updateMigration(medStatementAmi);
        AmiBase medStatement = this.amiBaseController.queryForId(medStatementAmi.getUuid());
        // Both "qualifier.date" and "qualifier.startDate" end as
        // "qualifier.prescriptionStartDate". Each old group is removed separately, so both sets
        // move and may coexist.
        Collection<MigrationTuple> medStatementQualifierTuples = Arrays.asList(new MigrationTuple("qualifier.date", "qualifier.prescriptionStartDate"), new MigrationTuple("qualifier.startDate", "qualifier.prescriptionStartDate"), new MigrationTuple("qualifier.endDate", "qualifier.prescriptionEndDate"));
        this.migrateQualifiersFromTuples(medStatementQualifierTuples, qualifiers, medStatement);
        Collection<MigrationTuple> medStatementAmiRefTuples = Collections.singleton(new MigrationTuple("amiref.document", "amiref.prescriptionAndOthersDocuments"));
        this.migrateAmiRefsFromTuples(medStatementAmiRefTuples, amiRefs, medStatement);
        String medAmiUuid = String.format("%s%s", prescriptionAmiCopy.getUuid(), "_ami");
        AmiBase medAmi = this.amiBaseController.queryForId(medAmiUuid);
        if (medAmi == null) {
            medAmi = this.amiMapper.shallowCopyEntity(prescriptionAmiCopy);
            medAmi.setUuid(medAmiUuid);
            medAmi.setMultiId(medAmi.getUuid());
            medAmi.setTamiId("ami.medication");
            medAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
            medAmi.setValue(prescriptionAmiCopy.getValue());
            medAmi.setAmiContainer(container);
            this.amiBaseController.createMigration(medAmi);
        }

        // Re-read whether or not the record was just created, so medAmi is always the stored
        // instance.
        medAmi = this.amiBaseController.queryForId(medAmi.getUuid());
        Collection<MigrationTuple> medAmiQualifierTuples = Collections.singletonList(new MigrationTuple("qualifier.registrationNumber", "qualifier.registrationNumber"));
        this.migrateQualifiersFromTuples(medAmiQualifierTuples, qualifiers, medAmi);
        this.createAmiRefMedication(prescriptionAmiCopy, medStatement, medAmi, prescriptionAmiCopy.getUuid());
        // The check runs before the dose groups are removed below, so it sees the groups as
        // loaded.
        if (qualifiers.containsKey("qualifier.dose") || qualifiers.containsKey("qualifier.doseInstruction") || qualifiers.containsKey("qualifier.posology")) {
            String dosageAmiUuid = String.format("%s%s%s", prescriptionAmiCopy.getUuid(), "_dosage", "_ami");
            AmiBase dosageAmi = this.amiBaseController.queryForId(dosageAmiUuid);
            if (dosageAmi == null) {
                dosageAmi = this.amiMapper.shallowCopyEntity(prescriptionAmiCopy);
                dosageAmi.setUuid(dosageAmiUuid);
                dosageAmi.setMultiId(dosageAmi.getUuid());
                dosageAmi.setTamiId("ami.dosage");
                dosageAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                dosageAmi.setValue("none");
                dosageAmi.setAmiContainer(container);
                this.amiBaseController.createMigration(dosageAmi);
            }

            // merge collects valid non-numeric doses, valid posology and valid dose instructions.
            // All of them later collapse into a single patient instruction on the dosage record.
            dosageAmi = this.amiBaseController.queryForId(dosageAmi.getUuid());
            List<Qualifier> merge = new ArrayList();
            Iterator doseIterator = NullUtils.safeLoop((Iterable)qualifiers.remove("qualifier.dose")).iterator();

            // Numeric doses become dose quantities; valid non-numeric ones are merged into the patient instruction.
            Qualifier qualifier;
            while(doseIterator.hasNext()) {
                qualifier = (Qualifier)doseIterator.next();
                String value = null;
                String newTami = "qualifier.doseQuantity";
                com.mirovan.android.datamodel.entities.Qualifier qualifier2 = this.amiMapper.shallowCopyEntity((com.mirovan.android.datamodel.entities.Qualifier)qualifier);
                // The copy keeps the qualifier's current parent. If it is merged and then
                // invalidated rather than chosen, it stays where it was instead of moving to the
                // dosage record.
                qualifier2.setAmiBase((AmiBase)this.amiBaseController.getShallowAmiBase(qualifier));

                try {
                    // Numeric values are normalised through Double, e.g. "2" becomes "2.0" and
                    // "0.5" stays "0.5". Double.parseDouble throws NullPointerException on a null
                    // value, which lands in the same fallback as unparsable text.
                    value = String.valueOf(Double.valueOf(Double.parseDouble(qualifier2.getValue())));
                } catch (NullPointerException | NumberFormatException e) {
                    value = qualifier2.getValue();
                    newTami = "qualifier.patientInstruction";
                    // A valid non-numeric dose is deferred to the merge. An invalidated one falls
                    // through and is written straight away as a patientInstruction with its raw
                    // value.
                    if (!qualifier.isInvalidated()) {
                        merge.add(qualifier2);
                        continue;
                    }
                }

                qualifier2.setValue(value);
                qualifier2.setAmiBase(dosageAmi);
                qualifier2.setTamiId(newTami);
                qualifier2.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                this.qualifierController.updateMigration(qualifier2);
            }

            // Posology and dose instructions are removed from the map here, so they are not also
            // moved by migrateRestOfChildren.
            this.updateMergeList(merge, (List)qualifiers.remove("qualifier.posology"), dosageAmi, "qualifier.patientInstruction");
            this.updateMergeList(merge, (List)qualifiers.remove("qualifier.doseInstruction"), dosageAmi, "qualifier.patientInstruction");
            // Runs after all three sources are collected, so the latest qualifier across doses,
            // posology and instructions is the one kept.
            this.mergeQualifiers(merge, dosageAmi, "qualifier.patientInstruction");
            this.createAmiRefDosage(prescriptionAmiCopy, medStatement, dosageAmi, prescriptionAmiCopy.getUuid());
        }

        this.migrateRestOfChildren(qualifiers, amiRefs, medStatement);
    }

    /**
     * Works on a record that is already a medication statement: the record itself is not
     * rewritten. Only its date and route qualifiers move to a dosage record and its indications
     * become reason records. Other children stay where they are.
     */
    public void migrateMedicationStatement(final AmiBase medStatementAmi) throws SQLException, AndamanSQLException {
        AmiContainer container = this.amiBaseController.getShallowAmiContainer(medStatementAmi);
        Map<String, List<Qualifier>> qualifiers = this.getChildMap(this.qualifierController.queryForAmiBase(medStatementAmi));
        Map<String, List<AmiRef>> amiRefs = this.getChildMap(this.amiRefController.queryForAmiBase(medStatementAmi));
        AmiBase dosageAmi;
        if (qualifiers.containsKey("qualifier.startDate") || qualifiers.containsKey("qualifier.endDate") || qualifiers.containsKey("qualifier.routeOfAdministration")) {
            // An existing dosage link is reused: the record referenced by the first amiref.dosage
            // entry becomes the target. A new dosage record is made only when none is found.
            List<AmiRef> dosageRefs = (List)amiRefs.get("amiref.dosage");
            dosageAmi = (AmiBase)this.amiRefController.getAmiBaseReferenced(NullUtils.safeGetFirst(dosageRefs));
            if (dosageAmi == null) {
                String dosageAmiUuid = String.format("%s%s%s", medStatementAmi.getUuid(), "_dosage", "_ami");
                dosageAmi = this.amiBaseController.queryForId(dosageAmiUuid);
                if (dosageAmi == null) {
                    dosageAmi = this.amiMapper.shallowCopyEntity(medStatementAmi);
                    dosageAmi.setUuid(dosageAmiUuid);
                    dosageAmi.setMultiId(dosageAmi.getUuid());
                    dosageAmi.setTamiId("ami.dosage");
                    dosageAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                    dosageAmi.setValue("none");
                    dosageAmi.setAmiContainer(container);
                    this.amiBaseController.createMigration(dosageAmi);
                    dosageAmi = this.amiBaseController.queryForId(dosageAmi.getUuid());
                }

                // The statement is both the source passed to the mapper and the parent of the new
                // link. The link is only made when no linked dosage existed, since an existing one
                // already has a link.
                this.createAmiRefDosage(medStatementAmi, medStatementAmi, dosageAmi, medStatementAmi.getUuid());
            }

            Collection<MigrationTuple> dosageAmiQualifierTuples = Arrays.asList(new MigrationTuple("qualifier.startDate", "qualifier.startDate"), new MigrationTuple("qualifier.endDate", "qualifier.endDate"), new MigrationTuple("qualifier.routeOfAdministration", "qualifier.routeOfAdministration"));
            // Runs whether the dosage record was found through a link or by uuid, so the
            // qualifiers move either way.
            this.migrateQualifiersFromTuples(dosageAmiQualifierTuples, qualifiers, dosageAmi);
        }

        // Unlike migrateMedication, "qualifier.reason" is not handled here. Only indications
        // become reason records.
        Iterator indicationIterator = NullUtils.safeLoop((List)qualifiers.remove("qualifier.indication")).iterator();

        String reasonAmiUuid;
        AmiBase reasonAmi;
        while(indicationIterator.hasNext()) {
            Qualifier reasonQual = (Qualifier)indicationIterator.next();
            if (!reasonQual.isInvalidated()) {
                reasonAmiUuid = String.format("%s%s", reasonQual.getUuid(), "_ami");
                reasonAmi = this.amiBaseController.queryForId(reasonAmiUuid);
                if (reasonAmi == null) {
                    reasonAmi = this.amiMapper.shallowCopyEntity(medStatementAmi);
                    reasonAmi.setUuid(reasonAmiUuid);
                    reasonAmi.setMultiId(reasonAmi.getUuid());
                    reasonAmi.setTamiId("ami.medicationReason");
                    reasonAmi.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                    reasonAmi.setValue(reasonQual.getValue());
                    reasonAmi.setAmiContainer(container);
                    this.amiBaseController.createMigration(reasonAmi);
                }

                this.createAmiRefReason(medStatementAmi, medStatementAmi, reasonAmi, reasonQual.getUuid());
                reasonQual.setInvalidationDateAndId(new Date(), "00000000-0000-0000-0000-000000000001");
                this.qualifierController.updateMigration(reasonQual);
            }
        }

    }

    /**
     * Only renames "qualifier.unit" to "qualifier.doseUnit" in place. The version and parent are
     * not changed, and no other group is touched.
     */
    private void migrateMedicationDosage(final AmiBase dosageAmi) throws SQLException, AndamanSQLException {
        Map<String, List<Qualifier>> qualifiers = this.getChildMap(this.qualifierController.queryForAmiBase(dosageAmi));
        // The map is read with get, not remove, because no later step consumes it.
        Iterator unitIterator = NullUtils.safeLoop((Iterable)qualifiers.get("qualifier.unit")).iterator();

        while(unitIterator.hasNext()) {
            Qualifier qualifier = (Qualifier)unitIterator.next();
            qualifier.setTamiId("qualifier.doseUnit");
            this.qualifierController.updateMigration(qualifier);
        }

    }

    // Groups the children by their tami id.
    private <T extends AbstractAmiBaseChild> Map<String, List<T>> getChildMap(List<? extends T> list) {
        // A HashMap groups by tami id; children keep their original order within a group, and a
        // null tami id forms its own group.
        Map<String, List<T>> map = new HashMap();
        Iterator childIterator = NullUtils.safeLoop(list).iterator();

        while(childIterator.hasNext()) {
            T t = (T) childIterator.next();
            String tamiId = t.getTamiId();
            List<T> children = (List)map.get(tamiId);
            if (children == null) {
                children = new ArrayList();
                map.put(tamiId, children);
            }

            ((List)children).add(t);
        }

        return map;
    }

    /**
     * Creates, at most once, the link from a statement to its medication record. Its uuid is the
     * source uuid plus "_amiref", and its value holds the referenced record's uuid.
     */
    private void createAmiRefMedication(final AmiBase amiBase, final AmiBase ami, final AmiBase ref, final String amiBaseUuid) throws AndamanSQLException {
        String uuid = String.format("%s%s", amiBaseUuid, "_amiref");
        if (this.amiRefController.queryForId(uuid) == null) {
            com.mirovan.android.datamodel.entities.AmiRef amiRef = new com.mirovan.android.datamodel.entities.AmiRef();
            // The mapper fills the new link from amiBase first. The fields set afterwards override
            // whatever it copied.
            this.amiMapper.updateAMI(amiBase, amiRef);
            amiRef.setUuid(uuid);
            amiRef.setTamiId("amiref.medication");
            amiRef.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
            amiRef.setAmiBase(ami);
            amiRef.setAmiBaseReferenced(ref);
            amiRef.setValue(ref.getUuid());
            this.amiRefController.createMigration(amiRef);
        }
    }

    /**
     * Same pattern as createAmiRefMedication, but the uuid carries "_dosage" so it cannot collide
     * with the medication link for the same source, e.g. "abc_dosage_amiref" versus "abc_amiref".
     */
    private void createAmiRefDosage(final AmiBase amiBase, final AmiBase ami, final AmiBase ref, final String amiBaseUuid) throws AndamanSQLException {
        String uuid = String.format("%s%s%s", amiBaseUuid, "_dosage", "_amiref");
        if (this.amiRefController.queryForId(uuid) == null) {
            com.mirovan.android.datamodel.entities.AmiRef amiRef = new com.mirovan.android.datamodel.entities.AmiRef();
            this.amiMapper.updateAMI(amiBase, amiRef);
            amiRef.setUuid(uuid);
            amiRef.setTamiId("amiref.dosage");
            amiRef.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
            amiRef.setAmiBase(ami);
            amiRef.setAmiBaseReferenced(ref);
            amiRef.setValue(ref.getUuid());
            this.amiRefController.createMigration(amiRef);
        }
    }

    /**
     * The uuid base passed in is a qualifier uuid, so reason links do not collide with medication
     * links built from record uuids.
     */
    private void createAmiRefReason(final AmiBase amiBase, final AmiBase ami, final AmiBase ref, final String amiBaseUuid) throws AndamanSQLException {
        String uuid = String.format("%s%s", amiBaseUuid, "_amiref");
        if (this.amiRefController.queryForId(uuid) == null) {
            com.mirovan.android.datamodel.entities.AmiRef amiRef = new com.mirovan.android.datamodel.entities.AmiRef();
            this.amiMapper.updateAMI(amiBase, amiRef);
            amiRef.setUuid(uuid);
            amiRef.setTamiId("amiref.reason");
            amiRef.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
            amiRef.setAmiBase(ami);
            amiRef.setAmiBaseReferenced(ref);
            amiRef.setValue(ref.getUuid());
            this.amiRefController.createMigration(amiRef);
        }
    }

    /**
     * For each tuple, removes the old group from the map, then writes a copy of every qualifier
     * under parent with the new tami id. A key that appears in two tuples is migrated only by the
     * first, since the second finds it already removed.
     */
    private void migrateQualifiersFromTuples(Iterable<MigrationTuple> tuples, Map<String, List<Qualifier>> qualifiers, AmiBase parent) throws AndamanSQLException {
        Iterator tupleIterator = tuples.iterator();

        while(tupleIterator.hasNext()) {
            MigrationTuple tuple = (MigrationTuple)tupleIterator.next();
            Iterator qualifierIterator = NullUtils.safeLoop((List)qualifiers.remove(tuple.getOldTami())).iterator();

            while(qualifierIterator.hasNext()) {
                Qualifier qualifier = (Qualifier)qualifierIterator.next();
                com.mirovan.android.datamodel.entities.Qualifier newQualifier = this.amiMapper.shallowCopyEntity((com.mirovan.android.datamodel.entities.Qualifier)qualifier);
                newQualifier.setAmiBase(parent);
                newQualifier.setTamiId(tuple.getNewTami());
                newQualifier.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                this.qualifierController.updateMigration(newQualifier);
            }
        }

    }

    /**
     * Amiref counterpart of migrateQualifiersFromTuples. The referenced record is resolved from
     * the original amiref and set on the copy, so the link's target is carried over.
     */
    private void migrateAmiRefsFromTuples(Iterable<MigrationTuple> tuples, Map<String, List<AmiRef>> amiRefs, AmiBase parent) throws AndamanSQLException {
        Iterator tupleIterator = tuples.iterator();

        while(tupleIterator.hasNext()) {
            MigrationTuple tuple = (MigrationTuple)tupleIterator.next();
            Iterator amiRefIterator = NullUtils.safeLoop((List)amiRefs.remove(tuple.getOldTami())).iterator();

            while(amiRefIterator.hasNext()) {
                AmiRef amiRef = (AmiRef)amiRefIterator.next();
                com.mirovan.android.datamodel.entities.AmiRef newAmiRef = this.amiMapper.shallowCopyEntity((com.mirovan.android.datamodel.entities.AmiRef)amiRef);
                newAmiRef.setAmiBase(parent);
                newAmiRef.setAmiBaseReferenced(this.amiRefController.getAmiBaseReferenced(amiRef));
                newAmiRef.setTamiId(tuple.getNewTami());
                newAmiRef.setTamiVersion(AMI_MEDICATION_TAMI_VERSION);
                this.amiRefController.updateMigration(newAmiRef);
            }
        }

    }

    /**
     * Moves every remaining qualifier and amiref onto parent, keeping its tami id and not stamping
     * the version. It must run last, because callers rely on earlier removals to keep groups from
     * being moved twice.
     */
    private void migrateRestOfChildren(Map<String, List<Qualifier>> qualifiers, Map<String, List<AmiRef>> amiRefs, AmiBase parent) throws AndamanSQLException {
        Iterator listIterator = NullUtils.safeLoop(qualifiers.values()).iterator();

        while(listIterator.hasNext()) {
            List<Qualifier> qualifierList = (List)listIterator.next();
            Iterator qualifierIterator = qualifierList.iterator();

            while(qualifierIterator.hasNext()) {
                Qualifier qualifier = (Qualifier)qualifierIterator.next();
                com.mirovan.android.datamodel.entities.Qualifier newQualifier = this.amiMapper.shallowCopyEntity((com.mirovan.android.datamodel.entities.Qualifier)qualifier);
                newQualifier.setAmiBase(parent);
                this.qualifierController.updateMigration(newQualifier);
            }
        }

        // Amirefs need the same resolution of their referenced record as in
        // migrateAmiRefsFromTuples before being written back.
        listIterator = NullUtils.safeLoop(amiRefs.values()).iterator();

        while(listIterator.hasNext()) {
            List<AmiRef> amiRefList = (List)listIterator.next();
            Iterator amiRefIterator = amiRefList.iterator();

            while(amiRefIterator.hasNext()) {
                AmiRef amiRef = (AmiRef)amiRefIterator.next();
                com.mirovan.android.datamodel.entities.AmiRef newAmiRef = this.amiMapper.shallowCopyEntity((com.mirovan.android.datamodel.entities.AmiRef)amiRef);
                newAmiRef.setAmiBase(parent);
                newAmiRef.setAmiBaseReferenced(this.amiRefController.getAmiBaseReferenced(amiRef));
                this.amiRefController.updateMigration(newAmiRef);
            }
        }

    }

    /**
     * An immutable pair mapping an old tami id to the new one, used by the two FromTuples methods
     * to both look up and rename a group.
     */
    @EqualsAndHashCode
    @ToString
    private static final class MigrationTuple {
        private final String oldTami;
        private final String newTami;

        public MigrationTuple(String oldTami, String newTami) {
            this.oldTami = oldTami;
            this.newTami = newTami;
        }

        public String getOldTami() {
            return this.oldTami;
        }

        public String getNewTami() {
            return this.newTami;
        }
    }
}
