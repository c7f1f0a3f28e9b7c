/*
 * Shows a two-step tour of the search and sort menu items on the encoding section screen, or stops
 * the showcase when either item can't be found or isn't visible.
 */
package com.mirovan.android.showcase.entity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mirovan.android.R;
import com.mirovan.android.modules.patients.encoding.SectionFragment;
import com.mirovan.android.showcase.decorator.BigTapTargetDecorator;
import com.mirovan.android.showcase.decorator.DefaultTapTargetDecorator;
import com.mirovan.utils.NullUtils;
import com.getkeepsafe.taptargetview.TapTarget;

import java.util.List;

public class SearchSortShowcase extends Showcase {
	public SearchSortShowcase(UserPrefSaveable saveable) {
		super(saveable);
	}

	@Override
	public void populateTapTargets(Activity activity, List<? super TapTarget> tapTargetList, int startIndex) {
		// Nothing is added while the section fragment or its menu is missing, so no targets appear
		// until the menu exists.
		SectionFragment sectionFragment = getFragment(SectionFragment.class);
		if ((sectionFragment == null ? null : sectionFragment.getMenu()) == null) return;

		BigTapTargetDecorator bigSpaceTapTargetDecorator = new BigTapTargetDecorator(new DefaultTapTargetDecorator(activity));

		View searchViewContainer = activity.findViewById(R.id.encoding_search_menu_item);
		View sortViewContainer = activity.findViewById(R.id.encoding_sort_menu_item);
		// If no view has the sort item's id, the last child of the search item's parent is used
		// instead. This does not apply when that child is the search view itself, which leaves
		// sort unset.
		if (sortViewContainer == null && searchViewContainer != null) {
			ViewGroup viewGroup = NullUtils.safeCast(searchViewContainer.getParent(), ViewGroup.class);
			if (viewGroup != null) {
				sortViewContainer = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
			}
			if (sortViewContainer == searchViewContainer) {
				sortViewContainer = null;
			}
		}

		// A missing menu only returns early, but a missing or hidden item stops the whole
		// showcase.
		if (searchViewContainer == null || sortViewContainer == null || searchViewContainer.getVisibility() != View.VISIBLE
				|| sortViewContainer.getVisibility() != View.VISIBLE) {
			showcaseController.stopShowcase(this);
			return;
		}

		// startIndex 0 adds both targets, 1 adds only the sort target, and 2 or more adds none.
		if (startIndex < 1) {
			String customDescription = translationsController.getTranslation("showcaseDocumentsSearchDescription");
			TapTarget tapTarget = TapTarget.forView(searchViewContainer, customDescription);
			tapTarget = bigSpaceTapTargetDecorator.applyTo(activity, tapTarget, null);
			tapTargetList.add(tapTarget);
		}


		if (startIndex < 2) {
			String customDescription = translationsController.getTranslation("showcaseDocumentsSortDescription");
			TapTarget tapTarget = TapTarget.forView(sortViewContainer, customDescription);
			tapTarget = bigSpaceTapTargetDecorator.applyTo(activity, tapTarget, null);
			tapTargetList.add(tapTarget);
		}
	}

	@Override
	public int getMaxNumberOfSteps() {
		return 2;
	}

	@Override
	public String getShowcaseKey() {
		return "SHOWCASE_ENCODING_DOCUMENTS_SEARCH";
	}
}
