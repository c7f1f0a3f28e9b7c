/*
 * Shows rules from a Realm query as a list under sticky headers, with optional description items
 * first and an optional footer. makeAdapter builds the adapter from a CotUserDetailsRules and
 * fills it before returning it. Every later change to the Realm results rebuilds all items through
 * recreateAllItems. That method has ruleController split the rules into three groups, and
 * makeItemForModel turns each rule into the matching item class with its header.
 * CLASSES_PRECEDENCES and getComparator fix the order of those classes, and addDummyRule and
 * removeDummyRule insert or take away a single placeholder rule while holding itemsLock.
 */
package com.mirovan.android.modules.circleoftrust;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.comparator.ClassComparator;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItemInterface;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRealmRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItemInterface;
import com.mirovan.android.library.datamodel.classes.database.RuleImpl;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RulesAdapter extends FlexibleRealmRecyclerAdapter<Rule, RuleImpl> {

    /**
     * Sort order of item classes: rules from me, then to me, then deleted to me, then empty and
     * footer items. getComparator puts CotUserDetailItem ahead of this list.
     */
    protected static final Class<?>[] CLASSES_PRECEDENCES = new Class<?>[]{
            CotRuleItem.CotRuleItemFromMe.class,
            CotRuleItem.CotRuleItemToMe.class,
            CotRuleItem.CotDeletedRuleItemToMe.class,
            EmptyFlexibleItemInterface.class,
            FooterFlexibleItemInterface.class
    };
    private final String registrarUuid;
    /**
     * Chooses the header texts and is passed to every rule item; its negation goes to
     * sortForAndamanUser.
     */
    private final boolean pictureIsUser;
    private final Bundle bundle;
    private final boolean withFooter;
    private final List<? extends DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> descriptions;
    private final int backgroundNormal;
    private final int backgroundDisabled;
    private final CotGridAdapterInjectables injectables;
    private final DefaultHeaderFlexibleItem headerFlexibleItemFrom;
    private final DefaultHeaderFlexibleItem headerFlexibleItemTo;
    private final DefaultHeaderFlexibleItem headerFlexibleItemDeletedTo;
    private final RulesAdapterListener listener;
    /**
     * The placeholder item, or null when none is shown. It is read and written only while
     * itemsLock is held.
     */
    private CotRuleItem dummyRule;

    private RulesAdapter(Context context, Realm realm, RealmResults<? extends Rule> results, List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> notPersisted, FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptySupplier, DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> footerItem, String registrarUuid, boolean pictureIsUser, boolean withFooter, Bundle bundle, List<? extends DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> descriptions) {
        super(realm, results, notPersisted, emptySupplier, footerItem);
        this.registrarUuid = registrarUuid;
        this.pictureIsUser = pictureIsUser;
        this.bundle = bundle;
        this.withFooter = withFooter;
        // A null description list becomes an empty one, so later loops over it need no null check.
        this.descriptions = descriptions != null ? descriptions : new ArrayList<>();
        // Both colours are resolved once: the normal one for ordinary rules, the disabled one for
        // deleted-data rules.
        this.backgroundNormal = ContextCompat.getColor(context, R.color.white);
        this.backgroundDisabled = ContextCompat.getColor(context, R.color.disabled_rule);
        this.injectables = new CotGridAdapterInjectables();
        // Only the from and to header texts depend on pictureIsUser; the deleted-data header has
        // the same text in both cases.
        if (pictureIsUser) {
            this.headerFlexibleItemFrom = new DefaultHeaderFlexibleItem(injectables.translationsController.getTranslation("sharedWith"));
            this.headerFlexibleItemTo = new DefaultHeaderFlexibleItem(injectables.translationsController.getTranslation("sharedBy"));
        } else {
            this.headerFlexibleItemFrom = new DefaultHeaderFlexibleItem(injectables.translationsController.getTranslation("dataSharedSubsectionTitle"));
            this.headerFlexibleItemTo = new DefaultHeaderFlexibleItem(injectables.translationsController.getTranslation("dataSharedWithMe"));
        }
        this.headerFlexibleItemDeletedTo = new DefaultHeaderFlexibleItem(injectables.translationsController.getTranslation("deletedDataSharedWithMe"));
        // This listener is registered on the adapter and is also handed to each deleted-data item,
        // the only rule item that receives it.
        this.listener = new RulesAdapterListener(new FlexibleListenerHelper(), this, injectables);
        addListener(this.listener);
        setWithHeaders(true);
        setWithStickyHeaders(true);
    }

    @Override
    public void onChange(RealmResults<RuleImpl> ruleImpls, OrderedCollectionChangeSet changeSet) {
        // Any change, however small, rebuilds the whole list; the change set is not used.
        this.updateAllItems();
    }

    public static RulesAdapter makeAdapter(Realm realm, AndamanFragment mainFragment, List<CotUserDetailItem> detailItems, RuleController.CotUserDetailsRules rules, EmptyFlexibleItem.EmptyItemSupplier emptyItem, boolean pictureIsUser, boolean withFooter) {
        Context context = mainFragment.getContext();
        Bundle bundle = mainFragment.newBundle();
        // emptyItem serves as the empty-view supplier and footerItem is null; when withFooter is
        // set, the footer comes from getNotPersistedItems instead.
        RulesAdapter rulesAdapter = new RulesAdapter(context, realm, rules.getAllRules(), new ArrayList<>(), emptyItem, null, rules.getRegistrarUuid(), pictureIsUser, withFooter, bundle, detailItems);
        if (emptyItem != null) {
            // The empty placeholder is shown under the from header.
            emptyItem.setHeader(rulesAdapter.headerFlexibleItemFrom);
        }
        // The items are built before the adapter is returned, so the caller receives a filled
        // list.
        rulesAdapter.updateAllItemsAtStart();
        return rulesAdapter;
    }

    @Override
    protected List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getNotPersistedItems() {
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new ArrayList<>(super.getNotPersistedItems());
        // A new footer is created on each call and appended after the base class's non-persisted
        // items.
        if (withFooter) items.add(new FooterFlexibleItem(true));
        return items;
    }

    @Override
    protected List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> recreateAllItems(Iterable<? extends Rule> items, boolean allowFooters, boolean allowDeleted) {
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> newItems = new ArrayList<>();
        // With no rules, the base class alone decides the items, and no descriptions are added.
        if (items == null) return super.recreateAllItems(null, allowFooters, allowDeleted);
        if (descriptions != null) {
            // When footers are allowed, the descriptions go in as they are. Otherwise a copy
            // without header items is used, which leaves the stored list unchanged.
            if (allowFooters) newItems.addAll(descriptions);
            else {
                List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> clone = new ArrayList<>(descriptions);
                Iterator<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> iterator = clone.iterator();
                while (iterator.hasNext()) {
                    DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> flexible = iterator.next();
                    if (isHeader(flexible)) iterator.remove();
                }
                newItems.addAll(clone);
            }
        }
        // Rules are added only when the iterable is a RealmResults; any other iterable yields the
        // descriptions alone.
        if (items instanceof RealmResults) {
            RuleController.CotUserDetailsRules cotUserDetailsRules = injectables.ruleController.sortForAndamanUser((RealmResults) items, !pictureIsUser);
            // The groups are appended in order: from me, to me, deleted to me. Only the deleted
            // group receives the caller's allowDeleted; the other two always pass false.
            newItems.addAll(super.recreateAllItems(cotUserDetailsRules.getRulesFromMe(), allowFooters, false));
            newItems.addAll(super.recreateAllItems(cotUserDetailsRules.getRulesToMe(), allowFooters, false));
            newItems.addAll(super.recreateAllItems(cotUserDetailsRules.getDeletedRulesToMe(), allowFooters, allowDeleted));
        }
        return newItems;
    }

    @Override
    protected DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItemForModel(Realm realm, Rule model) {
        // A rule that is to me relative to registrarUuid and has deleted data becomes a
        // disabled-background item with the listener. A rule that is to me without deleted data
        // gets the to header. Every other rule is treated as from me.
        if (injectables.ruleController.isRuleToMe(model, registrarUuid)) {
            if (injectables.ruleController.isRuleDeletedData(model)) {
                return new CotRuleItem.CotDeletedRuleItemToMe(injectables, model, headerFlexibleItemDeletedTo, bundle, listener, backgroundDisabled, pictureIsUser);
            } else {
                return new CotRuleItem.CotRuleItemToMe(injectables, model, headerFlexibleItemTo, bundle, backgroundNormal, pictureIsUser);
            }
        } else {
            return new CotRuleItem.CotRuleItemFromMe(injectables, model, headerFlexibleItemFrom, bundle, backgroundNormal, pictureIsUser);
        }
    }

    /**
     * Builds the class order as CotUserDetailItem followed by CLASSES_PRECEDENCES. For each
     * distinct header among the non-null descriptions, it records the header and adds a null at
     * the front of the types. For example, three descriptions with headers H, H and K give headers
     * [H, K], and types gain two leading nulls before CotUserDetailItem.
     */
    protected Comparator<IFlexible> getComparator() {
        List<IFlexible> headers = new ArrayList<>();
        List<Class<?>> types = new ArrayList<>(1 + CLASSES_PRECEDENCES.length);
        types.add(CotUserDetailItem.class);
        types.addAll(Arrays.asList(CLASSES_PRECEDENCES));
        for (DefaultFlexibleItem<?> i : NullUtils.safeLoop(descriptions)) {
            if (i != null && !headers.contains(i.getHeader())) {
                headers.add(i.getHeader());
                types.add(0, null);
            }
        }
        return new ClassComparator<>(null, types.toArray(new Class<?>[0]), headers.toArray(new IFlexible[0]));
    }

    /**
     * Remove previously added dummy rule, if there is one.
     */
    public void removeDummyRule() {
        synchronized (itemsLock) {
            // Nothing to remove if no placeholder was added.
            if (dummyRule == null) return;
            int position = getGlobalPositionOf(dummyRule);
            // A negative position means the item is no longer in the list; only the reference is
            // cleared then.
            if (position >= 0) removeItem(position);
            dummyRule = null;
        }
    }

    public void addDummyRule(AndamanActivity activity) {
        synchronized (itemsLock) {
            // At most one placeholder at a time; a second call does nothing until removeDummyRule
            // runs.
            if (dummyRule != null) return;
            Rule rule = injectables.ruleController.createDummyRule();
            dummyRule = new CotRuleItem.CotRuleItemFromMe(new CotGridAdapterInjectables(), rule, headerFlexibleItemFrom, bundle, ContextCompat.getColor(activity, R.color.white), pictureIsUser);
            // ClassComparator reads these two eight-slot arrays together. The placeholder sits in
            // the slot after headerFlexibleItemFrom, ahead of the CotRuleItemFromMe class slot.
            Class<?>[] precedence = {
                    CotUserDetailItem.class,
                    null,
                    null,
                    CotRuleItem.CotRuleItemFromMe.class,
                    null,
                    CotRuleItem.CotRuleItemToMe.class,
                    null,
                    CotRuleItem.CotDeletedRuleItemToMe.class
            };
            IFlexible[] specificOrder = {
                    null,
                    headerFlexibleItemFrom,
                    dummyRule,
                    null,
                    headerFlexibleItemTo,
                    null,
                    headerFlexibleItemDeletedTo,
                    null
            };
            Comparator<IFlexible> comparator = new Comparator<IFlexible>() {
                @Override
                public int compare(IFlexible flexible, IFlexible t1) {
                    // Tie-breaker: equal items compare as 0, the placeholder sorts before any
                    // other item, and every other pair counts as equal.
                    boolean isZero = NullUtils.safeEquals(flexible, t1);
                    if (isZero) return 0;
                    if (dummyRule.equals(flexible)) return -1;
                    else if (dummyRule.equals(t1)) return 1;
                    else return 0;
                }
            };
            // If an equal item is already listed, nothing is inserted, but dummyRule stays set, so
            // later calls return early.
            boolean contains = contains(dummyRule);
            if (contains) return;
            // The position is found with the combined comparator and the item is inserted there,
            // both while itemsLock is held.
            int position = calculatePositionFor(dummyRule, new ClassComparator<>(comparator, precedence, specificOrder));
            addItem(position, dummyRule);
        }
    }

}
