/*
 * Binds the activity's mPager field to the view with id pager, looked up from the window's decor
 * view unless another root view is given, and clears that field again in unbind.
 */
package com.mirovan.android.modules.signin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

/**
 * ViewBinding ConnectionActivity
 *
 * @see ConnectionActivity
 */
public class ConnectionActivity_ViewBinding implements Unbinder {

    private ConnectionActivity target;

    public ConnectionActivity_ViewBinding(ConnectionActivity target) {
        // The whole window's decor view is used as the root view, so the pager is found wherever
        // it sits in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public ConnectionActivity_ViewBinding(final ConnectionActivity target, View source) {
        this.target = target;
        // Throws if the root has no view with id pager or if that view is not a
        // NonSwipeableViewPager.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", NonSwipeableViewPager.class);
    }

    @Override
    public void unbind() {
        ConnectionActivity target = this.target;
        // A second unbind throws because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPager = null;
    }
}
