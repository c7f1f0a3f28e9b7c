/*
 * Represents one dictionary concept as a serializable value object implementing Tami and
 * DefaultNamed, created through the Lombok builder and read through @Data getters. Type
 * information is kept as raw strings and turned into enums only when getClassType, getType or
 * getInputType is called. Concepts link to one another through the settable parent field and the
 * qualifiers map of nested concepts, while equality depends on id alone.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.tami;

import com.mirovan.android.library.datamodel.classes.serialized.dict.FilterImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.enums.TamiClassType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.DefaultNamed;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@Data
@EqualsAndHashCode(of = {"id"})
@ToString(of = {"id", "classTypeRaw", "typeRaw"})
public class CodeableConceptImpl implements Tami, DefaultNamed {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final int index;
    private final String code;
    private final String alias;
    private final DictFamily family;
    private final int version;
    private final String classTypeRaw;
    private final String typeRaw;
    private final String selectionListId;
    private final String defaultValue;
    private final String inputTypeRaw;
    private final Set<String> tags;
    private final String formula;
    private final String refId;
    private final String translationKey;
    private final String defaultDisplayName;
    // min, max and step are boxed, so each is null when the builder does not set it.
    private final Double min;
    private final Double max;
    private final Double step;
    // parent is the only non-final field; changing it leaves hashCode untouched because equality
    // ignores it, so a concept can be re-parented while it sits in a hash-based collection.
    @Setter
    private CodeableConceptImpl parent;
    private final List<FilterImpl> filters;
    private final Map<String, CodeableConceptImpl> qualifiers;
    private final List<MarkerImpl> markers;
    private final String section;
    private final String subSection;
    private final String subSubSection;
    private final Set<CodeableConceptUnitImpl> units;

    @Builder
    CodeableConceptImpl(
        String id,
        int index,
        String code,
        String alias,
        DictFamily family,
        int version,
        String classTypeRaw,
        String typeRaw,
        String selectionListId, String defaultValue,
        String inputTypeRaw,
        Set<String> tags,
        String formula,
        String refId,
        String translationKey,
        String defaultDisplayName,
        Double min,
        Double max,
        Double step,
        CodeableConceptImpl parent,
        List<FilterImpl> filters,
        Map<String, CodeableConceptImpl> qualifiers,
        List<MarkerImpl> markers,
        String section,
        String subSection,
        String subSubSection,
        Set<CodeableConceptUnitImpl> units) {
        this.id = id;
        this.index = index;
        this.code = code;
        this.alias = alias;
        this.family = family;
        this.version = version;
        this.classTypeRaw = classTypeRaw;
        this.typeRaw = typeRaw;
        this.selectionListId = selectionListId;
        this.defaultValue = defaultValue;
        this.inputTypeRaw = inputTypeRaw;
        this.tags = tags;
        this.formula = formula;
        this.refId = refId;
        this.translationKey = translationKey;
        this.defaultDisplayName = defaultDisplayName;
        this.min = min;
        this.max = max;
        this.step = step;
        this.parent = parent;
        this.filters = filters;
        this.qualifiers = qualifiers;
        this.markers = markers;
        this.section = section;
        this.subSection = subSection;
        this.subSubSection = subSubSection;
        this.units = units;
    }

    // Looks up classTypeRaw in TamiClassType through NullUtils.enumLookup and passes that result
    // to NullUtils.safeReference, with TamiClassType.UNKNOWN as the second argument; the
    // conversion runs again on every call.
    @Override
    public TamiClassType getClassType() {
        return NullUtils.safeReference(
                NullUtils.enumLookup(TamiClassType.class, classTypeRaw),
                TamiClassType.UNKNOWN);
    }

    // Converts typeRaw by calling getSafeEnum on the AmiType.BOOL constant; nothing is cached, so
    // each call converts the raw string again.
    @Override
    public AmiType getType() {
        return AmiType.BOOL.getSafeEnum(typeRaw);
    }

    // Converts inputTypeRaw through getEnum called on AmiInputType.TIME, not through getSafeEnum
    // as getType does.
    @Override
    public AmiInputType getInputType() {
        return AmiInputType.TIME.getEnum(inputTypeRaw);
    }
}
