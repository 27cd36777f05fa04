/*
 * Wraps an Observer so calls reach it one at a time even when upstream signals arrive from several
 * threads. The thread that sets emitting under the lock delivers directly; any other thread queues
 * its signal as a NotificationLite entry, and the emitting thread replays the queue in drainQueue
 * after its onNext. Once done is set, further signals are dropped, with late errors routed to
 * RxPlugins.onError. onSubscribe must run before dispose, isDisposed or a null onNext, since those
 * use upstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

public final class SerializingObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;

    public final boolean delayError;

    public Disposable upstream;

    /**
     * Guarded by this; true while one thread owns delivery to downstream.
     */
    public boolean emitting;

    /**
     * Signals received while another thread is emitting; null when nothing is pending.
     */
    public AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unsynchronized fast checks see a terminal signal from another thread.
     */
    public volatile boolean done;

    public SerializingObserver(@NonNull Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializingObserver(@NonNull Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // validate rejects a second subscription, so upstream is set at most once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // Passes this wrapper so downstream's dispose reaches upstream.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        if (done) {
            return;
        }
        // A null value ends the sequence: upstream is disposed and an NPE is signalled instead.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            // Rechecked under the lock because another thread may have terminated after the first
            // check.
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);

        // Delivers anything queued by other threads while downstream.onNext ran.
        drainQueue();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (done) {
            RxPlugins.onError(e);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    // done is set at once so later signals are dropped; the emitting thread
                    // delivers the error when it drains.
                    done = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(e);
                    // With delayError, the error follows queued values; otherwise setFirst
                    // overwrites the head slot. Example: queue [a, b] becomes [err, b], and accept
                    // stops at err, so neither value arrives.
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                done = true;
                // emitting stays true for good, so no other thread delivers after the terminal
                // signal.
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            RxPlugins.onError(e);
            return;
        }

        downstream.onError(e);

    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    // Replays queued notifications until the queue is empty or a terminal one was delivered.
    public void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                // Nothing pending: releasing emitting lets the next caller deliver directly.
                if (q == null) {
                    emitting = false;
                    return;
                }
                // The whole queue is taken and cleared under the lock and replayed outside it, so
                // downstream is not called while holding the monitor.
                queue = null;
            }

            // accept returns true after a terminal signal; emitting then stays set and nothing
            // more is delivered.
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // Forwards to upstream; needs onSubscribe to have set it first.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
