/*
 * Plain holder for one media item as shown in the GUI: title, descriptions, link url and target,
 * picture path, index, language and type. Every field is reached only through its getter and
 * setter, which do no checking, so any field left unset reads as null.
 */
package com.mirovan.server.api.dto.gui;

import com.mirovan.server.api.dto.AbstractDTO;

public class MediaObjectGuiDTO extends AbstractDTO
{
  private String descriptions;
  /**
   * Held as a String rather than a number, so it is passed through exactly as given.
   */
  private String index;
  private MediaLanguage language;
  private String picturePath;
  private String target;
  private String title;
  private MediaType type;
  private String url;
  
  public void setDescriptions(String descriptions)
  {
    this.descriptions = descriptions;
  }

  public void setIndex(String index)
  {
    this.index = index;
  }

  public void setLanguage(MediaLanguage language)
  {
    this.language = language;
  }

  public void setPicturePath(String picturePath)
  {
    this.picturePath = picturePath;
  }

  public void setTarget(String target)
  {
    this.target = target;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setType(MediaType type)
  {
    this.type = type;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public String getTitle()
  {
    return this.title;
  }

  public String getDescriptions()
  {
    return this.descriptions;
  }

  public MediaType getType()
  {
    return this.type;
  }

  public String getUrl()
  {
    return this.url;
  }

  public MediaLanguage getLanguage()
  {
    return this.language;
  }

  public String getIndex()
  {
    return this.index;
  }

  public String getPicturePath()
  {
    return this.picturePath;
  }

  public String getTarget()
  {
    return this.target;
  }
}
