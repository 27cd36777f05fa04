/*
 * Runs a document reader screen around an OFDView. onCreate records the live instance, chooses the
 * result callback, then sets up the toolbar, click handlers, view state and viewer, and starts the
 * file download. Toolbar clicks go through companion handlers to backAct, sendBackTips and
 * saveDocument. Saving, uploading and downloading run on TaskPoolExecutor and post their results
 * back through myHandler on the main looper. currentType records which action (send, back,
 * forceUpload and so on) is in progress, and doUpload and closeActivity branch on it to decide
 * whether to report to the caller or chain a second request.
 */
package com.dream.dorvador.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.dream.dorvador.dialog.DownloadProgressDialog
import com.dream.dorvador.dialog.PageJumpPop
import com.dream.dorvador.dialog.TextAnnotDialog
import com.dream.dorvador.dialog.WaitDialog
import com.dream.dorvador.ext.downloadFile
import com.dream.dorvador.ext.exportLogFiles
import com.dream.dorvador.ext.finishUpload
import com.dream.dorvador.ext.forceSend
import com.dream.dorvador.ext.handleSendResponse
import com.dream.dorvador.ext.hideSidePanel
import com.dream.dorvador.ext.initRightFloat
import com.dream.dorvador.ext.initToolbar
import com.dream.dorvador.ext.initViewState
import com.dream.dorvador.ext.send
import com.dream.dorvador.ext.sendPlain
import com.dream.dorvador.ext.showSidePanel
import com.dream.dorvador.ext.showSignTips
import com.dream.dorvador.utils.FileUtil
import com.dream.dorvador.utils.TaskPoolExecutor
import com.solbetix.ofdview.OFDView

import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.ActivityContract
import io.reactivex.disposables.Disposable
import unnamed.HttpClientUtil
import unnamed.JsExtCallback
import unnamed.JsonPutter
import unnamed.LogUtil3
import unnamed.OfdViewController
import unnamed.PenInfoStore
import unnamed.PenSettingWindow
import unnamed.RecoverPresenter
import unnamed.ResLayout
import unnamed.ResultBuilder
import unnamed.ScreenUtils2
import unnamed.SignPresenter
import unnamed.ViewIds
import unnamed.applyPenSettings
import unnamed.createAlertDialog
import unnamed.saveDocument
import unnamed.setupOfdView
import unnamed.setWriteModeUi
import unnamed.showMessage
import unnamed.showSaveConfirmDialog
import unnamed.showSendConfirmDialog
import unnamed.showToast

/**
 * Launched by start with FLAG_ACTIVITY_SINGLE_TOP, so starting it again while it is on top reuses
 * the existing instance instead of stacking a new one.
 */
class KtDorvadorActivity : KtBaseActivity(), ActivityContract {

    private val TAG = KtDorvadorActivity::class.java.simpleName

    /**
     * Time in milliseconds of the last hideControlsIfDue run that passed its 60-second throttle;
     * it starts at 0, so the first call with a real clock always passes.
     */
    private var lastUploadTime = 0L

