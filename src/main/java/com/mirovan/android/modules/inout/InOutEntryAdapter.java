/*
 * Builds a RecyclerView adapter over a Realm query of in/out entries, turning each entry into a
 * row with its text, creation date, optional extra information and a navigation icon. makeAdapter
 * builds items up front for at most the first 50 results and passes them to the Realm-backed base
 * class together with the live results. makeItemForModel, the base class's item hook, builds
 * further items from controllers that Dagger injects. BackgroundColorHelper picks a row colour
 * from the entry type and caches resolved colour values. Each item works out its text, colour and
 * linked flag once, and bindViewHolder then runs steps that each adjust the navigation icon's
 * visibility, so their order matters.
 */
package com.mirovan.android.modules.inout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultRealmFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRealmRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Allow to show a bunch of InOuEntry in a {@link eu.davidea.flexibleadapter.FlexibleAdapter}.
 */
public class InOutEntryAdapter extends FlexibleRealmRecyclerAdapter<InOutEntry, InOutEntryImpl> {

    /**
     * These three fields stay null until inject() runs, and makeItemForModel passes them on
     * unchecked.
     */
    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected FileEntryController    fileEntryController;

    @Inject
    protected InOutEntryController inOutEntryController;


    /**
     * Private, so instances come only from makeAdapter, which passes no empty-view supplier.
     */
    private InOutEntryAdapter(@NonNull Realm realm, @Nullable RealmResults<? extends InOutEntry> realmResults, @Nullable List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> customResults, @Nullable FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier) {
        super(realm, realmResults, customResults, emptyViewSupplier, makeLoadMoreItem(false));
    }


    @Override
    protected void inject() {
        // Base injection runs first, then the application component fills this adapter's three
        // controller fields.
        super.inject();

        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }


    @NonNull
    @Override
    protected DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItemForModel(@NonNull Realm realm, @NonNull InOutEntry model) {
        // Goes through the public makeItem, which creates a fresh BackgroundColorHelper on each
        // call, so no colours are cached across items built here.
        return makeItem(realm, model, amiContainerController, fileEntryController, inOutEntryController);
    }


    public static InOutEntryItem makeItem(@NonNull Realm realm, @NonNull InOutEntry inOutEntry, @NonNull AmiContainerController amiContainerController, @NonNull FileEntryController fileEntryController, @NonNull InOutEntryController inOutEntryController) {
        // Uses the application context rather than an activity context for text and colour lookup.
        return makeItem(realm, MainApplication.getInstance().getApplicationContext(), new BackgroundColorHelper(), inOutEntry, amiContainerController, fileEntryController, inOutEntryController);
    }


    private static InOutEntryItem makeItem(@NonNull Realm realm, @NonNull Context context, @NonNull BackgroundColorHelper backgroundColorHelper, @NonNull InOutEntry inOutEntry, @NonNull AmiContainerController amiContainerController, @NonNull FileEntryController fileEntryController, @NonNull InOutEntryController inOutEntryController) {
        return new InOutEntryItem(realm, context, inOutEntry, amiContainerController, fileEntryController, inOutEntryController,backgroundColorHelper.getBackgroundColor(context,inOutEntry));
    }


    public static InOutEntryAdapter makeAdapter(@NonNull Realm realm, @NonNull RealmResults<? extends InOutEntry> realmResults, @NonNull AmiContainerController amiContainerController, @NonNull FileEntryController fileEntryController, @NonNull InOutEntryController inOutEntryController, @NonNull TranslationsController translationsController) {
        // Caps the up-front item count; with 120 results, items are built for the first 50 and the
        // loop stops at the 51st.
        int limit = 50;
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> customResults = new ArrayList<>(limit);

        int i=0;
        BackgroundColorHelper backgroundColorHelper = new BackgroundColorHelper();
        Context context = MainApplication.getInstance().getApplicationContext();

        for (InOutEntry inOutEntry : NullUtils.safeLoop(realmResults)) {
            // i is counted before the check, so the 51st entry triggers the break without an item
            // being built for it.
            ++i;

            if (i> limit) {
                break;
            } else {
                // One helper and one context serve the whole loop, so each colour resource is
                // resolved at most once per makeAdapter call.
                customResults.add(makeItem(realm,context,backgroundColorHelper,inOutEntry, amiContainerController, fileEntryController, inOutEntryController));
            }
        }

        // Both the live results and the pre-built items go to the base class.
        return new InOutEntryAdapter(realm, realmResults, customResults, null);
    }


