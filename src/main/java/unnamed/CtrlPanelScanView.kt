/*
 * Drives a scan panel that shows a QR code bitmap, switches between the scan and scanned states,
 * and slides in or out on taps. onViewUpdated binds the panel, builds its animator and hooks a
 * gesture detector onto the parent. refreshView loads the QR image once and sets the mask, title
 * and description from the scan state. notifyRefresh clears the QR flag and reruns the refresh and
 * the animation on the UI thread. ctrlpanel and animator are lateinit and are set only in
 * onViewUpdated, so the other methods check isPanelInvalid before they touch the panel.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.tencent.wework.androidbox.api.IBox
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TouchDelegateRelativeLayout
import com.tencent.wework.multitalk.data.VoipEvent

/**
 * 扫描板组件
 */
 class CtrlPanelScanView(
    private val api: AbstractVoipSdkApi
) : ViewEventListener<View> {

    /**
     * Becomes true once a QR bitmap has been set, and refreshView skips building the bitmap again
     * while it stays true. notifyRefresh resets it, so the next refresh builds a new bitmap.
     */
    private var hasQrcode: Boolean = false
    private lateinit var animator: CtrlPanelAnimator
    private lateinit var ctrlpanel: View
    private lateinit var gesture: GestureDetector

    /**
     * switch is true for a tap and toggles the panel, while false can only show it. The method
     * returns early when the panel is unbound, the meeting UI is hidden or voip is idle.
     */
    private fun animateView(switch: Boolean) {

        if(this.isPanelInvalid()) return

        if(api.shouldHideMeetingUi() || api.isVoipIdle()) {
            Logger3.info("VoipMeetingQbarScanViewModel", "animateView ignore when isExit")
            return
        }

        // While under control the panel is only hidden, never shown, and it is hidden only if it
        // is currently visible and at translationX 0.
        if(isCtrlOk()) {

            if (ctrlpanel.visibility == View.VISIBLE && isPanelShown(ctrlpanel)) {
                Logger3.info("VoipMeetingQbarScanViewModel", "animateView ctrlOk hide")
                animator.hide()
            }

            return
        }

        val animator = this.animator
        // Made visible before animating, because onViewUpdated may have set it to GONE.
        ctrlpanel.visibility = View.VISIBLE

        // In fail-safe mode a show is skipped, but a hide still runs.
        val failsafe = IBox.get().isScanFailSafeMode(3)

        if (switch && isPanelShown(ctrlpanel)) {
            Logger3.info(
                "VoipMeetingQbarScanViewModel",
                "animateView [switch=$switch, isShow=true , failsafe=$failsafe] hide"
            )
            animator.hide()
        } else {
            Logger3.info(
                "VoipMeetingQbarScanViewModel",
                "animateView [switch=$switch, isShow=false, failsafe=$failsafe] show"
            )
            if (!failsafe) animator.show()
        }
    }

    private fun initGestureDetector(parent: View?) {

        // Only a TouchDelegateRelativeLayout parent gets tap handling; for any other parent,
        // gesture stays unset.
        if(parent is TouchDelegateRelativeLayout) {

            gesture = GestureDetector(parent.context, object : GestureDetector.SimpleOnGestureListener() {

                override fun onSingleTapConfirmed(e: MotionEvent):Boolean {
                    animateView(true)
                    return true
                }
            })

            parent.setTouchDelegate(object : TouchDelegateRelativeLayout.TouchEventDelegate {
                override fun dispatchTouchEvent(event: MotionEvent):Boolean {
                    // Every event passes to the detector, and a confirmed single tap calls
                    // animateView(true).
                    gesture.onTouchEvent(event)
                    return false
                }

                override fun onInterceptTouchEvent(event: MotionEvent) = false

                override fun onTouchEvent(event: MotionEvent):Boolean {
                    return false
                }
            })
        }
    }

    private fun isPanelInvalid() : Boolean {

        var invalid: Boolean
        try {
            // On a bound view, equals(null) gives false. Reading the unset lateinit throws
            // UninitializedPropertyAccessException, which marks the panel invalid. Any other
            // throwable counts as valid.
            invalid = ctrlpanel.equals(null)
        }
        catch (e:UninitializedPropertyAccessException) {
            invalid = true
        }
        catch (t:Throwable) {
            invalid = false
        }

        return invalid
    }

    private fun isCtrlPanel(other: Any?) : Boolean {
        val isCtrl : Boolean
        try {
            // Returns false before the first bind, so onViewUpdated always accepts the first view.
            isCtrl = ctrlpanel.equals(other)
        }
        catch (e:UninitializedPropertyAccessException) {
            return false
        }
        return isCtrl
    }

    private fun isCtrlOk() = IBox.get().isHmByControl()

    private fun isScanOk() = IBox.get().isScanned(3)

    /**
     * The panel counts as shown only when its translationX is exactly 0f.
     */
    private fun isPanelShown(panel: View) = panel.translationX == 0f

    fun notifyRefresh() {

        Logger3.info("VoipMeetingQbarScanViewModel","notifyRefresh ctrlOk=${isCtrlOk()}, scanOk=${isScanOk()}, hasQrcode=$hasQrcode, reset")
        hasQrcode = false
        // Both steps touch views, so they are posted to the UI thread. The refresh runs before
        // animateView(false), so the content is current when the panel shows.
        ThreadUtil.runOnUiThread(object : Runnable {
            override fun run() {
                refreshView()
                animateView(false)
            }
        })
    }

    fun refreshView() {

        if(isPanelInvalid()) return
        if (!hasQrcode) {
            val qrcodeImage : ImageView? = ctrlpanel.findViewById(ViewIds17.qrcode_image)
            if (qrcodeImage != null) {
                // A null bitmap leaves hasQrcode false, so the next refresh tries again.
                val bitmap = IBox.get().createAndroidBoxQRCodeBitmap(3)
                if (bitmap != null) {
                    hasQrcode = true
                    qrcodeImage.setImageBitmap(bitmap)
                }
            }
        }

        val scanOk = isScanOk()
        // Scanned shows the mask and the description with the scanned texts. Not scanned hides the
        // mask and the description and sets the scan title.
        if (scanOk) {
            val qrcodeMask : View? = ctrlpanel.findViewById(ViewIds17.qrcode_mask)
            if (qrcodeMask != null) {
                qrcodeMask.visibility = View.VISIBLE
            }

            val qrcodeTitle : ConfigurableTextView? = ctrlpanel.findViewById(ViewIds17.qrcode_title)
            if (qrcodeTitle != null) {
                qrcodeTitle.setText(StringRes2.qrcode_scanned_title)
            }

            val qrcodeDesc : ConfigurableTextView? = ctrlpanel.findViewById(ViewIds17.qrcode_desc)
            if (qrcodeDesc != null) {
                qrcodeDesc.visibility = View.VISIBLE
                qrcodeDesc.setText(StringRes2.qrcode_scanned_desc )
            }
        } else {
            val qrcodeMask : View? = ctrlpanel.findViewById(ViewIds17.qrcode_mask)
            if (qrcodeMask != null) {
                qrcodeMask.visibility = View.GONE
            }

            val qrcodeTitle : ConfigurableTextView? = ctrlpanel.findViewById(ViewIds17.qrcode_title)
            if (qrcodeTitle != null) {
                qrcodeTitle.setText(StringRes2.qrcode_scan_title)
            }

            val qrcodeDesc : ConfigurableTextView? = ctrlpanel.findViewById(ViewIds17.qrcode_desc)
            if (qrcodeDesc != null) {
                qrcodeDesc.setVisibility(View.GONE)
            }
        }
    }

    override fun onViewUpdated(stub: View?) {

        if(stub == null) return
        // The same view arriving again is ignored, so the animator and the gesture detector are
        // not rebuilt.
        if(isCtrlPanel(stub)) return

        ctrlpanel = stub

        val panelAnimator = CtrlPanelAnimator()
        panelAnimator.showStyle(CtrlPanelAnimator.STYLE_SHOW)
        panelAnimator.hideStyle(CtrlPanelAnimator.STYLE_HIDE)
        panelAnimator.attach(stub)
        animator = panelAnimator
        // The parent cast may give null, in which case initGestureDetector does nothing.
        initGestureDetector(stub.parent as View?)

        // Under control the panel stays GONE and its content is not refreshed.
        if (isCtrlOk()) {
            Logger3.info("VoipMeetingQbarScanViewModel", "bindView ctrlOk gone")
            ctrlpanel.visibility = View.GONE
            return
        }

        refreshView()
    }

    override fun onVoipEvent(event: VoipEvent?) {

    }
}
