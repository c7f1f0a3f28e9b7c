/*
 * Copies values from a fragment's argument source into ReportTemplateSelectorFragment fields,
 * keyed by the fragment's argument constants. The parent fragment's injector runs first. A missing
 * extra leaves the matching field at its current value, so defaults are never overwritten by null.
 */
package com.mirovan.android.modules.report;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateDTO;
import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class ReportTemplateSelectorFragment$$ExtraInjector {
    public static void inject(Dart.Finder finder, final ReportTemplateSelectorFragment target, Object source) {
        Object object;
        AndamanFragment$$ExtraInjector.inject(finder, target, source);

        // This is the cache written by setReports. Its presence after the fragment is recreated
        // means the template list does not have to be fetched again.
        object = finder.getExtra(source, "REPORT_TEMPLATE_LIST_CACHE");
        if (object != null) {
            target.reports = (ArrayList<ReportTemplateDTO>) object;
        }
        object = finder.getExtra(source, "REPORT_TEMPLATE_LIST_EHR_ID_ARGUMENT");
        if (object != null) {
            target.amiContainerUuid = (String) object;
        }
        object = finder.getExtra(source, "REPORT_TEMPLATE_LIST_LANGUAGE_ARGUMENT");
        if (object != null) {
            target.currentLanguage = (String) object;
        }
    }

}
