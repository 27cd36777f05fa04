/*
 * Turns launch options from the intent's URI into a JSON object and opens KtDorvadorActivity with
 * them once storage permission is granted. If no options can be parsed, it instead shows one
 * button that opens KtDorvadorActivity with options built into the code. onCreate stores the
 * activity as context first, because the permission callback and the button handler read it
 * through getContext. Permission results arrive in callback: a rationale retries the request, a
 * denial offers the settings screen, and a grant starts the viewer with mJsonObject and finishes.
 * onDestroy closes LogUtil.
 */
package com.dream.dorvador.ui

import Decoder.BASE64Decoder

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

import unnamed.JsExtCallback
import unnamed.PermissionCallback
import unnamed.PermissionHelper
import unnamed.PermissionRequest
import unnamed.LogUtil
import unnamed.StringRes
import unnamed.OfdViewHelper
import unnamed.putArray
import unnamed.putBoolean
import unnamed.putInt
import unnamed.putObject
import unnamed.putString

class TestActivity : AppCompatActivity() {
    /**
     * Parsed launch options; stays null whenever onCreate fails to parse them, which selects the
     * button branch, and onGranted hands this object on.
     */
    var mJsonObject: JSONObject? = null
        private set
    private val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Must be set before getContext is called, or Kotlin throws
     * UninitializedPropertyAccessException; onCreate sets it before any other use.
     */
    private lateinit var context: Context
    /**
     * Holds the JSON text taken from the URI, or the exception message after a failed parse.
     */
    private var data: String? = ""
    /**
     * Receives the seq query parameter when the URI has one.
     */
    private var seq = ""
    private var index = 0
    fun setContext(context: Context) {
        this.context = context
    }

    fun getContext(): Context {
        return context
    }

