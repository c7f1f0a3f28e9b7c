/*
 * Looks up the text view and the card of an EventItemMoreOptionAdapter row and assigns them to the
 * ViewHolder's fields, then clears both fields on unbind.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class EventItemMoreOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventItemMoreOptionAdapter.ViewHolder target;

  public EventItemMoreOptionAdapter$ViewHolder_ViewBinding(EventItemMoreOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.text = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_event_more_item_text, "field 'text'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_event_more_item_card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    EventItemMoreOptionAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.card = null;
  }
}
