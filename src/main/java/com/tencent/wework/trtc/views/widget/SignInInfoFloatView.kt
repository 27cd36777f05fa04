/*
 * A floating card that shows the state of a live sign-in task from a GetLivingSignInTaskInfoRsp.
 * The content layout is inflated through createContentView, and setupViews fixes the card's size.
 * Callers then pass each response to bindSignInTask, which fills a status text view and an info
 * text view. Depending on the server status and unread fields, the info line is one of three
 * things: a styled read-count sentence built by appendReadCount, an all-read message with an icon,
 * or a styled unread-count sentence.
 */
package com.tencent.wework.trtc.views.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.ColorRes5
import unnamed.DimenRes
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.StringRes6

class SignInInfoFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private val defaultSpacing = WwUtil.x(7.0f)
        private val horizontalSpacing = WwUtil.x(4.0f)
    }

    private val boundsRect = RectF()
    private val tempRect = RectF()
    private val anchorPoint = PointF()

    init {
        val paint = Paint()
        paint.color = WwUtil.V(ColorRes5.white)
        paint.isAntiAlias = true
    }

    override fun createContentView(inflater: LayoutInflater?): View? {
        // With this as the parent, the layout is attached here and the returned view is this
        // container, not the layout's own root. A null inflater gives null.
        return inflater?.inflate(LayoutRes5.live_sign_in_float_layout, this)
    }

    override fun setupViews() {
        super.setupViews()
        // ViewGroups skip onDraw by default; clearing this flag lets the view draw itself.
        setWillNotDraw(false)

        // The width wraps the content, while the height comes from a fixed dimension resource.
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, WwUtil.f0(DimenRes.live_sign_in_view_height))
    }

    /**
     * Builds the read-count sentence into builder, which both callers pass empty, so the span
     * offsets begin at the prefix length. The count shown is readCnt. Only the digits get the
     * sign-in colour and the 16sp size, and INCLUSIVE_EXCLUSIVE ends the span before the following
     * space. Compound drawables are cleared so the read icon from the all-read case does not
     * remain after a rebind.
     */
    private fun appendReadCount(builder:SpannableStringBuilder,signInTaskRsp: GroupliveCgi.GetLivingSignInTaskInfoRsp){
        val unRead = signInTaskRsp.readCnt
        builder.append(WwUtil.t1(StringRes6.live_yet))
        builder.append(WwUtil.t1(StringRes6.blank_space))
        val startSize = builder.length
        builder.append(unRead.toString())
        builder.setSpan(ForegroundColorSpan(WwUtil.V(ColorRes5.live_text_sign_in_color)),startSize,builder.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(WwUtil.sp2px(16f)),startSize,builder.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(WwUtil.t1(StringRes6.blank_space))
        builder.append(WwUtil.t1(StringRes6.live_staff_read_tip))
        findViewById<ConfigurableTextView>(IdRes3.signInInfoTxt).text = builder
        findViewById<ConfigurableTextView>(IdRes3.signInInfoTxt).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
    }

    fun bindSignInTask(signInTask: GroupliveCgi.GetLivingSignInTaskInfoRsp){
        val builder = SpannableStringBuilder()
        // The first branch needs svrStatus other than 1 plus either hideUnreadCnt or a non-zero
        // unreadCnt. Example: svrStatus 2, hideUnreadCnt false, unreadCnt 0 fails this test and
        // ends in the all-read message. Example: svrStatus 1, unreadCnt 3 ends in the unread
        // sentence with 3 highlighted.
        if(signInTask.signinInfo.svrStatus != 1 && (signInTask.signinInfo.hideUnreadCnt || signInTask.unreadCnt != 0)){
            findViewById<ConfigurableTextView>(IdRes3.signInStatusTxt).text = WwUtil.t1(StringRes6.sign_in_send_finish_read)
            appendReadCount(builder,signInTask)
        } else {
            findViewById<ConfigurableTextView>(IdRes3.signInStatusTxt).text = WwUtil.t1(StringRes6.sign_in_send_not_read)
            // When unread counts are hidden, the read count is shown even though the status says
            // not read.
            if(signInTask.signinInfo.hideUnreadCnt){
                appendReadCount(builder,signInTask)
            }
            else if(signInTask.unreadCnt == 0){
                findViewById<ConfigurableTextView>(IdRes3.signInInfoTxt).text = WwUtil.t1(StringRes6.sign_in_all_read)
                findViewById<ConfigurableTextView>(IdRes3.signInInfoTxt).setTextColor(WwUtil.V(ColorRes5.live_text_sign_in_color))
                findViewById<ConfigurableTextView>(IdRes3.signInInfoTxt).setCompoundDrawablesWithIntrinsicBounds(DrawableRes5.icon_sign_in_read,0,0,0)
            } else {
                findViewById<ConfigurableTextView>(IdRes3.signInInfoTxt).text = WwUtil.u1(StringRes6.live_sign_data_unread,signInTask.unreadCnt)
                builder.append(WwUtil.t1(StringRes6.sign_in_yet))
                builder.append(WwUtil.t1(StringRes6.blank_space))
                val startSize = builder.length
                builder.append(signInTask.unreadCnt.toString())
                builder.setSpan(ForegroundColorSpan(WwUtil.V(ColorRes5.sign_in_unread_color)),startSize,builder.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(WwUtil.sp2px(16f)),startSize,builder.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(WwUtil.t1(StringRes6.blank_space))
                builder.append(WwUtil.t1(StringRes6.live_staff_read_tip))
                findViewById<ConfigurableTextView>(IdRes3.signInInfoTxt).text = builder
                findViewById<ConfigurableTextView>(IdRes3.signInInfoTxt).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
        }
    }
}
