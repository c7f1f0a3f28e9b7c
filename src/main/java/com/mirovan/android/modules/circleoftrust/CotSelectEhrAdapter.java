/*
 * Shows AmiContainerCache entries in a RecyclerView with one header row in front, and lets the
 * user tick entries by tapping them. Positions are shifted by one: position 0 is the header and
 * position n shows entry n-1. Ticks are kept as container UUIDs in a set that outlives row
 * recycling, and callers read that set through getSelectedEhrUuids. Each entry row starts an
 * asynchronous picture load held by its view holder, and that load is cancelled before the holder
 * is reused.
 */
package com.mirovan.android.modules.circleoftrust;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.library.core.classes.FutureResult;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

public class CotSelectEhrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected CotGridAdapterInjectables injectables;
    protected Context context;
    protected String lastModifiedTranslations;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * ITEM as a header.
     */
    private final int HEADER = 1;
    private final int ITEM = 2;
    private TranslationsController translationsController;
    private List<? extends AmiContainerCache> amiContainerCacheList;
    /**
     * UUIDs of ticked entries; being a HashSet, it keeps each UUID once and keeps no order.
     */
    private Set<String> selectedEhrUuids;

    public CotSelectEhrAdapter(List<? extends AmiContainerCache> groups, Context context, TranslationsController translationsController) {
        this.context = context;
        this.translationsController = translationsController;
        setAmiContainerCacheList(groups);
        this.injectables = new CotGridAdapterInjectables();
        // The last-modified label is translated once here, through the injectables' controller,
        // and reused for every row.
        this.lastModifiedTranslations = injectables.translationsController.getTranslation("ipad.lastModification.label");
        selectedEhrUuids = new HashSet<>();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM) {
            // Inflate layout
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_cot_confirm_ehr, parent, false);
            return new EhrViewHolder(view);
        } else {
            // Inflate layout
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false);
            return new HeaderViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = holder.getItemViewType();
        if (viewType == ITEM) {
            // Position 0 is the header, so the entry index is position minus one: with three
            // entries, rows 1 to 3 map to indices 0 to 2.
            final AmiContainerCache amiContainerCache = this.getAmiContainerCacheList().get(position - 1);

            EhrViewHolder ehrViewHolder = (EhrViewHolder) holder;
            // Any picture load still running from this holder's previous entry is stopped before
            // the row is refilled.
            ehrViewHolder.cancelLoadingTask();


            String lastName = amiContainerCache.getLastName();
            String firstName = amiContainerCache.getFirstName();

            // Only when both names are null does the row show the translated unidentified label in
            // the last-name field; a single null name is set as is, and a TextView shows null as
            // empty text.
            if (firstName == null && lastName == null) {
                ehrViewHolder.firstName.setText("");
                ehrViewHolder.lastName.setText(translationsController.getTranslation("messageUnidentifiedEhr"));
            } else {
                ehrViewHolder.firstName.setText(firstName);
                ehrViewHolder.lastName.setText(lastName);
            }


            // The last-visit line is the label, a space and the short date, each passed through
            // safeString; with no date the text is cleared so a recycled row does not keep the old
            // one.
            if (amiContainerCache.getModificationDate() != null) {
                ehrViewHolder.lastVisit.setText(String.format("%s %s", NullUtils.safeString(lastModifiedTranslations), NullUtils.safeString(DateUtils.shortFormatDate(amiContainerCache.getModificationDate()))));

            } else {
                ehrViewHolder.lastVisit.setText(null);
            }
            String amiContainerCacheUuid = amiContainerCache.getAmiContainerUuid();
            ehrViewHolder.loadPatientPicture(amiContainerCache.getPicture(), this.context);
            setChecked(ehrViewHolder, amiContainerCacheUuid);
            // The listener captures this entry's UUID, toggles it in the set and redraws only this
            // row's check.
            ehrViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(amiContainerCacheUuid);
                    setChecked(ehrViewHolder, amiContainerCacheUuid);
                }
            });

        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.subsection.setText(injectables.translationsController.getTranslation("ipad.sharingrule.ehr"));
            headerViewHolder.subsection.setVisibility(getAmiContainerCacheList().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the check's space, so the row layout does not shift when an
     * entry is ticked.
     */
    private void setChecked(EhrViewHolder ehrViewHolder, String amiContainerCacheUuid) {
        if (selectedEhrUuids.contains(amiContainerCacheUuid)) {
            ehrViewHolder.check.setVisibility(View.VISIBLE);
        } else {
            ehrViewHolder.check.setVisibility(View.INVISIBLE);
        }
    }

    private void toggleSelection(String amiContainerCacheUuid) {
        if (selectedEhrUuids.contains(amiContainerCacheUuid)) {
            selectedEhrUuids.remove(amiContainerCacheUuid);
        } else {
            selectedEhrUuids.add(amiContainerCacheUuid);
        }
    }

    @Override
    public int getItemCount() {
        // An empty or missing list yields no rows at all, not even the header; otherwise the
        // header adds one row, so three entries give four rows.
        if (NullUtils.isCollectionEmpty(this.getAmiContainerCacheList())) {
            return 0;
        }

        return this.getAmiContainerCacheList().size() + 1;
    }

    public List<? extends AmiContainerCache> getAmiContainerCacheList() {
        return this.amiContainerCacheList;
    }

    public void setAmiContainerCacheList(List<? extends AmiContainerCache> amiContainerCacheList) {
        this.amiContainerCacheList = amiContainerCacheList;
    }

    @Override
    public int getItemViewType(int position) {
        if ((position == 0)) {
            return HEADER;
        } else {
            return ITEM;
        }
    }

    /**
     * Returns the adapter's own set rather than a copy, so a caller's changes affect which rows
     * show as ticked.
     */
    public Set<String> getSelectedEhrUuids() {
        return selectedEhrUuids;
    }

    public static class MainViewHolder extends RecyclerView.ViewHolder {
        protected FutureResult<AsyncTask<Void, Void, Bitmap>> pictureLoadingTask;

        public MainViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        protected void loadImage(ImageView imageView, byte[] picture, Context context) {
            // The old picture is cleared first, so a reused view shows nothing instead of the
            // previous entry's picture while the new one loads.
            imageView.setImageDrawable(null);
            imageView.setImageBitmap(null);
            cancelLoadingTask();
            this.pictureLoadingTask = ViewUtils.initUserImageView(context, imageView, picture, 72, 72);
        }

        public void cancelLoadingTask() {
            if (this.pictureLoadingTask != null) {
                // The inner AsyncTask is fetched only once the outer result is done, and a
                // CancellationException from get is ignored; the outer result is then cancelled
                // and dropped in every case.
                if (this.pictureLoadingTask.isDone()) {
                    try {
                        AsyncTask<Void, Void, Bitmap> computingTask = this.pictureLoadingTask.get();
                        if (computingTask != null) {
                            computingTask.cancel(true);
                        }
                    } catch (CancellationException e) {
                    }
                }
                this.pictureLoadingTask.cancel(true);
                this.pictureLoadingTask = null;
            }
        }

    }

    public static class EhrViewHolder extends MainViewHolder {
        @BindView(R.id.section_cot_confirm_patient_header)
        View container;

        @BindView(R.id.section_cot_confirm_first_name)
        TextView firstName;
        @BindView(R.id.section_cot_confirm_last_name)
        TextView lastName;
        @BindView(R.id.section_cot_confirm_last_modified)
        TextView lastVisit;

        @BindView(R.id.section_cot_confirm_check)
        AndamanImageView check;

        @BindView(R.id.section_cot_confirm_user_picture)
        AndamanImageView userPicture;

        public EhrViewHolder(View view) {
            super(view);
        }

        public void loadPatientPicture(byte[] bytes, Context context) {
            this.loadImage(this.userPicture, bytes, context);
        }
    }

    public static class HeaderViewHolder extends MainViewHolder {
        @BindView(R.id.header)
        TextView subsection;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

}
