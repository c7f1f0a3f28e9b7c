/*
 * Rewrites a marker template for one AmiBase in two passes. First, each conditional block
 * "(?id:shown||fallback?)" is replaced by one branch, chosen from the child tami named by id under
 * the AmiBase's tami and the value of the matching amiRef or qualifier. Then "{key}" becomes a
 * translation, "[id]" a child's printable value, "[self]" the AmiBase's own value, and
 * "[referencing:id]" a value read through the AmiBase that references this one. The text comes
 * back paired with the last child tami looked up.
 */
package com.mirovan.android.common;

import android.util.Pair;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.enums.TamiClassType;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MarkerValueReplacer {
    /**
     * Marker id that makes "[self]" print the AmiBase itself rather than a child.
     */
    private static final String AMIBASE_VALUE = "self";

    /**
     * LITERAL makes the pipes two plain characters; as a regex, "||" would be empty alternation
     * and match everywhere.
     */
    private static final Pattern CONDITIONAL_OR_SPLIT_PATTERN = Pattern.compile("||", Pattern.LITERAL);
    private static final Pattern CONDITIONAL_AND_SPLIT_PATTERN = Pattern.compile("∧", Pattern.LITERAL);
    // The negative look-ahead keeps a match from running past the first closing "?)"
    private static final Pattern CONDITIONAL_PATTERN = Pattern.compile(
            String.format("\\(\\?(%s):((?:(?!\\?\\)).)*)\\?\\)", "[a-zA-Z0-9.-]*"));
    /**
     * "{key}" fills groups 1 and 2, "[id]" fills 3 and 4, and "[referencing:id]" fills only 5. The
     * plain bracket form cannot match the third, because its id class has no colon. Only
     * translation keys may contain underscores.
     */
    private static final Pattern TRANSLATION_OR_REPLACEMENT_PATTERN = Pattern.compile(
            String.format("(\\{)(%1$s)\\}|(\\[)(%2$s)\\]|\\[referencing:(%2$s)\\]",
                    "[a-zA-Z0-9._-]*", "[a-zA-Z0-9.-]*"));

    private final AmiController amiController;

    private final AmiBaseController amiBaseController;
    private final AmiDictController amiDictController;
    private final AmiRefController amiRefController;
    private final com.mirovan.android.library.core.log.Logger logger;
    private final TranslationsController translationsController;

    @Inject
    public MarkerValueReplacer(AmiController amiController,
                               AmiBaseController amiBaseController, AmiDictController amiDictController,
                               AmiRefController amiRefController, com.mirovan.android.library.core.log.Logger logger,
                               TranslationsController translationsController) {
        this.amiController = amiController;

        this.amiBaseController = amiBaseController;
        this.amiDictController = amiDictController;
        this.amiRefController = amiRefController;
        this.logger = logger;
        this.translationsController = translationsController;
    }

    /**
     * Conditionals go first, so markers inside a dropped branch are never resolved, while markers
     * in the kept branch still reach the translation pass. Example: "(?ami.a:[ami.a]?)" with ami.a
     * unknown or empty yields "" and ami.a is never printed.
     */
    public Pair<CharSequence, AbstractTami> translateMarkerValue(AmiBase amiBase, String markerValue) {
        String result = markerValue;
        result = conditionalRemoval(amiBase, result);
        return translation(amiBase, result);
    }

    /**
     * The AmiBase's own tami is narrowed to Tami with NullUtils.safeCast, and tamiId is then
     * looked up among its children. The child's class type later decides where its value is read.
     */
    private AbstractTami getChildTamiClass(AmiBase amiBase, String tamiId) {
        return amiDictController.childById(NullUtils.safeCast(amiDictController.abstractTamiByAmi(amiBase), Tami.class), tamiId);
    }

    private String getChildValue(AMI child) {
        return child == null ? null : child.getValue();
    }

    /**
     * Only AMIREF and QUALIFIER class types have a value source here. Every other class type
     * yields null.
     */
    private AMI getChildAmi(AmiBase amiBase, TamiClassType classType, String tamiId) {
        if (TamiClassType.AMIREF.equals(classType)) {
            return amiBaseController.lastNotInvalidatedAmiRefByTamiId(amiBase, tamiId);
        } else if (TamiClassType.QUALIFIER.equals(classType)) {
            return amiBaseController.lastNotInvalidatedQualifierById(amiBase, tamiId);
        }

        return null;
    }

    private String conditionalRemoval(AmiBase amiBase, String input) {
        // If the tami identifier is a boolean and has a "true" value, display the conditional
        // following the colon, else the conditional after the "||". For other (non-boolean)
        // tamis, if the tami identifier (which may be an amiRef or a qualifier) has a non-empty value,
        // display the conditional after the colon, otherwise display the conditional after the "||".
        // Unknown tami identifiers remove the whole conditional.
        Matcher matcher = CONDITIONAL_PATTERN.matcher(input);
        // appendReplacement and appendTail copy the text between matches into this buffer, so text
        // outside conditionals passes through unchanged.
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            String tamiId = matcher.group(1);
            String conditional = matcher.group(2);
            AbstractTami tamiClass = getChildTamiClass(amiBase, tamiId);
            TamiClassType classType = tamiClass != null ? tamiClass.getClassType() : null;
            String[] splitted = CONDITIONAL_OR_SPLIT_PATTERN.split(conditional);

            // Both branches default to empty. A block without "||" therefore shows nothing when
            // its condition fails. A block with two or more "||" (three or more pieces) is logged
            // and then replaced by an empty string either way.
            String value = "";
            String errorValue = "";
            if (splitted.length == 1) {
                value = splitted[0];
            } else if (splitted.length == 2) {
                value = splitted[0];
                errorValue = splitted[1];
            } else {
                Exception e = new IllegalStateException(String.format("Could not split" +
                        " the conditional pattern for the AmiBase whose tami is '%s' and whose condition is '%s'",
                        amiBase.getTamiId(), tamiId));
                logger.logError(e, getClass());
            }

            // Unknown tami: the whole block is dropped, even when a fallback text was given.
            if (classType == null) {
                matcher.appendReplacement(result, "");
                continue;
            }

            AMI childAmi = getChildAmi(amiBase, classType, tamiId);
            String amiValue = getChildValue(childAmi);
            // For "(?ami.x:yes||no?)": a BOOL child valued "true" gives "yes", and "false" or any
            // other text gives "no", since Boolean.parseBoolean accepts only "true" in any case. A
            // non-BOOL child with any non-empty value gives "yes", and an empty value gives "no".
            if (!NullUtils.isStringEmpty(amiValue)) {
                if (AmiType.BOOL.equals(tamiClass.getType())) {
                    // quoteReplacement stops "$" and "\" in stored values from being read as group
                    // references or escapes.
                    matcher.appendReplacement(result, Matcher.quoteReplacement(Boolean.parseBoolean(amiValue) ? value : errorValue));
                } else {
                    matcher.appendReplacement(result, Matcher.quoteReplacement(value));
                }
            } else {
                matcher.appendReplacement(result, Matcher.quoteReplacement(errorValue));
            }
        }

        matcher.appendTail(result);

        return result.toString();
    }

    /**
     * Replaces every "{key}", "[id]" and "[referencing:id]" marker. It returns the text with the
     * AbstractTami looked up for the last non-self "[id]" marker, which is null if that lookup
     * failed or there was no such marker.
     */
    private Pair<CharSequence, AbstractTami> translation(AmiBase amiBase, String input) {
        // $1 = {
        // $2 = translation key
        // $3 = [
        // $4 = tami identifier, or "self" for the amiBase itself
        // $5 = tami identifier of the amiBase referencing this one
        Matcher matcher = TRANSLATION_OR_REPLACEMENT_PATTERN.matcher(input);
        StringBuffer result = new StringBuffer();
        CharSequence replacement = null;
        AbstractTami condition = null;
        while (matcher.find()) {
            // Group 1 is null for both bracket forms, and group 5 then tells "[referencing:id]"
            // apart from "[id]".
            if (matcher.group(1) == null) {
                if (matcher.group(5) != null) {
                    // Takes the first AmiRef pointing at this AmiBase and evaluates "[id]" against
                    // that ref's parent. The rebuilt "[id]" can only hit the plain bracket branch,
                    // so recursion stops after one level, and its returned tami is discarded. For
                    // example, "[referencing:self]" prints the referencing parent itself. With no
                    // referencing AmiRef, the id is used as a translation key, and a ref with no
                    // parent prints nothing.
                    AmiRef amiRef = amiBaseController.getFirstAmiRefReferencing(amiBase);
                    if (amiRef != null) {
                        AmiBase parentAmiBase = amiRefController.getAmiRefParent(amiRef);
                        if (parentAmiBase != null) {
                            replacement = translation(parentAmiBase, String.format("[%s]", matcher.group(5))).first;
                        } else {
                            replacement = "";
                        }
                    } else {
                        replacement = translationsController.getTranslation(matcher.group(5));
                    }
                } else {
                    String tamiId = matcher.group(4);
                    AMI tamiAmi = null;
                    // "self" leaves condition as an earlier marker set it.
                    if (AMIBASE_VALUE.equals(tamiId)) {
                        tamiAmi = amiBase;
                    } else {
                        // condition is overwritten even when this lookup returns null.
                        condition = getChildTamiClass(amiBase, tamiId);
                        if (condition != null) {
                            tamiAmi = getChildAmi(amiBase, condition.getClassType(), tamiId);
                        }
                    }
                    // The printing tami comes from the AMI itself rather than from condition, so
                    // "[self]" gets the AmiBase's own tami.
                    AbstractTami classTami = amiDictController.abstractTamiByAmi(tamiAmi);
                    replacement = amiController.getCharPrintableValue(tamiAmi, classTami, false).toString();
                }
            } else {
                replacement = translationsController.getTranslation(matcher.group(2));
            }

            // replacement keeps its value after the loop, so it holds the last marker's text for
            // the check below.
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement.toString()));
        }
        matcher.appendTail(result);

        CharSequence toReturn = result.toString();
        // When the last replacement makes up the whole result, return the replacement object itself.
        if (replacement != null && NullUtils.safeEquals(replacement.toString(), toReturn)) {
            // Example: "{title}" alone makes the whole output equal to its translation, so the
            // CharSequence from TranslationsController is returned instead of the buffer's String
            // copy. "Hi {title}" returns the String.
            toReturn = replacement;
        }

        // With no marker matched, replacement stays null and the plain String is returned.
        return new Pair<>(toReturn, condition);
    }
}
