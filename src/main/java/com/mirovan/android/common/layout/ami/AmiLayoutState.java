/*
 * Declares what each state of an AmiLayoutItem must supply so an item can be bound to an
 * AmiLayoutItemViewHolder, deleted, swiped, clicked and refreshed. The state also carries flags
 * for activity, visibility and scrolling, an exception handler, and listeners for navigation and
 * new values. Implementations hold those mutable parts behind the getter and setter pairs. The
 * interface itself adds only the false default for isValueClickable, the Type enum and a static
 * helper that derives a listener tag.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;

import com.mirovan.android.exceptions.AmiBaseComputationException;
import com.mirovan.android.library.layout.TagInterface;
import com.mirovan.android.modules.patients.encoding.ControlledExceptionHandler;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.utils.NullUtils;

public interface AmiLayoutState {
    /**
     * Shared string keys. As interface fields they are implicitly public static final, so every
     * implementation and caller sees the same three values.
     */
    String ELEMENT_EXTRA = "ELEMENT_EXTRA";
    String FILTERABLE_EXTRA = "FILTERABLE_EXTRA";
    String SUBSECTION_EXTRA = "SUBSECTION_EXTRA";

    void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder holder);

    void softApplyTo(AmiLayoutItem item, AmiLayoutItemViewHolder holder);

    boolean displayError(AmiLayoutItem item, AmiLayoutItemViewHolder holder, CharSequence message);

    void delete(AmiLayoutItem item);

    boolean swipeToDelete(AmiLayoutItem item);

    /**
     * Implementations that do not override this report the value as not clickable.
     */
    default boolean isValueClickable() {
        return false;
    }

    boolean isActive();

    void setActive(boolean isActive);

    boolean isVisible();

    void setVisible(boolean visible);

    ControlledExceptionHandler<AmiBaseComputationException> getHandler();

    void setHandler(ControlledExceptionHandler<AmiBaseComputationException> handler);

    int getLayoutRes();

    boolean shouldRefreshView();

    boolean isMakeScrollable();

    void setMakeScrollable(boolean makeScrollable);

    Type getType();

    void setType(Type type);

    boolean deleteIfNoAmi();

    interface NavigationListener {
        void onClick(View view, AmiLayoutItem item);
    }

    NavigationListener getNavigationListener();

    void setNavigationListener(NavigationListener navigationListener);

    NewAmiValueListener getNewAmiValueListener();

    void setNewAmiValueListener(NewAmiValueListener newAmiValueListener);

    String getNewAmiValueListenerTag();

    void setNewAmiValueListenerTag(String tag);

    boolean onClick(AmiLayoutItem amiLayoutItem, View view);

    /**
     * Each constant fixes whether navigation from the item is made safe: SURVEY_ITEM and DEFAULT
     * carry true, and NO_SAFE_ITEM carries false.
     */
    enum Type {
        SURVEY_ITEM(true),
        NO_SAFE_ITEM(false),
        DEFAULT(true);

        private final boolean makeNavigationSafe;

        Type(boolean makeNavigationSafe) {
            this.makeNavigationSafe = makeNavigationSafe;
        }

        public boolean isMakeNavigationSafe() {
            return makeNavigationSafe;
        }
    }

    /**
     * Reads the tag only when the listener can be used as a TagInterface. Whenever
     * NullUtils.safeCast yields null, this returns null instead of a tag, so callers must allow a
     * null tag.
     */
    static String createNewAmiValueListenerTag(NewAmiValueListener newAmiValueListener) {
        TagInterface tagObj = NullUtils.safeCast(newAmiValueListener, TagInterface.class);
        return tagObj == null ? null : tagObj.getTag();
    }
}
