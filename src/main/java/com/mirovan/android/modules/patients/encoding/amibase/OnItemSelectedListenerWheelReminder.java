/*
 * Wheel listener for the reminder screen. It marks the shared flag as changed and asks the
 * interface to refresh the layout on every selection. When configured for Integer wheels with a
 * linked second wheel, it also refills the second wheel from AmiBaseTimingFragment.getList.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mirovan.android.util.NullUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnItemSelectedListenerWheelReminder implements WheelPicker.OnItemSelectedListener
{
    private WheelPicker secondWheel;
    private Class classWheel;
    private AmiBaseTimingFragment.IUpdateReminderInterface iUpdateReminderInterface;
    private AtomicBoolean atomicBoolean;

    public OnItemSelectedListenerWheelReminder(WheelPicker secondWheel, Class classWheel, AmiBaseTimingFragment.IUpdateReminderInterface iUpdateReminderInterface, AtomicBoolean atomicBoolean)
    {
        this.secondWheel = secondWheel;
        this.classWheel = classWheel;
        this.iUpdateReminderInterface = iUpdateReminderInterface;
        this.atomicBoolean = atomicBoolean;
    }

    @Override
    public void onItemSelected(WheelPicker wheelPicker, Object data, int position)
    {
        // Only the "Integer" case does anything; for any other class name, only the flag and the
        // refresh below run.
        switch (classWheel.getSimpleName())
        {
            case "Integer":
                if(secondWheel != null) {
                    // The count stays at 1 unless the selected data is a String, which is parsed
                    // with 1 as the fallback; an Integer data value therefore still gives
                    // getList(1).
                    int maxCount = 1;
                    if(data instanceof String) {
                        maxCount = NullUtils.safeStringToInt(String.valueOf(data), 1);
                    }
                    secondWheel.setData(AmiBaseTimingFragment.getList(maxCount));
                }
                break;
        }
        if(atomicBoolean != null) {
            atomicBoolean.set(true);
        }
        // Called without a null check, so a listener must always be supplied.
        iUpdateReminderInterface.updateLayoutView();
    }
}
