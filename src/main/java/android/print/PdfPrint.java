/*
 * Lays the adapter out with the held attributes and, from inside the layout callback, opens the
 * target file and asks the adapter to write all pages into it. onDone runs only from
 * onWriteFinished, after the descriptor is closed. A failed or cancelled write, and any exception
 * before it, just closes the descriptor, and errors go to the logger.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.mirovan.android.library.core.log.Logger;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Prints a document adapter (e.g. a WebView's) into a PDF file, then runs the given callback. It lives in
 * android.print because the adapter's layout and write callbacks can only be made from there.
 */
public class PdfPrint {

    /**
     * Handed to onLayout as the new attributes for every document this instance prints.
     */
    private final PrintAttributes printAttributes;

    public PdfPrint(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    /**
     * Only onLayoutFinished is handled, so when layout fails or is cancelled nothing is written
     * and onDone never runs.
     */
    public void print(final PrintDocumentAdapter printAdapter, final File path, final String fileName, final Callable<Void> onDone, final Logger logger) {
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                // Kept outside the try so the catch can close a descriptor that was opened before
                // onWrite threw.
                ParcelFileDescriptor opened = null;
                try {
                    File file = new File(path, fileName);
                    // The result of mkdirs is ignored; if the directory still cannot be made, open
                    // throws and the catch below logs it.
                    path.mkdirs();
                    // MODE_TRUNCATE empties an existing file of the same name before the adapter
                    // writes.
                    final ParcelFileDescriptor output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                    opened = output;
                    printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            try {
                                // Closed before onDone so the file is complete when the callback
                                // reads it; if close throws, onDone is skipped and only the error
                                // is logged.
                                output.close();
                                onDone.call();
                            } catch (Exception e) {
                                logger.logError(e, PdfPrint.class);
                            }
                        }

                        @Override
                        public void onWriteFailed(CharSequence error) {
                            // The adapter's error text is not logged; only the descriptor is
                            // released, and onDone is not called.
                            close(output, logger);
                        }

                        @Override
                        public void onWriteCancelled() {
                            close(output, logger);
                        }
                    });
                } catch (Exception e) {
                    logger.logError(e, PdfPrint.class);
                    if (opened != null) {
                        close(opened, logger);
                    }
                }
            }
        }, null);
    }

    /**
     * Logs instead of throwing, so a close failure inside a print callback does not escape to the
     * adapter.
     */
    private static void close(ParcelFileDescriptor output, Logger logger) {
        try {
            output.close();
        } catch (Exception e) {
            logger.logError(e, PdfPrint.class);
        }
    }
}
