/*
 * Groups a batch of A7 items for transfer from a source device to a destination device, tied to
 * one EHR within a source domain. The items travel as a single JSON string rather than a typed
 * list, so the receiver must parse a7Items itself, and a document may ride along.
 */
package com.mirovan.api.v1.dto.a7items;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Getter;
import lombok.Setter;

@Schema(description = "A collection of A7 items to be sent")
@Getter
@Setter
public class A7ItemsEnvelopeDTO {

    @Schema(description = "the ID of the device that will receive the A7Items")
    private String destinationDeviceId;

    @Schema(description = "the source domain of the medical data")
    private String sourceDomain;

    @Schema(description = "the id of the EHR within the given source domain")
    private String ehrId;

    @Schema(description = "the identifier of the device which is sending the A7 items")
    private String sourceDeviceId;

    @Schema(description = "the JSON encoded string of the collection of A7 items")
    private String a7Items;

    @Schema(description = "the document to be uploaded")
    private DocumentDTO document;

    /**
     * A primitive boolean, so it reads false whenever input leaves it unset.
     */
    @Schema(description = "says if this is the last A7 items envelope")
    private boolean last;
}
