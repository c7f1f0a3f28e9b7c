/*
 * Bridges partnership scenario data between the partners web services and the app: it fetches
 * scenario sections, maps scenario, step and property read DTOs onto app entities, and drives
 * opt-in steps. executeOptInSteps walks the requested steps in index order. It runs client steps
 * itself through executeOptInStep and the caller's OptInStepListenner, hands the first pending
 * server step to an ExecuteOptInStepAsyncTask, and writes progress back into the caller's map.
 * Helpers read step properties to build OAuth and opt-in URLs, parse and validate what an ask-info
 * step needs, and post that information or status updates to the server. Most network failures are
 * logged and turned into null or empty results instead of being thrown.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;
import android.util.Pair;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.datamodel.entities.optin.OptInStatus;
import com.mirovan.android.datamodel.entities.optin.OptInStatusType;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.partners.ExecuteOptInStepAsyncTask;
import com.mirovan.android.modules.partners.PartnershipScenario;
import com.mirovan.android.modules.partners.PartnershipScenarioStep;
import com.mirovan.android.modules.partners.PartnershipScenarioStepProperty;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepPropertyReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import com.mirovan.server.api.enumeration.OptInStepPropertyType;
import com.mirovan.server.api.enumeration.OptInStepType;
import com.mirovan.server.api.enumeration.StepExecutionSide;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Lazy;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Controller for partnership scenarios.
 */

@Singleton
public class PartnershipScenarioController {
    /**
     * Partner key whose opt-in URL gets no language segment.
     */
    private static final String PARTNER_KEY_HOSPITAL_CHU = "partnerscenario.be.ac.ulg.chu.get";
    // ******************************************* DEPENDANCIES ******************************************* //
    @Inject
    protected Lazy<PartnersService>   partnersService;
    /**
     * Like partnersService, this is resolved only on its first get() and then reused, so building
     * the controller does not build the network services.
     */
    @Inject
    protected Lazy<AndamanEhrService> andamanEhrService;
    @Inject
    protected Logger                  logger;
    @Inject
    protected TranslationsController  translationsController;
    @Inject
    protected ObjectMapper            objectMapper;
    @Inject
    protected SynchroController       synchroController;

    // ******************************************* INJECTION CONSTRUCTOR ******************************************* //
    @Inject
    public PartnershipScenarioController() {
    }

    // ******************************************* PUBLIC METHODS ******************************************* //

    /**
     * Find all the Scenario Section from server
     *
     * @return list of scenario sections
     */
    public List<ScenarioSectionDTO> findSectionsFromServer(String keyword, String city, List<String> clinicalSpecialtyUuids, String countryCode, int page, int size) {
        // Stays the empty list when the call throws, so callers get an empty result rather than an
        // exception; if the service itself returns null, null is returned.
        List<ScenarioSectionDTO> list = new ArrayList<>();
        try {
            list = partnersService.get().getSections(keyword, city, clinicalSpecialtyUuids, countryCode, page, size);
        } catch (InterruptedIOException e) {
            // An interrupted read, such as a timed-out request, is logged only at debug level;
            // every other exception is logged as an error.
            logger.logDebug("Could not find partners from server" + e.getMessage(), getClass());
        } catch (Exception e) {
            logger.logError("Could not find partners from server", e, getClass());
        }
        logger.logDebug(String.format("=== Received %s partners(s) from server ===", NullUtils.safeGetSize(list)), getClass());
        return list;
    }

