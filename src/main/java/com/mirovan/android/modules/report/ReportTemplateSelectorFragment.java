/*
 * Lets the user pick a report template and opens its overview. When the view is created, the
 * fragment uses a list cached in its arguments or starts GetTemplateListTask. The task loads
 * templates for the current registrar type and language in the background, translates {key}
 * placeholders in descriptions and titles, and sorts them. setReports then builds or refreshes the
 * adapter under adapterLock and keeps an unfiltered snapshot in reportItems. The search box
 * filters from that snapshot. A language picked from the menu reloads the list. Clicking a row
 * passes the container uuid, language and template to ReportOverviewFragment.
 */
package com.mirovan.android.modules.report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EmptyAdapterHelper;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.concurrent.UIBuilderCancelableAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.modules.report.reportOverview.ReportOverviewFragment;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateDTO;
import com.mirovan.server.api.enumeration.RegistrarType;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

/**
 * <p>
 * Fragment where the users choose a report template to open
 * </p>
 */
public class ReportTemplateSelectorFragment extends AndamanFragment implements FlexibleAdapter.OnItemClickListener
{
   /**
    * Argument for the fragment tag
    */
   public static final String REPORT_TEMPLATE_LIST_FRAGMENT_TAG              = "REPORT_TEMPLATE_LIST_FRAGMENT_TAG";
   /**
    * Argument for the id of the AndamanModel container
    */
   public static final String REPORT_TEMPLATE_LIST_EHR_ID_ARGUMENT           = "REPORT_TEMPLATE_LIST_EHR_ID_ARGUMENT";
   /**
    * Argument for the language of the reports to open
    */
   public static final String REPORT_TEMPLATE_LIST_LANGUAGE_ARGUMENT         = "REPORT_TEMPLATE_LIST_LANGUAGE_ARGUMENT";
   /**
    * Argument for the cache of the reports
    */
   public static final String REPORT_TEMPLATE_LIST_CACHE                     = "REPORT_TEMPLATE_LIST_CACHE";
   /**
    * Argument for the selection group
    */
   public static final String REPORT_TEMPLATE_SELECT_GROUP_TAG               = "REPORT_TEMPLATE_SELECT_GROUP_TAG";
   /**
    * Tag for the task GUI
    */
   public static final String REPORT_TEMPLATE_LIST_FRAGMENT_TASK_GUI_TAG     = "REPORT_TEMPLATE_LIST_FRAGMENT_TASK_GUI_TAG";

   /**
    * Lazy, so the context service is only obtained when the task first calls get() off the UI
    * thread.
    */
   @Inject
   protected Lazy<AndamanContextService> contextService;
   @Inject
   protected RegistrarController         registrarController;
   @Inject
   protected LanguageController          languageController;
   /**
    * id of the AndamanModel container of the reports
    */
   protected String                      amiContainerUuid;
   /**
    * Language of the reports
    */
   protected String currentLanguage;
   /**
    * list view containing the templates
    */
   @BindView(R.id.report_recycler_view)
   protected EnhancedRecyclerViewHeaders reportsList;
   /**
    * a list containing all report templates
    */
   protected ArrayList<ReportTemplateDTO>                   reports;
   /**
    * Adapter for the reports
    */
   protected ReportAdapter              adapter;
   /**
    * Object to use as a lock when the adapter is built
    */
   private final Object                 adapterLock = new Object();
   /**
    * Elements that are shown in the list
    */
   private ArrayList<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> reportItems;
   /**
    * Task to get the template list
    */
   private transient GetTemplateListTask task;

