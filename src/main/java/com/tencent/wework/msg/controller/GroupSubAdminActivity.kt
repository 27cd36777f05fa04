/*
 * Shows a group's sub-admins as a member grid and lets subclasses decide what happens when the
 * current user loses rights. The caller passes a parcelled Param holding the conversation ID;
 * initData reads it, and initView sets the header tip, binds the grid adapter and registers for
 * conversation updates. Each refresh looks the conversation up again in ConversationEngine and
 * caches it in mConversationItem. The delayed finish check reads that cache, so it sees the state
 * from the latest refresh. A tap on a member opens that user's contact detail page.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.GroupSettingGridView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.GroupSubAdminGridAdapter
import unnamed.Logger2
import unnamed.MemberGridContract
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ThreadUtil
import unnamed.ViewIds4
import unnamed.ViewUtil

abstract class GroupSubAdminActivity : CommonActivity() {

    companion object Companion {
        private val TOPICS = arrayOf(
            "event_topic_conversation_updata"
        )

        /**
         * A null clazz falls back to this base class; the Param is stored under the same key that
         * initData reads back.
         */
        fun createIntent(
            from: Context?,
            clazz: Class<out GroupSubAdminActivity>?,
            param: Param?
        ): Intent {
            return Intent(from, clazz ?: GroupSubAdminActivity::class.java).apply {
                putExtra("extra_key_param", param)
            }
        }

        /**
         * Carries only the conversation ID; it defaults to ConversationID(0) until the caller sets
         * it.
         */
        class Param() : Parcelable {

            var conversationID = ConversationID(0)

            constructor(parcel: Parcel) : this() {
                // The !! makes unparcelling throw if the ID was written as null, so a writer must
                // always set a real ID.
                conversationID = parcel.readParcelable(ConversationID::class.java.classLoader)!!
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(conversationID, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = ParamCreator()
            }

            class ParamCreator : Parcelable.Creator<Param> {
                override fun createFromParcel(parcel: Parcel): Param {
                    return Param(parcel)
                }

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }

    /**
     * Null until initData runs, and also null when the intent has no extra under
     * "extra_key_param".
     */
    private var mParam: Param? = null
    /**
     * Replaced on every buildMemberList call; mFinishRunnable reads it through the
     * conversationItem getter.
     */
    private var mConversationItem: ConversationItem? = null
    private val mGridAdapter = GroupSubAdminGridAdapter(this)

    val param
        get() = mParam

    val conversationItem
        get() = mConversationItem

    val gridAdapter
        get() = mGridAdapter

    override fun logTag(): String {
        return "GroupSubAdminActivity"
    }

    override fun baseContentLayout(): Int {
        return ResourceIds6.activity_group_sub_admin
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        mParam = intent.getParcelableExtra<Param>("extra_key_param")
    }

    override fun initView() {
        super.initView()

        this.topBar.setDefaultStyle(ResourceIds11.group_sub_admin_title)

        // This lookup only drives the header tip and grid visibility; the grid's contents come
        // from the fresh lookup in refreshMemberGrid.
        val conversationItem = ConversationEngine.getInstance().findConversationItem(mParam?.conversationID)

        // A managed group always gets the managed tip. Otherwise the sub-admin tip needs the
        // config flag and an internal, non-service group. With no match, the header keeps its
        // layout text.
        if (conversationItem != null && conversationItem.isManagedGroup()) {
            val title = findViewById<ConfigurableTextView>(ViewIds4.header_content)
            title.text = WwUtil.getString(ResourceIds11.group_sub_admin_managed_tip)
        } else if (null != conversationItem
            && WwUtil.config.isSubAdminTipEnabled()
            && !conversationItem.isExternalGroup()
            && !conversationItem.isServiceGroup()
        ) {
            val title = findViewById<ConfigurableTextView>(ViewIds4.header_content)
            title.text = WwUtil.getString(ResourceIds11.group_sub_admin_tip)
        }

        val gridView = findViewById<GroupSettingGridView>(ViewIds4.group_mgr_sub_admin_display_view)
        gridView.adapter = mGridAdapter

        // Only plain taps are handled; long press, delete and extra clicks are deliberately left
        // empty.
        mGridAdapter.setItemClickListener(object : MemberGridContract.Listener {
            override fun onItemClick(view: View?, viewType: Int, memberId: Long) {
                this@GroupSubAdminActivity.onMemberClick(memberId)
            }

            override fun onItemLongClick(view: View?, viewType: Int, memberId: Long) {
            }

            override fun onItemDeleteClick(view: View?, viewType: Int, memberId: Long) {
            }

            override fun onExtraClick(view: View?, memberId: Long) {
            }

        })

        // Hides the whole grid when the current user is neither owner nor sub-admin. A
        // conversation that is not found leaves it visible.
        if (conversationItem != null
            && !conversationItem.isSelfSubAdmin()
            && !conversationItem.isSelfOwner()
        ) {
            val g = findViewById<GroupSettingGridView>(ViewIds4.group_mgr_sub_admin_display_view)
            ViewUtil.setVisibleOrGone(g, false)
        }

        refreshMemberGrid()

        // setup and listen update event
        WwUtil.getEventCenter().register(this, *TOPICS)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unregister(TOPICS, this)
    }

    override fun onResume() {
        super.onResume()
        refreshMemberGrid()
    }

    /**
     * For the conversation-update topic with what == 102, the grid is rebuilt first so
     * mConversationItem is current. The finish check then runs 500 ms later. Removing the pending
     * runnable before reposting coalesces a burst of updates into one check, 500 ms after the
     * last. Every other topic or value goes to super.
     */
    override fun onTPFEvent(topic: String?, what: Int, extra2: Int, i3: Int, any: Any?) {
        var bHandled = false
        when (topic) {
            "event_topic_conversation_updata" -> {
                if (what == 102) {
                    bHandled = true
                    refreshMemberGrid()
                    // flag whether this activity should finish
                    ThreadUtil.removeCallbacks(mFinishRunnable)
                    ThreadUtil.postDelayed(mFinishRunnable, 500)
                }
            }
        }
        if (!bHandled) {
            super.onTPFEvent(topic, what, extra2, i3, any)
        }
    }

    fun refreshMemberGrid() {
        mGridAdapter.setMembers(buildMemberList())
    }

    /**
     * Subclasses override this to stay open after losing rights; the base closes the screen.
     */
    open fun onFinishRequested() {
        finish()
    }

    /**
     * Builds one grid item per sub-admin, with names resolved in the context of this conversation.
     * A missing conversation yields an empty list, and a null member still yields an item with
     * null fields.
     */
    open fun buildMemberList(): MutableList<MemberGridContract.Item> {
        // sync conversation item
        val conversationItem = ConversationEngine.getInstance().findConversationItem(mParam?.conversationID)
        this.mConversationItem = conversationItem

        val items = mutableListOf<MemberGridContract.Item>()
        conversationItem?.getSubAdmins()?.forEach { member ->
            items.add(
                MemberGridContract.Item(
                    memberID = member?.uid,
                    photoUrl = member?.photoUrl,
                    memberName = member?.getConversationName(mConversationItem?.getConversationID(), true)
                )
            )
        }
        return items
    }

    /**
     * Asks to finish only when a conversation is cached and the current user is neither owner nor
     * sub-admin; an unknown conversation leaves the screen open.
     */
    private val mFinishRunnable = object : Runnable {
        override fun run() {
            if (conversationItem != null
                && !conversationItem!!.isSelfOwner()
                && !conversationItem!!.isSelfSubAdmin()
            ) {
                onFinishRequested()
            }
        }
    }

    /**
     * Both branches look up the user by memberId and pass it on, null included, to
     * startContactDetail.
     */
    fun onMemberClick(memberId: Long) {
        Logger2.log(TAG, "onItemClick memberId", memberId)

        if (WwUtil.config.isUserCheckEnabled()) {
            val user = ConversationManager2.get().getUser(memberId)
            startContactDetail(user?.user)
        } else {
            val user = ConversationManager2.get().getUser(memberId)
            startContactDetail(user?.user)
        }
    }

    fun startContactDetail(user: User?) {
        ContactNavigator.get().startByFriendType_ContactDetailActivity(
            this,
            user,
            FriendAddType(102),
            -1,
            null,
            UserSceneType(param?.conversationID?.localId ?: 0L),
            ContactDetailActivity_Params()
        )
    }

}
