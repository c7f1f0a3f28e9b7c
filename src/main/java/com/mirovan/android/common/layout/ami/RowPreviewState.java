/*
 * Binds a row that shows an ami's value together with its unit, its markers and its date, plus a
 * document preview frame, and lets the value be cleared. applyTo runs the shared binding first and
 * then each helper in turn, ending with amiRefHelper.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class RowPreviewState extends AmiLayoutStateImpl {

  /**
   * Each state instance has its own helper, used only to build the document preview frame in
   * applyTo.
   */
  private final DocumentHelper documentHelper = new DocumentHelper();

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
    // Deletion passes the same check as swiping and then runs the clear listener directly with no
    // view. A row that cannot be swiped is left untouched.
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
    updateForUnit(item.getAmiController(), itemViewHolder, item.getTami(), item.getAmi(),
        item.getUnitItem());
    // Markers and date are resolved against the origin's parent markered item.
    MarkeredItem parent = getOrigin().getParentMarkeredItem();
    updateForMarkers(item, parent, itemViewHolder);
    updateForDate(item, itemViewHolder, parent, item.getAmi());
    documentHelper.initAndamanDocumentPreviewFrameLayout(item, itemViewHolder, false);
    amiRefHelper.applyTo(item, this, itemViewHolder);
  }

  @Override
  public boolean onClick(AmiLayoutItem item, View view) {
    return clickOnNavigation(view, item);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.ami_layout_row_preview;
  }

  @Override
  public boolean shouldRefreshView() {
    return true;
  }
}
