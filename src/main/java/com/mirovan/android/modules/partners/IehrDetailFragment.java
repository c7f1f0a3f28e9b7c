/*
 * Shows a patient FHIR R4 bundle, taken from the fragment arguments, as pretty-printed JSON in a
 * single text view. The text is set while initFragmentView runs, and that method itself returns
 * null. When the arguments yield no bundle under IEHR_DETAIL_PATIENT, the text view is left as it
 * was.
 */
package com.mirovan.android.modules.partners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ca.uhn.fhir.context.FhirContext;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.fhir.v4.FhirModule;
import com.mirovan.utils.NullUtils;

public class IehrDetailFragment extends AndamanFragment {

    public static final String IEHR_DETAIL_FRAGMENT_TAG = "IehrDetailFragment";
    public static final String IEHR_DETAIL_PATIENT = "iehrPatientTest";

    FhirModule fhirModule;

    @BindView(R.id.iehr_detail_text)
    protected TextView iehrDetail;

    @Override
    public String getFragmentTag() {
        return IEHR_DETAIL_FRAGMENT_TAG;
    }

    /**
     * Writes the layout id into the caller's extras and uses that same bundle as the arguments, so
     * getArguments is non-null when the fragment is built here, which initText relies on.
     */
    public static IehrDetailFragment newInstance(Bundle extras) {
        IehrDetailFragment fragment = new IehrDetailFragment();
        extras.putInt("layoutId", R.layout.fragment_iehr_detail);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void initFragment(Bundle extras) {
    }

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(IehrDetailFragment.this);
    }

    @Override
    public void translateLabels() {
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initText(getArguments());
        return null;
    }

    private void initText(Bundle arguments) {
        // The text is set only when safeCast returns a bundle; any other outcome leaves the view
        // untouched.
        final org.hl7.fhir.r4.model.Bundle patientBundle = NullUtils.safeCast(arguments.getSerializable(IEHR_DETAIL_PATIENT), org.hl7.fhir.r4.model.Bundle.class);
        if (patientBundle != null) {
            // A new R4 context and JSON parser are built on every call, with pretty printing
            // turned on for indented output.
            final String resourceAsString = FhirContext.forR4().newJsonParser().setPrettyPrint(true).encodeResourceToString(patientBundle);

            iehrDetail.setText(resourceAsString);
        }
    }
}
