/*
 * Shows the current corp's moments signature materials as a list, in one of two modes chosen by
 * the "LIST_MODE_PARAMS_KEY" argument: a management mode where signatures can be added, edited and
 * deleted, and a select mode where tapping one hands it to the listener stored by
 * launchWithListener and closes the screen. onDataRefresh asks WxTimelineService for the list, and
 * every answer goes through handleSignListResult, which swaps between the list and the empty state
 * and restores the top bar. The editMode flag is shared by the top bar handlers and each
 * SignatureItem: toggling it and calling notifyDataSetChanged rebinds every row to show or hide
 * its delete icon. Users without manage rights outside select mode get a no-permission empty state
 * and no request is sent.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.EnterpriseMgrProvider
import unnamed.LayoutIds9
import unnamed.LineItemDecoration
import unnamed.Logger3
import unnamed.SnsTimelineHelper
import unnamed.StringIds6
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.ViewIds9
import unnamed.setGone
import unnamed.setVisibleOrGone

class MomentsSignatureListFragment : CommonListFragment() {
    /** The list's empty state, a stub in the fragment's layout. */
    private val emptyView: EmptyViewStub
        get() = requireView().findViewById(ViewIds9.emptyView)

    /** The "add signature" row above the list and the divider under it, in the fragment's layout. */
    private val addSignatureLayout: View
        get() = requireView().findViewById(ViewIds9.addSignatureLayout)

    private val addSignatureDivider: View
        get() = requireView().findViewById(ViewIds9.addSignatureDivider)

    /**
     * True when the screen was opened to pick a signature; read once in initView and never changed
     * afterwards.
     */
    private var listMode = false
    /**
     * True while delete icons are shown; flipped by the top bar button 8 handlers and forced back
     * to false when a result has no signatures.
     */
    private var editMode = false

    /**
     * Adds a 0.5dp line between rows in the list-divider color, but only when the recycler uses a
     * LinearLayoutManager.
     */
    override fun initDivider() {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            recyclerView.addItemDecoration(
                LineItemDecoration(
                    recyclerView.context,
                    1,
                    WwUtil.dip2px(0.5f),
                    resources.getColor(ColorIds.list_divider)
                )
            )
        }
    }

    /**
     * updateTopBar sets the normal buttons first, then showEmptyState may override them with the
     * no-permission state.
     */
    override fun initTopBar(topBarView: TopBarView) {
        updateTopBar()
        showEmptyState()

        // Reports a statistic when the user is not an admin but has group right 65536, the same
        // pair of checks that makes hasManageRight false outside select mode.
        if (!EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() && SnsTimelineHelper.Companion.hasGroupRight(65536))
            SS.report(79505857, "corp_config_signature_alert_no_right", 1)
    }

    override fun initView(view: View) {
        super.initView(view)

        // If arguments are null or lack the key, listMode stays false; any exception is logged and
        // also leaves it false.
        try {
            if (activity != null && activity!!.intent != null) {
                val extras: Bundle? = arguments
                listMode = extras?.getBoolean("LIST_MODE_PARAMS_KEY") ?: false
            }
        } catch (ex: Throwable) {
            Logger3.E("MomentsSignatureListFragment", "initData err", ex.message)
        }

        // Select mode uses the default empty layout with the icon made invisible and 18sp text;
        // management mode uses another layout whose sub text acts as an "add" link opening a blank
        // editor.
        if (listMode) {
            emptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)
            emptyView.apply {
                setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableIds.signature_empty_icon)
                setTextById(EmptyViewStub.TEXT_VIEW_ID, BaseStringUtil.getString(StringIds6.signature_select_empty))
                inflateNow()

                setViewInvisibleOrVisible(EmptyViewStub.IMAGE_VIEW_ID, false)
                setTextSizeById(EmptyViewStub.TEXT_VIEW_ID, 18f)
            }
        } else {
            emptyView.trySetLayoutResource(EmptyViewStub.FIRST_LAYOUT_RES)
            emptyView.apply {
                setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableIds.signature_empty_icon)
                setTextResById(
                    EmptyViewStub.TEXT_VIEW_ID,
                    if (EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(5)) StringIds6.signature_list_empty_service else StringIds6.signature_list_empty
                )
                setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, StringIds6.signature_add)
                setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID) { openSignEditor(null) }
            }
        }
        // The empty state stays hidden until a result with no signatures or a missing manage right
        // shows it.
        emptyView.setGone()
        addSignatureLayout.setOnClickListener { openSignEditor(null) }
        // With no item animator, the full rebinds from notifyDataSetChanged and the clear-then-add
        // list updates are drawn without item animations.
        recyclerView.itemAnimator = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds9.fragment_moments_signature_list, container, false)
    }

    /**
     * Nothing to page: each refresh loads the whole list in one request.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {}
    /**
     * Any OK result refreshes the list, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK)
            onDataRefresh()
    }

    /**
     * 显示编辑顶栏右上部按钮
     */
    private fun setupEditTopBar() {
        // Button 8 becomes "done"; pressing it calls updateTopBar before flipping editMode, so
        // from true it goes back to false and the rows rebind without delete icons. The add row is
        // hidden while editing.
        getTopBarView().apply {
            setButton(1, 0, 0)
            setButton(2, 0, 0)
            setButton(8, 0, StringIds6.signature_edit_done)
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, i: Int) {
                    //编辑列表
                    if (i == 8) {
                        updateTopBar()
                        editMode = !editMode
                        adapter.notifyDataSetChanged()
                    }
                }
            })
        }
        addSignatureLayout.setGone()
        addSignatureDivider.setGone()
    }

    /**
     * 显示非编辑顶栏右上部按钮
     */
    private fun updateTopBar() {
        // Select mode shows a 17sp cancel text on button 1 that goes back, a select title, and an
        // empty button 8, and hides the add row.
        if (listMode) {
            getTopBarView().setButton(1, 0, StringIds6.signature_select_cancel)
            getTopBarView()
                .getButton(1)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            getTopBarView().setButton(2, 0, StringIds6.signature_select_title)
            getTopBarView().setButton(8, 0, "")
            getTopBarView().setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, i: Int) {
                    if (i == 1)
                        performBackClick()
                }
            })

            addSignatureLayout.setGone()
            addSignatureDivider.setGone()
        } else {
            // Management mode shows back, the list title and an "edit" button 8. Pressing edit
            // switches the bar to the done state and flips editMode, e.g. false to true, then
            // rebinds every row to show delete icons.
            getTopBarView().setButton(1, DrawableIds.top_bar_back, 0)
            getTopBarView().setButton(2, 0, StringIds6.signature_list_title)
            getTopBarView().setButton(8, 0, StringIds6.signature_edit)
            getTopBarView().setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, i: Int) {
                    when (i) {
                        1 -> performBackClick()
                        8 -> {
                            //编辑列表
                            setupEditTopBar()
                            editMode = !editMode
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            })

            addSignatureLayout.setVisibleOrGone(true)
            addSignatureDivider.setVisibleOrGone(true)
        }
    }

    /**
     * Without manage rights nothing is requested, leaving the state set by showEmptyState.
     */
    override fun onDataRefresh() {
        if (!hasManageRight())
            return
        val req = Wxtimeline.ListSnsSignMaterialReq()
        // The request source is 2 in select mode and 1 in management mode.
        req.src = if (listMode) 2 else 1

        // Both the Get and the Fetch call use the same request, and each result is handled the
        // same way, so the list can be redrawn once per answer; each redraw replaces the rows.
        WxTimelineService.Companion.getWxTimelineService().GetListSnsSignMaterial(req,
            object : com.tencent.wework.foundation.logic.WxTimelineService.GetListSnsSignMaterialCallback {
                override fun onResult(i: Int, str: String?, rsp: Wxtimeline.ListSnsSignMaterialRsp?) {
                    handleSignListResult(i, str, rsp)
                }
            })

        WxTimelineService.Companion.getWxTimelineService().FetchListSnsSignMaterial(req,
            object : com.tencent.wework.foundation.logic.WxTimelineService.FetchListSnsSignMaterialCallback {
                override fun onResult(i: Int, str: String?, rsp: Wxtimeline.ListSnsSignMaterialRsp?) {
                    handleSignListResult(i, str, rsp)
                }
            })
    }


    /**
     * True in select mode, for admins, or when the user lacks group right 65536.
     */
    private fun hasManageRight(): Boolean {
        return listMode || EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() || !SnsTimelineHelper.Companion.hasGroupRight(65536)
    }

    /**
     * 显示空白状态
     */
    private fun showEmptyState() {
        // Only runs its body when manage rights are missing: it clears button 8, shows the
        // no-permission text with the add link disabled, and hides the list and add row.
        if (hasManageRight())
            return
        getTopBarView().setButton(8, 0, "")
        emptyView.setVisibleOrGone(true)
        emptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringIds6.signature_no_right)
        emptyView.setViewEnabled(EmptyViewStub.SUB_TEXT_VIEW_ID, false)
        recyclerView.setGone()
        addSignatureLayout.setGone()
        addSignatureDivider.setGone()
    }


    private fun handleSignListResult(
        i: Int,
        str: String?,
        listSnsSignMaterialRsp: Wxtimeline.ListSnsSignMaterialRsp?
    ) {
        // A nonzero code shows the server message, or a generic failure text when it is empty, and
        // leaves the screen unchanged.
        if (i != 0) {
            ToastUtil2.showToast(if (TextUtils.isEmpty(str)) WwUtil.getString(StringIds6.request_failed) else str)
            return
        }
        // A result arriving after the view is destroyed is dropped here, before any view lookup.
        if (view == null)
            return
        // With signatures, the top bar is restored for the current editMode and the adapter
        // contents are replaced by one cell per signature.
        if (listSnsSignMaterialRsp != null && listSnsSignMaterialRsp.signList != null && listSnsSignMaterialRsp.signList.isNotEmpty()) {
            if (editMode)
                setupEditTopBar()
            else
                updateTopBar()
            emptyView.setGone()
            recyclerView.setVisibleOrGone(true)
            adapter.clear()
            getAdapter().addAll2(buildSignItems(listSnsSignMaterialRsp.signList))
            return
        }
        // No signatures: editing is left, the edit button is blanked, and only the empty state
        // stays visible.
        editMode = false
        updateTopBar()
        getTopBarView().setButton(8, 0, "")
        emptyView.setVisibleOrGone(true)
        recyclerView.setGone()
        addSignatureLayout.setGone()
        addSignatureDivider.setGone()
    }

    /**
     * Keeps the server order; an empty array yields an empty list.
     */
    private fun buildSignItems(arrayOfSignInfo: Array<Wxtimeline.SignInfo>): ArrayList<BaseCell<Wxtimeline.SignInfo>> {
        val arrayList = ArrayList<BaseCell<Wxtimeline.SignInfo>>()
        for (signInfo in arrayOfSignInfo) {
            arrayList.add(SignatureItem(signInfo, signInfo))
        }
        return arrayList
    }


    /**
     * One row per signature; the same SignInfo is passed as both the row's info and its cell data.
     */
    private inner class SignatureItem(val info: Wxtimeline.SignInfo, data: Wxtimeline.SignInfo) :
        BaseCell<Wxtimeline.SignInfo>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder =
            inflateLayout(LayoutIds9.item_moments_signature, parent)

        override fun getType(): Int = LayoutIds9.item_moments_signature

        override fun onBindViewHolder(holder: ViewCacheHolder) {

            //显示文字
            holder.itemView.findViewById<ConfigurableTextView>(ViewIds9.signatureContent).text = info.sign


            //设置文字点击事件
            holder.itemView.findViewById<ConfigurableTextView>(ViewIds9.signatureContent).setOnClickListener {
                // In select mode the shared listener, if any, gets the tapped signature before the
                // screen goes back; otherwise the row opens the editor with its text and id.
                if (listMode) {
                    // 选择模式下点击某个项目就直接返回
                    selectListener?.onSignSelected(info)
                    performBackClick() }
                else
                    openSignEditor(info)
            }


            // 列表删除按钮显示
            holder.itemView.findViewById<PhotoImageView>(ViewIds9.deleteIcon).setVisibleOrGone(editMode)

            // The listener is cleared outside edit mode because row views are reused and could
            // keep a handler from an earlier bind.
            if (editMode) {
                // 编辑模式显示删除按钮并点击按钮弹出窗口
                holder.itemView.findViewById<PhotoImageView>(ViewIds9.deleteIcon)
                    .setOnClickListener { showDeleteDialog(info) }
            } else
            // 非编辑模式不显示删除按钮不设置点击
                holder.itemView.findViewById<PhotoImageView>(ViewIds9.deleteIcon).setOnClickListener(null)

        }
    }

    /**
     * Asks for confirmation; only the positive button sends the delete request for the signature's
     * id. Success reloads the list through onDataRefresh, failure shows the server message or a
     * generic failure text.
     */
    private fun showDeleteDialog(e: Wxtimeline.SignInfo) {
        BaseDialogUtil.showMessageDialog(
            context,
            null,
            WwUtil.getString(StringIds6.signature_delete_confirm),
            WwUtil.getString(StringIds6.confirm),
            WwUtil.getString(StringIds6.cancel),
            DialogInterface.OnClickListener { dialogInterface, position ->

                fun doDeleteSignatureItemRequest(signatureId: Long) {
                    val req = Wxtimeline.DeleteSnsSignMaterialReq().apply {
                        this.signId = signatureId
                    }
                    WxTimelineService.Companion.getWxTimelineService().DeleteSnsSignMaterial(req,
                        object : com.tencent.wework.foundation.logic.WxTimelineService.DeleteSnsSignMaterialCallback {
                            override fun onResult(
                                i: Int,
                                str: String?,
                                rsp: Wxtimeline.DeleteSnsSignMaterialRsp?
                            ) {
                                if (i != 0) {
                                    ToastUtil2.showToast(if (TextUtils.isEmpty(str)) WwUtil.getString(StringIds6.request_failed) else str)
                                    return
                                }
                                onDataRefresh()
                            }
                        })
                }

                if (position == DialogInterface.BUTTON_POSITIVE)
                    doDeleteSignatureItemRequest(e.id)
            })
    }

    /**
     * Passing null opens the editor empty, used for adding; nothing opens when the fragment has no
     * activity.
     */
    private fun openSignEditor(info: Wxtimeline.SignInfo?) {
        val activity = activity ?: return
        MomentsSignatureEditFragment.start(activity, info?.sign, info?.id)
    }

    companion object {
        /**
         * Starts the screen with the mode flag, then stores the listener in the companion, so one
         * listener is shared by every instance and each call replaces it.
         */
        fun launchWithListener(context: Context, listMode: Boolean, listener: SignSelectListener) {
            BaseContentActivity.startFragment(
                context,
                MomentsSignatureListFragment::class.java.name
            ) { putExtra("LIST_MODE_PARAMS_KEY", listMode) }
            selectListener = listener
        }

        /**
         * No mode flag is passed, so the screen opens in management mode.
         */
        fun launch(context: Context) {
            val fragmentClass = MomentsSignatureListFragment::class.java
            BaseContentActivity.startFragment(context, fragmentClass.name)
        }

        /**
         * Set only by launchWithListener and never cleared here; select-mode rows call it if it is
         * non-null.
         */
        private var selectListener: SignSelectListener? = null
    }

    /**
     * Receives the signature tapped in select mode, just before the screen goes back.
     */
    interface SignSelectListener {
        fun onSignSelected(signInfo: Wxtimeline.SignInfo)
    }


}
