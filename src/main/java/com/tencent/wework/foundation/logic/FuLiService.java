/*
 * Java front for a native welfare ("fuli") module: the public methods forward to private native
 * methods, passing the mNativeHandle inherited from NativeHandleHolder first and their own
 * arguments after it. Protobuf nano messages cross the boundary as byte arrays. Requests are
 * serialized with MessageNano.toByteArray, and several wrappers install an inner callback that
 * parses the returned bytes into a WwFuli or Fuli message before calling the caller's typed
 * callback. Many methods first check that the current profile is loaded, and otherwise return 0,
 * false or nothing without reaching native code. The constructor sets the handle and finalize
 * clears it.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICheckOfflineResCallback;
import com.tencent.wework.foundation.callback.ICommonCallback2;
import com.tencent.wework.foundation.callback.ICommonLongPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataLongCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback2;
import com.tencent.wework.foundation.callback.IFuLiAllCrardsCallback;
import com.tencent.wework.foundation.callback.IFuLiDataCallback;
import com.tencent.wework.foundation.callback.IFuliFetchJobSummaryRankListCallBack;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.Fuli;
import com.tencent.wework.foundation.model.pb.WwFuli;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger5;

//fuli业务service
public class FuLiService extends NativeHandleHolder {
    private static final String TAG = "FuLiService";

    /**
     * Typed result for GetAllFuliCardsDetail, receiving the already parsed card list; errorMessage
     * is an int exactly as the native layer passes it.
     */
    public interface FuLiAllCrardsCallback {
        void onResult(int errorCode, final int errorMessage, final WwFuli.WelfareCardDetailUnionList welfareCardDetailUnionList);
    }

    /**
     * Typed result for FetchJobSummaryRankList: the decoded rank entries plus the caller's own
     * rank entry, each parsed from its own byte buffer.
     */
    public interface FuliFetchJobSummaryRankListCallBack {
        void onResult(int errCode, int errMsg, List<WwFuli.JSRankinfo> list, WwFuli.MyJSRankinfo myJSRankinfo);
    }

    /**
     * Stores the handle that every native call below receives as its first argument.
     */
    public FuLiService(long j) {
        this.mNativeHandle = j;
    }

    /**
     * Native counterparts of the public methods; each takes the handle first, and callbacks passed
     * here receive raw bytes rather than parsed messages.
     */
    private native void nativeAccuConvEntry(long j);

    private native void nativeAskforEmailInviteAuth(long j, int i, ICommonResultDataCallback2 iCommonResultDataCallback2);

    private native void nativeCheckOfflineRes(long j, byte[] bArr, ICommonResultDataCallback2 iCommonResultDataCallback2);

    private native void nativeClaimTencentVideoVIP(long j, ICommonResultDataCallback2 iCommonResultDataCallback2);

    private native int nativeEntryTargetCard(long j);

    private native void nativeFGUseEnd(long j, long j2);

    private native void nativeFGUseFlushUpload(long j, IFuLiDataCallback iFuLiDataCallback);

    private native void nativeFGUseRefresh(long j, long j2);

    private native void nativeFGUseReportUpload(long j, long j2, IFuLiDataCallback iFuLiDataCallback);

    private native void nativeFGUserStart(long j, long j2);

    private native byte[][] nativeFetchCachedJobSummaryRankList(long j);

    private native byte[] nativeFetchCachedMyRank(long j);

    private native void nativeFetchJobSummaryRankList(long j, long[] jArr, IFuliFetchJobSummaryRankListCallBack iFuliFetchJobSummaryRankListCallBack);

    private native void nativeFlowExchange(long j, ICommonResultDataCallback2 iCommonResultDataCallback2);

    private native void nativeGeneralCardCgiRequest(long j, byte[] bArr, ICommonResultDataCallback2 iCommonResultDataCallback2);

    private native void nativeGeneralCgiDebug(long j, int i, ICommonCallback2 iCommonCallback2);

    private native void nativeGetAllFuliCardsDetail(long j, IFuLiAllCrardsCallback iFuLiAllCrardsCallback, boolean z, int i, int i2);

    private native void nativeHandleJobSummaryAuth(long j, byte[] bArr, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native boolean nativeIsCorpInviteEnable(long j);

    private native boolean nativeIsFlowExEnable(long j);

    private native boolean nativeIsFuliFeatureEnable(long j);

    private native void nativeJobSummaryEndRoom(long j, byte[] bArr);

    private native void nativeJobSummaryStartRoom(long j, byte[] bArr);

    private native void nativeJobSummaryTryUpload(long j);

    private native void nativeOpenTencentVideoVIPGroup(long j, ICommonResultDataCallback2 iCommonResultDataCallback2);

    private native void nativePraiseJobSummary(long j, long[] jArr, int i, ICommonCallback2 iCommonCallback2);

    private native void nativeReportShareToWx(long j, IFuLiDataCallback iFuLiDataCallback);

    private native void nativeSetOfflineCheckTimeSecInterval(long j, int i);

    private native void nativeUpdateFuliEntryInfo(long j, IFuLiDataCallback iFuLiDataCallback);

    public void AccuConvEntry() {
        nativeAccuConvEntry(this.mNativeHandle);
    }

    public void AskforEmailInviteAuth(int email, ICommonResultDataCallback2 icommonrresultdatacallback2) {
        nativeAskforEmailInviteAuth(this.mNativeHandle, email, icommonrresultdatacallback2);
    }

    /**
     * The request is serialized before the native call, and the anonymous callback turns the reply
     * bytes into an OfflinePackageCheckRsp for the caller.
     */
    public void CheckOfflineRes(WwFuli.OfflinePackageCheckReq offlinePackageCheckReq, final ICheckOfflineResCallback callback) {
        nativeCheckOfflineRes(this.mNativeHandle, MessageNano.toByteArray(offlinePackageCheckReq), new ICommonResultDataCallback2() {
            @Override
            public void onResult(int errCode, int strErrorMessage, byte[] data) {
                WwFuli.OfflinePackageCheckRsp resp = null;
                // If parsing throws, resp stays null, but the caller is still called with the
                // native error code and message.
                try {
                    resp = WwFuli.OfflinePackageCheckRsp.parseFrom(data);
                } catch (Exception ex) {
                    Logger5.logException(TAG, "FetchCachedMyRank", ex);
                }
                callback.onResult(errCode, strErrorMessage, resp);
            }
        });
    }

    public void ClaimTencentVideoVIP(ICommonResultDataCallback2 icommonrresultdatacallback2) {
        nativeClaimTencentVideoVIP(this.mNativeHandle, icommonrresultdatacallback2);
    }

    /**
     * Returns 0 without asking native code while the current profile is not loaded.
     */
    public int EntryTargetCard() {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return 0;
        }
        return nativeEntryTargetCard(this.mNativeHandle);
    }

    /**
     * The fgid value is passed through unchanged; when the profile is not loaded the call is
     * dropped silently.
     */
    public void FGUseEnd(long fgid) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return;
        }
        nativeFGUseEnd(this.mNativeHandle, fgid);
    }

    /**
     * With no loaded profile this returns before the native call, so the callback is never
     * invoked; callers must not wait on it in that state.
     */
    public void FGUseFlushUpload(IFuLiDataCallback callback) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return;
        }
        nativeFGUseFlushUpload(this.mNativeHandle, callback);
    }

    public void FGUseRefresh(long fgid) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return;
        }
        nativeFGUseRefresh(this.mNativeHandle, fgid);
    }

    /**
     * Same profile guard as FGUseFlushUpload: an unloaded profile means neither the upload nor the
     * callback happens.
     */
    public void FGUseReportUpload(long fgid, IFuLiDataCallback callback) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return;
        }
        nativeFGUseReportUpload(this.mNativeHandle, fgid, callback);
    }

    public void FGUserStart(long fgid) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return;
        }
        nativeFGUserStart(this.mNativeHandle, fgid);
    }

    /**
     * Synchronous read of the native cache: one serialized JSRankinfo per array element, decoded
     * in order.
     */
    public List<WwFuli.JSRankinfo> FetchCachedJobSummaryRankList() {
        byte[][] data = nativeFetchCachedJobSummaryRankList(this.mNativeHandle);
        List<WwFuli.JSRankinfo> result = new ArrayList<>();

        int dataLength = WwUtil.getLength(data);

        // The loop runs WwUtil.getLength(data) times, indexing data directly.
        for (int i = 0; i < dataLength; i++) {
            WwFuli.JSRankinfo info = null;
            try {
                info = WwFuli.JSRankinfo.parseFrom(data[i]);
            } catch (Exception ex) {
                Logger5.logException(TAG, "FetchCachedJobSummaryRankList", ex);
            }
            // The entry is added even when parsing failed, so the list holds null at that index
            // and its size matches the native array count; e.g. three buffers with the second
            // corrupt yield [info, null, info].
            result.add(info);
        }
        return result;
    }

    /**
     * Returns null when the cached bytes cannot be parsed as MyJSRankinfo.
     */
    public WwFuli.MyJSRankinfo FetchCachedMyRank() {
        byte[] data = nativeFetchCachedMyRank(this.mNativeHandle);
        WwFuli.MyJSRankinfo info = null;
        try {
            info = WwFuli.MyJSRankinfo.parseFrom(data);
        } catch (Exception ex) {
            Logger5.logException(TAG, "FetchCachedMyRank", ex);
        }
        return info;
    }

    /**
     * Asynchronous form of the two cached reads: userIds go to native code, and the reply carries
     * the rank list bytes and the own-rank bytes separately.
     */
    public void FetchJobSummaryRankList(long[] userIds, final FuliFetchJobSummaryRankListCallBack callBack) {
        nativeFetchJobSummaryRankList(this.mNativeHandle, userIds, new IFuliFetchJobSummaryRankListCallBack() {
            @Override
            public void onResult(int errCode, int errMsg, byte[][] data, byte[] data2) {
                // A null callBack discards the reply without parsing anything.
                if (callBack != null) {
                    List<WwFuli.JSRankinfo> rankInfoList = new ArrayList<>();
                    int infoLength = WwUtil.getLength(data);
                    for (int i = 0; i < infoLength; i++) {
                        WwFuli.JSRankinfo info = null;
                        try {
                            // As in FetchCachedJobSummaryRankList, a failed entry becomes a null
                            // element rather than being skipped.
                            info = WwFuli.JSRankinfo.parseFrom(data[i]);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        rankInfoList.add(info);
                    }

                    // The own-rank buffer is parsed independently, so its failure yields null here
                    // while the list is still delivered.
                    WwFuli.MyJSRankinfo myRankInfo = null;
                    try {
                        myRankInfo = WwFuli.MyJSRankinfo.parseFrom(data2);
                    } catch (Exception ex) {
                        Logger5.logException(TAG, "FetchJobSummaryRankList", ex);
                    }
                    callBack.onResult(errCode, errMsg, rankInfoList, myRankInfo);
                }
            }
        });
    }

    /**
     * No profile loaded means no native call and no callback.
     */
    public void FlowExchange(ICommonResultDataCallback2 callback2) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return;
        }
        nativeFlowExchange(this.mNativeHandle, callback2);
    }

    /**
     * The request is passed as bytes the caller has already serialized, and the reply reaches the
     * caller's callback unparsed.
     */
    public void GeneralCardCgiRequest(byte[] data, ICommonResultDataCallback2 callback) {
        nativeGeneralCardCgiRequest(this.mNativeHandle, data, callback);
    }

    public void GeneralCgiDebug(int cmd, ICommonCallback2 callback2) {
        nativeGeneralCgiDebug(this.mNativeHandle, cmd, callback2);
    }

    /**
     * Convenience overload that calls the full version with isMobile false, timestamp 0 and
     * plateId 0.
     */
    public void GetAllFuliCardsDetail(FuLiAllCrardsCallback callback) {
        GetAllFuliCardsDetail(false, 0, 0, callback);
    }

    /**
     * Unlike IsFlowExEnable and IsFuliFeatureEnable, this query has no profile guard and always
     * reaches native code.
     */
    public boolean IsCorpInviteEnable() {
        return nativeIsCorpInviteEnable(this.mNativeHandle);
    }

    /**
     * Reports false while the profile is not loaded, whatever the native side would say.
     */
    public boolean IsFlowExEnable() {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return false;
        }
        return nativeIsFlowExEnable(this.mNativeHandle);
    }

    public boolean IsFuliFeatureEnable() {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return false;
        }
        return nativeIsFuliFeatureEnable(this.mNativeHandle);
    }

    public void OpenTencentVideoVIPGroup(ICommonResultDataCallback2 icommonrresultdatacallback2) {
        nativeOpenTencentVideoVIPGroup(this.mNativeHandle, icommonrresultdatacallback2);
    }

    /**
     * userIds and comid are passed through unchanged; the reply comes back untyped through
     * ICommonCallback2.
     */
    public void PraiseJobSummary(long[] userIds, int comid, ICommonCallback2 callback2) {
        nativePraiseJobSummary(this.mNativeHandle, userIds, comid, callback2);
    }

    /**
     * Guarded like the other upload calls: with no loaded profile the callback is never invoked.
     */
    public void ReportShareToWx(IFuLiDataCallback callback) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return;
        }
        nativeReportShareToWx(this.mNativeHandle, callback);
    }

    /**
     * Passes the interval in seconds straight to native code; no range check is made here.
     */
    public void SetOfflineCheckTimeSecInterval(int intervalSecTime) {
        nativeSetOfflineCheckTimeSecInterval(this.mNativeHandle, intervalSecTime);
    }

    public void UpdateFuliEntryInfo(IFuLiDataCallback callback) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return;
        }
        nativeUpdateFuliEntryInfo(this.mNativeHandle, callback);
    }

    /**
     * Only zeroes the Java-side handle; no native method is called from here.
     */
    @Override
    public void finalize() {
        this.mNativeHandle = 0;
    }

    public void handleJobSummaryAuth(final Fuli.JobSummaryAuthReq req, final ICommonPbParsedDataLongCallback<Fuli.JobSummaryAuthRsp> callback1) {
        // The lambda implements ICommonLongPbDataCallback, so the status l arrives as a long.
        nativeHandleJobSummaryAuth(this.mNativeHandle, MessageNano.toByteArray(req), (l, msg, data) -> {
            Fuli.JobSummaryAuthRsp resp = null;
            // Bytes are parsed only when the status is 0 and data is present; a failed parse still
            // reports success with a null response.
            if (l == 0) {
                if (data != null) {
                    try {
                        resp = Fuli.JobSummaryAuthRsp.parseFrom(data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }
                callback1.onResult(l, msg, resp);
            } else {
                // Any nonzero status yields a null response even if the native side sent data.
                callback1.onResult(l, msg, null);
            }
        });
    }

    /**
     * Ends a room report with no callback; start and end both take the same RoomReportInfo type,
     * serialized before the call.
     */
    public void jobSummaryEndRoom(CRTX_WWK.Fuli.JobSummaryReportReq.RoomReportInfo req) {
        nativeJobSummaryEndRoom(this.mNativeHandle, MessageNano.toByteArray(req));
    }

    public void jobSummaryStartRoom(CRTX_WWK.Fuli.JobSummaryReportReq.RoomReportInfo req) {
        nativeJobSummaryStartRoom(this.mNativeHandle, MessageNano.toByteArray(req));
    }

    /**
     * Full form: the native signature takes the callback before isMobile, timestamp and plateId,
     * so the arguments are reordered on the way down.
     */
    public void GetAllFuliCardsDetail(boolean isMobile, int timestamp, int plateId, final FuLiAllCrardsCallback callback) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return;
        }
        nativeGetAllFuliCardsDetail(this.mNativeHandle, new IFuLiAllCrardsCallback() {
            @Override
            public void onResult(int errorCode, final int errorMessage, final byte[] data) {
                // Starts from an empty message so that on a parse failure the caller receives an
                // empty, non-null list instead of null.
                WwFuli.WelfareCardDetailUnionList res = new WwFuli.WelfareCardDetailUnionList();
                try {
                    res = WwFuli.WelfareCardDetailUnionList.parseFrom(data);
                } catch (InvalidProtocolBufferNanoException ex) {
                    Logger5.logException(TAG, "GetAllFuliCardsDetail", ex);
                }
                callback.onResult(errorCode, errorMessage, res);
            }
        }, isMobile, timestamp, plateId);
    }
}