    /**
     * Copies a scenario read DTO onto the given entity and returns it, or null when either
     * argument is null. Steps are rebuilt through the step overload into fresh HashSets, so steps
     * equal under the entity's equals collapse into one, and null DTO entries are skipped.
     */
    private PartnershipScenario initializeEntityWithDto(PartnershipScenario optIn, PartnershipScenarioReadDTO dto) {
        if (optIn == null || dto == null) {
            return null;
        }
        optIn.setKey(dto.getKey());
        optIn.setOptInUrl(dto.getOptInUrl());
        optIn.setContentURI(dto.getContentUrl());
        optIn.setRepeatable(dto.isRepeatable());
        OptInStatusDTO osdto = dto.getOptInStatus();
        // Without a status in the DTO, the entity's existing status is left as it was.
        if (osdto != null) {
            OptInStatus os = new OptInStatus();
            os.setStatus(OptInStatusType.fromString(osdto.getStatusType()));
            optIn.setOptInStatus(os);
        }
        HashSet<PartnershipScenarioStep> psss = new HashSet<>();
        for (PartnershipScenarioStepReadDTO optInStepReadDTO : NullUtils.safeLoop(dto.getOptInSteps())) {
            if (optInStepReadDTO != null) {
                psss.add(initializeEntityWithDto(new PartnershipScenarioStep(), optInStepReadDTO));
            }
        }
        optIn.setOptInSteps(psss);
        // A separate set is created for opt-out steps so they are not added to the set just handed
        // to setOptInSteps.
        psss = new HashSet<>();
        for (PartnershipScenarioStepReadDTO optOutStepReadDTO : NullUtils.safeLoop(dto.getOptOutSteps())) {
            if (optOutStepReadDTO != null) {
                psss.add(initializeEntityWithDto(new PartnershipScenarioStep(), optOutStepReadDTO));
            }
        }
        optIn.setOptOutSteps(psss);
        return optIn;
    }

    /**
     * The execution side string is resolved through StepExecutionSide.getEnum, and the property
     * DTOs are copied into a new HashSet, skipping nulls; either argument null gives null.
     */
    public PartnershipScenarioStep initializeEntityWithDto(PartnershipScenarioStep optInStep, PartnershipScenarioStepReadDTO optInStepReadDTO) {
        if (optInStep == null || optInStepReadDTO == null) {
            return null;
        }
        optInStep.setId(optInStepReadDTO.getId());
        optInStep.setIndex(optInStepReadDTO.getIndex());
        optInStep.setType(NullUtils.safeString(optInStepReadDTO.getType()));
        optInStep.setExecutionSide(StepExecutionSide.CLIENT.getEnum(optInStepReadDTO.getExecutionSide()));
        HashSet<PartnershipScenarioStepProperty> ssps = new HashSet<>();
        for (PartnershipScenarioStepPropertyReadDTO prop : NullUtils.safeLoop(optInStepReadDTO.getProperties())) {
            if (prop != null) {
                ssps.add(initializeEntityWithDto(new PartnershipScenarioStepProperty(), prop));
            }
        }
        optInStep.setProperties(ssps);
        return optInStep;
    }

    /**
     * Copies id, key and value only; null in either argument gives null.
     */
    private PartnershipScenarioStepProperty initializeEntityWithDto(PartnershipScenarioStepProperty prop, PartnershipScenarioStepPropertyReadDTO propertieDTO) {
        if (prop == null || propertieDTO == null) {
            return null;
        }
        prop.setId(propertieDTO.getId());
        prop.setKey(propertieDTO.getKey());
        prop.setValue(propertieDTO.getValue());
        return prop;
    }

