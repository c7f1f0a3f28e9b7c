/*
 * Binds a three-button segmented control to a boolean ami: index 0 is false, 1 is neutral and 2 is
 * true. The two outer buttons take their captions from the first and last entries of the tami's
 * ordered selection list, or from li.no and li.yes, and these are translated. The stored raw value
 * chooses the starting button. Each later change saves the true or false constant, or an empty
 * string for neutral.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.mirovan.android.R;
import com.mirovan.android.datamodel.entities.AMI;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.utils.NullUtils;

import java.util.List;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class SegmentedButtonGroupState extends AmiLayoutStateImpl {

  /**
   * These are button indexes within the group, with neutral between the two outer buttons.
   */
  private static final int INT_SWITCH_UNCHECKED = 0;
  private static final int INT_SWITCH_CHECKED = 2;
  private static final int INT_SWITCH_NEUTRAL = 1;
  private static final String SWITCH_UNCHECKED = AMI.BOOL_VALUE_FALSE;
  private static final String SWITCH_CHECKED = AMI.BOOL_VALUE_TRUE;

  @Override
  public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder itemViewHolder) {
    super.applyTo(item, itemViewHolder);

    SegmentedButtonGroup buttonGroup = (SegmentedButtonGroup) itemViewHolder.getValueView();
    List<? extends SelectionListItem> selectionList = item.getSelectionListOrdered(item.getTami());
    String falseLabel = null;
    String trueLabel = null;
    // An empty list leaves both labels null, so they fall back to li.no and li.yes. A one-entry
    // list uses that same entry for both buttons.
    if (!selectionList.isEmpty()) {
      SelectionListItem falseItem = NullUtils.safeGetFirst(selectionList);
      falseLabel = falseItem != null ? NullUtils.safeString(falseItem.getId()) : null;
      SelectionListItem trueItem = selectionList.get(selectionList.size() - 1);
      trueLabel = trueItem != null ? NullUtils.safeString(trueItem.getId()) : null;
    }
    falseLabel = falseLabel == null ? "li.no" : falseLabel;
    trueLabel = trueLabel == null ? "li.yes" : trueLabel;
    setSegmentedButtonText(buttonGroup, item, falseLabel, trueLabel);
    // The listener is detached before setPosition so that showing the stored value does not save
    // it again, and it is attached afterwards.
    buttonGroup.setOnPositionChangedListener(null);
    String rawValue = getRawValue(item);
    // Any raw value other than the two boolean constants, including null or empty, shows neutral.
    int position = INT_SWITCH_NEUTRAL;
    if (SWITCH_CHECKED.equals(rawValue)) {
      position = INT_SWITCH_CHECKED;
    } else if (SWITCH_UNCHECKED.equals(rawValue)) {
      position = INT_SWITCH_UNCHECKED;
    }
    buttonGroup.setPosition(position, false);

    // Only the three known indexes save; any other position is ignored.
    buttonGroup.setOnPositionChangedListener(position1 -> {
      switch (position1) {
        case INT_SWITCH_CHECKED:
          item.saveCurrentData(SWITCH_CHECKED);
          break;
        case INT_SWITCH_UNCHECKED:
          item.saveCurrentData(SWITCH_UNCHECKED);
          break;
        case INT_SWITCH_NEUTRAL:
          item.saveCurrentData("");
          break;
      }
    });
  }

  /**
   * Looks up the two outer buttons by index and sets their translated captions. The neutral
   * button's text is not set here, and a button the group does not return is skipped.
   */
  private void setSegmentedButtonText(SegmentedButtonGroup buttonGroup, AmiLayoutItem item,
      String falseLabel, String trueLabel) {
    TranslationsController translationsController = item.getTranslationsController();
    SegmentedButton falseButton = buttonGroup.getButton(INT_SWITCH_UNCHECKED);
    if (falseButton != null) {
      falseButton.setText(
          falseLabel == null ? null : translationsController.getTranslation(falseLabel));
    }
    falseButton = buttonGroup.getButton(INT_SWITCH_CHECKED);
    if (falseButton != null) {
      falseButton.setText(
          trueLabel == null ? null : translationsController.getTranslation(trueLabel));
    }
  }

  @Override
  public boolean onClick(AmiLayoutItem item, View view) {
    return clickOnNavigation(view, item);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.ami_layout_three_state_switch;
  }

  @Override
  public boolean shouldRefreshView() {
    return false;
  }
}
