/*
 * Runs an identity and face verification flow and keeps its progress in one int bit field, `code`,
 * split into bit groups. The start, prepare and verify methods send requests to the
 * IDVerifyService that `getService` picks with the static `verifyType`, and their replies store
 * `sequence`, `pin` or `extraData` before calling `updateState`. `updateState` merges the new
 * state into its bit group and records `errorType` and `errorCode`. It then calls the
 * StateListener, and after that the ResultCallback, which maps the type to onSequence, onPin,
 * onDone or onFail. Static helpers turn error codes into text and build the capture and video file
 * paths.
 */
package unnamed;

import com.tencent.wework.common.build.BuildConfig;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwIdVerify;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.callback.IIDVerifyCommonCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.IDVerifyService;
import com.tencent.weworklocal.foundation.logic.IDVerifyServiceDispatcher;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import java.io.File;

/**
 * One shared instance is normally reached through `getManagerInstance`; the constructor is public
 * too. All flow data lives in public mutable fields that the callbacks overwrite, so any caller
 * may read or change them between steps.
 */
public class IdentityRecognitionManager {
    /**
     * Receives only the error code of each state change; the old and new states are logged in
     * `notifyStateChanged` but not passed on.
     */
    public interface StateListener {
        void onStateChanged(int errorCode);
    }

    /**
     * Receives only the outcomes of `updateState` types 8192 (sequence), 16384 (pin), 1048576
     * (done) and the failure types, through `notifyResult`.
     */
    public interface ResultCallback {
        void onSequence(String sequence);

        void onPin(String pin);

        void onFail();

        void onDone();
    }

    /**
     * Chooses which IDVerifyService `getService` returns. `getManagerInstance` puts it back to
     * LOCAL on every call, so a type set by `setVerifyType` lasts only until the next such call.
     */
    public static IDVerifyServiceDispatcher.IDVerifyType verifyType = IDVerifyServiceDispatcher.IDVerifyType.LOCAL;

    public static boolean debugFlag = false;

    /**
     * The instance is created when this holder class is first initialised, which under Java
     * class-initialisation rules happens once and on first access.
     */
    public static class InstanceHolder {
        public static final IdentityRecognitionManager instance = new IdentityRecognitionManager();

        public static IdentityRecognitionManager getInstance() {
            return instance;
        }
    }

    /**
     * Resets the static `verifyType` as a side effect, before returning the shared instance.
     */
    public static final IdentityRecognitionManager getManagerInstance() {
        resetVerifyType();
        return InstanceHolder.getInstance();
    }

    // Returns the mask of the bit group that the state belongs to
    public int getStateMask(int stateCode) {
        // The groups are tried from the highest bits down, and the first mask that
        // `WwUtil.hasFlag` accepts wins; 240 is tried after 15, so a code with bits in both low
        // nibbles maps to 15.
        if (WwUtil.hasFlag(stateCode, 15728640)) {
            return 15728640;
        } else if (WwUtil.hasFlag(stateCode, 1044480)) {
            return 1044480;
        } else if (WwUtil.hasFlag(stateCode, 3840)) {
            return 3840;
        } else if (WwUtil.hasFlag(stateCode, 15)) {
            return 15;
        } else if (WwUtil.hasFlag(stateCode, 240)) {
            return 240;
        } else {
            return 0;
        }
    }

    /**
     * The value of `code` just before the latest `updateState`, `changeState` or `clearState`.
     */
    public int lastCode = 0;

    /**
     * Starts at 17, the same value that `reset` and `stopRecognition` restore.
     */
    public int code = 17;

    /**
     * The sequence number from GetLiveDetectSeq. The pin request, the verify requests and
     * `getLiveDetectType` all send it, and `stopRecognition` does not clear it.
     */
    public String sequence = "";
    public String inputName = "";
    public String inputIdCardNumber = "";
    public String pin = "";
    /**
     * Its `state` field is passed to every service request, and the state checks below compare it
     * against 2, 3, 6 and 7.
     */
    public FaceVerifyState liveState = new FaceVerifyState();
    /**
     * Filled with `authCode` from a successful LiveVideoVerify reply before onDone fires, so a
     * callback can read it through `getExtraData`.
     */
    public String extraData = "";

