/*
 * Builds the recycler items for one AmiBase's details screen: a main-value row, qualifier and
 * reference rows, rows for default qualifiers not yet shown, tables for multi-valued references,
 * and read-only rows for stored values whose definitions are no longer displayed. The constructor
 * injects the dependencies, switches to the most recent Tami, decides whether editing is enabled,
 * filters the default qualifiers and prepares a Bundle. createItems must then be called with the
 * adapter; it fills the item list and binds observers to the lifecycle owner. Every row comes from
 * AmiLayoutItemFactory with one of the static ItemOrigin presets, and stored values are looked up
 * as the last non-invalidated qualifier or AmiRef of the amiBase.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.mirovan.android.common.layout.AddButtonBarItem;
import com.mirovan.android.common.layout.ami.AmiLayoutAdapterObserver;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutItemUnitHelper;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AmiLayoutItemFactory.ItemOrigin;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.DefaultQualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Context fields are final and set once by a constructor; items and adapter stay null until
 * createItems runs.
 */
public class AmiBaseDetailsCreator {
    /**
     * Preset for the full details screen when editing is allowed: not a row layout, not the short
     * view, no star.
     */
    private static final ItemOrigin DETAILS_READ_WRITE = ItemOrigin.builder()
            .isDetails(true)
            .canEditAmiRefInScreen(false)
            .readOnly(false)
            .row(false)
            .displayStar(false)
            .isShortView(false)
            .build();

    /**
     * Read-only twin of the editable preset, used when the constructor computed enabled as false
     * and for sub-subsection rows whose incoming origin is read-only.
     */
    private static final ItemOrigin DETAILS_READ_ONLY = DETAILS_READ_WRITE.asReadOnly();

    /**
     * Read-only row layout, chosen for every element of a TABLE or TAG_TABLE sub-subsection
     * whatever the incoming origin is.
     */
    private static final ItemOrigin DETAILS_READ_ONLY_ROW = ItemOrigin.builder()
            .isDetails(true)
            .canEditAmiRefInScreen(false)
            .readOnly(true)
            .row(true)
            .displayStar(false)
            .isShortView(false)
            .build();

    /**
     * Short-view preset; isShortView also suppresses the "more info" header in generateQualifiers.
     * It is chosen whenever the lifecycle owner is an AmiBaseShortDetailFragment, ahead of the
     * enabled check.
     */
    private static final ItemOrigin SHORT_DETAILS_WRITE = ItemOrigin.builder()
            .isDetails(false)
            .canEditAmiRefInScreen(false)
            .readOnly(false)
            .row(false)
            .displayStar(false)
            .isShortView(true)
            .build();

    /**
     * Pseudo id: when acceptedTamiIdList is non-empty, a Tami without marker.main shows its own
     * value row only if this id is in the list.
     */
    public static final String MAIN_VALUE = "MAIN_VALUE";

    /**
     * Injected fields are filled by the inject(this) call at the start of the main constructor, so
     * they can be used only after it.
     */
    @Inject
    protected EncodingController encodingController;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected AmiController amiController;

    @Inject
    protected UserPrefController userPrefController;

    @Inject
    protected TranslationsController translationsController;

    @Inject
    protected RegistrarController registrarController;

    @Inject
    protected AmiLayoutItemVisibilityHelper amiLayoutItemVisibilityHelper;

    @Inject
    protected Logger logger;

    @Inject
    protected GuiDictController guiDictController;

    @Inject
    protected AndamanUserController andamanUserController;

    @Inject
    protected AmiLayoutItemFactory amiLayoutItemFactory;

    @Inject
    protected AmiRefController amiRefController;

    @Inject
    protected AmiDictController amiDictController;

    @Inject
    protected MarkerController markerController;

    @Inject
    protected TamiController tamiController;

    @Inject
    protected FilterController filterController;

    @Inject
    protected AmiBaseController amiBaseController;

    private final LifecycleOwner lifecycleOwner;
    private final String amiContainerUuid;
    private final SubSection subSection;
    private final Tami tami;
    /**
     * Null means no filtering; otherwise only ids in this list survive among default qualifiers
     * and detail rows. In createAmiBaseViews an empty list also counts as no filtering.
     */
    private final List<String> acceptedTamiIdList;
    /**
     * Computed once in the constructor; it gates editability of the main-value rows and of rows in
     * AmiRef tables.
     */
    private final boolean enabled;
    private final AmiBase amiBase;
    /**
     * Default qualifiers of the Tami without default.stars and, when acceptedTamiIdList is set,
     * without ids missing from it.
     */
    private final List<? extends DefaultQualifier> defaultQualifiers;
    private final NewAmiValueListener newAmiValueListener;
    private final AmiLayoutItemFactory.NavigationListenerFactory navigationListenerFactory;
    /**
     * Copy of the caller's Bundle carrying the extra keys set in the constructor; it is handed to
     * each add-button item.
     */
    private final Bundle bundle;



