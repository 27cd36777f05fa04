/*
 * Shows a meeting appointment to its creator and lets the creator cancel or resend it. loadData
 * first decodes the appointment carried in the launch parameters and builds the displayed meeting
 * info from it. It then asks PvMergeService for the current appointment, and a successful reply
 * replaces both and redraws the screen. mMeetingAppoint is the shared state: cancelling and the
 * server request do nothing until it has been decoded, so loadData has to run before them. A
 * cancel reports back through onCancelAppointResult, which marks the first list item cancelled on
 * success.
 */
package com.tencent.wework.meeting.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.meeting.api.ViewMeetingByCreatorActivity_Param;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.logic.PvMergeService;

import unnamed.Logger;
import unnamed.MeetingDetailItem;
import unnamed.MeetingStringRes;
import unnamed.MessageManager;
import unnamed.ToastUtil;

public class VoipMeetingByCreatorActivity extends ViewMeetingByCreatorActivity {
    public static final String TAG = "VoipMeetingByCreatorActivity";

    /**
     * Decoded appointment. It stays null when the launch parameters carry no appointment bytes or
     * decoding fails, and then cancelMeeting and requestMeetingAppointInfo return without doing
     * anything.
     */
    private VoipConference.MeetingAppoint mMeetingAppoint;

    /**
     * Builds an explicit intent for this activity. A null param gives an intent with no extras.
     */
    public static Intent createIntent(ViewMeetingByCreatorActivity_Param viewMeetingByCreatorActivity_Param, Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, VoipMeetingByCreatorActivity.class);
        if (viewMeetingByCreatorActivity_Param != null) {
            viewMeetingByCreatorActivity_Param.writeToIntent(intent);
        }
        return intent;
    }

    @Override
    public void cancelMeeting() {
        // Without a decoded appointment there is no meeting id to cancel, so no progress dialog is
        // shown either.
        if (mMeetingAppoint == null) {
            return;
        }

        showProgress(WwUtil.getString(MeetingStringRes.cancelling_meeting));

        // The callback receives only an error code. onCancelAppointResult dismisses the progress
        // dialog shown above.
        PvMergeService.getInstance().cancelMeetingAppoint(
                mMeetingAppoint.meetingId, mMeetingAppoint.providerType,
                errcode -> {
                    onCancelAppointResult(errcode);
                });
    }

    /**
     * Errcode 0 means success: the first list item is cast to the meeting detail item, flagged
     * cancelled, and only position 0 is redrawn. Any other code leaves the list as it was and
     * shows a failure toast.
     */
    private void onCancelAppointResult(int errcode) {
        dismissProgress();

        if (errcode == 0) {
            SS.reportEvent(79505324, "cancel_invite", 1);
            ((MeetingDetailItem) mData.listItems.get(0)).setCancelled(true);
            mAdapter.notifyItemRangeChanged(0, 1);
        } else {
            ToastUtil.showText(WwUtil.getString(MeetingStringRes.cancel_meeting_failed), 0);
        }
    }

    @Override
    public void resendMeeting() {
        if (mParam == null) {
            return;
        }

        // The raw appointment message bytes from the launch parameters are attached to the meeting
        // info before it is sent to the conversation, and the activity then closes.
        mMeetingInfoRsp.info.tmMeetingInfo = mParam.showMeetingAppointMsg;
        MessageManager.getInstance().sendOnlineMeetingMessage(this, mParam.conversationId, mMeetingInfoRsp.info);
        finish();
    }

    @Override
    public void loadData() {
        if (mParam == null) {
            return;
        }

        // A missing network only shows a toast. Loading continues, and the server request below
        // still runs.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.showTextRes(MeetingStringRes.network_unavailable, 0);
        }

        // The appointment is nested: the outer message holds the appointment as bytes, so it is
        // parsed twice. A failure in either parse leaves the fields as they were and is only
        // printed.
        if (!WwUtil.isEmpty(mParam.showMeetingAppointMsg)) {
            try {
                VoipConference.ShowMeetingAppointMessage msg = VoipConference.ShowMeetingAppointMessage.parseFrom(mParam.showMeetingAppointMsg);
                mMeetingAppoint = VoipConference.MeetingAppoint.parseFrom(msg.meetingAppointBuffer);
                mMeetingInfoRsp = ViopMeetingByUserActivity.convertToMeetingInfo(mMeetingAppoint, mParam.conversationRemoteId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs even when decoding failed, but it then returns at once because mMeetingAppoint is
        // null.
        requestMeetingAppointInfo();
    }

    public final void requestMeetingAppointInfo() {
        if (mMeetingAppoint == null || mParam == null) {
            return;
        }

        PvMergeService.getInstance().getMeetingAppointInfo(
                mMeetingAppoint.meetingId, mMeetingAppoint.providerType,
                new ICommonPbDataCallback() {
                    @Override
                    public void onResult(int statusCode, String statusMsg, byte[] data) {
                        // An error status or a reply without an appointment keeps the previous
                        // appointment and info. A parse failure is caught and keeps them too.
                        try {
                            Logger.info(TAG, "onResult: " + statusCode + " | " + statusMsg);
                            if (statusCode != 0) {
                                return;
                            }
                            VoipConference.StartMeetingAppointRsp rsp = VoipConference.StartMeetingAppointRsp.parseFrom(data);
                            if (rsp.appoint == null) {
                                return;
                            }
                            // On success the server copy replaces the local appointment, the
                            // derived meeting info and the video flag before the screen is
                            // redrawn.
                            mMeetingAppoint = rsp.appoint;
                            mMeetingInfoRsp = ViopMeetingByUserActivity.convertToMeetingInfo(mMeetingAppoint, mParam.conversationRemoteId);
                            mMeetingType = mMeetingAppoint.bOpenVideo;
                            refreshData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
