/*
 * Walks a date range in windows of at most one day, reading steps, weight, nutrition, hydration,
 * body fat and activity segments from the controller's HistoryClient for each window and wrapping
 * the response in a DataImportResult. Each fetch blocks until its read finishes, advances the
 * cursor only when the read completes without an exception, and returns null once the cursor
 * reaches the end of the range. The controller owns the client and can clear it at any time, so
 * each fetch reads it afresh.
 */
package com.mirovan.android.modules.partners.device.googlefit;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.modules.partners.device.DataImportResultIterator;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Get the data from GoogleFit in batches, one per day.
 */
class GoogleFitDataResultIterator extends DataImportResultIterator {

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), the widest window a single fetch asks for.
     */
    private static final long ITERATION_RESULT_AMOUNT = 86_400_000;
    private static final int AGGREGATION_INTERVAL_MINUTES = 15;
    /**
     * Passed to setLimit, capping how many points one window's read returns.
     */
    private static final int LIMIT_DATA_TO_IMPORT_BY_BATCH = 1000;

    private final Logger logger;
    private final GoogleFitController googleFitController;
    private final long toDate;

    /**
     * Start of the next window; moves to one past the previous window's end after each read that
     * did not throw.
     */
    private long lastDate;

    GoogleFitDataResultIterator(GoogleFitController googleFitController, Logger logger, Date fromDate, Date toDate) {
        this.googleFitController = googleFitController;
        this.logger = logger;
        this.toDate = toDate.getTime();
        // Clamped to at least 1 ms, so a zero or negative start date begins the range at 1.
        this.lastDate = Math.max(1, fromDate.getTime());
    }

    @Override
    protected DataImportResult fetchNext() {

        // We get one day every time the request is made. For each batch,
        // advance the day that has to get the data.
        long fromDate = this.lastDate;
        // Example: lastDate 1 and toDate 200,000,000 give windows 1 to 86,400,001, then 86,400,002
        // to 172,800,002, then 172,800,003 to 200,000,000, after which lastDate is 200,000,001 and
        // the next call returns null.
        long toDate = Math.min(this.toDate, lastDate + ITERATION_RESULT_AMOUNT);

        DataImportResult.DataImportResultBuilder resultBuilder;

        // No more data to fetch once the end of the range is reached.
        if (fromDate >= this.toDate)
            return null;

        resultBuilder = DataImportResult.builder();

        if (googleFitController.isConnected()) {

            HistoryClient historyClient;

            // Read again after isConnected because the controller can clear the field between the
            // two calls, which is why the null check follows.
            historyClient = googleFitController.getHistoryClient();
            if (historyClient != null) {
                DataReadResponse readDataResult = null;

                // Build a read request for the given data types within the current batch interval.
                Task<DataReadResponse> response = historyClient.readData(new DataReadRequest.Builder()
                        .read(DataType.TYPE_STEP_COUNT_DELTA)
                        .read(DataType.TYPE_WEIGHT)
                        .read(DataType.TYPE_NUTRITION)
                        .read(DataType.TYPE_HYDRATION)
                        .read(DataType.TYPE_BODY_FAT_PERCENTAGE)
                        .read(DataType.TYPE_ACTIVITY_SEGMENT)
                        .setTimeRange(fromDate, toDate, TimeUnit.MILLISECONDS)
                        .setLimit(LIMIT_DATA_TO_IMPORT_BY_BATCH)
                        .build());

                try {
                    // Tasks.await blocks the calling thread until the read completes, so this
                    // fetch must run off the main thread, where Play services rejects it with
                    // IllegalStateException.
                    Tasks.await(response);
                    readDataResult = response.getResult();

                    // Reached only when await did not throw; on an exception the cursor stays put,
                    // so the next call retries the same window.
                    this.lastDate = toDate + 1;
                } catch (ExecutionException | InterruptedException e) {
                    if (e instanceof InterruptedException) {
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // so callers up the stack still see the interruption.
                        Thread.currentThread().interrupt();
                    }
                    logger.logError(e, this.getClass());
                }

                resultBuilder.readResponse(readDataResult);

                // A response can arrive with a non-success status; only a successful one reports
                // the window as synced, with its end as lastDateSuccess, though the cursor has
                // already moved past the window either way.
                if (readDataResult != null && readDataResult.getStatus().isSuccess()) {
                    return resultBuilder.finishedWithSuccess(true)
                            .lastDateSuccess(new Date(toDate)).build();
                }
                return resultBuilder.finishedWithSuccess(false)
                        .lastDateSuccess(null).build();
            }
        }

        // Reached when no client is available; lastDate is not changed, so this window is not
        // consumed.
        return resultBuilder.readResponse(null)
                .finishedWithSuccess(false)
                .lastDateSuccess(null)
                .build();
    }
}
