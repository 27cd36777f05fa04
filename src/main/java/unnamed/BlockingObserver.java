/*
 * Keeps onNext's latest value; onError clears it, stores the error and releases the latch.
 */
package unnamed;

public final class BlockingObserver<T> extends BlockingLatchObserver<T> {
  /**
   * {@inheritDoc}
   */
  @Override
  public void onNext(T t) {
    value = t;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onError(Throwable t) {
    value = null;
    error = t;
    countDown();
  }
}
