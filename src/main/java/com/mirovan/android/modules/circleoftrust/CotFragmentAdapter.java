/*
 * Builds and maintains a user list for a RecyclerView: Realm-backed rows for pending invitations
 * and community members, each attached to a translated header, plus in-memory rows for search
 * results, a share prompt, an optional load-more row and a footer. makeAdapter turns each Realm
 * user into an invitation or community item, constructs the adapter, refreshes those items against
 * Realm, and registers the click listener and the footer. Rows that are not stored in Realm live
 * in andamanUsersSearch and cotShareItem and are handed to the base class through the
 * getNotPersistedItems hook. Changes to the search rows are made under andamanUsersSearchLock, and
 * share-row moves in setZoomOut are made under the base itemsLock.
 */
package com.mirovan.android.modules.circleoftrust;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.interfaces.RealmRefreshable;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRealmRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.LoadMoreFlexibleItem;
import com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.server.api.dto.mobile.circleoftrust.AcceptanceDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.Value;

public class CotFragmentAdapter extends FlexibleRealmRecyclerAdapter<AndamanUser, AndamanUserImpl> {

    /**
     * Guards every read and write of andamanUsersSearch, which several public methods change and
     * getNotPersistedItems copies.
     */
    private final Object andamanUsersSearchLock = new Object();

    /**
     * Search-result rows, including the dummy user, that do not come from the Realm results.
     * getItemsForSearch and onlyUserIsDummy empty and refill this list.
     */
    private final List<CotFindItem> andamanUsersSearch;
    /**
     * This row is not in the initial list. displayLoadMoreItem inserts and removes this one
     * instance on demand.
     */
    private final DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> loadMoreFlexibleItem;
    /**
     * A single share prompt instance is reused for every insert and removal. Its invisible flag
     * decides whether getNotPersistedItems includes it.
     */
    private final CotShareItem cotShareItem;
    private final CotFragmentAdapter.CotItemBuilder cotItemBuilder;
    private final CotEmptyViewListenerBuilder emptyViewListenerBuilder;

    private CotFragmentAdapter(
            Realm currentRealm,
            RealmResults<? extends AndamanUser> itemsResult,
            List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items,
            FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier,
            DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> loadMoreFlexibleItem,
            CotFragmentAdapter.CotItemBuilder cotItemBuilder,
            CotFragmentAdapter.CotShareItem cotShareItem,
            CotEmptyViewListenerBuilder emptyViewListenerBuilder) {
        super(currentRealm, itemsResult, items, emptyViewSupplier, null);
        this.cotItemBuilder = cotItemBuilder;
        this.cotShareItem = cotShareItem;
        this.andamanUsersSearch = new ArrayList<>();
        this.loadMoreFlexibleItem = loadMoreFlexibleItem;
        this.emptyViewListenerBuilder = emptyViewListenerBuilder;
        // Header display is switched on for every instance, because each user row is attached to
        // one of the builder's header items.
        setWithHeaders(true);
        setWithStickyHeaders(cotItemBuilder.isStickyHeader());
        // Base initialisation is finished here, once the fields above are set
        continueInit(emptyViewSupplier);
    }

