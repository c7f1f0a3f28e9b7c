/*
 * Builds a recycler adapter that lists FileEntry objects as document rows. makeAdapter reads two
 * padding dimensions once, wraps each entry in a FileEntryItem and hands the list to the private
 * constructor, so callers can only create the adapter through that factory. Each item keeps its
 * entry's primary key and initial file name. The key decides equality and hashing, and the name is
 * shown as the row text. Each row's document preview is set up with the entry and the owning
 * fragment.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DocumentPickerAdapter
        extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {
    
    private DocumentPickerAdapter(List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> mItems,
            FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewId) {
        // The empty-view supplier is passed on, with null and true for the two remaining parent
        // parameters.
        super(mItems, emptyViewId, null, true);
    }
    
    public static DocumentPickerAdapter makeAdapter(Collection<? extends FileEntry> itemsIds,
            EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier,
            Context context, AndamanFragment fragment) {
        // getDimension returns pixels as a float, and the cast truncates, so 16.75 px becomes 16.
        int horizontalPadding =
                (int) context.getResources().getDimension(R.dimen.horizontal_elem_padding);
        int verticalPadding =
                (int) context.getResources().getDimension(R.dimen.list_item_padding_vertical_large);
        
        // The list is pre-sized from the collection's size. Iteration and sizing both go through
        // NullUtils.
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> fileEntryList =
                new ArrayList<>(NullUtils.safeGetSize(itemsIds));
        
        for (FileEntry fileEntry : NullUtils.safeLoop(itemsIds)) {
            // Every item shares the same fragment and the same two paddings.
            fileEntryList.add(new FileEntryItem(fileEntry, fragment, horizontalPadding, verticalPadding));
        }
        
        return new DocumentPickerAdapter(fileEntryList, emptyViewSupplier);
    }
    
    /**
     * A row keyed by the file entry's primary key, which IHolder exposes as its model.
     */
    protected static class FileEntryItem extends DefaultFlexibleItem<FileEntryItem.FileEntryItemViewHolder>
            implements IHolder<String> {

        private final FileEntry fileEntry;
        private final String fileEntryId;
        private final String initialFileName;
        private final AndamanFragment fragment;
        private final int paddingHorizontal;
        private final int paddingVertical;
        
        private FileEntryItem(FileEntry fileEntry, AndamanFragment fragment, int paddingHorizontal,
                int paddingVertical) {
            this.fileEntry = fileEntry;
            // The key and the name are read once here, so later changes to the FileEntry do not
            // show in equality or in the row text.
            this.fileEntryId = fileEntry.getPrimaryKey();
            this.initialFileName = fileEntry.getInitialFileName();
            this.fragment = fragment;
            this.paddingHorizontal = paddingHorizontal;
            this.paddingVertical = paddingVertical;
        }
        
        @Override
        public boolean equals(Object o) {
            // Two items with the same primary key are equal even if they wrap different FileEntry
            // objects, which lets the adapter match rows by key.
            return (o instanceof FileEntryItem) && NullUtils.safeEquals(this.fileEntryId,
                    ((FileEntryItem) o).fileEntryId);
        }
        
        @Override
        public int hashCode() {
            // hashCode dereferences the key, so an entry with a null primary key cannot be hashed,
            // even though equals accepts it.
            return this.fileEntryId.hashCode();
        }
        
        @Override
        public String getModel() {
            return this.fileEntryId;
        }
        
        @Override
        public FileEntryItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            // Padding is applied once when the holder is created, not on every bind.
            return new FileEntryItemViewHolder(view, adapter, false, this.paddingHorizontal,
                    this.paddingVertical);
        }
        
        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FileEntryItemViewHolder holder, int position,
                List<Object> payloads) {
            holder.setText(this.initialFileName);
            
            // The preview is set up again on every bind, so a recycled holder always shows this
            // item's entry.
            holder.andamanDocumentPreviewFrameLayout.init(this.fileEntry, false, this.fragment);
            holder.andamanDocumentPreviewFrameLayout.setVisibility(View.VISIBLE);
        }
        
        @Override
        public int getLayoutRes() {
            return R.layout.generic_list_item;
        }
        
        public static class FileEntryItemViewHolder extends DefaultFlexibleViewHolder {
            
            @BindView(R.id.generic_list_item_view)
            protected View container;
            @BindView(R.id.generic_list_item_text)
            protected TextView textView;
            @BindView(R.id.generic_list_item_left_data_preview)
            protected AndamanDocumentPreviewFrameLayout andamanDocumentPreviewFrameLayout;
            
            public FileEntryItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader,
                    int paddingHorizontal, int paddingVertical) {
                super(view, adapter, stickyHeader);
                // container must already be bound when super returns. Otherwise this line would
                // dereference null.
                container.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            }
            
            public void setText(String text) {
                textView.setText(text);
            }
        }
    }
}
