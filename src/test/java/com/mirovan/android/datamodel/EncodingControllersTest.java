/*
 * Tests the controllers behind the encoding screens against a started, signed-in app. Before each
 * test a dictionary resource is parsed and inserted through the dictionary controller's
 * persistence layer, and a new patient record is made in a Realm transaction. Controllers come
 * from the component's private Provider fields, read by reflection. Helpers store values with
 * optional unit qualifiers and run formulas whose results and errors are gathered in an Outcome.
 * The tests cover formula errors, string and boolean formulas, unit systems and value categories,
 * medication schedules and administrations, contact import through the PhoneBook provider, and the
 * sort comparator.
 */
package com.mirovan.android.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.exceptions.AmiBaseComputationException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.common.ValueCategoriesController;
import com.mirovan.android.common.ValueCategoriesInterval;
import com.mirovan.android.common.ValueNormalizer;
import com.mirovan.android.datamodel.controllers.ContactsImporterController;
import com.mirovan.android.datamodel.controllers.SurveyAutofillController;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.modules.patients.encoding.ContactTamiAssociation;
import com.mirovan.mobile.time.ScheduledTiming;
import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.server.api.enumeration.UnitSystem;
import com.wafflecopter.multicontactpicker.ContactResult;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.tools.Launch;
import com.mirovan.parsers.ami.AmiDictionaryHeaders;
import com.mirovan.parsers.ami.AmiDictionaryParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import javax.inject.Provider;

/**
 * Computed values, value categories and units at the level of the controllers the encoding screens call: the app
 * is started and signed in as Android does, the dictionary is stored the way the synchro stores a downloaded one, the record is
 * made by the patient-creation path, values are stored through AmiBaseController and read back by the formula.
 */
@RunWith(RobolectricTestRunner.class)
public class EncodingControllersTest {

    AmiDictController dict;
    AmiBaseController values;
    AmiContainer record;

    @Before
    public void startWithDictionaryAndRecord() throws Exception {
        new Launch().signedIn("encoder@example.com", "secret123");
        dict = provided("amiDictControllerProvider");
        values = provided("amiBaseControllerProvider");
        storeDictionary(dict, "/dicts/tami-encoding.xml");
        // The last name holds an apostrophe and double quotes, so the string and condition
        // formulas can show that stored text reaches JavaScript unchanged.
        record = newRecord("Ann", "O'Neil \"Jr\"");
    }

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    /** A controller as the app's component provides it to the screens. */
    @SuppressWarnings("unchecked")
    public static <T> T provided(String providerField) throws Exception {
        Object component = ComponentProviderFactory.getComponentProvider().getComponent();
        // The field is found by name on the component's runtime class; a wrong name throws
        // NoSuchFieldException. Each call gets whatever that Provider's get() returns.
        Field field = component.getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        return ((Provider<T>) field.get(component)).get();
    }

    /** Parses a dictionary as the synchro does with a downloaded one, stores it and reloads the dictionaries. */
    public static void storeDictionary(AmiDictController dict, String resource) throws Exception {
        Logger logger = provided("providesCoreLoggerProvider");
        try (InputStream in = EncodingControllersTest.class.getResourceAsStream(resource)) {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(in, null);
            // nextTag skips the XML prolog and whitespace, so the parser is on the first start tag
            // before the headers are read.
            xml.nextTag();
            AmiDictionaryParser parser = new AmiDictionaryParser(logger);
            AmiDictionaryHeaders headers = parser.readAmiDictionaryHeaders(xml, 37);
            // persistenceController and its insertAmiDicts method are both private, so reflection
            // reaches them; the parsed dictionary is inserted as a one-element list.
            Field persistence = AmiDictController.class.getDeclaredField("persistenceController");
            persistence.setAccessible(true);
            Object controller = persistence.get(dict);
            Method insert = controller.getClass().getDeclaredMethod("insertAmiDicts", List.class);
            insert.setAccessible(true);
            insert.invoke(controller, Collections.singletonList(parser.readAmiDictionary(xml, headers)));
        }
        // Reloading after the insert is what lets lookups such as tamiById in the tests find the
        // tamis of the new dictionary.
        dict.parseAndLoadAmiDicts();
    }

