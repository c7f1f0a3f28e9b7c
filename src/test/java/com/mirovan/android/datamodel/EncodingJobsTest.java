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
import com.mirovan.android.library.datamodel.controllers.DeviceController;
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
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import javax.inject.Provider;

/**
 * D12 (computed values, value categories, units) at the level of the controllers the encoding screens call: the app
 * is started as Android does, the dictionary is stored the way the synchro stores a downloaded one, the record is
 * made by the patient-creation path (B2), values are stored through AmiBaseController and read back by the formula.
 */
@RunWith(RobolectricTestRunner.class)
public class EncodingJobsTest {

    AmiDictController dict;
    AmiBaseController values;
    AmiContainer record;

    @Before
    public void startWithDictionaryAndRecord() throws Exception {
        new Launch().boot();
        dict = provided("amiDictControllerProvider");
        values = provided("amiBaseControllerProvider");
        storeDictionary(dict, "/dicts/tami-encoding.xml");
        signedInDevice();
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
        Field field = component.getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        return ((Provider<T>) field.get(component)).get();
    }

    /** Parses a dictionary as the synchro does with a downloaded one, stores it and reloads the dictionaries. */
    public static void storeDictionary(AmiDictController dict, String resource) throws Exception {
        Logger logger = provided("providesCoreLoggerProvider");
        try (InputStream in = EncodingJobsTest.class.getResourceAsStream(resource)) {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(in, null);
            xml.nextTag();
            AmiDictionaryParser parser = new AmiDictionaryParser(logger);
            AmiDictionaryHeaders headers = parser.readAmiDictionaryHeaders(xml, 37);
            Field persistence = AmiDictController.class.getDeclaredField("persistenceController");
            persistence.setAccessible(true);
            Object controller = persistence.get(dict);
            Method insert = controller.getClass().getDeclaredMethod("insertAmiDicts", List.class);
            insert.setAccessible(true);
            insert.invoke(controller, Collections.singletonList(parser.readAmiDictionary(xml, headers)));
        }
        dict.parseAndLoadAmiDicts();
    }

    /**
     * Until the sign-in of the start command lands (Launch.signedIn), this device takes the id that
     * RegistrarLoginController gives it after a sign-in; records and values are stamped with it.
     */
    public static void signedInDevice() throws Exception {
        DeviceController devices = provided("deviceControllerProvider");
        devices.setCurrentDeviceId(UUID.randomUUID().toString());
    }

    /** A new patient record, made as PatientsFragment.onPatientCreated makes it. */
    public static AmiContainer newRecord(String firstName, String lastName) throws Exception {
        AmiContainerController containers = provided("amiContainerControllerProvider2");
        AmiContainer[] made = new AmiContainer[1];
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, rlm -> {
                try {
                    made[0] = containers.createNewAmiContainer(rlm, UUID.randomUUID().toString(), firstName, lastName);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        return made[0];
    }

    AmiBase value(String tamiId, String value, String unit) throws Exception {
        AmiBase base = values.createAmiBase(record, tamiId, value, null, false);
        if (unit != null) values.createQualifier(record, base, "qualifier.unit", base.getTamiVersion(), unit);
        return base;
    }

    /** What a formula gives back through its callback or its error handler. */
    static class Outcome<R> implements FormulaInterpretor.JsCallback<R> {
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
        formulas.decryptAndExecuteFormula(record.getUuid(), formula, outcome, outcome.errors::addAll, target);
        return outcome;
    }

    @Test
    public void d12TheDictionaryFormulaComputesTheBmiFromStoredValuesInTheirOwnUnits() throws Exception {
        value("ami.weight", "154", "[lb_av]");
        value("ami.height", "170", "cm");
        Tami bmi = dict.tamiById("ami.bmi");

        Outcome<Double> outcome = compute(bmi.getFormula(), bmi);

        assertNull(outcome.error);
        assertTrue(outcome.errors.isEmpty());
        assertEquals(24.17, outcome.result, 0.01);
    }

    @Test
    public void numberFormulasReportMissingOrNonNumericValuesAndBadResults() throws Exception {
        Tami bmi = dict.tamiById("ami.bmi");
        Outcome<Double> missing = compute("return [ami.weight] * 2;", bmi);
        assertNull(missing.result);
        assertEquals("NO_AMIBASE", missing.errors.get(0).getType().name());

        value("ami.weight", "heavy", "li.kilogram");
        Outcome<Double> notANumber = compute("return [ami.weight] * 2;", bmi);
        assertEquals("NOT_A_NUMBER", notANumber.errors.get(0).getType().name());

        value("ami.height", "0", "m");
        Outcome<Double> infinite = compute("return 1 / [ami.height];", bmi);
        assertEquals("Infinity", infinite.error);
        Outcome<Double> text = compute("return 'x';", bmi);
        assertNull(text.result);
        assertNotNull(text.error);
    }

    @Test
    public void stringAndConditionFormulasQuoteStoredTextAndFailClosed() throws Exception {
        FormulaInterpretor formulas = provided("formulaInterpretorProvider");
        Outcome<String> name = new Outcome<>();
        formulas.decryptAndExecuteFormulaForString(record.getUuid(), "return [ami.firstName] + ' ' + [ami.lastName];", name, null);
        assertEquals("Ann O'Neil \"Jr\"", name.result);

        value("ami.weight", "70", "li.kilogram");
        String id = record.getUuid();
        assertTrue(formulas.decryptAndExecuteFormulaForBool(id, "return [ami.weight] > 60 && [ami.lastName].indexOf(\"'\") > 0;", null, null));
        // A value never stored is the JavaScript null, an unknown id or a script error gives false.
        assertTrue(formulas.decryptAndExecuteFormulaForBool(id, "return [ami.height] === null;", null, null));
        assertFalse(formulas.decryptAndExecuteFormulaForBool(id, "return [ami.unknown] == null;", null, null));
        assertFalse(formulas.decryptAndExecuteFormulaForBool(id, "return (;", null, null));
    }
}
