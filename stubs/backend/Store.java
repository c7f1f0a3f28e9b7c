/*
 * Part of the stand-in for the app's own backend (see Backend): the in-memory state (accounts,
 * devices, circle of trust, rules, synchro lines, waiting queues, notifications...) and the
 * reference data read from the files in backend/data.
 */
package backend;

import com.fasterxml.jackson.core.type.TypeReference;
import com.mirovan.parsers.amiMapping.dto.AmiMappingDictionaryDTO;
import com.mirovan.server.api.dto.mobile.banner.BannerDTO;
import com.mirovan.server.api.dto.mobile.device.DeviceDTO;
import com.mirovan.server.api.dto.mobile.device.EhrMappingDTO;
import com.mirovan.server.api.dto.mobile.ehr.AmiContainerDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.ChunkNakDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.RegistrarSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.line.PerEhrDeviceSynchroLineDTO;
import com.mirovan.server.api.dto.mobile.notification.NotificationDTO;
import com.mirovan.server.api.dto.mobile.others.LanguageDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefReadDTO;
import com.mirovan.server.api.dto.mobile.reminder.TimingReadDTO;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleReadDTO;
import com.mirovan.server.api.dto.mobile.standardcode.StandardCodeReadDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyDTO;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads all reference data once in the constructor, so a missing or malformed data file makes
 * construction fail, and gives each partner a validated DOCTOR account whose password is a random
 * UUID. The mutable state sits in plain maps keyed by uuid, which the handlers read and write
 * directly, and Stamped times let them return only what changed after a last-sync date.
 */
final class Store {

    /** Acceptance is sent as the ordinal of the app's AcceptanceDTO: ACCEPTED, REFUSED, UNDEFINED. */
    static final int ACCEPTED = 0;
    static final int REFUSED = 1;
    static final int UNDEFINED = 2;

    /** Something kept with the server time of its last change, for the last-sync-date filters. */
    static final class Stamped<T> {
        final T value;
        Date at = new Date();

        Stamped(T value) {
            this.value = value;
        }

        Stamped<T> touch() {
            at = new Date();
            return this;
        }

        boolean since(Date since) {
            return since == null || at.after(since);
        }
    }

    static final class Account {
        final RegistrarDTO registrar;
        String password;
        boolean newsletter;
        Date modified = new Date();
        final Map<String, Stamped<UserPrefReadDTO>> prefs = new LinkedHashMap<>();
        final Map<String, Stamped<TimingReadDTO>> timings = new LinkedHashMap<>();
        final Map<String, Stamped<String>> families = new LinkedHashMap<>();
        final Map<String, OptInStatusDTO> optIns = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> infos = new HashMap<>();
        final Map<String, Stamped<SurveyDTO>> surveys = new LinkedHashMap<>();
        /** The scenario (service key) that created each survey, by survey uuid. */
        final Map<String, String> surveyScenarios = new HashMap<>();
        final Map<String, Stamped<EhrMappingDTO>> ehrMappings = new LinkedHashMap<>();

        Account(RegistrarDTO registrar, String password) {
            this.registrar = registrar;
            this.password = password;
        }

        String uuid() {
            return registrar.getUuid();
        }
    }

    /** One side of a circle-of-trust tie: how the owner sees the member. */
    static final class Link {
        int acceptance;
        String invitation;
        Date at = new Date();

        Link(int acceptance, String invitation) {
            this.acceptance = acceptance;
            this.invitation = invitation;
        }
    }

    /** A synchro line and the device that uploads along it. */
    static final class Line {
        final PerEhrDeviceSynchroLineDTO dto;
        final String sourceDevice;

        Line(PerEhrDeviceSynchroLineDTO dto, String sourceDevice) {
            this.dto = dto;
            this.sourceDevice = sourceDevice;
        }
    }

    /** An envelope waiting for one device; delivered once it has been downloaded in the current run. */
    static final class Queued {
        final RegistrarSyncContentDTO envelope;
        boolean delivered;

        Queued(RegistrarSyncContentDTO envelope) {
            this.envelope = envelope;
        }
    }

