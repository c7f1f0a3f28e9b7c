/*
 * Turns an FHIR R4 Immunization into A7 items. It builds one vaccine item, named from the vaccine
 * code, and then qualifier items that hang off it for occurrence date, target diseases,
 * administration route, lot number, expiration date, notes and body site. Every qualifier is built
 * from the vaccine item and a UUID derived from that item, the qualifier key and its value, so the
 * vaccine item must exist before any qualifier. Without it the method returns an empty item list.
 * All items share one timestamp taken at the start of the call, and the FhirParserHelper given to
 * the constructor builds each of them.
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

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.Immunization.ImmunizationProtocolAppliedComponent;

import static com.mirovan.utils.DateUtils.isoFormatDate;
import static com.mirovan.utils.NullUtils.safeAddToCollectionIfNotNull;
import static com.mirovan.utils.NullUtils.trimToNull;

public class ImmunizationConverter implements IConverter {

	
	private final FhirParserHelper fHIRParserHelper;
	
	public ImmunizationConverter(FhirParserHelper fhirParserHelper) {
		this.fHIRParserHelper = fhirParserHelper;
	}
	
	@Override
	public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper converterHelper, T baseResource, String ownerId )
			throws ParserException {
		A7ItemFileMapDTO fileMapDto = new A7ItemFileMapDTO();
		List<A7ItemDTO> a7ItemList = new ArrayList<>();
		fileMapDto.setA7ItemDTO(a7ItemList);

		// The cast throws ClassCastException for any other resource type. The converterHelper
		// argument is never read in this method.
		Immunization immunization = (Immunization) baseResource;
		Date now = new Date();

		A7ItemDTO immunizationItem = null;

        // The vaccine name comes from the concept's text when present, otherwise from the display
        // of its first coding. A coding whose display is empty yields no item at all.
        if (immunization.hasVaccineCode()) {
            CodeableConcept vaccineCode = immunization.getVaccineCode();
            if (vaccineCode.hasText()) {
                immunizationItem = fHIRParserHelper.createAmiBase(ownerId, fHIRParserHelper.createMultiIdForResource(immunization), "ami.vaccine", vaccineCode.getText(), now);
                safeAddToCollectionIfNotNull(a7ItemList, immunizationItem);
            } else if (vaccineCode.hasCoding() && NullUtils.isStringNotEmpty(vaccineCode.getCodingFirstRep().getDisplay())) {
                immunizationItem = fHIRParserHelper.createAmiBase(ownerId, fHIRParserHelper.createMultiIdForResource(immunization), "ami.vaccine", vaccineCode.getCodingFirstRep().getDisplay(), now);
                safeAddToCollectionIfNotNull(a7ItemList, immunizationItem);
            }
        }
		// Every qualifier below is attached to immunizationItem, so with no vaccine name the
		// result is a DTO holding an empty list.
		if (immunizationItem == null){
			return fileMapDto;
		}
		
		//date
        if (immunization.hasOccurrenceDateTimeType()) {
		String occurenceDateTime = DateUtils.isoFormatDate(immunization.getOccurrenceDateTimeType().getValue());
		safeAddToCollectionIfNotNull(a7ItemList,fHIRParserHelper.createAmiQualifier
				(immunizationItem, fHIRParserHelper.createUuidForQualifier(immunizationItem, "qualifier.date", occurenceDateTime), "qualifier.date", occurenceDateTime, now));
        }
		
		if(immunization.hasProtocolApplied()) {
			//build target 111#222
			StringBuilder targetDiseaseStringBuilder = new StringBuilder();
			// Holds codes already appended so that a disease repeated across protocol entries
			// appears once. For example, SNOMED 111 in two entries plus a concept with text "A#B"
			// and no SNOMED code builds "li.code.snomed.111#A_B".
			Set<String> targetDiseaseSet = new HashSet<>();
			List<ImmunizationProtocolAppliedComponent> targetDiseaseList = immunization.getProtocolApplied();
			for(ImmunizationProtocolAppliedComponent immunizationProtocolAppliedComponent : targetDiseaseList) {
			    if (immunizationProtocolAppliedComponent.hasTargetDisease()) {
                    for (CodeableConcept codeableConcept : immunizationProtocolAppliedComponent.getTargetDisease()) {
                        String targetDiseaseCode = fHIRParserHelper.getSnomedCode(codeableConcept);
                        if (targetDiseaseCode != null) {
                            // A SNOMED code takes precedence over the concept text, and the prefix
                            // marks the value as a code rather than free text.
                            targetDiseaseCode = "li.code.snomed." + targetDiseaseCode;
                        } else {
                            targetDiseaseCode = trimToNull(codeableConcept.getText());
                        }
                        // avoid duplicate target diseases
                        if (targetDiseaseCode != null &&
                                !targetDiseaseSet.contains(targetDiseaseCode)) {
                            // The set stores the value before '#' is replaced, so the texts "A#B"
                            // and "A_B" are both appended, each as "A_B".
                            targetDiseaseSet.add(targetDiseaseCode);
                            // "#" is the separator, so it is replaced inside codes
                            if (targetDiseaseCode.contains("#")) {
                                targetDiseaseCode = targetDiseaseCode.replace('#','_');
                            }
                            targetDiseaseStringBuilder.append(targetDiseaseCode);
                            targetDiseaseStringBuilder.append("#");
                        }
                    }
                }
			}
			int targetDiseaseLength = targetDiseaseStringBuilder.length();
			// Drops the trailing '#' left by the loop. The builder is empty only when no protocol
			// entry gave a code or text, and then no qualifier is added.
			if (targetDiseaseLength > 1) {
			    targetDiseaseStringBuilder.delete(targetDiseaseLength - 1, targetDiseaseLength);
            }
			String targetDisease = targetDiseaseStringBuilder.toString();
			if (!targetDisease.isEmpty()) {
                safeAddToCollectionIfNotNull(a7ItemList, fHIRParserHelper.createAmiQualifier
                        (immunizationItem, fHIRParserHelper.createUuidForQualifier(immunizationItem, "qualifier.targetDisease", targetDisease), "qualifier.targetDisease", targetDisease, now));
            }
		}
		
		// administration type
		if(immunization.hasRoute()) {
			String administrationWay = trimToNull(immunization.getRoute().getText());
			// The route text is mapped through the "sl.administrationType" selection list, and a
			// null result adds no qualifier.
			administrationWay = SelectionListMapper.get("sl.administrationType", administrationWay, true);
			if (administrationWay != null) {
				safeAddToCollectionIfNotNull(a7ItemList, fHIRParserHelper.createAmiQualifier
						(immunizationItem, fHIRParserHelper.createUuidForQualifier(immunizationItem, "qualifier.administrationType", administrationWay), "qualifier.administrationType", administrationWay, now));
			}
		}
		
		// lot number
		if (immunization.hasLotNumber()) {
			String lotNumber = immunization.getLotNumber();
			safeAddToCollectionIfNotNull(a7ItemList, fHIRParserHelper.createAmiQualifier
					(immunizationItem, fHIRParserHelper.createUuidForQualifier(immunizationItem, "qualifier.lotNumber", lotNumber), "qualifier.lotNumber", lotNumber, now));
		}
		
		// expiration date
		if(immunization.hasExpirationDate()) {
			String expirationDate = isoFormatDate(immunization.getExpirationDate());
			safeAddToCollectionIfNotNull(a7ItemList, fHIRParserHelper.createAmiQualifier
					(immunizationItem, fHIRParserHelper.createUuidForQualifier(immunizationItem, "qualifier.expirationDate", expirationDate), "qualifier.expirationDate", expirationDate, now));
		}
		
		// note
		if(immunization.hasNote()) {
			StringBuilder stringBuilder = new StringBuilder();
			for(Annotation annotation : immunization.getNote()) {
				if (annotation.hasText()) {
					stringBuilder.append(annotation.getText());
					stringBuilder.append("\n");
				}
			}
			// Notes with text are joined by newlines and the final newline is removed, so a single
			// note "x" becomes "x". When no note has text, the qualifier is still created with an
			// empty string.
			int stringBuilderLen = stringBuilder.length();
			if (stringBuilderLen > 1) {
                stringBuilder.delete(stringBuilderLen - 1, stringBuilderLen);
            }

			String noteField = stringBuilder.toString();
			safeAddToCollectionIfNotNull(a7ItemList, fHIRParserHelper.createAmiQualifier
					(immunizationItem, fHIRParserHelper.createUuidForQualifier(immunizationItem, "default.note", noteField), "default.note", noteField, now));
		}
		
		// site
		if(immunization.hasSite()) {
			// Only the site's free text is used; codings on the site concept are not read.
			String siteField = trimToNull(immunization.getSite().getText());
			if (siteField != null) {
				safeAddToCollectionIfNotNull(a7ItemList, fHIRParserHelper.createAmiQualifier
						(immunizationItem, fHIRParserHelper.createUuidForQualifier(immunizationItem, "qualifier.administrationBodySite", siteField), "qualifier.administrationBodySite", siteField, now));
			}
		}
		return fileMapDto;
	}

}
