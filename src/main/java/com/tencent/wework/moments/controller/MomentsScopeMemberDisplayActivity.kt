/*
 * Shows the users whose ids arrive in Param.selectedUsers as a contact list. initData reads the
 * param and sets up the adapter. initView then starts an asynchronous lookup of users by id.
 * UserLoadCallback turns each user into a contact item, groups the items A–Z with extra ＊ and #
 * groups, adds them to mData and binds the adapter. When viewProfile is true, tapping a row's
 * layout, photo or name opens that user's contact detail.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlinx.android.parcel.Parcelize
import unnamed.AnimIds
import unnamed.BaseStringUtil
import unnamed.ClientMarkManager
import unnamed.ContactItemWrapper
import unnamed.ContactListAdapter
import unnamed.ContactNavigator
import unnamed.DrawableIds
import unnamed.BaseViewHolder4
import unnamed.ItemClickListener
import unnamed.LayoutIds9
import unnamed.ListItem
import unnamed.Logger3
import unnamed.StringIds6
import unnamed.UserManagerProvider
import unnamed.ViewIds9

class MomentsScopeMemberDisplayActivity : SuperActivity() , TopBarView.OnButtonClickListener , ItemClickListener {


    /**
     * selectedUsers holds the user ids to display; viewProfile decides whether tapping a row opens
     * the profile. The whole object is stored under the extra "data".
     */
    @Parcelize
    class Param(var selectedUsers: ArrayList<Long>,
                var viewProfile: Boolean // 是否查看用户资料
    ) : Parcelable {
        fun putIntoIntent(intent: Intent?): Intent? {
            return intent?.apply {
                putExtra("data", this@Param)
            }
        }

        companion object ParamCompanion {
            @JvmStatic
            fun getParamFromIntent(data: Intent): Param? {
                return data.getParcelableExtra("data")
            }
        }
    }


    /**
     * buildList loads nothing while this is null.
     */
    private var mParam: Param? = null

    lateinit var mAdapter: ContactListAdapter

    /**
     * Row models in adapter order; onItemClick indexes it directly by adapter position.
     */
    val mData = ArrayList<ListItem<Any>>()

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutIds9.momentsScopeMemberDisplay)
        return null
    }

    /**
     * The adapter is created here, before initView calls buildList, so the load callback's
     * updateList finds mAdapter initialized.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mParam = Param.getParamFromIntent(intent)

        // 设置 adapter
        mAdapter = ContactListAdapter()
        mAdapter.setListener(this)
        findViewById<RecyclerView>(ViewIds9.list).adapter = mAdapter
        findViewById<RecyclerView>(ViewIds9.list).layoutManager = LinearLayoutManager(this)
    }

    override fun initView() {
        super.initView()

        initTopBar()

        buildList()

        overridePendingTransition(AnimIds.pageEnter, AnimIds.pageExit)
    }

    fun initTopBar() {
        findViewById<TopBarView>(ViewIds9.topBar).setButton(1, DrawableIds.topBarBack, 0)
        // Personal-mode corps get a different title; button 2 serves as the title text.
        val eepCorp = IEnterpriseMgr.get().isCurrentPersonalModeCorp
        if (eepCorp) {
            findViewById<TopBarView>(ViewIds9.topBar).setButton(2, 0, StringIds6.scopeMembersPersonal)
        } else {
            val title = BaseStringUtil.getString(StringIds6.scopeMembers)
            findViewById<TopBarView>(ViewIds9.topBar).setButton(2, 0, title)
        }
        findViewById<TopBarView>(ViewIds9.topBar).setOnButtonClickedListener(this)
    }


    /**
     * Runs when the id lookup returns. It converts each user, sorts and groups the list, and
     * appends one ContactItemWrapper per item to mData. It calls updateList even when users is
     * null, so the list is still rebound, left empty.
     */
    class UserLoadCallback(val list: ArrayList<IContactItem>,
                           val activity: MomentsScopeMemberDisplayActivity) : IGetUserByIdCallback {
        override fun onResult(errorCode: Int, users: Array<User>?) {
            if (users != null) {
                for (user in users) {
                    val item: IContactItem = ContactNavigator.get().initContactItem(1, user, false, false)
                    list.add(item)
                }
                // 按ABCD排序，并合并进主列表
                activity.sortAndBuildAZIndex(list)

                for (item in list) {
                    activity.mData.add(ContactItemWrapper(item))
                }
            }
            activity.updateList()
        }


    }

    /**
     * Sorts the list in place into letter groups. For example, items indexed 'B', 'A', '#' go to
     * groups 1, 0 and 27. The list then becomes the A items, the B items and the # items, and the
     * first item of each group gets searchKey "A", "B" or "#".
     */
    fun sortAndBuildAZIndex(list: ArrayList<IContactItem>?) {
        if (list == null || list.size == 0) {
            Logger3.log(TAG, "sortAndBuildAZIndex resultList is null or empty")
            return
        }

        val indexArray = ArrayList<String>()
        // 26:* , 27:#
        val mGroupList = ArrayList<ArrayList<IContactItem>>(28)
        for (i in 0..27) {
            mGroupList.add(ArrayList<IContactItem>())
        }

        //构建分组列表
        val size = list.size
        for (i in 0 until size) {
            val item = list[i]
            // Every searchKey is cleared here and set again only on the first item of each group,
            // which marks where a section starts.
            item.searchKey = ""
            val indexChar = ContactNavigator.get().getContactItemIndexChar(item).code
            if (indexChar == '#'.code) {
                mGroupList[27].add(item)
                continue
            } else if (indexChar == '＊'.code) {
                mGroupList[26].add(item)
                continue
            }
            // Letters map by offset from 'A', so 'C' goes to group 2; only # and ＊ skip this.
            val groupIndex = indexChar - 'A'.code
            mGroupList[groupIndex].add(item)
        }

        //构建索引,并构建最终的主列表
        list.clear()

        for (key in 0..27) {
            val groupUserList = mGroupList[key]
            if (groupUserList.isNotEmpty()) {
                //对本组成员进行排序
                ClientMarkManager.get().sortByAZComparator(groupUserList)
                val indexStr: String
                if (key < 26) {
                    indexStr = (('A'.code + key).toChar().toString())
                    groupUserList[0].searchKey = indexStr
                } else if (key == 26) {
                    indexStr = ('＊'.code).toChar().toString()
                    groupUserList[0].searchKey = indexStr
                } else {
                    indexStr = ('#'.code).toChar().toString()
                    groupUserList[0].searchKey = indexStr
                }
                indexArray.add(indexStr)
                list.addAll(groupUserList)
            }
        }
    }

    fun buildList() {
        // Cleared before the reload because the callback only appends.
        mData.clear()
        if (mParam != null) {
            val list = ArrayList<IContactItem>()
            val manager = UserManagerProvider.getUserManager()
            // The ids go in as a LongArray; the result comes back later through UserLoadCallback.
            manager.getUserByIdWithScene(mParam?.selectedUsers?.toLongArray(), 6, 0L, UserLoadCallback(list, this))
        }


    }

    fun doBack() {
        finish()
    }

    override fun onBackClick() {
        doBack()
    }

    override fun onItemClick(
        position: Int,
        recyclerViewViewType: Int,
        view: View?,
        innerView: View?,
        viewHolderFactory: BaseViewHolder4?
    ) {
        val mayViewProfile = mParam!!.viewProfile
        if (mayViewProfile) {
            // Only clicks on the row layout, photo or name open the detail; other views inside the
            // row are ignored.
            if (view?.id == ViewIds9.contactItemLayout
                || view?.id == ViewIds9.contactItemPhoto
                || view?.id == ViewIds9.contactItemName
            ) {
                val contactListItem = mData[position]
                // The cast holds because the callback adds only ContactItemWrapper rows to mData.
                val item = (contactListItem as ContactItemWrapper)
                val senderUser = item.customer.user
                WwUtil.startActivity(ContactNavigator.get().obtainIntent_ContactDetailActivity(this, senderUser, -1L, UserManagerProvider.getUserManager().getUserSceneType(senderUser)))
            }
        }
    }

    override fun onItemLongClick(
        position: Int,
        recyclerViewViewType: Int,
        view: View?,
        innerView: View?,
        viewHolderFactory: BaseViewHolder4?
    ): Boolean {
        // Returning false leaves long clicks unconsumed.
        return false
    }

    override fun onTopBarViewButtonClicked(v: View?, buttonId: Int) {
        if (buttonId == 1) {
            doBack()
        }
    }

    fun updateList() {
        mAdapter.bindData(mData)
        mAdapter.notifyDataSetChanged()
    }

    companion object IntentFactory {
        const val TAG = "MomentsScopeMemberDisplayActivity"

        @JvmStatic
        fun createIntent(param: Param?, context: Context): Intent {
            // param must be non-null: a null param makes putIntoIntent's result null and the !!
            // throw.
            return (param?.putIntoIntent(Intent()))!!.apply {
                setClass(context, MomentsScopeMemberDisplayActivity::class.java)
            }
        }
    }
}
