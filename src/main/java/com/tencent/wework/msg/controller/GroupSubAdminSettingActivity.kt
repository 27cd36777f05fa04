/*
 * Adds add and remove tiles to the group sub-admin member grid and opens a multi-select contact
 * picker when either is tapped. MemberActionListener keeps one CommonChooseParams and one
 * data-provider params object and changes the title, filter type and limit before building each
 * picker intent. Two nested providers fill the picker: AddMemberDataProvider lists the
 * conversation members who can be promoted, and SubAdminDataProvider lists the current sub admins.
 * Each provider also refills the shared selectedMembers list that picker searches are limited to.
 * On confirmation the chosen users go to GroupSettingEngine.setSubAdmin with mode 0 (add) or 1
 * (remove), and the grid reloads when the result code is 0.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.view.View
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ChooseResultListener
import unnamed.CollectionForwardService
import unnamed.ContactChooseDataProviderBase
import com.tencent.wework.contact.choose.ContactChooseItemData as ContactChooseItemData2
import unnamed.ContactNavigator
import unnamed.ContactSearchHelper
import unnamed.ContactSelectRouter
import unnamed.ConversationMember
import unnamed.GroupSettingEngine
import unnamed.Logger2
import unnamed.MemberGridContract
import unnamed.ResourceIds11
import unnamed.ViewIds4

/**
 * Sub-admin screen that adds editing tiles to the inherited member grid and hands grid taps to
 * MemberActionListener.
 */
class GroupSubAdminSettingActivity : GroupSubAdminActivity() {
    /**
     * The base list comes back unchanged unless sub admins are editable. When they are, an add
     * tile (itemType 1) is appended, then a delete tile (itemType 2) if the list now holds more
     * than one entry. For example, 0 base entries gives [add], while 2 base entries gives 2 + add
     * + delete = 4 items.
     */
    override fun buildMemberList(): MutableList<MemberGridContract.Item> {
        val arrayList: MutableList<MemberGridContract.Item> = super.buildMemberList()
        val engine: GroupSettingEngine = GroupSettingEngine.getInstance()
        if (engine.isSubAdminEditable()) {
            val addItem: MemberGridContract.Item = MemberGridContract.Item(0L, "", "")
            addItem.itemType = 1
            arrayList.add(addItem)
            // The size already counts the add tile, so this is true only when the base list held
            // at least one entry, meaning there is someone to remove.
            if (arrayList.size > 1) {
                val deleteItem: MemberGridContract.Item = MemberGridContract.Item(0L, "", "")
                deleteItem.itemType = 2
                arrayList.add(deleteItem)
            }
        }
        return arrayList
    }

