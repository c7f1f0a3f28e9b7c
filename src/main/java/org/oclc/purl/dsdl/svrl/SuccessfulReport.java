/*
 * JAXB-mapped bean for a successful-report element, holding an ordered list of diagnostic
 * references and a text child element, plus id, location, test, role and flag attributes. The list
 * field starts null and is created only on the first call to getDiagnosticReference or to a method
 * that goes through it. The has, count and clone paths read the field directly, so they never
 * create it. equals, hashCode and toString all cover the same seven fields. clone builds a fresh
 * instance and fills it through cloneTo, which deep-copies the list entries.
 */
package org.oclc.purl.dsdl.svrl;

import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Field access means JAXB reads and writes the private fields directly rather than through the
 * accessors, and propOrder puts the diagnostic references before the text in the output.
 */
@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "", propOrder = { "diagnosticReference", "text" })
@XmlRootElement (name = "successful-report")
public class SuccessfulReport implements Serializable, Cloneable
{
  @XmlElement (name = "diagnostic-reference")
  private List <DiagnosticReference> diagnosticReference;
  @XmlElement (required = true)
  private String text;
  // CollapsedStringAdapter trims and collapses internal whitespace runs in id, role and flag when
  // unmarshalling.
  @XmlAttribute (name = "id")
  @XmlSchemaType (name = "NCName")
  @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
  private String id;
  @XmlAttribute (name = "location", required = true)
  @XmlSchemaType (name = "anySimpleType")
  private String location;
  @XmlAttribute (name = "test", required = true)
  @XmlSchemaType (name = "anySimpleType")
  private String test;
  @XmlAttribute (name = "role")
  @XmlSchemaType (name = "NMTOKEN")
  @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
  private String role;
  @XmlAttribute (name = "flag")
  @XmlSchemaType (name = "NMTOKEN")
  @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
  private String flag;

  @Nonnull
  public List <DiagnosticReference> getDiagnosticReference ()
  {
    // Returns the live list, not a copy, so adding to or removing from the result changes this
    // object; once called, a null field becomes an empty list, which affects equals.
    if (diagnosticReference == null)
      diagnosticReference = new ArrayList <DiagnosticReference> ();
    return diagnosticReference;
  }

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
  public String getId ()
  {
    return id;
  }

  public void setId (@Nullable final String id)
  {
    this.id = id;
  }

  @Nullable
  public String getLocation ()
  {
    return location;
  }

  public void setLocation (@Nullable final String location)
  {
    this.location = location;
  }

  @Nullable
  public String getTest ()
  {
    return test;
  }

  public void setTest (@Nullable final String test)
  {
    this.test = test;
  }

  @Nullable
  public String getRole ()
  {
    return role;
  }

  public void setRole (@Nullable final String role)
  {
    this.role = role;
  }

  @Nullable
  public String getFlag ()
  {
    return flag;
  }

  public void setFlag (@Nullable final String flag)
  {
    this.flag = flag;
  }

  @Override
  public boolean equals (final Object o)
  {
    if (o == this)
      return true;
    // Comparing exact classes keeps equals symmetric: a subclass instance never equals a
    // SuccessfulReport, even with identical fields.
    if (o == null || !getClass ().equals (o.getClass ()))
      return false;
    final SuccessfulReport rhs = (SuccessfulReport) o;
    // Raw fields are compared, so an object with a null list and one with an empty list are not
    // equal until one of them has called getDiagnosticReference.
    return EqualsHelper.equals (diagnosticReference, rhs.diagnosticReference) &&
           EqualsHelper.equals (text, rhs.text) &&
           EqualsHelper.equals (id, rhs.id) &&
           EqualsHelper.equals (location, rhs.location) &&
           EqualsHelper.equals (test, rhs.test) &&
           EqualsHelper.equals (role, rhs.role) &&
           EqualsHelper.equals (flag, rhs.flag);
  }

  @Override
  public int hashCode ()
  {
    // Appends the same fields as equals, so equal objects produce equal hash codes.
    return new HashCodeGenerator (this).append (diagnosticReference)
                                       .append (text)
                                       .append (id)
                                       .append (location)
                                       .append (test)
                                       .append (role)
                                       .append (flag)
                                       .getHashCode ();
  }

  @Override
  public String toString ()
  {
    return new ToStringGenerator (this).append ("diagnosticReference", diagnosticReference)
                                       .append ("text", text)
                                       .append ("id", id)
                                       .append ("location", location)
                                       .append ("test", test)
                                       .append ("role", role)
                                       .append ("flag", flag)
                                       .getToString ();
  }

  /**
   * Set diagnosticReference.
   *
   * @param diagnosticReference
   *        The diagnosticReference to set.
   */
  public void setDiagnosticReference (@Nullable final List <DiagnosticReference> diagnosticReference)
  {
    // Stores the caller's list itself, so later changes made through that reference show up here;
    // passing null returns the field to its lazily created state.
    this.diagnosticReference = diagnosticReference;
  }

  /**
   * @return <code>true</code> if at least one diagnosticReference element is
   *         present.
   */
  public boolean hasDiagnosticReferenceEntries ()
  {
    // Reads the field directly, so a null field stays null.
    return diagnosticReference != null && !diagnosticReference.isEmpty ();
  }

  /**
   * @return <code>true</code> if no diagnosticReference element is present
   */
  public boolean hasNoDiagnosticReferenceEntries ()
  {
    // Like hasDiagnosticReferenceEntries, this treats null and empty alike without allocating a
    // list.
    return diagnosticReference == null || diagnosticReference.isEmpty ();
  }

  @Nonnegative
  public int getDiagnosticReferenceCount ()
  {
    // A null field counts as zero without creating the list.
    return diagnosticReference == null ? 0 : diagnosticReference.size ();
  }

  @Nullable
  public DiagnosticReference getDiagnosticReferenceAtIndex (@Nonnegative final int nIndex) throws IndexOutOfBoundsException
  {
    // Goes through the lazy getter, so on an object with no list this first creates an empty one
    // and then throws IndexOutOfBoundsException for any index, for example 0.
    return getDiagnosticReference ().get (nIndex);
  }

  public void addDiagnosticReference (@Nonnull final DiagnosticReference aDiagnosticReference)
  {
    getDiagnosticReference ().add (aDiagnosticReference);
  }

  public void cloneTo (@Nonnull final SuccessfulReport ret)
  {
    // Keeping null as null, rather than turning it into an empty list, preserves the distinction
    // that equals relies on, so the copy equals the original.
    if (diagnosticReference == null)
      ret.diagnosticReference = null;
    else
    {
      final List <DiagnosticReference> list = new ArrayList <DiagnosticReference> ();
      // The field is non-null here, so the getter does not allocate; each entry is cloned so the
      // copy shares no DiagnosticReference objects with the original, and null entries stay null.
      for (final DiagnosticReference aItem : getDiagnosticReference ())
        list.add (aItem == null ? null : aItem.clone ());
      ret.diagnosticReference = list;
    }
    // Strings are immutable, so copying the references is enough.
    ret.flag = flag;
    ret.id = id;
    ret.location = location;
    ret.role = role;
    ret.test = test;
    ret.text = text;
  }

  @Override
  @Nonnull
  public SuccessfulReport clone ()
  {
    final SuccessfulReport ret = new SuccessfulReport ();
    // Uses the no-argument constructor plus cloneTo instead of Object.clone, so every field is set
    // explicitly.
    cloneTo (ret);
    return ret;
  }

}
