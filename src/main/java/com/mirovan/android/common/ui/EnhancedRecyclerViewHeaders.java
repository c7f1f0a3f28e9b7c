package com.mirovan.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.util.ViewUtils;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * The Enhanced Recycler View allows to set a custom message and image to display when the list is empty.
 *
 */
public class EnhancedRecyclerViewHeaders extends FrameLayout implements ScrollableList {

    /**
     * Pull-to-refresh stays off unless the XML attribute turns it on.
     */
    private static final boolean DEFAULT_SWIPE = false;
    /**
     * List view
     */
    @BindView(R.id.list)
    protected RecyclerView recyclerView;
    /**
     * Swipe refresh layout
     */
    @Nullable
    @BindView(R.id.recycler_view_swipe_container)
    protected AndamanSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Empty view container.
     */
    @BindView(R.id.recycler_view_empty_view)
    protected View emptyView;
    /**
     * Filter empty view container.
     */
    @BindView(R.id.recycler_view_empty_filter_view)
    protected View emptyFilterView;
    /**
     * Filled in by the component injection inside init. It is null until init has run.
     */
    @Inject
    protected TranslationsController translationsController;
    /**
     * Empty message text.
     */
    private String emptyText;
    /**
     * Drawable image to display when empty.
     */
    private Drawable emptyDrawable;
    protected EmptyListViewHolder holder;
    /**
     * This flag is read only in onAttachedToWindow; changing it does not start or stop the spinner
     * directly.
     */
    private boolean loading = false;
    /**
     * Running sum of vertical scroll in pixels, updated by the listener added in init.
     */
    private final AtomicInteger scroll = new AtomicInteger(0);

    public View getEmptyView() {
        return emptyView;
    }

    public View getEmptyFilterView() {
        return emptyFilterView;
    }

    /**
     * Created in the constructor right after init; it is never null once the constructor has
     * returned.
     */
    public EmptyListViewHolder getEmptyListViewHolder() {
        return emptyListViewHolder;
    }

    public EmptyFilterListViewHolder getEmptyFilterViewHolder() {
        return emptyFilterViewHolder;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public Drawable getEmptyDrawable() {
        return emptyDrawable;
    }

    /**
     * These holders are final and assigned after init, because init binds the emptyView and
     * emptyFilterView they wrap.
     */
    private final EmptyListViewHolder emptyListViewHolder;
    private final EmptyFilterListViewHolder emptyFilterViewHolder;

    /**
     * Constructor base method call
     *
     * @param context
     *         Context base
     */
    public EnhancedRecyclerViewHeaders(Context context) {
        super(context);
        // init must run first so that emptyView and emptyFilterView are bound before the holders
        // wrap them.
        init(context, DEFAULT_SWIPE);
        // Unlike the attribute constructor, no text or drawable is pushed into the holders here.
        this.emptyListViewHolder = new EmptyListViewHolder(emptyView);
        this.emptyFilterViewHolder = new EmptyFilterListViewHolder(emptyFilterView);
    }

    /**
     * Method that restores data of the component rebuilding the view
     * and binding all the information needed
     *
     * @param context
     *         Context base
     * @param attrs
     *         Attrs from calling component to restore
     */
    public EnhancedRecyclerViewHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indexes are positions in R.styleable.EnhancedRecyclerViewWithHeader: 2 is the swipe
        // flag, 1 the message and 0 the drawable.
        TypedArray myAttributes =
                getContext().obtainStyledAttributes(attrs, R.styleable.EnhancedRecyclerViewWithHeader);

        // The swipe flag must be read before init, because it decides which layout gets inflated.
        init(context, myAttributes.getBoolean(2, DEFAULT_SWIPE));

        // Gives default empty message and drawable.
        String emptyMessage = myAttributes.getString(1);

        // A null message keeps the translated default set in init.
        if (emptyMessage != null) {
            setEmptyMessage(emptyMessage);
        }

        // A missing drawable attribute yields null.
        setEmptyDrawable(getDrawableFromTypedArray(context, myAttributes, 0));

        // All reads are done at this point, so the array can be recycled safely.
        myAttributes.recycle();

        // The holders are built after the message and drawable are final, so they receive the
        // values taken from XML.
        this.emptyListViewHolder = new EmptyListViewHolder(emptyView);
        this.emptyFilterViewHolder = new EmptyFilterListViewHolder(emptyFilterView);

        // Inject image and text
        this.emptyListViewHolder.setImageDrawable(getEmptyDrawable());
        this.emptyListViewHolder.setText(getEmptyText());
        this.emptyFilterViewHolder.setImageDrawable(getEmptyDrawable());
        this.emptyFilterViewHolder.setText(getEmptyText());
    }

