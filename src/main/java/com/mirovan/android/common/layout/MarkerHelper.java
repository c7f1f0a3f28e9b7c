package com.mirovan.android.common.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.nekocode.badge.BadgeDrawable;

import com.mirovan.android.R;
import com.mirovan.android.common.CategoriesHelper;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.ValueCategoriesController;
import com.mirovan.android.common.ValueCategoriesInterval;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Single shared instance holding only final injected collaborators and no other state. It reads
 * markers from a MarkeredItem and renders them as tag strings, text views, badge images or a
 * threshold message.
 */
@Singleton
public class MarkerHelper {

    private final TranslationsController translationsController;
    private final MarkerValueReplacer markerValueReplacer;
    private final ValueCategoriesController valueCategoriesController;
    private final MarkerController markerController;
    private final AmiRefController amiRefController;
    private final TimingController timingController;

    @Inject
    public MarkerHelper(final AmiRefController amiRefController,
                        final MarkerController markerController,
                        final MarkerValueReplacer markerValueReplacer,
                        final TimingController timingController,
                        final TranslationsController translationsController,
                        final ValueCategoriesController valueCategoriesController) {
        this.amiRefController = amiRefController;
        this.markerController = markerController;
        this.markerValueReplacer = markerValueReplacer;
        this.timingController = timingController;
        this.translationsController = translationsController;
        this.valueCategoriesController = valueCategoriesController;
    }


    /**
     * @param markeredItem the item to get the markers
     * @param ami          the value parent for the placeholders
     * @return the list of interpreted character tag marks
     */
    public @NonNull List<CharSequence> getTagMarkerList(@NonNull final MarkeredItem markeredItem, @NonNull final AMI ami) {
        final List<CharSequence> charTagList = new ArrayList<>();

        // An AMI that already is an AmiBase is used as is, and an AmiRef is resolved to the base
        // it points at. Any other type, or a reference resolving to null, yields an empty list.
        AmiBase amiBase = NullUtils.safeCast(ami, AmiBase.class);
        if (amiBase == null && ami instanceof AmiRef)
            amiBase = amiRefController.getAmiBaseReferenced((AmiRef) ami);
        if (amiBase == null) return charTagList;

        // Only "marker.tag" markers are read here; "marker.line" markers are rendered by
        // updateForMarkers.
        final Collection<? extends Marker> markers = markerController.allMarkersById(markeredItem, "marker.tag");
        if (markers.isEmpty()) return charTagList;

        for (final Marker marker : markers) {
            final String value = marker.getValue();
            if (NullUtils.isStringEmpty(value)) continue;

            // Markers with an empty raw value or an empty translated text are skipped, so the list
            // never holds empty entries. Order follows the collection returned by the controller.
            final Pair<CharSequence, AbstractTami> markerValue = markerValueReplacer.translateMarkerValue(amiBase, value);
            if (NullUtils.isStringEmpty(markerValue.first)) continue;

            charTagList.add(markerValue.first);
        }
        return charTagList;
    }

    /**
     * Apply the markers list into the layout as text views or {@link BadgeDrawable}
     *
     * @param markeredItem the item to get the markers
     * @param markersGroup the containing group layout where to add the markers
     * @param ami          the value parent for the placeholders
     */
    public void updateForMarkers(@NonNull final MarkeredItem markeredItem, @Nullable final ViewGroup markersGroup, @NonNull final AMI ami, boolean applyActiveStyleView) {
        // Passing the same group twice means badges go into a row appended inside markersGroup
        // instead of a separate container.
        updateForMarkers(markeredItem, markersGroup, markersGroup, ami, applyActiveStyleView);
    }

