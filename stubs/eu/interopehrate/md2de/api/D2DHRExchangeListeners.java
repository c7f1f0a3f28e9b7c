// Stand-in for InteropEHRate's D2DHRExchangeListeners (md2de library, not served on Maven Central):
// what the healthcare professional's device sends over the connection.
package eu.interopehrate.md2de.api;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Practitioner;

public interface D2DHRExchangeListeners {
    void onConsentRequested(String consent);

    void onEvaluationDataReceived(Bundle bundle);

    void onHealthOrganizationIdentityReceived(Practitioner practitioner);
}
