/*
 * Turns a FHIR R4 Practitioner into a single "ami.doctor" item under parentId, with work-address
 * fields added as qualifiers of that item. The name item is built first because it is the parent
 * every qualifier needs. When there is no name, convert returns an empty item list and ignores the
 * address.
 */
package com.mirovan.fhir.v4.converter.resource;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.v4.helper.FhirParserHelper;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Address.AddressUse;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Practitioner;
import org.hl7.fhir.r4.model.StringType;

 /* Converts a fhir practitioner into A7Item.
  * This converter supports extracting the name and the work address of the practitioner.
  */
 public class PractitionerConverter implements IConverter {

   /**
    * Builds the doctor item, its id and each qualifier with its id.
    */
   private final FhirParserHelper fHIRParserHelper;
   
   public PractitionerConverter(FhirParserHelper fHIRParserHelper) {
     this.fHIRParserHelper = fHIRParserHelper;
   }

   /**
    * Casts the resource to Practitioner, so another resource type fails with a ClassCastException.
    */
   @Override
   public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper helper, T ami, String parentId)
       throws ParserException {
     A7ItemFileMapDTO result = new A7ItemFileMapDTO();
     List<A7ItemDTO> elements = new ArrayList<>();
     result.setA7ItemDTO(elements);
     Practitioner fHIRPractioner = (Practitioner) ami;

     A7ItemDTO a7item = null;
     Date now = new Date();
     
     // Any name entry counts here, so a name with neither family nor given part still yields a
     // doctor item with an empty value.
     if(fHIRPractioner.hasName()){
       
       // Only the first name entry is used.
       HumanName name = fHIRPractioner.getNameFirstRep();
       StringBuilder sb = new StringBuilder();
       if(name.hasFamily()){
         String lastName = name.getFamily();
         if(lastName != null){
           sb.append(lastName);
         }
       }
       if(name.hasGiven()){
         StringType firstGiven = NullUtils.safeGetFirst(name.getGiven());
         if(firstGiven != null){
           // The space is added only when a family name was written. For example, family "Doe"
           // with given "Jane" gives "Doe Jane", and given "Jane" alone gives "Jane".
           if( sb.length() != 0){
             sb.append(" ");
           }
           sb.append(firstGiven.getValue());
         }
       }
       String doctorName = sb.toString().trim();
       // The id is derived from the whole resource, not from the composed name text.
       String uuid = fHIRParserHelper.createMultiIdForResource(fHIRPractioner);
      a7item = fHIRParserHelper.createAmiBase(parentId, uuid, "ami.doctor", doctorName, now);
       NullUtils.safeAddToCollectionIfNotNull(elements,a7item);
     }
     
     // Qualifiers must hang off the doctor item, so without it the address is not read.
     if(a7item == null){
       return result;
     }
     
     if(fHIRPractioner.hasAddress()) {
       
       // Addresses without a use, or with a use other than WORK, are skipped.
       for(Address address : NullUtils.safeLoop(fHIRPractioner.getAddress())){
         if(address.hasUse()){
           AddressUse use = address.getUse();
           if(AddressUse.WORK.equals(use)){
             
             if(address.hasLine()){
               StringType line = NullUtils.safeGetFirst(address.getLine());
               if(line != null){
                 String lineText = line.getValue();
                 String qualifierCode = "qualifier.address";
                 String uuid = fHIRParserHelper.createUuidForQualifier(a7item, qualifierCode, lineText);
                 NullUtils.safeAddToCollectionIfNotNull(elements,fHIRParserHelper.createAmiQualifier(a7item, uuid, qualifierCode, lineText, now));
               }
             }
   
             if(address.hasCountry()){
               String country = address.getCountry();
               String qualifierCode = "qualifier.addressCountry";
               String uuid = fHIRParserHelper.createUuidForQualifier(a7item, qualifierCode, country);
               NullUtils.safeAddToCollectionIfNotNull(elements,fHIRParserHelper.createAmiQualifier(a7item, uuid, qualifierCode, country, now));
             }
   
             if(address.hasState()){
               String state = address.getState();
               String qualifierCode = "qualifier.addressState";
               String uuid = fHIRParserHelper.createUuidForQualifier(a7item, qualifierCode, state);
               NullUtils.safeAddToCollectionIfNotNull(elements,fHIRParserHelper.createAmiQualifier(a7item, uuid, qualifierCode, state, now));
             }
   
             if(address.hasCity()){
               String city = address.getCity();
               String qualifierCode = "qualifier.addressTown";
               String uuid = fHIRParserHelper.createUuidForQualifier(a7item, qualifierCode, city);
               NullUtils.safeAddToCollectionIfNotNull(elements,fHIRParserHelper.createAmiQualifier(a7item, uuid, qualifierCode, city, now));
             }
             if(address.hasPostalCode()){
               String postalCode = address.getPostalCode();
               String qualifierCode = "qualifier.addressZip";
               String uuid = fHIRParserHelper.createUuidForQualifier(a7item, qualifierCode, postalCode);
               NullUtils.safeAddToCollectionIfNotNull(elements,fHIRParserHelper.createAmiQualifier(a7item, uuid, qualifierCode, postalCode, now));
             }
   
             // Only the first work address is converted, and any later ones are ignored.
             break;
           
           }
         }
       }
     }
     return result;
   }
 }
