/*
 * Wires the dialog's view fields to views in its layout and later releases them. The constructor
 * finds each of the eight views by resource id inside the given root view and stores it, cast to
 * the declared type, in the matching field; unbind nulls the same fields, after which this binding
 * cannot be used again.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;

public class ShareBackDialog_ViewBinding implements Unbinder {
   /**
    * Holds the dialog while bindings are live; unbind sets it to null, which is how a repeated
    * unbind is detected.
    */
   private ShareBackDialog target;

   public ShareBackDialog_ViewBinding(ShareBackDialog target, View source) {
      this.target = target;
      // Each lookup fails at once if the id is absent under source or the view is of another
      // class; the quoted text names the field in that error.
      target.andamanUserThumbnail = Utils.findRequiredViewAsType(source, R.id.section_shareback_user_card_thumbnail, "field 'andamanUserThumbnail'", AndamanUserThumbnail.class);
      target.recipientNameTxtView = Utils.findRequiredViewAsType(source, R.id.section_shareback_destinataire_name_txtview, "field 'recipientNameTxtView'", TextView.class);
      target.shareBackMessage = Utils.findRequiredViewAsType(source, R.id.section_shareback_textView, "field 'shareBackMessage'", TextView.class);
      target.amiContainerImageView = Utils.findRequiredViewAsType(source, R.id.section_shareback_user_picture, "field 'amiContainerImageView'", AndamanUserThumbnail.class);
      target.amiContainerNameTxtView = Utils.findRequiredViewAsType(source, R.id.section_shareback_amicontainer_name_txtview, "field 'amiContainerNameTxtView'", TextView.class);
      target.allowDataSwitch = Utils.findRequiredViewAsType(source, R.id.section_shareback_switch_allow_data, "field 'allowDataSwitch'", SwitchCompat.class);
      target.shareBackSwitch = Utils.findRequiredViewAsType(source, R.id.section_shreback_switch_share_back, "field 'shareBackSwitch'", SwitchCompat.class);
      target.confirmButton = Utils.findRequiredViewAsType(source, R.id.section_shareback_confirm, "field 'confirmButton'", Button.class);
   }

   @Override
   public void unbind() {
      ShareBackDialog target = this.target;
      // A second unbind finds target already cleared and throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the fields lets the dialog outlive its layout without holding on to the old views.
      target.andamanUserThumbnail = null;
      target.recipientNameTxtView = null;
      target.shareBackMessage = null;
      target.amiContainerImageView = null;
      target.amiContainerNameTxtView = null;
      target.allowDataSwitch = null;
      target.shareBackSwitch = null;
      target.confirmButton = null;
   }
}
