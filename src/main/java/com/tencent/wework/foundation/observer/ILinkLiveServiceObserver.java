package com.tencent.wework.foundation.observer;

/**
 * Callback names mix case: OnError and OnVideoFrame start upper case while the rest start lower
 * case, so implementations must match each exactly. isMain in OnVideoFrame is an int, not a
 * boolean like mirror. Per-user volumes come packed in one byte array next to an int total.
 */
public interface ILinkLiveServiceObserver {

    /**
     * 收到进入房间回调
     *
     * @param errCode 进入房间结果，errCode不为0时代表进房失败
     */
    void onEnterRoom(int errCode);

    /**
     * 收到某个远端用户进入房间
     *
     * @param userId 远端用户名
     */
    void onRemoteUserEnterRoom(String userId);

    /**
     * 收到某个远端用户离开房间
     *
     * @param userId 远端用户名
     * @param reason 离开原因，0-主动离开，1-超时离开，2-异常离开
     */
    void onRemoteUserLeaveRoom(String userId, int reason);

    /**
     * 收到退出房间回调
     *
     * @param result 退出房间结果，result不为0时代表退房失败
     */
    void onExitRoom(int result);

    /**
     * 收到错误消息
     *
     * @param errCode 错误码
     * @param msg     错误信息
     */
    void OnError(int errCode, String msg);

    /**
     * 网络上行、下行情况回调
     *
     * @param uplink   上行
     * @param downlink 下行
     */
    void onNetworkQuality(boolean uplink, boolean downlink);


    /**
     * 收到连接断开回调
     */
    void onConnectionLost();

    /**
     * 收到远端用户声音大小
     *
     * @param volumes  各个远端用户的音量大小
     * @param totalVolume 混音后的总音量大小
     */
    void onUserVoiceVolume(byte[] volumes, int totalVolume);


    /**
     * 收到视频解码回调
     *
     * @param userId   设置渲染的用户名
     * @param param    解码前数据
     * @param width    宽
     * @param height   高
     * @param rotation 顺时针旋转角度
     * @param mirror   是否左右镜像
     * @param isMain   是否是主路视频画面(区别于辅路屏幕分享)
     */
    void OnVideoFrame(String userId, byte[] param, int width, int height, int rotation, boolean mirror, int isMain);



    /**
     * 收到用户video数据可用回调
     *
     * @param userId            用户名
     * @param isVideoAvailable  是否有视频画面
     */
    void onUserVideoAvailable(String userId, boolean isVideoAvailable);


    /**
     * 收到用户audio数据可用回调
     *
     * @param userId            用户名
     * @param isAudioAvailable  用户是否有音频
     */
    void onUserAudioAvailable(String userId, boolean isAudioAvailable);


    /**
     * 收到用户辅路(屏幕分享) video数据可用回调
     *
     * @param userId                用户名
     * @param isSubStreamAvailable  辅路（屏幕分享）是否有视频画面
     */
    void onUserSubStreamAvailable(String userId, boolean isSubStreamAvailable);

    /**
     * 收到切换主路角色回调
     * @param oldRole 原角色
     * @param reason  切换原因
     */
    void onSwitchRole(int oldRole, String reason);


}
