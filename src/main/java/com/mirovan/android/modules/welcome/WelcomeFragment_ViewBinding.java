/*
 * Binds WelcomeFragment's progress bar, progress text and WebView by id from the given root view.
 * findRequiredViewAsType fails if an id is missing or has the wrong view type. unbind nulls the
 * three fields and clears the target, so a second unbind throws IllegalStateException.
 */
package com.mirovan.android.modules.welcome;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  public WelcomeFragment_ViewBinding(WelcomeFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_fragment_webview, "field 'webView'", WebView.class);
    target.welcomeProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_fragment_progressbar, "field 'welcomeProgressBar'", ProgressBar.class);
    target.welcomeProgressBarText = Utils.findRequiredViewAsType(source, R.id.webview_fragment_progressbar_text, "field 'welcomeProgressBarText'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call throws instead
    // of repeating.
    this.target = null;

    target.webView = null;
    target.welcomeProgressBar = null;
    target.welcomeProgressBarText = null;
  }
}
