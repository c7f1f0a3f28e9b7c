package com.mirovan.android.modules.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

/**
 * Connects a HelpFragment to the views under a root view. It finds each required child by id,
 * casts it, stores it in the fragment's fields, and wires the four clickable rows to the
 * fragment's handler methods. The four view fields keep the clickable views so that unbind can
 * remove their listeners later. unbind clears everything the constructor set and works only once.
 */
public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private HelpFragment target;

  private View view2131297049;

  private View view2131297057;

  private View view2131297054;

  private View view2131297832;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another type, so a broken layout fails here instead of later.
    target.faqTitle = Utils.findRequiredViewAsType(source, R.id.help_faq_title, "field 'faqTitle'", TextView.class);
    target.faqDescr = Utils.findRequiredViewAsType(source, R.id.help_faq_descr, "field 'faqDescr'", TextView.class);
    target.supportTitle = Utils.findRequiredViewAsType(source, R.id.help_support_title, "field 'supportTitle'", TextView.class);
    target.supportDescr = Utils.findRequiredViewAsType(source, R.id.help_support_descr, "field 'supportDescr'", TextView.class);
    // The tutorial row is both a field and a click target, so it is found once and cast, and the
    // plain view is kept in view2131297832 for unbind.
    view = Utils.findRequiredView(source, R.id.tutorial, "field 'tutorialLayout' and method 'onTutorialClick'");
    target.tutorialLayout = Utils.castView(view, R.id.tutorial, "field 'tutorialLayout'", LinearLayout.class);
    view2131297832 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach
    // onTutorialClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTutorialClick();
      }
    });
    target.tutorialTitle = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'tutorialTitle'", TextView.class);
    target.tutorialDesc = Utils.findRequiredViewAsType(source, R.id.tutorial_desc, "field 'tutorialDesc'", TextView.class);
    target.userGuideTitle = Utils.findRequiredViewAsType(source, R.id.help_user_guide_title, "field 'userGuideTitle'", TextView.class);
    target.userGuideDesc = Utils.findRequiredViewAsType(source, R.id.help_user_guide_descr, "field 'userGuideDesc'", TextView.class);
    // The FAQ, user guide and support rows are click targets only, so no fragment field is set for
    // them; just the view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.help_faq, "method 'onFaqClick'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_user_guide, "method 'openUserGuide'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_support, "method 'onSupportClick'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that any later unbind call trips the guard even though the
    // rest of this method works on the local copy.
    this.target = null;

    target.faqTitle = null;
    target.faqDescr = null;
    target.supportTitle = null;
    target.supportDescr = null;
    target.tutorialLayout = null;
    target.tutorialTitle = null;
    target.tutorialDesc = null;
    target.userGuideTitle = null;
    target.userGuideDesc = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // captured the fragment as target.
    view2131297832.setOnClickListener(null);
    view2131297832 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
  }
}
