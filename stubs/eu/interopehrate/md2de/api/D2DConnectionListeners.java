// Stand-in for InteropEHRate's D2DConnectionListeners (md2de library, not served on Maven Central):
// told when the device-to-device connection closes.
package eu.interopehrate.md2de.api;

public interface D2DConnectionListeners {
    void onConnectionClosure();
}
