package com.tencent.weworklocal.voip;

import android.content.Context;

import com.tencent.weworklocal.voip.api.IMeetingHelper;

import unnamed.MeetingLimits;
import unnamed.VoipMeetingJumpRouter;

/**
 * Exposes MeetingLimits and the voip jump router through IMeetingHelper. Each call forwards its arguments unchanged and adds
 * no checks of its own.
 */
public class MeetingHelperApiImpl implements IMeetingHelper {
    @Override
    public boolean isConvTencentMeeting(long convId) {
        return MeetingLimits.isConvTencentMeeting(convId);
    }

    @Override
    public void jumpToDetailActivity(Context context, long taskId, int taskStatus) {
        MeetingLimits.jumpToDetail(context, taskId, taskStatus);
    }

    @Override
    public void jumpToVoipMeetingDetailByAppointShareLink(Context context, String shareLink) {
        VoipMeetingJumpRouter.getInstance().jumpToVoipMeetingDetailByAppointShareLink(context, shareLink);
    }
}