    /**
     * Assembles the adapter in a fixed order. First the builder is completed with the three
     * translated headers, given an empty selection set when none was provided, and optionally
     * given a footer. Then items are built from the Realm results and the adapter is constructed.
     * Finally the items are refreshed, the click listener is bound to this adapter and the footer
     * is added.
     */
    public static CotFragmentAdapter makeAdapter(
            Realm currentRealm,
            RealmResults<? extends AndamanUser> itemsResult,
            CotFragmentAdapter.CotItemBuilder.CotItemBuilderBuilder cotItemBuilderBuilder,
            TranslationsController translationsController,
            EmptyFlexibleItem.EmptyItemSupplier emptyItemSupplier,
            String communityHeaderTrKey,
            boolean includeFooter) {
        DefaultHeaderFlexibleItem invitationsHeader = new DefaultHeaderFlexibleItem(translationsController.getTranslation("waitingInvitations"));
        DefaultHeaderFlexibleItem communityHeader = new DefaultHeaderFlexibleItem(translationsController.getTranslation(communityHeaderTrKey));
        DefaultHeaderFlexibleItem findHeader = new DefaultHeaderFlexibleItem(translationsController.getTranslation("andaman7Community"));
        // This intermediate build only serves to read selectedUsers and the sticky flag. The
        // builder keeps accumulating values and is built again below.
        CotFragmentAdapter.CotItemBuilder cotItemBuilderWithoutFooter = cotItemBuilderBuilder
                .invitationHeader(invitationsHeader)
                .communityHeader(communityHeader)
                .findHeader(findHeader)
                .translationsController(translationsController)
                .build();
        // An empty HashSet replaces a missing selection, so makeItem and getCotSearchUsers can
        // call contains on selectedUsers without a null check.
        if (cotItemBuilderWithoutFooter.getSelectedUsers() == null) {
            cotItemBuilderBuilder.selectedUsers(new HashSet<>());
        }
        CotItemBuilder cotItemBuilder;
        // The footer takes its sticky flag from the intermediate build, which already carries the
        // final stickyHeader value.
        if (includeFooter) {
            cotItemBuilder = cotItemBuilderBuilder.footerItem(new FooterFlexibleItem(cotItemBuilderWithoutFooter.isStickyHeader())).build();
        } else {
            cotItemBuilder = cotItemBuilderBuilder.build();
        }

        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new ArrayList<>();
        // makeItem returns null for users who are neither waiting, in the community nor blocked.
        // Those nulls are skipped, so items can be shorter than itemsResult.
        for (AndamanUser andamanUser : NullUtils.safeLoop(itemsResult)) {
            NullUtils.safeAddToCollectionIfNotNull(items, makeItem(cotItemBuilder, andamanUser));
        }
        CotShareItem cotShareItem = makeShareItem(cotItemBuilder);
        // The empty-view builder is told to discount the share row, and also the footer when
        // includeFooter is true. A footer that only the caller's builder supplied is not counted.
        CotFragmentAdapter cotFragmentAdapter = new CotFragmentAdapter(
                currentRealm,
                itemsResult,
                items,
                emptyItemSupplier,
                new LoadMoreFlexibleItem(false, cotItemBuilder.isStickyHeader(), LoadMoreFlexibleItem.StatusEnum.ALWAYS_DISPLAY),
                cotItemBuilder,
                cotShareItem,
                new CotEmptyViewListenerBuilder(includeFooter, true));

        // Refresh needs the adapter to obtain a Context through FlexibleListenerHelper, so it can
        // only run once the adapter exists. Until then the items have no user, name or location.
        for (DefaultFlexibleItem defaultFlexibleItem : items) {
            if (defaultFlexibleItem instanceof RealmRefreshable) {
                ((RealmRefreshable) defaultFlexibleItem).refresh(cotFragmentAdapter, currentRealm);
            }
        }
        // The configured listener is copied with its adapter set to this new instance before it is
        // registered, so the builder must carry a non-null clickListener.
        cotFragmentAdapter.addListener(cotItemBuilder.getClickListener().toBuilder().adapter(cotFragmentAdapter).build());
        FooterFlexibleItem footerItem = cotItemBuilder.getFooterItem();
        // A footer is present when includeFooter added one, or when the caller's builder already
        // carried one.
        if (footerItem != null) {
            cotFragmentAdapter.addScrollableFooter(footerItem);
        }
        return cotFragmentAdapter;
    }

    /**
     * The share item starts invisible, so it stays out of the list until setZoomOut(false) shows
     * it.
     */
    private static CotShareItem makeShareItem(CotFragmentAdapter.CotItemBuilder cotItemBuilder) {
        return new CotShareItem(cotItemBuilder.getTranslationsController(), cotItemBuilder.isStickyHeader(), true);
    }

    /**
     * Builds the row for one Realm user with the same rules as makeAdapter and refreshes it at
     * once, so its user, name and location are set before binding. A null from makeItem is
     * returned unchanged.
     */
    @Override
    protected DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItemForModel(Realm realm, AndamanUser andamanUser) {
        DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> result = makeItem(cotItemBuilder, andamanUser);
        if (result instanceof RealmRefreshable) {
            ((RealmRefreshable) result).refresh(this, realm);
        }
        return result;
    }