    /**
     * apk包调起流程
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done first so the cast to Activity and the getContext calls in callback find this
        // activity.
        setContext(this)
        try {
            // toString of the name set gives text such as "[param, seq]", so the checks below are
            // substring tests on that text; a missing URI makes intent.data!! throw, which the
            // catch turns into the button branch.
            var query = intent.data!!.queryParameterNames.toString()
            if (query.contains("param")) {
                data = intent.data!!.getQueryParameter("param")
                // The param value is Base64 text, decoded to bytes and read as UTF-8 JSON.
                data = BASE64Decoder().decodeBuffer(data).toString(Charsets.UTF_8)
            }

            // Checked after param, so when both parameters are present the plain data value
            // replaces the decoded one.
            if (query.contains("data")) {
                data = intent.data!!.getQueryParameter("data")
            }

            if (query.contains("seq")) {
                // The query variable is reused to hold the seq value before it is copied into seq.
                query = intent.data!!.getQueryParameter("seq")!!
                seq = query
            }

            // Invalid JSON throws here, skipping the assignment so mJsonObject stays null.
            mJsonObject = JSONObject(data)
            LogUtil.d("TestActivity", mJsonObject.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            // Keeps only the message; mJsonObject is left null.
            data = e.message
        }
        if (mJsonObject != null) {
            // Replaces any workPath from the URI with the app's own external files directory plus
            // "/mcsy"; the !! throws if getExternalFilesDir returns null.
            mJsonObject!!.putString("workPath", getExternalFilesDir(null)!!.absolutePath + "/mcsy")
            // The license is set before the permission request, so it is in place before onGranted
            // starts the viewer.
            OfdViewHelper.setLicense(
                getContext(),
                "测试-com.dorvador.sample,LICENSE_KEY_PLACEHOLDER"
            )
            // The result is delivered to callback, whose onGranted starts the viewer.
            PermissionHelper.requestPermissions(
                this,
                permission,
                callback)
        } else {
            // Passes no callback, so the result of this check does not change what happens next.
            PermissionHelper.checkPermissions(this, permission, null)

            // No layout is inflated, so the button is added straight to the window's content
            // frame.
            val contentView = findViewById<FrameLayout>(android.R.id.content)
            val layout = LinearLayout(this)
            val button = Button(this).apply {
                text = "打开签批"
                setOnClickListener {

                    // Inside Button.apply, this is the Button, so this.context is the Button's
                    // context, which is this activity because the Button was built with it.
                    OfdViewHelper.setLicense(
                        this.context,
                        "示例办公平台-com.example.office-20240123,LICENSE_KEY_PLACEHOLDER"
                    )
                    val test = JSONObject()
                    test.putBoolean("canEdit", true) //是否可以操作
                    test.putBoolean("isAllWriteModel",false)
                    test.putBoolean("floatPageNext",true)
                    test.putString("saveUrl", "http://203.0.113.10:8088/webapp/dist2/teasmobile/update/version.txt") //保存文件带地址
                    test.putString(
                        "sendUrl",
                        "https://zentao.example/file-download-4734.html?zentaosid=SESSION_ID_PLACEHOLDER"
                    ) //文件发送地址
                    test.putString("fileName", "test1.pdf") //文件名称
                    test.putString("downUrl", "/sdcard/金格科技文件.pdf") //文件下载链接
                    test.putString("userName", "admin") //用户名
                    test.putString("pnid","123456")
                    test.putString("workPath",getExternalFilesDir(null)!!.absolutePath + "/mcsy") //临时文件存储路径
                    test.putInt("choicePenType", 0)
                    test.putInt("openToPage", 6)
                    test.putString(
                        "uploadLogUrl",
                        "http://203.0.113.10:8088/webapp/dist2/teasmobile/update/version.txt"
                    )
                    test.putInt("btnSwitchErase", 0)
                    test.putBoolean("externalStorage", true) //通过参数控制是否保存到外部存储空间
                    test.putBoolean("isForcePenMode", false)
                    test.putBoolean("showCollapse", false)
                    test.putBoolean("unModifyInsertName", true)
                    test.putBoolean("screenshots", true) //是否显示截屏功能
                    test.putBoolean("isForceUpload", true) //true强制提交，false不强制提交
                    test.putArray(
                        "opinions",
                        JSONArray("[\"同意。报同志批示。\",\"拟同意。报同志批示。\",\"请同志阅示。\",\"同意。\",\"拟同意。\",\"已阅。\"]")
                    )
                    test.putObject(
                        "textSignSetting",
                        JSONObject("{\"showTextSignName\":true,\"signType\":\"Text\",\"signFontSize\":16,\"signTimeFormat\":\"M月d日\",\"signFontColor\":\"ff0000\",\"name\":\"张三\"}")
                    )
                    test.putObject("docWaterMark", JSONObject("{\"showWaterMark\":false}"))
                    test.putObject("textOpinion", JSONObject("{\"showBtn\":false,\"text\":\"前端给的文字意见\"}"))
                    test.putArray(
                        "btnList",
                        JSONArray("[{\"title\":\"笔锋调节\",\"tag\":\"bftj\"},{\"title\":\"撤回\",\"tag\":\"chehui\"},{\"title\":\"恢复\",\"tag\":\"huifu\"},{\"title\":\"擦除\",\"tag\":\"cachu\"},{\"title\":\"笔写\",\"tag\":\"bixie\"},{\"title\":\"手写\",\"tag\":\"shouxie\"},{\"title\":\"页码\",\"tag\":\"yema\"},{\"title\":\"暂存\",\"tag\":\"zancun\"},{\"title\":\"发送\",\"tag\":\"send\"},{\"title\":\"文字\",\"tag\":\"wenzi\"},{\"title\":\"退回\",\"tag\":\"tuihui\"}]")
                    )
                    test.putObject("afterReading",JSONObject("{\"showBtn\":false,\"opinionInput\":true,\"afterReadingUrl\":\"https://www.baidu.com\"}"))

                    // This object, not test, is what the button passes to
                    // KtDorvadorActivity.start.
                    val jsonObject2 = JSONObject("{\"uploadLogUrl\":\"http:\\/\\/203.0.113.20:8088\\/webapp\\/fn\\/mobileDevice\\/uploadLog?userId=230801231641KiQ4eRBCyJR9V4bZbKu\",\"downUrl\":\"http:\\/\\/203.0.113.20:8088\\/webapp\\/fn\\/office\\/defaultPreview?fileId=230824155205ZIAPLJsJCY7FOAsLzYf\",\"backUrl\":\"http:\\/\\/203.0.113.20:8088\\/webapp\\/fn\\/mobileFlow\\/sendBack?pid=230824154328vTQqcSIzsCfWLe8Tj8M&pnid=2308241552108724l4oSm1SkWquv05c&wfId=230801134212HD6AvPKExqRhyJSr3H3&x-auth-token=AUTH_TOKEN_PLACEHOLDER\",\"sendUrl\":\"\",\"writePhoto\":\"http:\\/\\/203.0.113.20:8088\\/webapp\\/fn\\/getimage\\/downloadImage?userid=230801231641KiQ4eRBCyJR9V4bZbKu\",\"externalStorage\":false,\"saveUrl\":\"http:\\/\\/203.0.113.20:8088\\/webapp\\/fn\\/mobileOffice\\/upload?fileId=230824155205ZIAPLJsJCY7FOAsLzYf&moduleId=230504192223hNSFfFucFKid9ZUWQ37&pnId=2308241552108724l4oSm1SkWquv05c&nodeName=领导批示&fileType=1&infoId=230824154255HQoK6QL8yvYliAFL7N8&extension=ofd&x-auth-token=AUTH_TOKEN_PLACEHOLDER\",\"handTip\":\"\",\"fileName\":\"示例用户签批件（2023年08月25日）.ofd\",\"title\":\"示例用户签批件（2023年08月25日）\",\"navTab\":[],\"userName\":\"示例用户\",\"foldingScreen\":\"\",\"penPad\":\"\",\"screenshots\":true,\"canEdit\":true,\"project\":\"\",\"pid\":\"230824154328vTQqcSIzsCfWLe8Tj8M\",\"pnid\":\"2308241552108724l4oSm1SkWquv05c\",\"fileId\":\"230824155205ZIAPLJsJCY7FOAsLzYf\",\"opinions\":[],\"nodeOpinion\":\"\",\"copyRight\":\"示例办公平台-com.example.office-20240123,LICENSE_KEY_PLACEHOLDER\",\"choicePenType\":0,\"isForcePenMode\":false,\"buttonState\":{\"signFontSize\":true,\"rectWrite\":true},\"secretData\":{\"signKey\":\"SIGN_KEY_PLACEHOLDER\",\"signSecret\":\"SIGN_SECRET_PLACEHOLDER\"},\"btnList\":[{\"title\":\"发送\",\"tag\":\"send\"},{\"title\":\"暂存\",\"tag\":\"zancun\"},{\"title\":\"手写\",\"tag\":\"shouxie\"},{\"title\":\"撤回\",\"tag\":\"chehui\"},{\"title\":\"恢复\",\"tag\":\"huifu\"},{\"title\":\"擦除\",\"tag\":\"cachu\"},{\"title\":\"笔写\",\"tag\":\"bixie\"},{\"title\":\"笔锋调节\",\"tag\":\"bftj\"},{\"title\":\"页码\",\"tag\":\"yema\"}],\"afterReading\":{\"opinionInput\":false,\"afterReadingUrl\":\"http:\\/\\/203.0.113.20:8088\\/webapp\\/fn\\/mobileToReadOperation\\/readed?infoIds=230824154255HQoK6QL8yvYliAFL7N8&distribIds=undefined&x-auth-token=AUTH_TOKEN_PLACEHOLDER\"},\"unModifyInsertName\":false,\"showCollapse\":false,\"isForceUpload\":true,\"textSignSetting\":{\"showTextSignName\":true,\"signType\":\"Text\",\"signFontSize\":16,\"signTimeFormat\":\"M月d日\",\"signFontColor\":\"ff0000\",\"name\":\"\"},\"workPath\":\"\\/storage\\/emulated\\/0\\/Android\\/data\\/com.example.office\\/files\\/mcsy\"}")

                    jsonObject2.putBoolean(
                        "changeNetFramework",true
                    )
                    // putString replaces the uploadLogUrl and workPath values already in the
                    // literal.
                    jsonObject2.putString("uploadLogUrl","http://192.168.5.65:9999/DeviceLogs/uploadLog")
                    jsonObject2.putString("workPath", getExternalFilesDir(null)!!.absolutePath + "/mcsy")
                    // this@TestActivity is needed because a plain this here would be the Button.
                    KtDorvadorActivity.start(
                        this@TestActivity,
                        jsonObject2,
                        object : JsExtCallback {
                            // The result map is only logged.
                            override fun onResult(map: MutableMap<String, String>?) {
                                Log.i("sadasdasdsa", map.toString())
                            }
                        }
                    )
                }
            }
            layout.addView(button)
            contentView.addView(layout)

        }
    }

    private var callback: PermissionCallback = object : PermissionCallback {
        /**
         * 重试权限
         */
        override fun onRationale(
            request: PermissionRequest,
            rationalPermissons: Array<out String>,
            isFirst: Boolean
        ) {
            // The cast works because context was set to this activity; the dialog's button
            // dismisses it and sends the same request again.
            PermissionHelper.showRationaleDialog(
                context as Activity, "手写签批需要获取存储权限、读取设备信息权限！"
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // 重试
                PermissionHelper.retryRequest(getContext(), request)
            }
        }

