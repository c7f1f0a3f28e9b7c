/*
 * Shows a stored file inside one frame by choosing a viewer from its MIME type. Images go to a
 * zoomable photo view, PDFs to the PDF layout, and plain text and HTML to the web view, while
 * KMEHR XML is turned into HTML by a bundled XSL stylesheet before reaching that same web view.
 * The constructors inject the controllers, inflate the layout and bind the child views, and init
 * then sets up the web view and picks a display. The entry key and fragment stored by init are
 * read later by the open-with button, onBitmapLoadFailed and shareDocument. Each viewer path that
 * loads successfully on API 21 or later also stores a printer, which printDocument uses.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.os.Build;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.common.AsyncBitmapLoader;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.exceptions.FileException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.layout.AndamanTextView;
import com.mirovan.android.library.pdf.PdfConfiguration;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.library.pdf.layout.PdfLayoutBase;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.ImageUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.UUID;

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

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class AndamanDocumentPreviewFrameLayout extends FrameLayout implements AsyncBitmapLoader.AsyncBitmapLoaderListener{

    /**
     * Marker passed to setImpossibleDisplay for known formats the frame cannot render; it adds a
     * button that opens the entry in another app.
     */
    public static final String INCOMPATIBLE = "incompatible";
    /**
     * Marker for files that are missing, empty, of an unknown type or that failed to load; only a
     * message is shown.
     */
    public static final String COULDNOTOPEN = "couldnotopen";
    public static final String DATE_PATERN = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Primary key of the shown entry, kept instead of the entry itself so later callbacks can look
     * it up again in Realm or share it; null until init(FileEntry, ...) runs.
     */
    private String fileEntryPrimaryKey;

    @Inject
    protected Logger logger;

    @Inject
    protected DocumentController documentController;

    @Inject
    protected FileEntryController fileEntryController;

    @Inject
    protected PdfController pdfController;

    @Inject
    protected TranslationsController translationsController;

    @BindView(R.id.pdf_viewer) protected PdfLayoutBase pdfViewer;
    @BindView(R.id.image_viewer) protected PhotoView imageViewer;
    @BindView(R.id.html_viewer) protected WebView htmlViewer;
    @BindView(R.id.text_viewer) protected AndamanTextView textViewer;
    @BindView(R.id.open_with_button) protected AndamanTextView openWithButton;
    @BindView(R.id.open_with_layout) protected LinearLayout openWithLinearLayout;

    protected Context context;
    /**
     * Set only by the FileEntry overload of init; while it is null, setImpossibleDisplay shows no
     * text or button.
     */
    protected AndamanFragment fragment;
    /**
     * Stored by a viewer path only when the file loaded and the device runs API 21 or later;
     * otherwise it stays null, which printDocument checks.
     */
    protected DocumentPrinter documentPrinter;
    /**
     * Icon resource last chosen for the shown type, exposed through getIcon.
     */
    protected int iconResId;
    /**
     * Negated into enableSwipeHorizontal, so true gives vertical PDF paging.
     */
    protected boolean isSwipeVertical;

    /**
     * The order matters: controllers are injected first, then the layout is inflated into this
     * frame, and only then are views bound, because binding looks up the children that inflation
     * just added.
     */
    public AndamanDocumentPreviewFrameLayout(Context context) {
        super(context);
        this.context = context;
        AppComponentList componentList = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        componentList.inject(this);
        inflateView(LayoutInflater.from(getContext()));
        ButterKnife.bind(this, this);
    }

    /**
     * Same steps as the single-argument constructor, used when the frame is inflated from XML with
     * attributes.
     */
    public AndamanDocumentPreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        AppComponentList componentList = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        componentList.inject(this);
        inflateView(LayoutInflater.from(getContext()));
        ButterKnife.bind(this, this);
    }

    /**
     * Attaches the inflated layout to this frame; an overriding layout must still contain all six
     * bound ids, or binding fails.
     */
    protected View inflateView(LayoutInflater layoutInflater){
        return layoutInflater.inflate(R.layout.document_preview, this);
    }

    /**
     * Stores the key, swipe direction and fragment before a viewer is chosen, because the viewer
     * paths and setImpossibleDisplay read them. The web view gets UTF-8 as its default encoding,
     * fits wide pages to the screen and allows pinch zoom without on-screen buttons.
     */
    public void init(FileEntry fileEntry, boolean isSwipeVertical, AndamanFragment fragment){
        fileEntryPrimaryKey = fileEntry.getPrimaryKey();
        this.isSwipeVertical = isSwipeVertical;
        this.fragment = fragment;

        WebSettings webSettings = htmlViewer.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        initWithFileEntry(fileEntry);
    }

    /**
     * Shows the not-supported state without any entry, using the icon the document controller
     * returns for a null MIME type. This overload does not store the fragment, so only the
     * open-with layout becomes visible and the icon is set.
     */
    public void init(AndamanFragment fragment){
        WebSettings webSettings = htmlViewer.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        setImpossibleDisplay(documentController.getDocumentResourcesFromMime(context, null), INCOMPATIBLE);
    }

    /**
     * Only the image branch uses a prefix test, so any image/ subtype matches it. Every other
     * branch compares the type with equals against a string resource, so a null or unlisted type
     * falls through to COULDNOTOPEN.
     */
    private void initWithFileEntry(FileEntry fileEntry){
        String mimeType = fileEntry.getMimeType();
        File documentFile = fileEntryController.getFile(context, fileEntry);
        int iconRes = documentController.getDocumentResourcesFromMime(context, mimeType);
        // The null check is needed because startsWith on a null type would throw.
        if (mimeType != null && mimeType.startsWith("image/")) {
            initImageViewer(iconRes, documentFile, fileEntry);
        } else if (context.getString(R.string.mime_pdf).equals(mimeType)) {
            initPdfViewer(iconRes, documentFile, fileEntry);
        } else if (context.getString(R.string.mime_plain_text).equals(mimeType) ||
                context.getString(R.string.mime_html).equals(mimeType) ) {
            initHtmlViewer(iconRes, documentFile, fileEntry);
        } else if (context.getString(R.string.mime_kmehr).equals(mimeType)) {
            initHtmlViewerApplication(iconRes, documentFile, fileEntry);
        } else if (context.getString(R.string.mime_xps).equals(mimeType) ||
                context.getString(R.string.mime_csv).equals(mimeType) ||
                context.getString(R.string.mime_rtf).equals(mimeType) ) {
            // These three formats get the generic file icon, not the MIME-based one.
            setImpossibleDisplay(R.drawable.ic_file, INCOMPATIBLE);
        } else if (context.getString(R.string.mime_msword).equals(mimeType) ||
                context.getString(R.string.mime_mswordx).equals(mimeType) ) {
            setImpossibleDisplay(iconRes, INCOMPATIBLE);
        } else if (context.getString(R.string.mime_msppoint).equals(mimeType) ||
                context.getString(R.string.mime_msppointx).equals(mimeType) ) {
            setImpossibleDisplay(iconRes, INCOMPATIBLE);
        } else if (context.getString(R.string.mime_msexcel).equals(mimeType) ||
                context.getString(R.string.mime_msexcelx).equals(mimeType) ) {
            setImpossibleDisplay(iconRes, INCOMPATIBLE);
        } else {
            setImpossibleDisplay(iconRes, COULDNOTOPEN);
        }
    }

    private void initImageViewer(int iconRes, File documentFile, FileEntry fileEntry){
        setIcon(iconRes);

        // File.length() is 0 for a missing file as well as an empty one, so both cases reach the
        // fallback.
        if(documentFile != null && documentFile.length() != 0) {
            // Glide loads asynchronously and shows the type icon if decoding fails.
            Glide
                .with(imageViewer)
                .load(documentFile)
                .error(iconRes)
                .fitCenter()
                .into(imageViewer);

            imageViewer.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = 48;

            imageViewer.setLayoutParams(params);

            // The print support classes need API 21, so on older devices no printer is stored and
            // printDocument does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                documentPrinter = new ImageDocumentPrinter(fileEntryController, context, fileEntry);
            }
        } else {
            setImpossibleDisplay(iconRes, COULDNOTOPEN);
        }
    }

    private void initPdfViewer(int iconRes, File documentFile, FileEntry fileEntry){
        if (documentFile != null && documentFile.length() != 0) {

            setIcon(iconRes);

            // Loads the pages with swiping on; for example, init(entry, true, fragment) gives
            // enableSwipeHorizontal(false).
            pdfController.load(
                    pdfViewer,
                    documentFile,
                    PdfConfiguration.builder().enableSwipe(true).enableSwipeHorizontal(!isSwipeVertical).build());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Printing reads the stored entry through its own PDF adapter, not through the
                // on-screen viewer.
                documentPrinter = new DefaultDocumentPrinter(context, fileEntry, new PdfPrintDocumentAdapter(fileEntryController, fileEntry, logger));
            }
        }else {
            setImpossibleDisplay(iconRes, COULDNOTOPEN);
        }
    }

    private void initHtmlViewer(int iconRes, File documentFile, FileEntry fileEntry){
        if (documentFile != null && documentFile.length() != 0) {
            // The absolute path becomes a file URL; the UTF-8 default from init applies when the
            // loaded page declares no encoding.
            htmlViewer.loadUrl("file:///" + documentFile.getAbsolutePath());

            setIcon(iconRes);

            htmlViewer.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The adapter comes from the web view, so printing renders what that view loaded,
                // under the file's name.
                documentPrinter = new DefaultDocumentPrinter(context, fileEntry, htmlViewer.createPrintDocumentAdapter(documentFile.getName()));
            }
        } else {
            setImpossibleDisplay(iconRes, COULDNOTOPEN);
        }
    }

    // Renders the KMEHR XML as HTML through the bundled XSL stylesheet.
    private void initHtmlViewerApplication(int iconRes, File xmlFile, FileEntry fileEntry){
        // A missing or empty XML file stops here, before the stylesheet asset is opened.
        if (xmlFile == null || xmlFile.length() == 0) {
            setImpossibleDisplay(iconRes, COULDNOTOPEN);
            return;
        }
        // Try-with-resources closes the stylesheet stream after the transform; a failure to open
        // it lands in the catch below.
        try (InputStream xsltStream = context.getAssets().open("kmehr/kmehr-bio.xsl")) {
            // External entities and DTDs of the document are read as empty, never fetched.
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // XSLT matching depends on element namespaces, so the reader must be namespace aware.
            parserFactory.setNamespaceAware(true);
            XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
            xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            // The document is read through its file URI, so relative references inside it resolve
            // against the file's folder.
            Source xmlSource = new SAXSource(xmlReader, new InputSource(xmlFile.toURI().toString()));
            Source xsltSource = new StreamSource(xsltStream);
            TransformerFactory transFact = TransformerFactory.newInstance();
            Transformer trans = transFact.newTransformer(xsltSource);

            StringWriter writer = new StringWriter();
            // The whole HTML result is built in memory before it is displayed.
            trans.transform(xmlSource, new StreamResult(writer));
            String htmlString = writer.toString();

            // The asset folder is used as the base URL so that relative links in the produced HTML
            // resolve to bundled assets.
            htmlViewer.loadDataWithBaseURL("file:///android_asset/kmehr/", htmlString, context.getString(R.string.mime_html),"UTF-8", null);

            htmlViewer.setVisibility(View.VISIBLE);
            htmlViewer.setVisibility(View.VISIBLE);

            setIcon(iconRes);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                documentPrinter = new DefaultDocumentPrinter(context, fileEntry, htmlViewer.createPrintDocumentAdapter(xmlFile.getName()));
            }
        } catch (IOException | TransformerException | ParserConfigurationException | SAXException e) {
            // Any I/O, parse or transform failure is logged and shows COULDNOTOPEN with the
            // generic file icon instead of the MIME icon.
            logger.logError(e, getClass());
            setImpossibleDisplay(R.drawable.ic_file, COULDNOTOPEN);
        }
    }

    /**
     * The open-with layout is made visible and the icon stored in every case, but text appears
     * only when a fragment is set. INCOMPATIBLE adds a message and an open-with button;
     * COULDNOTOPEN adds a message only.
     */
    private void setImpossibleDisplay(int iconRes, String type){
        openWithLinearLayout.setVisibility(View.VISIBLE);
        if( type.equals(INCOMPATIBLE) && fragment != null ) {
            textViewer.setText(translationsController.getTranslation("dataDisplayIncompatible"));
            textViewer.setVisibility(View.VISIBLE);
            openWithButton.setText(translationsController.getTranslation("openWithOtherApp"));
            openWithButton.setVisibility(View.VISIBLE);
            openWithButton.setOnClickListener(v -> {
                // The fragment and canRun are checked again at click time, not only when the
                // listener is attached.
                if (fragment != null && fragment.canRun()) {
                    IntentUtils.shareDocumentWith(fragment, fileEntryController, fileEntryPrimaryKey, translationsController, logger, "open", "android.intent.action.VIEW");
                }
            });
            ViewUtils.setCompoundDrawablesWithColor(
                    context,
                    openWithButton,
                    Integer.valueOf(ContextCompat.getColor(context, R.color.andaman7_green)),
                    null,
                    null,
                    Integer.valueOf(R.drawable.ic_launch_black_24dp),
                    null
            );
        } else if (type.equals(COULDNOTOPEN) && fragment != null ) {
            textViewer.setText(translationsController.getTranslation("ipad.data.correct.display.impossible"));
            textViewer.setVisibility(View.VISIBLE);
        }
        setIcon(iconRes);
    }

    /**
     * Only the image viewer is released here; the PDF and web views are left as they are.
     */
    public void clear(){
        if (imageViewer != null) {
            ImageUtils.stripImageView(imageViewer, logger, getClass());
        }
    }

    /**
     * Reads the entry again in a fresh Realm instance, closed by try-with-resources, and copies
     * its MIME type while the instance is still open. A deleted entry leaves the type null, and
     * COULDNOTOPEN is shown with the matching icon.
     */
    @Override
    public void onBitmapLoadFailed() {
        String mimeType = null;
        try (Realm realm = Realm.getDefaultInstance()) {
            FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryPrimaryKey);
            if (fileEntry != null) {
                mimeType = fileEntry.getMimeType();
            }
        }
        setImpossibleDisplay(documentController.getDocumentResourcesFromMime(context, mimeType), COULDNOTOPEN);
    }

    @Override
    public void onBitmapLoaded() {}

    public int getIcon() {
        return iconResId;
    }

    public void setIcon(int iconRes) {
        this.iconResId = iconRes;
    }

    /**
     * Does nothing for unsupported types, failed loads or devices below API 21, since no printer
     * was stored in those cases.
     */
    public void printDocument(){
        if (documentPrinter != null) {
            documentPrinter.print();
        }
    }

    /**
     * For KMEHR entries on API 21 and later, the HTML already shown in the web view is printed to
     * an A4, 600 dpi, margin-free PDF in a temp folder, and that PDF is shared. Every other case
     * shares the stored file by the key saved in init.
     */
    public void shareDocument( AndamanFragment fragment, FileEntry fileEntry, String chooserTitle, String action ) {
        if (fragment.getResources().getString(R.string.mime_kmehr).equals(fileEntry.getMimeType()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            try {
                File documentDirectory = FilesUtils.getTempExternalDirectory(context, logger);
                // The millisecond timestamp keeps exports made in different milliseconds from
                // overwriting each other.
                String fileName = "output_" + System.currentTimeMillis() + ".pdf";
                PdfPrint pdfPrint = new PdfPrint(attributes);
                // Copied into finals so the lambda below can read them.
                final String fileNameInitial = fileEntry.getInitialFileName();
                final Date creationDate = fileEntry.getCreationDate();
                // The lambda opens the PDF at the same folder and name passed to pdfPrint and
                // shares it as the initial file name plus .pdf, falling back to a random UUID when
                // that name is null; its null return is only the callback's result.
                pdfPrint.print(htmlViewer.createPrintDocumentAdapter(fileEntry.getFileNameWithExtension()), documentDirectory, fileName, () -> {
                    final String uuid;
                    if (fileNameInitial == null) {
                        logger.logWarning(new NullPointerException(String.format("Sharing a document without initial file name, fallbacking to random uuid. Creation date is [%s]", creationDate)), getClass());
                        uuid = UUID.randomUUID().toString();
                    } else {
                        uuid = fileNameInitial;
                    }
                    IntentUtils.shareDocumentWith(
                            fragment,
                            uuid + ".pdf",
                            context.getResources().getString(R.string.mime_pdf),
                            new FileInputStream(new File(documentDirectory, fileName)),
                            translationsController,
                            logger,
                            chooserTitle,
                            action
                    );
                    return null;
                }, logger);
            } catch (FileException e) {
                // A FileException from this block is logged and a translated error toast is shown;
                // nothing is shared.
                logger.logError(e, getClass());
                logger.toast(translationsController.getTranslatedParts("oopsAnErrorOccured"));
            }
        } else {
            IntentUtils.shareDocumentWith(fragment, fileEntryController, fileEntryPrimaryKey, translationsController, logger, chooserTitle, action);
        }
    }

    public DocumentPrinter getDocumentPrinter() {
        return documentPrinter;
    }

    /**
     * Sends taps on any of the three content viewers to one listener; the null checks cover calls
     * made after unbind has cleared the fields.
     */
    public void initOnChildClickListener(View.OnClickListener onchildclicklistener) {
        if (pdfViewer != null) {
            pdfViewer.setOnClickListener(onchildclicklistener);
        }
        if (imageViewer != null) {
            imageViewer.setOnClickListener(onchildclicklistener);
        }
        if (htmlViewer != null) {
            htmlViewer.setOnClickListener(onchildclicklistener);
        }
    }
}
