/*
 * Turns one FHIR attachment into a base item plus qualifier items, and stores its content as
 * base64 in a caller-supplied file map. Content comes either inline from the attachment data or by
 * resolving its URL through the UriResolver. A failed download is recorded on the ErrorHandler
 * rather than thrown, and the method then returns null. On success, the SHA-256 hex hash of the
 * content is both the item's value and the file-map key. Mimetype, filename and, if present,
 * creation-date qualifiers are appended to the caller's list after the base item.
 */
package com.mirovan.fhir.v4.converter.resource;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.UriResolver;
import com.mirovan.external.exception.ErrorHandler;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.v4.helper.FhirParserHelper;
import com.mirovan.utils.DateUtils;
import com.mirovan.utils.NullUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.SneakyThrows;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.StringType;

@Data
public class AttachmentConverter {

	private final FhirParserHelper fHIRParserHelper;

	@SneakyThrows
	public A7ItemDTO processAttachment(UriResolver uriResolver, ErrorHandler errorHandler, IBaseResource r,
			Attachment attachment, String contentBaseId, List<A7ItemDTO> a7Items, String loincCode,
			Map<String, String> fileMap, String defaultTamiValue) throws ParserException {
		// Stays null when no content could be obtained, which makes the method return null once
		// the error has been recorded.
		byte[] filedata = null;
		boolean base64Encoded = false;
		if (attachment == null) {
			return null;
		} else if (attachment.hasData()) {
			filedata = attachment.getData();
		} else if (attachment.hasUrl()) {
			// Both the resolver stream and its input stream are closed by try-with-resources. The
			// base64 flag is taken from the resolver, so only URL content can arrive already
			// encoded.
			try (UriResolver.UriStream uriStream = uriResolver.resolveUri(new URI(attachment.getUrl()))) {
				try (InputStream in = uriStream.getInputStream()) {
					filedata = IOUtils.toByteArray(in);
					base64Encoded = uriStream.isBase64Encoded();
				}
			} catch (URISyntaxException | IOException e) {
				// The error is collected instead of thrown, so the caller can go on with its other
				// attachments.
				errorHandler.addError(new ParserException(
						String.format("File cannot be downloaded for the ID %s. %s", getAttachmentId(attachment), e.getMessage()), e));
			}
		} else {
			errorHandler.addError(
					new ParserException("URL does not exist for an attachment with ID " + getAttachmentId(attachment)));
		}
		if (filedata == null) {
			return null;
		}
		String hashedId;
		String base64Data;
		// Data already delivered as base64 is hashed on its decoded content
		if (base64Encoded) {
			hashedId = new String(Hex.encodeHex(DigestUtils.sha256(Base64.getDecoder().decode(filedata))));
			// The received text is stored unchanged, so fileMap values are base64 in both
			// branches.
			base64Data = new String(filedata);
		} else {
			// Inline data from getData() is raw bytes, so it is hashed directly and encoded here
			// for storage.
			hashedId = new String(Hex.encodeHex(DigestUtils.sha256(filedata)));
			base64Data = new String(Base64.getEncoder().encode(filedata));
		}
		String tami;
		// LOINC code wins, then the caller's default, then the fixed fallback. For example, code
		// "1234-5" gives "cconcept.ami.loinc.1234-5", and null code with null default gives
		// "ami.document.testResult".
		if (loincCode == null) {
			if (defaultTamiValue != null) {
				tami = defaultTamiValue;
			} else {
				tami = "ami.document.testResult";
			}
		} else {
			tami = "cconcept.ami.loinc." + loincCode;
		}
		// One timestamp is shared by the base item and all its qualifiers.
		Date activeTime = new Date();
		// The hash feeds both the multi-id and the item value, so identical content yields the
		// same identifiers for the same resource and tami.
		String multiIdForSubresult = fHIRParserHelper.createMultiIdForSubResource(r, tami, hashedId);
		A7ItemDTO content = fHIRParserHelper.createAmiBase(contentBaseId, multiIdForSubresult, tami, hashedId, activeTime);
		NullUtils.safeAddToCollectionIfNotNull(a7Items, content);
		// Keyed by content hash, so a repeated attachment overwrites its entry with identical
		// data.
		fileMap.put(hashedId, base64Data);
		String mimetype = attachment.getContentType();
		// The content type is passed as is and may be null when the attachment has none.
		NullUtils.safeAddToCollectionIfNotNull(a7Items, fHIRParserHelper.createAmiQualifier(content,
				fHIRParserHelper.createUuidForQualifier(content, "qualifier.mimetype", mimetype), "qualifier.mimetype", mimetype, activeTime));
		String filename;
		// A title that is absent or empty falls back to "Untitled document".
		if (attachment.hasTitle() && !NullUtils.isStringEmpty(attachment.getTitle())) {
			filename = attachment.getTitle();
		} else {
			filename = "Untitled document";
		}
		NullUtils.safeAddToCollectionIfNotNull(a7Items, fHIRParserHelper.createAmiQualifier(content,
				fHIRParserHelper.createUuidForQualifier(content, "qualifier.filename", filename), "qualifier.filename", filename, activeTime));
		// A date qualifier is added only when a creation date exists, formatted by
		// DateUtils.isoFormatDate.
		if (attachment.hasCreation()) {
			String strDate = DateUtils.isoFormatDate(attachment.getCreation());
			NullUtils.safeAddToCollectionIfNotNull(a7Items, fHIRParserHelper.createAmiQualifier(content,
					fHIRParserHelper.createUuidForQualifier(content, "qualifier.date", strDate), "qualifier.date", strDate, activeTime));
		}
		return content;
	}
	
	/**
	 * Tries getId() first and then the id element's value, returning null if neither is set. It is
	 * used only to build error messages, so a message may read "ID null".
	 */
	private String getAttachmentId(Attachment attachment) {
		if (attachment == null) {
			return null;
		}
		String id = null;
		if (attachment.hasId()) {
			id = attachment.getId();
		}
		if (id != null) {
			return id;
		}
		StringType idElement = null;
		if (attachment.hasIdElement()) {
			idElement = attachment.getIdElement();
		}
		if (idElement != null && idElement.getValue() != null) {
			return idElement.getValue();
		}
		return null;
	}
}
