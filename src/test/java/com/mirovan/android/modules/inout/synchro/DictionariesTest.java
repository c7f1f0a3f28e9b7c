/*
 * Checks how dictionaries, translations, codeable concepts, the banner and user preferences are
 * loaded from bundled files and then updated from the backend, all under Robolectric. A new
 * backend is started on the configured port before each test and stopped after it. The controllers
 * are taken from a context synchro task, so the tests call the same objects a synchro would. Tests
 * that talk to the server first sign in a new account and register its device. The last test feeds
 * each parser a header whose format is newer than it accepts.
 */
package com.mirovan.android.modules.inout.synchro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Xml;

import com.mirovan.android.R;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.CodeableConceptImpl;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.enums.AmiMappingId;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.mapping.AmiMappingEntry;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.parsers.ami.AmiDictionaryParser;
import com.mirovan.parsers.gui.GuiDictionaryParser;
import com.mirovan.server.api.dto.mobile.device.DeviceDTO;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;
import com.mirovan.server.api.dto.mobile.standardcode.StandardCodeReadDTO;
import com.mirovan.server.api.enumeration.UserPrefKey;
import com.mirovan.server.api.enumeration.UserPrefType;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The init task's loading steps and the context synchro's steps, called on the controllers the app's
 * own component gives the synchro, against the backend stand-in (stubs/backend/data).
 */
@RunWith(RobolectricTestRunner.class)
public class DictionariesTest {

