/*
 * Id-bearing, indexed field with a String type and a translation key, extended by SearchField and
 * SortField. It also holds shared string constants: a label joiner, comparison codes, attribute
 * ids, type names with a separator, and two conditional patterns.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.gui;

import com.mirovan.android.library.datamodel.interfaces.dict.IndexedItem;

public interface TypedField extends GuiDictItem, IndexedItem {
    
    public String getType();

    /**
     * Joining "a" and "b" with this gives "a.b".
     */
    public static final String TYPED_FIELD_LABEL_JOINER = ".";
    /**
     * Non-strict bounds map to "lte" and "gte", while the STRICTLY_ variants map to "lt" and "gt".
     */
    public static final String TYPED_FIELD_COMPARISON_NOT_EQUALS = "neq";
    public static final String TYPED_FIELD_COMPARISON_STARTS_BY = "start";
    public static final String TYPED_FIELD_COMPARISON_LOWER_THAN = "lte";
    public static final String TYPED_FIELD_COMPARISON_STRICTLY_GREATER_THAN = "gt";
	public static final String TYPED_FIELD_COMPARISON_ENDS_BY = "end";
    public static final String TYPED_FIELD_COMPARISON_EQUALS = "eq";
    public static final String TYPED_FIELD_COMPARISON_STRICTLY_LOWER_THAN = "lt";
    public static final String TYPED_FIELD_COMPARISON_GREATER_THAN = "gte";
	public static final String TYPED_FIELD_COMPARISON_CONTAINS = "contains";

	public static final String TYPED_FIELD_ID_ATTRIBUTE_TAGS = "tags";
    public static final String TYPED_FIELD_ID_ATTRIBUTE_VALUE = "value";
    public static final String TYPED_FIELD_ID_ATTRIBUTE_TAMI = "tamiId";
    public static final String TYPED_FIELD_ID_ATTRIBUTE_ACTIVE = "active";
	public static final String TYPED_FIELD_ID_ATTRIBUTE_INDEX_ORDER = "order";

    public static final String TYPED_FIELD_TYPE_QUALIFIER = "qualifier";
	public static final String TYPED_FIELD_TYPE_AMIREF = "amiref";
	public static final String TYPED_FIELD_TYPE_ATTRIBUTE = "attribute";
    /**
     * A comma, not a type name: joining "qualifier" and "amiref" with it gives "qualifier,amiref".
     */
    public static final String TYPED_FIELD_TYPE_SEPERATOR = ",";

    /**
     * AND is a single non-ASCII character written as a Unicode escape, while OR is two ASCII
     * pipes, so the two patterns differ in length and form.
     */
    public static final String CONDITIONAL_PATTERN_AND = "\u2227";
    public static final String CONDITIONAL_PATTERN_OR = "||";

    public String getTranslationKey();

}
