package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;

/**
 * Maps an Observable of Upstream to an ObservableSource of Downstream. Neither the argument nor
 * the result may be null.
 */
public interface ReactiveTransformer<Upstream, Downstream> extends ObservableTransformer<Upstream, Downstream> {
    @NonNull
    default ObservableSource<Downstream> apply2(@NonNull Observable<Upstream> observable) {
        return apply(observable);
    }
}
