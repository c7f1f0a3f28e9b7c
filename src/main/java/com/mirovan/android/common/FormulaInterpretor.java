/*
 * Fills formulas with patient data and runs them as JavaScript in Duktape. Each evaluation method
 * scans the formula for bracketed ids and looks up the latest non-invalidated value for each id
 * through the injected controllers. It splices that value in as a JavaScript literal, or records
 * an error when a value or dictionary entry is missing. Only when no error was recorded is the
 * text wrapped in a function body and evaluated in a fresh Duktape context, with the outcome going
 * back through a return value, a JsCallback or a ControlledExceptionHandler. The three boolean
 * entry points share one core method, and the numeric one converts values between units through
 * convertValueTo and UcumController.
 */
package com.mirovan.android.common;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.unit.UcumController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.exceptions.AmiBaseComputationException;
import com.mirovan.android.exceptions.ControlledExceptionType;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.ControlledExceptionHandler;
import com.mirovan.mobile.ucum.UcumIterationHelper;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.server.api.enumeration.UnitSystem;
import com.mirovan.utils.NullUtils;
import com.squareup.duktape.Duktape;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Every field is final, and each buffer, matcher and error list is local to a call, so one shared
 * instance keeps no state between evaluations.
 */
@Singleton
public class FormulaInterpretor {

    /**
     * Captures the text between square brackets; because the class excludes ']', "[a] + [b]"
     * yields two references, a and b, rather than one span.
     */
    private static final Pattern formulaPattern = Pattern.compile("\\[([^\\]]*)\\]");

    /**
     * Matches one literal backslash so the value escaping can double it without regex meaning.
     */
    private static final Pattern slashReplacement = Pattern.compile("\\", Pattern.LITERAL);
    /**
     * Matches one literal single quote for the same escaping step.
     */
    private static final Pattern quoteReplacement = Pattern.compile("'", Pattern.LITERAL);
    private final AmiBaseController amiBaseController;
    private final AmiContainerController amiContainerController;
    private final AmiContainerLazyCacheController amiContainerLazyCacheController;
    private final AmiDictController amiDictController;
    private final AmiRefController amiRefController;
    private final TamiController tamiController;
    private final UcumController ucumController;
    private final UnitSystemController unitSystemController;

    @Inject
    public FormulaInterpretor(AmiBaseController amiBaseController, AmiContainerController amiContainerController,
                              AmiContainerLazyCacheController amiContainerLazyCacheController, AmiDictController amiDictController,
                              AmiRefController amiRefController, TamiController tamiController, UcumController ucumController,
                              UnitSystemController unitSystemController) {
        this.amiBaseController = amiBaseController;
        this.amiContainerController = amiContainerController;
        this.amiContainerLazyCacheController = amiContainerLazyCacheController;
        this.amiDictController = amiDictController;
        this.amiRefController = amiRefController;
        this.tamiController = tamiController;
        this.ucumController = ucumController;
        this.unitSystemController = unitSystemController;
    }

    /**
     * A quantitative value with a null source unit yields null. Otherwise a null value or an empty
     * unit on either side returns the value unchanged, e.g. 5.0 with unitFrom "" and unitTo "kg"
     * comes back as 5.0 with no conversion.
     */
    public Double convertValueTo(Double value, String unitFrom, String unitTo, boolean isQuantitative, UcumIterationHelper ucumIterationHelper) {

         if (isQuantitative && unitFrom == null) {
             return null;
         }
         Double result = value;
         if (value != null && !NullUtils.isStringEmpty(unitFrom) && !NullUtils.isStringEmpty(unitTo)) {
             result = ucumController.convert(unitFrom, unitTo, value, ucumIterationHelper);
         }
         return result;
     }

