package unnamed;

/**
 * Supplies an Observable2 that callers subscribe to for T.
 */
public interface Provider<T> {
    Observable2<T> getTask();
}