    private Application app;
    /**
     * Gives access to the controllers and services under test; each test builds a new one.
     */
    private ContextSynchroController sync;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend.Backend.start(app.getResources().getInteger(R.integer.server_config_port));
        // The CONTEXT synchro task is only constructed, never run; only its controller is kept.
        sync = new UniqueSynchroTask(new Date(), SynchroType.CONTEXT).contextSynchroController;
    }

    @After
    public void stop() {
        backend.Backend.stop();
    }

    /** An account made on the stand-in, stored as RegistrarLoginController stores it, without starting the app as Launch.signedIn does. */
    private void signIn() throws Exception {
        // The nanosecond suffix gives each call a new mail, so repeated registrations on the same
        // server do not collide.
        String mail = "j" + System.nanoTime() + "@test.example", password = "0123456789abcdef";
        RegistrarDTO in = new RegistrarDTO();
        in.setMail(mail);
        in.setPassword(password);
        in.setType("PATIENT");
        // The returned DTO carries the uuid that the local device and registrar are tied to.
        RegistrarDTO registrar = sync.andamanContextService.registerRegistrar(in, false, "EN");
        sync.preferenceController.putString("cur_registrar_email", mail);
        sync.preferenceController.putString("cur_registrar_password", password);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Device and registrar are made in one transaction, and the device is made current
            // before the registrar that is created with it.
            RealmUtils.executeTransaction(realm, r -> {
                Device device = sync.deviceController.createDevice(r, null);
                device.setCreatorId(registrar.getUuid());
                sync.deviceController.setCurrentDeviceId(device.getUuid());
                sync.registrarController.setCurrentRegistrar(sync.registrarController.createRegistrar(r, app, registrar, password, device));
            });
            // After the transaction commits, the current device is read back from Realm and sent
            // to the server as this registrar's device.
            sync.andamanContextService.addDeviceForRegistrar(sync.deviceController.initializeDtoWithEntity(new DeviceDTO(), sync.deviceController.getCurrentDevice(realm)));
        }
    }

    private List<String> biometryElements() {
        // Takes the biometry section of area A7; the elements of its first subsection, in display
        // order, are the ids the GUI tests compare.
        Section biometry = sync.guiDictController.getSectionById(sync.guiDictController.getEhrArea("A7"), "section.biometry", null);
        List<String> ids = new ArrayList<>();
        for (Element element : sync.guiDictController.getOrderedElements(sync.guiDictController.getOrderedSubSections(biometry).get(0))) {
            ids.add(element.getId());
        }
        return ids;
    }

    @Test
    public void bundledTamisLoadAtInitThenTheSynchroAddsVersion2() throws Exception {
        // Bundled dictionaries only: weight at version 1, three sex items and no temperature.
        sync.amiDictController.parseAndLoadAmiDicts();
        assertEquals(1, sync.amiDictController.tamiById("ami.weight").getVersion());
        assertEquals(3, sync.amiDictController.selectionListById("sl.sex").getSelectionListItems().size());
        assertNull(sync.amiDictController.tamiById("ami.temperature"));

        signIn();
        // The download brings version 2, which adds temperature and is recorded as the last parsed
        // AMI version for A7.
        assertTrue(sync.amiDictController.getAndParseDictsFromServer());

        assertEquals(2, sync.amiDictController.tamiById("ami.temperature").getVersion());
        assertEquals(2, sync.dictFamilyController.getLastParsedVersion(DictType.AMI, "A7"));
        // the next start leaves the older bundled version aside
        sync.amiDictController.parseAndLoadAmiDicts();
        // Reloading the bundled files after the download keeps version 2 rather than falling back
        // to version 1.
        assertEquals(2, sync.amiDictController.tamiById("ami.weight").getVersion());
    }

    @Test
    public void bundledGuiLoadsAtInitThenTheSynchroReplacesItWithTheLastVersion() throws Exception {
        sync.guiDictController.parseAndLoadLocalGuiDict();
        assertEquals(List.of("ami.weight", "ami.height", "cconcept.ami.loinc.8867-4"), biometryElements());
        assertEquals(4, sync.guiDictController.getAdministrativeElements().size());

        signIn();
        assertTrue(sync.guiDictController.getAndParseDictsFromServer());

        // The server's version replaces the bundled list of three with six elements in the
        // server's order.
        assertEquals(List.of("ami.weight", "ami.height", "ami.bmi", "ami.temperature", "cconcept.ami.loinc.8867-4", "ami.glucose"), biometryElements());
    }

    @Test
    public void amiMappingsFromTheSynchroAreStoredAndLoadedAtTheNextStart() throws Exception {
        signIn();
        sync.amiMappingController.getAndParseDictsFromServer();

        // loadMappings reads back what the download stored, as a later start would; only the
        // GOOGLE_FIT mapping's internal ids are checked.
        sync.amiMappingController.loadMappings();
        Set<String> amis = new HashSet<>();
        for (AmiMappingEntry entry : sync.amiMappingController.getMostRecentMappingForId(AmiMappingId.GOOGLE_FIT).getEntries()) amis.add(entry.getInternalId());
        assertEquals(Set.of("ami.weight", "ami.height"), amis);
        // After one download, the stored mapping version is 1.
        assertEquals(1, (int) sync.preferenceController.getInt("cur_amimapping_version", 0));
    }

    @Test
    public void subscribedFamiliesDecideWhichDictionariesAreDownloaded() throws Exception {
        signIn();
        // Called with a null argument; it stores the families the account is subscribed to.
        sync.dictFamilyController.getSubscribedDictFamilies(null);

        List<String> families = new ArrayList<>();
        for (DictFamily family : sync.dictFamilyController.getAllFamilies()) families.add(family.getKey());
        // Families are compared as an ordered list, so their order matters as well.
        assertEquals(List.of("A7", "CARE"), families);
        sync.amiDictController.getAndParseDictsFromServer();
        // A dictionary of the second family is downloaded too, and its family is recorded on it.
        assertEquals("CARE", sync.amiDictController.tamiById("ami.care.stepsGoal").getFamily().getKey());
    }

    @Test
    public void bundledTranslationsAndLanguagesThenServerOnes() throws Exception {
        sync.languageController.loadLanguageMaps(app);
        String language = sync.translationsController.getCurrentLanguageCode();
        // The bundle matching the current language code is loaded before the server is asked.
        sync.translationsController.updateTranslationsFromBundle(language, true);
        assertEquals("Vital signs", sync.translationsController.getTranslation("section.biometry"));
        assertTrue(sync.languageController.getActivatedLanguagesMap().containsKey("NL"));

        // Languages from the server are fetched and the maps reloaded before the server's
        // translations are requested.
        sync.languageController.updateLanguagesFromServer(null);
        sync.languageController.loadLanguageMaps(app);
        sync.translationsController.updateTranslationsFromServer(SynchroType.CONTEXT, language);

        assertEquals("Body temperature", sync.translationsController.getTranslation("ami.temperature"));
    }

    @Test
    public void codeableConceptsNamedByTheGuiAreFetchedAndKeptForTheNextStart() throws Exception {
        // The bundled layout is parsed first; the concept checked later is one of its biometry
        // elements.
        sync.guiDictController.parseAndLoadLocalGuiDict();
        signIn();
        sync.codeableConceptController.updateConceptualData();

        // loadMap reads back what was stored, as the next start would.
        sync.codeableConceptController.loadMap();
        assertEquals("Heart rate", ((CodeableConceptImpl) sync.codeableConceptController.getConceptualDataById("cconcept.ami.loinc.8867-4")).getDefaultDisplayName());
    }

    @Test
    public void aCodeableConceptWithNoDataTypeIsSkippedAndTheRestOfTheResponseKept() throws Exception {
        StandardCodeReadDTO bad = new StandardCodeReadDTO(), good = new StandardCodeReadDTO();
        bad.setStandard("LOINC");
        bad.setCode("8302-2");
        good.setStandard("LOINC");
        good.setCode("8867-4");
        good.setDataType("AMI");
        // The private insert method is reached by reflection so it can be fed a list whose first
        // entry lacks a data type.
        Method insert = CodeableConceptController.class.getDeclaredMethod("insertCodeableConceptFromServer", List.class);
        insert.setAccessible(true);
        insert.invoke(sync.codeableConceptController, List.of(bad, good));

        // The second entry is still stored, so the faulty first entry did not abort the rest of
        // the list.
        assertNotNull(sync.codeableConceptController.getConceptualDataById("cconcept.ami.loinc.8867-4"));
    }

    @Test
    public void theServerBannerIsStored() throws Exception {
        signIn();
        try (Realm realm = Realm.getDefaultInstance()) {
            sync.bannerController.updateBannerFromServer(realm);
            assertEquals("banner.welcome.title", sync.bannerController.getLastBanner(realm).getTitleKey());
        }
    }

    @Test
    public void userPrefsGoToTheServerAndComeBack() throws Exception {
        signIn();
        try (Realm realm = Realm.getDefaultInstance()) {
            // Creates a banner-dismiss preference locally, sends it, then deletes every local
            // preference, so only the server's copy can bring it back.
            RealmUtils.executeTransaction(realm, r -> sync.userPrefController.createOrUpdateUserPref(r, UserPrefType.BANNER, UserPrefKey.BANNER_DISMISS.getValue(), "banner.welcome"));
            sync.userPrefController.sendUserPrefsToServer(realm, null);
            RealmUtils.executeTransaction(realm, r -> sync.userPrefController.queryFor(r).findAll().deleteAllFromRealm());

            sync.userPrefController.updateUserPrefsFromServer(realm, null);

            // The preference is found again by type, key and value after the server update.
            UserPref pref = sync.userPrefController.getUserPref(realm, UserPrefType.BANNER, UserPrefKey.BANNER_DISMISS.getValue(), "banner.welcome");
            assertNotNull(pref);
        }
    }

    @Test
    public void dictionariesInANewerFormatThanTheParsersAreRefused() throws Exception {
        XmlPullParser tami = Xml.newPullParser();
        // The header claims format 38 while the parser is given 37 as its highest accepted format,
        // so reading it must throw.
        tami.setInput(new StringReader("<AmiDictionary family=\"A7\" version=\"3\" formatVersion=\"38\"/>"));
        tami.nextTag();
        // The constructor gets null; only the header-reading method is exercised.
        assertThrows(UnsupportedOperationException.class, () -> new AmiDictionaryParser(null).readAmiDictionaryHeaders(tami, 37));
        XmlPullParser gui = Xml.newPullParser();
        // The same check for the GUI parser, with format 44 against a limit of 43.
        gui.setInput(new StringReader("<Gui family=\"A7\" version=\"3\" formatVersion=\"44\"/>"));
        gui.nextTag();
        assertThrows(UnsupportedOperationException.class, () -> new GuiDictionaryParser(null).readGuiDictionaryHeaders(gui, 43));
    }
}
