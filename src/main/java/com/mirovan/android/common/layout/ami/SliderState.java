/*
 * Configures a FluidSlider for one item and stores the value the user picks. It resolves the
 * referenced tami. It takes min, max, step and the end labels either from an ordered selection
 * list or from the tami's own numeric bounds. It then reads the current value from the ami,
 * following an AmiRef to its referenced base, and places the slider there. Missing or invalid
 * configuration is logged and leaves the slider unconfigured. An active state saves the stepped
 * value when dragging ends. An inactive state snaps the slider back to its position and dims it.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.ramotion.fluidslider.FluidSlider;

import java.util.List;
import java.util.Optional;

import kotlin.Unit;
import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class SliderState extends AmiLayoutStateImpl {

    @Override
    public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder amiLayoutItemViewHolder) {
        super.applyTo(amiLayoutItem, amiLayoutItemViewHolder);

        initItemSlidr(amiLayoutItem, amiLayoutItemViewHolder);
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View view) {
        return clickOnNavigation(view, amiLayoutItem);
    }

    private void initItemSlidr(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder amiLayoutItemViewHolder) {
        Logger logger = amiLayoutItem.getLogger();
        AbstractTami tami = amiLayoutItem.getTami();
        // refTami is null either when the item has no tami or when the dictionary returns no
        // referenced tami for it.
        AbstractTami refTami = tami == null ? null : amiLayoutItem.getAmiDictController().getReferencedTamiOrSelf(tami);
        if (refTami == null) {
            logger.logError(new NullPointerException("Got a null tami for slider"), getClass());
            return;
        }
        String selectionListId = refTami.getSelectionListId();
        Double min;
        Double max;
        Double step;
        String minTranslation;
        String maxTranslation;
        if (selectionListId != null) {
            SelectionList selectionList = amiLayoutItem.getAmiDictController().selectionListById(selectionListId);
            if (selectionList == null) {
                logger.logError(new IllegalFlowException(String.format("Cannot find a selectionList for selectionListId : %s , %s (%s) ", selectionListId, refTami.getId(), refTami.getVersion())), getClass());
                return;
            }
            List<? extends SelectionListItem> selectionListItems = amiLayoutItem.getSelectionListItemController().getOrderedItems(selectionList);
            if (selectionListItems.isEmpty()) {
                logger.logError(new IllegalFlowException(String.format("Empty selectionList %s , %s (%s)", selectionList, refTami.getId(), refTami.getVersion())), getClass());
                return;
            }
            // In list mode the range is the item count. For example, five items give max 5.0.
            max = (double) selectionListItems.size();
            // The tami's min is used only if it lies below the item count. With five items, a
            // configured min of 7 falls back to 0.
            min = (refTami.getMin() == null || refTami.getMin() >= max) ? 0D : refTami.getMin();
            // A missing or non-positive step falls back to 1, so the division by step in the
            // listeners never divides by zero.
            step = (refTami.getStep() == null || refTami.getStep() <= 0) ? 1D : refTami.getStep();
            // The end labels are the translations of the first and last item ids, so the list must
            // be non-empty, which the check above ensures.
            minTranslation = getTranslation(amiLayoutItem, selectionListItems.get(0).getId());
            maxTranslation = getTranslation(amiLayoutItem, selectionListItems.get(selectionListItems.size() - 1).getId());
        } else {
            // Without a selection list, all three bounds must come from the tami: max at least 1,
            // min below max, and step above 0. Each failure logs and returns before any view is
            // touched.
            max = refTami.getMax();
            if (max == null || max < 1) {
                logger.logError(new IllegalFlowException(String.format("Got a max value equals or less then 1 : %s (%s)", refTami.getId(), refTami.getVersion())), getClass());
                return;
            }
            maxTranslation = Double.toString(max);
            min = refTami.getMin();
            if (min == null || min >= max) {
                logger.logError(new IllegalFlowException(String.format("Got a min value equals or greater then max value : %s (%s)", refTami.getId(), refTami.getVersion())), getClass());
                return;
            }
            minTranslation = Double.toString(min);
            step = refTami.getStep();
            if (step == null || step <= 0) {
                logger.logError(new IllegalFlowException(String.format("Got a step value equals or less then 0 : %s (%s)", refTami.getId(), refTami.getVersion())), getClass());
                return;
            }


        }
        // Stays -1 only if the stored string fails to parse.
        double currentValue = -1;
        AMI ami = amiLayoutItem.getAmi();
        // A null ami, or an AmiRef whose referenced base is null, yields a null string.
        String currentValueStr = ((ami instanceof AmiRef) ? Optional.ofNullable(amiLayoutItem.getAmiRefController().getAmiBaseReferenced((AmiRef) ami)).map(AmiBase::getValue).orElse(null) :
                Optional.ofNullable(ami).map(ami1 -> ami1.getValue()).orElse(null));
        try {
            // With no stored value, the slider starts at min.
            currentValue = currentValueStr == null ? min : Double.parseDouble(currentValueStr);
        } catch (NumberFormatException e) {
            logger.logWarning(String.format("Cannot parse ami value to double : %s", currentValueStr), e, getClass());
        }
        FluidSlider valueView = (FluidSlider) amiLayoutItemViewHolder.getValueView();
        valueView.setStartText(Double.toString(min));
        valueView.setEndText(Double.toString(max));
        setText(((TextView) amiLayoutItemViewHolder.findView(R.id.ami_layout_start_text)), minTranslation);
        setText(((TextView) amiLayoutItemViewHolder.findView(R.id.ami_layout_end_text)), maxTranslation);

        // The listeners capture these finals. For example, with min 0, max 5 and step 1,
        // maxMinDiff is 5, and a position of 0.46 gives round(2.3) = 2, so the value is 2.0.
        final double maxMinDiff = max - min;
        final Double stepFinal = step;
        final Double minFinal = min;
        // Maps the slider position (0..1) to a value snapped to the nearest step
        valueView.setPositionListener(pos -> {
            double valueForPos = minFinal + Math.round(pos * maxMinDiff / stepFinal) * stepFinal;
            valueView.setBubbleText(String.valueOf(valueForPos));
            return Unit.INSTANCE;
        });
        // Inverse of the mapping in the listeners: (current - min) / (max - min). A current value
        // of 2 in a range of 0 to 5 gives 0.4.
        float position = (float) (1D / (maxMinDiff) * (currentValue - min));
        valueView.setPosition(position);
        if (isActive()) {
            valueView.setEndTrackingListener(() -> {
                float pos = valueView.getPosition();
                // Uses the same formula as the bubble text, so the saved string matches what the
                // bubble showed when the drag ended.
                double valueForPos = minFinal + Math.round(pos * maxMinDiff / stepFinal) * stepFinal;
                amiLayoutItem.saveCurrentData(String.valueOf(valueForPos));
                return Unit.INSTANCE;
            });
            valueView.setAlpha(1f);
        } else {
            valueView.setEndTrackingListener(() -> {
                // Restores the position computed at bind time, so dragging an inactive slider
                // never changes or saves its value.
                valueView.setPosition(position);
                return Unit.INSTANCE;
            });
            valueView.setAlpha(0.5f);
        }
    }

    /**
     * A null view is skipped. An empty label is hidden instead of being shown as blank.
     */
    private void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(NullUtils.isStringEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private String getTranslation(AmiLayoutItem amiLayoutItem, String translationId) {
        return amiLayoutItem.getTranslationsController().getTranslation(translationId);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_slider;
    }

    @Override
    public boolean shouldRefreshView() {
        return false;
    }


}