    public boolean verifyFlag = false;

    public ResultCallback resultCallback;

    public StateListener stateListener;

    /**
     * The code last passed to `updateState`; `notifyLastResult` replays it to choose a
     * ResultCallback method.
     */
    public int errorType = 0;

    /**
     * A non-zero value makes `notifyResult` report onFail whatever the type.
     */
    public int errorCode = 0;

    public static String[] getCaptureHints() {
        return new String[]{
                WwUtil.getString(OC.String_idcard_front),
                WwUtil.getString(OC.String_idcard_back),
                WwUtil.getString(OC.String_idcard_head)};
    }

    /**
     * The capture and video names are appended directly after the trailing separator added here.
     */
    public static String getIdentityVideoDir() {
        return new StringBuffer().append(FileUtil.getRealNameDir()).append("IdentityVideo").append(File.separator).toString();
    }

    /**
     * A null flag is a distinct third case, which is why the parameter is a boxed Boolean. A
     * resource id of 0 yields an empty string and does not reach `WwUtil.getString`.
     */
    public static String getTipByFlag(Boolean flag) {
        int res;
        if (flag == null) {
            res = OC.String_OPERATION_ERROR;
        } else if (flag) {
            res = OC.String_end_capture;
        } else {
            res = OC.String_hint_take_photo;
        }
        if (res == 0) {
            return "";
        }
        return WwUtil.getString(res);
    }

    /**
     * Unknown codes give an empty string. 191320004 and 191320005 share one message.
     */
    public static String getErrorMessage(int code) {
        int res;
        switch (code) {
            case -100:
                res = OC.String_error_minus_100;
                break;
            case -97:
                res = OC.String_error_minus_97;
                break;
            case 191320004:
            case 191320005:
                res = OC.String_error_191320004;
                break;
            case 191328003:
                res = OC.String_error_191328003;
                break;
            case 191328004:
                res = OC.String_error_191328004;
                break;
            case 191328005:
                res = OC.String_error_191328005;
                break;
            case 191328006:
                res = OC.String_error_191328006;
                break;
            case 191328007:
                res = OC.String_error_191328007;
                break;
            case 191328008:
                res = OC.String_error_191328008;
                break;
            case 191328009:
                res = OC.String_error_191328009;
                break;
            case 191328011:
                res = OC.String_error_191328011;
                break;
            case 191328012:
                res = OC.String_error_191328012;
                break;
            case 191328013:
                res = OC.String_error_191328013;
                break;
            case 191328014:
                res = OC.String_error_191328014;
                break;
            case 191328015:
                res = OC.String_error_191328015;
                break;
            case 191328016:
                res = OC.String_error_191328016;
                break;
            case 191328017:
                res = OC.String_error_191328017;
                break;
            case 191328019:
                res = OC.String_error_191328019;
                break;
            case 191328020:
                res = OC.String_error_191328020;
                break;
            case 191328021:
                res = OC.String_error_191328021;
                break;
            case 191328022:
                res = OC.String_error_191328022;
                break;
            case 191328023:
                res = OC.String_error_191328023;
                break;
            case 191328024:
                res = OC.String_error_191328024;
                break;
            case 191328025:
                res = OC.String_error_191328025;
                break;
            case 191328026:
                res = OC.String_error_191328026;
                break;
            case 191328027:
                res = OC.String_error_191328027;
                break;
            case 191328029:
                res = OC.String_error_191328029;
                break;
            case 191328030:
                res = OC.String_error_191328030;
                break;
            case 191328031:
                res = OC.String_error_191328031;
                break;
            default:
                res = 0;
                break;
        }
        return res > 0 ? WwUtil.getString(res) : "";
    }