    private List<DefaultFlexibleItem<?>> items;
    private FlexibleRecyclerAdapter<?> adapter;

    /**
     * Reruns the main constructor with another creator's context, so enabled, default qualifiers
     * and the Bundle keys are recomputed for the new amiBase; the stored tami is already the most
     * recent version, so the lookup is repeated on it.
     */
    public AmiBaseDetailsCreator(AmiBaseDetailsCreator creator, AmiBase amiBase) {
        this(creator.lifecycleOwner, creator.amiContainerUuid, creator.subSection, creator.tami, amiBase,
                creator.acceptedTamiIdList, creator.newAmiValueListener, creator.navigationListenerFactory,
                creator.bundle);
    }

    /**
     * A null amiBase stands for a value not yet stored: enabled then stays true and no AMISET uuid
     * is put in the Bundle.
     */
    public AmiBaseDetailsCreator(LifecycleOwner lifecycleOwner, String amiContainerUuid, SubSection subSection, Tami tami, AmiBase amiBase,
                                 List<String> acceptedTamiIdList, NewAmiValueListener newAmiValueListener,
                                 AmiLayoutItemFactory.NavigationListenerFactory navigationListenerFactory,
                                 Bundle bundle) {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        // Only the field takes the most recent version; the enabled check, the default qualifiers
        // and the Bundle's "tami" entry below use the Tami as passed.
        Tami mostRecentTami = amiDictController.mostRecentTami(tami);

        // Rules traced: a single-valued Tami without marker.simple and a non-empty value is
        // disabled if invalidated or read-only; with an empty value only invalidation disables it.
        // Multi or marker.simple Tamis are disabled only by invalidation. Example: a non-empty,
        // non-invalidated read-only value gives enabled false.
        boolean enabled = true;
        if (amiBase != null) {
            if (!tamiController.isMulti(tami) && !markerController.hasMarker(tami, "marker.simple")) {
                if (!NullUtils.isStringEmpty(amiBase.getValue())) {
                    if (amiBase.isInvalidated() || amiController.isReadOnly(amiBase)) {
                        enabled = false;
                    }
                } else {
                    enabled = !amiBase.isInvalidated();
                }
            } else {
                enabled = !amiBase.isInvalidated();
            }
        }
        // Copied into a mutable list so entries can be removed through the iterator without
        // touching what the controller returned.
        List<DefaultQualifier> defaultQualifierList = new ArrayList<>(amiDictController.getDefaultQualifiers(tami));
        for (Iterator<DefaultQualifier> iterator = defaultQualifierList.iterator(); iterator.hasNext(); ) {
            DefaultQualifier defaultQualifier = iterator.next();
            String qualifierId = defaultQualifier.getId();
            // default.stars is dropped whatever acceptedTamiIdList holds.
            if ("default.stars".equals(qualifierId)) {
                iterator.remove();
            } else if(acceptedTamiIdList != null && !acceptedTamiIdList.contains(qualifierId)){
                iterator.remove();
            }
        }
        // Works on a copy so the caller's Bundle is not changed by the keys written below.
        bundle = new Bundle(bundle);
        if (amiBase != null) {
            bundle.putString("EncodingController_AMISET_UUID", amiBase.getUuid());
        }
        bundle.putSerializable("tami", tami);
        bundle.putString("amiContainerUuid", amiContainerUuid);
        bundle.putBoolean("canChangeShr", false);
        bundle.putBoolean("canChangeType", false);

        this.lifecycleOwner = lifecycleOwner;
        this.amiContainerUuid = amiContainerUuid;
        this.subSection = subSection;
        this.tami = mostRecentTami;
        this.acceptedTamiIdList = acceptedTamiIdList;
        this.amiBase = amiBase;
        this.enabled = enabled;
        this.defaultQualifiers = defaultQualifierList;
        this.newAmiValueListener = newAmiValueListener;
        this.navigationListenerFactory = navigationListenerFactory;
        this.bundle = bundle;
    }

