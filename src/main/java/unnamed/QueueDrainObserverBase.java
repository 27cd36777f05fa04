/*
 * Serializes delivery to the downstream observer, using the inherited wip counter as a
 * work-in-progress count. A caller that moves wip from 0 to 1 emits directly through accept.
 * Otherwise the value is queued, and the thread holding wip drains it through
 * QueueDrainHelper.drainLoop. That loop reads cancelled, done and error, and calls leave to pick
 * up missed work.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.util.ObservableQueueDrain;
import io.reactivex.internal.util.QueueDrainHelper;

/**
 * Base class that emits values directly when possible and otherwise queues and drains them.
 *
 * @param <T> the source value type
 * @param <U> the queued value type
 * @param <V> the output value type
 */
public abstract class QueueDrainObserverBase<T, U, V> extends PaddedWipCounter implements Observer<T>, ObservableQueueDrain<U, V> {
    public final Observer<? super V> actual;

    public final SimplePlainQueue<U> queue;

    public volatile boolean cancelled;

    public volatile boolean done;

    public Throwable error;

    public QueueDrainObserverBase(Observer<? super V> actual, SimplePlainQueue<U> queue) {
        this.actual = actual;
        this.queue = queue;
    }

    @Override
    public final boolean cancelled() {
        return cancelled;
    }

    @Override
    public final boolean done() {
        return done;
    }

    @Override
    public final Throwable error() {
        return error;
    }

    /**
     * True only for the caller that raised wip from 0; that caller then owns draining.
     */
    public final boolean enter() {
        return wip.getAndIncrement() == 0;
    }

    @Override
    public final int leave(int m) {
        return wip.addAndGet(m);
    }

    /**
     * The plain read avoids a compareAndSet that would fail while another thread is emitting.
     */
    public final boolean fastEnter() {
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    @Override
    public void accept(Observer<? super V> a, U v) {
        // To be overridden
    }

    public final void emitOrQueue(U v, boolean delayError, Disposable d) {

        final Observer<? super V> a = actual;
        final SimplePlainQueue<U> q = queue;
        if (fastEnter()) {
            accept(a, v);
            // If other calls queued values while accept ran, wip is still above zero after this
            // decrement, and this thread must drain them.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, a, delayError, d, this);
    }

    public final void emitOrQueueIfEmpty(U v, boolean delayError, Disposable d) {

        final Observer<? super V> a = actual;
        final SimplePlainQueue<U> q = queue;
        if (fastEnter()) {
            // Emitting directly only on an empty queue keeps this value behind already queued
            // ones; otherwise it joins the queue and this thread, already holding wip, drains.
            if (q.isEmpty()) {
                accept(a, v);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                q.offer(v);
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, a, delayError, d, this);
    }
}
