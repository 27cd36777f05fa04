package com.tencent.weworklocal.foundation.api.logic;

import com.google.protobuf.nano.Extension;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.impl.logic.ProfileSettingsApiImplSaas;

public interface ISaasProfileSettings {
    /**
     * One shared ProfileSettingsApiImplSaas, created on first use of Holder.
     */
    class Holder {
        public static final ProfileSettingsApiImplSaas INSTANCE = new ProfileSettingsApiImplSaas();
    }

    /**
     * 获取全局配置的布尔型数据
     * @param key 键值
     * @return 返回的布尔型数据
     */
    boolean getBool(String key);

    /**
     * 获取全局配置的某个值,如果获取过程中发生异常,则通过设置的异常处理回调函数来处理
     * @param extension 要获取的配置项
     * @param handler 处理异常的回调函数
     * @return 返回存储的值
     */
    <T> T getValueNoThrow(Extension<Common.GlobalItem, T> extension, IExceptionHandler handler);

    /**
     * 从服务器中刷新Corp信息
     * @param callback 结果回调
     */
    void refreshCorpInfo(ICommonResultDataCallback callback);

    /**
     * 从服务器中更新配置信息
     */
    void UpdateFromServer();

    /**
     * 上传配置项到云端
     */
    void UploadToServer();


    /**
     * getValueNoThrow reports failures through this handler instead of throwing, so the id codes
     * below are how callers learn what went wrong.
     */
    interface IExceptionHandler {
        // 默认错误，未定义
        int ERROR_UNKOWN = 0;
        // 无法找到当前数值
        int ERROR_NOT_FOUND = 1000;
        // 命令冲突
        int ERROR_CMD_CONFLICTED = 1001;

        /**
         * 处理异常
         * @param id 错误id
         * @param e 异常对象
         */
        void handleException(int id, Exception e);
    }
}
