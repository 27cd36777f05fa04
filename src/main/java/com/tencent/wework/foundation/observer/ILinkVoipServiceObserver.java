package com.tencent.wework.foundation.observer;

/**
 * OnVideoFrame passes len separately from param, so read len bytes rather than relying on
 * param.length.
 */
public interface ILinkVoipServiceObserver {
    /**
     * Generic event hook: an int oper plus raw byte params.
     */
    void OnEventNotify(int oper, byte[] params);

    /**
     * 收到邀请通知
     */
    void OnIlinkVoipInviteNotify(byte[] recv_invite_info);

    /**
     * 远程视频帧解码 , 没有解码纹理的情况下使用
     * @param uid       远端用户id
     * @param param     解码前数据
     * @param len       数据长度
     * @param width     宽
     * @param height    高
     * @param mirror    是否左右镜像
     * @param rotate    顺时针旋转角度
     */
    void OnVideoFrame(long uid,byte[] param, int len, int width, int height,boolean mirror,int rotate);

    /**
     * 获取终端信息
     * @param param 下层传过来的数据
     */
    void GetDeviceInfo(byte[] param);

    void OnIlinkVoipMissCall(byte[] miss_call_info);



}
