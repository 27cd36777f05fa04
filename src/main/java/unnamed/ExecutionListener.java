/*
 * Callbacks invoked before a Runnable starts on a thread and after it ends.
 */
package unnamed;

public interface ExecutionListener {
	public void beforeExecute(Thread thread, Runnable target);
	public void afterExecute(Runnable r, Throwable t);
}
