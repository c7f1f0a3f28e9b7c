package com.mirovan.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.DatabaseListAdapter;
import com.mirovan.android.common.ui.adapter.HideableArrayAdapter;
import com.mirovan.android.util.ViewUtils;

/**
 * The Enhanced List View allows to set a custom message and image to display when the list is empty.
 */

public class EnhancedListView extends EnhancedWithEmptyView {

    /**
     * Marker annotation for the argument of setChoiceMode. It declares no members, so it documents
     * the argument without restricting which int values are accepted.
     */
    public @interface ListChoiceMode {}

    /**
     * The list view.
     */
    @BindView(R.id.list)
    protected ListView listView;

    /**
     * @see EnhancedWithEmptyView#EnhancedWithEmptyView(Context)
     */
    public EnhancedListView(Context context) {
        super(context);
    }

    /**
     * @see EnhancedWithEmptyView#EnhancedWithEmptyView(Context, AttributeSet)
     */
    public EnhancedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflate only the list view.
     *
     * @see EnhancedWithEmptyView#inflateView(LayoutInflater)
     */
    @Override
    protected View inflateView(LayoutInflater inflater) {
        // Passing this as the root attaches the inflated layout to this view, and the call then
        // returns this view rather than the layout's top element.
        return inflater.inflate(R.layout.enhanced_list_view, this);
    }

    /**
     * Sets the empty view.
     */
    @Override
    protected void init(Context context) {
        // The superclass init inflates and binds the views, so listView and emptyView are set only
        // after it returns.
        super.init(context);

        this.listView.setEmptyView(emptyView);
    }

    /**
     * @see EnhancedWithEmptyView#setAttributes(Context, AttributeSet)
     */
    @Override
    protected void setAttributes(Context context, AttributeSet attrs) {
        // The indexes read below are positions in R.styleable.EnhancedListView: 1 is the message
        // and 0 is the drawable. Reordering that styleable changes what each read returns.
        TypedArray attributesEnhancedListview = getContext().obtainStyledAttributes(attrs,
                R.styleable.EnhancedListView);

        String emptyMessage = attributesEnhancedListview.getString(1);

        // A missing message attribute keeps the translated default set in init.
        if (emptyMessage != null) {
            setEmptyMessage(emptyMessage);
        }

        // A missing drawable attribute yields null, which replaces whatever drawable was there
        // before.
        setEmptyDrawable(
                getDrawableFromTypedArray(context, attributesEnhancedListview, 0));

        // The array cannot be read after recycle, so every read must come before this line.
        attributesEnhancedListview.recycle();
    }

    /**
     * @see ListView#getFirstVisiblePosition()
     */
    public int getFirstVisiblePosition() {
        return listView.getFirstVisiblePosition();
    }

    /**
     * @see ListView#setAdapter(ListAdapter)
     */
    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        // The empty view is applied again after each adapter change, so it stays tied to the list
        // whatever adapter is set.
        listView.setEmptyView(emptyView);
    }

    /**
     * @see ListView#setOnItemClickListener(android.widget.AdapterView.OnItemClickListener)
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * @see AdapterView#setOnItemLongClickListener(android.widget.AdapterView.OnItemLongClickListener)
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.setOnItemLongClickListener(listener);
    }

    /**
     * The listener is registered on the inner list only. This container keeps no touch listener of
     * its own.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        listView.setOnTouchListener(listener);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * @see AbsListView#setFastScrollEnabled(boolean)
     */
    public void setFastScrollEnabled(boolean flag) {
        listView.setFastScrollEnabled(flag);
    }

    /**
     * @see AbsListView#setOnScrollListener(AbsListView.OnScrollListener)
     */
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        listView.setOnScrollListener(onScrollListener);
    }

    /**
     * @see ListView#getChildCount()
     */
    public int getListChildCount() {
        // Counts the rows currently laid out on screen, not the number of items in the adapter.
        return listView.getChildCount();
    }

    /**
     * @see ListView#getChildAt(int)
     */
    public View getListChildAt(int position) {
        // The index is among the laid-out children, not an adapter position; index 0 is the first
        // visible row.
        return listView.getChildAt(position);
    }

    /**
     * @see ListView#setDivider(android.graphics.drawable.Drawable)
     */
    public void setDivider(Drawable divider) {
        listView.setDivider(divider);
    }

    /**
     * Gets de view of a specific position inside the list
     *
     * @param position
     *         The numerical position of the element
     *         inside a {@link android.widget.Adapter}
     * @return The view or null if the position it is out of boundaries or the list is null.
     * If there are any visible views, it will be the view in that position otherwise
     * it will be retrieved using {@link Adapter#getView(int, View, ViewGroup)}
     */
    public View getViewByPosition(int position) {
        if (this.listView == null) {
            return null;
        }
        // With the first visible position at 10 and 5 children laid out, lastListItemPosition is
        // 14.
        final int firstListItemPosition = this.listView.getFirstVisiblePosition();
        final int lastListItemPosition =
                firstListItemPosition + this.listView.getChildCount() - 1;

        // A negative position, or one at or beyond the list count, returns null.
        if (position >= 0 && position < this.listView.getCount()) {
            if (position < firstListItemPosition || position > lastListItemPosition) {
                // Off-screen rows are built fresh by the adapter with no recycled view. The result
                // is not attached to the list.
                return this.listView.getAdapter().getView(position, null, this.listView);
            } else {
                // With the first visible position at 10, position 12 maps to child index 2.
                final int childIndex = position - firstListItemPosition;
                return this.listView.getChildAt(childIndex);
            }
        } else {
            return null;
        }
    }

    /**
     * Call this method to initialize the list and the adapter
     *
     * @see DatabaseListAdapter#initForListAndAdapter(ListView, HideableArrayAdapter)
     */
    public void initForListAndAdapter(HideableArrayAdapter adapter) {
        DatabaseListAdapter.initForListAndAdapter(listView, adapter);
    }

    /**
     * @see EnhancedWithEmptyView#addFooter(Context)
     */
    @Override
    public void addFooter(Context context) {
        // Does nothing if either the list or the context is null, so no footer is added in that
        // case.
        if (this.listView == null || context == null) {
            return;
        }

        // The footer is a blank spacer, 80 dp tall after conversion to pixels, that leaves empty
        // room below the last row.
        LinearLayout placeholder = new LinearLayout(context);
        placeholder.setOrientation(LinearLayout.VERTICAL);
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                ViewUtils.dpToPx(80));

        placeholder.setLayoutParams(param);

        // Passing false makes the spacer unselectable, so taps on it do not reach the item click
        // listener.
        this.listView.addFooterView(placeholder, null, false);

        this.listView.setFooterDividersEnabled(false);

        // The blank spacer now ends the list, so the bottom separation line is hidden.
        setBottomLineVisibility(View.GONE);
    }

    /**
     * Sets the choice mode of the list {@link ListChoiceMode}
     *
     * @see ListView#setChoiceMode(int)
     */
    public void setChoiceMode(@ListChoiceMode int choiceMode) {
        // listView must already be bound; there is no null check here, unlike addFooter and
        // getViewByPosition.
        this.listView.setChoiceMode(choiceMode);
    }
}
