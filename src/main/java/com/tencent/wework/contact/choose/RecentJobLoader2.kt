/*
 * Also delegates to the provider's recent-contact load, passing the provider and the given scope.
 */
package com.tencent.wework.contact.choose

import kotlinx.coroutines.CoroutineScope

class RecentJobLoader2(private val provider: ContactItemChooseDataProvider2) {
    suspend operator fun invoke(scope: CoroutineScope) =  ContactItemChooseDataProvider2.loadRecentContacts(provider, scope)
}
