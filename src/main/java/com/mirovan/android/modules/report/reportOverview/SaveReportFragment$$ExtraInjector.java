/*
 * Copies named extras from the source into a SaveReportFragment through the Dart finder, running
 * the parent fragment's injector first. Each field is assigned only when its extra is non-null,
 * and each value is cast to the field's type.
 */
package com.mirovan.android.modules.report.reportOverview;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class SaveReportFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.mirovan.android.modules.report.reportOverview.SaveReportFragment target, Object source) {
    // The inherited fields are filled before this fragment's own.
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "SAVE_REPORT_ARGUMENT_DATA");
    // A missing extra leaves the field's current value unchanged instead of clearing it.
    if (object != null) {
      target.reportDataDTO = (com.mirovan.server.api.dto.mobile.report.ReportDataDTO) object;
    }
    object = finder.getExtra(source, "SAVE_REPORT_ARGUMENT_TEMPLATE");
    if (object != null) {
      target.reportTemplateDTO = (com.mirovan.server.api.dto.mobile.report.ReportTemplateDTO) object;
    }
    object = finder.getExtra(source, "SAVE_REPORT_ARGUMENT_UUID");
    if (object != null) {
      target.amiContainerUuid = (java.lang.String) object;
    }
    object = finder.getExtra(source, "SAVE_REPORT_CACHE");
    if (object != null) {
      // An extra of the wrong type throws ClassCastException here, as with the other casts.
      target.reportData = (byte[]) (byte[]) object;
    }
    object = finder.getExtra(source, "SAVE_REPORT_ARGUMENT_LANGUAGE");
    if (object != null) {
      target.currentLanguage = (java.lang.String) object;
    }
  }
}
