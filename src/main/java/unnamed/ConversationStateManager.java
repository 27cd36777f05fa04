/*
 * Keeps one process-wide instance. On its first unread-state refresh it updates cached info for
 * conversation items whose clearDirtyData returns true, then records refresh times at most once a
 * minute.
 */
package unnamed;

import java.util.List;

import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;

public class ConversationStateManager {
    public static ConversationStateManager instance = new ConversationStateManager();
    public long lastRefreshTime = 0;
    public boolean initialized = false;

    public static ConversationStateManager getInstance() {
        return instance;
    }

    public void release() {
    }

    public void refreshUnreadState(boolean forceUpdate) {
        long now = System.currentTimeMillis();
        if (!this.initialized) {
            this.initialized = true;
            List<ConversationItem> conversationList = ConversationEngine.getInstance().getConversationItems2();
            for (ConversationItem item : conversationList) {
                if (item != null && item.clearDirtyData()) {
                    item.updateCachedCustomInfo(true);
                }
            }
        }
        // A refresh within 60000 ms of the last recorded one leaves lastRefreshTime unchanged.
        // Since the field starts at 0, the first call always records its time.
        if (now - this.lastRefreshTime <= 60000L) {
            return;
        }
        this.lastRefreshTime = now;
    }
}
