// Stand-in for InteropEHRate's ConnectedThread (md2de library, not served on Maven Central): the
// open connection to a healthcare professional's device at one Bluetooth address. No Bluetooth link
// can be made here, so it holds, in order, what was sent over it.
package eu.interopehrate.md2de;

import org.hl7.fhir.r4.model.Patient;

import java.util.ArrayList;
import java.util.List;

public class ConnectedThread {
    private final String address;
    private final List<Object> sent = new ArrayList<>();

    ConnectedThread(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public synchronized void sendPersonalIdentity(Patient patient) {
        sent.add(patient);
    }

    public synchronized void write(String message) {
        sent.add(message);
    }

    public synchronized List<Object> getSentMessages() {
        return new ArrayList<>(sent);
    }
}
