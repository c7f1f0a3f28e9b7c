/*
 * Maps a FHIR Condition to one "ami.condition" base item named by its code text or first coding
 * display. It then adds qualifiers for recorded date, dateTime abatement and first note. A
 * condition whose verification status is entered-in-error, or which has no usable name, yields a
 * result with an empty item list. The result never gets a file map.
 */
package com.mirovan.fhir.v4.converter.resource;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ErrorHandler;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.v4.helper.FhirParserHelper;
import com.mirovan.utils.DateUtils;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.exceptions.FHIRException;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Condition;

public class ConditionConverter implements IConverter {

	/**
	 * Compared against both the verification status text and every coding code.
	 */
	private static final String VERRIFICATION_CODE_ERROR = "entered-in-error";
	private final FhirParserHelper fHIRParserHelper;

	public ConditionConverter(FhirParserHelper fHIRParserHelper) {
		this.fHIRParserHelper = fHIRParserHelper;
	}

	@Override
	public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper helper, T resource, String contentBaseId)
			throws ParserException {
		A7ItemFileMapDTO result = new A7ItemFileMapDTO();
		List<A7ItemDTO> items = new ArrayList<>();
		result.setA7ItemDTO(items);
		ErrorHandler errorHandler = helper.getErrorHandler();
		Condition condition = (Condition) resource;
		// Shared by the base item and all qualifiers, so they carry the same active time.
		Date activeTime = new Date();
		CodeableConcept cc = condition.getCode();
		A7ItemDTO content = null;
		CodeableConcept verification = condition.getVerificationStatus();
		// True when either the text matches or any single coding has the code; one match is
		// enough.
		boolean enteredInError = VERRIFICATION_CODE_ERROR.equals(verification.getText())
				|| verification.getCoding().stream().anyMatch(c -> VERRIFICATION_CODE_ERROR.equals(c.getCode()));
		if (cc != null && !enteredInError) {
			// Code text takes precedence over the first coding's display. Neither branch is
			// taken for an entered-in-error verification status.
			if (cc.hasText()) {
				content = fHIRParserHelper.createAmiBase(contentBaseId,
						fHIRParserHelper.createMultiIdForResource(condition), "ami.condition", cc.getText(),
						activeTime);
				NullUtils.safeAddToCollectionIfNotNull(items, content);
			} else if (cc.hasCoding() && NullUtils.isStringNotEmpty(cc.getCodingFirstRep().getDisplay())) {
				content = fHIRParserHelper.createAmiBase(contentBaseId,
						fHIRParserHelper.createMultiIdForResource(condition), "ami.condition",
						cc.getCodingFirstRep().getDisplay(), activeTime);
				NullUtils.safeAddToCollectionIfNotNull(items, content);
			}
		}
		// Returning here keeps qualifiers from being created without a base item to attach to.
		if (content == null) {
			return result;
		}
		// The recorded date, not the onset, becomes the start date.
		if (condition.hasRecordedDate()) {
			String strDate = DateUtils.isoFormatDate(condition.getRecordedDate());
			NullUtils.safeAddToCollectionIfNotNull(items,
					fHIRParserHelper.createAmiQualifier(content,
							fHIRParserHelper.createUuidForQualifier(content, "qualifier.startDate", strDate),
							"qualifier.startDate", strDate, activeTime));
		}
		// Only a dateTime abatement is mapped; age, period, range or string abatements add
		// nothing.
		if (condition.hasAbatement() && condition.hasAbatementDateTimeType()) {
			try {
				String strDate = DateUtils.isoFormatDate(condition.getAbatementDateTimeType().getValue());
				NullUtils.safeAddToCollectionIfNotNull(items,
						fHIRParserHelper.createAmiQualifier(content,
								fHIRParserHelper.createUuidForQualifier(content, "qualifier.endDate", strDate),
								"qualifier.endDate", strDate, activeTime));
			} catch (FHIRException e) {
				// The error is recorded and conversion continues, so the base item and other
				// qualifiers are still returned.
				errorHandler.addError(new ParserException("Fhir exception while abatementDateTimeType", e));
			}
		}
		// Only the first note's text is used; further notes are dropped.
		if (condition.hasNote()) {
			String text = condition.getNoteFirstRep().getText();
			NullUtils.safeAddToCollectionIfNotNull(items, fHIRParserHelper.createAmiQualifier(content,
					fHIRParserHelper.createUuidForQualifier(content, "default.note", text), "default.note", text, activeTime));
		}

		return result;
	}

}