    /**
     * The tip is hidden only when the engine reports both an out-contact and a sub-admin
     * conversation. In every other case it is shown. A missing tip view is skipped in either
     * branch.
     */
    fun updateTipVisibility() {
        val engine: GroupSettingEngine = GroupSettingEngine.getInstance()
        var tv: ConfigurableTextView?
        if (engine.isOutContact()) {
            val subAdminEngine: GroupSettingEngine = GroupSettingEngine.getInstance()
            if (subAdminEngine.isSubAdminConversation()) {
                tv = findViewById<ConfigurableTextView>(ViewIds4.sub_admin_tip_view)
                if (tv != null) {
                    tv.setVisibility(View.GONE)
                }
                // Returning here keeps the code below from showing the tip again.
                return
            }
        }
        tv = findViewById<ConfigurableTextView>(ViewIds4.sub_admin_tip_view)
        if (tv != null) {
            tv.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Runs the base setup first, then sets the tip once and sends all grid taps, including the add
     * and delete tiles, to a new MemberActionListener.
     */
    override fun initView() {
        super.initView()
        updateTipVisibility()
        gridAdapter.setItemClickListener(MemberActionListener(this))
    }

    override fun isOrientationUser(): Boolean {
        return true
    }

    override fun logTag(): String {
        return "GroupSubAdminSettingActivity"
    }

    /**
     * Turns grid taps into picker launches and turns picker results into sub-admin updates for the
     * activity's conversation.
     */
    internal class MemberActionListener(activity: GroupSubAdminSettingActivity) : MemberGridContract.Listener {
        val activity: GroupSubAdminSettingActivity

        /**
         * Shared by both actions. onAddMember and onDeleteMember each overwrite the title and
         * filter type before building their intent, so these fields always hold the values of the
         * most recent launch.
         */
        private val chooseParams: CommonChooseParams = CommonChooseParams()

        private val dataProvider: ContactItemChooseDataProvider_Params = ContactItemChooseDataProvider_Params()

        /**
         * Looked up once when the listener is built, using remote id 0 if the activity has no
         * conversation param. It may be null, and then the intent adjustment and the provider
         * eligibility checks are skipped or fail.
         */
        val conversation: ConversationItem? = ConversationEngine.getInstance().findItemByRemoteId(activity.param?.conversationID?.remoteId ?: 0L)

        /**
         * Emptied and refilled by whichever provider loaded last, and used as the preset pool that
         * picker searches run in.
         */
        val selectedMembers: ArrayList<IContactItem> = ArrayList<IContactItem>()

        init {
            this.activity = activity
            chooseParams.title = WwUtil.getString(ResourceIds11.choose_sub_admin_title)
            chooseParams.isMultiSelectMode = true
            chooseParams.mIsSupportSearch = true
            chooseParams.confirmBtnTextNormal = ResourceIds11.confirm
            chooseParams.confirmBtnTextWithCount = ResourceIds11.confirm_with_count
            // Local id 0 is used when the conversation could not be found.
            chooseParams.mConversationId = if (conversation != null) conversation.localId else 0L
            chooseParams.isConvertToContactChooseItemData = true
            dataProvider.chooseParams = chooseParams
        }

        /**
         * Opens the picker in add mode. It uses filter type 2001 and caps the selection at the
         * engine's room-admin limit, and AddMemberDataProvider supplies the candidates.
         */
        override fun onAddMember(view: View?, i: Int, j: Long) {
            Logger2.log(TAG, "onAddMember")
            chooseParams.title = WwUtil.getString(ResourceIds11.add_sub_admin_title)
            chooseParams.mItemFilterType = 2001
            chooseParams.mMaxSelectCount = GroupSettingEngine.getRoomAdminLimit()
            val intent = ContactSelectRouter.getInstance().obtainIntentContact(view?.context, chooseParams, ContactNavigator.getInstance().initContactItemChooseDataProvider(activity, dataProvider, AddMemberDataProvider(this)))
            if (conversation != null) {
                // This adjusts the intent for cross-deploy and external scenes, and only runs when
                // the conversation's local id is known.
                CollectionForwardService.getInstance().modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(conversation.localId, intent)
            }
            activity.startActivity(intent)
        }

        /**
         * Opens the picker in remove mode with filter type 2002, and SubAdminDataProvider lists
         * the current sub admins. No selection cap is set here.
         */
        override fun onDeleteMember(view: View?, i: Int, j: Long) {
            Logger2.log(TAG, "onDeleteMember")
            chooseParams.title = WwUtil.getString(ResourceIds11.remove_sub_admin_title)
            chooseParams.mItemFilterType = 2002
            val intent = ContactSelectRouter.getInstance().obtainIntentContact(view?.context, chooseParams, ContactNavigator.getInstance().initContactItemChooseDataProvider(activity, dataProvider, SubAdminDataProvider(this)))
            if (conversation != null) {
                CollectionForwardService.getInstance().modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(conversation.localId, intent)
            }
            activity.startActivity(intent)
        }

        /**
         * Picker data source for promoting members. It hands queries and the final choice back to
         * the listener.
         */
        private class AddMemberDataProvider(listener: MemberActionListener) : ContactChooseDataProviderBase<ContactChooseItemData2>() {
            private val listener: MemberActionListener

            init {
                this.listener = listener
            }

            /**
             * Searches only among the members that loadDataList last put in selectedMembers.
             */
            override fun onQuery(str: String?) {
                listener.sendSelectedMembers(searchHelper, str)
            }

            /**
             * Mode 0 tells setSubAdmin to add the chosen users.
             */
            override fun onChooseComplete(activity: Activity?, z: Boolean, z2: Boolean, list: MutableList<ContactChooseItemData2>?): Boolean {
                return listener.submitSelectedMembers(0, z, list)
            }

            /**
             * Turns every non-null conversation member into a picker item, then keeps only those
             * who can be promoted and mirrors each kept item into selectedMembers. For example,
             * with creator A, sub admin B, robot R and ordinary member C, only C is shown and
             * selectedMembers becomes [C]. If the member list is null, resultList stays null and
             * the callback gets null.
             */
            override fun loadDataList(item: ContactChooseItemData2?, list: MutableList<ContactChooseItemData2>?, list2: MutableList<ContactChooseItemData2>?, i: Int, callback: ChooseResultListener<ContactChooseItemData2>?) {
                listener.selectedMembers.clear()
                var resultList: List<ContactChooseItemData2>? = null
                val conversationMembers = ConversationEngine.getInstance().getConversationMembers(listener.conversation?.localId ?: 0L)
                if (conversationMembers != null) {
                    val chooseItems = ArrayList<ContactChooseItemData2>()
                    for (member: ConversationMember in conversationMembers.filterNotNull()) {
                        val contactItem = ContactNavigator.getInstance().initContactItem(1, member.user, false)
                        val ret = ContactNavigator.getInstance().initContactChooseItemData(contactItem)
                        chooseItems.add(ret)
                    }
                    // Only members that are neither sub admins, the creator nor group robots can be added
                    resultList = chooseItems.filter { chooseItem ->
                        val remoteId: Long = (chooseItem.data as IContactItem).user?.remoteId ?: 0L
                        val conversation = listener.conversation
                        // With no conversation this check is false for every item, so the result
                        // is empty.
                        val isNonSubAdmin: Boolean = conversation != null &&
                            !conversation.isGroupSubAdmin(remoteId) &&
                            conversation.getCreatorId() != remoteId &&
                            !User.isGroupRobot(remoteId)
                        if (isNonSubAdmin) {
                            listener.selectedMembers.add(chooseItem.data as IContactItem)
                        }
                        isNonSubAdmin
                    }
                }
                // Logs the member count, the sub-admin count and how many candidates passed the
                // filter.
                val s = TAG
                val objArr: Array<Any?> = arrayOfNulls<Any>(6)
                objArr[0] = "loadDataList memberCount"
                objArr[1] = listener.conversation?.memberCount
                objArr[2] = "sub admin count"
                objArr[3] = listener.conversation?.getSubAdmins()?.size
                objArr[4] = "result size"
                objArr[5] = resultList?.size
                Logger2.log(s, *objArr)
                // Delivers the filtered list, or null, to the picker with code 0 and no extra
                // data.
                callback?.onChooseResult(0, null, resultList, null, false, false, null)
            }
        }

        /**
         * Picker data source for demoting sub admins, built the same way as AddMemberDataProvider
         * but from the current sub-admin list.
         */
        private class SubAdminDataProvider(listener: MemberActionListener) : ContactChooseDataProviderBase<ContactChooseItemData2>() {
            private val listener: MemberActionListener

            init {
                this.listener = listener
            }

            override fun onQuery(str: String?) {
                listener.sendSelectedMembers(searchHelper, str)
            }

            override fun onChooseComplete(activity: Activity?, z: Boolean, z2: Boolean, list: MutableList<ContactChooseItemData2>?): Boolean {
                // Mode 1 tells setSubAdmin to remove the chosen users.
                return listener.submitSelectedMembers(1, z, list)
            }

            /**
             * Lists every current sub admin without filtering and records each contact item in
             * selectedMembers, so searches cover only sub admins. resultList stays null when there
             * is no conversation or no sub-admin list.
             */
            override fun loadDataList(item: ContactChooseItemData2?, list: MutableList<ContactChooseItemData2>?, list2: MutableList<ContactChooseItemData2>?, i: Int, callback: ChooseResultListener<ContactChooseItemData2>?) {
                listener.selectedMembers.clear()
                var resultList: ArrayList<ContactChooseItemData2>? = null
                val subAdmins: MutableList<ConversationMember>? = listener.conversation?.getSubAdmins()
                if (subAdmins != null) {
                    resultList = ArrayList()
                    for (member: ConversationMember in subAdmins) {
                        val contactItem = ContactNavigator.getInstance().initContactItem(1, member.user, false)
                        listener.selectedMembers.add(contactItem)
                        val ret = ContactNavigator.getInstance().initContactChooseItemData(contactItem)
                        resultList.add(ret)
                    }
                }
                // Logs the sub-admin count next to the number of items handed to the picker.
                val s = TAG
                val objArr: Array<Any?> = arrayOfNulls<Any>(4)
                objArr[0] = "loadDataList sub admin count"
                objArr[1] = listener.conversation?.getSubAdmins()?.size
                objArr[2] = "result size"
                objArr[3] = resultList?.size
                Logger2.log(s, *objArr)
                callback?.onChooseResult(0, null, resultList, null, false, false, null)
            }
        }

        /**
         * Completion handler for setSubAdmin that redraws the member grid only when the error code
         * is 0. Any other code leaves the grid as it is.
         */
        private class ResultRefreshCallback internal constructor(private val listener: MemberActionListener) : ICommonResultCallback {
            override fun onResult(errorCode: Int) {
                if (errorCode == 0) {
                    listener.activity.refreshMemberGrid()
                }
            }
        }

        /**
         * Taps on empty grid space do nothing.
         */
        override fun onSpaceClick(view: View?, j: Long) {
        }

        /**
         * Member taps are passed to the activity by member id, and the view type is ignored.
         */
        override fun onItemClick(view: View?, viewType: Int, memberID: Long) {
            activity.onMemberClick(memberID)
        }

        /**
         * Runs the query against the preset selectedMembers array. Nothing happens when the picker
         * supplies no search helper.
         */
        private fun sendSelectedMembers(searchHelper: ContactSearchHelper?, str: String?) {
            searchHelper?.searchInPreset(str, selectedMembers.toTypedArray())
        }

        /**
         * When z is true, returns false without touching sub admins. Otherwise it collects the
         * user of each chosen item, drops null users, and calls setSubAdmin with the given mode. A
         * null list is passed on as null users. The method always returns false.
         */
        private fun submitSelectedMembers(i: Int, z: Boolean, list: List<ContactChooseItemData2?>?): Boolean {
            if (z) {
                return false
            }
            val setSubAdmin = GroupSettingEngine.getInstance()
            var users: List<User>? = null
            if (list != null) {
                val mutableList: MutableList<User?> = ArrayList()
                for (chooseItem: ContactChooseItemData2? in list) {
                    val contactItem = chooseItem?.data as IContactItem
                    mutableList.add(contactItem.user)
                }
                users = mutableList.filterNotNull()
            }
            // i is the mode from the calling provider (0 add, 1 remove). The callback reloads the
            // grid when the call succeeds.
            setSubAdmin.setSubAdmin(i, users, ResultRefreshCallback(this))
            return false
        }
    }
}
