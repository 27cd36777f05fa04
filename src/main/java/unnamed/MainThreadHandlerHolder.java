/*
 * Lazily creates one MainLooperHandler on the main looper and passes runnables to it. Null
 * runnables are dropped.
 */
package unnamed;

import android.os.Looper;

@Deprecated
public class MainThreadHandlerHolder {

    public static MainLooperHandler handler;

    
    public static MainLooperHandler getHandler() {
        if (handler == null) {
            handler = new MainLooperHandler(Looper.getMainLooper());
        }
        return handler;
    }

    
    public static void postToMainThread(Runnable r) {
        if (r == null) {
            return;
        }
        getHandler().execute(r);
    }
}