   /**
    * Writes the layout id, menu id and group tag into the caller's bundle, then uses that same
    * bundle as the fragment's arguments, so setReports can later store the cache in it.
    */
   public static ReportTemplateSelectorFragment newInstance(Bundle bundle)
   {
      ReportTemplateSelectorFragment fragment = new ReportTemplateSelectorFragment();

      bundle.putInt("layoutId", R.layout.report_template_list);
      bundle.putInt("menuId", R.menu.template_list_menu);
      bundle.putString("groupTag", REPORT_TEMPLATE_SELECT_GROUP_TAG);

      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public void translateMenu()
   {
      // The menu can still be null when labels are translated before the options menu exists.
      if(menu == null)
         return;

      MenuItem item = menu.findItem(R.id.action_search);
      if(item != null)
         item.setTitle(translationsController.getTranslation("ipad.search"));

      item = menu.findItem(R.id.action_language);
      if(item != null)
         item.setTitle(translationsController.getTranslation("ipad.change.language.bt"));
   }

   @Override
   public String getFragmentTag()
   {
      return REPORT_TEMPLATE_LIST_FRAGMENT_TAG;
   }

   @Override
   public void initFragment(Bundle savedInstanceState)
   {}

   @Override
   public void initControllers()
   {
      // The super call comes first, then the component injects the @Inject fields, which later
      // lifecycle methods use.
      super.initControllers();
      ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
   }

   @Override
   public void onDestroy()
   {
      super.onDestroy();

      // Cancelling stops a pending fetch from delivering results to a destroyed fragment. Clearing
      // the field lets a later view creation start a fresh task.
      if(task != null)
      {
         task.cancel(true);
         task = null;
      }
   }

   @Override
   public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      setTitle(translationsController.getTranslation("report.template.list"));

      reportsList.setHasFixedSize(true);
      reportsList.setLayoutManager(new LinearLayoutManager(getContext()));

      // A fetch starts only when no cached list was injected and no task is already running, so
      // recreating the view does not launch duplicates.
      if(reports == null)
      {
         if(task == null)
         {
            task = new GetTemplateListTask(this);
            task.execute();
         }
      }

      synchronized(adapterLock)
      {
         if(adapter == null)
         {
            // reports may still be null while the fetch runs. The adapter is then created empty,
            // and the task's result later goes through setReports again and only updates its
            // items.
            setReports(reports);
         }
         else
         {
            // The adapter outlives the view, so it is reattached to the newly inflated
            // RecyclerView instead of being rebuilt.
            reportsList.setAdapter(adapter);
         }
      }
      return rootView;
   }

