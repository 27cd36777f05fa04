/*
 * A nickname input row whose initial text and length limit are set up by initNickName. That call
 * has NickNameEditInitCallback fill a fresh Variant map and shows its custom_nickname with the
 * cursor at the end. It then attaches a watcher that sets nicknameEdited and notifies
 * NickNameEditViewListener on every change, plus a relay for editor actions. Both callbacks must
 * be registered before initNickName is called for their effects to apply.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.HuaWeiBadgeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.view.MaxBytesTextWatcher
import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter
import unnamed.JoinMeetingDrawables
import unnamed.JoinMeetingIntegers
import unnamed.JoinMeetingNameEditBinding

@WemeetModule(name = "join_meeting")
class JoinMeetingNameEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: JoinMeetingNameEditBinding
    private var meetingNickNameEditViewListener: NickNameEditViewListener? = null
    private var nickNameEditInitCallback: NickNameEditInitCallback? = null
    /**
     * Becomes true on the first text change after initNickName and is never reset.
     */
    var nicknameEdited = false
        private set

    init {
        binding = JoinMeetingNameEditBinding.inflate(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        setBackgroundResource(JoinMeetingDrawables.inputBackground)
    }

    fun initNickName() {
        val map: Variant.Map = Variant.CREATOR.newMap()
        // If no init callback is registered, the map stays empty when it is read below.
        nickNameEditInitCallback?.onInitialize(map)
        LogTag.DEFAULT
        binding.nickNameEt.setText(map.getString("custom_nickname"))
        // The watcher is added after setText, so filling in the initial nickname does not set
        // nicknameEdited.
        binding.nickNameEt.addTextChangedListener(object: TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                nicknameEdited = true
                meetingNickNameEditViewListener?.onTextChanged()
            }
        })
        binding.nickNameEt.setOnEditorActionListener{
                v: TextView?, actionId: Int, event: KeyEvent? ->
            meetingNickNameEditViewListener?.onEditorAction(actionId)
            // Returning false leaves the action unconsumed, so the EditText's default IME action
            // handling still runs.
            false}
        // Places the cursor after the prefilled nickname.
        binding.nickNameEt.setSelection(map.getString("custom_nickname").length)
        // Huawei devices, and models matched by HuaWeiBadgeUtil, take a separate branch that turns
        // off input suggestions; all other devices get a character-count filter.
        if (HuaWeiBadgeUtil.isHuaWei() || HuaWeiBadgeUtil.inHuaWeiModels(Privacy.MODEL)) {
            binding.nickNameEt.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            val maxBytesTextWatcher =
                MaxBytesTextWatcher(
                    binding.nickNameEt.resources.getInteger(JoinMeetingIntegers.maxNameLength),
                    binding.nickNameEt
                )
        } else {
            // The limit comes from the maxNameLength integer resource and is counted in
            // characters.
            val filter = MaxCharLengthInputFilter(
                binding.nickNameEt.resources.getInteger(JoinMeetingIntegers.maxNameLength)
            )
            filter.addTo(binding.nickNameEt)
        }
    }

    /**
     * Returns the raw field text without trimming.
     */
    val nickName: String
        get() = binding.nickNameEt.text.toString()

    fun setJoinMeetingNickNameEditInitCallback(joinMeetingNickNameEditInitCallback: NickNameEditInitCallback) {
        this.nickNameEditInitCallback = joinMeetingNickNameEditInitCallback
    }

    fun setMeetingNickNameEditViewListener(callback: NickNameEditViewListener) {
        this.meetingNickNameEditViewListener = callback
    }

    interface NickNameEditInitCallback {
        fun onInitialize(map: Variant.Map)
    }

    interface NickNameEditViewListener {
        fun onTextChanged()
        fun onEditorAction(actionId: Int)
    }
}
