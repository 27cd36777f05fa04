/*
 * Builds two kinds of bottom popups for a meeting screen and shows each one through a runnable
 * posted with a 300 ms delay. showPopup builds a MeetingInfoPopup from an optional icon, message,
 * up to two item actions, primary and secondary buttons and a check option, and hides each view
 * whose input is missing or blank. showWithScene builds a FreeStatusPopup whose text joins three
 * configured wordings with a clickable purchase link. That link and a separate jump link each open
 * a configured URL, report a statistics event tagged with the scene string, and dismiss the popup.
 * showFreeStatusTip shows a plain message dialog instead.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.AlphaTextView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.button.WButton
import com.tencent.wework.common.views.popup.CommonBottomPopupWindow
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.meeting.api.IMeeting
import com.tencent.wework.statistics.SS

class MeetingFreeStatusPopup {
    companion object Launcher {
        @JvmStatic
        fun showPopup(
            context: Context,
            iconRes: Int,
            message: CharSequence?,
            items: List<IMeeting.ItemAction>?,
            primaryButton: IMeeting.PrimaryAction?,
            secondaryButton: IMeeting.SecondaryAction?,
            checkOption: IMeeting.CheckAction?,
            dismissListener: PopupWindow.OnDismissListener?,
            secondDismissListener: PopupWindow.OnDismissListener?,
        ){
            // The context is cast to Activity, so callers must pass an Activity or this line
            // throws; the same object is also kept as mContext for inflating the layout.
            val showDelayedInfoRunnable = MeetingInfoPopup(context, dismissListener, iconRes, message, items, primaryButton, secondaryButton, checkOption, context as Activity).apply {
                // The second dismiss listener is attached only when given, while the first is
                // stored in mListener and is invoked only from the mask tap in createContentView.
                if (secondDismissListener != null) {
                    setOnDismissListener2(secondDismissListener)
                }
            }.let {
                ShowDelayedInfoRunnable(it)
            }
            // The runnable is not returned, so callers cannot cancel the delayed show once this
            // method returns.
            ThreadUtil.postDelayed(showDelayedInfoRunnable, 300L)
        }

        private class ShowDelayedInfoRunnable(var mPopup: MeetingInfoPopup) : Runnable {
            override fun run() {
                mPopup.show()
            }
        }

        /**
         * A bottom popup in which every view is optional, each input field deciding whether one
         * view is shown. The button and mask handlers read their fields when they fire, so
         * reassigning a field before a tap changes what runs.
         */
        private class MeetingInfoPopup(
            var mContext: Context,
            var mListener: PopupWindow.OnDismissListener?,
            var mIconRes: Int,
            var mContent: CharSequence?,
            var mItems: List<IMeeting.ItemAction>?,
            var mPrimaryButton: IMeeting.PrimaryAction?,
            var mSecondaryButton: IMeeting.SecondaryAction?,
            var mCheckOption: IMeeting.CheckAction?,
            activity: Activity
        ) :
            CommonBottomPopupWindow(activity) {
            /**
             * Touches outside the content do not dismiss; only the mask, the two buttons or
             * outside code close it.
             */
            override fun isDismissOnTouchOutside(): Boolean {
                return false
            }

            override fun createContentView(): View {
                val root: View = View.inflate(mContext, R.layout.shc_wedrive_meeting_popup_entry_info, null)
                val mask = root.findViewById<FrameLayout>(R.id.wmpei_mask)
                if (mask != null) {
                    // Tapping the mask notifies mListener before starting the dismiss animation;
                    // the buttons and items do not call mListener.
                    mask.setOnSingleClickListener(View.OnClickListener { view: View? ->
                        val listener = mListener
                        listener?.onDismiss()
                        startDismissAnimation()
                    })
                }
                return root
            }

            override fun prepareContentView(root: View) {
                val img = root.findViewById<ImageView>(R.id.wmpei_img)
                img?.let {
                    // The Boolean result of setVisibleOrGone decides whether the view stays in the
                    // chain; the icon is shown only for a positive resource id, so 0 hides it.
                    if (ViewUtil.setVisibleOrGone(it, mIconRes > 0)) it else null
                }?.apply {
                    setImageResource(mIconRes)
                }
                val content = root.findViewById<ConfigurableTextView>(R.id.wmpei_text)
                content?.let {
                    // The message view is hidden when the text is null, empty or whitespace only.
                    if (ViewUtil.setVisibleOrGone(it, !mContent.isNullOrBlank())) it else null
                }?.apply {
                    text = mContent
                }
                val items = mItems
                if (items != null) {
                    // Only the first two items are rendered: index 0 fills wmpei_item_text1, index
                    // 1 fills wmpei_item_text2 and reveals the divider, and later indices only
                    // advance the counter, so a list of three items shows two rows.
                    var i = 0
                    for (item in items) {
                        if (i != 0) {
                            if (i == 1) {
                                val text2 = root.findViewById<AlphaTextView>(R.id.wmpei_item_text2)
                                // A blank wording at index 1 hides the second row, and the divider
                                // is then left untouched.
                                val it = if (text2 == null || !ViewUtil.setVisibleOrGone(text2, !item.wording.isNullOrBlank())) null else text2
                                if (it != null) {
                                    val line2 = root.findViewById<View>(R.id.wmpei_item_line)
                                    ViewUtil.setVisible(line2)
                                    it.setText(item.wording)
                                    // Item taps run the item's listener and leave the popup open,
                                    // unlike the buttons.
                                    it.setOnSingleClickListener(ItemViewClickListener(item, root, this@MeetingInfoPopup, root));
                                }
                            }
                        } else {
                            val text1 = root.findViewById<AlphaTextView>(R.id.wmpei_item_text1)
                            val it2 = if (text1 == null || !ViewUtil.setVisibleOrGone(text1, !item.wording.isNullOrBlank())) null else text1
                            it2?.apply {
                                setText(item.wording);
                                this.setOnSingleClickListener(ItemClickListener(item))
                            }
                        }
                        // The counter advances for every item, hidden or not, so a blank first
                        // item leaves row one hidden and the next item still lands in row two.
                        i++
                    }
                }
                val btn1 = root.findViewById<WButton>(R.id.wmpei_btn1)
                btn1?.let {
                    if (ViewUtil.setVisibleOrGone(it, !mPrimaryButton?.wording.isNullOrBlank())) it else null
                }?.apply {
                    // The minimum width is 240 dp in pixels minus the button's horizontal padding;
                    // with 10 px padding on each side the title is at least dpToPx(240) - 20 px
                    // wide.
                    if (title != null) {
                        title!!.minWidth = dpToPx(240) - paddingLeft - paddingRight
                        title!!.gravity = Gravity.CENTER_HORIZONTAL
                        title!!.text = mPrimaryButton?.wording
                    }
                    // The primary action runs before the dismiss animation starts, and the popup
                    // dismisses even when the action has no listener.
                    this.setOnSingleClickListener(View.OnClickListener { view: View? ->
                        val primaryButton = mPrimaryButton
                        if (primaryButton?.listener != null) {
                            primaryButton.listener?.run()
                        }
                        startDismissAnimation()
                    })
                }
                val btn2 = root.findViewById<AlphaTextView>(R.id.wmpei_btn2)
                if (btn2 != null) {
                    // The secondary button appears only for non-blank wording, and the wording is
                    // converted to a String before being set, so any spans in it are dropped.
                    val textBtn2 = if (ViewUtil.setVisibleOrGone(btn2, !mSecondaryButton?.wording.isNullOrBlank())) btn2 else null
                    if (textBtn2 != null) {
                        textBtn2.setText(mSecondaryButton?.wording?.toString())
                        textBtn2.setOnSingleClickListener(View.OnClickListener { view: View? ->
                            val secondaryButton = mSecondaryButton
                            if (secondaryButton?.listener != null) {
                                secondaryButton.listener?.run()
                            }
                            startDismissAnimation()
                        })
                    }
                }
                val check = root.findViewById<LinearLayout>(R.id.wmpei_check)
                // The check row appears only when the check option has non-blank wording, and its
                // box starts from the option's isChecked.
                val link = check?.let {
                    if (ViewUtil.setVisibleOrGone(it, !mCheckOption?.wording.isNullOrBlank())) it else null
                }
                if (link != null) {
                    val chk = link.findViewById<CheckBox>(R.id.wmpei_check_box)
                    if (chk != null) {
                        chk.isChecked = if (mCheckOption != null) mCheckOption!!.isChecked else true //默认选中
                        // Taps on the box do not dismiss the popup; the listener reads the box's
                        // state at tap time.
                        chk.setOnSingleClickListener(CheckBoxClickListener(chk, this@MeetingInfoPopup, root))
                    }
                    val content = link.findViewById<ConfigurableTextView>(R.id.wmpei_check_content)
                    if (content != null) {
                        // Set as a plain String, so spans in the wording are not kept.
                        content.text = mCheckOption?.wording?.toString()
                    }
                }
            }

            /**
             * Runs the item's listener if it has one; with a null listener the tap does nothing.
             */
            class ItemClickListener(private val item: IMeeting.ItemAction) : View.OnClickListener {
                override fun onClick(v: View) {
                    item.listener?.run()
                }
            }

            class CheckBoxClickListener(
                private val chk: CheckBox,
                private val popup: MeetingInfoPopup,
                private val contentView: View
            ) : View.OnClickListener {
                override fun onClick(v: View) {
                    // The option's isChecked mirrors the box only after a tap; until then it keeps
                    // the value it was created with.
                    popup.mCheckOption?.isChecked = chk.isChecked
                    if (popup.mCheckOption?.listener != null) {
                        popup.mCheckOption?.listener?.run()
                    }
                }
            }

            class ItemViewClickListener(
                private val item: IMeeting.ItemAction,
                private val contentView: View,
                popup: MeetingInfoPopup,
                private val root: View
            ) : View.OnClickListener {
                /**
                 * Runs the second item's listener if present, without dismissing the popup.
                 */
                override fun onClick(v: View) {
                    item.listener?.run()
                }
            }
        }

        /**
         * 显示自由状态弹窗
         *
         * @param context
         * @param scene
         */
        @JvmStatic
        fun showWithScene(context: Context, scene: String) {
            // Same Activity cast as showPopup: a non-Activity context throws here, before anything
            // is posted.
            val showDelayedRunnable = FreeStatusPopup(context, scene, context as Activity).let {
                ShowDelayedRunnable(
                    it
                )
            }
            ThreadUtil.postDelayed(showDelayedRunnable, 300L)
        }

        @JvmStatic
        fun showFreeStatusTip(context: Context) {
            // Unlike the two popups, this dialog is shown at once, without the 300 ms delay, using
            // a tip message and a button label from string resources.
            BaseDialogUtil.showSimpleMessageDialog(
                context,
                null,
                WwUtil.getString(StringRes10.meeting_free_status_tip),
                WwUtil.getString(StringRes10.tip_dialog_button),
                null
            )
        }

        /**
         * Builds the configured wording followed by the purchase link.
         */
        private fun buildFreeStatusText(window: CommonBottomPopupWindow, scene: String): CharSequence{
            val builder = SpannableStringBuilder()
            // Each missing config option becomes an empty string, so the separators still appear;
            // with all three missing, the text begins with four newlines before the link.
            val condensePackageName = ConfigManager2.getInstance().getConfigOption("meeting_free_status_wording_1") ?: ""

            val condensePackageTime = ConfigManager2.getInstance().getConfigOption("meeting_free_status_wording_2") ?: ""

            val condensePackageTimeTag = ConfigManager2.getInstance().getConfigOption("meeting_free_status_wording_3") ?: ""

            builder.append(condensePackageName)
            builder.append("\n\n")
            builder.append(condensePackageTime)
            builder.append("\n\n")
            builder.append(condensePackageTimeTag)

            val linkStr = getStringRes(StringRes10.meeting_free_status_buy_link)
            // The link follows the third wording with no separator, and the suffix follows the
            // link directly: wordings A, B, C, link L and suffix S give "A\n\nB\n\nCLS".
            builder.append(
                appendLinkSpan(
                    window,
                    scene,
                    linkStr,
                    WwUtil.getColor(ColorRes12.link_color)
                )
            )
            builder.append(getStringRes(StringRes10.meeting_free_status_buy_suffix))
            return builder
        }

        private fun appendLinkSpan(
            window: CommonBottomPopupWindow,
            scene: String,
            linkStr: CharSequence?,
            linkColor: Int
        ): CharSequence {
            // A fresh builder is used, so startIndex is always 0 and each span covers the whole
            // link; appending the result to the caller's builder carries the spans along.
            val ssb = SpannableStringBuilder()
            // A null or empty link string returns empty text, so no clickable area is added.
            if (!TextUtils.isEmpty(linkStr)) {
                val startIndex = ssb.length
                ssb.append(linkStr)
                ssb.setSpan(ForegroundColorSpan(linkColor), startIndex, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A relative size of 1f keeps the link at the surrounding text size.
                ssb.setSpan(RelativeSizeSpan(1f), startIndex, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The click span gets the window so a tap on the link can dismiss the popup that
                // shows this text.
                ssb.setSpan(
                    MallLinkSpan(
                        scene,
                        window,
                        WwUtil.getColor(ColorRes12.link_color),
                        WwUtil.getColor(ColorRes12.link_color),
                        0,
                        0
                    ), startIndex, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return ssb
        }

        //购买跳转链接
        private class MallLinkSpan(
            private val scene: String,
            private val window: CommonBottomPopupWindow,
            normalColor: Int,
            pressedColor: Int,
            backgroundColor: Int,
            backgroundColorPressed: Int
        ) :
            ColorClickableSpan(normalColor, pressedColor, backgroundColor, backgroundColorPressed) {
            override fun onSpanClick(widget: View) {
                // The purchase URL is read from config on every tap, falling back to an empty
                // string when the option is missing.
                val url = ConfigManager2.getInstance().getConfigOption("meeting_free_status_jump_mall") ?: ""
                val webParam = JsWebLauncher.Param().apply {
                    this.url = url
                    this.showMenu = false
                }
                WebLauncherHelper.open(WwUtil.appContext, webParam, -1, false)
                // The click is reported with the scene string passed to showWithScene, so callers
                // can tell apart where the popup was opened.
                SS.report(
                    79506198,
                    "nmeeting_free_buy_click",
                    1L,
                    scene
                )
                // Dismissal starts after the web page is launched and the event is reported.
                window.startDismissAnimation()
            }
        }

        /**
         * 提示弹窗
         *
         * @desc 自由状态弹窗
         */
        private class FreeStatusPopup(
            var mContext: Context,
            var mScene: String,
            activity: Activity
        ) : CommonBottomPopupWindow(activity) {
            /**
             * Starts true and nothing in this class changes it, so touches outside do dismiss this
             * popup, unlike MeetingInfoPopup.
             */
            var mCancelable = true
            override fun isDismissOnTouchOutside(): Boolean {
                return mCancelable
            }

            override fun createContentView(): View {
                val root = View.inflate(mContext, R.layout.shc_wedrive_meeting_free_status_popup, null)
                val wording = root.findViewById<ConfigurableTextView>(R.id.wmfsp_wording)
                // The text is built once, when the view is created, so later config changes are
                // not seen by an open popup.
                wording?.setText(buildFreeStatusText(this, mScene))
                // The movement method routes touches on the text to the link span; without it,
                // tapping the purchase link would do nothing.
                wording?.movementMethod = ClickableMovementMethod.getInstance()
                val mask = root.findViewById<FrameLayout>(R.id.wmfsp_mask)
                // The mask only starts the dismiss animation; this popup has no dismiss listener
                // to notify.
                mask?.let { it.setOnSingleClickListener(
                ) { v -> startDismissAnimation() } }
                val jumpLink = root.findViewById<ConfigurableTextView>(R.id.wmfsp_jump_link)
                jumpLink?.let { it.setOnSingleClickListener(
                ) { v ->
                    val url = ConfigManager2.getInstance().getConfigOption("meeting_free_status_jump_url") ?: ""
                    val webParam = JsWebLauncher.Param().apply {
                        this.url = url
                        this.showMenu = false
                    }
                    WebLauncherHelper.open(WwUtil.appContext, webParam, -1, false)
                    SS.report(79506198, "nmeeting_free_ss_click", 1L, mScene)
                    startDismissAnimation()
                } }
                return root
            }

            /**
             * Left empty because createContentView already fills and wires every view.
             */
            override fun prepareContentView(root: View) {

            }
        }

        /**
         * Holds the free-status popup until the delayed post calls show on it.
         */
        private class ShowDelayedRunnable(var mPopup: FreeStatusPopup) : Runnable {
            override fun run() {
                mPopup.show()
            }
        }
    }
}
