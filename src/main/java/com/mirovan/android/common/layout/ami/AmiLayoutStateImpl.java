/*
 * Holds the display state of one layout item: active, scrollable, visible, type, origin, and the
 * listeners and error handler. It turns that state into view updates on an
 * AmiLayoutItemViewHolder. softApplyTo is the central path: it reads the AMI, tami and controllers
 * from the AmiLayoutItem and sets the holder's title, navigation arrow, enabled and activated
 * flags, star and threshold view; applyTo just forwards to it. The protected helpers for units,
 * dates, computations, unit conversion and markers are building blocks that subclasses call from
 * their own apply logic. A formula run from the computation view reports back through
 * FormulaCallback, which saves the result into the item, and instances come from the self-typed
 * builder or the full constructor, both of which reject a null origin.
 */
package com.mirovan.android.common.layout.ami;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.exceptions.AmiBaseComputationException;
import com.mirovan.android.exceptions.ControlledExceptionType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.android.modules.patients.encoding.ControlledExceptionHandler;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.utils.NullUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class AmiLayoutStateImpl implements AmiLayoutState {
    /**
     * Static, so one helper instance decides the active style for every state of every subclass.
     */
    protected static final AmiRefHelper amiRefHelper = new AmiRefHelper();

    /**
     * Drives viewHolder.setEnabled in softApplyTo.
     */
    private boolean active;
    private boolean makeScrollable;
    /**
     * When false, softApplyTo hides the holder; when true it leaves the holder as it is.
     */
    private boolean visible;
    /**
     * May be null; softApplyTo then skips making navigation clicks click-safe.
     */
    private Type type;
    /**
     * Final and checked non-null in both constructors; its flags gate the star and the mandatory
     * marker in the title.
     */
    private final AmiLayoutItemFactory.ItemOrigin origin;

    /**
     * Whether this is set alone decides if the navigation arrow shows and if a navigation click is
     * handled.
     */
    private AmiLayoutState.NavigationListener navigationListener;
    private NewAmiValueListener newAmiValueListener;
    private String newAmiValueListenerTag;
    /**
     * The computation click listener reads this field when the click happens, so a later
     * setHandler still reaches formulas started afterwards.
     */
    private ControlledExceptionHandler<AmiBaseComputationException> handler;

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setHandler(ControlledExceptionHandler<AmiBaseComputationException> handler) {
        this.handler = handler;
    }

    @Override
    public void setMakeScrollable(boolean makeScrollable) {
        this.makeScrollable = makeScrollable;
    }

    @Override
    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void setNewAmiValueListener(NewAmiValueListener newAmiValueListener) {
        this.newAmiValueListener = newAmiValueListener;
    }

    @Override
    public void setNewAmiValueListenerTag(String newAmiValueListenerTag) {
        this.newAmiValueListenerTag = newAmiValueListenerTag;
    }

    @Override
    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Goes through the getters, so a subclass overriding them changes this text.
     */
    public String toString() {
        return "AmiLayoutStateImpl(active=" + this.isActive() + ", makeScrollable=" + this.isMakeScrollable() + ", visible=" + this.isVisible() + ", type=" + this.getType() + ", origin=" + this.getOrigin() + ", navigationListener=" + this.getNavigationListener() + ", newAmiValueListener=" + this.getNewAmiValueListener() + ", newAmiValueListenerTag=" + this.getNewAmiValueListenerTag() + ", handler=" + this.getHandler() + ")";
    }

    /**
     * Only origin is checked; every other argument may be null, and type null is handled in
     * softApplyTo.
     */
    protected AmiLayoutStateImpl(boolean active, boolean makeScrollable, boolean visible, Type type, AmiLayoutItemFactory.ItemOrigin origin, NavigationListener navigationListener, NewAmiValueListener newAmiValueListener, String newAmiValueListenerTag, ControlledExceptionHandler<AmiBaseComputationException> handler) {
        if (origin == null) {
            throw new NullPointerException("origin is marked non-null but is null");
        } else {
            this.active = active;
            this.makeScrollable = makeScrollable;
            this.visible = visible;
            this.type = type;
            this.origin = origin;
            this.navigationListener = navigationListener;
            this.newAmiValueListener = newAmiValueListener;
            this.newAmiValueListenerTag = newAmiValueListenerTag;
            this.handler = handler;
        }
    }

    /**
     * Copies the builder's fields. Visible falls back to defaultVisible, which is true, when the
     * builder's visible was never called, as tracked by visibleSet. Origin is checked after
     * assignment and throws the same NullPointerException as the other constructor.
     */
    protected AmiLayoutStateImpl(AmiLayoutStateImplBuilder<?, ?> b) {
        super();
        this.active = b.active;
        this.makeScrollable = b.makeScrollable;
        this.visible = b.visibleSet ? b.visible$value : defaultVisible();
        this.type = b.type;
        this.origin = b.origin;
        if (this.origin == null) {
            throw new NullPointerException("origin is marked non-null but is null");
        } else {
            this.navigationListener = b.navigationListener;
            this.newAmiValueListener = b.newAmiValueListener;
            this.newAmiValueListenerTag = b.newAmiValueListenerTag;
            this.handler = b.handler;
        }
    }

    /**
     * Default for visible when the builder leaves it unset.
     */
    private static boolean defaultVisible() {
        return true;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public boolean isMakeScrollable() {
        return this.makeScrollable;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public AmiLayoutState.Type getType() {
        return this.type;
    }

    public AmiLayoutItemFactory.ItemOrigin getOrigin() {
        return this.origin;
    }

    @Override
    public AmiLayoutState.NavigationListener getNavigationListener() {
        return this.navigationListener;
    }

    @Override
    public String getNewAmiValueListenerTag() {
        return this.newAmiValueListenerTag;
    }

    @Override
    public ControlledExceptionHandler<AmiBaseComputationException> getHandler() {
        return this.handler;
    }

    /**
     * Delegates to the shared static helper, passing this state along with the item.
     */
    public boolean isActiveStyle(AmiLayoutItem item) {
        return amiRefHelper.shouldUseActiveStyle(item, this);
    }

    /**
     * Returns true only when a listener was present and received the click; otherwise it does
     * nothing and returns false.
     */
    protected boolean clickOnNavigation(View v, AmiLayoutItem adapter) {
        NavigationListener navigationListener = this.getNavigationListener();
        if (navigationListener != null) {
            navigationListener.onClick(v, adapter);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void softApplyTo(AmiLayoutItem item, AmiLayoutItemViewHolder viewHolder) {
        AMI ami = item.getAmi();
        ViewsCreator viewsCreator = item.getViewsCreator();
        // Scrolling is switched on or off on every apply, so a recycled holder takes this state's
        // setting rather than the one it had before.
        viewsCreator.makeViewScrollable(viewHolder.getValueView(), this.makeScrollable);
        // The value view is only wrapped when the value is clickable; an unclickable value leaves
        // the view as it is.
        if (this.isValueClickable()) {
            viewsCreator.makeViewOnClickSafe(viewHolder.getValueView());
        }

        TextView titleView = viewHolder.getTitleTextView();
        if (titleView != null) {
            // The text is set even when null, which clears an earlier title. The view hides only
            // when there is no title and displayTitleIfNoTranslation says no; the default returns
            // true, so the base class keeps an empty title view visible.
            CharSequence titleText = this.getTitleText(item);
            titleView.setText(titleText);
            if (titleText == null && !this.displayTitleIfNoTranslation(item)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }

        View navigation = viewHolder.getNavigation();
        if (navigation != null) {
            // clickOnNavigation reads the listener at click time, so a listener set after this
            // apply is still used.
            navigation.setOnClickListener(view -> AmiLayoutStateImpl.this.clickOnNavigation(view, item));
            // updateNavigationView also reads navigationListener to pick the arrow; with no
            // listener the arrow is NO_ARROW.
            this.updateNavigationView(item, viewHolder);
            // The type decides whether navigation clicks are wrapped by makeViewOnClickSafe. A
            // null type leaves them unwrapped.
            if (this.type != null && this.type.isMakeNavigationSafe()) {
                viewsCreator.makeViewOnClickSafe(navigation);
            }
        }

        // Enabled follows the active flag while activated follows the helper's style rule, so the
        // two can differ.
        viewHolder.setEnabled(this.isActive());
        viewHolder.setActivated(this.isActiveStyle(item));
        viewHolder.setSwipeToDelete(this.swipeToDelete(item));
        if (!this.isVisible()) {
            viewHolder.hide();
        }

        View star = viewHolder.getStar();
        if (star != null) {
            // The star shows only when the origin allows stars, the AMI is an AmiBase and the base
            // controller marks it important. Every other case, a null AMI included, sets it to
            // GONE.
            star.setVisibility(this.origin.isDisplayStar() && ami instanceof AmiBase && item.getAmiBaseController().isImportant((AmiBase) ami) ? View.VISIBLE : View.GONE);
        }

        // The threshold update runs last, after the holder may already have been hidden.
        this.updateForThreshold(item, viewHolder);

    }

    /**
     * The default full apply is just the soft apply; subclasses can override it to add heavier
     * work.
     */
    @Override
    public void applyTo(AmiLayoutItem item, AmiLayoutItemViewHolder viewHolder) {
        this.softApplyTo(item, viewHolder);
    }

    /**
     * Returns null when there is no usable translation: a null tami, an empty translation, or one
     * equal to the tami id or ref id, which is treated as the lookup having found nothing.
     */
    protected CharSequence getTitleText(AmiLayoutItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        AbstractTami tami = item.getTami();
        String translation = item.getAmiDictController().getTamiTranslation(tami, item.getAmi());
        if (tami != null && !NullUtils.isStringEmpty(translation) && !translation.equals(tami.getId()) && !translation.equals(tami.getRefId())) {
            // When the item's extras hold a MarkeredItem under "FILTERABLE_EXTRA" with a
            // "marker.referencingValue" marker, that value is translated and appended. A
            // translation "T" with referencing translation "R" becomes "T (R)".
            MarkeredItem markeredItem = NullUtils.safeCast(item.getExtra().get("FILTERABLE_EXTRA"), MarkeredItem.class);
            if (markeredItem != null) {
                String referencingValue = item.getMarkerController().valueOfMarker(markeredItem, "marker.referencingValue");
                if (referencingValue != null) {
                    translation = String.format("%s (%s)", translation, item.getTranslationsController().getTranslation(referencingValue));
                }
            }

            // Mandatory titles read "* " + title + " (mandatory text)". For a converted title
            // "Weight" of length 6, the first red span covers index 0 to 1, the star. The second
            // starts at 6 + 2 = 8, the space before the bracket, and runs to the end; the +2
            // counts the "* " prefix and the length comes from the converted CharSequence, not the
            // raw string.
            if (this.origin.isDisplayMandatory() && item.getTamiController().isMandatory(tami)) {
                builder.append("* ");
                CharSequence charSeq = StringUtils.convertToHtmlTrim(translation);
                builder.append(charSeq);
                String mandatoryFieldText = String.format(" (%s)", item.getTranslationsController().getTranslation("mandatoryField"));
                builder.append(mandatoryFieldText);
                builder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.RED), charSeq.length() + 2, charSeq.length() + 2 + mandatoryFieldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.append(StringUtils.convertToHtmlTrim(translation));
            }

            return builder;
        } else {
            return null;
        }
    }

    /**
     * Sets both visibility and rotation from the chosen ArrowPosition; subclasses change the arrow
     * by overriding getArrowForNavigation.
     */
    public void updateNavigationView(AmiLayoutItem adapter, AmiLayoutItemViewHolder itemView) {
        View navigationView = itemView.getNavigation();
        if (navigationView != null) {
            AmiLayoutItemViewHolder.ArrowPosition arrowForNavigation = this.getArrowForNavigation(adapter, itemView);
            navigationView.setVisibility(arrowForNavigation.getVisibility());
            navigationView.setRotation(arrowForNavigation.getAngle());
        }
    }

    /**
     * No-op by default. deleteIfNoAmi, displayError and onClick below also return false, so unless
     * a subclass overrides them nothing is deleted, no error is shown and no click is consumed.
     */
    @Override
    public void delete(AmiLayoutItem item) {}

    @Override
    public boolean deleteIfNoAmi() {
        return false;
    }

    /**
     * Swipe-to-delete follows the item's own flag, not any field of this state.
     */
    @Override
    public boolean swipeToDelete(AmiLayoutItem item) {
        return item.isSwipeable();
    }

    /**
     * Translation key that getValueWithEmpty shows when the value is empty.
     */
    protected String getEmptyKey() {
        return "empty";
    }

    @Override
    public boolean displayError(AmiLayoutItem item, AmiLayoutItemViewHolder viewHolder, CharSequence errorText) {
        return false;
    }

    /**
     * Right arrow whenever a navigation listener is set, otherwise no arrow; the item and holder
     * are not consulted here.
     */
    protected AmiLayoutItemViewHolder.ArrowPosition getArrowForNavigation(AmiLayoutItem adapter, AmiLayoutItemViewHolder holder) {
        return this.navigationListener == null ? AmiLayoutItemViewHolder.ArrowPosition.NO_ARROW : AmiLayoutItemViewHolder.ArrowPosition.ARROW_RIGHT;
    }

    /**
     * Returning true keeps the title view visible even when getTitleText gave null.
     */
    protected boolean displayTitleIfNoTranslation(AmiLayoutItem item) {
        return true;
    }

    /**
     * Same lookup with fallback passed as true.
     */
    protected String getHelpText(AmiLayoutItem item) {
        return this.getHelpText(item, true);
    }

    /**
     * Looks for a ".placeholder" translation in this order: the tami's translation key when it
     * differs from its id, then the id, then the ref id for AmiRef tamis. The first non-empty
     * result wins. Returns null when tami is null or all lookups are empty, and fallback goes
     * unchanged to each lookup.
     */
    protected String getHelpText(AmiLayoutItem adapter, boolean fallback) {
        TranslationsController translationsController = adapter.getTranslationsController();
        AbstractTami tami = adapter.getTami();
        if (tami != null) {
            String tamiSpecific = tami.getTranslationKey();
            String tamiId = tami.getId();
            String possibleTamiPlaceholder;
            if (tamiSpecific != null && !tamiSpecific.equals(tamiId)) {
                possibleTamiPlaceholder = translationsController.getPossibleTranslationsForSuffix(tamiSpecific, ".placeholder", fallback);
                if (!NullUtils.isStringEmpty(possibleTamiPlaceholder)) {
                    return possibleTamiPlaceholder;
                }
            }

            possibleTamiPlaceholder = translationsController.getPossibleTranslationsForSuffix(tamiId, ".placeholder", fallback);
            if (!NullUtils.isStringEmpty(possibleTamiPlaceholder)) {
                return possibleTamiPlaceholder;
            }

            if (adapter.getTamiController().isAmiRef(tami)) {
                possibleTamiPlaceholder = translationsController.getPossibleTranslationsForSuffix(tami.getRefId(), ".placeholder", fallback);
                if (!NullUtils.isStringEmpty(possibleTamiPlaceholder)) {
                    return possibleTamiPlaceholder;
                }
            }
        }

        return null;
    }

    protected String getRawValue(AmiLayoutItem item) {
        return this.getRawValue(item.getAmi(), item.getAmiRefController());
    }

    /**
     * An AmiRef is resolved through the controller and the result checked again, so references are
     * followed until a non-reference is reached. Its value is returned, and a null at any step
     * gives null.
     */
    private String getRawValue(AMI ami, AmiRefController amiRefController) {
        return ami instanceof AmiRef ? this.getRawValue(amiRefController.getAmiBaseReferenced((AmiRef) ami), amiRefController) : (ami == null ? null : ami.getValue());
    }

    /**
     * getValue never returns null, so length is safe. An empty value shows the translation of
     * getEmptyKey and is drawn without the active style even when the item would otherwise get it.
     */
    protected CharSequence getValueWithEmpty(TextView textView, AmiLayoutItem item) {
        CharSequence value = this.getValue(item);
        boolean isEmpty = value.length() == 0;
        ViewUtils.applyActiveStyle(textView, this.isActiveStyle(item) && !isEmpty);
        if (isEmpty) {
            return item.getTranslationsController().getTranslation(this.getEmptyKey());
        } else {
            return value;
        }
    }

    /**
     * A null printable value becomes "", which is how getValueWithEmpty detects emptiness.
     */
    protected CharSequence getValue(AmiLayoutItem item) {
        AmiController amiController = item.getAmiController();
        AbstractTami tami = item.getTami();
        CharSequence charPrintableValue = amiController.getCharPrintableValue(item.getAmi(), tami);
        return charPrintableValue == null ? "" : charPrintableValue;
    }

    @Override
    public boolean onClick(AmiLayoutItem item, View v) {
        return false;
    }

    public NewAmiValueListener getNewAmiValueListener() {
        return this.newAmiValueListener;
    }

    /**
     * Hidden when getUnitText gives null; setText still runs with that null, clearing older text.
     */
    protected void updateForUnit(AmiController amiController, AmiLayoutItemViewHolder itemView, AbstractTami tami, AMI ami, AmiLayoutItem adapter) {
        TextView unitView = itemView.getUnit();
        if (unitView != null) {
            String unitText = this.getUnitText(amiController, tami, ami, adapter);
            unitView.setVisibility(unitText == null ? View.GONE : View.VISIBLE);
            unitView.setText(unitText);
        }

    }

    /**
     * Needs a date view in the holder; without one nothing changes.
     */
    protected void updateForDate(AmiLayoutItem adapter, AmiLayoutItemViewHolder itemView, MarkeredItem markeredItem, AMI ami) {
        TextView dateView = (TextView) itemView.findView(com.mirovan.android.R.id.ami_layout_date);
        if (dateView == null) {
            return;
        }

        AmiBase amiBase;
        // A reference is resolved so the date comes from the referenced base value.
        if (ami instanceof AmiRef) {
            amiBase = adapter.getAmiRefController().getAmiBaseReferenced((AmiRef) ami);
        } else if (ami instanceof AmiBase) {
            amiBase = (AmiBase) ami;
        } else {
            amiBase = null;
        }

        // The date shows only when a base exists and the marked item lacks "marker.hideDate";
        // inside a section it is further limited to TABLE and TAG_TABLE sections.
        boolean displayDate = amiBase != null && !adapter.getMarkerController().hasMarker(markeredItem, "marker.hideDate");
        if (displayDate && markeredItem instanceof AbstractSection) {
            SectionType type = ((AbstractSection) markeredItem).getType();
            displayDate = SectionType.TABLE.equals(type) || SectionType.TAG_TABLE.equals(type);
        }

        if (displayDate) {
            dateView.setVisibility(View.VISIBLE);
            // The ordering index is used as milliseconds since the epoch and truncated to long, so
            // 1.5E12 becomes the date for 1500000000000 ms.
            dateView.setText(DateUtils.normalFormatDate(new Date((long) amiBase.getOrderingIndex().doubleValue())));
        } else {
            dateView.setVisibility(View.GONE);
        }

    }

    /**
     * Blank unit text counts as missing through trimToNull. The fallback uses the printable value
     * of the adapter's own AMI and tami, not the ami and tami passed in, and only when an adapter
     * is given.
     */
    protected String getUnitText(AmiController amiController, AbstractTami tami, AMI ami, AmiLayoutItem adapter) {
        String unitText = NullUtils.trimToNull(amiController.getAmiBasePrintableUnitTextIfAny(ami, tami));
        if (adapter != null && unitText == null) {
            unitText = NullUtils.trimToNull(amiController.getPrintableValue(adapter.getAmi(), adapter.getTami()));
        }

        return unitText;
    }

    /**
     * Visible only with a non-empty formula and a non-empty container uuid. These, along with the
     * tami, logger and interpreter, are captured at apply time, so a click runs the formula as it
     * stood when the view was bound.
     */
    protected void updateForComputation(AmiLayoutItem item, AmiLayoutItemViewHolder viewHolder) {
        View computationView = viewHolder.getComputation();
        if (computationView != null) {
            AbstractTami tami = item.getTami();
            String amiUuid = item.getAmiContainerUuid();
            String formula = tami == null ? null : tami.getFormula();
            if (!NullUtils.isStringEmpty(formula) && !NullUtils.isStringEmpty(amiUuid)) {
                computationView.setVisibility(View.VISIBLE);
                Logger logger = item.getLogger();
                FormulaInterpretor formulaInterpretor = item.getFormulaInterpretor();
                computationView.setOnClickListener(view -> {
                    // The result goes to FormulaCallback, which saves it into the item.
                    formulaInterpretor.decryptAndExecuteFormula(amiUuid, formula, new FormulaCallback(logger, item), handler, tami);
                });
                ViewsCreator viewsCreator = item.getViewsCreator();
                viewsCreator.makeViewOnClickSafe(computationView);
            } else {
                computationView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The converted view is hidden first, so every early return below leaves it hidden.
     */
    protected void updateConversionView(AmiLayoutItem item, AmiLayoutItemViewHolder viewHolder) {
        AMI ami = item.getAmi();
        AmiBase amiBase = NullUtils.safeCast(ami, AmiBase.class);
        TextView convertedValueView = viewHolder.getUnitConversion();
        if (convertedValueView != null) {
            convertedValueView.setVisibility(View.GONE);
            if (amiBase != null) {
                AmiBaseController amiBaseController = item.getAmiBaseController();
                FormulaInterpretor formulaInterpretor = item.getFormulaInterpretor();
                UnitSystemController unitSystemController = item.getUnitSystemController();
                AbstractTami tami = item.getTami();
                // The target unit is the one configured for the tami id, normalized so it can be
                // compared with the AMI's normalized unit.
                String unitToBeDisplayed = tami == null ? null : unitSystemController.normalizeUnit(unitSystemController.getUnitForTamiId(tami.getId()));

                if (NullUtils.isStringEmpty(unitToBeDisplayed)) {
                    return;
                }

                Qualifier amiBaseUnit = amiBaseController.getAmiBaseUnitIfAny(amiBase);
                if (amiBaseUnit == null) {
                    return;
                }

                String amiBaseUnitValue = amiBaseUnit.getValue();
                if (amiBaseUnitValue != null) {
                    amiBaseUnitValue = unitSystemController.normalizeUnit(amiBaseUnitValue);
                }

                // Converts only when the AMI carries a unit and it differs from the target after
                // normalization.
                if (!NullUtils.isStringEmpty(amiBaseUnitValue) && !NullUtils.safeEquals(unitToBeDisplayed, amiBaseUnitValue, false)) {
                    try {
                        String stringValue = amiBase.getValue();
                        // A null value skips conversion; text that does not parse as a double
                        // falls to the catch below.
                        Double value = stringValue == null ? null : Double.parseDouble(stringValue);
                        if (value != null) {
                            Double convertedValue = formulaInterpretor.convertValueTo(value, amiBaseUnitValue, unitToBeDisplayed, true, null);
                            // "%.3g" keeps three significant digits in the default locale, so
                            // 72.456 shows as "72.5" followed by the display unit.
                            convertedValueView.setText(String.format(Locale.getDefault(), "%.3g", convertedValue) + " " + unitSystemController.getDisplayUnitForUnit(unitToBeDisplayed));
                            convertedValueView.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException e) {
                        // a value that is not a number is simply not converted
                    }
                }

            }
        }
    }

    /**
     * Delegates to the marker helper with the item's AMI.
     */
    protected List<CharSequence> getTagMarkerList(AmiLayoutItem item, MarkeredItem markeredItem) {
        return item.getMarkerHelper().getTagMarkerList(markeredItem, item.getAmi());
    }

    /**
     * The active style is passed on so the markers match how the value is drawn.
     */
    protected void updateForMarkers(AmiLayoutItem adapter, MarkeredItem markeredItem, AmiLayoutItemViewHolder itemView) {
        adapter.getMarkerHelper().updateForMarkers(markeredItem, itemView.getMarkers(), adapter.getAmi(), this.isActiveStyle(adapter));
    }

    /**
     * Finds the threshold view by id and hands it to the helper with the tami and AMI.
     */
    protected void updateForThreshold(AmiLayoutItem adapter, AmiLayoutItemViewHolder itemView) {
        adapter.getMarkerHelper().adaptViewForThreshold((TextView) itemView.findView(com.mirovan.android.R.id.ami_layout_threshold), adapter.getTami(), adapter.getAmi());
    }

    /**
     * Receives the outcome of a formula started from the computation view.
     */
    private static class FormulaCallback implements FormulaInterpretor.JsCallback<Double> {
        private final Logger logger;
        private final AmiLayoutItem amiLayoutItem;

        public FormulaCallback(Logger logger, AmiLayoutItem amiLayoutItem) {
            this.logger = logger;
            this.amiLayoutItem = amiLayoutItem;
        }

        /**
         * A null result is logged as an error and nothing is saved. Otherwise the result is
         * formatted with Locale.US and two decimals, so the saved text uses a dot: 3.14159 gives
         * "3.14".
         */
        public void onResult(Double result) {
            if (result == null) {
                this.logger.logError(new InconsistentDataException("Error while executing formula: result is null"), this.getClass());
            } else {
                String resultStr = "NaN";

                try {
                    resultStr = String.format(Locale.US, "%.2f", result);
                } catch (NumberFormatException e) {
                    // keeps "NaN" as the saved value
                }

                this.amiLayoutItem.saveCurrentData(resultStr, true);
            }

        }

        /**
         * Message-only errors are logged as warnings and nothing is saved.
         */
        public void onError(String message) {
            this.logger.logWarning(new InconsistentDataException(String.format("Error while executing formula: %s", message)), false, this.getClass());
        }

        /**
         * NO_TAMI_FOR_AMIBASE and NO_SELECTION_LIST are logged as errors; every other type is
         * logged only at debug level with its pretty message.
         */
        public void onError(List<? extends AmiBaseComputationException> errors) {
            for (AmiBaseComputationException error : errors) {
                ControlledExceptionType ceType = error.getType();
                if (ControlledExceptionType.NO_TAMI_FOR_AMIBASE.equals(ceType) || ControlledExceptionType.NO_SELECTION_LIST.equals(ceType)) {
                    this.logger.logError(error, this.getClass());
                } else {
                    this.logger.logDebug(error.getPrettyMessage(), this.getClass());
                }
            }

        }
    }

    /**
     * Self-typed builder: B is the concrete builder, so chained setters keep its type, and C is
     * the state it builds.
     */
    public abstract static class AmiLayoutStateImplBuilder<C extends AmiLayoutStateImpl, B extends AmiLayoutStateImplBuilder<C, B>> {
        private boolean active;
        private boolean makeScrollable;
        /**
         * Value and flag are kept apart so the constructor can tell an unset visible from an
         * explicit false.
         */
        private boolean visible$value;
        private boolean visibleSet;
        private Type type;
        private AmiLayoutItemFactory.ItemOrigin origin;
        private NavigationListener navigationListener;
        private NewAmiValueListener newAmiValueListener;
        private String newAmiValueListenerTag;
        private ControlledExceptionHandler<AmiBaseComputationException> handler;

        /**
         * Copies every field, using visible(...), so visibleSet becomes true and the copy keeps
         * the instance's visibility instead of the default.
         */
        private static void fillValuesFromInstanceIntoBuilder(AmiLayoutStateImpl instance, AmiLayoutStateImplBuilder<?, ?> b) {
            b.active(instance.active);
            b.makeScrollable(instance.makeScrollable);
            b.visible(instance.visible);
            b.type(instance.type);
            b.origin(instance.origin);
            b.navigationListener(instance.navigationListener);
            b.newAmiValueListener(instance.newAmiValueListener);
            b.newAmiValueListenerTag(instance.newAmiValueListenerTag);
            b.handler(instance.handler);
        }

        /**
         * Seeds this builder from an existing state, so a copy can be changed and rebuilt.
         */
        protected B $fillValuesFrom(C instance) {
            fillValuesFromInstanceIntoBuilder(instance, this);
            return this.self();
        }

        protected abstract B self();

        public abstract C build();

        public B active(boolean active) {
            this.active = active;
            return this.self();
        }

        public B handler(ControlledExceptionHandler<AmiBaseComputationException> handler) {
            this.handler = handler;
            return this.self();
        }

        public B makeScrollable(boolean makeScrollable) {
            this.makeScrollable = makeScrollable;
            return this.self();
        }

        public B navigationListener(NavigationListener navigationListener) {
            this.navigationListener = navigationListener;
            return this.self();
        }

        public B newAmiValueListener(NewAmiValueListener newAmiValueListener) {
            this.newAmiValueListener = newAmiValueListener;
            return this.self();
        }

        public B newAmiValueListenerTag(String newAmiValueListenerTag) {
            this.newAmiValueListenerTag = newAmiValueListenerTag;
            return this.self();
        }

        public B origin(AmiLayoutItemFactory.ItemOrigin origin) {
            this.origin = origin;
            return this.self();
        }

        public String toString() {
            return "AmiLayoutStateImpl.AmiLayoutStateImplBuilder(active=" + this.active + ", makeScrollable=" + this.makeScrollable + ", visible$value=" + this.visible$value + ", type=" + this.type + ", origin=" + this.origin + ", navigationListener=" + this.navigationListener + ", newAmiValueListener=" + this.newAmiValueListener + ", newAmiValueListenerTag=" + this.newAmiValueListenerTag + ", handler=" + this.handler + ")";
        }

        public B type(Type type) {
            this.type = type;
            return this.self();
        }

        /**
         * Marks visible as set, so the constructor uses this value instead of defaultVisible.
         */
        public B visible(boolean visible) {
            this.visible$value = visible;
            this.visibleSet = true;
            return this.self();
        }
    }
}
