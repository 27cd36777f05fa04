/*
 * Runs the search panel's UI states as a guarded state machine: attach and detach, entering and
 * leaving search, waiting for a query, and result found or not found. Every public event funnels
 * into changeState, which asks canChangeState's transition table and then notifies the subclass
 * through onStateChanged. The subclass supplies the keyword, runs the search and restores the
 * keyword. The state and keyword can be saved to a Bundle and replayed after the view model is
 * attached again.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import android.util.Log
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class SearchStateHelper : IBackPressHandler {

    /**
     * The values are ordered DETACH < ATTACH < all others; onRestoreInstanceState and
     * onSearchInputChanged rely on that order in their comparisons.
     */
    companion object {
        const val STATE_ENTER = 2
        const val STATE_READY = 3
        const val STATE_RESULT_NONE = 4
        const val STATE_RESULT_FOUND = 5
        const val STATE_LEAVE = 6

        private const val STATE_DETACH = -1
        private const val STATE_ATTACH = 0
        private const val STATE_PENDING = 1

        private const val KEY_STATE = "search_helper_state"
        private const val KEY_KEYWORD = "search_helper_keyword"
    }

    private var state = STATE_DETACH

    /**
     * True only while onStateChanged runs, so any state change requested from inside that callback
     * is refused.
     */
    private var changing: Boolean = false

    val isLeave: Boolean
        get() = state == STATE_LEAVE

    fun onViewModelAttached() {
        changeState(STATE_ATTACH)
    }

    fun onViewModelDetached() {
        changeState(STATE_DETACH)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_STATE, state)
        outState.putString(KEY_KEYWORD, doGetKeyword())
    }

    /**
     * Active search states are rebuilt through ENTER then READY, and the search is re-run. For
     * example, a saved RESULT_FOUND with "ab" ends in PENDING until a count arrives. A saved
     * ATTACH stays at LEAVE, because LEAVE to ATTACH is refused.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        if (state <= STATE_DETACH) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "vm is not attached while restoring search state", null,
                    "unknown_file", "unknown_method", 0)
            return
        }

        // A missing key yields DETACH, which takes the else branch and ends in DETACH.
        val curState = savedInstanceState.getInt(KEY_STATE, STATE_DETACH)
        val keyword = savedInstanceState.getString(KEY_KEYWORD, null)

        if (curState == STATE_PENDING
                || curState == STATE_READY
                || curState == STATE_RESULT_NONE
                || curState == STATE_RESULT_FOUND) {
            changeState(STATE_ENTER)
            changeState(STATE_READY)
            onSearchInputChanged(keyword)
        } else {    // Restore to leave state first even if the current state is leave state.
            changeState(STATE_LEAVE)
            changeState(curState)
            doRestoreKeyword(keyword)
        }
    }

    /**
     * Does nothing before attach. The search is issued even if the transition is then refused; for
     * example, PENDING is refused from LEAVE.
     */
    fun onSearchInputChanged(keyword: String?) {
        if (state < STATE_ATTACH) {
            return
        }

        val newState: Int
        if (keyword.isNullOrEmpty()) {
            // Clearing the keyword goes to READY in the main search, otherwise to RESULT_FOUND.
            newState = if (isInMainSearch) STATE_READY else STATE_RESULT_FOUND
        } else {
            newState = STATE_PENDING
        }

        doSearchUsers(keyword)
        changeState(newState)
    }

    /**
     * ENTER is transient; the only exit allowed from it is READY.
     */
    fun onSearchInputFocused() {
        if (state == STATE_ATTACH || state == STATE_LEAVE) {
            changeState(STATE_ENTER)
            changeState(STATE_READY)
        }
    }

    fun onFragmentInvisible() {
        changeState(STATE_LEAVE)
    }

    fun onSearchCancelled() {
        changeState(STATE_LEAVE)
    }

    /**
     * Back is consumed only when a real transition to LEAVE happens; when already in LEAVE, this
     * returns false.
     */
    override fun onBackPressed(): Boolean {
        return changeState(STATE_LEAVE)
    }

    fun onUserListCountChanged(count: Int) {
        Log.i("UserListMemberView", "onUserListCountChanged count:$count  state:$state")
        // Only active search states accept these targets; in other states the count is ignored.
        changeState(if (count > 0) STATE_RESULT_FOUND else STATE_RESULT_NONE)
    }

    fun searchKeyNullReset(){
        changeState(STATE_PENDING)
    }

    /**
     * The state is assigned before the callback, so isLeave already reflects newState inside
     * onStateChanged.
     */
    private fun changeState(newState: Int): Boolean {
        if (canChangeState(newState)) {
            changing = true
            state = newState
            onStateChanged(newState)
            changing = false
            return true
        }
        return false
    }

    /**
     * Transition table: ENTER only to READY, DETACH only to ATTACH, LEAVE to ENTER or DETACH, and
     * the active states among themselves or to LEAVE or DETACH.
     */
    private fun canChangeState(newState: Int): Boolean {
        Log.i("UserListMemberView", "canChangeState changing:$changing  state:$state  newState:$newState")
        if (changing) {
            return false
        }
        if (state == newState) {
            return false
        }

        if (state == STATE_ATTACH) {
            return newState == STATE_ENTER || newState == STATE_LEAVE || newState == STATE_DETACH
        }

        if (state == STATE_DETACH) {
            return newState == STATE_ATTACH
        }

        if (state == STATE_ENTER) {
            return newState == STATE_READY
        }

        if (state == STATE_LEAVE) {
            return newState == STATE_ENTER || newState == STATE_DETACH
        }

        if (state == STATE_PENDING || state == STATE_READY || state == STATE_RESULT_NONE || state == STATE_RESULT_FOUND) {
            return (newState == STATE_READY
                    || newState == STATE_PENDING
                    || newState == STATE_RESULT_NONE
                    || newState == STATE_RESULT_FOUND
                    || newState == STATE_DETACH
                    || newState == STATE_LEAVE)
        }

        return false
    }

    abstract val isInMainSearch: Boolean

    abstract fun doGetKeyword(): String

    abstract fun doSearchUsers(keyword: String?)

    abstract fun onStateChanged(newState: Int)

    abstract fun doRestoreKeyword(keyword: String?)
}
