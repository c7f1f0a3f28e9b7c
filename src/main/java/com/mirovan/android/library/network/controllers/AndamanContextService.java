/*
 * Wraps the server's context web service in one injectable singleton whose methods each build a
 * request path, hand it with any body and expected entity type to the inherited httpClient, and
 * unwrap the result. Sync-style getters pass their last-update date through the inherited
 * addLastSyncDateToPath, some also adding a language through addLanguageToPath. Most methods let
 * network, web service, memory and IO exceptions reach the caller; the three report methods
 * instead log failures through the inherited logger and return null. Array results come back
 * either as null, as a new empty ArrayList, or as a fixed-size Arrays.asList view, depending on
 * the method.
 */
package com.mirovan.android.library.network.controllers;

import android.content.Context;
import android.text.TextUtils;

import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.R;
import com.mirovan.android.library.network.classes.CustomHttpResponse;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.HttpClientException;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.parsers.amiMapping.dto.AmiMappingDictionaryDTO;
import com.mirovan.server.api.dto.mobile.banner.BannerDTO;
import com.mirovan.server.api.dto.mobile.circleoftrust.InvitationStateDTO;
import com.mirovan.server.api.dto.mobile.device.DeviceControlDTO;
import com.mirovan.server.api.dto.mobile.device.DeviceDTO;
import com.mirovan.server.api.dto.mobile.dictionary.DictFamilyDTO;
import com.mirovan.server.api.dto.mobile.others.LanguageDTO;
import com.mirovan.server.api.dto.mobile.others.RegistrarStatusDTO;
import com.mirovan.server.api.dto.mobile.others.StringDTO;
import com.mirovan.server.api.dto.mobile.others.SynchroBlockerDTO;
import com.mirovan.server.api.dto.mobile.others.TranslationDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.SurveyDashboardStatusDTO;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefReadDTO;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefUpdateDTO;
import com.mirovan.server.api.dto.mobile.reminder.TimingReadDTO;
import com.mirovan.server.api.dto.mobile.reminder.TimingUpdateDTO;
import com.mirovan.server.api.dto.mobile.report.ReportDataDTO;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleReadDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleUpdateDTO;
import com.mirovan.server.api.dto.mobile.rule.RulesReadDTO;
import com.mirovan.server.api.dto.mobile.standardcode.StandardCodeReadDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyEvaluationRequestDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyEvaluationResponseDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveySubmitDTO;
import com.mirovan.server.api.enumeration.RegistrarType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

/**
 * One shared instance serves every injection point, so it must hold no per-call state; all shared
 * state lives in the superclass fields httpClient and logger.
 */
@Singleton
public class AndamanContextService extends GenericNetworkService {

    @Inject
    public AndamanContextService(Context context, Logger logger, ObjectMapper objectMapper, ServerConfig serverConfig) {
        // The service path handed to the superclass comes from the string resource
        // context_ws_path, so it is read through the Context before the superclass constructor
        // runs.
        super(context, logger, objectMapper, serverConfig, context.getString(R.string.context_ws_path));
    }

    public RulesReadDTO getRules(Date lastUpdateDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Unlike most other sync getters here, rules pass true as the third argument of
        // addLastSyncDateToPath, as do standard codes and dictionary families.
        String path = addLastSyncDateToPath("/registrars/me/rules", lastUpdateDate, true);
        return httpClient.get(path, RulesReadDTO.class, true).getEntity();
    }

