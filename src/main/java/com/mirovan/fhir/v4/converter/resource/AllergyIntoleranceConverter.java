/*
 * Converts one FHIR R4 AllergyIntolerance into a local item plus qualifier items, all gathered in
 * the DTO's item list. The local item's text comes from code.text or, failing that, from the
 * display of the first coding. Without such text the DTO is returned with an empty list, because
 * every qualifier is attached to that local item. Qualifiers are then added for type, criticality,
 * deduplicated reaction manifestations, notes, onset date and last occurrence, each only when its
 * source field is present. Each qualifier gets an id built from the local item, its key and its
 * value.
 */
package com.mirovan.fhir.v4.converter.resource;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.selectionlist.SelectionListMapper;
import com.mirovan.fhir.v4.helper.FhirParserHelper;
import com.mirovan.utils.DateUtils;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.CodeableConcept;

public class AllergyIntoleranceConverter implements IConverter {

	private final FhirParserHelper fHIRParserHelper;

	/**
	 * Only this type code maps to li.intolerance, and every other code except UNKNOWN becomes
	 * li.allergy.
	 */
	private static final String INTOLERANCE = "intolerance";
	/**
	 * A type with this code is skipped, so no type qualifier is added.
	 */
	private static final String UNKNOWN = "?";

	public AllergyIntoleranceConverter(FhirParserHelper fHIRParserHelper) {
		this.fHIRParserHelper = fHIRParserHelper;
	}

