/*
 * A mail compose editor built on a WebView. initEditor configures the WebView settings, installs a
 * chrome client and a web client that applies the font size, and loads a local HTML editor page
 * whose query string carries dark-mode flags and a font size taken from FontEngine.
 * handleEditorMessage dispatches incoming strings by prefix: signature links open a web page or a
 * contact detail screen, scroll requests scroll the view after a delay, and @-mention events go to
 * the three listener fields. insertAtContacts and insertImageWithSize build JavaScript source
 * strings and hand them to execJs. Every listener is a nullable field that is checked before each
 * call, so an unset listener silently drops its event.
 */
package com.tencent.qqmail.activity.compose.richeditor

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.webkit.WebView
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.foundation.api.model.IUser
import unnamed.AppBuildInfo
import unnamed.ContactNavigator
import unnamed.FontEngine
import unnamed.OssStatHelper
import unnamed.UserManagerProvider
import unnamed.WebNavigator
import unnamed.WebUtil
import unnamed.WebViewCompat
import unnamed.WebViewDebugger
import unnamed.FontSizeKt.fontSizeForLevel

class QMMailRichEditor(context: Context) : QMUIRichEditor(context) {
    /**
     * Receives both plain @-link clicks as (email, name) and WeDoc contact clicks as (user alias
     * or empty string, name shown in the document).
     */
    var onAtClickListener: AtActionListener? = null
    /**
     * Receives the first two comma-separated fields of a delete-@ message.
     */
    var onAtDeleteListener: AtActionListener? = null
    var onInputAtListener: InputAtListener? = null

    override fun initEditor() {
        // attr config
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)

        // webview config
        val webSettings = settings
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.savePassword = false
        // 100 percent text zoom keeps the WebView from scaling text itself, because font size is
        // set explicitly through the URL and again in onPageFinished.
        webSettings.textZoom = 100
        // Appends a mailplugin token carrying the app version name to the default user agent.
        webSettings.userAgentString = "${webSettings.userAgentString} mailplugin/${AppBuildInfo.getVersionName()}"
        // These three named JavaScript interfaces are removed only when
        // WebViewCompat.needsCleanup() reports true.
        if (WebViewCompat.needsCleanup()) {
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
        }

        WebUtil.setupWebView(context, this, webSettings, false)
        // Assigned after WebUtil.setupWebView, so any clients that call installs are replaced by
        // these two.
        webChromeClient = EditorChromeClient()
        webViewClient = FontSizeWebViewClient()

        // load index html
        editorUrl = "file:///android_asset/editor/mail_ui_editor.html?autoFormat=false"
        // The extra flags are appended with '&', which relies on the base URL already containing
        // '?autoFormat=false'.
        if (WebUtil.isDarkMode(resources)) {
            editorUrl += "&isDarkMode=true"
        }
        if (WebUtil.isDarkClassEnabled(resources, false)) {
            editorUrl += "&useDarkClass=true"
        }
        val fontLevel = FontEngine.getInstance().fontLevel
        val fontSize = fontSizeForLevel(fontLevel)
        QMLog.log(Log.INFO, "QMMailRichEditor", "FontEngine fontSize = $fontSize")
        // For example, if fontSizeForLevel returns 17, the URL ends with "&fontSize=17px".
        editorUrl += "&fontSize=${fontSize}px";
        super.loadUrl(editorUrl)
        requestFocus(View.FOCUS_DOWN)

