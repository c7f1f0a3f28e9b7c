/*
 * Connects MoreFragment to its inflated view with ButterKnife. The constructor finds each required
 * child of source, casts it to the declared type and assigns it to the fragment's fields. It
 * attaches debouncing click listeners that call the fragment's open and share methods, then reads
 * the privacy URL string. The eight view fields keep each clicked container so unbind can detach
 * its listener. unbind nulls everything and may run only once.
 */
package com.mirovan.android.modules.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private MoreFragment target;

  /**
   * Each of these eight fields keeps one container that received a click listener, so unbind can
   * remove it again.
   */
  private View view2131297211;

  private View view2131297220;

  private View view2131297222;

  private View view2131297216;

  private View view2131297209;

  private View view2131297224;

  private View view2131297213;

  private View view2131297218;

  /**
   * Any missing view or one of the wrong type makes the lookup fail with an exception, so the
   * layout must contain every id used here.
   */
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    target.profile = Utils.findRequiredViewAsType(source, R.id.more_profile, "field 'profile'", TextView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.more_settings, "field 'settings'", TextView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.more_news, "field 'news'", TextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.more_about, "field 'about'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.more_share, "field 'share'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.more_help, "field 'help'", TextView.class);
    // The help container is both a field and a click target, so it is found once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.more_help_container, "field 'helpContainer' and method 'openHelp'");
    target.helpContainer = Utils.castView(view, R.id.more_help_container, "field 'helpContainer'", LinearLayout.class);
    view2131297211 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHelp();
      }
    });
    target.inout = Utils.findRequiredViewAsType(source, R.id.more_inout, "field 'inout'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.more_privacy, "field 'privacy'", TextView.class);
    // The remaining containers are bound only for clicks; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.more_profile_container, "method 'openProfile'");
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_settings_container, "method 'openSettings'");
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_news_container, "method 'openNews'");
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_about_container, "method 'openAbout'");
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_share_container, "method 'onShareClick'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_inout_container, "method 'openInOut'");
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_privacy_container, "method 'openPrivacy'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacy();
      }
    });
    // Read from the context's resources rather than a view, so privacyUrl stays null until this
    // constructor has run.
    target.privacyUrl = source.getContext().getResources().getString(R.string.andaman7_privacy_url);
  }

  /**
   * A second call finds target already null and throws an IllegalStateException.
   */
  @Override
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after its view is gone.
    target.profile = null;
    target.settings = null;
    target.news = null;
    target.about = null;
    target.share = null;
    target.help = null;
    target.helpContainer = null;
    target.inout = null;
    target.privacy = null;

    // Each anonymous listener captured target, so removing the listeners also drops those
    // references to the fragment.
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
  }
}
