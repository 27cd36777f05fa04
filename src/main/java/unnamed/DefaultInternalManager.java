/*
 * Implements InternalManage with no behavior: sendEvent ignores every event, and getPriority
 * returns 0.
 */
package unnamed;

import com.tencent.wework.api.internal.InternalManage;

public class DefaultInternalManager implements InternalManage {

    @Override
    public void sendEvent(String event, int requestId, int code) {

    }

    @Override
    public int getPriority() {
        return 0;
    }
}
