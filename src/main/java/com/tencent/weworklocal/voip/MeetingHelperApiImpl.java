package com.tencent.weworklocal.voip;

import android.content.Context;

import com.tencent.weworklocal.voip.api.IMeetingHelper;

import unnamed.MeetingUtil2;

/**
 * Exposes MeetingUtil2 through IMeetingHelper. Each call forwards its arguments unchanged and adds
 * no checks of its own.
 */
public class MeetingHelperApiImpl implements IMeetingHelper {
    @Override
    public boolean isConvTencentMeeting(long convId) {
        return MeetingUtil2.isConvTencentMeeting(convId);
    }

    @Override
    public void jumpToDetailActivity(Context context, long taskId, int taskStatus) {
        MeetingUtil2.jumpToDetailActivity(context, taskId, taskStatus);
    }

    @Override
    public void jumpToVoipMeetingDetailByAppointShareLink(Context context, String shareLink) {
        MeetingUtil2.jumpToVoipMeetingDetailByAppointShareLink(context, shareLink);
    }
}
