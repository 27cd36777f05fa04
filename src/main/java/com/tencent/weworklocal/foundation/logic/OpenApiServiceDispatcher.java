/*
 * Routes the client's open-API calls either to the open-API service of the current SaaS profile or
 * to the inherited OpenApiService implementation. getSaasService looks that SaaS service up afresh
 * on every call and returns null if the lookup throws. Each override picks its route in one of
 * four ways: by the privateProcessCall flag, by the CloudServiceUtil login check, by both
 * together, or not at all, forwarding unconditionally. SaaS results arrive through callback types
 * from the com.tencent.wework package and are adapted to this package's callbacks, usually
 * skipping a null callback and sometimes dropping the message string. Gated methods with no
 * fallback simply return, sending nothing and never calling back.
 */
package com.tencent.weworklocal.foundation.logic;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.model.pb.AdvanceFuncApi;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WxaBasicInfoProtocol;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2;
import com.tencent.weworklocal.foundation.callback.GetAuthSDKCallback;
import com.tencent.weworklocal.foundation.callback.GetCorpAppGroupsCallbackForSaas;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback3;
import com.tencent.weworklocal.foundation.callback.ICommonDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ReportAppEventCallback;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.util.Map;

import org.jdeferred.Promise;

import unnamed.Logger;
import unnamed.StringUtil;

public class OpenApiServiceDispatcher extends OpenApiService {
    /**
     * Log tag for the Logger.v and Logger.dump calls in GetSDKAuth, GetSelectedContactTicket and
     * TransferRoomIdToChatId.
     */
    private static final String TAG = "OpenApiServiceDispacher";

    /**
     * Passes the handle straight to OpenApiService; this class keeps no state of its own, so every
     * routing decision is made fresh on each call.
     */
    public OpenApiServiceDispatcher(long ptr) {
        super(ptr);
    }

    /**
     * Walks Application, profile manager, current profile, service manager and open-API service on
     * each call, so the result follows whichever profile is current instead of being cached. A
     * Throwable anywhere in that chain, such as a missing current profile, is swallowed and null
     * is returned.
     */
    private static com.tencent.wework.foundation.logic.OpenApiService getSaasService() {
        com.tencent.wework.foundation.logic.OpenApiService saasService = null;
        try {
            saasService = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getOpenApiService();
        } catch (Throwable e) {
            // no SaaS profile available; null is returned
        }
        return saasService;
    }

    @NonNull
    @Override
    public Promise<WwOpenapi.CheckJsAPIFreqRsp, Integer, Void> CheckJSAPIFreq(boolean privateProcessCall, @NonNull WwOpenapi.CheckJsAPIFreqReq in) {
        // When privateProcessCall is true the request goes to the SaaS service's one-argument
        // CheckJSAPIFreq; otherwise the superclass gets it with the flag passed through, e.g.
        // false ends in super.CheckJSAPIFreq(false, in).
        if (privateProcessCall) {
            return getSaasService().CheckJSAPIFreq(in);
        }
        return super.CheckJSAPIFreq(privateProcessCall, in);
    }

    @Override
    public Promise<Long[], CgiError, Void> GetXCXSessionInfo(WwOpenapi.GetXCXSessionInfoReq req, String jsCode, String xcxAppid) {
        // Passes straight to the superclass with no routing, unlike GetXCXSessionInfoForSaas and
        // the five-argument GetXCXSessionInfo further down.
        return super.GetXCXSessionInfo(req, jsCode, xcxAppid);
    }

    @Override
    public void RefreshSessionkey(WwOpenapi.RefreshSessionKeyReq request, final ICommonResultDataISBsCallback callback) {
        // Gate with no fallback: when the cloud service is off or the SaaS side is not logged in,
        // the method returns at once, no request is sent and the callback never fires, so callers
        // must not wait on it.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return;
        }

