/*
 * For each launch type that LaunchTypeHelper.canLaunch rejects, checks whether the first page of
 * its rule list is empty and caches the answer for the entry screen. The queries start
 * concurrently as children of the caller's scope and are awaited one by one.
 */
package com.tencent.wework.customerservice.spam.main.entry

import com.tencent.wework.customerservice.spam.data.AntiSpamRulesListRepo
import com.tencent.wework.customerservice.spam.main.RuleListViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import unnamed.LaunchTypeHelper
import unnamed.Logger3

class EntryViewModel : RuleListViewModel() {

    data class LaunchTypeQueryResult(
        val empty: Boolean = false
    )

    /**
     * Written by requestInBackground and read by isLaunchTypeEmpty; entries are replaced but never
     * removed, so a type that is later skipped keeps its last answer.
     */
    private val queryResults = ConcurrentHashMap<LaunchType, LaunchTypeQueryResult>(2)

    suspend fun requestInBackground(scope: CoroutineScope) {
        val results = hashMapOf<LaunchType, Deferred<LaunchTypeQueryResult>>()
        for (launchType in LaunchType.values()) {
            if (LaunchTypeHelper.canLaunch(launchType)) {
                continue
            }
            val deferred = scope.async {
                val isEmpty = try {
                    val params = LaunchTypeHelper.buildRuleListParams(launchType)
                    val info = AntiSpamRulesListRepo.PageInfo()
                    val result = queryRuleList(params, info)
                    result.result.isEmpty()
                } catch (e: java.lang.Exception) {
                    Logger3.error("RuleListViewModel", "fetch rule list for entry failed", e)
                    // A failed query counts as not empty, so navigation falls back to the list
                    // page.
                    return@async LaunchTypeQueryResult(false)
                }

                LaunchTypeQueryResult(isEmpty)
            }
            results[launchType] = deferred
        }

        results.forEach { (launchType, deferred) ->
            queryResults[launchType] = deferred.await()
        }
    }

    fun isLaunchTypeEmpty(launchType: LaunchType) : Boolean {
        // With no stored entry the answer is false.
        return queryResults[launchType]?.empty ?: false
    }
}
