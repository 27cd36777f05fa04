/*
 * Single-method predicate telling whether a LaunchType is supported, so it can be written as a
 * lambda.
 */
package unnamed

import com.tencent.wework.customerservice.spam.main.entry.LaunchType

fun interface LaunchTypeFilter {
    fun supports(launchType: LaunchType): Boolean
}
