/*
 * Keeps one shared in-memory list of RemoteUserConfig entries, reached through getInstance, that
 * callers add to and then look up or remove by user name.
 */
package unnamed;

import com.tencent.wework.trtc.sdkadapter.remoteuser.RemoteUserConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemoteUserConfigList {
    public List<RemoteUserConfig> remoteUsers = new ArrayList<>();

    public static RemoteUserConfigList getInstance() {
        return RemoteUserConfigList.Holder.get();
    }

    /**
     * The instance is built in Holder's static initializer, so it exists once Holder is first
     * used.
     */
    public static class Holder {
        public static RemoteUserConfigList INSTANCE;

        static {
            INSTANCE = new RemoteUserConfigList();
        }

        public static RemoteUserConfigList get() {
            return INSTANCE;
        }
    }

    public void add(RemoteUserConfig user) {
        remoteUsers.add(user);
    }

    /**
     * Returns the first entry whose user name equals userName, or null; userName must not be null
     * since equals is called on it.
     */
    public RemoteUserConfig findByUserName(String userName) {
        for (RemoteUserConfig rc : remoteUsers) {
            if (userName.equals(rc.getUserName())) {
                return rc;
            }
        }

        return null;
    }

    /**
     * Removes only the first matching entry, through the iterator so the loop stays valid.
     */
    public void removeByUserName(String userName) {
        for (Iterator iter = remoteUsers.iterator(); iter.hasNext();) {
            RemoteUserConfig rc = (RemoteUserConfig) iter.next();
            if (userName.equals(rc.getUserName())) {
                iter.remove();
                break;
            }
        }
    }
}
