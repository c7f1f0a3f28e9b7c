/*
 * Binds a compact label/value row with the value text, a help-text hint and the unit, and
 * swipe-to-delete turned off. The title can be replaced by a qualifier's printable value. The
 * marker.label on the SUBSECTION_EXTRA item gives a qualifier id, and the last non-invalidated
 * qualifier with that id on the ami is looked up. Otherwise the shared title is used.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.utils.NullUtils;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class SimplifiedLabelValueRowState extends AmiLayoutStateImpl {

  @Override
  public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder itemViewHolder) {
    super.applyTo(item, itemViewHolder);
    TextView valueTv = (TextView) itemViewHolder.getValueView();
    valueTv.setText(getValueWithEmpty(valueTv, item));
    valueTv.setHint(getHelpText(item));
    updateForUnit(item.getAmiController(), itemViewHolder, item.getTami(), item.getAmi(),
        item.getUnitItem());
  }

  @Override
  protected CharSequence getTitleText(AmiLayoutItem item) {
    // The marker value is treated as a qualifier id, not as a translation key.
    String qualifierId = item.getMarkerController().valueOfMarker(
        NullUtils.safeCast(item.getExtra().get("SUBSECTION_EXTRA"), MarkeredItem.class),
        "marker.label");
    if (!NullUtils.isStringEmpty(qualifierId)) {
      AmiBase ami = NullUtils.safeCast(item.getAmi(), AmiBase.class);
      String fullLabel = null;
      if (qualifierId != null) {
        // When the ami carries several qualifiers with this id, only the last one that is not
        // invalidated is used.
        Qualifier qualifier =
            item.getAmiBaseController().lastNotInvalidatedQualifierById(ami, qualifierId);
        if (qualifier != null) {
          fullLabel = item.getAmiController().getPrintableValue(qualifier);
        }
      }
      if (fullLabel != null) {
        return fullLabel;
      }
    }
    // Reached when the marker is empty, no qualifier matches or its printable value is null.
    return super.getTitleText(item);
  }

  @Override
  public boolean onClick(AmiLayoutItem item, View view) {
    return clickOnNavigation(view, item);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.ami_layout_label_value_simplified_row;
  }

  @Override
  public boolean shouldRefreshView() {
    return true;
  }

  /**
   * Rows of this kind can never be swiped away, whatever the ami holds.
   */
  @Override
  public boolean swipeToDelete(AmiLayoutItem item) {
    return false;
  }
}
