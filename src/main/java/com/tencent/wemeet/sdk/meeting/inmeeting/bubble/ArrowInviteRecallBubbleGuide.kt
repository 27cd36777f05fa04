/*
 * Shows a popup bubble with recall and close buttons above an anchor view. It is placed and moved
 * the same way as the invite bubble, and taps are reported as codes 1 and 2. updateTextViewInfo
 * sets the button text. Once the bubble text view has a width, it also fits the nick name and
 * suffix into that width by trimming the name and adding an ellipsis. show must come before
 * update, which reuses show's measurement. dismiss clears the window for good.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.wemeet.sdk.app.activityNotRunning
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.view.setMarginEnd
import unnamed.LayoutIds
import unnamed.ViewIds

open class ArrowInviteRecallBubbleGuide(private val context: Context) {
    private var window: PopupWindow? = null
    private var contentView: View? = null
    private var arrowView: View? = null
    private var btnRecall: View? = null
    private var btnClose: View? = null
    private var viewClickListener: OnViewClickListener? = null
    private var globalLayoutListener:ViewTreeObserver.OnGlobalLayoutListener? = null
    private var onLayoutChangeListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var textBubble: TextView? = null
    private var textRecall: TextView? = null

    init {
        window = PopupWindow(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.isOutsideTouchable = false
        window?.isTouchable = true
        contentView = View.inflate(context, LayoutIds.arrow_invite_recall_bubble_guide, null)
        arrowView = contentView?.findViewById(ViewIds.arrow)
        btnRecall = contentView?.findViewById(ViewIds.btn_recall)
        btnClose = contentView?.findViewById(ViewIds.btn_close)
        textBubble = contentView?.findViewById(ViewIds.text_bubble)
        textRecall = contentView?.findViewById(ViewIds.text_recall)
        window?.contentView = contentView
        window?.width = DimenUtil.dp2px(315f)
        window?.height = DimenUtil.dp2px(66f)

        btnRecall?.setOnClickListener {
            viewClickListener?.onClick(1)
        }
        btnClose?.setOnClickListener {
            viewClickListener?.onClick(2)
        }

    }

    private fun getNameStringAndPostUpdate(userNickName: String, suffix: String) {
        // Posting waits until the view is laid out, so width is the real size rather than 0. If
        // the view or its paint is null, the text stays as it is.
        textBubble?.post {
            val width = textBubble?.width
            val paint = textBubble?.paint
            if (width != null && paint != null) {
                val nameString = getNameStringHelper(suffix, userNickName, this, width, paint)
                textBubble?.text = nameString
            }
        }
    }

    /**
     * Chooses one of three results. Example: width 300 px, suffix 200 px, name 150 px: 350 > 300
     * and 100 px remain, so subWithSuffix trims the name. With a 320 px suffix no room remains, so
     * only the first character, an ellipsis and the suffix are kept, even if they are wider than
     * width.
     */
    private fun getNameStringHelper(appdrawswitchname: String, userNickName: String, mContext: ArrowInviteRecallBubbleGuide, width: Int, paint: TextPaint): CharSequence {
        val sb = SpannableStringBuilder()
        val suffixLength = paint.measureText(appdrawswitchname)
        val allLength = suffixLength + paint.measureText(userNickName)
        if (allLength > width) {
            val widthWithoutAppdrawTxt = width - suffixLength
            if (widthWithoutAppdrawTxt - 0 > 0) {
                try {
                    val sub = mContext.subWithSuffix(userNickName, "\u2026", appdrawswitchname, width, paint)
                    sb.append(sub)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (userNickName.isNotEmpty()) {
                    sb.append(userNickName.subSequence(0, 1))
                }
                sb.append("\u2026")
                sb.append(appdrawswitchname)
            }
        } else {
            sb.append(userNickName).append(appdrawswitchname)
        }
        return sb
    }

    /**
     * Drops the last character of raw one at a time until the prefix plus suffix fits
     * availableWidth. After the first drop, omit is added in front of the suffix. Example: six 20
     * px characters, a 100 px suffix, a 20 px mark and a 200 px width: 120 + 100 fails, 100 + 120
     * fails, 80 + 120 fits. The result is four characters, the mark and the suffix. An empty raw
     * is returned unchanged.
     */
    private fun subWithSuffix(raw: CharSequence, omit: CharSequence, suffix: CharSequence, availableWidth: Int, textPaint: Paint): CharSequence {
        var rawLength = raw.length
        if (rawLength < 1) {
            return raw
        }
        // the suffix measured here already carries the omit mark once it has been added
        var suffixLeft = suffix
        // Measures the whole joined text: the first limit characters of raw followed by
        // suffixLeft.
        val stillFitsWithSuffix: (limit: Int) -> Boolean = {
            textPaint.measureText(TextUtils.concat(raw.subSequence(0, it), suffixLeft), 0, it + suffixLeft.length) <= availableWidth
        }
        var omitShown = true
        // If even zero characters do not fit, the loop stops at zero and returns the mark and
        // suffix alone, however wide they are.
        while (!stillFitsWithSuffix(rawLength)) {
            rawLength--
            if (rawLength < 0) {
                rawLength = 0
                break
            }
            if (omitShown) {
                suffixLeft = TextUtils.concat(omit, suffix)
                omitShown = false
            }
        }
        return TextUtils.concat(raw.subSequence(0, rawLength), suffixLeft)
    }

    fun show(anchor: View, orientation: Int= 1) {

        if (activityNotRunning(context)) {  return }

        // UNSPECIFIED measure specs give the content its own wanted size; update later reuses this
        // size.
        contentView?.measure(0,0)

        val offsetDp = 26f
        val poPupWindowContentRadius = DimenUtil.dp2px(offsetDp)

        val contentWidth = contentView?.measuredWidth ?: 0
        arrowView?.let {
            // The end margin is half the content width for orientation 2, otherwise a quarter,
            // minus 13 dp, so the arrow lines up under the anchor.
            it.setMarginEnd(((if (orientation== 2) contentWidth / 2 else contentWidth / 4) - poPupWindowContentRadius * 0.5f).toInt())
        }
//        弹出框相对宽度居中
        var xOff = (anchor.width - contentWidth) / 2
        if (orientation!= 2) {
            //            orientation 不为 2 时，左移内容宽度的四分之一
            xOff -= contentWidth / 4
        }
//        向上偏，距离anchorView一定距离
        val yOff = -(contentView!!.measuredHeight!! + anchor.height + DimenUtil.dp2px(13f))

        // The negative yOff of content height, anchor height and 13 dp lifts the dropped-down
        // window above the anchor with a 13 dp gap.
        window?.showAsDropDown(anchor, xOff, yOff, Gravity.START)
    }

    fun update(anchor: View, orientation: Int= 1) {
        if (activityNotRunning(context)) {  return }

        // Centers on a fifth of the screen's longer side for orientation 2, the shorter side
        // otherwise, rather than on the anchor width.
        val screenWidth =  if (orientation==2)  maxOf(ScreenUtils.getScreenHeight(context),ScreenUtils.getScreenWidth(context))
        else  minOf(ScreenUtils.getScreenHeight(context) , ScreenUtils.getScreenWidth(context))
        val maxWidth = screenWidth / 5
        val offsetDp = 26f
        val poPupWindowContentRadius = DimenUtil.dp2px(offsetDp)

        val contentWidth = contentView?.measuredWidth ?: 0
        arrowView?.let {
            it.setMarginEnd(((if (orientation== 2) contentWidth / 2 else contentWidth / 4) - poPupWindowContentRadius * 0.5f).toInt())
        }
//        弹出框相对于屏幕的宽度，对称居中
        var xOff = (maxWidth - contentWidth) / 2
        if (orientation!= 2) {
//       orientation 不为 2 时，左移内容宽度的四分之一
            xOff -= contentWidth / 4
        }
//        向上偏，距离anchorView一定距离
        val yOff = -(contentView!!.measuredHeight!! + anchor.height + DimenUtil.dp2px(13f))
        // Keeps the window's current size and only moves it.
        window?.let { it.update(anchor, xOff, yOff, it.width,  it.height)}
    }

    fun dismiss() {
        globalLayoutListener?.let { contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        try {
            // Returns without dismissing while the activity is not running. After a real dismiss,
            // the null window makes show, update, isShowing and setOnDismissListener inert.
            if (activityNotRunning(context)) { return }
            window?.dismiss()
            window = null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun isShowing(): Boolean {
        return window?.isShowing ?: false
    }

    fun setBtnOnclickListener(listener: OnViewClickListener) {
        viewClickListener = listener
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        window?.setOnDismissListener { listener.onDismiss() }
    }

    fun updateTextViewInfo(nickName: String?, tipSuffix: String?, buttonText: String?) {
        // Null or empty values leave the current text in place. The name and suffix are applied
        // only together.
        if (nickName != null && nickName.isNotEmpty() && tipSuffix != null && tipSuffix.isNotEmpty()) {
            getNameStringAndPostUpdate(nickName, tipSuffix)
        }
        if (buttonText != null && buttonText.isNotEmpty()) {
            textRecall?.text = buttonText
        }
    }

}
