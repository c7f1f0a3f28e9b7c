/*
 * Describes a marker: an identifiable, indexed, serializable item that carries a String value and
 * a mandatory flag, and holds a catalogue of string constants. Most constants are dotted ids
 * beginning with "marker."; a few bare words such as "sum", "centered" or "qualifiers" sit beside
 * the id they are listed under. Interface fields are implicitly public static final, so every
 * implementer and caller reads the same values.
 */
package com.mirovan.android.library.datamodel.interfaces.dict;

import com.mirovan.android.library.datamodel.interfaces.ObjectWithIdInterface;
import com.mirovan.utils.ObjectWithValueInterface;

import java.io.Serializable;

public interface Marker extends ObjectWithIdInterface, IndexedItem, Serializable, ObjectWithValueInterface<String> {
    
    /**
     * Each value in this first group begins with "marker.", so a startsWith check separates ids
     * from the bare words further down.
     */
    public static final String MARKER_NOT_COPIED = "marker.notCopied";
    public static final String MARKER_SKIP_SELECTION = "marker.skipSelection";
    public static final String MARKER_SIMPLE = "marker.simple";
    public static final String MARKER_OPTIONAL = "marker.optional";
    public static final String MARKER_MANDATORY = "marker.mandatory";
    public static final String MARKER_SUBMIT_PREFERENCE = "marker.submitPreference";
    public static final String MARKER_MULTI = "marker.multi";
    public static final String MARKER_UNSELECTABLE = "marker.unselectable";
    public static final String MARKER_DEVICE_SYNC_ONLY = "marker.deviceSyncOnly";
    public static final String MARKER_SPECIFIED_SYNC_ONLY = "marker.specifiedSyncOnly";
    public static final String MARKER_HIDDEN = "marker.hidden";
    public static final String MARKER_HIDE_DATE = "marker.hideDate";
    public static final String MARKER_REMINDER_ENABLED = "marker.reminderEnabled";
    public static final String MARKER_BUTTON_HEADER = "marker.buttonHeader";
    public static final String MARKER_DEPRECATED = "marker.deprecated";
    public static final String MARKER_INACTIVE = "marker.inactive";
    public static final String MARKER_TEMPLATE = "marker.template";
    public static final String MARKER_WEB_URL = "marker.webUrl";
    public static final String MARKER_TIMING = "marker.timing";
    public static final String MARKER_TIMING_MESSAGE = "marker.timingMessage";
    public static final String MARKER_BODY_MAP_MAPPER = "marker.bodyMapMapper";
    public static final String MARKER_MAIN = "marker.main";
    public static final String MARKER_SURVEY_AMI = "marker.surveyAmi";
    /**
     * This id has an extra dotted segment, so splitting it on '.' yields three parts, not two.
     */
    public static final String MARKER_SHORTCUT_TIMING = "marker.shortcut.timing";
    public static final String MARKER_SURVEY_EVALUATION_CALL = "marker.surveyEvaluationCall";
    public static final String MARKER_BYPASS_SURVEY_DASHBOARD = "marker.byPassSurveyDashboard";
    public static final String MARKER_DISPLAY_ONLY_SELF = "marker.displayOnlySelf";
    
    public static final String MARKER_LINE = "marker.line";
    public static final String MARKER_LABEL = "marker.label";
    /**
     * Casing differs: MARKER_SUB_LIST is all lower case ("marker.sublist") while
     * MARKER_SUB_SELECTION_LIST is camel case, and equals comparisons are case-sensitive.
     */
    public static final String MARKER_SUB_LIST = "marker.sublist";
    public static final String MARKER_SUB_SELECTION_LIST = "marker.subSelectionList";
  
    public static final String MARKER_SUB_AMIS = "marker.subAmis";
    
    public static final String MARKER_DIRECT_SELECTION = "marker.directSelection";
    
