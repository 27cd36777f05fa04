/*
 * Concrete message service that routes work between two implementations: the local one in this
 * package and a SaaS one in a sibling package. getSaasService resolves the SaaS service through
 * its own application and profile chain on every call, with no caching. The five limit-key getters
 * return values from the SaaS class's static native methods. The ForSaas methods forward to the
 * SaaS instance and wrap the caller's callbacks, and QueryDownload converts the SaaS download item
 * into the local model. LocalCheckFileStatusIsExpire lets each message say which side should
 * answer.
 */
package com.tencent.weworklocal.foundation.logic;

import android.util.Log;

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IProgressCallback;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.ModelConverterUtilExtensionsKt;
import com.tencent.weworklocal.foundation.model.WeChatDownloadItem;

public class WechatMessageServiceDispatcher extends WechatMessageService {

    private static final String TAG = "WechatMessageServiceDispatcher";

    /**
     * Looks up the service on the SaaS side; any exception in that chain is logged and yields
     * null.
     */
    private static com.tencent.wework.foundation.logic.WechatMessageService getSaasService() {
        com.tencent.wework.foundation.logic.WechatMessageService localService = null;
        try {
            localService = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetWechatMessageService();
        } catch (Throwable e) {
            Log.w(TAG, "getSaasService failed", e);
        }
        return localService;
    }

    public WechatMessageServiceDispatcher(long nativeHandle) {
        // The base constructor rejects a zero handle, so this service cannot be built without one.
        super(nativeHandle);
    }

    @Override
    public String GetWechatGroupCreatorModifyNameLimitKey() {
        com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
        // The key comes from a static native getter on the SaaS class, so its value does not
        // depend on any instance.
        return com.tencent.wework.foundation.logic.WechatMessageService.nativeGetWechatGroupCreatorModifyNameLimitKey();
    }

    @Override
    public String  GetWechatGroupMemberInvitationLimitKey() {
        com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
        return com.tencent.wework.foundation.logic.WechatMessageService.nativeGetWechatGroupMemberInvitationLimitKey();
    }

    @Override
    public String  GetWechatGroupAddMemberOneTimeLimitKey() {
        com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
        return com.tencent.wework.foundation.logic.WechatMessageService.nativeGetWechatGroupAddMemberOneTimeLimitKey();
    }

    @Override
    public String  GetWechatGroupCreateRoomLimitKey() {
        com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
        return com.tencent.wework.foundation.logic.WechatMessageService.nativeGetWechatGroupCreateRoomLimitKey();
    }

    @Override
    public String  GetWechatGroupMaxNumberOfMemberLimitKey() {
        com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
        return com.tencent.wework.foundation.logic.WechatMessageService.nativeGetWechatGroupMaxNumberOfMemberLimitKey();
    }

    @Override
    public WeChatDownloadItem QueryDownload(String task_id) {
        com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
        // The SaaS download item is converted by the Kotlin extension helper into the local
        // WeChatDownloadItem type before it is returned.
        return ModelConverterUtilExtensionsKt.convertToLocalWeChatDownloadItem(saasMessageService.QueryDownload(task_id));
    }

    @Override
    public void DownloadFileForSaas(byte[] downloadinfo, final IProgressCallback progressInterface, final ICommonResultCallback rspDataInterface) {
        com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
        // Each SaaS callback is adapted by a lambda that forwards to the caller's callback, so a
        // null progress or result callback is allowed and only drops those events.
        saasMessageService.DownloadFile(downloadinfo, (soFarBytes, totalBytes) -> {
            if (progressInterface == null) {
                return;
            }
            progressInterface.onProgress(soFarBytes, totalBytes);
        }, result -> {
            if (rspDataInterface == null) {
                return;
            }
            rspDataInterface.onResult(result);
        });
    }

    @Override
    public void CheckFileStatusForSaas(String taskId, String key, final ICommonResultCallback rspDataInterface) {
        com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
        // Same adaptation for the single result callback; a null rspDataInterface discards the
        // result.
        saasMessageService.CheckFileStatus(taskId, key, (result) -> {
            if (rspDataInterface == null) {
                return;
            }
            rspDataInterface.onResult(result);
        });
    }

    @Override
    public void StopDownloadForSaas(String taskId) {
        com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
        // Forwards the stop request directly to the SaaS instance with the same task id.
        saasMessageService.StopDownload(taskId);
    }

    @Override
    public boolean LocalCheckFileStatusIsExpire(Message message) {
        //消息需要区分开 saas 还是 local的
        if(message.isSaasMessage()){
            com.tencent.wework.foundation.logic.WechatMessageService saasMessageService = getSaasService();
            return saasMessageService.LocalCheckFileStatusIsExpire(message.toSaasMessage());
        }else{
            WechatMessageService localService = WechatMessageService.getService();
            return localService.LocalCheckFileStatusIsExpire(message);
        }
    }
}
