/*
 * Maps each dictionary item (a tami, which may point at another tami through a reference) to the
 * layout state that decides which view shows or edits it, and wraps that state in an
 * AmiLayoutItem. The create and update methods go through getState, except the medication path,
 * which always builds a scrollable TextState. getState runs a fixed ladder of checks: null tami,
 * simplified display, row display, reference editors in details, then a run of
 * getXxxStateIfAppropriate helpers that each return null when they do not apply; the first
 * non-null result wins. ItemOrigin carries the immutable display context that steers the ladder,
 * and the nested interfaces let callers supply navigation listeners per tami.
 */
package com.mirovan.android.common.ui;

import static com.mirovan.android.common.layout.ami.AmiLayoutState.Type.DEFAULT;
import static com.mirovan.android.common.layout.ami.AmiLayoutState.Type.NO_SAFE_ITEM;
import static com.mirovan.android.common.layout.ami.AmiLayoutState.Type.SURVEY_ITEM;

import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.layout.ami.AmiRefEditTextState;
import com.mirovan.android.common.layout.ami.AmiRefTextState;
import com.mirovan.android.common.layout.ami.AutoCompleteEditTextState;
import com.mirovan.android.common.layout.ami.BadgedRowState;
import com.mirovan.android.common.layout.ami.BodyState;
import com.mirovan.android.common.layout.ami.CheckBoxGroupState;
import com.mirovan.android.common.layout.ami.CheckBoxState;
import com.mirovan.android.common.layout.ami.DateTextState;
import com.mirovan.android.common.layout.ami.DocumentInlineState;
import com.mirovan.android.common.layout.ami.DocumentModifiableState;
import com.mirovan.android.common.layout.ami.DocumentVerticalState;
import com.mirovan.android.common.layout.ami.EditTextState;
import com.mirovan.android.common.layout.ami.RadioState;
import com.mirovan.android.common.layout.ami.RangeState;
import com.mirovan.android.common.layout.ami.RowPreviewState;
import com.mirovan.android.common.layout.ami.RowState;
import com.mirovan.android.common.layout.ami.SegmentedButtonGroupState;
import com.mirovan.android.common.layout.ami.SimplifiedLabelValueRowState;
import com.mirovan.android.common.layout.ami.SimplifiedValueRowState;
import com.mirovan.android.common.layout.ami.SliderState;
import com.mirovan.android.common.layout.ami.SpinnerState;
import com.mirovan.android.common.layout.ami.SwitchState;
import com.mirovan.android.common.layout.ami.TextState;
import com.mirovan.android.common.layout.ami.TimeListState;
import com.mirovan.android.common.layout.ami.UnknownState;
import com.mirovan.android.common.layout.ami.WheelPickerState;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.server.api.enumeration.AmiType;

import java.io.Serializable;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * One shared instance per injector. Its only fields are the four injected controllers, all final,
 * so the state it builds depends only on the call arguments and those controllers.
 */
@Singleton
public class AmiLayoutItemFactory {

	/**
	 * Resolves a tami to the tami it refers to, or to itself. The resolved tami's type and input
	 * type drive most of the helpers below.
	 */
	private final AmiDictController amiDictController;
	/**
	 * Consulted only for row display, where it can mark a tami as a document even when the
	 * resolved type is not DOCUMENT.
	 */
	private final EncodingController encodingController;
	/**
	 * Used for the autocomplete marker check, both for references in details and for plain items.
	 */
	private final MarkerController markerController;
	/**
	 * Answers the structural questions: hidden-if-empty, reference, multi, unit, main line tag,
	 * and base-or-set.
	 */
	private final TamiController tamiController;

	@Inject
	public AmiLayoutItemFactory(AmiDictController amiDictController, EncodingController encodingController, MarkerController markerController, TamiController tamiController) {
		this.amiDictController = amiDictController;
		this.encodingController = encodingController;
		this.markerController = markerController;
		this.tamiController = tamiController;
	}

	/**
	 * Builds a medication item whose state is always a scrollable TextState with active forced to
	 * true. It bypasses getState, so no type-based selection and no hidden-if-empty override
	 * apply, and no subList is set on this path.
	 */
	public AmiLayoutItem createAmiLayoutItemForMedication(ItemOrigin origin, String amiContainerUUID, AbstractTami tami, AMI ami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener) {
		return AmiLayoutItem.builder()
				.origin(origin)
				.ami(ami)
				.tami(tami)
				.amiContainerUuid(amiContainerUUID)
				.state(getUneditableState(origin, tami, amiDictController.getReferencedTamiOrSelf(tami), newAmiValueListener, navigationListener, true))
				.build();
	}

