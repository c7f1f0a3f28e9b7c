/*
 * Links the fragment's annotated fields to views in its inflated layout. The constructor looks up
 * four views by id under source and assigns them, and unbind sets the same four fields back to
 * null.
 */
package com.mirovan.android.modules.preferences.rules.detail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class ShareFromEhrRecipientsFragment_ViewBinding implements Unbinder {
	private ShareFromEhrRecipientsFragment target;

	public ShareFromEhrRecipientsFragment_ViewBinding(ShareFromEhrRecipientsFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing under source or the view has the
		// wrong type, naming the field in the message.
		target.recipientsList = Utils.findRequiredViewAsType(source, R.id.cot_ehr_list, "field 'recipientsList'", EnhancedRecyclerViewHeaders.class);
		target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cot_cancel_button, "field 'cancelButton'", Button.class);
		target.acceptButton = Utils.findRequiredViewAsType(source, R.id.cot_accept_button, "field 'acceptButton'", Button.class);
		// This field is a plain View, so no type check is needed.
		target.showcaseHookView = Utils.findRequiredView(source, R.id.cot_showcase_cot_hook, "field 'showcaseHookView'");
	}

	@Override
	public void unbind() {
		ShareFromEhrRecipientsFragment target = this.target;
		// A second unbind fails, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recipientsList = null;
		target.cancelButton = null;
		target.acceptButton = null;
		target.showcaseHookView = null;
	}
}
