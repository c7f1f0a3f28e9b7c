/*
 * Admin view of one language entry tied to a registrar, on top of inherited tracking data. It
 * holds translated and paid word counts and the date of the last email.
 */
package com.mirovan.server.api.dto.webapp.admin;

import java.util.Date;

public class AdminRegistrarLanguageDTO extends AdminTrackingDTO {

	protected String language;
	/**
	 * Primitive counts, so they read zero until set and can never be null.
	 */
	protected int translatedWordsCount;
	protected int paidWordsCount;
	protected Date lastEmailDate;
	/**
	 * Held as a plain string, not a nested object.
	 */
	protected String registrar;

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLastEmailDate(Date lastEmailDate) {
		this.lastEmailDate = lastEmailDate;
	}

	public void setPaidWordsCount(int paidWordsCount) {
		this.paidWordsCount = paidWordsCount;
	}

	public void setRegistrar(String registrar) {
		this.registrar = registrar;
	}

	public void setTranslatedWordsCount(int translatedWordsCount) {
		this.translatedWordsCount = translatedWordsCount;
	}

	public String getRegistrar() {
		return registrar;
	}

	public String getLanguage() {
		return language;
	}

	public int getTranslatedWordsCount() {
		return translatedWordsCount;
	}

	public int getPaidWordsCount() {
		return paidWordsCount;
	}

	public Date getLastEmailDate() {
		return lastEmailDate;
	}
}
