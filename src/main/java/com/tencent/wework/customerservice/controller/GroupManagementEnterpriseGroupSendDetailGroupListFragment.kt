/*
 * Shows the group chats tied to one group-send message as a sorted contact list, inside a generic
 * content activity that the companion's launch opens. launch puts the message id, customer id,
 * local-data flag and a wrapped callback into the intent; initData reads them back, and
 * refreshParam packs them into the GroupSendDetail request. When the view model returns a
 * ConversationListResp, createCells sorts its conversations with CustomerNameComparator and wraps
 * each non-null item in a ContactCell. ContactCell shows the group name, or the default topic for
 * blank or untitled groups, and loads the avatar asynchronously.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import unnamed.ActivityCallback
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.CallbackHolder
import unnamed.ConversationItem2
import unnamed.ConversationListResp
import unnamed.DrawableRes7
import unnamed.GroupSendDetail
import unnamed.MultiPhotoImageEngine
import unnamed.RepositoryViewModel4
import unnamed.ResultCallback6
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ViewCacheHolder

/**
 * 群发详情中的群聊列表
 */
class GroupManagementEnterpriseGroupSendDetailGroupListFragment : EasyListFragment<GroupSendDetail, ConversationListResp>() {

    /**
     * Identifiers and options taken from the launch intent; they stay 0, false or null until
     * initData runs.
     */
    private var msgId: Long = 0
    private var customerId: Long = 0
    private var callback: ActivityCallback? = null
    private var useLocalData: Boolean? = false

