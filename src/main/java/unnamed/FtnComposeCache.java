/*
 * Holds a static shared list of pending FtnComposeInfo items; getPending exposes the live list,
 * while drainPending returns a copy and empties the shared list.
 */
package unnamed;

import com.tencent.qqmail.ftn.model.FtnComposeInfo;

import java.util.ArrayList;

public class FtnComposeCache {
    public static ArrayList<FtnComposeInfo> pending = new ArrayList<FtnComposeInfo>();

    public FtnComposeCache() {
    }

    public static ArrayList<FtnComposeInfo> getPending() {
        return pending;
    }

    public static ArrayList<FtnComposeInfo> drainPending() {
        ArrayList<FtnComposeInfo> old = new ArrayList<>();
        old.addAll(pending);
        pending.clear();
        return old;
    }
}
