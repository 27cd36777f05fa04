/*
 * Emits true as soon as any upstream item passes the predicate, or false when the upstream
 * completes with none passing. AnyObserver sits between the source and the downstream observer. It
 * hands itself downstream as the Disposable and stops the upstream on the first match. The done
 * flag makes the downstream get just one outcome: true then complete, false then complete, or an
 * error.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableAny<T> extends AbstractObservableWithUpstream<T, Boolean> {

    public final Predicate<? super T> predicate;

    public ObservableAny(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super Boolean> t) {
        // Each subscription gets its own AnyObserver, so the done flag and upstream reference are
        // never shared between subscribers.
        source.subscribe(new AnyObserver<T>(t, predicate));
    }

    public static final class AnyObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super Boolean> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public AnyObserver(Observer<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe once upstream is already set, so the first
            // subscription is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other predicate failure cancels the upstream and
                // ends the stream with that error.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Example: for items 1, 4, 7 and predicate x > 3, true is emitted on 4. If 7 still
            // arrives after upstream is disposed, the done check drops it.
            if (b) {
                done = true;
                upstream.dispose();
                downstream.onNext(true);
                downstream.onComplete();
            }

        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error after the result was already emitted cannot go downstream, so it goes
                // to the global RxJava error handler.
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            // Completion with done still false means no item matched. This includes an empty
            // source, which yields false.
            downstream.onNext(false);
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
