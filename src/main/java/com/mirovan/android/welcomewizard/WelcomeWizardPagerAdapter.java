/*
 * Supplies the welcome wizard's four pages, each a new WelcomeWizardPlaceHolderFragment built from
 * an empty Bundle with its position as the section number.
 */
package com.mirovan.android.welcomewizard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;

public class WelcomeWizardPagerAdapter extends FragmentStatePagerAdapter implements Serializable {
    public WelcomeWizardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return WelcomeWizardPlaceHolderFragment.newInstance(new Bundle(), position);
    }

    @Override
    public int getCount() {
        // Matches the sections 0 to 3 that WelcomeWizardPlaceHolderFragment.initFragmentView
        // handles.
        return 4;
    }
}
