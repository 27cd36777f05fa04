/*
 * Shows a bottom popup that asks the user to agree or decline saving chat records, built as a
 * RecyclerView list of cells. configure fills in the texts and the cancel behaviour, and the
 * listener setters store callbacks. createContentView turns the stored fields into rows: a header,
 * a subtitle, a description, agree and reject buttons, and a privacy link row with an arrow icon.
 * Tapping agree or reject sets the shared agreed flag and calls the item listener with 1 or 2,
 * while the privacy row calls it with 3 and leaves the flag alone. Dismissing the window passes
 * the last agreed value to the confirm listener.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.popup.CommonBottomPopupWindow
import unnamed.AvatarTitleInfo
import unnamed.BaseCell
import unnamed.ColorRes12
import unnamed.ColorRes2
import unnamed.ContactListItem
import unnamed.ConversationColorResources
import unnamed.DividerItemDecoration2
import unnamed.Dividers
import unnamed.ListAdapter2
import unnamed.SizedImageSpan
import unnamed.StringRes3
import unnamed.TextCellData3
import unnamed.TextCellItem
import unnamed.TipsTextView

class ChatRecordSaveTipsBottomWindow(activity: Activity) : CommonBottomPopupWindow(activity) {

    /**
     * 按钮点击回调，参数为点击序号（1 同意，2 拒绝，3 隐私说明）
     */
    private var itemClickListener: ((index: Int, window: ChatRecordSaveTipsBottomWindow) -> Unit)? = null
    /**
     * Called from startDismissAnimation with the agreed flag; it is set through
     * setConfirmListener.
     */
    private var confirmListener: ((agreed: Boolean) -> Unit)? = null
    /**
     * Returned by isDismissOnTouchOutside. It stays false unless configure passes true, so by
     * default a touch outside does not dismiss the window.
     */
    private var cancelable = false

    /** Whether the last row tapped was agree (1) rather than reject (2). */
    private var agreed = false

    override fun isDismissOnTouchOutside() = cancelable

    /**
     * The confirm listener fires on every dismissal, whichever row or gesture caused it, with
     * whether the user agreed.
     */
    override fun startDismissAnimation() {
        super.startDismissAnimation()
        // Since agreed starts false and only the agree row sets it to true, a dismissal after
        // tapping nothing, or only the privacy row, reports false.
        confirmListener?.invoke(agreed)
    }

    /**
     * Does nothing; all rows are built in createContentView.
     */
    override fun prepareContentView(contentView: View) {

    }

    /**
     * One adapter per window; each run of createContentView replaces its data with freshly built
     * rows.
     */
    private val adapter = ListAdapter2()

    // 传入的标题
    private var headerTitle: String? = ""
    /**
     * These defaults, and the button texts below that come from string resources, are shown unless
     * configure runs before createContentView reads them.
     */
    private var title: String = ""
    private var subTitle: String = ""
    private var desc: String = ""
    private var agreeButtonText: String = WwUtil.getString(StringRes3.login_agreement_agree)
    private var rejectButtonText: String = WwUtil.getString(StringRes3.reject_button)
    private var privacyLinkText: String = WwUtil.getString(StringRes3.record_save_know_privacy)

    override fun createContentView(): View {
        // Rows copy the field values at the moment this runs, so a later configure call does not
        // change a list that is already built.
        val rv = RecyclerView(getActivity())
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration2())
        rv.layoutManager = LinearLayoutManager(getActivity())
        val side = WwUtil.dipToPx(24f)
        val item = WwUtil.dipToPx(16f)
        val items = mutableListOf<BaseCell<*>>()

        // configure stores a null header title when it receives null and anonymous is false, and
        // the null is shown as an empty string.
        val headerTitleStr = this.headerTitle ?: ""
        items += ContactListItem(AvatarTitleInfo(headerTitleStr, title))
        val titleColor = ColorRes2.tips_text
        val bgColor = ColorRes2.window_background

        // The subtitle row uses the same 24dp left inset as the description row and the link row's
        // start divider.
        items += TipsTextView(
            tips = subTitle,
            textSizeSp = 21,
            textColor = WwUtil.getColor(titleColor),
            leftPadding = side,
            topPadding = 8.dpToPx(),
            bottomPadding = 3,
            bgColor = WwUtil.getColor(bgColor)
        )

        items += TipsTextView(
            tips = desc,
            textSizeSp = 15,
            textColor = WwUtil.getColor(titleColor),
            leftPadding = side,
            bottomPadding = 3,
            bgColor = WwUtil.getColor(bgColor)
        )

        items += TextCellData3(
            text = agreeButtonText,
            height = 95.dpToPx(),
            topMargin = 64.dpToPx(),
            bgColor = WwUtil.getColor(bgColor)
        ).apply { setClickListener {
            // The flag is set before the item listener runs, so a listener that dismisses the
            // window from here already reports true to the confirm listener.
            agreed = true
            itemClickListener?.invoke(1, this@ChatRecordSaveTipsBottomWindow)
        } }

        items += TextCellData3(
            text = rejectButtonText,
            buttonStyle = ColorRes12.secondary_button,
            height = 95.dpToPx(),
            topMargin = 14.dpToPx(),
            bgColor = WwUtil.getColor(bgColor)
        ).apply { configure {
                // Restyles the rendered button with the reject text colour and background, and
                // sets a 14dp top margin on its layout parameters, which must be margin parameters
                // for the cast to succeed.
                it.setTextColor(WwUtil.getColor(ColorRes2.reject_text))
                it.background = WwUtil.getDrawable(ConversationColorResources.reject_button_background)
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 14.dpToPx()
        }; setClickListener {
            // Clearing the flag means that a reject tapped after an earlier agree is reported as
            // false.
            agreed = false
            itemClickListener?.invoke(2, this@ChatRecordSaveTipsBottomWindow)
        } }

        // The link text is built with the RecyclerView's context, and buildContentText adds the
        // trailing arrow icon.
        val contentText: SpannableStringBuilder = buildContentText(rv.context, privacyLinkText)
        items += TextCellItem(
            text = contentText,
            textSizeSp = 14,
            textColor = WwUtil.getColor(ColorRes2.link_text),
            gravity = Gravity.CENTER
        ).apply {
            val startDivider =
                Dividers.createStartBackground(side, WwUtil.getColor(bgColor))
            setDividers(startDivider)
            setDividers(
                Dividers.createBackground(
                    20.dpToPx(),
                    WwUtil.getColor(bgColor)
                )
            )
            setClickListener {
                // Index 3 leaves agreed unchanged, so tapping the privacy row does not alter what
                // the confirm listener later receives.
                itemClickListener?.invoke(3, this@ChatRecordSaveTipsBottomWindow)
            }
        }

        adapter.setData(items)
        return rv
    }

    fun buildContentText(
        context: Context,
        privacyLinkText: String
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // A space separates the link text from a one-character placeholder that the image span
        // covers. For example, for "Privacy", str1 is "Privacy " with length 8, so the span runs
        // from 8 to 9 and covers exactly the placeholder.
        val str1 = "$privacyLinkText "
        spannableStringBuilder.append(str1)
        spannableStringBuilder.append("x")
        // The tinted arrow must be a non-null BitmapDrawable, because its bitmap's width and
        // height size the span.
        val drawable = WwUtil.getTintedDrawable(
            ConversationColorResources.link_arrow,
            WwUtil.getColor(ColorRes2.link_icon_tint)
        ) as BitmapDrawable?
        spannableStringBuilder.setSpan(
            /* what = */ SizedImageSpan(drawable, drawable!!.bitmap.width, drawable.bitmap.height),
            /* start = */ str1.length,
            /* end = */ str1.length + 1,
            /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * Returns this window, so the setters and configure can be chained.
     */
    fun setItemClickListener(
        itemClickListener: (index: Int, window: ChatRecordSaveTipsBottomWindow) -> Unit
    ): ChatRecordSaveTipsBottomWindow {
        this.itemClickListener = itemClickListener
        return this
    }

    fun setConfirmListener(
        confirmListener: (agreed: Boolean) -> Unit
    ): ChatRecordSaveTipsBottomWindow {
        this.confirmListener = confirmListener
        return this
    }

    fun configure(
        anonymous: Boolean,
        headerTitle: String?,
        title: String,
        subTitle: String,
        desc: String,
        agreeButtonText: String,
        rejectButtonText: String,
        privacyLinkText: String,
        cancelable: Boolean
    ): ChatRecordSaveTipsBottomWindow {
        // Anonymous mode blanks the header title whatever value is passed in.
        this.headerTitle = if (anonymous) "" else headerTitle
        this.title = title
        this.subTitle = subTitle
        this.desc = desc
        this.agreeButtonText = agreeButtonText
        this.rejectButtonText = rejectButtonText
        this.privacyLinkText = privacyLinkText
        this.cancelable = cancelable
        return this
    }
}
