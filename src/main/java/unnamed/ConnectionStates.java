/*
 * Classifies integer states: -1, 0 and 6 are invalid; only 1 is active.
 */
package unnamed;

public final class ConnectionStates {
    public static boolean isValidState(int state) {
        return state != -1 && state != 0 && state != 6;
    }

    public static boolean isActive(int state) {
        return state == 1;
    }
}
