/*
 * Generic listener that receives events of type F, a subtype of EventData.
 */
package unnamed;

import java.util.EventListener;

public interface EventCallback<F extends EventData> extends EventListener {
    void onEvent(F event);
}
