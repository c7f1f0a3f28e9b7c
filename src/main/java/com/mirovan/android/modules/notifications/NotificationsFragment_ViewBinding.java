/*
 * Binds the fragment's list and drug card fields to views in the inflated layout.
 * findRequiredViewAsType throws if either id is missing or has the wrong type. unbind nulls both
 * fields and forgets the target, and a second unbind throws IllegalStateException.
 */
package com.mirovan.android.modules.notifications;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.enhancedRecyclerView = Utils.findRequiredViewAsType(source, R.id.notification_list, "field 'enhancedRecyclerView'", EnhancedRecyclerViewHeaders.class);
    target.notificationToTake = Utils.findRequiredViewAsType(source, R.id.notification_drug_to_take, "field 'notificationToTake'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedRecyclerView = null;
    target.notificationToTake = null;
  }
}
