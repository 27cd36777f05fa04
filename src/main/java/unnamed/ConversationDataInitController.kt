/*
 * Sets up the conversation list and acts on requests that reach its host activity through intent
 * extras. onStart reads the activity's intent and hands it to handleIntentExtras. That method can
 * start a group or chat with the selected contacts, or open a fixed conversation followed by a web
 * page. It then strips those extras so the same request is not handled again. A contact picker
 * returning with request code 100 also leads to conversation creation. onNewIntent copies the
 * private fields into the view model before the base class runs.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.controller.ConversationListFragmentV2
import com.tencent.wework.msg.controller.MessageListActivity
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationUtil
import com.tencent.wework.msg.model.KTConversationEngine
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User

open class ConversationDataInitController : FragmentHelper() {


    private var clickFromEmptyView = false
    private var otherCompanyUnreadAndCompanyCount = 0
    private var checkNetworkProgress = 0

    /**
     * Volatile, so a write made on one thread is visible to reads on other threads.
     */
    @Volatile
    private var needShowCheckNetworkBar = false
    private var loginDeviceType = 0
    private var loginDeviceCount = 0
    private var checkedLabel = 0
    private val logTag = "ConversationDataInitCon"
    /**
     * A constant val, so the view model always receives true for this key.
     */
    private val isNetworkConnected = true

    /**
     * LinkedHashSet keeps insertion order and drops duplicate ids.
     */
    private val currentVisibleConversationIdSet: MutableSet<Long> = LinkedHashSet()
    private val visibleConversationIdSet: MutableSet<Long> = LinkedHashSet()
    private val folderConversationsInfo = Pair3.create<KTConversationEngine.ConvergeType?, Boolean>(null, true)

    /**
     * Does nothing for a null intent or when no selection result is found. Otherwise it collects
     * the users of the selected contacts, shows a progress tip, and starts the conversation with
     * the apply and deny vid lists.
     */
    fun createConversationFromIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // Both lists are read before the selection is checked, so this runs even when the intent
        // carries no selection.
        val applyContactList = ContactSelectRouter.get().andRemoveApplyItems
        val denyContactList = ContactSelectRouter.get().andRemoveDenyItems
        val applyVStrList = ChatPermissionChecker.get().contactItemToVidString(applyContactList)
        val denyVStrList = ChatPermissionChecker.get().contactItemToVidString(denyContactList)
        val selected = ContactSelectRouter.get().getSelectedResultFromIntent(intent)
        if (selected != null) {
            val addUsers: MutableList<User> = ArrayList()
            val weworkInvite: MutableList<User> = ArrayList()
            val selectedIterator: Iterator<*> = selected.iterator()
            while (selectedIterator.hasNext()) {
                val item = selectedIterator.next() as IContactItem
                // Contacts without a user are skipped, but they still count toward the
                // select_confirm_total figure.
                if (item.user != null) {
                    addUsers.add(item.user)
                }
            }
            Logger3.info(logTag, "create conv, coun:", addUsers.size)
            if (weworkInvite.size > 0) {
                SS.reportCount(79505768, "corp_innerGroup_more_addMember_addWX_invite", weworkInvite.size)
                val inviteIterator: Iterator<*> = weworkInvite.iterator()
                while (inviteIterator.hasNext()) {
                    val item = inviteIterator.next() as User?
                    SS.reportWithExtra(79505768, "select_wx_import", 1L, if (item != null && item.info != null) item.extraContactKey else "")
                }
            }
            SS.reportCount(79505768, "select_confirm_total", WwUtil.arraySize(selected))
            // More than one member shows the group tip. For example, 2 users give 2 > 1, so the
            // group tip appears, while 1 user gets the single-chat tip.
            if (WwUtil.listSize(addUsers) + WwUtil.listSize(weworkInvite) > 1) {
                fragment.showProgress(ConversationUtil.getTipText(ResourceIds11.creatingGroupProgress, ResourceIds11.defaultProgress))
            } else {
                fragment.showProgress(ConversationUtil.getTipText(ResourceIds11.creatingChatProgress, ResourceIds11.defaultProgress))
            }
            // Queues message 104 to fire after 20 × 1000 = 20000 ms; the result callback calls
            // dispatchHandlerStart with the same code 104.
            handlerManager.sendMessageDelayed(104, (20 * 1000).toLong())
            val addUserArray = addUsers.toTypedArray()
            val inviteUserArray = weworkInvite.toTypedArray()
            SS.eventTracker.putValue("oldstartchat_confirm_membercount", WwUtil.arraySize(addUserArray) + WwUtil.listSize(weworkInvite))
            MessageListActivity.startCreateConversation(addUserArray, object : CreateConversationResultCallback {
                // The success report is sent only for resultCode 0 with more than one member, and
                // its channel depends on clickFromEmptyView. The tracker report, progress
                // dismissal and error handling run for every result.
                override fun onResult(resultCode: Int, message: String?) {
                    if (resultCode == 0 && WwUtil.arraySize(addUserArray) + WwUtil.arraySize(inviteUserArray) > 1) {
                        if (clickFromEmptyView) {
                            ConversationUtil.reportPersonalModeConversation(null, "success_channel1")
                        } else {
                            ConversationUtil.reportPersonalModeConversation(null, "success_channel2")
                        }
                    }
                    SS.eventTracker.report("oldstartchat_confirm")
                    fragment.dispatchHandlerStart(104)
                    fragment.dismissProgress()
                    ConversationEngine.handleConversationErrorWithoutCallback(hostActivity, resultCode, message, true, addUserArray)
                }
            }, 1, applyVStrList, denyVStrList)
        }
    }

    /**
     * Handles three extras and then removes them, writing the intent back to the host activity.
     * Because onStart calls this method on every start, the removal keeps a request from running
     * more than once.
     */
    fun handleIntentExtras(intent: Intent?) {
        if (intent == null) {
            return
        }
        val isCreateChatFromIntent = intent.getBooleanExtra("extra_key_create_conversation", false)
        val addMemberToIntent = intent.getParcelableExtra<ConversationID>("extra_key_conv_addmember")
        val openWeOAUrlIntent = intent.getStringExtra("extra_key_open_weoa_url")
        if (addMemberToIntent != null) {
            ConversationEngine.getInstance().findConversationItem2(addMemberToIntent)
        }
        if (isCreateChatFromIntent) {
            createConversationFromIntent(intent)
        }
        if (!TextUtils.isEmpty(openWeOAUrlIntent)) {
            // If the fixed conversation is not in the list yet, it is fetched, stored in the
            // engine and then opened. Either way the URL opens 50 ms later.
            val item = ConversationEngine.getInstance().findItemInList(5629499934219428L)
            val openUrlTask = Runnable {
                val launcher = JsWebLauncher.LaunchParams()
                launcher.url = openWeOAUrlIntent
                WebLauncherHelper.open(WwUtil.APPLICATION_CONTEXT, launcher, -1, false)
            }
            if (item == null) {
                ConversationEngine.getInstance().fetchConversationByKey(ConversationID(6, 5629499934219428L), object : ICreateConversationCallback {
                    override fun onResult(resultCode: Int, conversation: Conversation?) {
                        if (conversation != null) {
                            ConversationEngine.getInstance().updateConversations2(arrayOf(conversation))
                            val item1 = ConversationEngine.getInstance().getOrCreateItem(conversation)
                            if (item1 != null) {
                                (fragment as ConversationListFragmentV2).openConversation(item1, null, false)
                            }
                        }
                        // Posted even when the fetch returns no conversation, so the page still
                        // opens without the chat behind it.
                        ThreadUtil.postDelayed(openUrlTask, 50L)
                    }
                })
            } else {
                (fragment as ConversationListFragmentV2).openConversation(item, null, false)
                ThreadUtil.postDelayed(openUrlTask, 50L)
            }
        }
        intent.removeExtra("extra_key_create_conversation")
        intent.removeExtra("extra_key_conv_addmember")
        intent.removeExtra("extra_key_open_weoa_url")
        val activity = hostActivity
        activity?.intent = intent
    }

    /**
     * Each field is published under its key before super.onNewIntent runs, and the checked label
     * goes under the key mCheckedLabel. The disaster notice gets a new, empty MutableLiveData on
     * every call.
     */
    override fun onNewIntent(intent: Intent?) {
        putViewModel("clickFromEmptyView", clickFromEmptyView)
        putViewModel("otherCompanyUnreadAndCompanyCount", otherCompanyUnreadAndCompanyCount)
        putViewModel("isNetworkConnected", isNetworkConnected)
        putViewModel("needShowCheckNetworkBar", needShowCheckNetworkBar)
        putViewModel("checkNetworkProgress", checkNetworkProgress)
        putViewModel("currentVisibleConversationIdSet", currentVisibleConversationIdSet)
        putViewModel("visibleConversationIdSet", visibleConversationIdSet)
        putViewModel("loginDeviceType", loginDeviceType)
        putViewModel("loginDeviceCount", loginDeviceCount)
        putViewModel("folderConversationsInfo", folderConversationsInfo)
        putViewModel("mCheckedLabel", checkedLabel)
        putLiveData("disasterNoticeInfo", MutableLiveData())
        super.onNewIntent(intent)
    }

    /**
     * A picker result with code 100 and RESULT_OK is consumed here and returns true. Any other
     * result, including a cancelled code 100, goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            100 -> if (resultCode == Activity.RESULT_OK) {
                createConversationFromIntent(data)
                return true
            }
        }
        return super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // Without a host activity, an empty Intent is passed, so no extras match and nothing is
        // written back.
        val intent = hostActivity?.intent ?: Intent()
        handleIntentExtras(intent)
    }

    /**
     * Casts the fragment to ConversationListFragmentV2, so this helper must be attached to that
     * fragment type.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        (fragment as ConversationListFragmentV2).initConversationList()
    }
}
