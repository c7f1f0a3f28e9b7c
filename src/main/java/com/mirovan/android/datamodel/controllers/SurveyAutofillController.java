/*
 * Pre-fills a survey's AmiBase from a patient AmiContainer in two ways. fillWithPHR walks the
 * qualifiers under a Tami root. For each AMIREF qualifier carrying the autofill marker, it runs
 * the referenced Tami's formula, if any, and links existing AMIs from the container as new
 * AmiRefs. fillWithLastSurvey replaces the AmiBase's references with clones of those held by the
 * latest survey of the same category. Formula results come back through FormulaCallback, which
 * stores each string result as a new AmiBase; FormulaCallbackBool and FormulaCallbackDouble first
 * turn typed results into that string.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.datamodel.entities.AMI;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher;
import com.mirovan.android.exceptions.AmiBaseComputationException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.enums.TamiClassType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.SurveyFragment;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SurveyAutofillController {

    /**
     * The injected fields are protected so SurveyAutofillController_MembersInjector can assign
     * them after the empty constructor runs; they are still null inside the constructor.
     */
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AmiRefController amiRefController;
    @Inject
    protected FormulaInterpretor formulaInterpretor;
    @Inject
    protected Logger logger;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected PropertyFetcher propertyFetcher;
    @Inject
    protected SurveyController surveyController;
    @Inject
    protected TamiController tamiController;

    @Inject
    public SurveyAutofillController() {
    }

    /**
     * Each qualifier goes through the same steps in a fixed order: filter, invalidate, run the
     * formula, pick the AMIs to copy, link them. keyencryptionKey is only handed to the formula
     * interpreter, and tag only labels the info log for skipped qualifiers.
     */
    public void fillWithPHR(Tami root, String keyencryptionKey, AmiContainer amiContainer,
                            AmiBase amiBase, String tag) {
        // Qualifiers are handled in the order TamiController returns them, so AmiRefs for earlier
        // qualifiers are created first.
        List<Tami> topQualifiers = new ArrayList<>(tamiController.getOrderedQualifiers(root));

        for (Tami topQualifier : topQualifiers) {
            // Any class type other than AMIREF is logged and skipped, so nothing below runs for
            // it.
            if (!TamiClassType.AMIREF.equals(topQualifier.getClassType())) {
                logger.logInfo(String.format("Support only AmiRef, this do not copy %s", topQualifier.getClassType()), tag);
                continue;
            }

            // A qualifier without the autofill marker is skipped silently, with no invalidation.
            if (!markerController.hasMarker(topQualifier, "marker.autofillWithEhr")) {
                continue;
            }

            // This runs before the formula and copy steps, so the values added below for this
            // qualifier come after the invalidation rather than being caught by it.
            amiBaseController.invalidateChildrenForTami(amiBase, topQualifier);

            // The id, formula, type and multiplicity used below all come from this resolved Tami,
            // while the new AmiRefs are filed under topQualifier's own id and version.
            AbstractTami referenced = amiDictController.getReferencedTamiOrSelf(topQualifier);

            final String amiId = referenced.getId();


            String formula = referenced.getFormula();
            // The formula step and the copy step are independent: a qualifier with a formula still
            // goes on to copy AMIs afterwards.
            if (formula != null) {
                AmiType type = referenced.getType();
                FormulaCallback callback = new FormulaCallback(amiBaseController, logger, amiContainer, amiId, amiBase);
                // BOOL and NUMBER results go through adapters that turn them into strings; every
                // other type, including a null type, reaches the plain string callback. All three
                // paths share the one FormulaCallback built above.
                switch (type) {
                    case BOOL:
                        formulaInterpretor.decryptAndExecuteFormulaForBool(keyencryptionKey, formula,
                                new FormulaCallbackBool(callback), topQualifier, amiBase);
                        break;
                    case NUMBER:
                        formulaInterpretor.decryptAndExecuteFormula(keyencryptionKey, formula, new FormulaCallbackDouble(callback), null, topQualifier);
                        break;
                    default:
                        formulaInterpretor.decryptAndExecuteFormulaForString(keyencryptionKey, formula, callback, null);
                }
            }

            // Multi - Multi Case
            List<AmiBase> toCopy = new ArrayList<>();
            // Multiplicity is read on both sides: the source Tami here and the target qualifier
            // below. Together they choose one of three copy cases.
            boolean isMultiInPHR = tamiController.isMulti(referenced);
            // Multi to multi copies a whole collection, multi source to single target copies one
            // entry, and a single source copies the last AMI.
            if (tamiController.isMulti(topQualifier) && isMultiInPHR) {
                List<? extends AmiBase> collection = amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, amiId);
                // Filtering applies only when the filter marker's value is exactly "active"; any
                // other value, or no marker, copies the collection as it is.
                boolean ignoreActives = "active".equals(markerController.valueOfMarker(topQualifier, "marker.autofillWithEhrFilter"));
                if (ignoreActives) {
                    Map<String, Tami> alreadyLookedUp = new HashMap<>();
                    // For example, three AMIs whose "active" attribute reads "0", "1" and nothing:
                    // only the first is added to toCopy.
                    for (AmiBase ami : collection) {
                        if (ami.isInvalidated()) {
                            continue;
                        }
                        Tami tamiPrevious = alreadyLookedUp.get(ami.getTamiId());
                        if (tamiPrevious == null && !alreadyLookedUp.containsKey(amiId)) {
                            AbstractTami abstractTami = amiDictController.abstractTamiByAmi(ami);
                            tamiPrevious = NullUtils.safeCast(abstractTami, Tami.class);
                            alreadyLookedUp.put(amiId, tamiPrevious);
                        }
                        // A null Tami, from a failed lookup or cast, leaves the active attribute
                        // unreadable, so the AMI is left out.
                        if (tamiPrevious == null) {
                            continue;
                        }

                        PropertyFetcher.PropertyValue propertyValue = propertyFetcher.fetchProperty(tamiPrevious, ami,
                                new PropertyFetcher.TypeId("attribute", "active"));

                        // A missing property is left out, and only the exact string "0" is kept.
                        if (propertyValue != null) {
                            if ("0".equals(propertyValue.getValue())) {
                                toCopy.add(ami);
                            }
                        }
                    }
                } else {
                    // Without the filter, the collection is taken as returned, with no
                    // isInvalidated check here.
                    toCopy.addAll(collection);
                }
            } else if (isMultiInPHR) {
                // Only the first valid entry is copied into a single-valued qualifier
                for (AmiBase old : NullUtils.safeLoop(amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, amiId))) {
                    // Invalidated entries are passed over, so the first valid entry in the
                    // returned order is the one copied.
                    if (old.isInvalidated()) {
                        continue;
                    }
                    toCopy.add(old);
                    break;
                }
            } else {
                // A null result means nothing is copied for this qualifier.
                AmiBase last = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, amiId);
                if (last != null) {
                    toCopy.add(last);
                }
            }

            // Each chosen AMI becomes a new AmiRef under topQualifier's id and version. The ref,
            // amiBase and amiBase's parents are refreshed after every single link, not once at the
            // end.
            for (AmiBase last : toCopy) {
                try {
                    AmiRef amiRef = amiBaseController.createAmiRef(amiContainer, amiBase, topQualifier.getId(), topQualifier.getVersion(), last);
                    amiRefController.refresh(amiRef);

                    amiBaseController.refresh(amiBase);
                    amiBaseController.refreshAmiBaseParents(amiBase);
                } catch (AndamanSQLException | InconsistentDataException e) {
                    logger.logError("Error while importing amiRefs from PHR: ", e, this.getClass());
                }
            }
        }
    }

    /**
     * Returns silently whenever the container, the base, the current survey, the last survey or
     * its AMI is missing; in those cases nothing is deleted.
     */
    public void fillWithLastSurvey(Realm realm, String surveyId, Integer categoryNumber, AmiContainer amiContainer, AmiBase amiBase) {
        if (amiContainer == null || amiBase == null) {
            return;
        }

        Survey thisSurvey = surveyController.queryForPrimaryKey(realm, surveyId);
        if (thisSurvey == null) {
            return;
        }

        String patientId = thisSurvey.getId();

        // The lookup is scoped by container and category number; a null result leaves
        // lastSurveyAmi null and ends the method.
        Survey lastSurvey = surveyController.getLastSurvey(realm, amiContainer, patientId, categoryNumber);
        AmiBase lastSurveyAmi = null;

        if (lastSurvey != null) {
            lastSurveyAmi = amiBaseController.queryForId(lastSurvey.getAmiUuid());
        }

        if (lastSurveyAmi != null) {
            try {
                // Existing references are cleared before cloning, so the cloned set replaces what
                // amiBase held instead of adding to it.
                deleteAmiRef(amiBase.getUuid(), amiBase);
                amiBaseController.cloneAmiRef(amiBase, amiBaseController.allNotInvalidatedAmiRefs(lastSurveyAmi));
            } catch (AndamanSQLException | InconsistentDataException e) {
                logger.logError("Error while cloning amiRefs: ", e, this.getClass());
            }
        }
    }

    /**
     * Removes references pointing at the uuid withUuid and those held by toUuid, in that order. An
     * AndamanSQLException from either call stops the method and reaches the caller.
     */
    private void deleteAmiRef(String withUuid, AmiBase toUuid) throws AndamanSQLException {
        amiRefController.deleteAmiRefsPointingToUuid(withUuid);
        amiRefController.deleteByAmiBase(toUuid);
    }


    /**
     * Shared result sink for every formula type. Successes create an AmiBase under the referenced
     * Tami id with prevAmiBase as the parent argument; failures are only logged.
     */
    private static class FormulaCallback implements FormulaInterpretor.JsCallback<String> {

        private final AmiBaseController amiBaseController;
        private final Logger logger;
        private final AmiContainer amiContainer;
        private final String tamiId;
        private final AmiBase prevAmiBase;

        public FormulaCallback(AmiBaseController amiBaseController, Logger logger,
                               AmiContainer amiContainer, String tamiId, AmiBase prevAmiBase) {
            this.amiBaseController = amiBaseController;
            this.logger = logger;
            this.amiContainer = amiContainer;
            this.tamiId = tamiId;
            this.prevAmiBase = prevAmiBase;
        }

        @Override
        public void onResult(String result) {
            // A null result, which also arrives from the typed adapters when they get null, is
            // logged as an error and creates nothing.
            if (result == null) {
                logger.logError(new InconsistentDataException("Error while executing formula: result is null")
                        , SurveyFragment.class);
                return;
            }
            try {
                // Either exception from the create call is logged against this class and
                // swallowed, so the interpreter never sees a failure.
                amiBaseController.createAmiBaseNoDate(amiContainer, tamiId, result, prevAmiBase, false);
            } catch (AndamanSQLException e) {
                logger.logError(e, this.getClass());
            } catch (InconsistentDataException e) {
                logger.logError(e, this.getClass());
            }
        }

        @Override
        public void onError(String error) {
            // A formula error given as text is logged as a warning and creates no value.
            logger.logWarning(new InconsistentDataException(String.format("Error while executing formula: %s", error)), false
                    , SurveyFragment.class);
        }

        @Override
        public void onError(List<? extends AmiBaseComputationException> errors) {
            // Each computation error is logged at debug level with its pretty message; an empty
            // list logs nothing.
            for (AmiBaseComputationException exception : errors) {
                logger.logDebug(exception.getPrettyMessage(), this.getClass());
            }
        }
    }

    /**
     * Turns a Boolean formula result into the stored boolean string and forwards errors unchanged
     * to the shared callback.
     */
    private class FormulaCallbackBool implements FormulaInterpretor.JsCallback<Boolean> {
        private final FormulaCallback callback;

        public FormulaCallbackBool(FormulaCallback callback) {
            this.callback = callback;
        }

        /**
         * A result that arrives already as a string is forwarded as is, without conversion.
         */
        public void onResult(String result) {
            callback.onResult(result);
        }

        @Override
        public void onResult(Boolean object) {
            // true maps to AMI.BOOL_VALUE_TRUE, false to AMI.BOOL_VALUE_FALSE, and null stays
            // null, which FormulaCallback logs as an error.
            callback.onResult(object != null ? object ? AMI.BOOL_VALUE_TRUE : AMI.BOOL_VALUE_FALSE : null);
        }

        @Override
        public void onError(String error) {
            callback.onError(error);
        }

        @Override
        public void onError(List<? extends AmiBaseComputationException> errors) {
            callback.onError(errors);
        }
    }

    /**
     * Turns a Double formula result into a string, using integer form when the value is whole, and
     * forwards errors unchanged to the shared callback.
     */
    private static class FormulaCallbackDouble implements FormulaInterpretor.JsCallback<Double> {

        private final FormulaCallback callback;

        public FormulaCallbackDouble(FormulaCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(String error) {
            this.callback.onError(error);
        }

        @Override
        public void onError(List<? extends AmiBaseComputationException> errors) {
            this.callback.onError(errors);
        }

        public void onResult(String result) {
            this.callback.onResult(result);
        }

        @Override
        public void onResult(Double object) {
            String stringValue = null;
            if (object != null) {
                try {
                    // Try int
                    if (object.doubleValue() != object.intValue()) {
                        throw new NumberFormatException(String.format("not an int: %s", object));
                    }
                    stringValue = Integer.toString(object.intValue());
                } catch (NumberFormatException e) {
                    callback.logger.logDebug(String.format("Failed to parse as int, trying to double: %s", e.getMessage()), this.getClass());
                    try {
                        // Try double
                        stringValue = Double.toString(object.doubleValue());
                    } catch (NumberFormatException e1) {
                        callback.logger.logError(String.format("not a number:  %s", object.toString()), e1, this.getClass());
                    }
                }
            }
            // A null input reaches here as null, so FormulaCallback logs it instead of storing a
            // value.
            this.callback.onResult(stringValue);
        }
    }
}
