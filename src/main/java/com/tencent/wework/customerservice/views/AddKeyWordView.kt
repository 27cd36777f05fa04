/*
 * A vertical list of keyword input rows that always ends with an add button. Tapping the button
 * inflates a new row and inserts it just before the button. Once there are 11 children (10 rows
 * plus the button), the button and the last row's divider are hidden. Deleting a row removes it
 * and brings the button back if it was hidden. Every text edit or deletion reports the current
 * non-empty keywords through onKeyWordChange. The rule that the button is the last child is what
 * addInputRow, restoreAddButton and getInputWords rely on when they compute indices.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wework.common.utils.WwUtil
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.ViewUtil

class AddKeyWordView : LinearLayout {
    /**
     * This flag is set only by hideAddButtonWhenFull and cleared only by restoreAddButton, so a
     * restore does anything only after a hide.
     */
    private var limitReached = false
    /**
     * This callback receives the non-empty row texts, in row order, after each text change or row
     * deletion. Adding an empty row does not call it.
     */
    var onKeyWordChange: ((List<String>) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    fun addInputRow() {
        val view = LayoutInflater.from(context).inflate(ResourceIds13.view_add_key_word_input_item, this, false)
        val deleteImg = view.findViewById<ImageView>(IdRes6.key_word_delete)
        val keyWordEt: EditText = view.findViewById<WwEmojiconEditText>(IdRes6.key_word_edit)
        deleteImg.setOnClickListener {
            removeView(view)
            restoreAddButton()
            onKeyWordChange?.invoke(getInputWords())
        }
        keyWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onKeyWordChange?.invoke(getInputWords())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        view.requestFocus()
        // new rows go in front of the add button, which is always the last child
        addView(view, childCount - 1, LayoutParams(LayoutParams.MATCH_PARENT, WwUtil.dip2px(50f)))
    }

    /**
     * This runs right after addInputRow from the button click. At 11 children, index 10 is the
     * button and index 9 is the last row, so the last row loses its divider.
     */
    fun hideAddButtonWhenFull() {
        if (childCount >= 11) {
            limitReached = true
            ViewUtil.setGone(getChildAt(10))
            ViewUtil.setGone(getChildAt(9).findViewById<View>(IdRes6.key_word_divider))
        }
    }

    /**
     * After a deletion drops the count from 11 to 10, the button is at index 9 and the last row at
     * index 8. Both become visible again.
     */
    fun restoreAddButton() {
        if (limitReached && childCount < 11) {
            val index = childCount - 1
            ViewUtil.setVisible(getChildAt(index))
            val input = getChildAt(index - 1).findViewById<View>(IdRes6.key_word_divider)
            ViewUtil.setVisible(input)
            limitReached = false
        }
    }

    fun initViews() {
        orientation = LinearLayout.VERTICAL
        val view = LayoutInflater.from(context).inflate(ResourceIds13.view_add_key_word_add_button, this, false)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, WwUtil.dip2px(50f)))
        view.setOnClickListener {
            addInputRow()
            hideAddButtonWhenFull()
        }
    }

    /**
     * Empty rows are skipped, so the list can be shorter than the number of rows.
     */
    fun getInputWords(): ArrayList<String> {
        val keyWords = arrayListOf<String>()
        // the last child is the add button, not an input row
        for (index in 0 until childCount - 1) {
            val child = getChildAt(index)
            val keyWordEt: EditText? = child.findViewById<WwEmojiconEditText>(IdRes6.key_word_edit)
            if (keyWordEt?.text?.isNotEmpty() == true)
                keyWords.add(keyWordEt.text.toString())
        }
        return keyWords
    }


}
