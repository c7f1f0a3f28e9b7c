/*
 * Collects the values recorded on an AmiBase for each qualifier of a Tami, sends them with a
 * survey id for remote evaluation, and stores the returned result as a qualifier on that AmiBase.
 * doInBackgroundInternal walks the ordered qualifiers, turns each referenced AmiBase and its own
 * qualifiers into SurveyA7ItemDTO entries, and calls evaluateSurvey, all inside one Realm
 * instance. onPostExecute shows the submitted popup on the SurveyFragment and, when the result is
 * non-empty, writes it under the qualifier whose id is "qualifier.result". createDialog supplies
 * an indeterminate progress dialog that the user cannot dismiss.
 */
package com.mirovan.android.modules.patients.encoding;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.enums.AmiBaseType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.enums.A7ItemType;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.survey.SurveyA7ItemDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyEvaluationRequestDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyEvaluationResponseDTO;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Takes no input parameters, publishes String progress type, and runs for a SurveyFragment parent.
 */
public class EvaluationSurveyAsyncTask extends AndamanAsyncTask<Void, String, SurveyFragment> {

    private final Logger logger;
    private final A7ItemDTOController a7ItemDtoController;
    private final A7ItemDTOMapper a7ItemDTOMapper;
    private final SurveyController surveyController;
    private final TranslationsController translationsController;
    private final TamiController tamiController;
    private final AndamanContextService andamanContextService;
    private final AmiBaseController amiBaseController;
    private final AmiRefController amiRefController;
    private final AmiDictController amiDictController;
    private final String surveyPrimaryKey;
    private final AmiBase amiBase;
    private final Tami tami;
    private final AmiContainer amiContainer;
    /**
     * Set to true once onPostExecute has run and read through isOnPostExecute; this class never
     * resets it.
     */
    private boolean onPostExecute;

    public boolean isOnPostExecute() {
        return onPostExecute;
    }

    public EvaluationSurveyAsyncTask(SurveyFragment surveyFragment, A7ItemDTOController a7ItemDtoController,
                              A7ItemDTOMapper a7ItemDTOMapper, AmiBase amiBase, AmiBaseController amiBaseController,
                              AmiContainer amiContainer, AmiDictController amiDictController, AmiRefController amiRefController,
                              AndamanContextService andamanContextService, Logger logger, String surveyPrimaryKey,
                              SurveyController surveyController, Tami tami, TamiController tamiController,
                              TranslationsController translationsController) {
        // The fragment is handed to the base task, and onPostExecute later looks it up again by
        // class and tag.
        super(surveyFragment);
        this.a7ItemDtoController = a7ItemDtoController;
        this.a7ItemDTOMapper = a7ItemDTOMapper;
        this.amiBase = amiBase;
        this.amiBaseController = amiBaseController;
        this.amiContainer = amiContainer;
        this.amiDictController = amiDictController;
        this.amiRefController = amiRefController;
        this.andamanContextService = andamanContextService;
        this.logger = logger;
        this.surveyPrimaryKey = surveyPrimaryKey;
        this.surveyController = surveyController;
        this.tami = tami;
        this.tamiController = tamiController;
        this.translationsController = translationsController;
    }

    @Override
    protected String doInBackgroundInternal(Void... voids) {
        // Filled across every qualifier in the order given by getOrderedQualifiers, so the request
        // lists items grouped by qualifier in that order.
        ArrayList<SurveyA7ItemDTO> a7ItemDTOSToSend = new ArrayList<>();
        Collection<? extends AbstractTami> abstractTamis = tamiController.getOrderedQualifiers(tami);
        SurveyEvaluationResponseDTO surveyEvaluationResponseDTO;
        // One Realm serves the whole loop and the request, and try-with-resources closes it on
        // every exit, including the returns in the catch blocks.
        try (Realm realm = Realm.getDefaultInstance()) {
            for (AbstractTami abstractTami : abstractTamis) {
                // Only AmiRefs that are not invalidated and belong to this qualifier's id are
                // sent.
                List<AmiRef> amiRefs = amiBaseController
                        .allNotInvalidatedAmiRefByTamiId(amiBase, abstractTami.getId());

                for (AmiRef amiRef : amiRefs) {
                    AmiBase amiBaseReferenced = amiRefController.getAmiBaseReferenced(amiRef);
                    fillA7ItemDTOArray(realm, a7ItemDTOSToSend, amiBaseReferenced);
                }
            }

            // If no survey has this primary key, no request is made and the task result is null.
            Survey survey = surveyController.queryForPrimaryKey(realm, surveyPrimaryKey);
            if (survey != null) {
                SurveyEvaluationRequestDTO surveyEvaluationRequestDTO = new SurveyEvaluationRequestDTO();
                surveyEvaluationRequestDTO.setSurveyId(survey.getId());
                surveyEvaluationRequestDTO.setAmiUuid(amiBase.getUuid());
                surveyEvaluationRequestDTO.setA7ItemDTOs(a7ItemDTOSToSend);
                // The network call runs on the background thread, and the response's result string
                // becomes the value handed to onPostExecute.
                surveyEvaluationResponseDTO = andamanContextService
                        .evaluateSurvey(surveyEvaluationRequestDTO);
            } else {
                surveyEvaluationResponseDTO = null;
            }
        } catch (NetworkException exception) {
            logger.logWarning(exception, false, getClass());
            logger.toast(translationsController.getTranslation("networkErrorTryAgain"));
            return null;
        } catch (IOException | WebServiceException | AndamanOutOfMemoryException exception) {
            logger.logError(exception, getClass());
            return null;
        }
        if (surveyEvaluationResponseDTO == null)
            return null;
        return surveyEvaluationResponseDTO.getResult();
    }

