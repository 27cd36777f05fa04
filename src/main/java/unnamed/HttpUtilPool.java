/*
 * A lazily created, process-wide singleton that caps how many HttpUtil objects are out at once.
 * acquire builds and counts one, and release disconnects and uncounts one. Both methods share the
 * object's monitor, so wait and notify line up.
 */
package unnamed;

public class HttpUtilPool {
    public static volatile HttpUtilPool instance;
    public int mCount = 0;

    public static HttpUtilPool getInstance() {
        if (instance == null) {
            synchronized (HttpUtilPool.class) {
                if (instance == null) {
                    instance = new HttpUtilPool();
                }
            }
        }
        return instance;
    }

    public synchronized HttpUtil acquire(String url) {
        // A null URL, or one shorter than 8 characters, returns null without counting; so does an
        // interrupt while waiting.
        if (url != null) {
            if (url.length() >= 8) {
                // Waits for a release once more than five are handed out
                while (this.mCount > 5) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
                // Reached with mCount at 5 or less, so a call at 5 raises it to 6, and the seventh
                // concurrent caller is the first to block.
                HttpUtil httpUtil = new HttpUtil(url);
                this.mCount++;
                Logger7.log("jdoe", "acquireHttpUtil mCount：" + this.mCount);
                return httpUtil;
            }
        }
        return null;
    }

    public synchronized void release(HttpUtil mHttpUtil) {
        if (mHttpUtil == null) {
            return;
        }
        this.mCount--;
        try {
            mHttpUtil.disconnect();
        } finally {
            Logger7.log("jdoe", "releaseHttpUtil mCount：" + this.mCount);
            notify();
        }
    }
}
