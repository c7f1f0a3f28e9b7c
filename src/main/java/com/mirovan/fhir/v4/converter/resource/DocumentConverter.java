/*
 * Converts a DocumentReference by delegating each content attachment to AttachmentConverter, which
 * shares one item list and one file map across attachments. Before the loop it derives a
 * description, a tami from the type codings and a subject matter from the practice-setting
 * codings. For each attachment that yields a base item, subject-matter and description qualifiers
 * are added after that attachment's own items. The tami used is the type-derived value or a fixed
 * default, replaced by the first category's mapped code when present.
 */
package com.mirovan.fhir.v4.converter.resource;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.mapper.DocumentTamiMapper;
import com.mirovan.fhir.common.mapper.SubjectMatterMapper;
import com.mirovan.fhir.v4.helper.FhirParserHelper;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.DocumentReference;

public class DocumentConverter implements IConverter {

	/**
	 * Fallback when no type coding maps to a tami.
	 */
	private static final String DEFAULT_DOCUMENT_TAMI = "ami.document.note";
	private final AttachmentConverter attachmentConverter;
	private final FhirParserHelper fHIRParserHelper;

	public DocumentConverter(AttachmentConverter attachmentConverter, FhirParserHelper fHIRParserHelper) {
		this.attachmentConverter = attachmentConverter;
		this.fHIRParserHelper = fHIRParserHelper;
	}

	@Override
	public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper helper, T resource, String contentBaseId)
			throws ParserException {
		List<A7ItemDTO> items = new ArrayList<>();
		// One map collects files from every attachment, keyed by content hash.
		Map<String, String> fileMap = new HashMap<>();
		A7ItemFileMapDTO result = new A7ItemFileMapDTO();
		result.setFileMap(fileMap);

		DocumentReference documentReference = (DocumentReference) resource;
		SubjectMatterMapper subjectMatterMapper = new SubjectMatterMapper();
		DocumentTamiMapper documentTamiMapper = new DocumentTamiMapper();

		Date activeTime = new Date();
		if (documentReference.hasContent()) {
			// The description takes precedence, and the type text is used only when it is absent
			// or empty.
			String docubentDescriptor = null;
			if (documentReference.hasDescription())
				docubentDescriptor = documentReference.getDescription();
			String tamiOfNote = null;
			if (documentReference.hasType()) {
				CodeableConcept type = documentReference.getType();

				// Each coded entry overwrites the previous value, so the mapper result for the
				// last coded coding wins. For example, with codings A and B both coded, tamiOfNote
				// is the mapped value of B.
				for (Coding c : NullUtils.safeLoop(type.getCoding())) {
					if (c.hasCode())
						tamiOfNote = documentTamiMapper.getValue(c.getCode());
				}

				if (NullUtils.isStringEmpty(docubentDescriptor))
					docubentDescriptor = type.getText();
			}
			// Set subject of matters
			String subectMatter = null;
			// Practice-setting codings are read the same way, with the last coded entry winning.
			if (documentReference.hasContext() && documentReference.getContext().hasPracticeSetting()) {
				for (Coding coding : NullUtils
						.safeLoop(documentReference.getContext().getPracticeSetting().getCoding())) {
					if (coding.hasCode())
						subectMatter = subjectMatterMapper.getValue(coding.getCode());
				}
			}
			for (DocumentReference.DocumentReferenceContentComponent crcc : documentReference.getContent()) {
				Attachment attachment = crcc.getAttachment();
				if (attachment == null) {
					continue;
				}
				// Set default tami code
				String defaultTamiCode = tamiOfNote != null ? tamiOfNote : DEFAULT_DOCUMENT_TAMI;
				// Override from subject matter category
				if (documentReference.hasCategory()) {
					// Only the first category is read, and a coded entry there replaces the
					// type-derived tami with the subject-matter mapper's value.
					for (Coding coding : NullUtils.safeLoop(documentReference.getCategoryFirstRep().getCoding())) {
						if (coding.hasCode())
							defaultTamiCode = subjectMatterMapper.getValue(coding.getCode());
					}
				}
				// The LOINC code is passed as null, so AttachmentConverter uses defaultTamiCode,
				// or "ami.document.testResult" if that is null.
				A7ItemDTO content = attachmentConverter.processAttachment(helper.getUriResolver(),
						helper.getErrorHandler(), documentReference, attachment, contentBaseId, items, null, fileMap,
						defaultTamiCode);
				// Null means the attachment had no data or URL, or the download failed; the error
				// is already recorded.
				if (content == null) {
					continue;
				}
				// Both qualifiers are repeated for every attachment that produced a base item.
				if (subectMatter != null) {
					NullUtils.safeAddToCollectionIfNotNull(items,
							fHIRParserHelper.createAmiQualifier(content,
									fHIRParserHelper.createUuidForQualifier(content,
											"qualifier.subjectMatter", subectMatter),
									"qualifier.subjectMatter", subectMatter, activeTime));
				}
				if (docubentDescriptor != null) {
					NullUtils.safeAddToCollectionIfNotNull(items,
							fHIRParserHelper.createAmiQualifier(content,
									fHIRParserHelper.createUuidForQualifier(content,
											"qualifier.description", docubentDescriptor),
									"qualifier.description", docubentDescriptor, activeTime));
				}
			}
		}
		// The same list was filled in place by AttachmentConverter and the loop, so setting it
		// last still carries every item.
		result.setA7ItemDTO(items);
		return result;
	}
}
