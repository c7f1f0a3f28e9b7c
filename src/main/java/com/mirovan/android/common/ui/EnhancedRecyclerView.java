package com.mirovan.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovan.android.R;

/**
 * The Enhanced Recycler View allows to set a custom message and image to display when the list is empty.
 */
@Deprecated
public class EnhancedRecyclerView extends EnhancedWithEmptyView {

    /**
     * List view
     */
    @BindView(R.id.list)
    protected RecyclerView listView;
    @BindView(R.id.empty_view_container)
    protected View emptyViewContainer;

    /**
     * This class never shows or hides the container itself, so callers are given direct access to
     * it.
     */
    public View getEmptyViewContainer() {
        return emptyViewContainer;
    }

    /**
     * @see EnhancedWithEmptyView#EnhancedWithEmptyView(Context)
     */
    public EnhancedRecyclerView(Context context) {
        super(context);
    }

    /**
     * @see EnhancedWithEmptyView#EnhancedWithEmptyView(Context, AttributeSet)
     */
    public EnhancedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see EnhancedWithEmptyView#EnhancedWithEmptyView(Context, AttributeSet, int)
     */
    public EnhancedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Like the two-argument form, this constructor runs init and then setAttributes from the
        // superclass.
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflate only the recycler view.
     *
     * @see EnhancedWithEmptyView#inflateView(LayoutInflater)
     */
    @Override
    protected View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.enhanced_recycler_view, this);
    }

    /**
     * Does nothing: no footer is added to the recycler, and calls to this method are ignored.
     */
    @Override
    public void addFooter(Context context) {

    }

    /**
     * @see EnhancedWithEmptyView#setAttributes(Context, AttributeSet)
     */
    @Override
    protected void setAttributes(Context context, AttributeSet attrs) {
        // Index 1 is the message and index 0 is the drawable, by position in
        // R.styleable.EnhancedRecyclerView.
        TypedArray attrs_enhancedRecyclerView = getContext().obtainStyledAttributes(attrs,
                R.styleable.EnhancedRecyclerView);

        String emptyMessage = attrs_enhancedRecyclerView.getString(1);

        // A null message keeps the translated default set in init.
        if (emptyMessage != null) {
            setEmptyMessage(emptyMessage);
        }

        setEmptyDrawable(
                getDrawableFromTypedArray(context, attrs_enhancedRecyclerView, 0));

        // Every read from the array must happen before recycle.
        attrs_enhancedRecyclerView.recycle();
    }

    /**
     * @see RecyclerView#setAdapter(RecyclerView.Adapter)
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unlike EnhancedListView, no empty view is attached here, because RecyclerView has no
        // setEmptyView.
        listView.setAdapter(adapter);
    }

    /**
     * @see RecyclerView#getAdapter()
     */
    private RecyclerView.Adapter<?> getAdapter() {
        return listView.getAdapter();
    }

    /**
     * @see RecyclerView#setHasFixedSize(boolean)
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        listView.setHasFixedSize(hasFixedSize);
    }

    /**
     * Set the {@link RecyclerView.LayoutManager} that this RecyclerView will use.
     *
     * <p>In contrast to other adapter-backed views such as {@link ListView}
     * or {@link GridView}, RecyclerView allows client code to provide custom
     * layout arrangements for child views. These arrangements are controlled by
     * the {@link RecyclerView.LayoutManager}. A LayoutManager must be provided for RecyclerView
     * to function.</p>
     *
     * <p>Several default strategies are provided for common uses such as lists and grids.</p>
     *
     * @param layout LayoutManager to use
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        // A layout manager must be set, or the recycler lays out no rows.
        listView.setLayoutManager(layout);
    }

    /**
     * @see RecyclerView#findViewHolderForAdapterPosition(int)
     */
    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int position) {
        return listView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Register a listener that will be notified whenever this list view or one of its descendants
     * are scrolled.
     *
     * @param onScrollListener the listener will be notified of any subsequent scroll events on this
     *                         RecyclerView
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        listView.addOnScrollListener(onScrollListener);
    }
}
