/*
 * Lazily pulls import results from fetchNext, using one flag so that each fetched result is
 * returned once.
 */
package com.mirovan.android.modules.partners.device;

import com.google.android.gms.fitness.result.DataReadResponse;

import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Builder;
import lombok.Data;

public abstract class DataImportResultIterator implements Iterator<DataImportResultIterator.DataImportResult> {

    private DataImportResult lastFetched;

    private final AtomicBoolean fetched = new AtomicBoolean(false);

    @Override
    public boolean hasNext() {
        // Only the first hasNext after a next triggers a fetch; repeated hasNext calls reuse
        // lastFetched.
        if (fetched.compareAndSet(false, true)) {
            lastFetched = fetchNext();
        }
        return lastFetched != null;
    }

    protected abstract DataImportResult fetchNext();

    @Override
    public DataImportResult next() {
        // Clears the flag so the following hasNext fetches again.
        if (fetched.compareAndSet(true, false)) {
            DataImportResult result = lastFetched;
            lastFetched = null;
            return result;
        }
        // Without a pending fetch, next fetches first and then re-enters to take the result.
        if (hasNext()) {
            return next();
        }

        // Thrown when fetchNext yields null; note that this is IndexOutOfBoundsException rather
        // than NoSuchElementException.
        throw new IndexOutOfBoundsException();
    }

    @Data
    @Builder
    public static final class DataImportResult {
        private final boolean finishedWithSuccess;
        private final DataReadResponse readResponse;
        private final Date lastDateSuccess;
    }

}
