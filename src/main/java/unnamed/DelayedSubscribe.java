/*
 * Holds off subscribing to source until other emits its first item or completes, then relays every
 * source event to the downstream observer. An error from other before that point ends the stream,
 * and one arriving after it goes to RxPlugins.onError instead. The single SequentialDisposable
 * handed to the downstream first holds whichever subscription is current, so disposing it cancels
 * other while the code waits and cancels source afterwards.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class DelayedSubscribe<T, U> extends Observable<T> {
    public final ObservableSource<? extends T> source;
    public final ObservableSource<U> other;

    public DelayedSubscribe(ObservableSource<? extends T> observableSource, ObservableSource<U> observableSource2) {
        this.source = observableSource;
        this.other = observableSource2;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer22) {
        SequentialDisposable sequentialDisposable = new SequentialDisposable();
        observer22.onSubscribe(sequentialDisposable);
        // Only other is subscribed here; source waits for SourceObserver's signal.
        this.other.subscribe(new SourceObserver(sequentialDisposable, observer22));
    }

    public final class SourceObserver implements Observer<U> {
        public boolean done;
        public final SequentialDisposable serial;
        public final Observer<? super T> downstream;

        public SourceObserver(SequentialDisposable sequentialDisposable, Observer<? super T> observer22) {
            this.serial = sequentialDisposable;
            this.downstream = observer22;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.serial.update(disposable);
        }

        @Override
        public void onNext(U u) {
            // The first item counts as the signal, the same as completion, and done keeps later
            // items or a completion from subscribing to source a second time.
            onComplete();
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                RxPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                DelayedSubscribe.this.source.subscribe(new MainObserver());
            }
        }

        public final class MainObserver implements Observer<T> {
            @Override
            public void onError(Throwable th) {
                SourceObserver.this.downstream.onError(th);
            }

            @Override
            public void onComplete() {
                SourceObserver.this.downstream.onComplete();
            }

            @Override
            public void onNext(T t) {
                SourceObserver.this.downstream.onNext(t);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // In RxJava 2, update disposes the previous disposable, so this cancels the
                // subscription to other as the one to source takes its place.
                SourceObserver.this.serial.update(disposable);
            }
        }
    }
}
