/*
 * Section header item that shows a title and keeps its own list of the items placed under it.
 * DefaultFlexibleItem.attachHeader and unattachHeader call attachElement and unattachElement, so
 * the list follows each member's current header. Every access to the list holds
 * attachedElementsLock. Headers compare by identity, start hidden, and cannot be selected, dragged
 * or swiped. Binding passes the title through StringUtils.convertToHtmlTrim and sets its gravity.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import java.util.ArrayList;
import java.util.List;

public class DefaultHeaderFlexibleItem extends DefaultFlexibleItem<DefaultHeaderFlexibleItem.HeaderFlexibleViewHolder>
                                                    implements IHeader<DefaultHeaderFlexibleItem.HeaderFlexibleViewHolder>,
                                                                FlexibleSpanSizeLookup.FullSpannable {

    /*********************/
    /****** Members ******/
    /*********************/

    private final String title;
    /**
     * May be null, because the one-argument constructor passes null.
     */
    private final String titleKey;
    private final Object attachedElementsLock = new Object();
    /**
     * Guarded by attachedElementsLock and holds the members in attach order.
     */
    private final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> attachedElements;
    /**
     * Null means the default of START combined with CENTER_VERTICAL, which getTitleGravity
     * supplies.
     */
    private Integer titleGravity;


    /**************************/
    /****** Constructors ******/
    /**************************/

    public String getTitle() {
        return title;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public DefaultHeaderFlexibleItem(String title, String titleKey) {
        this.title = title;
        this.titleKey = titleKey;
        this.attachedElements = new ArrayList<>();
        this.setEnabled(true);
        this.setHidden(true);
        this.setSelectable(false);
        this.setDraggable(false);
        this.setSwipeable(false);
    }

    public void setTitleGravity(Integer titleGravity) {
        this.titleGravity = titleGravity;
    }

    public DefaultHeaderFlexibleItem(String title) {
        this(title, null);
    }


    /****************************************/
    /****** Flexible side Implementation ****/
    /****************************************/

    @Override
    public boolean equals(Object o) {
        // Identity equality: two headers with the same title are still distinct, unlike
        // DefaultTitleHeaderFlexibleItem, which compares title strings.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.header;
    }

    @Override
    public HeaderFlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderFlexibleViewHolder(view, adapter, isWithStickyHeader());
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderFlexibleViewHolder holder, int position, List<Object> payloads) {
        // Runs on every bind, so a recycled holder always shows this header's title and gravity
        // instead of the previous header's.
        holder.setText(title);
        holder.setTextGravity(getTitleGravity());
    }

    private int getTitleGravity(){
        if(titleGravity != null){
            return titleGravity;
        }
        return Gravity.START | Gravity.CENTER_VERTICAL;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void attachElement(DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>element){
        synchronized (attachedElementsLock) {
            // There is no duplicate check, so an item added twice appears twice, and remove takes
            // out only one occurrence. DefaultFlexibleItem.attachHeader returns early when the
            // item is already attached, so each attach adds the item once.
            attachedElements.add(element);
        }
    }

    public void unattachElement(DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> element){
        synchronized (attachedElementsLock) {
            attachedElements.remove(element);
        }
    }

    public void unattachAllElements(){
        synchronized (attachedElementsLock) {
            // Each unattachHeader call reaches back into unattachElement on the item's header,
            // which is this header for the items it lists, and removes the item under this same
            // lock. Java monitors are re-entrant, so that nested synchronized block does not block
            // this thread. The loop walks the result of safeArrayListCopy rather than the list
            // that is shrinking.
            for(DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> item : NullUtils.safeArrayListCopy(attachedElements)){
                item.unattachHeader();
            }
        }
    }

    public boolean hasAttachedElement(){
        synchronized (attachedElementsLock) {
            return !attachedElements.isEmpty();
        }
    }

    public boolean hasSeveralAttachedElement(){
        synchronized (attachedElementsLock) {
            // True only for two or more members, whereas hasAttachedElement is true for one or
            // more.
            return attachedElements.size() > 1;
        }
    }

    public List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getAttachedElements(){
        synchronized (attachedElementsLock) {
            // Returns a new list, so callers can iterate or change it without holding the lock or
            // affecting membership.
            return new ArrayList<>(attachedElements);
        }
    }

    /*********************************/
    /****** ViewHolder Definition ****/
    /*********************************/

    /**
     * Default view holder, which includes a text view.
     */
    public static class HeaderFlexibleViewHolder extends DefaultFlexibleViewHolder {

        //region Views

        /**
         * Views shared amongst layouts.
         */
        @BindView(R.id.header)
        protected TextView headerTextView;

        @BindView(R.id.headerLayout)
        protected ViewGroup headerLayoutView;

        @BindView(R.id.header_add)
        protected ImageView headerAdd;

        //endregion

        //region Initialization

        public HeaderFlexibleViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
            setExpandable(false);
            setExpandableOnLongClick(false);
        }

        //endregion
        //region Methods

        public void setText(String text){
            // The optional binding may leave headerTextView null, and the title is then dropped.
            // Otherwise the text goes through StringUtils.convertToHtmlTrim before it is shown.
            if(headerTextView != null) {
                headerTextView.setText(StringUtils.convertToHtmlTrim(text));
            }
        }

        public void setTextGravity(int gravity){
            if(headerTextView != null){
                headerTextView.setGravity(gravity);
            }
        }

        //endregion

    }
}
