/*
 * Builds launch intents for a Flutter-hosted disk page, starts them with a debounce and a
 * delayed-start guard, and answers calls from the Dart side. obtainPortraitIntent, which the other
 * intent builders wrap, packs the route id, router bytes, flags and held callbacks into an Intent.
 * startActivitySafe then starts it now, or after 200 ms while another instance is alive. On
 * creation the activity applies its enter transition, counts itself, may register a doc-select
 * callback and loads the file-item callback. initChannel registers the API servers and a
 * MethodChannel whose handlers mostly set a result and finish. The companion's debounce time,
 * instance count, interceptor and file-item callback are process-wide, so every instance, the
 * transparent subclass included, reads and overwrites the same values.
 */
package com.tencent.wework.qydisk.flutter.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.flutter.SystemApiImpl
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer
import com.tencent.wework.flutter.model.proto.lib_base_channels.SystemApiServer
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.msg.MediaSendData
import com.tencent.wework.msg.api.IMsg
import unnamed.ChatManager
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.qydisk.flutter.DiskApiImpl
import com.tencent.wework.qydisk.flutter.FileSelectHelper
import com.tencent.wework.qydisk.proto.RpcDiskProto
import com.tencent.wework.wedoc.api.IOnDocCreateAndSelectCallback
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.model.pb.FlutterRouter
import io.flutter.embedding.android.FlutterEngineConfigurator
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import unnamed.ActivityIterator
import unnamed.ActivityTracker
import unnamed.AnimRes5
import unnamed.BitmapUtils3
import unnamed.ContactChooser
import unnamed.CallbackHolder
import unnamed.ItemHolder
import unnamed.Logger3
import unnamed.MsgItemsCallback
import unnamed.ObserverRegistry
import unnamed.QyDiskFile
import unnamed.QyDiskFileOperator
import unnamed.SelectCallbackHolder
import unnamed.SharePackageHelper
import unnamed.StringRes3
import unnamed.StringUtil
import unnamed.ThreadUtil

/**
 * 页面级父 Activity，使用 startActivityForResult 启动，可在相应处通过 setResult 返回数据
 */
open class QyDiskFlutterActivity : SuperFlutterFragmentActivity() {

