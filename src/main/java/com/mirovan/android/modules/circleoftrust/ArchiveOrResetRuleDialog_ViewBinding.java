/*
 * Binds the title, icon and message views of an ArchiveOrResetRuleDialog on top of what the parent
 * dialog binding already sets, and clears them again on unbind. The parent binding runs first in
 * the constructor, and unbind nulls this class's three fields before handing over to the parent's
 * unbind.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.SimpleDialog_ViewBinding;
import com.mirovan.android.library.layout.AndamanImageView;

public class ArchiveOrResetRuleDialog_ViewBinding extends SimpleDialog_ViewBinding {
    private ArchiveOrResetRuleDialog target;

    public ArchiveOrResetRuleDialog_ViewBinding(ArchiveOrResetRuleDialog target, View source) {
        super(target, source);

        this.target = target;

        target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTxtView'", TextView.class);
        target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", AndamanImageView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'messageTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ArchiveOrResetRuleDialog target = this.target;
        // A second unbind call fails here instead of clearing the fields or the parent's bindings
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxtView = null;
        target.dialogIcon = null;
        target.messageTextView = null;

        super.unbind();
    }
}
