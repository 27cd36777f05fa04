/*
 * Wraps a native file-check engine: most methods first run the main-thread check, then forward
 * mNativeHandle and their arguments to a private native method. isMessageForward and
 * getCheckResultCodeByInfo skip that check. Protobuf inputs are serialized with MessageNano before
 * crossing to native. Long-running checks report back through callbacks. A check started with
 * doFileCheck is later addressed by task id in queryFileCheckResult and abortFileCheck. Per-file
 * statuses are folded into one result code by a single native aggregation routine.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback;
import com.tencent.wework.foundation.model.pb.Crtxcgi;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IFileCheckStateCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import java.util.List;

//文件检查服务
public class FileCheckService extends NativeHandleHolder {

    public static FileCheckService getService(){
        // No exception handling here: a failure anywhere along the profile lookup chain propagates
        // to the caller.
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetFileCheckService();
    }

    public FileCheckService(long nativeHandle){
        this.mNativeHandle = nativeHandle;
    }

    /**
     * 是否开启文件检测功能
     *
     * @return 是否开启文件检测功能
     */
    public boolean isOpenFileCheck() {
        Check.ensureInMainThread();
        return nativeIsOpenFileCheck(mNativeHandle);
    }


    /**
     * 判断该类型的消息是否需要检测
     *
     * @param messageType 消息类型
     *
     * @return 是否需要检测该消息
     */
    public boolean isMessageNeedCheck(int messageType) {
        Check.ensureInMainThread();
        return nativeIsMessageNeedCheck(mNativeHandle,messageType);
    }


    /**
     * 获取文件检测类型
     *
     * @return 文件检测类型
     */
    public int getFileCheckType(boolean isFileCheck, boolean isMessageNeedCheck) {
        Check.ensureInMainThread();
        // The first flag reaches native as isOpenFileCheck and the second as isMessageNeedCheck;
        // the type itself is computed natively from both.
        return nativeGetFileCheckType(mNativeHandle,isFileCheck,isMessageNeedCheck);
    }


    /**
     * 执行一个文件检测流程
     *
     * @param fileCheckChainsReq 文件检测请求参数
     * @param onProgress 进度回调
     * @param callback 结果回调
     */
    public void doFileCheck(Crtxcgi.FileCheckChainsReq fileCheckChainsReq, IFtnProgressCallback onProgress, IFileCheckStateCallback callback) {
        Check.ensureInMainThread();
        // The request is serialized to protobuf bytes here, then native reports progress through
        // onProgress and the final state through callback.
        nativeDoFileCheckChains(mNativeHandle, MessageNano.toByteArray(fileCheckChainsReq), onProgress,callback);
    }

    /**
     * 查询检测结果
     *
     * @param taskId 任务Id
     * @param extData 额外参数
     * @param callback 结果回调
     */
    public void queryFileCheckResult(long taskId, String extData, IFileCheckStateCallback callback) {
        Check.ensureInMainThread();
        // taskId and extData select the check to query; extData reaches native under the parameter
        // name extjson.
        nativeQueryFileCheckResult(mNativeHandle,taskId,extData,callback);
    }


    /**
     * 取消文件检测
     *
     * @param taskId 任务Id
     * @param extData 额外参数
     */
    public void abortFileCheck(long taskId,String extData) {
        Check.ensureInMainThread();
        nativeAbortFileCheck(mNativeHandle,taskId,extData);
    }

    /**
     * 判断消息类型是否为转发类型
     */
    public boolean isMessageForward(int messageType){
        // Decided in Java without the native engine: only message types 4 and 36 count as
        // forwards, and every other value returns false.
        return (4 == messageType || 36 == messageType);
    }

    /**
     * 文件检测通过后，更新检测状态
     *
     * @param type 更新类型
     * @param params 请求参数
     */
    public void updateFileCheckPass(long type, String params,ICommonResultCallback callback) {
        Check.ensureInMainThread();
        // type is forwarded as-is and params as the request JSON; the outcome arrives through
        // callback rather than a return value.
        nativeUpdateFileCheckPass(mNativeHandle,type,params,callback);
    }


    /**
     * 单个文件检测结果处理
     *
     * @param checkFileStatus 文件的检测信息
     * @return 文件检测结果码
     */
    public int getCheckResultCodeByInfo(Crtxcgi.CheckFileStatus checkFileStatus) {
        // A single status is wrapped in a one-element array so it goes through the same native
        // aggregation as the list form.
        byte[][] checkFileStatusArrayBytes = {MessageNano.toByteArray(checkFileStatus)};
        return nativeGetCheckResultCodeByList(mNativeHandle,checkFileStatusArrayBytes);
    }

    /**
     * 多文件检测结果处理
     *
     * @param checkFileStatusList 每个文件的检测信息
     * @return 综合的文件检测结果码
     */
    public int getCheckResultCodeByList(List<Crtxcgi.CheckFileStatus> checkFileStatusList) {
        Check.ensureInMainThread();
        byte[][] checkFileStatusArrayBytes;
        // A null or empty list becomes a zero-length array, so native always receives a non-null
        // array. Otherwise each element is serialized in list order, so three statuses give a
        // byte[3][].
        if (checkFileStatusList != null && !checkFileStatusList.isEmpty()) {
            int size = checkFileStatusList.size();
            checkFileStatusArrayBytes = new byte[size][];
            for (int i = 0; i < size; i++) {
                Crtxcgi.CheckFileStatus checkFileStatus = checkFileStatusList.get(i);
                checkFileStatusArrayBytes[i] = MessageNano.toByteArray(checkFileStatus);
            }
        } else {
            checkFileStatusArrayBytes = new byte[0][];
        }
        return nativeGetCheckResultCodeByList(mNativeHandle,checkFileStatusArrayBytes);
    }


    private native boolean nativeIsOpenFileCheck(long nativeHandle);
    private native boolean nativeIsMessageNeedCheck(long nativeHandle, int messageType);
    private native int nativeGetFileCheckType(long nativeHandle, boolean isOpenFileCheck, boolean isMessageNeedCheck);
    private native void nativeDoFileCheckChains(long nativeHandle, byte[] params, IFtnProgressCallback onProgress, IFileCheckStateCallback callback);
    private native void nativeQueryFileCheckResult(long nativeHandle, long taskId, String extjson, IFileCheckStateCallback callback);
    private native void nativeAbortFileCheck(long nativeHandle, long taskId, String extjson);
    private native void nativeUpdateFileCheckPass(long nativeHandle, long type, String reqJson, ICommonResultCallback callback);
    private native int nativeGetCheckResultCodeByList(long nativeHandle, byte[][] checkFileStatusListBytes);



}