    /**
     * Core boolean evaluation, whose Object result encodes the outcome. It is a Boolean (a string
     * result goes through Boolean.parseBoolean), the toString of any other non-null result, an
     * exception message, the list of lookup errors, or null when the script yields null. Each
     * resolved declaration is added to tamiUsedInCondition; when null is passed, a local list is
     * used and the record is dropped.
     */
    public Object decryptAndExecuteFormulaForBool(String containerId, String formula, AbstractTami currentTami, AmiBase currentBase, List<AbstractTami> tamiUsedInCondition) {
        final StringBuffer buff = new StringBuffer();
        final List<AmiBaseComputationException> errors = new LinkedList<>();
        final Matcher matcher = formulaPattern.matcher(formula);
        final AmiContainer container = amiContainerController.queryForId(containerId);
        // Null when currentTami is not a Tami, in which case ids are looked up only in the
        // dictionary.
        final Tami tamiCasted = NullUtils.safeCast(currentTami, Tami.class);
        if (tamiUsedInCondition == null) {
            tamiUsedInCondition = new ArrayList<>();
        }

        while (matcher.find()) {
            String tamiId = matcher.group(1);

            // A qualifier declared on the current Tami under this id takes precedence over a
            // dictionary entry with the same id.
            AbstractTami tamiDecl = tamiCasted != null ? tamiCasted.getQualifiers().get(tamiId) : null;
            if (tamiDecl == null) {
                tamiDecl = amiDictController.tamiById(tamiId);
            }

            if (tamiDecl == null) {
                // An unknown id is recorded and skipped without replacement, and any recorded
                // error prevents the script from running.
                errors.add(new AmiBaseComputationException(ControlledExceptionType.NO_TAMI_FOR_AMIBASE, tamiId, false,
                        String.format("Could not retrieve Tami for tamiId %s", tamiId)));
                continue;
            }
            tamiUsedInCondition.add(tamiDecl);
            String amiValue = null;
            // The kind of declaration picks the source: AmiRef and qualifier values come from
            // currentBase, and anything else comes from the container's latest AMI for the id.
            if (tamiController.isAmiRef(tamiDecl)) {
                AmiRef amiRef = amiBaseController.lastNotInvalidatedAmiRefByTamiId(currentBase, tamiDecl.getId());
                if (amiRef != null) {
                    amiValue = amiRefController.getRawValue(amiRef);
                }
            } else if (tamiController.isQualifier(tamiDecl)) {
                Qualifier q = amiBaseController.lastNotInvalidatedQualifierById(currentBase, tamiDecl.getId());
                if (q != null) {
                    amiValue = q.getValue();
                }
            } else {
                AmiBase amiBase = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(container, tamiId);
                if (amiBase != null) {
                    amiValue = amiBase.getValue();
                }
            }
            // A present value becomes a single-quoted JavaScript string, e.g. it's turns into
            // 'it\'s', and each backslash is doubled.
            if (amiValue == null) {
                // A missing value becomes the JavaScript literal null, and no error is recorded
                // for it.
                matcher.appendReplacement(buff, "null");
            } else {
                // Escape backslashes and quotes for the JS string literal, then protect the result from appendReplacement
                matcher.appendReplacement(buff, Matcher.quoteReplacement("'" + quoteReplacement.matcher(slashReplacement.matcher(amiValue).replaceAll("\\\\\\\\")).replaceAll("\\\\'").replace("\n", "\\n").replace("\r", "\\r") + "'"));
            }
        }
        // Copies the text after the last replaced reference so the formula keeps its tail.
        matcher.appendTail(buff);
        // Any lookup error skips evaluation and returns the error list itself.
        if (errors.isEmpty()) {
            // try-with-resources closes the Duktape context after this single evaluation, so no
            // globals carry over to the next formula.
            try (Duktape duktape = Duktape.create()) {
                // The formula text becomes the body of myFunction, so the result is whatever the
                // body returns, e.g. "return [a] == 'yes';".
                Object result = duktape.evaluate(String.format("function myFunction() { %s }; myFunction()", buff.toString()));
                if (result instanceof Boolean) {
                    return (boolean) result;
                }
                if (result instanceof String) {
                    // Only text equal to "true", ignoring case, becomes true.
                    return Boolean.parseBoolean((String) result);
                }
                if(result != null) {
                    return result.toString();
                }
            } catch (Exception e) {
                // A script or runtime failure comes back as its message String, which the wrappers
                // below parse as a boolean.
                return e.getMessage();
            }
        } else {
            return errors;
        }
        // Reached when the script produced null.
        return null;
    }

    /**
     * Collapses the core result to a primitive; anything but a Boolean or a String equal to "true"
     * ignoring case, including the error list and null, gives false.
     */
    public boolean decryptAndExecuteFormulaForBool(String containerId, String formula, AbstractTami currentTami, AmiBase currentBase) {
        Object result = decryptAndExecuteFormulaForBool(containerId, formula, currentTami, currentBase, null);
        if (result instanceof Boolean) {
            return (boolean) result;
        }
        if (result instanceof String) {
            return Boolean.parseBoolean((String) result);
        }
        return false;
    }