    /**
     * Maps the same codes as `getErrorMessage`. For any other code it falls back to the three-way
     * null/true/false choice of `getTipByFlag`, so it always looks up some resource.
     */
    public static String getErrorMessageWithDefault(int code, Boolean defaultFlag) {
        int res;
        switch (code) {
            case -100:
                res = OC.String_error_minus_100;
                break;
            case -97:
                res = OC.String_error_minus_97;
                break;
            case 191320004:
            case 191320005:
                res = OC.String_error_191320004;
                break;
            case 191328003:
                res = OC.String_error_191328003;
                break;
            case 191328004:
                res = OC.String_error_191328004;
                break;
            case 191328005:
                res = OC.String_error_191328005;
                break;
            case 191328006:
                res = OC.String_error_191328006;
                break;
            case 191328007:
                res = OC.String_error_191328007;
                break;
            case 191328008:
                res = OC.String_error_191328008;
                break;
            case 191328009:
                res = OC.String_error_191328009;
                break;
            case 191328011:
                res = OC.String_error_191328011;
                break;
            case 191328012:
                res = OC.String_error_191328012;
                break;
            case 191328013:
                res = OC.String_error_191328013;
                break;
            case 191328014:
                res = OC.String_error_191328014;
                break;
            case 191328015:
                res = OC.String_error_191328015;
                break;
            case 191328016:
                res = OC.String_error_191328016;
                break;
            case 191328017:
                res = OC.String_error_191328017;
                break;
            case 191328019:
                res = OC.String_error_191328019;
                break;
            case 191328020:
                res = OC.String_error_191328020;
                break;
            case 191328021:
                res = OC.String_error_191328021;
                break;
            case 191328022:
                res = OC.String_error_191328022;
                break;
            case 191328023:
                res = OC.String_error_191328023;
                break;
            case 191328024:
                res = OC.String_error_191328024;
                break;
            case 191328025:
                res = OC.String_error_191328025;
                break;
            case 191328026:
                res = OC.String_error_191328026;
                break;
            case 191328027:
                res = OC.String_error_191328027;
                break;
            case 191328029:
                res = OC.String_error_191328029;
                break;
            case 191328030:
                res = OC.String_error_191328030;
                break;
            case 191328031:
                res = OC.String_error_191328031;
                break;
            default:
                if (defaultFlag == null) {
                    res = OC.String_OPERATION_ERROR;
                } else if (defaultFlag) {
                    res = OC.String_end_capture;
                } else {
                    res = OC.String_hint_take_photo;
                }
                break;
        }
        // Unlike `getErrorMessage`, there is no zero check here, because every branch assigns a
        // resource id.
        return WwUtil.getString(res);
    }

