/*
 * Serves the document screens in two ways: it reads which Tamis count as document types, and it
 * writes the records that attach a stored file to a container. getDocumentsTamis walks the default
 * dictionary family's EHR area down to the first element of each document subsection and resolves
 * each one to a Tami. bindFileEntryToAmiContainer opens a Realm, checks that the file entry and
 * the container exist, creates an AmiBase and then adds qualifiers one after another, each against
 * the AmiBase the previous step returned. Last, it marks the file entry with its first association
 * date. All collaborators arrive by field injection and must be set before any method runs.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.R;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Area;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DocumentController {
	/**
	 * Protected rather than private so the injector in this package can assign each field
	 * directly; all of them stay null until injection has run.
	 */
	@Inject protected AmiBaseController amiBaseController;
	@Inject protected AmiContainerController amiContainerController;
	@Inject protected AmiDictController amiDictController;
	@Inject protected DictFamilyController dictFamilyController;
	@Inject protected FileEntryController fileEntryController;
	@Inject protected GuiDictController guiDictController;
	@Inject protected Logger logger;

	/**
	 * Dependencies are assigned after this constructor returns, so none of the fields may be used
	 * inside it.
	 */
	@Inject
	public DocumentController() {
	}

	/**
	 * The unchecked casts are needed because the section map is untyped; a missing area or a
	 * missing documents entry yields an empty list, not null.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<? extends Tami> getDocumentsTamis() {
		ArrayList<Tami> documentsTamis = new ArrayList<>();
		Area area = guiDictController.getEhrArea(dictFamilyController.getDefaultFamily().getKey());
		if (area != null) {
			// The entry under "section.documents" is read as a map whose values must all be
			// Sections; if a value is anything else, the cast in the loop below fails.
			Map<?, ?> documentSections = (Map<?, ?>) area.getSectionMap().get("section.documents");
			if (documentSections != null) {
				for (Section section : (Collection<Section>) documentSections.values()) {
					documentsTamis.addAll(getElementsOfSection(section));
				}
			}
		}
		return documentsTamis;
	}

	/**
	 * Only the first element of each subsection is used. A subsection with no element, or whose
	 * element id resolves to no Tami, is skipped, so three subsections with one empty give at most
	 * two Tamis.
	 */
	private List<? extends Tami> getElementsOfSection(Section section) {
		List<Tami> elements = new ArrayList<>();
		for (SubSection subSection : section.getSubSections().values()) {
			Element element = NullUtils.safeGetFirst(subSection.getElements());
			if (element != null) {
				Tami tami = amiDictController.tamiById(element.getId());
				if (tami != null) {
					elements.add(tami);
				}
			}
		}
		return elements;
	}

	/**
	 * Helper to bind a FileEntry (Document) to an AmiContainer
	 *
	 * @param tamiId        Tami context of the document
	 * @param amiContainerId Id of the AmiContainer
	 * @param fileEntryId   ID of the FileEntry
	 * @param noteText      Text of the note
	 */
	public AmiBase bindFileEntryToAmiContainer(String tamiId,
	                                           String amiContainerId,
	                                           String fileEntryId,
	                                           String noteText,
	                                           String descriptionText) {
		return bindFileEntryToAmiContainer(tamiId, amiContainerId, fileEntryId, noteText, descriptionText, null);
	}

	/**
	 * Returns null in three cases: the file entry is missing (logged), the container is missing
	 * (not logged), or an AndamanException is raised (logged). The Realm opened here is closed by
	 * try-with-resources on every path.
	 */
	public AmiBase bindFileEntryToAmiContainer(String tamiId,
	                                           String amiContainerId,
	                                           String fileEntryId,
	                                           String noteText,
	                                           String descriptionText,
	                                           AmiBase rootAmiBase) {
		try (Realm realm = Realm.getDefaultInstance()) {
			FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryId);
			if (fileEntry == null) {
				// Only this missing-entry case is logged; the missing container below returns null
				// without a log entry.
				logger.logError(new NullPointerException("FileEntry doesn't exist"), getClass());
				return null;
			}
			AmiContainer container = amiContainerController.queryForId(amiContainerId);
			if (container == null) {
				return null;
			}
			// The final flag is true exactly when a root is given, so the new AmiBase is created
			// under rootAmiBase in that case.
			AmiBase ami = amiBaseController.createAmiBase(container, tamiId, fileEntryId, rootAmiBase, false, rootAmiBase != null);
			// Null or empty note text adds no note qualifier; the description below follows the
			// same rule.
			if (noteText != null && !noteText.isEmpty()) {
				Qualifier qualifier = amiBaseController.createQualifier(container,
				                                                        ami,
				                                                        "default.note",
				                                                        ami.getTamiVersion(),
				                                                        noteText);
				if (qualifier != null) {
					// When a qualifier is created, ami is replaced by the shallow AmiBase obtained
					// from it, so each later qualifier is attached against this updated instance.
					// The order is note, description, file name, then MIME type.
					ami = amiBaseController.getShallowAmiBase(qualifier);
				}
			}
			if (descriptionText != null && !descriptionText.isEmpty()) {
				Qualifier qualifier = amiBaseController.createQualifier(container,
				                                                        ami,
				                                                        "qualifier.description",
				                                                        ami.getTamiVersion(),
				                                                        descriptionText);
				if (qualifier != null) {
					ami = amiBaseController.getShallowAmiBase(qualifier);
				}
			}
			// File name and MIME type qualifiers are attempted on every call, whatever the note
			// and description were.
			Qualifier qualifier = amiBaseController.createQualifier(container,
			                                                        ami,
			                                                        "qualifier.filename",
			                                                        ami.getTamiVersion(),
			                                                        fileEntry.getInitialFileName());
			if (qualifier != null) {
				ami = amiBaseController.getShallowAmiBase(qualifier);
			}
			qualifier = amiBaseController.createQualifier(container,
			                                              ami,
			                                              "qualifier.mimetype",
			                                              ami.getTamiVersion(),
			                                              fileEntry.getMimeType());
			if (qualifier != null) {
				ami = amiBaseController.getShallowAmiBase(qualifier);
			}
			// The date is written only the first time a file entry is bound; later bindings leave
			// it unchanged.
			if (fileEntry.getFirstAssociatedDate() == null) {
				RealmUtils.executeTransaction(realm, r -> {
					// The entry is read again through the transaction's Realm and checked again,
					// so a date already present at write time is never overwritten.
					FileEntry mainFileEntry = fileEntryController.queryForPrimaryKey(r, fileEntryId);
					if (mainFileEntry != null && mainFileEntry.getFirstAssociatedDate() == null) {
						mainFileEntry.setFirstAssociatedDate(new Date());
					}
				});
			}
			return ami;
		} catch (AndamanException e) {
			logger.logError(e, getClass());
		}
		return null;
	}

	/**
	 * Checks run in a fixed order and the first match wins. "image/png" returns the image icon
	 * before any resource string is read. "text/plain" falls through the exact comparisons to the
	 * text icon. A null type or an unmatched type such as "application/zip" gets the generic
	 * document icon.
	 */
	public int getDocumentResourcesFromMime(Context context, String mimeType) {
		if (mimeType != null) {
			if (mimeType.startsWith("image/")) {
				return R.drawable.ic_file_image;
			} else if (context.getString(R.string.mime_pdf).equals(mimeType)) {
				return R.drawable.ic_file_pdf;
			} else if (context.getString(R.string.mime_msword).equals(mimeType) || context.getString(R.string.mime_mswordx).equals(mimeType)) {
				return R.drawable.ic_file_word;
			} else if (context.getString(R.string.mime_msppoint).equals(mimeType) || context.getString(R.string.mime_msppointx).equals(mimeType)) {
				return R.drawable.ic_file_powerpoint;
			} else if (context.getString(R.string.mime_msexcel).equals(mimeType) || context.getString(R.string.mime_msexcelx).equals(mimeType)) {
				return R.drawable.ic_file_excel;
			} else if (mimeType.startsWith("audio/")) {
				return R.drawable.ic_file_music;
			} else if (mimeType.startsWith("video/")) {
				return R.drawable.ic_file_video;
			} else if (mimeType.startsWith("text/")) {
				return R.drawable.ic_file_text;
			}
		}
		return R.drawable.ic_file_document;
	}
}