	/**
	 * Builds an item whose state getState chooses from origin and tami. Active is passed through
	 * unless getState forces it off, and a null tami yields an UnknownState instead of an error.
	 */
	public AmiLayoutItem createAmiLayoutItem(ItemOrigin origin, String amiContainerUUID, AbstractTami tami, AMI ami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, String subList, boolean active) {
		return AmiLayoutItem.builder()
				.origin(origin)
				.ami(ami)
				.tami(tami)
				.amiContainerUuid(amiContainerUUID)
				.subList(subList)
				.state(getState(origin, tami, newAmiValueListener, navigationListener, active))
				.build();
	}

	/**
	 * Recomputes and replaces the item's state from its stored origin and tami, for example when
	 * the active flag or the listeners change. The item's other fields stay as they were.
	 */
	public void updateState(AmiLayoutItem amiLayoutItem, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean active) {
		amiLayoutItem.setState(getState(amiLayoutItem.getOrigin(), amiLayoutItem.getTami(), newAmiValueListener, navigationListener, active));
	}

	/**
	 * Chooses the state by first match, so moving a check changes which view wins when several
	 * could apply. For example, a ONE_SELECTION tami with BUTTON input and a RadioButton listener
	 * gets RadioState because the radio check runs before the spinner fallback. A tami with PICKER
	 * input gets WheelPickerState whatever its type, because that check precedes all type checks.
	 * The flag parameter is the active value computed by the caller and may be overridden here.
	 */
	private AmiLayoutState getState(ItemOrigin origin, AbstractTami tami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {

		// There is no dictionary entry, so nothing can be resolved and the generic unknown view is
		// returned before any controller is called.
		if (tami == null) {
			return new UnknownState(origin);
		}

		// hidden-if-empty items and the source device are never active
		boolean forceInactive = tamiController.isHiddenIfEmpty(tami) || "default.sourceDevice".equals(tami.getId());
		// The override happens before any state is built, so every branch below, including
		// simplified and row states, sees the forced false.
		if (forceInactive) {
			secretactiveBecauseDisplayIf = false;
		}

		// Resolved once here and shared with all helpers. Type and input type are read from the
		// resolved tami, while ids and markers are also checked on the original tami.
		AbstractTami referencedTami = amiDictController.getReferencedTamiOrSelf(tami);

		// Never null, because the ItemOrigin constructor maps null to NO_SIMPLIFIED. NO_SIMPLIFIED
		// matches neither case and falls through to the checks below.
		final SimplifiedOrigin simplified = origin.getSimplified();
		switch (simplified) {
			case VALUE:
				// Simplified states get no value listener, tag or handler, and they are typed
				// NO_SAFE_ITEM, unlike every other state built here.
				return SimplifiedValueRowState.builder()
						.active(secretactiveBecauseDisplayIf)
						.visible(true)
						.makeScrollable(false)
						.type(NO_SAFE_ITEM)
						.navigationListener(navigationListener)
						.newAmiValueListener(null)
						.newAmiValueListenerTag(null)
						.handler(null)
						.origin(origin)
						.build();
			// Built like the VALUE case apart from the state class. Both simplified cases come
			// before the row check, so a simplified origin that is also a row never reaches the
			// row states.
			case LABEL_VALUE:
				return SimplifiedLabelValueRowState.builder()
						.active(secretactiveBecauseDisplayIf)
						.visible(true)
						.makeScrollable(false)
						.type(NO_SAFE_ITEM)
						.navigationListener(navigationListener)
						.newAmiValueListener(null)
						.newAmiValueListenerTag(null)
						.handler(null)
						.origin(origin)
						.build();
		}

		// Row display is decided before any editor check. Every row state receives no value
		// listener, tag or handler.
		if (origin.isRow()) {
			AmiType amiType = referencedTami.getType();
			// Either signal is enough for the preview row: the resolved type being DOCUMENT, or
			// the encoding controller judging the original tami a document.
			if (AmiType.DOCUMENT.equals(amiType) || encodingController.isDocument(tami)) {
				return RowPreviewState.builder()
						.active(secretactiveBecauseDisplayIf)
						.visible(true)
						.makeScrollable(false)
						.type(DEFAULT)
						.navigationListener(navigationListener)
						.newAmiValueListener(null)
						.newAmiValueListenerTag(null)
						.handler(null)
						.origin(origin)
						.build();
			}
			else if (tamiController.isMainLineTag(origin.getParentMarkeredItem())) {
				// The badged variant applies when the controller reports the origin's parent
				// markered item as a main line tag. The parent may be null if the origin was built
				// without one, and it is passed to the controller as is.
				return BadgedRowState.builder()
						.active(secretactiveBecauseDisplayIf)
						.visible(true)
						.makeScrollable(false)
						.type(DEFAULT)
						.navigationListener(navigationListener)
						.newAmiValueListener(null)
						.newAmiValueListenerTag(null)
						.handler(null)
						.origin(origin)
						.build();
			}
			else {
				// Plain row for every other row origin.
				return RowState.builder()
						.active(secretactiveBecauseDisplayIf)
						.visible(true)
						.makeScrollable(false)
						.type(DEFAULT)
						.navigationListener(navigationListener)
						.newAmiValueListener(null)
						.newAmiValueListenerTag(null)
						.handler(null)
						.origin(origin)
						.build();
			}
		}

		// Reference editors are considered only in details display. Elsewhere, references take the
		// generic helpers, which read the resolved tami.
		if (origin.isDetails()) {
			// Null when the tami is not a reference or refers to a DOCUMENT or NOTE, and those
			// cases continue down the ladder.
			AmiLayoutState amiRefState = getAmiRefIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, !forceInactive && secretactiveBecauseDisplayIf);
			if (amiRefState != null) {
				return amiRefState;
			}
		}

		// Fixed ids (the note and the country fields) are routed before any type-based check,
		// looking at the tami's own id first and then the resolved id.
		AmiLayoutState specificState = getSpecificAmiStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (specificState != null) {
			return specificState;
		}

		// Input type PICKER wins over every type-based view below.
		WheelPickerState wheelPickerState = getWheelPickerStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (wheelPickerState != null) {
			return wheelPickerState;
		}

		TimeListState timeListState = getTimeListStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (timeListState != null) {
			return timeListState;
		}

		// Slider, range and time list match on the resolved type alone, with no listener or input
		// type requirement.
		SliderState sliderState = getSliderStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (sliderState != null) {
			return sliderState;
		}

		RangeState rangeState = getRangeStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (rangeState != null) {
			return rangeState;
		}

		// Radio and checkbox group also require the listener to implement a specific
		// SpecificViewInterface type. When it does not, selection types fall through to the
		// spinner near the end.
		RadioState radioState = getRadioStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (radioState != null) {
			return radioState;
		}

		CheckBoxGroupState groupState = getCheckBoxGroupStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (groupState != null) {
			return groupState;
		}

		// Once the resolved type is DOCUMENT this helper returns a state for every listener kind,
		// so document items stop here.
		AmiLayoutState documentState = getDocumentStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (documentState != null) {
			return documentState;
		}

		// A listener implementing AmiEditTextTitle gets the survey-typed text or date editors,
		// ahead of the autocomplete and default editors.
		AmiLayoutState titleState = getSurveyEditTextStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (titleState != null) {
			return titleState;
		}

		// The autocomplete marker is read from the original tami, not the resolved one, and it
		// wins over the plain edit text for the same item.
		AutoCompleteEditTextState autoCompleteEditTextState = getAutoCompleteEditTextStateIfAppropriate(origin, tami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (autoCompleteEditTextState != null) {
			return autoCompleteEditTextState;
		}

		EditTextState editTextState = getEditTextStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (editTextState != null) {
			return editTextState;
		}

		// BOOL splits by input type: null gives a switch and NOYES gives segmented buttons. Any
		// other non-PICKER input type on a BOOL matches no helper and ends as UnknownState.
		SwitchState switchState = getSwitchStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (switchState != null) {
			return switchState;
		}

		SegmentedButtonGroupState segmentedButtonGroupState = getSegmentedButtonGroupStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (segmentedButtonGroupState != null) {
			return segmentedButtonGroupState;
		}

		DateTextState dateTextState = getDateTextStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (dateTextState != null) {
			return dateTextState;
		}

		BodyState bodyPickerState = getBodyPickerStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (bodyPickerState != null) {
			return bodyPickerState;
		}

		CheckBoxState checkBoxState = getCheckBoxStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (checkBoxState != null) {
			return checkBoxState;
		}

		// Last typed fallback: ONE_SELECTION and MULTI_SELECTION items that no earlier selection
		// view took, plus the country fields.
		SpinnerState spinnerState = getSpinnerStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		if (spinnerState != null) {
			return spinnerState;
		}

		// Reached when no helper matched, for example a resolved type that no helper here maps to
		// a view.
		return new UnknownState(origin);
	}

	/**
	 * In details, chooses how to edit a reference. The autocomplete marker is checked first, then
	 * a text view when the resolved tami is multi, otherwise a reference edit text. Null tells the
	 * caller to continue its normal ladder.
	 */
	private AmiLayoutState getAmiRefIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		if (!tamiController.isAmiRef(tami)) {
			return null;
		}
		// The resolved type decides. DOCUMENT and NOTE references are left to the ordinary
		// document and note views.
		AmiType type = referencedTami.getType();
		switch (type) {
			case DOCUMENT:
			case NOTE:
				return null;
		}

		// The marker is looked up on the reference tami itself, the same check
		// getAutoCompleteEditTextStateIfAppropriate makes.
		if (markerController.hasMarker(tami, "marker.autocomplete")) {
			return AutoCompleteEditTextState.builder()
					.active(secretactiveBecauseDisplayIf)
					.makeScrollable(false)
					.visible(true)
					.type(DEFAULT)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}

		// Multi is asked of the resolved tami, not the reference.
		if (tamiController.isMulti(referencedTami)) {
			return AmiRefTextState.builder()
					.active(secretactiveBecauseDisplayIf)
					.visible(true)
					.makeScrollable(false)
					.type(DEFAULT)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}

		return AmiRefEditTextState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(false)
				.type(DEFAULT)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Routes by fixed id. The tami's own id is checked first, then the resolved id, so a reference
	 * to a note or country field gets the same view as the field itself. The note route can still
	 * return null when the resolved id differs and the resolved type is not text-like. The country
	 * route always returns a spinner, because the spinner helper accepts these ids whatever the
	 * type.
	 */
	private AmiLayoutState getSpecificAmiStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		switch (tami.getId()) {
			case "default.note":
				return getEditTextStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
			case "ami.addressCountry":
			case "qualifier.country":
			case "qualifier.addressCountry":
				return getSpinnerStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
		}
		// Reached only when the tami's own id matched none of the cases above.
		switch (referencedTami.getId()) {
			case "default.note":
				return getEditTextStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
			case "ami.addressCountry":
			case "qualifier.country":
			case "qualifier.addressCountry":
				return getSpinnerStateIfAppropriate(origin, tami, referencedTami, newAmiValueListener, navigationListener, secretactiveBecauseDisplayIf);
			default:
				return null;
		}
	}

