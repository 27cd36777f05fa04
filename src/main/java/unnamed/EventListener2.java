/*
 * Callback that receives one Event per call through onEvent.
 */
package unnamed;

public interface EventListener2 {

    void onEvent(Event event);
}
