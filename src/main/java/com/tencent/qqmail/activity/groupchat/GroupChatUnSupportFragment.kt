/*
 * Shows a list of group chat members that the page opens as unsupported, with a back button and a
 * title. createBaseView adds the group_chat_unsupport layout to the base view. initUI then finds
 * recycler_view in that layout, attaches the lazily built adapter and layout manager, and sets a
 * click listener. The listener maps a tapped position back into dataList and starts
 * ContactsFragmentActivity for that contact in the given account.
 */
package com.tencent.qqmail.activity.groupchat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.activity.contacts.ContactsFragmentActivity
import com.tencent.qqmail.fragment.base.QMBaseFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qqmail.view.QMBaseView
import unnamed.GroupChatData
import unnamed.GroupChatUnSupportAdapter
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.OnItemClickListener2
import unnamed.ResourceIds25
import unnamed.StringResourceIds

class GroupChatUnSupportFragment(val accountId: Int, val dataList: List<GroupChatData>):
    GroupChatBaseFragment() {

    /**
     * Built on first access, in initUI, from the same dataList that the click handler indexes.
     */
    private val adapter by lazy { GroupChatUnSupportAdapter(dataList) }
    /**
     * Lazy, so the fragment's context is read only when initUI first uses it and not while the
     * fragment is being constructed.
     */
    private val layoutManager by lazy { LinearLayoutManager(context) }



    override fun initTopBar(view: View?) {
        with(topBar) {
            setButton(1, ResourceIds25.icon_topbar_back, null)
            // The button at index 1 gets the back icon, and tapping it pops this fragment off the
            // back stack.
            getButton(1).setOnClickListener {
                popBackStack()
            }
            setButton(80, 0, StringResourceIds.group_chat_unsupport_title)
        }

    }

    override fun createBaseView(params: QMBaseFragment.ViewHolder?): QMBaseView {
        return super.createBaseView(params).apply {
            // This layout is added into qmBaseView, where initUI later looks up
            // recycler_view.
            val headerView = View.inflate(this@GroupChatUnSupportFragment.context, LayoutIds15.group_chat_unsupport, null)
            addView(headerView)
        }
    }

    override fun initUI(view: View?, bundle: Bundle?) {

        qmBaseView.findViewById<RecyclerView>(IdRes12.recycler_view).apply {
            // The this@ labels are needed because inside apply the plain names layoutManager and
            // adapter would refer to the RecyclerView's own properties. The labels select the
            // fragment's lazy values instead.
            this@apply.layoutManager = this@GroupChatUnSupportFragment.layoutManager
            this@apply.adapter = this@GroupChatUnSupportFragment.adapter
            this@GroupChatUnSupportFragment.adapter.setListener(object: OnItemClickListener2 {
                override fun onClick(index: Int, view: View) {

                    // Treats index as a position in dataList. An index outside the list throws
                    // IndexOutOfBoundsException.
                    val contact = dataList[index].contact
                    val intent = ContactsFragmentActivity.createIntent(
                        contact.id,
                        accountId,
                        contact.address,
                        contact.nick,
                        2
                    )
                    startActivity(intent)
                }
            })
        }
    }
}