    /**
     * Rebuilds the item list on each call and keeps the adapter for later use. Main-value rows
     * come first, then qualifiers, defaults, multi tables and obsolete values; the helpers are
     * attached only after the list is complete because they observe these exact items.
     */
    public List<DefaultFlexibleItem<?>> createItems(FlexibleRecyclerAdapter<?> adapter) {
        this.adapter = adapter;

        items = new ArrayList<>();

        // Returns an empty list when no most recent Tami was found, before any marker or
        // controller lookup that would need it.
        if (tami == null) {
            return items;
        }

        ItemOrigin itemOrigin;
        if (lifecycleOwner instanceof AmiBaseShortDetailFragment) {
            itemOrigin = SHORT_DETAILS_WRITE;
        } else if (enabled) {
            itemOrigin = DETAILS_READ_WRITE;
        } else {
            itemOrigin = DETAILS_READ_ONLY;
        }

        // marker.main names the child whose value acts as the main value; when absent the Tami
        // itself holds it.
        Marker mainValueMarker = markerController.markerById(tami, "marker.main");
        items.addAll(createAmiBaseViews(itemOrigin, mainValueMarker));
        items.addAll(generateQualifiers(itemOrigin, mainValueMarker));

        // Each helper observes the same item list against the adapter for the lifetime of
        // lifecycleOwner; the visibility helper also receives the container, Tami and amiBase.
        new AmiLayoutAdapterObserver(adapter, NullUtils.safeCast(lifecycleOwner, AmiLayoutItemFactory.NavigationListenerFactoryFactory.class))
                .observe(lifecycleOwner, items);
        new AmiLayoutItemUnitHelper(amiDictController, adapter).observe(lifecycleOwner, items);
        amiLayoutItemVisibilityHelper.attachDisplayIfListener(lifecycleOwner, amiContainerUuid, tami, amiBase, adapter, items);

        return items;
    }

    /**
     * Separate item describing the creator of the amiBase, built from the most recent Tami; it is
     * not part of the list returned by createItems.
     */
    public AmiBaseCreatorDetailsItem createCreatorInfo() {
        return new AmiBaseCreatorDetailsItem(andamanUserController, logger, translationsController, tami, amiBase);
    }

    /**
     * Three cases: with marker.main, one row for the named child; without it and with no
     * accepted-id filter or MAIN_VALUE accepted, one row for the Tami itself; otherwise nothing. A
     * marker pointing to an unknown child logs an error and yields an empty list, and a child that
     * is neither qualifier nor AmiRef adds nothing.
     */
    private List<DefaultFlexibleItem<?>> createAmiBaseViews(ItemOrigin defaultItemOrigin, Marker mainValueMarker) {
        List<DefaultFlexibleItem<?>> views = new ArrayList<>();

        if(mainValueMarker != null) {
            String mainValueTamiId = mainValueMarker.getValue();
            AbstractTami mainValueAbstractTami = amiDictController.childById(tami, mainValueTamiId);
            if (mainValueAbstractTami == null) {
                logger.logError(new IllegalStateException("Tami has a marker.main '" + mainValueTamiId +"' but could not find its qualif ! " + tami), getClass());
            } else if (tamiController.isQualifier(mainValueAbstractTami)) {
                // The row is bound to the last non-invalidated qualifier with that id, so older or
                // invalidated entries of the same qualifier are not shown.
                Qualifier mainValueQualifier = amiBaseController.lastNotInvalidatedQualifierById(amiBase, mainValueAbstractTami.getId());
                views.add(amiLayoutItemFactory.createAmiLayoutItem(defaultItemOrigin, amiContainerUuid, mainValueAbstractTami, mainValueQualifier, newAmiValueListener,
                        navigationListenerFactory.generateNavigationListener(mainValueAbstractTami), null, enabled));
            } else if (tamiController.isAmiRef(mainValueAbstractTami)) {
                // The raw value is read only for an existing, non-invalidated amiBase.
                AmiRef mainValueAmiRef = amiBaseController.lastNotInvalidatedAmiRefByTamiId(amiBase, mainValueAbstractTami.getId());
                Tami mainValueRefTami = amiDictController.tamiById(mainValueAbstractTami.getRefId(), true);
                if (amiBase != null && !amiBase.isInvalidated() && mainValueRefTami != null &&
                        !AmiType.STRING.equals(mainValueRefTami.getType()) && mainValueAmiRef != null) {
                    amiRefController.getRawValue(mainValueAmiRef);
                }
                if (amiBase != null && !amiBase.isInvalidated() && mainValueRefTami != null && AmiType.NOTE.equals(mainValueRefTami.getType())) {
                    // do nothing for the moment
                }
                views.add(amiLayoutItemFactory.createAmiLayoutItem(defaultItemOrigin, amiContainerUuid, mainValueAbstractTami, mainValueAmiRef, newAmiValueListener,
                        navigationListenerFactory.generateNavigationListener(mainValueAbstractTami), null, enabled));
            }
            return views;
        } else if (NullUtils.isCollectionEmpty(acceptedTamiIdList) || acceptedTamiIdList.contains(MAIN_VALUE)) {
            // A Tami of type NONE has no value of its own, so no main row is built for it.
            if (!AmiType.NONE.equals(tami.getType())) {
                views.add(amiLayoutItemFactory.createAmiLayoutItem(defaultItemOrigin, amiContainerUuid, tami, amiBase, newAmiValueListener,
                        navigationListenerFactory.generateNavigationListener(tami), null, enabled));
            }
            return views;

        } else {
            return views;
        }
    }

