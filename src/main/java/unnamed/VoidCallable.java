/*
 * Abstract Callable<Void> base; because Void has no instances, call can only return null.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class VoidCallable implements Callable<Void> {
}
