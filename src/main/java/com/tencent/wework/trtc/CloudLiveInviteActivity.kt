/*
 * Shows an invite sheet for a live session that slides up over a dimmed mask; the user can enter a
 * description and send an invite-share request. The caller builds the Intent with buildIntent,
 * which stores the LivingConfig as protobuf bytes plus start and end times in seconds. initData
 * parses the config, and initView wires the views and renders a share card off screen into a
 * bitmap for the preview. Every dismissal path goes through animateListDown, which calls finish
 * when the slide-out ends. mSelectedContactList decides whether confirm is enabled, what the
 * summary text says and which party ids sendInviteShare sends.
 */
package com.tencent.wework.trtc

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.statistics.SS

import unnamed.DateFormatUtil3
import unnamed.Logger
import unnamed.ResColors
import unnamed.ResDrawables
import unnamed.ResIds
import unnamed.ResLayouts
import unnamed.ResStrings
import unnamed.StringUtil
import unnamed.ToastUtil
import unnamed.ViewUtil

/**
 * Content is set in initLayout, so every view lookup here assumes initLayout has run before
 * initView.
 */
class CloudLiveInviteActivity : SuperActivity() {

    // 上下个列表动画时间
    private val LIST_UP_ANIM_DURATION = 200
    /**
     * Durations are in milliseconds; the UP value is also used by the touch listener's snap-back
     * animation.
     */
    private val LIST_DOWN_ANIM_DURATION = 200

    /**
     * Set when the slide-out starts and cleared when it ends, so further close, mask or back taps
     * during the slide return early instead of starting a second animation.
     */
    private var isInAnimateDown = false

    /**
     * Stays null when the Intent has no PB extra; the code then falls back to livingId 0, an empty
     * theme and the with-cover branch in initView.
     */
    private var liveConfig: GroupliveCgi.LivingConfig? = null

    private val mSelectedContactList = ArrayList<IContactItem>()

    /**
     * Slides the container down by its own height from wherever it sits now, while the mask fades
     * from 1 to 0; e.g. height 800 after a 120 px drag animates translationY from 120 to 920, then
     * finish runs.
     */
    private fun animateListDown() {
        if (isInAnimateDown) {
            return
        }
        val allAnimatorSet = AnimatorSet()
        val animatorList = ObjectAnimator.ofFloat(findViewById<LinearLayout>(ResIds.content_container),
                "translationY", findViewById<LinearLayout>(ResIds.content_container).translationY,
                findViewById<LinearLayout>(ResIds.content_container).translationY + findViewById<LinearLayout>(ResIds.content_container).height)
        val animatorMask = ObjectAnimator.ofFloat(findViewById<View>(ResIds.background_mask), "alpha", 1f, 0f)

        allAnimatorSet.duration = LIST_DOWN_ANIM_DURATION.toLong()
        allAnimatorSet.playTogether(animatorList, animatorMask)
        allAnimatorSet.interpolator = AccelerateInterpolator()
        allAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isInAnimateDown = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isInAnimateDown = false
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        allAnimatorSet.start()
    }

    /**
     * Slides the container in from one measured height below its resting translation while the
     * mask fades in; measure(0,0) is needed because during initView no layout pass has run yet, so
     * height would still be 0.
     */
    private fun animateListUp(view: View?, offset: Float) {
        if (view == null) {
            return
        }
        findViewById<LinearLayout>(ResIds.content_container).measure(0, 0)
        val animatorList = ObjectAnimator.ofFloat(findViewById<LinearLayout>(ResIds.content_container),
                "translationY", findViewById<LinearLayout>(ResIds.content_container).translationY + findViewById<LinearLayout>(ResIds.content_container).measuredHeight,
                findViewById<LinearLayout>(ResIds.content_container).translationY)
        val animatorMask = ObjectAnimator.ofFloat(findViewById<View>(ResIds.background_mask), "alpha", 0f, 1f)

        val allAnimatorSet = AnimatorSet()
        allAnimatorSet.playTogether(animatorList, animatorMask)
        allAnimatorSet.interpolator = DecelerateInterpolator()
        allAnimatorSet.duration = LIST_UP_ANIM_DURATION.toLong()
        allAnimatorSet.start()
    }

