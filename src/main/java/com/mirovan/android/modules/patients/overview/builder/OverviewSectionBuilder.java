/*
 * Builds the overview as a vertical list of sections. prepareInternally walks the dict families in
 * list order and sorts each family's sections from sectionsMap. It keeps the first occurrence of
 * each section id that the client's filter accepts, then appends the catch-all section. It makes
 * the adapter and precomputes its items, storing both in fields. generateInternally uses those
 * fields and falls back to an empty NestedScrollView when no adapter was made. So preparation must
 * come before generation.
 */
package com.mirovan.android.modules.patients.overview.builder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.datamodel.entities.comparator.SectionComparator;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.modules.patients.builder.BuildResult;
import com.mirovan.android.modules.patients.builder.BuilderStopException;
import com.mirovan.android.modules.patients.builder.ViewBuilder;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OverviewSectionBuilder extends ViewBuilder<RecordFragment, ViewGroup> {
  private final GuiDictController guiDictController;
  private final TranslationsController translationsController;

  private final List<? extends DictFamily> dictFamilies;
  private final Map<String, Collection<? extends Section>> sectionsMap;
  /**
   * Set by prepareInternally and read by generateInternally. It is reset to null at the start of
   * preparation, so a preparation that throws leaves it null.
   */
  private OverviewSectionFragmentAdapter adapter;

  /**
   * Items built during preparation and pushed into the adapter only when the view is generated.
   */
  private List<DefaultFlexibleItem<?>> items;

  public OverviewSectionBuilder(GuiDictController guiDictController, TranslationsController translationsController, BuilderClientRetriever<RecordFragment> sFRetriever, List<? extends DictFamily> dictFamilies, Map<String, Collection<? extends Section>> sectionsMap) {
    super(sFRetriever);
    this.guiDictController = guiDictController;
    this.translationsController = translationsController;
    this.dictFamilies = dictFamilies;
    this.sectionsMap = sectionsMap;
    items = null;
  }

  @Override
  protected void prepareInternally(Activity activity) throws BuilderStopException, InconsistentDataException {
    items = null;
    adapter = null;
    // The default Realm instance is opened here for the registrar lookup. The finally block closes
    // it even if a filter check throws.
    Realm realm = Realm.getDefaultInstance();
    try {
      SectionComparator.FamilyComparator familyComparator = new SectionComparator.FamilyComparator(false);
      Collections.sort(NullUtils.safeArrayListCopy(dictFamilies), familyComparator);
      Set<String> sectionIds = new HashSet<>();
      SectionComparator sectionComparator = new SectionComparator(false);
      List<Section> sections = new ArrayList<>();
      Registrar currentRegistrar = injectables.registrarController.getCurrentRegistrar(realm);
      for (DictFamily family : NullUtils.safeLoop(dictFamilies)) {
        // A family with no entry in the map adds no sections.
        Collection<? extends Section> rawSections = sectionsMap.get(family.getKey());
        if (rawSections != null) {
          List<Section> tmpSections = new ArrayList<>(rawSections);
          Collections.sort(tmpSections, sectionComparator);
          for (Section section : tmpSections) {
            // The id is recorded whether or not the section passes the filter, so only its first
            // occurrence is ever evaluated. For example, if families A and B both contain section
            // x and the filter rejects x under A, x is skipped under B without another check.
            if (!sectionIds.contains(section.getId())) {
              if (getClient().shouldDisplayFilterable(section, getClient().getAmiContainer(), currentRegistrar).shouldDisplay(section)) {
                sections.add(section);
              }
              sectionIds.add(section.getId());
            }
          }
        }
      }
      // The catch-all section is added after filtering, so it is always present and always last.
      sections.add(guiDictController.getCatchAllSection());
      adapter = OverviewSectionFragmentAdapter.makeAdapter(
          getClient().getAmiContainer().getUuid(),
          sections,
          new EmptyFlexibleItem.EmptyItemSupplier(translationsController.getTranslation("noContentToShow"), null, AppCompatResources.getDrawable(activity, R.drawable.ic_menu_records), true, true),
          false);
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
    // Runs after the Realm above is closed; prepareItems opens and closes its own instance.
    items = adapter.prepareItems(getClient());
  }

  @Override
  protected BuildResult<ViewGroup> generateInternally(Activity activity, FilterController.FilterResult filterResult) throws BuilderStopException, InconsistentDataException {

    // The adapter is null when preparation has not run or threw before the adapter was assigned.
    // In that case the result carries a NestedScrollView and false instead of true.
    if (adapter == null) {
      return new BuildResult<>(generateFallbackView(activity), new ArrayList<>(), false);
    }
    LayoutInflater inflater = LayoutInflater.from(activity);
    ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.section_overview, null, false);
    EnhancedRecyclerViewHeaders recyclerView = viewGroup.findViewById(R.id.section_overview_recyclerView);
    recyclerView.setHasFixedSize(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(adapter);

    // Unlike the grid builder, which clears the floating action button, this builder installs one
    // built for the client.
    getClient().setFab(new FloatingActionButtonBuilder(getClient()));

    adapter.updateDataSet(items, false);

    // The client is marked as having its view only on the success path, after the items are loaded
    // into the adapter.
    getClient().setViewCreated();
    return new BuildResult<>(viewGroup, new ArrayList<>(), true);
  }

  @Override
  protected ViewGroup generateFallbackView(Context activity) {
    return new NestedScrollView(activity);
  }

}