    /**
     * Apply the markers list into the layout as text views or {@link BadgeDrawable}
     *
     * @param markeredItem     the item to get the markers
     * @param markersGroup     the containing view layout where to add the markers
     * @param markersBadgeView the container view for the generated Badge images
     * @param ami              the value parent for the placeholders
     */
    public void updateForMarkers(@NonNull final MarkeredItem markeredItem,
                                 @Nullable final ViewGroup markersGroup,
                                 @Nullable final ViewGroup markersBadgeView,
                                 @NonNull final AMI ami, boolean applyActiveStyleView) {
        if (markersGroup == null) return;

        // Both containers are cleared first so repeated calls on a reused view do not stack old
        // markers. The identity check avoids clearing one view twice when both arguments are the
        // same group.
        markersGroup.removeAllViews();
        if (markersBadgeView != null && markersGroup != markersBadgeView)
            markersBadgeView.removeAllViews();

        AmiBase amiBase = NullUtils.safeCast(ami, AmiBase.class);
        if (amiBase == null && ami instanceof AmiRef) amiBase = amiRefController.getAmiBaseReferenced((AmiRef) ami);
        // Both containers are hidden rather than left empty but visible, so no blank space
        // remains.
        if (amiBase == null) {
            markersGroup.setVisibility(View.GONE);
            if (markersBadgeView != null && markersGroup != markersBadgeView)
                markersBadgeView.setVisibility(View.GONE);
            return;
        }

        final Collection<? extends Marker> markers = markerController.allMarkersById(markeredItem, "marker.line");
        if (markers.isEmpty()) {
            markersGroup.setVisibility(View.GONE);
            if (markersBadgeView != null && markersGroup != markersBadgeView)
                markersBadgeView.setVisibility(View.GONE);
            return;
        }

        final Context context = markersGroup.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        for (final Marker marker : markers) {
            final String value = marker.getValue();

            if (NullUtils.isStringEmpty(value)) continue;

            final Pair<CharSequence, AbstractTami> markerValue = markerValueReplacer.translateMarkerValue(amiBase, value);
            if (NullUtils.isStringEmpty(markerValue.first)) continue;

            // XXX: when linked to a checkbox or timing tami, add markers as Badges on the badge group view
            // FIXME :: what happen if there are other normal makers???
            final AmiType amiType = markerValue.second == null ? null : markerValue.second.getType();
            // A timing-linked marker shows the timing's printable values as badges instead of the
            // marker text. A missing timing, or one with no printable values, adds nothing.
            if (AmiType.TIMING.equals(amiType)) {
                List<String> printableValues = null;
                // The Realm is closed when this block ends, so only the printable values list is
                // used afterwards.
                try (Realm realm = Realm.getDefaultInstance()) {
                    final Timing timing = timingController.queryForAmiBase(realm, amiBase);
                    if (timing != null)
                        printableValues = this.timingController.getPrintableValue(timing);
                }
                if (NullUtils.isCollectionEmpty(printableValues)) continue;

                // Without a separate badge container, each timing marker appends one more row to
                // markersGroup.
                addBadges(getBadgeGroupView(context, markersGroup, markersBadgeView), printableValues, applyActiveStyleView);
            } else if (AmiType.BOOL.equals(amiType)) {
                // Only a "true" value (case-insensitive) shows the badge.
                final Boolean aBoolean = NullUtils.isTrue(Boolean.valueOf(markerValue.first.toString()));
                // The badge text is the linked tami's id, which addBadges passes through
                // translation.
                if (aBoolean)
                    addBadges(getBadgeGroupView(context, markersGroup, markersBadgeView), Collections.singletonList(markerValue.second.getId()), applyActiveStyleView);
            } else {
                // Apply default text view style
                final TextView textView = (TextView) inflater.inflate(R.layout.markers_default_text_view, markersGroup, false);
                textView.setText(markerValue.first);
                ViewUtils.applyActiveStyle(textView, applyActiveStyleView);
                markersGroup.addView(textView);
            }
        }

        // Visibility follows the final child count, so a group whose markers were all skipped ends
        // up GONE. The badge container is checked on its own only when it is a distinct view.
        markersGroup.setVisibility(markersGroup.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        if (markersBadgeView != null && markersBadgeView != markersGroup)
            markersBadgeView.setVisibility(markersBadgeView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Generate a {@link BadgeDrawable} for the specified {@link List<String> } with a
     * single text element with a background color picked by its position and a specific size texts.
     *
     * @param markersBadgeView the parent view on wich add the <code>valueList</code>
     * @param valueList        the list of values to display
     */
    public void addBadges(@NonNull final ViewGroup markersBadgeView, @NonNull final List<String> valueList) {
        // This overload always applies the active style.
        addBadges(markersBadgeView, valueList, true);
    }

    /**
     * Generate a {@link BadgeDrawable} for the specified {@link List<String> } with a
     * single text element with a background color picked by its position and a specific size texts.
     *
     * @param markersBadgeView the parent view on wich add the <code>valueList</code>
     * @param valueList        the list of values to display
     */
    public void addBadges(@NonNull final ViewGroup markersBadgeView, @NonNull final List<? extends CharSequence> valueList, boolean applyActiveStyleView) {
        // One LayoutParams instance is shared by every badge added in this call. Margins are set
        // on start, top and end, with none at the bottom.
        final LinearLayout.LayoutParams badgeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        badgeLayoutParams.gravity = Gravity.START;
        final Context context = markersBadgeView.getContext();
        final int margin = context.getResources().getDimensionPixelSize(R.dimen.default_dimen_mini);
        badgeLayoutParams.setMargins(margin, margin, margin, 0);

        // The dimension is read as whole pixels and handed to the drawable as a float text size.
        final float textSizeBadge = context.getResources().getDimensionPixelSize(R.dimen.default_text_mini);

        // Counts only the badges actually added, so skipped values do not shift the colour
        // sequence. For example, values "a", " ", "b" get the colours for positions 0 and 1.
        int alternateCount = 0;
        for (final CharSequence valueContainer : NullUtils.safeLoop(valueList)) {
            // Entries that trim to null are skipped.
            final String stringValue = NullUtils.trimToNull(NullUtils.safeToString(valueContainer));
            if (stringValue == null) continue;

            final BadgeDrawable badgeDrawable = new BadgeDrawable.Builder()
                    .type(2)
                    .badgeColor(ViewUtils.getColorBadge(context, alternateCount, applyActiveStyleView))
                    .textSize(textSizeBadge)
                    .text1(translationsController.getTranslation(stringValue))
                    .padding(margin, margin, margin, margin, margin)
                    .build();
            final AndamanImageView badgeImageView = new AndamanImageView(context);
            badgeImageView.setImageDrawable(badgeDrawable);
            badgeImageView.setLayoutParams(badgeLayoutParams);
            markersBadgeView.addView(badgeImageView);
            alternateCount++;
        }
    }


    /**
     * Returns the separate badge container when one is given. Otherwise it builds a new horizontal
     * row, appends it to markersGroup and returns it. That child keeps markersGroup's child count
     * above zero, so the group stays visible.
     */
    private ViewGroup getBadgeGroupView(@NonNull final Context context, @NonNull final ViewGroup markersGroup,
                                        @Nullable final ViewGroup markersBadgeView) {
        if (markersBadgeView != null && markersBadgeView != markersGroup) return markersBadgeView;

        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        final ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        markersGroup.addView(linearLayout);

        return linearLayout;
    }

    /**
     * Interpret the value as number, checks the threshold and where it is
     * placed into tha category intervals will adapt the <code>toVisualizeView</code> values
     * <p>
     * Applies the color and show the <code>toVisualizeView</code> if the threshold and
     * the value are found, otherwise changes visibility to GONE.
     *
     * @param toVisualizeView the {@link TextView} to populate with the translation and
     *                        apply the category color
     * @param amiTami         the {@link AbstractTami} to retrieve value categories configurations
     * @param value           the {@link AMI} linked to the <code>amiTami</code>
     */
    public void adaptViewForThreshold(@Nullable final TextView toVisualizeView, @Nullable final AbstractTami amiTami, @Nullable final AMI value) {
        // With no view there is nothing to update. A missing tami or value hides the view.
        if (toVisualizeView == null) return;
        if (amiTami == null || value == null) {
            toVisualizeView.setVisibility(View.GONE);
            return;
        }

        // Only the presence of a "marker.thresholdAlert" marker matters here; its value is not
        // used further.
        final String markerValue = markerController.valueOfMarker(amiTami, "marker.thresholdAlert");
        if (markerValue == null) {
            toVisualizeView.setVisibility(View.GONE);
            return;
        }

        String valueResolved;
        // An AmiRef is resolved to the referenced base's value. A reference that resolves to
        // nothing gives null and hides the view.
        if (value instanceof AmiRef)
            valueResolved = Optional.ofNullable(amiRefController.getAmiBaseReferenced((AmiRef) value)).map(AmiBase::getValue).orElse(null);
        else valueResolved = value.getValue();

        if (NullUtils.isStringEmpty(valueResolved)) {
            toVisualizeView.setVisibility(View.GONE);
            return;
        }

        // Defaults are black text and a hidden view.
        @ColorInt int textColor = Color.BLACK;
        boolean showCategoryMessage = false;
        final CategoriesHelper categoriesHelper = valueCategoriesController.getThresholdHelper(amiTami);
        try {
            // A non-numeric value throws before any interval is applied, so the view ends hidden
            // with black text.
            final float floatValue = Float.parseFloat(valueResolved);
            // Every interval is tested and later matches overwrite earlier ones, so the last
            // matching interval in list order wins. If that interval has a null key, the view is
            // hidden even when an earlier interval matched.
            for (final ValueCategoriesInterval interval : categoriesHelper.getIntervals()) {
                if (!interval.isInInterval(floatValue)) continue;

                final String messageTranslationKey = interval.getKey();
                showCategoryMessage = messageTranslationKey != null;
                toVisualizeView.setText(translationsController.getTranslation(messageTranslationKey));
                // An interval without a colour falls back to black.
                textColor = NullUtils.safeReference(interval.getColor(), Color.BLACK);
            }
        } catch (final NumberFormatException ignored) {
            // not a number: keep the state reached so far
        }

        // The text colour is set even when the view is hidden.
        toVisualizeView.setVisibility(showCategoryMessage ? View.VISIBLE : View.GONE);
        toVisualizeView.setTextColor(textColor);
    }


}
