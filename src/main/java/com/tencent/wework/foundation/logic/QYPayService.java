package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.callback.IQueryQYPayProjectIdCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwCorppayment;

import unnamed.StringUtil3;

/**
 * Exposes corporate payment operations of the native layer. Request messages are serialized to
 * protobuf bytes before each native call. Answers come back asynchronously through the callback
 * passed in, except for IsCorpPaymentAvailable, which returns directly. CreatePublicPayment adapts
 * the generic ICommonCallback into a success flag, an error code and a message string.
 */
public class QYPayService extends NativeHandleHolder {
    private static final String TAG = "QYPayService";

    /**
     * Result of CreatePublicPayment, where success is true only when the native result code is 0.
     */
    public static interface ICreatePublicPaymentCallback {
        void onResult(boolean success, int error, String errorMessage);
    }

    public QYPayService(long nativeHandle) {
        super();
        // A zero handle fails this check at construction, before any native method can be called
        // with it.
        Check.checkTrue(nativeHandle != 0, "");
        mNativeHandle = nativeHandle;
    }

    public void CreatePublicPayment(final WwCorppayment.PublicPaymentInfo info,
            final ICreatePublicPaymentCallback callback) {
        // A null request never reaches native; the callback, if given, receives false, error 2000
        // and the text "param is null".
        if (info == null) {
            if (callback != null) {
                callback.onResult(false, 2000, "param is null");
            }
            return;
        }
        nativeCreatePublicPayment(mNativeHandle, MessageNano.toByteArray(info),
                new ICommonCallback() {
                    @Override
                    public void call(int retCode, long localCode, long extra, byte[] data) {
                        if (callback != null) {
                            // Example: retCode 0 with localCode 0 gives (true, 0, message), while
                            // retCode 3 gives false whatever localCode is. localCode is narrowed
                            // to int, and the payload bytes are converted into the message string.
                            callback.onResult((retCode == 0 ? true : false), (int) localCode,
                                    StringUtil3.bytesToString(data));
                        }
                    }
                });
    }

    private native void nativeCreatePublicPayment(long nativeHandle, byte[] info,
            ICommonCallback ICommonCallback);

    /**
     * These debug helpers only forward to native with this service's handle.
     */
    public void DebugAddCorpPaymentPayMessage() {
        nativeDebugAddCorpPaymentPayMessage(mNativeHandle);
    }

    public void DebugAddCorpPaymenAppWelcomeMessage() {
        nativeDebugAddCorpPaymenAppWelcomeMessage(mNativeHandle);
    }

    /**
     * scene and scenePrimaryValue go to native unchanged, and the answer arrives on the given
     * callback.
     */
    public void QueryProjectId(int scene, long scenePrimaryValue,
            IQueryQYPayProjectIdCallback queryQYPayProjectIdCallback) {
        nativeQueryProjectId(mNativeHandle, scene, scenePrimaryValue, queryQYPayProjectIdCallback);
    }

    public boolean IsCorpPaymentAvailable() {
        return nativeIsCorpPaymentAvailable(mNativeHandle);
    }

    /** 获取某次微信支付的预支付id */
    public void QueryPrepayId(WwCorppayment.C2BMsgInfo info, ICommonCallback ICommonCallback) {
        // A null info is forwarded to native as a null byte array rather than rejected here. The
        // same holds for the other query methods below.
        nativeQueryPrepayId(mNativeHandle, (info == null ? null : MessageNano.toByteArray(info)),
                ICommonCallback);
    }

    /** 查询支付结果 */
    public void QueryReceiptPayResult(WwCorppayment.C2BMsgInfo info,
            ICommonCallback ICommonCallback) {
        nativeQueryReceiptPayResult(mNativeHandle, (info == null ? null
                : MessageNano.toByteArray(info)), ICommonCallback);
    }

    public void fetchWXOpenId(ICommonCallback ICommonCallback) {
        nativefetchWXOpenId(mNativeHandle, ICommonCallback);
    }

    /** 获取商户的某项收款记录 */
    public void GetOneReceiptRecord(WwCorppayment.C2BMsgInfo info, ICommonCallback ICommonCallback) {
        nativeGetOneReceiptRecord(mNativeHandle, (info == null ? null : MessageNano
                .toByteArray(info)), ICommonCallback);
    }

    /** 获取商户对帐单 */
    public void GetCreatorAccountedRecord(WwCorppayment.PayAccountedInfo info,
            ICommonCallback ICommonCallback) {
        nativeGetCreatorAccountedRecord(mNativeHandle, (info == null ? null : MessageNano
                .toByteArray(info)), ICommonCallback);
    }

    /** 创建二维码收款记录 */
    public void CreateQRReceiptItem(WwCorppayment.CreateQRReceiptJSAPIReq req,
            ICommonCallback ICommonCallback) {
        // Unlike CreatePublicPayment, a null request returns without calling the callback, so the
        // caller receives no answer.
        if (req == null) {
            return;
        }
        nativeCreateQRReceiptItem(mNativeHandle, MessageNano.toByteArray(req), ICommonCallback);
    }

    private native void nativeDebugAddCorpPaymentPayMessage(long nativeHandle);

    private native void nativeDebugAddCorpPaymenAppWelcomeMessage(long nativeHandle);

    private native void nativeQueryProjectId(long nativeHandle, int scene, long scenePrimaryValue,
            IQueryQYPayProjectIdCallback queryQYPayProjectIdCallback);

    private native boolean nativeIsCorpPaymentAvailable(long nativeHandle);

    private native void nativeQueryPrepayId(long nativeHandle, byte[] info,
            ICommonCallback ICommonCallback);

    private native void nativeQueryReceiptPayResult(long nativeHandle, byte[] info,
            ICommonCallback ICommonCallback);

    private native void nativeGetOneReceiptRecord(long nativeHandle, byte[] info,
            ICommonCallback ICommonCallback);

    private native void nativeGetCreatorAccountedRecord(long nativeHandle, byte[] info,
            ICommonCallback ICommonCallback);

    private native void nativeCreateQRReceiptItem(long nativeHandle, byte[] req,
            ICommonCallback ICommonCallback);

    private native void nativefetchWXOpenId(long nativeHandle, ICommonCallback ICommonCallback);

}
