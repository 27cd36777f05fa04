package com.dream.dorvador.plugin

import android.Manifest
import android.app.Activity
import android.content.Context
import com.dream.dorvador.dialog.WaitDialog
import com.dream.dorvador.ui.KtDorvadorActivity
import com.alderel.jsextfunc.register.JsExfFuncAutoServiceRegister
import com.tencent.wwl.jsfunext.api.IJsExtFuncApi
import org.json.JSONObject
import unnamed.FragmentLifecycleCallback
import unnamed.JsExtCallback
import unnamed.JsExtController
import unnamed.JsonPutter
import unnamed.LogUtil3
import unnamed.OfdViewHelper
import unnamed.PermissionCallback
import unnamed.PermissionHelper
import unnamed.PermissionRequest
import unnamed.ScreenUtils2
import unnamed.StringRes11

class JsExtFuncAutoServiceIApp : IJsExtFuncApi {
    private val TAG: String = "JsExtFuncAutoServiceIApp"
    /**
     * Rebuilt from paramsData on each accepted call and passed to the activity on grant; null
     * before the first call.
     */
    private var mJsonObject: JSONObject? = null
    /**
     * Both dialogs cast this to Activity, so the context passed in is expected to be one.
     */
    private var context: Context? = null
    private var completionCallback: JsExtCallback? = null

    private var mMessage: String? = null
    /**
     * Starts at 0, so the first call always passes the two-second check.
     */
    private var lastClickTime: Long = 0L

    val permission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val funcName: String = JsExfFuncAutoServiceRegister.prefix + "startSign"

    override fun funcName(): String {
        return funcName
    }

    override fun callbackType(): Int = 1

    // Callback type 1 runs it in a controller; called directly, it runs the same with no page
    // lifecycle to follow.
    override fun run(context: Context, paramsData: Map<String, Any>, completionCallback: JsExtCallback) {
        runInController(context, paramsData, JsExtController { }, completionCallback)
    }

    override fun runInController(context: Context, paramsData: Map<String, Any>, uiFuncCallback: JsExtController, completionCallback: JsExtCallback) {
        // Created before the debounce check, so a dropped call still creates it.
        if (waitDialog == null) {
            waitDialog = WaitDialog()
        }
        // Ignore repeated invocations within two seconds
        val currentTimeMillis = System.currentTimeMillis()
        // Example: accepted at 1000 ms, a call at 2500 ms gives 1500 and returns; one at 3100 ms
        // gives 2100 and runs. Dropped calls leave lastClickTime unchanged.
        if (currentTimeMillis - lastClickTime < 2000) {
            return
        }
        lastClickTime = currentTimeMillis
        this.context = context
        this.completionCallback = completionCallback

        mMessage = "invoke:${funcName} ${getMemoryInfo()}"
        mJsonObject = JSONObject(paramsData)
        // Null when the key is absent; a non-String value makes the cast throw.
        val copyRight = paramsData["copyRight"] as String?
        JsonPutter.k(mJsonObject, "workPath", context.getExternalFilesDir(null)!!.absolutePath + "/mcsy")
        LogUtil3.d(TAG, ScreenUtils2.getScreenInfo(context))
        LogUtil3.d(TAG, "${mMessage}\nparams:${mJsonObject}")
        OfdViewHelper.setLicense(context, copyRight)

        // Adding this ties waitDialog teardown to the controller's page lifecycle.
        uiFuncCallback.addLifecycleCallback(mLifecycleCallback)

        // onGranted starts KtDorvadorActivity with mJsonObject and completionCallback, so both must
        // be set before this request.
        PermissionHelper.requestPermissions(context, permission, callback)
    }

    var callback: PermissionCallback = object : PermissionCallback {
        override fun onRationale(requestBean: PermissionRequest, rationalPermissons: Array<out String>, doNotAsAgain: Boolean) {
            // On confirm the same request is retried, which can lead back to any of the three
            // callbacks.
            PermissionHelper.showRationaleDialog(context as Activity?, "手写签批需要获取存储权限、读取设备信息权限！") { dialog, which ->
                dialog.dismiss()
                PermissionHelper.retryRequest(context, requestBean)
            }
        }

        override fun onDenied(rejectPermissons: Array<String>) {

            val builder = StringBuilder()
            builder.append("我们需要的权限:\n\n")
            // For two denied permissions this yields "1、…；" then "2、…。", each on its own line;
            // other permissions get only the number and punctuation.
            for ((i, s) in rejectPermissons.withIndex()) {
                builder.append("${i + 1}、")
                when (s) {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        builder.append("下载文件需要读写外部存储空间的权限")
                    }
                    Manifest.permission.READ_PHONE_STATE -> {
                        builder.append("使用签批需要获取设备信息权限")
                    }
                }
                if (i == rejectPermissons.size - 1) {
                    builder.append("。")
                } else {
                    builder.append("；")
                }
                builder.append("\n")
            }
            builder.append("\n被设为禁止,请到设置里开启权限")
            PermissionHelper.showSettingsDialog(context as Activity?, builder.toString(), context!!.getString(StringRes11.positiveText), context!!.getString(StringRes11.negativeText)) { dialog, which ->
                dialog.dismiss()
                PermissionHelper.openAppSettings(context)
            }
        }

        override fun onGranted() {
            // Uses the fields as of the latest accepted call, so a newer call replaces what an
            // earlier pending grant opens.
            KtDorvadorActivity.start(context!!, mJsonObject, completionCallback)
        }
    }

    private fun getMemoryInfo(): String {
        // The three values are in bytes and only feed the log message.
        val total = Runtime.getRuntime().totalMemory()
        val free = Runtime.getRuntime().freeMemory()
        val max = Runtime.getRuntime().maxMemory()
        return "maxMemory:$max totalMemory:$total freeMemory:$free"
    }

    var waitDialog: WaitDialog? = null

    var mLifecycleCallback: FragmentLifecycleCallback = object : FragmentLifecycleCallback {

        override fun onDestroy() {
            // Safe-call keeps this a no-op if no invocation ever created the dialog.
            waitDialog?.onDestroy()
        }
    }
}