    /**
     * The bytes are the ones buildIntent wrote with MessageNano.toByteArray.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        liveConfig = intent?.getByteArrayExtra(EXTRA_INTENT_PB_DATA)?.let {
            GroupliveCgi.LivingConfig.parseFrom(it)
        }
    }

    /**
     * The layout is attached here through setContentView, which is why the method returns null.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResLayouts.activity_cloud_live_invite)
        return null
    }

    /**
     * Inflates a detached card, fills in the theme and time, lays it out at exactly screen width
     * and at most screen height, then draws share_container into an ARGB_8888 bitmap of its
     * laid-out size.
     */
    private fun createShareBitmap(isOfficialChannel: Boolean, layoutResId: Int): BitmapDrawable {
        val metric = DisplayMetrics()
        val wm = WwUtil.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metric)
        val width = metric.widthPixels  // 屏幕宽度（像素）
        val height = metric.heightPixels  // 屏幕高度（像素）

        // 图文
        var imageTextView = LayoutInflater.from(WwUtil.appContext).inflate(layoutResId, null, false)
        val cloudLiveThemeText = imageTextView.findViewById<TextView>(ResIds.live_title)
        cloudLiveThemeText.text = StringUtil.emptyIfNull(liveConfig?.theme)
        val sourceText = imageTextView.findViewById<TextView>(ResIds.live_source)
        val timeText = imageTextView.findViewById<TextView>(ResIds.live_time)