    /**
     * Builds every row after the main value. Rows come per sub-subsection when the subsection
     * defines them and its version gate allows, otherwise as one flat ordered list; then missing
     * default qualifiers, multi-valued AmiRef tables and finally obsolete stored values are
     * appended in that order.
     */
    private List<DefaultFlexibleItem<?>> generateQualifiers(final ItemOrigin defaultOrigin, Marker mainValueMarker) {
        List<DefaultFlexibleItem<?>> views = new ArrayList<>();

        // Collects multi-valued AmiRef definitions shown later as tables; only the flat branch
        // adds to it.
        List<AbstractTami> orderedQualifiersForMulti = new ArrayList<>();

        String mainValueTamiId = mainValueMarker == null ? null : mainValueMarker.getValue();

        // Version gate example: marker.subsectionMinVersion "3" with a Tami of version 2 makes 3 >
        // 2, so the flat layout is used. A non-numeric marker value makes parseInt throw
        // NumberFormatException.
        boolean subSectionAsSubSubSections = subSection != null && !NullUtils.isMapEmpty(subSection.getSubSubSections());
        if (subSectionAsSubSubSections) {
            String minVersion = markerController.valueOfMarker(subSection, "marker.subsectionMinVersion");
            if (minVersion != null && Integer.parseInt(minVersion) > tami.getVersion()) {
                subSectionAsSubSubSections = false;
            }
        }
        // Ids that already have a place in the layout, so a default qualifier with the same id is
        // not added twice.
        Set<String> displayedId = new HashSet<>();
        // Starts with every stored non-invalidated qualifier and AmiRef keyed by Tami id, an
        // AmiRef replacing a qualifier with the same id. filterListTami removes each id the layout
        // covers; what remains is shown as obsolete. The main value is removed because it already
        // has its own row.
        Map<String, AMI> obsoleteQualifiersById = new HashMap<>();
        for (Qualifier aqual : amiBaseController.lastNotInvalidatedQualifiers(this.amiBase)) {
            obsoleteQualifiersById.put(aqual.getTamiId(), aqual);
        }
        for (AmiRef amiRef : amiBaseController.allNotInvalidatedAmiRefs(this.amiBase)) {
            obsoleteQualifiersById.put(amiRef.getTamiId(), amiRef);
        }
        obsoleteQualifiersById.remove(mainValueTamiId);

        // The Realm instance is closed when the block ends, so all rows needing registrar or
        // container are built inside it.
        try (Realm realm = Realm.getDefaultInstance()) {
            Registrar registrar = registrarController.getCurrentRegistrar(realm);
            AmiContainer amiContainer = amiContainerController.resolveById(amiContainerUuid);
            // the short view has no "more info" header
            DefaultHeaderFlexibleItem headerItem = defaultOrigin.isShortView() ? null :
                    new DefaultHeaderFlexibleItem(translationsController.getTranslation("ipad.amiDialog.moreInfo"), "ipad.amiDialog.moreInfo");

            if (subSectionAsSubSubSections) {
                // In advanced mode every sub-subsection is shown; otherwise its own filter decides
                // with no stored value.
                UserPref userPref = userPrefController.getUserPref(realm, UserPrefType.DEFAULT_TYPE, "CONSULTATION_ADVANCED_MODE");
                boolean fullMode = userPref != null && Boolean.parseBoolean(userPref.getValue());
                for (SubSubSection subSubSection : guiDictController.getOrderedSubSubSections(subSection)) {
                    // Each entry pairs a Tami with the Filterable it came from, used for sub-list
                    // markers and row extras.
                    List<Pair<? extends AbstractTami, Filterable>> orderedRelatedTamis = new ArrayList<>(amiDictController.tamisBySubSection(AmiDictController.ParentType.ELEMENT, tami, subSubSection));
                    List<AbstractTami> displayedTamis = new ArrayList<>(orderedRelatedTamis.size());
                    for (Iterator<Pair<? extends AbstractTami, Filterable>> iterator = orderedRelatedTamis.iterator(); iterator.hasNext(); ) {
                        Pair<? extends AbstractTami, Filterable> pair = iterator.next();
                        AbstractTami abstractTami = pair.getKey();
                        String id = abstractTami.getId();
                        displayedId.add(id);
                        displayedTamis.add(abstractTami);
                        // The main value leaves the rows since createAmiBaseViews shows it, but
                        // stays in displayedTamis so its id is still cleared from the obsolete
                        // map.
                        if (id.equals(mainValueTamiId)) {
                            iterator.remove();
                            orderedQualifiersForMulti.remove(abstractTami);
                        }
                    }
                    // Clears every id of this sub-subsection, main value included, from
                    // obsoleteQualifiersById.
                    filterListTami(orderedQualifiersForMulti, obsoleteQualifiersById, displayedTamis);
                    if (fullMode || filterController.shouldDisplay(subSubSection, registrar, amiContainer).shouldDisplay(null)) {
                        views.addAll(fillViewWithSubSubSectionElementRow(defaultOrigin, amiContainer, orderedRelatedTamis, subSubSection, registrar));
                    }
                }
            } else {
                // Copied so rows can be removed; the multi list starts with all of them and
                // filterListTami keeps only multi-valued AmiRefs there.
                List<? extends AbstractTami> orderedQualifiers = new ArrayList<>(tamiController.getOrderedQualifiers(tami));
                orderedQualifiersForMulti.addAll(orderedQualifiers);
                for (Iterator<? extends AbstractTami> iterator = orderedQualifiers.iterator(); iterator.hasNext(); ) {
                    AbstractTami abstractTami = iterator.next();
                    String id = abstractTami.getId();
                    displayedId.add(id);
                    if (id.equals(mainValueTamiId)) {
                        iterator.remove();
                        orderedQualifiersForMulti.remove(abstractTami);
                        obsoleteQualifiersById.remove(mainValueTamiId);
                    }
                }
                // After this, orderedQualifiers holds only accepted ids and the obsolete map no
                // longer has any of its ids.
                filterListTami(orderedQualifiersForMulti, obsoleteQualifiersById, orderedQualifiers);
                views.addAll(generateQualifiers(defaultOrigin, registrar, amiContainer, orderedQualifiers, headerItem));
            }

            // Defaults not already placed are added under the same "more info" header, or with no
            // header in the short view; getQualifierRow can reject them, in which case nothing is
            // added.
            for (DefaultQualifier defaultQualifier : defaultQualifiers) {
                String qualifierId = defaultQualifier.getId();
                if (!"default.stars".equals(qualifierId) && !displayedId.contains(qualifierId)) {
                    AmiLayoutItem view = getQualifierRow(defaultOrigin, registrar, amiContainer, defaultQualifier, null);
                    if (view != null) {
                        views.add(view.header(headerItem));
                    }
                }
            }

            // Multi-valued AmiRef tables come after the single rows, each with its own header.
            views.addAll(generateMultiQualifiers(defaultOrigin, orderedQualifiersForMulti, false, registrar, amiContainer));

            // Leftover stored values are split: multi-valued AmiRefs become obsolete tables, other
            // Tami definitions become rows under the "subsection.obsolete" header. Definitions
            // that are not a Tami are dropped.
            if (!NullUtils.isMapEmpty(obsoleteQualifiersById)) {
                List<AbstractTami> multis = new ArrayList<>();

                List<Tami> obsoleteQualifiers = new ArrayList<>();
                for (AMI obsolete : NullUtils.safeMapValuesLoop(obsoleteQualifiersById)) {
                    AbstractTami obsoleteTami = amiDictController.abstractTamiByAmi(obsolete);
                    if (obsoleteTami instanceof Tami) {
                        if (tamiController.isAmiRef(obsoleteTami) && tamiController.isMulti(obsoleteTami)) {
                            multis.add(obsoleteTami);
                        } else {
                            obsoleteQualifiers.add((Tami) obsoleteTami);
                        }
                    }
                }

                // Obsolete entries are always shown read-only whatever the incoming origin allows.
                ItemOrigin readOnlyItemOrigin = defaultOrigin.asReadOnly();
                if (!NullUtils.isCollectionEmpty(obsoleteQualifiers)) {
                    views.addAll(generateQualifiers(readOnlyItemOrigin, registrar, amiContainer, obsoleteQualifiers,
                            new DefaultHeaderFlexibleItem(translationsController.getTranslation("subsection.obsolete"), "subsection.obsolete")));
                }
                if (!NullUtils.isCollectionEmpty(multis)) {
                    views.addAll(generateMultiQualifiers(readOnlyItemOrigin, multis, true, registrar, amiContainer));
                }
            }
        }
        return views;
    }

