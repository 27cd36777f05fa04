/*
 * Hosts the translation bar of a read-mail screen as a FrameLayout holding up to four inflated
 * panels: a button panel built at construction, plus option, failure and translated-result panels
 * inflated on first use. The show and animate methods switch which panel is visible, and two of
 * them animate a panel's width against the screen width over 200 ms. Taps are forwarded to
 * readMailTranslateViewListener, read at click time so it may be set after construction. One
 * shared runnable animates loading dots in whichever text view startLoading last received.
 */
package com.tencent.qqmail.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import unnamed.DisplayUtil2
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.OssStatHelper
import unnamed.StringResourceIds
import unnamed.ViewActionListener

class ReadMailTranslateView(context: Context) : FrameLayout(context) {
    /**
     * These fields sit above the init block because Kotlin runs property initializers and init
     * blocks in declaration order; placed below it, their null initializers would wipe the button
     * view that initTranslateButton assigns.
     */
    var translateButtonView: View? = null
        private set
    private var translateOptionView: View? = null
    private var translateFailView: View? = null
    private var showTranslateView: View? = null
    /**
     * True between startLoading and stopLoading; the dots runnable checks it before rescheduling,
     * so clearing it ends the cycle even while a tick is running.
     */
    private var translating = false
    private var loadingTextView: TextView? = null
    var readMailTranslateViewListener: ViewActionListener? = null

    init {
        initTranslateButton(context)
    }

    /**
     * Starts empty and becomes three characters after the first tick, so the label width stays
     * constant; it is not reset between loading sessions.
     */
    private var loadingDots: String = ""

    private var dotsAnimationTask = object : Runnable {
        override fun run() {
            val v = loadingTextView
            // Chooses by the trimmed dot count: 0 gives one dot, 1 two, 2 three and 3 all spaces,
            // so from empty one dot shows first and a full cycle takes four ticks, about two
            // seconds.
            when {
                loadingDots.trim().length == 3 -> {
                    loadingDots = "   "
                }
                loadingDots.trim().length == 0 -> {
                    loadingDots = ".  "
                }
                loadingDots.trim().length == 1 -> {
                    loadingDots = ".. "
                }
                loadingDots.trim().length == 2 -> {
                    loadingDots = "..."
                }
            }
            v!!.text = loadingDots
            if (translating) {
                translateButtonView?.postDelayed(this,500)
            }
        }
    }

    /**
     * Points the dots at the given text view and posts the first tick at once on the button view's
     * queue, the same queue stopLoading removes it from.
     */
    fun startLoading(textView: TextView?){
        loadingTextView = textView
        translating = true
        translateButtonView?.post(dotsAnimationTask)
    }
    fun stopLoading(){
        translating = false
        translateButtonView?.removeCallbacks(dotsAnimationTask)
    }

    /**
     * Undoes showTranslateOptionLoading: spinner hidden, action button shown, more button
     * re-enabled, dots stopped.
     */
    fun restoreOptionView(){
        translateOptionView?.findViewById<View>(IdRes12.optionLoading)?.visibility = View.GONE
        translateOptionView?.findViewById<View>(IdRes12.optionActionButton)?.visibility = View.VISIBLE
        translateOptionView?.findViewById<View>(IdRes12.optionMoreButton)?.isEnabled = true
        stopLoading()
    }
    fun initTranslateButton(context: Context) {
       // Inflated unattached so layout params come from this parent, then added explicitly; the
       // refresh child has its own listener, so its taps go to onRefresh rather than the whole
       // button's onItemLongClick.
       val buttonView = LayoutInflater.from(context).inflate(LayoutIds15.translateButton, this, false)
        translateButtonView = buttonView
        addView(buttonView)
        buttonView.setOnClickListener { readMailTranslateViewListener?.onItemLongClick(it) }
        buttonView.findViewById<View>(IdRes12.translateButtonRefresh)?.setOnClickListener { readMailTranslateViewListener?.onRefresh() }
    }

    fun initShowTranslateView() {
        val v = LayoutInflater.from(context).inflate(LayoutIds15.showTranslate, this, false);
        showTranslateView = v
        // INVISIBLE rather than GONE keeps the panel in layout, so it has a measured width to
        // animate toward before it is revealed.
        v.visibility = View.INVISIBLE
        addView(v)
        v.setOnClickListener { readMailTranslateViewListener?.onCheckedChanged(it) }
    }

    fun initTranslateFailView() {
        val v = LayoutInflater.from(context).inflate(LayoutIds15.translateFail, this, false)
        translateFailView = v
        addView(v)
        v.findViewById<View>(IdRes12.failMessageView)?.setOnClickListener { readMailTranslateViewListener?.onItemClick(it) }
        v.findViewById<View>(IdRes12.failActionView)?.setOnClickListener { readMailTranslateViewListener?.onFooterClick(it) }
    }

    fun initTranslateOptionView() {
        val v = LayoutInflater.from(context).inflate(LayoutIds15.translateOption, this, false)
        translateOptionView = v
        addView(v)
        v.findViewById<View>(IdRes12.optionActionButton)?.setOnClickListener { readMailTranslateViewListener?.onHeaderClick(it) }
        v.findViewById<View>(IdRes12.optionMoreButton)?.setOnClickListener { readMailTranslateViewListener?.onMoreClick(it) }
    }