   /**
    * <p>
    * Set the reports
    * </p>
    *
    * @param reports the report to set
    */
   public void setReports(ArrayList<ReportTemplateDTO> reports)
   {

      // The lock keeps adapter creation in one place at a time across initFragmentView and task
      // results, so only one adapter is built.
      synchronized(adapterLock)
      {
         this.reports = reports;

         // Store the reports in the arguments too
         getArguments().putSerializable(REPORT_TEMPLATE_LIST_CACHE, reports);

         // The first call creates the adapter, registers this fragment for clicks and installs the
         // empty-content view. Later calls only replace the items.
         if(adapter == null)
         {
            adapter = ReportAdapter.makeAdapter(reports, newBundle(), translationsController);
            adapter.addListener(this);
            reportsList.setAdapter(adapter);
            new EmptyAdapterHelper(reportsList).update("noContentToShow");
         }
         else
         {
            adapter.updateItems(reports, translationsController);
         }

         // This snapshot of the unfiltered, sorted items is the source the search filter works
         // from. Without it, each filter would only narrow the already filtered rows.
         this.reportItems = NullUtils.safeArrayListCopy(adapter.getItemsCopy(false));
      }
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu)
   {
      super.onPrepareOptionsMenu(menu);

      // Add the languages in the menu language
      Map<String, String> languagesMap = languageController.getActivatedLanguagesMap();
      // Languages are ordered by their map keys, while each submenu entry shows the map's value
      // for that key.
      List<String> languages = new ArrayList<>(languagesMap.keySet());
      Collections.sort(languages);

      MenuItem languageItem = menu.findItem(R.id.action_language);

      // The submenu is cleared on each prepare so entries are not added again every time the menu
      // is shown.
      languageItem.getSubMenu().clear();

      for(final String language : languages)
      {
         languageItem.getSubMenu().add(languagesMap.get(language)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
         {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
               // The chosen language is stored before the task starts because the task reads
               // currentLanguage when it runs. It also goes to the overview on click.
               currentLanguage = language;
               task = new GetTemplateListTask(ReportTemplateSelectorFragment.this);
               task.execute();
               return true;
            }
         });
      }
   }



   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
   {
      super.onCreateOptionsMenu(menu, inflater);
      logger.logDebug(String.format("onCreateOptionsMenu of %s", getFragmentTag()), this.getClass());

      // Get the search menu.
      MenuItem searchMenuItem = menu.findItem(R.id.action_search);
      // This assumes the search item's action view is a SearchView and that the item exists in the
      // inflated menu.
      SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
      {
         @Override
         public boolean onQueryTextSubmit(String query)
         {
            // Returning false leaves submit handling to the SearchView, since filtering already
            // happens as the user types.
            return false;
         }

         @Override
         public boolean onQueryTextChange(String newText)
         {
            // Filtering runs only when the text actually differs from the active filter, which
            // avoids repeated refilters for identical input.
            if(adapter != null && adapter.hasNewFilter(newText))
            {
               adapter.setFilter(newText);
               // The adapter filters a fresh copy of the full snapshot each time, and 200 is the
               // delay in milliseconds passed to filterItems.
               ArrayList<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> copyOfItems = NullUtils.safeArrayListCopy(reportItems);
               adapter.filterItems(copyOfItems, 200L);
            }

            return true;
         }
      });
   }

   /**
    * <p>
    * Open the report overview for the template given in <code>templateReport</code>
    * </p>
    *
    * @param templateReport the templateReport to open in the report overview
    */
   private void openReportOverview(ReportTemplateDTO templateReport)
   {
      // A template without a uuid cannot be opened. The error is logged and the click does nothing
      // else.
      if(templateReport == null || templateReport.getUuid() == null)
      {
         logger.logError(new NullPointerException("Cannot open new report because it is null or its uuid is null"), getClass());
         return;
      }

      Bundle bundle = newBundle();

      // These keys are the arguments the overview fragment receives: the container id, the chosen
      // language and the full template.
      bundle.putString("REPORT_OVERVIEW_ID_ARGUMENT", this.amiContainerUuid);
      bundle.putString("REPORT_OVERVIEW_TEMPLATE_LANGUAGE_ARGUMENT", this.currentLanguage);
      bundle.putSerializable("REPORT_OVERVIEW_TEMPLATE_ARGUMENT", templateReport);

      ReportOverviewFragment fragment = ReportOverviewFragment.newInstance(bundle);
      SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
   }

   @Override
   public boolean onItemClick(View view, int position)
   {
      // getReportAt returns null for positions that do not hold a report. Returning false then
      // tells the adapter the click was not handled.
      ReportTemplateDTO template = adapter.getReportAt(position);
      if(template != null)
      {
         openReportOverview(template);
         return true;
      }
      return false;
   }

   @Override
   public void translateLabels()
   {

   }

   /**
    * <p>
    * Class to get the templates in the server
    * </p>
    */
   private class GetTemplateListTask extends UIBuilderCancelableAsyncTask<Void, ArrayList<ReportTemplateDTO>, ReportTemplateSelectorFragment>
   {
      /**
       * Constructor
       * @param fragment the fragment that receives the templates
       */
      GetTemplateListTask(ReportTemplateSelectorFragment fragment)
      {
         // The Callable does the network and translation work inside a FutureTask. The result is
         // handed to onPostExecute on success.
         super(fragment, new FutureTask<>(new Callable<ArrayList<ReportTemplateDTO>>()
         {
            @Override
            public ArrayList<ReportTemplateDTO> call() throws Exception
            {
               ArrayList<ReportTemplateDTO> templates = null;
               // The Realm instance is used only to read the current registrar's type and is
               // closed by try-with-resources before the network call result is processed.
               try(Realm realm = Realm.getDefaultInstance())
               {
                  RegistrarType registrarType = registrarController.getCurrentRegistrar(realm).getTypeEnum();
                  templates = contextService.get().getReportTemplates(registrarType, currentLanguage);
               }

               // A null result from the service is passed on unchanged, and onPostExecute turns it
               // into the error dialog.
               if(templates == null)
                  return null;

               // Translate the descriptions
               for(ReportTemplateDTO template : NullUtils.safeLoop(templates))
               {
                  if(NullUtils.isStringNotEmpty(template.getDescription()))
                  {
                     // Read the description to find the blocks {}
                     String description = template.getDescription();

                     // Each {key} block is replaced by its translation, and the text around blocks
                     // is kept. For example, "Hi {k} there" gives "Hi ", then the translation of
                     // k, then sets the index to the position of '}'. The loop's increment moves
                     // past it, and " there" is appended as the tail. A '{' with no closing '}' is
                     // copied through literally with the rest of the text.
                     StringBuilder translatedDescription = new StringBuilder();

                     // Read the description block by block
                     for(int descriptionIndex = 0; descriptionIndex < description.length(); descriptionIndex++)
                     {
                        // Try to find a sequence '{'
                        int openCurleyBracketIndex = description.indexOf('{', descriptionIndex);

                        // When no more '{' remains, the rest of the text from the current index is
                        // appended and scanning stops.
                        if(openCurleyBracketIndex == -1)
                        {
                           // There are no other sequence '{'
                           // Add the end of the string
                           translatedDescription.append(description.substring(descriptionIndex, description.length()));
                           break;
                        }

                        // Add the text before the sequence '{'
                        translatedDescription.append(description.substring(descriptionIndex, openCurleyBracketIndex));

                        // Try to find the end of the sequence '}'
                        int closeCurlyBracketIndex = description.indexOf('}', openCurleyBracketIndex);

                        // An unclosed block ends the scan, and the text from the '{' onward is
                        // appended unchanged.
                        if(closeCurlyBracketIndex == -1)
                        {
                           // There are no other sequence '}'
                           // Add the end of the string
                           translatedDescription.append(description.substring(openCurleyBracketIndex, description.length()));
                           break;
                        }

                        // Extract the key inside the block '{}'
                        String key = description.substring(openCurleyBracketIndex + 1, closeCurlyBracketIndex);

                        // Translate this key
                        String translation = translationsController.getTranslation(key);
                        // Add the translation
                        translatedDescription.append(translation);
                        // Keep the end of the text after the '}'
                        descriptionIndex = closeCurlyBracketIndex;
                     }
                     // Update the description
                     template.setDescription(translatedDescription.toString());
                  }

                  // Translate the title
                  if(NullUtils.isStringNotEmpty(template.getTitle()))
                  {
                     // The whole title is treated as a single translation key, not scanned for
                     // blocks.
                     String title = template.getTitle();
                     title = translationsController.getTranslation(title);
                     template.setTitle(title);
                  }
               }

               // Order by title
               Collections.sort(templates, new Comparator<ReportTemplateDTO>()
               {
                  @Override
                  public int compare(ReportTemplateDTO o1, ReportTemplateDTO o2)
                  {
                     // Sorted here by translated title with compareStrings. The adapter sorts
                     // again with its own comparator when the list is set.
                     Integer comparison = ComparatorUtils.compareAgainstNull(o1, o2, false);

                     if(comparison != null)
                        return comparison;

                     return ComparatorUtils.compareStrings(o1.getTitle(), o2.getTitle(), false);
                  }
               });

               return templates;
            }
         }));
      }

      @Override
      protected void onCancelled()
      {
         // A cancelled fetch closes the fragment.
         closeFragment();
      }

      @Override
      protected void onPostExecute(ArrayList<ReportTemplateDTO> result)
      {
         // A null result shows an error dialog whose OK button closes the fragment. A list result
         // is shown via setReports.
         if(result == null)
         {
            AlertDialog.Builder builder = new AlertDialog.Builder(ReportTemplateSelectorFragment.this.context);
            builder.setMessage(translationsController.getTranslation("report.retrieve.error"));
            builder.setPositiveButton(translationsController.getTranslation("button.ok"), new DialogInterface.OnClickListener()
            {
               @Override
               public void onClick(DialogInterface dialog, int which)
               {
                  closeFragment();
               }
            });
            builder.show();
         }
         else
         {
            setReports(result);
         }
         // The progress dialog is told the task finished in both the error and the success case.
         if(taskDialogFragment != null)
            taskDialogFragment.taskFinished();
      }

      @Override
      public String getDialogTag()
      {
         return REPORT_TEMPLATE_LIST_FRAGMENT_TAG;
      }

      @Override
      public String getTaskTag()
      {
         return REPORT_TEMPLATE_LIST_FRAGMENT_TASK_GUI_TAG;
      }
   }
}
