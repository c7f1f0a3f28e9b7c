/*
 * Looks up three views by resource id and stores them into MainActivity's fields, and clears them
 * again on unbind. The single-argument constructor searches the activity window's decor view,
 * while the other searches any given root view.
 */
package com.mirovan.android;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class.
    // The quoted field name is used in that failure message.
    target.bottomNavBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavBar'", AHBottomNavigation.class);
    target.mainContentView = Utils.findRequiredView(source, R.id.main_coordinator, "field 'mainContentView'");
    target.fab = Utils.findRequiredViewAsType(source, R.id.main_fab, "field 'fab'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls target, so any second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavBar = null;
    target.mainContentView = null;
    target.fab = null;
  }
}