    /**
     * Adds to the list the A7ItemDTO of the referenced AmiBase, followed by
     * the A7ItemDTOs of its qualifiers, when the AmiBase has a value.
     */
    private void fillA7ItemDTOArray(Realm realm, ArrayList<SurveyA7ItemDTO> a7ItemDTOSToSend, AmiBase amiBaseReferenced) {
        // A null referenced AmiBase or one with an empty value adds nothing, and its qualifiers
        // are skipped with it.
        if (amiBaseReferenced == null || !NullUtils.isStringNotEmpty(amiBaseReferenced.getValue()))
            return;

        AbstractTami tamiOfAmi = amiDictController.abstractTamiByAmi(amiBaseReferenced);

        // Only the AMISET class type maps to the AMISET item type; every other class type is sent
        // as AMI.
        A7ItemType a7ItemType = amiBaseReferenced.getClassType() == AmiBaseType.AMISET ? A7ItemType.AMISET : A7ItemType.AMI;
        A7ItemDTO a7ItemDTOOfAmi = a7ItemDtoController.createUnManagedDTO(realm, a7ItemType, tamiOfAmi, amiBaseReferenced);
        // Each item is converted to its survey DTO form before it is added to the request list.
        a7ItemDTOSToSend.add(a7ItemDTOMapper.toSurvey(a7ItemDTOOfAmi));

        // The qualifier items follow their AmiBase item directly. For example, an AmiBase with two
        // qualifiers adds three entries: the AmiBase first, then the qualifiers in iteration
        // order.
        Iterable<? extends Qualifier> qualifiers = amiBaseController.getQualifiers(amiBaseReferenced);
        for (Qualifier qualifier : qualifiers) {
            AbstractTami tamiOfQualifier = amiDictController.abstractTamiByAmi(qualifier);
            A7ItemDTO a7ItemDTOOfQualifier = a7ItemDtoController.createUnManagedDTO(realm, A7ItemType.QUALIFIER, tamiOfQualifier, qualifier);
            a7ItemDTOSToSend.add(a7ItemDTOMapper.toSurvey(a7ItemDTOOfQualifier));
        }
    }

    @Override
    public Dialog createDialog(TaskDialogFragment taskDialogFragment, Bundle savedInstanceState) {

        Context context = taskDialogFragment.getContext();

        // getContext is null when the fragment is not attached, so no dialog is built and null is
        // returned.
        if (context == null) {
            return null;
        }

        String message = translationsController.getTranslation("waitSynchroEndMessage");
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(null); // no title
        dialog.setMessage(message); // explain what you're doing.
        // Neither the back button nor a touch outside the dialog closes it, so the user cannot
        // leave it while the request is running.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(true); // show a progress animation so the user knows we're working on it.
        return dialog;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        onPostExecute = true;
        // Replaces parentFragment with the SurveyFragment found by class and the stored tag. If
        // none is found, the popup is skipped.
        parentFragment = AndamanFragment
                .getFragmentByClassAndTag(SurveyFragment.class, parentFragmentTag);
        if (parentFragment != null) {
            // The popup is shown whether or not the evaluation returned a result.
            parentFragment.showSubmittedPopUp(true);
        }
        // An empty result stores nothing.
        if (NullUtils.isStringEmpty(result)) {
            return;
        }

        try {
            Iterable<? extends Tami> orderedQualifiers = NullUtils.safeLoop(tamiController.getOrderedQualifiers(this.tami));

            for (Tami orderedQualifier : orderedQualifiers) {
                // Only the first qualifier whose id is "qualifier.result" receives the result, and
                // the return right after it stops any second write. If no qualifier matches, the
                // result is not stored.
                if ("qualifier.result".equals(orderedQualifier.getId())) {
                    amiBaseController
                            .createQualifier(amiContainer,
                                    amiBase,
                                    orderedQualifier.getId(),
                                    orderedQualifier.getVersion(),
                                    result);
                    return;
                }
            }
        } catch (InconsistentDataException | AndamanSQLException e) {
            logger.logError(
                    new IllegalStateException(String.format("Could not create a qualifier: AmiContainer %s, AmiBase %s", amiContainer, amiBase), e),
                    getClass());
            return;
        }
    }

    @Override
    public String getDialogTag() {
        return "EvaluationSurveyAsyncTaskDialogTag";
    }

    @Override
    public String getTaskTag() {
        return "EvaluationSurveyAsyncTaskTaskTag";
    }

}
