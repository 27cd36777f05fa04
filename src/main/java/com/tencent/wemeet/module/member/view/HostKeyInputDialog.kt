/*
 * A host-key entry dialog built on WmDialog. The field starts masked; a toggle button switches
 * between masked and plain text and keeps the cursor selection, and a clear button empties the
 * field. A TextWatcher shows both buttons only while the field has text and forwards every change
 * to an optional TextChangeListener. dismiss empties the field without notifying that listener,
 * hides the buttons and calls MemoryLeakUtil.fixInputMethod. The soft keyboard is requested to
 * stay visible, and tapping outside does not cancel.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.MemoryLeakUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import unnamed.DrawableIds
import unnamed.HostKeyInputDialogBinding
import unnamed.LayoutIds

class HostKeyInputDialog(context: Context) : WmDialog(context) {
    val rootView = View.inflate(context, LayoutIds.dialogHostKeyInput, null)
    private val binding = HostKeyInputDialogBinding.bind(rootView)
    /**
     * Flipped by each tap on the show button; the field starts masked, matching the initial false.
     */
    private var passwordVisible: Boolean = false
    private var textChangeListener: TextChangeListener? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(result: Editable?) {
            // Comparing with true treats a null Editable as empty, so both buttons are hidden in
            // that case.
            binding.btnClearHostKey.setVisible(result?.isNotEmpty() == true)
            binding.btnShowHostKey.setVisible(result?.isNotEmpty() == true)
            textChangeListener?.afterTextChanged(result)
        }
    }

    init {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setContentView(rootView)
        binding.btnShowHostKey.setOnClickListener {
            passwordVisible = !passwordVisible
            setPasswordVisible(passwordVisible)
        }
        binding.etHostKey.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.etHostKey.addTextChangedListener(textWatcher)
        // Only acts when the field has text: with "abc" entered, losing focus hides the clear
        // button while the show button stays visible; with an empty field the buttons stay as the
        // watcher left them.
        binding.etHostKey.setOnFocusChangeListener { _, hasFocus ->
            if (binding.etHostKey.text.isNotEmpty()) {
                binding.btnClearHostKey.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }
        binding.btnClearHostKey.setOnClickListener {
            // setText fires the watcher, so textChangeListener is notified of the empty text
            // before the icons are hidden.
            binding.etHostKey.setText("")
            clearRightIcon()
        }
        setCanceledOnTouchOutside(false)
    }

    interface TextChangeListener {
        fun afterTextChanged(s: Editable?)
    }


    fun clearRightIcon() {
        binding.btnShowHostKey.visibility = View.GONE
        binding.btnClearHostKey.visibility = View.GONE

    }

    /**
     * The window is dismissed first, then the field is emptied and the input-method cleanup runs.
     */
    override fun dismiss() {
        super.dismiss()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, host key dialog dismiss", null, "unknown_file", "unknown_method", 0)
        resetEditPasswordText()
        MemoryLeakUtil.fixInputMethod(context)
    }

    fun setTextChangeListener(watcher: TextChangeListener) {
        textChangeListener = watcher
    }

    fun getHostKey(): String {
        // Surrounding whitespace is dropped, so "  abc " returns "abc".
        return binding.etHostKey.text.toString().trim()
    }

    fun requestInputFocus(): Boolean {
        return binding.etHostKey.requestFocus()
    }

    override fun negativeBtn(text: String, dismiss: Boolean, listener: ((DialogInterface, Int) -> Unit)?): WmDialog {
        // The caller's listener is wrapped in a non-null lambda, so a null listener becomes a
        // click callback that does nothing.
        return super.negativeBtn(text, dismiss) { dialog, which ->
            listener?.invoke(dialog, which)
        }
    }

    fun negativeBtnEnable(enable: Boolean) {
        binding.btnNegative.isEnabled = enable
    }

    fun setErrorText(text: String) {
        binding.tvErrorHint.text = text
    }

    override fun positiveBtn(text: String, dismiss: Boolean, listener: ((DialogInterface, Int) -> Unit)?): WmDialog {
        return super.positiveBtn(text, dismiss) { dialog, which ->
            listener?.invoke(dialog, which)
        }
    }

    fun positiveBtnEnable(enable: Boolean) {
        binding.btnPositive.isEnabled = enable
    }

    fun setPasswordVisible(visible: Boolean) {
        // The selection is saved before the transformation method changes and restored afterwards,
        // so a cursor at 3 in "abcd" stays at 3 after toggling.
        val start = binding.etHostKey.selectionStart
        val end = binding.etHostKey.selectionEnd
        if (visible) {
            // HideReturnsTransformationMethod shows the characters as plain text, replacing the
            // password dots.
            binding.etHostKey.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.btnShowHostKey.setImageResource(DrawableIds.iconPasswordVisible)
        } else {
            binding.etHostKey.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.btnShowHostKey.setImageResource(DrawableIds.iconPasswordHidden)
        }
        binding.etHostKey.setSelection(start, end)
    }

    fun resetEditPasswordText() {
        // The watcher is detached so that clearing the field does not notify textChangeListener;
        // the buttons are hidden directly instead.
        binding.etHostKey.removeTextChangedListener(textWatcher)
        binding.etHostKey.setText("")
        binding.etHostKey.addTextChangedListener(textWatcher)
        clearRightIcon()
    }

    fun setErrorHintVisibility(visible: Boolean) {
        binding.tvErrorHint.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHint(text: String) {
        binding.etHostKey.hint = text
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
        // A null title sets empty text but leaves visibility unchanged; an empty title hides the
        // view and any other title shows it.
        if (title != null) {
            binding.tvTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
