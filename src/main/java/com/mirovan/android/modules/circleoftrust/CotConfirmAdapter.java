/*
 * Lays out a RecyclerView list in three blocks, each led by a header: the destination users, the
 * containers, and the section ids. getItemCount and getItemViewType derive every row's kind from
 * the three list sizes, and onBindViewHolder subtracts the same offsets to turn a position back
 * into a list index, so the three methods must stay in step. User and container rows start an
 * asynchronous picture load held in the view holder, and binding such a row cancels the holder's
 * previous load first so a recycled row does not keep an earlier task running.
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
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.library.core.classes.FutureResult;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import java.util.List;
import java.util.concurrent.CancellationException;

public class CotConfirmAdapter extends CotUserAdapterAbstract {

    /**
     * The view types returned by getItemViewType. Any other type value inflates a header.
     */
    private static final int ITEM_ADAMANUSER = 4;
    private static final int ITEM_AMICONTAINER = 3;
    private static final int ITEM_SECTION = 5;
    private static final int HEADER = 1;
    private Context context;
    /**
     * Label prefix read once in the constructor and reused for every container row's last-modified
     * text.
     */
    private String lastModifiedTranslations;
    /**
     * The three lists are held by reference and the setters only swap that reference; sizes are
     * read again on each count and type query, so the layout follows whatever the current lists
     * hold.
     */
    private List<AmiContainerCache> amiContainerCacheList;
    private List<String> sectionIds;
    private List<AndamanUser> currentUserList;

    /**
     * Supplies the translation and user controllers used for every label; built in the
     * constructor.
     */
    protected CotGridAdapterInjectables injectables;

    public CotConfirmAdapter(List<AmiContainerCache> amiContainerCacheList,
                             List<AndamanUser> currentUserList,
                             List<String> sectionIds,
                             Context context) {
        this.setAmiContainerCacheList(amiContainerCacheList);
        this.currentUserList = currentUserList;
        this.setSectionIds(sectionIds);
        this.context = context;
        this.injectables = new CotGridAdapterInjectables();
        // Must follow the injectables assignment, since the translation lookup goes through it.
        lastModifiedTranslations = injectables.translationsController.getTranslation("ipad.lastModification.label");
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_ADAMANUSER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_cot_user_card, parent, false);
            return new AndamanUserViewHolder(v);
        } else if (viewType == ITEM_AMICONTAINER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_cot_confirm_ehr, parent, false);
            return new AmiContainerViewHolder(v);
        } else if (viewType == ITEM_SECTION) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_cot_sections, parent, false);
            return new SectionViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false);
            return new HeaderViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == ITEM_ADAMANUSER) {
            // Users start right after the first header, so position 1 maps to index 0.
            AndamanUser andamanUser = getCurrentUserList().get(position - 1);
            AndamanUserViewHolder andamanUserViewHolder = (AndamanUserViewHolder) holder;
            // Stops a picture load this recycled holder may still be running for an earlier row
            // before a new one starts.
            andamanUserViewHolder.cancelLoadingTask();
            andamanUserViewHolder.lastNameTxtView.setText(injectables.andamanUserController.getAndamanUserName(andamanUser));
            andamanUserViewHolder.locationTxtView.setText(injectables.andamanUserController.formatAddressForAndamanUser(andamanUser, 1));
            andamanUserViewHolder.loadPatientPicture(andamanUser, context);
        } else if (holder.getItemViewType() == ITEM_AMICONTAINER) {
            AmiContainerViewHolder amiContainerViewHolder = (AmiContainerViewHolder) holder;
            amiContainerViewHolder.cancelLoadingTask();
            // Containers follow the users and the second header: with 2 users, position 4 gives 4
            // - 2 - 2 = index 0.
            AmiContainerCache amiContainerCache = getAmiContainerCacheList().get(position - 2 - getCurrentUserList().size());
            amiContainerViewHolder.firstName.setText(amiContainerCache.getFirstName());
            amiContainerViewHolder.lastName.setText(amiContainerCache.getLastName());
            // The last-modified label is left empty when no date is present.
            if (amiContainerCache.getModificationDate() != null) {
                amiContainerViewHolder.lastVisit.setText(String.format("%s %s", NullUtils.safeString(lastModifiedTranslations), NullUtils.safeString(DateUtils.shortFormatDate(amiContainerCache.getModificationDate()))));
            } else {
                amiContainerViewHolder.lastVisit.setText("");
            }
            amiContainerViewHolder.loadPatientPicture(amiContainerCache, context);

        } else if (holder.getItemViewType() == ITEM_SECTION) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            // Sections come after users, containers and all three headers: with 2 users and 1
            // container, position 6 gives 6 - 3 - 2 - 1 = index 0. The section id itself is the
            // translation key.
            sectionViewHolder.sectionTxtView.setText(injectables.translationsController.getTranslation(getSectionIds().get(position - 3 - getCurrentUserList().size() - getAmiContainerCacheList().size())));
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header text depends on which block it opens; a header that is neither at 0 nor
            // right after the users is the one before the sections.
            if (position == 0) {
                headerViewHolder.subsection.setText(injectables.translationsController.getTranslation("ipad.sharingrule.destination"));
            } else if (position == getCurrentUserList().size() + 1) {
                headerViewHolder.subsection.setText(injectables.translationsController.getTranslation("ipad.sharingrule.ehr"));
            } else {
                headerViewHolder.subsection.setText(injectables.translationsController.getTranslation("ipad.sections.title"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry plus the three headers; for example 2 users, 1 container and 2
        // sections give 8 rows.
        return getCurrentUserList().size() + getAmiContainerCacheList().size() + getSectionIds().size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0
                || position == getCurrentUserList().size() + 1
                || position == getCurrentUserList().size() + getAmiContainerCacheList().size() + 2) {
            return HEADER;
        } else if (position > getCurrentUserList().size() + getAmiContainerCacheList().size() + 2) {
            return ITEM_SECTION;
        } else if (position > getCurrentUserList().size()+1) {
            return ITEM_AMICONTAINER;
        } else {
            return ITEM_ADAMANUSER;
        }
    }

    public List<AmiContainerCache> getAmiContainerCacheList() {
        return amiContainerCacheList;
    }

    public void setAmiContainerCacheList(List<AmiContainerCache> amiContainerCacheList) {
        this.amiContainerCacheList = amiContainerCacheList;
    }

    private List<AndamanUser> getCurrentUserList() {
        return currentUserList;
    }

    public List<String> getSectionIds() {
        return sectionIds;
    }

    public void setSectionIds(List<String> sectionIds) {
        this.sectionIds = sectionIds;
    }

    /**
     * Base holder shared by every row type; ButterKnife.bind fills the annotated fields declared
     * in the concrete subclass, and pictureLoadingTask tracks at most one pending image load.
     */
    public static class MainViewHolder extends RecyclerView.ViewHolder {

        protected FutureResult<AsyncTask<Void, Void, Bitmap>> pictureLoadingTask;

        public MainViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Cancels any pending load, clears the thumbnail, then keeps the new task so the next bind
         * or cancel can stop it.
         */
        protected void loadImage(AndamanUserThumbnail imageView, AndamanUser andamanUser, Context context) {
            cancelLoadingTask();

            imageView.resetPicture();
            pictureLoadingTask = imageView.setUserPicture(context, andamanUser);
        }

        /**
         * Same pattern as the user variant, but the image view is not reset before the new load
         * starts.
         */
        protected void loadImage(ImageView imageView, AmiContainerCache amiContainerCache, Context context) {
            cancelLoadingTask();
            pictureLoadingTask = ViewUtils.initUserImageView(context, imageView, amiContainerCache.getPicture(), 72, 72);
        }

        /**
         * Does nothing when no task is pending. When the future is done, the AsyncTask it
         * delivered is cancelled directly with interruption; a CancellationException from get is
         * treated as nothing to cancel and ignored.
         */
        public void cancelLoadingTask() {
            if (pictureLoadingTask != null) {
                if (pictureLoadingTask.isDone()) {
                    try {
                        final AsyncTask<Void, Void, Bitmap> pictureLoadTask = pictureLoadingTask.get();
                        if (pictureLoadTask != null) {
                            pictureLoadTask.cancel(true);
                        }
                    } catch (CancellationException ignored) {
                    }
                }
                // The future itself is then cancelled and dropped, so a later call finds nothing
                // pending.
                pictureLoadingTask.cancel(true);
                pictureLoadingTask = null;
            }
        }
    }

    /**
     * Row for one destination user; only the thumbnail is loaded asynchronously.
     */
    public static class AndamanUserViewHolder extends MainViewHolder {

        @BindView(R.id.cot_user_card_linear_layout)
        View container;
        @BindView(R.id.cot_user_card_thumbnail)
        AndamanUserThumbnail thumbnailImgView;
        @BindView(R.id.cot_user_card_name_textview)
        TextView lastNameTxtView;
        @BindView(R.id.cot_user_card_location_textview)
        TextView locationTxtView;

        public AndamanUserThumbnail getThumbnailImgView() {
            return thumbnailImgView;
        }

        public TextView getLocationTxtView() {
            return locationTxtView;
        }

        public AndamanUserViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Routes through loadImage so the previous load is cancelled and the thumbnail reset
         * before loading.
         */
        public void loadPatientPicture(AndamanUser andamanUser, Context context) {
            loadImage(thumbnailImgView, andamanUser, context);
        }
    }

    /**
     * Row showing one translated section name; getTuto exposes the tutorial view, while the
     * adapter itself only sets the text.
     */
    public static class SectionViewHolder extends MainViewHolder {

        @BindView(R.id.section_textView)
        TextView sectionTxtView;
        @BindView(R.id.sections_container)
        View container;
        @BindView(R.id.separationLine)
        View separation;
        @BindView(R.id.section_cot_sections_tuto)
        View tuto;

        public SectionViewHolder(View itemView) {
            super(itemView);
        }

        public View getTuto() {
            return tuto;
        }

    }

    public static class HeaderViewHolder extends MainViewHolder {

        @BindView(R.id.header)
        TextView subsection;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    public static class AmiContainerViewHolder extends MainViewHolder {
        @BindView(R.id.section_cot_confirm_first_name)
        TextView firstName;
        @BindView(R.id.section_cot_confirm_last_name)
        TextView lastName;
        @BindView(R.id.section_cot_confirm_last_modified)
        TextView lastVisit;
        /**
         * Bound as optional, so this can be null when the layout lacks the check image.
         */
        @BindView(R.id.section_cot_confirm_check)
        ImageView checked;
        @BindView(R.id.section_cot_confirm_user_picture)
        ImageView userPicture;
        @BindView(R.id.section_cot_confirm_patient_header)
        View container;

        public ImageView getUserPicture() {
            return userPicture;
        }

        public AmiContainerViewHolder(View itemView) {
            super(itemView);
        }

        public void loadPatientPicture(AmiContainerCache amiContainerCache, Context context) {
            loadImage(userPicture, amiContainerCache, context);
        }

    }
}
