/*
 * Hands results to an EventDispatcher on that dispatcher's executor. onDataReady wraps each result
 * in a PendingEvent, queues it and schedules this runnable once, and each run dispatches exactly
 * one queued event.
 */
package unnamed;

public class EventPoster implements Runnable, ResultCallback {
  public final EventDispatcher eventBus;
  public final EventQueue queue;
  
  public EventPoster(final EventDispatcher eventBus) {
    this.eventBus = eventBus;
    this.queue = new EventQueue();
  }
  
  @Override
  public void onDataReady(final CallbackResult o, final Object o2) {
    final PendingEvent a = PendingEvent.obtain(o, o2);
    this.queue.enqueue(a);
    this.eventBus.getExecutor().execute(this);
  }
  
  @Override
  public void run() {
    final PendingEvent b = this.queue.poll();
    if (b != null) {
      this.eventBus.dispatch(b);
      return;
    }
    // Each run is scheduled right after one enqueue, so an empty queue here means a run had no
    // matching event.
    throw new IllegalStateException("No pending post available");
  }
}
