package com.mirovan.android.library.core.bus;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import static com.mirovan.utils.NullUtils.safeReference;

/**
 * This event is used to give feedback to the user about the synchronization progress.
 * <p>
 * When an event is merged into another one, a null field means an unchanged status.
 */
@Getter
@ToString
public class InOutProgressEvent implements BusEvent {

    /**
     * Special value for undetermined progress or when simply not computable.
     */
    public static final float UNDETERMINED_PROGRESS = -1;
    /**
     * Special value to hide the sub progress bar and display only global progress.
     */
    public static final float HIDE_SUB_PROGRESS = -2;

    /**
     * Known states that can be used to set the global progress.
     */
    public enum PROGRESS {
        /**
         * Fractions of the whole sync from 0 to 1, rising along the next() chain, because
         * getCalculatedGlobalProgress interpolates between a state and its next.
         */
        SYNCHRO_START(0f),
        SYNCHRO_STATUS_END(0.03f),
        SYNCHRO_CONTEXT_END(0.2f),
        SYNCHRO_HEALTH_END(0.25f),
        SYNCHRO_CODEABLE_CONCEPT_END(0.3f),

        SYNCHRO_EHR_FIRST_DEVICE_UPLOAD_END(0.35f),
        SYNCHRO_EHR_FIRST_REGISTRAR_UPLOAD_END(0.45f),
        SYNCHRO_EHR_DOWNLOAD_END(0.75f),
        SYNCHRO_EHR_SECOND_DEVICE_UPLOAD_END(0.85f),
        SYNCHRO_EHR_SECOND_REGISTRAR_UPLOAD_END(0.95f),
        SYNCHRO_DONE(1f),

        /**
         * The -1 sentinel is never a real fraction; callers test for this constant by identity,
         * not by its value.
         */
        SYNCHRO_UNDETERMINED(InOutProgressEvent.UNDETERMINED_PROGRESS);

        @Getter
        private float value;

        PROGRESS(float value) {
            this.value = value;
        }

        /**
         * @return the predicted next progress status.
         */
        public PROGRESS next() {
            // Both the last upload state and SYNCHRO_DONE lead to SYNCHRO_DONE, so interpolating
            // from the end stays at 1.
            switch (this) {
                case SYNCHRO_START:
                    return SYNCHRO_STATUS_END;
                case SYNCHRO_STATUS_END:
                    return SYNCHRO_CONTEXT_END;
                case SYNCHRO_CONTEXT_END:
                    return SYNCHRO_HEALTH_END;
                case SYNCHRO_HEALTH_END:
                    return SYNCHRO_CODEABLE_CONCEPT_END;
                case SYNCHRO_CODEABLE_CONCEPT_END:
                    return SYNCHRO_EHR_FIRST_DEVICE_UPLOAD_END;
                case SYNCHRO_EHR_FIRST_DEVICE_UPLOAD_END:
                    return SYNCHRO_EHR_FIRST_REGISTRAR_UPLOAD_END;
                case SYNCHRO_EHR_FIRST_REGISTRAR_UPLOAD_END:
                    return SYNCHRO_EHR_DOWNLOAD_END;
                case SYNCHRO_EHR_DOWNLOAD_END:
                    return SYNCHRO_EHR_SECOND_DEVICE_UPLOAD_END;
                case SYNCHRO_EHR_SECOND_DEVICE_UPLOAD_END:
                    return SYNCHRO_EHR_SECOND_REGISTRAR_UPLOAD_END;
                case SYNCHRO_EHR_SECOND_REGISTRAR_UPLOAD_END:
                case SYNCHRO_DONE:
                    return SYNCHRO_DONE;
                case SYNCHRO_UNDETERMINED:
                    return SYNCHRO_UNDETERMINED;
                // Reached only by a constant added without its own case; it logs and falls back to
                // undetermined.
                default:
                    logger.logError(new NullPointerException(String.format("No next value for undetermined progress %s.", this)), getClass());
                    return SYNCHRO_UNDETERMINED;
            }
        }

