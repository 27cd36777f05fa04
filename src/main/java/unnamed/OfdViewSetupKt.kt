/*
 * Configures the activity's OFD reader. setupOfdView records the file and user identity, then
 * calls loadOfdFile to build the view's load chain. It next tunes pen, zoom and watermark options
 * and wires the controller, recovery presenter and annotation change listener. Last, it picks the
 * pen mode from the static KtBaseActivity flags. loadOfdFile keeps the chain in ofdConfig and
 * attaches error, load and page-change callbacks; these log the file's MD5 on a pool thread and
 * update the page label. State is shared through the activity's fields and KtBaseActivity's
 * values.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.widget.TextView
import com.dream.dorvador.ui.KtBaseActivity
import com.dream.dorvador.ui.KtDorvadorActivity
import com.dream.dorvador.utils.FileUtil
import com.dream.dorvador.utils.TaskPoolExecutor
import com.solbetix.ofdview.OFDView
import com.solbetix.ofdview.interfaces.OnErrorListener
import com.solbetix.ofdview.models.AnnotationModel
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** The log tag of the reader's set-up, the same as OfdFuncHelperKt's (each file keeps its own private one). */
private val TAG = "OFDFuncHelper"

fun KtDorvadorActivity.setupOfdView() {
    // ofdFile must be set before loadOfdFile, because fromFile and the load and error callbacks
    // all read it.
    ofdFile = File(KtBaseActivity.filePath)
    findViewById<OFDView>(R.id.ofdView).setUserID(KtBaseActivity.userName)
    findViewById<OFDView>(R.id.ofdView).setUserName(KtBaseActivity.name)
    // 加载文档文件
    loadOfdFile()
    findViewById<OFDView>(R.id.ofdView).setDefaultPen(
        0x22,
    )
    //文本拆字打开关闭，true关闭拆字功能
    findViewById<OFDView>(R.id.ofdView).setEqualTextWidthPriority(false)
    /**设置签章在手写轨迹可编辑范围内的的最大面积占比**/
    findViewById<OFDView>(R.id.ofdView).setOperationMaxRatio(0.7f)
    //批注文字行距调整
    findViewById<OFDView>(R.id.ofdView).setTextLinespacing(0.0f)
    //设置最大缩放范围
    findViewById<OFDView>(R.id.ofdView).setMaxZoom(3.0f)
    //是否清空无用空笔迹
    findViewById<OFDView>(R.id.ofdView).setClickEmptySave(false)
    //添加第三方水印
    applyWatermark(findViewById<OFDView>(R.id.ofdView))
    //是否支持上一次画笔文字在缩放对应的缩放倍率线宽
    findViewById<OFDView>(R.id.ofdView).setPenWidthFollowZoom(false)
    //设置是否手指模式可以移动笔迹
    findViewById<OFDView>(R.id.ofdView).setPenModeEnableMove(true)

    // signConfigDialog must exist before OfdViewController and applyPenSettings below, since both
    // receive it.
    signConfigDialog = PenSettingWindow(this, findViewById<OFDView>(R.id.ofdView))
    signPresenter = SignPresenter(this)
    mCustomViewPresenter =
        OfdViewController(findViewById<OFDView>(R.id.ofdView), signConfigDialog, object : OfdViewController.AnnotationClickListener {
            override fun onAnnotationClick(annotationModel: AnnotationModel) {
                // Annotations the filter rejects never open a dialog; of the rest, only those with
                // non-empty text open the edit dialog.
                if (AnnotationFilter.shouldIgnore(annotationModel)) {
                    return
                }
                if (annotationModel.textContent.isNotEmpty()) {
                    showEditAnnotDialog(
                        findViewById<OFDView>(R.id.ofdView).context,
                        findViewById<OFDView>(R.id.ofdView),
                        annotationModel
                    )
                }
            }
        })
    mCustomViewPresenter!!.bindListener()
    recoverPresenter = RecoverPresenter(this, findViewById<OFDView>(R.id.ofdView))
    recoverPresenter!!.start()
    // Keeps localMap (id to annotation) and the localAnnotation list in step. Type 2 drops the id
    // from the map. Types 1 and 3 fetch the annotation by page and id, and only when its "text"
    // parameter is non-empty do they map it and insert it at the head of the list.
    findViewById<OFDView>(R.id.ofdView).setOnAnnotationChangeListener { page, type, id ->
        if (type == 2) {
            localMap.remove(id)
        } else if (type == 1 || type == 3) {
            val ofdAnnotation = findViewById<OFDView>(R.id.ofdView).getOFDAnnotationByID(page, id)
            val mapText = ofdAnnotation?.parameters?.get("text")
            if (ofdAnnotation != null && mapText != null && mapText.isNotEmpty()) {
                // The removal must come before the map update below, because localMap[id] holds
                // the previous annotation only until it is overwritten.
                if (type == 3) {
                    localAnnotation?.remove(localMap[id])
                }
                localMap[id] = ofdAnnotation
                localAnnotation?.apply {
                    add(0, ofdAnnotation)
                    PenInfoStore.saveAnnotations(KtBaseActivity.userName, this)
                }
            }
        }
        // Whatever the type, the list is saved for the current user after every change; if
        // localAnnotation is null, nothing is stored.
        localAnnotation?.apply {
            PenInfoStore.saveAnnotations(KtBaseActivity.userName, this)
        }
    }
    // Not editable gives mode 0. Forced pen mode or choicePenType 1 gives 3, and any other
    // non-zero choicePenType gives 5. With choicePenType 0, a supported pen device or a model in
    // listPenPad gives 3, otherwise 5.
    if (KtBaseActivity.canEdit) {
        if (KtBaseActivity.isForcePenMode) {
            KtBaseActivity.currentPenModel.setMode(3)
        } else {
            if (KtBaseActivity.choicePenType != 0) {
                if (KtBaseActivity.choicePenType == 1) {
                    KtBaseActivity.currentPenModel.setMode(3)
                } else {
                    KtBaseActivity.currentPenModel.setMode(5)
                }
            } else {
                if (PenDevice.isSupported() || listPenPad.contains(DeviceInfo4.getDeviceModel())) {
                    KtBaseActivity.currentPenModel.setMode(3)
                } else {
                    KtBaseActivity.currentPenModel.setMode(5)
                }
            }
        }
    } else {
        KtBaseActivity.currentPenModel.setMode(0)
    }
    // Pen settings are applied only in all-write mode; otherwise the write touch mode is set to 0
    // directly.
    if (KtBaseActivity.isAllWriteModel) {
        applyPenSettings(findViewById<OFDView>(R.id.ofdView), signConfigDialog)
    } else {
        findViewById<OFDView>(R.id.ofdView).setWriteTouchMode(0)
    }
}

