/*
 * Builds a new list of the app list holder's four entry bindings each time it is invoked, in the
 * order b, d, e, c.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import java.util.ArrayList
import unnamed.HistoryMeetingAppEntryBinding

internal class AppListViewArray(private val list: HistoryMeetingInfoView.ViewHolderAppList): kotlin.jvm.functions.Function0<kotlin.collections.ArrayList<HistoryMeetingAppEntryBinding>> {
    override fun invoke(): ArrayList<HistoryMeetingAppEntryBinding> {
        // Callers that index this list get b, d, e, c at positions 0 to 3.
        return arrayListOf(
                list.binding.b,
                list.binding.d,
                list.binding.e,
                list.binding.c
        )
    }
}
