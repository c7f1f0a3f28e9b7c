/*
 * Connects each view field of a ShareOverviewBuilder.ShareHolder to the view with the matching id
 * inside a given root view, and later clears those fields again. The constructor does all ten
 * lookups at once. unbind() can run only once per binding, and after it the holder no longer
 * points at any view.
 */
package com.mirovan.android.modules.patients.overview.builder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class ShareOverviewBuilder$ShareHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind() sets it to null, so null here means the
   * bindings are already cleared.
   */
  private ShareOverviewBuilder.ShareHolder target;

  public ShareOverviewBuilder$ShareHolder_ViewBinding(ShareOverviewBuilder.ShareHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the root has no view with that id or
    // the view has another type. The layout passed as source must therefore contain all ten ids.
    target.detailsList = Utils.findRequiredViewAsType(source, R.id.section_share_rules_details_recyclerView, "field 'detailsList'", EnhancedRecyclerViewHeaders.class);
    target.localShareLayout = Utils.findRequiredViewAsType(source, R.id.section_sharing_local_share, "field 'localShareLayout'", CardView.class);
    target.connexionCardView = Utils.findRequiredViewAsType(source, R.id.section_sharing_local_share_card_view_connexion_status, "field 'connexionCardView'", CardView.class);
    target.sharingCardView = Utils.findRequiredViewAsType(source, R.id.section_sharing_local_share_card_view_sharing_status, "field 'sharingCardView'", CardView.class);
    target.localShare = Utils.findRequiredViewAsType(source, R.id.section_share_rules_details_button_local_share, "field 'localShare'", Button.class);
    target.closeConnexion = Utils.findRequiredViewAsType(source, R.id.section_share_rules_details_button_close_connexion, "field 'closeConnexion'", Button.class);
    target.connexionText = Utils.findRequiredViewAsType(source, R.id.section_sharing_local_share_connexion_status_text, "field 'connexionText'", TextView.class);
    target.connexionTitle = Utils.findRequiredViewAsType(source, R.id.section_sharing_local_share_connexion_status, "field 'connexionTitle'", TextView.class);
    target.sharingText = Utils.findRequiredViewAsType(source, R.id.section_sharing_local_share_sharing_status_text, "field 'sharingText'", TextView.class);
    target.sharingTitle = Utils.findRequiredViewAsType(source, R.id.section_sharing_local_share_sharing_status, "field 'sharingTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareOverviewBuilder.ShareHolder target = this.target;
    // A second call to unbind() fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call sees null and
    // throws.
    this.target = null;

    target.detailsList = null;
    target.localShareLayout = null;
    target.connexionCardView = null;
    target.sharingCardView = null;
    target.localShare = null;
    target.closeConnexion = null;
    target.connexionText = null;
    target.connexionTitle = null;
    target.sharingText = null;
    target.sharingTitle = null;
  }
}
