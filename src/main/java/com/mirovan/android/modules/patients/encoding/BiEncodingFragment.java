/*
 * Hosts two tabs in a FragmentTabHost: a section list tab and a daily alarm tab. The host creates
 * each tab's fragment from the class and the arguments given to it. Those arguments come from
 * newBundle, which merges this fragment's own arguments with the parent's bundle.
 * defaultTabEncoding, filled from the DEFAULT_TAB_ENCODING extra, picks the opening tab on first
 * creation.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.util.ViewUtils;

public class BiEncodingFragment extends AndamanFragment {

	/**
	 * Tab tags; TAB_ALARM is also the value of defaultTabEncoding that opens the alarm tab.
	 */
	public static final String TAB_ALARM = "BiEncodingFragment.alarmTab";
	public static final String TAB_ENCODING = "BiEncodingFragment.encodingTab";

	private static final String BI_ENCODING_FRAGMENT_TAG = "BiEncodingFragment";

	public static final String DEFAULT_TAB_ENCODING_ARG = "DEFAULT_TAB_ENCODING";

	protected String defaultTabEncoding;

	@BindView(R.id.bi_encoding_tab_host)
	protected FragmentTabHost host;

	@Override
	public void initFragment(Bundle savedInstanceState) {

	}

	@Override
	public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final Context context = inflater.getContext();

		// Create fragment host
		host.setup(context, this.getChildFragmentManager(), android.R.id.tabcontent);
		// Tab 1
		Drawable tabDrawableList = AppCompatResources.getDrawable(context, R.drawable.ic_list_white);
		ViewUtils.setColorFilter(tabDrawableList, ContextCompat.getColor(context, R.color.black));
		Bundle bundle = newBundle();
		bundle.putBoolean("canLaunchTuto", false);
		// This instance is only used to build its arguments; the host creates its own
		// SectionFragment from the class and those arguments.
		SectionFragment sectionFragment = SectionFragment.newInstance(bundle);
		host.addTab(host.newTabSpec(BiEncodingFragment.TAB_ENCODING).setIndicator(null, tabDrawableList), SectionFragment.class, sectionFragment.getArguments());

		// Tab 2
		Drawable tabDrawableAlarm = AppCompatResources.getDrawable(context, R.drawable.ic_alarm);
		ViewUtils.setColorFilter(tabDrawableAlarm, ContextCompat.getColor(context, R.color.black));
		DailyEncodingFragment dailyEncodingFragment = DailyEncodingFragment.newInstance(newBundle());
		host.addTab(host.newTabSpec(BiEncodingFragment.TAB_ALARM).setIndicator(null, tabDrawableAlarm), DailyEncodingFragment.class, dailyEncodingFragment.getArguments());
		// On recreation the tab host restores its own selected tab, so the default is not forced
		// over it.
		if (savedInstanceState == null) {
			// Select the default tab only on first creation
			host.setCurrentTab(BiEncodingFragment.TAB_ALARM.equals(this.defaultTabEncoding) ? 1 : 0);
		}

		return rootView;
	}

	@Override
	public void translateLabels() {

	}

	@Override
	public Bundle newBundle() {

		Bundle superBundle = super.newBundle();
		// Starts from a copy of this fragment's arguments; putAll lets keys from the parent bundle
		// overwrite same-named keys, so both tabs inherit the merged set.
		Bundle newBundle = new Bundle(this.getArguments());
		newBundle.putAll(superBundle);
		return newBundle;
	}

	public static BiEncodingFragment newInstance(final Bundle params) {

		BiEncodingFragment frag = new BiEncodingFragment();
		// Changes the caller's Bundle in place.
		params.putInt("layoutId", R.layout.bi_encoding_fragment);
		frag.setArguments(params);
		return frag;
	}

	@Override
	public String getFragmentTag() {

		return BI_ENCODING_FRAGMENT_TAG;
	}
}
