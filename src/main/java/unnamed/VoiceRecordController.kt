/*
 * Drives hold-to-talk voice recording from the message edit bar. A touch listener starts the
 * recorder and shows a recording window on press. Finger moves switch the cover between recording,
 * idle and to-text states, and release sends, discards or converts the recording. PCM chunks from
 * the recorder are buffered under a lock and flushed on the main thread into a voice-to-text task
 * created when the window shows; results come back through the service observer callbacks.
 * Sending, discarding, window dismissal, the send-text button and release all go through reset(),
 * which restores the soft-input mode, cancels the task unless converting, and clears the session
 * fields.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.tencent.wework.audio.AudioConfig.RECMODE
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SuperListView
import com.tencent.wework.common.views.TipsView
import com.tencent.wework.msg.views.MessageEditBar
import com.tencent.wework.msg.views.voicerecord.cover.VoiceRecordCover
import com.tencent.wework.msg.views.voicerecord.cover.VoiceRecordWindow
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.VoiceService
import com.tencent.weworklocal.foundation.observer.IVoiceServiceObserver
import java.util.Arrays
import java.util.LinkedList

class VoiceRecordController(messageEditBar: MessageEditBar, tipsView: TipsView?, messageListView: SuperListView?, activity: Activity) : VoiceRecordCover.CoverListener, IVoiceServiceObserver, VoiceRecordWindow.DismissListener {
    private var recordWindow: VoiceRecordWindow? = null

    private val editBar: MessageEditBar
    private val tipsView: TipsView?
    private val messageListView: SuperListView?
    val activity: Activity
    /**
     * Main-looper handler: PCM flushes and the delayed tip hiding are posted here, so both run on
     * the UI thread.
     */
    val handler: Handler

    /**
     * ADJUST_NOTHING doubles as "nothing saved", so reset() skips restoring when the saved mode
     * was already ADJUST_NOTHING.
     */
    private var savedSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

    /**
     * Chunks waiting for the voice-to-text task; guarded by its own monitor because the recorder's
     * PCM callback adds to it while flushPcmToText drains it.
     */
    private val pcmBuffer = LinkedList<ByteArray>()
    private var mRecordTime = 0
    private var mTotalTime = 0
    private var voiceFileName: String? = null
    /**
     * Created in showRecordWindow and cleared by reset(); while null, flushes and finishing skip
     * the service.
     */
    private var mTaskId: String? = null

    /**
     * Lets StartVoiceToText run at most once per session, on the first move into the to-text area.
     */
    private var toTextStarted = false
    /**
     * Set when the recording first passes VoicePlayer's validity check, so the press report goes
     * out once per session.
     */
    private var isRecordValid = false
    var recordListener: RecordListener? = null
    private var textCallback: VoiceTextCallback? = null
    private var animator: Animator? = null

    /**
     * Elapsed-realtime moment the finger entered the to-text area; 0 means never, which suppresses
     * the convert timing report.
     */
    private var lastTouchTime: Long = 0

    init {
        this.editBar = messageEditBar
        this.tipsView = tipsView
        this.messageListView = messageListView
        this.activity = activity
        handler = Handler(Looper.getMainLooper())
        // The edit bar's voice button forwards its touches here until release() detaches the
        // listener.
        editBar.setOnVoiceRecordBarTouchListener(VoiceRecordTouchListener())
    }

    fun setVoiceTextCallback(callback: VoiceTextCallback?) {
        textCallback = callback
    }

    fun reset() {
        // Returns at once when the window is already gone, so repeated calls do nothing more.
        if (recordWindow == null) {
            //已经销毁过
            return
        }
        if (savedSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            val window = activity.window
            window.setSoftInputMode(savedSoftInputMode)
            savedSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
        // Cover status is read before the window is dismissed and cleared below.
        val isRecording = isRecording()
        if (isRecording) {
            //取消录音
            VoicePlayer.getInstance().stopRecord()
        }
        val isConverting = isConverting()
        // The task is cancelled only when the cover is not in converting state.
        if (!isConverting && mTaskId != null) {
            //结束语音转文字会话
            VoiceService.getService().CancelVoiceToText(mTaskId)
        }
        WwUtil.hideSoftInput(recordWindow!!.cover)
        recordWindow!!.dismissSilently()
        recordWindow = null
        val text = editBar.getmVoiceText() //底部按钮
        text?.setText(RS.holdToTalk)
        updateVoiceTextBackground()
        // Undo the observer registration from showRecordWindow and clear the session fields so the
        // next press starts fresh.
        VoiceService.getService().removeObserver(this)
        voiceFileName = null
        mTotalTime = 0
        mRecordTime = 0
        mTaskId = null
        toTextStarted = false
        isRecordValid = false
        lastTouchTime = 0
        // Stop a running scroll animation; the list offset is then put back to 0.
        if (animator != null && animator!!.isStarted) {
            animator!!.cancel()
        }
        if (messageListView != null) {
            messageListView.scrollY = 0
        }
    }

    /**
     * One shared instance so release() can remove the delayed hide posted by showTipsError.
     */
    private val hideTipsRunnable = Runnable { hideTips() }

    private fun hideTips() {
        tipsView?.takeIf { ViewUtils.isVisible(it) }?.let {
            ViewUtils.setVisible(it, false)
            updateVoiceTextBackground()
        }
    }

    fun release() {
        // After release the touch listener is detached, and nothing shown reattaches it.
        reset()
        hideTips()
        handler.removeCallbacks(hideTipsRunnable)
        editBar.setOnVoiceRecordBarTouchListener(null)
    }

    /**
     * 根据手指位置返回所在区域：0 为按住区域内，2 为转文字区域，1 为其他区域
     */
    private fun hitTestArea(x: Float, y: Float): Int {
        // Locked mode, taken from the record listener, disables the to-text area.
        val isLocked = recordListener != null && recordListener!!.isLocked
        // With no window or an empty touch rect every point counts as area 0.
        if (recordWindow != null && recordWindow!!.touchRect.width() != 0 && recordWindow!!.touchRect.height() != 0) {
            // Area 0 needs the point inside touchRect and more than 20% of its height below its
            // top; e.g. top 1000, height 200: y 1030 is not area 0, y 1050 is.
            if (recordWindow!!.touchRect.contains(x.toInt(), y.toInt()) && y - recordWindow!!.touchRect.top > recordWindow!!.touchRect.height() * 0.2) {
                return 0
            } else if (!isLocked && (recordWindow!!.viewRect.right * 9 + recordWindow!!.viewRect.left * 11) / 20.0f < x) {
                return 2
            }
            return 1
        }
        return 0
    }

    /**
     * True only while the cover is visible with status 2, the state in which reset() leaves the
     * task uncancelled.
     */
    fun isConverting(): Boolean {
        if (recordWindow != null) {
            val cover = recordWindow!!.cover
            return cover != null && ViewUtils.isVisible(cover) && cover.status == 2
        }
        return false
    }

    private fun isRecording(): Boolean {
        if (recordWindow != null) {
            val cover = recordWindow!!.cover
            return cover != null && ViewUtils.isVisible(cover) && cover.status == 0
        }
        return false
    }

    fun isWindowShowing(): Boolean {
        return recordWindow != null && recordWindow!!.isShowing
    }

    private fun finishRecording() {
        if (recordWindow != null) {
            val cover = recordWindow!!.cover
            // Acts only while the cover is visible in status 0, so a later call after the outcome
            // is handled does nothing.
            if (cover != null && isRecording()) {
                // The cover's operation status picks the outcome: 0 sends, 1 discards, 2 switches
                // the cover to converting.
                when (cover.recordingOperationStatus) {
                    0 -> {
                        if (sendVoiceMessage())
                            SS.report(SS.EmCountReportItem.VOICE_RECORD_SEND_PUSH_TO_TALK, 1)
                        // markVoiceSent runs whether or not sending succeeded; only the report
                        // depends on the result.
                        VoiceRecordUtil.markVoiceSent(activity)
                    }
                    1 -> {
                        discardRecording()
                        SS.report(SS.EmCountReportItem.VOICE_RECORD_CANCEL_PUSH_TO_TALK, 1)
                    }
                    2 -> {
                        cover.setIsConverting()
                        // Needs lastTouchTime from the move handler; e.g. entering the to-text
                        // area at 10000 ms and releasing at 13500 ms gives 3500 > 2000, the
                        // continue-talk report.
                        if (lastTouchTime > 0) {
                            val touchTimeInterval = SystemClock.elapsedRealtime() - lastTouchTime
                            if (touchTimeInterval > 2000L) {
                                SS.report(SS.EmCountReportItem.VOICE_RECORD_PRESS_CONVERT_AND_CONTINUE_TALK, 1)
                            } else {
                                SS.report(SS.EmCountReportItem.VOICE_RECORD_PUSH_TO_TALK_AND_CONVERT, 1)
                            }
                        }
                    }
                }
                // Send and discard both call reset(), which nulls mTaskId, so flushing and
                // finishing happen only on the convert path or an unlisted status.
                if (mTaskId != null) {
                    // Buffered PCM is flushed first so the task has every chunk before
                    // FinishVoiceToText.
                    flushPcmToText()
                    VoiceService.getService().FinishVoiceToText(mTaskId)
                }
            }
        }
    }

    private fun showRecordWindow() {
        // A new window for each press; reset() dismisses it and drops the reference.
        recordWindow = VoiceRecordWindow(activity)

        //修改弹出时对软件盘的影响。
        val window = activity.window
        // Save the current mode for reset() to restore, then keep the keyboard from resizing the
        // layout while the window shows.
        savedSoftInputMode = window.attributes.softInputMode
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        recordWindow!!.show()
        val cover = recordWindow!!.cover
        // A locked record listener starts the cover with its switch views toggled.
        if (recordListener != null && recordListener!!.isLocked) {
            cover.toggleRecordSwitchViews()
        }
        cover.setCoverListener(this)
        cover.setIsRecording()
        cover.setRecordTime(0, mTotalTime)
        cover.startScaleAnimation()
        recordWindow!!.setDismissListener(this)

        //开始语音转文字会话
        val voiceService = VoiceService.getService()
        // The task is created after startVoiceRecord; PCM arriving earlier stays buffered because
        // flushPcmToText returns early while mTaskId is null.
        mTaskId = voiceService.NewVoiceToText()
        voiceService.addObserver(this)

        hideTips()
        val text = editBar.getmVoiceText() //底部按钮
        text?.setText(RS.releaseToSend)
        updateVoiceTextBackground()
        VibratorHelper.getInstance().vibrate(30L)
        startScrollAnimation()
    }

    fun updateVoiceTextBackground() {
        val text = editBar.getmVoiceText() //底部按钮
        // Pressed background while the window shows or the tips view is visible, normal otherwise.
        text?.setBackgroundResource(if (isWindowShowing() || ViewUtils.isVisible(tipsView)) {
            DrawableRes.voiceTextBgPressed
        } else DrawableRes.voiceTextBgNormal)
    }

    override fun OnVoiceToTextComplete(errorCode: Int, task_id: String?, content: String?) {
        // Results for other task ids, or after the window is gone, are ignored.
        if (mTaskId != null && task_id == mTaskId && recordWindow != null) {
            val cover = recordWindow!!.cover
            // Success if errorCode is 0 or 1120, or any non-empty content came back; e.g.
            // errorCode 5 with content "ok" still counts.
            val isSucc = (errorCode == 0
                    || errorCode == 1120
                    || content != null && !content.isEmpty())
            cover?.setVoiceConvertFinish(isSucc, content)
        }
    }

    override fun OnVoiceToTextUpdate(task_id: String?, content: String?) {
        if (mTaskId != null && task_id == mTaskId && recordWindow != null) {
            val cover = recordWindow!!.cover
            cover?.setVoiceText(content)
        }
    }

    fun showTipsError() {
        // The tip is hidden 500 ms later through the shared hideTipsRunnable.
        if (tipsView != null) {
            tipsView.setIcon(DrawableRes.tipsErrorIcon)
            tipsView.setContent(WwUtil.getString(RS.recordTooShort))
            ViewUtils.setVisible(tipsView, true)
            //显示一段时间后消失
            handler.postDelayed(hideTipsRunnable, 500)
        }
    }

    fun startScrollAnimation() {
        if (messageListView != null) {
            // Scrolls the list by the configured offset over 300 ms after a 50 ms delay; the
            // animator is stored so reset() can cancel it.
            val animator = ValueAnimator.ofInt(0, activity.resources.getDimensionPixelSize(DimenRes.voiceRecordScrollOffset))
            animator.duration = 300
            animator.startDelay = 50
            animator.addUpdateListener(ScrollAnimatorListener(messageListView))
            animator.start()
            this@VoiceRecordController.animator = animator
        }
    }

    class ScrollAnimatorListener(private val listView: SuperListView) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            // On value 0 the list selects position adapter.count, or 0 with no adapter, before the
            // offset is applied.
            if (value == 0) {
                listView.setSelection(listView.adapter?.count ?: 0)
            }
            listView.scrollY = value
        }
    }

    private fun startVoiceRecord(): Boolean {
        // Without permission no recording starts; the callback shows a toast when it reports a
        // denial.
        if (!PermissionHelper.checkPermissions(WwUtil.RECORD_AUDIO_PERMISSIONS, PermissionResultCallback())) {
            // 应用没有录音权限的时候返回
            return false
        }
        voiceFileName = VoicePlayer.getInstance().createVoiceMsgName()
        // An empty file name also aborts, so no window is shown.
        if (TextUtils.isEmpty(voiceFileName)) {
            return false
        }
        // Chunks left from an earlier session are dropped before the new recording starts.
        synchronized(pcmBuffer) {
            pcmBuffer.clear()
        }
        VoicePlayer.getInstance().startRecord(voiceFileName, RECMODE.PCM, object : VoiceRecordCallback {
            override fun onRecordTimeChanged(recordTime: Int) {
                // 录音时长的变化
                mRecordTime = recordTime
                if (recordWindow != null) {
                    val coverView = recordWindow!!.cover
                    coverView?.setRecordTime(recordTime, mTotalTime)
                }
                if (!isRecordValid && VoicePlayer.getInstance().isVoiceRecordValid(mRecordTime.toLong())) {
                    isRecordValid = true
                    SS.report(SS.EmCountReportItem.VOICE_RECORD_PRESSED_PUSH_TO_TALK, 1)
                }
            }

            override fun onPcmData(voice: ByteArray?) {
                // pcm语音的回调
            }

            override fun onAmpChanged(amplitude: Int) {
                Logger3.debug("MsgVoiceRecord", "startRecord", "onAmpChanged amplitude ", amplitude)
                if (recordWindow != null) {
                    val coverView = recordWindow!!.cover
                    // The wave gets the amplitude divided by 7, e.g. 350 becomes 50; the listener
                    // gets the raw value.
                    coverView?.setWaveAmplitude(amplitude / 7) // amplitude 的单位
                }
                if (recordListener != null) {
                    recordListener!!.onAmplitudeChanged(amplitude)
                }
            }

            override fun onStart(totalTime: Int) {
                // 录音开始的回调
                Logger3.info("MsgVoiceRecord", "startRecord", "startRecord onStart ", totalTime)
                if (recordListener != null) {
                    recordListener!!.onRecordStart()
                }
                // Total time feeds the time display and becomes mRecordTime if recording completes
                // on its own.
                mTotalTime = totalTime
            }

            override fun onCompletion() {
                // 完成录音的时候的回调
                Logger3.info("MsgVoiceRecord", "startRecord", "onCompletion")
                // Completion arrives asynchronously, possibly after the user moved to cancel or
                // convert, so state is rechecked on the UI thread; finishRecording itself does
                // nothing unless still recording.
                ThreadUtil.runOnUiThread(Runnable {
                    // 这个回调是异步的，所以这里要注意到isRecording，如果当前已经不是在录音的状态，
                    // 那么说明当前已经进入到取消，或者语音转文字的状态了
                    if (isRecording()) {
                        mRecordTime = mTotalTime
                        if (recordWindow != null) {
                            val coverView = recordWindow!!.cover
                            coverView?.setRecordTime(mRecordTime, mTotalTime)
                        }
                        if (recordListener != null) {
                            recordListener!!.onRecordComplete()
                        }
                    }
                    finishRecording()
                })
            }

            override fun onStop() {
                Logger3.info("MsgVoiceRecord", "startRecord", "startRecord onStop")
                if (recordListener != null) {
                    recordListener!!.onRecordStop()
                }
            }

            override fun onError() {
                Logger3.info("MsgVoiceRecord", "startRecord", "startRecord onError")
                if (recordListener != null) {
                    recordListener!!.onRecordError()
                }
            }
        }

        // 异步的pcm回调方法
        // SDK录音时候的pcm数据回调
        ) { data, size ->
            synchronized(pcmBuffer) {
                // Copies only the first size bytes, e.g. a 4096-byte buffer with size 1280 yields
                // a 1280-byte chunk.
                pcmBuffer.add(Arrays.copyOf(data, size))
            }
            // At most one flush is queued; chunks arriving while it is pending are picked up by
            // it.
            if (!handler.hasCallbacks(flushPcmRunnable)) {
                handler.post(flushPcmRunnable)
            }
        }
        return true
    }

    override fun onSendTextClick(view: View) {
        if (recordWindow != null) {
            val coverView = recordWindow!!.cover
            val voiceText = coverView?.voiceText
            // Only non-null cover text reaches the callback; reset() runs either way.
            if (voiceText != null && textCallback != null) {
                textCallback!!.onVoiceTextConfirmed(voiceText)
            }
        }
        reset()
    }

    override fun onCancelClick(view: View) {
        // Sends the recorded voice file and reports the after-convert send.
        sendVoiceMessage()
        SS.report(SS.EmCountReportItem.VOICE_RECORD_AFTER_CONVERT_SEND_VOICE, 1)
    }

    override fun onVoiceSendClick(view: View) {
        // Deletes the recorded file and reports the after-convert cancel.
        discardRecording()
        SS.report(SS.EmCountReportItem.VOICE_RECORD_AFTER_CONVERT_PRESS_CANCEL, 1)
    }

    override fun onDismiss() {
        reset()
    }

    /**
     * 将已有的PCM数据输出到语音转文字
     */
    private val flushPcmRunnable = Runnable { flushPcmToText() }

    /**
     * 将已有的PCM数据输出到语音转文字
     */
    private fun flushPcmToText() {
        var pcm: ByteArray
        synchronized(pcmBuffer) {
            // Returning here keeps the chunks for a later flush once a task exists, or until the
            // next start clears them.
            if (mTaskId == null) return
            val it = pcmBuffer.iterator()
            while (it.hasNext()) {
                pcm = it.next()
                // Chunks go out in arrival order and are removed as sent; the lock is held
                // throughout, so new PCM waits.
                VoiceService.getService().AddVoiceToTextPiece(mTaskId, pcm)
                it.remove()
            }
        }
    }

    fun discardRecording() {
        if (voiceFileName != null) {
            // The file is deleted before reset() clears voiceFileName.
            FileUtil.deleteFile(VoicePlayer.getInstance().getVoiceMsgFilePath(voiceFileName))
        }
        reset()
    }

    /**
     * @return 是否发送成功
     */
    fun sendVoiceMessage(): Boolean {
        var result = true
        // A missing file fails; a valid length hands path and duration to textCallback; a
        // too-short recording shows the error tip, deletes the file and fails.
        val filePath = VoicePlayer.getInstance().getVoiceMsgFilePath(voiceFileName)
        if (!FileUtil.fileExists(filePath)) {
            Logger3.error("MsgVoiceRecord", "up sendVoiceMessage filePath is not exist, ", filePath)
            result = false
        } else if (VoicePlayer.getInstance().isVoiceRecordValid(mRecordTime.toLong())) {
            if (textCallback != null) {
                textCallback!!.onVoiceFileReady(filePath, mRecordTime)
            }
        } else {
            Logger3.error("MsgVoiceRecord", "voice is too short ", filePath)
            showTipsError()
            FileUtil.deleteFile(filePath)
            result = false
        }
        // reset() runs on every outcome, so the session ends even when sending fails.
        reset()
        return result
    }

    inner class VoiceRecordTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // With no record listener every press may record; if recording cannot start,
                    // the event is not consumed.
                    if (recordListener == null || recordListener!!.canRecord()) {
                        if (startVoiceRecord()) {
                            showRecordWindow()
                            return true
                        }
                    }
                }
                // Moves matter only while recording; the hit area picks which cover state to show.
                MotionEvent.ACTION_MOVE -> if (isRecording()) {
                    val testHitResult = hitTestArea(event.rawX, event.rawY)
                    when (testHitResult) {
                        1 -> if (recordWindow != null) {
                            val coverView = recordWindow!!.cover
                            if (coverView != null) {
                                coverView.showRecordingState()
                                VoiceRecordUtil.markVoiceBtnSwitched(activity)
                            }
                        }
                        2 -> if (recordWindow != null) {
                            val coverView = recordWindow!!.cover
                            if (coverView != null) {
                                val status = coverView.recordingOperationStatus
                                // Stamped only when entering the to-text area from another status,
                                // not on every move inside it.
                                if (status != 2) {
                                    //记录下从录音到语音转文字的时间
                                    lastTouchTime = SystemClock.elapsedRealtime()
                                }
                                coverView.showToTextState()
                                // markVoiceBtnSwitched runs on this first entry even when no task
                                // exists.
                                if (!toTextStarted) {
                                    if (mTaskId != null) {
                                        toTextStarted = true
                                        VoiceService.getService().StartVoiceToText(mTaskId)
                                    }
                                    VoiceRecordUtil.markVoiceBtnSwitched(activity)
                                }
                            }
                        }
                        else -> if (recordWindow != null) {
                            val coverView = recordWindow!!.cover
                            coverView?.showIdleState()
                        }
                    }
                    return true
                }
                // The recorder is stopped before finishRecording reads the cover status.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (isRecording()) {
                    VoicePlayer.getInstance().stopRecord()
                    finishRecording()
                    return true
                }
            }
            return false
        }
    }

    /**
     * isLocked disables the to-text area and toggles the cover's switch views, canRecord gates
     * each press, and the other members are called from the recorder's callbacks.
     */
    interface RecordListener {
        val isLocked: Boolean

        fun canRecord(): Boolean

        fun onRecordStart()

        fun onRecordComplete()

        fun onRecordStop()

        fun onRecordError()

        fun onAmplitudeChanged(amplitude: Int)
    }

    /**
     * Receives either the finished voice file with its duration or the converted text the user
     * confirmed.
     */
    interface VoiceTextCallback {
        fun onVoiceFileReady(filePath: String, duration: Int)
        fun onVoiceTextConfirmed(text: CharSequence)
    }

    /**
     * Shows a toast when the permission check reports a denial.
     */
    class PermissionResultCallback : PermissionHelper.PermissionCallback2() {
        override fun call(hasPermission: Boolean) {
            if (!hasPermission) {
                ToastUtil2.show(WwUtil.getString(RS.noRecordPermission))
            }
        }
    }

}