        /**
         * @return the predicted next progress status for the given value.
         */
        public static PROGRESS next(PROGRESS value) {
            // A null state gives SYNCHRO_UNDETERMINED instead of throwing.
            return value == null ? SYNCHRO_UNDETERMINED : value.next();
        }
    }

    private static final Logger logger = new InjectedLogger().getLogger();

    private SynchroType synchroType;
    private String comment;
    private Boolean showDate;
    /**
     * merge never carries displayOnly; copy sets it from the copied event.
     */
    @Setter
    private Boolean displayOnly;
    /**
     * Sub progress value computed from sub progress indicator
     */
    private Float subProgress;
    /**
     * Overall progress known until now. It should be an element of {@link InOutProgressEvent.PROGRESS}.
     * This information is required to compute global progress value with sub progress indicator.
     */
    private PROGRESS globalProgress;
    private Date date;
    /**
     * Raw sub progress indicator, from which {@link InOutProgressEvent#subProgress} is computed. Compared to
     * {@link InOutProgressEvent#subProgress}, it can be {@link #UNDETERMINED_PROGRESS} (meaning undetermined) or
     * {@link #HIDE_SUB_PROGRESS} (meaning sub progress bar should be hidden).
     */
    private Float subProgressStatus;

    /**
     * Creates an event without status.
     *
     * @param synchroType the description of the sync that has started
     * @param comment     text to display
     * @param displayOnly whether the event is for display only
     */
    public InOutProgressEvent(SynchroType synchroType, String comment, Boolean displayOnly) {
        // All status fields and the date stay null, so merging this event changes only the type
        // and comment.
        this(synchroType, comment, null, null, null, null, displayOnly);
    }

    /**
     * Creates an event with undetermined progress status.
     *
     * @param synchroType    the description of the sync that has started
     * @param comment        text to display
     * @param showDate       whether the date should be displayed
     * @param subProgressVal: {@link #subProgressStatus}
     */
    public InOutProgressEvent(SynchroType synchroType, String comment, Boolean showDate, Float subProgressVal) {
        // Null global progress, so isUndeterminedProgress() is true for this event.
        this(synchroType, comment, showDate, subProgressVal, null);
    }

    /**
     * Creates an event with given status.
     *
     * @param synchroType    the description of the sync that has started
     * @param comment        text to display
     * @param showDate       whether the date should be displayed
     * @param subProgressVal: {@link #subProgressStatus}
     * @param progress:       {@link #globalProgress}
     */
    public InOutProgressEvent(SynchroType synchroType, String comment, Boolean showDate, Float subProgressVal, PROGRESS progress) {
        // The date is the construction time, not the time the event is posted.
        this(synchroType, comment, showDate, subProgressVal, progress, new Date());
    }

    /**
     * Creates an event with given status.
     *
     * @param synchroType    the description of the sync that has started
     * @param comment        text to display
     * @param showDate       whether the date should be displayed
     * @param subProgressVal: {@link #subProgressStatus}
     * @param progress:       {@link #globalProgress}
     * @param date:           the date of the event
     */
    public InOutProgressEvent(SynchroType synchroType, String comment, Boolean showDate, Float subProgressVal, PROGRESS progress, Date date) {
        // Events built this way are never display-only.
        this(synchroType, comment, showDate, subProgressVal, progress, date, false);
    }

    /**
     * Creates an event with given status.
     *
     * @param synchroType    the description of the sync that has started
     * @param comment        text to display
     * @param showDate       whether the date should be displayed
     * @param subProgressVal: {@link #subProgressStatus}
     * @param globalProgress: {@link #globalProgress}
     * @param date:           the date of the event
     * @param displayOnly:    whether the event is for display only
     */
    public InOutProgressEvent(SynchroType synchroType, String comment, Boolean showDate, Float subProgressVal,
                              PROGRESS globalProgress, Date date, Boolean displayOnly) {
        this.synchroType = synchroType;
        this.comment = comment;
        this.showDate = showDate;
        // Negative sentinels (-1, -2) are kept only in subProgressStatus; subProgress becomes null
        // so interpolation treats them as 0. Example: -2 gives subProgress null, subProgressStatus
        // -2.
        this.subProgress = (subProgressVal != null && subProgressVal < 0) ? null : subProgressVal;
        this.globalProgress = globalProgress;
        this.date = date;
        this.subProgressStatus = subProgressVal;
        this.setDisplayOnly(displayOnly);
    }

