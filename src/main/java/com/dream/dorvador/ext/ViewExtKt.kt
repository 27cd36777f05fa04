/*
 * Extension functions that build and drive the document-reading screen of KtDorvadorActivity
 * around its OFDView. They create the toolbar buttons from a JSON list, the collapsible right-hand
 * navigation float and the side panel, and they wire the dialogs for page jumps, after-reading,
 * text opinions and automatic dated signatures. Most state lives on the activity or the
 * KtBaseActivity companion: the mode flags, the button references, the pen model and clickCount.
 * initViewState and initToolbar attach the listeners that call the other functions, and any of
 * these calls needs the activity's layout ids to already be inflated.
 */
package com.dream.dorvador.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dream.dorvador.dialog.AfterReadingDialog
import com.dream.dorvador.dialog.PageJumpDialog
import com.dream.dorvador.dialog.PageJumpPop
import com.dream.dorvador.dialog.TextAnnotDialog
import com.dream.dorvador.ui.KtBaseActivity
import com.dream.dorvador.ui.KtDorvadorActivity
import com.dream.dorvador.utils.FileUtil
import com.dream.dorvador.view.TriangleChangeView
import com.solbetix.ofdview.OFDView
import com.solbetix.ofdview.document.models.OFDAnnotation
import com.solbetix.ofdview.tools.DataWrapper

import java.io.File
import java.io.FileFilter
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max

import org.json.JSONArray
import org.json.JSONObject

import unnamed.AppLog
import unnamed.FloatMenuAdapter
import unnamed.LogSetup
import unnamed.OfdTextAnnotationUtil
import unnamed.R
import unnamed.ResultBuilder
import unnamed.ScreenUtil
import unnamed.ToastUtil
import unnamed.addSignPhoto
import unnamed.applyPenSettings
import unnamed.createAlertDialog
import unnamed.createTextDialog
import unnamed.getBooleanOrDefault
import unnamed.getIntOrDefault
import unnamed.getIntValue
import unnamed.getJsonObject
import unnamed.getStringOrDefault
import unnamed.putInt
import unnamed.putString
import unnamed.saveDocument
import unnamed.setViewEnabled
import unnamed.setWriteModeUi
import unnamed.showToast
import unnamed.tag
import unnamed.toggleWriteMode

/**
 * Hidden log-export gesture on the title. A tap more than 5000 ms after the previous one resets
 * the count to 0, and each quicker tap adds one. After a reset, ten further taps, each within 5 s
 * of the last, reach 10 and export (11 taps in all). exportLogFiles sets the count back to 0.
 */
fun KtDorvadorActivity.onTitleTap(view: View) {
    val now = System.currentTimeMillis()
    if (now - lastClickTime <= 5000) {
        clickCount++
        if (clickCount >= 10) {
            exportLogFiles()
        }
    } else {
        clickCount = 0
    }
    // Updated on every tap, so the 5 s window is measured between consecutive taps, not from the
    // first one.
    lastClickTime = now
}

/** Sets the brush (the write touch mode currentPenModel holds): 3 the pen, 5 the finger. */
private fun MutableLiveData<Int>.setBrushType(type: Int) {
    value = type
}

/** Tells observer each brush type currentPenModel takes while owner is started. */
private fun MutableLiveData<Int>.observeBrushType(owner: LifecycleOwner, observer: (Int) -> Unit) =
    observe(owner) { observer(it) }

/** Shows the caller's tip before sending (KtBaseActivity.handTip); confirming goes on with true. */
fun KtDorvadorActivity.showSignTips(result: (Boolean) -> Unit) {
    createAlertDialog(this, KtBaseActivity.handTip, "确定") { _, _ -> result(true) }?.create()?.show()
}

/**
 * Opens the page-jump dialog with the viewer's current page and page count. Confirming jumps with
 * the second argument false, while the toolbar and float jumps pass true. Cancelling does nothing.
 */
fun KtDorvadorActivity.showPageJumpDialog(view: View) {
    val dialog = PageJumpDialog(this, findViewById<OFDView>(R.id.ofdView).currentPage, findViewById<OFDView>(R.id.ofdView).pageCount)
    dialog.setListener(object : PageJumpDialog.OnPageJumpListener {
        override fun onConfirm(page: Int) {
            findViewById<OFDView>(R.id.ofdView).jumpTo(page, false)
        }

        override fun onCancel() {

        }

    })
    dialog.show()
}

