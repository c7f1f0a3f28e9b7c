/*
 * Binds a numeric slider row. applyTo runs the shared binding first. It then reads min, max and
 * step from the tami (or from the tami it refers to) and the current stored value, and places the
 * FluidSlider on that value. While dragging, the bubble shows the value snapped to the step. When
 * tracking ends, an active state saves that snapped value through the item; an inactive one moves
 * the slider back. Optional min and max captions come from element markers and translations.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.ramotion.fluidslider.FluidSlider;

import kotlin.Unit;
import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class RangeState extends AmiLayoutStateImpl {

  @Override
  public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder itemViewHolder) {
    super.applyTo(item, itemViewHolder);
    initItemSlidr(item, itemViewHolder);
  }

  @Override
  public boolean onClick(AmiLayoutItem item, View view) {
    return clickOnNavigation(view, item);
  }

  private void initItemSlidr(AmiLayoutItem item, AmiLayoutItemViewHolder itemViewHolder) {
    // Both captions start hidden on every bind; updateLabels makes each visible only when it finds
    // a non-empty translation for it.
    TextView minLabel = (TextView) itemViewHolder.findView(R.id.ami_layout_range_min_label);
    minLabel.setVisibility(View.GONE);
    TextView maxLabel = (TextView) itemViewHolder.findView(R.id.ami_layout_range_max_label);
    maxLabel.setVisibility(View.GONE);
    // Extract tami
    Logger logger = item.getLogger();
    AbstractTami tami = item.getTami();
    // A tami that refers to another is replaced by the referenced one, so bounds and step are read
    // from there.
    tami = tami == null ? null : item.getAmiDictController().getReferencedTamiOrSelf(tami);
    if (tami == null) {
      logger.logError(new NullPointerException("Got a null tami for slider"), getClass());
      return;
    }
    final Double max = tami.getMax();
    // Each of the three checks logs the tami id and version and returns before the slider or
    // labels are touched, leaving them unconfigured for this bind.
    if (max == null || max < 1d) {
      logger.logError(
          new IllegalFlowException(String.format("Got a max value equals or less then 1 : %s (%s)",
              tami.getId(), tami.getVersion())), getClass());
      return;
    }
    final Double min = tami.getMin();
    if (min == null || min >= max) {
      logger.logError(new IllegalFlowException(
          String.format("Got a min value equals or greater then max value : %s (%s)", tami.getId(),
              tami.getVersion())), getClass());
      return;
    }
    final Double step = tami.getStep();
    if (step == null || step <= 0.0d) {
      logger.logError(new IllegalFlowException(
          String.format("Got a step value equals or less then 0 : %s (%s)", tami.getId(),
              tami.getVersion())), getClass());
      return;
    }
    final double range = max - min;
    // Get current ami value
    String amiValue = null;
    AMI ami = item.getAmi();
    // A reference ami takes its value from the base it points to. A missing base or a null ami
    // leaves amiValue null, which places the slider at min.
    if (ami instanceof AmiRef) {
      AmiBase amiBase = item.getAmiRefController().getAmiBaseReferenced((AmiRef) ami);
      amiValue = amiBase != null ? amiBase.getValue() : null;
    } else if (ami != null) {
      amiValue = ami.getValue();
    }
    // If the stored value cannot be parsed, position stays at min.
    double position = min;
    try {
      position = amiValue != null ? Double.parseDouble(amiValue) : min;
    } catch (NumberFormatException e) {
      logger.logWarning(String.format("Cannot parse ami value to double : %s", amiValue), e,
          getClass());
    }
    FluidSlider slidr = (FluidSlider) itemViewHolder.getValueView();
    slidr.setStartText(Double.toString(min));
    slidr.setEndText(Double.toString(max));
    slidr.setPositionListener(pos -> {
      // The slider reports pos in [0, 1]; it is scaled to the range, rounded to a whole number of
      // steps and shifted by min. Example: min 0, max 10, step 0.5, pos 0.37 gives 0.37 * 10 / 0.5
      // = 7.4, rounded to 7, so 3.5.
      final double val =
          min + (Math.round(pos * range / step) * step); //last +min can be omitted if min = 0
      slidr.setBubbleText(String.valueOf(val));
      return Unit.INSTANCE;
    });
    // Slider position is relative to min, in [0, 1]
    float initialPosition = (float) ((position - min) * (1.0d / range));
    slidr.setPosition(initialPosition);
    if (isActive()) {
      slidr.setEndTrackingListener(() -> {
        float newPos = slidr.getPosition();
        // Uses the same snapping as the bubble, so the saved text matches what was last shown.
        final double val = min + (Math.round(newPos * range / step) * step);
        item.saveCurrentData(String.valueOf(val));
        return Unit.INSTANCE;
      });
      slidr.setAlpha(1f);
    } else {
      // Dragging still works when inactive, but releasing restores the starting position and
      // nothing is saved.
      slidr.setEndTrackingListener(() -> {
        slidr.setPosition(initialPosition);
        return Unit.INSTANCE;
      });
      slidr.setAlpha(0.5f);
    }

    updateLabels(item, minLabel, maxLabel);
  }

  /**
   * Reads marker.minLabel and marker.maxLabel from the element in the ELEMENT_EXTRA entry and uses
   * each value as a translation key. A label stays hidden when its key is null or its translation
   * is empty.
   */
  private void updateLabels(AmiLayoutItem item, TextView minLabel, TextView maxLabel) {
    Element element =
        NullUtils.safeCast(item.getExtra().get("ELEMENT_EXTRA"), Element.class);
    MarkerController markerController = item.getMarkerController();
    TranslationsController translationsController = item.getTranslationsController();
    String key = markerController.valueOfMarker(element, "marker.minLabel");
    if (key != null) {
      String translation = translationsController.getTranslation(key);
      if (!NullUtils.isStringEmpty(translation)) {
        minLabel.setText(translation);
        minLabel.setVisibility(View.VISIBLE);
      }
    }
    key = markerController.valueOfMarker(element, "marker.maxLabel");
    if (key != null) {
      String translation = translationsController.getTranslation(key);
      if (!NullUtils.isStringEmpty(translation)) {
        maxLabel.setText(translation);
        maxLabel.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.ami_layout_range;
  }

  @Override
  public boolean shouldRefreshView() {
    return false;
  }
}
