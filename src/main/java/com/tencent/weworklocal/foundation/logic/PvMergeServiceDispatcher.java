/*
 * Routes each PvMergeService call either to the SaaS-side service of the current profile or to the
 * inherited local implementation, checking WwUtil.Companion.isSaasMode() on each call. In SaaS
 * mode, most request messages are first merged into a newly constructed instance through
 * ModelConverterUtil. Local callbacks are adapted to the SaaS callback types, mostly through
 * method references behind a null check. Four methods skip the mode check and always use the SaaS
 * service: the open-meeting-id decode and encode, the ring action report, and updateObserver. The
 * SaaS service is looked up again on every call and never cached.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.IPVMergeSdkAddMemberCallBack;
import com.tencent.weworklocal.foundation.callback.IPVMergeSdkNativeCallBack;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;

import java.util.ArrayList;
import java.util.List;

public class PvMergeServiceDispatcher extends PvMergeService {
    private static final String TAG = "PvMergeServiceDispatcher";

    /**
     * Hands the handle to the local base class; no SaaS branch in this class refers to it.
     */
    public PvMergeServiceDispatcher(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Walks the application, current profile and service manager on every call; if any step
     * throws, the Throwable is discarded and null is returned.
     */
    private static com.tencent.wework.foundation.logic.PvMergeService getSaasService() {
        com.tencent.wework.foundation.logic.PvMergeService service = null;
        try {
            service = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().getServiceManager().GetPvMergeService();
        } catch (Throwable throwable) {
            // no SaaS service available
        }
        return service;
    }

    @Override
    public void DecodeOpenMeetingId(VoipConference.DecodeOpenMeetingIdReq req, DecodeOpenMeetingIdCallback cb) {
        // Not gated on SaaS mode. The lambda reads cb only when the result arrives, so a null cb
        // is allowed and simply drops the result. rsp is forwarded as received, with no mergeFrom
        // copy.
        getSaasService().DecodeOpenMeetingId(req, (code, msg, rsp) -> {
            if (cb == null) {
                return;
            }
            cb.onResult(code, msg, rsp);
        });
    }

    @Override
    public void EncodeOpenMeetingId(VoipConference.EncodeOpenMeetingIdReq req, EncodeOpenMeetingIdCallback cb) {
        // Same shape as DecodeOpenMeetingId: always SaaS, and a null cb drops the result.
        getSaasService().EncodeOpenMeetingId(req, (code, msg, rsp) -> {
            if (cb == null) {
                return;
            }
            cb.onResult(code, msg, rsp);
        });
    }

    @Override
    public void Notify(String functionName, Object... args) {
        // args is passed on as the existing varargs array, so the receiver sees the same argument
        // list rather than an array wrapped in another array.
        if (WwUtil.Companion.isSaasMode()) {
            getSaasService().Notify(functionName, args);
        } else {
            super.Notify(functionName, args);
        }
    }

    @Override
    public void ReportOpenMeetingRingAction(WwPvmerge.OpenMeetingRingActionReq openMeetingRingActionReq, com.tencent.wework.foundation.logic.PvMergeService.ReportOpenMeetingRingActionCallback reportOpenMeetingRingActionCallback) {
        // Always SaaS; the callback is already of the SaaS service's own callback type, so it is
        // passed through with no adapter and no null guard.
        getSaasService().ReportOpenMeetingRingAction(openMeetingRingActionReq, reportOpenMeetingRingActionCallback);
    }

    @Override
    public void ReqSdkAuthCode(String url, IPVMergeSdkNativeCallBack callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // In SaaS mode callback must be non-null, because this adapter calls it
            // unconditionally when the result is delivered.
            getSaasService().ReqSdkAuthCode(url, new com.tencent.wework.foundation.callback.IPVMergeSdkNativeCallBack() {
                @Override
                public void onResult(boolean z, int i, String s) {
                    callback.onResult(z, i, s);
                }
            });
        } else {
            super.ReqSdkAuthCode(url, callback);
        }
    }

    @Override
    public void RequestMeetingRoomResend(VoipConference.MeetingPersonalFormReSendCardReq req, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // The request is merged into a new message before the SaaS call. The ternary keeps a
            // null callback as null, since creating callback::onResult from a null reference
            // throws at once; the same pattern recurs throughout this class.
            VoipConference.MeetingPersonalFormReSendCardReq model = ModelConverterUtil.mergeFrom(new VoipConference.MeetingPersonalFormReSendCardReq(), req);
            getSaasService().RequestMeetingRoomResend(model, callback != null ? callback::onResult : null);
        } else {
            super.RequestMeetingRoomResend(req, callback);
        }
    }

    @Override
    public void activeMeeting(VoipConference.TmVoipMeetingOpImmStartReq req, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            VoipConference.TmVoipMeetingOpImmStartReq model = ModelConverterUtil.mergeFrom(new VoipConference.TmVoipMeetingOpImmStartReq(), req);
            getSaasService().activeMeeting(model, callback != null ? callback::onResult : null);
        } else {
            super.activeMeeting(req, callback);
        }
    }

    @Override
    public void addPVMergeRoom(WwPvmerge.PVMergeMemberList pvMergeMemberList, int i, byte[] bArr, IPVMergeSdkAddMemberCallBack callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // Unlike most methods here, callback::onResult has no null guard, so callback must be
            // non-null in SaaS mode or the method reference throws before the SaaS service is
            // reached.
            getSaasService().addPVMergeRoom(ModelConverterUtil.mergeFrom(new WwPvmerge.PVMergeMemberList(), pvMergeMemberList),
                    i,
                    bArr,
                    callback::onResult);
        } else {
            super.addPVMergeRoom(pvMergeMemberList, i, bArr, callback);
        }
    }

    @Override
    public void addSelfToVoipMeetingMember(long j, long j1, int i, String str, int i2, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // Only primitive and string arguments are involved, so nothing is copied; just the
            // callback is adapted.
            getSaasService().addSelfToVoipMeetingMember(j,
                    j1,
                    i,
                    str,
                    i2,
                    callback != null ? callback::onResult : null);
        } else {
            super.addSelfToVoipMeetingMember(j, j1, i, str, i2, callback);
        }
    }

    @Override
    public void addVoipMeetingMember(boolean z, WwPvmerge.PVMergeMember[] pVMergeMemberArr, WwPvmerge.MeetingWxId[] meetingWxIdArr, long j, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // Each element of both arrays is merged into a new message one by one. For example,
            // three members and no wx ids yield arrays of length three and zero, since toArray
            // with a zero-length array allocates a result of the right size. A null array would
            // throw in its for-each loop.
            List<WwPvmerge.PVMergeMember> members = new ArrayList<>();
            for (WwPvmerge.PVMergeMember member : pVMergeMemberArr) {
                members.add(ModelConverterUtil.mergeFrom(new WwPvmerge.PVMergeMember(), member));
            }
            List<WwPvmerge.MeetingWxId> meetingWxIdList = new ArrayList<>();
            for (WwPvmerge.MeetingWxId meetingWxId : meetingWxIdArr) {
                meetingWxIdList.add(ModelConverterUtil.mergeFrom(new WwPvmerge.MeetingWxId(), meetingWxId));
            }
            getSaasService().addVoipMeetingMember(z,
                    members.toArray(new WwPvmerge.PVMergeMember[0]),
                    meetingWxIdList.toArray(new WwPvmerge.MeetingWxId[0]),
                    j,
                    callback != null ? callback::onResult : null);
        } else {
            super.addVoipMeetingMember(z, pVMergeMemberArr, meetingWxIdArr, j, callback);
        }
    }

    @Override
    public void applyMeetingControl(boolean z, VoipConference.PVControlReq pVControlReq, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            VoipConference.PVControlReq model = ModelConverterUtil.mergeFrom(new VoipConference.PVControlReq(), pVControlReq);
            getSaasService().applyMeetingControl(z,
                    model,
                    callback != null ? callback::onResult : null);
        } else {
            super.applyMeetingControl(z, pVControlReq, callback);
        }
    }

    @Override
    public void asyncGetConvPvActiveRoomInfo(long j, final PvMergeService.PVMergeGetConvPvActiveRoomInfoCallbackAdapter callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // The room info from the SaaS side is merged into a new PVMergeCreateMsg before it
            // reaches callback; with a null callback the SaaS request still runs and its result is
            // dropped.
            getSaasService().asyncGetConvPvActiveRoomInfo(j, new com.tencent.wework.foundation.logic.PvMergeService.PVMergeGetConvPvActiveRoomInfoCallbackAdapter() {
                @Override
                public void onGetConvPvActiveRoomInfoResult(long j, WwPvmerge.PVMergeCreateMsg msg) {
                    if (callback != null) {
                        callback.onGetConvPvActiveRoomInfoResult(j, ModelConverterUtil.mergeFrom(new WwPvmerge.PVMergeCreateMsg(), msg));
                    }
                }
            });
        } else {
            super.asyncGetConvPvActiveRoomInfo(j, callback);
        }
    }

    @Override
    public void cancelMeetingAppoint(long j, int i, CommonResultCallBack callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // The SaaS callback delivers a code, a message string and a payload, but
            // CommonResultCallBack takes only the code, so the string and bytes are discarded.
            getSaasService().cancelMeetingAppoint(j,
                    i,
                    new com.tencent.wework.foundation.callback.ICommonPbDataCallback() {
                        @Override
                        public void onResult(int i, String s, byte[] bArr) {
                            if (callback != null) {
                                callback.onResult(i);
                            }
                        }
                    });
        } else {
            super.cancelMeetingAppoint(j, i, callback);
        }
    }

    @Override
    public void checkVoipBarInConversation(VoipConference.VoipMeetingBarCheckReq req, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            VoipConference.VoipMeetingBarCheckReq model = ModelConverterUtil.mergeFrom(new VoipConference.VoipMeetingBarCheckReq(), req);
            getSaasService().checkVoipBarInConversation(model, callback != null ? callback::onResult : null);
        } else {
            super.checkVoipBarInConversation(req, callback);
        }
    }

    @Override
    public void createPVMergeRoom(WwPvmerge.PVMergeMemberList pvMergeMemberList, int i, int i2, byte[] bArr, boolean z, IPVMergeSdkAddMemberCallBack callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // As in addPVMergeRoom, callback has no null guard and is required in SaaS mode.
            getSaasService().createPVMergeRoom(ModelConverterUtil.mergeFrom(new WwPvmerge.PVMergeMemberList(), pvMergeMemberList),
                    i,
                    i2,
                    bArr,
                    z,
                    callback::onResult);
        } else {
            super.createPVMergeRoom(pvMergeMemberList, i, i2, bArr, z, callback);
        }
    }

    @Override
    public void createVoipMeeting(long j, int i, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            getSaasService().createVoipMeeting(j,
                    i,
                    callback != null ? callback::onResult : null);
        } else {
            super.createVoipMeeting(j, i, callback);
        }
    }

    @Override
    public void enterVoipMeeting(long j, long j1, int i, String str, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            getSaasService().enterVoipMeeting(j,
                    j1,
                    i,
                    str,
                    callback != null ? callback::onResult : null);
        } else {
            super.enterVoipMeeting(j, j1, i, str, callback);
        }
    }

    @Override
    public void fetchMeetingAppoingMainPageList(boolean z, ICommonResultDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            getSaasService().fetchMeetingAppoingMainPageList(z,
                    new com.tencent.wework.foundation.callback.ICommonResultDataCallback() {
                        @Override
                        public void onResult(int i, byte[] bArr) {
                            callback.onResult(i, bArr);
                        }
                    });
        } else {
            super.fetchMeetingAppoingMainPageList(z, callback);
        }
    }

    @Override
    public WwPvmerge.PVMergeCreateMsg getConvPvActiveRoomInfo(long j) {
        if (WwUtil.Companion.isSaasMode()) {
            // The synchronous SaaS result is merged into a newly constructed message, and that
            // message is what the caller receives.
            WwPvmerge.PVMergeCreateMsg msg = getSaasService().getConvPvActiveRoomInfo(j);
            return ModelConverterUtil.mergeFrom(new WwPvmerge.PVMergeCreateMsg(), msg);
        } else {
            return super.getConvPvActiveRoomInfo(j);
        }
    }

    @Override
    public void getMeetingAppointInfo(long j, int i, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            getSaasService().getMeetingAppointInfo(j, i, callback != null ? callback::onResult : null);
        } else {
            super.getMeetingAppointInfo(j, i, callback);
        }
    }

    @Override
    public void getMeetingAppointList(VoipConference.GetMeetingAppointListReq getMeetingAppointListReq, ICommonResultDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            VoipConference.GetMeetingAppointListReq model = ModelConverterUtil.mergeFrom(new VoipConference.GetMeetingAppointListReq(), getMeetingAppointListReq);
            getSaasService().getMeetingAppointList(model, callback != null ? callback::onResult : null);
        } else {
            super.getMeetingAppointList(getMeetingAppointListReq, callback);
        }
    }

    @Override
    public void meetingControlAck(boolean z, VoipConference.PVControlAckReq pVControlAckReq, CommonResultCallBack callback) {
        if (WwUtil.Companion.isSaasMode()) {
            VoipConference.PVControlAckReq model = ModelConverterUtil.mergeFrom(new VoipConference.PVControlAckReq(), pVControlAckReq);
            // The CommonResultCallBack is adapted through its onResult method reference, guarded
            // for null like the pb-data callbacks.
            getSaasService().meetingControlAck(z,
                    model,
                    callback != null ? callback::onResult : null);
        } else {
            super.meetingControlAck(z, pVControlAckReq, callback);
        }
    }

    @Override
    public void modifyMeetingAppoint(VoipConference.MeetingAppoint meetingAppoint, int i, boolean z, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // In SaaS mode this calls modifyMeetingAppointSort, not modifyMeetingAppoint, and
            // converts the appointment with convertToSaasMeetingAppoint instead of the mergeFrom
            // copy used elsewhere.
            getSaasService().modifyMeetingAppointSort(ModelConverterUtil.convertToSaasMeetingAppoint(meetingAppoint),
                    i,
                    z,
                    callback != null ? callback::onResult : null);
        } else {
            super.modifyMeetingAppoint(meetingAppoint, i, z, callback);
        }
    }

    @Override
    public void operateMeetingAppoint(long j, int i, int i2, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            getSaasService().operateMeetingAppoint(j,
                    i,
                    i2,
                    callback != null ? callback::onResult : null);
        } else {
            super.operateMeetingAppoint(j, i, i2, callback);
        }
    }

    @Override
    public void removeInernalObserver() {
        // The only routed method that is not either/or: SaaS mode adds the SaaS removal, and the
        // local removal through super runs in both modes.
        if (WwUtil.Companion.isSaasMode()) {
            getSaasService().removeInernalObserver();
        }
        super.removeInernalObserver();
    }

    @Override
    public void reportTencentMeetingStatistic(long j, byte[] bArr, CommonResultCallBack callback) {
        if (WwUtil.Companion.isSaasMode()) {
            getSaasService().reportTencentMeetingStatistic(j,
                    bArr,
                    callback != null ? callback::onResult : null);
        } else {
            super.reportTencentMeetingStatistic(j, bArr, callback);
        }
    }

    @Override
    public void startMeetAppoint(boolean z, VoipConference.MeetingAppoint meetingAppoint, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            // The appointment goes through convertToSaasMeetingAppoint here, while
            // upateMeetingAttach below merges the same MeetingAppoint type with mergeFrom instead.
            getSaasService().startMeetAppoint(z,
                    ModelConverterUtil.convertToSaasMeetingAppoint(meetingAppoint),
                    callback != null ? callback::onResult : null);
        } else {
            super.startMeetAppoint(z, meetingAppoint, callback);
        }
    }

    @Override
    public void upateMeetingAttach(int i, VoipConference.MeetingAppoint meetingAppoint, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            VoipConference.MeetingAppoint model = ModelConverterUtil.mergeFrom(new VoipConference.MeetingAppoint(), meetingAppoint);
            getSaasService().upateMeetingAttach(i, model, callback != null ? callback::onResult : null);
        } else {
            super.upateMeetingAttach(i, meetingAppoint, callback);
        }
    }

    @Override
    public void updateObserver() {
        // Always forwards to the SaaS service and never calls the local updateObserver, whatever
        // the mode.
        getSaasService().updateObserver();
    }

    /**
     * Overload taking a GetMeetingInfoByCodeReq; Java chooses between the two
     * RequestMeetingRoomResend methods by the request's static type, and both reach a SaaS method
     * of the same name.
     */
    @Override
    public void RequestMeetingRoomResend(VoipConference.GetMeetingInfoByCodeReq req, ICommonPbDataCallback callback) {
        if (WwUtil.Companion.isSaasMode()) {
            VoipConference.GetMeetingInfoByCodeReq model = ModelConverterUtil.mergeFrom(new VoipConference.GetMeetingInfoByCodeReq(), req);
            getSaasService().RequestMeetingRoomResend(model, callback != null ? callback::onResult : null);
        } else {
            super.RequestMeetingRoomResend(req, callback);
        }
    }

    /**
     * Result type for DecodeOpenMeetingId; code, msg and rsp arrive unchanged from the SaaS
     * callback.
     */
    public interface DecodeOpenMeetingIdCallback {
        void onResult(int code, String msg, VoipConference.DecodeOpenMeetingIdRsp rsp);
    }

    /**
     * Result type for EncodeOpenMeetingId, filled the same way as the decode callback.
     */
    public interface EncodeOpenMeetingIdCallback {
        void onResult(int code, String msg, VoipConference.EncodeOpenMeetingIdRsp rsp);
    }
}
