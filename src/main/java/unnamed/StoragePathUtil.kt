package unnamed

import android.hardware.Camera
import android.os.Build
import android.os.Environment

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.common.utils.WwUtil

import java.io.File

class StoragePathUtil {
    companion object {
        var callStack = ""

        @JvmStatic
        fun clearCallStack() {
            callStack = ""
        }

        @JvmStatic
        fun getCallStackText(): String {
            return callStack
        }

        /**
         * Hook的GetSDCARD的方法
         */
        @JvmStatic
        fun hookExternalStorageDir(): File? {
            if (!AppConfig.shouldSkipHookLog()) {
                Logger7.d("TargetSDKHookDelegate.TAG", "hook getExternalStorageDirectory success", Logger3.getCallStack())
                // The stack is saved only when hook logging is not skipped, so otherwise it keeps
                // its previous value.
                callStack = Logger3.getCallStack()
            }
            return Environment.getExternalStorageDirectory()
        }

        /**
         * hook相机的方法
         */
        @JvmStatic
        fun openCamera(): Camera? {
            var camera: Camera?
            try {
                camera = Camera.open()
                reportOperation("Camera.open", true)
            } catch (e: Exception) {
                Logger3.error("TargetSDKHookDelegate.TAG", "Camera open() error: ", e.message)
                reportOperation("Camera.open", false)
                // Any exception from Camera.open is logged and reported as a failure, and the
                // caller gets null.
                camera = null
            }
            return camera
        }

        /**
         * 上报操作结果
         */
        @JvmStatic
        fun reportOperation(operate: String, isSuccess: Boolean) {
            // On lower target SDKs nothing is sent. Otherwise the report carries the operation
            // name, 1 or 0 for the result, and the device model.
            if (BuildConfig.targetSdkVersion >= Build.VERSION_CODES.S) {
                val storageInfo = HookOperateReport().apply {
                    this.operate = operate.toByteArray()
                    this.result = if (isSuccess) 1L else 0L
                    this.model = WwUtil.getModel().toByteArray()
                }
                ReportUtils.reportBytes((80001973), MessageNano.toByteArray(storageInfo))
            }
        }
    }
}
