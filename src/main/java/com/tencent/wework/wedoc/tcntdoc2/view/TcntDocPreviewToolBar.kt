/*
 * Extends the document preview toolbar with a reminder mode, where a reminder strip and the normal
 * tool row share the bar and a fold button switches between them. toolbarState records which one
 * is showing. The fold animations' end listeners hide the outgoing container and update that
 * state, while showRemindToolBar applies the state straight to the views. Picking or clearing a
 * time in the date picker notifies the OnRemindListener and redraws the strip through
 * showRemindToolBar. Statistics are reported for clicks, for picks and once per showing for the
 * strip's exposure.
 */
package com.tencent.wework.wedoc.tcntdoc2.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.mail.calendar.view.DatePickerViewGroup
import com.tencent.wework.common.controller.base.PopupFrame
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.view.DocPreviewToolBar
import java.util.Calendar
import java.util.Date
import unnamed.DatePickerHelper
import unnamed.DialogListItem
import unnamed.Logger3

class TcntDocPreviewToolBar : DocPreviewToolBar, View.OnClickListener {
  /**
   * True once a positive reminder time is shown. It decides whether a tap on the strip opens the
   * menu or the picker, and which pick statistic is reported.
   */
  private var hasRemind = false
  private var remindContainer: LinearLayout? = null
  private var atFrontIv: ImageView? = null
  private var remindTv: TextView? = null
  private var foldIv: ImageView? = null
  private var toolContainer: LinearLayout? = null
  /**
   * Slide distance for the reminder strip in pixels: screen width minus 68dp, minus 48dp, minus
   * one pixel. For example, at density 3 on a 1080px screen: 1080 - 204 - 144 - 1 = 731.
   */
  private val toolContainerWidth = (WwUtil.getScreenWidth() - WwUtil.dip2px(68f) - WwUtil.dip2px(48f) - 1).toFloat()
  /**
   * Holds TOOLBAR_STATE_REMIND or TOOLBAR_STATE_NORMAL. It is written by the animation end
   * listeners, showRemindToolBar and resetToolbarState, and read when showRemindToolBar lays out
   * the views.
   */
  private var toolbarState = 0
  private var isRemindToolbar = false

  private var remindListener: OnRemindListener? = null