    /**
     * Runs the requested opt-in steps until one must wait. The map holds each step and whether it
     * is already done; it is updated in place, so the caller sees which steps were completed or
     * skipped. Returns the started task when a server step is launched. Otherwise it returns null:
     * on empty input, on a step with an unknown side, when a client step asks to stop, and after
     * all steps finish, in which case listener.lastOptinReach is called.
     */
    public ExecuteOptInStepAsyncTask executeOptInSteps(AndamanFragment fragment, final Map<PartnershipScenarioStepReadDTO, Boolean> mapOptInStepsRequested, final ServiceDTO service, final OptInStepListenner listener, ExecuteOptInStepAsyncTask.ExecuteOptInStepAsyncTaskListenner listenerAsync) {
        if (mapOptInStepsRequested == null || mapOptInStepsRequested.size() == 0) {
            return null;
        }
        List<PartnershipScenarioStepReadDTO> list = new ArrayList<>(mapOptInStepsRequested.keySet());
        // Sorts a copy of the keys by getIndex, so the map's own iteration order does not decide
        // execution order.
        Collections.sort(list, new Comparator<PartnershipScenarioStepReadDTO>() {
            @Override
            public int compare(PartnershipScenarioStepReadDTO l, PartnershipScenarioStepReadDTO r) {
                return ComparatorUtils.compareInt(l.getIndex(), r.getIndex(), false);
            }
        });
        StepExecutionSide execSide;
        // True while the latest done step, or chain of auto-marked steps, was server-side; client
        // steps executed in this call do not reset it.
        boolean lastStepToExecuted = false;
        // a server step following an already executed server step is marked as done without being executed
        for (PartnershipScenarioStepReadDTO step : list) {
            execSide = StepExecutionSide.CLIENT.getEnum(step.getExecutionSide());
            if (execSide == null) {
                logger.logError(new IllegalFlowException("error : optin step execution side null"), getClass());
                return null;
            }
            if (NullUtils.isTrue(mapOptInStepsRequested.get(step))) {
                // Example: A(SERVER, done), B(SERVER, pending), C(CLIENT, pending). A sets the
                // flag, B is then marked done without running, and C runs through
                // executeOptInStep; if that returns false, C is marked done and lastOptinReach
                // follows.
                lastStepToExecuted = NullUtils.safeEquals(StepExecutionSide.SERVER, execSide);
                continue;
            }
            // The flag is not cleared here, so a whole run of pending server steps right after a
            // done server step is marked done.
            if (NullUtils.safeEquals(StepExecutionSide.SERVER, execSide) && lastStepToExecuted) {
                // auto exclude
                mapOptInStepsRequested.put(step, true);
                continue;
            }
            // execute
            switch (execSide) {
                case CLIENT:
                    // True means the step is waiting on the listener or cannot be handled; the
                    // step stays not done and processing ends here.
                    if (executeOptInStep(step, listener)) {
                        return null;
                    }
                    mapOptInStepsRequested.put(step, true);
                    break;
                case SERVER:
                    // The loop ends here: this step is not marked done, and the steps after it
                    // stay untouched in the map.
                    ExecuteOptInStepAsyncTask task = new ExecuteOptInStepAsyncTask(fragment, service, step, listenerAsync);
                    task.execute();
                    return task;
                default:
                    logger.logError(new UnsupportedOperationException("Not recognised ExecutionSide  " + execSide), getClass());
                    return null;
            }
        }
        // from here all step are executed, it's the last to process
        listener.lastOptinReach();
        return null;
    }

    /**
     * Executes a single client-side OptIn step.
     *
     * @return true if the processing of the following steps must stop at this step.
     */
    public boolean executeOptInStep(PartnershipScenarioStepReadDTO step, OptInStepListenner listener) {
        if (step == null) {
            return false;
        }

        // An unrecognised type string is logged and answers false, so executeOptInSteps marks the
        // step done and continues.
        OptInStepType type = OptInStepType.OAUTH_LOGIN.getEnum(step.getType());
        if (type == null) {
            logger.logError(new UnsupportedOperationException("Not recognised type " + step.getType()), getClass());
            return false;
        }
        switch (type) {
            case OAUTH_LOGIN:
            case ECONSENT:
            case ASK_INFO:
                // GUI steps return whatever the listener decides; true keeps the step pending and
                // halts the sequence.
                return listener.executeGuiOptInStep(step, type);
            case LAUNCH_SYNC:
                // Processing continues after the sync starts, because false is returned regardless
                // of executeLaunchSync's result.
                executeLaunchSync();
                return false;
            default:
                // A type the enum knows but this switch does not handle stops the sequence and
                // shows a translated toast to the user.
                logger.logError(new UnsupportedOperationException("Not recognised type " + step.getType()), getClass());
                logger.toast(translationsController.getTranslation("pleaseUpdateAndaman7"));
                return true;
        }
    }

    /**
     * Returns the value of the first property whose key resolves to the URL property type, or null
     * when the step is null or has none.
     */
    public String getUrlPropOptInStep(PartnershipScenarioStepReadDTO step) {
        if (step == null) {
            return null;
        }
        for (PartnershipScenarioStepPropertyReadDTO prop : NullUtils.safeLoop(step.getProperties())) {
            OptInStepPropertyType type = OptInStepPropertyType.URL.getEnum(NullUtils.safeString(prop.getKey()));
            if (!OptInStepPropertyType.URL.equals(type)) {
                continue;
            }
            return prop.getValue();
        }
        return null;
    }

    /**
     * Starts a full synchronization for an opt-in.
     */
    private boolean executeLaunchSync() {
        // launch sync
        synchroController.safelyStartSynchronization("opt_in", SynchroType.FULL);
        return true;
    }

