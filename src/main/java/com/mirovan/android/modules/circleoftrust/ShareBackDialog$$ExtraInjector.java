/*
 * Fills ShareBackDialog's three uuid fields from the extras of a source object, read through a
 * Dart finder. Each extra is required. If one is missing, an IllegalStateException names the key
 * and the field. The keys match the DESTINATION_ANDAMAN_USER_UUID_ARGS, AMI_CONTAINER_UUID_ARGS
 * and RULE_UUID_ARGS constants of ShareBackDialog. Fields are set one by one, so if a later key is
 * missing, earlier fields are already assigned when the exception is thrown.
 */
package com.mirovan.android.modules.circleoftrust;

import com.f2prateek.dart.Dart;

public class ShareBackDialog$$ExtraInjector {
    public static void inject(Dart.Finder finder, final ShareBackDialog target, Object source) {
        Object object;
        object = finder.getExtra(source, "DESTINATIONRULE");
        if (object == null) {
          throw new IllegalStateException("Required extra with key 'DESTINATIONRULE' for field 'recipientAndamanUserUuid' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // Unchecked cast: a value under this key that is not a String fails here with
        // ClassCastException.
        target.recipientAndamanUserUuid = (String) object; 
        object = finder.getExtra(source, "AMICONTAINERUUID");
        if (object == null) {
          throw new IllegalStateException("Required extra with key 'AMICONTAINERUUID' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.amiContainerUuid = (String) object; 
        object = finder.getExtra(source, "RULEUUID");
        if (object == null) {
          throw new IllegalStateException("Required extra with key 'RULEUUID' for field 'ruleUuid' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.ruleUuid = (String) object; 
    }
}
