/*
 * Debounces work per key: enqueue finds or creates a KeyedTask for the key in a shared map, the
 * task keeps only the latest runnable and posts itself through ThreadUtil with a delay of 100, and
 * when it runs it takes, clears and executes that runnable. The map entry is dropped once nothing
 * is pending, so the next enqueue for the key starts a fresh task.
 */
package unnamed;

import java.util.HashMap;

public class KeyedTaskQueue {

    public static HashMap<String, KeyedTask> cache = new HashMap<>(); // 缓存

    /**
     * Locks the class, the same lock run holds while removing entries, so a task found here cannot
     * be removed before submit sets its pending runnable.
     */
    public static synchronized void enqueue(String key, Runnable runnable) {
        KeyedTask keyedTask = cache.get(key);
        if (keyedTask == null) {
            keyedTask = new KeyedTask(key);
            cache.put(key, keyedTask);
        }
        KeyedTask.submit(keyedTask, runnable);
    }

    // Keeps only the latest pending runnable per key.
    public static class KeyedTask implements Runnable {

        public volatile String key;
        public volatile Runnable pending;

        public KeyedTask(String key) {
            this.key = key;
        }

        public static void submit(KeyedTask keyedTask, Runnable runnable) {
            keyedTask.schedule(runnable);
        }

        public final synchronized void schedule(Runnable runnable) {
            pending = runnable;
            ThreadUtil.postDelayed(this, 100L);
        }

        @Override
        public void run() {
            Runnable thenRun;
            synchronized (this) {
                thenRun = pending;
                pending = null;
            }
            if (thenRun != null) {
                thenRun.run();
            }
            synchronized (KeyedTaskQueue.class) { //缓存操作同步
                synchronized (this) { //任务状态同步
                    // Removes only if no runnable arrived while thenRun ran and the map still
                    // points at this task rather than a newer one.
                    if (pending == null && KeyedTaskQueue.getCache().get(key) == this) {
                        KeyedTaskQueue.getCache().remove(key);
                    }
                }
            }
        }
    }

    public static HashMap getCache() {
        return cache;
    }


}
