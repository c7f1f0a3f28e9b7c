/*
 * Turns a parsed GUI AreaDTO into an AreaImpl tree. createArea groups sections by section id and
 * then by form id, and builds each section, subsection, sub-subsection and element from its DTO,
 * parsing string indexes to int and using 0 when one is missing. At every level, marker DTOs go
 * through createMarkersAndFilters, which asks FilterController whether an id is a filter and
 * otherwise builds a marker through MarkerController. Markers, elements, search fields and sort
 * fields are sorted with IndexedItemComparator before being wrapped with NullUtils.
 */
package com.mirovan.android.library.datamodel.controllers.dict.gui;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.serialized.dict.FilterImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.AreaImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.ElementImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.SearchFieldImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.SectionImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.SortFieldImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.SubSectionImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.SubSubSectionImpl;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.IndexedItemComparator;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.parsers.gui.dto.AreaDTO;
import com.mirovan.parsers.gui.dto.SearchFieldDTO;
import com.mirovan.parsers.gui.dto.SectionDTO;
import com.mirovan.parsers.gui.dto.SortFieldDTO;
import com.mirovan.parsers.gui.dto.SubSectionDTO;
import com.mirovan.parsers.gui.dto.SubSubSectionDTO;
import com.mirovan.parsers.gui.dto.element.ElementDTO;
import com.mirovan.parsers.gui.dto.marker.MarkerDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The family passed to createArea is copied onto every section, subsection and sub-subsection;
 * elements do not receive it.
 */
@Singleton
class AreaController {

	private final FilterController filterController;
	private final Logger logger;
	private final MarkerController markerController;

	@Inject
	public AreaController(FilterController filterController, Logger logger, MarkerController markercontroller) {
		super();
		this.filterController = filterController;
		this.logger = logger;
		markerController = markercontroller;
	}

	/**
	 * Example: sections ("list", form null) and ("list", form "f1") give the sectionMap {"list":
	 * {"": first, "f1": second}}.
	 */
	AreaImpl createArea(AreaDTO dto, DictFamily family) {
		return AreaImpl.builder().id(dto.getId()).family(family)
								 .sectionMap(createSectionMap(dto.getSections(), family)).build();
	}

	private Map<String, Map<String, SectionImpl>> createSectionMap(Set<SectionDTO> dtos, DictFamily family) {
		Map<String, Map<String, SectionImpl>> map = new HashMap<>();
		for (SectionDTO dto : NullUtils.safeLoop(dtos)) {

			String sectionType = dto.getId();
			// Gets or creates the inner map for this section id, so that several forms under one
			// id share it.
			Map<String, SectionImpl> formMap = map.get(sectionType);
			if (formMap == null) {
				formMap = new HashMap<>();
				map.put(sectionType, formMap);
			}

			SectionImpl section = createSection(dto, family);
			String formId = dto.getFormId();
			// A null form id is stored under the empty string key, so lookups for a section
			// without a form must use "" and not null. The SectionImpl itself keeps the original
			// null formId.
			if (formId == null) {
				formId = "";
			}

			// Two DTOs with the same section id and form id overwrite each other. Because the
			// input is a Set, which one remains follows the Set's iteration order.
			formMap.put(formId, section);
		}

		return NullUtils.unmodifiableMap(map);
	}

