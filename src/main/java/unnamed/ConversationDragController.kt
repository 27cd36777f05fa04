/*
 * Drives the pull-down gesture on the conversation list's drag layout that switches rest mode on
 * or off. onViewCreated finds the drag layout and status view and attaches DragCallback. It allows
 * dragging only when the work status flag is on and no conversation is open, and it puts off sound
 * and debug setup until the queue is idle. While the user drags, DragCallback moves the layout's
 * first child with the finger, scales the status icon and changes the prompt text. A release past
 * dragThreshold snaps to it; 800 ms later rest mode flips through RelaxModeFactory and the loaded
 * sound plays. Rest state is read from ConfigManager2 on every check and is not stored here.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.DragLayout
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.controller.ConversationListFragmentV2
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.setting.views.WorkStatusDragView2
import com.tencent.wework.statistics.SS
import kotlin.math.max
import kotlin.math.min
import org.jdeferred.Deferred

class ConversationDragController : FragmentHelper() {
    /**
     * Loaded on the first idle pass after view creation; it stays null if that setup throws, which
     * is why onDragEnd checks it before playing.
     */
    private var listPresenter: SoundPlayer? = null

    /**
     * Assigned in onViewCreated; any read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDragLayout: DragLayout

    private var statusView: WorkStatusDragView2? = null

    private val logTag = "ConversationDragViewController"

    /**
     * 100 dp converted to pixels once, at construction; at density 3 it is 300 px. Both the icon
     * scale and the release decision compare raw progress against it.
     */
    private val dragThreshold = WwUtil.dip2px(100f).toFloat()

    private val dragListener = DragCallback()

    // Pulling the list down past the threshold enters or leaves rest mode.
    inner class DragCallback : DragLayout.DragListener {
        // Hides the first child above the layout on the first measurement only, so a later
        // re-measure does not reset an offset set while dragging.
        private var firstOffset = true

        // Lets the vibration fire once per drag: it is cleared on the first crossing of the
        // threshold and set again in onDragEnd.
        private var vibrateAllowed = true

        override fun onHeightMeasured(height: Int) {
            if (firstOffset) {
                getDragLayout().apply {
                    child1.translationY = -height.toFloat()
                }
                firstOffset = false
            }
        }

        override fun onDrag(kind: Int, progress: Float, originY: Float, translationY: Float) {
            getDragLayout().apply {
                // Keeps the first child's bottom edge at the drag position. With a 250 px child,
                // progress 0 gives -250 (hidden) and progress 250 gives 0 (fully shown).
                child1.translationY = progress - child1.measuredHeight
            }
            // Back at rest, restore the icon for the current mode. For kind 2, check again whether
            // dragging is allowed, because onDragEnd turns it off after a pull that passed the
            // threshold.
            if (progress == 0f) {
                if (isInRestMode) {
                    statusView?.resetIcon(DrawableRes2.icon_rest_mode)
                } else {
                    statusView?.resetIcon(DrawableRes2.icon_work_mode)
                }
                if (kind == 2) {
                    getDragLayout().setEnableDrag(isNewWorkStatusEnabled)
                }
            }
            // Icon scale is progress divided by the threshold, clamped to [0.2, 1]. With a 300 px
            // threshold, 30 px gives 0.1, raised to 0.2; 150 px gives 0.5; 450 px gives 1.5,
            // capped at 1.
            var scale = progress / dragThreshold
            scale = min(1f, scale)
            scale = max(0.2f, scale)
            statusView?.setScale(scale)
            // Text and vibration change only for kind 1; other kinds still move the child and
            // scale the icon.
            if (progress >= dragThreshold) {
                if (vibrateAllowed && kind == 1) {
                    VibratorHelper.getInstance().vibrate(100)
                    vibrateAllowed = false
                }
                if (kind == 1) {
                    if (isInRestMode) {
                        statusView?.setText(WwUtil.getString(ResourceIds11.release_to_finish_rest))
                    } else {
                        statusView?.setText(WwUtil.getString(ResourceIds11.release_to_rest))
                    }
                }
            } else if (kind == 1) {
                if (isInRestMode) {
                    statusView?.setText(WwUtil.getString(ResourceIds11.pull_to_finish_rest))
                } else {
                    statusView?.setText(WwUtil.getString(ResourceIds11.pull_to_rest))
                }
            }
        }

        override fun onDragStart() {
            // Shows the pull prompt for the current mode; for kind 1, onDrag replaces it as
            // progress crosses the threshold.
            if (isInRestMode) {
                statusView?.setText(WwUtil.getString(ResourceIds11.pull_to_finish_rest))
            } else {
                statusView?.setText(WwUtil.getString(ResourceIds11.pull_to_rest))
            }
        }

        override fun onDragEnd(progress: Float) {
            // A release at or past the threshold commits the mode change; a shorter pull just
            // springs back to 0.
            if (progress >= dragThreshold) {
                getDragLayout().animateToTranslation(dragThreshold)
                statusView?.startIconAnimation()
                if (isInRestMode) {
                    statusView?.setText(WwUtil.getString(ResourceIds11.finishing_rest))
                } else {
                    statusView?.setText(WwUtil.getString(ResourceIds11.entering_rest))
                }
                // Dragging stays off until onDrag reports progress 0 for kind 2, or until onResume
                // or onViewCreated turns it back on, so no second pull can start during the 800 ms
                // wait.
                getDragLayout().setEnableDrag(false)
                getDragLayout().postDelayed({
                    getDragLayout().animateToTranslation(0f)
                    // isInRestMode is read again when the delayed block runs, so the direction of
                    // the change follows the state at that moment, not at release.
                    if (isInRestMode) {
                        SS.report(78503211, "pull_to_finish", 1)
                        RelaxModeFactory.get().stopRest(null)
                    } else {
                        val workStatus = WorkStatusFactory.get()
                        // On the first time, only the dialog appears; rest starts later through
                        // RestDialogListener, and only if the positive button is pressed.
                        if (workStatus.isNeedShowFirstEnterRestModeDialog) {
                            BaseDialogUtil.showDefaultDialog(fragment.context, null, WwUtil.getString(ResourceIds11.first_rest_dialog_message), 2, WwUtil.getString(ResourceIds11.first_rest_dialog_confirm), null, RestDialogListener)
                        } else {
                            SS.report(78503211, "pull_to_rest", 1)
                            RelaxModeFactory.get().setRelaxTime(ConfigManager2.get().restTime.toLong(), 2, null)
                        }
                    }
                    // Sent after both branches, including the case where only the dialog was
                    // shown.
                    sendMessage(ConversationHomeFragment.factory.create(10001))
                    if (listPresenter != null) {
                        // Any throwable from playback is swallowed; the mode change above has
                        // already been requested by then.
                        try {
                            listPresenter?.play(SoundRes.pull_sound)
                        } catch (e: Throwable) {
                            // the sound is optional
                        }
                    }
                }, 800)
            } else {
                getDragLayout().animateToTranslation(0f)
            }
            // Re-arms the once-per-drag vibration for the next gesture, whichever branch ran.
            vibrateAllowed = true
        }
    }
    /**
     * Precondition: the host fragment must be a ConversationListFragmentV2, or the cast throws
     * ClassCastException.
     */
    fun getConversationId() : ConversationID? {
        return (fragment as ConversationListFragmentV2).getCurrentConversationId()
    }

    fun getDragLayout(): DragLayout {
        return mDragLayout
    }

    override fun onResume() {
        super.onResume()
        // Checks the flag and the open conversation again on every resume, which also turns drag
        // back on if onDragEnd left it off.
        mDragLayout.setEnableDrag(isNewWorkStatusEnabled)
    }

    /**
     * Dragging is offered only when the work status feature flag is on and getConversationId
     * returns null.
     */
    private val isNewWorkStatusEnabled: Boolean
        get() {
            val workStatus = WorkStatusFactory.get()
            return workStatus.isEnableNewWorkStatus_InVersion_2_5 && !hasConversation
        }

    val isInRestMode: Boolean
        get() = ConfigManager2.get().isInRestMode

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Request 1002 is consumed here whatever the result, but the status view refreshes only on
        // RESULT_OK; other request codes go to the superclass.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                refreshStatusView()
            }
            return true
        }
        return super.onActivityResult(requestCode, resultCode, data)
    }

    fun refreshStatusView() {
        // Does nothing when the status view was not found; otherwise makes it visible and shows
        // the icon for the current mode.
        val view = statusView ?: return
        view.visibility = View.VISIBLE
        if (isInRestMode) {
            statusView?.resetIcon(DrawableRes2.icon_rest_mode)
        } else {
            statusView?.resetIcon(DrawableRes2.icon_work_mode)
        }
    }

    private fun showRecyclerTip() {
        val preference = ConfigFactory.getInstance()
        // Adds a small label to the drag layout only when this common config flag is set; it
        // defaults to false.
        if (preference.commonConfig.getBoolean("KEY_MESSAGE_OPEN_RECYCLERVIEW_TEST_TIP", false)) {
            val tvTestTip = TextView(fragment.context)
            tvTestTip.text = "recyclerview模式"
            tvTestTip.textSize = 12f
            tvTestTip.setTextColor(WwUtil.getColor(ColorRes3.tip_text))
            mDragLayout.addView(tvTestTip)
        }
    }

    private val hasConversation: Boolean
        get() = getConversationId() != null

    override fun onViewCreated(fragmentView: View?) {
        super.onViewCreated(fragmentView)
        // Views are looked up only if the fragment has a view. The listener and drag state are set
        // before the idle work, the delayed message 105 and the status refresh.
        val view = fragment.view
        if (view != null) {
            mDragLayout = view.findViewById(ViewIds4.drag_layout)
            statusView = view.findViewById(ViewIds4.work_status_drag_view)
        }
        mDragLayout.setListener(dragListener)
        mDragLayout.setEnableDrag(isNewWorkStatusEnabled)
        // Sound loading, utility and config init and debug logging wait until the main queue is
        // idle. Any throwable is logged rather than rethrown, so a failure can leave listPresenter
        // null.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                try {
                    listPresenter = SoundPlayer(hostActivity)
                    listPresenter?.load(intArrayOf(SoundRes.pull_sound))
                    WwUtil.initOnIdle()
                    AppConfig.init()
                    ConversationEngine.getInstance().logDebugInfo()
                    ConfigManager2.get().debugInfo()
                    Logger3.info(logTag, "initData isCorpAllowOutFriend", EnterpriseMgrProvider.get().isCorpAllowOutFriend)
                } catch (tr: Throwable) {
                    Logger3.error(logTag, "initData queueIdle t", tr)
                }
                // Returning false removes the handler, so this runs once per onViewCreated.
                return false
            }
        })
        sendMessageDelayed(105, 1000)
        refreshStatusView()
        showRecyclerTip()

    }
}
