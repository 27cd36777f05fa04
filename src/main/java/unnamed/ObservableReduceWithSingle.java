/*
 * Reduces an ObservableSource to a single value, asking seedSupplier for a new seed on every
 * subscription.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableReduceSeedSingle;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ObservableReduceWithSingle<T, R> extends Single<R> {
    public final BiFunction<R, ? super T, R> accumulator;
    public final Callable<R> seedSupplier;
    public final ObservableSource<T> source;

    public ObservableReduceWithSingle(ObservableSource<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> t) {
        R r;
        // A seed that is null or that throws ends the subscription here. throwIfFatal rethrows
        // fatal errors, other errors reach the observer through EmptyDisposable.error, and the
        // source is never subscribed.
        try {
            r = this.seedSupplier.call();
            ObjectHelper.requireNonNull(r, "The seedSupplier returned a null value");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, t);
            return;
        }
        // The folding itself is left to ObservableReduceSeedSingle, starting from the seed just
        // obtained.
        new ObservableReduceSeedSingle<T, R>(this.source, r, this.accumulator).subscribe(t);
    }
}
