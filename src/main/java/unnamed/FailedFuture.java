/*
 * A future that failedWith completes as soon as it is created, then hands out through the
 * ResultCallback12 interface. Listeners and waits go through BaseFuture.
 */
package unnamed;

public class FailedFuture extends BaseFuture implements ResultCallback12 {
    public FailedFuture(Executor2 executor) {
        super(executor);
    }

    public static ResultCallback12 failedWith(Executor2 e, Throwable t) {
        FailedFuture future = new FailedFuture(e);
        future.onError(t);
        return future;
    }

    @Override
    public void onError(Throwable exception) {
        if (exception == null) {
            // A null throwable is rejected here, so complete never receives a null failure from
            // this method.
            throw new IllegalArgumentException("exception");
        } else {
            complete(exception);
        }
    }

    @Override
    public ResultCallback12 addListener(EventCallback<?> listener) {
        super.registerListener(listener);
        return this;
    }

    @Override
    public void onFinish() {
        complete(Boolean.TRUE);
    }

    @Override
    public ResultCallback12 awaitUninterruptibly() {
        super.awaitUninterruptibly();
        return this;
    }
}
