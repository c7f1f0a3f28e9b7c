/*
 * Admin view of a web app user. On top of the inherited user fields it adds profile privacy,
 * localization consent, a sharing policy, a public API flag and an optional latitude/longitude.
 */
package com.mirovan.server.api.dto.webapp.admin;

import com.mirovan.server.api.dto.webapp.user.WebappUserDTO;

public class AdminUserDTO extends WebappUserDTO {
	protected boolean privateProfile;
	protected boolean localizationAccepted;
	protected String radSharingPolicy;
	protected boolean publicApiUser;
	/**
	 * Boxed, so a user without a known position keeps null coordinates rather than zero.
	 */
	protected Double latLocation;
	protected Double lngLocation;

	public void setLatLocation(Double latLocation) {
		this.latLocation = latLocation;
	}

	public void setLngLocation(Double lngLocation) {
		this.lngLocation = lngLocation;
	}

	public void setLocalizationAccepted(boolean localizationAccepted) {
		this.localizationAccepted = localizationAccepted;
	}

	public void setPrivateProfile(boolean privateProfile) {
		this.privateProfile = privateProfile;
	}

	public void setPublicApiUser(boolean publicApiUser) {
		this.publicApiUser = publicApiUser;
	}

	public void setRadSharingPolicy(String radSharingPolicy) {
		this.radSharingPolicy = radSharingPolicy;
	}

	public boolean isPrivateProfile() {
		return privateProfile;
	}

	public boolean isLocalizationAccepted() {
		return localizationAccepted;
	}

	public String getRadSharingPolicy() {
		return radSharingPolicy;
	}

	public boolean isPublicApiUser() {
		return publicApiUser;
	}

	public Double getLatLocation() {
		return latLocation;
	}

	public Double getLngLocation() {
		return lngLocation;
	}

	/**
	 * Lists this class's flags along with fields inherited from the parent, such as mail, roles,
	 * tags and rads, then appends the parent's own toString after the closing brace.
	 */
	@Override
	public String toString() {
		return "AdminUserDTO{mail='" + mail + "', validationDate=" + validationDate + ", privateProfile="
				+ privateProfile + ", localizationAccepted=" + localizationAccepted + ", preferredLanguage='"
				+ preferredLanguage + "', type='" + type + "', radSharingPolicy='" + radSharingPolicy
				+ "', publicApiUser=" + publicApiUser + ", roles=" + roles + ", tags=" + tags + ", rads=" + rads + "} "
				+ super.toString();
	}
}