    /**
     * Interpolates between the current global progress state and the next one using the sub progress.
     *
     * @return the calculated global progress, or {@link #UNDETERMINED_PROGRESS} when the global progress is unknown
     */
    public float getCalculatedGlobalProgress() {
        // Example: SYNCHRO_HEALTH_END (0.25) with sub progress 0.5 gives 0.25*0.5 + 0.5*0.3 =
        // 0.275. A null sub progress gives 0.25. Sub progress is not clamped.
        if (globalProgress == null || globalProgress == PROGRESS.SYNCHRO_UNDETERMINED) {
            return UNDETERMINED_PROGRESS;
        }
        float realSubProgress = safeReference(subProgress, 0f);
        return globalProgress.getValue() * (1 - realSubProgress) + realSubProgress * globalProgress.next().getValue();
    }

    /**
     * Merge the data given into the current object.
     *
     * @param event to be merged.
     * @return the merge object.
     */
    public InOutProgressEvent merge(InOutProgressEvent event) {
        if (event == null) {
            return this;
        }
        // A null field in the given event leaves the current value, so merge can never reset a
        // field to null. This object is changed in place and returned.
        this.synchroType = safeReference(event.synchroType, this.synchroType);
        this.comment = safeReference(event.comment, this.comment);
        this.showDate = safeReference(event.showDate, this.showDate);
        this.subProgress = safeReference(event.subProgress, this.subProgress);
        this.globalProgress = safeReference(event.globalProgress, this.globalProgress);
        this.date = safeReference(event.date, this.date);
        this.subProgressStatus = safeReference(event.subProgressStatus, this.subProgressStatus);

        return this;
    }

    /**
     * Copy and merge the current object with the data given.
     *
     * @param event to be merged.
     * @return the merge object.
     */
    public InOutProgressEvent copyAndMerge(InOutProgressEvent event) {
        // Copying first leaves this event unchanged.
        InOutProgressEvent newInstance = this.copy();
        newInstance.merge(event);
        return newInstance;
    }

    /**
     * Copy the current object.
     *
     * @return a copy of the object.
     */
    public InOutProgressEvent copy() {
        // Starts from an empty event that merge fills with every non-null field. References such
        // as the Date are shared, not cloned. If this date is null, the copy keeps its own
        // construction time.
        InOutProgressEvent newInstance = new InOutProgressEvent(null, null, null, null, null);
        newInstance.merge(this);
        newInstance.setDisplayOnly(this.displayOnly);
        return newInstance;
    }

    /**
     * @return raw {@link #globalProgress} value.
     */
    public PROGRESS getRawGlobalProgress() {
        return this.globalProgress;
    }

    /**
     * @return raw {@link #subProgressStatus} value.
     */
    public Float getRawSubProgress() {
        return this.subProgressStatus;
    }

    /**
     * @return whether this event is a full synchro event.
     */
    public boolean isFullSynchro() {
        return SynchroType.FULL.equals(this.synchroType);
    }

    /**
     * @return whether the sub progress bar should not be displayed.
     */
    public boolean hideSubProgress() {
        // Compares with the exact -2 sentinel; a null status does not hide the bar.
        return this.subProgressStatus != null && this.subProgressStatus == HIDE_SUB_PROGRESS;
    }

    /**
     * @return whether the sub progress bar is in undetermined status (no value given).
     */
    public boolean isUndeterminedSubProgress() {
        // Unlike hideSubProgress, a null status counts as undetermined.
        return this.subProgressStatus == null || this.subProgressStatus == UNDETERMINED_PROGRESS;
    }

    /**
     * @return whether the global progress status not evaluable (unknown state).
     */
    public boolean isUndeterminedProgress() {
        return this.globalProgress == null || this.globalProgress == PROGRESS.SYNCHRO_UNDETERMINED;
    }
}