    /** One partner of partners.json: its countries, its own account, its scenario sections and their pages. */
    static final class Partner {
        public String key;
        public List<String> countries = new ArrayList<>();
        public String mail;
        public String firstName;
        public String lastName;
        public List<ScenarioSectionDTO> sections = new ArrayList<>();
        /** Scenario key to the path of its opt-in page on the stand-in. */
        public Map<String, String> optInPages = new HashMap<>();
    }

    /** A dictionary file (tami or gui) with the header values read from its root tag. */
    static final class Dict {
        final String family;
        final int version;
        final int formatVersion;
        final byte[] xml;

        Dict(String family, int version, int formatVersion, byte[] xml) {
            this.family = family;
            this.version = version;
            this.formatVersion = formatVersion;
            this.xml = xml;
        }
    }

    // State
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Stamped<DeviceDTO>> devices = new LinkedHashMap<>();
    final Map<String, String> deviceOwner = new HashMap<>();
    final Map<String, Map<String, Link>> links = new HashMap<>();
    final Map<String, Stamped<RuleReadDTO>> rules = new LinkedHashMap<>();
    final Map<String, String> ruleOwner = new HashMap<>();
    final Map<String, Line> lines = new LinkedHashMap<>();
    final Map<String, List<Queued>> queues = new HashMap<>();
    final List<ChunkNakDTO> naks = new ArrayList<>();
    final Map<String, List<NotificationDTO>> notifications = new HashMap<>();
    final Map<String, Set<String>> parsedFamilies = new HashMap<>();
    final Map<String, Date> ruleSubmissions = new HashMap<>();

    // Reference data
    final Date loaded = new Date();
    final List<LanguageDTO> languages;
    final Map<String, Map<String, String>> translations;
    final List<Dict> tamis = new ArrayList<>();
    final List<Dict> guis = new ArrayList<>();
    final List<AmiMappingDictionaryDTO> mappings;
    final List<StandardCodeReadDTO> standardCodes;
    final BannerDTO banner;
    final List<Partner> partners;
    final List<ReportTemplateDTO> reportTemplates;
    final List<AmiContainerDTO> demoEhrs;
    final Map<String, List<AmiContainerDTO>> testingSets;

    Store() throws IOException {
        languages = read("languages.json", new TypeReference<List<LanguageDTO>>() { });
        for (LanguageDTO language : languages) {
            language.setModificationDate(loaded);
        }
        translations = read("translations.json", new TypeReference<TreeMap<String, Map<String, String>>>() { });
        for (String name : read("dictionaries.json", new TypeReference<List<String>>() { })) {
            byte[] xml = bytes(name);
            Dict dict = readDictHeader(xml);
            (name.startsWith("gui") ? guis : tamis).add(dict);
        }
        mappings = read("mappings.json", new TypeReference<List<AmiMappingDictionaryDTO>>() { });
        standardCodes = read("standard_codes.json", new TypeReference<List<StandardCodeReadDTO>>() { });
        banner = read("banner.json", new TypeReference<BannerDTO>() { });
        partners = read("partners.json", new TypeReference<List<Partner>>() { });
        // Each partner has its own (validated) account, which scenarios add to circles of trust.
        for (Partner partner : partners) {
            RegistrarDTO registrar = new RegistrarDTO();
            registrar.setMail(partner.mail);
            registrar.setType("DOCTOR");
            registrar.setCreationDate(loaded);
            registrar.setValidationDate(loaded);
            registrar.getRads().add(new RADDTO(partner.firstName, 1, "ami.firstName"));
            registrar.getRads().add(new RADDTO(partner.lastName, 1, "ami.lastName"));
            accounts.put(registrar.getUuid(), new Account(registrar, UUID.randomUUID().toString()));
        }
        reportTemplates = read("report_templates.json", new TypeReference<List<ReportTemplateDTO>>() { });
        Map<String, List<AmiContainerDTO>> ehrs = read("ehrs.json", new TypeReference<LinkedHashMap<String, List<AmiContainerDTO>>>() { });
        // The "demo" entry of ehrs.json becomes demoEhrs (null if absent), and every other key is
        // kept as a named testing set.
        demoEhrs = ehrs.remove("demo");
        testingSets = ehrs;
    }

