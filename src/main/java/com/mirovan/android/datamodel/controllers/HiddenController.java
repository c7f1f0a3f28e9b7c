/*
 * Resets locally stored dictionary data and codeable-concept data on demand. resetDicts(fragment)
 * and resetCodableConcepts(fragment) each build a task bound to the given fragment and start it
 * with execute(); the no-argument resetDicts runs the dictionary work directly on the calling
 * thread. The dictionary reset clears preferences in one put, deletes every dictionary family
 * except the one keyed "A7", then drops the Ami, GUI and unit-system caches. It reparses the local
 * Ami and GUI dictionaries only when asked. The concept reset drops the concept cache and then
 * refreshes conceptual data.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Controller class for cheat code in the application
 * BE CAREFUL !!!!
 */
@Singleton
public class HiddenController {

   /* REFERENCES */

    private final AmiDictController amiDictController;

    /**
     * Used only by the concept reset; every other collaborator is handed to ResetDictsTask.
     */
    private final CodeableConceptController codeableConceptController;

    private final DictFamilyController dictFamilyController;

    private final GuiDictController guiDictController;

    private final PreferenceController preferenceController;

    private final UnitSystemController unitSystemController;


    /**
     * All six collaborators are kept for the singleton's lifetime and passed on to each new task,
     * so no task owns its own controllers.
     */
    @Inject
    public HiddenController(AmiDictController amiDictController,
            CodeableConceptController codeableConceptController,
            DictFamilyController dictFamilyController,
            GuiDictController guiDictController,
            PreferenceController preferenceController,
            UnitSystemController unitSystemController) {
        this.amiDictController = amiDictController;
        this.codeableConceptController = codeableConceptController;
        this.dictFamilyController = dictFamilyController;
        this.guiDictController = guiDictController;
        this.preferenceController = preferenceController;
        this.unitSystemController = unitSystemController;
    }

    /**
     * Passes reparseAfter=true, so the local dictionaries are loaded again once the caches have
     * been dropped.
     */
    public void resetDicts(AndamanFragment fragment) {
        new ResetDictsTask(fragment, amiDictController, dictFamilyController, guiDictController, preferenceController, unitSystemController, true).execute();
    }

    public void resetCodableConcepts(AndamanFragment fragment) {
        new ResetCodeableConceptTask(fragment, codeableConceptController).execute();
    }

    /**
     * Resets the dictionaries synchronously on the calling thread, without reparsing them afterwards
     */
    public void resetDicts() {
        // Calls doInBackgroundInternal directly instead of execute(), so the work runs on the
        // caller's thread and no fragment is involved. With no arguments the varargs array is
        // empty, and passing false skips the reparse step.
        new ResetDictsTask(null, amiDictController, dictFamilyController, guiDictController, preferenceController, unitSystemController, false).doInBackgroundInternal();
    }

    /**
     * Performs the whole dictionary reset in one method; the same instance serves both the
     * fragment-bound run and the direct call.
     */
    private static class ResetDictsTask extends AndamanAsyncTask<Void, Void, AndamanFragment> {

        /* REFERENCES */

        private final AmiDictController amiDictController;
        private final DictFamilyController dictFamilyController;
        private final GuiDictController guiDictController;
        private final PreferenceController preferenceController;
        private final UnitSystemController unitSystemController;

        /**
         * When false, preferences, families and caches are cleared but nothing is reloaded.
         */
        private final boolean reparseAfter;

        public ResetDictsTask(AndamanFragment fragment, AmiDictController amiDictController, DictFamilyController dictFamilyController, GuiDictController guiDictController, PreferenceController preferenceController, UnitSystemController unitSystemController, boolean reparseAfter) {
            super(fragment);
            this.amiDictController = amiDictController;
            this.dictFamilyController = dictFamilyController;
            this.guiDictController = guiDictController;
            this.preferenceController = preferenceController;
            this.unitSystemController = unitSystemController;
            this.reparseAfter = reparseAfter;
        }

        @Override
        protected Void doInBackgroundInternal(Void... params) {
            // Builds the removal entries first so they can all be handed over in one put. There is
            // one entry per family per DictType value: for example, 3 families and 2 DictType
            // values give 6 entries, plus the global "last_dict_family_update" entry, 7 in all.
            final List<PreferenceController.PreferencesRemoveEntry> removeLongPreferenceEntries = new ArrayList<>();
            // The family list is read once here and reused by the deletion loop below.
            final List<? extends DictFamily> dictFamilies = NullUtils.safeArrayListCopy(dictFamilyController.getAllFamilies());
            for (final DictFamily dictFamily : dictFamilies) {
                final String dictFamilyKey = dictFamily.getKey();
                for (DictType dictType : DictType.values()) {
                    removeLongPreferenceEntries.add(new PreferenceController.PreferencesRemoveEntry(dictFamilyController.getPreferenceKey(dictType, dictFamilyKey)));
                }
            }
            // This key is removed whatever the family count, even when there are no families at
            // all.
            removeLongPreferenceEntries.add(new PreferenceController.PreferencesRemoveEntry("last_dict_family_update"));
            preferenceController.put(removeLongPreferenceEntries); // remove all these preferences in one call

            // -- get rid of the DictFamilies table
            // remove all dict families, except the A7 one
            for (DictFamily dictFamily : dictFamilies) {
                // The constant is compared first, so a family with a null key raises no exception
                // and is deleted.
                if (!"A7".equals(dictFamily.getKey())) {
                    dictFamilyController.delete(dictFamily);
                }
            }

            // Remove cache of the dictionaries
            amiDictController.deleteCache();
            guiDictController.deleteCache();
            unitSystemController.deleteCache();

            // Parsing runs only after every cache has been deleted, so the reload starts from the
            // emptied state.
            if (reparseAfter) {
                // Parse local AmiDicts
                amiDictController.parseAndLoadAmiDicts();
                // Parse local GuiDict
                guiDictController.parseAndLoadLocalGuiDict();
            }

            // The task's result type is Void, so the only possible value is null.
            return null;
        }

        /**
         * These tags differ from those of ResetCodeableConceptTask, so the two tasks' dialogs and
         * tasks can be told apart.
         */
        @Override
        public String getDialogTag() {
            return "RESET_DICTS_DIALOG_TAG";
        }

        @Override
        public String getTaskTag() {
            return "RESET_DICTS_TASK_TAG";
        }
    }

    /**
     * Runs the concept reset for resetCodableConcepts; it needs only the concept controller.
     */
    private static class ResetCodeableConceptTask extends AndamanAsyncTask<Void, Void, AndamanFragment> {

        /* REFERENCES */

        private final CodeableConceptController codeableConceptController;

        public ResetCodeableConceptTask(AndamanFragment fragment, CodeableConceptController codeableConceptController) {
            super(fragment);
            this.codeableConceptController = codeableConceptController;
        }

        @Override
        protected Void doInBackgroundInternal(Void... params) {

            // The cache is deleted before updateConceptualData runs, and the order must be kept.
            codeableConceptController.deleteCache();
            codeableConceptController.updateConceptualData();

            return null;
        }

        @Override
        public String getDialogTag() {
            return "RESET_CODEABLE_CONCEPT_DIALOG_TAG";
        }

        @Override
        public String getTaskTag() {
            return "RESET_CODEABLE_CONCEPT_TASK_TAG";
        }
    }
}
