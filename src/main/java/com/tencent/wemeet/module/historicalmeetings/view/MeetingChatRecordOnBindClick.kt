/*
 * Click callback that ignores the clicked view and sends one fixed action id, with no argument, to
 * the view's view model.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class MeetingChatRecordOnBindClick(private val view: HistoryMeetingInfoView): kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    override fun invoke(it: android.view.View) {
        view.getViewModel().handle(620267)
    }
}
