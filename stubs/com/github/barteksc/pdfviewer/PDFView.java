// Stand-in for android-pdf-viewer's PDFView (com.github.mhiew:android-pdf-viewer is served, but it
// renders through native pdfium, which no JVM loads): a plain view that takes a PDF's bytes, counts
// its pages from the PDF's own structure (the page tree's /Count, else the /Type /Page objects) and
// shows the page count. Pages are as wide as the view, with the first /MediaBox's proportions.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SizeF;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {
    private static final Pattern PAGE_COUNT = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]");

    private final TextView pageCountText;
    private int pageCount;
    private float pageRatio = 297f / 210f;
    private float zoom = 1f;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pageCountText = new TextView(context);
        pageCountText.setGravity(Gravity.CENTER);
        addView(pageCountText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public Configurator fromFile(File file) {
        try {
            return new Configurator(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            // A file that cannot be read loads here as an empty document showing 0 pages, while
            // android-pdf-viewer reports the failure to its error listener instead.
            return new Configurator(new byte[0]);
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Size of a page at the current zoom, as wide as the view. */
    public SizeF getPageSize(int pageIndex) {
        float width = getWidth() * zoom;
        return new SizeF(width, width * pageRatio);
    }

    public void fitToWidth(int pageIndex) {
        zoom = 1f;
    }

    public void zoomTo(float zoom) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }

    /** Forgets the document shown. */
    public void recycle() {
        pageCount = 0;
        pageCountText.setText(null);
    }

    private void show(byte[] bytes, int[] pages, OnRenderListener onRender) {
        String pdf = new String(bytes, StandardCharsets.ISO_8859_1);
        int count = 0;
        Matcher matcher = PAGE_COUNT.matcher(pdf);
        while (matcher.find()) {
            count = Math.max(count, Integer.parseInt(matcher.group(1) != null ? matcher.group(1) : matcher.group(2)));
        }
        if (count == 0) {
            for (matcher = PAGE.matcher(pdf); matcher.find(); ) count++;
        }
        Matcher box = MEDIA_BOX.matcher(pdf);
        if (box.find()) {
            float width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            float height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
            if (width > 0 && height > 0) pageRatio = height / width;
        }
        // The pages array here only caps the page count at its length, while android-pdf-viewer
        // shows just the listed pages in the listed order.
        pageCount = pages != null ? Math.min(pages.length, count) : count;
        pageCountText.setText(pageCount + (pageCount == 1 ? " page" : " pages"));
        if (onRender != null) {
            post(() -> onRender.onInitiallyRendered(pageCount));
        }
    }

    public class Configurator {
        private final byte[] bytes;
        private int[] pages;
        private OnRenderListener onRender;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator pages(int... pageNumbers) {
            pages = pageNumbers;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        /** The stand-in shows no page, so the paging, swipe and zoom options change nothing. */
        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public void load() {
            // The document is parsed on the calling thread in this stub, while android-pdf-viewer
            // decodes it in the background before its render callback.
            show(bytes, pages, onRender);
        }
    }
}
