/*
 * Summarises a waiting queue as an item count, a total data length and a list of per-item
 * metadata. The three values are set independently, so nothing here keeps size equal to the list
 * length or totalDataLength equal to the sum of item sizes. Whoever fills it must keep them in
 * step. For example, three items of sizes 10, 20 and 30 need setSize(3) and
 * setTotalDataLength(60).
 */
package com.mirovan.server.api.dto.mobile.ehr.synchro.envelope;

import java.util.ArrayList;
import java.util.List;

public class WaitingQueueMetadataDTO {

    private int size;
    private long totalDataLength;

    private List<MedicalDataMetadataDTO> medicalDataMetadataDTOList;

    /**
     * totalDataLength stays at its default 0 along with size, and the list starts empty, so a new
     * instance describes an empty queue.
     */
    public WaitingQueueMetadataDTO() {
        this.size = 0;
        this.medicalDataMetadataDTOList = new ArrayList<>();
    }

    public void setMedicalDataMetadataDTOList(List<MedicalDataMetadataDTO> medicalDataMetadataDTOList) {
        this.medicalDataMetadataDTOList = medicalDataMetadataDTOList;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalDataLength(long totalDataLength) {
        this.totalDataLength = totalDataLength;
    }

    public int getSize() {
        return size;
    }

    public long getTotalDataLength() {
        return totalDataLength;
    }

    public List<MedicalDataMetadataDTO> getMedicalDataMetadataDTOList() {
        return medicalDataMetadataDTOList;
    }
}
