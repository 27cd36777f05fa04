/*
 * Shows a paged list of online customer-service configurations, with one cell for each non-null
 * config. ListViewModel supplies an OnlineKfConfigLoader as the repository. refreshParam and
 * loadMoreParam each ask for 100 items, getOffset passes the number of cells already shown, and
 * checkNoMore stops paging once a result reports no more. Each cell shows an avatar, a title and a
 * status line built by formatMsgSource from the config's message sources. The fragment listens for
 * the change topic from onViewCreated to onDestroyView and reloads when that topic arrives.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Vcustomer
import unnamed.BaseCell
import unnamed.DataRepository
import unnamed.Logger
import unnamed.OnlineKfConfigLoader
import unnamed.TPFEventListener
import unnamed.ViewCacheHolder
import unnamed.toUtf8StringAlt

class CustomerServiceListFragment : EasyListFragment<OnlineKfConfigLoader.LoadParam, 
        OnlineKfConfigLoader.LoadResult>(), TopBarView.OnButtonClickListener, TPFEventListener {

    init {
        // Turns on paging, so the base list asks for further pages through loadMoreParam and
        // getOffset after the first refresh.
        enableLoadMore = true
    }

    override fun checkNoMore(data: OnlineKfConfigLoader.LoadResult, fromCache: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return !data.hasMore
    }

    override fun createCells(data: OnlineKfConfigLoader.LoadResult, fromCache: Boolean): List<BaseCell<*>> {
        // Sizes the list from configs but skips null entries, so it can hold fewer cells than
        // configs has; a null configs yields an empty list.
        return ArrayList<BaseCell<Vcustomer.OnlineKFConfig>>(data.configs?.size ?: 0).also {list ->
            data.configs?.forEach {
                if (it != null) {
                    list.add(CustomerServiceCell(it))
                }
            }
        }
    }

    inner class CustomerServiceCell(item: Vcustomer.OnlineKFConfig): BaseCell<Vcustomer.OnlineKFConfig>(item){

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(R.layout.new_customer_service_list_cell_layout, parent)
        }

        /**
         * Returns a status prefix followed by a detail text. The prefix is check_status_text
         * normally and check_status_failure once isError is set. The detail is either the joined
         * channel names or the line of a failing channel.
         */
        fun formatMsgSource(): String {//来源格式化
            val oldFormat = WwUtil.parseCallCenterKfConfig(data.callCenterKf)
            var isError = false
            val msgSource = oldFormat?.extConfig?.msgSource?.takeIf { it.isNotEmpty() }
            val errorStr = if (msgSource != null) {
                var text = ""
                // Joins only sources with a non-empty name, separated by word_split. A type other
                // than 1 or 2 adds nothing, and the isNotBlank check keeps a separator from
                // leading the text.
                for (channel in msgSource.filter { it.name?.isNotEmpty() == true }) {
                    if (text.isNotBlank()) {
                        text += WwUtil.getString(R.string.word_split)
                    }
                    text += channel.name?.toUtf8StringAlt()?.let { name ->
                        when (channel.type) {
                            1 -> {
                                WwUtil.getString(R.string.channel_type_wechat_official_account, name, "")
                            }
                            2 -> {
                                WwUtil.getString(R.string.channel_type_wechat_service_account, name, "")
                            }
                            else -> ""
                        } ?: ""
                    } ?: ""
                }

                // If the joined text is over 25 characters, a suffix with the total source count
                // is added. For example, 30 characters from 3 sources gets the suffix formatted
                // with 3. The count includes sources skipped for having no name.
                text += if (text.length > 25) {
                    WwUtil.getString(R.string.customer_service_msg_source_suffix, msgSource.size)
                } else {
                    ""
                }

                //部分错误或未验证
                var channels: String? = text
                // Each source gets a status: the access_warning2 text when unverified, otherwise
                // access_warning4 for error codes outside the listed ones. A non-blank status on a
                // type 1 or 2 source replaces the whole detail with that channel's formatted line
                // and marks the result as a failure. When several sources fail, the last one is
                // the line shown.
                msgSource.forEach {
                    val name = it.name?.toUtf8StringAlt() ?: ""
                    val formatStringResId = when (it.type) {
                        1 -> {
                            R.string.channel_type_wechat_official_account
                        }
                        2 -> {
                            R.string.channel_type_wechat_service_account
                        }
                        else -> 0
                    }
                    val verifyError = if ("".isBlank() && !it.verified) {
                        WwUtil.getString(R.string.customer_service_msg_access_warning2)
                    } else {
                        ""
                    }

                    val status = if (verifyError.isBlank()) {
                        // A zero code and the two listed codes produce no warning.
                        if (it.errCode != 0
                                && it.errCode != 61016
                                && it.errCode != 61007) {
                            WwUtil.getString(R.string.customer_service_msg_access_warning4)
                        } else {
                            ""
                        }
                    } else {
                        verifyError
                    }

                    if (!status.isBlank() && formatStringResId > 0) {
                        channels = WwUtil.getString(formatStringResId, name, status)
                        isError = true
                    }
                }
                channels
            } else {
                null
            } ?: WwUtil.getString(R.string.empty).also { isError = true }

            return StringBuilder().append(WwUtil.getString(if (isError) R.string.check_status_failure else R.string.check_status_text)).also {
                // Logs the detail text before it is appended to the prefix.
                Logger.log(TAG, "formatMsgSource ret", errorStr)
            }.append(errorStr).toString()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {

            (viewHolder.getView(R.id.iv_avatar_img) as PhotoImageView?)?.apply {
                // Avatar and title come from kfChannelConfig.extConfig; a missing part leaves null
                // values for the views.
                setContact(data.kfChannelConfig?.extConfig?.headImgUrl)
            }

            (viewHolder.getView(R.id.tv_title) as TextView?)?.apply {
                text = data.kfChannelConfig?.extConfig?.name
            }

            viewHolder.itemView?.apply {
                // Gives only the first row a 12dp top padding and sets zero on the others. This
                // reset is needed because recycled views would otherwise keep the first row's
                // padding. The left, right and bottom padding stay unchanged.
                setPadding(paddingLeft,
                        if (viewHolder.adapterPosition == 0) WwUtil.dip2px(12.0f) else 0 , paddingRight, paddingBottom)
            }

            (viewHolder.getView(R.id.tv_description) as TextView).apply {
                text = formatMsgSource()
            }

            viewHolder.itemView.run {
                setOnClickListener {
                }
            }
        }

    }

    override fun getOffset(data: OnlineKfConfigLoader.LoadResult, fromCache: Boolean): Any? {
        // The next page starts after the cells already in the adapter. Skipped null configs are
        // not counted, so this offset is a count of cells, not of raw entries.
        return adapter.itemCount
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): OnlineKfConfigLoader.LoadParam? {
        return OnlineKfConfigLoader.LoadParam().apply {
            count = 100
        }
    }

    fun initEmptyCell() {
        // Sets the placeholder image and text the list shows when it has no cells.
        emptyCell.configure {
            setEmptyImage(WwUtil.getDrawable(R.drawable.vector_drawable_goworkspace_default_icon_fuwu))
            setDescText(WwUtil.getString(R.string.address_empty_desc))
        }
    }

    override fun initView(view: View) {
        // The base view setup runs first so that emptyCell is available to initEmptyCell.
        super.initView(view)

        initEmptyCell()
    }


    override fun initTopBar(topBarView: TopBarView) {
        topBarView.apply {
            // Button 2 gets the list title, button 1 the search icon and button 8 the add text.
            // Clicks go to onTopBarViewButtonClicked through the listener set below.
            setButton(2, 0, R.string.customer_service_list)
            setButton(1, R.drawable.ic_search_white, 0)
            setButton(8, 0, R.string.add)

            setOnButtonClickedListener(this@CustomerServiceListFragment)
        }
    }

    override fun initViewModel(): EasyViewModel<OnlineKfConfigLoader.LoadParam, OnlineKfConfigLoader.LoadResult> {
        // Scoped to this fragment through ViewModelProviders, so the loaded list outlives view
        // recreation.
        return ViewModelProviders.of(this).get(ListViewModel::class.java)
    }
    override fun refreshParam(): OnlineKfConfigLoader.LoadParam {
        return OnlineKfConfigLoader.LoadParam().also {
            it.count = 100
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the fragment's own layout, which the base list setup then fills.
        return inflater.inflate(R.layout.new_dialoglayout_folder_edit, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Matches the registration in onViewCreated with the same topics, so events stop once the
        // view is gone.
        WwUtil.getEventCenter().unregister(this, *eventTopics)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {//监听
        // Only the customer-service change topic reloads the list; every other topic is ignored.
        when (topic) {
            "event_topic_customer_service_change" -> onDataRefresh()
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            // Button 1 closes the hosting activity, and button 8 opens the account creation
            // screen.
            1 -> activity?.finish()//回退
            8 -> {
                activity?.also {
                    // Passes the enter and target types that the creation screen reads, using
                    // constants from OnlineKFAccountChooseFragment.
                    BaseContentActivity.startFragment(it, OnlineCustomerServiceAccountCreateFragment::class.java.name) {
                        putExtra("enter_type", OnlineKFAccountChooseFragment.ENTER_TYPE_CS_CHANNEL_CREATE)//进入类型
                        putExtra("target_type", OnlineKFAccountChooseFragment.TARGET_TYPE_EXIST_CHANNEL)//创建方式
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WwUtil.getEventCenter().register(this, *eventTopics)//注册
    }

    companion object {
        const val TAG = "CustomerServiceListFragment"

        fun startFragment(context: Context) {
            BaseContentActivity.startFragment(context, CustomerServiceListFragment::class.java.name) {

            }
        }
        /**
         * Shared by register and unregister so both calls always use the same topic list.
         */
        val eventTopics = arrayOf("event_topic_customer_service_change")
    }
    class ListViewModel: EasyViewModel<OnlineKfConfigLoader.LoadParam, OnlineKfConfigLoader.LoadResult>(){
        override fun initEaysRepository(): DataRepository<OnlineKfConfigLoader.LoadParam, OnlineKfConfigLoader.LoadResult> {
            // Each view model creates its own loader, which serves both refresh and load-more
            // requests.
            return OnlineKfConfigLoader()
        }
    }
}