        // The lambda adapts the SaaS callback type to the local one; the two interfaces share a
        // simple name but come from different packages. A null callback means the result is
        // discarded.
        getSaasService().RefreshSessionkey(request, (result, chatId, data) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result, chatId, data);
        });
    }

    @Override
    public void GetUrlActionCode(String jsonStr, int opentype, final ICommonResultDataCallback cb) {
        // Unlike RefreshSessionkey, failing the gate here falls back to the superclass instead of
        // doing nothing.
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            // The SaaS overload takes one extra argument, fixed at 1 here; cb is wrapped so that a
            // null cb just discards the result.
            getSaasService().GetUrlActionCode(jsonStr, opentype, 1, new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
                @Override
                public void onResult(int i, byte[] bytes) {
                    if (cb != null) {
                        cb.onResult(i, bytes);
                    }
                }
            });
        } else {
            super.GetUrlActionCode(jsonStr, opentype, cb);
        }
    }

    @Override
    public void ConsumeTickets(WwOpenapi.ConsumeTicketsReq request, final ICommonResultDataISBsCallback callback) {
        // Same gate as RefreshSessionkey: without the SaaS login nothing is sent and callback is
        // never called.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return;
        }

        getSaasService().ConsumeTickets(request, (result, msg, response) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result, msg, response);
        });
    }

    @Override
    public void GetOpenDataList(WwOpenapi.XcxPluginGetOpenDataReq request, final ICommonResultDataCallback callback) {
        // Forwarded unconditionally, with no flag or login check. The bound method reference
        // callback::onResult evaluates callback when this line runs, so callback must be non-null
        // here.
        getSaasService().GetOpenDataList(request, callback::onResult);
    }

    @Override
    public void AddGroupBot(LocalJNI.ConversationKey conv_key, String appid, String secret, final ICommonResultDataCallback callback) {
        // The group-bot methods from here down forward unconditionally to the SaaS service and
        // adapt its callback; a null callback discards the result.
        getSaasService().AddGroupBot(conv_key, appid, secret, new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] data) {
                if (callback != null) {
                    callback.onResult(i, data);
                }
            }
        });
    }

    @Override
    public void DeleteGroupBot(LocalJNI.ConversationKey conv_key, long robotId, final ICommonResultDataISBsCallback callback) {
        getSaasService().DeleteGroupBot(conv_key, robotId, new com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int i, String s, byte[] data) {
                if (callback != null) {
                    callback.onResult(i, s, data);
                }
            }
        });
    }

    @Override
    public void EditGroupBot(LocalJNI.ConversationKey conv_key, long robotId, String name, String avatar, final ICommonResultDataCallback callback) {
        // The SaaS callback delivers a code, a string and data; only the code and data are passed
        // on, so the string is dropped.
        getSaasService().EditGroupBot(conv_key, robotId, name, avatar, (i, s, data) -> {
            if (callback != null) {
                callback.onResult(i, data);
            }
        });
    }

    @Override
    public void SetGroupBotCanBeShared(LocalJNI.ConversationKey conv_key, long robotId, boolean open, final ICommonResultDataCallback callback) {
        getSaasService().SetGroupBotCanBeShared(conv_key, robotId, open, new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] data) {
                if (callback != null) {
                    callback.onResult(i, data);
                }
            }
        });
    }

    @Override
    public void InviteGroupBot(LocalJNI.ConversationKey conv_key, long robotId, final ICommonResultDataCallback callback) {
        // As in EditGroupBot, the middle string of the SaaS result is discarded.
        getSaasService().InviteGroupBot(conv_key, robotId, (i, s, data) -> {
            if (callback != null) {
                callback.onResult(i, data);
            }
        });
    }

    @Override
    public void GetBotList(int offset, int limit, int type, final ICommonResultDataCallback callback) {
        // offset, limit and type pass through unchanged, so any paging rules are applied by the
        // SaaS service.
        getSaasService().GetBotList(offset, limit, type, new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] data) {
                if (callback != null) {
                    callback.onResult(i, data);
                }
            }
        });
    }

    @Override
    public void SearchRobot(WwOpenapi.SearchRobotReq req, final ICommonResultDataCallback callback) {
        getSaasService().SearchRobot(req, new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] data) {
                if (callback != null) {
                    callback.onResult(i, data);
                }
            }
        });
    }

    @Override
    public void CheckAddGroupBotPrivilege(final ICommonResultDataCallback callback) {
        getSaasService().CheckAddGroupBotPrivilege(new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] data) {
                if (callback != null) {
                    callback.onResult(i, data);
                }
            }
        });
    }

    @Override
    public void StarBot(boolean star, long robotId, final ICommonResultDataCallback callback) {
        getSaasService().StarBot(star, robotId, new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] data) {
                if (callback != null) {
                    callback.onResult(i, data);
                }
            }
        });
    }

    @Override
    public void GetSharedBotList(WwOpenapi.GetSharedRobotListReq req, final ICommonResultDataCallback callback) {
        getSaasService().GetSharedBotList(req, new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] data) {
                if (callback != null) {
                    callback.onResult(i, data);
                }
            }
        });
    }

    @Override
    public void CheckAndDoReportOpenApiWeAppEnter(String first, String second) {
        // No result returns to the caller.
        getSaasService().CheckAndDoReportOpenApiWeAppEnter(first, second);
    }

    @Override
    public void GetXCXInfo(boolean privateProcessCall, String xcxAppid, final ICommonResultDataCallback cb) {
        // The flag alone decides the route; the SaaS branch makes no login check.
        if (privateProcessCall) {
            getSaasService().GetXCXInfo(xcxAppid, (i, data) -> {
                if (cb == null) {
                    return;
                }
                cb.onResult(i, data);
            });
        } else {
            super.GetXCXInfo(privateProcessCall, xcxAppid, cb);
        }
    }

    @Override
    public String GetIdSourceAndSourceIdByVid(long vid_wxworkid) {
        // Synchronous: the string comes straight back from the SaaS service.
        return getSaasService().GetIdSourceAndSourceIdByVid(vid_wxworkid);
    }

    @Override
    public void GetVidByDocOpenID(WwOpenapi.DocOpenidInfo[] docInfos, final GetVidByDocOpenIDCallback cb) {
        // Bound method reference, so cb must be non-null when this runs, unlike GetDocOpenIDByVid,
        // which tolerates a null cb.
        getSaasService().GetVidByDocOpenID(docInfos, cb::onResult);
    }

    @Override
    public void GetDocOpenIDByVid(WwOpenapi.IdConvertInfo[] idConvertInfos, final GetDocOpenIDByVidCallback cb) {
        // Error code, message and the map from WxworkIdInfo to DocOpenIdSource are forwarded as
        // delivered, matching GetDocOpenIDByVidCallback declared near the end of the class.
        getSaasService().GetDocOpenIDByVid(idConvertInfos, (errCode, errMsg, map) -> {
            if (cb == null) {
                return;
            }
            cb.onResult(errCode, errMsg, map);
        });
    }

    @Override
    public void CheckOAuth2URL(boolean privateProcessCall, String url, CheckUriOAuth2Callback2 callback2) {
        if (privateProcessCall) {
            // The SaaS side takes a protobuf request, so the URL check is rebuilt as a
            // CheckOAuthReq from the device id, the current vid and the URL.
            WwOpenapi.CheckOAuthReq request = new WwOpenapi.CheckOAuthReq();
            request.deviceid = StringUtil.encode(com.tencent.wework.foundation.logic.Application.getDeviceId());
            request.vid = com.tencent.wework.foundation.logic.Application.getInstance().getVid();
            request.url = StringUtil.encode(url);
            request.lastUrl = StringUtil.encode(Uri.parse(url).getQueryParameter("redirect_uri"));

            // The SaaS error message is dropped; callback2 receives only the code and the bytes.
            getSaasService().CheckOAuth2PbURL(request, new com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback() {
                @Override
                public void onResult(int errCode, String errMsg, byte[] bytes) {
                    if (callback2 != null) {
                        callback2.onResult(errCode, bytes);
                    }
                }
            });
        } else {
            // The literal false equals privateProcessCall on this branch.
            super.CheckOAuth2URL(false, url, callback2);
        }
    }

    @Override
    public byte[] GetCachedOneSaasCorpAppDetail(long appId) {
        // Maps the Saas-named method onto the SaaS service's GetCachedOneCorpAppDetail and returns
        // its bytes directly.
        return getSaasService().GetCachedOneCorpAppDetail(appId);
    }

    @Override
    public void GetAdminOneCorpAppDetailForSaas(long appId, ICommonDataCallback callback) {
        // callback must be non-null, since the method reference is bound when this line runs; the
        // same holds for the next method.
        getSaasService().GetAdminOneCorpAppDetail(appId, callback::onResult);
    }

    @Override
    public void GetNewOneCorpAppDetailByAppIdForSaas(long appId, ICommonDataCallback callback) {
        getSaasService().GetNewOneCorpAppDetailByAppId(appId, callback::onResult);
    }

    @Override
    public void GetAllCorpAppDetailList(GetCorpAppGroupsCallbackForSaas callback) {
        // GetAllCorpAppDetailList and GetCorpAppsGroupsForSaas both deliver through
        // GetCorpAppGroupsCallbackForSaas and both tolerate a null callback.
        getSaasService().GetAllCorpAppDetailList((i, data) -> {
            if (callback == null) {
                return;
            }

            callback.onResult(i, data);
        });
    }

    @Override
    public void GetCorpAppsGroupsForSaas(GetCorpAppGroupsCallbackForSaas callback) {
        getSaasService().GetCorpAppsGroups((i, data) -> {
            if (callback == null) {
                return;
            }

            callback.onResult(i, data);
        });
    }

    @Override
    public boolean isShouldShowAppForSaas(long corpappid) {
        // Asks the same SaaS method as isSaasShouldShowApp, so the two entry points share one
        // source for the answer.
        return getSaasService().isShouldShowApp(corpappid);
    }

    @Override
    public boolean XCXHasAddToWorkPlace(String xcxAppid) {
        return getSaasService().XCXHasAddToWorkPlace(xcxAppid);
    }

    @Override
    public void ModifyWorkPlaceXCX(WxaBasicInfoProtocol.ModWorkbenchWxaReq modReq, final ICommonResultDataISBsCallback callback) {
        getSaasService().ModifyWorkPlaceXCX(modReq, (result, chatId, data) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result, chatId, data);
        });
    }

    @Override
    public void NeedRefreshWorkPlaceXCXList(String vid) {
        getSaasService().NeedRefreshWorkPlaceXCXList(vid);
    }

    @Override
    public Promise<Long[], CgiError, Void> GetXCXSessionInfoForSaas(boolean privateProcessCall, String xcxAppid, String jsCode, String stOpenid) {
        // Always goes to the SaaS service; privateProcessCall is not used for routing here but
        // passed on as the SaaS method's first argument.
        return getSaasService().GetXCXSessionInfo(privateProcessCall, xcxAppid, jsCode, stOpenid);
    }

    /**
     * Here privateProcessCall picks the target and cloudServiceProcessCall is what gets passed on,
     * e.g. (true, false, ...) calls the SaaS GetXCXSessionInfo(false, ...), while (false, true,
     * ...) calls super.GetXCXSessionInfo(true, ...).
     */
    public Promise<Long[], CgiError, Void> GetXCXSessionInfo(boolean privateProcessCall, boolean cloudServiceProcessCall, String xcxAppid, String jsCode, String stOpenid) {
        if (privateProcessCall) {
            return getSaasService().GetXCXSessionInfo(cloudServiceProcessCall, xcxAppid, jsCode, stOpenid);
        } else {
            return super.GetXCXSessionInfo(cloudServiceProcessCall, xcxAppid, jsCode, stOpenid);
        }
    }


    @Override
    public boolean MdCheckEmployeeFromCache() {
        // The three checks from here down are synchronous and answer only from the SaaS service.
        return getSaasService().MdCheckEmployeeFromCache();
    }

    @Override
    public boolean MdCheckCorpOpenPayBillFromCache() {
        return getSaasService().MdCheckCorpOpenPayBillFromCache();
    }

    @Override
    public boolean HasManageHardwarePermission() {
        return getSaasService().HasManageHardwarePermission();
    }

    @Override
    public void getAdvancedFuncApplication(AdvanceFuncApi.GetAdvancedFuncApplicationReq request,
                                    final ICommonPbParsedDataCallback<AdvanceFuncApi.GetAdvancedFuncApplicationRsp> callback) {
        // The parsed response object is forwarded as is, together with the code and the message.
        getSaasService().getAdvancedFuncApplication(request, (i, s, getAdvancedFuncApplicationRsp) -> {
            if (callback != null) {
                callback.onResult(i, s, getAdvancedFuncApplicationRsp);
            }
        });
    }

    @Override
    public boolean isSaasShouldShowApp(long corpappid) {
        // Same SaaS call as isShouldShowAppForSaas.
        return getSaasService().isShouldShowApp(corpappid);
    }

    @Override
    public void GetAdminOneCorpAppDetail(long appid, final ICommonDataCallback callback) {
        // Routed to the SaaS service with no flag or login check; the adapter forwards only the
        // data bytes.
        getSaasService().GetAdminOneCorpAppDetail(appid, new com.tencent.wework.foundation.callback.ICommonDataCallback() {
            @Override
            public void onResult(byte[] data) {
                callback.onResult(data);
            }
        });
    }

    @Override
    public void TransferQYHArchNodes2AppArchNodes(long corp_private, String[] thirdusers, String[] tousers, String[] befromusers, String chatId, long since, long duration, boolean privateProcessCall, final ICommonCallback callback) {
        // The SaaS route needs both the flag and the login check. The SaaS call takes no
        // corp_private, so that value is used only on the superclass branch.
        if (privateProcessCall && CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            getSaasService().TransferQYHArchNodes2AppArchNodes(thirdusers, tousers, befromusers, chatId, since, duration, new com.tencent.wework.foundation.callback.ICommonCallback() {
                @Override
                public void call(int err1, long err2, long err3, byte[] data) {
                    if (callback != null) {
                        callback.call(err1, err2, err3, data);
                    }
                }
            });
        } else {
            super.TransferQYHArchNodes2AppArchNodes(corp_private, thirdusers, tousers, befromusers, chatId, since, duration, privateProcessCall, callback);
        }
    }

    @Override
    public void TransferAppArchNodes2QYHArchNodes(long corp_private, long[] folderids, long[] fileids, long[] threadids, String vid, long fromVid, long toVid, boolean isMulti, boolean privateProcessCall, final ICommonCallback callback) {
        // Same two-condition route as TransferQYHArchNodes2AppArchNodes; corp_private again
        // reaches only the superclass branch.
        if (privateProcessCall && CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            getSaasService().TransferAppArchNodes2QYHArchNodes(folderids, fileids, threadids, vid, fromVid, toVid, isMulti, new com.tencent.wework.foundation.callback.ICommonCallback() {
                @Override
                public void call(int err1, long err2, long err3, byte[] data) {
                    if (callback != null) {
                        callback.call(err1, err2, err3, data);
                    }
                }
            });
        } else {
            super.TransferAppArchNodes2QYHArchNodes(corp_private, folderids, fileids, threadids, vid, fromVid, toVid, false, false, callback);
        }
    }

    @Override
    public void TransferChatIdToRoomId(WwOpenapi.ChatIdToRoomIdReq request, long private_callback_0, boolean privateProcessCall, final ICommonCallback3 callback) {
        // The flag alone decides here, without the login check used by the long/String overload
        // below; private_callback_0 is used only on the superclass branch.
        if (privateProcessCall) {
            getSaasService().TransferChatIdToRoomId(request, new com.tencent.wework.foundation.callback.ICommonCallback3() {
                @Override
                public void call(int result, long errorcode, long reserve, String errormsg, byte[][] data) {
                    callback.call(result, errorcode, reserve, errormsg, data);
                }
            });
        } else {
            super.TransferChatIdToRoomId(request, private_callback_0, false, callback);
        }
    }

    @Override
    public void TransferRoomIdToChatId(WwOpenapi.RoomIdToChatIdReq request, long private_callback_0, boolean privateProcessCall, final ICommonCallback3 callback) {
        // Same flag-only routing; a null callback is tolerated on the SaaS branch.
        if (privateProcessCall) {
            getSaasService().TransferRoomIdToChatId(request, new com.tencent.wework.foundation.callback.ICommonCallback3() {
                @Override
                public void call(int result, long errorcode, long reserve, String errormsg, byte[][] data) {
                    if (callback != null) {
                        callback.call(result, errorcode, reserve, errormsg, data);
                    }
                }
            });
        } else {
            super.TransferRoomIdToChatId(request, private_callback_0, privateProcessCall, callback);
        }
    }

    @Override
    public void TransferRoomIdToChatId(WwOpenapi.RoomIdToChatIdReq request, final ICommonCallback3 callback) {
        // This two-argument overload always goes to the SaaS service, with no flag or login check.
        getSaasService().TransferRoomIdToChatId(request, new com.tencent.wework.foundation.callback.ICommonCallback3() {
            @Override
            public void call(int result, long errorcode, long reserve, String errormsg, byte[][] data) {
                if (callback == null) {
                    return;
                }
                callback.call(result, errorcode, reserve, errormsg, data);
            }
        });
    }

    @Override
    public void TransferChatIdToRoomId(long corp_private, String chatId, boolean privateProcessCall, final ICommonCallback3 callback) {
        // Builds the protobuf request itself: corp_private becomes corpappid and chatId becomes
        // chatid, e.g. (5, "c1", true, cb) with a SaaS login sends ChatIdToRoomIdReq{corpappid=5,
        // chatid="c1"}. Failing either condition hands all four arguments to super.
        if (privateProcessCall && CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            WwOpenapi.ChatIdToRoomIdReq req = new WwOpenapi.ChatIdToRoomIdReq();
            req.corpappid = corp_private;
            req.chatid = chatId;

            getSaasService().TransferChatIdToRoomId(req, new com.tencent.wework.foundation.callback.ICommonCallback3() {
                @Override
                public void call(int err1, long err2, long err3, String err4, byte[][] data) {
                    if (callback != null) {
                        callback.call(err1, err2, err3, err4, data);
                    }
                }
            });
        } else {
            super.TransferChatIdToRoomId(corp_private, chatId, privateProcessCall, callback);
        }
    }

    @Override
    public void TransferRoomIdToChatId(long corp_private, long roomId, boolean privateProcessCall, final ICommonCallback3 callback) {
        // Mirrors the chat-id overload: corp_private becomes corpappid and roomId becomes roomid
        // in a RoomIdToChatIdReq.
        if (privateProcessCall && CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            WwOpenapi.RoomIdToChatIdReq req = new WwOpenapi.RoomIdToChatIdReq();
            req.corpappid = corp_private;
            req.roomid = roomId;

            // Verbose log of the corp id from Application, written before the request is sent.
            Logger.v(TAG, "my corpid = ", Application.getInstance().getCorpId());

            getSaasService().TransferRoomIdToChatId(req, new com.tencent.wework.foundation.callback.ICommonCallback3() {
                @Override
                public void call(int err1, long err2, long err3, String err4, byte[][] data) {
                    if (callback != null) {
                        callback.call(err1, err2, err3, err4, data);
                    }
                }
            });
        } else {
            super.TransferRoomIdToChatId(corp_private, roomId, privateProcessCall, callback);
        }
    }

    @Override
    public AdvanceFuncApi.GetAdvancedFuncApplicationRsp getAdvancedFuncApplicationCache(AdvanceFuncApi.GetAdvancedFuncApplicationReq request) {
        // Returns null, not an empty response, when the cloud service is off or the SaaS side is
        // not logged in, so callers must handle null.
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return getSaasService().getAdvancedFuncApplicationCache(request);
        }
        return null;
    }

    @Override
    public void GetSDKAuth(boolean privateProcessCall, WwOpenapi.GetSdkAuthReq in, final GetAuthSDKCallback cb) {
        // The incoming request is dumped before routing, so both branches are logged.
        Logger.dump(TAG, "[GetSDKAuth] req", in);

        if (privateProcessCall) {
            // Only these six fields are copied into a fresh request, so nothing else set on in
            // reaches the SaaS branch; the superclass branch receives in unchanged.
            WwOpenapi.GetSdkAuthReq req = new WwOpenapi.GetSdkAuthReq();
            req.appid = in.appid;
            req.agentid = in.agentid;
            req.packagename = in.packagename;
            req.signatureAndroid = in.signatureAndroid;
            req.scope = in.scope;
            req.sdkVesion = in.sdkVesion;

            getSaasService().GetSDKAuth(req, new com.tencent.wework.foundation.callback.GetAuthSDKCallback() {
                @Override
                public void onResult(int i, byte[] bytes) {
                    if (cb != null) {
                        cb.onResult(i, bytes);
                    }
                }
            });

            // This return keeps the SaaS branch from falling through to the superclass call.
            return;
        }

        super.GetSDKAuth(false, in, cb);
    }

    @Override
    public void ApplyCodeForCreateChat(WwOpenapi.ApplyCodeForCreateChatReq request, final ICommonResultDataISBsCallback callback) {
        // Gate with no fallback: without the SaaS login nothing is sent and callback never fires.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return;
        }

        getSaasService().ApplyCodeForCreateChat(request, (result, chatId, data) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result, chatId, data);
        });
    }

    @Override
    public void GetSelectedContactTicket(WwOpenapi.GetSelectedContactTicketReq request, final ICommonResultDataISBsCallback callback) {
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return;
        }

        // The vid fields are converted for the SaaS side first. The SaaS request is sent only from
        // inside the converter's callback, using the converted saasRequest rather than the
        // original request object.
        VidConverter.convertVidToSaasForGetSelectedContactTicketReq(request, saasRequest -> {
            Logger.dump(TAG, "GetSelectedContactTicket", saasRequest);

            getSaasService().GetSelectedContactTicket(saasRequest, (result, msg, response) -> {
                        if (callback == null) {
                            return;
                        }
                        callback.onResult(result, msg, response);
                    }
            );
        });
    }

    @Override
    public void GetAllowUserList(WwOpenapi.GetAllowUserListReq request, final ICommonResultDataISBsCallback callback) {
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return;
        }

        getSaasService().GetAllowUserList(request, (result, chatId, data) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result, chatId, data);
        });
    }

    @Override
    public void GetAppRemindBarInfoReq(WwOpenapi.GetAppRemindBarInfoReq request, final ICommonResultDataISBsCallback callback) {
        // Not gated, unlike its neighbours: it goes to the SaaS service whatever the login state.
        getSaasService().GetAppRemindBarInfoReq(request, (result, chatId, data) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result, chatId, data);
        });
    }

    @Override
    public void GetCorpAppidByStrAppid(WwOpenapi.GetCorpAppidByStrAppidReq request, final ICommonResultDataISBsCallback callback) {
        // Same gate as the other ticket and user-list calls: nothing is sent and callback never
        // fires without the SaaS login.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return;
        }

        getSaasService().GetCorpAppidByStrAppid(request, (result, chatId, data) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result, chatId, data);
        });
    }

    @Override
    public void BatchGetOpenUserId(WwOpenapi.BatchOpenUserIdConvertReq request, final ICommonResultDataISBsCallback callback) {
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return;
        }

        getSaasService().BatchGetOpenUserId(request, (result, chatId, data) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result, chatId, data);
        });
    }

    @Override
    public void ReportAppEventForSaas(WwOpenapi.ReportAppEventReq request, final ReportAppEventCallback callback) {
        // The SaaS callback yields a single result value, which is forwarded unchanged.
        getSaasService().ReportAppEvent(request, (result) -> {
            if (callback == null) {
                return;
            }
            callback.onResult(result);
        });
    }

    /**
     * Callback type for GetDocOpenIDByVid, carrying an error code, an error message and the map
     * from WxworkIdInfo to DocOpenIdSource.
     */
    public interface GetDocOpenIDByVidCallback {
        void onResult(int err1, String err2, Map<WwOpenapi.WxworkIdInfo, WwOpenapi.DocOpenIdSource> map);
    }


    @Override
    public void FetchCorpAppDetailListFromServer(long[] allowAppIds, long[] nodeIds, final FetchCorpAppDetailListFromServerCallback callback) {
        // Bound method reference, so callback must be non-null; both id arrays pass through
        // unchanged.
        getSaasService().FetchCorpAppDetailListFromServer(allowAppIds, nodeIds, callback::onResult);
    }
}
