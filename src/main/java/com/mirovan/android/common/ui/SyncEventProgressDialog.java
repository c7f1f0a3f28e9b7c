/*
 * Non-cancelable progress dialog whose title shows the percentage carried by InOutProgressEvent
 * posts on an EventBus. It registers with the bus in show and unregisters in onStop or dismiss.
 * The bus comes from the constructor or, if that was null, from injection on first use.
 */
package com.mirovan.android.common.ui;

import android.app.ProgressDialog;
import android.content.Context;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.InOutProgressEvent;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SyncEventProgressDialog extends ProgressDialog
{
    @Inject
    protected transient EventBus eventBus;

    /**
     * Example: 42 gives "42%", formatted with the default locale.
     */
    private String getTitle(int progress)
    {
        return String.format(Locale.getDefault(), "%d%%", progress);
    }

    public SyncEventProgressDialog(Context context, EventBus eventBus, String message)
    {
        super(context);
        // The bar stays indeterminate, so the title is the only place progress appears, starting
        // at "0%".
        setTitle(getTitle(0));
        setMessage(message);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setIndeterminate(true);
        this.eventBus = eventBus;
    }

    private EventBus getEventBus()
    {
        // Injects the bus through the app component only when the constructor received null.
        if (eventBus == null)
        {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return eventBus;
    }

    @Override
    public void show()
    {
        EventBus eventBus = getEventBus();
        // Checks registration first, because EventBus rejects registering the same subscriber
        // twice.
        if (!eventBus.isRegistered(this))
        {
            eventBus.register(this);
        }
        super.show();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        EventBus eventBus = getEventBus();
        if (eventBus.isRegistered(this))
        {
            eventBus.unregister(this);
        }
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        EventBus eventBus = getEventBus();
        if (eventBus.isRegistered(this))
        {
            eventBus.unregister(this);
        }
    }

    /**
     * Delivered on the main thread, where the title can be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInOutProgressEvent(InOutProgressEvent event)
    {
        float calculatedProgress = event.getCalculatedGlobalProgress();
        // Values outside 0 to 1 are ignored. Example: 0.375 becomes 37 after truncation, giving
        // "37%".
        if (calculatedProgress >= 0 && calculatedProgress <= 1)
        {
            setTitle(getTitle((int) (calculatedProgress * 100)));
        }
    }
}
