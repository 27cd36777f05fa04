/*
 * Builds the bottom action sheet card shown after scheduling and drives sharing from it. It fills
 * a title, subject, time and a list of share rows from a Variant.Map, and starts shares through a
 * MeetingSharingViewModel. The constructor inflates the layout, installs it in the sheet from
 * ActionSheetHolder and attaches the view model. setDismissListener is where that view model is
 * detached and destroyed when the sheet closes. Callers fill the card with setData before show;
 * row taps and the close button report back through the callbacks given to setData.
 */
package com.tencent.wemeet.module.invite.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.mvvm.getBaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QZoneWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.util.DisplayUtil.dip2px
import com.tencent.wemeet.sdk.util.DisplayUtil.sp2px
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import java.lang.ref.WeakReference
import unnamed.AfterScheduleBinding
import unnamed.ColorCompat
import unnamed.InviteColorRes
import unnamed.InviteDrawableRes
import unnamed.InviteLayoutRes
import unnamed.InviteStringRes
import unnamed.InviteTagSpan

class AfterScheduleActionSheet(context: Activity, private val mvvmView: MVVMView<StatefulViewModel>) {
    /**
     * The sheet is fetched with !!, so construction throws if ActionSheetHolder.get returns null
     * for this view.
     */
    private val actionSheet: ActionSheetInterface = ActionSheetHolder.get(mvvmView)!!
    private val binding: AfterScheduleBinding
    private val viewModel: MeetingSharingViewModel

    init {
        // Inflated with a null parent; the view only gets attached when setActionContentView hands
        // it to the sheet.
        val contentView = View.inflate(context, InviteLayoutRes.after_schedule_action_sheet, null)
        binding = AfterScheduleBinding.bind(contentView)
        actionSheet.setActionContentView(contentView, false, false)
        viewModel = MeetingSharingViewModel(mvvmView.getActivity(), 3)
        // The view model is attached to a copy of the navigator context whose "view_params" map
        // carries "share_caller" = 3, the same value passed to the constructor, so the activity's
        // own context is left unchanged.
        mvvmView.getBaseActivity().navigatorContext.copy().apply {
                asMap().set("view_params", Variant.ofMap().apply {
                    set("share_caller", 3)
                })
            }.let {
                viewModel.thisMethodIsOnlyForLegacyCodeAttached(it)
            }
    }

    fun isShowing() = actionSheet.isShowing()

    fun setData(
        context: Activity,
        variant: Variant.Map,
        onItemClick: (index: Int) -> Unit,
        onCloseClick: () -> Unit
    ) {
        logInfo("AfterScheduleActionSheet $variant")
        binding.cardTitle.text = variant.getString("card_title")
        // Close first dismisses the sheet with its animation, then calls onCloseClick.
        binding.cardClose.setOnClickListener {
            actionSheet.dismissAnimated()
            onCloseClick()
        }
        val subjectText = variant.getString("subject")
        // With a suffix, the suffix is appended to the subject, and only the appended range gets
        // an InviteTagSpan with white text on the given background. For example, subject "Weekly"
        // (6 chars) plus suffix "Sync" spans indices 6 to 10. Color.parseColor throws
        // IllegalArgumentException if subject_suffix_bg_color cannot be parsed.
        if (variant.has("subject_suffix")) {
            val suffixText = variant.getString("subject_suffix")
            val bgColor = variant.getString("subject_suffix_bg_color")
            val spanText = SpannableString(subjectText + suffixText)
            spanText.setSpan(
                InviteTagSpan(sp2px(12f), dip2px(4f), dip2px(2f), Color.WHITE, Color.parseColor(bgColor)),
                subjectText.length, spanText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.cardSubject.text = spanText
        } else {
            binding.cardSubject.text = subjectText
        }
        binding.cardTime.text = variant.getString("time_desc")
        // Rows are appended to cardItemContainer without clearing it, so each call adds another
        // set of rows. Each row's click reports its list index. Every row except the last gets a
        // divider: with 3 items, indices 0 and 1 get one.
        if (variant.has("share_items")) {
            val shareItems = variant.get("share_items").asList()
            shareItems.indices.forEach { index ->
                val shareItem = shareItems[index].asMap()
                val row = createRow(context, shareItem, index < shareItems.sizeDeprecated() - 1) {
                    onItemClick(index)
                }
                // The 56.5dp height holds the 56dp row plus the 0.5dp divider.
                binding.cardItemContainer.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, dip2px(56.5f))
            }
        }
    }