	/**
	 * Requires the resolved type to be SLIDER; input type and listener kind are not checked.
	 */
	private SliderState getSliderStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiType referencedTamiType = referencedTami.getType();
		if (!AmiType.SLIDER.equals(referencedTamiType)) {
			return null;
		}
		return SliderState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(false)
				.type(SURVEY_ITEM)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Same shape as the slider helper, for the RANGE type.
	 */
	private RangeState getRangeStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiType referencedTamiType = referencedTami.getType();
		if (!AmiType.RANGE.equals(referencedTamiType)) {
			return null;
		}
		return RangeState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(false)
				.type(SURVEY_ITEM)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Three conditions must all hold: the listener implements RadioButton, the input type is
	 * BUTTON or absent, and the resolved type is ONE_SELECTION or RADIO. A ONE_SELECTION that
	 * fails any of them reaches the spinner instead.
	 */
	private RadioState getRadioStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiType referencedTamiType = referencedTami.getType();
		AmiInputType inputType = referencedTami.getInputType();
		if (!(newAmiValueListener instanceof SpecificViewInterface.RadioButton)
				|| !(AmiInputType.BUTTON.equals(inputType) || inputType == null)
				|| !(AmiType.ONE_SELECTION.equals(referencedTamiType) || AmiType.RADIO.equals(referencedTamiType))) {
			return null;
		}

