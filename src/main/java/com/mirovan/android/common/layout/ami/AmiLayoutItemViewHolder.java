/*
 * Holds the views of one AmiLayoutItem row and offers helpers to show, hide, enable and activate
 * them. A layout may lack any of the optional views, so every helper checks for null before
 * touching a view. resetView sets a fixed baseline and hide collapses the row. setEnabled and
 * setActivated apply one flag across the row, including each marker child. isSwipeToDelete reports
 * the flag set through setSwipeToDelete.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.util.ViewUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

public class AmiLayoutItemViewHolder extends DefaultFlexibleViewHolder
        implements SwipeToDeleteCallback.SwipeableToDelete {

    /**
     * Each arrow state pairs a rotation in degrees for the navigation view with its visibility.
     * NO_ARROW hides the view, ARROW_DOWN turns it by 90 and ARROW_REVERSE by 180.
     */
    public enum ArrowPosition {
        NO_ARROW(0, View.GONE),
        ARROW_RIGHT(0, View.VISIBLE),
        ARROW_DOWN(90, View.VISIBLE),
        ARROW_REVERSE(180, View.VISIBLE);

        @Getter
        private final float angle;

        @Getter
        private final int visibility;

        ArrowPosition(float angle, int visibility) {
            this.angle = angle;
            this.visibility = visibility;
        }

        public static ArrowPosition getDefault() {
            return ARROW_RIGHT;
        }
    }

    /**
     * Root that findView searches; its getter is private.
     */
    @Getter(AccessLevel.PRIVATE)
    @BindView(R.id.ami_layout_container)
    ViewGroup container;

    @Getter
    @BindView(R.id.ami_layout_data_preview)
    AndamanDocumentPreviewFrameLayout preview;
    @Getter
    @BindView(R.id.ami_layout_title)
    TextView titleTextView;
    @Getter
    @BindView(R.id.ami_layout_value)
    View valueView;
    @Getter
    @BindView(R.id.ami_layout_unit)
    TextView unit;
    @Getter
    @BindView(R.id.ami_layout_unit_conversion)
    TextView unitConversion;
    @Getter
    @BindView(R.id.ami_layout_computation)
    View computation;
    @Getter
    @BindView(R.id.ami_layout_navigation)
    View navigation;
    @Getter
    @BindView(R.id.ami_layout_data_markers)
    ViewGroup markers;
    @Getter
    @BindView(R.id.ami_layout_data_star_rl)
    View star;

    /**
     * Returned by isSwipeToDelete; false until set.
     */
    @Setter
    private boolean swipeToDelete;

    public AmiLayoutItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        // When no container was bound, the root view stands in, so findView still has a group to
        // search.
        if (container == null) {
            container = (ViewGroup) view;
        }

        // Starts every new holder from the same baseline that resetView gives a recycled one.
        resetView();
    }

    /**
     * The view type is not checked here; asking for the wrong T fails with a ClassCastException at
     * the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int resId) {
        return container.findViewById(resId);
    }

    void adaptVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    void adaptLayoutParam(View view, ViewGroup.LayoutParams layoutParams) {
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
    }

    void adaptEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    void resetClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    void adaptActiveness(View view, boolean active) {
        if (view != null) {
            view.setActivated(active);
            if (view instanceof TextView) {
                ViewUtils.applyActiveStyle((TextView) view, active);
            }
        }
    }

    /**
     * Setting the height to 0 as well as GONE collapses the row so it takes no room in the list;
     * resetView restores the size.
     */
    void hide() {
        adaptVisibility(itemView, View.GONE);
        adaptLayoutParam(itemView, new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Ties activation and enabled state to visibility: VISIBLE sets both to true, and any other
     * value sets both to false.
     */
    private void resetStyle(View view, int visibility) {
        adaptVisibility(view, visibility);
        boolean isVisible = (visibility == View.VISIBLE);
        adaptActiveness(view, isVisible);
        adaptEnabled(view, isVisible);
    }

    /**
     * Restores the default look between bindings. The row is visible at full width and content
     * height, with title and value shown. Preview, unit, conversion, computation and star are
     * hidden, the arrow points right, markers are removed and the value's click listener is
     * cleared.
     */
    void resetView() {
        resetStyle(itemView, View.VISIBLE);
        adaptLayoutParam(itemView, new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        resetStyle(preview, View.GONE);
        resetStyle(titleTextView, View.VISIBLE);
        resetStyle(valueView, View.VISIBLE);
        resetClickListener(valueView);

        resetStyle(unit, View.GONE);
        resetStyle(unitConversion, View.GONE);
        resetStyle(computation, View.GONE);
        setNavigationRotation(ArrowPosition.getDefault());
        if (markers != null) {
            markers.removeAllViews();
        }

        resetStyle(star, View.GONE);

        if (preview != null) {
            preview.clear();
        }
    }


    /**
     * Does nothing when the layout has no navigation view.
     */
    void setNavigationRotation(ArrowPosition position) {
        if (navigation == null) {
            return;
        }

        adaptVisibility(navigation, position.getVisibility());
        navigation.setRotation(position.getAngle());
    }

    void setEnabled(boolean enabled) {
        adaptEnabled(preview, enabled);
        adaptEnabled(titleTextView, enabled);
        adaptEnabled(unit, enabled);
        adaptEnabled(unitConversion, false);
        adaptEnabled(computation, enabled);
        adaptEnabled(navigation, enabled);
        if (markers != null) {
            adaptEnabled(markers, enabled);
            // ViewGroup.setEnabled does not reach child views, so each marker is updated on its
            // own.
            for (int i = 0, count = markers.getChildCount(); i < count; i++) {
                markers.getChildAt(i).setEnabled(enabled);
            }
        }
        adaptEnabled(valueView, enabled);
    }

    void setActivated(boolean activated) {
        adaptActiveness(preview, activated);
        adaptActiveness(titleTextView, activated);
        adaptActiveness(unit, activated);
        adaptActiveness(unitConversion, false);
        adaptActiveness(computation, activated);
        adaptActiveness(navigation, activated);
        if (markers != null) {
            adaptActiveness(markers, activated);
            // Activation does not cascade to children either, so each marker is activated
            // individually.
            for (int i = 0, count = markers.getChildCount(); i < count; i++) {
                markers.getChildAt(i).setActivated(activated);
            }
        }
        adaptActiveness(valueView, activated);
    }

    @Override
    public boolean isSwipeToDelete() {
        return swipeToDelete;
    }
}
