package com.mirovan.android.modules.about;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.WebViewer;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.network.util.HttpEncodingUtils;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class AboutDialogFragment extends AndamanDialogFragment {
    
    public static final String ABOUT_DIALOG_FRAGMENT_TAG = "AboutDialogFragment";
    
    @BindView(R.id.about_andaman_name) protected TextView andamanNameTextView;
    @BindView(R.id.about_andaman_build) protected TextView andamanBuildTextView;
    @BindView(R.id.about_andaman_company) protected TextView companyTextView;
    @BindView(R.id.about_a7_website) protected TextView a7WebsiteTextView;
    @BindView(R.id.about_a7_mail) protected TextView a7MailTextView;
    @BindView(R.id.about_copyright) protected TextView copyrightTextView;
    
    /**
     * Writes "layoutId" into the caller's Bundle rather than a copy, so the caller's Bundle is
     * changed too. A null args throws NullPointerException.
     */
    public static AboutDialogFragment newInstance(final Bundle args) {
        AboutDialogFragment fragment = new AboutDialogFragment();
        args.putInt("layoutId", R.layout.about_dialog);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override public Dialog initFragmentDialog(final Bundle savedInstanceState) {
        // The view must be set before create(), because the built dialog shows only what the
        // builder held at that moment.
        builder.setView(rootView);
        setDialog(builder.create());
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        
        a7WebsiteTextView.setOnClickListener(v -> WebViewer.openPage(getAndamanActivity(),
                String.format("http://%s", HttpEncodingUtils.encodeURIComponent(a7WebsiteTextView.getText().toString().trim())),
                logger, translationsController));
        
        return getDialog();
    }
    
    /**
     * Nothing to set up here, because the dialog path does all the wiring.
     */
    @Override public void initFragment(Bundle savedInstanceState) { }
    
    /**
     * The base setup runs first. The cast throws ClassCastException if the provider returns a
     * component of another type.
     */
    @Override public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }
    
    /**
     * A tap anywhere on the inner layout closes the dialog.
     */
    @OnClick(R.id.about_inner_linear_layout)
    public void onDialogClicked() {
        dismiss();
    }
    
    /**
     * Every label text comes from a translation key, so a missing translation shows whatever
     * getTranslation returns for that key.
     */
    @Override public void translateLabels() {
        
        andamanNameTextView.setText(translationsController.getTranslation("ipad.about.product"));
        a7WebsiteTextView.setText(translationsController.getTranslation("ipad.about.website"));
        a7MailTextView.setText(translationsController.getTranslation("ipad.about.email"));
        copyrightTextView.setText(translationsController.getTranslation("ipad.about.copyright"));
        companyTextView.setText(translationsController.getTranslation("ipad.about.company"));
    
        // The version is looked up from this app's own package. If that lookup fails, the error is
        // logged and the build label keeps its earlier text.
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Version name followed by the build date
            andamanBuildTextView.setText(String.format("v.%s %s", pinfo.versionName, DateUtils.longFormatDate(new Date(1619531869123L))));
        } catch (PackageManager.NameNotFoundException e) {
            logger.logError(e, getClass());
        }
    }
}
