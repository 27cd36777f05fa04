/*
 * Declares the extra queries a host must provide beyond IWeworkServiceApi: network reachability
 * flags, client IP, device, crash and network status text, device type, memory and storage totals,
 * the zip log path for network detection, pad detection, department mode, app version,
 * conversation lookup by session or remote id, image disk caching and engine start-up.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.logic.IWeworkServiceApi;
import com.tencent.wework.foundation.model.pb.WwConversation;

public interface IWeworkLocalServiceApi extends IWeworkServiceApi {
    boolean isNetCapabilityValidated();

    boolean isOnlyIntranalNetwork();

    /**
     * 获取客户端IP
     */
    String getClientIp();

    /**
     * 最新设备信息
     */
    String getDeviceStatusInfo();

    String getCrashFileContent();

    /**
     * 最新网络信息
     */
    String getNetworkStatusInfo();

    String getDeviceType();

    String getTotalMem();

    String getTotalStorage();

    String getNetworkDetectZipLogPath();

    boolean isPad();

    /**
     * 是否使用部门新Mode
     */
    boolean isUseDeparmentNewMode();

    // 获取版本
    String getNewAppVersion();

    WwConversation.Conversation getConversationBySessionId(final String sessionId);

    boolean addImageToDiskCache(final String path, final String version);

    WwConversation.Conversation getConversationByRemoteId(long conversationRemoteId);

    void initServiceEngine();
}
