package com.mirovan.android.modules.patients.overview.builder;

import android.app.Activity;
import android.view.View;

import com.mirovan.android.datamodel.entities.comparator.SectionComparator;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.modules.patients.builder.BuilderClient;
import com.mirovan.android.modules.patients.builder.BuilderStopException;
import com.mirovan.android.modules.patients.builder.ViewBuilder;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class specifies a reference for section overview view builders.
 * It holds the sections to display,
 * and provides a shortcut to access filters results
 *
 * @param <T> the {@link BuilderClient} to use for the building process
 * @param <U> the view type that this builder will return
 */
public abstract class OverviewViewBuilder<T extends BuilderClient.OverviewBuilderClient, U extends View>
        extends ViewBuilder<T, U> {
    /**
     * The sections to use when building view,
     * eliminating duplicates
     */
    protected final List<Section> sections;
    /**
     * The registrar who is using the app
     */
    protected final Registrar registrar;
    /**
     * The filter results from filtering the content of this section
     */
    protected List<FilterController.FilterResult> filterResults;

    /**
     * Generic constructor.
     * It will take a {@link Map} containing
     * at least all {@link Collection} of {@link Section}
     * having a name which duplicate the one from a {@link DictFamily} from the given {@link Collection}.
     * <p>
     * If no {@link List} of {@link Section} has a key for a given {@link DictFamily},
     * then the family will be dropped.
     * <p>
     * You shouldn't bother about duplicates from different families.
     *
     * @param clientRetriever       a retriever for the source reference
     * @param families              the section families containing the sections from the dictionary to display
     * @param sectionsByFamilyNames a map containing the part of the dictionary content to search into
     *                              while looking for sections
     */

    public OverviewViewBuilder(ViewBuilder.BuilderClientRetriever<T> clientRetriever,
                               Collection<? extends DictFamily> families,
                               Map<String, Collection<? extends Section>> sectionsByFamilyNames) {
        super(clientRetriever);
        //extract section names
        final SectionComparator.FamilyComparator familyComparator = new SectionComparator.FamilyComparator(false);
        // Families are sorted before their sections are collected. When a section id appears under
        // several families, the copy kept is the one under the first family in comparator order.
        List<? extends DictFamily> sortedFamilies = NullUtils.safeArrayListCopy(families);
        Collections.sort(sortedFamilies, familyComparator);
        // Holds ids already taken, across all families. Duplicates are matched by getId, not by
        // object identity.
        Set<String> appliedSectionIds = new HashSet<>();
        final SectionComparator sectionComparator = new SectionComparator(false);
        List<Section> sectionsToUse = new ArrayList<>();
        for (final DictFamily family : sortedFamilies) {
            //retrieve sections for related info type
            final Collection<? extends Section> sectionsToAddForFamily = sectionsByFamilyNames.get(family.getKey());
            if (sectionsToAddForFamily != null) {
                final List<Section> sectionListedForFamily = new ArrayList<>(sectionsToAddForFamily);
                //sort sections
                Collections.sort(sectionListedForFamily, sectionComparator);
                //filter duplicates
                for (final Section section : sectionListedForFamily) {
                    // The first occurrence wins, so the order of families and then of sections
                    // decides which instance is kept.
                    if (!appliedSectionIds.contains(section.getId())) {
                        sectionsToUse.add(section);
                        appliedSectionIds.add(section.getId());
                    }
                }
            }
        }
        // The resulting order is family order first, then section order within each family.
        sections = sectionsToUse;
        //Retrieve current registrar
        try (Realm realm = Realm.getDefaultInstance()) {
            // The registrar is read once, at construction, inside a Realm that try-with-resources
            // closes right after the lookup.
            registrar = injectables.registrarController.getCurrentRegistrar(realm);
        }
    }

    @Override
    protected void prepareInternally(Activity activity)
            throws BuilderStopException, InconsistentDataException {
        //List all results of filtering for each entity
        filterResults = new ArrayList<>(sections.size());
        for (final Section section : sections) {
            filterResults.add(getClient().shouldDisplayFilterable(section, getClient().getAmiContainer(), registrar));
        }
    }
}
