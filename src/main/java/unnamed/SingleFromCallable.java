/*
 * An Observable that runs the wrapped callable once per subscriber and emits its single value or
 * its error through a DeferredScalarDisposable. It also implements Callable, so the value can be
 * read synchronously. Both paths reject a null result.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

/**
 * Wraps a Callable and emits its resulting non-null item or exception to
 * subscribers.
 *
 * @param <T> the result value type
 */
public final class SingleFromCallable<T> extends Observable<T> implements Callable<T> {

    public final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T call() throws Exception {
        T value = callable.call();
        ObjectHelper.requireNonNull(value, "The callable returned a null value");
        return value;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<T>(observer);
        // onSubscribe comes first so the observer can dispose before the callable runs. If it has,
        // nothing is called.
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }
        T value;
        try {
            value = callable.call();
            ObjectHelper.requireNonNull(value, "Callable returned null");
        } catch (Throwable e) {
            // Fatal errors are rethrown. Other errors go to onError, or to RxPlugins.onError once
            // the observer has disposed.
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxPlugins.onError(e);
            }
            return;
        }
        d.complete(value);

    }
}
