/*
 * Lombok-generated holder for admin-wide totals such as user, device, link, rule and language
 * counts; they are boxed Longs, so an unset total reads null.
 */
package com.mirovan.server.api.dto.webapp.admin;

import lombok.Data;

import java.io.Serializable;

@Data
public class AdminStatDTO implements Serializable {

	private Long nbUsers;

	private Long nbNotValidatedUsers;

	private Long nbDevices;

	private Long nbChunksInQueue;

	private Long totalDataSize;

	private Long totalFilesSize;

	private Long nbCotLinks;

	private Long nbRules;

	private Long nbEnglishWords;

	private Long nbLanguages;

	private Long nbActiveLanguages;

	private Long nbTranslationKeys;
}