    /**
     * Maps an entry type to a background colour and memoizes the resolved colour value per colour
     * resource id.
     */
    private static class BackgroundColorHelper {

        @NonNull
        private final Map<Integer,Integer> colorCache;


        public BackgroundColorHelper() {
            this.colorCache = new HashMap<>();
        }


        @ColorInt
        private int fetchColor(@NonNull Context context, @ColorRes int colorRes) {
            // A miss shows up as null because the map holds boxed Integers keyed by resource id.
            Integer color = colorCache.get(colorRes);

            if (color == null) {
                color = ContextCompat.getColor(context, colorRes);

                colorCache.put(colorRes,color);
            }

            return color;
        }


        @ColorInt
        private int getBackgroundColor(@NonNull Context context, @NonNull InOutEntry inOutEntry) {

            int res;

            // Sync end is green, sync reset blue, the four failure types share the lightest red,
            // and every other type is white; a null entry type makes the switch throw
            // NullPointerException.
            switch(inOutEntry.getEntryTypeEnum()) {
                case SYNC_END:
                    res = R.color.light_green;
                    break;
                case SYNC_RESET:
                    res = R.color.light_blue;
                    break;
                case SYNCHRO_PROBLEM:
                case SERVER_UNREACHABLE:
                case DOCUMENT_OUT_REJECTED:
                case DOCUMENT_IN_REJECTED:
                    res = R.color.lightest_red;
                    break;
                default:
                    res = R.color.white;
                    break;
            }

            return fetchColor(context, res);
        }

    }


    /*
     * List item showing a single InOutEntry.
     */
    protected static class InOutEntryItem extends DefaultRealmFlexibleItem<InOutEntry, InOutEntryAdapter.InOutEntryItem.InOutEntryViewHolder> implements IFilterable<String> {

        public static class InOutEntryViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.in_out_entry_text) TextView entryText;

            @BindView(R.id.in_out_entry_additional_infos) TextView additionalInfos;

            @BindView(R.id.creation_date) TextView creationDate;

            @BindView(R.id.entry_item_navigation_icon) ImageView entryNavigationIcon;


