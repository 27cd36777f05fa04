/*
 * Shows a paged list of customers fetched for an sid and memVid pair, one row per user, and rows
 * open a contact detail screen only when canViewProfile is set. CustomerViewModel supplies
 * FetchSendCustomerLoader as the data source for the list base class. refreshParam and
 * loadMoreParam build each request, createCells turns each response into rows and saves its
 * nextSeq cursor, and checkNoMore stops paging once the response reports no more data. The host
 * must set the three public fields before the list requests data, because both request builders
 * read them.
 */
package com.tencent.wework.moments.controller

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.ContactNavigator
import unnamed.CustomerListResponse
import unnamed.DataRepository
import unnamed.DrawableIds
import unnamed.FetchSendCustomerLoader
import unnamed.LayoutIds9
import unnamed.StringIds6
import unnamed.StringUtil
import unnamed.ViewCacheHolder
import unnamed.ViewIds9

/**
 * 带可打开客户详情的客户列表，此列表可打开客户详情
 */
open class MomentsEnterpriseVisableCustomerFragment():
    EasyListFragment<WxtimelineModel.FetchSendCustomerParam, CustomerListResponse>() {

    /** 企业主账号，入口的标识符 */
    var sid: Long = 0

    /** 员工账号id，入口的标识符 */
    var memVid: Long = 0

    /** 是否有权限查看客户详情 */
    var canViewProfile: Boolean = false

    /**
     * Paging cursor from the latest response; each request sends it back as UTF-8 bytes so that
     * the next page starts where this one ended.
     */
    var nextSeq = ""

    init {
        enableLoadMore = true
    }

    override fun initViewModel(): EasyViewModel<WxtimelineModel.FetchSendCustomerParam, CustomerListResponse> {
        return ViewModelProviders.of(this)[CustomerViewModel::class.java] as EasyViewModel<WxtimelineModel.FetchSendCustomerParam, CustomerListResponse>
    }

    /**
     * Paging ends when the response's hasMore is false; the other two arguments are ignored.
     */
    override fun checkNoMore(
        data: CustomerListResponse,
        z: Boolean,
        scrollDirection: LoadMoreDirection
    ): Boolean {
        return !data.hasMore
    }

    override fun createCells(
        data: CustomerListResponse,
        z: Boolean
    ): MutableList<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        // The cursor is saved before the rows are built, so the next loadMoreParam call continues
        // after this page.
        nextSeq = data.nextSeq
        for (user in data.userList) {
            cells.add(UserCell(user))
        }
        // Keeps the end-of-list cell hidden after each page, the same setting initView applies
        // when the view is first created.
        noMoreCell.config = { setVisibility(View.INVISIBLE) }
        return cells
    }

    /**
     * The offset is the adapter's current item count, not a value taken from the response.
     */
    override fun getOffset(data: CustomerListResponse, z: Boolean): Any? {
        return this.adapter.itemCount
    }

    /**
     * Builds the same request as refreshParam, asking for up to 1000 customers starting from the
     * saved cursor; scrollDirection is not used.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): WxtimelineModel.FetchSendCustomerParam? {
        val param = WxtimelineModel.FetchSendCustomerParam()
        param.sid = this.sid
        param.memVid = this.memVid
        param.limit = 1000
        param.nextSeq = StringUtil.toUtf8BytesAlt(nextSeq)
        return param
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        recyclerView.setBackgroundColor(WwUtil.getColor(ColorIds3.list_background))
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setButton(2, 0, BaseStringUtil.getString(StringIds6.visable_customer_title))
        topBarView.setButton(1, DrawableIds.top_bar_back, 0)
        // Button type 1 is the one given the back icon above, so only a click on it closes the
        // host activity.
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonType: Int) {
                when (buttonType) {
                    1 -> {
                        // 关闭页面
                        activity?.finish()
                    }
                }
            }
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        noMoreCell.config = { setVisibility(View.INVISIBLE) }
    }

    override fun refreshParam(): WxtimelineModel.FetchSendCustomerParam {
        val param = WxtimelineModel.FetchSendCustomerParam()
        param.sid = this.sid
        param.memVid = this.memVid
        param.limit = 1000
        param.nextSeq = StringUtil.toUtf8BytesAlt(nextSeq)
        return param
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class UserCell(user: User) : BaseCell<User>(user) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.moments_enterprise_visable_customer_item, parent)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView
            val nameTv = view.findViewById<ConfigurableTextView>(ViewIds9.tv_name)
            nameTv.setText(data.displayName)

            val headIv = view.findViewById<PhotoImageView>(ViewIds9.wwphv_profile_head_image)
            headIv.setContact(data.headUrl)
            // Both branches set clickability and the listener explicitly, so a view bound again
            // never keeps a click handler left over from an earlier bind.
            if (canViewProfile) {
                view.findViewById<RelativeLayout>(ViewIds9.rl_detail).setOnClickListener {
                    val dataUser = this.data
                    val navigator = ContactNavigator.getInstance()
                    // Opens the contact detail for this row's user from the fragment's host
                    // activity.
                    navigator.startContactDetailActivity(
                        this@MomentsEnterpriseVisableCustomerFragment.activity,
                        dataUser,
                        UserSceneType(6, 0)
                    )
                }
                view.findViewById<RelativeLayout>(ViewIds9.rl_detail).isClickable = true
            } else {
                view.findViewById<RelativeLayout>(ViewIds9.rl_detail).isClickable = false
                view.findViewById<RelativeLayout>(ViewIds9.rl_detail).setOnClickListener(null)
            }
        }
    }

    /**
     * Nested view model whose repository is the instance returned by
     * FetchSendCustomerLoader.get(); initViewModel casts the provided instance back to the base
     * EasyViewModel type.
     */
    class CustomerViewModel: EasyViewModel<WxtimelineModel.FetchSendCustomerParam, CustomerListResponse>() {
        override fun initEaysRepository(): DataRepository<WxtimelineModel.FetchSendCustomerParam, CustomerListResponse> {
            return FetchSendCustomerLoader.get()
        }
    }

}
