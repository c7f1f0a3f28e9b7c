/*
 * Part of the stand-in for the app's own backend (see Backend): the router. Every endpoint the
 * app's network services call, under the context paths of res/values/strings.xml ("/context",
 * "/shr", "/notification") plus the account validation web page. Each does its work on the Store.
 * Roles: the server's administrator grants them; here the person who starts the stand-in does, with
 * -Dbackend.roles=MAIL=ROLE,... (ROLE a name of the app's Role enumeration, e.g.
 * -Dbackend.roles=b6@example.org=ADMIN,tester@example.org=TESTER), read when an account registers or logs in.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.parsers.amiMapping.dto.AmiMappingDictionaryDTO;
import com.mirovan.server.api.dto.mobile.device.DeviceControlDTO;
import com.mirovan.server.api.dto.mobile.device.DeviceControlTypeDTO;
import com.mirovan.server.api.dto.mobile.device.DeviceDTO;
import com.mirovan.server.api.dto.mobile.device.EhrMappingDTO;
import com.mirovan.server.api.dto.mobile.device.MappingEntryDTO;
import com.mirovan.server.api.dto.mobile.dictionary.DictFamilyDTO;
import com.mirovan.server.api.dto.mobile.ehr.AmiContainerDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.ChunkNakDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.DevicesSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.MedicalDataMetadataDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.RegistrarSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.WaitingQueueMetadataDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.line.PerEhrDeviceSynchroLineDTO;
import com.mirovan.server.api.dto.mobile.notification.NotificationDTO;
import com.mirovan.server.api.dto.mobile.others.LanguageDTO;
import com.mirovan.server.api.dto.mobile.others.RegistrarCode;
import com.mirovan.server.api.dto.mobile.others.RegistrarStatusDTO;
import com.mirovan.server.api.dto.mobile.others.RoleDTO;
import com.mirovan.server.api.dto.mobile.others.StringDTO;
import com.mirovan.server.api.dto.mobile.others.SynchroBlockerDTO;
import com.mirovan.server.api.dto.mobile.others.SynchroStateDTO;
import com.mirovan.server.api.dto.mobile.others.SynchroTypeDTO;
import com.mirovan.server.api.dto.mobile.others.TranslationDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepPropertyReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.SurveyDashboardStatusDTO;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefReadDTO;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefUpdateDTO;
import com.mirovan.server.api.dto.mobile.reminder.TimingReadDTO;
import com.mirovan.server.api.dto.mobile.reminder.TimingUpdateDTO;
import com.mirovan.server.api.dto.mobile.report.ReportDataDTO;
import com.mirovan.server.api.dto.mobile.report.ReportDataValueDTO;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateAmiDTO;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleReadDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleUpdateDTO;
import com.mirovan.server.api.dto.mobile.rule.RulesReadDTO;
import com.mirovan.server.api.dto.mobile.standardcode.StandardCodeReadDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyA7ItemDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyEvaluationRequestDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyEvaluationResponseDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveySubmitDTO;
import com.mirovan.server.api.enumeration.Role;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import backend.Backend.Fail;
import backend.Backend.Reply;
import backend.Backend.Req;
import backend.Store.Account;
import backend.Store.Line;
import backend.Store.Link;
import backend.Store.Queued;
import backend.Store.Stamped;

final class Api {

    private static final String CTX = "/context";
    private static final String SHR = "/shr";
    private static final Pattern MAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final long DAY = 24L * 3600 * 1000;

    private final Store store;
    private final Backend.Routes routes = new Backend.Routes();

    Api(Store store) {
        this.store = store;
        // Accounts and session
        routes.add("GET", CTX + "/registrars/available", this::available)
                .add("PUT", CTX + "/registrars", this::register)
                .add("GET", CTX + "/registrars/validated", r -> me(r).registrar.getValidationDate() != null)
                .add("GET", CTX + "/registrars/login", this::login)
                .add("GET", CTX + "/logout", r -> null)
                .add("GET", CTX + "/registrars", r -> out(me(r)))
                .add("POST", CTX + "/registrars", this::updateRegistrar)
                .add("GET", CTX + "/registrars/prefs", this::prefs)
                .add("PUT", CTX + "/registrars/prefs", this::savePrefs)
                .add("GET", "/validate-account", this::validateAccount)
                .add("GET", "/forgot-password", this::forgotPassword)
                .add("GET", "/privacy", r -> Reply.html(200, "<html><body><h1>" + store.translate("privacyPolicy", r.query("language"))
                        + "</h1><p>" + store.translate("privacyPolicyText", r.query("language")) + "</p></body></html>"))
                .add("GET", "/welcome", r -> Reply.html(200, "<html><body><h1>" + store.translate("newsTitle", r.query("language"))
                        + "</h1><p>" + store.translate("newsText", r.query("language")) + "</p></body></html>"))
                // Devices
                .add("PUT", CTX + "/devices", this::saveDevice)
                .add("POST", CTX + "/devices", this::saveDevice)
                .add("GET", CTX + "/devices", this::devices)
                .add("POST", CTX + "/devices/disable", this::disableDevices)
                .add("GET", CTX + "/devices/{}/mail/v2", this::deviceMail)
                .add("GET", CTX + "/devices/{}/control_entries", this::controlEntries)
                .add("POST", CTX + "/synchro/status", this::synchroStatus)
                // Rules
                .add("GET", CTX + "/registrars/me/rules", this::rules)
                .add("PATCH", CTX + "/registrars/me/rules", this::updateRules)
                .add("PUT", CTX + "/registrars/me/rules/{}", this::updateRule)
                .add("PUT", CTX + "/registrars/me/rules/{}/action/{}", this::ruleAction)
                .add("PUT", CTX + "/registrars/me/rules/{}/submit_form", this::submitForm)
                // Circle of trust
                .add("GET", CTX + "/circle_of_trust", this::circleOfTrust)
                .add("POST", CTX + "/andamanusers", this::usersByUuids)
                .add("GET", CTX + "/andamanusers/search", this::searchUsers)
                .add("POST", CTX + "/community/{}", this::addMembers)
                .add("POST", CTX + "/registrars/{}/acceptance/{}", this::acceptance)
                .add("POST", CTX + "/andamanuser/{}/invitation_state/{}", this::invitation)
                // Surveys and timings
                .add("GET", CTX + "/survey", this::surveys)
                .add("GET", CTX + "/registrars/me/survey_statuses", this::surveyStatuses)
                .add("PUT", CTX + "/survey/me", this::submitSurvey)
                .add("POST", CTX + "/survey/evaluate", this::evaluateSurvey)
                .add("GET", CTX + "/timings", this::timings)
                .add("PATCH", CTX + "/timings", this::updateTimings)
                // Reference data
                .add("GET", CTX + "/translations", this::translations)
                .add("GET", CTX + "/languages", this::languages)
                .add("POST", CTX + "/standard_code", this::standardCodes)
                .add("GET", CTX + "/dictionaries/tamis/{}/{}/next", r -> dictionary(r, store.tamis, true))
                .add("GET", CTX + "/dictionaries/guis/{}/{}/last", r -> dictionary(r, store.guis, false))
                .add("GET", CTX + "/dictionaries/mappings/{}", this::mappings)
                .add("GET", CTX + "/registrars/me/dict_families", this::families)
                .add("POST", CTX + "/registrars/me/dict_families/action/{}", this::familiesParsed)
                .add("POST", CTX + "/registrars/me/dict_families/{}", this::subscribeFamily)
                .add("GET", CTX + "/banner", r -> {
                    me(r);
                    return store.banner;
                })
                // Partners and reports
                .add("GET", CTX + "/partners/home", this::partnersHome)
                .add("GET", CTX + "/partners/{}/scenarios/sections/search/pageable", this::partnerSections)
                .add("PUT", CTX + "/partners/{}/scenarios/{}/opt_in_statuses", this::updateOptIn)
                .add("PUT", CTX + "/partners/{}/scenarios/{}/execute/{}", this::executeStep)
                .add("PUT", CTX + "/partners/{}/scenarios/{}/store/{}", this::storeInfo)
                .add("POST", CTX + "/partners/{}/scenarios/{}/opt_out", this::optOut)
                .add("GET", CTX + "/registrars/me/opt_in_statuses", r -> new ArrayList<>(me(r).optIns.values()))
                .add("GET", "/partners/{}/scenarios/{}/{}/{}", this::scenarioPage)
                .add("GET", CTX + "/reports/templates", this::reportTemplates)
                .add("GET", CTX + "/reports/pdfPreview/{}", this::reportPreview)
                .add("POST", CTX + "/reports/pdf/{}", this::reportPdf)
                // Medical data exchange
                .add("GET", SHR + "/registrars/synchro-lines-v2", this::registrarLines)
                .add("GET", SHR + "/registrars/synchro-lines-v2/prior", this::registrarLines)
                .add("PUT", SHR + "/devices/synchro-lines", this::deviceLines)
                .add("PUT", SHR + "/devices/medical-records", this::upload)
                .add("GET", SHR + "/devices/medical-records/metadata", this::queueMetadata)
                .add("GET", SHR + "/devices/medical-records", this::download)
                .add("POST", SHR + "/registrars/medical-records/acknowledge", this::acknowledge)
                .add("POST", SHR + "/registrars/medical-records/nak", this::nak)
                .add("GET", SHR + "/ehrs/mappings", this::ehrMappings)
                .add("PUT", SHR + "/ehrs/mappings", this::updateEhrMappings)
                .add("POST", SHR + "/reset-incoming-synchro-device/{}", this::resetIncoming)
                .add("POST", SHR + "/registrar/reset-outgoing-synchro/{}", this::resetOutgoing)
                .add("POST", SHR + "/reset-synchro-rule/{}", this::resetRule)
                .add("GET", SHR + "/ehrs/testing", r -> {
                    me(r);
                    return store.demoEhrs;
                })
                .add("GET", SHR + "/ehrs/testing-set/{}", this::testingSet)
                // Notifications
                .add("GET", "/notification", this::notifications);
    }

    /** Runs the matching handler under the store's lock and turns its result into a Reply. */
    Reply dispatch(Req req) throws Exception {
        Object result;
        synchronized (store) {
            result = routes.dispatch(req);
        }
        return result instanceof Reply ? (Reply) result : Reply.json(result);
    }

    // ===== Accounts =====

    /** The account of the request's Basic credentials; 401 when they match no account. */
    private Account me(Req r) {
        String[] credentials = r.credentials();
        Account account = credentials == null ? null : store.accountByMail(credentials[0]);
        if (account == null || !account.password.equals(credentials[1].trim())) {
            throw new Fail(401, "Bad credentials");
        }
        return account;
    }

    private Object available(Req r) {
        String mail = r.query("email");
        RegistrarCode code;
        if (mail == null) {
            code = RegistrarCode.LOGIN_EMPTY;
        } else if (store.accountByMail(mail) != null) {
            code = RegistrarCode.LOGIN_EXISTS;
        } else if (!MAIL.matcher(mail.trim()).matches()) {
            code = RegistrarCode.MALFORMED_EMAIL;
        } else {
            code = RegistrarCode.REGISTER_OK;
        }
        return new RegistrarStatusDTO(code);
    }

    private Object register(Req r) throws IOException {
        RegistrarDTO in = r.body(RegistrarDTO.class);
        if (in == null || in.getMail() == null || in.getMail().trim().isEmpty()) {
            throw new Fail(400, RegistrarCode.LOGIN_EMPTY.toString());
        }
        if (!MAIL.matcher(in.getMail().trim()).matches()) {
            throw new Fail(400, RegistrarCode.MALFORMED_EMAIL.toString());
        }
        if (in.getPassword() == null || in.getPassword().trim().isEmpty()) {
            throw new Fail(400, RegistrarCode.PASSWORD_EMPTY.toString());
        }
        if (in.getPassword().trim().length() < 6) {
            throw new Fail(400, RegistrarCode.TOO_SHORT_PASSWORD.toString());
        }
        if (store.accountByMail(in.getMail()) != null) {
            throw new Fail(409, RegistrarCode.LOGIN_EXISTS.toString());
        }
        RegistrarDTO registrar = new RegistrarDTO();
        if (in.getUuid() != null && !store.accounts.containsKey(in.getUuid())) {
            registrar.setUuid(in.getUuid());
        }
        registrar.setMail(in.getMail().trim());
        registrar.setType(in.getType());
        registrar.setCreationDate(new Date());
        registrar.setCreatorId(registrar.getUuid());
        registrar.setPreferredLanguage(in.getPreferredLanguage());
        registrar.setPrivateProfile(in.isPrivateProfile());
        registrar.setLocalizationAccepted(in.isLocalizationAccepted());
        registrar.setRadSharingPolicy(in.getRadSharingPolicy());
        for (RADDTO rad : in.getRads()) {
            if (rad != null) {
                registrar.getRads().add(rad);
            }
        }
        RoleDTO role = new RoleDTO();
        role.setValue("role.registrar");
        registrar.getRoles().add(role);
        grantRoles(registrar);
        Account account = new Account(registrar, in.getPassword().trim());
        account.newsletter = "true".equals(r.query("subscribe"));
        store.accounts.put(registrar.getUuid(), account);
        for (DeviceDTO device : in.getDevices()) {
            addDevice(account, device);
        }
        // Every new account follows the families of the dictionaries served here.
        for (Store.Dict dict : store.tamis) {
            account.families.put(dict.family, new Stamped<>(dict.family));
        }
        return out(account);
    }

    /** The registrar as sent to its owner: devices as stored, no password. */
    private RegistrarDTO out(Account account) {
        RegistrarDTO dto = Backend.JSON.convertValue(account.registrar, RegistrarDTO.class);
        dto.setPassword(null);
        return dto;
    }

    /** Adds the roles that -Dbackend.roles grants to this registrar's e-mail. */
    private static void grantRoles(RegistrarDTO registrar) {
        for (String grant : System.getProperty("backend.roles", "").split(",")) {
            String[] mailRole = grant.split("=", 2);
            if (mailRole.length == 2 && mailRole[0].trim().equalsIgnoreCase(registrar.getMail())) {
                RoleDTO role = new RoleDTO();
                role.setValue(Role.valueOf(mailRole[1].trim()).getValue());
                registrar.getRoles().add(role);
            }
        }
    }

    private Object login(Req r) {
        Account account = me(r);
        grantRoles(account.registrar);
        Stamped<DeviceDTO> device = store.devices.get(r.header("device-id"));
        if (device != null && account.uuid().equals(store.deviceOwner.get(device.value.getUuid()))) {
            device.value.setLastLoginDate(new Date());
            device.touch();
        }
        return out(account);
    }

    private Object updateRegistrar(Req r) throws IOException {
        Account account = me(r);
        RegistrarDTO in = r.body(RegistrarDTO.class);
        RegistrarDTO registrar = account.registrar;
        if (in.getMail() != null && !in.getMail().equalsIgnoreCase(registrar.getMail())) {
            if (!MAIL.matcher(in.getMail().trim()).matches()) {
                throw new Fail(400, RegistrarCode.MALFORMED_EMAIL.toString());
            }
            if (store.accountByMail(in.getMail()) != null) {
                throw new Fail(409, RegistrarCode.LOGIN_EXISTS.toString());
            }
            registrar.setMail(in.getMail().trim());
        }
        if (in.getPassword() != null && !in.getPassword().trim().isEmpty()) {
            account.password = in.getPassword().trim();
        }
        if (in.getType() != null) {
            registrar.setType(in.getType());
        }
        if (in.getPreferredLanguage() != null) {
            registrar.setPreferredLanguage(in.getPreferredLanguage());
        }
        registrar.setPrivateProfile(in.isPrivateProfile());
        registrar.setLocalizationAccepted(in.isLocalizationAccepted());
        if (in.getRadSharingPolicy() != null) {
            registrar.setRadSharingPolicy(in.getRadSharingPolicy());
        }
        // Administrative data are merged by uuid: a known one is replaced, a new one added.
        for (RADDTO rad : in.getRads()) {
            if (rad == null) {
                continue;
            }
            registrar.getRads().removeIf(old -> old.getUuid() != null && old.getUuid().equals(rad.getUuid()));
            registrar.getRads().add(rad);
        }
        registrar.setModificationDate(new Date());
        registrar.setModificatorId(registrar.getUuid());
        account.modified = new Date();
        return null;
    }

    /** The page the app opens for a forgotten password: the reset link goes to the account's e-mail. */
    private Object forgotPassword(Req r) {
        Account account = r.query("email") == null ? null : store.accountByMail(r.query("email"));
        String language = r.query("language");
        if (account == null) {
            return Reply.html(404, "<html><body><p>" + store.translate("validationUnknownAccount", language) + "</p></body></html>");
        }
        return Reply.html(200, "<html><body><p>" + store.translate("forgotPasswordSent", language) + "</p><p>"
                + account.registrar.getMail() + "</p></body></html>");
    }

    private Object validateAccount(Req r) {
        Account account = r.query("uuid") == null ? null : store.accounts.get(r.query("uuid"));
        String language = r.query("language");
        if (account == null) {
            return Reply.html(404, "<html><body><p>" + store.translate("validationUnknownAccount", language) + "</p></body></html>");
        }
        if (account.registrar.getValidationDate() == null) {
            account.registrar.setValidationDate(new Date());
            account.modified = new Date();
        }
        return Reply.html(200, "<html><body><p>" + store.translate("validationDone", language) + "</p><p>"
                + account.registrar.getMail() + "</p></body></html>");
    }

    private Object prefs(Req r) throws IOException {
        Account account = me(r);
        Date since = r.dateQuery("last-sync-date");
        List<UserPrefReadDTO> result = new ArrayList<>();
        for (Stamped<UserPrefReadDTO> pref : account.prefs.values()) {
            if (pref.since(since)) {
                result.add(pref.value);
            }
        }
        return result;
    }

    private Object savePrefs(Req r) throws IOException {
        Account account = me(r);
        UserPrefUpdateDTO[] in = r.body(UserPrefUpdateDTO[].class);
        for (UserPrefUpdateDTO update : in == null ? new UserPrefUpdateDTO[0] : in) {
            // A preference is known by its type and key.
            String key = update.getType() + "|" + update.getKey();
            Stamped<UserPrefReadDTO> pref = account.prefs.get(key);
            if (pref == null) {
                UserPrefReadDTO read = new UserPrefReadDTO();
                read.setUuid(UUID.randomUUID().toString());
                read.setCreationDate(update.getCreationDate() != null ? update.getCreationDate() : new Date());
                read.setCreatorId(update.getCreatorId() != null ? update.getCreatorId() : account.uuid());
                read.setDeviceCreatorId(update.getDeviceCreatorId());
                read.setType(update.getType());
                read.setKey(update.getKey());
                pref = new Stamped<>(read);
                account.prefs.put(key, pref);
            }
            UserPrefReadDTO read = pref.value;
            read.setValue(update.getValue());
            read.setModificationDate(update.getModificationDate());
            read.setModificatorId(update.getModificatorId());
            read.setDeviceModificatorId(update.getDeviceModificatorId());
            read.setInvalidationDate(update.getInvalidationDate());
            read.setInvalidatorId(update.getInvalidatorId());
            pref.touch();
        }
        return null;
    }

    // ===== Devices =====

    private void addDevice(Account account, DeviceDTO device) {
        if (device == null || device.getUuid() == null) {
            throw new Fail(400, "Device without uuid");
        }
        String owner = store.deviceOwner.get(device.getUuid());
        if (owner != null && !owner.equals(account.uuid())) {
            throw new Fail(409, "Device belongs to another account");
        }
        Stamped<DeviceDTO> stored = store.devices.get(device.getUuid());
        if (stored == null) {
            if (device.getCreationDate() == null) {
                device.setCreationDate(new Date());
            }
            device.setActive(true);
            device.setLastLoginDate(new Date());
            // The account's other devices hear of the new one.
            store.notify(account, "NEW_DEVICE", device.getUuid(), null, "newDeviceNotifTitle", "newDeviceNotifContent",
                    device.findModel() != null ? device.findModel() : device.getUuid());
            store.devices.put(device.getUuid(), new Stamped<>(device));
            store.deviceOwner.put(device.getUuid(), account.uuid());
            account.registrar.getDevices().add(device);
        } else {
            DeviceDTO old = stored.value;
            old.setProperties(device.getProperties());
            old.setDeviceToken(device.getDeviceToken());
            old.setMacId(device.getMacId());
            old.setPublicKey(device.getPublicKey());
            old.setLastSynchro(device.getLastSynchro());
            old.setModificationDate(device.getModificationDate());
            old.setModificatorId(device.getModificatorId());
            stored.touch();
        }
    }

    private Object saveDevice(Req r) throws IOException {
        Account account = me(r);
        DeviceDTO device = r.body(DeviceDTO.class);
        if ("POST".equals(r.method) && device != null && !store.devices.containsKey(device.getUuid())) {
            throw new Fail(404, "Unknown device " + device.getUuid());
        }
        addDevice(account, device);
        return null;
    }

    private Object devices(Req r) throws IOException {
        Account account = me(r);
        Date since = r.dateQuery("last-sync-date");
        List<DeviceDTO> result = new ArrayList<>();
        for (DeviceDTO device : account.registrar.getDevices()) {
            if (store.devices.get(device.getUuid()).since(since)) {
                result.add(device);
            }
        }
        return result;
    }

    private Object disableDevices(Req r) throws IOException {
        Account account = me(r);
        for (String uuid : r.body(String[].class)) {
            Stamped<DeviceDTO> device = ownDevice(account, uuid);
            device.value.setActive(false);
            device.value.setInvalidationDate(new Date());
            device.value.setInvalidatorId(account.uuid());
            device.touch();
            store.queues.remove(uuid);
        }
        return null;
    }

    private Stamped<DeviceDTO> ownDevice(Account account, String uuid) {
        Stamped<DeviceDTO> device = uuid == null ? null : store.devices.get(uuid);
        if (device == null) {
            throw new Fail(404, "Unknown device " + uuid);
        }
        if (!account.uuid().equals(store.deviceOwner.get(uuid))) {
            throw new Fail(403, "Not your device " + uuid);
        }
        return device;
    }

    private Object deviceMail(Req r) {
        Account account = store.ownerOf(r.param(0));
        if (account == null) {
            throw new Fail(404, "Unknown device " + r.param(0));
        }
        StringDTO dto = new StringDTO();
        dto.setValue(account.registrar.getMail());
        return dto;
    }

    private Object controlEntries(Req r) {
        Account account = me(r);
        ownDevice(account, r.param(0));
        List<DeviceControlDTO> result = new ArrayList<>();
        // Each disabled device of the account is deleted from the device lists of the account's devices.
        for (DeviceDTO device : account.registrar.getDevices()) {
            if (!store.devices.get(device.getUuid()).value.isActive()) {
                result.add(new DeviceControlDTO(DeviceControlTypeDTO.DELETE_DEVICE, Collections.singletonMap("DEVICE_ID", device.getUuid())));
            }
        }
        return result;
    }

    private Object synchroStatus(Req r) throws IOException {
        Account account = me(r);
        Map<?, ?> versions = r.body(Map.class);
        Stamped<DeviceDTO> device = store.devices.get(r.header("device-id"));
        boolean deviceOk = device != null && device.value.isActive() && account.uuid().equals(store.deviceOwner.get(device.value.getUuid()));
        Map<SynchroTypeDTO, SynchroStateDTO> states = new HashMap<>();
        for (SynchroTypeDTO type : SynchroTypeDTO.values()) {
            SynchroStateDTO state = new SynchroStateDTO();
            state.setType(type);
            // Medical data only move for an active device of the account.
            state.setStatus(type == SynchroTypeDTO.CONTEXT || deviceOk);
            states.put(type, state);
        }
        SynchroBlockerDTO blocker = new SynchroBlockerDTO(states);
        if (!deviceOk) {
            blocker.setJspError("<html><body><p>" + store.translate("synchroBlockedDevice", r.query("language")) + "</p></body></html>");
        } else if (versions != null && !versions.isEmpty()) {
            device.value.setLastSynchro(new Date());
        }
        return blocker;
    }

    // ===== Rules =====

    private Object rules(Req r) throws IOException {
        Account account = me(r);
        Date since = r.dateQuery("last_sync_date");
        RulesReadDTO result = new RulesReadDTO();
        for (Stamped<RuleReadDTO> rule : store.rules.values()) {
            if (!rule.since(since)) {
                continue;
            }
            if (account.uuid().equals(store.ruleOwner.get(rule.value.getUuid()))) {
                result.getOwnedRules().add(rule.value);
            } else if (account.uuid().equals(rule.value.getDestinationIdentification())) {
                result.getDestinationRules().add(rule.value);
            }
        }
        return result;
    }

    private RuleReadDTO saveRule(Account account, RuleUpdateDTO in, String uuid) {
        Stamped<RuleReadDTO> stored = store.rules.get(uuid);
        RuleReadDTO rule;
        if (stored == null) {
            rule = new RuleReadDTO();
            rule.setUuid(uuid);
            rule.setCreationDate(in.getCreationDate() != null ? in.getCreationDate() : new Date());
            rule.setCreatorId(in.getCreatorId() != null ? in.getCreatorId() : account.uuid());
            rule.setDeviceCreatorId(in.getDeviceCreatorId());
            stored = new Stamped<>(rule);
            store.rules.put(uuid, stored);
            store.ruleOwner.put(uuid, account.uuid());
        }
        rule = stored.value;
        boolean owner = account.uuid().equals(store.ruleOwner.get(uuid));
        if (owner) {
            String oldDestination = rule.getDestinationIdentification();
            rule.setRuleName(in.getRuleName());
            rule.setDescriptions(in.getDescriptions());
            rule.setFallbackName(in.getFallbackName());
            rule.setMedicalContentType(in.getMedicalContentType());
            rule.setMedicalContentIdentification(in.getMedicalContentIdentification());
            rule.setDestinationType(in.getDestinationType());
            rule.setDestinationIdentification(in.getDestinationIdentification());
            rule.setContentFilterType(in.getContentFilterType());
            rule.setContentFilterIdentification(in.getContentFilterIdentification());
            rule.setRuleVisibility(in.getRuleVisibility());
            rule.setActive(in.isActive());
            rule.setInvalidationDate(in.getInvalidationDate());
            rule.setInvalidatorId(in.getInvalidatorId());
            Account destination = in.getDestinationIdentification() == null ? null : store.accounts.get(in.getDestinationIdentification());
            // The recipient of a new sharing hears of it.
            if (destination != null && destination != account && !in.getDestinationIdentification().equals(oldDestination)) {
                Map<String, String> extra = new HashMap<>();
                extra.put("DESTINATIONRULE", rule.getCreatorId());
                extra.put("RULEUUID", uuid);
                extra.put("AMICONTAINERUUID", rule.getMedicalContentIdentification());
                extra.put("MEDICALCONTENTTYPE", rule.getMedicalContentType());
                store.notify(destination, "GET_NEW_RULE", uuid, extra, "newSharingNotifTitle", "newSharingNotifContent", name(account));
            }
        } else if (!account.uuid().equals(rule.getDestinationIdentification())) {
            throw new Fail(403, "Not your rule " + uuid);
        }
        // Both ends may accept or refuse the sharing.
        rule.setAcceptedByDestination(in.isAcceptedByDestination());
        rule.setDestinationModificationDate(in.getDestinationModificationDate());
        rule.setModificationDate(in.getModificationDate() != null ? in.getModificationDate() : new Date());
        rule.setModificatorId(account.uuid());
        rule.setDeviceModificatorId(in.getDeviceModificatorId());
        stored.touch();
        return rule;
    }

    private Object updateRules(Req r) throws IOException {
        Account account = me(r);
        List<RuleReadDTO> result = new ArrayList<>();
        for (RuleUpdateDTO in : r.body(RuleUpdateDTO[].class)) {
            if (in.getUuid() == null) {
                throw new Fail(400, "Rule without uuid");
            }
            result.add(saveRule(account, in, in.getUuid()));
        }
        return result;
    }

    private Object updateRule(Req r) throws IOException {
        return saveRule(me(r), r.body(RuleUpdateDTO.class), r.param(0));
    }

    private Stamped<RuleReadDTO> ownRule(Account account, String uuid) {
        Stamped<RuleReadDTO> rule = store.rules.get(uuid);
        if (rule == null) {
            throw new Fail(404, "Unknown rule " + uuid);
        }
        if (!account.uuid().equals(store.ruleOwner.get(uuid)) && !account.uuid().equals(rule.value.getDestinationIdentification())) {
            throw new Fail(403, "Not your rule " + uuid);
        }
        return rule;
    }

    private Object ruleAction(Req r) {
        Stamped<RuleReadDTO> rule = ownRule(me(r), r.param(0));
        if (!r.param(1).equals(rule.value.getActionOnSync())) {
            throw new Fail(409, "Rule " + r.param(0) + " has no pending action " + r.param(1));
        }
        // The action asked for after the rule's data went out is done: it is no longer pending.
        rule.value.setActionOnSync(null);
        rule.touch();
        return null;
    }

    private Object submitForm(Req r) {
        Account account = me(r);
        Stamped<RuleReadDTO> rule = ownRule(account, r.param(0));
        store.ruleSubmissions.put(rule.value.getUuid(), new Date());
        Account destination = store.accounts.get(rule.value.getDestinationIdentification());
        if (destination != null && destination != account) {
            Map<String, String> extra = new HashMap<>();
            extra.put("RULEUUID", rule.value.getUuid());
            extra.put("REGISTRAR_SOURCE_ID", account.uuid());
            store.notify(destination, "SUBMIT", rule.value.getUuid(), extra, "newSubmitNotifTitle", "newSubmitNotifContent", name(account));
        }
        return null;
    }

    // ===== Circle of trust =====

    private static String name(Account account) {
        String first = Store.rad(account, "ami.firstName");
        String last = Store.rad(account, "ami.lastName");
        String name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        return name.isEmpty() ? account.registrar.getMail() : name;
    }

    /** How the owner sees the account: its public details and the owner's tie to it. */
    private AndamanUserDTO user(Account account, Link link) {
        AndamanUserDTO user = new AndamanUserDTO();
        user.setUuid(account.uuid());
        user.setCreationDate(account.registrar.getCreationDate());
        user.setCreatorId(account.uuid());
        Date modified = link != null && link.at.after(account.modified) ? link.at : account.modified;
        user.setModificationDate(modified);
        user.setType(account.registrar.getType());
        user.setFirstName(Store.rad(account, "ami.firstName"));
        user.setLastName(Store.rad(account, "ami.lastName"));
        user.setBirthDate(Store.rad(account, "ami.birthDate"));
        user.setDoctorFunction(Store.rad(account, "ami.doctorFunction"));
        user.setPatientAddressTown(Store.rad(account, "ami.addressTown"));
        user.setPatientAddressCountry(Store.rad(account, "ami.addressCountry"));
        user.setPatientMailProfessional(Store.rad(account, "ami.mailProfessional"));
        user.setPatientMailPersonal(Store.rad(account, "ami.mailPersonal"));
        user.setAcceptance(link == null ? Store.UNDEFINED : link.acceptance);
        user.setInvitation(link == null ? null : link.invitation);
        return user;
    }

    private Object circleOfTrust(Req r) throws IOException {
        Account account = me(r);
        Date since = r.dateQuery("last-sync-date");
        List<AndamanUserDTO> result = new ArrayList<>();
        for (Map.Entry<String, Link> entry : store.linksOf(account.uuid()).entrySet()) {
            AndamanUserDTO user = user(store.accounts.get(entry.getKey()), entry.getValue());
            if (since == null || user.getModificationDate().after(since)) {
                result.add(user);
            }
        }
        return result;
    }

    private Object usersByUuids(Req r) throws IOException {
        Account account = me(r);
        List<AndamanUserDTO> result = new ArrayList<>();
        for (String uuid : r.body(String[].class)) {
            Account other = store.accounts.get(uuid);
            if (other != null) {
                result.add(user(other, store.linksOf(account.uuid()).get(uuid)));
            }
        }
        return result;
    }

    private Object searchUsers(Req r) {
        Account account = me(r);
        String keyword = r.query("keyword");
        List<AndamanUserDTO> result = new ArrayList<>();
        if (keyword == null) {
            return result;
        }
        String needle = keyword.trim().toLowerCase();
        for (Account other : store.accounts.values()) {
            // Private profiles are not listed to strangers.
            if (other == account || other.registrar.isPrivateProfile()) {
                continue;
            }
            String haystack = (name(other) + " " + other.registrar.getMail()).toLowerCase();
            if (haystack.contains(needle)) {
                result.add(user(other, store.linksOf(account.uuid()).get(other.uuid())));
            }
        }
        return result;
    }

    private Object addMembers(Req r) throws IOException {
        Account account = me(r);
        ownDevice(account, r.param(0));
        List<AndamanUserDTO> result = new ArrayList<>();
        for (String uuid : r.body(String[].class)) {
            Account member = store.accounts.get(uuid);
            if (member == null || member == account) {
                continue;
            }
            Link mine = store.linksOf(account.uuid()).get(uuid);
            if (mine == null) {
                mine = new Link(Store.ACCEPTED, "ACCEPTED");
                store.linksOf(account.uuid()).put(uuid, mine);
            } else {
                mine.acceptance = Store.ACCEPTED;
                mine.invitation = "ACCEPTED";
                mine.at = new Date();
            }
            // The new member gets an invitation, unless the two already know each other; its body is written as
            // the app writes its own, "key : name", which the device translates part by part.
            if (!store.linksOf(uuid).containsKey(account.uuid())) {
                store.linksOf(uuid).put(account.uuid(), new Link(Store.UNDEFINED, "WAITING"));
                store.notify(member, "NEW_INVITATION", account.uuid(), null, "newInvitationNotifTitle", "newInvitationNotifContent : %s", name(account));
            }
            result.add(user(member, mine));
        }
        return result;
    }

    private Link link(Account account, String otherUuid) {
        Link link = store.linksOf(account.uuid()).get(otherUuid);
        if (link == null) {
            throw new Fail(404, "Not in your circle of trust: " + otherUuid);
        }
        link.at = new Date();
        return link;
    }

    private Object acceptance(Req r) {
        Link link = link(me(r), r.param(0));
        link.acceptance = Boolean.parseBoolean(r.param(1)) ? Store.ACCEPTED : Store.REFUSED;
        return null;
    }

    private Object invitation(Req r) {
        Account account = me(r);
        String state = r.param(1);
        if (!Arrays.asList("ACCEPTED", "WAITING", "IGNORED", "BLOCKED").contains(state)) {
            throw new Fail(400, "Unknown invitation state " + state);
        }
        Link link = link(account, r.param(0));
        link.invitation = state;
        link.acceptance = "ACCEPTED".equals(state) ? Store.ACCEPTED : Store.REFUSED;
        return null;
    }

    // ===== Surveys and timings =====

    private Object surveys(Req r) throws IOException {
        Account account = me(r);
        Date since = r.dateQuery("last-sync-date");
        List<SurveyDTO> result = new ArrayList<>();
        for (Stamped<SurveyDTO> survey : account.surveys.values()) {
            if (survey.since(since)) {
                result.add(survey.value);
            }
        }
        return result;
    }

    private Object surveyStatuses(Req r) {
        Account account = me(r);
        List<SurveyDashboardStatusDTO> result = new ArrayList<>();
        for (Stamped<SurveyDTO> stamped : account.surveys.values()) {
            SurveyDTO survey = stamped.value;
            // A survey's status is the opt-in status of the scenario that created it.
            OptInStatusDTO optIn = null;
            for (Map.Entry<String, OptInStatusDTO> entry : account.optIns.entrySet()) {
                if (entry.getKey().endsWith("/" + account.surveyScenarios.get(survey.getUuid()))) {
                    optIn = entry.getValue();
                }
            }
            result.add(new SurveyDashboardStatusDTO(survey.getNamespaceId(), survey.getEhrId(),
                    optIn == null ? "UNDEFINED" : optIn.getStatusType(), survey.getId()));
        }
        return result;
    }

    private Object submitSurvey(Req r) throws IOException {
        Account account = me(r);
        SurveySubmitDTO in = r.body(SurveySubmitDTO.class);
        Stamped<SurveyDTO> survey = account.surveys.get(in.getSurveyUuid());
        if (survey == null) {
            for (Stamped<SurveyDTO> candidate : account.surveys.values()) {
                if (candidate.value.getId().equals(in.getSurveyId()) && candidate.value.getEffectiveEndDate() == null) {
                    survey = candidate;
                }
            }
        }
        if (survey == null) {
            throw new Fail(404, "Unknown survey " + in.getSurveyUuid());
        }
        survey.value.setEffectiveEndDate(in.getSubmitDate() != null ? in.getSubmitDate() : new Date());
        survey.value.setSubmitterId(account.uuid());
        if (in.getAmiUuid() != null) {
            survey.value.setAmiUuid(in.getAmiUuid());
        }
        survey.touch();
        return null;
    }

    private Object evaluateSurvey(Req r) throws IOException {
        me(r);
        SurveyEvaluationRequestDTO in = r.body(SurveyEvaluationRequestDTO.class);
        // The score is the sum of the numeric answers.
        double score = 0;
        for (SurveyA7ItemDTO item : in.getA7ItemDTOs() == null ? Collections.<SurveyA7ItemDTO>emptyList() : in.getA7ItemDTOs()) {
            if (item.getValue() != null && item.getInvalidationDate() == null) {
                try {
                    score += Double.parseDouble(item.getValue().trim());
                } catch (NumberFormatException e) {
                    // Not a numeric answer.
                }
            }
        }
        return new SurveyEvaluationResponseDTO(score == Math.rint(score) ? String.valueOf((long) score) : String.valueOf(score));
    }

    private Object timings(Req r) throws IOException {
        Account account = me(r);
        Date since = r.dateQuery("last-sync-date");
        List<TimingReadDTO> result = new ArrayList<>();
        for (Stamped<TimingReadDTO> timing : account.timings.values()) {
            if (timing.since(since)) {
                result.add(timing.value);
            }
        }
        return result;
    }

    private Object updateTimings(Req r) throws IOException {
        Account account = me(r);
        List<TimingReadDTO> result = new ArrayList<>();
        for (TimingUpdateDTO in : r.body(TimingUpdateDTO[].class)) {
            if (in.getUuid() == null) {
                throw new Fail(400, "Timing without uuid");
            }
            TimingReadDTO timing = Backend.JSON.convertValue(in, TimingReadDTO.class);
            account.timings.put(timing.getUuid(), new Stamped<>(timing));
            result.add(timing);
        }
        return result;
    }

    // ===== Reference data =====

    private Object translations(Req r) throws IOException {
        Date since = r.dateQuery("last-sync-date");
        String language = r.query("language-code");
        List<TranslationDTO> result = new ArrayList<>();
        if (since != null && !store.loaded.after(since)) {
            return result;
        }
        for (Map.Entry<String, Map<String, String>> entry : store.translations.entrySet()) {
            for (Map.Entry<String, String> value : entry.getValue().entrySet()) {
                if (language == null || language.equalsIgnoreCase(value.getKey())) {
                    String id = UUID.nameUUIDFromBytes((entry.getKey() + "|" + value.getKey()).getBytes()).toString();
                    result.add(new TranslationDTO(id, store.loaded, null, store.loaded, null, entry.getKey(), value.getValue(), value.getKey()));
                }
            }
        }
        return result;
    }

    private Object languages(Req r) throws IOException {
        Date since = r.dateQuery("last-sync-date");
        List<LanguageDTO> result = new ArrayList<>();
        for (LanguageDTO language : store.languages) {
            if (since == null || language.getModificationDate().after(since)) {
                result.add(language);
            }
        }
        return result;
    }

    private Object standardCodes(Req r) throws IOException {
        me(r);
        Date since = r.dateQuery("last_sync_date");
        List<StandardCodeReadDTO> result = new ArrayList<>();
        if (since != null && !store.loaded.after(since)) {
            return result;
        }
        // Codes are asked for as "<standard>.<code>".
        Set<String> wanted = new java.util.HashSet<>();
        for (String code : r.body(String[].class)) {
            wanted.add(code.toLowerCase());
        }
        for (StandardCodeReadDTO code : store.standardCodes) {
            if (wanted.contains((code.getStandard() + "." + code.getCode()).toLowerCase())) {
                result.add(code);
            }
        }
        return result;
    }

    /** The next dictionary after the client's version (tamis) or the last one newer than it (guis). */
    private Object dictionary(Req r, List<Store.Dict> dicts, boolean next) {
        Account account = me(r);
        String family = r.param(0);
        if (!account.families.containsKey(family)) {
            throw new Fail(403, "Not subscribed to dictionary family " + family);
        }
        int version = Integer.parseInt(r.param(1));
        int parserVersion = r.query("parserVersion") == null ? Integer.MAX_VALUE : Integer.parseInt(r.query("parserVersion"));
        Store.Dict found = null;
        for (Store.Dict dict : dicts) {
            if (dict.family.equals(family) && dict.version > version && dict.formatVersion <= parserVersion
                    && (found == null || (next ? dict.version < found.version : dict.version > found.version))) {
                found = dict;
            }
        }
        return new Reply(200, "application/xml", found == null ? null : found.xml, null);
    }

    private Object mappings(Req r) {
        me(r);
        // The app sends the mapping version it holds (AmiMappingController: "cur_amimapping_version").
        int known = Integer.parseInt(r.param(0));
        List<AmiMappingDictionaryDTO> result = new ArrayList<>();
        for (AmiMappingDictionaryDTO mapping : store.mappings) {
            if (mapping.getVersion() > known) {
                result.add(mapping);
            }
        }
        return result;
    }

    private Object families(Req r) throws IOException {
        Account account = me(r);
        Date since = r.dateQuery("last_sync_date");
        List<DictFamilyDTO> result = new ArrayList<>();
        for (Stamped<String> family : account.families.values()) {
            if (family.since(since)) {
                DictFamilyDTO dto = new DictFamilyDTO();
                dto.setKey(family.value);
                result.add(dto);
            }
        }
        return result;
    }

    private void subscribe(Account account, String family) {
        boolean known = false;
        for (Store.Dict dict : store.tamis) {
            known |= dict.family.equals(family);
        }
        for (Store.Dict dict : store.guis) {
            known |= dict.family.equals(family);
        }
        if (!known) {
            throw new Fail(404, "Unknown dictionary family " + family);
        }
        if (!account.families.containsKey(family)) {
            account.families.put(family, new Stamped<>(family));
        }
    }

    private Object subscribeFamily(Req r) {
        subscribe(me(r), r.param(0));
        return null;
    }

    private Object familiesParsed(Req r) throws IOException {
        Account account = me(r);
        // The app sends its device uuid as the action: the families that device has parsed.
        String device = r.param(0);
        ownDevice(account, device);
        store.parsedFamilies.computeIfAbsent(device, k -> new java.util.TreeSet<>()).addAll(Arrays.asList(r.body(String[].class)));
        return null;
    }

    // ===== Partners =====

    private Store.Partner partner(String key) {
        for (Store.Partner partner : store.partners) {
            if (partner.key.equals(key)) {
                return partner;
            }
        }
        throw new Fail(404, "Unknown partner " + key);
    }

    private ServiceDTO scenario(Store.Partner partner, String key) {
        for (ScenarioSectionDTO section : partner.sections) {
            for (ServiceDTO service : section.getServices()) {
                if (key.equals(service.getKey())) {
                    return service;
                }
            }
        }
        throw new Fail(404, "Unknown scenario " + key);
    }

    /**
     * The partner's sections as the account sees them: its own opt-in status on each service, the
     * paths of its pages made absolute on the stand-in's address (base).
     */
    private List<ScenarioSectionDTO> sections(Account account, Store.Partner partner, String keyword, String base) throws IOException {
        List<ScenarioSectionDTO> result = new ArrayList<>();
        for (ScenarioSectionDTO section : partner.sections) {
            List<ServiceDTO> services = new ArrayList<>();
            for (ServiceDTO service : section.getServices()) {
                String text = (service.getKey() + " " + service.getDescription()).toLowerCase();
                if (keyword != null && !text.contains(keyword.toLowerCase())) {
                    continue;
                }
                ServiceDTO copy = Backend.JSON.convertValue(service, ServiceDTO.class);
                copy.setPartnerKey(partner.key);
                copy.setOptInStatus(account.optIns.get(partner.key + "/" + service.getKey()));
                if (partner.optInPages.containsKey(service.getKey())) {
                    copy.setOptInUrl(new URL(base + partner.optInPages.get(service.getKey())));
                }
                for (PartnershipScenarioStepReadDTO step : copy.getOptInSteps() == null
                        ? Collections.<PartnershipScenarioStepReadDTO>emptySet() : copy.getOptInSteps()) {
                    for (PartnershipScenarioStepPropertyReadDTO property : step.getProperties()) {
                        if ("URL".equals(property.getKey()) && property.getValue().startsWith("/")) {
                            property.setValue(base + property.getValue());
                        }
                    }
                }
                services.add(copy);
            }
            if (!services.isEmpty()) {
                result.add(new ScenarioSectionDTO(section.getKey(), section.getKeyAdService(), section.getContentUrlAddService(), services));
            }
        }
        return result;
    }

    private static boolean inCountries(Store.Partner partner, String countryCodes) {
        if (countryCodes == null || partner.countries.isEmpty()) {
            return true;
        }
        for (String code : countryCodes.split(",")) {
            if (partner.countries.contains(code.trim().toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The partners' sections, first the one the app keeps for active opt-ins (and a connected
     * Google Fit), sent even when empty; an active scenario leaves its own section for it.
     */
    private Object partnersHome(Req r) throws IOException {
        Account account = me(r);
        ScenarioSectionDTO active = new ScenarioSectionDTO("optinScenarioSection", null, null, new ArrayList<>());
        List<ScenarioSectionDTO> result = new ArrayList<>(Collections.singletonList(active));
        for (Store.Partner partner : store.partners) {
            if (inCountries(partner, r.query("countryCodes"))) {
                for (ScenarioSectionDTO section : sections(account, partner, null, r.base())) {
                    for (Iterator<ServiceDTO> it = section.getServices().iterator(); it.hasNext(); ) {
                        ServiceDTO service = it.next();
                        if (service.getOptInStatus() != null && "ACTIVE".equals(service.getOptInStatus().getStatusType())) {
                            active.getServices().add(service);
                            it.remove();
                        }
                    }
                    if (!section.getServices().isEmpty()) {
                        result.add(section);
                    }
                }
            }
        }
        return result;
    }

    private Object partnerSections(Req r) throws IOException {
        Account account = me(r);
        Store.Partner partner = partner(r.param(0));
        List<ScenarioSectionDTO> all = inCountries(partner, r.query("countryCodes"))
                ? sections(account, partner, r.query("keyword"), r.base()) : new ArrayList<>();
        // Pages count from 1.
        int page = r.query("page") == null ? 1 : Integer.parseInt(r.query("page"));
        int perPage = r.query("perPage") == null ? all.size() : Integer.parseInt(r.query("perPage"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * perPage));
        return all.subList(from, Math.min(all.size(), from + perPage));
    }

    /** A scenario's web page, its opt-in page or its consent form, in the language of the last segment. */
    private Object scenarioPage(Req r) {
        Store.Partner partner = partner(r.param(0));
        ServiceDTO service = scenario(partner, r.param(1));
        String text;
        switch (r.param(2)) {
            case "opt_in":
                text = "scenarioOptInText";
                break;
            case "consent":
                text = "scenarioConsentText";
                break;
            default:
                throw new Fail(404, "No page " + r.param(2) + " of scenario " + service.getKey());
        }
        return Reply.html(200, "<html><body><h1>" + service.getDescription() + "</h1><p>"
                + String.format(store.translate(text, r.param(3)), partner.firstName + " " + partner.lastName) + "</p></body></html>");
    }

    private Object updateOptIn(Req r) throws IOException {
        Account account = me(r);
        Store.Partner partner = partner(r.param(0));
        ServiceDTO service = scenario(partner, r.param(1));
        OptInStatusDTO in = r.body(OptInStatusDTO.class);
        OptInStatusDTO status = account.optIns.computeIfAbsent(partner.key + "/" + service.getKey(), k -> new OptInStatusDTO("UNDEFINED"));
        if (in != null && in.getStatusType() != null) {
            status.setStatusType(in.getStatusType());
        }
        if ("INACTIVE".equals(status.getStatusType())) {
            status.setStepExecuted(false);
        }
        return status;
    }

    private static String property(PartnershipScenarioStepReadDTO step, String key) {
        for (PartnershipScenarioStepPropertyReadDTO property : step.getProperties() == null
                ? Collections.<PartnershipScenarioStepPropertyReadDTO>emptySet() : step.getProperties()) {
            if (key.equals(property.getKey())) {
                return property.getValue();
            }
        }
        return null;
    }

    private Object executeStep(Req r) throws IOException {
        Account account = me(r);
        Store.Partner partner = partner(r.param(0));
        ServiceDTO service = scenario(partner, r.param(1));
        List<PartnershipScenarioStepReadDTO> steps = new ArrayList<>(service.getOptInSteps());
        steps.sort(Comparator.comparingInt(PartnershipScenarioStepReadDTO::getIndex));
        int start = -1;
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).getId().equals(r.param(2))) {
                start = i;
            }
        }
        if (start < 0) {
            throw new Fail(404, "Unknown step " + r.param(2));
        }
        // The step, then the server steps that follow it, up to the next client step.
        boolean following = "true".equals(r.query("executeFollowing"));
        for (int i = start; i < steps.size(); i++) {
            PartnershipScenarioStepReadDTO step = steps.get(i);
            if (i > start && (!following || !"SERVER".equals(step.getExecutionSide()))) {
                break;
            }
            runStep(account, partner, service, step);
        }
        OptInStatusDTO status = account.optIns.computeIfAbsent(partner.key + "/" + service.getKey(), k -> new OptInStatusDTO("UNDEFINED"));
        status.setStepExecuted(true);
        return null;
    }

    private void runStep(Account account, Store.Partner partner, ServiceDTO service, PartnershipScenarioStepReadDTO step) throws IOException {
        switch (String.valueOf(step.getType())) {
            case "REGISTER_TO_FAMILY":
                subscribe(account, property(step, "FAMILY_NAME"));
                break;
            case "ADD_COT_MEMBER": {
                // The partner's own account joins the user's circle, accepted on both sides.
                Account member = store.accountByMail(partner.mail);
                if (member != null && member != account) {
                    store.linksOf(account.uuid()).put(member.uuid(), new Link(Store.ACCEPTED, "ACCEPTED"));
                    store.linksOf(member.uuid()).put(account.uuid(), new Link(Store.ACCEPTED, "ACCEPTED"));
                }
                break;
            }
            case "CREATE_SURVEY": {
                SurveyDTO survey = new SurveyDTO();
                survey.setUuid(UUID.randomUUID().toString());
                survey.setId(property(step, "SURVEY_ID"));
                // The survey's form value in the record; the care team's upload of it brings that uuid.
                String amiUuid = property(step, "SURVEY_AMI_UUID");
                survey.setAmiUuid(amiUuid == null ? UUID.randomUUID().toString() : amiUuid);
                String index = property(step, "SURVEY_INDEX");
                survey.setIndex(index == null ? 0 : Integer.parseInt(index));
                // The survey is about the user's own record (its uuid is the registrar's), known in every namespace.
                survey.setEhrId(account.uuid());
                account.surveyScenarios.put(survey.getUuid(), service.getKey());
                survey.setTranslationKey(property(step, "SURVEY_SUBTITLE"));
                survey.setEvent(Boolean.parseBoolean(property(step, "SURVEY_EVENT")));
                survey.setReadOnly(Boolean.parseBoolean(property(step, "SURVEY_READ_ONLY")));
                Date start = new Date();
                survey.setStartDate(start);
                String days = property(step, "END_DATE");
                survey.setEstimatedEndDate(new Date(start.getTime() + (days == null ? 7 : Long.parseLong(days)) * DAY));
                account.surveys.put(survey.getUuid(), new Stamped<>(survey));
                queueForm(account, partner, survey);
                break;
            }
            default:
                // Other steps have nothing to change on the server.
                break;
        }
    }

    /**
     * The care team's upload of the survey's form value (its amiUuid, its form tami at the version of the
     * dictionary that defines it), created by the server's device id so that the patient fills it in place:
     * an envelope waiting for each active device of the patient, the record named by a mapping entry the app
     * sent for it (ehrs/mappings).
     */
    private void queueForm(Account account, Store.Partner partner, SurveyDTO survey) throws IOException {
        Account careTeam = store.accountByMail(partner.mail);
        Integer version = null;
        for (Store.Dict dict : store.tamis) {
            if (new String(dict.xml, java.nio.charset.StandardCharsets.UTF_8).contains("<Ami id=\"" + survey.getId() + "\"")
                    && (version == null || dict.version > version)) {
                version = dict.version;
            }
        }
        for (Stamped<EhrMappingDTO> mapping : account.ehrMappings.values()) {
            for (MappingEntryDTO entry : mapping.value.getMappingEntries()) {
                if (!survey.getEhrId().equals(entry.getAmiContainerUuid())) {
                    continue;
                }
                A7ItemDTO form = A7ItemDTO.builder().id(survey.getAmiUuid()).type("AMI").key(survey.getId()).version(version)
                        .parentId(entry.getAmiContainerUuid()).creationDate(new Date())
                        .creatorDeviceId(ServerConfig.SERVER_ID).creatorRegistrarId(careTeam.uuid()).build();
                for (String device : store.activeDevices(account)) {
                    RegistrarSyncContentDTO envelope = new RegistrarSyncContentDTO();
                    envelope.setUuid(UUID.randomUUID().toString());
                    envelope.setMedicalRecordId(entry.getAmiContainerUuid());
                    envelope.setMedicalRecords(Backend.JSON.writeValueAsString(Collections.singletonList(form)));
                    envelope.setSourceDomain(entry.getDeviceUuid());
                    envelope.setSourceDeviceId(ServerConfig.SERVER_ID);
                    envelope.setSourceRegistrarId(careTeam.uuid());
                    envelope.setDestinationRegistrars(new ArrayList<>(Collections.singletonList(account.uuid())));
                    store.queues.computeIfAbsent(device, k -> new ArrayList<>()).add(new Queued(envelope));
                }
                return;
            }
        }
    }

    private Object storeInfo(Req r) throws IOException {
        Account account = me(r);
        Store.Partner partner = partner(r.param(0));
        ServiceDTO service = scenario(partner, r.param(1));
        JsonNode value = r.body.length == 0 ? null : Backend.JSON.readTree(r.body);
        account.infos.computeIfAbsent(partner.key + "/" + service.getKey(), k -> new HashMap<>()).put(r.param(2), value);
        return null;
    }

    private Object optOut(Req r) {
        Account account = me(r);
        Store.Partner partner = partner(r.param(0));
        ServiceDTO service = scenario(partner, r.param(1));
        OptInStatusDTO status = account.optIns.computeIfAbsent(partner.key + "/" + service.getKey(), k -> new OptInStatusDTO("UNDEFINED"));
        status.setStatusType("INACTIVE");
        status.setStepExecuted(false);
        // The surveys the scenario created end with it.
        for (Stamped<SurveyDTO> survey : account.surveys.values()) {
            if (service.getKey().equals(account.surveyScenarios.get(survey.value.getUuid())) && survey.value.getEffectiveEndDate() == null) {
                survey.value.setEffectiveEndDate(new Date());
                survey.touch();
            }
        }
        return null;
    }

    // ===== Reports =====

    private ReportTemplateDTO template(String id) {
        for (ReportTemplateDTO template : store.reportTemplates) {
            if (template.getUuid().equals(id)) {
                return template;
            }
        }
        throw new Fail(404, "Unknown report template " + id);
    }

    private Object reportTemplates(Req r) {
        me(r);
        String type = r.query("registrarType");
        String language = r.query("language");
        List<ReportTemplateDTO> result = new ArrayList<>();
        for (ReportTemplateDTO template : store.reportTemplates) {
            boolean typeOk = "EVERYONE".equals(template.getAccessibility()) || "DOCTOR".equals(type);
            boolean languageOk = language == null || template.getLanguages().stream().anyMatch(language::equalsIgnoreCase);
            if (typeOk && languageOk) {
                result.add(template);
            }
        }
        return result;
    }

    private static Reply pdf(Pdf pdf) {
        return new Reply(200, "application/pdf", pdf.toBytes(), null);
    }

    private Object reportPreview(Req r) {
        me(r);
        ReportTemplateDTO template = template(r.param(0));
        String language = r.query("language");
        Pdf pdf = new Pdf().title(store.translate(template.getTitle(), language)).line(store.translate(template.getDescription().replaceAll("[{}]", ""), language)).line("");
        for (Map.Entry<String, ReportTemplateAmiDTO> entry : new java.util.TreeMap<>(template.getData()).entrySet()) {
            pdf.line(store.translate(entry.getKey(), language) + (entry.getValue().isMandatory() ? " *" : "") + ": ______");
        }
        return pdf(pdf);
    }

    private Object reportPdf(Req r) throws IOException {
        Account account = me(r);
        ReportTemplateDTO template = template(r.param(0));
        String language = r.query("language") != null ? r.query("language") : account.registrar.getPreferredLanguage();
        ReportDataDTO data = r.body(ReportDataDTO.class);
        Pdf pdf = new Pdf().title(store.translate(template.getTitle(), language)).line(name(account)).line("");
        for (Map.Entry<String, ReportTemplateAmiDTO> entry : new java.util.TreeMap<>(template.getData()).entrySet()) {
            List<ReportDataValueDTO> values = new ArrayList<>();
            if (data.getEntries().get(entry.getKey()) != null) {
                values.add(data.getEntries().get(entry.getKey()));
            }
            if (data.getMultiEntries().get(entry.getKey()) != null) {
                values.addAll(data.getMultiEntries().get(entry.getKey()));
            }
            ReportTemplateAmiDTO rule = entry.getValue();
            if (values.isEmpty() && rule.isMandatory()) {
                throw new Fail(400, "Missing mandatory report value " + entry.getKey());
            }
            if (rule.getMax() != null && values.size() > rule.getMax()) {
                values = values.subList(0, rule.getMax());
            }
            for (ReportDataValueDTO value : values) {
                StringBuilder line = new StringBuilder(store.translate(entry.getKey(), language)).append(": ").append(value.getValue());
                if (value.getQualifiers() != null) {
                    for (String qualifier : rule.getMandatoryQualifiers()) {
                        if (!value.getQualifiers().containsKey(qualifier)) {
                            throw new Fail(400, "Missing mandatory qualifier " + qualifier + " of " + entry.getKey());
                        }
                    }
                    for (Map.Entry<String, String> q : new java.util.TreeMap<>(value.getQualifiers()).entrySet()) {
                        line.append(" (").append(store.translate(q.getKey(), language)).append(": ").append(q.getValue()).append(")");
                    }
                }
                pdf.line(line.toString());
            }
        }
        return pdf(pdf);
    }

    // ===== Medical data exchange =====

    private Line line(String key, String source, String destinationRegistrar, String destination, String container, String rule) {
        Line line = store.lines.get(key);
        if (line == null) {
            String id = UUID.randomUUID().toString();
            PerEhrDeviceSynchroLineDTO dto = new PerEhrDeviceSynchroLineDTO(destinationRegistrar, destination, container, null, rule, id);
            dto.setUuid(id);
            dto.setCreationDate(new Date());
            line = new Line(dto, source);
            store.lines.put(key, line);
        }
        return line;
    }

    private boolean refusedBy(String destination, String owner) {
        Link link = store.linksOf(destination).get(owner);
        return link != null && link.acceptance == Store.REFUSED;
    }

    private boolean sharing(Stamped<RuleReadDTO> rule) {
        RuleReadDTO dto = rule.value;
        String destination = dto.getDestinationIdentification();
        return dto.isActive() && dto.getInvalidationDate() == null && dto.isAcceptedByDestination()
                && (dto.getDestinationType() == null || "REGISTRAR_ID".equals(dto.getDestinationType()))
                && destination != null && store.accounts.containsKey(destination) && dto.getMedicalContentIdentification() != null
                && !refusedBy(destination, store.ruleOwner.get(dto.getUuid()));
    }

    /** One line per sharing rule of the account: from this device to the rule's recipient. */
    private Object registrarLines(Req r) {
        Account account = me(r);
        String device = r.query("device_uuid");
        ownDevice(account, device);
        List<PerEhrDeviceSynchroLineDTO> result = new ArrayList<>();
        for (Stamped<RuleReadDTO> rule : store.rules.values()) {
            if (account.uuid().equals(store.ruleOwner.get(rule.value.getUuid())) && sharing(rule)) {
                String destination = rule.value.getDestinationIdentification();
                result.add(line(device + "|" + rule.value.getUuid(), device, destination, destination,
                        rule.value.getMedicalContentIdentification(), rule.value.getUuid()).dto);
            }
        }
        return result;
    }

    /** One line per record sent and per other active device of the same account. */
    private Object deviceLines(Req r) throws IOException {
        Account account = me(r);
        String device = r.query("device_uuid");
        ownDevice(account, device);
        String[] containers = r.body(String[].class);
        List<PerEhrDeviceSynchroLineDTO> result = new ArrayList<>();
        for (String other : store.activeDevices(account)) {
            if (other.equals(device)) {
                continue;
            }
            for (String container : containers == null ? new String[0] : containers) {
                result.add(line(device + "|" + other + "|" + container, device, account.uuid(), other, container, null).dto);
            }
        }
        return result;
    }

    private Object upload(Req r) throws IOException {
        Account account = me(r);
        DevicesSyncContentDTO in = r.body(DevicesSyncContentDTO.class);
        if (in == null || in.getDestinationDeviceIds().isEmpty()) {
            throw new Fail(400, "No destination");
        }
        ownDevice(account, in.getSourceDeviceId());
        // Every destination is checked before anything is queued.
        Map<String, Account> targets = new java.util.LinkedHashMap<>();
        for (String destination : in.getDestinationDeviceIds()) {
            if (destination == null) {
                throw new Fail(400, "Null destination");
            }
            if (store.devices.containsKey(destination)) {
                ownDevice(account, destination);
                targets.put(destination, account);
            } else if (store.accounts.containsKey(destination)) {
                Account recipient = store.accounts.get(destination);
                boolean allowed = recipient == account;
                for (Stamped<RuleReadDTO> rule : store.rules.values()) {
                    allowed |= account.uuid().equals(store.ruleOwner.get(rule.value.getUuid()))
                            && destination.equals(rule.value.getDestinationIdentification()) && sharing(rule);
                }
                if (!allowed) {
                    throw new Fail(403, "No sharing towards " + destination);
                }
                for (String device : store.activeDevices(recipient)) {
                    if (!device.equals(in.getSourceDeviceId())) {
                        targets.put(device, recipient);
                    }
                }
            } else {
                throw new Fail(404, "Unknown destination " + destination);
            }
        }
        for (Map.Entry<String, Account> target : targets.entrySet()) {
            RegistrarSyncContentDTO envelope = Backend.JSON.convertValue(in, RegistrarSyncContentDTO.class);
            envelope.setUuid(UUID.randomUUID().toString());
            envelope.setSourceRegistrarId(account.uuid());
            envelope.setDestinationRegistrars(new ArrayList<>(Collections.singletonList(target.getValue().uuid())));
            envelope.setLast(false);
            store.queues.computeIfAbsent(target.getKey(), k -> new ArrayList<>()).add(new Queued(envelope));
        }
        for (Line line : store.lines.values()) {
            if (line.dto.getDeviceSynchroLineId().equals(in.getDeviceSynchroLineId())) {
                line.dto.setLastUploadDate(new Date());
            }
        }
        return null;
    }

    private static long size(RegistrarSyncContentDTO envelope) {
        return (envelope.getMedicalRecords() == null ? 0 : envelope.getMedicalRecords().length())
                + (envelope.getFileMap() == null ? 0 : envelope.getFileMap().length());
    }

    private List<Queued> queue(Req r) {
        Account account = me(r);
        String device = r.query("device-uuid");
        ownDevice(account, device);
        return store.queues.computeIfAbsent(device, k -> new ArrayList<>());
    }

    private Object queueMetadata(Req r) {
        WaitingQueueMetadataDTO metadata = new WaitingQueueMetadataDTO();
        List<MedicalDataMetadataDTO> list = new ArrayList<>();
        long total = 0;
        for (Queued queued : queue(r)) {
            // A download run starts here: what was delivered and not acknowledged is served again.
            queued.delivered = false;
            MedicalDataMetadataDTO item = new MedicalDataMetadataDTO();
            item.setUuid(queued.envelope.getUuid());
            item.setDataSize(size(queued.envelope));
            total += item.getDataSize();
            list.add(item);
        }
        metadata.setSize(list.size());
        metadata.setTotalDataLength(total);
        metadata.setMedicalDataMetadataDTOList(list);
        return metadata;
    }

    /**
     * The oldest waiting envelopes not yet delivered in this run (one when chunked, else as many as
     * fit in max_document_size); when none is left, a single envelope flagged last.
     */
    private Object download(Req r) {
        List<Queued> queue = queue(r);
        boolean chunked = "true".equals(r.query("chunked"));
        Long max = r.query("max_document_size") == null ? null : Long.valueOf(r.query("max_document_size"));
        List<RegistrarSyncContentDTO> result = new ArrayList<>();
        long total = 0;
        for (Queued queued : queue) {
            if (queued.delivered) {
                continue;
            }
            long size = size(queued.envelope);
            if (!result.isEmpty() && (chunked || (max != null && total + size > max))) {
                break;
            }
            queued.delivered = true;
            result.add(queued.envelope);
            total += size;
        }
        if (result.isEmpty()) {
            RegistrarSyncContentDTO last = new RegistrarSyncContentDTO();
            last.setUuid(UUID.randomUUID().toString());
            last.setCreationDate(new Date());
            last.setLast(true);
            result.add(last);
        }
        return result;
    }

    /** Removes the delivered envelopes named (by medical record id or envelope uuid). */
    private Object acknowledge(Req r) throws IOException {
        List<Queued> queue = queue(r);
        List<String> ids = Arrays.asList(r.body(String[].class));
        queue.removeIf(q -> q.delivered && (ids.contains(q.envelope.getMedicalRecordId()) || ids.contains(q.envelope.getUuid())));
        return null;
    }

    /** A refused envelope leaves the queue and is kept with its cause. */
    private Object nak(Req r) throws IOException {
        Account account = me(r);
        ChunkNakDTO nak = r.body(ChunkNakDTO.class);
        String device = r.header("device-id");
        List<String> devices = device != null ? Collections.singletonList(device) : store.activeDevices(account);
        for (String uuid : devices) {
            ownDevice(account, uuid);
            List<Queued> queue = store.queues.getOrDefault(uuid, new ArrayList<>());
            for (Iterator<Queued> it = queue.iterator(); it.hasNext(); ) {
                Queued q = it.next();
                if (q.delivered && (Objects.equals(nak.getChunkUuid(), q.envelope.getMedicalRecordId()) || Objects.equals(nak.getChunkUuid(), q.envelope.getUuid()))) {
                    it.remove();
                    break;
                }
            }
        }
        store.naks.add(nak);
        return null;
    }

    private Object ehrMappings(Req r) throws IOException {
        Account account = me(r);
        Date since = r.dateQuery("last-sync-date");
        List<EhrMappingDTO> result = new ArrayList<>();
        for (Stamped<EhrMappingDTO> mapping : account.ehrMappings.values()) {
            if (mapping.since(since)) {
                result.add(mapping.value);
            }
        }
        return result;
    }

    private Object updateEhrMappings(Req r) throws IOException {
        Account account = me(r);
        String device = r.query("device-uuid");
        ownDevice(account, device);
        for (EhrMappingDTO in : r.body(EhrMappingDTO[].class)) {
            Stamped<EhrMappingDTO> stored = account.ehrMappings.get(in.getEhrLocalId());
            if (stored == null) {
                EhrMappingDTO mapping = new EhrMappingDTO();
                mapping.setEhrLocalId(in.getEhrLocalId());
                stored = new Stamped<>(mapping);
                account.ehrMappings.put(in.getEhrLocalId(), stored);
            }
            boolean changed = false;
            for (MappingEntryDTO entry : in.getMappingEntries()) {
                if (!stored.value.getMappingEntries().contains(entry)) {
                    if (entry.getDeviceCreatorId() == null) {
                        entry.setDeviceCreatorId(device);
                    }
                    stored.value.getMappingEntries().add(entry);
                    changed = true;
                }
            }
            if (changed) {
                stored.touch();
            }
        }
        return null;
    }

    /** Everything sent to the device is sent again: its queue is emptied and the lines to it restart. */
    private Object resetIncoming(Req r) {
        Account account = me(r);
        String device = r.param(0);
        ownDevice(account, device);
        store.queues.remove(device);
        for (Line line : store.lines.values()) {
            PerEhrDeviceSynchroLineDTO dto = line.dto;
            if (device.equals(dto.getDestinationId()) || (dto.getRuleId() != null && account.uuid().equals(dto.getDestinationId()))) {
                dto.setLastUploadDate(null);
            }
        }
        return null;
    }

    private Object resetOutgoing(Req r) {
        Account account = me(r);
        String device = r.param(0);
        ownDevice(account, device);
        for (Line line : store.lines.values()) {
            if (device.equals(line.sourceDevice)) {
                line.dto.setLastUploadDate(null);
            }
        }
        return null;
    }

    private Object resetRule(Req r) {
        Stamped<RuleReadDTO> rule = ownRule(me(r), r.param(0));
        for (Line line : store.lines.values()) {
            if (rule.value.getUuid().equals(line.dto.getRuleId())) {
                line.dto.setLastUploadDate(null);
            }
        }
        return null;
    }

    private Object testingSet(Req r) {
        me(r);
        List<AmiContainerDTO> set = store.testingSets.get(r.param(0));
        if (set == null) {
            throw new Fail(404, "Unknown testing set " + r.param(0));
        }
        return set;
    }

    // ===== Notifications =====

    private Object notifications(Req r) {
        Account account = me(r);
        String device = r.query("device-uuid");
        ownDevice(account, device);
        return new ArrayList<NotificationDTO>(store.notifications.getOrDefault(device, Collections.emptyList()));
    }
}