            public InOutEntryViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }


        /**
         * Computed once in the constructor, so binding reuses it without querying the controller
         * again.
         */
        @NonNull
        private final String entryText;

        @NonNull
        private final AmiContainerController amiContainerController;

        @NonNull
        private final InOutEntryController   inOutEntryController;

        /**
         * Holds a resolved colour value, not a resource id.
         */
        @ColorInt
        private final int backgroundColor;

        /**
         * Decides between the check and the query document icon; it is true only for a
         * DOCUMENT_IMPORTED entry whose file entry exists in the realm and has a first associated
         * date.
         */
        private final boolean isLinked;


        public InOutEntryItem(@NonNull Realm realm, @NonNull Context context, @NonNull InOutEntry inOutEntry, @NonNull AmiContainerController amiContainerController, @NonNull FileEntryController fileEntryController, @NonNull InOutEntryController inOutEntryController, @ColorInt int backgroundColor) {
            super(inOutEntry, InOutEntry.class);
            this.amiContainerController = amiContainerController;
            this.inOutEntryController = inOutEntryController;
            this.backgroundColor = backgroundColor;
            // The controller queries run against the realm passed in, during construction rather
            // than at bind time.
            this.entryText = inOutEntryController.getTextForInOutEntry(realm, context, inOutEntry);

            if (!InOutEntryType.DOCUMENT_IMPORTED.equals(inOutEntry.getEntryTypeEnum())) {
                isLinked = false;
            } else {
                String fileEntryId = inOutEntryController.getFileEntryIdIfExists(inOutEntry);

                // No file entry id means no link, so the realm lookup is skipped.
                if (NullUtils.isStringEmpty(fileEntryId)) {
                    isLinked = false;
                } else {
                    FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm,fileEntryId);

                    // An id whose file entry is absent from the realm also leaves the item
                    // unlinked.
                    if (fileEntry == null) {
                        isLinked = false;
                    } else {
                        isLinked = fileEntry.getFirstAssociatedDate() != null;
                    }
                }
            }
        }


        @Override
        public InOutEntryViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
            return new InOutEntryViewHolder(view, flexibleAdapter, false);
        }


        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, InOutEntryItem.InOutEntryViewHolder holder, int position, List<Object> payloads) {
            InOutEntry inOutEntry = getModel();

            String creationDate = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM).format(inOutEntry.getCreationDate());
            holder.creationDate.setText(creationDate);

            // Clears padding that setIconToNavigation may have left on this recycled icon for
            // another entry.
            holder.entryNavigationIcon.setPadding(0,0,0,0);

            // populateAdditionalInfos sets the icon's base visibility, updateBackground may then
            // show the arrow, and updateNavigationOnAmiContainer may hide it again, so these calls
            // must keep this order.
            populateAdditionalInfos(inOutEntry, holder);

            View itemView = holder.getContentView();

            updateBackground(inOutEntry, holder, itemView);

            // Only these three synchronisation types narrow the icon further to entries whose
            // container still resolves.
            switch (inOutEntry.getEntryTypeEnum()) {
                case SYNCHRO_IN_UPDATE:
                case SYNCHRO_OUT:
                case SYNCHRO_IN_INSERT:
                    updateNavigationOnAmiContainer(inOutEntry, holder);
                    break;
                default:
                    break;
            }


        }


        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);

            // Holders of any other type get only the base reset.
            if (!(holder instanceof InOutEntryViewHolder)) {
                return;
            }

            ((InOutEntryViewHolder) holder).entryNavigationIcon.setVisibility(View.GONE);
        }


        private void populateAdditionalInfos(InOutEntry inOutEntry, InOutEntryViewHolder holder) {
            String additionalInformations;
            int showAdditionalInformationsIcon;

            // Imported documents never show extra text, and an empty info collection skips the
            // realm lookup entirely.
            if (inOutEntry.getAdditionalInfos().isEmpty() || InOutEntryType.DOCUMENT_IMPORTED.equals(inOutEntry.getEntryTypeEnum())) {
                showAdditionalInformationsIcon = View.GONE;
                additionalInformations = "";
            } else {
                // A default realm is opened just for this lookup and closed by try-with-resources
                // when the block exits.
                try (Realm realm = Realm.getDefaultInstance()) {
                    additionalInformations = inOutEntryController.getAdditionalInformationsText(realm, inOutEntry);

                    // Text that NullUtils judges empty is replaced by an empty string and its view
                    // hidden, so no blank line shows.
                    if (!NullUtils.isStringEmpty(additionalInformations)) {
                        showAdditionalInformationsIcon = View.VISIBLE;
                    } else {
                        additionalInformations = "";
                        showAdditionalInformationsIcon = View.GONE;
                    }
                }
            }

            holder.entryText.setText(this.entryText);

            holder.additionalInfos.setText(additionalInformations);
            holder.additionalInfos.setVisibility(showAdditionalInformationsIcon);

            boolean isDocumentImported = InOutEntryType.DOCUMENT_IMPORTED.equals(inOutEntry.getEntryTypeEnum());

            if (isDocumentImported) {
                int iconResource;

                if (isLinked) {
                    iconResource = R.drawable.icon_document_check_green;
                } else {
                    iconResource = R.drawable.icon_document_query_green;
                }

                // Linked imports get the green check document; unlinked ones get the green query
                // document.
                holder.entryNavigationIcon.setImageResource(iconResource);
            }

            // Every non-import type is hidden here; the later steps of bindViewHolder may show it
            // again.
            holder.entryNavigationIcon.setVisibility((isDocumentImported) ? View.VISIBLE : View.GONE);

            holder.entryNavigationIcon.setBackgroundResource(R.drawable.transparent_drawable);
        }


        private void updateBackground(InOutEntry inOutEntry, InOutEntryViewHolder holder, View itemView) {
            // Only the colour is applied here; the switch below decides just on the navigation
            // arrow.
            itemView.setBackgroundColor(this.backgroundColor);

            // Status types and sync updates or outgoing syncs show the arrow only when the entry
            // has history; inserts and invitations always show it; every other type keeps the
            // visibility set by populateAdditionalInfos.
            switch (inOutEntry.getEntryTypeEnum()) {
                case SYNC_END:
                case SYNC_RESET:
                case SYNCHRO_PROBLEM:
                case SERVER_UNREACHABLE:
                case DOCUMENT_OUT_REJECTED:
                case DOCUMENT_IN_REJECTED:
                case SYNCHRO_IN_UPDATE:
                case SYNCHRO_OUT:
                    setBackgroundBasedOnHistory(inOutEntry, holder);
                    break;
                case SYNCHRO_IN_INSERT:
                case INVITATION_IN:
                    setIconToNavigation(holder.entryNavigationIcon);
                    break;
                default:
                    break;
            }
        }


        private void setBackgroundBasedOnHistory(InOutEntry inOutEntry, InOutEntryViewHolder holder) {
            // An empty history hides the icon; otherwise the arrow replaces whatever icon is set.
            if (NullUtils.isCollectionEmpty(inOutEntry.getHistory())) {
                holder.entryNavigationIcon.setVisibility(View.GONE);
            } else {
                setIconToNavigation(holder.entryNavigationIcon);
            }
        }


        private void updateNavigationOnAmiContainer(InOutEntry inOutEntry, InOutEntryViewHolder holder) {
            // A hidden icon stays hidden, so this step can only hide the icon and never reveal it.
            int vis = holder.entryNavigationIcon.getVisibility();

            if (vis == View.GONE) {
                return;
            }

            String amiContainerId = this.inOutEntryController.getAmiContainerIdIfExists(inOutEntry);

            // For example, a SYNCHRO_IN_INSERT entry whose container id no longer resolves gets
            // the arrow from updateBackground and then loses it here.
            if (amiContainerId == null) {
                vis = View.GONE;
            } else if (this.amiContainerController.resolveById(amiContainerId) == null) {
                vis = View.GONE;
            } else {
                vis = View.VISIBLE;
            }

            holder.entryNavigationIcon.setVisibility(vis);
        }


        private void setIconToNavigation(ImageView entryNavigationIcon) {
            entryNavigationIcon.setImageResource(R.drawable.arrow_btn_nav);
            entryNavigationIcon.setVisibility(View.VISIBLE);

            int pad;
            ViewGroup.LayoutParams layoutParams = entryNavigationIcon.getLayoutParams();

            // A non-positive width, such as the MATCH_PARENT or WRAP_CONTENT constants, gives no
            // padding.
            if (layoutParams == null || layoutParams.width <= 0) {
                pad = 0;
            } else {
                // A 48-pixel width gives pad 16, so left 32, top 16, bottom 16 and right 0, which
                // shrinks the arrow and pushes it right.
                pad = layoutParams.width / 3;
            }

            entryNavigationIcon.setPadding(pad * 2, pad, 0, pad);
        }


        /**
         * Always return true.
         */
        @Override
        public boolean filter(String constraint) {
            // Since every constraint passes, filtering never hides an entry.
            return true;
        }


        @Override
        public int getLayoutRes() {
            // This layout must contain the four ids that InOutEntryViewHolder binds.
            return R.layout.section_in_out_list_item;
        }

    }

}
