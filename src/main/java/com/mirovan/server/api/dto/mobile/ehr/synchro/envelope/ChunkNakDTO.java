/*
 * Describes a negative acknowledgement for one chunk: its uuid, a reason, an a7Item value and a
 * stack trace text. It can be filled field by field through setters after the empty constructor.
 * It can also be filled all at once through the four-argument constructor, whose argument order
 * matches the field order.
 */
package com.mirovan.server.api.dto.mobile.ehr.synchro.envelope;

public class ChunkNakDTO {

    private String chunkUuid;
    private String reason;
    private String a7Item;
    private String stacktrace;

    public void setA7Item(String a7Item) {
        this.a7Item = a7Item;
    }
    public void setChunkUuid(String chunkUuid) {
        this.chunkUuid = chunkUuid;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }
    public void setStacktrace(String stacktrace) {
        this.stacktrace = stacktrace;
    }
    public ChunkNakDTO() {

    }

    /**
     * Stores each argument as given, nulls included.
     */
    public ChunkNakDTO(String chunkUuid, String reason, String a7Item, String stacktrace) {
        this.chunkUuid = chunkUuid;
        this.reason = reason;
        this.a7Item = a7Item;
        this.stacktrace = stacktrace;
    }

    public String getChunkUuid() {
        return chunkUuid;
    }

    public String getReason() {
        return reason;
    }

    public String getA7Item() {
        return a7Item;
    }

    public String getStacktrace() {
        return stacktrace;
    }
}
