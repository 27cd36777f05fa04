/*
 * Adds text annotations and signature images to an OFDView, switches the reader between
 * handwriting, erasing and plain viewing, and saves the document behind a confirmation dialog and
 * a wait dialog. Text annotation input goes from a TextAnnotDialog submit listener through
 * applySignConfig into OfdTextAnnotationUtil. applySignConfig copies
 * KtBaseActivity.textSignSetting onto the view. Pen state lives in the static penType, penSize and
 * penColor of KtDorvadorActivity and in the activity's isWriteModel and isEraseModel flags, which
 * the mode functions keep in step with the button backgrounds. Saving runs on TaskPoolExecutor and
 * posts back to the main looper before any UI work; the extension functions at the end only
 * forward to the top-level ones.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dream.dorvador.dialog.MyAlertDialog
import com.dream.dorvador.dialog.SaveDialog
import com.dream.dorvador.dialog.TextAnnotDialog
import com.dream.dorvador.dialog.WaitDialog
import com.dream.dorvador.ui.KtBaseActivity
import com.dream.dorvador.ui.KtDorvadorActivity
import com.dream.dorvador.utils.TaskPoolExecutor
import com.solbetix.ofdview.OFDView
import com.solbetix.ofdview.models.AnnotationModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

private val TAG = "OFDFuncHelper"

/**
 * Time in milliseconds of the last call accepted by addSignPhoto's throttled branch. It is
 * process-wide and starts at 0, so the first call passes the 3000 ms check.
 */
private var lastPhotoTime: Long = 0

/**
 * 创建 文字注释文本对话框
 */
fun createTextAnnotDialog(context: Context, ofdView: OFDView, content: String = ""): TextAnnotDialog {
    // The dialog is built on the view's own context; the context argument is used only for the
    // toast in handleTextAnnotInput.
    return TextAnnotDialog(ofdView.context, content).apply {
        setSubmitListener { text ->
            handleTextAnnotInput(context, ofdView, this@apply, text)
        }
    }
}

private fun handleTextAnnotInput(context: Context, ofdView: OFDView, textAnnotDialog: TextAnnotDialog, content: String?) {
    // Null or empty text does nothing and leaves the dialog open. Sign settings are applied first
    // so the view holds them when the annotation is added.
    if (!TextUtils.isEmpty(content)) {
        applySignConfig(ofdView)
        val result = OfdTextAnnotationUtil.addScaledTextAnnotation(ofdView, ofdView.currentPage, null, content)
        // -1 shows the too-long message and keeps the dialog open, 1 closes it, and any other
        // result leaves it open silently.
        when (result) {
            -1 -> showToast(context, "文本数超过了显示上限，请重新输入！")
            1 -> {
                textAnnotDialog.closeAnnotation()
            }
        }
    }
}

fun applySignConfig(ofdView: OFDView) {
    // Each setting falls back to its default when absent, so an empty settings object gives no
    // name display, "Text", 16 and "M月d日".
    val showName = JsonPutter.getBoolean(KtBaseActivity.textSignSetting, "showTextSignName", false)
    val signType = JsonPutter.getString(KtBaseActivity.textSignSetting, "signType", "Text")
    val signFontSize = JsonPutter.getInt(KtBaseActivity.textSignSetting, "signFontSize", 16)
    val signTimeFormat = JsonPutter.getString(KtBaseActivity.textSignSetting, "signTimeFormat", "M月d日")
    val signFontColor = JsonPutter.getString(KtBaseActivity.textSignSetting, "signFontColor", "")

    if (showName) {
        ofdView.signType = signType
        ofdView.signFontSize = signFontSize
        ofdView.signTimeFormat = signTimeFormat
        try {
            // Color.parseColor throws IllegalArgumentException for an unparseable string such as
            // the empty default; the catch then leaves the view's previous colour unchanged.
            ofdView.signFontColor = Color.parseColor(signFontColor)
        } catch (e: Exception) {
        }
    } else {
        // Only the type is reset here; the font size, format and colour set by an earlier call
        // stay on the view.
        ofdView.signType = OFDView.SIGN_EMPTY
    }
}