    /**
     * Reads the extras written by launch from the hosting activity's intent; a missing extra or a
     * detached activity gives 0 or false, then the base class's initialisation runs.
     */
    override fun initData() {
        msgId = activity?.intent?.getLongExtra(extraKeyMsgId, 0) ?: 0
        customerId = activity?.intent?.getLongExtra(extraKeyCustomerId, 0) ?: 0
        useLocalData = activity?.intent?.getBooleanExtra(extraKeyUselocalData, false) ?: false

        // Restores the callback that launch stored with CallbackHolder.wrap; it is null when
        // launch was given no callback.
        callback = PendingMethod.fromIntent(activity?.intent, extraKeyIntentCallback)
        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // Sets the default title first; when useLocalData is true the second call replaces it with
        // the alternate list title.
        topBarView.setDefaultStyle(BaseStringUtil.getString(StringRes8.ecg_contact_group_list))
        if (useLocalData==true){
            topBarView.setDefaultStyle(BaseStringUtil.getString(StringRes8.ecg_contact_group_list2))
        }

        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
                when (buttonID) {
                    // Button 1 is the back button and behaves like the system back key.
                    1 -> {
                        activity?.onBackPressed()
                    }
                }
            }
        })
    }

    override fun initViewModel(): EasyViewModel<GroupSendDetail, ConversationListResp> {
        // The view model is scoped to this fragment, so it survives configuration changes of the
        // fragment.
        return ViewModelProviders.of(this).get(RepositoryViewModel4::class.java)
    }

    /**
     * isRefresh is not used; each call builds the full cell list from the given response.
     */
    override fun createCells(resp: ConversationListResp, isRefresh: Boolean): List<BaseCell<*>> {
        val list = ArrayList<BaseCell<*>>()

        try {
            //按名称拼音排序，字母开头的排在前面，空名称排在最后
            val unsortedList: java.util.ArrayList<ConversationItem2> = resp?.conversationList as java.util.ArrayList<ConversationItem2>? ?: java.util.ArrayList()
            Collections.sort(unsortedList, CustomerNameComparator())
        } catch (ignored: Exception) {
        }
        resp?.conversationList?.filterNotNull()?.forEach {
            list.add(ContactCell(it))
        }

        return list
    }

    /**
     * Packs the intent values into the request the view model loads; the 0 and 1 are passed
     * through as fixed values.
     */
    override fun refreshParam(): GroupSendDetail {
        return GroupSendDetail(msgId, customerId, 0, 1, useLocalData, callback)
    }

    inner class ContactCell(data: ConversationItem2)
        : BaseCell<ConversationItem2>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(context))
        }

        /**
         * Fills a ContactListItemView with the group title and avatar; the subtitle and right
         * indicator are cleared on every bind.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val item = viewHolder.itemView as? ContactListItemView

            val conversationItem = data!!

            // Blank and untitled groups both show the default topic text, which is the same text
            // getPinyin sorts them by.
            val groupName = if (StringUtils3.isBlankOrWhitespace(conversationItem.name)) {
                WwUtil.getString(StringRes8.group_chat_default_topic)
            } else if (conversationItem.isUntitled()) {
                WwUtil.getString(StringRes8.group_chat_default_topic)
            } else {
                conversationItem.name.toString()
            }

            item?.setTitle(groupName)
            item?.setSubTitle("")
            item?.setRightIndicatorIcon(0)
            // The avatar arrives through the callback; a null bitmap shows the single placeholder
            // image instead.
            MultiPhotoImageEngine.getInstance().load(conversationItem.getAvatarUrls(),
                    object : MultiPhotoImageEngine.LoadCallback {
                        override fun onLoaded(id: Long, photo: Bitmap?) {
                            if (photo != null) {
                                item?.setPhotoImageBitmap(photo)
                            } else {
                                item?.setPhotoImage("", DrawableRes7.placeholder_single)
                            }
                        }
                    }
            )
        }
    }

    /**
     * Orders groups with blank pinyin last and names that start with an ASCII letter before all
     * others, then alphabetically by uppercased pinyin. For example, "APPLE" comes before "3GROUP"
     * (-1 from the letter check), and "APPLE" comes before "BANANA" by compareTo.
     */
    class CustomerNameComparator : Comparator<ConversationItem2?> {
        override fun compare(first: ConversationItem2?, second: ConversationItem2?): Int {
            val firstPinyin = getPinyin(first)
            val secondPinyin = getPinyin(second)
            // 空名称排在最后
            if (StringUtils3.isBlankString(firstPinyin) && !StringUtils3.isBlankString(secondPinyin)) {
                return 1
            }
            if (!StringUtils3.isBlankString(firstPinyin) && StringUtils3.isBlankString(secondPinyin)) {
                return -1
            }
            if (StringUtils3.isBlankString(firstPinyin) && StringUtils3.isBlankString(secondPinyin)) {
                return 0
            }
            // At this point neither pinyin is blank, so both non-null assertions hold for the
            // inputs that reach this line.
            val firstChar = if (firstPinyin!!.length > 0) firstPinyin[0] else ' '
            val secondChar = if (secondPinyin!!.length > 0) secondPinyin[0] else ' '
            // 字母开头的排在前面
            if (isLetter(firstChar) && !isLetter(secondChar)) {
                return -1
            }
            if (!isLetter(firstChar) && isLetter(secondChar)) {
                return 1
            }
            return firstPinyin.compareTo(secondPinyin)
        }

        /**
         * Returns null when the item or its info is null, or when PinYinMatch leaves the output
         * empty. Uppercasing makes "apple" and "Apple" compare the same.
         */
        fun getPinyin(item: ConversationItem2?): String? {
            var result: String? = null
            if (item != null && item.getInfo() != null) {
                val output = AtomicReference<String>()
                PinYinMatch.getPinyin(
                        if (!StringUtils3.isBlankOrWhitespace(item.name) && !item.isUntitled()) item.name.toString()
                        else WwUtil.getString(StringRes8.group_chat_default_topic),
                        output)
                if (output.get() != null) {
                    result = output.get().uppercase()
                }
            }
            return result
        }

        fun isLetter(c: Char): Boolean {
            // Only ASCII A–Z or a–z counts, so pinyin that starts with a digit or a symbol sorts
            // after letter-initial names.
            return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z'
        }
    }

    companion object {

        val extraKeyCustomerId = "Extra_Key_CustomerId"

        val extraKeyIntentCallback = "EXTRA_KEY_INTENT_CALLBACK"

        val extraKeyMsgId = "Extra_Key_MsgId"

        val extraKeyUselocalData = "EXTRA_KEY_USELOCAL_DATA"

        /**
         * Opens BaseContentActivity, which is told through the "fragment_class" extra to host this
         * fragment. The callback is optional and is only wrapped into the intent when it is
         * non-null.
         */
        fun launch(activity: Activity, msgId: Long, customerId: Long, useLocalData: Boolean, callback: ResultCallback6<java.util.ArrayList<ConversationItem2>>?) {
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", GroupManagementEnterpriseGroupSendDetailGroupListFragment::class.java.name)
            intent.putExtra(extraKeyMsgId,msgId)
            intent.putExtra(extraKeyCustomerId,customerId)
            intent.putExtra(extraKeyUselocalData,useLocalData)
            if (callback != null) {
                intent.putExtra(extraKeyIntentCallback, CallbackHolder.wrap(callback))
            }
            activity.startActivity(intent)

        }

    }


}