        // The debugger is created and attached only when WebViewDebugger.isEnabled is true, so
        // webViewDebugger stays unset otherwise.
        if (WebViewDebugger.isEnabled) {
            webViewDebugger = WebViewDebugger()
            webViewDebugger!!.attach(this)
        }
    }

    override fun handleEditorMessage(str: String) {
        if (str.startsWith("qmuire-sign")) {
            // Only the first occurrence of the prefix is removed, and the remainder is treated as
            // the link path.
            val path = str.replaceFirst("qmuire-sign", "")
            if (WebUtil.isUserCardPath(path)) {
                val pathList: List<String> = path.split("/".toRegex())
                // drop trailing empty segments and take the last one
                val pathArray = pathList.dropLastWhile { it.isEmpty() }.toTypedArray()
                val signPath: String = pathArray[pathArray.size - 1].replace("\\?.*".toRegex(), "")
                // A last segment of "qqmail_user_card", or one that is empty after stripping the
                // query, opens the whole path as a web page. Any other segment is treated as a
                // vcode: a click stat is reported and the contact detail screen is opened.
                if (signPath == "qqmail_user_card" || signPath == "") {
                    WebNavigator.getInstance().startWebActivityForCommon(context, "", path, -1)
                } else {
                    QMLog.k(Log.INFO, "QMReadEmlActivity", " read mail jump profile vcode %s", signPath)
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.signature_wecom_clk.name)
                    ContactNavigator.getInstance().jumpToContactDetailByVcode(context, signPath, null)
                }
            } else {
                WebNavigator.getInstance().startWebActivityForCommon(context, "", path, -1)
            }
        } else if (str.startsWith("qmuire-scroll-to-select://")) {
            val y = str.replaceFirst("qmuire-scroll-to-select://".toRegex(), "").toDouble().toInt()
            // View.postDelayed runs the scroll on the UI thread 100 ms later, and y is captured at
            // the time the message arrives.
            postDelayed(object : Runnable {
                override fun run() {
                    QMLog.log(Log.INFO, "QMMailRichEditor", "scrollY, y: $y")
                    scrollTo(0, y)
                }
            }, 100L)
        } else if (str.startsWith("qmuire-at://")) {
            QMLog.log(Log.INFO, "QMMailRichEditor", "ON_INPUT_AT")
            if (onInputAtListener != null) {
                onInputAtListener!!.onInputAt()
            }
        } else if (str.startsWith("qmuire-click-at://")) {
            //点击@链接
            QMLog.log(Log.INFO, "QMMailRichEditor", "ON_INPUT_AT_CLICK")
            // "user@host@Name" splits into ["user", "host", "Name"], giving email "user@host" and
            // name "Name". With more than three parts, the parts between the second and the last
            // are dropped.
            val tmp: List<String> = str.replaceFirst("qmuire-click-at://".toRegex(), "").split("@")
            if (tmp.size < 3) {
                QMLog.log(Log.WARN, "QMMailRichEditor", "ON_INPUT_AT_CLICK tmp.size<3")
                return
            }
            val name = tmp[tmp.size - 1]
            val email = tmp[0] + "@" + tmp[1]
            QMLog.log(Log.INFO, "QMMailRichEditor", "ON_INPUT_AT_CLICK $name @email")
            if (onAtClickListener != null) {
                onAtClickListener!!.onAt(email, name)
            }
        } else if (str.startsWith("qmuire-delete-at://")) {
            QMLog.log(Log.INFO, "QMMailRichEditor", "ON_INPUT_AT_DELETE")
            //删除@链接
            val tmp: List<String> = str.replaceFirst("qmuire-delete-at://".toRegex(), "").split(",")
            if (onAtDeleteListener != null) {
                onAtDeleteListener!!.onAt(tmp[0], tmp[1])
            }
        } else if (str.startsWith("qmuire-wedoc-contact-click-at://")) {
            // e.g. qmuire-wedoc-contact-click-at://U-176-TEL-12345&@name
            QMLog.log(Log.INFO, "QMMailRichEditor", "ON_AT_WEDOC_CONTACT $str")
            val tmp: List<String> = str.replaceFirst("qmuire-wedoc-contact-click-at://", "").split("&")
            if (tmp.size >= 2) {
                val producerIdTelCode = tmp[0]
                var nameInDoc = tmp[1]

                if (nameInDoc.startsWith("@")) {
                    nameInDoc = nameInDoc.substring(1)
                }

                // From the example above, "U-176-TEL-12345" splits on '-', and its last part,
                // 12345, becomes userId. With fewer than two parts, userId stays 0. A non-numeric
                // last part makes toLong throw.
                val producerIdTelCodeList = producerIdTelCode.split("-")
                var userId: Long = 0
                if (producerIdTelCodeList.size >= 2) {
                    userId = producerIdTelCodeList[producerIdTelCodeList.size - 1].toLong()
                }

                // The lookup is asynchronous, so the listener is read and called inside the
                // callback, not when the message arrives. On errCode 0, the user's alias takes the
                // email slot of onAt.
                UserManagerProvider.getUserManager().getUserByIdWithScene(userId, 11, 0, object : ICommonTypedResultCallback<IUser> {
                    override fun onResult(errCode: Int, errMsg: String?, userInfo: IUser) {
                        if (errCode == 0) {
                            if (onAtClickListener != null) {
                                val trueName: String = userInfo.info.alias
                                onAtClickListener!!.onAt(trueName, nameInDoc)
                            }
                        } else {
                            // 获取失败时传空字符串
                            if (onAtClickListener != null) {
                                onAtClickListener!!.onAt("", nameInDoc)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * After the parent's page-finished handling, this maps FontEngine's level to one of four
     * editor size setters: level 1 is small, 2–3 normal, 4–5 big, and 6–7 large.
     */
    private inner class FontSizeWebViewClient : EditorWebViewClient() {
        override fun onPageFinished(webView: WebView?, urlString: String?) {
            super.onPageFinished(webView, urlString)
            when (FontEngine.getInstance().fontLevel) {
                1 -> {
                    setSmallFontSize()
                }
                2, 3 -> {
                    setNormalFontSize()
                }
                4, 5 -> {
                    setBigFontSize()
                }
                6, 7 -> {
                    setLargeFontSize()
                }
                else -> {
                    // Other levels are derived from 17 times the font scale. A scale of 1.3 gives
                    // 22.1, truncated to 22, which selects big. A result below 15 calls no setter.
                    val fontSize = 17 * FontEngine.getFontScale()
                    if (fontSize.toInt() >= 28) {
                        setLargeFontSize()
                    } else if (fontSize.toInt() >= 21) {
                        setBigFontSize()
                    } else if (fontSize.toInt() >= 17) {
                        setNormalFontSize()
                    } else if (fontSize.toInt() >= 15) {
                        setSmallFontSize()
                    }
                }
            }
        }
    }

    /**
     * An empty list does nothing. Pair("a@b", "A") produces [{"email":"a@b","name":"A"}], which is
     * passed inside single quotes to insertAtContent. Values are concatenated without escaping.
     */
    fun insertAtContacts(contactList: List<Pair<String, String>>) {
        if (contactList.size > 0) {
            val str: String = contactList.joinToString(",", "[", "]") { "{\"email\":\"${it.first}\",\"name\":\"${it.second}\"}" }
            QMLog.log(Log.INFO, "QMMailRichEditor", "insertAtContacts $str");
            execJs("javascript:QMUIEditor.editor.insertAtContent('${str}')");
        }
    }

    fun insertImage(url: String, alt: String) {
        insertImageWithSize(url, alt, null, null)
    }

    /**
     * input img
     *
     * @param width  set img width, ignored when empty
     * @param height set img height, ignored when empty
     */
    fun insertImageWithSize(url: String, alt: String, width: String?, height: String?) {
        // An empty or null url logs and returns before prepareInsert, so nothing is sent to the
        // page.
        if (TextUtils.isEmpty(url)) {
            Log.d("QMMailRichEditor", "url can not be empty")
            return
        }
        prepareInsert()
        // TextUtils.isEmpty treats null as empty, so insertImage omits both size keys. With url
        // "u", empty alt, width "10" and null height, the call becomes
        // "javascript:QMUIEditor.edit.insertImage({src:'u',width:'10', });".
        val call = StringBuilder("javascript:QMUIEditor.edit.insertImage({src:'")
        call.append(url)
        call.append("',")
        if (!TextUtils.isEmpty(alt)) {
            call.append("alt:'")
            call.append(alt)
            call.append("',")
        }
        if (!TextUtils.isEmpty(width)) {
            call.append("width:'")
            call.append(width)
            call.append("', ")
        }
        if (!TextUtils.isEmpty(height)) {
            call.append("height:'")
            call.append(height)
            call.append("'")
        }
        call.append("});")
        execJs(call.toString());
    }

    interface InputAtListener {
        fun onInputAt()
    }

    interface AtActionListener {
        fun onAt(email: String, name: String)
    }
}
