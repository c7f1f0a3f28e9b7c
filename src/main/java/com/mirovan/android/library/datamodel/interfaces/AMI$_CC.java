/*
 * Static helper whose $default$getValue returns the given AMI's getValue result.
 */
package com.mirovan.android.library.datamodel.interfaces;

public final class AMI$_CC {
    public static Object $default$getValue(AMI _this) {
        return _this.getValue();
    }
}
