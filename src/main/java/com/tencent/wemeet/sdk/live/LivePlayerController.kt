/*
 * A single shared object that relays live-stream chat and introduction state between views that
 * register with it. The player, introduce view, chat interface and chat listeners are held as
 * plain references until removeView drops them. The notify methods pass each event to every
 * listener in the order the listeners were added. The two introduce texts are cached, so an
 * introduce view set later is filled with them at once. setMeetingInfo and reload reset chatList
 * when the meeting changes and tell listeners about it.
 */
package com.tencent.wemeet.sdk.live

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager

object LivePlayerController {
    private var mType: Int = 0
    private var mMeetingId = "";
    fun setMeetingInfo(meetingId: String, type: Int) {
        // The list is cleared and listeners are told only when the new id is non-empty, is not "0"
        // and differs from the stored one. For example, going from "A" to "B" clears the list,
        // while "A" to "A" or "A" to "0" keeps it. The id and type are stored in every case.
        if (meetingId.isNotEmpty() && meetingId != "0" && meetingId != mMeetingId) {
            clearChatList()
            notifyChatList()
        }
        mMeetingId = meetingId;
        mType = type;
    }

    /**
     * Unlike setMeetingInfo, this clears and notifies every time, even when the id is unchanged or
     * empty.
     */
    fun reload(meetingId: String, type: Int) {
        mMeetingId = meetingId
        mType = type
        chatList.clear()
        notifyChatList()
    }

    const val PORT_ORIENTATION = 0
    const val LAND_ORIENTATION = 1

    const val LIVE_END = 3
    const val LIVE_NO_BENGIN = 2
    const val LIVE_ERROR = 4
    private var livePlayerRef: ILivePlayer? = null
    private var liveIntroduceRef: ILiveIntroduce? = null

    /**
     * The setter also pushes the value to the current introduce view, if there is one;
     * setLiveIntroduceView replays the stored value later.
     */
    var emptyIntroduce: String = ""
        get() = field
        set(value) {
            field = value
            liveIntroduceView?.setEmptyIntroduce(value)
        }
    var introduce: String = ""
        get() = field
        set(value) {
            field = value
            liveIntroduceView?.updateIntroduce(value)
        }
    var liveChatInterfaceView: IChatInterface? = null

    /**
     * add does not check for duplicates, so a listener added twice gets each event twice; remove
     * takes out only one of those entries.
     */
    private var chatListenerList = ArrayList<ChatListener>()

    /**
     * Kept across removeView; only setMeetingInfo, reload and clearChatList empty it.
     */
    val chatList: ArrayList<LiveChatBean> = ArrayList()

    val liveIntroduceView: ILiveIntroduce?
        get() = liveIntroduceRef

    interface ILivePlayer {
        fun actionBulletButton()

        fun actionEndEditTextField()
    }

    interface ILiveIntroduce {
        fun updateIntroduce(introduce: String)
        fun setEmptyIntroduce(emptyIntroduce: String)
    }


    interface IChatInterface {
        fun enableWatchLiveChat(enable: Boolean)

        fun watchLiveRoomOrientationChanged(orientation: Int)

        fun getEditLayout(): View?

        fun getEditInputText(): String

        fun setEditInputText(text: String)

        fun sendMessageWithLogin(content: String)
    }

    interface ChatListener {
        fun onEditTextUpdate(enable: Boolean, hint: SpannableStringBuilder)

        fun isShowSoftKeyboard(isShow: Boolean, height: Int)

        fun onEditTextInput(string: String)

        fun onChatListUpdate()
    }

    fun initLivePlayerView(liveView: ILivePlayer) {
        livePlayerRef = liveView
    }

    fun setLiveIntroduceView(value: ILiveIntroduce?) {
        // A null argument is ignored, so only removeView clears the introduce view. The
        // empty-introduce text is replayed before the introduce text.
        if (value != null) {
            liveIntroduceRef = value
            liveIntroduceRef?.setEmptyIntroduce(emptyIntroduce)
            liveIntroduceRef?.updateIntroduce(introduce)
        }
    }

    /**
     * Drops the listeners, chat interface, introduce view and player, but chatList and both texts
     * are kept.
     */
    fun removeView() {
        chatListenerList.clear()
        liveChatInterfaceView = null
        liveIntroduceRef = null
        livePlayerRef = null
    }

    fun hideEditText(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                activity.window.decorView.windowToken,
                0
            )
        }
    }

    fun actionBulletButton() {
        // Does nothing when no player is registered, for example after removeView.
        livePlayerRef?.actionBulletButton()
    }

    fun actionEndEditTextField() {
        livePlayerRef?.actionEndEditTextField()
    }

    fun setChatListListener(listener: ChatListener) {
        chatListenerList.add(listener)
    }

    fun removeChatListListener(listener: ChatListener) {
        chatListenerList.remove(listener)
    }

    fun notifyChatEditText(enable: Boolean, hint: SpannableStringBuilder) {
        for (i in 0 until chatListenerList.size) {
            chatListenerList[i].onEditTextUpdate(enable, hint)
        }
    }

    fun notifySoftKeyboard(isShow: Boolean, height: Int) {
        for (i in 0 until chatListenerList.size) {
            chatListenerList[i].isShowSoftKeyboard(isShow, height)
        }
    }

    fun onEditTextInput(data: String) {
        for (i in 0 until chatListenerList.size) {
            chatListenerList[i].onEditTextInput(data)
        }
    }

    fun notifyChatList() {
        for (i in 0 until chatListenerList.size) {
            chatListenerList[i].onChatListUpdate()
        }
    }

    fun clearChatList() {
        // Does not notify listeners; callers such as setMeetingInfo call notifyChatList
        // themselves.
        chatList.clear()
    }
}
