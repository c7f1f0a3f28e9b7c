/*
 * Six language tags for a media object's language field, OTHER included.
 */
package com.mirovan.server.api.dto.gui;

public enum MediaLanguage
{
  FR, NL, EN, DE, ES, OTHER;
}