    /**
     * Sends the new status to the server and returns the server's DTO. It returns null when one of
     * the four caught failure types occurs, while other exceptions propagate.
     */
    public OptInStatusDTO updateOptInStatus(String partnerId, String scenarioId, OptInStatusDTO newMyPartnershipStatusDTO) {
        try {
            return partnersService.get().updateOptInStatus(partnerId, scenarioId, newMyPartnershipStatusDTO);
        } catch (WebServiceException | NetworkException | AndamanOutOfMemoryException | IOException e) {
            logger.logError(String.format("cannot update OptIn status for %s and %s", partnerId, scenarioId), e, getClass());
        }
        return null;
    }

    /**
     * Reports a step as executed and returns the HTTP status; null on the same caught failures as
     * updateOptInStatus.
     */
    public HttpStatus optInStatusExecutStep(String partnerId, String scenarioId, String stepId) {
        try {
            return partnersService.get().optInStatusExecuteStep(partnerId, scenarioId, stepId);
        } catch (WebServiceException | NetworkException | AndamanOutOfMemoryException | IOException e) {
            logger.logError(String.format("cannot execut OptIn step %s for %s and %s", stepId, partnerId, scenarioId), e, getClass());
        }
        return null;
    }

    /**
     * Returns the OAuth URL to open in a WebView, paired with the success URL of the step.
     */
    public Pair<String, String> getOptInUrl(Context context, PartnershipScenarioStepReadDTO step) {
        // Default result: empty OAuth URL and no success URL. It is returned for non-OAuth steps
        // and on failures, because pairRes is only replaced after the whole property loop
        // succeeds.
        Pair<String, String> pairRes = new Pair<>("", null);
        try {
            OptInStepType type = OptInStepType.OAUTH_LOGIN.getEnum(NullUtils.safeString(step.getType()));
            if (!OptInStepType.OAUTH_LOGIN.equals(type)) {
                return pairRes;
            }
            String urlOAuth = "";
            String successUrl = null;
            // When several properties resolve to the same type, the last one in the set's
            // iteration order wins.
            for (PartnershipScenarioStepPropertyReadDTO prop : step.getProperties()) {
                OptInStepPropertyType propType = OptInStepPropertyType.URL.getEnum(NullUtils.safeString(prop.getKey()));
                if (propType == null) {
                    continue;
                }
                if (OptInStepPropertyType.URL.equals(propType)) {
                    String valueUrl = prop.getValue();
                    // The placeholder and the slash-prefixed shr_ws_path resource segment are
                    // removed, so the value passed to getOptinUrl contains neither.
                    valueUrl = valueUrl.replace("{SERVER_BASE_URL}", "");
                    valueUrl = valueUrl.replace(String.format("/%s", context.getString(R.string.shr_ws_path)), "");
                    urlOAuth = andamanEhrService.get().getOptinUrl(valueUrl);
                }
                if (OptInStepPropertyType.SUCCESS_URL.equals(propType)) {
                    successUrl = prop.getValue();
                }
            }
            pairRes = new Pair<>(urlOAuth, successUrl);
        } catch (AndamanOutOfMemoryException | WebServiceException | IOException | NetworkException e) {
            logger.logError(String.format("cannot get OAuth url from %s", step.getId()), e, getClass());
        }
        return pairRes;

    }

    /**
     * Adds the current language code to the opt-in URL, except for {@link #PARTNER_KEY_HOSPITAL_CHU}.
     */
    public String getOptInUrlFromString(String partnerKey, String url) {
        if (url == null) {
            return null;
        }
        // Every partner except the one matching PARTNER_KEY_HOSPITAL_CHU gets the language
        // segment; a null partnerKey also gets it.
        boolean doAddFr = !(PARTNER_KEY_HOSPITAL_CHU.equals(partnerKey));
        String language = translationsController.getCurrentLanguageCode().toLowerCase();
        // The first '?' starts the query, so any later '?' stays in the query part.
        int idxQuestionMark = url.indexOf('?');
        // The language code is inserted as a path segment before any query. Examples with language
        // fr: a/b?x=1 becomes a/b/fr?x=1, a/b/ becomes a/b/fr, a/b becomes a/b/fr, and an empty
        // string becomes /fr.
        if (doAddFr) {
            if (idxQuestionMark >= 0) {
                url = url.substring(0, idxQuestionMark) + "/" + language + url.substring(idxQuestionMark);
            } else if (url.length() > 0 && url.charAt(url.length() - 1) == '/') {
                url += language;
            } else {
                url += "/" + language;
            }
        }
        return url;
    }

