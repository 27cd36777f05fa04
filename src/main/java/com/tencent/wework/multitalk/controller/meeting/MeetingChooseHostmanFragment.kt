/*
 * Lists the members of the current call session whose isCorpMember is true and who are not the
 * current user, so that one can be picked as meeting host. fetchData reads and sorts the members
 * and hands them to createCells. createCells builds a flat list, or a grouped list with a side
 * index bar when there are more than 10 members. Tapping a row opens a confirmation dialog chosen
 * by param.scene, and confirming calls transferHost. boundMembers records which member each
 * recycled row view currently shows, so late async results for an older binding are ignored.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.WeakHashMap
import com.tencent.wework.common.list.az.AZIndexerBarDefault
import com.tencent.wework.common.list.easy.BoostListFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import org.jdeferred.DoneCallback
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.AccountManager
import unnamed.CallSessionManager
import unnamed.ColorRes19
import unnamed.IndexUtil
import unnamed.LayoutIds2
import unnamed.ListMapper
import unnamed.Logger3
import unnamed.MeetingUtil
import unnamed.MeetingVoipApi
import unnamed.MemberRef as MemberInfo
import unnamed.ResourceIds30
import unnamed.ScrollHelper
import unnamed.StringRes2
import unnamed.TextItemCell
import unnamed.ViewCacheHolder
import unnamed.ViewIds17

class MeetingChooseHostmanFragment : BoostListFragment<MeetingChooseHostmanParams, List<MemberInfo>>() {

    companion object {
        const val TAG = "MeetingChooseHostmanFragment"

        @JvmStatic
        fun createIntent(context: Activity, param: MeetingChooseHostmanParams): Intent {
            val intent = BoostListFragment.createIntent(context, param, MeetingChooseHostmanFragment::class)
            // Builds on the base list intent and only adds the disallow_floating_view extra, set
            // to true.
            intent.putExtra("disallow_floating_view", true)
            return intent
        }
    }

    /**
     * Created lazily on the first grouped build and then reused. When the list drops to 10 or
     * fewer members it is hidden, not removed.
     */
    private var indexBar: AZIndexerBarDefault? = null
    /**
     * Rebuilt on each createCells call with more than 10 members. A smaller list leaves the
     * previous index in place but unused.
     */
    private var indexer: IndexUtil.Node2<MemberInfo>? = null
    /**
     * Weak keys let row views be collected without manual cleanup. Values are overwritten on every
     * bind, so a view always maps to its latest member.
     */
    private val boundMembers = WeakHashMap<View, MemberInfo>()

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        topBarView.setButton(1, ResourceIds30.icon_back, 0)

        topBarView.setButton(2, 0, StringRes2.meeting_choose_host_title)

        // Only button index 1 reacts to clicks. The title button at index 2 has no action.
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonIndex: Int) {
                // 1号按钮点击返回
                if(buttonIndex == 1) {
                    activity?.onBackPressed()
                }
            }

        })

    }

    /**
     * A positive click calls transferHost. Any other button only closes the dialog. The message
     * formats fullName into the tip and highlights the last match of corpLabel.
     */
    private fun confirmChangeHost(e: MemberInfo) {
        BaseDialogUtil.showMessageDialog(activity,
            null,
            MeetingUtil.highlightLastMatch(WwUtil.formatString(StringRes2.meeting_change_host_tip, e.fullName), e.corpLabel),
            WwUtil.getString(StringRes2.meeting_change_host_confirm),
            WwUtil.getString(StringRes2.cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        transferHost(e)
                    }
                }

            })
    }

    /**
     * Works the same way as confirmChangeHost, with exit wording. Both dialogs end in the same
     * transferHost call.
     */
    private fun confirmExitHost(e: MemberInfo) {
        BaseDialogUtil.showMessageDialog(activity,
            null,
            MeetingUtil.highlightLastMatch(WwUtil.formatString(StringRes2.meeting_change_host_exit_tip, e.fullName), e.corpLabel),
            WwUtil.getString(StringRes2.meeting_change_host_exit_confirm),
            WwUtil.getString(StringRes2.cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        transferHost(e)
                    }
                }

            })
    }

    /**
     * Neither callback is invoked, so the list never grows past what fetchData delivers.
     */
    override fun loadMoreData2(
        params: MeetingChooseHostmanParams?,
        extra: Any?,
        callback: (List<MemberInfo>) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        /*离线数据这里就不加载了*/
    }

    override fun fetchData(
        param: MeetingChooseHostmanParams,
        callback: (List<MemberInfo>) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        val session = CallSessionManager.getCurrentSession()
        var allMembers = session.refList
        // sortWith reorders the list returned by refList in place rather than producing a copy.
        // filter then keeps that order.
        allMembers.sortWith(MemberInfo.sPinyinNameComparator)

        // The current user is excluded by vid, so nobody can pick themselves. If nothing remains,
        // callback receives an empty list and no error is raised.
        var filterResult =
            allMembers.filter { it.isCorpMember && it.member.vid != AccountManager.currentVid() }

        callback(filterResult)

    }

    /**
     * The threshold is strict. With 11 members the list is grouped under key headers with the
     * index bar shown; with exactly 10 it is flat and the bar is hidden.
     */
    override fun createCells(data: List<MemberInfo>, flag: Boolean): List<BaseCell<*>> {
        if (data.size > 10) {
            // Keys come from UsernameKeyFunction, so grouping follows member.username, not the
            // display name shown in the row.
            indexer =
                IndexUtil.buildIndex<MemberInfo>(data, UsernameKeyFunction(data, data.size))
            if (indexBar == null) {
                // The bar is attached to the activity's content view. If that view is not found,
                // indexBar stays null: cells are still grouped, but there is no side bar.
                val group =
                    recyclerView.rootView.findViewById<ViewGroup>(android.R.id.content)
                if (group != null) {
                    indexBar = AZIndexerBarDefault.create(group)
                }
            }
            if (indexBar != null) {
                indexBar!!.setVisibility(View.VISIBLE)

                // A new ScrollHelper links the index, bar and RecyclerView on every grouped build.
                // refresh runs only after both bindings are made.
                val sh = ScrollHelper.create(indexer)

                //绑定控制器
                sh.withPresenter(indexBar)

                //绑定RecyclerView
                sh.withRecyclerView(recyclerView)

                //刷新
                sh.refresh()
            }

            // Each index node becomes a TextItemCell header showing its key, and each leaf becomes
            // a MemberCell.
            return ListMapper.mapComponents(
                indexer!!,
                object : IndexUtil.Visitor<MemberInfo, BaseCell<*>> {
                    override fun visitNode(
                        node: IndexUtil.Node2<MemberInfo>,
                        key: String,
                        position: Int
                    ): BaseCell<*>? {
                        return TextItemCell(key)
                    }

                    override fun visitLeaf(
                        node: IndexUtil.Node2<MemberInfo>,
                        key: String,
                        position: Int,
                        item: MemberInfo
                    ): BaseCell<*>? {
                        return MemberCell(item)
                    }
                })
        } else {
            if (indexBar != null) {
                indexBar!!.setVisibility(View.GONE)
            }

            // The flat list keeps the sorted order from fetchData, one MemberCell per member.
            var items = mutableListOf<BaseCell<*>>()
            for (e in data) {
                items.add(MemberCell(e))
            }
            return items
        }
    }

    /**
     * The report is sent before the request, so it is recorded even when the transfer later fails.
     */
    private fun transferHost(e: MemberInfo) {

        MeetingUtil.reportKv("meeting_changed_host")
        val session = CallSessionManager.getCurrentSession()

        (session as MeetingVoipApi).handleMeetingControl(9, 0, 0, longArrayOf(e.member.vid),
            object : ICommonStringIntCallback {
                // A non-zero ret only gets logged, and the screen stays open. Any Throwable raised
                // while logging, running the callback or finishing is caught and ignored.
                override fun onResult(ret: Int, errorMsg: String, extra: Int) {
                    try {
                        Logger3.log(TAG, "doTrasferHostman E_PVCT_CHANGE_PRESENETER ret=$ret")
                        // On success, doneCallback runs before the activity closes.
                        if (ret == 0) {
                            /*换主持之后直接退出当前activity*/
                            param.doneCallback?.runMethod()
                            activity?.finish()
                        }
                    } catch (t: Throwable) {
                    }
                }

            })
    }

    /**
     * The member's vid is passed as the cell identity. Views are looked up again on every bind,
     * because the holder may be recycled from another member.
     */
    private inner class MemberCell(val member: MemberInfo) :
        BaseCell<Any?>(member.member.vid) {

        lateinit var avatarView: PhotoImageView
        private lateinit var nameView: TextView
        private lateinit var corpView: TextView
        lateinit var titleView: TextView

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds2.meeting_choose_host_item, parent)
        }

        /**
         * bindViews must run first. The async loaders capture the fresh views and compare them
         * against the boundMembers entries it writes.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView

            bindViews(itemView)

            // 加载头像
            loadAvatar()

            // 加载用户名
            bindNameAndCorp()

            // 加载职位信息
            loadTitle()
        }

        private fun bindViews(itemView: View) {
            avatarView = itemView.findViewById(ViewIds17.avatar)
            nameView = itemView.findViewById(ViewIds17.name)
            corpView = itemView.findViewById(ViewIds17.corp)
            titleView = itemView.findViewById(ViewIds17.title)
            // Only the avatar and title views are registered, because only they are filled
            // asynchronously. Name and corp are set synchronously below.
            boundMembers[avatarView] = member
            boundMembers[titleView] = member

            // The listener is replaced on every bind, so a recycled row always reports the member
            // it currently shows.
            itemView.setOnClickListener {
                onMemberClicked(member)
            }
        }

        private fun loadAvatar() {
            // The view is captured locally, so the callback checks the view it was started for,
            // even if avatarView is reassigned by a later bind.
            val view = avatarView

            member.headUrlAsync
                .done(object : DoneCallback<String?> {
                    override fun onDone(url: String?) {
                        // Skips the update if the view is now bound to another member, so a
                        // result for an earlier binding is not shown.
                        if (boundMembers[view] !== member) {
                            return
                        }
                        view.setContact(url)
                    }
                })
        }

        /**
         * There are three outcomes. An external Weixin user shows corpLabel in external_corp_text
         * color. A member from another corp with a non-empty label shows it in other_corp_text
         * color. Everyone else has the corp line hidden.
         */
        private fun bindNameAndCorp() {
            this.nameView.text = member.displayName

            if (MeetingUtil.isExternalWeixinUser(member)) {
                this.corpView.visibility = View.VISIBLE
                this.corpView.text = member.corpLabel
                this.corpView.setTextColor(
                    WwUtil.getColor(
                        ColorRes19.external_corp_text
                    )
                )
                return
            }

            // A null inner member is treated as corpid 0L, so it counts as another corp unless the
            // current corp id is also 0.
            if (AccountManager.currentCorpId() != (member.member?.corpid ?: 0L) && !member.corpLabel.isNullOrEmpty()) {
                this.corpView.visibility = View.VISIBLE
                this.corpView.text = member.corpLabel
                this.corpView.setTextColor(
                    WwUtil.getColor(
                        ColorRes19.other_corp_text
                    )
                )
                return
            }
            this.corpView.visibility = View.GONE
        }

        private fun loadTitle() {
            val view = titleView

            member.descriptionAsync
                .done(object : DoneCallback<String?> {
                    override fun onDone(desc: String?) {
                        // Same binding guard as in loadAvatar: a description arriving after
                        // the view was rebound to another member is dropped.
                        if (boundMembers[view] !== member) {
                            return
                        }

                        // Both null and empty descriptions hide the title line, so no blank row
                        // gap is left.
                        if (TextUtils.isEmpty(desc)) {
                            view.visibility = View.GONE
                        } else {
                            view.visibility = View.VISIBLE
                            view.text = desc
                        }
                    }
                })

        }
    }

    /**
     * Only the two listed scenes open a dialog. Any other scene ignores the tap.
     */
    private fun onMemberClicked(member: MemberInfo) {
        val scene: MeetingChooseHostmanScene = param.scene
        when (scene) {
            MeetingChooseHostmanScene.CHANGE_HOST -> {
                confirmChangeHost(member)
            }
            MeetingChooseHostmanScene.CHANGE_HOST_EXIT -> {
                confirmExitHost(member)
            }
            else -> {
            }
        }
    }

    private class UsernameKeyFunction(
        private val data: List<MemberInfo?>?,
        size: Int
    ) : IndexUtil.KeyProvider<MemberInfo>(size) {

        /**
         * Assumes a non-null item: a null would throw a NullPointerException through !!.
         */
        override fun getKey(item: MemberInfo?): String {
            return item!!.member.username
        }
    }
}
