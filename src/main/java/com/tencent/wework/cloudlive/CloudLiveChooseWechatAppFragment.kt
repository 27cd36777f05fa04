/*
 * Shows items in a RecyclerView through ItemAdapter, where data moves from pendingList into
 * dataList and then into the adapter in refreshAdapter. reloadData clears pendingList before
 * refreshing, so a reload shows an empty list. When
 * "event_topic_cloud_live_sales_choose_wechat_app" arrives with code 100 and a list, the fragment
 * posts the list as "event_topic_created_wxapp", records that data was set and finishes. Closing
 * always sets RESULT_OK on the activity and puts a hasSetData extra on the result.
 */
package com.tencent.wework.cloudlive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import unnamed.AccountProvider
import unnamed.BaseViewHolder4 as BaseItemViewHolder
import unnamed.ItemAdapter2 as BaseItemAdapter
import unnamed.ListItem as BaseListItem
import unnamed.EnterpriseAppDataListener
import unnamed.IdResCloudLive
import unnamed.ItemClickListener
import unnamed.LayoutResCloudLive
import unnamed.Logger
import unnamed.StringResCloudLive
import unnamed.TPFEventListener

class CloudLiveChooseWechatAppFragment : BaseFragment(), TopBarView.OnButtonClickListener,
        TPFEventListener, EnterpriseAppDataListener {

    /**
     * Row model; the view holder draws only rows whose type is 0.
     */
    class ListItem : BaseListItem<Any>() {
        var iconUrl: String? = null
        var title: String? = null
        var subType = 0
    }

    class ItemAdapter : BaseItemAdapter() {
        /**
         * For type 0 it installs the root, icon and text views, which setData later fetches with
         * getView.
         */
        class ItemViewHolder(itemView: View?, adapter: BaseItemAdapter?, type: Int) :
                BaseItemViewHolder(itemView, adapter, type) {

            public override fun setData(group: BaseListItem<*>?, data: BaseListItem<*>?, extra: BaseListItem<*>?) {
                // Only type-0 rows that are ListItem get text and an icon; anything else returns
                // without touching the views.
                if (data?.type == 0) {
                    (data as? ListItem)?.let {
                        (getView(IdResCloudLive.item_text) as TextView).text = WwUtil.toDisplayText(it.title)
                        // A null icon URL is passed on as an empty string.
                        bindIcon(getView(IdResCloudLive.item_icon) as PhotoImageView, it.iconUrl ?: "", it.subType)
                    }
                }
            }

            fun bindIcon(mLeftIconView: PhotoImageView, url: String,
                         subtype: Int) {
                mLeftIconView.visibility = View.VISIBLE

            }

            init {
                when (type) {
                    0 -> {
                        installView(IdResCloudLive.item_root)
                        installView(IdResCloudLive.item_icon)
                        installView(IdResCloudLive.item_text)
                    }
                }
            }
        }

        // Any view type other than 0 leaves vh unset and fails on return.
        public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
            lateinit var vh: ItemViewHolder
            when (viewType) {
                0 -> {
                    // attachToRoot is false because RecyclerView attaches the row itself.
                    val view = LayoutInflater.from(parent.context).inflate(LayoutResCloudLive.choose_wechat_app_item, parent, false)
                    vh = ItemViewHolder(view, this, viewType)
                }
            }
            return vh
        }
    }

    @Override
    override fun baseContentLayout(): Int {
        return LayoutResCloudLive.choose_wechat_app_fragment
    }

    /**
     * setupList reads mList, so this assignment has to happen before initData calls setupList.
     */
    override fun bindView() {
        super.bindView()
        initTopBar()
        setupViews()
        mList = baseContentView.findViewById(IdResCloudLive.help_bar_setting_list)
    }

    fun setupList() {
        mList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mList.adapter = adapter
        // A click looks up the same index in dataList, which matches the adapter because
        // refreshAdapter binds dataList.
        adapter.setListener(object : ItemClickListener {
            override fun onItemClick(index: Int, subIndex: Int, itemView: View?, targetView: View?, holder: BaseItemViewHolder?) {
                val item: ListItem? = dataList[index]
                item?.run {
                    Logger.log("test helpbaradd", Gson().toJson(this))
                }
            }

            override fun onItemLongClick(index: Int, subIndex: Int, itemView: View?, targetView: View?, holder: BaseItemViewHolder?): Boolean {
                return false
            }

        })
    }


    /**
     * Example: with three pending items, the list is emptied first, so the adapter ends up with
     * zero rows.
     */
    fun reloadData() {
        pendingList.clear()
        refreshAdapter()
    }

    fun initTopBar() {
    }

    fun setupViews() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onListUpdated() {}
    open override fun onEnterpriseFavoriteAppChanged() {
    }

    /**
     * The empty-state text differs for enterprise admins and for members.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
            view.findViewById<ConfigurableTextView>(IdResCloudLive.empty_desc).text = resources.getString(StringResCloudLive.empty_desc_admin)
        } else {
            view.findViewById<ConfigurableTextView>(IdResCloudLive.empty_desc).text = resources.getString(StringResCloudLive.empty_desc_member)
        }
    }

    /**
     * Any change to enterprise app data rebuilds the list, whatever refreshIcon is.
     */
    override fun onEnterpriseAppDataChanged(refreshIcon: Boolean) {
        reloadData()
    }

    /**
     * dataList is refilled in place and rebound, so later edits to pendingList do not show until
     * the next call; onListUpdated runs after the notify.
     */
    fun refreshAdapter() {
        dataList.let { list ->
            list.clear()
            list.addAll(pendingList)
            adapter.bindData(list as List<BaseListItem<*>?>?)
            adapter.notifyDataSetChanged()
            onListUpdated()
        }
    }

    /**
     * setupList runs first so the adapter and layout manager are attached before data is bound.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        setupList()
        reloadData()
        refreshAdapter()
    }

    override fun initView() {
        super.initView()
        adjustSystemStatusBar(false, Color.WHITE, true)
        // Paired with unregister in onDestroy, not onDestroyView, so events keep arriving while
        // the view is torn down.
        WwUtil.getEventCenter().register(this, *eventTopics)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unregister(this, *eventTopics)
    }

    override fun onTPFEvent(topicName: String?, msgCode: Int, arg1: Int, arg2: Int, request: Any?) {
        when (topicName) {
            "event_topic_cloud_live_sales_choose_wechat_app" -> {
                // Code 100 with a List request posts it with zero args and finishes; code 100 with
                // a non-List request is dropped and not passed to the base class. Other codes and
                // topics go to BaseFragment.
                if (msgCode == 100) {
                    (request as? List<*>)?.also {
                        WwUtil.getEventCenter().post("event_topic_created_wxapp", 0, 0, 0, it)
                        // Set before finish so the result carries hasSetData = true.
                        hasSetData = true
                        finish()
                    }
                } else {
                    super<BaseFragment>.onTPFEvent(topicName, msgCode, arg1, arg2, request)
                }
            }
            else -> {
                super<BaseFragment>.onTPFEvent(topicName, msgCode, arg1, arg2, request)
            }
        }
    }

    override fun onTopBarViewButtonClicked(v: View?, buttonId: Int) {
        when (buttonId) {
            // Button id 1 closes the screen.
            1 -> {
                try {
                    finish()
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun finish() {
        val data = Intent()
        // The result code is always RESULT_OK, so hasSetData tells whether a choice was posted;
        // without an activity no result is set, but the base finish still runs.
        data.putExtra("hasSetData", hasSetData)
        activity?.let {
            it.setResult(Activity.RESULT_OK, data)
        }
        super.finish()
    }

    companion object {
        @JvmField
        val eventTopics = arrayOf(
                "event_topic_cloud_live_sales_choose_wechat_app"
        )

        const val TAG = "CloudLiveChooseWechatAppFragment"

    }

    lateinit var mList: RecyclerView
    private var hasSetData = false
    private val adapter = ItemAdapter()
    private var dataList: MutableList<ListItem> = ArrayList()
    @JvmField
    var pendingList: MutableList<ListItem> = ArrayList()
}
