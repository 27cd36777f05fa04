package unnamed;

import io.reactivex.Observable;
import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;

/**
 * Turns an Observable into any result type R.
 */
@Experimental
public interface ReactiveConverter<T, R> {

        @NonNull
        R convert(@NonNull Observable<T> upstream);
}