    /**
     * Builds at most one row with the given header: nothing for the main-value id or for a
     * definition that is neither qualifier nor AmiRef, otherwise a row bound to the last
     * non-invalidated stored value and editable per the enabled field.
     */
    private List<DefaultFlexibleItem<?>> createQualifierView(final ItemOrigin defaultOrigin, DefaultHeaderFlexibleItem headerItem, Marker mainValueMarker, AbstractTami abstractTami, Filterable extra) {
        List<DefaultFlexibleItem<?>> views = new ArrayList<>();
        if (mainValueMarker == null || !NullUtils.safeEquals(abstractTami.getId(), mainValueMarker.getValue(), false)) {
            AMI amiBase;
            if (tamiController.isQualifier(abstractTami)) {
                amiBase = this.amiBaseController.lastNotInvalidatedQualifierById(this.amiBase, abstractTami.getId());
            } else if (tamiController.isAmiRef(abstractTami)) {
                amiBase = this.amiBaseController.lastNotInvalidatedAmiRefByTamiId(this.amiBase, abstractTami.getId());
            } else {
                return views;
            }
            views.add(amiLayoutItemFactory.createAmiLayoutItem(defaultOrigin, amiContainerUuid, abstractTami, amiBase, newAmiValueListener,
                    navigationListenerFactory.generateNavigationListener(abstractTami), null, this.enabled).header(headerItem));
        }
        return views;
    }

