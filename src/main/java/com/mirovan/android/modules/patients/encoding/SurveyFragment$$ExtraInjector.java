/*
 * Copies launch extras from the source into a SurveyFragment's fields, after the parent fragment's
 * injector has filled the inherited ones. The section, section type and container id extras are
 * required, and a missing one throws IllegalStateException. The three remaining keys only
 * overwrite their field when present, so those fields otherwise keep their current value.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.f2prateek.dart.Dart;

public class SurveyFragment$$ExtraInjector {
    public static void inject(Dart.Finder finder, final SurveyFragment target, Object source) {
        // Runs first so the inherited fields are set before this class's own; each cast below
        // throws ClassCastException if an extra holds another type.
        AndamanFragment$$ExtraInjector.inject(finder, target, source);
        Object temp;

        temp = finder.getExtra(source, "section");
        if (null == temp) {
            throw new IllegalStateException("Required extra with key 'section' for field 'section' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.section = (Section) (temp);

        temp = finder.getExtra(source, "EncodingController_TAMI");
        if (null == temp) {
            throw new IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'sectionTami' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.sectionTami = (Tami) (temp);

        temp = finder.getExtra(source, "amiContainerUuid");
        if (null == temp) {
            throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.amiContainerUuid = (String) (temp);

        temp = finder.getExtra(source, "amiUuidArgument");
        // Optional extras: a null lookup leaves the field untouched instead of failing.
        if (null != temp) {
            target.amiBaseUuid = (String) (temp);
        }

        temp = finder.getExtra(source, "CURRENT_AMI_DOCUMENT_AMI_ID");
        if (null != temp) {
            target.amiBaseDocumentUuid = (String) (temp);
        }

        temp = finder.getExtra(source, "CURRENT_AMI_DOCUMENT_TAMI");
        if (null != temp) {
            target.documentTami = (Tami) (temp);
        }

    }
}
