package unnamed;

import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;

/**
 * Turns an Observable2 into any result type R.
 */
@Experimental
public interface ReactiveConverter<T, R> {

        @NonNull
        R convert(@NonNull Observable2<T> upstream);
}