    /**
     * Single AmiRefs always get a row; multi-valued ones are skipped here because
     * generateMultiQualifiers renders them. Other definitions are skipped when marked hidden, and
     * for a DOCUMENT Tami qualifier.description is skipped; getQualifierRow may still return null
     * when filtered out.
     */
    private List<DefaultFlexibleItem<?>> generateQualifiers(ItemOrigin defaultOrigin, Registrar registrar, AmiContainer amiContainer, Collection<? extends AbstractTami> orderedQualifiers, DefaultHeaderFlexibleItem headerItem) {
        List<DefaultFlexibleItem<?>> items = new ArrayList<>();
        for (AbstractTami aqual : orderedQualifiers) {
            if (tamiController.isAmiRef(aqual)) {
                if (!tamiController.isMulti(aqual)) {
                    items.add(getAmiRefRow(defaultOrigin, registrar, amiContainer, aqual).header(headerItem));
                }
            } else if (!markerController.hasMarker(aqual, "marker.hidden")
                    && (!AmiType.DOCUMENT.equals(tami.getType()) || !"qualifier.description".equals(aqual.getId()))) {
                AmiLayoutItem view = getQualifierRow(defaultOrigin, registrar, amiContainer, aqual, null);
                if(view != null) {
                    items.add(view.header(headerItem));
                }
            }
        }
        return items;
    }

    /**
     * For each definition: drops it from the multi list unless it is a multi-valued AmiRef, clears
     * its id from the obsolete map, and removes it from orderedQualifiers when acceptedTamiIdList
     * is set and lacks its id. The obsolete map is cleared even for ids that are then not
     * accepted.
     */
    private void filterListTami(List<AbstractTami> orderedQualifiersForMulti, Map<String, AMI> obsoleteQualifiersById, List<? extends AbstractTami> orderedQualifiers) {
        for (Iterator<? extends AbstractTami> iterator = orderedQualifiers.iterator(); iterator.hasNext(); ) {
            AbstractTami abstractTami = iterator.next();
            String qualifierId = abstractTami.getId();
            if (!tamiController.isAmiRef(abstractTami) || !tamiController.isMulti(abstractTami)) {
                orderedQualifiersForMulti.remove(abstractTami);
            }
            obsoleteQualifiersById.remove(qualifierId);
            if (acceptedTamiIdList != null &&
                    !acceptedTamiIdList.contains(qualifierId)
            ) {
                iterator.remove();
            }
        }
    }