@SuppressLint("SimpleDateFormat")
fun addSignPhoto(activity: KtDorvadorActivity) {

    // Shared by the three button lambdas below; each one assigns it before reading it.
    lateinit var bmp: Bitmap
    // When the flag is false the user picks name+date, name only or date only; when it is true a
    // name+date stamp is added at once without asking.
    if (!KtBaseActivity.project_sh_sm) {
        val b1 = MyAlertDialog.Builder(activity)
        val fontPreferences =  FontPreferences(activity)
        b1.setMessage("署名")
        b1.setSecondButton("姓名+日期") { di: DialogInterface?, i: Int ->
            try {
                val localPhoto = File(KtBaseActivity.currentPhoto)
                bmp = BitmapFactory.decodeFile(KtBaseActivity.currentPhoto)
                // The decode result is checked as well because decodeFile returns null for an
                // unreadable image even when the file exists.
                if (localPhoto.exists() && bmp != null) {
                    bmp = BitmapUtil2.addTimeFlag(activity, bmp, b1.date)
                    // With the default of 10, addSignBitmap gets scale 10f, giving a height of 13
                    // (or 14.3) view units.
                    val fontSize = fontPreferences.getSignFontSize(10)
                    val ofdView: OFDView = activity.findViewById(R.id.ofdView)
                    addSignBitmap(ofdView, bmp, fontSize.toFloat(),false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(activity, "签名图片不存在")
            }
        }
        b1.setFirstButton("姓名") { dialog: DialogInterface?, which: Int ->
            try {
                val localPhoto = File(KtBaseActivity.currentPhoto)
                if (localPhoto.exists()) {
                    bmp = BitmapFactory.decodeFile(KtBaseActivity.currentPhoto)
                    bmp = BitmapUtil2.scaledBitmap(activity, bmp)

                    val ofdView: OFDView = activity.findViewById(R.id.ofdView)
                    val fontSize = fontPreferences.getSignFontSize(10)
                    addSignBitmap(ofdView, bmp, fontSize.toFloat())
                }
            } catch (e: Exception) {
                showToast(activity, "签名图片不存在")
                e.printStackTrace()
            }
        }
        b1.setThirdButton("仅日期") { dialog: DialogInterface?, which: Int ->
            try {
                val datetime = b1.date
                // Reads fixed character positions, 5–6 for the month and 8–9 for the day, so
                // b1.date must follow a yyyy-MM-dd layout. A month of "03" becomes "3", while the
                // day keeps its leading zero, producing text such as "07/3".
                val year = datetime.substring(0, 4)
                var month = datetime.substring(5, 7)
                val day = datetime.substring(8, 10)
                if (month.startsWith("0")) {
                    month = month.substring(1)
                }
                bmp = BitmapUtil2.createTextBitmap(activity, "$day/$month")
                val ofdView: OFDView = activity.findViewById(R.id.ofdView)
                val fontSize = fontPreferences.getSignFontSize(10)
                // isDate=true makes addSignBitmap use the 6.5 factor, so with font size 10 the
                // stamp is 6.5 units high.
                addSignBitmap(ofdView, bmp, fontSize.toFloat(),true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val dialog1 = b1.create()
        dialog1.show()
    } else {
        // 3 秒内重复调用直接忽略
        val currentTime = System.currentTimeMillis()
        // Measured from the last accepted call: calls at 0, 2000 and 3500 ms past it run, skip and
        // run.
        if (currentTime - lastPhotoTime < 3000) {
            return
        }
        lastPhotoTime = currentTime
        try {
            val localPhoto = File(KtBaseActivity.currentPhoto)
            bmp = BitmapFactory.decodeFile(KtBaseActivity.currentPhoto)
            if (localPhoto.exists()) {
                // This branch stamps today's date, unlike the dialog branch, which uses the date
                // held by the builder.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val signDate = simpleDateFormat.format(Date())
                bmp = BitmapUtil2.addTimeFlag(activity, bmp, signDate)
                val ofdView: OFDView = activity.findViewById(R.id.ofdView)
                // The scale is fixed at 10f here and ignores the font size preference.
                addSignBitmap(ofdView, bmp,10f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(activity, "签名图片不存在")
        }
    }
}

fun updateEraseButton(activity: KtDorvadorActivity, btnSign: View?, isWriteModel: Boolean) {
    // In write mode the erase button is enabled. Otherwise it is disabled only when erase mode was
    // on; an erase button left enabled outside erase mode is not touched.
    if (isWriteModel) {
        btnSign?.setBackgroundResource(R.drawable.bgs_22)
        setViewEnabled(activity.eraseBt, true)
    } else {
        btnSign?.setBackgroundResource(R.drawable.bgs_20)
        if (activity.isEraseModel) {
            activity.isEraseModel = false
            setViewEnabled(activity.eraseBt, false)
        }
    }
}


private fun onEditAnnotInput(context: Context, ofdView: OFDView, annotationModel: AnnotationModel, textAnnotDialog: TextAnnotDialog, content: String?) {
    applySignConfig(ofdView)
    val result = OfdTextAnnotationUtil.addScaledTextAnnotation(ofdView, ofdView.currentPage, null, content)
    // The edited text is added as a new annotation first; the old one is deleted only after this
    // succeeds, so a too-long edit keeps the original.
    if (result == -1) {
        showToast(context, "文本数超过了显示上限，请重新输入！")
    } else if (result == 1) {
        // An id of 0 marks a model with no stored annotation to remove.
        if (annotationModel.id.toInt() != 0) {
            ofdView.deleteAnnotation(annotationModel.page, annotationModel.id)
        }
        textAnnotDialog.closeAnnotation()
    }
}

fun showEditAnnotDialog(context: Context, ofdView: OFDView, annotationModel: AnnotationModel) {
    val textAnnotDialog = TextAnnotDialog(context,annotationModel.textContent)
    // The submit listener is the only route into onEditAnnotInput.
    textAnnotDialog.setSubmitListener { content ->
        onEditAnnotInput(context,ofdView, annotationModel, textAnnotDialog, content)
    }
}

/**
 * 用于设置书写模式的UI状态
 */
fun setWriteModeUi(activity: KtDorvadorActivity, isWriteModel: Boolean ) {
    // bgs_22 goes with write mode and bgs_20 without it, the same pairing updateEraseButton uses
    // for the sign button.
    if (isWriteModel) {
        activity.eraseBt?.setBackgroundResource(R.drawable.bgs_22)
    } else {
        activity.eraseBt?.setBackgroundResource(R.drawable.bgs_20)
    }
    if (!isWriteModel) {
        val ofdView: OFDView = activity.findViewById(R.id.ofdView)
        applyPenSettings(ofdView, activity.signConfigDialog)
    } else {
        activity.findViewById<OFDView>(R.id.ofdView).setMode(12)
    }
}

fun saveDocument(activity: KtDorvadorActivity, isSave: Boolean, ofdView: OFDView, context: AppCompatActivity, result: () -> Unit) {
    // Pending handwriting and eraser work is finished before saving; isSave=true passes false to
    // both.
    ofdView.handWriteDone(isSave.not())
    ofdView.eraserDone(isSave.not())
    ofdView.saveAnnotationModel()

    val waitDialog = WaitDialog()
    waitDialog.show(context.supportFragmentManager, "WaitDialog")
    ofdView.disappearAnnotationOperation()
    // save runs on a pool thread so the UI stays responsive; the wait dialog stays up until it
    // returns.
    TaskPoolExecutor.executor.execute {
        val saveSuccess = ofdView.save(false, true)
        waitDialog.dismiss()
        // Checked on the worker thread before posting, so a closed activity gets no toast and no
        // callback.
        if (!(context.isDestroyed() || context.isFinishing)) {

            Handler(Looper.getMainLooper()).post {
                showToast(context, if (saveSuccess) "保存成功" else "保存失败")
                // On failure only the toast appears; result is not called and the activity stays
                // open.
                if (saveSuccess) {
                    activity.saveLocally()
                    if (isSave) {
                        activity.closeActivity()
                    } else {
                        result()
                    }
                }
            }
        }
    }
}

/**
 * 应用笔设置到OFDView
 */
fun applyPenSettings(
    ofdView: OFDView,
    signConfigDialog: PenSettingWindow
) {

    // Updates the shared static pen fields first so other code reading them sees the same values
    // the view gets.
    KtDorvadorActivity.penType = signConfigDialog.loadPenType()
    val passThoughPenModel = signConfigDialog.getDefaultPen(KtDorvadorActivity.penType)
    // The width is multiplied by the screen density; for example, width 2 at density 3 gives 6.
    KtDorvadorActivity.penSize = passThoughPenModel.width * PenSettingWindow.density
    KtDorvadorActivity.penColor = passThoughPenModel.color
    // 笔类型 35 的颜色附加透明度
    if (KtDorvadorActivity.penType == 35) {
        KtDorvadorActivity.penColor = signConfigDialog.withAlpha(
            KtDorvadorActivity.penColor,
            80
        )
    }

    ofdView.setPaintColor(KtDorvadorActivity.penType,KtDorvadorActivity.penColor)
    ofdView.setPaintWidth(KtDorvadorActivity.penType,KtDorvadorActivity.penSize)
    ofdView.setMode(KtDorvadorActivity.penType)
    // Requires currentPenModel to hold a value; `!!` throws NullPointerException when it is null.
    ofdView.writeTouchMode = KtBaseActivity.currentPenModel.value!!

}

fun setViewEnabled(v: View?, b: Boolean) {
    // A null view makes every step a no-op. Otherwise the background, enabled state and
    // focusability all follow b.
    if (b) {
        //启用
        if (v != null) {
            v.setBackgroundColor(v.getResources().getColor(R.color.white4))
        }
    } else {
        if (v != null) {
            v.setBackgroundColor(v.getResources().getColor(R.color.gray4))
        }
    }
    if (v != null) {
        v.setEnabled(b)
    }
    if (v != null) {
        v.setFocusable(b)
    }
}


/**
 * 切换写字/笔书模式
 */
fun toggleWriteMode(
    activity: KtDorvadorActivity,
    btnSign: View?,
    ofdView: OFDView,
    signConfigDialog: PenSettingWindow
) {
    // Forcing isWriteModel to false here means the flip below always turns write mode on when
    // leaving erase mode.
    if (KtBaseActivity.btnSwitchErase == 1 && activity.isEraseModel) { //按下书写后，如果处于橡皮擦模式，则退出橡皮擦模式
        activity.isEraseModel = false
        setViewEnabled(activity.eraseBt, false)
        activity.isWriteModel = false
    }
    // The flag is flipped before the UI update so updateEraseButton and the branch below see the
    // new mode.
    activity.isWriteModel = activity.isWriteModel.not()
    updateEraseButton(activity, btnSign, activity.isWriteModel)
    if (activity.isWriteModel) {
        applyPenSettings(ofdView,  signConfigDialog)
    } else {
        // Leaving write mode finishes pending handwriting and eraser work before setMode(0), then
        // disables the erase button.
        ofdView.setWriteTouchMode(5)
        ofdView.handWriteDone()
        ofdView.eraserDone()
        ofdView.setMode(0)
        setViewEnabled(activity.eraseBt, false)
    }
}

fun showSaveConfirmDialog(
    activity: KtDorvadorActivity,
    context: AppCompatActivity,
    ofdView: OFDView,
    result: () -> Unit,
    neutralType: Int = -1,
    closeAfterSave: Boolean = true,
    message: String = "是否保存对文档的修改？"
) {
    // The window attributes are changed after show(), when the dialog has a window to update.
    val dialog = SaveDialog(context)
    dialog.show()
    dialog.hideButton(neutralType)
    dialog.setMessage(message)
    val layoutParams = dialog.window?.attributes
    dialog.window?.attributes = layoutParams?.apply {
        // Portrait width is 9/10 of the short side in integer arithmetic; for example, 1080 px
        // gives 972.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = DeviceInfo4.getLongSide(context)
        } else {
            width = DeviceInfo4.getShortSide(context) * 9 / 10
        }
    }
    dialog.setSaveListener(object : SaveDialog.SaveListener {
        override fun onConfirm() {
            dialog.dismiss()
            // An unmodified document skips saving and runs result directly. With closeAfterSave
            // true, a successful save closes the activity instead of calling result.
            if (ofdView.isModify) {
                saveDocument(activity, closeAfterSave, ofdView, context) {
                    result()
                }
            } else {
                result()
            }
        }

        // The neutral choice closes the activity without saving.
        override fun onNeutral() {
            dialog.dismiss()
            activity.closeActivity()
        }

        override fun onCancel() {
            dialog.dismiss()
        }
    })

}

// isDate 为 true 时使用较小的签名高度
private fun addSignBitmap(ofdView: OFDView, bitmap: Bitmap, scale: Float = 10f, isDate: Boolean = false) {
    // A user name containing a fixed string raises the base factor from 13 to 14.3.
    val placeHolder = (if (KtBaseActivity.userName.contains("赵一鸣")) 14.3f else 13f)
    val finalScale = if (isDate) 6.5f else placeHolder
    // The height is scaled by scale/10 and the width keeps the bitmap's aspect ratio. For example,
    // factor 13, scale 10 and a 200x100 bitmap give height 13 and width 26.
    val signHeight = finalScale * scale / 10
    val signWidth = bitmap.width * signHeight / bitmap.height
    ofdView.addPictureUI(26, 50, signWidth, signHeight, bitmap)
}

// The receiver forms the reader's activity and its view extensions call (KtDorvadorActivity, ViewExtKt).
@JvmName("saveDocumentOf")
fun KtDorvadorActivity.saveDocument(isSave: Boolean, ofdView: OFDView, context: AppCompatActivity, result: () -> Unit) =
    saveDocument(this, isSave, ofdView, context, result)

@JvmName("setWriteModeUiOf")
fun KtDorvadorActivity.setWriteModeUi(isWriteModel: Boolean) = setWriteModeUi(this, isWriteModel)

@JvmName("toggleWriteModeOf")
fun KtDorvadorActivity.toggleWriteMode(btnSign: View?, ofdView: OFDView, signConfigDialog: PenSettingWindow) =
    toggleWriteMode(this, btnSign, ofdView, signConfigDialog)

/**
 * This form has no message parameter, so it always uses the default question text.
 */
@JvmName("showSaveConfirmDialogOf")
fun KtDorvadorActivity.showSaveConfirmDialog(
    context: AppCompatActivity,
    ofdView: OFDView,
    result: () -> Unit,
    neutralType: Int = -1,
    closeAfterSave: Boolean = true
) = showSaveConfirmDialog(this, context, ofdView, result, neutralType, closeAfterSave)

/**
 * Uses the same project flag and throttle as the top-level addSignPhoto.
 */
@JvmName("addSignPhotoOf")
fun KtDorvadorActivity.addSignPhoto() = addSignPhoto(this)

/** The text annotation dialog under the name ViewExtKt imports. */
fun createTextDialog(context: Context, ofdView: OFDView) = createTextAnnotDialog(context, ofdView)
