// Stand-in for the Zendesk SDK's Identity (not served on Maven Central): who talks to support.
package zendesk.core;

public interface Identity {
}
