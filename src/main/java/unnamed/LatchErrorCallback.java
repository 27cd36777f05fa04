/*
 * A single-count latch that opens on the first accept or run call; accept also stores the
 * throwable in error before opening.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchErrorCallback extends CountDownLatch
  implements io.reactivex.functions.Consumer<Throwable>, io.reactivex.functions.Action
{
  public Throwable error;

  public LatchErrorCallback() {
    super(1);
  }

  @Override
  public void accept(Throwable throwable) {
    error = throwable;
    countDown();
  }

  @Override
  public void run() {
    countDown();
  }
}
