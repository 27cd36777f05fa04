/*
 * Shows a dimmed full-screen mask over the activity's content view, with a bottom panel of buttons
 * and media views, and a tap on the mask dismisses it. setButtons or init inflates the panel and
 * passes it to setChildView, which must run before the view getters, setFullWidth or
 * releaseChildView. Button clicks go to an Action2 together with the popup itself. show and
 * dismiss add and remove the mask in android.R.id.content and keep the shown flag in step.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wework.audience.views.CustomizeCloudVideoView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

class LinkMicApplyPopup(private val activity: Activity) {

    /**
     * Set by setChildView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var childView: ViewGroup

    private val rootLayout = RelativeLayout(activity)

    /**
     * The mask takes touches, so views beneath it get none, and any tap landing on the mask itself
     * dismisses the popup.
     */
    init {
        rootLayout.setBackgroundColor(WwUtil.getColor(R.color.popup_mask_background))
        setTouchable(true)
        rootLayout.setOnClickListener {
            dismiss()
        }
        rootLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.popup_enter)
    }

    /**
     * 是否平铺组件
     */
    fun setFullWidth(isFull: Int) {
        // Works on the mask's first child, the first panel added. isFull 1 stretches it, and any
        // other value uses popup_content_width, centred.
        val lp = rootLayout.getChildAt(0)?.layoutParams as RelativeLayout.LayoutParams
        if (isFull == 1) {
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT
        } else {
            lp.width = WwUtil.getDimensionPixelSize(R.dimen.popup_content_width)
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        rootLayout.getChildAt(0)?.layoutParams = lp
    }

    fun setTouchable(isTouchable: Boolean): LinkMicApplyPopup {
        rootLayout.apply {
            isClickable = isTouchable
            isFocusable = isTouchable
        }
        return this
    }

    /**
     * Hands the current panel to ViewRecycler.
     */
    fun releaseChildView() {
        recycleView(childView)
    }

    fun recycleView(viewGroup: ViewGroup) {
        ViewRecycler.recycle(viewGroup)
    }

    /**
     * Consumes clicks on the panel, so they never reach the mask's dismiss listener.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    /**
     * Portrait gives the panel full width, and landscape gives half the screen width, centred; for
     * example, a 1920 px wide screen gives 960 px.
     */
    private fun addChildView(view: View) {
        val lp = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            RelativeLayout.LayoutParams(
                WwUtil.getScreenWidth() / 2,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, view.id)
        rootLayout.addView(view, lp)
    }

    private var shown = false

    /**
     * Inflates a new panel with no parent and adds it to the mask on each call. It then sets the
     * three labels and forwards each button's click along with this popup.
     */
    fun setButtons(
        cancleBtnTxt: String,
        confirmBtnTxt: String,
        centerBtnTxt: String,
        linkMicApplyDialogAction: Action2
    ): LinkMicApplyPopup {
        val view = LayoutInflater.from(WwUtil.appContext).inflate(R.layout.link_mic_apply_dialog, null)
        setChildView(view as ViewGroup)
        view.findViewById<ConfigurableTextView>(R.id.cancelBtn).apply {
            text = cancleBtnTxt
        }
        view.findViewById<ConfigurableTextView>(R.id.confirmBtn).apply {
            text = confirmBtnTxt
        }
        view.findViewById<ConfigurableTextView>(R.id.centerBtn).apply {
            text = centerBtnTxt
        }
        view.findViewById<ConfigurableTextView>(R.id.cancelBtn).setOnClickListener {
            linkMicApplyDialogAction.onCancelClick(this)
        }
        view.findViewById<ConfigurableTextView>(R.id.confirmBtn).setOnClickListener {
            linkMicApplyDialogAction.onConfirmClick(this)
        }
        view.findViewById<ConfigurableTextView>(R.id.centerBtn).setOnClickListener {
            linkMicApplyDialogAction.onCenterClick(this)
        }
        return this
    }

    /**
     * The audience's ask/apply panel: the title and tips in the centre texts, a cancel and a
     * confirm button; the centre button is not shown.
     */
    fun init(title: String, tips: String, confirmText: String, action: Action2): LinkMicApplyPopup {
        setButtons(WwUtil.getString(R.string.cancel), confirmText, "", action)
        textCenter.text = title
        subTextCenter.text = tips
        childView.findViewById<View>(R.id.centerBtn).visibility = View.GONE
        return this
    }

    /**
     * Each getter looks up its view by id in the panel on every read, so it needs setChildView
     * first and casts whatever it finds.
     */
    val customVideoView
        get() = childView.findViewById(R.id.customVideoView) as CustomizeCloudVideoView
    val iconView
        get() = childView.findViewById(R.id.iconView) as ImageView
    val textCenter
        get() = childView.findViewById(R.id.textCenter) as ConfigurableTextView
    val subTextCenter
        get() = childView.findViewById(R.id.subTextCenter) as ConfigurableTextView
    val openMicIcon
        get() = childView.findViewById(R.id.openMicView) as ImageView
    val closeMyMicLayout
        get() = childView.findViewById(R.id.closeMyMicLayout) as RelativeLayout
    val openMyIcon
        get() = childView.findViewById(R.id.openMyView) as ImageView
    val closeMyViewLayout
        get() = childView.findViewById(R.id.closeMyViewLayout) as RelativeLayout
    val itemView
        get() = childView.findViewById(R.id.itemview) as ConfigurableTextView

    fun setChildView(view: ViewGroup): LinkMicApplyPopup {
        childView = view
        view.setOnClickListener(NoOpClickListener)
        addChildView(view)
        return this
    }

    fun isShown() = shown

    /**
     * Adding the mask while it already sits in the content view makes ViewGroup throw, since a
     * view may have only one parent.
     */
    fun show(): LinkMicApplyPopup {
        val viewGroup = activity.window.decorView.findViewById(android.R.id.content) as ViewGroup
        viewGroup.addView(rootLayout)
        shown = true
        return this
    }

    /**
     * Each callback receives the popup, so the handler can dismiss it or read its views.
     */
    interface Action2 {
        fun onCancelClick(popup: LinkMicApplyPopup)
        fun onConfirmClick(popup: LinkMicApplyPopup)
        fun onCenterClick(popup: LinkMicApplyPopup)
    }

    /**
     * Removing a mask that is not attached leaves the content view unchanged.
     */
    fun dismiss(): LinkMicApplyPopup {
        val vg = activity.window.decorView.findViewById(android.R.id.content) as ViewGroup
        vg.removeView(rootLayout)
        shown = false
        return this
    }
}
