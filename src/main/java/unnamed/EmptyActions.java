/*
 * Static callbacks for start, stop, code, message, reset and sample-batch events; every body is
 * empty, so calling any of them has no effect.
 */
package unnamed;

import java.util.ArrayList;

/**
 * All actions without implementation
 */
public class EmptyActions {

    public static void onStart() {}

    public static void onStop() {}

    public static void onCode(int state) {}

    public static void onMessage(String content) {}

    public static void onReset() {}

    public static void onBatch(ArrayList<StackSample> data, long timestamp) {}
}
