/*
 * Connects AboutDialogFragment's annotated fields and its click handler to views in the inflated
 * layout, then detaches them again. The constructor looks up each required view and assigns it to
 * the fragment. It attaches a debounced listener that calls onDialogClicked. unbind nulls every
 * reference so the fragment no longer holds the views. Binding must come before any use of those
 * fields, and unbind may run only once.
 */
package com.mirovan.android.modules.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class AboutDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null in unbind and serves as the marker that the
     * bindings are already cleared.
     */
    private AboutDialogFragment target;
    
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View innerLinearLayoutView;
    
    public AboutDialogFragment_ViewBinding(final AboutDialogFragment target, View view) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error.
        target.andamanNameTextView = Utils.findRequiredViewAsType(view, R.id.about_andaman_name,
                "field 'andamanNameTextView'", TextView.class);
        target.andamanBuildTextView = Utils.findRequiredViewAsType(view, R.id.about_andaman_build,
                "field 'andamanBuildTextView'", TextView.class);
        target.companyTextView = Utils.findRequiredViewAsType(view, R.id.about_andaman_company,
                "field 'companyTextView'", TextView.class);
        target.a7WebsiteTextView = Utils.findRequiredViewAsType(view, R.id.about_a7_website,
                "field 'a7WebsiteTextView'", TextView.class);
        target.a7MailTextView = Utils.findRequiredViewAsType(view, R.id.about_a7_mail,
                "field 'a7MailTextView'", TextView.class);
        target.copyrightTextView = Utils.findRequiredViewAsType(view, R.id.about_copyright,
                "field 'copyrightTextView'", TextView.class);
        innerLinearLayoutView = Utils.findRequiredView(view, R.id.about_inner_linear_layout, "method 'onDialogClicked'");
        // The debounced listener drops a repeat click that arrives before the previous one has
        // been handled. This keeps a double tap from calling dismiss twice.
        innerLinearLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDialogClicked();
            }
        });
    }
    
    @Override
    public void unbind() {
        AboutDialogFragment target = this.target;
        // A second call to unbind fails fast instead of silently nulling references again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.andamanNameTextView = null;
        target.andamanBuildTextView = null;
        target.companyTextView = null;
        target.a7WebsiteTextView = null;
        target.a7MailTextView = null;
        target.copyrightTextView = null;
        
        // Removing the listener drops the anonymous class's reference to the fragment.
        innerLinearLayoutView.setOnClickListener(null);
        innerLinearLayoutView = null;
    }
}
