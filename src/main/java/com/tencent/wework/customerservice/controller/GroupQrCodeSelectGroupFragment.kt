/*
 * A list screen, hosted in BaseContentActivity, that shows the CustomerGrpConvData items it
 * received under KEY_DATA, lets the user switch to an edit mode to remove rows, and on back
 * returns the rows that remain as an RESULT_OK result. startForResult puts the list in the intent.
 * initData reads it from the fragment arguments, and onDataRefresh wraps each item in a ConvItem
 * cell. Every bind reads the shared selectMode flag, and toggling it rebinds all rows. Removals
 * act only on the adapter's cells, and the result is built from those cells.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.BaseCell
import unnamed.ColorRes9
import unnamed.ConversationManager
import unnamed.CrmRoomServiceHelper
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.Logger
import unnamed.StringRes8
import unnamed.StringUtils
import unnamed.ViewCacheHolder

class GroupQrCodeSelectGroupFragment : CommonListFragment() {

    /**
     * false means browse mode and true means edit mode with remove buttons; ConvItem reads it on
     * each bind.
     */
    private var selectMode = false
    /**
     * This is assigned in initData and turned into cells by onDataRefresh; row removals change the
     * adapter cells, not this list.
     */
    lateinit var dataList: ArrayList<CustomerGrpConvData>
    override fun handleBackKeyClicked(): Boolean {
        // The result comes from the current adapter cells, so removals count: with 3 groups and
        // one removed, the result holds 2. The cast holds because onDataRefresh adds only ConvItem
        // cells.
        val list = ArrayList<CustomerGrpConvData>(adapter.cells.size)
        adapter.cells.forEach {
            list.add((it.data as CustomerGrpConvData))
        }
        finishWithResult(list)
        // Returning true marks the back press as handled here.
        return true
    }

    /**
     * The whole list is supplied at once, so there is nothing further to load.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
        // no-op
    }

    private fun toggleSelectMode() {
        selectMode = !selectMode
        // Button 8 toggles between "done" and "edit", and notifyDataSetChanged rebinds every row
        // so the remove buttons appear or disappear.
        topBarView.setButton(8, 0, getStringRes(if (selectMode) StringRes8.done else StringRes8.edit))
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        // If the arguments or the key are missing, an empty list is used, so the lateinit field is
        // always set; it is assigned before super.initData so later steps can read it.
        @Suppress("DEPRECATION")
        dataList = arguments?.getParcelableArrayList(KEY_DATA) ?: ArrayList()
        super.initData()
    }


    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setNoneSearchMode()
        topBarView.setButton(1, DrawableRes7.top_bar_back, 0)
        topBarView.setButton(2, 0, getStringRes(StringRes8.select_group_title))
        topBarView.setButton(8, 0, getStringRes(StringRes8.edit))

        // Index 1 acts as back and index 8 toggles edit mode; other indexes are ignored.
        topBarView.setOnButtonClickedListener { view: View?, buttonIndex: Int ->
            when (buttonIndex) {
                1 -> handleBackKeyClicked()
                8 -> toggleSelectMode()
            }
        }
    }

    private fun finishWithResult(list: List<CustomerGrpConvData>) {
        val data = Intent()
        @Suppress("DEPRECATION")
        data.putExtra(KEY_DATA, ArrayList(list))
        // If the fragment is detached, activity is null and neither setting the result nor
        // finishing happens.
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    /**
     * Rows get this do-nothing listener, so tapping a row has no effect.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    override fun onDataRefresh() {
        // Each item becomes a new ConvItem, which starts unselected.
        adapter.updateCells(dataList.map { b ->
            ConvItem(b)
        })
    }

    /**
     * This is an inner class so it can read selectMode, adapter and context of the fragment.
     */
    private inner class ConvItem(data: CustomerGrpConvData) : BaseCell<CustomerGrpConvData>(data) {

        private val itemTypeName = "EnterpriseCustomGrpConvItem"
        var selected = false

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Two cells count as the same item when their data has the same class and their
            // protoInfo ids match; if both ids are null they also match.
            return if (other?.data?.javaClass == data.javaClass) {
                data?.protoInfo?.id == ((other!!.data) as? CustomerGrpConvData)?.protoInfo?.id
            } else {
                super.areItemsTheSame(other)
            }
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            // This always returns false, so every diff rebinds the row and picks up mode changes
            // and fetched names.
            return false
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(context))
        }

        // Starts fetching the room name in the background when it is blank; the callback delivers the fetched name.
        private fun resolveTitle(b: CustomerGrpConvData, c: ICommonStringCallback) =
            when (b.type) {
                // Enterprise rows use a fixed title and never start a fetch.
                CustomerGrpConvData.ViewType.ENTERPRISE -> {
                    WwUtil.getString(StringRes8.enterprise_group_title)
                }
                else -> {
                    val roomName = StringUtils.bytesToUtf8String(b.protoInfo?.roomname)
                    // A blank name starts a fetch but is still returned at once; the fetched name
                    // comes later only through c.
                    if (StringUtils.isBlankString(roomName)) {
                        CrmRoomServiceHelper.getInstance().fetchRoomInfo2(b.protoInfo,
                                object : ICreateConversationCallback {
                                    override fun onResult(errorCode: Int,
                                                          conversation: Conversation?) {
                                        if (errorCode == 0 && conversation != null) {
                                            val fetchedConv = ConversationManager.getInstance().getConversationItem(conversation)
                                            // The room id is checked so that a conversation for
                                            // another room cannot rename this item.
                                            if (fetchedConv != null
                                                    && fetchedConv.remoteId == b.protoInfo?.roomid) {
                                                fetchedConv.name.let { fetchedRoomName ->
                                                    b.updateRoomName(CrmRoomServiceHelper.defaultIfEmpty(
                                                            fetchedRoomName),
                                                            StringUtils.isBlankString((fetchedRoomName)))
                                                    c.onResult(0,
                                                            CrmRoomServiceHelper.defaultIfEmpty(
                                                                    fetchedRoomName))
                                                }
                                            }
                                        } else {
                                            // On failure the error is only logged and c is never
                                            // called, so the row keeps its default title.
                                            Logger.error(itemTypeName, "FetchConversationByRoomInfo err", errorCode)
                                        }
                                    }
                                })
                    }
                    roomName
                }
            }

        private fun getAvatarUrl(data: CustomerGrpConvData) =
            when (data.type) {
                // Enterprise rows pass an empty avatar URL.
                CustomerGrpConvData.ViewType.ENTERPRISE -> {
                    ""
                }
                else -> StringUtils.bytesToUtf8String(data?.protoInfo?.roomurl)
            }

        private fun getSubTitle(data: CustomerGrpConvData): CharSequence {
            val ownerName = data.ownerName
            // The subtitle is formatted from the member count and the owner name.
            return WwUtil.formatString(StringRes8.group_member_count_desc,
                    data?.protoInfo?.memberCount.toString(), ownerName)
        }


        fun getItemTypeName(): String {
            return itemTypeName
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView as? ContactListItemView
            itemView?.setCheckable(false)
            itemView?.setChecked(selected)
            // The tag records which item this reusable view currently shows, and the async title
            // callback checks it.
            itemView?.tag = data
            val title = resolveTitle(data,
                    object : ICommonStringCallback {
                        override fun onResult(errorCode: Int, result: String?) {
                            Logger.d(TAG, "getMainTitle,errorCode:$errorCode,data:$result")
                            // If the view has since been bound to another item, the late title is
                            // dropped so it cannot overwrite that item's title.
                            if (itemView?.tag !== data) return
                            itemView?.setTitle(
                                    CrmRoomServiceHelper.defaultIfEmpty(result))
                        }
                    }
            )
            // A blank title is shown at once as its default, and a fetched name may replace it
            // later.
            itemView?.setTitle(CrmRoomServiceHelper.defaultIfEmpty(title.toString()))
            itemView?.setSubTitle(getSubTitle(data))
            // The wide divider is used only for the item flagged isLast; a null item counts as not
            // last.
            itemView?.setDividerWide(data?.isLast ?: false)
            itemView?.setOnClickListener(NoOpClickListener)
            itemView?.setPhotoImage(getAvatarUrl(data),
                    DrawableRes7.default_group_avatar,
                    true)
            val subTitleView =
                    itemView?.findViewById<View>(IdRes6.contact_right_btn) as? EmojiconTextView
            // In edit mode the right button becomes a styled "remove" action, and in browse mode
            // it is hidden.
            if (selectMode) {
                itemView?.setRightButton(getStringRes(StringRes8.remove), object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The index is looked up at click time, so removal still hits the right
                        // cell after earlier removals have shifted positions.
                        adapter?.remove(adapter?.indexOfCell(this@ConvItem) ?: -1)
                    }

                })
                subTitleView?.setTextColor(WwUtil.getColor(ColorRes9.right_button_text))
                subTitleView?.setBackgroundColor(Color.TRANSPARENT)
                // The right margin is adjusted only when the layout params support margins.
                subTitleView?.layoutParams.run {
                    if (this is  ViewGroup.MarginLayoutParams) {
                        this.rightMargin = WwUtil.dip2px(10f)
                    }
                }
                subTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                itemView?.setRightIndicatorIcon(0)
            } else {
                subTitleView?.visibility = View.GONE
                itemView?.setRightIndicatorIcon(0)
            }
        }

    }

    companion object {
        private val TAG = "GroupQrCodeSelectGroupFragment"
        /**
         * The same key carries the input list in the intent and the returned list in the result.
         */
        val KEY_DATA = "key_data"

        /**
         * This opens BaseContentActivity hosting this fragment by class name, with the list as a
         * parcelable ArrayList extra; the result comes back to the caller with requestCode.
         */
        fun startForResult(context: Activity, dataList: ArrayList<CustomerGrpConvData>, requestCode: Int) {
            context.startActivityForResult(
                BaseContentActivity.obtainIntent(context,
                    GroupQrCodeSelectGroupFragment::class.java.name,
                    { putParcelableArrayListExtra(KEY_DATA, dataList) },
                ),
                requestCode)
        }
    }
}
