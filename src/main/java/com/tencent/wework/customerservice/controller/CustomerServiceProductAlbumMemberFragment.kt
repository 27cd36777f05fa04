/*
 * Shows the all-products member page inside the product album screen: a top bar, a button that
 * opens the product editor, and a product count. bindView looks up the views into lateinit fields,
 * and initView reads those fields while it sets up the top bar, the add button and the subtitle,
 * so bindView must run first or the first read throws. Each onResume asks ProductAlbumService for
 * the counts and writes the corporate count into productCount.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.ProductAlbumService
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import unnamed.BaseStringUtil
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ItemHolder
import unnamed.ResourceIds13
import unnamed.StringRes8

class CustomerServiceProductAlbumMemberFragment : SuperFragment() {
    lateinit var topBarView: TopBarView
    lateinit var addButton: TextView
    lateinit var sentMsgLayout: ViewGroup
    lateinit var productCount: TextView
    lateinit var newMsgSubTitle: TextView

    override fun bindView() {
        super.bindView()
        topBarView = mRootView.findViewById(IdRes6.top_bar_view)
        addButton = mRootView.findViewById(IdRes6.add_btn)
        sentMsgLayout = mRootView.findViewById(IdRes6.sent_msg_layout)
        productCount = mRootView.findViewById(IdRes6.product_count)
        newMsgSubTitle = mRootView.findViewById(IdRes6.new_msg_sub_title_text)
    }

    /**
     * Sets the title and adds button 16 only for enterprise admins, then routes the button clicks.
     * It looks up the top bar again itself, so it does not rely on bindView for that field.
     */
    fun initTopBar() {
        topBarView = mRootView.findViewById(IdRes6.top_bar_view)
        topBarView.setDefaultStyle(WwUtil.getString(StringRes8.product_album_member_title))
        if ((MK.service(IAccount::class.java) as IAccount).isCurrentUserEnterpriseAdmin) {
            topBarView.setButton(16, DrawableRes7.top_bar_config_icon, 0)
        }
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                // 1 closes the page, 16 opens the admin configuration
                when (buttonId) {
                    1 -> finish()

                    16 -> openAdminConfig()

                    else -> {}
                }
            }
        })
    }

    fun openAdminConfig() {
        WwUtil.startActivity(
            getActivity(),
            ProductAlbumConfigAdminsActivity.newIntent(getContext())
        )
    }

    fun refreshProductCount() {
        // The result arrives through a callback, and only type 0 changes the text, so other types
        // keep the last count. A count of 0 or less shows empty text: 5 shows "5", while 0 shows
        // "".
        ProductAlbumService.getService().GetProductAlbumCounts { type, msg, stat ->
            if (type != null && type == 0) {
                val corpCount = stat.corpCount
                this.productCount.text = if (corpCount > 0) corpCount.toString() else ""
            }
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    override fun initLayout(inflater: LayoutInflater?): View {
        // Inflates with no parent and keeps the root in mRootView, which bindView searches for
        // every view.
        mRootView = inflater?.inflate(ResourceIds13.main_tab_product_album_svr_member, null)
        return mRootView
    }

    override fun initView() {
        super.initView()
        initTopBar()

        addButton.setOnClickListener(object : View.OnClickListener {
            // Each tap builds a fresh Param and starts the editor from the host activity.
            override fun onClick(v: View) {
                val param = ProductAlbumCreateAndEditActivity.Param()
                SS.report(79505804, "product_tab_all_new", 1)
                param.productAlbumType = 2
                param.scene = 2

                WwUtil.startActivity(
                    getActivity()!!,
                    ProductAlbumCreateAndEditActivity.Companion.createIntent(getActivity()!!, param)
                )
            }
        })

        newMsgSubTitle.text = BaseStringUtil.getString(StringRes8.product_album_member_sub_title)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the count is fetched again after returning from the editor.
        this.refreshProductCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }
}
