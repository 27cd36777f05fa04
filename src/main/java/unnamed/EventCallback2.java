package unnamed;

/**
 * It has a single abstract method, so a lambda or method reference can implement it.
 */
public interface EventCallback2 {
    void onEvent(long eventId, String data);
}