    /** A new patient record, made as PatientsFragment.onPatientCreated makes it. */
    public static AmiContainer newRecord(String firstName, String lastName) throws Exception {
        AmiContainerController containers = provided("amiContainerControllerProvider2");
        // A lambda cannot assign a local variable, so the created container is passed out through
        // a one-element array.
        AmiContainer[] made = new AmiContainer[1];
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, rlm -> {
                try {
                    made[0] = containers.createNewAmiContainer(rlm, UUID.randomUUID().toString(), firstName, lastName);
                } catch (Exception e) {
                    // createNewAmiContainer throws checked exceptions that the transaction lambda
                    // cannot declare, so they are wrapped and fail the setup.
                    throw new IllegalStateException(e);
                }
            });
        }
        return made[0];
    }

    AmiBase value(String tamiId, String value, String unit) throws Exception {
        // The value is stored on the record from @Before. A unit, when given, becomes a
        // qualifier.unit qualifier at the value's tami version; a null unit leaves the value
        // without one.
        AmiBase base = values.createAmiBase(record, tamiId, value, null, false);
        if (unit != null) values.createQualifier(record, base, "qualifier.unit", base.getTamiVersion(), unit);
        return base;
    }

    /** What a formula gives back through its callback or its error handler. */
    static class Outcome<R> implements FormulaInterpretor.JsCallback<R> {
        /**
         * result and error stay null unless the interpreter calls back. errors gathers exception
         * lists from both the interface method and the handler passed in compute.
         */
        R result;
        String error;
        List<AmiBaseComputationException> errors = new ArrayList<>();

        public void onResult(R result) { this.result = result; }
        public void onError(String error) { this.error = error; }
        public void onError(List<? extends AmiBaseComputationException> errors) { this.errors.addAll(errors); }
    }

    Outcome<Double> compute(String formula, Tami target) throws Exception {
        FormulaInterpretor formulas = provided("formulaInterpretorProvider");
        Outcome<Double> outcome = new Outcome<>();
        // The outcome is both the callback and, through errors::addAll, the error handler. The
        // tests read it right after this call returns.
        formulas.decryptAndExecuteFormula(record.getUuid(), formula, outcome, outcome.errors::addAll, target);
        return outcome;
    }

    @Test
    public void numberFormulasReportMissingOrNonNumericValuesAndBadResults() throws Exception {
        Tami bmi = dict.tamiById("ami.bmi");
        // With no weight stored, the formula gives no result and reports NO_AMIBASE as its first
        // error.
        Outcome<Double> missing = compute("return [ami.weight] * 2;", bmi);
        assertNull(missing.result);
        assertEquals("NO_AMIBASE", missing.errors.get(0).getType().name());

        // A weight stored as non-numeric text makes the same formula report NOT_A_NUMBER.
        value("ami.weight", "heavy", "li.kilogram");
        Outcome<Double> notANumber = compute("return [ami.weight] * 2;", bmi);
        assertEquals("NOT_A_NUMBER", notANumber.errors.get(0).getType().name());

        // A height of 0 makes 1 / [ami.height] evaluate to Infinity in JavaScript. That outcome
        // comes back through onError(String) as "Infinity", not as a result.
        value("ami.height", "0", "m");
        Outcome<Double> infinite = compute("return 1 / [ami.height];", bmi);
        assertEquals("Infinity", infinite.error);
        // A formula that returns text where a number is expected gives an error and no result.
        Outcome<Double> text = compute("return 'x';", bmi);
        assertNull(text.result);
        assertNotNull(text.error);
    }

    @Test
    public void aNegativeStoredNumberAfterAMinusIsSubtracted() throws Exception {
        value("ami.weight", "-5", "li.kilogram");
        // The expected 105 is 100 − (−5): the stored negative value has to act as one negative
        // operand right after the minus sign.
        assertEquals(105.0, compute("return 100 -[ami.weight];", dict.tamiById("ami.bmi")).result, 1e-9);
    }

    @Test
    public void aSurveyFilledFromTheRecordStoresTheComputedNumberWithItsDecimals() throws Exception {
        value("ami.weight", "81", "li.kilogram");
        value("ami.height", "2", "m");
        AmiBase checkup = value("ami.checkup", "Checkup", null);
        SurveyAutofillController autofill = provided("surveyAutofillControllerProvider");
        // The autofill for the checkup computes the BMI from the weight and height stored just
        // above and stores it on the record.
        autofill.fillWithPHR(dict.tamiById("ami.checkup"), record.getUuid(), record, checkup, "test");
        // The stored BMI is read back as the text 20.25, so the decimals of the computed number
        // are kept.
        assertEquals("20.25", values.getMostRecentNotInvalidatedAmiBaseForTamiId(record, "ami.bmi").getValue());
    }

    @Test
    public void stringAndConditionFormulasQuoteStoredTextAndFailClosed() throws Exception {
        FormulaInterpretor formulas = provided("formulaInterpretorProvider");
        Outcome<String> name = new Outcome<>();
        // A null error handler is passed, so only the callback is used. The names come from the
        // record made in @Before.
        formulas.decryptAndExecuteFormulaForString(record.getUuid(), "return [ami.firstName] + ' ' + [ami.lastName];", name, null);
        assertEquals("Ann O'Neil \"Jr\"", name.result);

        value("ami.weight", "70", "li.kilogram");
        String id = record.getUuid();
        // Both sides are true: 70 > 60, and the apostrophe in O'Neil "Jr" sits at index 1, which
        // is > 0.
        assertTrue(formulas.decryptAndExecuteFormulaForBool(id, "return [ami.weight] > 60 && [ami.lastName].indexOf(\"'\") > 0;", null, null));
        // A value never stored is the JavaScript null, an unknown id or a script error gives false.
        assertTrue(formulas.decryptAndExecuteFormulaForBool(id, "return [ami.height] === null;", null, null));
        assertFalse(formulas.decryptAndExecuteFormulaForBool(id, "return [ami.unknown] == null;", null, null));
        assertFalse(formulas.decryptAndExecuteFormulaForBool(id, "return (;", null, null));
    }

    @Test
    public void choosingImperialUnitsShowsHeightsAndTheirCategoriesInInches() throws Exception {
        UnitSystemController units = provided("unitSystemControllerProvider");
        ValueCategoriesController categories = provided("valueCategoriesControllerProvider");
        Tami height = dict.tamiById("ami.height");

        // Metric is set explicitly, so the first checks do not depend on the unit system left by
        // other state.
        units.changeSystem(UnitSystem.METRIC);
        assertEquals(UnitSystem.METRIC, units.getCurrentSystem());
        assertEquals("m", units.getUnitForTamiId("ami.height"));
        // In metric, the lower bound of the second height category is 1.9 m.
        assertEquals(1.9f, categories.getValueCategoriesHelper(height).getIntervals().get(1).getMin(), 1e-4);

        units.changeSystem(UnitSystem.IMPERIAL);
        assertEquals(UnitSystem.IMPERIAL, units.getCurrentSystem());
        assertEquals("[in_i]", units.getUnitForTamiId("ami.height"));
        // getDefaultUnitForTamiId answers for the system it is given, so it still gives metres
        // while imperial is current.
        assertEquals("m", units.getDefaultUnitForTamiId(UnitSystem.METRIC, "ami.height"));
        // A unit without a system serves both systems.
        assertEquals("kg/m2", units.getUnitForTamiId("ami.bmi"));
        // The same bound in inches: 1.9 m / 0.0254 m per inch = 74.803.
        assertEquals(74.803f, categories.getValueCategoriesHelper(height).getIntervals().get(1).getMin(), 1e-3);
    }

    @Test
    public void categoryBoundsFollowTheUnitChosenForTheValueAndDropWhatCannotConvert() throws Exception {
        UnitSystemController units = provided("unitSystemControllerProvider");
        ValueCategoriesController categories = provided("valueCategoriesControllerProvider");
        FormulaInterpretor formulas = provided("formulaInterpretorProvider");
        Tami weight = dict.tamiById("ami.weight");
        units.changeSystem(UnitSystem.METRIC);

        // A unit chosen for one tami overrides the current system's unit, here pounds for weight
        // under metric.
        units.setUnitForTamiId("ami.weight", "[lb_av]");
        List<ValueCategoriesInterval> inPounds = categories.getValueCategoriesHelper(weight).getIntervals();
        // Two intervals survive in pounds. 100 lb falls in the first interval. 110.3 lb falls in
        // the second and not the first, so the bound between them lies between these two values.
        // 199.7 lb lies beyond the second interval.
        assertEquals(2, inPounds.size());
        assertTrue(inPounds.get(0).isInInterval(100f));
        assertFalse(inPounds.get(0).isInInterval(110.3f));
        assertTrue(inPounds.get(1).isInInterval(110.3f));
        assertFalse(inPounds.get(1).isInInterval(199.7f));

        // Metres cannot convert from a weight, so bounds that cannot convert are dropped.
        units.setUnitForTamiId("ami.weight", "m");
        ValueCategoriesInterval normal = categories.getValueCategoriesHelper(weight).getIntervals().get(1);
        // With its minimum dropped, the normal interval has no lower bound and accepts even 1e6;
        // the thresholds lose all their intervals.
        assertNull(normal.getMin());
        assertTrue(normal.isInInterval(1e6f));
        assertTrue(categories.getThresholdHelper(weight).getIntervals().isEmpty());

        // The first argument is the target unit and the second the source, as the last case shows:
        // 5 kg × 2.20462 = 11.0231 lb. A null source gives null. The same unit returns 5
        // unchanged. An empty source with the flag false also returns 5.
        assertNull(new ValueNormalizer(formulas, "kg", null, true).normalize(5f));
        assertEquals(5f, new ValueNormalizer(formulas, "kg", "kg", true).normalize(5f), 0f);
        assertEquals(5f, new ValueNormalizer(formulas, "kg", "", false).normalize(5f), 0f);
        assertEquals(11.0231f, new ValueNormalizer(formulas, "[lb_av]", "li.kilogram", true).normalize(5f), 1e-3);
    }

    /**
     * Seconds and milliseconds are zeroed, so two calls with the same hour and minute give equal
     * Dates, and a dose time can later be matched to the times stored by schedule.
     */
    Date today(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTime();
    }

    /** A daily schedule at 08:00 and 20:00 with reminders, saved as TimingViewModel saves it. */
    Timing schedule(TimingController timings, AmiBase medication) throws Exception {
        Timing timing = timings.createUnManagedObject(medication);
        // The start is midnight today, so both the 08:00 and 20:00 times of today fall inside the
        // schedule.
        timings.updateReminderStartDate(timing, today(0, 0));
        timings.updateReminderPeriod(timing, 1d);
        timings.updateReminderPeriodUnit(timing, TimingUnit.DAY);
        timings.updateReminderEnableRepetition(timing, true);
        timings.updateReminderTimeOfDay(timing, Arrays.asList(today(8, 0), today(20, 0)));
        timing.setNotificationEnabled(true);
        try (Realm realm = Realm.getDefaultInstance()) {
            // The timing is copied into Realm inside a transaction; notifications are enabled
            // before the copy, so the stored timing has reminders on.
            RealmUtils.executeTransaction(realm, rlm -> timings.copyToRealm(rlm, RuntimeEnvironment.getApplication(), (TimingImpl) timing));
        }
        // The object built here is returned, not the copy stored by copyToRealm; the tests hand it
        // back to the controller.
        return timing;
    }

    @Test
    public void aMedicationScheduleGivesItsNextDosesAndSetsTheReminder() throws Exception {
        TimingController timings = provided("timingControllerProvider");
        AmiBase medication = value("ami.medication", "Aspirin", null);
        schedule(timings, medication);

        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, timings.getValidTimingsForAmiBase(realm, medication).size());
            // Asks for the next three doses. Since the two daily times alternate, the first two
            // are 12 hours apart: |8 − 20| = 12.
            List<ScheduledTiming<Timing>> next = timings.getNextTimings(realm, 3, true);
            assertEquals(3, next.size());
            Calendar first = Calendar.getInstance(), second = Calendar.getInstance();
            first.setTime(next.get(0).getDate());
            second.setTime(next.get(1).getDate());
            assertEquals(12, Math.abs(first.get(Calendar.HOUR_OF_DAY) - second.get(Calendar.HOUR_OF_DAY)));
            // The first dose returned lies in the future, so doses already past today are skipped.
            assertTrue(next.get(0).getDate().after(new Date()));
        }
        android.app.AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class);
        // Storing the schedule with notifications on has already put an alarm on AlarmManager.
        assertNotNull(org.robolectric.Shadows.shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void takingAScheduledDoseRecordsItAsCompletedAndUntakingInvalidatesIt() throws Exception {
        TimingController timings = provided("timingControllerProvider");
        AmiBase medication = value("ami.medication", "Aspirin", null);
        AmiBase statement = value("ami.medicationStatement", "Aspirin daily", null);
        // The statement refers to the medication through amiref.medication before the schedule is
        // stored.
        values.createAmiRef(record, statement, "amiref.medication", statement.getTamiVersion(), medication);
        Timing timing = schedule(timings, medication);
        Date dose = today(8, 0);

        // Taking the 08:00 dose gives the uuid of a new administration record.
        String administration = timings.createAdministrativeStatement(timing, dose);
        assertNotNull(administration);

        AmiBase taken = timings.getAdministrativeStatement(timing, dose);
        assertEquals(administration, taken.getUuid());
        // The administration is marked with status li.completed.
        assertEquals("li.completed", values.lastNotInvalidatedQualifierById(taken, "qualifier.status").getValue());
        // Only the 08:00 dose was taken, so the 20:00 dose of the same day has no administration.
        assertNull(timings.getAdministrativeStatement(timing, today(20, 0)));

        timings.invalidateAdministration(administration);
        // Once invalidated, the administration is no longer found for that dose.
        assertNull(timings.getAdministrativeStatement(timing, dose));
    }

    /** The phone book as the test fills it: rows of the contacts provider's data tables. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Rows are kept per table, keyed by the Uri path. The map is static, so the provider
         * instance Robolectric creates and the test share it; each test clears it first.
         */
        static final Map<String, List<ContentValues>> rows = new HashMap<>();

        static void add(Uri table, Object... columnsAndValues) {
            ContentValues row = new ContentValues();
            // Arguments come in column-value pairs, and each value is stored as String.valueOf. An
            // int type such as TYPE_WORK is therefore kept as its decimal text; an odd number of
            // arguments throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < columnsAndValues.length; i += 2) row.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
            rows.computeIfAbsent(table.getPath(), k -> new ArrayList<>()).add(row);
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The first word of the selection is taken as the column and compared with the first
            // selection argument; anything after that word is ignored. A null selection returns
            // every row of the table.
            String column = selection == null ? null : selection.substring(0, selection.indexOf(' '));
            for (ContentValues row : rows.getOrDefault(uri.getPath(), Collections.emptyList())) {
                if (column != null && !args[0].equals(row.getAsString(column))) continue;
                Object[] values = new Object[projection.length];
                // A projected column that a row does not hold is returned as null in the cursor.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes are not supported: insert, delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void eachPickedPhoneBookContactBecomesADoctorWithItsPhonesMailAndTown() throws Exception {
        PhoneBook.rows.clear();
        // Registering under ContactsContract.AUTHORITY routes the importer's contact queries to
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        String lookup = "lookup-1";
        PhoneBook.add(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.Data.LOOKUP_KEY, lookup,
                ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK, ContactsContract.CommonDataKinds.Phone.NUMBER, "+32 2 555 01 01");
        PhoneBook.add(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.Data.LOOKUP_KEY, lookup,
                ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, ContactsContract.CommonDataKinds.Phone.NUMBER, "+32 475 00 00 00");
        // A phone under another lookup key checks that the selection filter keeps only the picked
        // contact's rows.
        PhoneBook.add(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.Data.LOOKUP_KEY, "someone-else",
                ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK, ContactsContract.CommonDataKinds.Phone.NUMBER, "+32 9 999 99 99");
        PhoneBook.add(ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactsContract.Data.LOOKUP_KEY, lookup,
                ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK, ContactsContract.CommonDataKinds.Email.ADDRESS, "dr.house@example.org");
        PhoneBook.add(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, ContactsContract.Data.LOOKUP_KEY, lookup,
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK,
                ContactsContract.CommonDataKinds.StructuredPostal.CITY, "Namur");
        ContactsImporterController importer = provided("contactsImporterControllerProvider");

        // Three picks: a contact with phones, mail and town as ami.doctor, the same contact under
        // a tami id the dictionary does not hold, and a contact with no rows.
        List<AmiBase> imported = importer.importContactsToAmis(RuntimeEnvironment.getApplication(), record, Arrays.asList(
                new ContactTamiAssociation(new ContactResult("Dr House", lookup), "ami.doctor", null),
                new ContactTamiAssociation(new ContactResult("Nobody", lookup), "ami.unknownContact", null),
                new ContactTamiAssociation(new ContactResult("Dr Quinn", "lookup-2"), "ami.doctor", null)));

        // The pick with the unknown tami id is not imported, which leaves two values in pick
        // order.
        assertEquals(2, imported.size());
        AmiBase second = imported.get(1);
        assertEquals("Dr Quinn", second.getValue());
        // Each imported contact gets its own multi id, although both use ami.doctor.
        assertFalse(imported.get(0).getMultiId().equals(second.getMultiId()));
        // A contact with no rows is imported without any phone qualifier.
        assertNull(values.lastNotInvalidatedQualifierById(second, "qualifier.phone"));
        AmiBase doctor = imported.get(0);
        assertEquals("Dr House", doctor.getValue());
        assertEquals(lookup, doctor.getOriginalSourceID());
        // The work phone becomes qualifier.phone and the mobile phone becomes
        // qualifier.mobilePhone.
        assertEquals("+32 2 555 01 01", values.lastNotInvalidatedQualifierById(doctor, "qualifier.phone").getValue());
        assertEquals("+32 475 00 00 00", values.lastNotInvalidatedQualifierById(doctor, "qualifier.mobilePhone").getValue());
        assertEquals("dr.house@example.org", values.lastNotInvalidatedQualifierById(doctor, "qualifier.mail").getValue());
        assertEquals("Namur", values.lastNotInvalidatedQualifierById(doctor, "qualifier.addressTown").getValue());
    }

    @Test
    public void aSortOnTheTamiIdDisplaysTheTami() {
        // Sorting on tamiId turns on displayTami, while sorting on order leaves it off.
        assertTrue(new AmiBaseMultiPrefComparator("attribute", "section", "tamiId", false).displayTami());
        assertFalse(new AmiBaseMultiPrefComparator("attribute", "section", "order", false).displayTami());
    }
}
