/*
 * Supplies the four sign-in pages to a view pager in this order: email, password,
 * doctor-or-patient and registration form. getItem creates a new fragment for a position.
 * instantiateItem, which also returns instances the adapter restored, sets the ConnectionActivity
 * as each page's listener, which compiles only because that activity implements all four listener
 * interfaces. It also keeps a reference to the password page for getEnterPasswordFragment. Because
 * getItemPosition returns POSITION_NONE, each notifyDataSetChanged makes the pager rebuild its
 * pages.
 */
package com.mirovan.android.modules.signin;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mirovan.android.modules.signin.registration.DoctorOrPatientFragment;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment;

import java.io.Serializable;

public class ConnectionFragmentAdapter extends FragmentStatePagerAdapter implements Serializable {

    /**
     * These constants are the pager positions, and getCount's 4 must match the number of pages.
     */
    public static final int ENTER_EMAIL_PAGE     = 0;
    public static final int ENTER_PASSWORD_PAGE  = 1;
    public static final int DOCTOR_OR_PATIENT  = 2;
    public static final int REGISTRATION_FORM_FRAGMENT = 3;

    private ConnectionActivity listener;

    /**
     * The latest password page instance. It is null until position 1 is instantiated.
     */
    private EnterPasswordFragment enterPasswordFragment;

    public ConnectionFragmentAdapter(FragmentManager fm, ConnectionActivity listener) {
        super(fm);

        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case ENTER_EMAIL_PAGE: {
                return ConnectionEmailFragment.newInstance(new Bundle());
            }
            case ENTER_PASSWORD_PAGE: {
                EnterPasswordFragment enterPasswordFragment = EnterPasswordFragment.newInstance(new Bundle());
                // Cached here as well as in instantiateItem, which refreshes it with whatever
                // instance super.instantiateItem returns.
                this.enterPasswordFragment = enterPasswordFragment;
                return enterPasswordFragment;
            }

            case DOCTOR_OR_PATIENT: {
                return DoctorOrPatientFragment.newInstance(new Bundle());
            }

            case REGISTRATION_FORM_FRAGMENT: {
                return RegistrationFormFragment.newInstance(new Bundle());
            }

            default: {
            }
        }
        // Any position outside 0 to 3 yields null.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every existing page as changed, so they are all re-instantiated on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // May return a fragment restored from saved state without calling getItem, which is why
        // listeners are set here rather than in getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment == null) {
            return null;
        }

        switch (position) {
            case ENTER_EMAIL_PAGE: {
                ((ConnectionEmailFragment) fragment).setListener(listener);
                break;
            }

            case ENTER_PASSWORD_PAGE: {
                ((EnterPasswordFragment) fragment).setListener(listener);
                // Replaces the cached reference so that it points at the instance actually in the
                // pager.
                enterPasswordFragment = (EnterPasswordFragment) fragment;
                break;
            }

            case DOCTOR_OR_PATIENT: {
                ((DoctorOrPatientFragment) fragment).setListener(listener);
                break;
            }

            case REGISTRATION_FORM_FRAGMENT: {
                ((RegistrationFormFragment) fragment).setListener(listener);
                break;
            }
        }
        return fragment;
    }


    /**
     * Can return null before the password page has been instantiated.
     */
    public EnterPasswordFragment getEnterPasswordFragment() {
        return enterPasswordFragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

}
