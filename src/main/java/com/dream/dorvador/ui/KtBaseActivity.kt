/*
 * Base activity that reads a JSON configuration from the intent extra "DATA", prepares local file
 * paths and device lists from it, and gets a signature image ready before the subclass shows the
 * document. onCreate runs the steps in a fixed order: parseIntentData fills the fields,
 * initFilePath and getTempFilePath read those fields, and initPenAndFoldingDevices reads the
 * parsed JSON that parseIntentData keeps. Most parsed values live in the companion object, so all
 * instances and Java callers share them. A value there keeps what the last parse wrote until
 * another parse replaces it. Download subscriptions are collected and disposed in onDestroy, which
 * also removes a read-only document's local copy.
 */
package com.dream.dorvador.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.dream.dorvador.utils.FileUtil
import com.solbetix.ofdview.document.models.OFDAnnotation
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActivityInitializer
import unnamed.BitmapUtil2
import io.reactivex.disposables.Disposable
import unnamed.DownloadListener
import unnamed.DownloadUtil
import unnamed.JsonPutter
import unnamed.LogUtil3

abstract class KtBaseActivity : AppCompatActivity() {
    private val TAG = "KtBaseActivity"
    /**
     * The signature download adds its subscription here and nothing removes it, so onDestroy
     * checks each entry and disposes the ones still active.
     */
    val disposableList: MutableList<Disposable> = ArrayList()

    /**
     * 是否垂直滑动
     */
    var swipeVertical = true
        private set

    /**
     * 是流内列表
     */
    var contentBox = false
        private set

    /**
     * 流内列表内容下边距
     */
    var contentBoxPadding = 10f
        private set

    /**
     * 双指缩放文件
     */
    var enabledScale = true
        private set

    /**
     * 设置加载页数
     */
    var currpage = 0
        private set

    /**
     * 折叠屏
     */
    private var foldingScreen = ArrayList<String>()

    /**
     * 强制更新正文
     */
    var isForceUpload = false
        private set
    /**
     * Stays null until restoreLocalAnnotations supplies a list; the shown code sets it nowhere
     * else.
     */
    var localAnnotation: MutableList<OFDAnnotation>? = null
        private set

    /** Makes the annotations kept from an earlier session the list later changes are saved from. */
    fun restoreLocalAnnotations(annotations: MutableList<OFDAnnotation>) {
        localAnnotation = annotations
    }

    /**
     * The private setter only stops the map from being replaced; any holder of the reference can
     * still change its entries, from any thread.
     */
    var localMap = ConcurrentHashMap<Long, OFDAnnotation>()
        private set

    /**
     * 签批完成后是否重新加载
     */
    var reload = false

    /**
     * 打开后跳转页面
     */
    var openToPage = 0
        private set

    /**
     * 固定签批名称
     */
    var unModifyInsertName = false
        private set
    var textOpinion = JSONObject()
        private set
    var textOpinionContent = ""
    var showCollapse = true
        private set
    var title = ""
        private set
    var backUrl = ""
        private set
    var saveUrl = ""
        private set
    var sendUrl = ""
        private set

    /** The document's title as the caller gives it ("title"). */
    val documentTitle: String
        get() = title

    /** Whether a tip is shown before sending: when the caller gives one ("handTip"). */
    fun getShowSignTips(): Boolean = handTip.isNotEmpty()

    /**
     * With externalStorage set, the path is under workPath; otherwise it is app-private, for
     * example project "p1" gives "<filesDir>/p1/temp/file/". The image and luban paths below
     * always use workPath.
     */
    fun getTempFilePath(): String {
        return if (externalStorage) workPath + "/temp/file/" else filesDir.absolutePath + File.separator + project + "/temp/file/"
    }

    /**
     * An empty workPath makes this "/temp/image/", and currentPhoto is built from this path.
     */
    fun getTempImagePath() = workPath + "/temp/image/"

    fun getLubanPath() = workPath + "/temp/luban/"

