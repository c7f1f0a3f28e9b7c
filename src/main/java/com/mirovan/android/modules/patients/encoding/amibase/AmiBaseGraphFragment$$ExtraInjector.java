/*
 * Copies launch extras from a source object into the fields of an AmiBaseGraphFragment, after the
 * parent fragment's injector has filled the inherited fields. The container uuid and the tami
 * extras are required: when either is absent, IllegalStateException is thrown and the fields after
 * it stay unset. The other extras are assigned only when present, so otherwise the field keeps
 * whatever value it had.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.AggregationFunction;
import com.mirovan.android.common.DataAggregationInterval;
import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.f2prateek.dart.Dart;

public class AmiBaseGraphFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, AmiBaseGraphFragment target, Object source) {
    // Runs first, so inherited fields are set before this class's own, and a failure there stops
    // injection before any field below is touched.
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "amiContainerUuid");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (String) object;
    object = finder.getExtra(source, "section");
    if (object != null) {
      target.section = (Section) object;
    }
    object = finder.getExtra(source, "SUB_SECTION");
    if (object != null) {
      target.subSection = (SubSection) object;
    }
    object = finder.getExtra(source, "EncodingController_AMISET_UUID");
    if (object != null) {
      target.amiSetUuid = (String) object;
    }
    object = finder.getExtra(source, "EncodingController_TAMI");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'tami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tami = (Tami) object;
    // Without an interval or aggregation extra, the fragment's initializers stay in effect, which
    // are WEEK and the default aggregation.
    object = finder.getExtra(source, "AmiBaseGraphFragment_interval");
    if (object != null) {
      target.interval = (DataAggregationInterval) object;
    }
    object = finder.getExtra(source, "AmiBaseGraphFragment_aggregation");
    if (object != null) {
      target.aggregation = (AggregationFunction.Aggregation) object;
    }
  }
}
