/*
 * Hosts the live chat panel: it binds the inflated layout, shows LivePlayerController.chatList
 * through an adapter, and switches between the message list and an empty-discussion placeholder.
 * It registers with the controller in two ways: as liveChatInterfaceView once inflation finishes,
 * and as a ChatListener while a view model is attached. List updates and input-state changes then
 * arrive through the overridden callbacks. Outgoing actions are delegated to the chatSender child
 * view, which turns them into view-model calls.
 */
package com.tencent.wemeet.module.chat.view.live

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.live.LivePlayerController
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter
import com.tencent.wemeet.sdk.view.setVisible
import unnamed.EmojiPopupIds
import unnamed.IntegerRes3
import unnamed.LiveChatAdapter2
import unnamed.LivePlayerDiscussionBinding

@WemeetModule(name = "chat")
class LivePlayerDiscussionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs),LivePlayerController.ChatListener,
    MVVMView<StatefulViewModel>,LivePlayerController.IChatInterface {

    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LivePlayerDiscussionBinding
    private var chatAdapter: LiveChatAdapter2? = null
    /**
     * Placeholder text shown when the chat list is empty; it stays blank until setEmptyDiscussion
     * supplies it.
     */
    private var emptyText:String = ""
    fun setupChatList() {
        LivePlayerController.liveChatInterfaceView = this
        chatAdapter = LiveChatAdapter2(LivePlayerController.chatList, binding.chatList.context)
        // The third argument reverses the layout, so adapter position 0 sits at the bottom edge of
        // the list.
        binding.chatList.layoutManager =
            LinearLayoutManager(binding.chatList.context, LinearLayoutManager.VERTICAL, true)
        binding.chatList.adapter = chatAdapter
        MaxCharLengthInputFilter(
            resources.getInteger(
                IntegerRes3.max_chat_length
            )
        ).addTo(binding.chatInput)
        // Sends the trimmed input, then clears the field and hides the keyboard before recomputing
        // the empty state.
        binding.sendButton.setOnClickListener {
            binding.chatSender.sendMessage(binding.chatInput.text.toString().trim())
            binding.chatInput.setText("")
            KeyboardUtil.hideSoftInput(this)
            refreshEmptyState()
        }
        // Needed so that the clickable span in a disabled-input hint reacts to taps.
        binding.hintText.movementMethod = LinkMovementMethod.getInstance()
        refreshEmptyState()
    }

    fun setEmptyDiscussion(emptyDiscussion:String)
    {
        emptyText = emptyDiscussion
        refreshEmptyState()
    }

    fun refreshEmptyState() {
        // The placeholder and the list image are mutually exclusive, and both depend on whether
        // chatList is empty; the safe calls skip any view missing from the layout.
        findViewById<LinearLayout>(EmojiPopupIds.empty_discussion_layout)?.setVisible(LivePlayerController.chatList.isEmpty())
        findViewById<ImageView>(EmojiPopupIds.chat_list_image)?.setVisible(LivePlayerController.chatList.isNotEmpty())
        findViewById<TextView>(EmojiPopupIds.empty_discussion_text)?.setText(emptyText)
    }

    override fun onChatListUpdate() {
        chatAdapter?.refreshChatList()
        // Scrolling to position 0 keeps the bottom of the reversed list in view after each update.
        findViewById<RecyclerView>(EmojiPopupIds.chat_list)?.scrollToPosition(0)
        refreshEmptyState()
    }

    fun updateInputState(enable: Boolean, disabledHint: SpannableStringBuilder) {
        findViewById<EditText>(EmojiPopupIds.chat_input)?.isEnabled = enable
        findViewById<Button>(EmojiPopupIds.send_button)?.isEnabled = enable
        // Exactly one of the edit field and the hint text is visible. The same hint becomes the
        // field's placeholder when input is enabled and the visible text when it is disabled.
        if (enable) {
            findViewById<EditText>(EmojiPopupIds.chat_input)?.visibility = View.VISIBLE
            findViewById<TextView>(EmojiPopupIds.hint_text)?.visibility = View.GONE
            findViewById<EditText>(EmojiPopupIds.chat_input)?.setHint(disabledHint)
        } else {
            findViewById<TextView>(EmojiPopupIds.hint_text)?.visibility = View.VISIBLE
            findViewById<EditText>(EmojiPopupIds.chat_input)?.visibility = View.GONE
            findViewById<TextView>(EmojiPopupIds.hint_text)?.setText(disabledHint)

        }
    }
    override fun onEditTextInput(string: String) {
        findViewById<EditText>(EmojiPopupIds.chat_input)?.setText(string)
    }

    override fun onEditTextUpdate(enable: Boolean, hint: SpannableStringBuilder) {
        updateInputState(enable, hint)
    }
    override fun getEditLayout(): View? {
        return binding.editLayout
    }

    override fun getEditInputText(): String {
        val content = findViewById<EditText>(EmojiPopupIds.chat_input)?.text
        return content?.toString() ?: ""
    }

    override fun setEditInputText(text: String) {
        findViewById<EditText>(EmojiPopupIds.chat_input)?.setText(text)
    }


    /**
     * Only the height is used: the input layout gets that much bottom padding regardless of
     * isShow, so a height of 0 removes the padding.
     */
    override fun isShowSoftKeyboard(isShow: Boolean, height: Int) {
        findViewById<RelativeLayout>(EmojiPopupIds.input_layout)?.setPadding(
            0,
            0,
            0,
            height
        )
    }

    override fun sendMessageWithLogin(content: String) {
        binding.chatSender.sendMessage(content)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must come before setupChatList, which reads its child views.
        binding = LivePlayerDiscussionBinding.bind(this)
        setupChatList()

    }

    override fun enableWatchLiveChat(enable: Boolean) {
        binding.chatSender.setWatchLiveChatEnabled(enable)

    }

    override fun watchLiveRoomOrientationChanged(orientation: Int) {
        binding.chatSender.notifyOrientationChanged(orientation)
    }

    @VMProperty(name = 505554)
    fun willLeaveLive()
    {
        binding.chatSender.notifyLeaveLive()
    }


    /**
     * Registration lasts from attach until detach, where removeChatListListener below undoes it.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        LivePlayerController.setChatListListener(this)
    }
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        LivePlayerController.removeChatListListener(this)
    }

    override val viewModelType: Int get() = 848424553
}