    fun initFilePath() {
        var otherType = ""
        var fileType = ""
        try {
            val begin = fileName.lastIndexOf(".")
            // The extension keeps its dot and is taken from the last dot, so "x.tar.ofd" gives
            // ".ofd"; a name with no dot gives no extension.
            fileType = if (begin >= 0) fileName.substring(begin) else ""
            if (canEdit) {
                otherType = "ToDo_"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Slashes and backslashes become underscores so that an id cannot add subdirectories under
        // the temp folder.
        val localName = "$otherType${pnid}_$fileId$fileType"
            .replace('/', '_')
            .replace('\\', '_')
        filePath = "${getTempFilePath()}$localName"
    }

    /**
     * Kept after parsing so that initPenAndFoldingDevices can read the "penPad" and
     * "foldingScreen" keys later.
     */
    private var json = JSONObject()

    fun parseIntentData() {
        // A missing extra becomes "", which JSONObject rejects; the catch then uses an empty
        // object, so every key takes its default.
        var body = intent.getStringExtra("DATA") ?: ""
        try {
            json = JSONObject(body)
        } catch (e: Exception) {
            LogUtil3.error(TAG, "Exception:$e")
            json = JSONObject()
        }
        project = JsonPutter.getString(json, "project", "")

        project_sh_sm = false
        // project defaults to "" here, so project_sh_sm is true unless the caller names some other
        // project.
        if (project.isEmpty() || project == "project_sh_sm") {
            project_sh_sm = true
        }
        workPath = JsonPutter.getString(json, "workPath", "")
        // This must follow the workPath assignment because it is built from getTempImagePath.
        currentPhoto = "${getTempImagePath()}sign.png"
        compressPhoto = getLubanPath()
        downUrl = JsonPutter.getString(json, "downUrl", "")
        backUrl = JsonPutter.getString(json, "backUrl", "")
        title = JsonPutter.getString(json, "title", "标题")
        fileId = JsonPutter.getString(json, "fileId", "")
        pnid = JsonPutter.getString(json, "pnid", "")
        fileName = JsonPutter.getString(json, "fileName", "")
        writePhoto = JsonPutter.getString(json, "writePhoto", "")
        handTip = JsonPutter.getString(json, "handTip", "")
        saveUrl = JsonPutter.getString(json, "saveUrl", "")
        opinions = JsonPutter.getJSONArray(json, "opinions")
        btnList = JsonPutter.getJSONArray(json, "btnList")
        navTab = JsonPutter.getJSONArray(json, "navTab")
        sendUrl = JsonPutter.getString(json, "sendUrl", "")
        canEdit = JsonPutter.getBoolean(json, "canEdit", false)
        floatPageNext = JsonPutter.getBoolean(json, "floatPageNext", false)
        showRightFloat = JsonPutter.getBoolean(json, "showRightFloat", true)

        // The value comes from the key "finalWriteModel", not from a key named after the field.
        isAllWriteModel = JsonPutter.getBoolean(json, "finalWriteModel", false)
        isForcePenMode = JsonPutter.getBoolean(json, "isForcePenMode", true)
        floatTabExpand = JsonPutter.getBoolean(json, "floatTabExpand", true)
        rectWrite = JsonPutter.getBoolean(json, "rectWrite", false)
        screenshots = JsonPutter.getBoolean(json, "screenshots", false)
        externalStorage = JsonPutter.getBoolean(json, "externalStorage", false)
        finishDeleteFile = JsonPutter.getBoolean(json, "finishDeleteFile", true)

        name = JsonPutter.getString(json, "userName", "")
        // postSignCallback takes the text before the first '-'. For example, name "A-B" with pnid
        // "7" gives "A-B-7", and the signature text is "A".
        userName = "$name-$pnid"
        buttonState = JsonPutter.getJSONObject(json, "buttonState")
        afterReading = JsonPutter.getJSONObject(json, "afterReading")
        textSignSetting = JsonPutter.getJSONObject(json, "textSignSetting")
        docWaterMark = JsonPutter.getJSONObject(json, "docWaterMark")
        fromThirdApp = JsonPutter.getBoolean(json, "fromThirdApp", false)
        seq = JsonPutter.getString(json, "seq", "")
        choicePenType = JsonPutter.getInt(json, "choicePenType", 0)
        btnSwitchErase = JsonPutter.getInt(json, "btnSwitchErase", 0)
        showCollapse = JsonPutter.getBoolean(json, "showCollapse", true)
        unModifyInsertName = JsonPutter.getBoolean(json, "unModifyInsertName", false)
        saveCallbackToH5 = JsonPutter.getBoolean(json, "saveCallbackToH5", false)
        uploadLogUrl = JsonPutter.getString(json, "uploadLogUrl", "")
        openToPage = JsonPutter.getInt(json, "openToPage", 0)
        textOpinion = JsonPutter.getJSONObject(json, "textOpinion")
        isForceUpload = JsonPutter.getBoolean(json, "isForceUpload", false)
        changeNetFramework = JsonPutter.getBoolean(json, "changeNetFramework", false)
    }

    var listPenPad = mutableListOf<String>()
        private set

    /**
     * Each call appends without clearing, so a second call would list the built-in models twice.
     */
    fun initPenAndFoldingDevices() {
        //笔写设备
        val penPad = JsonPutter.getString(json, "penPad", "")
        val folding = JsonPutter.getString(json, "foldingScreen", "")
        listPenPad.add("WGR-AN19")
        listPenPad.add("MRR-W29")
        listPenPad.add("BRT-AN09")
        try {
            // Entries are split on commas without trimming, so "X, Y" adds "X" and " Y"; an empty
            // value adds nothing.
            if (penPad.contains(",")) {
                listPenPad.addAll(penPad.split(","))
            } else {
                if (penPad.isNotEmpty()) {
                    listPenPad.add(penPad)
                }
            }
        } catch (e: Exception) {
        }
        LogUtil3.debug(TAG, "笔写设备：$listPenPad")

        //折叠屏
        foldingScreen.add("TET-AN00")
        foldingScreen.add("TET-AN10")
        try {
            if (folding.contains(",")) {
                foldingScreen.addAll(folding.split(","))
            } else {
                // Unlike penPad, an empty value is still added here, as one empty entry.
                foldingScreen.add(folding)
            }
        } catch (e: Exception) {
        }
        LogUtil3.debug(TAG, "折叠屏设备：$foldingScreen")
    }

    /**
     * Whenever the system font scale is not 1, the configuration is replaced with Configuration
     * defaults. Text then ignores the user's font size, and setToDefaults also resets every other
     * field of that configuration.
     */
    override fun getResources(): Resources? {
        val res = super.getResources()
        val config = res.configuration
        //非默认值
        if (config.fontScale != 1f) {
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    /**
     * ActivityInitializer.init runs before parsing, then the parse, the path, the device lists and
     * the signature follow in dependency order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.init(this)
        parseIntentData()
        // FLAG_SECURE blocks screenshots and screen recording unless the caller sets "screenshots"
        // to true.
        if (!screenshots) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        initFilePath()
        initPenAndFoldingDevices()
        uploadSignature(writePhoto)
    }

    override fun onDestroy() {
        if (!canEdit && finishDeleteFile) {
            FileUtil.deletePath(filePath)
        }
        for (disposable in disposableList) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        super.onDestroy()
    }

    /**
     * 下载签名图片到本地
     */
    fun uploadSignature(url: String) {
        // 阅文不传签名
        if (!canEdit) {
            // Read-only documents need no signature image, so nothing is prepared.
            return
        }
        val photoFile = File(currentPhoto)
        val file = File(photoFile.parent)
        // Either creates the image folder or deletes the previous sign.png, so an old signature
        // cannot survive when the download fails.
        if (!file.exists()) {
            file.mkdirs()
        } else {
            FileUtil.deleteFile(currentPhoto)
        }

        // 没有url，直接生成签名图片
        if (url.isEmpty()) {
            // With no URL, the image is drawn from the user's name instead.
            postSignCallback()
            return
        }
        // The subscription is stored so that onDestroy can cancel a download still running when
        // the activity closes.
        DownloadUtil.download(url, currentPhoto, "sign.jpg", object : DownloadListener {
            override fun onSubscribe(d: Disposable) {
                disposableList.add(d)
            }

            override fun onProgress(percent: Int) {
            }

            override fun onResponse(body: ResponseBody) {

            }

            override fun complete() {
                // A file under 500 bytes is treated as unusable and replaced by the drawn name
                // image. A missing file is replaced too, while any larger file is kept as
                // downloaded.
                if (photoFile.exists() && photoFile.length() < 500) {
                    //文件小于500字节时删除并重新生成签名图
                    photoFile.delete()
                    postSignCallback()
                } else if (!photoFile.exists()) {
                    postSignCallback()
                }
            }

            override fun error(errorMsg: String) {
                postSignCallback()
            }
        })
    }

    /**
     * On the UI thread, draws the name text into currentPhoto, then retries uploadSignature once,
     * guarded by reload. With an empty URL, the retry deletes the drawn file and calls back again.
     * Because reload is now true, that second call draws the file once more and stops.
     */
    fun postSignCallback() {
        runOnUiThread {
            var str: String?
            try {
                val index = userName.indexOf("-")
                // With no '-' in userName, indexOf returns -1 and substring throws. str becomes
                // null, so the text drawn is "null".
                str = userName.substring(0, index)
            } catch (e: Exception) {
                e.printStackTrace()
                str = null
            }
            Log.i("sadasdasdadasd", str.toString())
            BitmapUtil2.saveBitmap(BitmapUtil2.createTextBitmap(this@KtBaseActivity, str.toString()), currentPhoto)
            if (!reload) {
                reload = true
                uploadSignature(writePhoto)
            }
        }
    }

    companion object {
        /**
         * 是否开启手写签批
         */
        @JvmField
        var isAllWriteModel = false

        @JvmField
        var mPad = false

        /**
         * 矩形签名
         */
        private var rectWrite = false

        /**
         * parseIntentData overwrites this default, using "" when the key is absent.
         */
        private var project = "project_sh_sm"
        var isStamp = false
            private set
        private var screenshots = false

        /**
         * 沙盒外部存储
         */
        private var externalStorage = false

        /**
         * 关闭后删除离线文件
         */
        private var finishDeleteFile = true
        /**
         * Derived from project, never read from the JSON.
         */
        var project_sh_sm = false
            private set

        /**
         * 工作目录
         */
        @JvmField
        var workPath = ""

        var isForcePenMode = true
            private set

        private var compressPhoto = ""

        /**
         * 取图片地址
         */
        var currentPhoto = ""
            private set

        /**
         * 签名图片地址
         */
        private var writePhoto = ""

        /**
         * 文件id
         */
        private var fileId = ""

        /**
         * 用户id
         */
        private var pnid = ""

        /**
         * 判断文件类型
         */
        var fileName = ""
            private set

        /**
         * 下载文件地址
         */
        var downUrl = ""
            private set

        /**
         * 笔写模式
         */
        @JvmField
        var currentPenModel = MutableLiveData<Int>()

        /**
         * 提示信息
         */
        var handTip = ""
            private set

        /**
         * 可编辑标签
         */
        var canEdit: Boolean = false
            private set

        /**
         * 用户姓名
         */
        var name: String = ""
            private set

        /**
         * Built by parseIntentData as "<name>-<pnid>"; postSignCallback relies on that '-'
         * separator.
         */
        @JvmField
        var userName = ""

        /** The creator the reader view writes on this user's annotations (OFDView.setUserID(userName)). */
        val creatorName: String
            get() = userName

        /**
         * 批注文字大小,像素尺寸
         */
        @JvmField
        var textDefaultSize = 25

        @JvmField
        var buttonState = JSONObject()

        var afterReading = JSONObject()
            private set
        var textSignSetting = JSONObject()
            private set
        var showRightFloat = true
            private set

        @JvmField
        var opinions = JSONArray()
        var btnList = JSONArray()
            private set
        @JvmField
        var navTab = JSONArray()
        var docWaterMark = JSONObject()
            private set

        var floatPageNext = false
            private set

        /**
         * 浮框是否展开显示
         */
        var floatTabExpand = true
            private set

        /**
         * 保存后调取回调
         */
        var saveCallbackToH5 = false
            private set

        var seq = ""
            private set

        // 第三方接入
        var fromThirdApp = false
            private set

        var choicePenType = 0
        var btnSwitchErase = 0
            private set

        var changeNetFramework = false
            private set

        //日志上传地址
        var uploadLogUrl = ""
            private set

        /**
         * 本地文件路径，文件名：ToDo_pnid_fileId
         */
        var filePath = ""

        @JvmField
        var nodeOpinion = ""
    }
}
