/*
 * Connects AboutFragment's five annotated TextViews and its three click handlers to views in the
 * inflated layout, and later detaches them. The constructor fails fast if any required view is
 * missing or has the wrong type. Each row gets a debounced listener that forwards to the matching
 * fragment method. unbind clears the fragment fields, the listeners and its own references, and a
 * second call throws.
 */
package com.mirovan.android.modules.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class AboutFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks these bindings as cleared.
     */
    private AboutFragment target;
    
    /**
     * The three row views are kept only so unbind can remove their listeners.
     */
    private View rateView;
    
    private View versionView;
    
    private View websiteView;
    
    public AboutFragment_ViewBinding(final AboutFragment target, View view) {
        this.target = target;
        
        target.versionTitle = Utils.findRequiredViewAsType(view, R.id.about_version_title,
                "field 'versionTitle'", TextView.class);
        target.versionDescr = Utils.findRequiredViewAsType(view, R.id.about_version_descr,
                "field 'versionDescr'", TextView.class);
        target.rateTitle = Utils.findRequiredViewAsType(view, R.id.about_rate_title,
                "field 'rateTitle'", TextView.class);
        target.ourWebSiteTitle = Utils.findRequiredViewAsType(view, R.id.about_website_title,
                "field 'ourWebSiteTitle'", TextView.class);
        target.ourWebSiteDesc = Utils.findRequiredViewAsType(view, R.id.about_website_descr,
                "field 'ourWebSiteDesc'", TextView.class);
        // findRequiredView throws if the layout lacks this id. The description string names the
        // handler in that error.
        rateView = Utils.findRequiredView(view, R.id.about_rate, "method 'onRateClick'");
        // The debounced listener ignores a repeat tap that comes before the previous tap is
        // handled. This keeps a double tap from starting two surveys or opening two dialogs.
        rateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRateClick();
            }
        });
        versionView = Utils.findRequiredView(view, R.id.about_version, "method 'onVersionClick'");
        versionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onVersionClick();
            }
        });
        websiteView = Utils.findRequiredView(view, R.id.about_website, "method 'onWhatNewClick'");
        websiteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWhatNewClick();
            }
        });
    }
    
    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // Calling unbind twice throws rather than working on views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.versionTitle = null;
        target.versionDescr = null;
        target.rateTitle = null;
        target.ourWebSiteTitle = null;
        target.ourWebSiteDesc = null;
        
        // Clearing each listener drops the anonymous listener's hold on the fragment before the
        // view reference is released.
        rateView.setOnClickListener(null);
        rateView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        websiteView.setOnClickListener(null);
        websiteView = null;
    }
}
