/*
 * Shows a full-screen confirmation dialog with a title and a message that the user can edit before
 * confirming or cancelling. The edited message is stored in common config under a key built from
 * the current account's currentVid, so each account keeps its own text. The `#{name}#` token is
 * stored as plain text and shown as an ImageSpan chip, built by createNickSpan, both when saved
 * text is loaded and when the insert bar is tapped. Create the dialog with newInstance and
 * register a Callback4 through setCallback; confirm and cancel clicks only reach that callback
 * while one is set.
 */
package com.tencent.wework.customerservice.workresignation.views

import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.FullScreenDialogFragment
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.common.views.RoundRectDrawable
import com.tencent.wework.customerservice.spam.utils.enablePressed
import com.tencent.wework.statistics.SS

import unnamed.AccountProvider
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.ConfigFactory
import unnamed.ConfigManager2
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ImageUtils
import unnamed.InputFilterBuilder
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ViewUtil

import kotlinx.android.parcel.Parcelize

/**
 * 继承客户对话框
 */
class SucceedCustomerConfirmationDialog : FullScreenDialogFragment() {
    companion object {
        const val TAG = "SucceedCustomerConfirmationDialog"
        private const val NICK_IMG_PLACE_HOLD = "#{name}#"

        fun newInstance(params: Params): SucceedCustomerConfirmationDialog {
            val fragment = SucceedCustomerConfirmationDialog()
            val args = Bundle()
            // The "arguments" key must match the one read by the params lazy block, or params
            // falls back to empty defaults.
            args.putParcelable("arguments", params) // 设置参数
            fragment.arguments = args
            return fragment
        }

        /** 获取保存的编辑后的内容 */
        fun getSavedContent(): String {
            val account = AccountProvider.get()
            // Because the key ends with currentVid, each account reads and writes its own text;
            // when nothing has been saved, the read returns "".
            val key = "inherit_dialog_content_key${account.currentVid}"
            var value = ConfigFactory.getInstance().commonConfig.getString(key, "")
            return value
        }

        /** 保存编辑后的内容 */
        fun saveContent(content: String) {
            val account = AccountProvider.get()
            val key = "inherit_dialog_content_key${account.currentVid}"
            ConfigFactory.getInstance().commonConfig.putString(key, content)
        }

        /**
         * Both default-comment methods are plain aliases that share the same per-account key as
         * getSavedContent and saveContent.
         */
        fun getDefaultComment(): String = getSavedContent()

        fun setDefaultComment(content: String) = saveContent(content)
    }

    /** 回调 */
    interface Callback4 {
        /** 确认回调 */
        fun onConfirm(dialog: SucceedCustomerConfirmationDialog, content: String)

        /** 取消回调 */
        fun onCancel(dialog: SucceedCustomerConfirmationDialog)
    }

    /** The callback under the name CustomerMenuGuideActivity implements. */
    interface Callback : Callback4

    /** 接口回调 */
    private var callback: Callback4? = null

    // 判断是否有点击过编辑框
    private var editing = false

    // 参数
    val params: Params by lazy {
        // If arguments are missing or hold no Params, an empty Params() is used, so the title and
        // default content become "".
        val p = arguments?.getParcelable<Params>("arguments")
        p ?: Params()
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // 不用
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // 不用
        }

