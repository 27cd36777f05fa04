package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class bdh<T, R> extends i7h<R> {
    public final x7h<R, ? super T, R> accumulator;
    public final Callable<R> seedSupplier;
    public final ObservableSource<T> source;

    public bdh(ObservableSource<T> source, Callable<R> seedSupplier, x7h<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public void q(k7h<? super R> t) {
        R r;
        try {
            r = this.seedSupplier.call();
            n8h.e(r, "The seedSupplier returned a null value");
        } catch (Throwable th) {
            t7h.b(th);
            EmptyDisposable.error(th, t);
            return;
        }
        this.source.subscribe(new adh.a<>(t, this.accumulator, r));
    }
}
