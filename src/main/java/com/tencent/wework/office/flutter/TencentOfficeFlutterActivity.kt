/*
 * Hosts the Flutter-based office editor page. onCreate parses the router extra into the document
 * URL, office type and scene type before super.onCreate runs. initData then picks the screen
 * orientation from the office type, subscribes to network-change events and queues a preload of
 * the URL. The two bridge APIs are registered on the Dart executor in initChannel and cleared in
 * onDestroy. onDestroy also reports a modification recorded through markDocChanged and forces a
 * preload of the URL. The companion keeps the current engine name and a stack of weak references
 * to platform web views, shared by all instances.
 */
package com.tencent.wework.office.flutter

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.foundation.model.pb.FlutterRouter
import com.tencent.wework.office.sdk.TicketHelper
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import io.flutter.embedding.engine.dart.DartExecutor
import java.lang.ref.WeakReference
import unnamed.Logger3
import unnamed.QyDiskProvider
import unnamed.TenOfficePreloadHelper
import unnamed.isSupportedDocType

class TencentOfficeFlutterActivity : SuperFlutterFragmentActivity() {

    private var officeType = 0
    private var sceneType = 0
    /**
     * Set only by markDocChanged and read once in onDestroy.
     */
    private var docHasChanged = false
    private var hasChangedDocId = ""
    private var docUrl = ""

    private fun reportDocVisibility(isClosed:Boolean){
        // An empty URL skips preloading entirely. Closing the page forces a preload, while opening
        // or a network change only adds a normal preload task.
        if (docUrl.length > 0){
            if (isClosed){
                TenOfficePreloadHelper.addForcePreload(docUrl, "")
            }else{
                TenOfficePreloadHelper.addPreloadTask2(docUrl, "")
            }
        }
    }

    // 解析参数
    private fun parseInitParams(){
        // Without a router extra all fields keep their defaults. A parse failure is swallowed, so
        // fields assigned before the throw keep their new values and the rest stay at defaults.
        if (intent.hasExtra("router")){
            try{
                val router = FlutterRouter.Router.parseFrom(intent.getByteArrayExtra("router"))
                val initParam = FlutterEnterpriseDisk.TencentOfficeWebViewParam.parseFrom(router.data)
                docUrl = initParam.url
                officeType = TcntDocService2.getService().GetTencentOfficeTypeByUrl(docUrl)
                sceneType = initParam.sceneType
            }catch (e:Throwable){

            }
        }
        Logger3.d(TAG, "parseInitParams: officeType:${officeType}, sceneType:${sceneType} docUrl: ${docUrl}")
    }


    override fun initChannel(dartExecutor: DartExecutor) {
        super.initChannel(dartExecutor)
        // Both implementations are wrapped in lazy, so each is built only on first use. The disk
        // one comes from QyDiskProvider and is cast to DiskApi.
        EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.Register.setup(dartExecutor,
            lazy { TencentOfficeApiImpl(this@TencentOfficeFlutterActivity) }
        )
        EnterpriseDiskAndDocBridgeApiServer.DiskApi.Register.setup(dartExecutor, lazy {
            QyDiskProvider.getApi().newDiskPigeonImplInstance(this@TencentOfficeFlutterActivity) as EnterpriseDiskAndDocBridgeApiServer.DiskApi
        })
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Supported doc types follow the user's rotation setting, and every other type is locked
        // to portrait.
        requestedOrientation = if (isSupportedDocType(officeType)) ActivityInfo.SCREEN_ORIENTATION_USER
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        WwUtil.getEventCenter().addObserver(this, *EVENT_TOPICS)
        reportDocVisibility(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Parsing runs ahead of super.onCreate so officeType and docUrl are filled in before base
        // setup begins.
        parseInitParams()
        Logger3.d("TO_LAUNCH", System.currentTimeMillis() - TicketHelper.startTime, " 5 activity onCreate")
        super.onCreate(savedInstanceState)
        SS.report(79505456, "tech_office_flutter_editor_create", 1)
        // currEngineName lives in the companion, so the most recently created instance overwrites
        // it.
        currEngineName = getEngineName()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销 channel
        engine?.run {
            // Passing null clears the handlers set in initChannel, and nothing is cleared when
            // engine is null.
            EnterpriseDiskAndDocBridgeApiServer.DiskApi.Register.setup(dartExecutor, null)
            EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.Register.setup(dartExecutor, null)
        }

        WwUtil.onActivityDestroy(this)
        WwUtil.officeEditorShowing = false
        Logger3.d(TAG, "onDestroy, hasChange:${docHasChanged}, docId:${hasChangedDocId}")
        // Only the last docId given to markDocChanged is reported, and only if it is non-empty.
        if (docHasChanged && hasChangedDocId.length > 0){
            TcntDocService2.getService().ReportDocModify(hasChangedDocId)
        }
        reportDocVisibility(true)
        // Removes the same topics that initData subscribed to.
        WwUtil.getEventCenter().removeObserver(EVENT_TOPICS,this)
    }


    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        Logger3.d(TAG, "onTPFEvent()", topic, msgCode, arg1, arg2)
        // Only a network-change event with msgCode 1 re-queues the preload; other codes and topics
        // are just logged.
        if (TextUtils.equals(topic, "topic_network_change") &&
            msgCode == 1) {
            reportDocVisibility(false)
        }
    }

    fun markDocChanged(docId:String){
        docHasChanged = true
        hasChangedDocId = docId
    }
    companion object{
        private const val TAG = "TencentOfficeFlutterActivity"
        private var currEngineName = ""
        /**
         * Weak references let pushed web views be collected even if never popped. Popping an empty
         * stack does nothing.
         */
        private val platformViewRefStack = ArrayDeque<WeakReference<TencentOfficeFlutterWebView>>()

        fun pushPlatformView(platformView: TencentOfficeFlutterWebView) = platformViewRefStack.addLast(WeakReference(platformView))
        fun popPlatformView() { if (platformViewRefStack.isNotEmpty()) platformViewRefStack.removeLast() }
        private val EVENT_TOPICS = arrayOf(
            "topic_network_change",
        )


    }
}