    public static final String MARKER_LINK = "marker.link";
    public static final String MARKER_AUTOFILL_SURVEY = "marker.autofill";
    public static final String MARKER_SYNC_HIDDEN = "marker.syncHidden";
    /**
     * MARKER_SELECTION_LIST_OTHER and MARKER_SELECTION_LIST_CUSTOM_ITEM hold the same string, so a
     * comparison against either matches the same markers, and a switch cannot use both as case
     * labels.
     */
    public static final String MARKER_SELECTION_LIST_OTHER = "marker.customItem";
    public static final String MARKER_SELECTION_LIST_CUSTOM_ITEM = "marker.customItem";
    public static final String MARKER_SELECTION_LIST_ITEM_SUB_ITEM = "marker.subItem";
    public static final String MARKER_CUSTOMIZABLE = "marker.customizable";
    public static final String MARKER_AGGREGATION_FUNCTION = "marker.aggregateFunction";
    /**
     * These four carry no "marker." prefix, so they never equal any id here; by name and position
     * they belong with MARKER_AGGREGATION_FUNCTION.
     */
    public static final String MARKER_AGGREGATION_FUNCTION_RANGE = "range";
    public static final String MARKER_AGGREGATION_FUNCTION_AVERAGE = "average";
    public static final String MARKER_AGGREGATION_FUNCTION_SUM = "sum";
    public static final String MARKER_AGGREGATION_FUNCTION_DAILY_AVERAGE = "daily-average";
    public static final String MARKER_CUSTOM_COLOR = "marker.customColor";
    public static final String MARKER_THRESHOLD_ALERT = "marker.thresholdAlert";
    public static final String MARKER_ENABLED_ADVANCED_MODE = "marker.enableAvancedMode";
    public static final String MARKER_MAIN_LINE = "marker.mainLine";
    /**
     * Bare word listed with MARKER_MAIN_LINE; its value equals TYPED_FIELD_ID_ATTRIBUTE_TAGS in
     * TypedField.
     */
    public static final String MARKER_MAIN_LINE_TAGS = "tags";
    public static final String MARKER_CUMULATIVE_TAMI = "marker.cumulative";
    public static final String MARKER_SUBSECTION_MIN_VERSION = "marker.subsectionMinVersion";
    /**
     * Prefix, not a whole id: it ends with a dot, so appending a name such as "status" gives
     * "marker.filter.status".
     */
    public static final String MARKER_FILTER_PREFIX = "marker.filter.";
    public static final String MARKER_ACTIVE_DELEGATE = "marker.active.delegate";
    public static final String MARKER_VALUE_CATEGORIES = "marker.valueCategories";
    /**
     * Named without the MARKER_ prefix, yet both values still begin with "marker.".
     */
    public static final String AUTOFILL_WITH_EHR = "marker.autofillWithEhr";
    public static final String AUTOFILL_WITH_EHR_FILTER = "marker.autofillWithEhrFilter";
	public static final String MARKER_SHARING_NEVER = "marker.sharing.never";
    public static final String MARKER_REFERENCING_VALUE = "marker.referencingValue";
    public static final String MARKER_HELP_HEADER = "marker.helpHeader";
    public static final String MARKER_HIDDEN_IF_EMPTY = "marker.hiddenIfEmpty";
    public static final String MARKER_EMAIL_BUTTON = "marker.emailButton";
    public static final String MARKER_TAG = "marker.tag";
    public static final String MARKER_NOT_SYNCED = "marker.notSynced"; // Caution ! Different from MARKER_SYNC_HIDDEN
	public static final String MARKER_HIDE_SUMMARY_VALUE = "marker.hideSummaryValue";
    public static final String MARKER_AUTOCOMPLETE = "marker.autocomplete";
    public static final String MARKER_TEXT_ALIGN = "marker.textAlign";
    /**
     * The names map start to "natural" and end to "unnatural", so code must compare against these
     * values, not the words start or end.
     */
    public static final String MARKER_ALIGN_CENTER = "centered";
    public static final String MARKER_ALIGN_START = "natural";
    public static final String MARKER_ALIGN_END = "unnatural";
    public static final String MARKER_MIN_LABEL = "marker.minLabel";
    public static final String MARKER_MAX_LABEL = "marker.maxLabel";
    public static final String MARKER_UNIT = "marker.unit";
    public static final String MARKER_DISPLAY_IF = "marker.displayIf";
    public static final String MARKER_LOGO_URL = "marker.logoUrl";
    public static final String MARKER_ACTION_ON_QUESTION = "marker.actionOnQuestion";
    /**
     * Bare words listed under MARKER_ACTION_ON_QUESTION, like the aggregation and alignment
     * values.
     */
    public static final String MARKER_ACTION_ON_QUESTION_QUALIFIERS = "qualifiers";
    public static final String MARKER_ACTION_ON_QUESTION_COMMENT = "comment";
    /**
     * Still usable, with deprecation warnings at each use; its value matches no other constant
     * here.
     */
    @Deprecated
    public static final String MARKER_COMMENT_DISABLE = "marker.commentDisable";
    public static final String MARKER_SUBMIT_BUTTON = "marker.submitButton";

    /**
     * Same signature as Filter.isMandatory, so one class can satisfy both interfaces with a single
     * method.
     */
    public boolean isMandatory();

	/**
	 * Returns String, the type of the constants above, so an id can be compared to them with
	 * equals.
	 */
	String getId();
    
}