    /**
     * Rows of one sub-subsection share a header built from its translated id, and each carries the
     * Filterable it came from as extras.
     */
    private List<DefaultFlexibleItem<?>> fillViewWithSubSubSectionElementRow(ItemOrigin defaultOrigin,
                                                                             AmiContainer amiContainer,
                                                                             List<Pair<? extends AbstractTami, Filterable>> orderedRelatedTamis,
                                                                             SubSubSection subSubSection,
                                                                             Registrar registrar) {
        List<DefaultFlexibleItem<?>> views = new ArrayList<>();

        String subheaderName = subSubSection.getId();
        String translatedName = translationsController.getTranslation(subheaderName);
        DefaultHeaderFlexibleItem headerItem = new DefaultHeaderFlexibleItem(translatedName, subheaderName);

        boolean isTableOrTagTable = SectionType.TABLE.equals(subSubSection.getType()) || SectionType.TAG_TABLE.equals(subSubSection.getType());

        // Example: a TABLE sub-subsection gives the read-only row preset even on an editable
        // screen; a plain one keeps editability from defaultOrigin.
        ItemOrigin itemOrigin = (isTableOrTagTable ? DETAILS_READ_ONLY_ROW : defaultOrigin.isReadOnly() ? DETAILS_READ_ONLY : DETAILS_READ_WRITE);

        // Attaches the sub-subsection as parent markered item on a new origin used for every row
        // of this section.
        itemOrigin = itemOrigin.setParentMarkeredItem(subSubSection);

        for (Pair<? extends AbstractTami, Filterable> relatedTami : orderedRelatedTamis) {
            if (this.acceptedTamiIdList == null || this.acceptedTamiIdList.contains(relatedTami.getLeft().getId())) {
                AbstractTami key = relatedTami.getKey();
                Filterable filterable = relatedTami.getValue();
                AmiLayoutItem view;
                if (tamiController.isQualifier(key)) {
                    view = getQualifierRow(itemOrigin, registrar, amiContainer, key, getSubList(relatedTami));
                } else if (tamiController.isAmiRef(key)) {
                    // Tables render one row per referenced AmiBase plus an optional add bar, and
                    // set header and extras themselves, so continue skips the shared step below.
                    if (isTableOrTagTable) {
                        List<AmiRef> allAmiRefs = amiBaseController.allNotInvalidatedAmiRefByTamiId(amiBase, key.getId());

                        views.addAll(getAmiRefTableTypeRow(itemOrigin, headerItem, allAmiRefs, key, filterable, registrar, amiContainer, false));
                        continue;
                    } else {
                        view = getAmiRefRow(itemOrigin, registrar, amiContainer, key);
                    }
                } else {
                    continue;
                }
                // FILTERABLE_EXTRA is always set; ELEMENT_EXTRA only when the Filterable is an
                // Element.
                if (view != null) {
                    view.setHeader(headerItem);
                    view.addExtra("FILTERABLE_EXTRA", filterable);
                    if (filterable instanceof Element) {
                        view.addExtra("ELEMENT_EXTRA", filterable);
                    }

                    views.add(view);
                }
            }
        }

        return views;
    }

    /**
     * Returns null when the id is flagged as a document AmiRef by encodingController or when the
     * filter rejects the stored value. The row is editable whenever the origin is not read-only;
     * the enabled field is not consulted here.
     */
    private AmiLayoutItem getQualifierRow(ItemOrigin defaultOrigin, Registrar registrar, AmiContainer amiContainer, AbstractTami abstractTami, String qualifierSubList) {
        String qualifierId = abstractTami.getId();

        if (!encodingController.isDocumentAmiRef(qualifierId)) {
            FilterController.FilterResult filter = filterController.shouldDisplay(abstractTami, registrar, amiContainer);

            // The stored value is looked up by kind, so an AmiRef definition gets its last AmiRef
            // and any other one its last qualifier.
            AMI amiBase = tamiController.isAmiRef(abstractTami) ?
                    this.amiBaseController.lastNotInvalidatedAmiRefByTamiId(this.amiBase, qualifierId) :
                    this.amiBaseController.lastNotInvalidatedQualifierById(this.amiBase, qualifierId);

            if(filter.shouldDisplay(amiBase)) {
                return amiLayoutItemFactory.createAmiLayoutItem(defaultOrigin, amiContainerUuid, abstractTami, amiBase, newAmiValueListener,
                        navigationListenerFactory.generateNavigationListener(abstractTami), qualifierSubList, !defaultOrigin.isReadOnly());
            }
        }

        return null;
    }

    /**
     * Always returns a row, applying no filter. Editability follows the origin only.
     */
    private AmiLayoutItem getAmiRefRow(ItemOrigin defaultOrigin, Registrar registrar, AmiContainer amiContainer, AbstractTami abstractTami) {
        AMI amiRefLastBase = tamiController.isAmiRef(abstractTami) ?
                this.amiBaseController.lastNotInvalidatedAmiRefByTamiId(amiBase, abstractTami.getId()) :
                this.amiBaseController.lastNotInvalidatedQualifierById(amiBase, abstractTami.getId());

        Tami refertami = amiDictController.tamiById(abstractTami.getRefId(), true);
        // The raw value is read only for an existing, non-invalidated amiBase.
        if (amiBase != null && !amiBase.isInvalidated() && refertami != null &&
                !AmiType.STRING.equals(refertami.getType()) && amiRefLastBase != null &&
                amiRefLastBase instanceof AmiRef) {
            amiRefController.getRawValue((AmiRef) amiRefLastBase);
        }
        if (amiBase != null && !amiBase.isInvalidated() && refertami != null && AmiType.NOTE.equals(refertami.getType())) {
            // do nothing for the moment
        }
        return amiLayoutItemFactory.createAmiLayoutItem(defaultOrigin, amiContainerUuid, abstractTami, amiRefLastBase, newAmiValueListener,
                navigationListenerFactory.generateNavigationListener(abstractTami), null, !defaultOrigin.isReadOnly());
    }

