package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Callbacks for subscribing to, completing or failing a source that yields no values.
 */
public interface CompletableObserver {
    void onComplete();

    void onError(@NonNull Throwable th);

    void onSubscribe(@NonNull Disposable disposable);
}
