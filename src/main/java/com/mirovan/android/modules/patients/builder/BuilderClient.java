/*
 * Declares what a view builder needs from the object it builds for: the container of data to show,
 * a way to register each generated view under a key, and a filter decision for each filterable
 * item. The nested overview variant adds the hooks a grid overview needs, from its adapter and
 * section click handling to its fragment, floating action button and bundle.
 */
package com.mirovan.android.modules.patients.builder;

import android.os.Bundle;
import android.view.View;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter;

public interface BuilderClient {

    public interface OverviewBuilderClient extends BuilderClient {

        void setAdapter(final GridOverviewSectionAdapter adapter);

        View.OnClickListener getOnSectionClickListener(final Section section);

        AndamanFragment getFragment();

        FloatingActionButtonBuilder.FabListener getFabListener();

        boolean shouldShowAllSections();

        void setFab(final FloatingActionButtonBuilder fabBuilder);

        String getTag();

        Bundle newBundle();

    }

    AmiContainer getAmiContainer();

    void putToGeneratedIfValid(final String key, final View viewToAdd);

    /**
     * Takes the container and registrar as arguments, so a decision can be made for data other
     * than what getAmiContainer returns.
     */
    FilterController.FilterResult shouldDisplayFilterable(
        final Filterable filterable,
        final AmiContainer amiContainer,
        final Registrar registrar
    );

}