    /**
     * Shows a message dialog with a single button labelled `OC.String_btn_18`; the listener `l` is
     * passed to `BaseDialogUtil.showMessageDialog`.
     */
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener l) {
        BaseDialogUtil.showMessageDialog(context, null, message, WwUtil.getString(OC.String_btn_18), null, l);
    }

    public static boolean showConfirmDialog(Context context, String message, DialogInterface.OnClickListener l) {
        return false;
    }

    /**
     * `startLiveVerify` passes these three paths, in this order, as the three capture arguments of
     * LiveVideoVerify.
     */
    public static String[] getCapturePaths() {
        return new String[]{getIdentityVideoDir() + "capture1.jpg",
                getIdentityVideoDir() + "capture2.jpg",
                getIdentityVideoDir() + "capture3.jpg"};
    }

    /**
     * `startLiveVerify` fails with 191328005 when this file's size is below 1.
     */
    public static String getVideoPath() {
        return new StringBuffer().append(getIdentityVideoDir()).append("IdentityVideo1.mp4").toString();
    }

    public IdentityRecognitionManager() {

    }

    /**
     * An empty pin becomes "1234" in debug builds and stays empty in release builds.
     */
    public String getPinOrDefault() {
        return TextUtils.isEmpty(pin) ? (BuildConfig.DEBUG ? "1234" : "") : pin;
    }

    public int getState() {
        return code;
    }

    /**
     * Reports 2 when the highest group has bits, 1 for the next group, and 0 otherwise. A code
     * with no group bits at all also gives 0, the initial value.
     */
    public int getStage() {
        int stage = 0;
        if (WwUtil.hasFlag(getState(), 15728640)) {
            stage = 2;
        } else if (WwUtil.hasFlag(getState(), 1044480)) {
            stage = 1;
        } else if (WwUtil.hasFlag(getState(), 4095)) {
            stage = 0;
        }
        return stage;
    }

    /**
     * True only when the live state code is 7. A null `liveState` gives code 0 and so counts as
     * not finished.
     */
    public boolean isFinished() {
        return getLiveStateCode() == 7;
    }

    public boolean isVerifyFlagSet() {
        return verifyFlag;
    }

    /**
     * Keeps only the group of `stateCode` in the current code, using `WwUtil.maskBits`, and
     * compares the result with `stateCode`, so bits in other groups do not affect the match.
     */
    public boolean isStateMatch(int stateCode) {
        return WwUtil.maskBits(code, getStateMask(stateCode)) == stateCode;
    }

    public static void resetVerifyType() {
        verifyType = IDVerifyServiceDispatcher.IDVerifyType.LOCAL;
    }


    /**
     * The `code` parameter does not take part in the choice; only `errorCode` and `errorType` do.
     * Types 17, 24576 and 28672 reach no callback, and nothing happens without a registered
     * callback.
     */
    public final void notifyResult(int code, int errorType, int errorCode) {
        if (resultCallback == null) {
            return;
        }
        if (errorCode != 0) {
            resultCallback.onFail();
            return;
        }

        // Example: `updateState(16384, 0)` from `prepareFaceRecognition` arrives here as type
        // 16384 and calls onPin with the pin just stored. `updateState(20480, 0)` after a parse
        // failure still reaches onFail through its type.
        switch (errorType) {
            case 8192:
                resultCallback.onSequence(sequence);
                break;
            case 12288:
                resultCallback.onFail();
                break;
            case 16384:
                resultCallback.onPin(pin);
                break;
            case 20480:
                resultCallback.onFail();
                break;
            case 1048576:
                resultCallback.onDone();
                break;
            case 2097152:
                resultCallback.onFail();
                break;
        }

    }

    /**
     * Replays the last outcome, for instance to a callback registered after it happened.
     */
    public void notifyLastResult() {
        notifyResult(lastCode,
                errorType,
                errorCode);
    }

    /**
     * Passes -1 as the code; the outcome comes from the given type and error only.
     */
    public void notifyResultDefault(int errorType, int errorCode) {
        notifyResult(-1
                , errorType
                , errorCode);
    }

    /**
     * Sends whatever `sequence` was last stored by `startFaceRecognition`, `startLiveDetect`,
     * `checkCredName` or `setInputInfoWithSequence`, along with the entered name and ID number.
     */
    public void prepareFaceRecognition() {
        LogUtil.debug("IdentityRecognitionManager", "prepareFaceRecognition", "mSequence", sequence,
                "mInputName", inputName, "mInputIdentityCardNumber", inputIdCardNumber);
        getService().GetLiveDetectPin(liveState.state,
                sequence,
                inputName,
                inputIdCardNumber,
                4,
                new IIDVerifyCommonCallback() {
                    @Override
                    public void onResult(int error, byte[] msg) {
                        LogUtil.debug("IdentityRecognitionManager", "prepareFaceRecognition", "GetLiveDetectPin", "onResult", "errorCode", error, "data size", WwUtil.getLength(msg));
                        // A request error goes to `updateState` with the non-zero error, so
                        // `notifyResult` calls onFail.
                        if (error != 0) {
                            updateState(20480, error);
                            return;
                        }

                        WwIdVerify.GetLiveDetectPinResp resp = null;
                        try {
                            resp = WwIdVerify.GetLiveDetectPinResp.parseFrom(msg);
                        } catch (Exception e) {
                            LogUtil.warn("IdentityRecognitionManager", "prepareFaceRecognition", e);
                        } finally {
                            // Runs after a parse exception, when `error` is 0. Failure is then
                            // reported through type 20480, which `notifyResult` maps to onFail,
                            // and the return below stops the pin from being set.
                            if (resp == null) {
                                updateState(20480, error);
                            }
                        }
                        if (resp == null) {
                            return;
                        }
                        LogUtil.debug("IdentityRecognitionManager", "prepareFaceRecognition", "GetLiveDetectPin", "onResult", "resp.seqNo", resp.seqNo, "resp.pin", resp.pin);
                        // Set before updateState so onPin, called inside it, receives the new
                        // pin.
                        pin = StringUtil.nullToEmpty(resp.pin);
                        updateState(16384, error);
                    }
                });
    }

    /**
     * Sends the current `lastCode`, `code` and `errorCode` to the listener again without changing
     * state; the result callback is not called.
     */
    public void notifyCurrentState() {
        notifyStateChanged(lastCode, code, errorCode);
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Gives 0 when `liveState` is null, which is why the public field is read through here.
     */
    public int getLiveStateCode() {
        return liveState != null ? liveState.state : 0;
    }

    public FaceVerifyState getLiveState() {
        return liveState;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Clears the callback only when it is the same reference, so an old owner removing itself
     * cannot drop a callback that was registered later.
     */
    public void removeResultCallback(ResultCallback cb) {
        if (resultCallback == cb) {
            resultCallback = null;
        }
    }

    public void removeStateListener(StateListener listener) {
        if (stateListener == listener) {
            stateListener = null;
        }

    }

    public boolean isPendingFaceVerify() {
        return liveState != null && liveState.state == 2;
    }

    public String getInputName() {
        return inputName;
    }

    /**
     * States other than 2, 3 and 6 always give false. Otherwise the answer is read from the
     * `ww256FaceVerifyUseOld` field of the domain info, and missing domain info also gives false.
     */
    public boolean isFaceVerifyUseOld() {
        if (isInvalidState()) {
            LogUtil.info("IdentityRecognitionManager", "isFaceVerifyUseOld forceyishan");
            return false;
        }
        WwLoginKeys.DomainsInfo domainsInfo = DomainInfo.get();
        return (domainsInfo != null) && domainsInfo.ww256FaceVerifyUseOld != 0;
    }

    /**
     * A null `liveState` counts as valid here, so this returns false in that case.
     */
    public boolean isInvalidState() {
        return liveState != null &&
                (liveState.state != 2
                        && liveState.state != 3
                        && liveState.state != 6);
    }

    /**
     * Only the given bits are removed; for example, with code 8209 and argument 8192 the new code
     * is 17. Only the listener is told, and `errorCode` is reset to 0 first.
     */
    public void clearState(int code) {
        lastCode = this.code;
        this.code = this.code & ~code;
        errorCode = 0;
        notifyStateChanged(lastCode, this.code,
                errorCode);
    }

    /**
     * Reads the static `verifyType` at each call, so a change takes effect at the next request.
     */
    public final IDVerifyService getService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getIDVerifyService(verifyType);
    }

    /**
     * Replaces the whole state with 17 and clears the error, but keeps the inputs, `sequence`,
     * `pin` and `liveState`.
     */
    public void reset() {
        changeState(17, 0);
    }

    /**
     * Outside SaaS builds the call changes nothing, and the type stays LOCAL.
     */
    public void setVerifyType(IDVerifyServiceDispatcher.IDVerifyType type) {
        if (WwUtil.appInfo.isSaas()) {
            LogUtil.info("IdentityRecognitionManager", "使用saas人脸接口");
            verifyType = type;
        }
    }

    /**
     * A null argument is replaced with a fresh FaceVerifyState, so the setter never leaves
     * `liveState` null.
     */
    public void setLiveState(FaceVerifyState state) {
        if (state == null) {
            this.liveState = new FaceVerifyState();
        } else {
            this.liveState = state;
        }
    }

    /**
     * 验证扫脸中的人名是否匹配
     */
    public void checkCredName(int index, String name, String idCart, ISuccessCallback callback) {
        // Reports through `callback` one of these results: 1 when the sequence request fails or
        // its reply cannot be parsed, 2 when the name check fails or cannot be parsed, 4 for
        // status 0, 3 for status 1 and 5 for any other status. The state bits and the
        // ResultCallback are not touched.
        getService().GetLiveDetectSeq(index, new IIDVerifyCommonCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                if (errorCode != 0) {
                    //获取sequence失败
                    callback.onResult(1);
                    return;
                }
                WwIdVerify.GetLiveDetectSeqResp resp = null;
                try {
                    resp = WwIdVerify.GetLiveDetectSeqResp.parseFrom(data);
                } catch (Exception e) {
                    LogUtil.warn("IdentityRecognitionManager", "CheckCredName", "GetLiveDetectSeq", e);
                }
                if (resp != null) {
                    // Stored before the name check, so the sequence is kept even when the check
                    // then fails.
                    sequence = resp.seqNo;
                    getService().CheckCredNameReq(resp.seqNo, name, idCart, new IIDVerifyCommonCallback() {
                        @Override
                        public void onResult(int error, byte[] msg) {
                            if (error != 0) {
                                //服务器请求错误
                                callback.onResult(2);
                                return;
                            }
                            WwIdVerify.CheckCredNameResp rep1 = null;
                            try {
                                rep1 = WwIdVerify.CheckCredNameResp.parseFrom(msg);
                            } catch (Exception e) {
                                LogUtil.warn("IdentityRecognitionManager", "CheckCredName", "CheckCredNameReq", e);
                            }
                            if (rep1 != null) {
                                switch (rep1.status) {
                                    case 0:
                                        callback.onResult(4);
                                        return;
                                    case 1:
                                        callback.onResult(3);
                                        return;
                                    case 3:
                                        callback.onResult(5);
                                        return;
                                    default:
                                        callback.onResult(5);
                                        return;
                                }
                            } else {
                                callback.onResult(2);
                            }
                        }
                    });
                } else {
                    callback.onResult(1);
                }
            }
        });
    }

    public void setVerifyFlag(boolean flag) {
        verifyFlag = flag;
    }

    public void getLiveDetectType(int type, String key, IDVerifyService.GetLiveDetectTypeCallback callback) {
        // Checks the conditions and sends the request from the `ThreadUtil` task, not the calling
        // thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Types 4, 5 and 7 are skipped, and a request needs either a stored sequence or a
                // live state of 2 or 3. When skipped, `callback` is never invoked.
                if (type != 4 &&
                        type != 5 &&
                        type != 7 &&
                        getLiveState() != null &&
                        (!StringUtil.isEmpty(sequence)
                                || 2 == IdentityRecognitionManager.this.getLiveState().state
                                || 3 == IdentityRecognitionManager.this.getLiveState().state)
                ) {
                    getService().GetLiveDetectType(sequence, getLiveState().state, key, callback);
                }
            }
        });
    }

    public void setInputInfo(String name, String id) {
        inputName = name;
        inputIdCardNumber = id;
    }

    /**
     * The int parameter hides the static `verifyType` only inside this method. It gates the
     * request, while `getService` still picks the service from the static field.
     */
    public void liveDetectVerify(int verifyType, String qrcode, IDVerifyService.LiveDectVerifyCallback callback) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (verifyType != 4 &&
                        verifyType != 5 &&
                        verifyType != 7 &&
                        getLiveState() != null &&
                        (!StringUtil.isEmpty(sequence)
                                || 2 == IdentityRecognitionManager.this.getLiveState().state
                                || 3 == IdentityRecognitionManager.this.getLiveState().state)
                ) {
                    // Sends the live state's `state`, `subType` and `extra` with the stored
                    // sequence and inputs; the 0 argument is fixed.
                    getService().LiveDectVerify(sequence, getInputName(), inputIdCardNumber, getLiveState().state, getLiveState().subType, getLiveState().extra, qrcode, 0, callback);
                }
            }
        });

    }

    public void setInputInfoWithSequence(String name, String id, String seq) {
        inputName = name;
        inputIdCardNumber = id;
        // An empty `seq` keeps the sequence already stored.
        if (!StringUtil.isEmpty(seq)) {
            sequence = seq;
        }
    }

    public void setExtraData(String extra) {
        this.extraData = extra;
    }

    /**
     * Unlike `updateState`, this overwrites every group at once and tells only the listener, so no
     * ResultCallback method fires.
     */
    public final void changeState(int code, int errorCode) {
        lastCode = this.code;
        this.code = code;
        this.errorCode = errorCode;
        notifyStateChanged(lastCode, code, errorCode);
    }

    public void startFaceRecognition() {
        LogUtil.debug("IdentityRecognitionManager", "startFaceRecognition");
        // Both a request error and a parse failure go through type 12288, which `notifyResult`
        // maps to onFail. Success goes through 8192, which maps to onSequence.
        getService().GetLiveDetectSeq(liveState.state, new IIDVerifyCommonCallback() {
            @Override
            public void onResult(int error, byte[] msg) {
                LogUtil.debug("IdentityRecognitionManager", "startFaceRecognition", "GetLiveDetectSeq", "onResult", "errorCode", error, "data size", WwUtil.getLength(msg));
                if (error != 0) {
                    updateState(12288, error);
                    return;
                }
                WwIdVerify.GetLiveDetectSeqResp resp = null;
                try {
                    resp = WwIdVerify.GetLiveDetectSeqResp.parseFrom(msg);
                } catch (Exception e) {
                    LogUtil.warn("IdentityRecognitionManager", "startFaceRecognition", "GetLiveDetectSeq", "onResult", e);

                } finally {
                    if (resp == null) {
                        updateState(12288, error);
                    }
                }
                if (resp == null) {
                    return;
                }
                // Set before updateState so onSequence, called inside it, sees this sequence.
                sequence = resp.seqNo;
                LogUtil.debug("IdentityRecognitionManager", "startFaceRecognition", "GetLiveDetectSeq", "onResult", "mSequence", sequence);
                updateState(8192, error);
            }
        });
    }

    public void startLiveDetect(boolean force

    ) {
        LogUtil.debug("IdentityRecognitionManager", "startLiveDetect resetSequence", force);
        // A new sequence is requested only when none is stored or `force` is true; otherwise the
        // stored one is reused.
        if (TextUtils.isEmpty(sequence) || force) {
            getService().GetLiveDetectSeq(liveState.state, new IIDVerifyCommonCallback() {
                @Override
                public void onResult(int error, byte[] msg) {
                    LogUtil.debug("IdentityRecognitionManager", "startLiveDetect", "GetLiveDetectSeq", "onResult", "errorCode", error, "data size", WwUtil.getLength(msg));
                    if (error != 0) {
                        // A request error is stored under 17 with the non-zero error, so the
                        // result callback gets onFail.
                        updateState(17, error);
                        return;
                    }
                    try {
                        WwIdVerify.GetLiveDetectSeqResp resp = WwIdVerify.GetLiveDetectSeqResp.parseFrom(msg);
                        // A parse exception is reported as a failure through type 12288, and the
                        // old sequence is kept.
                        if (resp == null) {
                            return;
                        }
                        sequence = resp.seqNo;
                        LogUtil.debug("IdentityRecognitionManager", "startLiveDetect", "GetLiveDetectSeq", "onResult", "mSequence", sequence);
                    } catch (Exception e) {
                        LogUtil.warn("IdentityRecognitionManager", "startLiveDetect", "GetLiveDetectSeq", e);
                        updateState(12288, error);
                    }
                }
            });
        }
        // Runs at once, whether or not a sequence request was sent, so the listener sees state
        // 24576 before that request's reply is handled. Type 24576 reaches no ResultCallback
        // method.
        updateState(24576, 0);
    }

    public void startLiveVerify() {
        // A missing or empty video file fails at once with 191328005 through type 2097152, which
        // maps to onFail, and no request is sent.
        if (FileUtil.getFileSize(getVideoPath()) < 1) {
            LogUtil.debug("IdentityRecognitionManager", "startLiveVerify file lost");
            updateState(2097152, 191328005);
            return;
        }
        String[] captures = getCapturePaths();
        LogUtil.debug("IdentityRecognitionManager", "startLiveVerify mSequence", sequence, "mInputName", inputName, "mInputIdentityCardNumber", inputIdCardNumber, "mPin", pin);
        // Uploads the video and the three captures with the stored sequence, inputs, pin and live
        // state. A request error or a parse failure reports type 2097152.
        getService().LiveVideoVerify(liveState.state, sequence, getVideoPath(),
                inputName, inputIdCardNumber, pin,
                captures[0], captures[1], captures[2], liveState.subType, new IIDVerifyCommonCallback() {
                    @Override
                    public void onResult(int error, byte[] msg) {
                        LogUtil.warn("IdentityRecognitionManager", "startLiveVerify", "LiveVideoVerify", "onResult", "errorCode", error, "data size", WwUtil.getLength(msg));
                        if (error != 0) {
                            updateState(2097152, error);
                            return;
                        }
                        WwIdVerify.LiveVideoVerifyResp resp = null;
                        try {
                            resp = WwIdVerify.LiveVideoVerifyResp.parseFrom(msg);
                        } catch (Exception e) {
                            LogUtil.warn("IdentityRecognitionManager", "startLiveVerify", "LiveVideoVerify", "onResult", e);
                        } finally {
                            if (resp == null) {
                                updateState(2097152, error);
                            }
                        }
                        if (resp == null) {
                            return;
                        }
                        LogUtil.warn("IdentityRecognitionManager", "startLiveVerify", "LiveVideoVerify", "onResult", "resp.status", resp.status);
                        // Set before `updateState` so that onDone, called inside it, can read the
                        // auth code through `getExtraData`.
                        extraData = resp.authCode;
                        updateState(1048576, error);
                    }
                });
    }

    public void startRecording() {
        LogUtil.debug("IdentityRecognitionManager", "startRecording");
        // Only records the state and tells the listener; type 28672 reaches no ResultCallback
        // method.
        updateState(28672, 0);
    }

    /**
     * Clears the inputs, live state and extra data before returning to state 17, but keeps
     * `sequence` and `pin`, so a later `startLiveDetect(false)` reuses the old sequence.
     */
    public void stopRecognition() {
        LogUtil.debug("IdentityRecognitionManager", "stopRecognition");
        inputName = "";
        inputIdCardNumber = "";
        liveState = new FaceVerifyState();
        extraData = "";
        changeState(17, 0);
    }

    public void setResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Example: with code 17 and a new code of 8192, if 8192 is matched to group 1044480, the bits
     * of that group are cleared (17 stays 17) and then 8192 is added, giving 8209. 17 goes to
     * `lastCode`, and 8192 becomes `errorType`.
     */
    public void updateState(int code, int errorCode) {
        lastCode = this.code;
        // Replace the bits of the new state's group with the new state
        this.code = this.code & ~getStateMask(code);
        this.code = this.code | code;
        this.errorType = code;
        this.errorCode = errorCode;
        notifyStateChanged(lastCode, this.code, errorCode);
        // Runs after the listener call, so a listener sees the merged state before any result
        // callback runs.
        notifyResult(lastCode, this.errorType, this.errorCode);


    }

    /**
     * The two states are used only for the log line in hex. A state change is passed on only when
     * a listener is set.
     */
    public final void notifyStateChanged(int lastState, int currentState, int errorCode) {
        LogUtil.debug("IdentityRecognitionManager", "callback",
                "oldState 0x", Integer.toHexString(lastState), "newState 0x", Integer.toHexString(currentState));

        if (stateListener != null) {
            stateListener.onStateChanged(errorCode);
        }
    }
}