    /**
     * Reports the core result through jsCallback and returns the declarations the formula
     * referenced. A String result, including an exception message, is parsed and sent to onResult,
     * while the error list or null go to onError(String) as their toString or null.
     */
    public List<? extends AbstractTami> decryptAndExecuteFormulaForBool(String containerId, String formula,
                                                                        JsCallback<Boolean> jsCallback,
                                                                        AbstractTami currentTami, AmiBase currentBase) {
        List<AbstractTami> tamiUsedInCondition = new ArrayList<>();
        Object result = decryptAndExecuteFormulaForBool(containerId, formula, currentTami, currentBase, tamiUsedInCondition);
        if (result instanceof Boolean) {
            jsCallback.onResult((boolean) result);
        } else if (result instanceof String) {
            jsCallback.onResult(Boolean.parseBoolean((String) result));
        } else {
            jsCallback.onError(result == null ? null : result.toString());
        }

        return tamiUsedInCondition;
    }

    /**
     * Replaces references with double-quoted JavaScript strings and expects a String result, which
     * is sent to jsCallback and returned. Lookup errors go only to errorHandler, if one is given,
     * and the method then returns null without calling jsCallback.
     */
    public String decryptAndExecuteFormulaForString(String containerId, String formula,
                                                    JsCallback<String> jsCallback,
                                                    ControlledExceptionHandler<AmiBaseComputationException> errorHandler) {
        final StringBuffer buff = new StringBuffer();
        final List<AmiBaseComputationException> errors = new LinkedList<>();
        final Matcher matcher = formulaPattern.matcher(formula);
        final AmiContainer container = amiContainerController.queryForId(containerId);

        while (matcher.find()) {
            String tamiId = matcher.group(1);

            AmiBase base = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(container, tamiId);
            String value = base == null ? null : base.getValue();
            // Unlike the boolean path, an absent or empty value is an error here, and it is
            // checked before the dictionary, so such an id yields only NO_AMIBASE.
            if (base == null || NullUtils.isStringEmpty(value)) {
                errors.add(new AmiBaseComputationException(ControlledExceptionType.NO_AMIBASE, tamiId, false));
                continue;
            }

            // The dictionary entry is only checked for existence; its content does not affect the
            // substitution.
            Tami tami = amiDictController.tamiById(tamiId);
            if (tami == null) {
                errors.add(new AmiBaseComputationException(ControlledExceptionType.NO_TAMI_FOR_AMIBASE, tamiId, true,
                        String.format("Could not retrieve Tami for tamiId %s", tamiId)));
                continue;
            }
            // Backslashes are escaped first so the backslashes added for quotes are not doubled,
            // e.g. a"b becomes "a\"b".
            matcher.appendReplacement(buff, Matcher.quoteReplacement("\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\""));
        }

        matcher.appendTail(buff);

        if (errors.isEmpty()) {
            try (Duktape duktape = Duktape.create()) {
                // A non-String result makes the cast throw, and the catch turns that into onError
                // with the exception message.
                String result = (String) duktape.evaluate(String.format("function myFunction() { %s }; myFunction()", buff.toString()));
                if (result == null) {
                    // The cast selects the String overload of onError, since a bare null would
                    // match both overloads.
                    jsCallback.onError((String) null);
                } else {
                    jsCallback.onResult(result);
                }
                return result;
            } catch (Exception e) {
                jsCallback.onError(e.getMessage());
            }
        } else {
            if (errorHandler != null) {
                errorHandler.handleError(errors);
            }
        }
        return null;
    }

