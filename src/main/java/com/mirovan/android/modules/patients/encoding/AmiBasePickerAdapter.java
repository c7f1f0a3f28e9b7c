/*
 * Turns a list of AmiBase items into picker rows and keeps one long-press mark shared by every
 * row. getView binds a new or recycled row: it stores the row position in the holder and repaints
 * the mark from selectedPosition. It then fills the text either from a file entry read in Realm or
 * from the controller's printable value. ViewHolder.select moves selectedPosition and repaints its
 * own row or every row shown in a parent, so the mark stays single and survives recycling.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

/**
 * Rows of AmiBasePickerFragment: one existing AmiBase per row, shown by its printable value, or
 * for a document by its file name and a preview.
 */
public class AmiBasePickerAdapter extends ArrayAdapter<AmiBase> {

    /**
     * Sentinel for no marked row; -1 can never equal a real adapter position.
     */
    private static final int NO_SELECTION = -1;

    @Inject
    protected Logger logger;
    @Inject
    protected AmiController amiController;
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected FileEntryController fileEntryController;

    protected final LayoutInflater inflater;
    protected final AmiBasePickerFragment fragment;
    /**
     * Position of the row marked by a long press, kept here so a recycled row shows the mark of
     * the position it now holds.
     */
    private int selectedPosition = NO_SELECTION;

    public AmiBasePickerAdapter(LayoutInflater inflater, List<AmiBase> list, AmiBasePickerFragment fragment) {
        super(inflater.getContext(), R.layout.generic_list_item, list);
        this.inflater = inflater;
        this.fragment = fragment;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public class ViewHolder {
        @BindView(R.id.generic_list_item_view)
        View container;
        @BindView(R.id.generic_list_item_text)
        TextView textView;
        @BindView(R.id.generic_list_item_left_data_preview)
        AndamanDocumentPreviewFrameLayout preview;
        /**
         * Position this holder is bound to now; getView overwrites it on every bind, and select
         * compares it with selectedPosition.
         */
        int position;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Marks this row, or clears its mark. With a parent, the other rows shown in it lose their
         * mark, so at most one row is marked.
         */
        public void select(AdapterView<?> parent, boolean selected) {
            // Clearing removes the mark only if this row owns it, so deselecting row 3 while row 4
            // is marked leaves selectedPosition at 4.
            if (selected) {
                selectedPosition = position;
            } else if (selectedPosition == position) {
                selectedPosition = NO_SELECTION;
            }
            // Without a parent only this row is repainted, and other visible rows keep their old
            // colour until getView binds them again.
            if (parent == null) {
                mark(selected);
                return;
            }
            // Example: rows 0 to 4 are shown and row 2 is marked; selecting row 4 sets
            // selectedPosition to 4, then this loop marks row 4 and restores row 2's background.
            // Children whose tag yields no holder are skipped.
            for (int i = 0; i < parent.getChildCount(); i++) {
                ViewHolder holder = NullUtils.safeCast(parent.getChildAt(i).getTag(), ViewHolder.class);
                if (holder != null) {
                    holder.mark(holder.position == selectedPosition);
                }
            }
        }

        private void mark(boolean selected) {
            if (selected) {
                container.setBackgroundColor(ViewUtils.getMainColor());
            } else {
                // The drawable is set again, not just the colour removed, because
                // setBackgroundColor replaced the row's original background.
                container.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.pressable_entry_background));
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.generic_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both steps run on every bind, since a recycled view may still carry the position and
        // mark of the row it showed before.
        viewHolder.position = position;
        viewHolder.mark(position == selectedPosition);

        AmiBase amiBase = getItem(position);
        CharSequence text = null;
        boolean preview = false;
        if (amiBase != null && amiBaseController.isDocument(amiBase)) {
            // A document's value is the key of its file entry.
            try (Realm realm = Realm.getDefaultInstance()) {
                // The Realm instance closes at the end of the try block, so the entry's file name
                // and preview are read inside it.
                FileEntry fileEntry = amiBase.getValue() == null ? null : fileEntryController.queryForPrimaryKey(realm, amiBase.getValue());
                if (fileEntry != null) {
                    text = fileEntry.getInitialFileName();
                    viewHolder.preview.init(fileEntry, false, fragment);
                    preview = true;
                } else {
                    // A missing entry leaves text null and the preview hidden, so the row is shown
                    // blank and getView still returns normally.
                    logger.logWarning(new NullPointerException(String.format("No file entry for document AmiBase %s", amiBase.getUuid())), getClass());
                }
            }
        } else if (amiBase != null) {
            text = amiController.getPrintableValue(amiBase);
        }
        // Text and preview visibility are set on every path, a null item included, so nothing
        // carries over from the row's previous item.
        viewHolder.textView.setText(text);
        viewHolder.preview.setVisibility(preview ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
