/*
 * Copies the four report overview extras from a Dart source into a ReportOverviewFragment, after
 * the AndamanFragment extras have been injected. Each key is read through the finder. A null
 * result leaves that field unchanged, and any other result is cast to String, ReportTemplateDTO or
 * byte[], so a value of the wrong type fails with a ClassCastException.
 */
package com.mirovan.android.modules.report.reportOverview;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateDTO;
import com.f2prateek.dart.Dart;

public class ReportOverviewFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.mirovan.android.modules.report.reportOverview.ReportOverviewFragment target, Object source) {
    // The superclass extras are injected first, so the fields shared with AndamanFragment are set
    // before this fragment's own fields.
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "REPORT_OVERVIEW_ID_ARGUMENT");
    if (object != null) {
      target.amiContainerUuid = (java.lang.String) object;
    }
    object = finder.getExtra(source, "REPORT_OVERVIEW_TEMPLATE_LANGUAGE_ARGUMENT");
    if (object != null) {
      target.currentLanguage = (java.lang.String) object;
    }
    object = finder.getExtra(source, "REPORT_OVERVIEW_TEMPLATE_ARGUMENT");
    if (object != null) {
      target.reportTemplateDTO = (ReportTemplateDTO) object;
    }
    object = finder.getExtra(source, "REPORT_OVERVIEW_TEMPLATE_PREVIEW");
    if (object != null) {
      target.reportPreviewData = (byte[]) object;
    }
  }
}