    /**
     * Picks the row type from the user's state and checks a waiting invitation first, so a user
     * who is waiting and also in the community becomes an invitation item. Community members and
     * blocked users become community items, with the check mark taken from selectedUsers, and
     * everyone else yields null. Only the uuid is stored here; refresh loads the data later.
     */
    private static DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItem(CotFragmentAdapter.CotItemBuilder cotItemBuilder, AndamanUser andamanUser) {
        String uuid = andamanUser.getUuid();
        if (andamanUser.isInvitationWaiting()) {
            CotInvitationItem cotInvitationItem = new CotInvitationItem(
                    cotItemBuilder.getAndamanUserController(),
                    cotItemBuilder.getOnAcceptInvitation(),
                    cotItemBuilder.getOnRefuseInvitation(),
                    cotItemBuilder.isStickyHeader(),
                    uuid);
            cotInvitationItem.setHeader(cotItemBuilder.getInvitationHeader());
            return cotInvitationItem;
        } else if (andamanUser.isInCommunity() || andamanUser.isBlocked()) {
            boolean isSelected = cotItemBuilder.selectedUsers.contains(uuid);
            CotCommunityItem cotCommunityItem = new CotCommunityItem(
                    cotItemBuilder.getAndamanUserController(),
                    cotItemBuilder.isStickyHeader(),
                    uuid);
            cotCommunityItem.setHeader(cotItemBuilder.getCommunityHeader());
            cotCommunityItem.setShowCheck(isSelected);
            return cotCommunityItem;
        } else {
            return null;
        }
    }

    /**
     * setInvisible returns true only on an actual change, so repeated calls with the same value
     * never remove or add the share item twice. Hiding removes the row wherever it sits, and
     * showing appends it at the end of the list.
     */
    public void setZoomOut(boolean zoomOut) {
        if (this.cotShareItem.setInvisible(zoomOut)) {
            synchronized (this.itemsLock) {
                if (zoomOut) {
                    // A negative position means the share item is not displayed, so there is
                    // nothing to remove.
                    int position = getGlobalPositionOf(cotShareItem);
                    if (position >= 0) {
                        removeItem(position);
                    }
                } else {
                    addItem(this.cotShareItem);
                }
            }
        }
    }

    /**
     * Wraps each search result in a CotFindItem under the find header, checked when its uuid is in
     * selectedUsers. The user objects are used as given and are not read again from Realm.
     */
    private List<CotFindItem> getCotSearchUsers(List<AndamanUser> andamanUsers) {
        AndamanUserController andamanUserController = cotItemBuilder.getAndamanUserController();
        boolean stickyHeaders = cotItemBuilder.isStickyHeader();
        List<CotFindItem> cotFindItems = new ArrayList<>();
        for (AndamanUser andamanUser : andamanUsers) {
            CotFindItem cotFindItem = new CotFindItem(andamanUserController, andamanUser, stickyHeaders, false);
            cotFindItem.header(cotItemBuilder.getFindHeader());
            cotFindItem.setShowCheck(cotItemBuilder.selectedUsers.contains(andamanUser.getUuid()));
            cotFindItems.add(cotFindItem);
        }
        return cotFindItems;
    }

    /**
     * Replaces the whole search list, then rebuilds the adapter's items; an empty argument clears
     * all search rows. The rebuild runs outside the search lock, and getNotPersistedItems takes
     * that lock itself when it copies the list.
     */
    public List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getItemsForSearch(List<AndamanUser> andamanUsers) {
        synchronized (this.andamanUsersSearchLock) {
            this.andamanUsersSearch.clear();
            this.andamanUsersSearch.addAll(getCotSearchUsers(andamanUsers));
        }
        return recreateAllItems(false);
    }

    /**
     * Removes every search row for the given owner, both from andamanUsersSearch and from the
     * displayed list, and ignores a null uuid. The iterator's own remove is used so the list can
     * shrink while it is being walked.
     */
    public void removeSearchItem(String ownerUuid) {
        if (ownerUuid == null) {
            return;
        }
        synchronized (this.andamanUsersSearchLock) {
            Iterator<CotFindItem> iterator = this.andamanUsersSearch.iterator();
            CotFindItem cotFindItem;
            while (iterator.hasNext()) {
                cotFindItem = iterator.next();
                if (ownerUuid.equals(cotFindItem.andamanUserUuid)) {
                    iterator.remove();
                    // A row can be in the search list without being displayed. In that case the
                    // position is negative, and only the list entry is dropped.
                    int position = getGlobalPositionOf(cotFindItem);
                    if (position >= 0) {
                        removeItem(position);
                    }
                }
            }
        }
    }

    /**
     * Appends all search rows to whatever the base returns, then the share item if it is visible,
     * so the share prompt comes after the search results.
     */
    @Override
    protected List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getNotPersistedItems() {
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> mNotPersistedItems = super.getNotPersistedItems();
        synchronized (this.andamanUsersSearchLock) {
            mNotPersistedItems.addAll(this.andamanUsersSearch);
        }
        if (!cotShareItem.invisible) {
            mNotPersistedItems.add(cotShareItem);
        }
        return mNotPersistedItems;
    }

