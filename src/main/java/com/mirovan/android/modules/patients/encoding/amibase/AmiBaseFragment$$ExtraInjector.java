/*
 * Copies launch extras from a Dart finder's source into an AmiBaseFragment's fields. The
 * AndamanFragment injector runs first, then five extras are read in turn. The first four are
 * optional: an absent extra leaves its field untouched. The TAMI extra is required, and its
 * absence throws.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.f2prateek.dart.Dart;

public class AmiBaseFragment$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final AmiBaseFragment target, Object source) {
    // Inherited AndamanFragment fields are filled first, so this class's extras are applied on top
    // of them.
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object valueOnAmibasefragment;
    valueOnAmibasefragment = finder.getExtra(source, "amiBaseUuid");

    // A null from the finder means the extra is absent, so any value already in the field stays.
    if (valueOnAmibasefragment != null) {
      target.amiBaseUuid = (String) valueOnAmibasefragment;
    }
    valueOnAmibasefragment = finder.getExtra(source, "section");

    if (valueOnAmibasefragment != null) {
      target.section = (Section) valueOnAmibasefragment;
    }
    valueOnAmibasefragment = finder.getExtra(source, "SUB_SECTION");

    if (valueOnAmibasefragment != null) {
      target.subSection = (SubSection) valueOnAmibasefragment;
    }
    valueOnAmibasefragment = finder.getExtra(source, "EncodingController_AMISET_UUID");

    if (valueOnAmibasefragment != null) {
      target.amiSetUuid = (String) valueOnAmibasefragment;
    }
    valueOnAmibasefragment = finder.getExtra(source, "EncodingController_TAMI");

    // This is the only required extra, because the fragment uses tami everywhere. A missing value
    // fails here with IllegalStateException instead of leaving the field null.
    if (valueOnAmibasefragment == null) {
      throw new IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'tami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tami = (Tami) valueOnAmibasefragment;
  }
}
