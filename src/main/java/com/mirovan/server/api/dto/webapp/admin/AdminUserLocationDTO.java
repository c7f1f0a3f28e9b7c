/*
 * Carries a user's latitude and longitude for admin views on top of the identifier kept by
 * AdminAbstractDTO. The three-argument constructor passes the id to super, while the empty
 * constructor and the setters allow filling the object field by field.
 */
package com.mirovan.server.api.dto.webapp.admin;

public class AdminUserLocationDTO extends AdminAbstractDTO {
    /**
     * Boxed Double, so either coordinate may be null, and nothing here checks that values fall in
     * a range.
     */
    protected Double latLocation;
    protected Double lngLocation;

    public void setLatLocation(final Double latLocation) {
        this.latLocation = latLocation;
    }

    public void setLngLocation(final Double lngLocation) {
        this.lngLocation = lngLocation;
    }

    public AdminUserLocationDTO() {
    }

    public Double getLatLocation() {
        return this.latLocation;
    }

    public Double getLngLocation() {
        return this.lngLocation;
    }

    public AdminUserLocationDTO(final String id, final Double latLocation, final Double lngLocation) {
        super(id);
        this.latLocation = latLocation;
        this.lngLocation = lngLocation;
    }
}
