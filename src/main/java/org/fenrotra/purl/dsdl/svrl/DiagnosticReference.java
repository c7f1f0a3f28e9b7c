package org.fenrotra.purl.dsdl.svrl;

import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The diagnostic-reference element of a {@link SuccessfulReport}: the text of one diagnostic, named
 * by its diagnostic attribute. Written from its use in {@link SuccessfulReport}, in the same
 * JAXB-bound form.
 */
@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "", propOrder = { "text" })
public class DiagnosticReference implements Serializable, Cloneable
{
  @XmlElement (required = true)
  private String text;
  @XmlAttribute (name = "diagnostic", required = true)
  @XmlSchemaType (name = "NMTOKEN")
  @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
  private String diagnostic;

  @Nullable
  public String getText ()
  {
    return text;
  }

  public void setText (@Nullable final String text)
  {
    this.text = text;
  }

  @Nullable
  public String getDiagnostic ()
  {
    return diagnostic;
  }

  public void setDiagnostic (@Nullable final String diagnostic)
  {
    this.diagnostic = diagnostic;
  }

  @Override
  public boolean equals (final Object o)
  {
    if (o == this)
      return true;
    if (o == null || !getClass ().equals (o.getClass ()))
      return false;
    final DiagnosticReference rhs = (DiagnosticReference) o;
    return EqualsHelper.equals (text, rhs.text) && EqualsHelper.equals (diagnostic, rhs.diagnostic);
  }

  @Override
  public int hashCode ()
  {
    return new HashCodeGenerator (this).append (text).append (diagnostic).getHashCode ();
  }

  @Override
  public String toString ()
  {
    return new ToStringGenerator (this).append ("text", text).append ("diagnostic", diagnostic).getToString ();
  }

  public void cloneTo (@Nonnull final DiagnosticReference ret)
  {
    ret.diagnostic = diagnostic;
    ret.text = text;
  }

  @Override
  @Nonnull
  public DiagnosticReference clone ()
  {
    final DiagnosticReference ret = new DiagnosticReference ();
    cloneTo (ret);
    return ret;
  }
}
