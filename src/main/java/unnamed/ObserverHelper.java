/*
 * Feeds an ActionObserver: emit sends a non-null value to onNext and turns null into onComplete,
 * while ignore does nothing.
 */
package unnamed;

public final class ObserverHelper {
    public static void ignore(ActionObserver actionObserver) {
    }

    public static void emit(ActionObserver actionObserver, Object obj) {
        if (obj == null) {
            actionObserver.onComplete();
            return;
        }
        actionObserver.onNext(obj);
    }
}
