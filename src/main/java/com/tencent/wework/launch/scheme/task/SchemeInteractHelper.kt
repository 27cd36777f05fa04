/*
 * Routes an incoming Uri to a handler. It first tries an ordered list of handler classes, building
 * a fresh instance for each attempt and stopping at the first that returns true. If none accepts
 * the Uri, it picks a handler by the lowercased scheme. When nothing handles the Uri, the shared
 * session receives a default not-done result. SchemeInteractSession is handed to every handler and
 * takes results through onSchemeResult: a done result may finish the calling activity, a repost
 * URL is dispatched again through the singleton, and any other result goes to the profile service,
 * whose numeric codes select an error dialog or a fallback.
 */
package com.tencent.wework.launch.scheme.task

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import java.lang.ref.WeakReference
import unnamed.BaseDialogUtil
import unnamed.LogEditSchemeHandler
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.NoOpJumpHandler
import unnamed.NoOpUriHandler
import unnamed.PrimaryBusinessSchemeHandler
import unnamed.SchemeResultCallback
import unnamed.SecondaryBusinessSchemeHandler
import unnamed.StringIds4
import unnamed.StringUtils3
import unnamed.TrailingSchemeHandler
import unnamed.UnhandledUriHandler
import unnamed.UriHandler
import unnamed.WebNavigator
import unnamed.WeworkSchemeHandler

class SchemeInteractHelper {

    // 注册不同的handler
    private val handlerClasses = arrayListOf<Class<*>>()

    // 注册不同的handler
    private val schemeHandlers = hashMapOf<String, Class<*>>()

    companion object {

        private const val TAG = "SchemeInteractHelper"

        // LazyThreadSafetyMode.NONE takes no lock, so getInstance must first be reached from one
        // thread at a time to yield a single instance.
        private val instanceLazy: Lazy<SchemeInteractHelper> = lazy(LazyThreadSafetyMode.NONE) {
            SchemeInteractHelper()
        }

        // The first call builds the instance, which fills both registration tables in init.
        fun getInstance(): SchemeInteractHelper {
            return instanceLazy.value
        }

        // Uses the declared no-arg constructor reflectively. A null class gives null, and any
        // throw (no such constructor, access failure, or a class that is not a UriHandler) is
        // logged and also gives null. reset runs on every new instance before it is used.
        fun createHandler(clz: Class<*>?): UriHandler? {
            try {
                val ins = clz?.getDeclaredConstructor()?.newInstance()
                val handler = ins as UriHandler?
                handler?.reset()
                return handler
            } catch (e: Throwable) {
                Logger3.error(TAG, e)
            }
            return null
        }
    }

    /**
     * Both tables must be filled here, before any dispatch reads them; afterwards they are only
     * read.
     */
    init {
        // 注册所有handler
        registerHandlers()
        // 注册所有schemes
        registerSchemes()
    }

    /**
     * Returns true when some handler claimed the Uri. A null or unknown scheme that no list
     * handler accepts returns false after the session has received a default result, and
     * resolveJumpTarget runs on every call, handled or not.
     */
    fun dispatchScheme(context: Context?, uri: Uri?, params: SchemeInteractHelperParams?, backIntent: Intent?): Boolean {
        var dispatched = false
        // 构造session
        val session = SchemeInteractSession(context, params, uri)
        // The iteration order is the priority order: the first handler to return true wins and
        // later ones never run.
        for (clazz in handlerClasses) {
            // create handler
            val handler = createHandler(clazz)
            // A null handler, meaning creation failed, skips straight to the next class instead of
            // counting as false.
            if (handler?.handle(context, uri, session, backIntent) ?: continue) {
                dispatched = true
                break
            }
        }
        if (!dispatched) {
            uri?.scheme?.lowercase()?.let {
                // 找到对应的handler
                val clazz = schemeHandlers[it]
                // create handler
                dispatched = createHandler(clazz)?.handle(context, uri, session, backIntent) ?: false
            }
        }
        // The default info has isDone false and an empty repostSchemeUrl, so the session takes the
        // profile-request path.
        if (!dispatched) {
            session.onSchemeResult(SchemeHandlerResultInfo())
        }
        resolveJumpTarget(uri)
        return dispatched
    }

    /**
     * The insertion order sets the dispatch priority: LogEditSchemeHandler is tried first and
     * TrailingSchemeHandler last.
     */
    private fun registerHandlers() {
        handlerClasses.add(LogEditSchemeHandler::class.java)
        handlerClasses.add(NoOpJumpHandler::class.java)
        handlerClasses.add(UnhandledUriHandler::class.java)
        handlerClasses.add(PrimaryBusinessSchemeHandler::class.java)
        handlerClasses.add(SecondaryBusinessSchemeHandler::class.java)
        handlerClasses.add(TrailingSchemeHandler::class.java)
    }

    /**
     * Keys must be lowercase because dispatchScheme lowercases the scheme before the lookup;
     * "wxwork" and "wework" share one handler class.
     */
    private fun registerSchemes() {
        // wxwork
        schemeHandlers["wxwork"] = WeworkSchemeHandler::class.java
        // wework
        schemeHandlers["wework"] = WeworkSchemeHandler::class.java
        // native
        schemeHandlers["native"] = NoOpUriHandler::class.java
    }


