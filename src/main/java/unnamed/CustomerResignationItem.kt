/*
 * Binds one customer of a resignation list to a ContactListItemView. The title shows the
 * customer's cached name, with a WeChat or other-corp suffix. The detail row shows a tag-name
 * summary, and the right text names the cached follower. onBindViewHolder tags the view with this
 * item, binds it, then asks for the customer to be refreshed. The async callbacks touch the view
 * only while its tag is still this item, because a recycled view may by then show another. The
 * right icon opens the customer detail screen.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData
import com.tencent.wework.customerservice.workresignation.cells.CustomerSelectableCell
import com.tencent.weworklocal.foundation.callback.IGetCorpInfoListCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User

abstract class CustomerResignationItem(data: BaseCustomerData, private val context: Context) : BaseCell2<BaseCustomerData>(data) {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
        val view = ContactListItemView(parent.context)
        ViewUtil.setSize(view, -1, WwUtil.getDimensionPixelSize(DimenRes7.list_item_height))
        return ViewCacheHolder(view)
    }

    /**
     * The grey mask shows when the customer is selectable or when its status is anything other
     * than NORMAL.
     */
    private val isMasked: Boolean
        get() = data.selectable || data.status != BaseCustomerData.Status.NORMAL

    private fun openCustomerDetail() {
        // Nothing opens when the customer is not in the user cache; no fetch is made here.
        val currentLoginUserAbstract = ConversationManager2.get().getUserAbstractFromCache(data.customer.customInfo.customerId) ?: return
        val intent  = ContactNavigator.get().obtainIntent_CustomerDetailActivity_From_ResignationList(
            context,
            currentLoginUserAbstract.getUser(),
            data.customer.customInfo)
        // A null intent from the navigator leaves the tap without effect.
        if (intent != null) {
            WwUtil.startActivity(context, intent)
        }
    }

    /**
     * This runs again from several async callbacks, so it reapplies every view setting each time.
     * The view is null when a callback's cast to ContactListItemView fails, and each call then
     * skips the view changes.
     */
    private fun bindItemView(view: ContactListItemView?) {
        view?.setCheckable(true)
        view?.setHeader("")
        view?.setSelected(data.checked)
        val userAbsWithCorpInfo = ConversationManager2.get().getUserAbstractFromCache(data.customer.customInfo.customerId)
        if (userAbsWithCorpInfo != null) {
            var corpName: CharSequence = ""
            var color: Int = 0
            // A WeChat user gets the WeChat suffix in the WeChat name color. A user of another
            // corp gets that corp's masked name in the corp color; another corp means a positive
            // corpId that differs from the login corp. A user of the login corp gets no suffix.
            if (BaseUser.isWeixinXidUser(userAbsWithCorpInfo.uid)) {
                corpName = WwUtil.getString(StringRes8.sbc_at_append, WwUtil.getString(StringRes8.common_wechat))
                color = ColorRes9.wechat_name_color
            } else if (userAbsWithCorpInfo.corpId > 0 && userAbsWithCorpInfo.corpId != AccountProvider.get().corpId) {
                val corpNameWithOpeningHint = EnterpriseMgrProvider.get().getMaskedCorpName(userAbsWithCorpInfo.corpId, false, "")
                if (StringUtil3.isEmpty(corpNameWithOpeningHint)) {
                    // The corp name is not known yet, so it is refreshed and the item is rebound
                    // from the callback once the name is known. Until then corpName stays empty.
                    EnterpriseMgrProvider.get().refreshCorpBriefInfoList(userAbsWithCorpInfo.corpId,  IGetCorpInfoListCallback { _, _ ->
                        if (!StringUtil3.isEmpty(EnterpriseMgrProvider.get().getMaskedCorpName(userAbsWithCorpInfo.corpId, false, ""))) {
                            // This rebind also repeats the follower lookup and sends another
                            // updateUsers request.
                            bindItemView(view)
                        }
                    })
                } else {
                    corpName = WwUtil.getString(StringRes8.sbc_at_append, corpNameWithOpeningHint)
                }
                color = ColorRes9.corp_name_color
            }
            // Clearing the color covers an other-corp user whose name is still loading: color was
            // set to the corp color, but corpName stayed empty.
            if (corpName.isEmpty()) {
                color = 0
            }
            view?.setTitle(userAbsWithCorpInfo.displayName, corpName, color)
            view?.mainTv?.setRightTextMaxWidth(WwUtil.dip2px(80.0f))
            view?.setPhotoImage(userAbsWithCorpInfo.photoUrl, DrawableRes7.default_avatar)
        }

        //获取item位置
        val index = adapter?.cells?.indexOf(this) ?: 0
        // indexOf gives 0 for the first cell, so its bottom divider is hidden. When there is no
        // adapter or cell list, the index also falls back to 0. A cell missing from the list gives
        // -1, so its divider shows.
        view?.setBottomDividerVisible(index != 0)
        view?.setTopDividerLeftMargin(WwUtil.dip2px(16.0f))
        val labelIds = CustomerSelectableCell.Companion.collectLabels(data.customer.customInfo)
        val labelList = CustomerTagManageHelper.getInstance().buildTagNameSummary(labelIds,7)
        // Both branches clear the subtitle; the tag detail is cleared only when the summary is
        // empty.
        if (labelList.isEmpty()) {
            view?.setSubTitle(null)
            view?.setDetailForTag(null)
        } else {
            view?.setSubTitle(null)
            view?.setDetailForTag(labelList)
        }
        view?.setTopDividerVisible(false)
        view?.setDividerLeftMargin(WwUtil.dip2px(52.0f))
        //把checkbox上面的view设置为true，灰色蒙层
        view?.setMaskViewVisibility(isMasked)
        view?.setRightIconClickListener {
            openCustomerDetail()
        }
        view?.setDetailTags(true, WwUtil.dip2px(8.0f))

        val followVid = data.relationInfo.followVid
        // This reads the cache only. It runs now with any cached follower, then again once
        // updateUsers reports code 0 while the view still shows this item. If the follower is not
        // cached, the right description is left untouched.
        val refresh = Runnable {
            val followUser = ConversationManager2.get().getUserAbstractFromCache(followVid)
            if (followUser != null) {
                view?.setRightDesc(WwUtil.getString(StringRes8.customer_resignation_follow_name, followUser.displayName), WwUtil.dip2px(100.0f), null)
            }
        }
        refresh.run()

        //去加载后，替换文字
        ConversationManager2.get().updateUsers(WwUtil.asList(followVid), UserSceneType(4, 0L), object : IGetUserByIdCallback {
            override fun onResult(code: Int, users: Array<out User>?) {
                // Plain this here would be the callback object, hence
                // this@CustomerResignationItem. The identity check skips views that were recycled
                // to another item.
                if (code == 0 && view?.tag === this@CustomerResignationItem) {
                    refresh.run()
                }
            }
        })
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        val view = viewHolder.itemView
        // Views of any other type are left unbound.
        if (view !is ContactListItemView) return
        // The tag records which item owns the view. Every async callback compares against it
        // before touching the view.
        view.tag = this
        bindItemView(view)
        // The item is rebound after the customer refresh whatever the result code, while the view
        // still shows this item. Each bind also
        // requests the follower again. Tags then load asynchronously, and the item is rebound only
        // when loading succeeds.
        ConversationManager2.get().updateUsers(arrayListOf(data.customer.customInfo.customerId), UserSceneType(24, 0L), object : IGetUserByIdCallback{
            override fun onResult(code: Int, users: Array<out User>?) {
                if (viewHolder.itemView.tag !== this@CustomerResignationItem) return
                bindItemView(viewHolder.itemView as? ContactListItemView)
                val labelIds = CustomerSelectableCell.Companion.collectLabels(data.customer.customInfo)
                // With no labels, the tag cache load is skipped, so this callback makes no second
                // rebind.
                if (labelIds.size > 0) {
                    CustomerTagManageHelper.getInstance().makeTagCacheAsync(labelIds,  object : LabelLoadCallback{
                        override fun onLoaded(success: Boolean) {
                            if (success && viewHolder.itemView.tag === this@CustomerResignationItem) {
                                bindItemView(viewHolder.itemView as? ContactListItemView)
                            }
                        }

                    })
                }
            }
        })
    }

}
