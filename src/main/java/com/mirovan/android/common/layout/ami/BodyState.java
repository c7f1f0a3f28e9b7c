/*
 * Shows a front/back body map whose parts can each be given a pain intensity, backed by the item's
 * selection list. applyTo labels the two segment buttons and builds a BodyBinder through
 * createBodyBinder, hiding both views if that returns null. Otherwise one PathListener serves as
 * the binder's click and new-value listener and as the segment listener. createBodyBinder maps
 * every selection list item that names a known body part to one shared list of intensity values,
 * and for AmiRef items restores saved values from sibling sub-AMI refs. Changes return through
 * onNewValue, which saves a joined summary and writes one sub-AMI per part.
 */
package com.mirovan.android.common.layout.ami;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.mirovan.android.R;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.body.BodyBinder;
import com.mirovan.android.library.body.PainIntensityBottomSheetDialog;
import com.mirovan.android.library.body.parts.BodyPain;
import com.mirovan.android.library.body.parts.BodyPainBack;
import com.mirovan.android.library.body.parts.BodyPainFront;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class BodyState extends AmiLayoutStateImpl {
    @Override
    protected boolean displayTitleIfNoTranslation(AmiLayoutItem amiInst) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_body_state;
    }

    @Override
    public boolean shouldRefreshView() {
        return false;
    }

    @Override
    public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder viewHolder) {
        super.applyTo(item, viewHolder);
        ViewGroup body = (ViewGroup) viewHolder.getValueView();

        SegmentedButtonGroup segmentedButtonGroup
                = (SegmentedButtonGroup) viewHolder.findView(R.id.ami_layout_body_segmented);
        TranslationsController translationsController = item.getTranslationsController();
        // Button 0 is the front side and button 1 the back side, matching the positions handled in
        // PathListener.onPositionChanged.
        segmentedButtonGroup.getButton(0).setText(
                translationsController.getTranslation("frontSide"));
        segmentedButtonGroup.getButton(1).setText(
                translationsController.getTranslation("backSide"));
        BodyBinder bodyBinder = createBodyBinder(item, body);

        // createBodyBinder returns null only when the tami has no selection list; both views are
        // then hidden and no listener is wired.
        if (bodyBinder == null) {
            body.setVisibility(View.GONE);
            segmentedButtonGroup.setVisibility(View.GONE);
            return;
        }

        body.setVisibility(View.VISIBLE);
        PathListener listener = new PathListener(item, this,
                bodyBinder, body);
        bodyBinder.init(body, listener, listener, isActive());
        segmentedButtonGroup.setVisibility(View.VISIBLE);
        segmentedButtonGroup.setOnPositionChangedListener(listener);
        // Selects the front segment without animation, so each binding starts on the front side.
        segmentedButtonGroup.setPosition(0, false);
    }

    /**
     * Builds the binder from the selection list: body parts come from each item's bodyMapMapper
     * marker, intensity values from the sub selection list named by a marker, and for AmiRef items
     * saved per-part values are written back into the binder's values.
     */
    private BodyBinder createBodyBinder(AmiLayoutItem item, ViewGroup bodyContainer) {
        AbstractTami abstractTami = item.getTami();
        SelectionList selectionList = item.getSelectionList(abstractTami);
        if (selectionList == null) return null;
        MarkerController markerController = item.getMarkerController();
        TranslationsController translationsController = item.getTranslationsController();
        SelectionListItemController selectionListItemController
                = item.getSelectionListItemController();

        // The sub selection list id is read from a marker on the main list; its ordered items
        // become the intensity choices offered for every part.
        String subSelectionListId = markerController
                .valueOfMarker(selectionList, "marker.subSelectionList");
        AmiDictController amiDictController = item.getAmiDictController();
        SelectionList subSelectionList
                = amiDictController
                .selectionListById(subSelectionListId);

        List<? extends SelectionListItem> orderedItems
                = selectionListItemController.getOrderedItems(subSelectionList);

        Collection<? extends SelectionListItem> selectionListItems
                = selectionList.getSelectionListItems().values();

        // A single values list is built and the same instance is put under every part in bodyMap.
        List<BodyBinder.BodyValue> values = createList(markerController,
                translationsController, orderedItems);

        Map<BodyPain, List<BodyBinder.BodyValue>> bodyMap = new HashMap<>();
        Map<BodyPain, String> translationKeys = new HashMap<>();
        // Each item's marker value is tried against the back enum first, then the front one; items
        // naming no known part are skipped, and if two items name the same part the later one
        // wins.
        for (SelectionListItem selectionListItem : selectionListItems) {
            String pain = markerController
                    .valueOfMarker(selectionListItem, "marker.bodyMapMapper");
            BodyPain painEnum = BodyPainBack.getEnumFromValue(pain);
            if (painEnum == null)
                painEnum = BodyPainFront.getEnumFromValue(pain);
            if (painEnum != null) {
                bodyMap.put(painEnum, values);
                translationKeys.put(painEnum, selectionListItem.getId());
            }
        }

        BodyBinder binder = item.getBodyController()
                .createBinder(bodyContainer.getContext(), bodyMap, translationKeys);

        // Values are indexed by key so that the raw value stored in a sub-AMI ref can be matched
        // back to a BodyValue.
        Map<String, BodyBinder.BodyValue> currentValues = new HashMap<>();
        for (BodyBinder.BodyValue bodyValue : values) {
            currentValues.put(bodyValue.getKey(), bodyValue);
        }

        AMI ami = item.getAmi();
        if (ami instanceof AmiRef) {
            try {
                AmiRefController amiRefController = item.getAmiRefController();
                AmiBase amiRefParent = amiRefController.getAmiRefParent((AmiRef) ami);
                List<? extends AmiRef> amis = item.getAmiBaseController().allNotInvalidatedAmiRefs(amiRefParent);
                Tami source = amiDictController
                        .tamiById(abstractTami.getRefId());
                MarkerController controller = item.getMarkerController();
                String subTamis = controller
                        .valueOfMarker(source, "marker.subAmis");
                // Matches "<tamiId>.<bodyPart>.<subAmis>" and captures the body part
                Pattern p = Pattern.compile(
                        "^\\Q" + abstractTami.getId() + ".\\E"
                                + "([0-9a-zA-Z_]+)"
                                + "\\Q." + subTamis + "\\E$"
                );
                // Restored values are put into the map returned by binder.getValues(), keyed by
                // part.
                Map<BodyPain, BodyBinder.BodyValue> boundValues = binder.getValues();
                for (AmiRef subAmiRef : amis) {
                    if (subAmiRef.isInvalidated()) continue;
                    // For example, with tami id "t" and subAmis "s", the tami id "t.part1.s"
                    // matches and group 1 is "part1"; "t.part1.other" does not match.
                    Matcher m = p.matcher(subAmiRef.getTamiId());
                    if (m.matches()) {
                        String painValue = m.group(1);
                        // Here the front enum is tried before the back one, by lower-case name,
                        // the reverse of the lookup order used for the marker values above.
                        BodyPain partEnum = BodyPainFront.getEnumFromLowerCase(painValue);
                        if (partEnum == null)
                            partEnum = BodyPainBack.getEnumFromLowerCase(painValue);
                        if (partEnum == null) continue;
                        // A raw value is used only if it is a key of the current intensity values;
                        // anything else leaves the part unset.
                        BodyBinder.BodyValue savedValue = currentValues
                                .get(amiRefController.getRawValue(subAmiRef));
                        if (savedValue != null)
                            boundValues.put(partEnum, savedValue);
                    }
                }
            } catch (NullPointerException e) {
                // A null anywhere in the restore is logged and the binder is still returned with
                // whatever values were restored before it.
                item.getLogger().logError(e, getClass());
            }
        }

        return binder;
    }

    /**
     * Turns each sub selection list item into a BodyValue whose label is the translation of its id
     * and whose color comes from its customColor marker.
     */
    private List<BodyBinder.BodyValue> createList(MarkerController markerController,
                                                  TranslationsController translationsController,
                                                  List<? extends SelectionListItem> items) {
        List<BodyBinder.BodyValue> values = new ArrayList<>();
        for (SelectionListItem item : items) {
            String color = markerController
                    .valueOfMarker(item, "marker.customColor");
            int colorInt = Color.BLACK;
            try {
                // The marker is expected without the leading '#', so "FF0000" parses as red; a
                // missing marker gives "#null", which throws and leaves the color black.
                colorInt = Color.parseColor("#" + color);
            } catch (IllegalArgumentException ignored) {
            }
            BodyBinder.BodyValue value = new BodyBinder.BodyValue(
                    item.getId(), translationsController.getTranslation(item.getId()),
                    colorInt, ColorStateList.valueOf(colorInt), true
            );
            values.add(value);
        }
        return values;
    }

    @EqualsAndHashCode
    @ToString
    @Getter
    private static class PathListener implements BodyBinder.OnBodyPartClickListener,
            SegmentedButtonGroup.OnPositionChangedListener,
            BodyBinder.NewValueListener {
        private static final String BODY_PAIN_ARG = "BODY_PAIN_ARG";
        /**
         * Holds the item, state and binder for the lifetime of one binding; the container is held
         * weakly, so every use checks for null.
         */
        private final AmiLayoutItem amiLayoutItem;
        private final AmiLayoutState amiLayoutState;
        private final BodyBinder bodyBinder;
        private final WeakReference<ViewGroup> bodyContainerRef;

        public PathListener(AmiLayoutItem amiLayoutItem, AmiLayoutState amiLayoutState,
                            BodyBinder bodyBinder, ViewGroup bodyContainer) {
            this.amiLayoutItem = amiLayoutItem;
            this.amiLayoutState = amiLayoutState;
            this.bodyBinder = bodyBinder;
            this.bodyContainerRef = new WeakReference<>(bodyContainer);
        }

        @Override
        public void onBodyPartClick(BodyPain part) {
            // While the state is inactive, clicks are ignored entirely, and clickHandled is not
            // called.
            if (!amiLayoutState.isActive()) return;
            BodyBinder.BodyValue value = bodyBinder.getValues().get(part);
            // A part with no bound value just releases the pending click.
            if (value == null) {
                bodyBinder.clickHandled();
                return;
            }
            ViewGroup body = bodyContainerRef.get();
            // Branches on the key of the part's current value: two keys only release the click,
            // one opens the intensity dialog, and any other key resets the part to unselected.
            switch (value.getKey()) {
                case "\"":
                case "(":
                    bodyBinder.clickHandled();
                    break;
                case "":
                    TranslationsController translationsController
                            = amiLayoutItem.getTranslationsController();
                    Bundle args = new Bundle();
                    // The part is drawn with the binder's click value, without notifying, before
                    // the dialog opens.
                    bodyBinder.updateValue(body, part, bodyBinder.getClick(), false);
                    // The part's possible values are copied into an ArrayList so they can be
                    // stored in the Bundle as a Serializable.
                    args.putSerializable("BODY_VALUES_ARG",
                            NullUtils.safeArrayListCopy(bodyBinder.getPossibleValues().get(part)));
                    String title = bodyBinder.getTranslationKeys().get(part);
                    args.putString("PainIntensityBottomSheetDialog_TITLE_ARG",
                            translationsController.getTranslation(title));
                    args.putString("PainIntensityBottomSheetDialog_SUBTITLE_ARG",
                            translationsController.getTranslation("painIntensityDescription"));
                    // The part travels in the dialog arguments so onPainIntensitySelected can tell
                    // which part the answer belongs to.
                    args.putSerializable(BODY_PAIN_ARG, part);
                    // With the container gone no dialog is shown and the click is released at
                    // once.
                    if (body != null) {
                        PainIntensityBottomSheetDialog dialog = PainIntensityBottomSheetDialog
                                .newInstance(args);
                        dialog.setListener(this::onPainIntensitySelected);
                        dialog.show(SingleInstances.getSupportFragmentManager(), "PainIntensityBottomSheetDialog");
                    } else {
                        bodyBinder.clickHandled();
                    }
                    break;
                default:
                    // Any other key resets the part to the unselected value with the last argument
                    // true, the same flag used when an intensity is chosen.
                    bodyBinder.updateValue(body, part, bodyBinder.getUnselected(), true);
                    bodyBinder.clickHandled();
                    break;
            }
        }

        public void onPainIntensitySelected(PainIntensityBottomSheetDialog dialog,
                                            BodyBinder.BodyValue intensity) {
            // The click is released first, whatever the dialog returned.
            bodyBinder.clickHandled();
            BodyPain part = (BodyPain) dialog.getArguments().get(BODY_PAIN_ARG);
            if (part == null) return;
            // With no intensity the part is redrawn with its stored value without notifying; a
            // chosen intensity is applied with notification.
            if (intensity == null) {
                intensity = bodyBinder.getValues().get(part);
                bodyBinder.updateValue(bodyContainerRef.get(), part, intensity, false);
            } else {
                bodyBinder.updateValue(bodyContainerRef.get(), part, intensity, true);
            }
        }

        @Override
        public void onPositionChanged(int position) {
            ViewGroup body = bodyContainerRef.get();
            // The container may already be gone, in which case the side switch is ignored.
            if (body == null) return;
            switch (position) {
                case 0:
                    bodyBinder.setFrontVisible(body);
                    break;
                case 1:
                    bodyBinder.setBackVisible(body);
                    break;
            }
        }

        @Override
        public void onNewValue(BodyPain part, BodyBinder.BodyValue newValue) {
            // Saves a summary of all savable parts to the item, then for AmiRef items also stores
            // the changed part's value in its own sub-AMI.
            if (!amiLayoutState.isActive()) return;
            amiLayoutItem.saveCurrentData(getMultiValue(bodyBinder));
            AMI ami = amiLayoutItem.getAmi();
            if (ami instanceof AmiRef) {
                try {
                    AmiDictController amiDictController = amiLayoutItem.getAmiDictController();
                    AmiRefController amiRefController = amiLayoutItem.getAmiRefController();
                    AmiBase amiRefParent = amiRefController.getAmiRefParent((AmiRef) ami);
                    Tami parentTami = amiDictController.tamiById(amiRefParent.getTamiId());
                    AbstractTami abstractTami = amiLayoutItem.getTami();
                    Tami source = amiDictController
                            .tamiById(abstractTami.getRefId());
                    MarkerController markerController = amiLayoutItem.getMarkerController();
                    String subTamis = markerController
                            .valueOfMarker(source, "marker.subAmis");
                    // Built with the same "<tamiId>.<part>.<subAmis>" shape that createBodyBinder
                    // matches, so a value written here is restored on the next bind; for example
                    // "t" + "part1" + "s" gives "t.part1.s".
                    String tamiId = abstractTami.getId() + "."
                            + part.getLowerCase() + "." + subTamis;
                    // The sub tami must exist among the parent tami's qualifiers; if it is
                    // missing, the null is caught below and only logged.
                    Tami subAmiTami = parentTami.getQualifiers().get(tamiId);
                    // The last non-invalidated ref for that sub tami is passed along with the new
                    // value's key to createOrUpdateAmi.
                    AmiRef subRef = amiLayoutItem.getAmiBaseController()
                            .lastNotInvalidatedAmiRefByTamiId(amiRefParent, subAmiTami.getId());
                    amiLayoutItem.getEncodingController()
                            .createOrUpdateAmi(newValue.getKey(), subRef, subAmiTami,
                                    amiLayoutItem.getState().getNewAmiValueListener());
                } catch (NullPointerException e) {
                    amiLayoutItem.getLogger().logError(e, getClass());
                }
            }
        }

        /**
         * Joins the translation keys of the parts whose value is savable in multi-select with '#',
         * for example parts keyed "k1" and "k2" give "k1#k2"; parts without a translation key are
         * left out, and the order follows the map's iteration order.
         */
        private String getMultiValue(BodyBinder bodyBinder) {
            Map<BodyPain, BodyBinder.BodyValue> values = bodyBinder.getValues();
            List<String> items = new ArrayList<>();
            for (Map.Entry<BodyPain, BodyBinder.BodyValue> value : values.entrySet()) {
                if (!value.getValue().isSavableInMultiSelect()) continue;
                String translationKey = bodyBinder.getTranslationKeys().get(value.getKey());
                if (translationKey == null) continue;
                items.add(translationKey);
            }
            return StringUtils.join(items, "#");
        }
    }
}
