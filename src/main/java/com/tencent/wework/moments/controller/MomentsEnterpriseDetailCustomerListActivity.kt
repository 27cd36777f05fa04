/*
 * Lists the customers behind an enterprise moments entry as a fragment hosted by the generic
 * BaseContentActivity. createIntent names this class in the fragment_class extra and packs sid,
 * memVid and count. initData copies those extras into fields before the parent initializes, and
 * initTopBar titles the screen with count. Each response passed to createCells updates nextSeq and
 * turns its users into UserCell rows sorted by the pinyin of their display names. Each row binds a
 * ContactListItemView showing the name, a fixed tag and the head image.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.weworklocal.foundation.model.User

import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.CustomerListResponse
import unnamed.StringIds6
import unnamed.ViewCacheHolder

class MomentsEnterpriseDetailCustomerListActivity : MomentsEnterpriseVisableCustomerFragment() {

    var count: Int = 0

    companion object {
        @JvmStatic
        fun createIntent(context: Context, sid: Long, memVid: Long, count: Int): Intent {
            // The intent targets BaseContentActivity rather than this class, which is a fragment;
            // the host is told what to show only through the fragment_class extra.
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", MomentsEnterpriseDetailCustomerListActivity::class.java.name)
            intent.putExtra("sid", sid)
            intent.putExtra("memVid", memVid)
            intent.putExtra("count", count)
            return intent
        }
    }

    override fun initData() {
        // These are assigned before super.initData so they are set when the parent's
        // initialization runs; a missing extra yields 0, and activity!! throws if the fragment is
        // detached.
        sid = activity!!.intent.getLongExtra("sid", 0)
        memVid = activity!!.intent.getLongExtra("memVid", 0)
        count = activity!!.intent.getIntExtra("count", 0)

        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        // The title shows count as passed in the intent, not the number of users loaded so far.
        topBarView.setDefaultStyle(BaseStringUtil.formatResString(StringIds6.customerCountTitle, count))
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                when (buttonId) {
                    // Only button id 1 acts, as back; every other id is ignored.
                    1 -> {
                        activity?.onBackPressed()
                    }
                }
            }
        })
    }

    class PinyinComparator : Comparator<User> {
        override fun compare(o1: User?, o2: User?): Int {
            // compareValues places a null pinyin before any non-null one, so a null user or name
            // sorts first; pinyin "li" sorts before "wang".
            return compareValues(PinYinMatch.getPinyin(o1?.displayName), PinYinMatch.getPinyin(o2?.displayName))
        }
    }

    override fun createCells(data: CustomerListResponse, isAppend: Boolean): MutableList<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        // nextSeq is overwritten with the value from every response, whether or not it is
        // appended.
        nextSeq = data.nextSeq

        // Sorting covers only this response, so each appended page is ordered on its own rather
        // than merged into one sequence.
        data.userList
                .sortedWith((PinyinComparator()))
                .forEach {
                    cells.add(UserCell(UserData(it)))
                }

        return cells
    }

    data class UserData(val user: User?)


    inner class UserCell(userData: UserData) : BaseCell<UserData>(userData) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(context))
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            (holder.itemView as? ContactListItemView)?.let {
                val name = data.user?.displayName
                // Every row gets the same tag text, prefix followed by suffix, drawn in
                // customerTagColor.
                val subName = WwUtil.getString(StringIds6.customerTagPrefix) + WwUtil.getString(StringIds6.customerTagSuffix)

                it.setTitle(name, subName, ColorIds3.customerTagColor)
                it.setSubTitle("")
                it.setRightIndicatorIcon(0)

                // A null user or null head URL passes an empty string instead of null.
                it.setPhotoImage(data.user?.headUrl ?: "", 0)
            }
        }
    }
}
