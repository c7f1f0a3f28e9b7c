/*
 * Extends the platform date picker dialog so that every constructor makes the window background a
 * transparent ColorDrawable, and adds three methods that hide the year, month or day field. Each
 * hide method looks the field up by its framework view id in the "android" package through the
 * given Resources and sets it to GONE; if the picker or the view cannot be found, nothing changes.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class AndamanDatePickerDialog extends DatePickerDialog {
    public AndamanDatePickerDialog(Context context) {
        super(context);
        // Runs after super() so the dialog's window already exists; the same line ends each of the
        // four constructors.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public AndamanDatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public AndamanDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public AndamanDatePickerDialog(Context context, int themeResId, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, callBack, year, monthOfYear, dayOfMonth);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Only hides: passing true returns without touching the view, so a field hidden earlier stays
     * hidden. The month and day methods follow the same steps with their own id names.
     */
    public void initYearFieldShow(Resources resources, boolean show) {
        if (!show && getDatePicker() != null) {
            View yearView = getDatePicker().findViewById(resources.getIdentifier("year", "id", "android"));
            if (yearView != null) {
                yearView.setVisibility(View.GONE);
            }
        }
    }

    public void initMonthFieldShow(Resources resources, boolean show) {
        if (!show && getDatePicker() != null) {
            View monthView = getDatePicker().findViewById(resources.getIdentifier("month", "id", "android"));
            if (monthView != null) {
                monthView.setVisibility(View.GONE);
            }
        }
    }

    public void initDayFieldShow(Resources resources, boolean show) {
        if (!show && getDatePicker() != null) {
            View dayView = getDatePicker().findViewById(resources.getIdentifier("day", "id", "android"));
            if (dayView != null) {
                dayView.setVisibility(View.GONE);
            }
        }
    }
}
