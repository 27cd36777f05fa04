/*
 * Listener told a message id, duplicate type and callback-info size when a call's state changes.
 */
package com.tencent.wework.foundation.notification;

public interface ICgiCallStataChangeListener {
    void onCgiCallStateChange(long messageId,
            int msgDuplicateType,
            int callbackinfoSize);
}