        override fun afterTextChanged(s: Editable?) {
            // 编辑框内容变化后，按钮的启用状态需要动态更新
            updateButtonState()
        }
    }

    // 确认按钮
    private lateinit var positiveButton : TextView

    // 文字提示框
    private lateinit var textTips: TextView

    // 编辑图标
    private lateinit var editBtn : ImageView

    // 编辑提示框
    private lateinit var tipsEdit : EditText

    /**
     * 创建花名缀
     */
    private fun createNickSpan(paint: Paint?, textColor: Int): SpannableString? {
        // The paint is the EditText's own, so its color is changed only while the bitmap is drawn
        // and is restored in finally, leaving the typed text color unchanged.
        val originColor = paint!!.color
        var span: SpannableString? = null
        try {
            paint.color = textColor
            val drawable = ImageUtils.textToBitmap(BaseStringUtil.getString(StringRes8.nick_name_placeholder), paint)
            val imgDrawable = BitmapDrawable(drawable)
            imgDrawable.setBounds(0, 0, drawable.width, drawable.height)
            val imgSpan = ImageSpan(imgDrawable)
            // The span covers the literal "#{name}#" text, so toString() on the edit text still
            // yields the token; this lets saved text round-trip through buildSpannedText.
            span = SpannableString(NICK_IMG_PLACE_HOLD)
            span.setSpan(imgSpan, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        } catch (e: Throwable) {
            Logger3.error(TAG, "getNickSpan error", e.message)
            // If rendering fails, the placeholder string itself is inserted as plain text instead
            // of an image.
            span = SpannableString(BaseStringUtil.getString(StringRes8.nick_name_placeholder))
        } finally {
            paint.color = originColor
        }
        return span
    }


    /**
     * 键盘监听
     */
    private fun setupKeyboardListener() {
        // 设置背景
        val builder = RoundRectDrawable.newBuilder()
        // A 14dp corner radius is converted to pixels for the insert bar background.
        builder.setRadius(WwUtil.dip2px(14f).toFloat()) // 设置圆角
        builder.setFillColors(WwUtil.getColor(ColorRes9.insert_nick_bar_bg))
        val drawable: Drawable = builder.build()
        // 直接获取整个布局并设置背景
        requireView().findViewById<LinearLayout>(IdRes6.insert_nick_layout).background = drawable

        requireView().findViewById<KeyboardListenerRelativeLayout>(IdRes6.keyboard_listener_layout).setOnKeyboardStateChangedListener(object : KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener {
            override fun onKeyboardStateChanged(state: Int) {
                // State -3 shows the insert bar and binds its click to insertNick, replacing any
                // earlier listener; state -2 hides the bar; any other state changes nothing.
                if (state == -3) {
                    // 键盘弹出
                    requireView().findViewById<RelativeLayout>(IdRes6.insert_nick_bar).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(IdRes6.insert_nick_layout).setOnClickListener { insertNick() }
                } else if (state == -2) {
                    // 键盘收起
                    requireView().findViewById<RelativeLayout>(IdRes6.insert_nick_bar).visibility = View.GONE
                }
            }
        })
    }

    /**
     * 插入花名缀
     */
    private fun insertNick() {
        SS.report(79505857, "on_duty_transfer_change_wording_autoname", 1);
        try {
            // The watcher is detached during the insert and updateButtonState is called once
            // afterwards, so the insert causes a single explicit refresh.
            tipsEdit.removeTextChangedListener(textWatcher)
            val editText = tipsEdit
            val cursor = editText.selectionStart
            // 创建花名缀
            val span = createNickSpan(editText.paint, WwUtil.getColor(ColorRes9.nick_span_text))
            val editable: Editable = editText.editableText
            // selectionStart is -1 when there is no cursor, and equals the length when the cursor
            // is at the end; both cases fall through to append.
            if (cursor >= 0 && cursor < editable.length) {
                editable.insert(cursor, span)
            } else {
                editable.append(span)
            }
            tipsEdit.addTextChangedListener(textWatcher)
            updateButtonState()
        } catch (throwable: Throwable) {
            Logger3.error(TAG, "insertNickView", throwable.message)
        }
    }

    fun setCallback(callback: Callback4) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds13.dialog_succeed_customer_confirmation, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the callback means clicks after detach hit a null callback and no call is made.
        callback = null // 清除回调
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogContentView = view.findViewById<ViewGroup>(IdRes6.dialog_content_layout)
        val outMetrics = DisplayMetrics()
        // 设置对话框的宽度
        val window = dialog?.window ?: return
        window.windowManager.defaultDisplay.getMetrics(outMetrics)
        // The dialog content is 82% of the screen width; for example, 1080 px × 0.82 = 885.6,
        // which rounds to 886 px.
        ViewUtil.setLayoutWidth(dialogContentView, Math.round(outMetrics.widthPixels * 0.82).toInt())
        // 标题
        val textTitle = view.findViewById<TextView>(IdRes6.view_title_text)
        // editing starts false on each view creation, so the text is only saved after the edit
        // button has been tapped in this view.
        editing = false

        // 提示框
        tipsEdit = view.findViewById<EditText>(IdRes6.view_tips_text)
        textTips = view.findViewById<TextView>(IdRes6.text_tips)
        positiveButton = view.findViewById<TextView>(IdRes6.view_button_positive)  // 另外一个按钮

        val negativeButton = view.findViewById<View>(IdRes6.view_button_negative)  // 另外一个按钮
        editBtn = view.findViewById<ImageView>(IdRes6.edit_btn)

        textTitle.setText(params.titleText)

        // tipsEdit is assigned above, before this call, because buildSpannedText reads
        // tipsEdit.paint; a blank saved string returns "", which selects params.contentText.
        val content = buildSpannedText(getSavedContent())
        if (content.isNotEmpty()) {
            textTips.setText(content)
        } else {
            textTips.setText(params.contentText)
        }

        // 限制最大字符数
        var maxLen = ConfigManager2.getInstance().getConfigOptionIntValue("onjob_succeed_wording_max_len")
        // A missing or non-positive config value falls back to 200, which is used both as the
        // length limit and as the character-count limit.
        if (maxLen <= 0) maxLen = 200
        val builder = InputFilterBuilder.create { }
        builder.setMaxLength(maxLen)
        builder.setMaxCharCount(maxLen)
        ViewUtil.addInputFilter(tipsEdit, builder.build())
        // The spanned text, chips included, is copied into the editor before the watcher is
        // attached, so this initial fill does not trigger updateButtonState.
        tipsEdit.setText(textTips.text)
        tipsEdit.addTextChangedListener(textWatcher)  // 监听 tipsEdit 的内容变化


        editBtn.setOnClickListener {
            // 点击编辑按钮
            // 隐藏文本框
            // 显示编辑框
            // 按钮变为删除
            editing = true
            ViewUtil.setVisibleOrGone(textTips, false)
            ViewUtil.setVisibleOrGone(tipsEdit, true)
            tipsEdit.isFocusable = true
            tipsEdit.isFocusableInTouchMode = true
            tipsEdit.requestFocus()
            tipsEdit.setSelection(tipsEdit.getText().length) // 设置光标位置到文本末尾

            WwUtil.showSoftInput(tipsEdit)
            editBtn.setImageDrawable(WwUtil.getDrawable(DrawableRes7.icon_clear))
            // After the first tap, the button's listener is replaced so later taps clear the text;
            // clearing it then fires the watcher, which hides this button and disables confirm.
            editBtn.setOnClickListener {
                tipsEdit.setText("")
            }
        }

        // 确认按钮
        positiveButton.run {
            enablePressed()
            setOnClickListener {
                val tips = tipsEdit.text.toString().trim()
                // The callback receives the trimmed plain text, with chips as "#{name}#", before
                // the change report and the save run.
                callback?.onConfirm(this@SucceedCustomerConfirmationDialog, tips)
                // The report fires only when the confirmed text differs from the text shown when
                // the view was created.
                if (!StringUtils3.equalsNullable(textTips.text.toString().trim(), tips)) {
                    SS.report(79505857, "on_job_transfer_change_wording", 1);
                }
                if (editing) {
                    // Only text confirmed after entering edit mode is persisted; confirming the
                    // untouched text saves nothing.
                    saveContent(tips)
                }
                WwUtil.hideSoftInput(tipsEdit) // 关闭键盘
            }
        }

        // 取消按钮
        negativeButton.run {
            enablePressed()
            setOnClickListener { // 点击事件绑定
                callback?.onCancel(this@SucceedCustomerConfirmationDialog)
                WwUtil.hideSoftInput(tipsEdit) // 关闭键盘
            }
        }

        val workingDisIn = requireView().findViewById<TextView>(IdRes6.workingDisIn)
        workingDisIn.setText(BaseStringUtil.getString(StringRes8.working_dis_in_text))
        setupKeyboardListener() // 设置键盘监听
    }

    /**
     * 构建样式
     */
    private fun buildSpannedText(s: String): CharSequence {
        // Blank input returns "", which callers treat as having no saved content.
        if (StringUtils3.isBlankString(s)) return ""
        val spannableString = SpannableStringBuilder(s)
        var end = 0
        while (spannableString.indexOf(NICK_IMG_PLACE_HOLD, end) != -1) {
            // The replacement span is the same length as the token, so offsets in s still line up
            // with the builder. For example, in "Hi #{name}#!", begin is 3 and end is 11; the next
            // search starts at 11 and finds nothing.
            val begin = s.indexOf(NICK_IMG_PLACE_HOLD, end)
            end = begin + NICK_IMG_PLACE_HOLD.length
            spannableString.replace(begin, end, createNickSpan(tipsEdit.paint, WwUtil.getColor(ColorRes9.nick_span_text)))
        }
        return spannableString
    }

    // 更新按钮状态
    private fun updateButtonState() {
        // Whitespace-only text counts as empty, so "   " disables confirm and hides the edit/clear
        // button.
        val isTextNotEmpty = !tipsEdit.text.toString().trim().isBlank()
        // 更新按钮的启用状态
        positiveButton.isEnabled = isTextNotEmpty
        ViewUtil.setVisibleOrGone(editBtn, isTextNotEmpty)
    }

    /**
     * Params is parcelable so that newInstance can store it in the fragment's argument bundle.
     */
    @Parcelize
    data class Params(
        val titleText: String = "",
        val contentText: String = ""
    ) : Parcelable
}
