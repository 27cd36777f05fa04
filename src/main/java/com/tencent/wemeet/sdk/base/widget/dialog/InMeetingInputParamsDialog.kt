/*
 * Builds the in-meeting dialog that collects a nickname, an optional password and camera, mic and
 * speaker switch states before joining. The constructor inflates the layout, wires the password
 * field's listeners and makes the dialog non-cancelable. Callers then configure it through the
 * setters, attach their own watchers and button listeners, and read results back through the
 * getters, which query the views live on each access. The dialog is tied to the Activity its
 * context resolves to: show() defers to that activity's window, and dismiss() checks whether it is
 * finishing and hides its soft keyboard.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.databinding.WmInMeetingInputDialogBinding
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.view.EditTextInputClipper
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorUtil

@Suppress("DEPRECATION")
class InMeetingInputParamsDialog(context: Context) : Dialog(context) {

    /**
     * Written by setInputParamsType; only the value 2 changes the views, and it does so there
     * rather than through this field.
     */
    private var mInputParamsType = 2

    /**
     * Resolved once at construction, so a context that is not an Activity makes the constructor
     * throw IllegalArgumentException.
     */
    private val mActivity: Activity = run {
        context.asActivity() ?: throw IllegalArgumentException("context must be a activity for dialog!")
    }

    /**
     * Tracks the state the eye button last applied; true at start, so the first tap switches the
     * field to masked input.
     */
    private var showPassword: Boolean = true

    private val binding: WmInMeetingInputDialogBinding

    init {
        showPassword = true
        // Hidden keyboard on open with resize mode means the dialog only shifts up once the user
        // taps a field.
        requestWindowFeature(1)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val view = View.inflate(context, R.layout.wm_in_meeting_input_dialog, null)
        binding = WmInMeetingInputDialogBinding.bind(view)
        setContentView(view)
        // Back key and outside taps will not close it; only the caller's button listeners or
        // dismiss() can.
        setCancelable(false)

        //设置输入框过滤器，过滤不可用字符，限制字符长度
        EditTextInputClipper(binding.etNickname).trimText(R.integer.wm_meeting_nickname_max_length, true)

        binding.btnShowPassword?.setOnClickListener {
            showPassword = !showPassword//切换状态
            setPasswordVisible(showPassword)
        }

        // Drives only the confirm button's colour; whether it is clickable is set separately
        // through enablePositiveButton.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //不需要操作
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 不需要操作
            }

            override fun afterTextChanged(s: Editable?) {
                // 密码为空时确认按钮颜色变淡
                val text = binding.etPassword.getText()
                if (text.isNotEmpty()) {
                    binding.btnPositive.setTextColor(WwUtil.getColorById(R.color.day_night_color_accent_blue))
                } else {
                    // An empty password shows the same accent blue at 40% alpha, so the button
                    // looks dimmed.
                    binding.btnPositive.setTextColor(
                            ColorUtil.applyAlpha(WwUtil.getColorById(R.color.day_night_color_accent_blue), 0.4f)
                    )
                }
            }
        })

        binding.etPassword.setOnFocusChangeListener { _, hasFocus: Boolean ->
            val text = binding.etPassword.getText()
            // With an empty field the clear button's visibility is left as it was, so focus
            // changes alone never reveal it.
            if (text.isNotEmpty()) {
                binding.btnClearPassword?.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }
        binding.btnClearPassword?.setOnClickListener {
            // Setting empty text also fires the watcher above, so the confirm button dims before
            // the icons are hidden.
            binding.etPassword.setText("")
            clearRightIcon()
        }

        // 添加颜色着色
        binding.run {
            meetingCamera.setBackgroundResource(R.color.dark_final_color_bg_white_2)
            meetingMic.setBackgroundResource(R.color.dark_final_color_bg_white_2)
            meetingSpeaker.setBackgroundResource(R.color.dark_final_color_bg_white_2)
        }
    }

    /**
     * Hides both the eye and the clear button together; nothing in this class shows the eye button
     * again afterwards.
     */
    private fun clearRightIcon() {
        binding.btnShowPassword?.visibility = View.GONE
        binding.btnClearPassword?.visibility = View.GONE
    }

    /**
     * Swapping the transformation method can move the cursor, so the selection is captured first
     * and restored afterwards.
     */
    private fun setPasswordVisible(passwordVisible: Boolean) {
        val pos = binding.etPassword.selectionStart
        val pose = binding.etPassword.selectionEnd
        if (passwordVisible) {//显示密码
            // Plain-text mode shows the closed-eye style icon; masked mode shows the open one.
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.btnShowPassword?.setImageResource(R.drawable.wm_input_icon_clear_code_normal)
        } else {//隐藏密码
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.btnShowPassword?.setImageResource(R.drawable.wm_input_icon_code_normal)
        }
        binding.etPassword.setSelection(pos, pose)
    }

    fun addNicknameWatcher(watcher: TextWatcher) {
        binding.etNickname.addTextChangedListener(watcher)
    }

    fun addPasswordWatcher(watcher: TextWatcher) {
        binding.etPassword.addTextChangedListener(watcher)
    }

    /**
     * When the host activity is already finishing, the call returns without dismissing or touching
     * the keyboard.
     */
    override fun dismiss() {
        if (mActivity.isFinishing) {
            return
        }
        super.dismiss()
        // The keyboard is hidden only after super.dismiss(), and only if the utility reports it as
        // showing.
        if (KeyboardUtil.isSoftInputVisible(mActivity)) {
            KeyboardUtil.hideSoftInput(mActivity)
        }
    }

    fun enablePositiveButton(enabled: Boolean) {
        binding.btnPositive.isEnabled = enabled
    }

    val cameraSwitch
        get() = binding.meetingCamera.isChecked


    val micSwitch
        get() = binding.meetingMic.isChecked

    val nickname: String
        get() = binding.etNickname.text.toString()


    val password: String
        get() = binding.etPassword.text.toString()


    val speakerSwitch
        get() = binding.meetingSpeaker.isChecked

    fun setAllSwitchVisible(visible: Boolean) {
        binding.cbGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCameraSwitch(checked: Boolean) {
        binding.meetingCamera.setCheck(checked)
    }

    fun setCameraTitle(title: String) {
        binding.meetingCamera.setTitle(title)
    }

    fun setInputParamsType(type: Int) {
        mInputParamsType = type
        when (type) {
            // Any other type leaves the password field's visibility unchanged.
            2 -> binding.etPassword.visibility = View.GONE
        }
    }

    fun setJoinMeetingParamsTitle(title: String) {
        binding.tvJoinMeetingParamsTitle?.text = title
    }

    fun setMicSwitch(checked: Boolean) {
        binding.meetingMic.setCheck(checked)
    }

    fun setMicTitle(title: String) {
        binding.meetingMic.setTitle(title)
    }

    fun setNegativeButton(textId: Int, listener: View.OnClickListener) {
        binding.run {
            btnNegative.setText(textId)
            btnNegative.setOnClickListener(listener)
        }
    }

    fun setNickname(text: String) {
        binding.etNickname.setText(text)
        // Places the cursor after the last character so typing appends to the supplied nickname.
        binding.etNickname.setSelection(binding.etNickname.text.length)
    }

    fun setPasswordInputFilter(regex: String) {
        binding.etPassword.setMeetingPasswordInputFilter(regex)
    }

    fun setPositiveButton(textId: Int, listener: View.OnClickListener) {
        binding.run {
            btnPositive.setText(textId)
            btnPositive.setOnClickListener(listener)
        }
    }

    fun setSpeakerSwitch(checked: Boolean) {
        binding.meetingSpeaker.setCheck(checked)
    }

    fun setSpeakerTitle(title: String) {
        binding.meetingSpeaker.setTitle(title)
    }

    fun setSupportLetter(supportLetter: Boolean) {
        // Passes the current visibility state too, so changing letter support keeps the field
        // masked or unmasked as it is now.
        binding.etPassword.setEnablePasswordLetter(supportLetter, showPassword)
    }

    fun setTitle(text: String) {
        binding.tvTitle.text = text
    }

    fun setVisitorLogin(desc: String, listener: View.OnClickListener?) {
        binding.tvLoginToJoinMeeting.text = desc
        // A null listener hides the link while still updating its text; a non-null one shows it.
        binding.tvLoginToJoinMeeting.isVisible = listener != null
        binding.tvLoginToJoinMeeting.setOnClickListener(listener)
    }

    override fun show() {
        // super.show() is handed to the activity's postOnUiThreadAfterWindowAttached as a callback
        // instead of running directly, so the dialog appears whenever that helper runs it.
        mActivity.postOnUiThreadAfterWindowAttached {
            super.show()
        }
    }
}