    //启动模式，SINGLETOP，确保不会多开
    companion object {

        /**
         * These pen values live in the companion, so every instance shares them; nothing in this
         * class writes them.
         */
        var penType:Int =0
        var penColor:Int=0
        var penSize:Float=0.0f

        /**
         * Set in onCreate and cleared in onDestroy; getInstance and getActivity both return it,
         * and both give null while no reader is alive.
         */
        private var ktDorvadorActInstance: KtDorvadorActivity? = null


        /**
         * Set by start before the launch so onCreate can see it. onCreate may swap in the local
         * callback, sendResult delivers every result through it, and onDestroy clears it.
         */
        var uiFuncCallback: JsExtCallback? = null
        const val CURRENT_PAGE = "currentPage"
        const val OPEN_TIME = "openTime"
        const val CLOSE_TIME = "closeTime"
        const val CLICK_THRESHOLD = 10 // 需要点击的次数
        const val CLICK_INTERVAL = 5000L

        //当前是否为折叠屏
        @JvmField
        var isFoldingScreen = false

        /**
         * Action type strings: currentType holds one of them, and doUpload, closeActivity and the
         * local callback compare against them to pick a branch.
         */
        @JvmField
        val saveType = "save"

        @JvmField
        val sendType = "send"

        @JvmField
        val backType = "back"

        @JvmField
        val closeType = "close"

        @JvmField
        val afterRead = "afterRead"

        @JvmField
        val txtSaveType = "txtSave"

        @JvmField
        val forceUploadType = "forceUpload"


        @JvmStatic
        fun getInstance(): KtDorvadorActivity? = ktDorvadorActInstance

        @JvmStatic
        fun getActivity(): KtDorvadorActivity? = ktDorvadorActInstance

        /**
         * Kotlin turns a null obj into the text "null" for the DATA extra; context must be an
         * Activity or the cast throws ClassCastException.
         */
        @JvmStatic
        fun start(context: Context, obj: JSONObject?, callback: JsExtCallback?) {
            uiFuncCallback = callback
            // 创建启动 Activity 的 Intent
            val intent = Intent(context, KtDorvadorActivity::class.java).apply {
                // 传递自定义数据
                putExtra("DATA", obj.toString())
                // ======== 确保不会多开 =============
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            }
            (context as Activity).startActivity(intent)
        }


        //显示|隐藏 ScrollView
        @JvmStatic
        fun onScrollToggleClick(act: KtDorvadorActivity, v: View?) {
            // Toggles the side panel by its current visibility; when showing it, the collapse
            // layout's current height is passed along to showSidePanel.
            if (act.findViewById<HorizontalScrollView>(ViewIds.scrollView).visibility == View.VISIBLE) {
                act.hideSidePanel(act.findViewById<HorizontalScrollView>(ViewIds.scrollView)) //隐藏左侧的横向滚动工具面板
            } else {
                act.showSidePanel(
                    act.findViewById<HorizontalScrollView>(ViewIds.scrollView),
                    act.findViewById<LinearLayoutCompat>(ViewIds.collapseLayout).height
                )
            }

        }

        //点击标题的返回按钮
        @JvmStatic
        fun onBackClick(act: KtDorvadorActivity, v: View?) {

            act.backAct()

        }

        @JvmStatic
        fun onSendClick(act: KtDorvadorActivity, v: View?) {
            // currentType must be set before the confirm flow starts, because upload results are
            // later routed by it.
            act.currentType = sendType
            act.sendBackTips()
        }

        //保存
        @JvmStatic
        fun onSaveClick(act: KtDorvadorActivity, v: View?) {
            // Saves only when the viewer reports changes; an unmodified document just gets a toast
            // and no save call.
            if (act.findViewById<OFDView>(ViewIds.ofdView).isModify) {

                act.saveDocument(
                    false,
                    act.findViewById<OFDView>(ViewIds.ofdView),
                    act
                ) {
                    // 一体化涂鸦与一体化擦除模式下，保存后退出手写模式
                    if (isAllWriteModel) {
                        // After saving in the all-in-one write mode, erase mode is cleared and the
                        // write UI is switched off.
                        act.isEraseModel = false
                        act.setWriteModeUi(false)
                    }
                    if (act.isWriteModel || isAllWriteModel) {
                        // Pen settings are reapplied after the save so the viewer keeps the
                        // configured pen while writing continues.
                        applyPenSettings(act.findViewById<OFDView>(ViewIds.ofdView), act.signConfigDialog)
                    }
                }
            } else {
                showToast(act, "内容未修改")
            }
        }







        //上传到服务器
        @JvmStatic
        fun doUpload(act: KtDorvadorActivity, params: MutableMap<String, Any>) {
            // Runs on a worker thread via uploadInBackground, sending the file at filePath as
            // multipart to saveUrl.
            val url:String=act.saveUrl
            val files1 = arrayOf<File?>(File(filePath))
            val result: String? = HttpClientUtil.uploadMultipart(url, files1, params, null)
            var success = false
            var message = ""
            var obj: JSONObject? = null
            // A null or non-JSON response throws inside this try, so success stays false and the
            // exception text becomes the message shown to the user.
            try {
                 obj= JSONObject(result)
                success = JsonPutter.getBoolean(obj, "result", false)
                message = JsonPutter.getString(obj, "message", "")
            } catch (e: Exception) {
                message = e.toString()
            }

           if(success) {
               //不需要点击发送之类的处理，直接进行回调
               if((act.sendUrl.isEmpty() && act.currentType== sendType)||
                   (act.backUrl.isEmpty()&& act.currentType== backType)||
                   act.currentType== forceUploadType
               ){
                   val r = ResultBuilder.buildResult(true, act.currentType,"上传成功",obj)
                   // The result is posted to the main looper because this method runs off the UI
                   // thread; it is delivered 500 ms later.
                   act.myHandler?.postDelayed( {
                       notifyUploadResult(act, r)
                   }, 500)

               }else{
                   //需要再次上传，调用发送接口再进行相应的逻辑处理
                   params["uploadFile"] = true
                   act.uploadFile(params)
               }
            }else{
               val dialog= act.mProgressDialog
               // On failure, the progress dialog and the error or server message go to
               // showMessage, and nothing is reported to the caller.
               showMessage(act, dialog,message)
           }
        }


        /**
         * Errors from dismissing the dialog are swallowed so that finishUpload still receives the
         * result.
         */
        fun notifyUploadResult(act: KtDorvadorActivity, res: MutableMap<String, String>) {
            try {
                act.mProgressDialog?.dismiss()
            } catch (e: Exception) {
            }
            act.finishUpload(res)
        }

        //发送到第三方应用
        @JvmStatic
        fun sendUpload(act: KtDorvadorActivity, params: MutableMap<String, Any>) {


            // Posts params as a form to sendUrl on the calling worker thread; a null response
            // skips handleSendResponse entirely.
            val result: JSONObject? = HttpClientUtil.postForm(act.sendUrl,  params)
            // 更新 UI
            result?.let {
                act.handleSendResponse(it.toString(),act.currentType)
            }

        }





        //下载文件，完成后在主线程回调结果
        @JvmStatic
        fun exportFile(act:KtDorvadorActivity,call:(result:Boolean)->Unit){

            // Downloads downUrl into filePath while forwarding each progress value to the shared
            // progress dialog, then hands the Boolean outcome to call on the main looper.
            val result = HttpClientUtil.downloadFile(
                downUrl,
                filePath,
                object : HttpClientUtil.ProgressListener {
                    override fun onProgress(progress: Int, message: String?) {
                        println("Progress:$progress")
                        act.mProgressDialog?.setProgress(progress)
                    }
                }
            )
            act.myHandler?.post {
                call.invoke(result)

            }

        }
        @JvmStatic
        fun saveAndNotify(act: KtDorvadorActivity, waitDialog: WaitDialog, result: (Boolean) -> Unit) {
            // Runs on a worker thread from saveIfModified; the blocking save result is then
            // carried to the main thread for the dialog and callback.
            val savedSuccess = act.findViewById<OFDView>(ViewIds.ofdView).save(false, true)

            act.myHandler?.post {
                notifySaveResult(waitDialog, result, savedSuccess, act)
            }
        }

        private fun notifySaveResult(
            waitDialog: WaitDialog,
            result: (Boolean) -> Unit,
            savedSuccess: Boolean,
            act: KtDorvadorActivity
        ) {
            // Order matters: the wait dialog closes first, then the caller learns the outcome, and
            // only a successful save marks the file as pending upload through saveLocally.
            waitDialog.dismiss()
            result.invoke(savedSuccess)
            if (savedSuccess) {
                act.saveLocally()
            }
        }


        //点击返回按钮的逻辑
        @JvmStatic
        fun onBackAction(act: KtDorvadorActivity) {
            // Shows the save prompt with an empty action and -1. The final flag is true unless
            // isStamp is set while canEdit is false.
            act.showSaveConfirmDialog(
                act,
                act.findViewById<OFDView>(ViewIds.ofdView),
                {
                },
                -1,
                 !isStamp|| canEdit
            )
        }
        @JvmStatic
        fun hideControls(activity: KtDorvadorActivity) {
            // Delegates to exportLogFiles with both flags false; hideControlsIfDue calls it at
            // most once a minute.
            activity.exportLogFiles(false, false)
        }

        /**
         * Main-looper handler that holds the activity weakly, so queued posts do not keep a
         * destroyed activity alive. handleMessage matches no message codes, so only posted
         * runnables do any work.
         */
        class ActivityHandler (activity: KtDorvadorActivity) :
            Handler(Looper.getMainLooper()) {
            @JvmField
            var activityRef: WeakReference<KtDorvadorActivity>

            init {
                activityRef = WeakReference(activity)
            }

            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                val activity =  activityRef.get()
                when (msg?.what) {


                }
            }
        }


    }
    lateinit var uploadTask: CountDownLatch
    lateinit var ofdConfig: OFDView.Configurator
    var writeBt: TextView? = null
    var eraseBt: TextView? = null
    var undoBt: TextView? = null
    var revertBt: TextView? = null
    var handWriteBt: TextView? = null
    var pageBtn: TextView? = null
    var currentWriteBt: TextView? = null

    //点击的次数
    var clickCount = 0
    var lastClickTime = 0L
    var addBlankState = false //是否添加空白页
    var writeState = false //手写
    var textState = false //文本
    var photoState = false //图章
    lateinit var signConfigDialog: PenSettingWindow
    var pageJumpPop: PageJumpPop? = null
    private var isFirstOnConfig = false
    var textDialog: TextAnnotDialog? = null
    /**
     * When true, dispatchTouchEvent swallows every touch. Cancelling the download and onDestroy
     * both set it.
     */
    var mDisableAllClick = false //禁用所有的点击事件

    /** mDisableAllClick, by the name the reader's setup code (OfdViewSetupKt) sets it. */
    var disableAllClick: Boolean
        get() = mDisableAllClick
        set(value) {
            mDisableAllClick = value
        }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true marks the event as handled, so no child view ever receives it while
        // clicks are disabled.
        return if (this.mDisableAllClick) {
            true
        } else super.dispatchTouchEvent(ev)
    }


    @JvmField
    var isEraseModel = false //是否是擦除模式
    @JvmField
    var isWriteModel = false


    var openFileTime:Long =0 //打开文件的时间

    /**
     * Empty until an action sets it: onSendClick sets sendType, and closeActivity sets
     * forceUploadType.
     */
    var currentType = ""

    //点击事件

    fun initClick(){
        if(showCollapse){
            findViewById<LinearLayoutCompat>(ViewIds.collapseLayout).visibility= View.VISIBLE
        }else{
            // INVISIBLE still reserves layout space, so the width is also forced to 1 to collapse
            // the hidden strip.
            findViewById<LinearLayoutCompat>(ViewIds.collapseLayout).visibility= View.INVISIBLE
            findViewById<LinearLayoutCompat>(ViewIds.collapseLayout).layoutParams.width =1
        }

        val act = this
        // Each listener captures this activity and forwards to the companion handler, so one code
        // path serves the clicks.
        findViewById<LinearLayoutCompat>(ViewIds.collapseLayout).setOnClickListener { v: View? -> onScrollToggleClick(act, v) }
       findViewById<ImageButton>(ViewIds.backButton).setOnClickListener { v: View? -> onBackClick(act, v) }
        findViewById<AppCompatTextView>(ViewIds.sendButton).setOnClickListener { v: View? ->
            onSendClick(
                act,
                v
            )
        } //发送
        findViewById<AppCompatTextView>(ViewIds.saveButton).setOnClickListener { v: View? ->
            onSaveClick(
                act,
                v
            )
        }

    }
    //开启定时器，30秒内没同步下载数据，报错提示：网络缓慢
    //创建定时任务
    private var mThreadPoolExecutor: ScheduledThreadPoolExecutor? = null

    //设置任务在初始延迟30秒后执行，以后不再执行
    private val timerRunnable = object : Runnable {
        override fun run() {
            // Runs on the executor thread and hops to the main looper, because the dialogs it
            // touches belong to the UI.
            myHandler?.post { showTimeout() }
        }

        private fun showTimeout() {
            // Disposes the download only while it is still active, then clears the progress dialog
            // and shows the slow-network alert.
            if (downloadDisposable != null && !downloadDisposable!!.isDisposed) {
                downloadDisposable?.dispose() // 取消下载任务
            }
            mProgressDialog?.dismiss()
            mProgressDialog?.setProgress(0)
            //未下载完成时弹出提示
            val ad = createAlertDialog(
                this@KtDorvadorActivity,
                "当前网络不佳，请检查网络后重新上传。",
                "确定"
            ) { _: DialogInterface?, _: Int ->
            }
            if (ad != null) {
                ad.create()?.show()
            }

        }
    }


    /**
     * Shutting down any earlier executor first leaves at most one pending timeout, so calling this
     * again restarts the 30-second countdown.
     */
    fun startTimer() {
        //中断线程池中所有线程
        mThreadPoolExecutor?.shutdownNow()
        //创建固定大小为3的定时线程池
        mThreadPoolExecutor = ScheduledThreadPoolExecutor(3)
        //启动一次
        mThreadPoolExecutor?.schedule(timerRunnable, 30, TimeUnit.SECONDS)
    }

    fun stopTimer() {
        //移除正在等待被执行的任务，释放资源
        mThreadPoolExecutor?.remove(timerRunnable)
        //停止接收外部请求。会平滑执行完成已提交给定时器的任务，不会强制停止。
        mThreadPoolExecutor?.shutdown()
        //停止所有正在执行的任务和定时器。会强制终止任务。
        mThreadPoolExecutor?.shutdownNow()
        //置空当前定时器
        mThreadPoolExecutor = null
    }

    //通知H5页面的回调方法
    fun sendResult(result: MutableMap<String, String>) {

        // Expects result to hold a JSON string under data. It adds the open time, close time and
        // current page to that object, writes it back as text, and then passes the map to
        // uiFuncCallback.
        val dataStr= result.get("data")
        val obj = JSONObject(dataStr)
        //在原来的基础上添加如下数据：
        JsonPutter.putString(obj,OPEN_TIME,openFileTime.toString())
        JsonPutter.putString(obj,CLOSE_TIME,System.currentTimeMillis().toString())
        JsonPutter.putInt(obj,CURRENT_PAGE,findViewById<OFDView>(ViewIds.ofdView).currentPage)  //当前页
        result["data"]=obj.toString()
        uiFuncCallback?.onCallback(result)
    }

    //执行发送回传的方法广播
    private val callback: JsExtCallback = object : JsExtCallback {
        // Used only when the reader was opened from a third-party app without a caller callback.
        // For any result type other than saveType, it reopens the caller through a deep link that
        // carries errcode 0, the base activity's seq and the URL-encoded data.
        override fun onCallback(map: Map<String, String>?) {
            LogUtil3.log("插件回调监听:", map.toString())
            try {
                val dataStr = JsonPutter.getString(JSONObject(map), "data", "")
                // An empty data string means no deep link is opened; any parse error is only
                // logged.
                if (dataStr.length > 0) {
                    val dataObj = JSONObject(dataStr)
                    val tType = JsonPutter.getString(dataObj, "type", "")
                    if (saveType!=tType) {
                        //第三方应用唤醒逻辑，二次发送
                        val call =
                            "wxworklocal://jsapi/requst3rdapp_result?errcode=0&seq=${KtBaseActivity.Companion.seq}&data=${Uri.encode(dataStr)}"
                        val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(call))
                        startActivity(openIntent)
                    }
                }
            } catch (e: Exception) {
                LogUtil3.log("插件回调监听:", e.toString())
            }
        }
    }


    //上传到文件系统
    fun uploadFile(map:MutableMap<String,Any>) {

        // Moves the form post to sendUrl off the main thread; doUpload calls this for its second
        // step.
        TaskPoolExecutor.getInstance().execute {
            sendUpload(this@KtDorvadorActivity, map)
        }

    }
    //上传文件系统
    fun uploadInBackground(map: MutableMap<String, Any>) {

        // Entry point for the multipart upload to saveUrl, run on the shared task pool.
        TaskPoolExecutor.getInstance().execute {
            doUpload(this@KtDorvadorActivity, map)
        }
    }

    //初始化弹窗
    var signPresenter: SignPresenter? = null
    var mCustomViewPresenter: OfdViewController? = null
    var recoverPresenter: RecoverPresenter? = null


    val isHorizontalScreen: Boolean
        get() {
            //横竖屏判断
            val mDisplay = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
            val rotation = mDisplay.rotation
            // Rotation 1 and 3 are the platform's 90 and 270 degree values, so only sideways
            // rotations count as horizontal.
            return (rotation == 1) || (rotation == 3)
        }
    var url = ""
    var ofdFile: File? = null


    fun hideControlsIfDue() {
        val now = System.currentTimeMillis()
        // Throttle example: a call at now=100000 passes and stores 100000; one at 130000 is 30000
        // ms later and returns; one at 160000 passes again.
        if (now - lastUploadTime < 60_000L) return
        lastUploadTime = now
        try {
            myHandler?.post { hideControls(this) }
        } catch (ignored: Exception) {
        }
    }


    //返回：文档有修改时弹出保存提示，否则直接关闭
    fun backAct() {
        // A modified document gets the save prompt, posted to the main looper; an unmodified one
        // closes at once.
        if (findViewById<OFDView>(ViewIds.ofdView).isModify) {
            myHandler?.post { onBackAction(this) }
        } else {
            closeActivity()
        }
    }

    //发送前的提示，根据本地保存状态选择发送方式
    fun sendBackTips() {
        val ofdView = findViewById<OFDView>(ViewIds.ofdView)
        showSendConfirmDialog(this, this, ofdView, {
            myHandler?.post {
                // After confirmation, there are three paths. If nothing is pending upload, sign
                // tips are enabled and this is a send, it shows the tips, saves, then sends with
                // uploadFile=false. If nothing is pending otherwise, it calls sendPlain. If a
                // saved file is still waiting, it calls forceSend.
                val pending = PenInfoStore.isUploadPending(filePath, false)
                if (!pending && getShowSignTips() && currentType == sendType) {
                    showSignTips { _: Boolean ->
                        saveDocument(false, findViewById<OFDView>(ViewIds.ofdView), this) {
                            val map: MutableMap<String, Any> = HashMap()
                            map["uploadFile"] = false
                            send(map)
                        }
                    }
                } else if (!pending) {
                    sendPlain()
                } else {
                    forceSend()
                }
            }
        }, false)
    }


    //页面退出后的时间记录
    fun closeActivity() {
        //当前是否存在未上传的文件
        val a =
               PenInfoStore.isUploadPending(filePath, false)

        // When forced upload is enabled and a saved file has not been uploaded, closing turns into
        // a forced upload instead of finishing; otherwise the close result goes to the caller
        // before finish.
        if (isForceUpload && a) {
            currentType= forceUploadType
            this.forceSend()
        } else {
            sendResult(ResultBuilder.buildResult(true, closeType))
            finish()
        }
    }


    //保存修改后的文档，未修改或跳过保存时直接返回成功
    fun saveIfModified(skipSave: Boolean, result: (Boolean) -> Unit) {
        // Commits pending handwriting and erasing and the annotation model, and hides the
        // annotation controls, before the background save. skipSave or an unmodified document
        // reports true right away on the calling thread.
        if (findViewById<OFDView>(ViewIds.ofdView).isModify && !skipSave) {
            findViewById<OFDView>(ViewIds.ofdView).handWriteDone(true)
            findViewById<OFDView>(ViewIds.ofdView).eraserDone(true)
            findViewById<OFDView>(ViewIds.ofdView).saveAnnotationModel()
            val waitDialog = WaitDialog()
            findViewById<OFDView>(ViewIds.ofdView).disappearAnnotationOperation()
            waitDialog.show(supportFragmentManager, "save")
            TaskPoolExecutor.getInstance().execute {
                saveAndNotify(this@KtDorvadorActivity, waitDialog, result)
            }
        } else {
            result.invoke(true)
        }
    }

    //保存成功后的逻辑
    fun saveLocally() {
        LogUtil3.log(TAG, "本地调用保存：filePath=$filePath")
        // Marks the file as awaiting upload; sendBackTips and closeActivity read this flag to
        // choose forceSend.
        PenInfoStore.setUploadPending(filePath, true)
        if (saveCallbackToH5) {
            sendResult(ResultBuilder.buildResult(true, saveType))
        }

    }

    //阅读完成后通知H5
    fun notifyAfterRead() {
        sendResult(ResultBuilder.buildResult(true, afterRead))
    }



    //执行下载操作
    var downloadDisposable: Disposable? = null

    /**
     * Created on first use and bound to the main looper, so any thread can post UI work through
     * it.
     */
    val myHandler: ActivityHandler? by lazy {
        ActivityHandler(this)
    }

    /** The main-thread handler the reader's helpers post to (myHandler). */
    val handler: Handler?
        get() = myHandler

    /**
     * Built lazily on first access. Its cancel button acts only while a download is active: it
     * disposes the download, deletes the partial file, blocks all touches and finishes 100 ms
     * later.
     */
    val mProgressDialog: DownloadProgressDialog? by lazy {
        Log.i("adadadd11111", Thread.currentThread().name + "")
        val dialog = DownloadProgressDialog(this)
        dialog.setMessage("正在下载，请稍候...")
        dialog.setButtonText("取消下载")
        dialog.setCancelListener {
            // 取消下载任务，删除未下载完成的文件后退出
            if (downloadDisposable != null && !downloadDisposable!!.isDisposed) {
                downloadDisposable?.dispose()
                FileUtil.deleteFile(filePath)
                mDisableAllClick = true
                myHandler?.postDelayed({ finish() }, 100)
            }
        }
        dialog
    }




    override fun onConfigurationChanged(newConfig: Configuration) {
        LogUtil3.log(
            "onConfigurationChanged",
            ScreenUtils2.getScreenInfo(this) + "\nisHorizontalScreen:" + isHorizontalScreen
        )
        //横竖屏切换记录
        LogUtil3.log(
            TAG,
            "横竖屏切换：width:" + newConfig.screenWidthDp.toFloat() + "   height:" + newConfig.screenHeightDp.toFloat()
        )

        // Records the new screen width and closes any open text annotation before the platform
        // handles the change; both fontScale branches end in super.onConfigurationChanged.
        ScreenUtils2.setScreenWidth(this, newConfig.screenWidthDp)
        textDialog?.closeAnnotation()
        isFirstOnConfig = false

        if (newConfig.fontScale != 1.0f) {
            resources
            super.onConfigurationChanged(newConfig)
        } else {
            super.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResLayout.activityDorvador)
        // The instance is published before the setup helpers run, so getInstance already returns
        // this activity during them.
        ktDorvadorActInstance=this
        // The caller's callback from start wins. Only when it is null and the launch came from a
        // third-party app is the local deep-link callback used; otherwise the value stays as it
        // was.
        uiFuncCallback = if(uiFuncCallback == null && KtBaseActivity.Companion.fromThirdApp){
            callback
        }else{
            uiFuncCallback
        }

        //初始化标题栏
        this.initToolbar()

        //设置右浮框的点击事件
        this.initClick()

        //是否显示所有操作
        this.initViewState()

        //初始化ofd
        this.setupOfdView()

        //加载资源
        this.downloadFile()

        //设置浮框的event
        this.initRightFloat()


    }


    fun exportFileAsync(call:(result:Boolean)->Unit) {
        // Runs exportFile on the shared task pool; exportFile delivers call's result on the main
        // looper.
        TaskPoolExecutor.getInstance().execute {
            exportFile(this@KtDorvadorActivity, call)
        }
    }




    override fun onBackPressed() {
        // The system back key follows the same save-prompt-or-close path as the toolbar back
        // button.
        backAct()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the timer so the network timeout cannot fire against a destroyed activity.
        stopTimer()

        // Releases and recycles the viewer, then blocks touches for the rest of teardown.
        findViewById<OFDView>(ViewIds.ofdView).release()
        findViewById<OFDView>(ViewIds.ofdView).recycle()
        this.mDisableAllClick = true
        // 释放event Bus
        EventBus.getDefault().unregister(this)
        // Clears the static callback and instance so the companion no longer holds the finished
        // activity.
        uiFuncCallback = null
        LogUtil3.release()
        ktDorvadorActInstance= null
    }


}
