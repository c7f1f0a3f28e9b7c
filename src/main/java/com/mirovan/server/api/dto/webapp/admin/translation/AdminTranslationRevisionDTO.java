/*
 * Extends the translation key view with revision metadata: a revision number, a timestamp, a
 * registrar email and a numeric revision type. All of these are filled through plain setters.
 */
package com.mirovan.server.api.dto.webapp.admin.translation;

public class AdminTranslationRevisionDTO extends AdminTranslationKeyDTO {
    private int rev;
    /**
     * Primitive long, so an unset timestamp reads 0; this class does not fix its unit.
     */
    private long timestamp;
    private String registrarEmail;
    /**
     * A plain int code; no enum or check here limits which values it may take.
     */
    private int revtype;

    public void setRegistrarEmail(final String registrarEmail) {
        this.registrarEmail = registrarEmail;
    }

    public void setRev(final int rev) {
        this.rev = rev;
    }

    public void setRevtype(final int revtype) {
        this.revtype = revtype;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRev() {
        return this.rev;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getRegistrarEmail() {
        return this.registrarEmail;
    }

    public int getRevtype() {
        return this.revtype;
    }
}
