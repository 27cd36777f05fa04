/*
 * Lists a group's owner followed by its sub-admins, sorted by pinyin, and opens a contact's detail
 * page on tap. initData resolves the conversation once from the Param passed by
 * GroupSubAdminActivity.createIntent, and every list rebuild reads that stored item. On a
 * conversation-update event with what == 102, the list is rebuilt and a 500 ms delayed check
 * closes the screen if the current user holds neither role.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.controller.CommonItemListActivity
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.GroupSubAdminAdapter
import unnamed.MessageActionCallback
import unnamed.ResourceIds11
import unnamed.ThreadUtil
import unnamed.UserItem2

class GroupSubAdminDisplayActivity: CommonItemListActivity<UserItem2, GroupSubAdminAdapter>() {

    companion object {

        private val TOPICS = arrayOf(
            "event_topic_conversation_updata"
        )

        fun createIntent(
            from: Context?,
            clazz: Class<out GroupSubAdminDisplayActivity>?,
            param: GroupSubAdminActivity.Companion.Param?
        ): Intent {
            return Intent(from, clazz ?: GroupSubAdminDisplayActivity::class.java).apply {
                putExtra("extra_key_param", param)
            }
        }
    }

    override fun logTag(): String {
        return "GroupSubAdminDisplayActivity"
    }

    private var mParam: GroupSubAdminActivity.Companion.Param? = null
    private var mConversationItem: ConversationItem? = null

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        mParam = intent.getParcelableExtra("extra_key_param")

        mConversationItem = ConversationEngine.getInstance().findConversationItem(mParam?.conversationID)
    }

    /**
     * Turns each sub-admin into a row item. A row is added only when its id is positive, so a null
     * member, whose id falls back to 0, is dropped. The user is assigned after the add, which
     * still reaches the row because the list holds the same object.
     */
    fun collectMemberItems(): MutableList<UserItem2> {
        val items = mutableListOf<UserItem2>()

        mConversationItem?.getSubAdmins()?.forEach { member ->
            UserItem2().apply {
                setId(member?.uid ?: 0L)
                setPhotoUrl(
                    member?.photoUrl, PhotoImageView.DEFAULT_SIZE
                )
                setName(
                    member?.getConversationName(mConversationItem?.getConversationID(), true)
                )

                // The navigator may later call back with a different display name, which
                // overwrites the name set just above.
                ContactNavigator.get().refreshItemName_UnitFactory(
                    WwUtil.config.getNameConfig(),
                    member,
                    name,
                    object : MessageActionCallback {
                        override fun onResult(payload: String?) {
                            setName(payload)
                        }
                    }
                )

                job = member?.job

                if (id > 0) {
                    items.add(this)
                }

                user = member?.user
            }
        }

        return items
    }

    /**
     * Orders rows by the pinyin of their names. A null name is compared as the pinyin of an empty
     * string.
     */
    class PinyinComparator : Comparator<UserItem2> {
        override fun compare(lhs: UserItem2, rhs: UserItem2): Int {
            val a = PinYinMatch.getPinyin(lhs.name ?: "")
            val b = PinYinMatch.getPinyin(rhs.name ?: "")
            return compareValues(a, b)
        }
    }

    /**
     * Sorts the sub-admins, labels the first one, then inserts the owner row at index 0 with its
     * own label. For example, sub-admins [Zhang, Li] sort to [Li, Zhang], and Li takes the
     * sub-admin label. Adding the owner gives [Owner, Li, Zhang]. If no owner user is found, the
     * list starts directly with the sub-admins. The owner is not removed from the sub-admin rows.
     */
    fun buildItems(): MutableList<UserItem2> {
        val result = collectMemberItems()
        if (result.size > 1) {
            result.sortWith(PinyinComparator())
        }
        if (result.size > 0) {
            result[0].separatorText = WwUtil.getString(ResourceIds11.group_sub_admin_label)
        }

        // the owner is put on top of the sub-admins
        val item = ConversationManager2.get().getUser(mConversationItem?.getOwnerId() ?: 0L)
        if (null != item) {
            val adminItem = UserItem2()
            adminItem.setId(item.uid)
            adminItem.separatorText = WwUtil.getString(ResourceIds11.group_owner_label)

            val displayName = item.getFormattedName(true)
            adminItem.setName(displayName ?: "")

            ContactNavigator.get().refreshItemName_UnitFactory(
                WwUtil.config.getNameConfig(),
                item,
                adminItem.name,
                object : MessageActionCallback {
                    override fun onResult(payload: String?) {
                        adminItem.setName(payload)
                    }
                }
            )

            adminItem.job = item.job
            adminItem.setPhotoUrl(item.photoUrl, PhotoImageView.DEFAULT_SIZE)
            adminItem.user = item.user
            result.add(0, adminItem)
        }

        return result
    }

    override fun initView() {
        super.initView()

        // The adapter must exist before refreshView, which dereferences listAdapter with !!.
        listAdapter = GroupSubAdminAdapter(this)

        refreshView()

        // setup and listen update event
        WwUtil.getEventCenter().register(this, *TOPICS)

        this.topBar.setDefaultStyle(ResourceIds11.group_sub_admin_display_title)

        this.listView.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The list's row id is used as the user id to look up; a missing user is
                    // passed on as null.
                    ContactNavigator.get().startByFriendType_ContactDetailActivity(
                        view?.context,
                        ConversationManager2.get().getUser(id)?.user,
                        FriendAddType(102),
                        -1,
                        null,
                        UserSceneType(
                            mParam?.conversationID?.localId ?: 0L
                        ),
                        ContactDetailActivity_Params()
                    )
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()

        WwUtil.getEventCenter().unregisterListener(this, *TOPICS)
    }

    /**
     * Same flow as in GroupSubAdminActivity: rebuild the list, then debounce a single finish check
     * 500 ms after the last matching event. Unmatched events go to super.
     */
    override fun onTPFEvent(topic: String?, what: Int, extra2: Int, i3: Int, any: Any?) {
        var bHandled = false
        when (topic) {
            "event_topic_conversation_updata" -> {
                if (what == 102) {
                    bHandled = true
                    refreshView()
                    // flag whether this activity should finish
                    ThreadUtil.removeCallbacks(mRunnable)
                    ThreadUtil.postDelayed(mRunnable, 500)
                }
            }
        }
        if (!bHandled) {
            super.onTPFEvent(topic, what, extra2, i3, any)
        }
    }

    /**
     * Closes the screen directly, with no overridable hook, when the stored conversation exists
     * and the current user is neither sub-admin nor owner.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            if (mConversationItem != null
                && !mConversationItem!!.isSelfSubAdmin()
                && !mConversationItem!!.isSelfOwner()
            ) {
                finish()
            }
        }
    }

    override fun refreshView() {
        super.refreshView()

        listAdapter!!.updateData(buildItems())
    }
}