	private SectionImpl createSection(SectionDTO dto, DictFamily family) {
		SectionImpl.SectionImplBuilder sectionBuilder = SectionImpl.builder()
																   .id(dto.getId())
																   .family(family)
																   .formId(dto.getFormId())
																   .overviewTypeRaw(dto.getOverviewType())
																   .typeRaw(dto.getType());

		// Importance, index and pagination
		String importance = dto.getImportance();
		// parseInt throws NumberFormatException for non-numeric text, and nothing here catches it,
		// so building the whole area stops. For example, "3" gives importance 3 and null gives 0.
		if (importance != null) {
			sectionBuilder.importance(Integer.parseInt(importance));
		} else {
			sectionBuilder.importance(0);
		}

		String index = dto.getIndex();
		if (index != null) {
			sectionBuilder.index(Integer.parseInt(index));
		} else {
			sectionBuilder.index(0);
		}

		// Boolean.parseBoolean returns true only for "true" in any letter case. Any other text,
		// such as "yes", gives false, as does a missing value.
		if (dto.getPagination() != null) {
			sectionBuilder.isPagination(Boolean.parseBoolean(dto.getPagination()));
		} else {
			sectionBuilder.isPagination(false);
		}

		// Search fields
		sectionBuilder.searchFields(createSearchFields(dto.getSearchFields()));

		// Sort fields
		sectionBuilder.sortFields(createSortFields(dto.getSortFields()));

		// Subsections
		sectionBuilder.subSections(createSubSections(dto.getSubSections(), family));

		// Markers
		Pair<List<MarkerImpl>, List<FilterImpl>> markersAndFilters = createMarkersAndFilters(dto.getMarkers());
		// The key holds the sorted markers and the value holds the filters.
		sectionBuilder.markers(markersAndFilters.getKey());
		sectionBuilder.filters(markersAndFilters.getValue());

		return sectionBuilder.build();
	}

	private Map<String, SubSectionImpl> createSubSections(Iterable<SubSectionDTO> dtos,
														  DictFamily family) {
		Map<String, SubSectionImpl> subSectionMap = new HashMap<>();
		for (SubSectionDTO subSectionDTO : NullUtils.safeLoop(dtos)) {

			String index = subSectionDTO.getIndex();
			// A missing index gives 0, so several subsections without one all get order 0.
			// Non-numeric text throws NumberFormatException, as it does for sections.
			int order = 0;
			if (index != null) {
				order = Integer.parseInt(index);
			}

			Pair<List<MarkerImpl>, List<FilterImpl>> markersAndFilters = createMarkersAndFilters(subSectionDTO.getMarkers());

			// Keyed by subsection id, so a later DTO with the same id replaces the earlier one.
			subSectionMap.put(subSectionDTO.getId(),
					SubSectionImpl.builder()
								  .id(subSectionDTO.getId())
								  .family(family)
								  .typeRaw(subSectionDTO.getType())
								  .index(order)
								  .markers(markersAndFilters.getKey())
								  .filters(markersAndFilters.getValue())
								  .searchFields(createSearchFields(subSectionDTO.getSearchFields()))
								  .sortFields(createSortFields(subSectionDTO.getSortFields()))
								  .subSubSections(createSubSubSections(subSectionDTO.getSubSubSections(), family))
								  .elements(createElements(subSectionDTO.getElements()))
								  .conceptualData(null)
								  .build());
		}

		return NullUtils.unmodifiableMap(subSectionMap);
	}

	/**
	 * Built the same way as createSubSections, except that sub-subsections hold elements but no
	 * further nested level.
	 */
	private Map<String, SubSubSectionImpl> createSubSubSections(Iterable<SubSubSectionDTO> dtos, DictFamily family) {
		Map<String, SubSubSectionImpl> subSubSectionMap = new HashMap<>();
		for (SubSubSectionDTO subSubSectionDTO : NullUtils.safeLoop(dtos)) {

			String index = subSubSectionDTO.getIndex();
			int order = 0;
			if (index != null) {
				order = Integer.parseInt(index);
			}

			Pair<List<MarkerImpl>, List<FilterImpl>> markersAndFilters = createMarkersAndFilters(subSubSectionDTO.getMarkers());

			subSubSectionMap.put(subSubSectionDTO.getId(),
					SubSubSectionImpl.builder()
									 .id(subSubSectionDTO.getId())
									 .family(family)
									 .typeRaw(subSubSectionDTO.getType())
									 .index(order)
									 .markers(markersAndFilters.getKey())
									 .filters(markersAndFilters.getValue())
									 .searchFields(createSearchFields(subSubSectionDTO.getSearchFields()))
									 .sortFields(createSortFields(subSubSectionDTO.getSortFields()))
									 .elements(createElements(subSubSectionDTO.getElements()))
									 .conceptualData(null)
									 .build());
		}

		return NullUtils.unmodifiableMap(subSubSectionMap);
	}

