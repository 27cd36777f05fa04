/*
 * Single-method interface whose implementers report readiness through isReady.
 */
package unnamed;

public interface VpnAvailability {
    boolean isReady();
}
