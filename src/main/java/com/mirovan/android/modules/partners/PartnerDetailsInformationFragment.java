/*
 * Shows an information screen for one partner scenario: four translated texts, the partner's
 * picture and a continue button. On click, the fragment takes a nested Bundle stored in its own
 * arguments under PARTNER_DETAIL_INFORMATION_BUNDLECOPY_ARG. It hands that bundle to a new
 * PartnershipScenarioFragment, shows that fragment inside a web-view bottom-sheet dialog, and
 * closes itself.
 */
package com.mirovan.android.modules.partners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.dialog.FragmentWithWebViewBottomSheetDialog;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;

public class PartnerDetailsInformationFragment extends AndamanFragment {
    public static final String PARTNER_DETAILS_INFO_TAG = "PARTNER_DETAILS_INFO_TAG";
    public static final String PARTNER_DETAIL_INFORMATION_BUNDLECOPY_ARG = "PARTNER_DETAIL_INFORMATION_BUNDLECOPY_ARG";
    @BindView(R.id.partner_detail_info_txt1)
    protected TextView text1;
    @BindView(R.id.partner_detail_info_txt2)
    protected TextView text2;
    @BindView(R.id.partner_detail_info_button)
    protected Button button;
    @BindView(R.id.partner_detail_info_img1_right)
    protected AndamanUserThumbnail imagePartner;
    @BindView(R.id.partner_detail_info_title)
    protected TextView title;
    // injected from the "scenarioArg" extra (required)
    protected ServiceDTO scenario;

    /**
     * Adds layoutId to the caller's bundle itself; args must not be null and must already carry
     * scenarioArg and, for the button to work, the nested copy bundle.
     */
    public static PartnerDetailsInformationFragment newInstance(Bundle args) {
        PartnerDetailsInformationFragment fragment = new PartnerDetailsInformationFragment();
        args.putInt("layoutId", R.layout.partner_details_information);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return PARTNER_DETAILS_INFO_TAG;
    }

    /**
     * Nothing to prepare; all state comes from the injected extra and the arguments.
     */
    @Override
    public void initFragment(Bundle bundle) {

    }

    @Override
    public void translateLabels() {
        button.setText(translationsController.getTranslation("ipad.push.here.to.continue"));
        title.setText(translationsController.getTranslation("hospitalConnectionInfoTitle"));
        text1.setText(translationsController.getTranslation("hospitalConnectionInfoExternalRedirect"));
        text2.setText(translationsController.getTranslation("freeDuringLaunchPeriod"));
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // scenario is non-null here because its extra is required.
        imagePartner.setPartnerPicture(context, scenario);
        return rootView;
    }

    @OnClick(R.id.partner_detail_info_button)
    public void onClickContinueButton() {
        Bundle args = getArguments();
        FragmentManager fm = SingleInstances.getSupportFragmentManager();
        // With no arguments, no fragment manager or no nested bundle, the click does nothing and
        // this fragment stays open.
        if (args != null && fm != null) {
            Bundle scenarioBundle = args.getParcelable(PARTNER_DETAIL_INFORMATION_BUNDLECOPY_ARG);
            if(scenarioBundle != null) {
                PartnershipScenarioFragment twnp = PartnershipScenarioFragment.newInstance(scenarioBundle);
                // The dialog gets an empty bundle; the scenario data travels only in the inner
                // fragment's arguments.
                FragmentWithWebViewBottomSheetDialog.newInstance(new Bundle(), twnp)
                        .show(fm, "FRAGMENT_WITH_WEBVIEW_BOTTOMSHEET_TAG");
                // This fragment is closed only after the dialog has been shown.
                closeFragment();
            }
        }
    }
}
