/*
 * Copies the mandatory COMMENT_EDITABLE extra from the source into the fragment's isEditable field
 * through the Dart finder, and throws when the extra is absent.
 */
package com.mirovan.android.modules.patients.encoding;

import com.f2prateek.dart.Dart;

public class AmiCommentaryDialogFragment$$ExtraInjector {
    public static void inject(Dart.Finder finder, AmiCommentaryDialogFragment target, Object source) {
        Object temp;

        // Extra extraction for 'isEditable'
        temp = finder.getExtra(source, AmiCommentaryDialogFragment.COMMENT_EDITABLE);
        if (temp == null) {
            throw new IllegalStateException("Required extra with key 'COMMENT_EDITABLE' for field 'isEditable' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // The Boolean is unboxed into the primitive field.
        target.isEditable = (java.lang.Boolean) temp;
    }
}