    /**
     * Shows or hides the single load-more row, and does nothing when it is already in the
     * requested state. When the share item is displayed, the load-more row is inserted just before
     * it so the prompt stays below: with the share item at 7, load-more takes 7 and the share item
     * moves to 8. Otherwise the row is appended.
     */
    public void displayLoadMoreItem(boolean display) {
        int posLoadMore = getGlobalPositionOf(loadMoreFlexibleItem);
        if (!display && posLoadMore >= 0) {
            removeItem(posLoadMore);
        } else if (display && posLoadMore < 0) {
            int posShare = getGlobalPositionOf(cotShareItem);
            if (posShare >= 0) {
                addItem(posShare, loadMoreFlexibleItem);
            } else {
                addItem(loadMoreFlexibleItem);
            }
        }
    }

    /**
     * Builds a fresh CotFindItem for the dummy user on each call. CotFindItem equality compares
     * only the uuid, so this new instance matches a stored one whenever the dummy user carries the
     * same uuid. hasDummyUser and getDummyPosition rely on that match.
     */
    private CotFragmentAdapter.CotFindItem createDummyItem(Context context) {
        AndamanUserController andamanUserController = cotItemBuilder.getAndamanUserController();
        CotFragmentAdapter.CotFindItem cotFindItem = new CotFindItem(
                andamanUserController,
                andamanUserController.getDummyAndamanUser(context),
                cotItemBuilder.isStickyHeader(), true);
        cotFindItem.setHeader(cotItemBuilder.getFindHeader());
        return cotFindItem;
    }

    /**
     * Checks only the search list, not the displayed rows.
     */
    public boolean hasDummyUser(Context context) {
        CotFragmentAdapter.CotFindItem cotFindItem = createDummyItem(context);
        synchronized (this.andamanUsersSearchLock) {
            return this.andamanUsersSearch.contains(cotFindItem);
        }
    }

    /**
     * Adds the dummy user at most once: a later call finds it through uuid equality and does
     * nothing.
     */
    public void addDummyAndamanUser(Context context) {
        CotFragmentAdapter.CotFindItem cotFindItem = createDummyItem(context);
        synchronized (this.andamanUsersSearchLock) {
            if (!this.andamanUsersSearch.contains(cotFindItem)) {
                this.andamanUsersSearch.add(cotFindItem);
                // The dummy user (and its header if missing) goes before the share item when it is shown
                int posShare = getGlobalPositionOf(cotShareItem);
                DefaultHeaderFlexibleItem defaultHeaderFlexibleItem = NullUtils.safeCast(cotFindItem.getHeader(), DefaultHeaderFlexibleItem.class);
                if (posShare >= 0) {
                    // A missing header is inserted at the share position first and posShare is
                    // advanced, so the dummy lands between the header and the share item. With the
                    // share item at 5, the header goes to 5 and the share item moves to 6. The
                    // dummy is then inserted at 6, and the share item ends at 7.
                    if (getGlobalPositionOf(defaultHeaderFlexibleItem) < 0) {
                        addItem(posShare, defaultHeaderFlexibleItem);
                        posShare++;
                    }
                    addItem(posShare, cotFindItem);
                } else {
                    // Without a displayed share item, the header (if missing) and then the dummy
                    // are appended in that order.
                    if (getGlobalPositionOf(defaultHeaderFlexibleItem) < 0) {
                        addItem(defaultHeaderFlexibleItem);
                    }
                    addItem(cotFindItem);
                }
            }
        }
    }

    /**
     * Returns a negative value when the dummy row is not displayed.
     */
    public int getDummyPosition(Context context) {
        return getGlobalPositionOf(createDummyItem(context));
    }

    /**
     * Empties the search list, calls updateAllItems with null, then adds the dummy.
     * addDummyAndamanUser takes andamanUsersSearchLock again, which works because Java monitors
     * are reentrant for the same thread.
     */
    public void onlyUserIsDummy(Context context) {
        synchronized (this.andamanUsersSearchLock) {
            this.andamanUsersSearch.clear();
            updateAllItems(null);
            addDummyAndamanUser(context);
        }
    }

    /**
     * Returns false; this adapter finishes initialisation through the continueInit call at the end
     * of its constructor. By then the fields read by overridden hooks such as getNotPersistedItems
     * and getEmptyViewListener are set.
     */
    @Override
    protected boolean initAfterConstructor() {
        return false;
    }

