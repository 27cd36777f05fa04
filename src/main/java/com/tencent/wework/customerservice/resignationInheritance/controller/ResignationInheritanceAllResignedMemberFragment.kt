/*
 * Shows resigned members in two sections: those whose data falls in the current calendar week, and
 * everything earlier. refreshParam builds one request for each time range, and the view model
 * returns a paired response. createCells turns each half into an optional header followed by one
 * row per user. Each row binds from the user cache, then asks for fresh user data and rebinds if
 * its view still belongs to it. A row's distribute button opens the distribution activity for that
 * user, and the activity's result callback reloads the list.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import java.util.Calendar
import unnamed.AllResignedMemberReq
import unnamed.AllResignedMemberRsp
import unnamed.AllResignedMemberViewModel
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.BrowserUtil
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.TextUtil
import unnamed.ViewCacheHolder

class ResignationInheritanceAllResignedMemberFragment : EasyListFragment<AllResignedMemberReq, AllResignedMemberRsp>() {

    inner class SectionHeaderCell(data: String) : BaseCell<String>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.section_header_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val textView = viewHolder.itemView.findViewById(IdRes6.title_text) as ConfigurableTextView
            textView.text = data
        }
    }

    inner class ResignedUserCell(data: CustomerCgi.DismissionUser) : BaseCell<CustomerCgi.DismissionUser>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.resigned_member_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindView(viewHolder.itemView)
            // Tags the view with the cell that owns it, because views are reused; the async
            // callback below compares against this tag before touching the view.
            viewHolder.itemView.tag = this
            // Rebind once the user's latest info has been fetched, if the row still shows this cell
            ConversationManager2.getInstance().updateUsers(arrayListOf(data.vid), UserSceneType(22, 0), object : IGetUserByIdCallback {
                override fun onResult(result: Int, users: Array<out User>?) {
                    // Identity check: if the view was rebound to another user before the result
                    // arrived, rebinding here would overwrite it with this user's data, so the
                    // result is dropped. The callback ignores result and users; bindView reads the
                    // cache again instead.
                    if (viewHolder.itemView.tag === this@ResignedUserCell) {
                        bindView(viewHolder.itemView)
                    }
                }
            })
        }

        /**
         * The avatar shows the user's photo only once the user is in the cache. Until then, it
         * shows the default avatar.
         */
        fun bindView(view: View?) {
            // Null when the user is not yet cached.
            val user = ConversationManager2.getInstance().getUserAbstractFromCache(data.vid)

            if (view != null) {
                (view.findViewById<PhotoImageView>(IdRes6.photo_image))?.setContact(user?.photoUrl ?: "", DrawableRes7.default_avatar)
            }
            if (view != null) {
                view.findViewById<ConfigurableTextView?>(IdRes6.name_text)?.text = TextUtil.d(data.name)
            }
            if (view != null) {
                view.findViewById<ConfigurableTextView?>(IdRes6.count_text)?.text = BaseStringUtil.getString(StringRes8.resigned_contact_count, data.contactSize, data.roomCnt)
            }
            if (view != null) {
                // The listener is replaced on every bind, so a reused view's button always opens
                // distribution for the vid it currently shows.
                view.findViewById<ConfigurableTextView?>(IdRes6.distribute_button)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        openDistribution(data.vid)
                    }
                })
            }
        }
    }

    /**
     * Cells come out in a fixed order: the first response's header and rows, then the second
     * response's header and rows. A header is added only for a non-empty list, and a null list
     * adds nothing. Example: 3 users in the first response and 0 in the second gives 1 header plus
     * 3 rows, 4 cells in total.
     */
    override fun createCells(data: AllResignedMemberRsp, isRefresh: Boolean): List<BaseCell<out Any>> {
        val list = ArrayList<BaseCell<out Any>>()
        val users = data.firstRsp.list?.users
        if (!users.isNullOrEmpty()) {
            list.add(SectionHeaderCell(BaseStringUtil.getString(StringRes8.resigned_new, users.size)))
        }
        if (users != null) {
            for (i in users) {
                list.add(ResignedUserCell(i))
            }
        }
        val users2 = data.secondRsp.list?.users

        if (!users2.isNullOrEmpty()) {
            list.add(SectionHeaderCell(BaseStringUtil.getString(StringRes8.resigned_more, users2.size)))
        }
        if (users2 != null) {
            for (i in users2) {
                list.add(ResignedUserCell(i))
            }
        }
        return list
    }

    fun getWeekEndTime(): Long {
        // 604800 is 7 × 24 × 3600, one week in seconds, so the end lies exactly one week after the
        // value returned by getWeekStartTime.
        return getWeekStartTime() + 604800
    }

    // Start of the current week, in seconds
    fun getWeekStartTime(): Long {
        val calendar = Calendar.getInstance()
        // Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
        // the time becomes local midnight today. Field 7 is DAY_OF_WEEK; setting it to the
        // locale's first day moves the date back within the current week. The result is divided by
        // 1000 to get seconds.
        calendar.set(11, 0)
        calendar.clear(12)
        calendar.clear(13)
        calendar.clear(14)
        calendar.set(7, calendar.getFirstDayOfWeek())
        return calendar.getTimeInMillis() / 1000
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setButton(1, DrawableRes7.icon_back, 0)
        topBarView.setButton(2, 0, StringRes8.all_resigned_member_title)
        topBarView.setTitleColor(WwUtil.getColor(ColorRes9.title_text_color))
        topBarView.setButtonColor(1, WwUtil.getColor(ColorRes9.top_bar_button_color))
        topBarView.setLeftButtonBackground(DrawableRes7.top_bar_button_bg)
        topBarView.setRightButtonBackground(DrawableRes7.top_bar_button_bg)
        topBarView.setBackgroundColor(WwUtil.getColor(ColorRes9.top_bar_bg_color))
        // Only a SuperActivity host gets its status bar tinted to match the top bar background.
        if ((activity as? SuperActivity) != null) {
            (activity as SuperActivity).adjustSystemStatusBar(null, WwUtil.getColor(ColorRes9.top_bar_bg_color), true)
        }
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                // Button 1 is the back icon set above; it closes the hosting activity.
                if (buttonId == 1) {
                    getActivity()?.finish()
                }
            }
        })
    }

    override fun initViewModel(): EasyViewModel<AllResignedMemberReq, AllResignedMemberRsp> {
        // Unchecked cast: the fragment relies on AllResignedMemberViewModel being an EasyViewModel
        // with these request and response types.
        return ViewModelProvider(this).get(AllResignedMemberViewModel::class.java) as EasyViewModel<AllResignedMemberReq, AllResignedMemberRsp>
    }

    fun openDistribution(vid: Long) {
        val param = ResignationInheritanceCustomerDistributionActivity.Param()

        param.setSceneType(ResignationInheritanceCustomerDistributionActivity.SenceType.resignedMemberScene())
        // Distribution is opened for exactly one resigned user.
        param.setVids(longArrayOf(vid))
        param.setCallback(object : ResignationInheritanceCustomerDistributionActivity.ResultCallback
        {
            override fun onDistributionResult(
                selectedCustomerList: List<WwCustomer.CustomerRelationInfo>,
                selectedGroupList: List<WwCrmRoom.ServiceRoomData>
            ) {
                // Reloads both sections, so the rows reflect the distribution that was just made.
                onDataRefresh()
            }
        })
        WwUtil.startActivity(
            getActivity(),
            ResignationInheritanceCustomerDistributionActivity.createIntent(
                getActivity(),
                param
            )
        )
    }

    override fun refreshParam(): AllResignedMemberReq
    {
        // The two requests split time at the week start. Example: with a week start of 1,000,000,
        // req1 covers 1,000,000 to 1,604,800 and req2 covers 0 to 999,999, so the ranges do not
        // overlap. Each request asks for at most 100 users.
        var req1 = CustomerCgi.GetDismissUserDataReq()
        req1.groupId = BrowserUtil.getGroupId()
        req1.limit = 100
        // startTime takes an Int, so the seconds value is narrowed here; endTime is assigned the
        // Long directly.
        req1.startTime = getWeekStartTime().toInt()
        req1.endTime = getWeekEndTime()
        var req2 = CustomerCgi.GetDismissUserDataReq()
        req2.groupId = BrowserUtil.getGroupId()
        req2.limit = 100
        req2.startTime = 0
        req2.endTime = getWeekStartTime() - 1
        return AllResignedMemberReq(req1, req2)
    }

    companion object {
        const val TAG: String = "ResignationInheritanceAllResignedMemberFragment"
    }
}
