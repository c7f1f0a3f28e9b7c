/*
 * Immutable holder grouping the most-recent wrappers of dictionary selection lists, default
 * qualifiers and amis, plus the amis grouped by tag. It only stores what it is given and adds no
 * lookup logic.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.tami;

import com.mirovan.android.library.datamodel.classes.serialized.dict.MostRecentImpl;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.MostRecentFromDict;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NonNull;

@Data
final public class MostRecentFromDictImpl implements MostRecentFromDict {
    private static final long serialVersionUID = 1L;

    private final Map<String, MostRecentImpl<SelectionListImpl>> selectionLists;
    private final Map<String, MostRecentImpl<DefaultQualifierImpl>> defaultQualifiers;
    private final Map<String, MostRecentImpl<TamiImpl>> amis;
    /**
     * Each tag maps to a list, so one ami may appear under several tags.
     */
    private final Map<String, List<MostRecentImpl<TamiImpl>>> amisByTag;

    public MostRecentFromDictImpl(@NonNull Map<String, MostRecentImpl<SelectionListImpl>> selectionLists,
                                  @NonNull Map<String, MostRecentImpl<DefaultQualifierImpl>> defaultQualifiers,
                                  @NonNull Map<String, MostRecentImpl<TamiImpl>> amis,
                                  @NonNull Map<String, List<MostRecentImpl<TamiImpl>>> amisByTag) {
        this.selectionLists = selectionLists;
        this.defaultQualifiers = defaultQualifiers;
        this.amis = amis;
        this.amisByTag = amisByTag;
    }
}