    /**
     * Delegates to the builder created in makeAdapter, which decides how many rows are not counted
     * as content.
     */
    @Override
    protected FlexibleRecyclerAdapter.EmptyViewListener<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getEmptyViewListener(
            FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> flexibleRecyclerAdapter,
            Object o
    ) {
        return emptyViewListenerBuilder.make(flexibleRecyclerAdapter, o);
    }

    @Value
    @Builder
    @ToString
    public static class CotItemBuilder {

        AndamanUserController andamanUserController;
        TranslationsController translationsController;
        DefaultHeaderFlexibleItem invitationHeader;
        DefaultHeaderFlexibleItem communityHeader;
        DefaultHeaderFlexibleItem findHeader;
        FooterFlexibleItem footerItem;
        /**
         * Invitation rows call these with the row, the clicked view and the user's uuid. Either
         * may be null, and the matching button then gets no listener.
         */
        AndamanUserClickListener<CotFragmentAdapter.CotInvitationItem> onAcceptInvitation;
        AndamanUserClickListener<CotFragmentAdapter.CotInvitationItem> onRefuseInvitation;
        CotFragmentAdapterClickListener clickListener;
        /**
         * Uuids of users shown with a check mark. makeAdapter replaces null with an empty set.
         */
        Set<String> selectedUsers;
        boolean stickyHeader;

    }

    /**
     * Callback for a control on a user row, receiving the row, the clicked view and the user uuid.
     */
    public interface AndamanUserClickListener<T> {

        void onClick(T cotItem, View v, String andamanUserUuid);

    }

    // Items are identified by the user uuid
    @EqualsAndHashCode(of = "andamanUserUuid", callSuper = false)
    public static class CotCommunityItem extends DefaultFlexibleItem<CotCommunityItem.CotCommunityItemViewHolder> implements RealmRefreshable, IFilterable<String[]> {

        /**
         * Resolves a Context from the adapter for the Realm query and for picture loading.
         */
        private final FlexibleListenerHelper flexibleListenerHelper;
        private final AndamanUserController andamanUserController;
        private final boolean stickyHeader;
        private final String andamanUserUuid;

        /**
         * These stay null until the first refresh, which derives the display fields below from
         * this user.
         */
        private AndamanUser andamanUser;
        private String fullName;
        private String fullNameLowercase;
        private boolean isBlocked;
        private boolean showCheck;
        private String location;

        /**
         * Every row starts unchecked; makeItem sets the check afterwards from selectedUsers.
         */
        public CotCommunityItem(AndamanUserController andamanUserController, boolean stickyHeader, String andamanUserUuid) {
            this.flexibleListenerHelper = new FlexibleListenerHelper();
            this.andamanUserController = andamanUserController;
            this.stickyHeader = stickyHeader;
            this.andamanUserUuid = andamanUserUuid;
            this.showCheck = false;
        }

        @Override
        public CotCommunityItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new CotCommunityItemViewHolder(view, adapter, stickyHeader);
        }

        /**
         * Reloads the user by uuid through queryOrDummy and updates the display fields only when
         * the user still fits this row: null, in the community without a waiting invitation, or
         * blocked. In that case it returns true. Otherwise it returns false and keeps the earlier
         * name, location and blocked flag, although andamanUser has already been replaced.
         */
        @Override
        public boolean refresh(SelectableAdapter selectableAdapter, Realm realm) {
            Context context = this.flexibleListenerHelper.getContext(selectableAdapter, Context.class);
            this.andamanUser = this.andamanUserController.queryOrDummy(realm, context, this.andamanUserUuid);
            if (this.andamanUser == null
                    || (this.andamanUser.isInCommunity() && !this.andamanUser.isInvitationWaiting())
                    || this.andamanUser.isBlocked()) {
                this.fullName = this.andamanUser == null ? null : this.andamanUserController.getAndamanUserName(this.andamanUser);
                // An empty string rather than null is what filter searches when there is no name.
                this.fullNameLowercase = this.fullName == null ? "" : this.fullName.toLowerCase();
                this.location = this.andamanUser == null ? null : this.andamanUserController.formatAddressForAndamanUser(this.andamanUser, 1);
                // The blocked badge follows an acceptance of REFUSED, not the isBlocked flag that
                // makeItem uses to choose the row.
                this.isBlocked = this.andamanUser != null && AcceptanceDTO.REFUSED.equals(this.andamanUser.getAcceptanceEnum());
                return true;
            }
            return false;
        }

