/*
 * Holds an immutable description of a floating action button: its click listener, icon resource
 * and visibility. The shorter constructors chain into the three-argument one. They default the
 * icon to the add drawable, and set the visibility to GONE when the listener is null and VISIBLE
 * otherwise.
 */
package com.mirovan.android.common.ui;

import android.view.View;

import com.mirovan.android.R;

import lombok.Data;

@Data
public final class FloatingActionButtonBuilder {

    /**
     * Shared instance built with a null listener, so its button is GONE and shows the add icon.
     */
    private static final FloatingActionButtonBuilder DEFAULT = new FloatingActionButtonBuilder(null);

    private final FabListener fabListener;

    private final int fabIcon;

    private final int visibility;

    public FloatingActionButtonBuilder(FabListener fabListener) {
        this(fabListener, R.drawable.ic_add);
    }

    public FloatingActionButtonBuilder(FabListener fabListener, int fabIcon) {
        this(fabListener, fabIcon, fabListener == null ? View.GONE : View.VISIBLE);
    }

    public FloatingActionButtonBuilder(FabListener fabListener, int fabIcon, int visibility) {
        this.fabListener = fabListener;
        this.visibility = visibility;
        this.fabIcon = fabIcon;
    }

    public static FloatingActionButtonBuilder getDefault() {
        return DEFAULT;
    }

    public interface FabListener {
        void onFabClick(AndamanFragment andamanFragment, View v);
    }
}
