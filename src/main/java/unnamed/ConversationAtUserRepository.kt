/*
 * Supplies the member list for ConversationAtUserListViewModel, either as the full member list of
 * a conversation or as a keyword search. The full list goes through
 * SelectRules.loadConversationMembers, and its contact-list callback is adapted into a
 * ConversationAtUserListResult. Searches go through the current profile's conversation service,
 * and the paged search result is flattened into the same result type. sendRequest, the
 * RequestCallback2 entry point, takes a conversation id and uses the full-list path.
 */
package unnamed

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.controller.ConversationAtUserListViewModel
import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.foundation.api.logic.search.PageIterator
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.IConversation
import com.tencent.weworklocal.foundation.callback.ISearchUserCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.Profile
import com.tencent.weworklocal.foundation.logic.search.SearchUserResult
import com.tencent.weworklocal.foundation.logic.search.SearchedUser

import java.util.Locale
import unnamed.ContactListCallback as ContactItemListCallback

internal class ConversationAtUserRepository : RequestCallback2<Long, ConversationAtUserListViewModel.ConversationAtUserListResult> {

    fun fetchAtUserList(
        conversationId: Long,
        callback: (ConversationAtUserListViewModel.ConversationAtUserListResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        SelectRules.loadConversationMembers(conversationId, AtUserListCallbackAdapter(callback))
    }

    fun searchMembersInConversation(
        req: ConversationAtUserListViewModel.ConversationAtUserSearchReq,
        callback: (ConversationAtUserListViewModel.ConversationAtUserListResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        val profile: Profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
        val service = profile.serviceManager.GetConversationService()
        // The !! throws NullPointerException when no conversation item is found for the id.
        val conversationItem = IConversation.get().getConversationItem(req.conversationId)!!
        val conversation = conversationItem.getConversation()
        // The key is lower-cased with Locale.ROOT, so the result does not depend on the device
        // language (for example, Turkish dotted and dotless I).
        service.SearchMembersInConversation(
            req.searchKey.lowercase(Locale.ROOT), conversation, SearchMembersCallback(callback)
        )
    }

    override fun sendRequest(
        request: Long,
        callback: (ConversationAtUserListViewModel.ConversationAtUserListResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        fetchAtUserList(request, callback, errorCallback)
    }

    class AtUserListCallbackAdapter(
        private val callback: (ConversationAtUserListViewModel.ConversationAtUserListResult) -> Unit
    ) : ContactItemListCallback {

        /**
         * Copies the contacts into a new list. A null list gives an empty result, while a null
         * element makes the !! throw NullPointerException. The integer and the string list are not
         * read.
         */
        override fun onResult(i: Int, list: List<IContactItem?>?, list2: List<String?>?) {
            val l: MutableList<IContactItem> = ArrayList<IContactItem>()
            if (list != null) {
                for (item in list) {
                    l.add(item!!)
                }
            }

            callback(ConversationAtUserListViewModel.ConversationAtUserListResult(l))
        }
    }


    class SearchMembersCallback(
        private val callback: (ConversationAtUserListViewModel.ConversationAtUserListResult) -> Unit
    ) : ISearchUserCallback {
        override fun onResult(
            code: Int, result: SearchUserResult?
        ) {
            Logger3.debug(
                "ConversationAtUserListRepository", "search members in conversation result:", code
            )

            val reslut = mutableListOf<IContactItem>()

            // A null search result still answers the caller, with an empty list.
            if (result == null) {
                callback(ConversationAtUserListViewModel.ConversationAtUserListResult(reslut))
                return
            }
            val iterator: PageIterator<*> = result.iterator()
            while (iterator.hasNext()) {
                // Each nextPage call returns one page, cast to an array of SearchedUser, and pages
                // are appended to reslut in order. A page of any other type fails the cast with
                // ClassCastException.
                for (searchUser in iterator.nextPage() as Array<SearchedUser?>) {
                    // 跳过当前登录的用户
                    val info = searchUser?.user?.info
                    // The logged-in user's own entry is dropped when its remoteId equals the
                    // account's currentVid. Entries without user info skip this check and are
                    // kept.
                    if (info != null) {
                        val account: IAccount = IAccount.get()
                        if (info.remoteId == account.currentVid) {
                            continue
                        }
                    }

                    // A null searchUser gets here because its info is null, and then the !!
                    // throws.
                    val contactItem = ContactItem(
                        1, searchUser!!.user, true
                    )

                    contactItem.setSearchResult(
                        1, searchUser
                    )

                    reslut.add(contactItem)
                }
            }

            // One callback per search, after all pages are read.
            callback(ConversationAtUserListViewModel.ConversationAtUserListResult(reslut))
        }
    }
}