    public RuleReadDTO updateRule(RuleUpdateDTO ruleUpdateDTO, String ruleUuid) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The rule UUID is inserted into the path as is, so a value containing slashes or spaces
        // changes the path rather than being encoded.
        return httpClient.put(String.format("/registrars/me/rules/%s", ruleUuid), ruleUpdateDTO, RuleReadDTO.class, true).getEntity();
    }

    public List<RuleReadDTO> updateRules(List<RuleUpdateDTO> rulesToUpdate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Sends the whole list in a single PATCH and expects an array back; a null entity becomes
        // null rather than an empty list, so callers must check for it.
        RuleReadDTO[] result = httpClient.patch("/registrars/me/rules", rulesToUpdate, RuleReadDTO[].class, true).getEntity();
        return result == null ? null : Arrays.asList(result);
    }

    public void sendRuleAction(String ruleUuid, String action) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Void.class is passed both as the body argument and as the expected type, so the call is
        // made only for its side effect and its response entity is discarded.
        httpClient.put(String.format("/registrars/me/rules/%s/action/%s", ruleUuid, action), Void.class, Void.class, true);
    }

    public List<AndamanUserDTO> getCircleOfTrustSince(Date lastUpdateDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // With false as the third argument, like devices, surveys and timings; the result is a
        // fixed-size list view, so callers cannot add or remove members.
        String path = addLastSyncDateToPath("/circle_of_trust", lastUpdateDate, false);
        AndamanUserDTO[] circleOfTrust = httpClient.get(path, AndamanUserDTO[].class, true).getEntity();
        return circleOfTrust == null ? null : Arrays.asList(circleOfTrust);
    }

    public List<AndamanUserDTO> findAndamanUsersByUUIDs(Set<String> andamanUsersUuid) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The set is copied into an array so the UUIDs are posted as a JSON array; an empty set
        // posts an empty array.
        String[] andamanUsersUuidArray = andamanUsersUuid.toArray(new String[andamanUsersUuid.size()]);
        AndamanUserDTO[] andamanUsers = httpClient.post("/andamanusers", andamanUsersUuidArray, AndamanUserDTO[].class, true).getEntity();
        return andamanUsers == null ? null : Arrays.asList(andamanUsers);
    }

    public List<DeviceDTO> getDevices(Date lastUpdateDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        String path = addLastSyncDateToPath("/devices", lastUpdateDate, false);
        DeviceDTO[] devices = httpClient.get(path, DeviceDTO[].class, true).getEntity();
        return devices == null ? null : Arrays.asList(devices);
    }

    public List<DeviceControlDTO> getDeviceControlEntries(String deviceUuid) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        DeviceControlDTO[] list = httpClient.get(String.format("/devices/%s/control_entries", deviceUuid), DeviceControlDTO[].class, true).getEntity();
        return list == null ? null : Arrays.asList(list);
    }

    public List<AndamanUserDTO> findRegistrarByKeyword(String keyword) throws IOException, WebServiceException, NetworkException, AndamanOutOfMemoryException {
        // URLEncoder turns a keyword such as "ann lee" into "ann+lee" before it is appended; a
        // null keyword fails in the encoder before any request is made.
        AndamanUserDTO[] registrars = httpClient.get("/andamanusers/search?keyword=" + URLEncoder.encode(keyword, "UTF-8"), AndamanUserDTO[].class, true).getEntity();
        return registrars == null ? null : Arrays.asList(registrars);
    }

    public void findRegistrarByKeywordAsync(String keyword, CustomHttpClient.ResponseHandler<AndamanUserDTO[]> listener) {
        try {
            // The async variant reports through the listener instead of throwing, so the encoding
            // failure below must also reach the listener or the caller would never hear back.
            httpClient.getAsync("/andamanusers/search?keyword=" + URLEncoder.encode(keyword, "UTF-8"), AndamanUserDTO[].class, true, listener);
        } catch (UnsupportedEncodingException e) {
            logger.logError(e, getClass());
            // An ErrorDTO carrying only the exception message is built so the listener sees the
            // same error shape it gets for server failures.
            ErrorDTO errorDTO = new ErrorDTO();
            errorDTO.setDeveloperMessage(e.getMessage());
            listener.onError(errorDTO);
        }
    }

    public List<AndamanUserDTO> setCommunityNewMembers(String communityId, List<String> newMembersUuid) throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        // Posts the new members' UUIDs to the community path and returns the members the server
        // sends back; an empty list still issues the request.
        String[] newMembersUuidArray = newMembersUuid.toArray(new String[newMembersUuid.size()]);
        AndamanUserDTO[] membersResult = httpClient.post(String.format("/community/%s", communityId), newMembersUuidArray, AndamanUserDTO[].class, true).getEntity();
        return membersResult == null ? null : Arrays.asList(membersResult);
    }

    public AndamanUserDTO addNewCommunityMembersForOptIns(String communityId) throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        // A null body is posted; the community id in the path alone tells the server which opt-in
        // circle to extend.
        return httpClient.post(String.format("/circle_of_trust/%s", communityId), null, AndamanUserDTO.class, true).getEntity();
    }

    public void changeAcceptance(String registrarUuid, boolean acceptance) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // String.format renders the boolean as text, so uuid "abc" with true yields
        // "/registrars/abc/acceptance/true".
        httpClient.post(String.format("/registrars/%s/acceptance/%s", registrarUuid, acceptance), null, Void.class, true);
    }

    public void changeInvitation(String community, InvitationStateDTO invitationState) throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        // Uses the enum constant's name, so renaming a constant in InvitationStateDTO changes the
        // path sent to the server.
        httpClient.post(String.format("/andamanuser/%s/invitation_state/%s", community, invitationState.name()), null, Void.class, true);
    }

    public List<SurveyDTO> getAllSurvey(final Date lastUpdateDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        SurveyDTO[] result = httpClient.get(addLastSyncDateToPath("/survey", lastUpdateDate, false), SurveyDTO[].class, true).getEntity();

        // A null entity becomes a new empty ArrayList, so survey callers can iterate without a
        // null check, unlike the circle-of-trust and device getters.
        if (result == null) {
            return new ArrayList<>();
        }

        return Arrays.asList(result);
    }

    public List<SurveyDashboardStatusDTO> getAllSurveyStatuses() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        SurveyDashboardStatusDTO[] result = httpClient.get("/registrars/me/survey_statuses", SurveyDashboardStatusDTO[].class, true).getEntity();

        // Same empty-list fallback as getAllSurvey, so an empty dashboard and an empty response
        // look identical to callers.
        if (result == null) {
            return new ArrayList<>();
        }

        return Arrays.asList(result);
    }

    public void submitSurvey(SurveySubmitDTO surveySubmitDTO) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        httpClient.put("/survey/me", surveySubmitDTO, Void.class, true);
    }

    public List<TimingReadDTO> getAllTimings(final Date lastUpdateDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        TimingReadDTO[] result = httpClient.get(addLastSyncDateToPath("/timings", lastUpdateDate, false), TimingReadDTO[].class, true).getEntity();
        // An empty ArrayList on null is mutable, but the Arrays.asList result on success is
        // fixed-size, so callers must not rely on adding to it.
        return result == null ? new ArrayList<TimingReadDTO>() : Arrays.asList(result);
    }

    public List<TimingReadDTO> updateTimings(List<TimingUpdateDTO> list) throws IOException, WebServiceException, NetworkException, AndamanOutOfMemoryException {
        // All timing updates go in one PATCH, and the server's returned timings replace nothing
        // locally here; storing them is left to the caller.
        TimingReadDTO[] result = httpClient.patch("/timings", list, TimingReadDTO[].class, true).getEntity();
        return result == null ? new ArrayList<TimingReadDTO>() : Arrays.asList(result);
    }

    public List<TranslationDTO> getTranslationsForLanguageSince(final Date lastUpdateDate, final String language) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The language is added after the sync date, so the language parameter follows any date
        // parameter in the final path.
        final String path = addLanguageToPath(addLastSyncDateToPath("/translations", lastUpdateDate, false), language);
        // This call and the language, availability, registration and device-mail calls pass false
        // as the last httpClient argument, while the rest pass true.
        final TranslationDTO[] result = httpClient.get(path, TranslationDTO[].class, false).getEntity();
        return result == null ? new ArrayList<TranslationDTO>() : Arrays.asList(result);
    }

    public List<LanguageDTO> getLanguages(final Date lastUpdateDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        final String path = addLastSyncDateToPath("/languages", lastUpdateDate, false);
        final LanguageDTO[] result = httpClient.get(path, LanguageDTO[].class, false).getEntity();
        return result == null ? null : Arrays.asList(result);
    }

    public List<StandardCodeReadDTO> getCodeableConcept(Collection<String> codes, final Date lastUpdateDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The codes travel in the POST body while the sync date rides in the path, so a large code
        // collection does not lengthen the URL.
        final String path = addLastSyncDateToPath("/standard_code", lastUpdateDate, true);
        final StandardCodeReadDTO[] result = httpClient.post(path, codes, StandardCodeReadDTO[].class, true).getEntity();
        return result == null ? new ArrayList<StandardCodeReadDTO>() : Arrays.asList(result);
    }

    public RegistrarStatusDTO isRegistrarAvailable(String login) throws IOException, WebServiceException, NetworkException, AndamanOutOfMemoryException {
        // The login is URL-encoded before being used as the email parameter, so characters such as
        // "+" survive the query string.
        return httpClient.get("/registrars/available?email=" + URLEncoder.encode(login, "UTF-8"), RegistrarStatusDTO.class, false).getEntity();
    }

    public void resetSession() throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        // The logout response body is not needed; closing the returned stream right away releases
        // the connection, and a null stream is simply skipped.
        InputStream result = httpClient.get("/logout", false, true);

        if (result != null) {
            result.close();
        }
    }

    public RegistrarDTO loginRegistrar(String login, String password) throws HttpClientException, WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Credentials are passed as extra arguments to this overload of get instead of as path
        // parameters, and the raw response is kept so its status can be checked.
        CustomHttpResponse response = httpClient.get("/registrars/login", RegistrarDTO.class, true, login, password);

        // Any status other than OK or NO_CONTENT throws HttpClientException carrying the whole
        // response, so a rejected login never returns a DTO.
        if (!response.getStatus().equals(HttpStatus.OK) && !response.getStatus().equals(HttpStatus.NO_CONTENT)) {
            throw new HttpClientException("Error during registrar login.", response);
        }

        // This overload returns an untyped response, so the entity is cast; a wrong entity type
        // would surface here as a ClassCastException.
        return (RegistrarDTO) response.getEntity();
    }

    public void updateRegistrar(RegistrarDTO registrar) throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        httpClient.post("/registrars", registrar, Void.class, true);
    }

    public RegistrarDTO getCurrentRegistrar() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        return httpClient.get("/registrars", RegistrarDTO.class, true).getEntity();
    }

    public RegistrarDTO registerRegistrar(RegistrarDTO registrar, boolean receiveNotifications, String language) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The language and flag are appended without encoding; "fr" and true yield
        // "/registrars?system=android&code=fr&bypassCheckEmail=true&subscribe=true".
        String path = "/registrars?system=android&code=" + language + "&bypassCheckEmail=true&subscribe=" + receiveNotifications;
        return httpClient.put(path, registrar, RegistrarDTO.class, false).getEntity();
    }

    public Boolean isRegistrarValidated() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Returns a boxed Boolean, so a null entity reaches callers as null and unboxing it would
        // throw.
        return httpClient.get("/registrars/validated", Boolean.class, true).getEntity();
    }

    public void sendUserPrefsToServer(List<UserPrefUpdateDTO> userPrefUpdateDTOList) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Preferences are sent as one PUT of the whole list; nothing is returned or checked beyond
        // what httpClient throws.
        httpClient.put("/registrars/prefs", userPrefUpdateDTOList, Void.class, true);
    }

    public List<UserPrefReadDTO> getUsersPrefsFromServer(final Date lastUpdateDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        final String path = addLastSyncDateToPath("/registrars/prefs", lastUpdateDate, false);
        final UserPrefReadDTO[] result = httpClient.get(path, UserPrefReadDTO[].class, true).getEntity();
        return result == null ? new ArrayList<UserPrefReadDTO>() : Arrays.asList(result);
    }

    public void addDeviceForRegistrar(DeviceDTO deviceDTO) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Adding a device uses PUT on /devices while updateDevice below uses POST on the same
        // path, so the verb alone selects create versus update.
        httpClient.put("/devices", deviceDTO, Void.class, true);
    }

    public void updateDevice(DeviceDTO deviceDTO) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        httpClient.post("/devices", deviceDTO, Void.class, true);
    }

    public void deactivateDevice(List<String> devicesUuid) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The device UUID list is posted as the body of the disable call.
        httpClient.post("devices/disable", devicesUuid, Void.class, true);
    }

    public String getRegistrarMailForDeviceUuid(String deviceUuid) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The v2 endpoint wraps the address in a StringDTO; a null DTO yields null, otherwise its
        // value is returned.
        StringDTO dto = httpClient.get("/devices/" + deviceUuid + "/mail/v2", StringDTO.class, false).getEntity();

        return dto == null ? null : dto.getValue();
    }

    public SynchroBlockerDTO getSynchroStatus(String language, Map<String, String> versions) throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        // The map of versions is posted as the body and the language goes into the query,
        // unencoded.
        return httpClient.post(String.format("/synchro/status?language=%s", language), versions, SynchroBlockerDTO.class, true).getEntity();
    }

    public InputStream getNextTamiDict(String dictionaryCode, int dictionaryVersion, int parserVersion) throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        // Code "X", version 3 and parser 2 yield "/dictionaries/tamis/X/3/next?parserVersion=2";
        // the stream is returned open, so closing it is left to the caller.
        return httpClient.get(
                String.format("/dictionaries/tamis/%s/%s/next?parserVersion=%s",
                        dictionaryCode, dictionaryVersion, parserVersion), true);
    }

    public List<AmiMappingDictionaryDTO> getAmiMappings(int parserVersion) throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        // The parser version is the only selector; a null entity becomes an empty list.
        final String path = String.format("/dictionaries/mappings/%s", parserVersion);
        final AmiMappingDictionaryDTO[] result = httpClient.get(path, AmiMappingDictionaryDTO[].class, true).getEntity();
        return result == null ? new ArrayList<AmiMappingDictionaryDTO>() : Arrays.asList(result);
    }

    public InputStream getLastGuiDict(String dictionaryCode, int dictionaryVersion, int parserVersion) throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        // Same path shape as getNextTamiDict but asks for the last GUI dictionary; the returned
        // stream must also be closed by the caller.
        return httpClient.get(
                String.format("/dictionaries/guis/%s/%s/last?parserVersion=%s",
                        dictionaryCode, dictionaryVersion, parserVersion), true);
    }

    public List<DictFamilyDTO> getSubscribedDictFamilies(Date lastUpdateDate) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        String path = addLastSyncDateToPath("/registrars/me/dict_families", lastUpdateDate, true);
        DictFamilyDTO[] result = httpClient.get(path, DictFamilyDTO[].class, true).getEntity();
        return result == null ? new ArrayList<DictFamilyDTO>() : Arrays.asList(result);
    }

    public void subscribeToDictFamily(String dictFamilyCode) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Subscribing posts a null body; the family code in the path identifies the subscription.
        httpClient.post(String.format("/registrars/me/dict_families/%s", dictFamilyCode), null, Void.class, true);
    }

    public void checkServerActionAfterDictParsing(Set<String> codes, String action) throws AndamanException, NetworkException, IOException {
        String[] codesArray = codes.toArray(new String[codes.size()]);
        // This overload returns the raw response, and only its body is closed here; the status is
        // not inspected, so failures surface only through exceptions from post.
        final Response response = httpClient.post(String.format("/registrars/me/dict_families/action/%s", action), codesArray, true);
        if (response != null && response.body() != null) {
            response.body().close();
        }
    }

    public List<OptInStatusDTO> findOptInStatuses(Date lastUpdateDate) throws IOException, AndamanOutOfMemoryException, NetworkException, WebServiceException {
        String path = addLastSyncDateToPath("/registrars/me/opt_in_statuses", lastUpdateDate, false);
        // Returns null, not an empty list, when the server sends no entity.
        OptInStatusDTO[] status = httpClient.get(path, OptInStatusDTO[].class, true).getEntity();
        return status == null ? null : Arrays.asList(status);
    }

    public ArrayList<ReportTemplateDTO> getReportTemplates(RegistrarType registrarType, String language) {
        String url = "/reports/templates";
        List<String> params = new ArrayList<>();
        // Each parameter is added only when set, so with both null the URL stays
        // "/reports/templates" with no question mark.
        if (registrarType != null) {
            params.add(String.format("registrarType=%s", registrarType.name()));
        }
        if (language != null) {
            params.add(String.format("language=%s", language));
        }
        if(!params.isEmpty()){
            // With both set the URL becomes "/reports/templates?registrarType=<name>&language=en";
            // TextUtils.join puts "&" only between entries.
            url += "?"+ TextUtils.join("&",params);
        }

        CustomHttpResponse response;
        try {
            response = httpClient.get(url, ReportTemplateDTO[].class, true);
        } catch (NetworkException e) {
            logger.logWarning("Error while getting report template : ", e, false, getClass());
            return null;
        } catch (AndamanOutOfMemoryException | WebServiceException | IOException e) {
            logger.logError(e, getClass());
            return null;
        }

        ReportTemplateDTO[] result = (ReportTemplateDTO[]) response.getEntity();
        // The result is copied into a new ArrayList, so unlike other getters this list is mutable.
        return result != null ? new ArrayList<>(Arrays.asList(result)) : null;
    }

    public byte[] getPreview(String reportId, String language) {
        String url = "/reports/pdfPreview/" + reportId;
        if (language != null) {
            url += "?language=" + language;
        }

        byte[] data;
        try {
            // The try-with-resources closes the stream as soon as it has been read into memory,
            // before the content is checked.
            try (InputStream response = httpClient.get(url, true)) {
                data = IOUtils.toByteArray(response);
            }

            // A valid preview starts with the "%PDF" header
            if (data == null || data.length <= 4 || !(data[0] == '%' && data[1] == 'P' && data[2] == 'D' && data[3] == 'F')) {
                ErrorDTO errorDTO = new ErrorDTO();
                // The rejected bytes are decoded with the platform default charset so an error
                // text from the server appears in the log message.
                errorDTO.setMessage(data == null ? null : new String(data));

                logger.logError(new WebServiceException("Error while getting template preview: " + errorDTO.getMessage(), errorDTO), getClass());
                return null;

            }

        } catch (NetworkException e) {
            logger.logWarning("Error while getting template preview: ", e, false, getClass());
            return null;
        } catch (IOException | AndamanException e) {
            logger.logError("Error while getting template preview: ", e, getClass());
            return null;
        }

        return data;
    }

    public byte[] genPdfReport(String reportId, ReportDataDTO data, String language) {
        String url = "/reports/pdf/" + reportId;
        if (language != null) {
            url += "?language=" + language;
        }

        byte[] bytes;
        try {
            // The raw response is used instead of an entity type because the body is binary PDF
            // data.
            final Response response = httpClient.post(url, data, true);
            if (response == null) {
                return null;
            }

            // The body is closed by try-with-resources on every path, including the early returns
            // inside.
            try (final ResponseBody body = response.body()) {
                if (body == null) {
                    return null;
                }

                // The bytes are read before the success check so that, on failure, the server's
                // error text can be placed into the logged ErrorDTO.
                bytes = body.bytes();

                if (!response.isSuccessful()) {
                    // Extract error and log it
                    ErrorDTO errorDTO = new ErrorDTO();
                    // The HTTP status code is kept on the ErrorDTO alongside the decoded body so
                    // the log shows both.
                    errorDTO.setStatus(response.code());
                    errorDTO.setMessage(bytes == null ? null : new String(bytes));
                    logger.logError(new WebServiceException("Error while generating template: " + errorDTO.getMessage(), errorDTO), getClass());
                    return null;
                }
            }
        } catch (NetworkException e) {
            logger.logWarning("Error while getting template: ", e, false, getClass());
            return null;
        } catch (IOException | AndamanException e) {
            logger.logError("Error while generating template: " + e.getMessage(), e, getClass());
            return null;
        }

        return bytes;
    }

    public void submitForm(String rule) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The rule id goes into the path and a null body is sent; nothing is returned.
        httpClient.put(String.format("/registrars/me/rules/%s/submit_form", rule), null, Void.class, true);
    }

    public SurveyEvaluationResponseDTO evaluateSurvey(SurveyEvaluationRequestDTO surveyEvaluationRequestDTO) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        CustomHttpResponse customHttpResponse = httpClient.post("/survey/evaluate", surveyEvaluationRequestDTO, SurveyEvaluationResponseDTO.class, true);

        // Unlike the other typed calls, a null response is checked here before the entity is cast.
        return customHttpResponse != null ? (SurveyEvaluationResponseDTO) customHttpResponse.getEntity() : null;
    }

    public BannerDTO getBanner() throws IOException, WebServiceException, NetworkException, AndamanOutOfMemoryException {

        // Returns the banner entity as is, which may be null if the server sends none.
        return httpClient.get("/banner", BannerDTO.class, true).getEntity();
    }
}
