package unnamed;

import io.reactivex.Observable;

/**
 * Supplies an Observable that callers subscribe to for T.
 */
public interface Provider<T> {
    Observable<T> getTask();
}
