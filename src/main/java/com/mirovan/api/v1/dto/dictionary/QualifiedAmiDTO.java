/*
 * Base for dictionary entries carrying qualifiers, a formula and tags. Subclasses own the
 * qualifier set through the abstract getter and setter, and this class exposes it to JAXB only as
 * a list of Qualifier elements sorted by index.
 */
package com.mirovan.api.v1.dto.dictionary;

import com.mirovan.parsers.ami.dto.QualifierDTO;
import com.mirovan.utils.comparator.StringIntegerComparator;
import com.mirovan.utils.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import lombok.Getter;
import lombok.Setter;

@XmlAccessorType(XmlAccessType.NONE)
@Getter
@Setter
public abstract class QualifiedAmiDTO extends AbstractAmiDTO {

    @XmlElement(name = "Formula")
    protected String formula;

    @XmlAttribute
    protected String tags;

    /**
     * Copies the set into a new list on each call and sorts it by qualifier index, so XML order is
     * stable even though the underlying set is unordered.
     */
    @XmlElement(name = "Qualifier")
    public List<QualifierDTO> getOrderedQualifiers() {
        List<QualifierDTO> list = new ArrayList<>(getQualifiers());
        list.sort(new QualifierDTOComparator());
        return list;
    }

    public abstract void setQualifiers(Set<QualifierDTO> qualifiers);

    public abstract Set<QualifierDTO> getQualifiers();

    private static class QualifierDTOComparator implements Comparator<QualifierDTO> {

        /**
         * Compares the index strings with StringIntegerComparator and a no-op error logger, so any
         * comparison problem goes unlogged.
         */
        private static final StringIntegerComparator BASE_COMPARATOR = new StringIntegerComparator(ErrorLogger.noopErrorLogger, false);

        @Override
        public int compare(QualifierDTO o1, QualifierDTO o2) {

            // A null qualifier compares equal to everything; since List.sort is stable, it keeps
            // its relative position instead of causing an exception.
            if ((o1 == null) || (o2 == null)) {
                return 0;
            }
            return BASE_COMPARATOR.compare(o1.getIndex(), o2.getIndex());
        }
    }
}
