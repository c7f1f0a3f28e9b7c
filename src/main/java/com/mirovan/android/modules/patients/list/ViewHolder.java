/*
 * Holds the views of one patient row and opens that patient's record when the row is clicked.
 * ButterKnife binds the row's views in the constructor. The container uuid and the argument bundle
 * must be set afterwards, or clicks do nothing.
 */
package com.mirovan.android.modules.patients.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.layout.AndamanTextView;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.util.SingleInstances;

import de.hdodenhof.circleimageview.CircleImageView;

class ViewHolder implements View.OnClickListener {
    @BindView(R.id.patient_header)
    View container;

    @BindView(R.id.fullName)
    TextView name;

    @BindView(R.id.last_modified)
    TextView lastVisit;

    @BindView(R.id.user_picture)
    CircleImageView userPicture;

    @BindView(R.id.cot_shared_textview)
    AndamanTextView shardedWithTxtView;

    private String amiContainerUuid;
    private Bundle args;
    private PreferenceController preferenceController;

    public void setArgs(Bundle args) {
        this.args = args;
    }

    public void setAmiContainerUuid(String amiContainerUuid) {
        this.amiContainerUuid = amiContainerUuid;
    }

    public ViewHolder(View view, PreferenceController preferenceController) {
        // Binding runs first and fails if the row layout lacks any of the five bound ids.
        ButterKnife.bind(this, view);
        this.preferenceController = preferenceController;
    }

    @Override
    public void onClick(View view) {
        // Both values are required; until setAmiContainerUuid and setArgs have been given non-null
        // values, clicks are ignored.
        if (amiContainerUuid != null && args != null) {
            // Stores the overview type preference before the record fragment is created. The uuid
            // is then written into the same Bundle passed to setArgs, so the caller's bundle is
            // modified on every click.
            preferenceController.putString("PREF_OVERVIEW_TYPE", "SHARE");
            args.putString("amiContainerUuid", amiContainerUuid);
            RecordFragment recordFragment = RecordFragment.newInstance(args);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(recordFragment);
        }
    }
}