        /**
         * A recycled holder may still show another row's blocked badge, so the badge is hidden
         * before binding.
         */
        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder defaultFlexibleViewHolder) {
            super.resetViewHolder(defaultFlexibleViewHolder);
            if (defaultFlexibleViewHolder instanceof CotCommunityItem.CotCommunityItemViewHolder) {
                ((CotCommunityItem.CotCommunityItemViewHolder) defaultFlexibleViewHolder).blockedView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CotCommunityItemViewHolder holder, int position, List<Object> payloads) {
            // The holder is reset first because it may have been bound to another item. The
            // thumbnail is cleared before the new picture load starts, and the load task is handed
            // to the holder.
            resetViewHolder(holder);
            AndamanUserThumbnail thumbnail = holder.thumbnail;
            thumbnail.resetPicture();
            holder.setPictureLoadingTask(thumbnail.setUserPicture(this.flexibleListenerHelper.getContext(adapter, Context.class), andamanUser));
            holder.nameTxtView.setText(fullName);
            holder.locationTxtView.setText(location);
            holder.blockedView.setVisibility(isBlocked ? View.VISIBLE : View.INVISIBLE);
            // The check uses GONE, so the icon takes no space when the user is not selected.
            holder.check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        }

        /**
         * Every term must pass containsDeAccentIgnoreCase against the lower-cased name. One
         * failing term rejects the row, and an empty array accepts it.
         */
        @Override
        public boolean filter(String[] filters) {
            for (String filter : filters) {
                if (!StringUtils.containsDeAccentIgnoreCase(this.fullNameLowercase, filter)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_cot_user_card;
        }

        /**
         * Returns true only when the value actually changed.
         */
        public boolean setShowCheck(boolean showCheck) {
            if (this.showCheck != showCheck) {
                this.showCheck = showCheck;
                return true;
            } else {
                return false;
            }
        }

        public String getAndamanUserUuid() {
            return andamanUserUuid;
        }

        /**
         * Community rows and search rows both use this holder, and the matching _ViewBinding class
         * fills its fields.
         */
        public static class CotCommunityItemViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.cot_user_card_name_textview)
            TextView nameTxtView;
            @Getter
            @BindView(R.id.cot_user_card_location_textview)
            TextView locationTxtView;
            @BindView(R.id.blocked_container)
            View blockedView;
            @BindView(R.id.section_cot_user_card_check)
            AndamanImageView check;
            @Getter
            @BindView(R.id.cot_user_card_thumbnail)
            AndamanUserThumbnail thumbnail;

            public CotCommunityItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }

    // Items are identified by the user uuid
    @EqualsAndHashCode(of = "andamanUserUuid", callSuper = false)
    public static class CotInvitationItem extends DefaultFlexibleItem<CotInvitationItem.CotInvitationItemViewHolder> implements RealmRefreshable, IFilterable<String[]> {

        private final FlexibleListenerHelper flexibleListenerHelper;
        private final AndamanUserController andamanUserController;
        /**
         * Both may be null; bindViewHolder then leaves the matching button without a listener.
         */
        private final AndamanUserClickListener<CotInvitationItem> onAcceptListener;
        private final AndamanUserClickListener<CotInvitationItem> onRefuseListener;
        private final boolean stickyHeader;
        private final String andamanUserUuid;

        private AndamanUser andamanUser;
        private String fullName;
        private String fullNameLowercase;
        private String location;

        public CotInvitationItem(AndamanUserController andamanUserController,
                                 AndamanUserClickListener<CotInvitationItem> onAcceptListener,
                                 AndamanUserClickListener<CotInvitationItem> onRefuseListener,
                                 boolean stickyHeader,
                                 String andamanUserUuid) {
            this.flexibleListenerHelper = new FlexibleListenerHelper();
            this.andamanUserController = andamanUserController;
            this.onAcceptListener = onAcceptListener;
            this.onRefuseListener = onRefuseListener;
            this.stickyHeader = stickyHeader;
            this.andamanUserUuid = andamanUserUuid;
        }

        @Override
        public CotInvitationItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new CotInvitationItemViewHolder(view, adapter, stickyHeader);
        }

        /**
         * This is the same reload as in the community row, but here the row stays valid only while
         * the user is null or still has a waiting invitation. On false the old display fields are
         * kept.
         */
        @Override
        public boolean refresh(SelectableAdapter selectableAdapter, Realm realm) {
            Context context = this.flexibleListenerHelper.getContext(selectableAdapter, Context.class);
            this.andamanUser = this.andamanUserController.queryOrDummy(realm, context, this.andamanUserUuid);
            if (this.andamanUser == null || this.andamanUser.isInvitationWaiting()) {
                this.fullName = this.andamanUser == null ? null : this.andamanUserController.getAndamanUserName(this.andamanUser);
                this.fullNameLowercase = this.fullName == null ? "" : this.fullName.toLowerCase();
                this.location = this.andamanUser == null ? null : this.andamanUserController.formatAddressForAndamanUser(this.andamanUser, 1);
                return true;
            } else {
                return false;
            }
        }

        /**
         * Clears the button listeners, so a recycled holder cannot fire the callback of the item
         * it showed before.
         */
        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder defaultFlexibleViewHolder) {
            super.resetViewHolder(defaultFlexibleViewHolder);
            if (defaultFlexibleViewHolder instanceof CotInvitationItem.CotInvitationItemViewHolder) {
                CotInvitationItem.CotInvitationItemViewHolder holder = (CotInvitationItem.CotInvitationItemViewHolder) defaultFlexibleViewHolder;
                resetClickListener(holder.acceptButton);
                resetClickListener(holder.refuseButton);
            }
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CotInvitationItemViewHolder holder, int position, List<Object> payloads) {
            resetViewHolder(holder);
            AndamanUserThumbnail thumbnail = holder.thumbnail;
            thumbnail.resetPicture();
            holder.setPictureLoadingTask(thumbnail.setUserPicture(this.flexibleListenerHelper.getContext(adapter, Context.class), andamanUser));
            holder.nameTxtView.setText(fullName);
            holder.locationTxtView.setText(location);
            if (this.onAcceptListener != null) {
                // The lambda captures this item and its uuid, so a click reports the row bound to
                // the holder at that moment.
                holder.acceptButton.setOnClickListener(v -> this.onAcceptListener.onClick(this, v, this.andamanUserUuid));
            }
            if (this.onRefuseListener != null) {
                holder.refuseButton.setOnClickListener(v -> this.onRefuseListener.onClick(this, v, this.andamanUserUuid));
            }
        }

        @Override
        public boolean filter(String[] filters) {
            // Uses the same all-terms matching against the lower-cased name as the community row.
            for (String filter : filters) {
                if (!StringUtils.containsDeAccentIgnoreCase(this.fullNameLowercase, filter)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_cot_invitation_user_card;
        }

        public static class CotInvitationItemViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.cot_invitation_user_card_name_textview)
            TextView nameTxtView;
            @BindView(R.id.cot_invitation_user_card_location_textview)
            TextView locationTxtView;
            @BindView(R.id.cot_invitation_user_card_accept_button)
            View acceptButton;
            @BindView(R.id.cot_invitation_user_card_refuse_button)
            View refuseButton;
            @BindView(R.id.cot_invitation_user_card_thumbnail)
            AndamanUserThumbnail thumbnail;

            public CotInvitationItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }

    // Items are identified by the user uuid
    @EqualsAndHashCode(of = "andamanUserUuid", callSuper = false)
    public static class CotFindItem extends DefaultFlexibleItem<CotCommunityItem.CotCommunityItemViewHolder> implements IFilterable<String[]> {

        /**
         * Only used to get a Context for loading the picture.
         */
        private final FlexibleListenerHelper flexibleListenerHelper = new FlexibleListenerHelper();
        private final boolean stickyHeader;
        private final String andamanUserUuid;
        /**
         * Marks the placeholder row built by createDummyItem. It takes no part in equality, which
         * compares the uuid alone.
         */
        private final boolean isDummy;

        private AndamanUser andamanUser;
        private String fullName;
        private String location;
        private boolean showCheck;

        /**
         * Name and location are computed once here from the given user. The row has no refresh, so
         * later changes to the user do not show.
         */
        public CotFindItem(AndamanUserController andamanUserController, AndamanUser andamanUser, boolean stickyHeader, boolean isDummy) {
            this.andamanUser = andamanUser;
            this.stickyHeader = stickyHeader;
            this.andamanUserUuid = andamanUser.getUuid();
            this.isDummy = isDummy;
            this.fullName = andamanUserController.getAndamanUserName(andamanUser);
            this.location = andamanUserController.formatAddressForAndamanUser(andamanUser, 1);
            this.showCheck = false;
        }

        @Override
        public CotCommunityItem.CotCommunityItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            // Search rows reuse the community card layout and holder, so the blocked badge and
            // check view exist in them too.
            return new CotCommunityItem.CotCommunityItemViewHolder(view, adapter, stickyHeader);
        }

        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder defaultFlexibleViewHolder) {
            super.resetViewHolder(defaultFlexibleViewHolder);
            if (defaultFlexibleViewHolder instanceof CotCommunityItem.CotCommunityItemViewHolder) {
                ((CotCommunityItem.CotCommunityItemViewHolder) defaultFlexibleViewHolder).blockedView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CotCommunityItem.CotCommunityItemViewHolder holder, int position, List<Object> payloads) {
            resetViewHolder(holder);
            AndamanUserThumbnail thumbnail = holder.thumbnail;
            thumbnail.resetPicture();
            holder.setPictureLoadingTask(thumbnail.setUserPicture(this.flexibleListenerHelper.getContext(adapter, Context.class), andamanUser));
            holder.nameTxtView.setText(fullName);
            holder.locationTxtView.setText(location);
            // Unlike the community row, an unchecked search row keeps the check's space by using
            // INVISIBLE.
            holder.check.setVisibility(showCheck ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Search rows pass every filter.
         */
        @Override
        public boolean filter(String[] filters) {
            return true;
        }

        public boolean setShowCheck(boolean showCheck) {
            if (this.showCheck != showCheck) {
                this.showCheck = showCheck;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_cot_user_card;
        }

        public String getAndamanUserUuid() {
            return andamanUserUuid;
        }

        public boolean isDummy() {
            return isDummy;
        }
    }

    /**
     * Equality uses only the translated message, so any two share items built from the same
     * translations compare equal.
     */
    @EqualsAndHashCode(of = "message", callSuper = false)
    public static class CotShareItem extends DefaultFlexibleItem<CotShareItem.CotShareItemViewHolder> implements IFilterable<String[]> {

        private final boolean stickyHeader;
        private final String message;
        /**
         * When true, the row is left out of getNotPersistedItems and its container is drawn GONE.
         */
        private boolean invisible;

        public CotShareItem(TranslationsController translationsController, boolean stickyHeader, boolean invisible) {
            this.stickyHeader = stickyHeader;
            this.invisible = invisible;
            // The message is read once from the translations at construction.
            this.message = translationsController.getTranslation("ipad.community.result.message");
        }

        @Override
        public CotShareItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new CotShareItemViewHolder(view, adapter, stickyHeader);
        }

        /**
         * On a recycled holder, clears the invite button's listener and shows the container again.
         */
        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder defaultFlexibleViewHolder) {
            super.resetViewHolder(defaultFlexibleViewHolder);
            if (defaultFlexibleViewHolder instanceof CotShareItem.CotShareItemViewHolder) {
                CotShareItem.CotShareItemViewHolder holder = (CotShareItem.CotShareItemViewHolder) defaultFlexibleViewHolder;
                resetClickListener(holder.inviteButton);
                holder.container.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CotShareItemViewHolder holder, int position, List<Object> payloads) {
            // Visibility is set from the invisible flag on each bind, because the holder may come
            // from a share row that was hidden earlier.
            holder.messageTxtView.setText(message);
            holder.container.setVisibility(invisible ? View.GONE : View.VISIBLE);
        }

        @Override
        public boolean filter(String[] filters) {
            return true;
        }

        /**
         * Returns true only on a real change, which setZoomOut checks before touching the list.
         */
        public boolean setInvisible(boolean invisible) {
            if (this.invisible != invisible) {
                this.invisible = invisible;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_cot_invite;
        }

        public static class CotShareItemViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.section_cot_invite_message)
            TextView messageTxtView;
            @BindView(R.id.section_cot_invite_button)
            View inviteButton;
            @BindView(R.id.section_cot_invite)
            ViewGroup container;

            public CotShareItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }

    }

    /**
     * Creates the empty-view listener and tells it how many of the adapter's rows are not real
     * content.
     */
    private static class CotEmptyViewListenerBuilder {

        private final boolean withFooter;
        private final boolean withShare;

        public CotEmptyViewListenerBuilder(boolean withFooter, boolean withShare) {
            this.withFooter = withFooter;
            this.withShare = withShare;
        }

        public FlexibleRecyclerAdapter.EmptyViewListener<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> make(
                FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> flexibleRecyclerAdapter,
                Object o) {
            // One row is counted for the share item and one for the footer. makeAdapter always
            // passes withShare true, so the count is 2 with a footer and 1 without.
            int nbExclude = 0;
            if (this.withShare) {
                nbExclude++;
            }
            if (this.withFooter) {
                nbExclude++;
            }
            return new FlexibleRecyclerAdapter.EmptyViewListener<>(flexibleRecyclerAdapter, o, nbExclude);
        }

    }

}
