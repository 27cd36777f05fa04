/*
 * Shows live-stream watchers who are not on the mic list and passes the watcher the user taps to a
 * callback supplied by the caller. createIntent puts the callback into an Intent that opens
 * BaseContentActivity. initData reads the callback from the fragment arguments under the same key
 * before the base class loads data. On each refresh, createCells takes the view model's online
 * response, drops watchers whose id matches a member of LiveVideoEngine's mic list, and wraps each
 * remaining watcher in an AudienceItemCell.
 */
package com.tencent.wework.cloudlive.controller

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.views.CommonListItemView
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.AccountProvider
import unnamed.ActivityCallback
import unnamed.BaseCell
import unnamed.CallbackHolder
import unnamed.ColorRes5
import unnamed.FeatureSwitch2
import unnamed.FlavorState
import unnamed.FlavorViewModel
import unnamed.LiveCategoryText
import unnamed.LiveOnlineRspHolder
import unnamed.LiveVideoEngine
import unnamed.Logger3
import unnamed.StringRes6
import unnamed.StringUtils3
import unnamed.ViewCacheHolder

class CloudLiveAudienceSelectListFragment :
        EasyListFragment<LiveOnlineRspHolder, FlavorState>(),
        TopBarView.OnButtonClickListener {

    companion object {
        const val TAG = "CloudLiveAudienceSelectListFragment"

        @JvmStatic
        fun createIntent(activity: Activity?, intentCallback: AudienceSelectCallback): Intent {
            val intent = Intent(activity, BaseContentActivity::class.java)
            // The host activity gets this fragment's class name through this extra.
            intent.putExtra("fragment_class", CloudLiveAudienceSelectListFragment::class.java.name)

            // The key must match the one readCallback uses in initData, or the callback is never
            // found.
            intent.putExtra("extra_key_intent_callback", CallbackHolder.wrap(intentCallback))
            return intent
        }
    }

    /**
     * equals and hashCode use all three fields. For itemType 2 and itemId 5 the hash is
     * 31*(31*2+5) + watcher.hashCode(), which is 2077 plus the watcher hash.
     */
    class AudienceItemData(
            var itemType: Int,
            var itemId: Long,
            var watcher: GroupliveCgi.Watcher
    ) {
        override fun toString(): String {
            return "LiveAudienceItemData(type=$itemType, id=$itemId, watcher=$watcher)"
        }

        override fun equals(other: Any?): Boolean {
            return (this === other) || ((other is AudienceItemData) && (itemType == other.itemType) && (itemId == other.itemId) && (watcher == other.watcher))
        }

        override fun hashCode(): Int {
            val hashCode = 31 * itemType + itemId.hashCode()
            return 31 * hashCode + watcher.hashCode()
        }

    }

    override fun initData() {
        arguments?.let {
            // The safe cast leaves callback null when the stored object is not an
            // AudienceSelectCallback. Taps then do nothing.
            callback = PendingMethod.readCallback(it, "extra_key_intent_callback") as? AudienceSelectCallback
        }
        // The callback is assigned first, so it is already set when the base class starts loading
        // cells.
        super.initData()
        refreshEmptyCell()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // The switched title is used only when the feature switch is on and LiveCategoryText
        // returns non-null. Otherwise the elvis falls back to the default title.
        topBarView.setDefaultStyle((if (FeatureSwitch2.isEnabled(true)) LiveCategoryText.getText(true, StringRes6.switchedTitle) else null) ?: WwUtil.getString(StringRes6.defaultTitle))
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initViewModel(): EasyViewModel<LiveOnlineRspHolder, FlavorState> {
        return ViewModelProviders.of(this).get(FlavorViewModel::class.java)
    }

    override fun refreshParam(): LiveOnlineRspHolder {
        // Each refresh request starts with an empty holder. The response arrives later in
        // FlavorState.onlineRsp.
        return LiveOnlineRspHolder(null)
    }

    override fun createCells(data: FlavorState, isRefresh: Boolean): List<BaseCell<out Any>> {
        val cells = ArrayList<BaseCell<out Any>>()
        // The mic list comes from the engine singleton, not from the view model state. When it is
        // null, micList is null and every watcher is kept.
        val onlineRsp = LiveVideoEngine.getInstance().micListRsp
        val micList = onlineRsp?.members?.micList?.toList()

        val selectedAudiences = filterWatchers(micList, data.onlineRsp);
        selectedAudiences?.forEach {
            cells.add(AudienceItemCell(AudienceItemData(it.type, it.id, it)))
        }
        return cells
    }

    // Watchers who are already on the mic list are left out.
    private fun filterWatchers(users: List<GroupliveCgi.MICMember>?, currentRsp: GroupliveCgi.GetLivingOnlineRsp?): Array<GroupliveCgi.Watcher>? {
        // If the watchers are null or empty, they are returned as is. If the mic list is null or
        // empty, all watchers are returned unfiltered.
        if (currentRsp?.watchers.isNullOrEmpty() || users.isNullOrEmpty()) return currentRsp?.watchers

        val audienceList = ArrayList<GroupliveCgi.Watcher>()
        currentRsp?.watchers?.forEach { watcher ->
            var isShowFilterUser = false
            // The lambda returns the flag, so any stops at the first matching id. Only the flag is
            // used, not the result of any. Example: watcher ids [1,2,3] with mic ids [2] give
            // [1,3].
            users?.any {
                if (it.id == watcher.id) {
                    isShowFilterUser = true
                }
                isShowFilterUser
            }
            if (!isShowFilterUser) {
                audienceList.add(watcher)
            }
        }
        return audienceList.toTypedArray()
    }

    private fun refreshEmptyCell() {
        emptyCell.configure {
            setEmptyImage(null)
            if (FeatureSwitch2.isEnabled(true)) {
                setDescText(LiveCategoryText.getText(true, StringRes6.switchedEmptyText))
            } else {
                setDescText(WwUtil.getString(StringRes6.defaultEmptyText))
            }
        }
    }

    inner class AudienceItemCell(data: AudienceItemData) : BaseCell<AudienceItemData>(data) {
        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView as CommonListItemView
            // The real name is used when its bytes are non-empty. Otherwise the plain name is
            // used.
            val userName = if (data.watcher.profile.realName.size > 0) {
                toUtf8String(data.watcher.profile.realName)
            } else {
                toUtf8String(data.watcher.profile.name)
            }

            Logger3.log(TAG, "OnlineReaderCell()", data.itemType, userName, data.watcher.profile.corpid)
            // Type 2 watchers get the guest label after the prefix. All other types go through
            // setItemMainInfo.
            if (data.itemType == 2) {
                view.setMainInfo(userName, TextUtils.concat(WwUtil.getString(StringRes6.labelPrefix), WwUtil.getString(StringRes6.guestLabel)), ColorRes5.guestLabelColor, 0)
            } else {
                setItemMainInfo(data, userName, view)
            }
            view?.setDetailInfo("")
            view?.setIconVisible(false)
            view?.setIndicatorOnlyVisible(false)

            view?.setOnClickListener {
                // The tapped watcher is sent as a one-element array with isAnonymous false. The
                // Boolean that onWatcherSelected returns is ignored.
                callback?.onWatcherSelected(activity!!, false, arrayOf(data.watcher), userName)
            }
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val view = CommonListItemView(parent.context)
            return ViewCacheHolder(view)
        }
    }

    private fun setItemMainInfo(data: AudienceItemData, userName: String, view: CommonListItemView) {
        if (data.watcher.profile.corpid > 0 && data.watcher.profile.corpid != AccountProvider.get().corpId) {
            val label = ""
            if (!StringUtils3.isBlankString(label)) {
                view.setMainInfo(userName, TextUtils.concat(WwUtil.getString(StringRes6.labelPrefix), label), ColorRes5.itemLabelColor, 0)
            } else {
                view.setMainInfo(userName, "", ColorRes5.itemLabelColor, 0)
            }
        } else {
            view.setMainInfo(userName, "", ColorRes5.itemLabelColor, 0)
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only button id 1 closes the host activity. Other ids are ignored.
        if (buttonID == 1) {
            activity?.finish()
        }
    }

    abstract class AudienceSelectCallback : ActivityCallback {
        abstract fun onWatcherSelected(activity: Activity, isAnonymous: Boolean, watchers: Array<GroupliveCgi.Watcher>?, userName: String): Boolean
        /**
         * onCallback is empty, so subclasses receive selections only through onWatcherSelected.
         */
        override fun onCallback(activity: Activity, vararg params: Any) {
        }
    }

    /**
     * initData sets this field from the arguments. The cells' click handlers read it at tap time.
     */
    var callback: AudienceSelectCallback? = null
}
