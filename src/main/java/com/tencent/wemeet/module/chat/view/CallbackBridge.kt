/*
 * Forwards the close and confirm events of a PrivateChatSelectMemberView.Callback to a
 * SelectMemberFragmentView.Callback without changing them.
 */
package com.tencent.wemeet.module.chat.view

class CallbackBridge(
    private val callback: SelectMemberFragmentView.Callback
) : PrivateChatSelectMemberView.Callback {
    override fun onClose() = callback.onClose()

    override fun onConfirm() = callback.onConfirm()
}