    /**
     * Reads the INFO_NEEDED property of an ask-info step and parses its JSON array into
     * AskInfoNeededDTO objects. A null step, a missing property or unparsable JSON all give an
     * empty list; parse errors are logged.
     */
    public List<AskInfoNeededDTO> readInfoNeeded(PartnershipScenarioStepReadDTO step) {

        if(step == null) {
            return Collections.emptyList();
        }

        String jsonArray = null;
        Set<PartnershipScenarioStepPropertyReadDTO> properties = step.getProperties();
        String theVal = OptInStepPropertyType.INFO_NEEDED.getValue();
        for (PartnershipScenarioStepPropertyReadDTO prop : NullUtils.safeLoop(properties)) {
            // Keys are compared exactly here, and there is no break, so if several properties
            // share the key the last one iterated wins.
            if(theVal.equals(prop.getKey())) {
                jsonArray = prop.getValue();
            }
        }

        if(jsonArray == null) {
            return Collections.emptyList();
        }

        try {
            // Arrays.asList gives a fixed-size list backed by the parsed array, so callers cannot
            // add or remove items.
            return Arrays.asList(objectMapper.readValue(jsonArray, AskInfoNeededDTO[].class));
        } catch (IOException e) {
            logger.logError(e, getClass());
            return Collections.emptyList();
        }
    }

    /**
     * Posts the collected answers for one step; unlike the other server calls, failures are thrown
     * to the caller. A null status or any non-2xx code becomes an IOException whose message
     * carries the code and reason phrase.
     */
    public void sendInfoNeeded(String partnerId, String shrServiceId, String stepId, Map<String, ?> data) throws IOException, WebServiceException, NetworkException, AndamanOutOfMemoryException {
        HttpStatus status = partnersService.get().sendInfo(partnerId, shrServiceId, stepId, data);
        if(status == null || !status.is2xxSuccessful()) {
            throw new IOException("Failed to upload data with code " + (status == null ? null : status.value()) + " with reason: " + (status == null ? null : status.getReasonPhrase()));
        }
    }

    /**
     * Accepts the value when the info has no validation expression, when the value is empty and
     * the info is optional, or when the whole value matches the pattern. Example with a validation
     * of exactly four digits: 1234 passes, 12345 and 12a4 fail, and an empty value passes only if
     * optional.
     */
    public boolean checkAskInfoNeededInputValue(String enteredValue, AskInfoNeededDTO info) {
        Pattern validationPattern = info.getValidationPattern();
        if(validationPattern == null) {
            return true;
        }

        if(NullUtils.isStringEmpty(enteredValue) && info.isOptional()) {
            return true;
        }

        if(validationPattern.matcher(enteredValue).matches()) {
            return true;
        }

        return false;
    }

    /**
     * Lombok generates accessors, equals, hashCode and toString, and the explicit
     * getValidationPattern replaces the generated getter. The no-argument constructor is declared
     * because the key constructor would otherwise remove it, and Jackson uses it when
     * readInfoNeeded parses the JSON.
     */
    @Data @NoArgsConstructor
    public static class AskInfoNeededDTO implements Serializable {
        private String  key;
        private String  help;
        private String  type;
        private String  inputType;
        private boolean optional;
        private String  validation;
        private String errorMessage;


        /**
         * Cache for the compiled validation; null until first requested, and it stays null while
         * validation is empty.
         */
        private Pattern           validationPattern;

        public AskInfoNeededDTO(String key) {
            this.key = key;
        }

        // compiled lazily from the validation expression
        public Pattern getValidationPattern() {
            // Compiles at most once per instance; a malformed validation expression throws
            // PatternSyntaxException from here.
            if(NullUtils.isStringNotEmpty(validation) && validationPattern == null) {
                validationPattern = Pattern.compile(validation);
            }
            return this.validationPattern;
        }
    }

    /**
     * Callback from the opt-in flow to the screen: executeGuiOptInStep handles OAuth, e-consent
     * and ask-info steps and returns true to halt the sequence, and lastOptinReach is called once
     * all steps are done.
     */
    public interface OptInStepListenner {

        boolean executeGuiOptInStep(PartnershipScenarioStepReadDTO step, OptInStepType type);

        void lastOptinReach();

    }

}
