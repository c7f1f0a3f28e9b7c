/*
 * Base for reminder timing mapping: subclasses copy the plain fields and then call
 * updateAfterEntity, which handles countMin and the three string lists.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.server.api.dto.mobile.reminder.TimingReadDTO;
import com.mirovan.server.api.dto.mobile.reminder.TimingUpdateDTO;
import com.mirovan.utils.NullUtils;

import java.util.Collection;
import java.util.List;

public abstract class TimingMapper {
    public abstract void updateEntity(final TimingReadDTO timingReadDTO, final Timing timing);

    protected void updateAfterEntity(final TimingReadDTO timingReadDTO, final Timing timing) {
        // methode appelée après les mapping de base définis
        Integer countMin = timingReadDTO.getCountMin();
        // A countMin of null or zero is stored as null, so DTO values 0 and 3 become null and 3.
        timing.setCountMin((countMin == null || countMin == 0) ? null : countMin);

        // Each list is cleared before it is refilled, so when NullUtils reports the DTO list empty
        // the timing ends with an empty list rather than its old values; the timing's lists must
        // be mutable.
        timing.getWhen().clear();
        List<String> usedWhen = timingReadDTO.getWhen();
        if (!NullUtils.isCollectionEmpty(usedWhen)) {
            timing.getWhen().addAll(usedWhen);
        }

        timing.getDayOfWeek().clear();
        List<String> usedDayOfWeek = timingReadDTO.getDayOfWeek();
        if (!NullUtils.isCollectionEmpty(usedDayOfWeek)) {
            timing.getDayOfWeek().addAll(usedDayOfWeek);
        }

        timing.getTimeOfDay().clear();
        List<String> usedTimeOfDay = timingReadDTO.getTimeOfDay();
        if (!NullUtils.isCollectionEmpty(usedTimeOfDay)) {
            timing.getTimeOfDay().addAll(usedTimeOfDay);
        }
    }

    public abstract TimingUpdateDTO toUpdateDTO(final Timing timing);

    public abstract List<TimingUpdateDTO> toUpdateDTO(Collection<? extends Timing> timingList);
}
