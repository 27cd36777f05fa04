/*
 * A concrete CollectionProtocol that implements the two abstract methods by forwarding them to the
 * SaaS-side CollectionProtocol, looked up through that package's application, profile and service
 * manager chain. All other calls run against this object's own native handle. When no SaaS service
 * can be obtained, the caller's callback is invoked once with error code -1 and empty values. The
 * remaining overrides only call super and add nothing.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCollection;
import com.tencent.weworklocal.foundation.callback.ICollectionFavoriteListCallack;
import com.tencent.weworklocal.foundation.callback.ICollectionGetMyFileListCallack;
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback;

public class CollectionProtocolDispatcher extends CollectionProtocol {
    public CollectionProtocolDispatcher(long nativeHandle) {
        super(nativeHandle);
    }

    @Override
    public void GetMyFileDataNextList2ForSaas(LocalJNI.ConversationKey conv_key, int filetype, long local_maxid, int limit_count, ICollectionGetMyFileListCallack callack, int resp_callback_key) {
        // The service is looked up on each call rather than cached. With no service, a non-null
        // callack receives (-1, 0, 0, null) and nothing else runs.
        com.tencent.wework.foundation.logic.CollectionProtocol saas = getSaasService();
        if (saas == null) {
            if(callack != null) callack.onResult(-1, 0, 0, null);
            return;
        }
        // The lambda passes all four result values on unchanged. It checks callack for null again
        // because a null callback is allowed even when the service exists.
        saas.GetMyFileDataNextList2(conv_key, filetype, local_maxid, limit_count, (errCode, isFinish, auto_id, data) -> {
            if(callack != null) callack.onResult(errCode, isFinish, auto_id, data);
        }, resp_callback_key);
    }

    @Override
    public void getGifUrlByFileId(String fileid, String aesKey, String session, ICommonThreeStringCallback callBack) {
        // With no service, a non-null callBack receives (-1, null, null, null) and the request is
        // not sent.
        com.tencent.wework.foundation.logic.CollectionProtocol saas = getSaasService();
        if (saas == null) {
            if(callBack != null) callBack.onResult(-1, null, null, null);
            return;
        }
        saas.getGifUrlByFileId(fileid, aesKey, session, (errCode, url, p2, p3) -> {
            if(callBack == null) return;
            callBack.onResult(errCode, url, p2, p3);
        });
    }

    /**
     * Returns null when any step of the chain throws and also when GetCollectionProtocol itself
     * returns null. Callers must handle both cases.
     */
    public static com.tencent.wework.foundation.logic.CollectionProtocol getSaasService() {
        com.tencent.wework.foundation.logic.CollectionProtocol ret = null;
        try {
            ret = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetCollectionProtocol();
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * This override and the ones below only call the base method, so behaviour is the same as in
     * CollectionProtocol.
     */
    @Override
    public void InsertFavoriteCollection(WwCollection.WWCollectionData collection_data, WwCollection.WWCollectionItemExtraParam extra_param) {
        super.InsertFavoriteCollection(collection_data, extra_param);
    }

    @Override
    public void InsertMyFileCollection(WwCollection.WWCollectionData collection_data, WwCollection.WWCollectionItemExtraParam extra_param) {
        super.InsertMyFileCollection(collection_data, extra_param);
    }

    @Override
    public void DeleteMyFileCollection(int[] ids) {
        super.DeleteMyFileCollection(ids);
    }

    @Override
    public void DeleteMyFileCollectionByMsgIds(long conv_id, long[] ids) {
        super.DeleteMyFileCollectionByMsgIds(conv_id, ids);
    }

    @Override
    public void GetMyFileDataNextList2(LocalJNI.ConversationKey conv_key, int filetype, long local_maxid, int limit_count, ICollectionGetMyFileListCallack callack, int resp_callback_key) {
        super.GetMyFileDataNextList2(conv_key, filetype, local_maxid, limit_count, callack, resp_callback_key);
    }

    @Override
    public void GetFavoriteDataRefreshList(int request_id, long timestamp, ICollectionFavoriteListCallack callack, int limit_count) {
        super.GetFavoriteDataRefreshList(request_id, timestamp, callack, limit_count);
    }
}