  /**
   * Expands the bar: slides the strip out by toolContainerWidth, then fades the tools in. The
   * listener makes both containers visible at the start and, at the end, leaves only the tools
   * with NORMAL state. Being lazy, it binds the containers at first use and stays an empty set if
   * either is still null then.
   */
  private val showToolAnimation by lazy {
    AnimatorSet().apply {
      if (remindContainer != null && toolContainer != null) {
        val animator1 = ObjectAnimator.ofFloat(remindContainer!!, "translationX", 0f, toolContainerWidth)
        val animator2 = ObjectAnimator.ofFloat(toolContainer!!, "alpha", 0f, 1f)
        animator1.duration = ANIM_DURATION
        animator2.duration = ANIM_DURATION
        playSequentially(animator1, animator2)
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
            toolContainer?.visibility = VISIBLE
            remindContainer?.visibility = VISIBLE
            toolContainer?.alpha = 0f
          }

          override fun onAnimationEnd(animation: Animator) {
            remindContainer?.visibility = GONE
            toolbarState = TOOLBAR_STATE_NORMAL
          }

          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
        })
      }
    }
  }

  /**
   * Collapses in the reverse order: fades the tools out, then slides the strip back to 0. It ends
   * in REMIND state with the tools gone.
   */
  private val hideToolAnimation by lazy {
    AnimatorSet().apply {
      if (remindContainer != null && toolContainer != null) {
        val animator1 = ObjectAnimator.ofFloat(remindContainer!!, "translationX", toolContainerWidth, 0.toFloat())
        val animator2 = ObjectAnimator.ofFloat(toolContainer!!, "alpha", 1f, 0f)
        animator1.duration = ANIM_DURATION
        animator2.duration = ANIM_DURATION
        playSequentially(animator2, animator1)
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
            toolContainer?.visibility = VISIBLE
            remindContainer?.visibility = VISIBLE
          }

          override fun onAnimationEnd(animation: Animator) {
            toolContainer?.visibility = GONE
            toolbarState = TOOLBAR_STATE_REMIND
          }

          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
        })
      }
    }
  }

  /**
   * Built on first use; the cast in initDatePicker requires the view's context to be an Activity.
   */
  private val datePickerHelper by lazy { initDatePicker() }

  constructor(context: Context?) : super(context) {}
  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

  override fun isDiscussClosed(): Boolean {
    return false
  }

  private fun initDatePicker() : DatePickerHelper {
    return DatePickerHelper(context as Activity, object : DatePickerViewGroup.OnDatePickListener {
      // 确认选择提醒时间
      override fun onPickConfirm(pickedDayAndTime: Calendar) {
        // hasRemind still reflects the time before this pick, which is what separates the edit
        // statistic from the add statistic.
        val remindTime = pickedDayAndTime.getTimeInMillis()
        Logger3.info(TAG, "onPickConfirm", remindTime)
        if (hasRemind) {
          SS.report(79505456, "wxdoc_todo_toolbar_edittime_success", 1)
        } else {
          SS.report(79505456, "wxdoc_todo_toolbar_addtime_success", 1)
        }
        remindListener?.onRemind(remindTime)
        showRemindToolBar(remindTime)
      }

      override fun onSelectDate(year: Int, month: Int, day: Int, pickedDayAndTime: Calendar?) {
        datePickerHelper.setPickerMode(1)
      }

      override fun onPickCancle(orignalTime: Calendar?) {
      }

      override fun onTimeChanged(hourOfDay: Int, minute: Int, pickedDayAndTime: Calendar?) {
      }
    }, object : PopupFrame.TabListener {
      override fun onDatePickerTabClicked(tab: Int) {
        // Tab 0 clears the reminder by passing 0, which showRemindToolBar treats as no reminder.
        // Tab 2 destroys the popup rather than hiding it, and other tabs do nothing here.
        when (tab) {
          // 清除
          0 -> {
            remindListener?.onRemind(0)
            showRemindToolBar(0)
            datePickerHelper.hidePopup()
          }
          2 -> {
            datePickerHelper.destroyPopup()
          }
        }
      }
    })
  }

  override fun inflateLayout() {
    LayoutInflater.from(context).inflate(R.layout.tcnt_doc_preview_toolbar, this)
  }

  override fun initView() {
    super.initView()
    foldIv = findViewById(R.id.doc_preview_toolbar_fold) as ImageView
    toolContainer = findViewById(R.id.tool_container) as LinearLayout
    remindContainer = findViewById(R.id.remind_container) as LinearLayout
    atFrontIv = findViewById(R.id.doc_preview_toolbar_at_front) as ImageView
    atFrontIv?.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        SS.report(79505456, "wxdoc_todo_toolbar_at_click", 1)
        actionListener?.onClick(v)
      }
    })
    remindTv = findViewById(R.id.doc_preview_toolbar_remind_text) as TextView
    remindTv?.setOnClickListener(this)
    foldIv?.setOnClickListener(this)
  }

  /**
   * Only remindTv and foldIv are registered with this listener in initView; any other view falls
   * through both branches.
   */
  override fun onClick(v: View?) {
    if (v == null) {
      return
    }
    if (v == remindTv) {
      if (hasRemind) {
        // 点击已有提醒时间
        showPopupMenu()
      } else {
        // 点击新增提醒时间
        datePickerHelper.showWithDefaults(false)
        SS.report(79505456, "wxdoc_todo_toolbar_addtime_click", 1)
      }
    } else if (v == foldIv) {
      // 动画期间不可再次点击
      if (showToolAnimation.isRunning || hideToolAnimation.isRunning) {
        return
      }
      // 收起和展开特殊处理
      if (null != remindContainer && remindContainer!!.visibility == VISIBLE) {
        // 点击展开
        showToolAnimation.start()
        // The arrow changes immediately, but toolbarState changes only when the animation ends.
        foldIv?.setImageResource(R.drawable.mail_doc_preview_toolbar_arrow_left_selector)
        SS.report(79505456, "wxdoc_todo_toolbar_putaway", 1)
      } else {
        // 点击收起
        hideToolAnimation.start()
        foldIv?.setImageResource(R.drawable.mail_doc_preview_toolbar_arrow_right_selector)
      }
    }
  }

  private fun showPopupMenu() {
    val items = mutableListOf<DialogListItem>().apply {
      add(DialogListItem(WwUtil.getString(R.string.tcnt_doc_reminder_change), MENU_ID_CHANGE))
      add(DialogListItem(WwUtil.getString(R.string.tcnt_doc_reminder_clear), MENU_ID_CLEAR))
    }
  }

  /**
   * On Android, cancelling a running set still calls its end listener, so toolbarState can jump to
   * the interrupted animation's target before the caller reads it. Translation and alpha are then
   * restored so the views are not left half-moved or transparent when visibility is set directly.
   */
  private fun resetAnimation() {
    showToolAnimation.cancel()
    hideToolAnimation.cancel()
    remindContainer?.translationX = 0f
    toolContainer?.alpha = 1f
  }

  /**
   * Only resets the state value; the views keep their layout until the next showRemindToolBar.
   * Exposure is re-armed only while the reminder toolbar is shown.
   */
  fun resetToolbarState() {
    toolbarState = TOOLBAR_STATE_REMIND
    if (isRemindToolbar) {
      needReportExposure = true
    }
  }

  /**
   * A positive time forces REMIND state and shows the formatted time; zero or less shows the add
   * prompt and keeps the current state. Either way, the when block below lays out the containers
   * from toolbarState, and exposure is re-armed.
   */
  fun showRemindToolBar(remindTime: Long) {
    resetAnimation()
    foldIv?.visibility = VISIBLE
    paragraphSpotTv?.setImageResource(R.drawable.mail_doc_toolbar_todo_icon_selector)
    if (remindTime > 0) {
      val date = Date(remindTime)
      val rightNow = Calendar.getInstance()
      rightNow.setTime(date)
      // Calendar.MONTH counts from 0, so a March time gives 2 and is shown as 3.
      remindTv?.text = WwUtil.formatString(R.string.tcnt_doc_reminder_message, rightNow.get(Calendar.MONTH) + 1, rightNow.get(Calendar.DAY_OF_MONTH),
        rightNow.get(Calendar.HOUR_OF_DAY), rightNow.get(Calendar.MINUTE))
      remindTv?.setTextColor(WwUtil.getColorStateList(R.color.mail_doc_preview_toolbar_remind_text_color))
      remindTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mail_doc_toolbar_remind_active_icon_selector, 0, 0, 0)
      hasRemind = true
      toolbarState = TOOLBAR_STATE_REMIND
    } else {
      remindTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mail_doc_toolbar_remind_icon_selector, 0, 0, 0)
      remindTv?.text = WwUtil.getString(R.string.tcnt_doc_reminder_add)
      remindTv?.setTextColor(WwUtil.getColorStateList(R.color.mail_doc_preview_toolbar_remind_text_hint_color))
      hasRemind = false
    }
    // 根据现在的工具栏状态更新界面
    when (toolbarState) {
      TOOLBAR_STATE_REMIND -> {
        remindContainer?.visibility = VISIBLE
        toolContainer?.visibility = GONE
        foldIv?.setImageResource(R.drawable.mail_doc_preview_toolbar_arrow_right_selector)
      }
      // 工具栏展开状态
      TOOLBAR_STATE_NORMAL -> {
        remindContainer?.visibility = GONE
        toolContainer?.visibility = VISIBLE
        foldIv?.setImageResource(R.drawable.mail_doc_preview_toolbar_arrow_left_selector)
      }
    }
    needReportExposure = true
    isRemindToolbar = true
  }

  /**
   * Returns to the plain tool row without the fold button and disarms exposure. Touching
   * datePickerHelper here builds it if it is not built yet, so the Activity requirement applies.
   */
  fun hideRemindToolBar() {
    resetAnimation()
    remindContainer?.visibility = GONE
    toolContainer?.visibility = VISIBLE
    foldIv?.visibility = GONE
    paragraphSpotTv?.setImageResource(R.drawable.mail_doc_toolbar_list_icon_selector)
    datePickerHelper.hidePopup()
    needReportExposure = false
    isRemindToolbar = false
  }

  fun setRemindListener(listener: OnRemindListener) {
    remindListener = listener
  }

  interface OnRemindListener {
    fun onRemind(timeMs: Long)
  }

  /**
   * Starts true and is re-armed by showRemindToolBar and resetToolbarState. It is cleared by
   * hideRemindToolBar and by each report, so exposure is reported at most once per arming.
   */
  private var needReportExposure = true
  fun reportRemindExposure() {
    if (needReportExposure) {
      needReportExposure = false
      SS.report(79505456, "wxdoc_todo_toolbar_expose", 1)
    }
  }

  companion object {
    private const val TAG = "TcntDocPreviewToolBar"

    /**
     * Values for toolbarState: REMIND shows the reminder strip, NORMAL shows the tool row.
     */
    private const val TOOLBAR_STATE_REMIND = 0
    private const val TOOLBAR_STATE_NORMAL = 1

    private const val MENU_ID_CHANGE = 0
    private const val MENU_ID_CLEAR = 1

    private const val ANIM_DURATION = 200L
  }
}
