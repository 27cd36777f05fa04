/*
 * Observer for a group live room: mic-slot and student-online pushes as raw bytes, and a
 * toolbar-settings change signal.
 */
package com.tencent.wework.foundation.observer;

public interface IGroupLiveServiceObserver {
    /**
     * 直播间 麦位推送
     */
    void OnGroupLiveMicPush(byte[] bytes);

    /**
     * 直播间 学生在线状态
     */
    void OnLiveStudentOnlineDataChange(byte[] bytes);

    /**
     * 直播间 直播工具栏设置
     */
    void OnLiveBarConfigMayChange();

}
