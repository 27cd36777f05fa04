/*
 * Runs the provider's starred-contact load in the given coroutine scope and returns its result.
 */
package com.tencent.wework.contact.choose

import kotlinx.coroutines.CoroutineScope

class StarJobLoader(private val provider: ContactItemChooseDataProvider2) {
    suspend operator fun invoke(scope: CoroutineScope) = ContactItemChooseDataProvider2.loadStaredContacts(provider, scope)
}
