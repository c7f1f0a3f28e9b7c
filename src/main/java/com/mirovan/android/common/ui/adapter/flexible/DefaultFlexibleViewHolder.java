/*
 * Base view holder for these items. Its constructor runs ButterKnife.bind, so subclass fields
 * marked with BindView are filled from the item view. It keeps two flags, both starting false,
 * that the ExpandableViewHolder hooks read to decide whether a click expands the row and whether a
 * long click collapses it. It also holds the picture-loading task that
 * DefaultFlexibleItem.resetViewHolder cancels and clears on unbind.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.mirovan.android.library.core.classes.FutureResult;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

public class DefaultFlexibleViewHolder extends ExpandableViewHolder implements FlexibleViewHolderInterface {

    protected boolean expandable;

    protected boolean expandableOnLongClick;

    /**
     * Null when no task is held. DefaultFlexibleItem.resetViewHolder cancels it and sets it back
     * to null.
     */
    protected FutureResult<AsyncTask<Void, Void, Bitmap>> pictureLoadingTask;

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setExpandableOnLongClick(boolean expandableOnLongClick) {
        this.expandableOnLongClick = expandableOnLongClick;
    }

    public void setPictureLoadingTask(FutureResult<AsyncTask<Void, Void, Bitmap>> pictureLoadingTask) {
        this.pictureLoadingTask = pictureLoadingTask;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isExpandableOnLongClick() {
        return expandableOnLongClick;
    }

    public FutureResult<AsyncTask<Void, Void, Bitmap>> getPictureLoadingTask() {
        return pictureLoadingTask;
    }

    public DefaultFlexibleViewHolder(View view, @NonNull FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        ButterKnife.bind(this, view);
        this.expandable = false;
        this.expandableOnLongClick = false;
    }

    @Override
    protected boolean isViewExpandableOnClick() {
        return expandable;
    }

    @Override
    protected boolean isViewCollapsibleOnLongClick() {
        return expandableOnLongClick;
    }

}
