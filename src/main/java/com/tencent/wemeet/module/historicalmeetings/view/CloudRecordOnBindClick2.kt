/*
 * Click callback that sends one fixed action id, with no argument, to the view model of the given
 * view on every click.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class CloudRecordOnBindClick2(private val view: HistoryMeetingInfoView): kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    override fun invoke(it: android.view.View) {
        view.getViewModel().handle(891634)
    }
}
