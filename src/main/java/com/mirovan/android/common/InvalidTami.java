/*
 * Value object naming a tami by id and version within an AMI class, optionally with a parent id
 * and version. The three-argument constructor leaves both parent fields null. Equality checks the
 * class by assignability and the other four fields with NullUtils.safeEquals, and the hash is
 * built from those four fields only.
 */
package com.mirovan.android.common;

import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.utils.NullUtils;

public class InvalidTami {
    private Class<? extends AMI> clazz;
    private String tamiId;
    private Integer tamiVersion;
    private String parentId;
    private Integer parentVersion;

    public InvalidTami(Class<? extends AMI> clazz, String tamiId, Integer tamiVersion) {
        this(clazz, tamiId, tamiVersion, null, null);
    }

    public InvalidTami(Class<? extends AMI> clazz, String tamiId, Integer tamiVersion, String parentId, Integer parentVersion) {
        this.clazz = clazz;
        this.tamiId = tamiId;
        this.tamiVersion = tamiVersion;
        this.parentId = parentId;
        this.parentVersion = parentVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InvalidTami)) {
            return false;
        }

        InvalidTami other = (InvalidTami) o;
        // The class test passes when the other object's class is clazz or a subtype of it, and two
        // null classes also match.
        return (clazz == null ? other.clazz == null : other.clazz != null && clazz.isAssignableFrom(other.clazz)) &&
                NullUtils.safeEquals(tamiId, other.tamiId, true) &&
                NullUtils.safeEquals(tamiVersion, other.tamiVersion, true) &&
                NullUtils.safeEquals(parentId, other.parentId, true) &&
                NullUtils.safeEquals(parentVersion, other.parentVersion, true);
    }

    @Override
    public int hashCode() {
        // Null fields format as "null". For example, id "a", version 2 and no parent give
        // "a2nullnull". clazz is left out, so objects that differ only by class hash alike.
        return String.format("%s%s%s%s", tamiId, tamiVersion, parentId, parentVersion).hashCode();
    }

    @Override
    public String toString() {
        return "InvalidTami{" +
                "clazz=" + clazz +
                ", tamiId='" + tamiId + '\'' +
                ", tamiVersion=" + tamiVersion +
                ", parentId='" + parentId + '\'' +
                ", parentVersion=" + parentVersion +
                '}';
    }

}
