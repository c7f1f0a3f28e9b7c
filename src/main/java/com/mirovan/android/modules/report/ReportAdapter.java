/*
 * Turns a list of report templates into a flat, filterable RecyclerView list with one row per
 * template. makeAdapter builds the adapter and updateItems replaces its data. Both sort the given
 * list with ReportComparator and wrap each template in a ReportItem. Each ReportItem fills its
 * ReportViewHolder with the title, an optional description and a last-modified line. It also
 * answers text filters by matching against the title. getReportAt maps a clicked position back to
 * its template.
 */
package com.mirovan.android.modules.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.server.api.dto.mobile.report.ReportTemplateDTO;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lombok.NonNull;

/**
 * <p>
 * Adapter for the report template selector
 * </p>
 */

public class ReportAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>>
{
   /**
    * Private, so instances come only from makeAdapter. The null passed by makeAdapter means no
    * empty-view supplier is given.
    */
   private ReportAdapter(List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items, EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier)
   {
      super(items, emptyViewSupplier, null, true);

      // Header support is turned off because every row is a ReportItem with no section headers.
      setWithHeaders(false);
      setWithStickyHeaders(false);
   }

   /**
    * A null report list yields an adapter with no items instead of failing. The register bundle is
    * not read here.
    */
   public static ReportAdapter makeAdapter(List<ReportTemplateDTO> reports, Bundle register, TranslationsController translationsController)
   {
      // Sort the reports list
      List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new ArrayList<>(NullUtils.safeGetSize(reports));
      if(reports != null)
      {
         // Collections.sort reorders the caller's own list in place, so the caller's list ends up
         // in display order too.
         Collections.sort(reports, new ReportComparator());

         for(ReportTemplateDTO report : reports)
            items.add(new ReportItem(report, translationsController));
      }

      return new ReportAdapter(items, null);
   }

   /**
    * Rebuilds all rows from scratch with the same sort and wrapping as makeAdapter. A null list
    * empties the adapter. updateDataSet then swaps the new rows in.
    */
   public void updateItems(List<ReportTemplateDTO> reports, TranslationsController translationsController)
   {
      List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new ArrayList<>(NullUtils.safeGetSize(reports));
      if(reports != null)
      {
         Collections.sort(reports, new ReportComparator());

         for(ReportTemplateDTO report : reports)
            items.add(new ReportItem(report, translationsController));
      }

      updateDataSet(items);
   }

   /**
    * Returns null when the position holds anything other than a ReportItem, so callers must check
    * for null before using the result.
    */
   public ReportTemplateDTO getReportAt(int position)
   {
      IFlexible item = getItem(position);
      if(item instanceof ReportItem)
      {
         return ((ReportItem) item).getModel();
      }
      return null;
   }

   /**
    * <p>
    * Class to hold a simple report
    * </p>
    */
   protected static class ReportItem extends DefaultFlexibleItem<ReportItem.ReportViewHolder> implements IHolder<ReportTemplateDTO>, IFilterable<String>
   {
      /**
       * The template shown by this row. equals, hashCode, filtering and binding all read it.
       */
      private final ReportTemplateDTO report;
      private final TranslationsController translationsController;

      /**
       * Constructor
       *
       * @param report    The Report
       */
      public ReportItem(@NonNull ReportTemplateDTO report, @NonNull TranslationsController translationsController)
      {
         // Lombok's @NonNull on the parameters adds null checks, so report is non-null for the
         // item's whole life and hashCode can call it directly.
         super();
         this.report = report;
         this.translationsController = translationsController;
      }

      @Override
      public int getLayoutRes()
      {
         // One layout is shared by every report row.
         return R.layout.report_selection_layout;
      }

      @Override
      public ReportViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter)
      {
         // The true flag is passed straight to the DefaultFlexibleViewHolder constructor.
         return new ReportViewHolder(view, adapter, true);
      }

      @Override
      public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ReportViewHolder holder, int position, List<Object> payloads)
      {
         // The title goes into the reportTemplate view and the description into reportDescription.
         String description = report.getTitle();
         String moreDescription = report.getDescription();

         holder.reportTemplate.setText(description);

         // Holders are recycled, so the description view must be set back to VISIBLE explicitly
         // when a description exists. Otherwise a row that once had none would stay hidden.
         if(moreDescription == null || moreDescription.isEmpty())
         {
            holder.reportDescription.setVisibility(View.GONE);
         }
         else
         {
            holder.reportDescription.setVisibility(View.VISIBLE);
            holder.reportDescription.setText(moreDescription);
         }
         // The bare label is written first, so a template with no modification date still shows
         // the label and no stale date from a recycled row. With a date, the label and the
         // short-formatted date are joined by a space.
         holder.reportLastModified.setText(translationsController.getTranslation("ipad.lastModification.label"));

         if(holder.reportLastModified != null && report.getModificationDate() != null)
         {
            Date date = report.getModificationDate() != null ? report.getModificationDate() : report.getCreationDate();
            String dateString = String.format("%s %s", translationsController.getTranslation("ipad.lastModification.label"), NullUtils.safeString(DateUtils.shortFormatDate(date)));
            holder.reportLastModified.setText(dateString);
         }
      }

      @Override
      public boolean equals(Object obj)
      {
         // Two items are equal when they hold equal templates, which the adapter relies on to
         // match rows across updateDataSet calls.
         return obj instanceof ReportItem && NullUtils.safeEquals(report, ((ReportItem) obj).report);
      }

      @Override
      public int hashCode()
      {
         // Consistent with equals, since both depend only on the template.
         return report.hashCode();
      }

      /**
       * @see IHolder#getModel()
       */
      @Override
      public ReportTemplateDTO getModel()
      {
         return report;
      }

      @Override
      public boolean filter(String filter)
      {
         // Matches when the filter text appears in the title, ignoring case and accents. For
         // example, the filter "ecg" would match the title "Résumé ECG".
         return StringUtils.containsDeAccentIgnoreCase(report.getTitle(), filter);
      }

      /**
       * <p>
       * Specific view holder for a report item
       * </p>
       */
      public static class ReportViewHolder extends DefaultFlexibleViewHolder
      {
         /**
          * The fields are package-private so the view binding class can assign them directly by
          * id.
          */
         @BindView(R.id.report_template_header)
         View container;
         @BindView(R.id.report_template)
         TextView reportTemplate;
         @BindView(R.id.report_description)
         TextView reportDescription;
         @BindView(R.id.report_last_modified)
         TextView reportLastModified;

         public ReportViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean recursivityLocker)
         {
            super(view, adapter, recursivityLocker);
         }
      }
   }

   /**
    * <p>
    * Comparator for report
    * </p>
    */
   private static class ReportComparator implements Comparator<ReportTemplateDTO>
   {
      @Override
      public int compare(ReportTemplateDTO template1, ReportTemplateDTO template2)
      {
         // compareAgainstNull returns a result only when at least one side is null, so templates
         // that are both non-null fall through to the title comparison.
         Integer partialComparison = ComparatorUtils.compareAgainstNull(template1, template2, false);
         if(partialComparison != null)
            return partialComparison;

         String stringReport1 = template1.getTitle();
         String stringReport2 = template2.getTitle();

         // The same null handling is applied to the titles, so a template with no title sorts
         // consistently instead of throwing.
         partialComparison = ComparatorUtils.compareAgainstNull(stringReport1, stringReport2, false);
         if(partialComparison != null)
            return partialComparison;

         // Non-null titles are ordered ignoring case and accents, the same way filter matches
         // them.
         return StringUtils.compareDeAccentIgnoreCase(stringReport1, stringReport2);
      }
   }
}
