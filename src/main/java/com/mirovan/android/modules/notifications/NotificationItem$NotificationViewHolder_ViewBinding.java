/*
 * Looks up the five row views of a notification list item inside a given root view and stores each
 * one in the matching NotificationViewHolder field, then clears those fields again on unbind. Each
 * lookup fails when the id is missing or the view has another type, and the failure message names
 * the field.
 */
package com.mirovan.android.modules.notifications;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.RoundClipImageView;

public class NotificationItem$NotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null on unbind, which is how a second unbind is
   * detected.
   */
  private NotificationItem.NotificationViewHolder target;

  public NotificationItem$NotificationViewHolder_ViewBinding(NotificationItem.NotificationViewHolder target,
      View source) {
    this.target = target;

    target.notificationContainer = Utils.findRequiredViewAsType(source, R.id.notification_container, "field 'notificationContainer'", ViewGroup.class);
    target.notitifactionTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notitifactionTitle'", TextView.class);
    target.notificationBody = Utils.findRequiredViewAsType(source, R.id.notification_body, "field 'notificationBody'", TextView.class);
    target.notificationCreationDate = Utils.findRequiredViewAsType(source, R.id.notification_creation_date, "field 'notificationCreationDate'", TextView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.entry_icon, "field 'notificationIcon'", RoundClipImageView.class);
  }

  @Override
  public void unbind() {
    NotificationItem.NotificationViewHolder target = this.target;
    // Calling unbind twice throws here rather than quietly clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationContainer = null;
    target.notitifactionTitle = null;
    target.notificationBody = null;
    target.notificationCreationDate = null;
    target.notificationIcon = null;
  }
}