/**
 * When opinionInput is true the user sees the dialog; otherwise markAsRead is called at once
 * without showing it. In both cases a positive result notifies the caller through notifyAfterRead
 * and closes the screen; a negative result leaves it open.
 */
fun KtDorvadorActivity.showAfterReadingDialog(isread: String, opinionInput: Boolean, view: View) {
    val dialog = AfterReadingDialog(this, isread, object : AfterReadingDialog.ResultCallback {
        override fun onResult(read: Boolean) {
            if (read) {
                notifyAfterRead()
                finish()
            }
        }
    })
    if (opinionInput) {
        dialog.show()
    } else {
        dialog.markAsRead()
    }

}

/**
 * Prefills the dialog with the last opinion text, so a reopened dialog keeps an unsent draft. The
 * confirm button ("保存") saves the opinion and finishes, and the submit button ("发送") sends it as a
 * text annotation.
 */
fun KtDorvadorActivity.showTextAnnotDialog(view: View) {
    val dialog = TextAnnotDialog(this)
    dialog.setInputText(textOpinionContent)
    dialog.setConfirmButtonText("保存")
    dialog.setSubmitButtonText("发送")
    dialog.setSettingsButtonHidden(false)
    dialog.setSubmitListener { content -> sendTextAnnot(dialog, content) }
    dialog.setConfirmListener { content -> saveTextOpinion(content) }
    dialog.show()
}

/**
 * Sends the opinion as the document's send action. The content is also stored in
 * textOpinionContent, so it survives if the send does not close the screen.
 */
fun KtDorvadorActivity.sendTextAnnot(dialog: TextAnnotDialog, s: String) {
    textOpinionContent = s
    dialog.closeAnnotation()
    // sendFile relies on currentType to know which action it is completing, so it is set to
    // sendType before the map is built.
    currentType = KtDorvadorActivity.sendType
    val map = HashMap<String, Any>()
    val list = ArrayList<JSONObject>()
    val textv = SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(Date())

    val params = JSONObject().apply {
        putString("content", s)
        putString("time", textv)
    }
    list.add(params)
    // The list holds one JSONObject, so its toString is a one-element JSON array. For example,
    // text "ok" sent at 9:05 on 1 March 2024 gives [{"content":"ok","time":"2024.03.01
    // 09:05:00"}].
    map["content"] = list.toString()
    sendFile(map)
}

/**
 * Saves without sending: the opinion goes back to the caller inside a success result of
 * txtSaveType with body {"opinionContent": s}, and the screen then finishes.
 */
fun KtDorvadorActivity.saveTextOpinion(s: String) {
    textOpinionContent = s
    val body = JSONObject()
    body.putString("opinionContent", s)
    sendResult(ResultBuilder.buildResult(true, KtDorvadorActivity.txtSaveType, "文字意见保存回调", body))
    finish()
}

/**
 * Adds a text annotation of the user's name and today's date on the current page and places it
 * below any earlier signature. The callback gets true only when the add call returns 1, after
 * handWriteDone has been called.
 */
