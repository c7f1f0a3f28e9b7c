/*
 * Implements TimingMapper in both directions. toUpdateDTO copies a Timing into a new
 * TimingUpdateDTO and copies its three string collections into fresh lists; the collection
 * overload applies it to each element. updateEntity copies the scalar fields from a TimingReadDTO
 * and then hands countMin and the lists to updateAfterEntity. Nothing is kept between calls.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.server.api.dto.mobile.reminder.TimingReadDTO;
import com.mirovan.server.api.dto.mobile.reminder.TimingUpdateDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TimingMapperImpl extends TimingMapper {

    @Override
    public TimingUpdateDTO toUpdateDTO(Timing timing) {
        if ( timing == null ) {
            return null;
        }

        TimingUpdateDTO timingUpdateDTO = new TimingUpdateDTO();

        // The lists are read through the getCollection accessors and copied into new lists, so
        // later edits to the DTO's lists do not reach the timing's collections.
        timingUpdateDTO.setDayOfWeek( stringCollectionToDayOfWeekList( timing.getCollectionDayOfWeek() ) );
        timingUpdateDTO.setWhen( stringCollectionToWhenList( timing.getCollectionWhen() ) );
        timingUpdateDTO.setTimeOfDay( stringCollectionToTimeOfDayList( timing.getCollectionTimeOfDay() ) );
        timingUpdateDTO.setUuid( timing.getUuid() );
        timingUpdateDTO.setNotificationEnabled( timing.isNotificationEnabled() );
        timingUpdateDTO.setNamespaceKey( timing.getNamespaceKey() );
        timingUpdateDTO.setEhrId( timing.getEhrId() );
        timingUpdateDTO.setTamiId( timing.getTamiId() );
        timingUpdateDTO.setAmiMultiId( timing.getAmiMultiId() );
        timingUpdateDTO.setModificationDate( timing.getModificationDate() );
        timingUpdateDTO.setInvalidationDate( timing.getInvalidationDate() );
        timingUpdateDTO.setDeviceInvalidatorId( timing.getDeviceInvalidatorId() );
        timingUpdateDTO.setEnableRepetition( timing.getEnableRepetition() );
        // countMin goes out unchanged; only the inbound path turns 0 into null.
        timingUpdateDTO.setCountMin( timing.getCountMin() );
        timingUpdateDTO.setFrequency( timing.getFrequency() );
        timingUpdateDTO.setPeriod( timing.getPeriod() );
        timingUpdateDTO.setPeriodUnit( timing.getPeriodUnit() );
        timingUpdateDTO.setOffset( timing.getOffset() );
        timingUpdateDTO.setCode( timing.getCode() );
        timingUpdateDTO.setStartDate( timing.getStartDate() );
        timingUpdateDTO.setEndDate( timing.getEndDate() );

        return timingUpdateDTO;
    }

    @Override
    public List<TimingUpdateDTO> toUpdateDTO(Collection<? extends Timing> timingList) {
        if ( timingList == null ) {
            return null;
        }

        // Sized to the input; order follows the collection's iteration, and null elements give
        // null entries.
        List<TimingUpdateDTO> list = new ArrayList<TimingUpdateDTO>( timingList.size() );
        for ( Timing timing : timingList ) {
            list.add( toUpdateDTO( timing ) );
        }

        return list;
    }

    @Override
    public void updateEntity(TimingReadDTO timingReadDTO, Timing timing) {
        // A null DTO returns before any change. The uuid, namespace key, ehr id, tami id and ami
        // multi id are never taken from the DTO.
        if ( timingReadDTO == null ) {
            return;
        }

        // Each value set from here down to the helper call is overwritten from the DTO, null
        // values included.
        timing.setNotificationEnabled( timingReadDTO.isNotificationEnabled() );
        timing.setModificationDate( timingReadDTO.getModificationDate() );
        timing.setInvalidationDate( timingReadDTO.getInvalidationDate() );
        timing.setDeviceInvalidatorId( timingReadDTO.getDeviceInvalidatorId() );
        timing.setEnableRepetition( timingReadDTO.getEnableRepetition() );
        timing.setFrequency( timingReadDTO.getFrequency() );
        timing.setPeriod( timingReadDTO.getPeriod() );
        timing.setPeriodUnit( timingReadDTO.getPeriodUnit() );
        timing.setOffset( timingReadDTO.getOffset() );
        timing.setCode( timingReadDTO.getCode() );
        timing.setStartDate( timingReadDTO.getStartDate() );
        timing.setEndDate( timingReadDTO.getEndDate() );

        // Runs last and sets countMin and the when, dayOfWeek and timeOfDay lists, none of which
        // the lines above touch; a countMin of 0 ends up null.
        updateAfterEntity( timingReadDTO, timing );
    }

    /**
     * Returns null for a null collection; otherwise returns a new list holding each element in
     * iteration order, null strings included. The two helpers below have the same body.
     */
    protected List<String> stringCollectionToDayOfWeekList(Collection<? extends String> collection) {
        if ( collection == null ) {
            return null;
        }

        List<String> list = new ArrayList<String>( collection.size() );
        for ( String string : collection ) {
            list.add( string );
        }

        return list;
    }

    /**
     * Same copy as stringCollectionToDayOfWeekList, used for the when list.
     */
    protected List<String> stringCollectionToWhenList(Collection<? extends String> collection) {
        if ( collection == null ) {
            return null;
        }

        List<String> list = new ArrayList<String>( collection.size() );
        for ( String string : collection ) {
            list.add( string );
        }

        return list;
    }

    /**
     * Same copy, used for the timeOfDay list.
     */
    protected List<String> stringCollectionToTimeOfDayList(Collection<? extends String> collection) {
        if ( collection == null ) {
            return null;
        }

        List<String> list = new ArrayList<String>( collection.size() );
        for ( String string : collection ) {
            list.add( string );
        }

        return list;
    }
}