    /**
     * Returns the marker.sublist value of the Filterable paired with the Tami, or null when it is
     * not a MarkeredItem or lacks that marker.
     */
    private String getSubList(Pair<? extends AbstractTami, Filterable> relatedTami) {
        MarkeredItem markeredItem = NullUtils.safeCast(relatedTami.getValue(), MarkeredItem.class);
        return markeredItem == null ? null :
                markerController.hasMarker(markeredItem, "marker.sublist") ? markerController.valueOfMarker(markeredItem, "marker.sublist") : null;
    }

    /**
     * Renders only definitions that are both AmiRef and multi-valued, others are ignored. Every
     * row uses the row layout. For obsolete tables the header reads as "name (label)" from the
     * format "%s (%s)".
     */
    private List<DefaultFlexibleItem<?>> generateMultiQualifiers(final ItemOrigin defaultOrigin, List<AbstractTami> orderedQualifiers,
                                                                 boolean obsolete, Registrar registrar, AmiContainer amiContainer) {
        List<DefaultFlexibleItem<?>> views = new ArrayList<>();
        final ItemOrigin rowItemOrigin = defaultOrigin.toBuilder().row(true).build();
        for (AbstractTami tmul : orderedQualifiers) {
            if (tamiController.isAmiRef(tmul) && tamiController.isMulti(tmul)) {
                String name = tmul.getId();
                String translatedName = translationsController.getTranslation(name);
                if (obsolete) {
                    translatedName = String.format("%s (%s)", translatedName, translationsController.getTranslation("labelObsolete"));
                }

                DefaultHeaderFlexibleItem headerItem = new DefaultHeaderFlexibleItem(translatedName, name);

                List<AmiRef> allAmiRefs = amiBaseController.allNotInvalidatedAmiRefByTamiId(amiBase, name);
                views.addAll(getAmiRefTableTypeRow(rowItemOrigin, headerItem, allAmiRefs, tmul, null, registrar, amiContainer, obsolete));
            }
        }
        return views;
    }

    /**
     * The filter is computed once per definition. Each AmiRef is resolved to the AmiBase it
     * references; unresolved or filtered-out ones are skipped. Rows are editable only when enabled
     * and not obsolete, and all share the given header and extras.
     */
    private List<DefaultFlexibleItem<?>> getAmiRefTableTypeRow(ItemOrigin itemOrigin, DefaultHeaderFlexibleItem headerItem, List<AmiRef> allAmiRefs, AbstractTami abstractTami, Filterable extra, Registrar registrar, AmiContainer amiContainer, boolean obsolete) {
        List<DefaultFlexibleItem<?>> views = new ArrayList<>();
        FilterController.FilterResult filter = filterController.shouldDisplay(abstractTami, registrar, amiContainer);

        for (AmiRef amiRef : allAmiRefs) {
            AmiBase amiBase = this.amiRefController.getAmiBaseReferenced(amiRef);
            if (amiBase != null && filter.shouldDisplay(amiBase)) {
                AmiLayoutItem amiLayoutItem = amiLayoutItemFactory.createAmiLayoutItem(itemOrigin, amiContainerUuid, abstractTami, amiRef, newAmiValueListener,
                        navigationListenerFactory.generateNavigationListener(abstractTami), null, enabled && !obsolete);
                amiLayoutItem.addExtra("FILTERABLE_EXTRA", extra);
                if (extra instanceof Element) {
                    amiLayoutItem.addExtra("ELEMENT_EXTRA", extra);
                }
                views.add(amiLayoutItem.header(headerItem));
            }

        }
        // The add bar is never shown for obsolete tables, and requires the definition to allow
        // manual adding and the filter to accept an empty value.
        if (!obsolete && amiDictController.canAddManually(abstractTami) && filter.shouldDisplay(null)) {
            // It also needs an existing, non-invalidated amiBase, so no add bar appears for a
            // value not yet stored; it receives the prepared Bundle.
            if (amiBase != null && !amiBase.isInvalidated()) {
                String hintText = translationsController.getTranslation("ipad.section.click.to.add");
                AddButtonBarItem addButtonBarItem = new AddButtonBarItem(hintText, extra, tami, abstractTami,
                        abstractTami.getId(), bundle, true, encodingController.isTag(abstractTami.getRefId())
                );
                views.add(addButtonBarItem.header(headerItem));
            }
        }

        return views;
    }
}
