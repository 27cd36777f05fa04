package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the wireless screen-casting engine (the screen capture and the link to a meeting
 * room's screen), which is not in the tree: it keeps the casting session that the app starts and
 * ends (its visit token, connect type and whether the screen is shared) so that the app's own
 * flows - the minimized-casting ball, exit, the casting state - run; nothing is sent to a screen.
 * The casting pages are not in the tree either, so no top activity is one of them.
 */
public final class WeCastController {

    private static final String TAG = "WeCastController";

    // Read without the class lock (the floating ball asks under its own lock), so both are volatile.
    private static volatile Context appContext;
    private static volatile String visitToken;
    private static int connectType;
    private static boolean shareScreen;

    private WeCastController() {
    }

    /** Keeps the application context for the casting session and its floating ball. */
    public static synchronized void register(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /** Ends any session and forgets the context. */
    public static synchronized void unRegister(Context context) {
        exit(visitToken);
        appContext = null;
    }

    static Context getContext() {
        return appContext;
    }

    /** Starts a casting session for the visit token (a session already running is ended first). */
    public static synchronized void launch(Activity activity, int type, String token, boolean share) {
        register(activity);
        if (visitToken != null) {
            exit(visitToken);
        }
        visitToken = token == null ? "" : token;
        connectType = type;
        shareScreen = share;
        Logger7.info(TAG, "launch connectType=", type, " shareScreen=", share);
    }

    /** Ends the session of this visit token (null: whichever runs) and takes its ball away. */
    public static synchronized void exit(String token) {
        if (visitToken == null || (token != null && !token.equals(visitToken))) {
            return;
        }
        Logger7.info(TAG, "exit connectType=", connectType, " shareScreen=", shareScreen);
        visitToken = null;
        WeCastFloatingController.getInstance().hideFloatingView(true);
    }

    public static boolean isCasting() {
        return visitToken != null;
    }

    /** The casting pages are not in the tree, so the top activity is never one of them. */
    public static boolean isTopActivityWeCast() {
        return false;
    }
}
