// Stand-in for InteropEHRate's MR2DException (eu.interopehrate mr2de library, not served on Maven
// Central): a failed health record exchange.
package eu.interopehrate.mr2de;

public class MR2DException extends Exception {
    public MR2DException(String message) {
        super(message);
    }
}