    fun isTranslateOptionVisible(): Boolean {
        return translateOptionView?.visibility == View.VISIBLE
    }

    /*
     *  显示完整按钮
     */
    fun animateToShowTranslateView() {
        if (showTranslateView == null) {
            initShowTranslateView()
        }


        showTranslateView?.visibility = View.INVISIBLE
        // The reveal only happens if the option panel is showing: after 100 ms the option panel is
        // swapped out and the result panel shrinks from screen width to its laid-out width, e.g.
        // 1080 px to 300 px. Otherwise the result panel stays invisible.
        if (translateOptionView != null && translateOptionView?.visibility == View.VISIBLE) {
            translateOptionView?.postDelayed({
                translateOptionView?.visibility = View.GONE
                showTranslateView?.visibility = View.VISIBLE
                val width: Int = DisplayUtil2.getScreenWidth()
                val widthAnim = ValueAnimator.ofInt(width, showTranslateView!!.width)
                widthAnim.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
                    /*
                     *  view添加动画
                     * */
                    val layoutParams: ViewGroup.LayoutParams = showTranslateView!!.getLayoutParams()
                    // Each frame writes the value into layoutParams.width, so the final width
                    // stays fixed in the params afterwards.
                    layoutParams.width = valueAnimator.animatedValue as Int
                    showTranslateView!!.setLayoutParams(layoutParams)
                })
                widthAnim.duration = 200
                widthAnim.start()
            }, 100)
        }

        translateButtonView?.visibility = View.GONE
        translateFailView?.visibility = View.GONE
    }

    /*
     * 切换翻译按钮的翻译中/未翻译状态
     * */
    fun setTranslatingState(isTranslating: Boolean) {
        // Always returns to the button panel; true shows the translating label and running dots
        // with refresh hidden, false shows the idle label and refresh and stops the dots.
        translateFailView?.visibility = View.GONE
        translateOptionView?.visibility = View.GONE
        translateButtonView?.visibility = View.VISIBLE
        showTranslateView?.visibility = View.GONE
        val loadingView = translateButtonView?.findViewById<TextView>(IdRes12.loadingDotsText)
        val textView = translateButtonView?.findViewById<TextView>(IdRes12.translateButtonText)
        val refreshView = translateButtonView?.findViewById<View>(IdRes12.translateButtonRefresh)
        if (isTranslating) {
            textView?.text = context.getText(StringResourceIds.translateButtonTranslating)
            loadingView?.visibility = View.VISIBLE
            refreshView?.visibility = View.GONE
            startLoading(loadingView)
        } else {
            textView?.text = context.getText(StringResourceIds.translateButtonIdle)
            loadingView?.visibility = View.GONE
            refreshView?.visibility = View.VISIBLE
            stopLoading()
        }
    }
    //显示翻译失败视图
    fun showTranslateFail() {
        if (translateFailView == null) {
            initTranslateFailView()
        }

        translateButtonView?.visibility = View.GONE
        translateOptionView?.visibility = View.GONE
        translateFailView?.visibility = View.VISIBLE
        showTranslateView?.visibility = View.GONE
        // Stops the dots so they no longer reschedule on the button view, then reports the failure
        // event.
        stopLoading()

        OssStatHelper.reportItemDefault(WeWorkOssDefine.mail_translation_fail.name)
    }

    fun animateToTranslateOption() {
        if (translateOptionView == null) {
            initTranslateOptionView()
        }

        translateOptionView?.visibility =  View.VISIBLE
        // Grows the option panel from the button's current width to full screen width; the other
        // panels are hidden in the same call, before any frame draws.
        val widthAnim = ValueAnimator.ofInt(translateButtonView!!.width, DisplayUtil2.getScreenWidth())
        widthAnim.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            val layoutParams: ViewGroup.LayoutParams = translateOptionView!!.getLayoutParams()
            layoutParams.width = valueAnimator.animatedValue as Int
            translateOptionView!!.setLayoutParams(layoutParams)
        })
        widthAnim.duration = 200
        widthAnim.start()

        showTranslateView?.visibility = View.GONE
        translateButtonView?.visibility = View.GONE
        translateFailView?.visibility = View.GONE
    }

    fun setTranslatedLanguage(language: String) {
        translateOptionView?.findViewById<TextView>(IdRes12.translatedLanguageText)?.text = language
    }

    fun showTranslateOptionLoading(){
        translateOptionView?.findViewById<View>(IdRes12.optionLoading)?.visibility = View.VISIBLE
        translateOptionView?.findViewById<View>(IdRes12.optionActionButton)?.visibility = View.GONE
        translateOptionView?.findViewById<View>(IdRes12.optionMoreButton)?.isEnabled =  false
        // The dots id is looked up inside the option panel, so it resolves to a different view
        // than the button panel's.
        startLoading(translateOptionView?.findViewById<TextView>(IdRes12.loadingDotsText))
    }
}
