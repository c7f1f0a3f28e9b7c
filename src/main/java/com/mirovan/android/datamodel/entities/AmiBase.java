/*
 * Maps one row of the amibase table. A row references its AmiContainer and is the foreign parent
 * of Qualifier and AmiRef rows; it also gives access to the AmiRefs that point at it. classType is
 * stored as a string and converted to or from AmiBaseType by its accessors. getQualifierMap builds
 * an in-memory grouping of the qualifiers by tamiId once, and addQualifierToMap updates it
 * afterwards; both are synchronized on the instance. The map is not a column, and it is never
 * rebuilt from the collection once it is set.
 */
package com.mirovan.android.datamodel.entities;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.mirovan.android.datamodel.daos.AmiBaseDao;
import com.mirovan.android.library.datamodel.enums.AmiBaseType;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * A value of a record (table "amibase"): belongs to one AmiContainer and owns its qualifiers and
 * amiRefs. Several versions of one value share a multiId.
 */
@Getter
@Setter
@DatabaseTable(daoClass = AmiBaseDao.class)
public class AmiBase extends AMI implements com.mirovan.android.library.datamodel.interfaces.AmiBase {

    /**
     * Column of the container foreign key. AmiContainer also uses it as the foreignFieldName of
     * its amiBases collection.
     */
    public static final String FIELD_AMI_CONTAINER = "amiContainer";

    @DatabaseField(columnName = FIELD_MULTI_ID, index = true)
    private String multiId;
    @DatabaseField(columnName = FIELD_CLASS_TYPE)
    private String classType;
    @DatabaseField(columnName = FIELD_ORDERING_INDEX)
    private Double orderingIndex;
    @DatabaseField(columnName = FIELD_IMPORTED_FROM_SOURCE)
    private String importedFromSource;
    @DatabaseField(columnName = FIELD_ORIGINAL_PARENT)
    private String originalParent;
    @DatabaseField(columnName = FIELD_ORIGINAL_SOURCE_ID)
    private String originalSourceID;

    /**
     * Only the container's uuid is loaded with the row (no auto refresh), hence "shallow".
     */
    @DatabaseField(columnName = FIELD_AMI_CONTAINER, foreign = true, index = true)
    private AmiContainer amiContainer;

    @ForeignCollectionField(foreignFieldName = "amiBase")
    private ForeignCollection<Qualifier> qualifiers;

    @ForeignCollectionField(foreignFieldName = "amiBase")
    private ForeignCollection<AmiRef> amiRefs;

    /**
     * Qualifiers and amiRefs follow the back link named "amiBase", while this collection follows
     * AmiRef's "amiBaseReferenced" field instead.
     */
    @ForeignCollectionField(foreignFieldName = "amiBaseReferenced")
    private ForeignCollection<AmiRef> amiRefsReferencing;

    /**
     * Qualifiers by tamiId, most recent first. Built from the qualifiers on first use.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private transient Map<String, List<Qualifier>> qualifierMap;

    public AmiBase() {
    }

    public AmiBase(String registrarCreatorId, String creatorId) {
        super(registrarCreatorId, creatorId);
    }

    @Override
    public AmiBaseType getClassType() {
        // Converts the stored string on each call. getClassTypeRaw below returns the string
        // unconverted.
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(AmiBaseType.class, classType);
    }

    @Override
    public String getClassTypeRaw() {
        return classType;
    }

    @Override
    public void setClassType(AmiBaseType classType) {
        this.classType = PrimaryIdentifiedEntity.EnumConverter.convertToString(classType);
    }

    @Override
    public AmiContainer getShallowAmiContainer() {
        return amiContainer;
    }

    public void setAmiContainer(com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer) {
        // Casts to this package's AmiContainer, so any other implementation of the interface
        // throws ClassCastException.
        this.amiContainer = (AmiContainer) amiContainer;
    }

    public synchronized Map<String, List<Qualifier>> getQualifierMap() {
        if (qualifierMap == null) {
            final Map<String, List<Qualifier>> map = new HashMap<>();
            if (qualifiers != null) {
                // Walking a ForeignCollection goes through a closeable iterator, which the finally
                // block closes even when addToMap throws.
                final CloseableIterator<Qualifier> iterator = qualifiers.closeableIterator();
                try {
                    while (iterator.hasNext()) {
                        addToMap(map, iterator.next());
                    }
                } finally {
                    try {
                        iterator.close();
                    } catch (IOException ignored) {
                        // nothing more to release
                    }
                }
            }
            // The field is assigned only after the whole load. If iteration throws, qualifierMap
            // stays null and the next call tries again.
            qualifierMap = map;
        }
        return qualifierMap;
    }

    public synchronized void addQualifierToMap(Qualifier qualifier) {
        addToMap(getQualifierMap(), qualifier);
    }

    /**
     * Puts the qualifier in its tamiId's list, replacing a copy with the same uuid, and keeps the
     * list most recent first.
     */
    private static void addToMap(Map<String, List<Qualifier>> map, Qualifier qualifier) {
        if (qualifier == null) {
            return;
        }
        List<Qualifier> list = map.get(qualifier.getTamiId());
        if (list == null) {
            list = new ArrayList<>();
            map.put(qualifier.getTamiId(), list);
        }
        // remove uses Qualifier.equals, so an equal copy already in the list is replaced rather
        // than added a second time.
        list.remove(qualifier);
        list.add(qualifier);
        // Sorts in the reverse of Qualifier's natural order, and re-sorts on every insert. If the
        // natural order is A < B < C, adding B to [C, A] gives [C, B, A].
        Collections.sort(list, Collections.reverseOrder());
    }
}