	@Override
	public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper converterHelper, T fhirResource, String userName) throws ParserException {
		A7ItemFileMapDTO a7ItemFileMapDTO = new A7ItemFileMapDTO();
		List<A7ItemDTO> a7ItemDTOLst = new ArrayList<>();
		a7ItemFileMapDTO.setA7ItemDTO(a7ItemDTOLst);

		AllergyIntolerance allergyIntolerance = (AllergyIntolerance) fhirResource;

		// One date is taken up front and passed to the local item and every qualifier, so they all
		// carry the same value.
		Date currentDate = new Date();
		A7ItemDTO a7ItemDTO = null;

		// Add the local item (code == CodeableConcept)
		if (allergyIntolerance.hasCode()) {
			CodeableConcept code = allergyIntolerance.getCode();

			// if there is text just get it
			if (code.hasText()) {
				a7ItemDTO = fHIRParserHelper.createAmiBase(userName, fHIRParserHelper.createMultiIdForResource(allergyIntolerance),
						"ami.allergyAndIntolerance", code.getText(), currentDate);
				NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOLst, a7ItemDTO);

				// If there are no text, get it from code
			} else if (code.hasCoding() && NullUtils.isStringNotEmpty(code.getCodingFirstRep().getDisplay())) {
				// The fallback reads only the first coding. A display on a later coding is
				// ignored, and an empty first display leaves no local item.
				a7ItemDTO = fHIRParserHelper.createAmiBase(userName, fHIRParserHelper.createMultiIdForResource(allergyIntolerance),
						"ami.allergyAndIntolerance", code.getCodingFirstRep().getDisplay(), currentDate);
				NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOLst, a7ItemDTO);
			}
		}

		// Null here means neither code.text nor a first-coding display was present.
		if (a7ItemDTO == null) {
			//we require a local item to save a qualifier
			return a7ItemFileMapDTO;
		}

		// Map qualifier "type" (type)
		if (allergyIntolerance.hasType()) {
			// Example: "intolerance" gives li.intolerance, "allergy" gives li.allergy, and "?"
			// adds no type qualifier.
			String typeStr = allergyIntolerance.getType().toCode();
			if (!UNKNOWN.equals(typeStr)) {// get rid of unknown type
				String type;
				if (INTOLERANCE.equals(typeStr)) {
					type = "li.intolerance";
				} else {
					// anything that is not intolerance is treated as allergy
					type = "li.allergy";
				}
				NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOLst, fHIRParserHelper.createAmiQualifier(a7ItemDTO,
						fHIRParserHelper.createUuidForQualifier(a7ItemDTO, "qualifier.type", type), "qualifier.type", type, currentDate));
			}
		}

		// Map qualifier "criticality" (criticality)
		if (allergyIntolerance.hasCriticality()) {
			String criticalityLocal = allergyIntolerance.getCriticality().toCode();
			// Replaces the code with its mapped value from the sl.criticality list. A null result
			// means there is no mapping, and the qualifier is skipped.
			criticalityLocal = SelectionListMapper.get("sl.criticality", criticalityLocal, true);
			if (criticalityLocal != null) {
				NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOLst, fHIRParserHelper.createAmiQualifier(a7ItemDTO,
						fHIRParserHelper.createUuidForQualifier(a7ItemDTO, "qualifier.criticality", criticalityLocal), "qualifier.criticality",
						criticalityLocal, currentDate));
			}
		}

		// Map qualifier "symptoms" (reaction[].manifestation[]...)
		//Get all unique text values in the manifestation arrays:
		if (allergyIntolerance.hasReaction()) {
			// Manifestation texts from all reactions are joined with newlines in order of first
			// appearance. Example: texts "Rash", " Rash " and "Hives" give "Rash\nHives", because
			// trimming makes the second equal to the first.
			StringBuilder symptoms = new StringBuilder();
			List<AllergyIntolerance.AllergyIntoleranceReactionComponent> reactions = allergyIntolerance.getReaction();
			// Remove duplicate values by using a Set
			Set<String> manifestationTextSet = new HashSet<>();
			for (AllergyIntolerance.AllergyIntoleranceReactionComponent reaction : reactions) {
				if (reaction.hasManifestation()) {
					// manifestation is Array of CodeableConcept
					for (CodeableConcept manifestationConcept : reaction.getManifestation()) {

						// Only the text of each CodeableConcept is read, so manifestations that
						// carry only codings add nothing.
						String manifestation = NullUtils.trimToNull(manifestationConcept.getText());

						if (manifestation != null && manifestationTextSet.add(manifestation)) {
							// If text is a duplicate, it will not be added by the HashSet's add method
							symptoms.append(manifestation);
							symptoms.append("\n");
						}
					}
				}
			}
			// remove the last separator:
			int length = symptoms.length();
			// Any non-empty result ends with exactly one "\n", and this drops that final
			// character.
			if (length > 1) {
				symptoms.delete(length - 1, length);
			}
			String symptomsStr = symptoms.toString();
			// Empty when no manifestation had text, and then no symptoms qualifier is added.
			if (!symptomsStr.isEmpty()) {
				NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOLst,
						fHIRParserHelper.createAmiQualifier(a7ItemDTO,
								fHIRParserHelper.createUuidForQualifier(a7ItemDTO, "qualifier.symptoms", symptomsStr), "qualifier.symptoms", symptomsStr,
								currentDate));
			}
		}

		// Map qualifier "note" (note)
		if (allergyIntolerance.hasNote()) {
			// Unlike symptoms, notes are neither trimmed nor deduplicated.
			String note = manageNotes(allergyIntolerance.getNote(), currentDate, a7ItemDTOLst, a7ItemDTO);
			NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOLst, fHIRParserHelper
					.createAmiQualifier(a7ItemDTO, fHIRParserHelper.createUuidForQualifier(a7ItemDTO, "default.note", note),
							"default.note", note, currentDate));
		}

		// Map qualifier "startDate" (onsetDateTime)
		if (allergyIntolerance.hasOnsetDateTimeType()) {
			// Onset is mapped only when given as a dateTime. Age, period, range and string onsets
			// add no startDate qualifier.
			Date date = allergyIntolerance.getOnsetDateTimeType().getValue();
			String dateText = DateUtils.isoFormatDate(date);
			NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOLst,
					fHIRParserHelper
							.createAmiQualifier(a7ItemDTO,
									fHIRParserHelper.createUuidForQualifier(a7ItemDTO, "qualifier.startDate", dateText), "qualifier.startDate",
									dateText, currentDate));
		}

		// Map qualifier "endDate" (lastOccurrence)
		if (allergyIntolerance.hasLastOccurrence()) {
			Date date = allergyIntolerance.getLastOccurrence();
			String dateText = DateUtils.isoFormatDate(date);
			NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOLst,
					fHIRParserHelper.createAmiQualifier(a7ItemDTO, fHIRParserHelper.createUuidForQualifier(a7ItemDTO, "qualifier.endDate", dateText),
							"qualifier.endDate", dateText, currentDate));
		}

		return a7ItemFileMapDTO;
	}

	/**
	 * Concatenates the text of every annotation, each followed by the platform line separator, so
	 * the result keeps a trailing separator. Example: notes "A" and "B" give "A", separator, "B",
	 * separator.
	 */
	private String manageNotes(List<Annotation> lstAnnotations, Date currentDate, List<A7ItemDTO> a7ItemDTOLst, A7ItemDTO a7ItemDTO) throws ParserException {
		StringBuilder note = new StringBuilder();

		DateUtils.isoFormatDate(new Date());

		for (Annotation annotation : lstAnnotations) {
			note.append(annotation.getText());
			note.append(System.lineSeparator());
		}
		return note.toString();
	}
}
