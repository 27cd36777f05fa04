/*
 * Waits for one terminal signal from a Single, Maybe or Completable source and hands it to a
 * caller that blocks for it. The latch starts at one: onSuccess, onError and onComplete each
 * record what they received and count down, and the blockingGet variants wait for that count to
 * reach zero before reading item and error. dispose marks the observer and cancels the upstream,
 * and onSubscribe cancels at once if dispose ran first.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

/**
 * A blocking observer that stores the received value or error and
 * lets callers block until it arrives, while allowing asynchronous cancellation.
 * @param <T> the value type
 */
public final class BlockingSingleObserver<T> extends CountDownLatch
implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {

    /**
     * Written before countDown and read after await, so the latch makes it visible to the waiting
     * thread without volatile; it stays null after onComplete or an empty Maybe.
     */
    public T item;
    public Throwable error;

    /**
     * Set in onSubscribe and may still be null when dispose runs, which is why onSubscribe checks
     * disposed again.
     */
    public Disposable upstream;

    /**
     * Volatile because dispose may run on a different thread from the one that delivers
     * onSubscribe.
     */
    public volatile boolean disposed;

    /**
     * Creates an observer that waits for a single terminal event.
     */
    public BlockingSingleObserver() {
        super(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        // Covers dispose being called before the subscription arrives, so cancellation is not
        // lost.
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(T value) {
        item = value;
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }

    public T blockingGet() {
        // When the event has already arrived, this skips both the non-blocking check and the wait.
        if (getCount() != 0) {
            try {
                // Throws before any waiting if the current thread is one where blocking is not
                // allowed.
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                // On interruption, cancels the upstream so the source stops work whose result
                // nobody will read.
                dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            // A stored error takes precedence over item; checked exceptions are wrapped and
            // unchecked ones rethrown.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return item;
    }

    public T blockingGet(T defaultValue) {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        T v = item;
        // A null item, as after onComplete or an empty Maybe, yields defaultValue.
        return v != null ? v : defaultValue;
    }

    public Throwable blockingGetError() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                dispose();
                // Interruption is returned as the error rather than thrown.
                return ex;
            }
        }
        // Null means the source succeeded or completed without error.
        return error;
    }

    public void dispose() {
        disposed = true;
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }
}
