// Stand-in for InteropEHRate's ResponseFormat (mr2de library, not served on Maven Central): records
// are returned as FHIR R4 resources.
package eu.interopehrate.mr2de.api;

public enum ResponseFormat {
    STRUCTURED_CONVERTED
}
