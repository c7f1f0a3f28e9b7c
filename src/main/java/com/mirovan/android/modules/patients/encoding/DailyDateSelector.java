/*
 * Lets the user move a displayed date back or forward one day at a time. The current date lives in
 * a LiveData that starts at today. An internal observer writes each new value into the text view
 * as a long formatted date, and the left and right views shift it by one day. One outside observer
 * at a time can be attached with setObserver, and it is removed when the view is detached from the
 * window.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.library.core.util.DateUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DailyDateSelector extends ConstraintLayout {

    /**
     * One day in milliseconds, which is 86,400,000.
     */
    private static final long DATE_JUMP = TimeUnit.DAYS.toMillis(1);

    private final MutableLiveData<Date> liveModel = new MutableLiveData<>();
    private Observer<Date> observer;

    @BindView(R.id.daily_encoding_date_left)
    protected View dateLeft;

    @BindView(R.id.daily_encoding_date_right)
    protected View dateRight;

    @BindView(R.id.daily_encoding_date_text)
    protected TextView dateText;

    public DailyDateSelector(Context context) {
        super(context);
        init();
    }

    public DailyDateSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DailyDateSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout with this view as its parent, so ButterKnife can bind its children
     * afterwards. A subclass may override this to supply another layout that uses the same ids.
     */
    protected View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.daily_encoding_date, this);
    }

    public void setObserver(Observer<Date> observer) {
        if (this.observer != null) {
            liveModel.removeObserver(this.observer);
        }

        this.observer = observer;
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed here or on detach.
        liveModel.observeForever(this.observer);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (observer != null) liveModel.removeObserver(observer);
        super.onDetachedFromWindow();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflateView(inflater);
        ButterKnife.bind(this);

        liveModel.setValue(new Date());
        liveModel.observeForever(new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                dateText.setText(DateUtils.longFormatDate(date));
            }
        });
        Date today = new Date();
        liveModel.setValue(today);

        today.getTime();
        dateLeft.setOnClickListener(v -> {
            Date date = liveModel.getValue();
            if (date == null) {
                return;
            }
            long time = date.getTime();

            // Steps by a fixed 24 hours in epoch milliseconds, not by calendar day.
            liveModel.setValue(new Date(time - DATE_JUMP));
        });

        dateRight.setOnClickListener(v -> {
            Date date = liveModel.getValue();
            if (date == null) {
                return;
            }
            long time = date.getTime();

            liveModel.setValue(new Date(time + DATE_JUMP));
        });
    }
}