		return RadioState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(false)
				.type(SURVEY_ITEM)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.canClear(true)
				.origin(origin)
				.build();
	}

	/**
	 * Title-style editors for listeners implementing AmiEditTextTitle. Because && binds tighter
	 * than ||, the DOCUMENT condition holds only when the listener is not also an AmiDocument,
	 * while NOTE, STRING and NUMBER always qualify. DATE gives a date view and any other type
	 * returns null.
	 */
	private AmiLayoutState getSurveyEditTextStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		if (!(newAmiValueListener instanceof SpecificViewInterface.AmiEditTextTitle)) {
			return null;
		}
		AmiType type = referencedTami.getType();

		boolean multiline = AmiType.NOTE.equals(type);
		if (multiline
				|| AmiType.STRING.equals(type)
				|| AmiType.DOCUMENT.equals(type)
				&& !(newAmiValueListener instanceof SpecificViewInterface.AmiDocument)
				|| AmiType.NUMBER.equals(type)) {
			return EditTextState.builder()
					.active(secretactiveBecauseDisplayIf)
					.visible(true)
					.makeScrollable(multiline)
					.type(SURVEY_ITEM)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}
		else if (AmiType.DATE.equals(type)) {
			return DateTextState.builder()
					.active(secretactiveBecauseDisplayIf)
					.visible(true)
					.makeScrollable(false)
					.type(SURVEY_ITEM)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}
		return null;
	}

	/**
	 * Default edit text. When the resolved id is default.note, any type qualifies. Otherwise NOTE,
	 * STRING and NUMBER qualify, and DOCUMENT qualifies only when the listener is not an
	 * AmiDocument.
	 */
	private EditTextState getEditTextStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiType referencedTamiType = referencedTami.getType();
		boolean multiline = AmiType.NOTE.equals(referencedTamiType);
		// The id check bypasses the type switch entirely, so a default.note of any type gets an
		// edit text.
		if (!"default.note".equals(referencedTami.getId())) {
			switch (referencedTamiType) {
				case NOTE:
				case STRING:
				case NUMBER:
					break;
				// An AmiDocument listener skips the break and falls into default, returning null,
				// so the document views handle it.
				case DOCUMENT:
					if (!(newAmiValueListener instanceof SpecificViewInterface.AmiDocument)) {
						break;
					}
				// fall through
				default:
					return null;
			}
		}
		// makeScrollable follows multiline, which is true only for NOTE, so a default.note of
		// another type stays single-line.
		return EditTextState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(multiline)
				.type(DEFAULT)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Matches on the marker alone, without reading the type, so any marked item that gets this far
	 * becomes an autocomplete field.
	 */
	private AutoCompleteEditTextState getAutoCompleteEditTextStateIfAppropriate(ItemOrigin origin, AbstractTami tami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		if (markerController.hasMarker(tami, "marker.autocomplete")) {
			return AutoCompleteEditTextState.builder()
					.active(secretactiveBecauseDisplayIf)
					.makeScrollable(false)
					.visible(true)
					.type(DEFAULT)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}
		return null;
	}

	/**
	 * Resolved type DATE with any listener, typed SURVEY_ITEM like the survey date path.
	 */
	private DateTextState getDateTextStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		if (!AmiType.DATE.equals(referencedTami.getType())) {
			return null;
		}
		return DateTextState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(false)
				.type(SURVEY_ITEM)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Resolved type CHECKBOX, a single box; MULTI_SELECTION is handled by the group helper
	 * instead.
	 */
	private CheckBoxState getCheckBoxStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		if (!AmiType.CHECKBOX.equals(referencedTami.getType())) {
			return null;
		}
		return CheckBoxState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(false)
				.type(SURVEY_ITEM)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Needs MULTI_SELECTION, a CheckBoxGroup listener, and a BUTTON or absent input type. A
	 * MULTI_SELECTION that fails the listener or input check falls through to the spinner with
	 * multi set.
	 */
	private CheckBoxGroupState getCheckBoxGroupStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiType referencedTamiType = referencedTami.getType();
		if (!AmiType.MULTI_SELECTION.equals(referencedTamiType)) {
			return null;
		}
		AmiInputType inputType = referencedTami.getInputType();
		if (!(newAmiValueListener instanceof SpecificViewInterface.CheckBoxGroup)
				|| !(inputType == null || AmiInputType.BUTTON.equals(inputType))) {
			return null;
		}
		return CheckBoxGroupState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(false)
				.type(SURVEY_ITEM)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Three document views for a DOCUMENT resolved type. The result is vertical when the listener
	 * is an AmiDocument, modifiable in details for base-or-set tamis, and inline otherwise. Once
	 * the type matches it never returns null.
	 */
	private AmiLayoutState getDocumentStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		if (!AmiType.DOCUMENT.equals(referencedTami.getType())) {
			return null;
		}
		if (newAmiValueListener instanceof SpecificViewInterface.AmiDocument) {
			return DocumentVerticalState.builder()
					.active(secretactiveBecauseDisplayIf)
					.visible(true)
					.makeScrollable(false)
					.type(SURVEY_ITEM)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}
		else if (origin.isDetails() && tamiController.isAmiBaseOrAmiSet(tami)) {
			// The base-or-set check reads the original tami, not the resolved one.
			return DocumentModifiableState.builder()
					.active(secretactiveBecauseDisplayIf)
					.visible(true)
					.makeScrollable(false)
					.type(SURVEY_ITEM)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}
		else {
			return DocumentInlineState.builder()
					.active(secretactiveBecauseDisplayIf)
					.visible(true)
					.makeScrollable(false)
					.type(SURVEY_ITEM)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}
	}

	/**
	 * Country ids force a spinner whatever the type; otherwise only selection types qualify.
	 * Example: a ONE_SELECTION unit gives multi false and canClear false, while a MULTI_SELECTION
	 * unit gives multi true and canClear true.
	 */
	private SpinnerState getSpinnerStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		boolean isCountry = false;
		boolean isCountrySource = false;

		// Own-id check; the next switch checks the resolved id for the same three ids, and either
		// flag alone is enough.
		switch (tami.getId()) {
			case "ami.addressCountry":
			case "qualifier.country":
			case "qualifier.addressCountry":
				isCountry = true;
				break;
		}

		switch (referencedTami.getId()) {
			case "ami.addressCountry":
			case "qualifier.addressCountry":
			case "qualifier.country":
				isCountrySource = true;
				break;
		}

		AmiType referencedTamiType = referencedTami.getType();
		if (!isCountry && !isCountrySource && !(AmiType.ONE_SELECTION.equals(referencedTamiType) || AmiType.MULTI_SELECTION.equals(referencedTamiType))) {
			return null;
		}
		// For a country field of a non-selection type, multi is false, so canClear depends on the
		// unit check.
		boolean multi = AmiType.MULTI_SELECTION.equals(referencedTamiType);
		return SpinnerState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				// a single-selection unit cannot be cleared
				.canClear(multi || !tamiController.isUnit(tami))
				.multi(multi)
				.makeScrollable(false)
				.type(DEFAULT)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Only a BOOL with no input type; any input type, NOYES included, is left to later helpers.
	 */
	private SwitchState getSwitchStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiType referencedTamiType = referencedTami.getType();
		if (!AmiType.BOOL.equals(referencedTamiType)) {
			return null;
		}
		AmiInputType inputType = referencedTami.getInputType();
		if (inputType != null) {
			return null;
		}
		return SwitchState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(false)
				.type(DEFAULT)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Only a BOOL with NOYES input.
	 */
	private SegmentedButtonGroupState getSegmentedButtonGroupStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiType referencedTamiType = referencedTami.getType();
		if (!AmiType.BOOL.equals(referencedTamiType)) {
			return null;
		}
		AmiInputType inputType = referencedTami.getInputType();
		if (!AmiInputType.NOYES.equals(inputType)) {
			return null;
		}
		return SegmentedButtonGroupState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(false)
				.type(DEFAULT)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * Matches on input type PICKER alone, read from the resolved tami, for any type.
	 */
	private WheelPickerState getWheelPickerStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiInputType inputType = referencedTami.getInputType();
		if (AmiInputType.PICKER.equals(inputType)) {
			return WheelPickerState.builder()
					.active(secretactiveBecauseDisplayIf)
					.visible(true)
					.makeScrollable(false)
					.type(DEFAULT)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}
		else {
			return null;
		}
	}

	/**
	 * TIME_LIST resolved type with any listener.
	 */
	private TimeListState getTimeListStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiType referencedTamiType = referencedTami.getType();
		if (AmiType.TIME_LIST.equals(referencedTamiType)) {
			return TimeListState.builder()
					.active(secretactiveBecauseDisplayIf)
					.visible(true)
					.makeScrollable(false)
					.type(DEFAULT)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}
		else {
			return null;
		}
	}

	/**
	 * BODY_PICKER resolved type with any listener.
	 */
	private BodyState getBodyPickerStateIfAppropriate(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		AmiType referencedTamiType = referencedTami.getType();
		if (AmiType.BODY_PICKER.equals(referencedTamiType)) {
			return BodyState.builder()
					.active(secretactiveBecauseDisplayIf)
					.visible(true)
					.makeScrollable(false)
					.type(DEFAULT)
					.navigationListener(navigationListener)
					.newAmiValueListener(newAmiValueListener)
					.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
					.handler(null)
					.origin(origin)
					.build();
		}
		else {
			return null;
		}
	}

	/**
	 * Builds a TextState without checking type, ids or markers. The listener and its tag are still
	 * set on the state.
	 */
	private TextState getUneditableState(ItemOrigin origin, AbstractTami tami, AbstractTami referencedTami, NewAmiValueListener newAmiValueListener, AmiLayoutState.NavigationListener navigationListener, boolean secretactiveBecauseDisplayIf) {
		return TextState.builder()
				.active(secretactiveBecauseDisplayIf)
				.visible(true)
				.makeScrollable(true)
				.type(DEFAULT)
				.navigationListener(navigationListener)
				.newAmiValueListener(newAmiValueListener)
				.newAmiValueListenerTag(AmiLayoutState.createNewAmiValueListenerTag(newAmiValueListener))
				.handler(null)
				.origin(origin)
				.build();
	}

	/**
	 * NO_SIMPLIFIED is the value ItemOrigin substitutes for null; the other two select the
	 * simplified states at the top of getState.
	 */
	public enum SimplifiedOrigin {
		NO_SIMPLIFIED, LABEL_VALUE, VALUE
	}

	/**
	 * Immutable display context. Lombok generates getters, value equality over all nine fields,
	 * and toString, and every field is final, so changes go through toBuilder copies.
	 */
	@Getter
	@EqualsAndHashCode
	@ToString
	@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
	public static class ItemOrigin implements Serializable {
		/**
		 * Enables the reference editors and the modifiable document view in getState.
		 */
		boolean isDetails;
		boolean canEditAmiRefInScreen;
		boolean readOnly;
		/**
		 * Selects the row states, and is checked only after the simplified origin.
		 */
		boolean row;
		boolean isShortView;
		boolean displayStar;
		boolean displayMandatory;
		SimplifiedOrigin simplified;
		/**
		 * Parent item whose main-line-tag status chooses the badged row.
		 */
		MarkeredItem parentMarkeredItem;

		/**
		 * toBuilder lets asReadOnly and setParentMarkeredItem copy every field and change just
		 * one.
		 */
		@Builder(toBuilder = true)
		public ItemOrigin(boolean isDetails, boolean canEditAmiRefInScreen, boolean readOnly, boolean row, boolean isShortView, boolean displayStar, boolean displayMandatory, SimplifiedOrigin simplified, MarkeredItem parentMarkeredItem) {
			this.isDetails = isDetails;
			this.canEditAmiRefInScreen = canEditAmiRefInScreen;
			this.readOnly = readOnly;
			this.row = row;
			this.isShortView = isShortView;
			this.displayStar = displayStar;
			this.displayMandatory = displayMandatory;
			// a missing simplified origin means no simplified display
			this.simplified = simplified == null ? SimplifiedOrigin.NO_SIMPLIFIED : simplified;
			this.parentMarkeredItem = parentMarkeredItem;
		}

		/**
		 * Returns the same instance when it is already read-only, otherwise a copy with readOnly
		 * true, leaving the original unchanged.
		 */
		public ItemOrigin asReadOnly() {
			if (readOnly) {
				return this;
			}
			else {
				return this.toBuilder().readOnly(true).build();
			}
		}

		/**
		 * Returns a new copy with the parent replaced each time. This instance stays unchanged, so
		 * callers must use the returned value.
		 */
		public ItemOrigin setParentMarkeredItem(MarkeredItem parentMarkeredItem) {
			return this.toBuilder().parentMarkeredItem(parentMarkeredItem).build();
		}
	}

	/**
	 * Produces the navigation listener for a single tami, so callers building many items can get
	 * one per tami.
	 */
	public interface NavigationListenerFactory {
		AmiLayoutState.NavigationListener generateNavigationListener(AbstractTami tami);
	}

	/**
	 * Supplies a NavigationListenerFactory. The layout factory above only passes the resulting
	 * listeners into the states.
	 */
	public interface NavigationListenerFactoryFactory {
		NavigationListenerFactory getNavigationListenerFactory();
	}
}
