/*
 * Base contract for entities stored under a string primary key that can delete themselves from
 * Realm. The nested EnumConverter turns enums into stored strings and back, using a
 * ValuedEnumeration's own value in place of the constant name.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.server.api.enumeration.ValuedEnumeration;
import com.mirovan.utils.NullUtils;

public interface PrimaryIdentifiedEntity {
    String FIELD_PRIMARY_KEY = "primaryKey";

    String getPrimaryKey();
    void deleteFromRealm();

    class EnumConverter {
        public static String convertToString(Enum<?> enumeration) {
            if (enumeration == null) {
                return null;
            } else if (enumeration instanceof ValuedEnumeration) {
                return ((ValuedEnumeration) enumeration).getValue();
            } else {
                return enumeration.name();
            }
        }

        public static <E extends Enum<E>> E convertToEnum(Class<E> clazz, String enumerationValue) {
            if (ValuedEnumeration.class.isAssignableFrom(clazz)) {
                // The first constant only serves as an entry point to getEnum, so the enum needs
                // at least one constant or the array index throws.
                return (E) ((ValuedEnumeration) clazz.getEnumConstants()[0]).getEnum(enumerationValue);
            } else {
                return NullUtils.enumLookup(clazz, enumerationValue);
            }
        }
    }
}
