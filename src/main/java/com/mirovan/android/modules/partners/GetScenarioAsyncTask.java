/*
 * Loads one page of partner scenario sections from the server and hands them to a listener. The
 * outer task wraps a Call that holds the request parameters, and holds the listener through a weak
 * reference. Call.call makes the request and keeps the result in its sections field. onPostExecute
 * then reads that Call back with getCallable and passes the sections, or an empty list, to the
 * listener along with the page number and size. The listener is reached only if it is still alive
 * both when the call runs and when the result is delivered.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.ui.concurrent.AndamanCancelableTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class GetScenarioAsyncTask extends AndamanCancelableTask<Void, Void, GetScenarioAsyncTask.Call> {

    /**
     * Carries the request parameters into the callable and the fetched sections back out to
     * onPostExecute; sections stays null until call() has fetched them.
     */
    public static class Call implements Callable<Void> {

        @Inject
        protected PartnershipScenarioController partnershipScenarioController;

        /**
         * Weak so the task does not keep the listener alive; once it has been collected, both
         * call() and onPostExecute skip their work.
         */
        private final WeakReference<GetScenarioListener> listenerReference;
        private final String partnerKey;
        private final String language;
        private final List<String> countries;
        private final String filter;
        private final int pageNumber;
        private final int pageSize;
        private List<ScenarioSectionDTO> sections;

        /**
         * Injection from the app component runs last in the constructor, so
         * partnershipScenarioController is set before call() can use it; the parameters are only
         * stored, not copied or checked.
         */
        public Call(GetScenarioListener listener,
                    String partnerKey,
                    String language,
                    List<String> countries,
                    String filter,
                    int pageNumber,
                    int pageSize) {
            listenerReference = new WeakReference<>(listener);
            this.partnerKey = partnerKey;
            this.language = language;
            this.countries = countries;
            this.filter = filter;
            this.pageNumber = pageNumber;
            this.pageSize = pageSize;
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(Call.this);
        }

        @Override
        public Void call() {
            // The request is skipped when the listener is already gone or partnerKey is null,
            // which leaves sections null; for example, a null partnerKey with a live listener ends
            // with that listener receiving an empty list.
            GetScenarioListener listener = listenerReference.get();
            if (listener != null && partnerKey != null) {
                sections = partnershipScenarioController.findSectionsFromServer(partnerKey,
                        language,
                        countries,
                        filter,
                        pageNumber,
                        pageSize);
            }
            return null;
        }

        public GetScenarioListener getListener() {
            return listenerReference.get();
        }

        public PartnershipScenarioController getPartnershipScenarioController() {
            return partnershipScenarioController;
        }

        public WeakReference<GetScenarioListener> getListenerReference() {
            return listenerReference;
        }

        public String getPartnerKey() {
            return partnerKey;
        }

        public String getLanguage() {
            return language;
        }

        public List<String> getCountries() {
            return countries;
        }

        public String getFilter() {
            return filter;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Null if call() skipped the request or the controller returned null; onPostExecute turns
         * null into an empty list.
         */
        public List<ScenarioSectionDTO> getSections() {
            return sections;
        }
    }

    private static final String GET_SCENARIO_TASK_TAG = "GET_SCENARIO_TASK_TAG";
    private static final String GET_SCENARIO_TASK_DIALOG_TAG = "GET_SCENARIO_TASK_DIALOG_TAG";

    public GetScenarioAsyncTask(GetScenarioListener listener,
                                String partnerKey,
                                String language,
                                List<String> countries,
                                String filter,
                                int pageNumber,
                                int pageSize) {
        super(new Call(listener,
                partnerKey,
                language,
                countries,
                filter,
                pageNumber,
                pageSize));
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The listener is read again here because it may have been collected after call() ran; in
        // that case nothing is delivered, but super.onPostExecute still runs.
        Call callable = getCallable();
        GetScenarioListener listener = callable.getListener();
        if (listener != null) {
            List<ScenarioSectionDTO> sections = callable.getSections();
            // A null result becomes a new empty list, so the listener never receives null;
            // pageNumber and pageSize are echoed from the request so the listener can tell which
            // page answered.
            listener.onScenarioGet(sections == null ? new ArrayList<>() : sections,
                    callable.getPageNumber(),
                    callable.getPageSize());
        }
        super.onPostExecute(aVoid);
    }

    @Override
    public String getDialogTag() {
        return GET_SCENARIO_TASK_DIALOG_TAG;
    }

    @Override
    public String getTaskTag() {
        return GET_SCENARIO_TASK_TAG;
    }

    /**
     * Receives the sections of one page, never null, together with the page number and size that
     * were requested.
     */
    public interface GetScenarioListener {
        void onScenarioGet(List<ScenarioSectionDTO> sections, int pageNumber, int pageSize);
    }
}