    private static Dict readDictHeader(byte[] xml) {
        String text = new String(xml, StandardCharsets.UTF_8);
        Matcher root = Pattern.compile("<(AmiDictionary|Gui)\\b([^>]*)>").matcher(text);
        if (!root.find()) {
            throw new IllegalStateException("No dictionary root tag");
        }
        String attributes = root.group(2);
        String family = attribute(attributes, "family");
        // A root tag without a family attribute counts as "A7"; version and formatVersion must be
        // present integers, else parseInt throws and the Store cannot be built.
        return new Dict(family == null ? "A7" : family,
                Integer.parseInt(attribute(attributes, "version")),
                Integer.parseInt(attribute(attributes, "formatVersion")), xml);
    }

    private static String attribute(String attributes, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
        return m.find() ? m.group(1) : null;
    }

    /** Data files are read from the class path (backend/data/...), else from stubs/backend/data. */
    static byte[] bytes(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("data/" + name)) {
            if (in != null) {
                return in.readAllBytes();
            }
        }
        Path path = Paths.get("stubs", "backend", "data", name);
        // After the class path and stubs/backend/data under the working directory, the folder
        // named by the backend.data system property is tried, with that same relative path as its
        // default.
        if (!Files.exists(path)) {
            path = Paths.get(System.getProperty("backend.data", "stubs/backend/data"), name);
        }
        return Files.readAllBytes(path);
    }

    private static <T> T read(String name, TypeReference<T> type) throws IOException {
        return Backend.JSON.readValue(bytes(name), type);
    }

    // Look-ups used by the handlers

    Account accountByMail(String mail) {
        for (Account account : accounts.values()) {
            // Only the given mail is trimmed, and case is ignored, so " Alice@X " finds an account
            // stored as "alice@x".
            if (account.registrar.getMail() != null && account.registrar.getMail().equalsIgnoreCase(mail.trim())) {
                return account;
            }
        }
        return null;
    }

    Account ownerOf(String deviceUuid) {
        String owner = deviceOwner.get(deviceUuid);
        return owner == null ? null : accounts.get(owner);
    }

    List<String> activeDevices(Account account) {
        List<String> result = new ArrayList<>();
        for (DeviceDTO device : account.registrar.getDevices()) {
            Stamped<DeviceDTO> stored = devices.get(device.getUuid());
            if (stored != null && stored.value.isActive()) {
                result.add(device.getUuid());
            }
        }
        return result;
    }

    Map<String, Link> linksOf(String ownerUuid) {
        return links.computeIfAbsent(ownerUuid, k -> new LinkedHashMap<>());
    }

    /** The value the account gave for an administrative datum (RAD), e.g. "ami.firstName". */
    static String rad(Account account, String tamiId) {
        for (RADDTO rad : account.registrar.getRads()) {
            if (rad != null && tamiId.equals(rad.getTamiId()) && rad.getInvalidationDate() == null) {
                return rad.getValue();
            }
        }
        return null;
    }

    /** A translation of the data files in the language (falling back to English, then the key). */
    String translate(String key, String language) {
        Map<String, String> values = translations.get(key);
        if (values == null) {
            return key;
        }
        String value = language == null ? null : values.get(language.toLowerCase());
        return value != null ? value : values.getOrDefault("en", key);
    }

    /** Adds a notification to every active device of the account. */
    void notify(Account account, String type, String targetUuid, Map<String, String> extra, String titleKey, String bodyKey, Object... bodyArgs) {
        String language = account.registrar.getPreferredLanguage();
        for (String device : activeDevices(account)) {
            NotificationDTO notification = new NotificationDTO();
            List<com.mirovan.server.api.dto.mobile.notification.NotificationPropertyDTO> properties = new ArrayList<>();
            Map<String, String> values = new LinkedHashMap<>();
            values.put("TYPE", type);
            values.put("TITLE", translate(titleKey, language));
            // Extra entries are put last, so they can overwrite TYPE, TITLE, BODY or TARGET_UUID,
            // and any entry with a null value is dropped below.
            values.put("BODY", String.format(translate(bodyKey, language), bodyArgs));
            if (targetUuid != null) {
                values.put("TARGET_UUID", targetUuid);
            }
            if (extra != null) {
                values.putAll(extra);
            }
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                properties.add(new com.mirovan.server.api.dto.mobile.notification.NotificationPropertyDTO(entry.getKey(), entry.getValue()));
            }
            notification.setProperties(properties);
            notifications.computeIfAbsent(device, k -> new ArrayList<>()).add(notification);
        }
    }
}