fun KtDorvadorActivity.signWithDate(callback: (Boolean) -> Unit) {
    // Earlier signatures are looked up on the current page only.
    val annotations = findViewById<OFDView>(R.id.ofdView).getOFDAnnotationByPage(findViewById<OFDView>(R.id.ofdView).currentPage)
    // The same pattern formats the new signature and recognises old ones. For example, 5 March
    // formats as "3月5日".
    val dateFormat = SimpleDateFormat("M月d日")
    // Holds the lowest bottom edge of an earlier signature. It stays 0 when there is none, so the
    // first signature starts at the top of the page.
    var traverseMinYAxis = 0f
    annotations?.forEach { annotation ->
        val mode = DataWrapper.getOFDAnnotationMode(annotation as OFDAnnotation)
        // Only annotations whose mode is 39 are examined.
        if (mode == 39) {
            val s = annotation.parameters["text"].toString()
            val params = s.split(" ")
            val boundary = annotation.getBoundary()
            // Only annotations that start at the left edge (left below 1) and whose last
            // space-separated word parses as a date count as earlier signatures.
            if (boundary.left < 1f) {
                try {
                    dateFormat.parse(params[params.size - 1])
                    traverseMinYAxis = max(traverseMinYAxis, boundary.bottom)
                } catch (e: Exception) {
                    // 末尾不是日期的文字批注不参与定位
                }
            }
        }
    }
    // The leading space and the name-then-date layout match the way old signatures are split on
    // spaces with the date taken as the last token.
    val s1 = " ${KtBaseActivity.name} ${dateFormat.format(Date())}" //M月d日
    // The box is 150 wide and 20 high and starts at the lowest earlier bottom. With earlier
    // signatures ending at 20 and 40, the new one spans 40 to 60.
    val result = OfdTextAnnotationUtil.addScaledTextAnnotationCopy(
        findViewById<OFDView>(R.id.ofdView),
        findViewById<OFDView>(R.id.ofdView).currentPage,
        RectF(0f, traverseMinYAxis, 150f, 20f + traverseMinYAxis),
        s1
    )
    findViewById<OFDView>(R.id.ofdView).handWriteDone()
    AppLog.d("自动署名", "result=${result == 1}")
    callback(result == 1)
}

/**
 * Builds one toolbar button (icon on the left, label, padding converted from dp) plus a 1-px
 * divider, and adds both to the toolbar. It returns the button so the caller can attach its click
 * listener. The tag is stored on the view for later lookups.
 */