    private fun resolveJumpTarget(uri: Uri?) {
        if (uri != null) {
            // A null host becomes "", so it can never match "jump".
            val host = uri.host ?: ""
            var target: String? = ""
            if (StringUtils3.isEqual(host, "jump")) {
                target = uri.getQueryParameter("target")
                if (StringUtils3.isBlankString(target)) {
                    target = uri.getQueryParameter("page")?.takeUnless { StringUtils3.isBlankString(it) } ?: ""
                }
            }
            // Only a "jump" host can set target; for any other host target stays "" and this check
            // fails.
            if (StringUtils3.isEqual(target, "jump_to_tool")) {
                val tool = uri.getQueryParameter("toolid")?.takeUnless { StringUtils3.isBlankString(it) } ?: ""
            }
        }
    }

    /**
     * The context is held weakly, so a pending session does not keep an Activity strongly
     * referenced.
     */
    class SchemeInteractSession(context: Context?, val params: SchemeInteractHelperParams?, val uri: Uri?) :
        SchemeResultCallback {
        private val contextRef = WeakReference(context)
        /**
         * A done result ends the flow. A not-done result with a repost URL is dispatched again.
         * Anything else is treated as a profile request for the original uri.
         */
        override fun onSchemeResult(resultInfo: SchemeHandlerResultInfo) {
            Logger3.info(TAG, "onResult ${resultInfo.who} done ${resultInfo.isDone}")
            if (resultInfo.isDone) {
                finishIfDone(params)
            } else {
                if (resultInfo.repostSchemeUrl.isNotEmpty()) {
                    // 继续解析发出的第二个url
                    getInstance().dispatchScheme(
                        resolveContext(), Uri.parse(resultInfo.repostSchemeUrl), params, null
                    )
                } else {
                    handleProfileRequest(resolveContext(), params, uri)
                }
            }
        }

        /**
         * Does nothing unless params is non-null, finishActivityWhenDone is set, and the weak
         * reference still holds an Activity; an application context is never finished.
         */
        private fun finishIfDone(params: SchemeInteractHelperParams?) {
            if (params != null) {
                if (params.finishActivityWhenDone) {
                    val activity = contextRef.get()
                    if (activity is Activity) {
                       activity.finish()
                    }
                }
            }
        }

        // Only a live activity is used; otherwise the top activity or the application context
        private fun resolveContext(): Context {
            val context = contextRef.get()
            // A collected reference yields null, which is not an Activity, so it falls back as
            // well.
            return if (context !is Activity || context.isFinishing) {
               WwUtil.getTopActivity() ?: WwUtil.APPLICATION_CONTEXT
            } else {
                context
            }
        }

        /**
         * The context is resolved before the call; the dialogs resolve their own context again
         * when they are shown.
         */
        private fun handleProfileRequest(context: Context, params: SchemeInteractHelperParams?, uri: Uri?) {
            val fallback = FallbackRunnable(this, params)
            val callback = ErrorStringCallback(this, params)
            val moreCallback = object : ICommonResultCallback {
                override fun onResult(code: Int) {
                    // Code 0 is the only success code and may finish the activity.
                    if (code == 0) {
                        finishIfDone(params)
                        return
                    }
                    // 159 and -10001 show profileErrorTip, 10001 and -10002 show
                    // profileRequestFailedTip, and -10003 shows profileServiceStoppedTip. Any
                    // other non-zero code runs the fallback.
                    when (code) {
                        159 -> {
                            callback.onResult(code, WwUtil.getString(StringIds4.profileErrorTip))
                        }
                        10001 -> {
                            callback.onResult(code, WwUtil.getString(StringIds4.profileRequestFailedTip))
                        }
                        -10003 -> {
                            callback.onResult(code, WwUtil.getString(StringIds4.profileServiceStoppedTip))
                        }
                        -10002 -> {
                            callback.onResult(code, WwUtil.getString(StringIds4.profileRequestFailedTip))
                        }
                        -10001 -> {
                            callback.onResult(code, WwUtil.getString(StringIds4.profileErrorTip))
                        }
                        else -> {
                            // run is called directly here, on the same thread as the callback, not
                            // posted.
                            fallback.run()
                        }
                    }
                }
            }
            WebNavigator.getService().handleWechatProfile(context, uri, moreCallback)
        }

        /**
         * Used for both dialog buttons; clicking does nothing beyond what the dialog itself does.
         */
        private object NoOpDialogListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {}
        }

        private class FallbackRunnable(
            private val owner: SchemeInteractSession, private val params: SchemeInteractHelperParams?
        ) : Runnable {
            override fun run() {
                // A null or empty mFailedH5 both lead to the generic dialog; only a non-empty URL
                // is opened.
                if (params?.mFailedH5 != null && (params.mFailedH5?.length ?: 0) > 0) {
                    MessageManager.getService().openH5Url(params.mFailedH5)
                } else {
                    BaseDialogUtil.showDialog(
                        owner.resolveContext(),
                        WwUtil.getString(StringIds4.fallbackDialogTitle),
                        WwUtil.getString(StringIds4.fallbackDialogMessage),
                        WwUtil.getString(StringIds4.confirmText),
                        null,
                        NoOpDialogListener,
                        NoOpDialogListener
                    )
                }
            }
        }

        /**
         * A null or empty message is replaced by defaultErrorTip, and the dialog is shown without
         * a title, using the owner's currently resolved context.
         */
        class ErrorStringCallback(
            private val owner: SchemeInteractSession, private val params: SchemeInteractHelperParams?
        ) : ICommonStringCallback {
            override fun onResult(code: Int, message: String?) {
                val msg = if (TextUtils.isEmpty(message)) {
                    WwUtil.getString(StringIds4.defaultErrorTip)
                } else message
                BaseDialogUtil.showDialog(
                    owner.resolveContext(),
                    null,
                    msg,
                    WwUtil.getString(StringIds4.confirmText),
                    null,
                    NoOpDialogListener,
                    NoOpDialogListener
                )
            }
        }
    }
}