    /**
     * Builds one share row as a vertical container holding a horizontal 56dp row and an optional
     * 0.5dp divider inset 16dp from the left. The row holds an icon in a 32dp tile, a weighted
     * single-line title, and either a text button or an arrow on the right. Only the inner row
     * gets the click listener, not the divider.
     */
    private fun createRow(context: Context, data: Variant.Map, withDivider: Boolean, onClick: () -> Unit): View {
        val rowContainer = LinearLayout(context)
        rowContainer.orientation = LinearLayout.VERTICAL

        // 具体行
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        val rowLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dip2px(56f)
        )
        row.setPadding(dip2px(16f), 0, dip2px(12f), 0)
        rowContainer.addView(row, rowLayoutParams)

        // divider
        if (withDivider) {
            val divider = View(context)
            divider.setBackgroundColor(context.getColorCompat(InviteColorRes.divider))
            val dividerLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dip2px(0.5f)
            )
            dividerLayoutParams.leftMargin = dip2px(16f)
            rowContainer.addView(divider, dividerLayoutParams)
        }

        // 左边平台icon
        val iconBg = LinearLayout(context)
        iconBg.gravity = Gravity.CENTER
        iconBg.background = ColorCompat.getColorCompat(context, InviteDrawableRes.shape_text_tag_blue_bg)
        val iconBgLayoutParams = LinearLayout.LayoutParams(dip2px(32f), dip2px(32f))
        row.addView(iconBg, iconBgLayoutParams)
        val rowIconType = data.getInt("row_icon_type")
        val iconView = ImageView(context)
        // row_icon_type 0, 1 and 2 each pick a drawable. Any other value leaves the ImageView
        // empty while the blue tile still shows.
        when (rowIconType) {
            0 -> iconView.setImageDrawable(ColorCompat.getColorCompat(context, InviteDrawableRes.ic_wexin_desktop))
            1 -> iconView.setImageDrawable(ColorCompat.getColorCompat(context, InviteDrawableRes.ic_qq_desktop))
            2 -> iconView.setImageDrawable(ColorCompat.getColorCompat(context, InviteDrawableRes.ic_others_desktop))
        }
        iconBg.addView(iconView, dip2px(26f), dip2px(26f))

        // 中间文本
        val rowTitle = data.getString("row_title")
        val textView = TextView(context)
        textView.text = rowTitle
        textView.textSize = 16f
        textView.setTextColor(Color.BLACK)
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        val textViewLayoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Zero width with weight 1 lets the title fill whatever space is left between the icon and
        // the trailing view, and the END ellipsis cuts long titles to one line.
        textViewLayoutParams.weight = 1.0f
        textViewLayoutParams.leftMargin = dip2px(8f)
        textViewLayoutParams.rightMargin = dip2px(8f)
        row.addView(textView, textViewLayoutParams)

        // 右边按钮或图标
        if (data.getBoolean("is_text_btn")) {
            val btnText = data.getString("row_btn_title")
            val btn = TextView(context)
            btn.gravity = Gravity.CENTER
            btn.text = btnText
            btn.textSize = 14f
            when (data.getInt("row_btn_type")) {
                0 -> {
                    btn.setBackgroundResource(InviteDrawableRes.share_desktop_button_continue)
                    btn.setTextColor(context.getColorCompat(InviteColorRes.share_button_continue_text))
                }
                1 -> {
                    btn.setBackgroundResource(InviteDrawableRes.share_desktop_button_done)
                    btn.setTextColor(context.getColorCompat(InviteColorRes.share_button_done_text))
                }
            }
            val btnLayoutParams = LinearLayout.LayoutParams(dip2px(60f), dip2px(28f))
            row.addView(btn, btnLayoutParams)
        } else {
            val arrow = ImageView(context)
            arrow.scaleType = ImageView.ScaleType.FIT_CENTER
            arrow.setImageDrawable(ColorCompat.getColorCompat(context, InviteDrawableRes.ic_more))
            row.addView(arrow, LinearLayout.LayoutParams(dip2px(24f), dip2px(24f)))
        }

        row.setOnClickListener { onClick() }
        row.background = ColorCompat.getColorCompat(context, InviteDrawableRes.share_desktop_item_bg)
        return rowContainer
    }

    /**
     * On dismissal the view model is detached and destroyed before the caller's callback runs.
     * Without this listener the view model is never detached.
     */
    fun setDismissListener(onDismissListener: () -> Unit) {
        actionSheet.setOnDialogDismissListener {
            viewModel.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
            onDismissListener()
        }
    }

    /**
     * The isShowing check keeps a repeated show() from replaying the show animation while the
     * sheet is already up.
     */
    fun show() {
        if (!isShowing()) {
            actionSheet.showAnimated()
        }
    }

    /**
     * Starts sharing the given meeting through the view model with share type 2. When the Sharing
     * is ready, the code wires completion, cancel and error handlers and sends it from the
     * activity. Toasts use the application context, so they do not depend on the activity.
     */
    fun shareToWeChat(meetingItem: Variant.Map) {
        mvvmView.let { mvvmView ->
            val ref = WeakReference(mvvmView.getActivity())
            this.viewModel.startShare(
                2,
                meetingItem,
                object : MeetingSharingViewModel.ShareCallback {
                    override fun onShareReady(sharing: Sharing, needLaunch: Boolean) {
                        // The activity is held weakly. If it has been collected by the time the
                        // callback arrives, nothing is sent.
                        val context = ref.get() ?: return
                        sharing.onComplete {
                            Toast.makeText(
                                AppGlobals.application,
                                InviteStringRes.ax_ok,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "share meeting onComplete", null,
                                "unknown_file", "unknown_method", 0)
                        }.onCancel {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "share meeting onCancel", null,
                                "unknown_file", "unknown_method", 0)
                        }.onError { error ->
                            LoggerHolder.log(4, LogTag.DEFAULT.name, error.errorMessage, null,
                                "unknown_file", "unknown_method", 0)
                            // Error code 3 maps the failing sharing's class name to that
                            // platform's not-installed message; any other code shows a generic
                            // share-failed toast. A class name outside the listed ones throws
                            // IllegalArgumentException from inside this error handler.
                            when (error.errorCode) {
                                3 -> {
                                    val text = when (error.webpageSharing.javaClass.name) {
                                        QQWebpageSharing::class.java.name -> InviteStringRes.ax_mq_not_installed
                                        QZoneWebpageSharing::class.java.name -> InviteStringRes.ax_mq_not_installed
                                        WechatWebpageSharing::class.java.name -> InviteStringRes.ax_wechat_not_installed
                                        WechatTimelineWebpageSharing::class.java.name -> InviteStringRes.ax_wechat_not_installed
                                        WeworkWebpageSharing::class.java.name -> InviteStringRes.ax_wework_not_installed
                                        QZoneWebpageSharing::class.java.name -> InviteStringRes.ax_wework_not_installed
                                        WechatMiniAppSharing::class.java.name -> InviteStringRes.ax_wechat_not_installed
                                        else -> throw IllegalArgumentException("unknown sharing type: ${error.webpageSharing}")
                                    }
                                    Toast.makeText(AppGlobals.application, text, Toast.LENGTH_SHORT)
                                        .show()
                                }
                                else -> {
                                    Toast.makeText(AppGlobals.application, InviteStringRes.ax_share_failed, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "share meeting onError for action", null,
                                "unknown_file", "unknown_method", 0)
                        }.send(context)
                    }
                }
            )
        }
    }
}
