/*
 * Shows a desktop QR code, an optional hint line and the name of whoever currently holds desktop
 * control, and refreshes them when meeting or VoIP events arrive. onViewUpdated binds the child
 * views and state checker, attaches a lifecycle callback and renders once. The callback registers
 * for the meeting topic when the activity is created, unregisters when it is destroyed, and
 * re-renders on resume. Event handlers and resume go through postRefresh, which posts refreshView
 * through ThreadUtil. refreshView returns early until a control view has been bound, and it fills
 * in the controller name inside the callback of a user lookup.
 */
package com.tencent.wework.multitalk.viewmodel

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ViewLifecycleCallback
import com.tencent.wework.androidbox.api.IBox
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.AbstractVoipSdkApi
import unnamed.CallStateChecker
import unnamed.Logger3
import unnamed.MeetingTextUtil
import unnamed.StringRes2
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.UserManagerProvider
import unnamed.ViewEventListener
import unnamed.ViewIds17
import unnamed.ViewUtil

/**
 * Receives view updates as a ViewEventListener and topic messages as a TPFEventListener, and does
 * all rendering in refreshView.
 */
class MeetingDesktopQbarAndTitleViewModel(val api: AbstractVoipSdkApi) : ViewEventListener<View>, TPFEventListener {
    /**
     * The same array is spread into both register and unregister, so the listener is removed from
     * exactly the topics it was added to.
     */
    private val topics = arrayOf(TOPIC_MEETING_EVENT)
    private val lifecycleCallback = object : ViewLifecycleCallback() {
        override fun isAutoDetach(): Boolean {
            return false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger3.info(TAG, "MeetingDesktopQbarAndTitleViewModel onActivityCreated:", activity)
            // Registration depends on the activity lifecycle rather than on onViewUpdated, so
            // events are received only between activity create and destroy.
            WwUtil.getEventCenter().register(this@MeetingDesktopQbarAndTitleViewModel, *this@MeetingDesktopQbarAndTitleViewModel.topics)
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger3.info(TAG, "MeetingDesktopQbarAndTitleViewModel onActivityDestroyed:", activity)
            WwUtil.getEventCenter().unregister(this@MeetingDesktopQbarAndTitleViewModel, *this@MeetingDesktopQbarAndTitleViewModel.topics)
        }

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // Resume re-renders only after a view has been bound, because refreshView would
            // otherwise return without doing anything.
            if (!this@MeetingDesktopQbarAndTitleViewModel.isControlViewDetached())
                this@MeetingDesktopQbarAndTitleViewModel.postRefresh()
        }
    }
    /**
     * lateinit, so it is read only through isControlViewDetached, which turns the
     * uninitialized-access exception into "detached".
     */
    private lateinit var controlView: View
    private var qrImageView: ImageView? = null
    private var controllerNameText: ConfigurableTextView? = null
    private var controllerLabel: ConfigurableTextView? = null
    private var qrHintText: ConfigurableTextView? = null
    /**
     * Set in the same onViewUpdated call that sets controlView, which is why refreshView can use
     * !! on it once the detached check passes.
     */
    private var meetingState: CallStateChecker? = null

    // True while no control view has been bound yet.
    fun isControlViewDetached(): Boolean {
        return try {
            // Once controlView is bound, equals(null) is false. Before binding, reading the
            // lateinit throws, and the next catch handles that case.
            this.controlView.equals(null)
        } catch (e: UninitializedPropertyAccessException) {
            true
        } catch (e: Throwable) {
            // Any other failure counts as attached, so callers go on to refresh.
            false
        }
    }

    /**
     * A null view is ignored and the previous binding is kept.
     */
    override fun onViewUpdated(view: View?) {
        if (view != null) {
            this.controlView = view
            this.qrImageView = view.findViewById(ViewIds17.desktop_qr_image)
            this.controllerNameText = view.findViewById(ViewIds17.desktop_controller_name)
            this.qrHintText = view.findViewById(ViewIds17.desktop_qr_hint)
            this.controllerLabel = view.findViewById(ViewIds17.desktop_controller_label)
            this.meetingState = VoipCallActivity.getFactory(view.context)
            // Attaches the lifecycle callback before the first render so that later resumes and
            // events can trigger refreshes.
            this.lifecycleCallback.attach(view)
            refreshView()
        }
    }


    fun postRefresh() {
        // All event-driven refreshes are posted instead of run inline, so rendering happens in a
        // later ThreadUtil task rather than inside the event dispatch.
        ThreadUtil.post(Runnable { refreshView() })
    }

    fun refreshView() {
        if (isControlViewDetached())
            return
        val state = this.meetingState!!.getState()
        // The checker decides from the current state whether the hint row is shown. When it is
        // shown, its text comes from the API's call flags.
        if (this.meetingState!!.shouldShowHint(state)) {
            ViewUtil.setVisibleOrGone(this.qrHintText, true)
            this.qrHintText?.setText(MeetingTextUtil.getHintText(this.api, this.api.getCallFlags(), false))
        } else {
            ViewUtil.setGone(this.qrHintText)
        }
        this.qrImageView?.apply {
            val bitmap = IBox.get().createAndroidBoxQRCodeBitmap(3)
            // A null bitmap leaves whatever image the view already holds.
            if (bitmap != null)
                this.setImageBitmap(bitmap)
        }
        // A controlVid of 0 takes the no-controller branch: the label is hidden and the
        // placeholder text is shown without any user lookup.
        if (IBox.get().controlVid == 0L) {
            ViewUtil.setGone(this.controllerLabel)
            this.controllerNameText?.setText(WwUtil.getString(StringRes2.desktop_no_controller))
        } else {
            UserManagerProvider.getUserManager().getUserByIdWithScene(IBox.get().controlVid, 13, 0, object : IGetUserCallback {
                override fun onResult(errCode: Int, user: User?) {
                    // Both a non-zero error code and a null user fall back to the same
                    // no-controller display, so a failed lookup never leaves a stale name with a
                    // visible label.
                    if (errCode == 0 && user != null) {
                        ViewUtil.setVisibleOrGone(this@MeetingDesktopQbarAndTitleViewModel.controllerLabel, true)
                        this@MeetingDesktopQbarAndTitleViewModel.controllerNameText?.setText(WwUtil.getString(StringRes2.desktop_controller_prefix) + user.displayName)
                    } else {
                        ViewUtil.setGone(this@MeetingDesktopQbarAndTitleViewModel.controllerLabel)
                        this@MeetingDesktopQbarAndTitleViewModel.controllerNameText?.setText(WwUtil.getString(StringRes2.desktop_no_controller))
                    }
                }
            })
        }
    }


    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        // The topic must match and msgCode must be 9. A null topic compares unequal, so it is
        // ignored.
        if (topic.equals(TOPIC_MEETING_EVENT) && msgCode == 9) {
            Logger3.info(TAG, "MeetingDesktopQbarAndTitleViewModel recive MSG_CODE_MEETING_DESKTOP_QBAR_SCAN_CANCEL_CTRL")
            if (!isControlViewDetached())
                postRefresh()
        }
    }

    override fun onVoipEvent(event: VoipEvent?) {
        when (event) {
            // Only these four VoIP events trigger a refresh, and all other events are ignored.
            VoipEvent.STATE_DESKTOP_CHANGE_CONTROLER,
            VoipEvent.STATE_DESKTOP_CANCEL_CONTROL,
            VoipEvent.STATE_DESKTOP_APPLY_CONTROL,
            VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC -> {
                if (!isControlViewDetached())
                    postRefresh()
            }
            else -> {
            }
        }
    }

    companion object {
        private const val TAG = "MeetingDesktopQbarAndTitleViewModel"
        private const val TOPIC_MEETING_EVENT = "topic_meeting_event"
    }
}
