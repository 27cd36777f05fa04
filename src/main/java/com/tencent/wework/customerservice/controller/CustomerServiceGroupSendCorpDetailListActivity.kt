/*
 * Shows a paged, sorted list of customers for a group send, each row giving the customer's name,
 * corp and a delivery status label. createIntent packs a parcelable parameter into an intent that
 * hosts this fragment inside BaseContentActivity, and refreshParam and initTopBar read it back.
 * The list base class asks refreshParam for the first page and loadMoreParam for later pages, then
 * feeds each CustomerPageResult to createCells. createCells stores the paging cursor, sorts the
 * customers by pinyin and wraps each one in a CustomerCell. The cursor fields must be set by
 * createCells before loadMoreParam builds the next request.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer
import unnamed.BaseCell
import unnamed.ColorRes9
import unnamed.CustomerPageResult
import unnamed.EnterpriseMgrProvider
import unnamed.PwdListModel
import unnamed.PwdListViewModel
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ViewCacheHolder
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.atomic.AtomicReference

class CustomerServiceGroupSendCorpDetailListActivity : EasyListFragment<PwdListModel, CustomerPageResult>() {

    private var param: CustomerServiceGroupSendCorpDetailListActivity_Param = CustomerServiceGroupSendCorpDetailListActivity_Param()
    /**
     * Holds the isEnd flag of the latest page, which checkNoMore returns unchanged.
     */
    private var hasMore: Boolean = true

    /**
     * Paging cursor copied from detailId and pageID of the latest result; both start at 0, the
     * same values refreshParam sends for a first page.
     */
    var lastMsgId: Long = 0L
    var lastOffset: Int = 0

    interface FormPageTypes {
        companion object {
            val formPageTypes: FormPageType = FormPageType
        }

        /**来源页面类型, 决定顶栏标题*/
        object FormPageType {
            /**
             * These are the values initTopBar compares with param.formPage: firstType is 0 and
             * secondType is 1.
             */
            val firstType = 0
            val secondType = firstType + 1
        }
    }


    companion object {

        /**传递参数所用的Intent键*/
        val extraKey: String = "extra_key_customer_list"

        @JvmStatic
        fun createIntent(context: Context, param: CustomerServiceGroupSendCorpDetailListActivity_Param): Intent {
            // The intent targets the generic host activity, and the class name stored under
            // "fragment_class" tells it which fragment to show.
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", CustomerServiceGroupSendCorpDetailListActivity::class.java.name)
            intent.putExtra(CustomerServiceGroupSendCorpDetailListActivity.extraKey, param)
            return intent
        }
    }

    /**
     * Ignores the scroll direction; every load-more request reuses the current param with the
     * offset and message id saved from the last page.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): PwdListModel? {
        return PwdListModel(param, lastOffset, lastMsgId)
    }

    override fun refreshParam(): PwdListModel {
        // Rereads the parameter from the host intent on every refresh, using defaults when the
        // extra is absent, and restarts paging at offset 0 and id 0.
        param = this.activity?.intent?.getParcelableExtra<CustomerServiceGroupSendCorpDetailListActivity_Param>(CustomerServiceGroupSendCorpDetailListActivity.extraKey) ?: CustomerServiceGroupSendCorpDetailListActivity_Param()
        return PwdListModel(param, 0, 0)
    }

    /**数据加载 / 显示*/
    override fun createCells(data: CustomerPageResult, isRefresh: Boolean): List<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()//根据返回的数据生成一组BaseCell

        hasMore = data.isEnd//end字段, 是否是展示结束, 如果是false, 代表数据没有加载完全, 还需更新数据
        // These two values become the cursor that loadMoreParam sends for the next page.
        lastMsgId = data.detailId
        lastOffset = data.pageID

        //排序
        try {
            // Sorts the result's list in place; any exception thrown while sorting is swallowed,
            // and the rows then keep the order they were received in.
            Collections.sort(data.customerList, PinyinComparator())
        } catch (e: Exception) {
        }

        data.customerList.forEach {
            cells.add(CustomerCell(it))//把列表中拿到的用户对象放到新建的Item中去
        }
        return cells
    }

    /**是否没有更多数据*/
    override fun checkNoMore(data: CustomerPageResult, isRefresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return hasMore
    }

    /**加载更多时以当前条目数作为偏移*/
    override fun getOffset(data: CustomerPageResult, isRefresh: Boolean): Any? {
        // Uses the adapter's current row count, for example 20 after one page of 20 rows has been
        // shown.
        return adapter.itemCount
    }

    class CustomerItem {
        var customer: CustomerManageDefine_Customer? = null//用户信息
        var sendType: Int = 0//送达类型
    }

    /**显示一个客户的列表项*/
    inner class CustomerCell : BaseCell<CustomerItem> {
        //构造函数
        constructor(bindData: CustomerItem) : super(bindData)

        fun isWeixinCustomer(customer: CustomerManageDefine_Customer?): Boolean {
            // A missing customer or user counts as not a Weixin customer.
            if (customer == null || customer.user == null) {
                return false
            } else {
                return customer.user.isWeixinXidUser
            }
        }

        /**
         * Returns "" when the customer or user is missing and a fixed label for Weixin users.
         * Otherwise it uses the user's corpName, looking the name up by corpId when that is empty.
         */
        fun corpNameOf(customer: CustomerManageDefine_Customer?): String {
            if (customer == null || customer.user == null) {
                return ""
            } else if (isWeixinCustomer(customer)) {
                return WwUtil.getString(StringRes8.weixin_user_corp_label)
            } else {
                var corpName = customer.user.corpName
                if (TextUtils.isEmpty(corpName)) {
                    corpName = EnterpriseMgrProvider.get().getCorpName(customer.user.corpId)
                }//企业名为空时, 按企业id取名称
                return corpName
            }
        }

        /**
         * Only types 2 and 3 get a label, picking the personal-mode string when the current corp
         * is in personal mode; any other value yields "".
         */
        fun sendTypeLabel(sendType: Int): String {
            if (sendType == 2) {
                if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp) {
                    return WwUtil.getString(StringRes8.send_status_2_personal)
                } else {
                    return WwUtil.getString(StringRes8.send_status_2)
                }
            } else if (sendType == 3) {
                if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp) {
                    return WwUtil.getString(StringRes8.send_status_3_personal)
                } else {
                    return WwUtil.getString(StringRes8.send_status_3)
                }
            } else {
                return ""
            }
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            // If the row view is not a ContactListItemView, the safe cast yields null and none of
            // the setters below run.
            val view = holder.itemView as? ContactListItemView
            val item = data as CustomerItem
            // Title is the display name, with the corp prefix plus corp name as its second part,
            // coloured differently for Weixin customers.
            view?.setTitle(item.customer?.displayName, WwUtil.getString(StringRes8.corp_name_prefix) + corpNameOf(item.customer), if (isWeixinCustomer(item.customer)) ColorRes9.title_color_weixin else ColorRes9.title_color_default)
            // Clears the subtitle and right icon, and puts the send status text in the right
            // description.
            view?.setSubTitle("")
            view?.setRightIndicatorIcon(0)
            view?.setPhotoImage(item.customer?.headUrl, 0)
            view?.setRightDesc2(sendTypeLabel(item.sendType), null)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            // Every row is created as a ContactListItemView, which is what onBindViewHolder casts
            // to.
            return ViewCacheHolder(ContactListItemView(context))
        }
    }

    /**对中文进行排序*/
    class PinyinComparator : Comparator<CustomerItem?> {

        /**
         * Names with a blank pinyin sort after non-blank ones, and two blanks are equal. Otherwise
         * a name whose first character is a Latin letter comes before one that starts with
         * anything else, and two names of the same kind compare as plain strings. For example,
         * "ZHANG" sorts before "123" because 'Z' is a letter and '1' is not.
         */
        override fun compare(o1: CustomerItem?, o2: CustomerItem?): Int {
            var v1 = pinyinInitial(o1)
            var v2 = pinyinInitial(o2)

            if (StringUtils3.isBlankString(v1) && !StringUtils3.isBlankString(v2)) {
                return 1
            } else if (!StringUtils3.isBlankString(v1) && StringUtils3.isBlankString(v2)) {
                return -1
            } else if (StringUtils3.isBlankString(v1) && StringUtils3.isBlankString(v2)) {
                return 0
            }

            // The blank checks above have already returned when either value is null, so the !!
            // here do not reach a null.
            val c1 = if (v1!!.isNotEmpty()) v1!![0] else ' '
            val c2 = if (v2!!.isNotEmpty()) v2!![0] else ' '

            if (isAscii(c1) && !isAscii(c2)) {
                return -1
            } else if (!isAscii(c1) && isAscii(c2)) {
                return 1
            } else {
                return v1!!.compareTo(v2!!)
            }
        }

        /**客户名称的大写拼音*/
        fun pinyinInitial(obj: CustomerItem?): String? {
            if (obj == null) {
                return null
            } else {
                val ref = AtomicReference<String>()
                // A blank display name is converted as "", and the pinyin result is returned
                // uppercased, or null when getPinyin leaves the reference empty.
                val text = if (StringUtils3.isBlankSequence(obj.customer?.displayName)) "" else obj.customer?.displayName.toString()
                PinYinMatch.getPinyin(text, ref)
                return if (ref.get() != null) ref.get().uppercase() else null
            }
        }

        /**
         * Returns true only for the letters a–z and A–Z; digits and punctuation return false.
         */
        fun isAscii(ch: Char): Boolean {
            return when (ch) {
                in 'a'..'z',
                in 'A'..'Z' -> true
                else -> false
            }
        }
    }

    /**初始化头部数据*/
    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // Reads the parameter from the intent again, since the top bar can be set up before the
        // first refresh. A formPage other than 0 or 1 leaves the default title.
        param = activity?.intent?.getParcelableExtra<CustomerServiceGroupSendCorpDetailListActivity_Param>(CustomerServiceGroupSendCorpDetailListActivity.extraKey) ?: CustomerServiceGroupSendCorpDetailListActivity_Param()

        if (param.formPage == FormPageTypes.formPageTypes.firstType) {
            topBarView.setDefaultStyle(WwUtil.getString(StringRes8.title_from_first_page))

        } else if (param.formPage == FormPageTypes.formPageTypes.secondType) {
            topBarView.setDefaultStyle(WwUtil.getString(StringRes8.title_from_second_page))
        }

        topBarView.setOnButtonClickedListener(TopBarView.OnButtonClickListener { v, which ->
            if (which == 1) {
                activity?.onBackPressed()
            }
        })

    }

    override fun initView(view: View) {
        super.initView(view)
        // Turns on paging so that loadMoreParam and checkNoMore take part in loading.
        this.enableLoadMore = true
    }

    /**初始化ViewModel*/
    override fun initViewModel(): EasyViewModel<PwdListModel, CustomerPageResult> {
        // The view model is scoped to this fragment, and the cast fixes its type parameters to
        // this list's request and result types.
        return ViewModelProviders.of(this).get(PwdListViewModel::class.java) as EasyViewModel<PwdListModel, CustomerPageResult>
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