        // Extras hold seconds, so they are multiplied by 1000 for milliseconds, e.g. 1,700,000,000
        // becomes 1,700,000,000,000; an end time of 0 shows only the start date-time.
        intent?.let {
            val livingStartTime = it.getLongExtra(EXTRA_INTENT_START_TIME, 0)
            val livingEndTime = intent?.getLongExtra(EXTRA_INTENT_END_TIME, 0) ?: 0
            if (livingEndTime > 0) {
                timeText.text = DateFormatUtil3.formatTimeRange(livingStartTime * 1000, (intent?.getLongExtra(EXTRA_INTENT_END_TIME, 0) ?: 0) * 1000)
            } else {
                timeText.text = DateFormatUtil3.formatDateTime(livingStartTime * 1000)
            }
        }
        if (isOfficialChannel) {
            val cloudLiveCover = imageTextView.findViewById<PhotoImageView>(ResIds.live_cover)
        }
        var rootViewContain = imageTextView.findViewById<RelativeLayout>(ResIds.share_container)
        // Only the second layout, after measure, gives the children their real sizes;
        // share_container must end up non-zero, because Bitmap.createBitmap rejects a zero width
        // or height.
        imageTextView.layout(0, 0, width, height)
        imageTextView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        imageTextView.layout(0, 0, imageTextView.measuredWidth,
                imageTextView.measuredHeight)
        val viewWidth = rootViewContain.width
        val viewHeight = rootViewContain.height
        // 利用bitmap生成画布
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 把一个View绘制到画布上
        rootViewContain.layout(0, 0, viewWidth, viewHeight)
        rootViewContain.draw(canvas)
        return BitmapDrawable(bitmap)
    }

    /**
     * The soft input is only hidden when the IME is reported as shown.
     */
    private fun hideKeyboard() {
        if (WwUtil.isImeShown) {
            WwUtil.hideSoftInput(this)
        }
    }

    override fun initView() {
        adjustSystemStatusBar(true, findViewById<LinearLayout>(ResIds.top_bar), WwUtil.getColor(ResColors.status_bar_color), null)
        // Starts the slide-in as soon as the views exist, before the preview bitmap is built
        // below.
        animateListUp(findViewById<LinearLayout>(ResIds.content_container), WwUtil.getDensity())
        findViewById<LinearLayout>(ResIds.content_container).setOnTouchListener(ListTouchListener())

        findViewById<CommonItemView>(ResIds.invite_members_item).setBlackTitle(WwUtil.getString(ResStrings.gronp_invite_members))
        // Runs once here so the confirm button starts disabled and the summary starts with the
        // none-selected text while the list is empty.
        updateSelectionSummary()
        findViewById<CommonItemView>(ResIds.invite_members_item).setBackgroundResource(ResDrawables.item_background)
        findViewById<CommonItemView>(ResIds.invite_members_item).setRightIconType(1)
        findViewById<CommonItemView>(ResIds.invite_members_item).setOnClickListener({ _ ->
            SS.reportEvent(79505836, "streamer_click_button", liveConfig?.livingId
                    ?: 0, "1")
            onInviteAction()
        })
        when {
            // Status 1 or 2 uses the card without a cover in a 90×130 dp preview; any other
            // status, including a null config, uses the cover card at 90×155 dp.
            liveConfig?.livingStatus == 1 || liveConfig?.livingStatus == 2 -> {
                val imageTextBitmap = createShareBitmap(false, ResLayouts.live_share_card)
                ViewUtil.setSize(findViewById<PhotoImageView>(ResIds.share_image), WwUtil.dp2px(90.0f), WwUtil.dp2px(130.0f))
                findViewById<PhotoImageView>(ResIds.share_image).setImageDrawable(imageTextBitmap)
            }
            else -> {
                val imageTextBitmap = createShareBitmap(true, ResLayouts.live_share_card_with_cover)
                ViewUtil.setSize(findViewById<PhotoImageView>(ResIds.share_image), WwUtil.dp2px(90.0f), WwUtil.dp2px(155.0f))
                findViewById<PhotoImageView>(ResIds.share_image).setImageDrawable(imageTextBitmap)
            }
        }
        // Taps on the content, preview and info text only hide the keyboard; the close button and
        // the mask also dismiss the sheet.
        findViewById<LinearLayout>(ResIds.content_container).setOnClickListener({ _ ->
            hideKeyboard()
        })
        findViewById<PhotoImageView>(ResIds.share_image).setOnClickListener({ _ ->
            hideKeyboard()
        })
        findViewById<ConfigurableTextView>(ResIds.info_text).setOnClickListener({ _ ->
            hideKeyboard()
        })
        findViewById<AlphaImageView>(ResIds.close_button).setOnClickListener({ v ->
            hideKeyboard()
            animateListDown()
        })
        findViewById<View>(ResIds.background_mask).setOnClickListener({ v ->
            hideKeyboard()
            animateListDown()
        })
        // The description event is reported only for non-blank text, but the request is sent
        // either way.
        findViewById<ConfigurableTextView>(ResIds.invite_confirm).setOnClickListener({ _ ->
            hideKeyboard()
            val desc = findViewById<ConfigurableEditText>(ResIds.desc_edit)?.text?.toString()
            if (desc != null && desc.isNotBlank()) {
                SS.reportEvent(79505836, "streamer_enter_description", liveConfig?.livingId
                        ?: 0, "1")
            }
            sendInviteShare()
        })
    }

    /**
     * Builds the request from the live id (0 without a config), the sanitized description and,
     * when any contacts are selected, the remoteIds of the items that have a department.
     */
    private fun sendInviteShare() {
        val req = GroupliveCgi.SalesInviteShareReq()
        req.livingid = liveConfig?.livingId ?: 0
        req.desc = StringUtil.sanitize(findViewById<ConfigurableEditText>(ResIds.desc_edit).text.toString())
        if (mSelectedContactList.isNotEmpty()) {
            mSelectedContactList.filter({ item -> item.user != null })
            req.partyidList = mSelectedContactList.filter({ item -> item.department != null }).map { item -> item.department.remoteId }.toLongArray()
        }
        // Success is decided by errorCode alone; on failure a toast is shown and the sheet stays
        // open so the user can retry.
        GroupLiveService.getGroupLiveService().InviteShareGroupLiveSales(req, object : GroupLiveService.IInviteShareRspCallback {
            override fun onResult(errorCode: Int, serverCode: Int, errorMsg: String?, onlineRsp: GroupliveCgi.SalesInviteShareRsp?) {
                if (errorCode != 0) {
                    ToastUtil.show(ResStrings.glive_send_failed, 0)
                    return
                }
                SS.reportEvent(79505836, "streamer_succ", liveConfig?.livingId
                        ?: 0, "1")
                ToastUtil.show(ResStrings.glive_send_success, 0)
                // RESULT_OK lets the caller tell a sent invite apart from a plain dismissal, which
                // leaves the result unset.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * An empty list gives the none-selected string and a disabled confirm; one item gives its
     * realName; with three items the multi template gets the first realName and "3".
     */
    private fun updateSelectionSummary() {
        findViewById<ConfigurableTextView>(ResIds.invite_confirm).setEnabled(mSelectedContactList.size > 0)
        var str = WwUtil.getString(ResStrings.invite_none_selected)
        if (mSelectedContactList.size > 0) {
            val item = mSelectedContactList[0]
            str = item.realName
            if (mSelectedContactList.size != 1) {
                str = WwUtil.formatString(ResStrings.group_select_member_title_multi, str, mSelectedContactList.size.toString())
            }
        }
        findViewById<CommonItemView>(ResIds.invite_members_item).setRightText(str)
    }

    /**
     * Every exit path, whether the slide-out end or a successful send, comes through here, so the
     * keyboard is always hidden before the activity closes.
     */
    override fun finish() {
        hideKeyboard()
        super.finish()
    }

    /**
     * Back plays the slide-out instead of closing at once; finish is called when that animation
     * ends.
     */
    override fun onBackPressed() {
        animateListDown()
    }

    private fun onInviteAction() {
    }

    /**
     * Drag-to-dismiss: the container follows a downward drag, and releasing decides between
     * dismissing and snapping back.
     */
    private inner class ListTouchListener : View.OnTouchListener {

        /**
         * Raw screen Y of the last ACTION_DOWN; raw coordinates stay steady while the view itself
         * moves.
         */
        internal var downY: Int = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY.toInt()
                }
                // Only downward drags move the container, so dragging above the start point never
                // lifts it past its resting place.
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY.toInt() - downY
                    if (dy > 0) {
                        findViewById<LinearLayout>(ResIds.content_container).translationY = dy.toFloat()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val dy = event.rawY.toInt() - downY
                    Logger.log("CloudLiveAudienceListActivity", "up dy:$dy")
                    // Any downward release, even 1 px, dismisses the sheet; a release above the
                    // start point animates any leftover translation back to 0; a release exactly
                    // at the start point does nothing.
                    if (dy > 0) {
                        animateListDown()
                    } else if (dy < 0) {
                        val translationAnimator = ObjectAnimator.ofFloat(findViewById<LinearLayout>(ResIds.content_container),
                                "translationY", findViewById<LinearLayout>(ResIds.content_container).translationY, 0f)
                        translationAnimator.interpolator = AccelerateInterpolator()
                        translationAnimator.duration = LIST_UP_ANIM_DURATION.toLong()
                        translationAnimator.start()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the container's click listener that
            // hides the keyboard still fires.
            return false
        }
    }

    /**
     * Extra keys shared by buildIntent and the readers in initData and createShareBitmap.
     */
    companion object {
        private val EXTRA_KEY_SHOW_SHADOW = "extra_key_color_mode"
        const val EXTRA_INTENT_LIVE_COVER_URL = "extra_intent_live_cover_url"
        const val EXTRA_INTENT_START_TIME = "extra_intent_start_time"
        const val EXTRA_INTENT_END_TIME = "extra_intent_end_time"
        const val EXTRA_INTENT_PB_DATA = "extra_intent_pb_data"
        private val EXTRA_KEY_COLOR_MODE = "extra_key_color_mode"
        const val COLOR_MODE_LIGHT = 0
        const val COLOR_MODE_DARK = 1

        @JvmStatic
        fun buildIntent(context: Context?, livingConfig: GroupliveCgi.LivingConfig?, livingStartTime: Long, livingEndTime: Long, liveCoverUrl: String): Intent {
            val intent = Intent(context, CloudLiveInviteActivity::class.java)
            intent.putExtra(EXTRA_INTENT_PB_DATA, MessageNano.toByteArray(livingConfig))
            intent.putExtra(EXTRA_INTENT_START_TIME, livingStartTime)
            intent.putExtra(EXTRA_INTENT_END_TIME, livingEndTime)
            intent.putExtra(EXTRA_INTENT_LIVE_COVER_URL, liveCoverUrl)
            return intent
        }
    }
}