        /**
         * 权限被设为禁止，需要去设置界面开启权限
         */
        override fun onDenied(rejectPermissons: Array<out String>) {
            // Builds a numbered list of the denied permissions. For example,
            // [WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE] gives "1、" plus the storage text plus
            // "；", then "2、" plus the device-info text plus "。", with each entry on its own line.
            val tips = "我们需要的权限:\n\n"
            var sb = StringBuilder()
            sb.append(tips)
            rejectPermissons.forEachIndexed { index, s ->
                sb.append("${index + 1}、")
                // Only these two permissions get an explanation; any other permission gets just
                // its number and punctuation.
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE == rejectPermissons[index]) {
                    sb.append("下载文件需要读写外部存储空间的权限")
                } else if (Manifest.permission.READ_PHONE_STATE == rejectPermissons[index]) {
                    sb.append("使用签批需要获取设备信息权限")
                }
                // The last entry ends with a full stop and every earlier one with a semicolon.
                if (index == rejectPermissons.size - 1) {
                    sb.append("。")
                } else {
                    sb.append("；")
                }
                sb.append("\n")
            }
            sb.append("\n被设为禁止,请到设置里开启权限")
            // The positive button dismisses the dialog and opens this app's settings page so the
            // user can enable the permission.
            PermissionHelper.showSettingsDialog(
                context as Activity, sb.toString(),
                getContext().getString(StringRes.goSettings),
                getContext().getString(StringRes.cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // 跳转设置页面
                    PermissionHelper.openAppSettings(getContext())
                })
        }

        /**
         * 所有权限授予成功执行的逻辑
         */
        override fun onGranted() {
            // Passes the parsed options with no result callback, then finishes so this activity is
            // removed from the back stack.
            KtDorvadorActivity.start(getContext(), mJsonObject, null)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // LogUtil is closed when this activity is destroyed.
        LogUtil.close()
    }
}
