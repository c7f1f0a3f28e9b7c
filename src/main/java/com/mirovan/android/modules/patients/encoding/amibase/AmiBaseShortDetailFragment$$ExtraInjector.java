/*
 * Copies values out of the source bundle into the dialog's fields, one key at a time in a fixed
 * order. The keys SHORT_TITLE and PARENT_UUID_ARGUMENT are optional: when they are absent, the
 * field keeps its current value. Every other key is required and throws IllegalStateException when
 * missing. Fields assigned before a failing key stay set. Each value is cast to the field's type,
 * so a value of the wrong type fails with ClassCastException.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.f2prateek.dart.Dart;

import java.util.ArrayList;
import java.util.HashMap;

public class AmiBaseShortDetailFragment$$ExtraInjector {

  public static void inject(Dart.Finder finder, AmiBaseShortDetailFragment target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "SHORT_TITLE");
    if (extra != null) {
      target.shortTitle = (java.lang.String) extra;
    }
    extra = finder.getExtra(source, "CAN_CHANGE_AMI_VALUE");
    // A missing flag aborts the injection, so a caller must always pass CAN_CHANGE_AMI_VALUE.
    if (extra == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'CAN_CHANGE_AMI_VALUE' for field 'canChangeAmiValue' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Boolean is unboxed into a primitive field, which is why a null value cannot be accepted
    // here.
    target.canChangeAmiValue = (java.lang.Boolean) extra;
    extra = finder.getExtra(source, "amiContainerUuid");
    if (extra == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (java.lang.String) extra;
    extra = finder.getExtra(source, "EncodingController_TAMI");
    if (extra == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'tami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tami = (Tami) extra;
    extra = finder.getExtra(source, "PARENT_TAMI_ARGUMENT");
    if (extra == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'PARENT_TAMI_ARGUMENT' for field 'parentTami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.parentTami = (Tami) extra;
    extra = finder.getExtra(source, "PARENT_UUID_ARGUMENT");
    if (extra != null) {
      target.amiParentUuid = (java.lang.String) extra;
    }
    extra = finder.getExtra(source, "TAMI_LIST_ARGUMENT");
    if (extra == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'TAMI_LIST_ARGUMENT' for field 'acceptedTamiIdList' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The list cast is unchecked: the elements are only seen as non-String when they are later
    // read as Strings.
    target.acceptedTamiIdList = (ArrayList<java.lang.String>) extra;
    extra = finder.getExtra(source, "DEFAULT_VALUE_TAMI_LIST_ARGUMENT");
    if (extra == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'DEFAULT_VALUE_TAMI_LIST_ARGUMENT' for field 'defaultValueTamiIdList' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Like the list above, the map's key and value types are not checked when it is assigned.
    target.defaultValueTamiIdList = (HashMap<java.lang.String, java.lang.String>) extra;
  }
}