    /**
     * Evaluates a numeric formula and reports a Double through jsCallback. Numeric references are
     * first converted to the metric default unit of their id, and the result is converted from the
     * metric default unit of the target tami, or the tami it references, to the unit configured
     * for it. Lookup or conversion errors go only to errorHandler.
     */
    public void decryptAndExecuteFormula(String containerId, String formula, JsCallback<Double> jsCallback, ControlledExceptionHandler<AmiBaseComputationException> errorHandler, AbstractTami tami) {
        final StringBuffer buff = new StringBuffer();
        final List<AmiBaseComputationException> errors = new LinkedList<>();
        final Matcher matcher = formulaPattern.matcher(formula);
        final AmiContainer container = amiContainerController.queryForId(containerId);
        /* Numeric values are converted to the default units of the metric system before evaluation */
        UnitSystem unitSystem = UnitSystem.METRIC;
        // One helper is passed to every conversion in the loop; the final result conversion passes
        // null instead.
        UcumIterationHelper ucumIterationHelper = new UcumIterationHelper();
        while (matcher.find()) {
            String tamiId = matcher.group(1);

            AmiBase base = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(container, tamiId);
            String value = base == null ? null : base.getValue();
            if (base == null || NullUtils.isStringEmpty(value)) {
                errors.add(new AmiBaseComputationException(ControlledExceptionType.NO_AMIBASE, tamiId, false));
                continue;
            }

            Tami referencedTami = amiDictController.tamiById(tamiId);
            if (referencedTami == null) {
                errors.add(new AmiBaseComputationException(ControlledExceptionType.NO_TAMI_FOR_AMIBASE, tamiId, true,
                        String.format("Could not retrieve Tami for tamiId %s", tamiId)));
                continue;
            }

            // Only NUMBER entries are parsed and unit-converted; every other type is inserted as a
            // quoted string.
            if (AmiType.NUMBER == referencedTami.getType()) {
                try {
                    // A value that does not parse throws NumberFormatException, caught below and
                    // recorded as NOT_A_NUMBER.
                    Double doubleValue = Double.parseDouble(value);
                    Qualifier unitQualifier = amiBaseController.getAmiBaseUnitIfAny(base);
                    // Check if the quantitative tami has a unit definition
                    if (tamiController.getAbstractTamiUnitIfAny(referencedTami) == null) {
                        // A numeric entry without a unit definition is an error even if the value
                        // carries its own unit qualifier.
                        errors.add(new AmiBaseComputationException(ControlledExceptionType.NO_TAMI_FOR_AMIBASE, tamiId, true,
                                String.format("Could not retrieve the tami of %s from the tami %s",
                                        "qualifier.unit", referencedTami.getId())));

                        continue;
                    }
                    /* Default unit of the unit system */
                    String defaultUnit = unitSystemController.getDefaultUnitForTamiId(unitSystem, tamiId);
                    /* Unit previously set */
                    String previousUnit = unitQualifier == null ? null : unitQualifier.getValue();
                    // The unit stored with the value wins, and the dictionary's unit value is the
                    // fallback.
                    if (NullUtils.isStringEmpty(previousUnit)) {
                        previousUnit = tamiController.getAbstractTamiUnitValueIfAny(referencedTami);
                    }
                    final String previouslySetUnit = previousUnit;
                    // isQuantitative is true, so a missing source unit makes this null, and the
                    // check below reports it as NOT_A_NUMBER.
                    doubleValue = convertValueTo(doubleValue, previouslySetUnit, defaultUnit, true, ucumIterationHelper);
                    if (doubleValue == null || doubleValue.isInfinite() || doubleValue.isNaN()) {
                        throw new NumberFormatException(String.format("Cannot convert the value '%s' from '%s' to '%s'", doubleValue, previouslySetUnit, defaultUnit));
                    }
                    // The parentheses keep signs intact: with x = -3.0, "10-[x]" becomes
                    // "10-(-3.0)" instead of "10--3.0", which JavaScript would read as a
                    // decrement.
                    matcher.appendReplacement(buff, "(" + Double.toString(doubleValue) + ")");
                } catch (NumberFormatException e) {
                    errors.add(new AmiBaseComputationException(ControlledExceptionType.NOT_A_NUMBER, tamiId, false));
                    continue;
                }
            } else {
                matcher.appendReplacement(buff, Matcher.quoteReplacement("\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\""));
            }
        }

        matcher.appendTail(buff);

        if (errors.isEmpty()) {
            // The target units are looked up only after every reference was substituted without
            // error.
            AbstractTami referencedAbstract = amiDictController.getReferencedTamiOrSelf(tami);
            String tamiUnit = unitSystemController.getDefaultUnitForTamiId(unitSystem, referencedAbstract.getId());
            String requiredUnit = unitSystemController.getUnitForTamiId(referencedAbstract.getId());
            try (Duktape duktape = Duktape.create()) {
                // Uses the same function wrapper as the other paths, so the formula must return
                // its number.
                Double result = (Double) duktape.evaluate(String.format("function myFunction() { %s }; myFunction()", buff.toString()));
                if (result == null) {
                    jsCallback.onError((String) null);
                } else if (result.isNaN()) {
                    jsCallback.onError("NaN");
                } else if (result.isInfinite()) {
                    jsCallback.onError("Infinity");
                } else {
                    // Converts from the metric default to the configured unit, e.g. with kg as
                    // default and g as configured unit, 70.0 would become 70000.0.
                    jsCallback.onResult(ucumController.convert(tamiUnit, requiredUnit, result, null));
                }
            } catch (Exception e) {
                jsCallback.onError(e.getMessage());
            }
        } else {
            if (errorHandler != null) {
                errorHandler.handleError(errors);
            }
        }
    }

    /**
     * Outcome sink for the callback methods: onResult receives the value, and onError(String)
     * receives a script failure message or, on the numeric path, null, "NaN" or "Infinity".
     */
    public interface JsCallback<R> {
        void onResult(R result);

        void onError(String error);

        void onError(List<? extends AmiBaseComputationException> errors);
    }
}
