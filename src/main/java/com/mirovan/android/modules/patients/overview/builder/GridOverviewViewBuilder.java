/*
 * Builds the patient overview as a grid of section tiles. prepareInternally first runs the
 * parent's preparation, then probes each section's visible tamis for existing data.
 * generateInternally turns the sections into tiles and appends two fixed tiles. It wires one
 * adapter into a recycler view whose column count comes from screen width and orientation. It then
 * hands that adapter and tile list to the client and clears the floating action button. If a
 * fallback view is needed, it is an empty LinearLayout.
 */
package com.mirovan.android.modules.patients.overview.builder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleSpanSizeLookup;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.builder.BuildResult;
import com.mirovan.android.modules.patients.builder.BuilderStopException;
import com.mirovan.android.modules.patients.builder.ViewBuilder;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter;
import com.mirovan.android.modules.patients.overview.GridSpacingItemDecoration;
import com.mirovan.android.modules.patients.overview.OverviewSectionTile;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GridOverviewViewBuilder extends OverviewViewBuilder<RecordFragment, ViewGroup> {

  public GridOverviewViewBuilder(ViewBuilder.BuilderClientRetriever<RecordFragment> rFRetriever, Collection<? extends DictFamily> defaultFamilies, Map<String, Collection<? extends Section>> mapFamilyKeysSections) {
    super(rFRetriever, defaultFamilies, mapFamilyKeysSections);
  }

  @Override
  protected void prepareInternally(Activity activity)
      throws BuilderStopException, InconsistentDataException {
    super.prepareInternally(activity);
    // Preloading of data
    for (Section section : sections) {
      // Tamis are checked in order, and the inner loop stops at the first one with at least one
      // non-invalidated ami. The boolean result is not kept, so the only outcome is the lookups
      // made along the way. A section with no such tami has all of its tamis queried.
      for (AbstractTami tami : injectables.amiDictController.tamisVisibleBySection(section)) {
        if (isThereAtLeastOneAmiBaseForTami(tami.getId(), tami)) {
          break;
        }
      }
    }
  }

  @Override
  protected BuildResult<ViewGroup> generateInternally(Activity activity, FilterController.FilterResult filterResult)
        throws BuilderStopException, InconsistentDataException {

    Resources resources = activity.getResources();

    LayoutInflater inflater = LayoutInflater.from(activity);
    EnhancedRecyclerViewHeaders recyclerView = (EnhancedRecyclerViewHeaders) inflater.inflate(R.layout.section_overview_icons, null, false);

    // Section tiles keep the iteration order of sections; the catch-all and add tiles are appended
    // after them, so they always close the grid.
    List<OverviewSectionTile> tiles = getTilesFromSections(activity, resources, sections);
    tiles.add(new OverviewSectionTile("CATCHALL", R.drawable.ic_padlock, injectables.translationsController.getTranslation("section.otherInformation")));
    tiles.add(new OverviewSectionTile("ADD", R.drawable.ic_add, injectables.translationsController.getTranslation("add")));

    AmiContainer amiContainer = getClient().getAmiContainer();

    // When the client hides partners the adapter gets null; otherwise it gets a new ArrayList
    // copied from the fixed partners.
    ArrayList partners = getClient().shouldShowPartners() ? new ArrayList<>(injectables.partnerController.getFixedPartners()) : null;

    GridOverviewSectionAdapter overviewSectionAdapter = GridOverviewSectionAdapter.makeAdapter(
      injectables.translationsController,
        getClient(),
        tiles,
        partners,
        null,
        amiContainer,
        getClient().shouldShowAllSections(),
        registrar);

    recyclerView.setAdapter(overviewSectionAdapter);
    recyclerView.setHasFixedSize(true);
    // The same column count must feed the layout manager, the span lookup and the spacing
    // decoration, or item spans and gaps would be computed for different grids.
    int nbColumns = getNumberOfColumns(resources);
    GridLayoutManager lm = new SmoothScrollGridLayoutManager(activity, nbColumns);
    lm.setSpanSizeLookup(new FlexibleSpanSizeLookup(overviewSectionAdapter, nbColumns));
    recyclerView.setLayoutManager(lm);
    // The 1 dp gap is converted to pixels here, so spacing scales with screen density.
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(ViewUtils.dpToPx(1), nbColumns));

    // The client keeps references to the same adapter and tile list that the recycler view
    // displays.
    getClient().setAdapter(overviewSectionAdapter);
    getClient().setTiles(tiles);
    getClient().setFab(null);

    return new BuildResult<>(recyclerView, new ArrayList<>(), true);
  }

  @Override
  protected ViewGroup generateFallbackView(Context activity) {
    return new LinearLayout(activity);
  }

  /**
   * Width is measured in dp for the current orientation, since widthPixels follows rotation. For
   * example, 411 dp in portrait is below 600 and gives 3 columns. 731 dp in landscape falls in the
   * 720 to 1024 band and gives 6 columns. Any width of 1024 dp or more gives 6 or 8 columns.
   */
  private int getNumberOfColumns(Resources resources) {
    final int orientation = resources.getConfiguration().orientation;

    final boolean portrait = orientation == Configuration.ORIENTATION_PORTRAIT;

    DisplayMetrics displayMetrics = resources.getDisplayMetrics();

    int width = ViewUtils.pxToDp(displayMetrics.widthPixels);
    if (width < 600) {
      return portrait ? 3 : 5;
    } else if (width < 720) {
      return portrait ? 4 : 6;
    } else if (width < 1024) {
      return portrait ? 5 : 6;
    } else {
      return portrait ? 6 : 8;
    }
  }

  /**
   * Each section becomes one tile keyed by its id. The same id is used as the translation key. The
   * icon resource id and the icon URI are both resolved against this app's package name.
   */
  private List<OverviewSectionTile> getTilesFromSections(Context context, Resources resources, Collection<Section> sections) {
    List<OverviewSectionTile> result = new ArrayList<>();
    String packageName = context.getPackageName();
    for (Section section: sections
        ) {
      String key = section.getId();
      String translation = injectables.translationsController.getTranslation(key);
      int iconId = injectables.guiDictController.getIconForSectionWithDefault(resources, packageName, section);
      String iconUri = injectables.guiDictController.getIconUriForSection(resources, packageName, section);

      result.add(new OverviewSectionTile(key, section, iconId, iconUri, translation));
    }
    return result;
  }

  /**
   * A null tami counts as having no data. For a multi tami, at most one latest non-invalidated ami
   * is requested, and any non-empty result counts. Otherwise a single latest non-invalidated ami
   * must exist. The caller passes tami.getId() as tamiId.
   */
  private boolean isThereAtLeastOneAmiBaseForTami(String tamiId, AbstractTami abstractTami) throws InconsistentDataException, BuilderStopException {
    if (abstractTami == null) {
      return false;
    }
    if (injectables.tamiController.isMulti(abstractTami)) {
      Collection<?> allAmis = injectables.amiContainerLazyCacheController.lastXNotInvalidatedMultiAmiByTamiId(getClient().getAmiContainer(), tamiId, 1);
      return !NullUtils.isCollectionEmpty(allAmis);
    }
    Object ami = injectables.amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(getClient().getAmiContainer(), tamiId);
    return ami != null;
  }
}
