/*
 * Binds a plain editable row that shows an ami's value with its help text, unit, markers and date.
 * Removal goes through the same swipe check and clear listener as the preview row. Unlike the
 * preview row, it has no document preview and it reports its value as clickable.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class RowState extends AmiLayoutStateImpl {

  @Override
  public boolean swipeToDelete(AmiLayoutItem item) {
    return amiRefHelper.canSwipeToDelete(item, this);
  }

  @Override
  public boolean deleteIfNoAmi() {
    return true;
  }

  @Override
  public void delete(AmiLayoutItem item) {
    // The clear listener runs only when swiping is allowed, so delete cannot clear a row that
    // cannot be swiped.
    if (swipeToDelete(item)) {
      AmiRefHelper.ClearListener clearListener = new AmiRefHelper.ClearListener(item);
      clearListener.onClick(null);
    }
  }

  @Override
  public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder itemViewHolder) {
    super.applyTo(item, itemViewHolder);
    TextView valueTv = (TextView) itemViewHolder.getValueView();
    valueTv.setText(getValueWithEmpty(valueTv, item));
    // As a hint, the help text shows only while the value text is empty.
    valueTv.setHint(getHelpText(item));
    updateForUnit(item.getAmiController(), itemViewHolder, item.getTami(), item.getAmi(),
        item.getUnitItem());
    // Markers and date are resolved against the origin's parent markered item, in the same order
    // as the preview row.
    MarkeredItem parent = getOrigin().getParentMarkeredItem();
    updateForMarkers(item, parent, itemViewHolder);
    updateForDate(item, itemViewHolder, parent, item.getAmi());
    amiRefHelper.applyTo(item, this, itemViewHolder);
  }

  @Override
  public boolean onClick(AmiLayoutItem item, View view) {
    return clickOnNavigation(view, item);
  }

  @Override
  public boolean isValueClickable() {
    return true;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.ami_layout_row;
  }

  @Override
  public boolean shouldRefreshView() {
    return true;
  }
}
