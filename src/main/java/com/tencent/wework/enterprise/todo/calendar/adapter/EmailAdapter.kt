/*
 * Shows a list of calendar email entries, building a new EmailItemView for each row and binding
 * its EmailParam to it. A row click launches a coroutine on the adapter's main-thread scope, which
 * resolves the entry to a User through EmailUserNetworkRepository and then opens the contact
 * detail page.
 */
package com.tencent.wework.enterprise.todo.calendar.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.enterprise.todo.calendar.repo.EmailUserNetworkRepository
import com.tencent.wework.enterprise.todo.calendar.views.EmailItemView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.ContactNavigator
import unnamed.Logger3
import unnamed.SubItemClickAdapter
import unnamed.toUtf8StringAlt

class EmailAdapter(context: Context) : SubItemClickAdapter(context) {
    private val scope = MainScope() + CoroutineName("EmailAdapter")

    var emails: ArrayList<CalendarCgi.ScheduleSourceInfo.EmailParam>? = null

    override fun getCount(): Int {
        // A null or empty list counts as zero rows.
        return if(WwUtil.isEmpty(emails)) 0 else emails!!.size
    }

    override fun isNeedsNewView(position: Int, convertView: View?, viewType: Int): Boolean {
        // Always true, so every bind gets a freshly created view rather than a recycled one.
        return true
    }

    override fun newView(position: Int, parent: ViewGroup, viewType: Int): View {
        return EmailItemView(parent.context)
    }

    override fun bindView(convertView: View?, position: Int, viewType: Int) {
        val data = getItem(position)
        if (convertView is EmailItemView && data != null) {
            convertView.setData(data)
            // The listener is replaced on each bind and captures this row's data, so a click acts
            // on the entry last bound to the view.
            convertView.setOnClickListener {
                scope.launch {
                    handleOnClicked(data)
                }
            }
        }
    }

    override fun getItem(i: Int): CalendarCgi.ScheduleSourceInfo.EmailParam? {
        // Returns null for a negative index, a null or empty list, or an index past the end.
        if (i < 0 || WwUtil.isEmpty(emails) || emails!!.size <= i) return null
        return emails!![i]
    }

    override fun getItemId(position: Int): Long {
        // The row id is the entry's vid, and -1 marks a position outside the list.
        if (position < 0 || WwUtil.isEmpty(emails) || emails!!.size <= position) return -1
        return emails!![position].vid.toLong()
    }

    fun openContactDetail(user: User) {
        ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(WwUtil.appContext, user, FriendAddType(0), -1, null, UserSceneType(4, 0), ContactDetailActivity_Params())
    }

    // Looks the user up by e-mail, or by vid when there is no e-mail, and opens the contact detail page.
    private suspend fun handleOnClicked(param: CalendarCgi.ScheduleSourceInfo.EmailParam) {
        try {
            val email = param.email.toUtf8StringAlt()
            val user = if (email.isNotEmpty()) {
                EmailUserNetworkRepository.searchUserByMail(email)
            } else {
                // With neither an email nor a positive vid there is nothing to look up, so the
                // click does nothing.
                if (param.vid <= 0) return
                EmailUserNetworkRepository.getUserById(param.vid)
            }
            user?.let {
               openContactDetail(it)
            }
        } catch (e: Exception) {
            // Any lookup failure is only logged, and the click then has no visible effect.
            Logger3.m("EmailAdapter", "network error", e)
        }
    }
}
