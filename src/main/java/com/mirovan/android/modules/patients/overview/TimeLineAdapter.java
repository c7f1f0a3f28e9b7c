/*
 * Builds a sticky-header recycler list of patient record entries, with one row per record grouped
 * under a year header. makeAdapter turns color resource ids into color ints and builds one item
 * for each record whose dictionary entry resolves. It also fills a shared year-to-header map, so
 * each year gets at most one header. The instance makeItems builds later batches against the same
 * color and header maps and places each header that is new to the batch just before its first
 * item. Each item computes its display state lazily under a lock on first bind. Document entries
 * show images, PDFs, text or HTML, or KMEHR XML rendered through an XSL asset. Tapping a row opens
 * an editing fragment for the record's first matching section.
 */
package com.mirovan.android.modules.patients.overview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.pdf.PdfConfiguration;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.bumptech.glide.Glide;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang3.tuple.Pair;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TimeLineAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>>{

    /**
     * Color ints keyed by the date strings supplied by callers. Items look colors up with
     * DateUtils.getStringYearFromDate, so a key only matches when it has that exact format.
     */
    private Map<String, Integer> colorIntDateMap;
    /**
     * Headers keyed by the four-digit year taken from Calendar. makeItems fills this map and later
     * batches reuse it, so all items of one year share one header object.
     */
    private Map<String, DefaultHeaderFlexibleItem> headers;
    private TimeLineAdapter(List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items,
                            Map<String, Integer> colorIntDateMap,
                            Map<String, DefaultHeaderFlexibleItem> headers,
                            EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> evSupplier) {
        super(items, evSupplier);
        setWithHeaders(true);
        setWithStickyHeaders(true);
        this.colorIntDateMap = colorIntDateMap;
        this.headers = headers;
    }

    /**
     * Counts only rows using the item layout, so headers are never included in the total.
     */
    public int getTrueItemsCount(){
        return getItemCountOfTypes(TimeLineItem.LAYOUT_RES);
    }

    public static TimeLineAdapter makeAdapter(Iterable<Map.Entry<AmiBase, Long>> amiBaseDatePairs,
                                              Map<String, Integer> colorIdsByDate,
                                              String amiContainerUuid,
                                              RecordFragment recordFragment,
                                              EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> evSupplier){
        // Resource ids are resolved once here. Dates mapped to null or 0 get no entry and their
        // items stay uncolored.
        Map<String, Integer> colorForDateMap = getColorIntMap(MainApplication.getInstance().getApplicationContext(), colorIdsByDate);
        Map<String, DefaultHeaderFlexibleItem> headers = new HashMap<>();
        // Headers are not put into the item list; they are only collected into the map and
        // attached to each item through setHeader.
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = makeItems(amiBaseDatePairs, colorForDateMap, headers);
        TimeLineAdapter adapter = new TimeLineAdapter(items, colorForDateMap, headers, evSupplier);
        // The fragment's bundle is taken once, when the adapter is created, and later clicks copy
        // that snapshot.
        adapter.addListener(new TimeLineClickListener(adapter, recordFragment.newBundle(), amiContainerUuid));
        return adapter;
    }


    @Nullable
    private static Integer getColorForDate(Context context, @Nullable Integer colorResId){
        // A resource id of 0 counts as "no color". For example, the entry ("2019", 0) yields null,
        // and getColorIntMap skips it.
        return colorResId == null || colorResId == 0 ? null : ContextCompat.getColor(context, colorResId);
    }

    private static Map<String, Integer> getColorIntMap(Context context, Map<String, Integer> colorIdsByDate){
        Map<String, Integer> colorsByDate = new HashMap<>();
        for (Map.Entry<String, Integer> entry : colorIdsByDate.entrySet()){
            String date = entry.getKey();
            Integer colorInt = getColorForDate(context, entry.getValue());
            if (colorInt != null){
                colorsByDate.put(date, colorInt);
            }
        }
        return colorsByDate;
    }

    @Nullable
    private static TimeLineItem makeItem(AmiBase amiBase,
                                         Long nbrValue,
                                         Map<String, DefaultHeaderFlexibleItem> headers,
                                         Map<String, Integer> colorForDateMap,
                                         FlexibleListenerHelper helper,
                                         TimeLineInjectables tli,
                                         int timeLineBackgroundColor,
                                         int grey){
        // A record whose tami id does not resolve yields null. makeItems drops it, so such records
        // never get a row.
        AbstractTami tami = tli.amiDictController.abstractTamiById(amiBase.getTamiId(), true);
        if (tami == null){
            return null;
        }
        TimeLineItem timeLineItem = new TimeLineItem(amiBase, nbrValue, colorForDateMap, helper, tli, timeLineBackgroundColor, grey, tami);
        // The year must be computed before it is read below; otherwise the header key would be
        // null.
        timeLineItem.initDateAndColorOnly();
        String year = timeLineItem.getAmiBaseYear();
        // The header takes its color from the first item seen for that year. For example, with
        // records from 2020, 2020 and 2019, two headers are created, and the 2020 header uses the
        // color of the first 2020 record processed.
        DefaultHeaderFlexibleItem headerItem = headers.get(year);
        if (headerItem == null){
            headerItem = new TimeLineHeader(year, timeLineItem.getColor());
            headers.put(year, headerItem);
        }
        timeLineItem.setHeader(headerItem);
        return timeLineItem;
    }

    private static List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> makeItems(
            Iterable<Map.Entry<AmiBase, Long>> amiBaseDatePairs,
            Map<String, Integer> colorForDateMap,
            Map<String, DefaultHeaderFlexibleItem> headers) {
        Context context = MainApplication.getInstance().getApplicationContext();
        int defaultBackgroundColor = ContextCompat.getColor(context, R.color.timeline_value);
        int grey = ContextCompat.getColor(context, R.color.dark_grey);
        // One helper and one injectables holder are shared by every item in the batch. Creating
        // the holder runs dependency injection once instead of once per item.
        FlexibleListenerHelper helper = new FlexibleListenerHelper();
        TimeLineInjectables tli = new TimeLineInjectables();
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> timeLineItems = new ArrayList<>();
        // Input order is kept; the list is not sorted, so callers must supply the pairs in display
        // order.
        for (Map.Entry<AmiBase, Long> amiBasePair : amiBaseDatePairs){
            TimeLineItem timeLineItem = makeItem(amiBasePair.getKey(), amiBasePair.getValue(), headers, colorForDateMap, helper, tli, defaultBackgroundColor, grey);
            if (timeLineItem != null){
                timeLineItems.add(timeLineItem);
            }
        }
        return timeLineItems;
    }
    /**
     * Builds the items for a later batch without adding them to the adapter; the caller inserts
     * the returned list. It merges new colors into the shared map, builds the items (which can add
     * headers to the shared map), and then puts each header created by this batch before the first
     * item using it.
     */
    public List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> makeItems(
            Iterable<Map.Entry<AmiBase, Long>> newAmiBasePairs,
            Iterable<Map.Entry<String, Integer>> newColorIdsByDate) {
        // A snapshot of the headers before this batch, used afterwards to tell which headers are
        // new.
        Set<DefaultHeaderFlexibleItem> oldHeaders = new HashSet<>(headers.values());
        Context context = MainApplication.getInstance().getApplicationContext();
        for (Map.Entry<String, Integer> colorForDateMapEntry : newColorIdsByDate){
            String date = colorForDateMapEntry.getKey();
            // Colors already known win: a date already in the map keeps its first color even if
            // the batch supplies another one.
            if (colorIntDateMap.containsKey(date)){
                continue;
            }
            Integer colorInt = getColorForDate(context, colorForDateMapEntry.getValue());
            if (colorInt != null){
                colorIntDateMap.put(date, colorInt);
            }
        }
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> newItems = makeItems(newAmiBasePairs, colorIntDateMap, headers);
        // An empty batch, or one where no header was created, is returned in its original order.
        if (NullUtils.isCollectionEmpty(newItems)){
            return newItems;
        }
        Set<DefaultHeaderFlexibleItem> newHeaders = new HashSet<>(headers.values());
        newHeaders.removeAll(oldHeaders);
        if (newHeaders.isEmpty()){
            return newItems;
        }
        // Insert each newly created header right before the first item of its section
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> orderedItems = new ArrayList<>(newItems.size() + newHeaders.size());
        DefaultHeaderFlexibleItem lastHeader = null;
        for (DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> item : newItems) {
            DefaultHeaderFlexibleItem currentHeader = NullUtils.safeCast(item.getHeader(), DefaultHeaderFlexibleItem.class);
            // A header is inserted only at the first change to a new section, and removing it from
            // the set stops it being inserted twice. For example, items [2021a, 2020a, 2021b],
            // where 2021 is new and 2020 already existed, become [H2021, 2021a, 2020a, 2021b].
            if (!NullUtils.safeEquals(lastHeader, currentHeader)){
                if (newHeaders.remove(currentHeader)){
                    orderedItems.add(currentHeader);
                }
                lastHeader = currentHeader;
            }
            orderedItems.add(item);
        }
        return orderedItems;
    }

    public static class TimeLineHeader extends DefaultHeaderFlexibleItem {
        /**
         * A null color leaves the header line with the background the layout gives it.
         */
        public final Integer color;

        public TimeLineHeader(String text, Integer color) {
            super(text);
            this.color = color;
        }

        @Override
        public HeaderFlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            // The holder is always created with the sticky flag set to true.
            return new TimeLineHeaderViewHolder(view, adapter, true);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderFlexibleViewHolder viewHolder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, viewHolder, position, payloads);
            TimeLineHeaderViewHolder headerViewHolder = (TimeLineHeaderViewHolder)viewHolder;
            // The color is applied only when present; a recycled header holder otherwise keeps
            // whatever line color it last had.
            if (color != null){
                headerViewHolder.headerLineView.setBackgroundColor(color);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_timeline_header;
        }

        public static class TimeLineHeaderViewHolder extends HeaderFlexibleViewHolder {

            @BindView(R.id.section_timeline_year_textview)
            protected TextView yearTxtView;
            @BindView(R.id.section_timeline_header_line)
            protected View headerLineView;

            public TimeLineHeaderViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }

            /**
             * Header text and gravity are written to the year text view instead of the base
             * holder's own text view.
             */
            @Override
            public void setText(String text) {
                yearTxtView.setText(text);
            }

            @Override
            public void setTextGravity(int gravity) {
                yearTxtView.setGravity(gravity);
            }
        }
    }

    public static class TimeLineItem extends DefaultFlexibleItem<TimeLineItem.TimeLineViewHolder> implements IHolder<AmiBase> {
        /**
         * Lazy initialization uses double-checked locking. isInit is volatile and is set only
         * after every display field has been written, so the fast path never sees half-built
         * state.
         */
        private final Object initLock = new Object();
        private volatile boolean isInit = false;

        /**
         * The fields below are filled either by initDateAndColor or by initIfNecessary. They are
         * valid only after those calls, and the document fields can stay null.
         */
        protected Date amiBaseDate;
        protected String amiBaseYear;
        protected Integer color;
        protected String monthAndYearDate;
        protected String tamiText;
        protected String printableValue;
        protected boolean isImportant;
        protected String moreValuesText;
        protected boolean isDocument;

        private String mimeType;
        private File file;
        private String absolutePath;

        protected final AmiBase amiBase;
        protected final AbstractTami tami;
        protected final Long nbrValue;
        protected final Map<String, Integer> colorForDateMap;
        protected final FlexibleListenerHelper helper;
        protected final TimeLineInjectables tli;
        protected final int timeLineBackgroundColor;
        protected final int grey;

        public TimeLineItem(AmiBase amiBase,
                            Long nbrValue,
                            Map<String, Integer> colorForDateMap,
                            FlexibleListenerHelper helper,
                            TimeLineInjectables tli,
                            int timeLineBackgroundColor,
                            int grey,
                            AbstractTami tami){
            super();
            this.amiBase = amiBase;
            this.nbrValue = nbrValue;
            this.colorForDateMap = colorForDateMap;
            this.helper = helper;
            this.tli = tli;
            this.timeLineBackgroundColor = timeLineBackgroundColor;
            this.grey = grey;
            this.tami = tami;
        }

        @Override
        public AmiBase getModel(){
            return amiBase;
        }

        public AmiBase getAmiBase() {
            return amiBase;
        }

        /**
         * Computes only the date, year and color, and deliberately leaves isInit false, so the
         * full initialization still runs on the first bind.
         */
        public void initDateAndColorOnly() {
            if (isInit){
                return;
            }
            synchronized (initLock){
                if (isInit){
                    return;
                }
                initDateAndColor();
            }
        }

        private void initDateAndColor(){
            // The ordering index is read as epoch milliseconds. The year comes from the
            // default-time-zone Calendar, while the color key comes from DateUtils, and the two
            // are computed separately.
            Timestamp orderTime = new Timestamp(amiBase.getOrderingIndex().longValue());
            amiBaseDate = new Date(orderTime.getTime());
            color = colorForDateMap.get(DateUtils.getStringYearFromDate(amiBaseDate));

            Calendar cal = Calendar.getInstance();
            cal.setTime(amiBaseDate);
            amiBaseYear = String.valueOf(cal.get(Calendar.YEAR));
        }

        private void initIfNecessary(Context context){
            if (isInit){
                return;
            }
            synchronized (initLock){
                if (isInit){
                    return;
                }
                // Skips the date step when makeItem has already done it through
                // initDateAndColorOnly.
                if (amiBaseYear == null){
                    initDateAndColor();
                }
                AmiBaseController amiBaseController = tli.amiBaseController;
                AmiController amiController = tli.amiController;
                AmiDictController amiDictController = tli.amiDictController;
                EncodingController encodingController = tli.encodingController;
                FileEntryController fileEntryController = tli.fileEntryController;
                TranslationsController translationsController = tli.translationsController;

                isImportant = amiBaseController.isImportant(amiBase);

                monthAndYearDate = DateUtils.getMonthAndYearFromDate(amiBaseDate);
                printableValue = amiController.getPrintableValueWithUnit(amiBase, tami);
                // nbrValue is the number of values for this entry and must not be null. For
                // example, 3 gives "2 " plus the "moreValues" translation, 2 gives "1 " plus
                // "moreValue", and 1 or less gives null, which hides the label.
                if (nbrValue > 1){
                    String tranlKey = nbrValue > 2 ? "moreValues" : "moreValue";
                    moreValuesText = String.format("%s %s", nbrValue - 1, translationsController.getTranslation(tranlKey));
                } else {
                    moreValuesText = null;
                }
                isDocument = tami != null && encodingController.isDocument(tami.getId());
                if (isDocument){
                    // For documents the record's value holds a file entry's primary key. The Realm
                    // is closed when the block ends, so only the extracted mime type, File and
                    // path are kept, never the Realm object.
                    String fileUuid = amiBase.getValue();
                    FileEntry fileEntry = null;
                    try(Realm realm = Realm.getDefaultInstance()){
                        if (fileUuid != null){
                            fileEntry = fileEntryController.queryForPrimaryKey(realm, fileUuid);
                        }
                        if (fileEntry != null){
                            mimeType = fileEntry.getMimeType();
                            file = fileEntryController.getFile(context, fileEntry);
                            absolutePath = fileEntryController.getAbsolutePath(context, fileEntry);
                        }
                    }
                }
                // tamiText is set last, just before isInit, so every field is in place before
                // other threads take the fast path.
                tamiText = translationsController.getTranslation(tami.getTranslationKey());
                isInit = true;
            }
        }

        public Integer getColor() {
            return color;
        }

        public String getAmiBaseYear() {
            return amiBaseYear;
        }

        public AbstractTami getTami() {
            return tami;
        }

        /**
         * Uses identity equality, so two items for the same record never compare equal and are
         * always treated as separate rows.
         */
        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int getLayoutRes() {
            return LAYOUT_RES;
        }

        public TimeLineInjectables getTli() {
            return tli;
        }

        @Override
        public TimeLineViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new TimeLineViewHolder(view, adapter, true);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, TimeLineViewHolder viewHolder, int position, List<Object> payloads) {
            // Without a context the row cannot resolve strings or files, so the holder is reset
            // instead of being partly bound.
            Context context = helper.getContext(adapter, Context.class);
            if (context == null){
                // no context available: reset the holder instead of binding it
                resetViewHolder(viewHolder);
                return;
            }
            // The first bind of each item may run Realm and controller queries on the binding
            // thread; later binds only copy cached fields.
            initIfNecessary(context);
            viewHolder.amiTxtView.setText(tamiText);
            viewHolder.dateTxtView.setText(monthAndYearDate);
            viewHolder.valueTxtView.setText(printableValue);
            if (moreValuesText == null){
                // INVISIBLE rather than GONE keeps the label's space, so rows with and without the
                // label line up the same way.
                viewHolder.moreValues.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.moreValues.setVisibility(View.VISIBLE);
                viewHolder.moreValues.setText(moreValuesText);
            }
            // A document with no matching file entry leaves file null, and such a row is shown
            // like a plain value.
            if (isDocument && file != null){
                viewHolder.documentLayout.setVisibility(View.VISIBLE);
                viewHolder.descriptionLayoutBackground.setBackgroundColor(timeLineBackgroundColor);
                initDocument(viewHolder, context);
            } else {
                hideDocumentLayout(viewHolder);
            }

            if (color != null){
                viewHolder.lineView.setBackgroundColor(color);
                // mutate() gives this row its own copy of the dot drawable, so the 3-pixel stroke
                // color does not spread to other rows. The dot's background must be a
                // GradientDrawable, or the cast fails.
                GradientDrawable d = (GradientDrawable) viewHolder.dotView.getBackground().mutate();
                d.setStroke(3, color);
            }

            // A recycled holder may carry the star from an earlier row, so visibility is set in
            // both cases.
            viewHolder.starImageView.setVisibility(isImportant ? View.VISIBLE : View.GONE);
        }

        /**
         * Every failed or unsupported document path ends here, which also removes the tinted
         * background that was set for documents.
         */
        private void hideDocumentLayout(TimeLineViewHolder viewHolder){
            viewHolder.documentLayout.setVisibility(View.GONE);
            viewHolder.descriptionLayoutBackground.setBackgroundColor(Color.TRANSPARENT);
        }

        private void initDocument(TimeLineViewHolder viewHolder, Context context) {
            // All three viewers are hidden first because holders are recycled; each branch below
            // then shows at most one of them.
            viewHolder.imageViewer.setVisibility(View.GONE);
            viewHolder.pdfView.setVisibility(View.GONE);
            viewHolder.htmlViewer.setVisibility(View.GONE);
            WebSettings webSettings = viewHolder.htmlViewer.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // Images are matched by the "image/" prefix, while the other types need an exact match
            // with a string resource.
            if (mimeType != null && mimeType.startsWith("image/")) {
                BitmapFactory.Options options = null;
                // The file is fully decoded with default options just to check that it is a
                // readable image; an empty or undecodable file hides the whole document area.
                if (file.length() == 0 || BitmapFactory.decodeFile(file.getAbsolutePath(), options) == null){
                    hideDocumentLayout(viewHolder);
                    return;
                }
                // Glide loads the image asynchronously and shows the cancel icon if loading fails.
                Glide.with(viewHolder.imageViewer)
                        .load(file)
                        .dontAnimate()
                        .fitCenter()
                        .centerCrop()
                        .error(R.drawable.ic_cancel)
                        .into(viewHolder.imageViewer);
                viewHolder.imageViewer.setVisibility(View.VISIBLE);
            } else if (context.getString(R.string.mime_pdf).equals(mimeType)) {
                if (file.length() == 0){
                    hideDocumentLayout(viewHolder);
                    return;
                }
                viewHolder.pdfView.setVisibility(View.VISIBLE);
                // Only the first page is rendered, with swiping turned off, and it is then zoomed
                // by a factor of 5.
                PdfConfiguration pdfConfiguration = PdfConfiguration.builder()
                        .enableSwipe(false)
                        .enableSwipeHorizontal(false)
                        .onlyFirstPage(true)
                        .build();
                tli.pdfController.load(viewHolder.pdfView, file, pdfConfiguration);
                viewHolder.pdfView.zoomTo(5f);
            } else if (context.getString(R.string.mime_plain_text).equals(mimeType) || context.getString(R.string.mime_html).equals(mimeType)) {
                if (file.length() == 0){
                    hideDocumentLayout(viewHolder);
                    return;
                }
                // Plain text and HTML are both loaded straight from the file path, so the WebView
                // decides how to show each one.
                viewHolder.htmlViewer.loadUrl("file:///" + absolutePath);
                viewHolder.htmlViewer.setVisibility(View.VISIBLE);
            } else if (context.getString(R.string.mime_kmehr).equals(mimeType)){
                if (file.length() == 0){
                    hideDocumentLayout(viewHolder);
                    return;
                }
                try (InputStream xslStream = context.getAssets().open("kmehr/kmehr-bio.xsl")) {
                    // render the KMEHR document as HTML through the bundled XSL stylesheet; its
                    // external entities and DTDs are read as empty, never fetched
                    SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                    parserFactory.setNamespaceAware(true);
                    XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
                    xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                    Source text = new SAXSource(xmlReader, new InputSource(file.toURI().toString()));
                    Source xslt = new StreamSource(xslStream);
                    Transformer trans = TransformerFactory.newInstance().newTransformer(xslt);
                    StringWriter writer = new StringWriter();
                    trans.transform(text, new StreamResult(writer));
                    String kmehrHtml = writer.toString();
                    // Relative references in the produced HTML resolve against the kmehr asset
                    // folder because the base URL points there.
                    viewHolder.htmlViewer.loadDataWithBaseURL("file:///android_asset/kmehr/", kmehrHtml, context.getString(R.string.mime_html), "UTF-8", null);
                    viewHolder.htmlViewer.setVisibility(View.VISIBLE);
                } catch (IOException | TransformerException | ParserConfigurationException | SAXException e) {
                    // Any read, parse or transform failure is logged and the document area is
                    // hidden, so the row still binds.
                    tli.logger.logError(e, getClass());
                    hideDocumentLayout(viewHolder);
                }
            } else {
                hideDocumentLayout(viewHolder);
            }
        }

        /**
         * Used both as the row layout and as the type counted by getTrueItemsCount.
         */
        protected static final int LAYOUT_RES = R.layout.section_timeline;

        public static class TimeLineViewHolder extends DefaultFlexibleViewHolder {
            @BindView(R.id.section_timeline_ami)
            protected TextView amiTxtView;
            @BindView(R.id.section_timeline_value)
            protected TextView valueTxtView;
            @BindView(R.id.section_timeline_date)
            protected TextView dateTxtView;
            @BindView(R.id.section_timeline_dot)
            protected View dotView;
            @BindView(R.id.section_timeline_line)
            protected View lineView;

            @BindView(R.id.section_timeline_more_value)
            protected TextView moreValues;

            /**
             * These fields have package access because the binding class in this package writes
             * them directly.
             */
            @BindView(R.id.section_timeline_description_background)
            View descriptionLayoutBackground;
            @BindView(R.id.section_timeline_document_layout)
            View documentLayout;
            @BindView(R.id.section_timeline_html_viewer)
            WebView htmlViewer;
            @BindView(R.id.section_timeline_pdf_viewer)
            PdfLayoutBase pdfView;
            @BindView(R.id.section_timeline_image_viewer)
            protected ImageView imageViewer;

            @BindView(R.id.ami_layout_data_star_rl)
            protected Group starImageView;

            public TimeLineViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }

    private static class TimeLineClickListener implements FlexibleAdapter.OnItemClickListener {
        private final TimeLineAdapter timeLineAdapter;
        private final Bundle bundle;
        private final String amiContainerUuid;

        public TimeLineClickListener(TimeLineAdapter timeLineAdapter, Bundle bundle, String amiContainerUuid){
            this.timeLineAdapter = timeLineAdapter;
            this.bundle = bundle;
            this.amiContainerUuid = amiContainerUuid;
        }

        @Override
        public boolean onItemClick(View view, int position) {
            FlexibleListenerHelper helper = new FlexibleListenerHelper();
            // Header rows, and positions that do not hold a timeline item, yield null, so the
            // click is reported as not handled.
            TimeLineItem timeLineItem = helper.getItemForPosition(timeLineAdapter, position, TimeLineItem.class);
            if (timeLineItem == null){
                return false;
            }
            AmiBase amiBase = timeLineItem.getModel();
            if (amiBase == null){
                return false;
            }
            // The bundle is copied so that keys added for one click never leak into the shared
            // snapshot used by later clicks.
            Bundle newBundle = new Bundle(bundle);
            AbstractTami tami = timeLineItem.getTami();
            // Navigation needs both the dictionary entry and the container uuid; without either,
            // the click is not consumed.
            if (tami != null && amiContainerUuid != null && openTimeLineItem(timeLineItem.tli, tami, amiBase, amiContainerUuid, newBundle)) {
                return true;
            }
            return false;
        }

        private boolean openTimeLineItem(TimeLineInjectables tli, AbstractTami tami,
                                         AmiBase amiBase, String amiContainerUuid,
                                         Bundle newBundle) {
            GuiDictController guiDictController = tli.guiDictController;
            newBundle.putString("amiContainerUuid", amiContainerUuid);
            newBundle.putSerializable("EncodingController_TAMI", tami);
            newBundle.putString("amiBaseUuid", amiBase.getUuid());
            String ehrAreaId = "A7";
            String amiid = tami.getId();
            // Only sections of area "A7" are searched, and the first pair found is used, or null
            // if there is none. The key becomes the section and the value the sub-section.
            Pair<?, ?> firstSectionPair = NullUtils.safeGetFirst(guiDictController.findSectionsForTamiId(
                    guiDictController.getAllSectionsForArea(guiDictController.getEhrArea(ehrAreaId)), amiid));
            if (firstSectionPair == null){
                return false;
            }
            newBundle.putBoolean("amiEnableArgument", true);
            // Both halves of the pair must be Serializable; otherwise these casts throw
            // ClassCastException.
            newBundle.putSerializable("section", (Serializable) firstSectionPair.getKey());
            newBundle.putSerializable("SUB_SECTION", (Serializable) firstSectionPair.getValue());
            newBundle.putBoolean("fabBehaviorExcluded", true);

            AmiBaseFragment amiFragment = AmiBaseFragment.newInstance(newBundle);
            amiFragment.setEnabledAmiBase(true);

            // The fragment replaces the body frame as a sub-fragment, with "horizontal" passed to
            // the fragment manager controller.
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(
                    amiFragment, FragmentType.SUB_FRAGMENT, "horizontal");
            return true;
        }


    }
    /**
     * Each new holder injects all of its controllers through the app component at construction.
     * makeItems creates one per batch, and its items share it.
     */
    public static class TimeLineInjectables {
        @Inject
        protected Logger logger;
        @Inject
        protected PdfController pdfController;
        @Inject
        protected AmiController amiController;
        @Inject
        protected TranslationsController translationsController;
        @Inject
        protected FileEntryController fileEntryController;
        @Inject
        protected EncodingController encodingController;
        @Inject
        protected AmiDictController amiDictController;
        @Inject
        protected AmiBaseController amiBaseController;
        @Inject
        protected GuiDictController guiDictController;

        public TimeLineInjectables(){
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
    }
}
