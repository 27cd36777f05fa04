/*
 * Click callback for an app list item: it sends a fixed action id to the view model of the given
 * view, together with the stored index.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class AppListItemClick(
    private val view: HistoryMeetingInfoView,
    private val index: Int
) : kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    override fun invoke(it: android.view.View) {
        // The index goes as an integer Variant, so each item reports its own position.
        view.getViewModel().handle(893467, Variant.ofInt(index))
    }
}
