/*
 * Adds nothing to Executor, so an implementation only supplies execute(Runnable).
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {}