    companion object {
        private const val TAG = "QyDiskFlutterActivity"

        /**
         * Debounce window in milliseconds: an accepted call at 1000 makes a call at 1400 return
         * null (400 ≤ 500), while a call at 1501 is accepted.
         */
        private const val DEBOUNCE_TIME = 500L

        /**
         * Routes given the transparent subclass in obtainPortraitIntent; computeTransition gives
         * these same route values a zero animation pair.
         */
        private val TRANSPARENT_PAGE_ROUTE_SET = setOf(
                130004,
                130005,
                1300013,
                1300014,
                1300013,
                1300012
        )

        /**
         * Intent extra keys; KEY_CONVERSATION_ID, KEY_TENCENT_OFFICE_SELECT_CALLBACK and
         * KEY_FILE_ITEM_FUTURE_RESULT are read back by this class after launch.
         */
        const val KEY_CONVERSATION_ID = "key_conversation_id"
        const val KEY_TO_CONVERSATION = "key_to_conv"
        const val KEY_SELECT_RESULT_TYPE = "key_select_result_type"
        const val KEY_SELECT_INTERCEPTOR_TYPE = "key_select_interceptor_type"
        const val KEY_TENCENT_OFFICE_SELECT_CALLBACK = "key_tencent_office"
        const val KEY_FILE_ITEM_FUTURE_RESULT = "key_file_item_future_result"
        const val KEY_IS_FROM_HISTORY_PAGE = "key_is_from_history_page"

        /**
         * Values for KEY_SELECT_RESULT_TYPE; obtainPortraitIntent and buildIntent both default to
         * 1.
         */
        const val SelectResultType_Future = 1
        const val SelectResultType_ByteArray = 2
        const val SelectResultType_SimpleInfo = 3
        const val SelectResultType_TencentOffice = 4
        /** 文件夹选择面板 返回FileItem数据 */
        const val SelectResultType_FileItem = 5

        /** 保持上次启动此Activity的时间 */
        private var obtainTimeInMills = 0L

        /**
         * Loaded from the intent in onCreate and nulled in onDestroy. Because it is static, a
         * later instance's onCreate replaces an earlier one's value, and any instance's onDestroy
         * clears it for all.
         */
        private var qyDiskFileItemSelectFutureResult: SelectCallbackHolder? = null

        /**
         * Returns true as soon as a tracked activity whose weak reference is still alive
         * implements FlutterEngineConfigurator. Cleared references are skipped, and a null or
         * empty tracker list gives false.
         */
        fun isFlutterEngineAttached(): Boolean {
            val activities = ActivityTracker.activities
            if (activities != null && activities.size > 0) {
                for (activity in ActivityIterator(activities)) {
                    val weakRef = activity as WeakReference<*>
                    if (weakRef.get() != null && weakRef.get() is FlutterEngineConfigurator) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * 获取企业网盘FlutterActivity的Intent对象
         * @param context 上下文对象
         * @param routerId flutter route id
         * @param routerBuffer flutter router数据字节流
         * @param toConversation 是否打开成员会话
         * @param msgItemsFutureResult 方法调用的回调等待
         * @param isFastClickAllow 是否快速点击允许 TRUE 为不差控快速点击，FALSE 快速点击控制打开FlutterActivity两次之间的间隔小于500ms的直接过滤掉，不允许多次打开
         * @param selectResultType 选择结果返回值类型
         * @param sceneType 面板场景类型
         * @param cvsId 会话ID
         * @param tencentOfficeCallback 腾讯文档回调
         * @param qyDiskFileItemFutureResult 选择文件回调
         * @param enableLandscapeMode 是否允许旋转
         * @return Intent对象
         */
        @JvmOverloads
        fun obtainPortraitIntent(
                context: Context,
                routerId: Int,
                routerBuffer: ByteArray? = null,
                isFastClickAllow: Boolean = false,
                msgItemsFutureResult: MsgItemsCallback? = null,
                toConversation: Boolean = false,
                selectResultType: Int = 1,
                sceneType: Int = 0,
                cvsId: Long = 0,
                tencentOfficeCallback: IOnWeDocSelectResult? = null,
                qyDiskFileItemFutureResult: SelectCallbackHolder? = null,
                enableLandscapeMode: Boolean = false
        ): Intent? {
            val currentTimeInMills = System.currentTimeMillis()
            //初始化腾讯文档
            val qqDocService = ITencentOffice.get()
            // The SDK init runs on every call, including calls the debounce then rejects with
            // null.
            qqDocService.initTencentDocSDK(WwUtil.application)
            // Only accepted calls update obtainTimeInMills, so a burst of rejected taps does not
            // stretch the window. With isFastClickAllow true the check is skipped, but the
            // timestamp is still recorded and still debounces later calls.
            if (!isFastClickAllow && currentTimeInMills - obtainTimeInMills <= DEBOUNCE_TIME) {
                return null
            }
            obtainTimeInMills = currentTimeInMills
            val isTransparentPage = TRANSPARENT_PAGE_ROUTE_SET.contains(routerId)
            Logger3.i(TAG, "TransparentPage: $isTransparentPage")
            // Route membership alone decides the class; obtainTransparentIntent overrides this
            // choice afterwards.
            val builder = if (isTransparentPage) {
                SuperFlutterFragmentActivity.newBuilder(QyDiskTransparentFlutterActivity::class.java)
                        .apply { setRoute(routerId) }
            } else {
                SuperFlutterFragmentActivity.newBuilder(QyDiskFlutterActivity::class.java)
                        .apply { setRoute(routerId) }
            }
            // A new engine is requested when the caller is itself a Flutter host or any live
            // tracked activity is one.
            if (context is FlutterEngineConfigurator || isFlutterEngineAttached()) {
                builder.setForceNewEngine(true)
            }
            routerBuffer?.also { buffer ->
                builder.setRouterBytes(buffer)
            }
            val intent = builder.buildIntent(context)
            // The route id is stored separately so onCreate and finish can pick transitions and
            // decide on the doc listener without parsing the router bytes.
            intent.putExtra(KEY_ROUTER_ID, routerId)
            intent.putExtra(KEY_ENABLE_LANDSCAPE, enableLandscapeMode)
            if (null != msgItemsFutureResult) {
                // Callbacks are wrapped with CallbackHolder.hold before going into the intent.
                // This class reads them back with PendingMethod.get under the same key.
                intent.putExtra("extra_select_future_result", CallbackHolder.hold(msgItemsFutureResult))
            }
            Logger3.d(TAG, "obtainQyDiskFlutterActivityIntent futureResult $msgItemsFutureResult, fileItemFutureResult $qyDiskFileItemFutureResult")
            //网盘文件选择回调
            if (null != qyDiskFileItemFutureResult) {
                intent.putExtra(KEY_FILE_ITEM_FUTURE_RESULT, CallbackHolder.hold(qyDiskFileItemFutureResult))
            }
            // These four extras are always written, defaults included, so readers never meet a
            // missing key.
            intent.putExtra(KEY_TO_CONVERSATION, toConversation)
            intent.putExtra(KEY_SELECT_RESULT_TYPE, selectResultType)
            intent.putExtra(KEY_SELECT_INTERCEPTOR_TYPE, sceneType)
            intent.putExtra(KEY_CONVERSATION_ID, cvsId)
            //腾讯文档选择回调
            if (tencentOfficeCallback != null) {
                intent.putExtra(KEY_TENCENT_OFFICE_SELECT_CALLBACK, CallbackHolder.hold(tencentOfficeCallback))
            }
            return intent
        }

        fun obtainLandscapeIntent(
                context: Context,
                routerId: Int,
                routerBuffer: ByteArray?
        ): Intent? {
            // Same defaults as a portrait start, but the landscape flag makes updateOrientation
            // allow user rotation. Still subject to the debounce, so null is possible.
            return obtainPortraitIntent(context, routerId, routerBuffer, enableLandscapeMode = true)
        }

        /** obtainPortraitIntent opening the transparent page whatever the route. */
        fun obtainTransparentIntent(
                context: Context,
                routerId: Int,
                routerBuffer: ByteArray?
        ): Intent? {
            // setClass replaces whichever class the builder chose. A debounced null passes through
            // unchanged.
            return obtainPortraitIntent(context, routerId, routerBuffer)
                    ?.setClass(context, QyDiskTransparentFlutterActivity::class.java)
        }

        /**
         * obtainPortraitIntent under its callers' names: mode is the scene type, roomId the
         * conversation id. isNewTask adds FLAG_ACTIVITY_NEW_TASK, for starts from a non-activity
         * context.
         */
        fun buildIntent(
                context: Context,
                routerId: Int,
                routerBuffer: ByteArray? = null,
                isNewTask: Boolean = false,
                msgItemsCallback: MsgItemsCallback? = null,
                toConversation: Boolean = false,
                selectResultType: Int = 1,
                mode: Int = 0,
                roomId: Long = 0,
                weDocResult: IOnWeDocSelectResult? = null,
                selectCallback: SelectCallbackHolder? = null,
                isFromHistoryPage: Boolean = false
        ): Intent? {
            // isFastClickAllow is passed as false, so this path is always debounced, and landscape
            // stays off.
            val intent = obtainPortraitIntent(context, routerId, routerBuffer, false, msgItemsCallback,
                    toConversation, selectResultType, mode, roomId, weDocResult, selectCallback)
            if (isNewTask) {
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Tells the Flutter page that it was opened from the history list.
            intent?.putExtra(KEY_IS_FROM_HISTORY_PAGE, isFromHistoryPage)
            return intent
        }

        private fun startActivityDirectly(
                context: Context?,
                flutterIntent: Intent?,
                callback: ActivityNavigator.ActivityResultCallback?
        ) {
            // A null context or intent is only logged, so a debounced null intent silently starts
            // nothing.
            if (null == context || null == flutterIntent) {
                Logger3.w(TAG, "startQyDiskFlutterActivity context or flutterIntent is null")
                return
            }
            // With a callback the start goes through ActivityNavigator so the result reaches the
            // callback. Without one a plain startActivity is used and no result is delivered.
            if (null != callback) {
                //以startActivityForResult方式启动FlutterActivity
                ActivityNavigator.FOR(context).startActivityForResult(flutterIntent, callback)
            } else {
                //以startActivity方式启动FlutterActivity
                context.startActivity(flutterIntent)
            }
        }

        /**
         * 启动企业网盘Flutter Activity
         * @note 如果当前有Flutter Activity实例存在，延迟200ms再启动
         */
        @JvmOverloads
        fun startActivitySafe(
                context: Context?,
                flutterIntent: Intent?,
                callback: ActivityNavigator.ActivityResultCallback? = null
        ) {
            // instanceCount rises in onCreate and falls in onDestroy, so zero means no instance is
            // between those two calls. Otherwise progress is shown on a SuperActivity context and
            // the start is posted 200 ms later.
            if (instanceCount.get() == 0) {
                startActivityDirectly(context, flutterIntent, callback)
            } else {
                Logger3.d(TAG, "startQyDiskFlutterActivitySafe need to delay")
                val superActivity = context as? SuperActivity
                superActivity?.showProgress("")
                // The posted runnable starts without rechecking instanceCount, so one 200 ms wait
                // is the whole guard.
                ThreadUtil.postDelayed(DelayedStartRunnable(context, flutterIntent, callback), 200)
            }
        }

        /** startActivitySafe under the name the disk pages call it by. */
        @JvmOverloads
        fun launchActivity(
                context: Context?,
                flutterIntent: Intent?,
                callback: ActivityNavigator.ActivityResultCallback? = null
        ) = startActivitySafe(context, flutterIntent, callback)

        /**
         * Runs on the posted delay: dismisses the progress startActivitySafe showed, then starts
         * the activity. For a context that is not a SuperActivity, both progress calls are
         * skipped.
         */
        private class DelayedStartRunnable(
                private val context: Context?,
                private val intent: Intent?,
                private val callback: ActivityNavigator.ActivityResultCallback?
        ) : Runnable {
            override fun run() {
                val superActivity = context as? SuperActivity
                superActivity?.dismissProgress()
                startActivityDirectly(context, intent, callback)
            }
        }

        /**
         * Result extra carrying the Long permission value sent by METHOD_FINISH_CUSTOM_PERMISSION.
         */
        const val PARAM_PERMISSION = "permission"

        /** 从Activity返回的参数，文件筛选数据 */
        const val PARAM_FILE_FILTER_DATA = "file_filter_data"

        /** 从Activity返回的参数，FileOrDocItem 菜单数据 */
        const val PARAM_MENU_DATA = "menu_data"

        /** 关闭页面时返回的结果数据 */
        const val RESULT_DATA = "result_data"

        /**
         * 启动参数中的路由ID，在获取[Intent]时才会传入，用于动画控制
         */
        private const val KEY_ROUTER_ID = "key_router_id"

        /**
         * 启动参数中的是否开启横竖屏切换，在获取[Intent]时才会传入
         */
        const val KEY_ENABLE_LANDSCAPE = "key_enable_landscape"

        /** 启动场景类型 */
        const val KEY_SCENE_TYPE = "key_scene_type"

        /** 当前企业网盘 Flutter Activity 实例计数 */
        private val instanceCount = AtomicInteger(0)

        /**
         * Static and shared by every instance. Any instance's onDestroy sets it back to null.
         */
        private var fileInterceptor: QyDiskFileOperator? = null

        fun getFileInterceptor(): QyDiskFileOperator? = fileInterceptor

        fun setFileInterceptor(fileInterceptor: QyDiskFileOperator?) {
            this.fileInterceptor = fileInterceptor
        }

        /**
         * Must match the channel name used on the Dart side, or none of the calls below arrive.
         */
        private const val QYDISK_METHOD_CHANNEL_NAME = "wework.gy/flutter/wedrive"
        const val REQUEST_CODE_CUSTOM_PERMISSION = 10001 //权限自定义页面request Code

        /**
         * Method names accepted on the channel. Any other name falls to the empty else branch and
         * gets no reply.
         */
        private const val METHOD_FINISH_CUSTOM_PERMISSION = "finishCustomPermission"
        private const val METHOD_FILE_OR_DOC_ITEM_MENU_ACTION_SELECTED = "fileOrDocItemMenuActionSelected"
        private const val METHOD_OPEN_SHARE_DETAIL_PAGE = "openShareDetailStatisticsPage"
        private const val METHOD_PAGE_MODE_SWITCH = "pageModeSwitch"
        private const val METHOD_OPEN_SHARE_INDUCTION_PAGE = "openShareInductionPage"
        private const val METHOD_GET_IMAGE = "getImage"
        private const val SHARE_OBJECT_MENU_ACTION_SELECTED = "shareObjectMenuActionSelected"
        private const val METHOD_SHARE_OBJECT_CREATE_COMPLETE = "shareObjectCreateComplete"
        private const val METHOD_CUSTOM_POSTER_CONTACT_MANAGER = "customPosterContactManager"
        private const val FINISH_FILE_FILTER_BOTTOM_SHEET = "finishFileFilterBottomSheet"

        /**
         * 页面切换过渡动画，返回 null 时使用默认动画
         * @param isExiting 是否为退出页面
         */
        private fun computeTransition(
                routerId: Int,
                isExiting: Boolean,
                activity: Intent
        ): Pair<Int, Int>? {
            // Returns the enter/exit animation pair for overridePendingTransition, or null to keep
            // the default. Route 130006 gets the zero pair only when exiting. Route 130007 with a
            // parsed sceneType of 4, 5 or 6 gets the transition_enter/transition_exit pair both
            // ways; sceneType 5, for example, animates on open and on close.
            return when (routerId) {
                130004,
                130005,
                1300012,
                1300013,
                1300014 -> Pair(0, 0)
                130006 -> {
                    if (isExiting) Pair(0, 0) else null
                }
                130007 -> {
                    // A missing "router" extra or any parse failure yields null, so a malformed
                    // router never blocks the transition call.
                    if (activity.hasExtra("router")) {
                        try {
                            val router = FlutterRouter.Router.parseFrom(activity.getByteArrayExtra("router"))
                            val param = FlutterEnterpriseDisk.DiskMainPageParam.parseFrom(router.data)
                            val sceneType = param.sceneType
                            if (sceneType == 4 || sceneType == 5 || sceneType == 6) {
                                Pair(AnimRes5.transition_enter, AnimRes5.transition_exit)
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Set only when registerDocSelectListenerIfNeeded installs the global callback, so
     * unregisterDocSelectListener clears only a callback this instance installed. It is never
     * reset to false.
     */
    private var hasRegisterDocSelectListener = false

    override fun getShouldShowSplashScreen(): Boolean = true

    private fun loadFileItemFutureResult() {
        // A missing value, or one that is not a SelectCallbackHolder, leaves the static field null
        // because of the safe cast.
        val fileItemSelectFutureResult: ItemHolder? =
                PendingMethod.get(intent, KEY_FILE_ITEM_FUTURE_RESULT)
        qyDiskFileItemSelectFutureResult = fileItemSelectFutureResult as? SelectCallbackHolder
    }

    /** 相册图片选择器 */
    fun createAlbumIntent(maxCount: Int): Intent {
        // Configures the chat album picker with a maximum count, compress mode 2, a custom select
        // label and camera, video, marks and network check all off. METHOD_GET_IMAGE passes 1.
        val intent = Intent()
        intent.setClass(this, ChatManager.get().customAlbumActivityClass)
        intent.putExtra("extra_key_set_select_max", maxCount)
        intent.putExtra("extra_key_compresse_mode", 2)
        intent.putExtra("extra_key_has_camera", false)
        intent.putExtra("extra_key_select_text",
            WwUtil.getString(StringRes3.album_select_text))
        intent.putExtra("extra_key_has_video", false)
        intent.putExtra("extra_key_insert_sort", true)
        intent.putExtra("extra_key_has_mark", false)
        intent.putExtra("extra_key_check_network", false)
        return intent
    }

    /**
     * 启动 channel
     * @param dartExecutor dartExecutor 负责使用 FlutterJNI 初始化 Dart 并运行入口点
     */
    override fun initChannel(dartExecutor: DartExecutor) {
        // Super runs first, then three API servers are registered. Each implementation is wrapped
        // in lazy, so it is built only when its value is first read.
        super.initChannel(dartExecutor)
        EnterpriseDiskAndDocBridgeApiServer.DiskApi.Register.setup(dartExecutor, lazy { DiskApiImpl(this) })
        EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.Register.setup(dartExecutor, lazy {
            ITencentOffice.get().newOfficePigeonImplInstance(this) as EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi
        })
        SystemApiServer.SystemApi.Register.setup(dartExecutor, lazy { SystemApiImpl() })
        // Stored into methodChannel at the end so that onDestroy can detach the handler and the
        // doc callback can check it.
        val channel = MethodChannel(dartExecutor, QYDISK_METHOD_CHANNEL_NAME)
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                // Returns the raw menu bytes under PARAM_MENU_DATA and closes. A failure is logged
                // and the page stays open. No reply is sent on result.
                METHOD_FILE_OR_DOC_ITEM_MENU_ACTION_SELECTED -> {
                    try {
                        val data = call.arguments<ByteArray>()
                        val intent = Intent()
                        intent.putExtra(PARAM_MENU_DATA, data)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } catch (e: Exception) {
                        Logger3.e(TAG, "exception  ", e.toString())
                    }
                }
                METHOD_OPEN_SHARE_DETAIL_PAGE -> {
                    try {
                        // The share object goes to SharePackageHelper before the url is checked,
                        // so it is handled even when the url is empty and no page opens.
                        val shareDetailResult = FlutterEnterpriseDisk.SharePackageDataDetailResult.parseFrom(call.arguments<ByteArray>())
                        SharePackageHelper.handleShareObject(shareDetailResult.shareObject)
                        val url = shareDetailResult.url
                        if (!url.isNullOrEmpty()) {
                            ContactChooser.openShareDetail(this@QyDiskFlutterActivity, url)
                        } else {
                            Logger3.e(TAG, "open Share Detail Statistics Page url is null!")
                        }
                    } catch (e: Exception) {
                        Logger3.e(TAG, "exception  ", e.toString())
                    }
                }
                METHOD_PAGE_MODE_SWITCH -> {
                    try {
                        val value = call.arguments<Boolean?>()
                        Logger3.i(TAG, "onPageModeSwitch data: $value")
                        // A null argument is dispatched as false.
                        ObserverRegistry.dispatchEvent(METHOD_PAGE_MODE_SWITCH, value ?: false)
                    } catch (e: Exception) {
                        Logger3.e(TAG, "exception  ", e.toString())
                    }
                }
                METHOD_OPEN_SHARE_INDUCTION_PAGE -> {
                    val url = call.arguments<String?>()
                    // An empty or null url is ignored without a reply.
                    if (!StringUtil.isEmpty(url)) {
                        JsWebLauncher.launch(this@QyDiskFlutterActivity, "", url)
                    }
                }
                METHOD_GET_IMAGE -> {
                    // Opens the album picker for one item, and the reply comes later from the
                    // callback. Every path replies: null on cancel, when there is no item, when
                    // the type is not 3 or the file is missing, and on a decode error. Otherwise
                    // it replies with a serialized GetImageResult.
                    ActivityNavigator.FOR(this@QyDiskFlutterActivity).startActivityForResult(
                            createAlbumIntent(1),
                            object : ActivityNavigator.ActivityResultCallback {
                                override fun onResult(resultCode: Int, data: Intent?) {
                                    if (resultCode != Activity.RESULT_OK || data == null) {
                                        Logger3.i(TAG, "get image: cancel")
                                        result.success(null);
                                        return
                                    }

                                    val list = data.getSerializableExtra("album_extra_key_extra_data")
                                    // Only the first selected item is used.
                                    val firstItem = (list as? List<*>)?.firstOrNull() as MediaSendData?
                                    if (firstItem == null) {
                                        result.success(null)
                                        return
                                    }

                                    if (firstItem.type != 3 ||
                                            !FileUtil.fileExists(firstItem.contentPath)) {
                                        Logger3.i(TAG, "get image not exist." +
                                                " type=${firstItem.type}, path=${firstItem.contentPath}")
                                        result.success(null)
                                        return
                                    }

                                    Logger3.i(TAG, "get image: success. path=${firstItem.contentPath}")
                                    try {
                                        val bitmap = BitmapUtils3.decodeUri(this@QyDiskFlutterActivity, Uri.fromFile(File(firstItem.contentPath)));
                                        val bytes = BitmapUtils3.compressToPng(bitmap)
                                        val imageResult = FlutterEnterpriseDisk.GetImageResult()
                                        imageResult.imageData = bytes
                                        // Width and height are read before the bitmap is recycled,
                                        // and the PNG bytes were already taken from it.
                                        imageResult.imageWidth = bitmap.width
                                        imageResult.imageHeight = bitmap.height
                                        BitmapUtils3.recycleBitmap(bitmap)
                                        result.success(MessageNano.toByteArray(imageResult))
                                    } catch (e: Exception) {
                                        Logger3.w(TAG, "get image error: $e")
                                        result.success(null)
                                    }
                                }
                            })
                }
                SHARE_OBJECT_MENU_ACTION_SELECTED -> {
                    // Closes without setting any result data.
                    finish()
                }
                METHOD_SHARE_OBJECT_CREATE_COMPLETE -> {
                    try {
                        // Returns the created share url under RESULT_DATA.
                        // finishAndMaybeExit(true) is what finish() itself does, so the exit
                        // transition plays.
                        val shareCreateResult = FlutterEnterpriseDisk.SharePackageCreateResult.parseFrom(call.arguments<ByteArray>())
                        SharePackageHelper.handleShareObject(shareCreateResult.shareObject)
                        val url = shareCreateResult.url
                        val intent = Intent()
                        intent.putExtra(RESULT_DATA, url)
                        setResult(Activity.RESULT_OK, intent)
                        finishAndMaybeExit(true)
                    } catch (e: Exception) {
                        Logger3.e(TAG, "exception", e)
                    }
                }
                METHOD_CUSTOM_POSTER_CONTACT_MANAGER -> {
                    try {
                        val pb = RpcDiskProto.StringValue.parseFrom(call.arguments<ByteArray>())
                        // An empty value is only logged and nothing opens.
                        if (!pb.value.isNullOrEmpty()) {
                            ContactChooser.openPosterContacts(this, pb.value)
                        } else {
                            Logger3.i(TAG, "customPosterContactManager, message is empty")
                        }
                    } catch (e: Exception) {
                        Logger3.e(TAG, "customPosterContactManager", e)
                    }
                }
                METHOD_FINISH_CUSTOM_PERMISSION -> {
                    try {
                        // The argument may arrive as Int or Long and is widened to Long. A null or
                        // other type fails the Int cast, and the catch logs it.
                        var permission = call.arguments
                        Logger3.d(TAG, "initChannel method_finish_custom_permission")
                        if (permission !is Long) {
                            permission = (permission as Int).toLong()
                        }
                        Logger3.e(TAG, " permission = ", permission)
                        // x xor Int.MIN_VALUE is 0 only when x is Int.MIN_VALUE, so a value whose
                        // low 32 bits equal Int.MIN_VALUE returns without a reply, result or
                        // finish. A value of 5 becomes 5L, passes, and is returned under
                        // PARAM_PERMISSION.
                        if (permission.toInt() xor Int.MIN_VALUE == 0) {
                            return@setMethodCallHandler
                        }
                        val intent = Intent()
                        intent.putExtra(PARAM_PERMISSION, permission)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } catch (e: Exception) {
                        Logger3.e(TAG, "exception  ", e.toString())
                    }
                }
                FINISH_FILE_FILTER_BOTTOM_SHEET -> {
                    try {
                        val fileFilterResult = call.arguments<ByteArray>()
                        val intent = Intent()
                        intent.putExtra(PARAM_FILE_FILTER_DATA, fileFilterResult)
                        setResult(Activity.RESULT_OK, intent)
                        // Any failure here is swallowed without logging, and the page stays open.
                        finish()
                    } catch (e: Exception) {
                        // ignored
                    }
                }
                else -> {
                }
            }
        }
        methodChannel = channel
    }

    override fun onDestroy() {
        // Detaching the handler and passing null to each server unregisters what initChannel set
        // up on the engine, which may outlive this activity.
        methodChannel?.setMethodCallHandler(null)
        getFlutterEngine()?.also {
            EnterpriseDiskAndDocBridgeApiServer.DiskApi.Register.setup(it.dartExecutor, null)
            SystemApiServer.SystemApi.Register.setup(it.dartExecutor, null)
            EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.Register.setup(it.dartExecutor, null)
        }
        super.onDestroy()

        //打开企业网盘Flutter Activity计数减一
        instanceCount.decrementAndGet()
        // Clears the static interceptor and file-item callback whichever instance set them.
        fileInterceptor = null
        qyDiskFileItemSelectFutureResult = null
        unregisterDocSelectListener()
    }

    private var methodChannel: MethodChannel? = null

    override fun getRenderMode(): RenderMode {
        // Surface rendering is used for this page.
        return RenderMode.surface
    }

    override fun updateOrientation() {
        // A missing extras bundle or flag means no landscape. The flag maps to user-controlled
        // rotation, and otherwise the page is locked to portrait, with API 26 as the exception
        // below.
        val enableLandscape = intent?.extras?.getBoolean(KEY_ENABLE_LANDSCAPE) ?: false
        requestedOrientation = if (enableLandscape) {
            ActivityInfo.SCREEN_ORIENTATION_USER
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                // Android 8.0 (API 26) 上不指定固定方向
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 50001 with RESULT_OK is handled: the page closes with RESULT_OK and no
        // data. Other codes are left to super.
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun finish() {
        // Every finish, those from the channel handlers included, plays the route's exit
        // transition.
        finishAndMaybeExit(true)
    }

    private fun registerDocSelectListenerIfNeeded(intent: Intent) {
        val currentRouteId = intent.getIntExtra(KEY_ROUTER_ID, 0)
        // Registers only for route 130007 whose parsed sceneType is 10 and whose conversation id
        // is positive. sceneType 10 with conversation id 0 gives false, and a parse error also
        // gives false.
        val shouldRegister = when (currentRouteId) {
            130007 -> try {
                val router = FlutterRouter.Router.parseFrom(intent.getByteArrayExtra("router"))
                val param = FlutterEnterpriseDisk.DiskMainPageParam.parseFrom(router.data)
                val sceneType = param.sceneType
                sceneType == 10 &&
                        intent.getLongExtra(KEY_CONVERSATION_ID, 0) > 0
            } catch (e: Exception) {
                Logger3.d(TAG, "registerDocSingleSelectListenerIfNeeded parse DiskMainPageParam error e $e")
                false
            }
            else -> false
        }

        if (shouldRegister) {
            // The callback is set globally on ITencentOffice and reads this activity's intent each
            // time it fires.
            ITencentOffice.get().setCreateAndSelectDocCallback(object : IOnDocCreateAndSelectCallback {
                override fun onResult(activity: SuperActivity, qqDocItem: Tcntdoc.QQDocItem) {
                    // Does nothing until initChannel has stored the channel.
                    methodChannel ?: return
                    try {
                        val conversationId = intent.getLongExtra(KEY_CONVERSATION_ID, 0)
                        // The cast throws when no office callback was held in the intent, and the
                        // catch below logs it.
                        val result = PendingMethod.get(intent, KEY_TENCENT_OFFICE_SELECT_CALLBACK) as IOnWeDocSelectResult
                        val docQyDiskItem = TcntDocService2.getService().GetFakeFileItemFromDocItem(qqDocItem)
                        FileSelectHelper.handleTencentOfficeResult(activity,
                                QyDiskFile.fromFile(docQyDiskItem), conversationId, result)
                    } catch (e: Exception) {
                        Logger3.d(TAG, "sendFileItemToSCENE_TYPE_TENCENT_OFFICE_SINGLE_SELECT " +
                                " error e $e")
                    }
                }
            })
            hasRegisterDocSelectListener = true
        }
    }

    private fun unregisterDocSelectListener() {
        if (hasRegisterDocSelectListener) {
            // Clears the global callback, which may be one that a later instance registered after
            // this one.
            ITencentOffice.get().clearCreateAndSelectDocCallback()
        }
    }

    /**
     * 结束当前Activity，按需使用退出过渡动画
     */
    fun finishAndMaybeExit(transition: Boolean) {
        // Calls super.finish directly because this class's finish() calls back into this method.
        // The transition is applied right after finishing, which is when overridePendingTransition
        // takes effect.
        super.finish()
        if (transition) {
            applyExitTransition()
        }
    }

    /**
     * 进入页面过渡动画
     */
    private fun applyEnterTransition(intent: Intent) {
        // A missing route extra reads as 0, which computeTransition maps to null, keeping the
        // default animation.
        val currentRouteId = intent.getIntExtra(KEY_ROUTER_ID, 0)
        computeTransition(currentRouteId, false, intent)?.also { transition ->
            overridePendingTransition(transition.first, transition.second)
        }
    }

    /**
     * 退出页面过渡动画
     */
    private fun applyExitTransition() {
        val currentRouteId = intent.getIntExtra(KEY_ROUTER_ID, 0)
        computeTransition(currentRouteId, true, intent)?.also { transition ->
            overridePendingTransition(transition.first, transition.second)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is requested before super.onCreate, with the launch intent passed
        // explicitly.
        applyEnterTransition(intent)
        super.onCreate(savedInstanceState)
        //打开企业网盘Flutter Activity计数加一
        instanceCount.incrementAndGet()
        val currentIntent = getIntent()
        registerDocSelectListenerIfNeeded(currentIntent)
        TcntDocService2.getService().SyncTencentOfficeConfig()
        // Loading the file-item callback last overwrites the static value left by any earlier
        // instance.
        loadFileItemFutureResult()
    }
}
