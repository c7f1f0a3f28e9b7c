/*
 * Realm-managed banner definition with id, title, text and button keys, background color, redirect
 * and logo URLs, and a modification date, each with a getter and setter.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

import java.util.Date;

public interface Banner extends ManagableObject {

	/**
	 * Unlike most entities here, Banner declares its own id accessors instead of extending
	 * PrimaryIdentifiedEntity.
	 */
	String FIELD_ID = "id";
	String FIELD_TITLE_KEY = "titleKey";
	String FIELD_TEXT_KEY = "textKey";
	String FIELD_DISMISS_BUTTON_KEY = "dismissButtonKey";
	String FIELD_BACKGROUND_COLOR = "backgroundColor";
	String FIELD_REDIRECT_URL = "redirectUrl";
	String FIELD_REDIRECT_BUTTON_KEY = "redirectButtonKey";
	String FIELD_MODIFICATION_DATE = "modificationDate";
	String FIELD_LOGO_URL = "logoUrl";


	String getId();

	void setId(String id);

	String getTitleKey();

	void setTitleKey(String titleKey);

	String getTextKey();

	void setTextKey(String textKey);

	String getDismissButtonKey();

	void setDismissButtonKey(String dismissButtonKey);

	/**
	 * Background color is a plain string; this interface places no constraint on its format.
	 */
	String getBackgroundColor();

	void setBackgroundColor(String backgroundColor);

	String getRedirectUrl();

	void setRedirectUrl(String redirectUrl);

	String getRedirectButtonKey();

	void setRedirectButtonKey(String redirectButtonKey);

	String getLogoUrl();

	void setLogoUrl(String logoUrl);

	Date getModificationDate();

	void setModificationDate(Date modificationDate);

}
