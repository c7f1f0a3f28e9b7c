/*
 * Shared base of amis and ami sets. It adds tags and a formula, and turns the subclasses'
 * unordered qualifier and ami-reference sets into sorted lists for XML. Subclasses supply the sets
 * through the abstract accessors, which are marked transient, so JAXB reads Qualifier and AmiRef
 * elements only from getOrderedQualifiers and getOrderedAmiRefs. Each call builds a new list from
 * the current set, so changing the returned list does not change the set.
 */
package com.mirovan.parsers.ami.dto;

import com.mirovan.utils.comparator.StringIntegerComparator;
import com.mirovan.utils.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.NONE)
public abstract class QualifiedAmiDTO extends AbstractAmiDTO {

	@XmlAttribute protected String tags;
	@XmlElement(name = "Formula")
	protected String formula;

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getTags() {
		return tags;
	}

	public String getFormula() {
		return formula;
	}

	@XmlTransient
	public abstract Set<QualifierDTO> getQualifiers();

	/**
	 * Sorts by each qualifier's string index through StringIntegerComparator, creating a new
	 * comparator for every comparison. Collections.sort is stable, so qualifiers with equal
	 * indexes keep the set's iteration order.
	 */
	@XmlElement(name = "Qualifier")
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<QualifierDTO> getOrderedQualifiers() {
		List<QualifierDTO> orderedQualifiers = new ArrayList<QualifierDTO>(getQualifiers());
		Collections.sort(orderedQualifiers, new Comparator<QualifierDTO>() {

			@Override
			public int compare(QualifierDTO object1, QualifierDTO object2) {
				// When either element is null, the pair is reported as equal instead of having its
				// index read.
				if (object1!=null && object2!=null) {
					return new StringIntegerComparator(ErrorLogger.noopErrorLogger, false).compare(object1.getIndex(), object2.getIndex());
				}
				return 0;
			}
		});
		return orderedQualifiers;
	}

	public abstract void setQualifiers(Set<QualifierDTO> qualifiers);

	@XmlTransient
	public abstract Set<AmiRefDTO> getAmiRefs();

	@XmlElement(name = "AmiRef")
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<AmiRefDTO> getOrderedAmiRefs() {
		// Same ordering rule as the qualifiers, applied to each reference's index string.
		List<AmiRefDTO> orderedAmiRefs = new ArrayList<AmiRefDTO>(getAmiRefs());
		Collections.sort(orderedAmiRefs, new Comparator<AmiRefDTO>() {

			@Override
			public int compare(AmiRefDTO object1, AmiRefDTO object2) {
				if (object1 != null && object2 != null) {
					return new StringIntegerComparator(ErrorLogger.noopErrorLogger,
							false).compare(object1.getIndex(), object2.getIndex());
				}
				return 0;
			}
		});
		return orderedAmiRefs;
	}

	public abstract void setAmiRefs(Set<AmiRefDTO> value);
}
