/*
 * Search bar for the private chat, built from an inflated layout with a text field, a cancel
 * button and a search button. Typing is passed on through textChangeListener. The button clicks
 * and the public methods all end in setSearchState, which moves the bar between hidden, input,
 * result and gone states by changing visibility, focus, cursor, keyboard and the search button.
 * While the bar is shown, callers send a result count to refreshSearchState to switch between the
 * input and result states.
 */
package com.tencent.wemeet.module.chat.view.privatechat

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ChatSearchViewBinding

@WemeetModule(name = "chat")
class RealSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view during construction, so the child views exist before init wires up
     * their listeners.
     */
    val binding = ChatSearchViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called after every edit, including those made by setText in updateSearchKey and
     * clearSearchText, so it also fires when the code changes the text.
     */
    var textChangeListener: ((String) -> Unit)? = null
    var cancelSearchListener: (() -> Unit)? = null
    var activateSearchListener: (() -> Unit)? = null
    var serachingStateChanged: ((Int) -> Unit)? = null

    companion object {
        /**
         * Private state codes read only by setSearchState; any other value changes nothing except
         * the log line.
         */
        private const val VIEW_STATE_HIDE = 1
        private const val VIEW_STATE_SHOW = 2
        private const val VIEW_STATE_RESULT = 3
        private const val VIEW_STATE_GONE = 4
    }

    init {
        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.reSearchPrivateChat.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                textChangeListener?.invoke(editable.toString())
            }
        })
        // The field starts with no focus, no cursor and no activated look until the bar is shown.
        clearInputFocus()
        binding.searchButton.setOnClickListener(::onActivateClick)
    }

    private fun onCancelClick(v: View?) {
        cancelSearch()
    }

    private fun onActivateClick(v: View?) {
        activateSearch()
    }

    private fun setSearchState(state: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setSearchState $state", null, "unknown_file", "unknown_method", 0)
        when (state) {
            VIEW_STATE_HIDE -> {
                visibility = View.GONE
                KeyboardUtil.hideSoftInput(binding.reSearchPrivateChat)
            }
            VIEW_STATE_SHOW -> {
                // 搜索状态
                visibility = View.VISIBLE
                binding.reSearchPrivateChat.setCursorVisible(true)
                binding.reSearchPrivateChat.isActivated = true
                binding.reSearchPrivateChat.requestFocus()
                KeyboardUtil.showSoftInput(binding.reSearchPrivateChat)
            }
            VIEW_STATE_RESULT -> {
                // 搜索结果状态
                visibility = View.VISIBLE
                binding.searchButton.visibility = View.GONE
            }
            VIEW_STATE_GONE -> {
                visibility = View.GONE
                clearInputFocus()
                binding.searchButton.visibility = View.GONE
            }
        }
    }

    fun refreshSearchState(searchCount: Int) {
        // Counts that arrive while the bar is hidden or gone are ignored, so a late result cannot
        // reopen it.
        if (this@RealSearchView.visibility != View.VISIBLE) {
            // 已不显示
            return
        }
        // A positive count with an empty field goes back to input (SHOW). Every other case goes to
        // RESULT and removes the search button, for example count 3 with text "ab", or count 0
        // with any text.
        if (searchCount > 0) {
            if (TextUtils.isEmpty(binding.reSearchPrivateChat.text)) {
                setSearchState(VIEW_STATE_SHOW)
            } else {
                setSearchState(VIEW_STATE_RESULT)
            }
        } else {
            setSearchState(VIEW_STATE_RESULT)
        }
    }

    fun cancelSearch() {
        // clearSearchText already hides the bar and can notify textChangeListener with an empty
        // string before cancelSearchListener runs. The final setSearchVisible() then hides the bar
        // again.
        clearSearchText()
        clearInputFocus()
        cancelSearchListener?.invoke()
        setSearchVisible()
    }

    fun clearInputFocus() {
        binding.reSearchPrivateChat.clearFocus()
        binding.reSearchPrivateChat.setCursorVisible(false)
        binding.reSearchPrivateChat.isActivated = false
    }

    fun getSearchWord(): String = binding.reSearchPrivateChat.text.toString()

    fun requestSearchFocus() {
        binding.reSearchPrivateChat.requestFocus()
        binding.reSearchPrivateChat.setCursorVisible(true)
        binding.reSearchPrivateChat.isActivated = true
    }

    fun activateSearch() {
        activateSearchListener?.invoke()
        setSearchState(VIEW_STATE_SHOW)
    }

    fun hideSearch() {
        setSearchState(VIEW_STATE_HIDE)
    }

    fun updateSearchKey(newSearchKey: String) {
        // setText notifies textChangeListener. The selection then puts the cursor after the last
        // character, for example at index 3 for "abc".
        binding.reSearchPrivateChat.setText(newSearchKey)
        binding.reSearchPrivateChat.setSelection(newSearchKey.length)
    }

    fun setSearchVisible(visible: Boolean = true) {
        // Both choices set the view to GONE. true also hides the soft keyboard; false instead
        // clears input focus and hides the search button.
        setSearchState(if (visible) VIEW_STATE_HIDE else VIEW_STATE_GONE)
    }

    fun clearSearchText() {
        binding.reSearchPrivateChat.setText("")
        if (!binding.reSearchPrivateChat.text.isNullOrEmpty()) {
            binding.reSearchPrivateChat.text = null
        }
        hideSearch()
    }
}
