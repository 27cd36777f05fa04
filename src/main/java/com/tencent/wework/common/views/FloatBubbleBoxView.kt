/*
 * A bubble picker: a top pool of chosen bubbles that ends in a single-line text field, and a
 * bottom pool of suggestions shown while that field has focus. Typing, tapping, backspace and
 * setBubbleData change the topBubbles and bottomBubbles lists. refreshTopPool and
 * refreshBottomPool then rebuild the child views from those lists, and each change is reported
 * through callback. initView must run after construction, because it inflates the layout that
 * every findViewById here needs and wires up the edit text. Backspace on an empty field works in
 * two steps: the first press highlights the last top bubble and the second removes it.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.uitest.RoundedRelativeLayout
import unnamed.AttrRes2
import unnamed.BubbleItem
import unnamed.ExtraStringRes
import unnamed.LayoutRes10
import unnamed.TitleItem3
import unnamed.ViewIdRes

/**
 * Handles clicks on its own bubble views and editor actions from the field. The class-level onKey
 * listener set on the field is later replaced in setupEditText by an anonymous one.
 */
class FloatBubbleBoxView : RoundedRelativeLayout, View.OnClickListener, View.OnKeyListener, TextView.OnEditorActionListener {
    private var bubbleViews: MutableList<BubbleView> = mutableListOf()
    /**
     * Items drawn in the top pool. refreshTopPool draws only entries whose isTopBubble() is true,
     * so setBubbleData and the bottom-pool tap call setTopBubble(true) on items before they land
     * here.
     */
    var topBubbles: MutableList<BubbleItem<Any>> = ArrayList()
        private set
    /**
     * Suggestions drawn in the bottom pool; refreshBottomPool skips entries whose isTopBubble() is
     * true.
     */
    var bottomBubbles: MutableList<BubbleItem<Any>> = ArrayList()
        private set
    private var showClearAll = true
    /**
     * Copied into each new top BubbleView when the pool is rebuilt. requestTopFocus and
     * clearTopFocus change the views directly and leave this field as it is.
     */
    private var topFocus = false

    /**
     * 0 means the next empty-field backspace highlights; 1 means it removes. Every add resets it
     * to 0, so an old highlight step cannot make the next backspace delete.
     */
    private var deleteStage = 0
    /**
     * Created with the view's context before initView runs. refreshTopPool re-adds it after the
     * bubbles so it stays the last child of the top pool.
     */
    private var editText: ConfigurableEditText = ConfigurableEditText(context)

    fun getEditText(): EditText? {
        return editText
    }

    fun setShowClearAll(showClearAll: Boolean) {
        this.showClearAll = showClearAll
    }

    /**
     * Only Next or Done creates a bubble; other actions return false. Trimming drops every char <=
     * ' ', so "  ab " becomes "ab". Blank input returns true, which consumes the action without
     * adding anything.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            val inputString = v?.getText().toString().trim { it <= ' ' }
            if (inputString == "") {
                return true
            }

            v!!.let {
                var inpustString = it.text.toString().trim { it <= ' ' }

                // The trimmed text is wrapped in a new TitleItem3, appended to topBubbles and
                // reported through onBubbleAdded.
                val bubble = TitleItem3(inpustString, true, false)
                topBubbles.add(bubble as BubbleItem<Any>)
                callback?.onBubbleAdded(bubble as BubbleItem<Any>)

                deleteStage = 0
                refreshTopPool()

                // The bottom pool is rebuilt because each bottom view's select flag is taken from
                // equality with topBubbles entries.
                refreshBottomPool()
                editText.setText("")
                resetEditText()
            }
            return true
        }
        return false
    }

    private val logTag = "FloatBubbleBoxView"
    /**
     * Called only from the field's key listener, and only for a backspace on an empty field.
     */
    private fun handleDeleteKey() {
        if (deleteStage == 0) {
            deleteStage++
            // stage 1, highlight last deletable bubble
            if (topBubbles.isNotEmpty()) {
                // Only the last top bubble is highlighted, since it is the one a second backspace
                // removes.
                topBubbles.last().setHighlighted(true)
                callback?.onBubbleSelected(topBubbles.last() as BubbleItem<Any>)
                refreshTopPool()
            }
            resetEditText()
        } else {
            // stage 2, delete last highlighted bubble if possible
            if (topBubbles.isNotEmpty()) {
                // Only the first bottom item equal to the last top bubble is un-highlighted and
                // reported through onBubbleUndone. This happens before the removal, while last()
                // is still that bubble.
                for (bubble in bottomBubbles) {
                    if (bubble == topBubbles.last() as BubbleItem<Any>) {
                        bubble.setHighlighted(false)
                        callback?.onBubbleUndone(bubble)
                        break
                    }
                }
                val removedBubble = topBubbles.last()
                topBubbles.removeAt(topBubbles.size - 1)
                callback?.onBubbleRemoved(removedBubble)

                refreshTopPool()
                refreshBottomPool()
            }
            // Resets even when topBubbles was empty, so the next backspace starts the highlight
            // step again.
            deleteStage = 0
            resetEditText()
        }
    }

