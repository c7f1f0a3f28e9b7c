package com.mirovan.android.library.datamodel.controllers.dict;

import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.parsers.ami.dto.MarkerDTO;
import com.mirovan.server.api.dto.mobile.standardcode.StandardCodeMarkerReadDTO;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This controller is responsible for markers.
 */
@Singleton
public class MarkerController {

	/**
	 * This is a regular expression for String.split. The backslash makes it a literal dot; a bare
	 * "." would match every character.
	 */
	public static final String MARKER_LINK_SEPARATOR = "\\.";

	/**
	 * One comparator instance is shared by every sort, since it keeps no state.
	 */
	private final IndexedItemComparator indexedItemComparator = new IndexedItemComparator();

	@Inject
	public MarkerController() {
		super();
	}

	/**
	 * Get a value of a Marker from a MarkeredItem.
	 */
	public String valueOfMarker(MarkeredItem item, String markerId) {

		Marker marker = markerById(item, markerId);
		if (marker != null) {
			return marker.getValue();
		}

		return null;
	}

	/**
	 * Returns the first marker whose id matches, so later markers with the same id are ignored.
	 * Returns null for a null item, a null markerId or no match.
	 */
	public Marker markerById(MarkeredItem item, String markerId) {

		if (item != null && markerId != null) {
			for (Marker marker : NullUtils.safeLoop(item.getMarkers())) {
				if (markerId.equals(marker.getId())) {
					return marker;
				}
			}
		}

		return null;
	}

	/**
	 * Retrieve a filtered markers from a markeredItem.
	 */
	public Collection<? extends Marker> allMarkersById(MarkeredItem item, String markerId) {
		// A null item becomes a null list, which the overload below turns into an empty list.
		return allMarkersById(item == null ? null : item.getMarkers(), markerId);

	}

	/**
	 * Retrieve a filtered markers from a list of markers.
	 */
	public Collection<? extends Marker> allMarkersById(List<? extends Marker> markers, String markerId) {

		// Always returns a new list, which is empty when markers or markerId is null.
		List<Marker> filteredMarkers = new ArrayList<>();
		if (markers != null && markerId != null) {
			for (Marker marker : markers) {
				if (markerId.equals(marker.getId())) {
					filteredMarkers.add(marker);
				}
			}

			// Collections.sort is stable, so markers with the same index keep their input order.
			Collections.sort(filteredMarkers, indexedItemComparator);
		}

		return filteredMarkers;
	}

	/**
	 * Check if a markeredItem has a marker
	 */
	public boolean hasMarker(MarkeredItem item, String markerId) {
		Marker marker = markerById(item, markerId);
		return marker != null;
	}

	/**
	 * Create new markers from XML parsed dtos, indexed by their position.
	 */
	public List<MarkerImpl> createMarkers(Iterable<MarkerDTO> markerDTOs) {

		List<MarkerImpl> markers = new ArrayList<>();

		// The index is the position in the iteration, ignoring the DTO. For example, three DTOs
		// get indexes 0, 1 and 2.
		int i = 0;
		for (MarkerDTO dto : NullUtils.safeLoop(markerDTOs)) {
			markers.add(createMarker(dto, i));
			i++;
		}

		return NullUtils.unmodifiableList(markers);
	}

	/**
	 * Create a new marker from an XML parsed dto, with a specific index.
	 */
	public MarkerImpl createMarker(MarkerDTO dto, int index) {
		// dto must not be null.
		return MarkerImpl.builder()
						 .id(dto.getId())
						 .mandatory(dto.isMandatory())
						 .value(dto.getValue())
						 .index(index)
						 .build();
	}

	/**
	 * Create a new marker from a GUI parsed dto, with the dto's index.
	 */
	public MarkerImpl createMarker(com.mirovan.parsers.gui.dto.marker.MarkerDTO dto) {
		return MarkerImpl.builder()
				.id(dto.getId())
				.mandatory(dto.isMandatory())
				.value(dto.getValue())
				.index(dto.getIndex())
				.build();
	}

	/**
	 * Create new marker impls from the codeable concept dtos
	 */
	public List<MarkerImpl> createCodeableConceptMarkers(Collection<StandardCodeMarkerReadDTO> standardCodeMarkerReadDTOS) {
		List<MarkerImpl> markers = new ArrayList<>();

		for(StandardCodeMarkerReadDTO standardCodeMarkerReadDTO : NullUtils.safeLoop(standardCodeMarkerReadDTOS)) {
			// Markers from standard codes are always non-mandatory and keep the DTO's own index.
			markers.add(
					MarkerImpl.builder()
							.id(standardCodeMarkerReadDTO.getKey())
							.mandatory(false)
							.value(standardCodeMarkerReadDTO.getValue())
							.index(standardCodeMarkerReadDTO.getIndex())
							.build());

		}

		// Sorts with compareInt directly, without the compareAgainstNull step that
		// IndexedItemComparator applies first.
		Collections.sort(markers, (marker1, marker2) ->  ComparatorUtils.compareInt(marker1.getIndex(), marker2.getIndex(), false));

		return NullUtils.unmodifiableList(markers);
	}
}
