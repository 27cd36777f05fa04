/*
 * Callbacks a producer uses to deliver a value, an error or completion, and to register a
 * Cancellable for release.
 */
package unnamed;

import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Cancellable;

public interface ResultEmitter<T> {

    void setCancellable(@Nullable Cancellable cancellable);

    void onSuccess(@NonNull T value);

    @Experimental
    boolean tryOnError(@NonNull Throwable error);

    void onComplete();
}