	/**
	 * Split off markers and filters
	 */
	private Pair<List<MarkerImpl>, List<FilterImpl>> createMarkersAndFilters(Iterable<MarkerDTO> dtos) {
		// Holds the markers; filters are collected separately.
		List<MarkerImpl> featureList = new ArrayList<>();
		List<FilterImpl> filterList = new ArrayList<>();

		for (MarkerDTO dto : NullUtils.safeLoop(dtos)) {
			String key =dto.getId();
			// A marker without an id is logged as an IllegalFlowException and skipped rather than
			// thrown, so the rest of the list is still built.
			if(key == null) {
				logger.logError(new IllegalFlowException("Parsed a marker with no id: " + dto.toString()), getClass());
				continue;
			}

			// The decision rests only on the id. For example, an id that FilterController
			// recognises ends up in filterList and is never also added as a marker.
			if (filterController.isFilter(key)) {
				//Filter
				FilterImpl filter = filterController.createGuiFilter(dto);
				filterList.add(filter);
			} else {
				//Marker
				MarkerImpl marker = markerController.createMarker(dto);
				featureList.add(marker);
			}
		}

		// Only markers are sorted by index. Filters keep the iteration order of the input.
		Collections.sort(featureList, new IndexedItemComparator());

		return Pair.of(NullUtils.unmodifiableList(featureList), NullUtils.unmodifiableList(filterList));
	}

	private List<ElementImpl> createElements(Iterable<ElementDTO> dtos) {
		List<ElementImpl> elementList = new ArrayList<>();
		for (ElementDTO dto : NullUtils.safeLoop(dtos)) {

			String index = dto.getIndex();
			int order = 0;
			if (index != null) {
				order = Integer.parseInt(index);
			}

			Pair<List<MarkerImpl>, List<FilterImpl>> markersAndFilters = createMarkersAndFilters(dto.getMarkers());

			elementList.add(ElementImpl.builder()
									   .index(order)
									   .groupId(dto.getGroupId())
									   .id(dto.getId())
									   .overview(dto.isOverview())
									   .markers(markersAndFilters.getKey())
									   .filters(markersAndFilters.getValue())
									   .build());
		}

		// Elements are sorted by their parsed index, and elements with a missing index all share
		// 0.
		Collections.sort(elementList, new IndexedItemComparator());

		return NullUtils.unmodifiableList(elementList);
	}

	private List<SearchFieldImpl> createSearchFields(Iterable<SearchFieldDTO> dtos) {
		// Null input gives the immutable empty list from Collections.emptyList(). The index is
		// taken from the DTO as is, not parsed here.
		if (dtos == null) {
			return Collections.emptyList();
		}

		List<SearchFieldImpl> searchFieldsList = new ArrayList<>();
		for (SearchFieldDTO dto : dtos) {
			searchFieldsList.add(SearchFieldImpl.builder()
												.id(dto.getId())
												.type(dto.getType())
												.comparator(dto.getComparator())
												.translationKey(dto.getTranslationKey())
												.index(dto.getIndex())
												.build());
		}

		Collections.sort(searchFieldsList, new IndexedItemComparator());

		return NullUtils.unmodifiableList(searchFieldsList);
	}

	private List<SortFieldImpl> createSortFields(Iterable<SortFieldDTO> dtos) {
		// Handles null the same way as createSearchFields, and the sort order follows each DTO's
		// own index.
		if (dtos == null) {
			return Collections.emptyList();
		}

		List<SortFieldImpl> sortFieldsList = new ArrayList<>();
		for (SortFieldDTO dto : dtos) {
			sortFieldsList.add(SortFieldImpl.builder()
											.id(dto.getId())
											.type(dto.getType())
											.isDefault(dto.isDefaultSort())
											.translationKey(dto.getTranslationKey())
											.index(dto.getIndex())
											.build());
		}

		Collections.sort(sortFieldsList, new IndexedItemComparator());

		return NullUtils.unmodifiableList(sortFieldsList);
	}

}