    /**
     * Clears the text, takes focus, restores the Done label and opens the keyboard. Gaining focus
     * fires the focus listener, which shows the bottom pool when it has items.
     */
    fun resetEditText() {
        if (editText != null) {
            editText.setText("")
        }
        editText?.requestFocus()
        editText?.setImeActionLabel(WwUtil.getString(ExtraStringRes.float_bubble_done), EditorInfo.IME_ACTION_DONE)

        WwUtil.showSoftInput(editText)
    }

    /**
     * True only for zero length. A field holding just spaces counts as non-empty, so backspace
     * deletes characters as normal.
     */
    private fun isInputEmpty(): Boolean {
        editText?.let {
            val inputString = it.getText()
            if (inputString != null && inputString!!.length == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Every view given this listener is a BubbleView, so the cast holds. In the top pool, the
     * first tap selects a bubble and a tap on an already selected one removes it. In the bottom
     * pool, a tap either clears all or copies the item to the top.
     */
    override fun onClick(v: View?) {
        (v as BubbleView).apply {
            if (this.isTop()) {
                if (this.select) {
                    for (i in topBubbles.indices) {
                        // Removes only the first entry equal to the tapped content.
                        if (topBubbles[i] == this.content) {
                            topBubbles.removeAt(i)
                            callback?.onBubbleRemoved(this.content)
                            break
                        }
                    }
                    for (bubble in bubbleViews) {
                        if (bubble.content == this.content && bubble.select) {
                            bubble.select = false
                        }
                    }
                    refreshTopPool()
                    refreshBottomPool()
                } else {
                    this.select = true
                    callback?.onBubbleSelected(this.content)
                }
            } else {
                if (this.isClearAll()) {
                    // Clear-all empties only the bottom list; topBubbles is left unchanged.
                    bottomBubbles.clear()
                    refreshBottomPool()
                    callback?.onClearAll()
                    clearEditFocus()

                } else {
                    // A copy is flagged as top, so the bottom original keeps its own flag and
                    // refreshBottomPool still draws it.
                    val newBubble = this.content.duplicate()
                    newBubble.setTopBubble(true)
                    topBubbles.add(newBubble)
                    deleteStage = 0
                    // Marks the tapped bottom view selected in place; the bottom pool is not
                    // rebuilt here.
                    this.select = true
                    callback?.onBubbleAdded(newBubble)
                    callback?.onBubbleTapped(this.content)

                    refreshTopPool()
                    resetEditText()
                }
            }
        }
    }

    /**
     * Only children tagged "bubble" are touched, which skips the edit text that shares the pool.
     */
    private fun clearTopFocus() {
        for (i in 0 until findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).childCount) {
            if (findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).getChildAt(i).getTag() == "bubble") {
                (findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).getChildAt(i) as BubbleView).setTopFocus(false)
                (findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).getChildAt(i) as BubbleView).updateView()
            }
        }
    }

    fun clearEditFocus() {
        if (editText != null) {
            editText.clearFocus()
        }
        WwUtil.hideSoftInput(editText)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return false

    }

    /**
     * The lists are copied, so later changes here do not alter the caller's lists. Each top entry
     * is flagged so refreshTopPool will draw it.
     */
    fun setBubbleData(topDataList: List<BubbleItem<Any>>, bottomDataList: List<BubbleItem<Any>>) {
        bottomBubbles = bottomDataList.toMutableList()
        topBubbles = topDataList.toMutableList()
        for (bubble in topBubbles) {
            bubble.setTopBubble(true)
        }
        refreshTopPool()
        refreshBottomPool()
    }

    /**
     * onBubbleSelected, onBubbleTapped and onBubbleUndone have empty defaults; the other methods
     * must be implemented.
     */
    interface Callback4 {

        fun onBubbleAdded(bubble: BubbleItem<Any>)


        fun onBubbleRemoved(bubble: BubbleItem<Any>)


        fun onBubbleSelected(bubble: BubbleItem<Any>) {}


        fun onBubbleTapped(bubble: BubbleItem<Any>) {

        }


        fun onBubbleUndone(bubble: BubbleItem<Any>) {}


        fun onClearAll()


        fun onEditFocusChanged(focused: Boolean)
    }

    var callback: Callback4? = null


    /**
     * Must run after the layout is inflated, because the focus listener looks up pool views by id.
     */
    private fun setupEditText() {
        editText.setText("")
        editText.setSingleLine(true)
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
        editText.setImeActionLabel(WwUtil.getString(ExtraStringRes.float_bubble_done), EditorInfo.IME_ACTION_DONE)
        editText.setOnEditorActionListener(this)
        editText.setOnKeyListener(this)
        editText.setMaxLines(1)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        editText.setHeight(WwUtil.dip2px(26f))
        editText.setCursorVisible(true)
        editText.setBackgroundResource(0)
        editText.setTextColor(WwUtil.getColor(context, AttrRes2.text_color))
        editText.setHintTextColor(WwUtil.getColor(context, AttrRes2.hint_text_color))
        editText.setHint(WwUtil.getString(ExtraStringRes.float_bubble_hint))
        editText.setPadding(WwUtil.dip2px(6f), WwUtil.dip2px(4f), WwUtil.dip2px(6f), WwUtil.dip2px(4f))
        // Reports focus first. Gaining focus shows the bottom pool, divider and wrapper only when
        // bottomBubbles has items, then puts the focus look on the top bubbles. Losing focus hides
        // the wrapper and removes that look.
        editText.setOnFocusChangeListener(View.OnFocusChangeListener { v, focused ->
            callback?.onEditFocusChanged(focused)
            if (focused) {
                // show bottom pool, if any
                if (!bottomBubbles.isEmpty()) {
                    findViewById<FloatLayout>(ViewIdRes.bottom_bubble_pool).setVisibility(View.VISIBLE)
                    findViewById<View>(ViewIdRes.float_bubble_divider).setVisibility(View.VISIBLE)
                    findViewById<LinearLayout>(ViewIdRes.bottom_pool_wrapper).setVisibility(View.VISIBLE)
                }

                // show top bubbles border
                requestTopFocus()
            } else {
                // drop top bubbles border
                findViewById<LinearLayout>(ViewIdRes.bottom_pool_wrapper).setVisibility(View.GONE)
                clearTopFocus()
            }
        })
        editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Caps the input at 18 chars. For example, pasting 25 chars keeps the first 18, and a
            // cursor past index 18 is clamped to 18. The setText call re-enters here with length
            // 18, so it does not loop.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editable = editText.text
                val len = editable?.length ?: 0
                if (len > 18) {
                    var selEndIndex = Selection.getSelectionEnd(editable)
                    val str = editable.toString()
                    val newStr = str!!.substring(0, 18)
                    editText.setText(newStr)
                    val newEditable = editText.text

                    //新字符串的长度
                    val newLen = newEditable?.length ?: 0
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = newEditable?.length ?: 0
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(newEditable, selEndIndex)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Replaces the listener set earlier in this method, so the class-level onKey is never
        // called by the field.
        editText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Act on the first key-down only, so one backspace press is handled once. When the input
                // still holds text, return false and let the normal backspace delete a character.
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN && event?.repeatCount == 0) {
                    if (isInputEmpty()) {
                        Log.i(logTag, "delete is clicked!")
                        handleDeleteKey()
                        return true
                    }
                }
                return false
            }

        })
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflates into this view, so it must be called once before any refresh or findViewById.
     * Returns this so calls can be chained.
     */
    fun initView(shouldShowClearAll: Boolean = true): FloatBubbleBoxView {
        LayoutInflater.from(context).inflate(LayoutRes10.float_bubble_box_view, this, true)
        showClearAll = shouldShowClearAll
        // A tap on the top pool's background opens the keyboard; a tap on the bottom pool's
        // background closes it.
        findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WwUtil.showSoftInput(editText)
            }
        })
        findViewById<FloatLayout>(ViewIdRes.bottom_bubble_pool).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clearEditFocus()
            }
        })
        setupEditText()
        refreshTopPool()
        refreshBottomPool()
        return this
    }

    /**
     * Builds a clear-all BubbleView whose click goes to onClick, where isClearAll() picks the
     * clear branch.
     */
    fun addClearAllBubble() {
        val bubble = TitleItem3(WwUtil.getString(ExtraStringRes.float_bubble_clear_all))
        val bubbleView = BubbleView(context, bubble).apply {
            this.setAsClearAllBubble()
            setOnClickListener(this@FloatBubbleBoxView)
        }
        findViewById<FloatLayout>(ViewIdRes.bottom_bubble_pool).addView(bubbleView)
    }

    /**
     * The null-safe lookups let this run without failing before the layout is inflated.
     */
    private fun refreshBottomPool() {
        findViewById<FloatLayout>(ViewIdRes.bottom_bubble_pool)?.removeAllViews()
        if (bottomBubbles.size > 0) {
            bottomBubbles.indices.forEach { i ->
                val tmpBottomBubble = bottomBubbles[i]

                if (!tmpBottomBubble.isTopBubble()) {
                    val bubbleView = BubbleView(context, tmpBottomBubble)
                    bubbleView.setOnClickListener(this)
                    // A suggestion shows as selected when any top entry is equal to it.
                    bubbleView.select = (topBubbles.any { it == bottomBubbles[i] })
                    bubbleView.updateView()
                    findViewById<FloatLayout>(ViewIdRes.bottom_bubble_pool)?.addView(bubbleView)
                }
            }
            // The clear-all bubble is appended whenever the list is non-empty, even if every entry
            // was skipped as a top bubble.
            if (showClearAll) {
                addClearAllBubble()
            }
        }
    }

    /**
     * Rebuilds the top pool from topBubbles, then moves the edit text to its end.
     */
    private fun refreshTopPool() {
        findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).removeAllViews()
        topBubbles.indices.forEach { i ->
            var tmpTopBubble = topBubbles[i]
            if (tmpTopBubble.isTopBubble()) {
                val bubbleView = BubbleView(context, tmpTopBubble).apply {
                    setOnClickListener(this@FloatBubbleBoxView)
                    setTopFocus(this@FloatBubbleBoxView.topFocus)
                    updateView()
                    tag = "bubble"
                }
                findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).addView(bubbleView)
            }
        }

        // The field is detached from its current parent first, because a view cannot be added
        // while it still has a parent.
        val p = editText?.parent
        if (p != null) {
            (p as ViewGroup).let { vg ->
                vg.removeView(editText)
                findViewById<FloatLayout>(ViewIdRes.top_bubble_pools)?.addView(editText)
            }
        } else {
            findViewById<FloatLayout>(ViewIdRes.top_bubble_pools)?.addView(editText)
        }
    }

    /**
     * Sets top focus on each tagged bubble view, the mirror of clearTopFocus.
     */
    private fun requestTopFocus() {
        for (i in 0 until findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).childCount) {
            if (findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).getChildAt(i).getTag() == "bubble") {
                (findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).getChildAt(i) as BubbleView).setTopFocus(true)
                (findViewById<FloatLayout>(ViewIdRes.top_bubble_pools).getChildAt(i) as BubbleView).updateView()
            }
        }
    }
}