/**
 * 加载OFD文件
 */
fun KtDorvadorActivity.loadOfdFile() {
    val configurator = findViewById<OFDView>(R.id.ofdView)
        .fromFile(ofdFile, null)
        .defaultPage(currpage)
        .swipeVertical(swipeVertical)
        .contentBox(contentBox, contentBoxPadding)
        .enabledScale(enabledScale)
        .onError(object : OnErrorListener {
            override fun onError(throwable: Throwable?) {
                // The callback reaches the activity through getInstance and returns without doing
                // anything when no instance is available.
                val activity = KtDorvadorActivity.getInstance() ?: return
                // Hashing reads the whole file, so it runs on the pool executor while the dialog
                // is built on the calling thread.
                TaskPoolExecutor.executor.execute {
                    val md5 = FileNameUtil.getFileMd5(activity.ofdFile)
                    LogUtil3.d(TAG, "path:" + activity.ofdFile?.path + "\nMD5:" + md5)
                }
                LogUtil3.error(TAG, "openError:" + throwable?.message)
                createAlertDialog(
                    activity.findViewById<OFDView>(R.id.ofdView).context,
                    "文档打开失败，请确认文档是否已损坏！",
                    "确定"
                ) { _, _ ->
                    if (KtBaseActivity.downUrl.contains("http://") || KtBaseActivity.downUrl.contains("https://")) {
                        FileUtil.deleteFile(KtBaseActivity.filePath)
                    }
                    activity.finish()
                }?.create()?.show()
            }
        })
        .onLoad {
            openFileTime = System.currentTimeMillis()
            TaskPoolExecutor.executor.execute {
                val md5 = FileNameUtil.getFileMd5(ofdFile)
                LogUtil3.d(TAG, "path:" + ofdFile?.path + "\nMD5:" + md5)
            }
            findViewById<TextView?>(R.id.tv_current_page)?.let {
                // The label shows page 1 on load; the page-change callback adds one to the
                // zero-based page, so page 0 of 5 reads 第1页/共5页.
                it.text = "第1页/共" + findViewById<OFDView>(R.id.ofdView).pageCount + "页"
            }
            Log.i("asdsasdasda", openToPage.toString())
            // A jump happens only for a positive openToPage; zero or less leaves the default page.
            if (openToPage > 0) {
                findViewById<OFDView>(R.id.ofdView).jumpTo(openToPage, false)
            }
            // Clicks stay disabled until 2000 ms after load; if handler is null, this code never
            // clears the flag.
            handler?.postDelayed({
                disableAllClick = false
            }, 2000)
        }
        .onPageChangeListener { page, pageCount ->
            handler?.post {
                findViewById<TextView?>(R.id.tv_current_page)?.let {
                    it.text = "第" + (page + 1) + "页/共" + pageCount + "页"
                }
            }
        }
    // The chain is stored in ofdConfig; this function never calls load on it.
    ofdConfig = configurator
}



@SuppressLint("SimpleDateFormat")
fun applyWatermark(ofdView: OFDView) {
    // The watermark is drawn unless the JSON sets showWaterMark to false; each missing field falls
    // back to the default given beside it.
    if (JsonPutter.getBoolean(KtBaseActivity.docWaterMark, "showWaterMark", true)) {
        val dateType = JsonPutter.getString(KtBaseActivity.docWaterMark, "dateFormat", "yyyy/MM/dd")
        val textColor = JsonPutter.getString(KtBaseActivity.docWaterMark, "color", "#88838B8B")
        val degree = JsonPutter.getInt(KtBaseActivity.docWaterMark, "degree", -30)
        val space = JsonPutter.getInt(KtBaseActivity.docWaterMark, "space", 100)
        val textSize = JsonPutter.getInt(KtBaseActivity.docWaterMark, "fontSize", 12)
        var dataText = JsonPutter.getString(KtBaseActivity.docWaterMark, "content", "")
        var color = 0
        // A colour string that cannot be parsed falls back to a fixed colour instead of throwing.
        try {
            color = Color.parseColor(textColor)
        } catch (e: Exception) {
            color = Color.parseColor("#88FF0000")
        }
        // Empty content is replaced by the user's name, two spaces and today's date in dateFormat
        // (yyyy/MM/dd by default); an invalid pattern makes SimpleDateFormat throw.
        if (dataText.length <= 0) {
            val df = SimpleDateFormat(dateType)
            dataText = KtBaseActivity.name + "  " + df.format(Date())
        }
        ofdView.setThirdPartWalterMark(dataText, textSize, null, color, degree, space)
    }
}

/** Sets the write touch mode that currentPenModel holds (0 no writing; 3 and 5 the pen settings' first and second mode). */
private fun MutableLiveData<Int>.setMode(mode: Int) {
    value = mode
}