fun Activity.createToolButton(
    text: String,
    iconRes: Int,
    tag: String
): TextView {
    val iconSize = ScreenUtil.dp2px(this, 20f)
    val horizontalPadding = ScreenUtil.dp2px(this, 15f)
    val verticalPadding = ScreenUtil.dp2px(this, 10f)
    val tv = TextView(this).apply {
        gravity = Gravity.CENTER
        // The icon needs explicit bounds because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing without them.
        val drawable = this@createToolButton.resources!!.getDrawable(iconRes)
        drawable.setBounds(0, 0, iconSize, iconSize)
        setCompoundDrawables(drawable, null, null, null)
        compoundDrawablePadding = ScreenUtil.dp2px(this@createToolButton, 8f)
        setText(text)
        setTextColor(Color.parseColor("#FF333333"))
        textSize = 16f
        setBackgroundResource(R.drawable.bg_tool_button)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
    tv.tag = tag
    val sepLine = View(this).apply {
        setBackgroundColor(this@createToolButton.resources!!.getColor(R.color.tool_divider))
    }
    findViewById<LinearLayoutCompat>(R.id.llToolList).run {
        // Each button adds two children (button and divider), so 38 children means 19 buttons.
        // From the twentieth button on, buttons overflow into the right-hand column, which is made
        // visible along with its separator line.
        if (childCount >= 38) {
            this@createToolButton.findViewById<LinearLayoutCompat>(R.id.llRightToolList).visibility = View.VISIBLE
            this@createToolButton.findViewById<View>(R.id.rightToolLine).visibility = View.VISIBLE
            this@createToolButton.findViewById<LinearLayoutCompat>(R.id.llRightToolList).addView(tv)
            this@createToolButton.findViewById<LinearLayoutCompat>(R.id.llRightToolList).addView(sepLine, ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            addView(tv)
            addView(sepLine, ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
    return tv
}

/**
 * Flushes the logger first so that buffered lines are in the files before they are listed. It then
 * copies every .txt log into "data/log" under the sdcard path (creating the folder if needed) when
 * copyTo is set. The toast and log line only appear when a copy was made and showToast is true.
 */
fun KtDorvadorActivity.exportLogFiles(showToast: Boolean = true, copyTo: Boolean = true) {
    clickCount = 0
    AppLog.flush()
    val files = LogSetup.getLogDir(this).listFiles(FileFilter { f -> f != null && f.name.endsWith(".txt") })
    val logPath = FileUtil.getSdcardPath() + "data/log"
    if (copyTo) {
        val out = File(logPath)
        if (!out.exists()) out.mkdirs()
        for (file in files) {
            FileUtil.copyFile(file, File(logPath, file.name))
        }
        if (showToast) {
            showToast(this, "日志已拷贝到${logPath}")
            AppLog.d(tag, "拷贝日志到${logPath}")
        }
    }
    // Upload runs whether or not a local copy was made.
    uploadLogs(files)
}

/**
 * Collapses e into d over 500 ms: e fades out and slides up by its own height while d grows
 * vertically from zero height. The pair animateRevealAndHide reverses it.
 */
fun animateHideAndReveal(e: View, d: View) {
// 确保 E 可见后执行动效
    e.visibility = View.VISIBLE
    e.alpha = 1f
    e.translationY = 0f
    val animatorSet = AnimatorSet()
// 同时执行两个动画：E 的平移+透明度、D 的纵向展开
    animatorSet.playTogether(
        // E 动画：淡出+向上平移
        ObjectAnimator.ofFloat(e, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(e, "translationY", 0f, -e.height.toFloat()),
        // D 动画：纵向展开
        ObjectAnimator.ofFloat(d, "scaleY", 0f, 1f),
    )
    animatorSet.duration = 500L
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // d becomes visible only when the animation starts, so it does not flash at full size
            // before scaleY is applied.
            d.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            // e is left INVISIBLE rather than GONE, so it keeps its space in the layout. Its alpha
            // and offset are not restored here; animateRevealAndHide sets them itself before
            // animating.
            e.visibility = View.INVISIBLE
            e.scaleY = 1f
            d.visibility = View.VISIBLE
            d.scaleY = 1f
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
    animatorSet.start()
}

/**
 * Reverse of animateHideAndReveal: showView starts fully transparent one height above its place
 * and slides down while fading in, and hideView shrinks vertically to nothing, all over 500 ms.
 */
fun animateRevealAndHide(hideView: View, showView: View) {
    showView.visibility = View.VISIBLE
    showView.alpha = 0f
    showView.translationY = -showView.height.toFloat()
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(showView, "translationY", -showView.height.toFloat(), 0f),
        ObjectAnimator.ofFloat(hideView, "scaleY", 1f, 0f),
    )

    animatorSet.duration = 500L
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Restoring hideView's scaleY to 1 after hiding it keeps it full size when it is next
            // made visible.
            hideView.visibility = View.INVISIBLE
            hideView.scaleY = 1f
            showView.visibility = View.VISIBLE
            showView.scaleY = 1f
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
    animatorSet.start()
}

/**
 * Slides the tab list out to the right by its width over 300 ms. The float card is narrowed to
 * WRAP_CONTENT immediately, while the rest happens only after the slide ends.
 */
fun KtDorvadorActivity.hideSidePanel(tabList: View) {
    (findViewById<CardView>(R.id.rightFloatLl).layoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
    val panelWidth = tabList.width
    tabList.animate()
        .translationX(panelWidth.toFloat())
        .setDuration(300)
        .withEndAction {
            // At the end the list is GONE, the button reads "展开", the triangle points back, and
            // the icon's top margin returns to 0.
            tabList.visibility = View.GONE
            findViewById<TextView>(R.id.spreadToolBtn).text = "展开"
            findViewById<TriangleChangeView>(R.id.img).setForward(false)

            val layoutParams = findViewById<RelativeLayout>(R.id.rlIcon).layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
            findViewById<RelativeLayout>(R.id.rightFloatRl).requestLayout()
        }
        .start()
}

/**
 * Mirror of hideSidePanel. The list is made visible and offset by its own width, then slides to 0
 * over 300 ms.
 */
fun KtDorvadorActivity.showSidePanel(tabList: View, mStatusHeight: Int) {
    // 先设置可见并移到右侧
    tabList.visibility = View.VISIBLE
    tabList.translationX = tabList.width.toFloat()
    (findViewById<CardView>(R.id.rightFloatLl).layoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
    // 开始显示动画
    tabList.animate()
        .translationX(0f)
        .setDuration(300)
        .withEndAction {
            // After the slide the button reads "收起", the triangle points forward, and the icon
            // moves down by the given status height.
            findViewById<TextView>(R.id.spreadToolBtn).text = "收起"
            findViewById<TriangleChangeView>(R.id.img).setForward(true)
            val layoutParams = findViewById<RelativeLayout>(R.id.rlIcon).layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, mStatusHeight, 0, 0)
            findViewById<RelativeLayout>(R.id.rightFloatRl).requestLayout()
        }
        .start()

}

/**
 * Builds the right-hand float: a menu list (floatView) and a small icon (mImageView) that stand in
 * for each other. Tapping the menu's first row collapses the menu into the icon, and tapping the
 * icon expands the menu again. The whole area is hidden unless showRightFloat is set.
 */
fun KtDorvadorActivity.initRightFloat() {
    findViewById<RelativeLayout>(R.id.rightFloatRl).visibility = if (KtBaseActivity.showRightFloat) View.VISIBLE else View.GONE
    val mImageView = ImageView(this).apply {
        visibility = View.INVISIBLE
        isClickable = false
        isFocusable = false
        setBackgroundResource(R.drawable.bg_float_tab_icon)
    }
    val floatView = LayoutInflater.from(this).inflate(R.layout.layout_float_tab, null)
    // Rows in order: an empty header at position 0, one row per navTab entry, optional
    // previous/next rows, and an empty trailing row.
    val tabList = ArrayList<JSONObject>()
    tabList.add(JSONObject())
    for (i in 0 until KtBaseActivity.navTab.length()) {
        tabList.add(KtBaseActivity.navTab.getJsonObject(i))
    }
    if (KtBaseActivity.floatPageNext) {
        tabList.add(JSONObject().apply {
            // attValue -10 and -11 mark the previous-page and next-page rows so the click handler
            // can tell them from navTab rows.
            putInt("attValue", -10)
            putString("name", "上一页")
        })
        tabList.add(JSONObject().apply {
            putInt("attValue", -11)
            putString("name", "下一页")
        })
    }
    tabList.add(JSONObject())
    floatView.findViewById<RecyclerView>(R.id.float_recycler).also {
        it.layoutManager = LinearLayoutManager(this)
        it.adapter = FloatMenuAdapter(this, tabList) { item ->
            val pos = item.getIntValue("position")
            // The clicked item reports its position, and attValue is read from tabList at that
            // index.
            val att = tabList[pos].getIntValue("attValue")
            if (pos == 0) {
                animateHideAndReveal(floatView, mImageView)
            } else {
                if (att == -10) {
                    // Previous page is clamped at 0, so tapping on the first page stays there.
                    val jumpPage = (findViewById<OFDView>(R.id.ofdView).currentPage - 1).coerceAtLeast(0)
                    findViewById<OFDView>(R.id.ofdView).jumpTo(jumpPage, true)
                } else if (att == -11) {
                    // Next page is clamped at pageCount - 1. For example, on page 4 of a 5-page
                    // document (index 4) it stays at 4.
                    val jumpPage = (findViewById<OFDView>(R.id.ofdView).currentPage + 1).coerceAtMost(findViewById<OFDView>(R.id.ofdView).pageCount - 1)
                    findViewById<OFDView>(R.id.ofdView).jumpTo(jumpPage, true)
                } else {
                    // Any other row jumps to its own pageIndex, or to page 0 if the row has none.
                    val page = item.getIntOrDefault("pageIndex", 0)
                    findViewById<OFDView>(R.id.ofdView).jumpTo(page, true)
                }
            }

        }
    }
    floatView.visibility = View.VISIBLE
    findViewById<RelativeLayout>(R.id.rightFloatRl).addView(floatView)
    findViewById<RelativeLayout>(R.id.rightFloatRl).addView(mImageView)
    mImageView.setOnClickListener { animateRevealAndHide(mImageView, floatView) }
    // Posted so that floatView has a width. The icon is then sized as a square of that width, both
    // views get 15 px side margins, and the icon replaces the menu.
    findViewById<RelativeLayout>(R.id.rightFloatRl).post {
        val imageLayoutParams = mImageView.layoutParams as ViewGroup.MarginLayoutParams
        imageLayoutParams.height = floatView.width
        imageLayoutParams.width = floatView.width
        imageLayoutParams.setMargins(15, 0, 15, 0)

        val floatLayoutParams = floatView.layoutParams as ViewGroup.MarginLayoutParams
        floatLayoutParams.setMargins(15, 0, 15, 0)

        mImageView.requestLayout()
        mImageView.visibility = View.VISIBLE
        floatView.visibility = View.INVISIBLE
        // Posted a second time so the reveal runs on a later main-thread turn, after the icon's
        // new size has been requested. The menu opens at start only when floatTabExpand is set.
        floatView.post {
            if (KtBaseActivity.floatTabExpand) {
                animateRevealAndHide(mImageView, floatView)
            }
        }
    }
}

@SuppressLint("SimpleDateFormat")
fun KtDorvadorActivity.initToolbar() {
    writeState = false
    textState = false
    photoState = false
    addBlankState = false
    var defaultBtnsString = "[{\"title\":\"笔锋调节\",\"tag\":\"bftj\"},{\"title\":\"撤回\",\"tag\":\"chehui\"},{\"title\":\"恢复\",\"tag\":\"huifu\"},{\"title\":\"擦除\",\"tag\":\"cachu\"},{\"title\":\"笔写\",\"tag\":\"bixie\"},{\"title\":\"页码\",\"tag\":\"yema\"},{\"title\":\"暂存\",\"tag\":\"zancun\"},{\"title\":\"发送\",\"tag\":\"send\"}]"
    // The whole tool card is shown only when editing is allowed.
    findViewById<CardView>(R.id.rightFloatLl).visibility = if (KtBaseActivity.canEdit) View.VISIBLE else View.GONE


    val defaultBtns = JSONArray(defaultBtnsString)

    val btns = if (KtBaseActivity.btnList.length() > 0) KtBaseActivity.btnList else defaultBtns
    for (i in 0 until btns.length()) {
        val btn = btns.get(i) as JSONObject
        val title = btn.getStringOrDefault("title", "")
        val tag = btn.getStringOrDefault("tag", "")
        if (title.isNotEmpty()) {
            when (tag) {
                "tuihui" -> {
                    createToolButton("退回", R.mipmap.ic_tool_back, tag).setOnClickListener {
                        // Returning and sending share sendBackTips; currentType tells it which
                        // action was chosen.
                        currentType = KtDorvadorActivity.backType
                        sendBackTips()
                    }
                }

                "zancun" -> {
                    createToolButton("暂存", R.mipmap.ic_tool_save, tag).setOnClickListener {
                        // Saving runs only when the viewer reports changes; otherwise a "内容未修改"
                        // toast is shown.
                        if (findViewById<OFDView>(R.id.ofdView).isModify) {
                            saveDocument(false, findViewById<OFDView>(R.id.ofdView), this) {
                                val act = KtDorvadorActivity.getActivity()
                                if (act != null) {
                                    // After the save, the activity instance from getActivity
                                    // leaves erase mode when every page is in write mode, and pen
                                    // settings are applied again whenever writing is active.
                                    if (KtBaseActivity.isAllWriteModel) {
                                        act.isEraseModel = false
                                        act.setWriteModeUi(false)
                                    }
                                    if (act.isWriteModel || KtBaseActivity.isAllWriteModel) {
                                        applyPenSettings(act.findViewById<OFDView>(R.id.ofdView), act.signConfigDialog)
                                    }
                                }
                            }
                        } else {
                            showToast(this, "内容未修改")
                        }
                    }
                }

                "send" -> {
                    createToolButton("发送", R.mipmap.ic_tool_send, tag).setOnClickListener {
                        currentType = KtDorvadorActivity.sendType
                        sendBackTips()
                    }
                }

                "yema" -> {
                    pageBtn = createToolButton("页码", R.drawable.ic_tool_page, tag)
                    pageBtn?.setOnClickListener {
                        // The pop is created on the first tap with the page count at that moment
                        // and reused afterwards. While the pop exists, show returns Unit, which is
                        // non-null, so the run block is skipped.
                        pageJumpPop?.show(pageBtn!!) ?: run {
                            pageJumpPop = PageJumpPop(this@initToolbar, findViewById<OFDView>(R.id.ofdView).pageCount).apply {
                                onPageSelected = { selectedPage ->
                                    findViewById<OFDView>(R.id.ofdView).jumpTo(selectedPage, true)
                                }
                            }
                            pageJumpPop?.show(pageBtn!!)
                        }
                    }
                }

                "bixie" -> {
                    // Pen-write and finger-write buttons exclude each other. If the finger
                    // button's tag is in the configured list, the brush type is set to 3. If the
                    // finger button is the active one, its highlight and the activity's write and
                    // erase modes are cleared before this button becomes current and write mode is
                    // toggled.
                    fun toggleWriteModel(thisApply: TextView) {
                        if (btns.toString().contains(handWriteBt?.tag.toString())) {
                            KtBaseActivity.currentPenModel.setBrushType(3)
                            if (currentWriteBt == handWriteBt) {
                                handWriteBt?.setBackgroundResource(R.drawable.bg_tool_button_default)
                                KtDorvadorActivity.getActivity()?.isWriteModel = false
                                KtDorvadorActivity.getActivity()?.isEraseModel = false
                            }
                        }
                        currentWriteBt = thisApply
                        saveIfModified(writeState) {
                            writeState = true
                            textState = false
                            toggleWriteMode(currentWriteBt, findViewById<OFDView>(R.id.ofdView), signConfigDialog)
                        }
                    }
                    val thisApply = createToolButton("笔写", R.mipmap.ic_tool_pen, tag).apply {
                        setOnClickListener { toggleWriteModel(it as TextView) }
                        // In all-pages write mode the per-button pen toggle is hidden.
                        if (KtBaseActivity.isAllWriteModel) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                        }
                    }
                    writeBt = thisApply
                    // When a pen type choice is configured, the label follows the brush type: "笔写"
                    // for 3 and "手写" for anything else.
                    if (KtBaseActivity.choicePenType != 0) {
                        KtBaseActivity.currentPenModel.observeBrushType(this) {
                            if (it == 3) {
                                writeBt?.text = "笔写"
                            } else {
                                writeBt?.text = "手写"
                            }
                        }
                    }

                }

                "cachu" -> {
                    val eraseBt = createToolButton("擦除", R.mipmap.ic_tool_erase, tag)
                    // Erase starts off, and the button stays disabled unless every page is in
                    // write mode. Each tap flips erase mode and updates the write-mode UI to
                    // match.
                    KtDorvadorActivity.getActivity()?.isEraseModel = false
                    if (!KtBaseActivity.isAllWriteModel) {
                        setViewEnabled(eraseBt, false)
                    }
                    fun toggleEraseModel() {
                        KtDorvadorActivity.getActivity()?.let {
                            it.isEraseModel = !it.isEraseModel
                            it.setWriteModeUi(it.isEraseModel)
                        }
                    }
                    eraseBt.setOnClickListener { toggleEraseModel() }
                    this@initToolbar.eraseBt = eraseBt
                }

                "huifu" -> {
                    revertBt = createToolButton("恢复", R.mipmap.ic_tool_redo, tag)
                }

                "chehui" -> {
                    undoBt = createToolButton("撤回", R.mipmap.ic_tool_undo, tag)
                }

                "bftj" -> {
                    fun toggleModel(thisApply: TextView) {
                        signConfigDialog.showSettingWindow(thisApply)
                    }
                    val thisApply = createToolButton("笔锋调节", R.mipmap.ic_tool_brush, tag)
                    // The posted block runs after this loop has added every button. Once the
                    // toolbar has a height, the tool panel is set to that height and the icon is
                    // pushed down by it, so the icon sits below the toolbar.
                    thisApply.post {
                        if (findViewById<LinearLayoutCompat>(R.id.llToolList).height > 0) {
                            findViewById<LinearLayoutCompat>(R.id.llToolPanel).layoutParams.height = findViewById<LinearLayoutCompat>(R.id.llToolList).height
                            val margin = 0
                            val layoutParams = findViewById<RelativeLayout>(R.id.rlIcon).layoutParams
                            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                                margin,
                                findViewById<LinearLayoutCompat>(R.id.llToolList).height,
                                margin,
                                margin
                            )
                        }
                    }
                    thisApply.setOnClickListener { toggleModel(it as TextView) }
                }

                "shuming" -> {
                    // Enters signature-photo mode: every other mode flag is cleared before
                    // addSignPhoto. A per-button write mode that is still on is toggled off, and
                    // in all-pages write mode only erase is switched off.
                    createToolButton("署名", R.mipmap.ic_tool_sign, tag).setOnClickListener {
                        textState = false
                        saveIfModified(photoState) {
                            addBlankState = false
                            photoState = true
                            textState = false
                            writeState = false
                            addSignPhoto()
                            KtDorvadorActivity.getActivity()?.let {
                                if (it.isWriteModel && !KtBaseActivity.isAllWriteModel) {
                                    it.toggleWriteMode(it.currentWriteBt, it.findViewById<OFDView>(R.id.ofdView), it.signConfigDialog)
                                }
                                if (KtBaseActivity.isAllWriteModel) {
                                    it.isEraseModel = false
                                    it.setWriteModeUi(false)
                                }
                            }
                        }
                    }
                }

                "shouxie" -> {
                    // Mirror of toggleWriteModel for the finger button. It sets brush type 5 and
                    // clears the pen button's highlight if the pen button was the active one.
                    fun toggleHandWriteModel(thisApply: TextView) {
                        if (btns.toString().contains(writeBt?.tag.toString())) {
                            KtBaseActivity.currentPenModel.setBrushType(5)
                            if (currentWriteBt == writeBt) {
                                writeBt?.setBackgroundResource(R.drawable.bg_tool_button_default)
                                KtDorvadorActivity.getActivity()?.isWriteModel = false
                                KtDorvadorActivity.getActivity()?.isEraseModel = false
                            }
                        }
                        currentWriteBt = thisApply
                        saveIfModified(writeState) {
                            writeState = true
                            textState = false
                            toggleWriteMode(currentWriteBt, findViewById<OFDView>(R.id.ofdView), signConfigDialog)
                        }
                    }
                    val thisApply = createToolButton("手写", R.mipmap.ic_tool_handwrite, tag).apply {
                        setOnClickListener { toggleHandWriteModel(it as TextView) }
                        if (KtBaseActivity.isAllWriteModel) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                        }

                    }
                    handWriteBt = thisApply
                }

                "wenzi" -> {
                    createToolButton("文字", R.mipmap.ic_tool_text, tag).setOnClickListener {
                        // The text dialog is created 200 ms after saveIfModified calls back. It
                        // then sets textState, clears the other flags and leaves any write or
                        // erase mode the same way the signature button does.
                        saveIfModified(textState) {
                            handler?.postDelayed({
                                textDialog = createTextDialog(this, findViewById<OFDView>(R.id.ofdView))
                                addBlankState = false
                                photoState = false
                                textState = true
                                writeState = false
                                KtDorvadorActivity.getActivity()?.let {
                                    if (it.isWriteModel && !KtBaseActivity.isAllWriteModel) {
                                        it.toggleWriteMode(it.currentWriteBt, it.findViewById<OFDView>(R.id.ofdView), it.signConfigDialog)
                                    }
                                    if (KtBaseActivity.isAllWriteModel) {
                                        it.isEraseModel = false
                                        it.setWriteModeUi(it.isEraseModel)
                                    }
                                }
                            }, 200)
                        }
                    }
                }
            }
        }

    }
}

@SuppressLint("SimpleDateFormat")
fun KtDorvadorActivity.initViewState() {
    findViewById<TextView>(R.id.tvTitle).text = documentTitle
    findViewById<TextView>(R.id.tvTitle).setOnClickListener { view -> onTitleTap(view) }
    findViewById<TextView>(R.id.tvPage).setOnClickListener { view -> showPageJumpDialog(view) }
    // The after-reading settings default to a hidden button, an opinion dialog that is shown, and
    // an empty URL.
    val showBtn = KtBaseActivity.afterReading.getBooleanOrDefault("showBtn", false)
    val opinionInput = KtBaseActivity.afterReading.getBooleanOrDefault("opinionInput", true)
    val isread = KtBaseActivity.afterReading.getStringOrDefault("afterReadingUrl", "")
    findViewById<TextView>(R.id.tvAfterReading).visibility = if (showBtn) View.VISIBLE else View.GONE
    findViewById<TextView>(R.id.tvAfterReading).setOnClickListener { view -> showAfterReadingDialog(isread, opinionInput, view) }
    val opinionShow = textOpinion.getBooleanOrDefault("showBtn", false)
    // The text-opinion button appears only when its showBtn flag is set; its saved text seeds the
    // dialog draft.
    if (opinionShow) {
        textOpinionContent = textOpinion.getStringOrDefault("text", "")
        findViewById<TextView>(R.id.tvTextOpinion).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTextOpinion).setOnClickListener { view -> showTextAnnotDialog(view) }
    }
}
