package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Maps an Observable2 of Upstream to an ObservableSource of Downstream. Neither the argument nor
 * the result may be null.
 */
public interface ReactiveTransformer<Upstream, Downstream> {
    @NonNull
    ObservableSource<Downstream> apply2(@NonNull Observable2<Upstream> observable);
}