    /**
     * Takes effect only on the next attach to a window; it does not show or hide the spinner by
     * itself.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Init method to configure and init elements needed in the component
     * It performs inject view, binding view with members, set scroll listener
     * and inject information as empty drawable and message...
     *
     * @param context
     *         Context base
     */
    protected void init(Context context, boolean swipeEnabled) {
        // The order matters here: inflate, then bind the views, then inject, since the default
        // message needs translationsController.
        inflateView(LayoutInflater.from(context), swipeEnabled);

        ButterKnife.bind(this);

        ((AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent()).inject(
                this);

        // The final enabled state is set from swipeEnabled further down in this method.
        setEnabledSwipeRefresh(false);
        // Set empty message and drawable.
        setEmptyDrawable(null);
        // Only stores the text. Because the holders do not exist yet, they read it later in the
        // constructor.
        setEmptyMessage(
                translationsController.getTranslation("noContentToShow"));

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down by 30 and then up by 10 leaves the sum at 20.
                scroll.addAndGet(dy);
            }
        });

        setEnabledSwipeRefresh(swipeEnabled);

        // swipeRefreshLayout is bound as optional, so the inflated layout may not contain it.
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setColorSchemeResources(ViewUtils.getMainColorId());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the refresh spinner when the view is attached again while still marked as
        // loading.
        if (this.swipeRefreshLayout != null && this.loading) {
            this.swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Method that inflates the view for the component
     *
     * @param inflater
     *         Layout Inflater, to perform the inflate method
     * @return The reference to the view inflated
     */
    protected View inflateView(LayoutInflater inflater, boolean swipeEnabled) {
        // The two layouts differ in whether they wrap the list in a swipe refresh container.
        if (swipeEnabled) {
            return inflater.inflate(R.layout.enhanced_recycler_view_headers_swipe, this);
        } else {
            return inflater.inflate(R.layout.enhanced_recycler_view_headers_no_swipe, this);
        }
    }

    /**
     * Method that obtains a drawable for a given id in a typed array
     */
    protected Drawable getDrawableFromTypedArray(Context context, TypedArray typedArray, int id) {
        // -1 stands for an attribute that is absent or not a resource, and in that case the method
        // returns null.
        int emptyDrawableId = typedArray.getResourceId(id, -1);

        if (emptyDrawableId == -1) {
            return null;
        } else {
            return AppCompatResources.getDrawable(context, emptyDrawableId);
        }
    }

    /**
     * Set the drawable to visualize when there are no data in the list
     *
     * @param emptyDrawable
     *         Drawable to set
     */
    public void setEmptyDrawable(Drawable emptyDrawable) {
        // Only stores the value; the holders are not updated once they have been built.
        this.emptyDrawable = emptyDrawable;
    }

    /**
     * Set the message to show when there are no data in the list
     *
     * @param emptyMessage
     *         The message you want to show when the list is empty
     */
    public void setEmptyMessage(String emptyMessage) {
        // Only stores the text; after construction the holders keep the text they already have.
        this.emptyText = emptyMessage;
    }

    /**
     * Set the {@link RecyclerView} adapter
     *
     * @param adapter
     *         The new adapter you want to set
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Attach to adapter only if it's a flexible adapter
        // Otherwise simple set adapter
        if (adapter instanceof FlexibleRecyclerAdapter) {
            ((FlexibleRecyclerAdapter)adapter).attachToRecyclerView(recyclerView);
        } else {
            // A FlexibleRecyclerAdapter attaches itself to the recycler; any other adapter is set
            // directly.
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Retrieve the {@link RecyclerView} adapter
     *
     * @return The {@link Adapter} associated to the {@link RecyclerView}
     */
    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    /**
     * Set the {@link RecyclerView} has fixed items size
     *
     * @see RecyclerView#setHasFixedSize(boolean)
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    /**
     * Add a new {@link RecyclerView} item decoration
     *
     * @param decoration
     *         Decoration to add to the {@link RecyclerView}
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        // Removing first means that adding the same decoration again does not apply it twice.
        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);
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
     * @param layout
     *         LayoutManager to use
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /**
     * @see RecyclerView#findViewHolderForAdapterPosition(int)
     */
    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int position) {
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Register a callback to be invoked when this list view or one of its descendants
     * are scrolled.
     *
     * @param onScrollListener
     *         the callback will be invoked for any subsequent scroll events on this RecyclerView
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public void setEnabledSwipeRefresh(boolean enabled) {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Returns the reference to the Swipe Refresh Layout.
     *
     * @return Swipe refresh layout reference
     */
    public AndamanSwipeRefreshLayout getSwipeRefreshLayout() {
        return this.swipeRefreshLayout;
    }

    /**
     * Returns the reference to the list associated. This allows us to manage the list apart
     * from this component.
     *
     * @return The reference of the list
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Retrieve offset inside recycler view starting from top.
     */
    @Override
    public int getFirstVisiblePosition() {
        // Returns the accumulated vertical scroll in pixels, not an adapter position. Scrolling
        // down 30 and then up 10 returns 20.
        return scroll.get();
    }

    public View getAdapterView(int position) {
        // position is an index among the laid-out children, not an adapter position.
        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        // Check for view at that position
        if (lm == null || lm.getChildCount() < position + 1) {
            return null;
        }

        return lm.getChildAt(position);
    }

    /**
     * Does nothing when the layout has no swipe container.
     */
    public void cancelLoading() {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Does nothing when the layout has no swipe container.
     */
    public void startLoading() {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(true);
        }
    }
}
