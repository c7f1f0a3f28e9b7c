/*
 * Base list item that tracks its section header, keeps that header's member list in step, and
 * stops a view holder's picture loading when the adapter unbinds it. setHeader detaches from the
 * old header before attaching to the new one, so a DefaultHeaderFlexibleItem does not keep an item
 * that has moved elsewhere. getHeader reports the header only while the item is attached. New
 * items have sticky headers on and swipe and drag off.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.mirovan.android.library.core.classes.FutureResult;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.util.concurrent.CancellationException;

public abstract class DefaultFlexibleItem<ViewHolder extends DefaultFlexibleViewHolder> extends AbstractFlexibleItem<ViewHolder> implements ISectionable<ViewHolder, IHeader<?>>{

    private IHeader<?> header;
    /**
     * Volatile so that getHeader and isAttached on another thread see the latest attach or detach.
     */
    private volatile boolean headerAttached;
    private boolean withStickyHeader;

    public DefaultFlexibleItem() {
        this.withStickyHeader = true;
        this.setSwipeable(false);
        this.setDraggable(false);
    }

    public boolean isWithStickyHeader() {
        return withStickyHeader;
    }

    public void setWithStickyHeader(boolean withStickyHeader) {
        this.withStickyHeader = withStickyHeader;
    }

    @Override
    public IHeader<?> getHeader() {
        return headerAttached ? header : null;
    }

    @Override
    public void setHeader(IHeader<?> header) {
        this.unattachHeader();
        this.header = header;
        this.attachHeader();
    }

    public DefaultFlexibleItem<ViewHolder> header(IHeader<?> header){
        this.setHeader(header);
        return this;
    }

    /**
     * Does nothing when the item is not attached, so a second call, or a call before any header is
     * set, is harmless. The flag is cleared before the header drops this item from its list.
     */
    public void unattachHeader(){
        if(!isAttached()){
            return;
        }
        headerAttached = false;
        if(header instanceof DefaultHeaderFlexibleItem){
            ((DefaultHeaderFlexibleItem)header).unattachElement(this);
        }
    }

    /**
     * Returns early when already attached, so the header does not list this item twice. A null
     * header, or one that is not a DefaultHeaderFlexibleItem, still marks the item as attached,
     * and getHeader then returns that header or null.
     */
    public void attachHeader(){
        if(isAttached()){
            return;
        }
        if(header instanceof DefaultHeaderFlexibleItem){
            ((DefaultHeaderFlexibleItem)header).attachElement(this);
        }
        headerAttached = true;
    }

    public boolean isAttached(){
        return headerAttached;
    }

    public void resetViewHolder(DefaultFlexibleViewHolder viewHolder){
        FutureResult<AsyncTask<Void, Void, Bitmap>> task;
        // If the wrapper has completed, the AsyncTask it produced is cancelled with interruption.
        // A CancellationException from get is ignored, so the wrapper is still cancelled and the
        // holder's slot is cleared for the next bind.
        if((task = viewHolder.getPictureLoadingTask()) != null){
            if(task.isDone()){
                try {
                    AsyncTask<Void, Void, Bitmap> subtask = task.get();
                    if(subtask != null){
                        subtask.cancel(true);
                    }
                }
                catch (CancellationException ignored){}
            }
            task.cancel(true);
            viewHolder.setPictureLoadingTask(null);
        }
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
        // Runs after the superclass unbind and cancels any picture loading still attached to the
        // recycled holder.
        resetViewHolder(holder);
    }

    /**
     * Null-safe. It removes the listener and makes the view non-clickable, so a recycled view does
     * not keep the previous item's click behaviour.
     */
    protected void resetClickListener(View view){
        if(view == null){
            return;
        }
        view.setOnClickListener(null);
        view.setClickable(false);
    }


}
