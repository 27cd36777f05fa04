/*
 * Shows the detail screen for one transfer QR code as a list: a header cell for the code, then one
 * cell per room returned by the room-list request. A caller builds the launch Intent with
 * createIntent, carrying serialized TransfeQrcodeInfo bytes. initData parses them into qrcodeInfo,
 * which refreshParam, createCells and the delete action then read. Tapping a room fetches its
 * conversation, caches it and opens a settings screen. The top-bar menu offers deletion, which
 * calls the service and closes the screen on success.
 */
package com.tencent.wework.customerservice.customerMigration.old.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.customerMigration.old.views.MigrationGroupDetailItemView
import com.tencent.wework.customerservice.customerMigration.old.views.MigrationQrCodeDetailItemView
import com.tencent.wework.foundation.model.pb.CustomerCgi.DeleteQrcodeRoomRsp
import com.tencent.wework.foundation.model.pb.CustomerCgi.GetQrcodeRoomListReq
import com.tencent.wework.foundation.model.pb.CustomerCgi.GetQrcodeRoomListRsp
import com.tencent.wework.foundation.model.pb.CustomerCgi.QrCodeRoomInfo
import com.tencent.wework.foundation.model.pb.CustomerCgi.TransfeQrcodeInfo
import com.tencent.wework.foundation.model.pb.WwCrmRoom.ServiceRoomData
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlin.jvm.JvmStatic
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.ByteStringUtil
import unnamed.ConversationManager2 as ConversationCacheManager
import unnamed.CrmRoomServiceHelper
import unnamed.CustomerRoomListViewModel
import unnamed.DialogListItem
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.MessageManager
import unnamed.StringRes
import unnamed.ToastUtil
import unnamed.ViewCacheHolder

/**
 * The list is driven by the EasyListFragment base: it sends the request from refreshParam and
 * turns the response into rows through createCells.
 */
class CustomerMigrationQrDetailFragment : EasyListFragment<GetQrcodeRoomListReq, GetQrcodeRoomListRsp>(), TopBarView.OnButtonClickListener {

    companion object {
        const val TAG = "CustomerMigrationQrDetailActivity"

        @JvmStatic
        fun createIntent(context: Context?, codeInfo: ByteArray): Intent {
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", CustomerMigrationQrDetailFragment::class.java.name)
            intent.putExtra("extra_key_qrcode_info", codeInfo)
            return intent
        }
    }

    /**
     * Set only in initData. deleteTransferQrcode does nothing while it is null.
     */
    private var qrcodeInfo: TransfeQrcodeInfo? = null


    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance is
     * returned while the fragment lives.
     */
    override fun initViewModel(): EasyViewModel<GetQrcodeRoomListReq, GetQrcodeRoomListRsp> =
        ViewModelProviders.of(this).get(CustomerRoomListViewModel::class.java)

    override fun refreshParam(): GetQrcodeRoomListReq {
        return GetQrcodeRoomListReq().also {
            it.plugid = qrcodeInfo?.plugid ?: 0L
        }
    }

    /**
     * Rows come out in a fixed order: the header first, then the rooms in response order. For
     * example, a parsed qrcodeInfo and a response with three infos give four cells.
     */
    override fun createCells(data: GetQrcodeRoomListRsp, loadMore: Boolean): MutableList<BaseCell<out Any>> {
        val cells: MutableList<BaseCell<out Any>> = mutableListOf()
        qrcodeInfo?.let {
            TransferQrcodeCell(it).run {
                cells.add(this)
            }
        }
        // A null infos array leaves the header as the only row.
        data.infos?.let {
            it.forEach {
                RoomCell(it).run {
                    cells.add(this)
                }
            }
        }
        return cells
    }


    override fun initData() {
        if (activity?.intent != null &&
            activity?.intent?.getByteArrayExtra("extra_key_qrcode_info") != null) {
            // Done before super.initData() so qrcodeInfo is set before base initialisation runs,
            // as refreshParam and createCells both read it. Without the extra it stays null: the
            // request goes out with plugid 0 and no header cell is built.
            qrcodeInfo = TransfeQrcodeInfo.parseFrom(activity?.intent?.getByteArrayExtra("extra_key_qrcode_info"))
        }
        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // Registering this fragment as the listener routes top-bar clicks to
        // onTopBarViewButtonClicked.
        topBarView.setDefaultStyle(WwUtil.getString(StringRes.qrcodeDetailTitle), true)
        topBarView.setOnButtonClickedListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment inflates its own layout; attachToRoot is false because the container
        // attaches the view later.
        val view = inflater.inflate(LayoutIds.customerMigrationQrDetail, container, false)

        return view
    }

    /**
     * Header row. The instanceof check always passes because createViewHolder always builds a
     * MigrationQrCodeDetailItemView.
     */
    inner class TransferQrcodeCell(data: TransfeQrcodeInfo) : BaseCell<TransfeQrcodeInfo>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(MigrationQrCodeDetailItemView(parent.context))
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val itemView = holder.itemView
            if (itemView is MigrationQrCodeDetailItemView) {
                itemView.setQrcodeInfo(data)
            }
        }
    }

    /**
     * One row per QrCodeRoomInfo.
     */
    inner class RoomCell(data: QrCodeRoomInfo) : BaseCell<QrCodeRoomInfo>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(MigrationGroupDetailItemView(parent.context))
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            var itemView = holder.itemView
            if (itemView is MigrationGroupDetailItemView) {
                itemView.bindData(data)
            }
            // The listener is reset on every bind, so a recycled view opens the room of its
            // current data. Rooms without roomData ignore taps.
            holder.itemView.setOnClickListener {
                data.roomData?.let {
                    openRoomConversation(it)
                }

            }
        }
    }

    /**
     * Asynchronous lookup. When no conversation comes back, only the log line runs and nothing
     * opens.
     */
    private fun openRoomConversation(roomData: ServiceRoomData) {
        CrmRoomServiceHelper.getInstance().fetchRoomInfo2(roomData) { errCode, conversation ->
            LogUtil.info("CustomerMigrationQrDetailActivity", "FetchConversationByRoomInfo", errCode, conversation?.info?.remoteId)
            if (conversation != null) {
                // The conversation goes into the cache before the settings intent is built and
                // started.
                ConversationCacheManager.getInstance().updateConversationCache(arrayOf(conversation))
                val infoTicket = ByteStringUtil.bytesToString(roomData.infoticket)
                // The intent carries the info ticket as a string and the whole roomData serialized
                // to bytes.
                val intent = MessageManager.getInstance().obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(context, conversation, infoTicket, MessageNano.toByteArray(roomData))
                WwUtil.startActivity(intent)
            }

        }
    }

    private fun deleteTransferQrcode() {
        // The network check runs before any request. When offline, a toast is shown and no service
        // call is made.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.showResId(StringRes.networkUnavailable, 0)
            return
        }
        // plugid is the id passed to the delete call. The let is skipped when qrcodeInfo is null.
        this.qrcodeInfo?.plugid?.let { planId ->
            CustomerServiceToolService.getService().DeleteTranferRoomQRCode(
                planId,
                object : CustomerServiceToolService.DeleteTranferRoomQRCodeCallback {
                    override fun onResult(errCode: Int, errMsg: String?, rsp: DeleteQrcodeRoomRsp?) {
                        LogUtil.info(TAG, "DeleteTranferRoomQRCode", errCode)
                        // Zero means success. Listeners on the customer-migration topic are
                        // notified before the host activity finishes. On any other code a toast
                        // appears and the screen stays open.
                        if (errCode == 0) {
                            WwUtil.getEventCenter().sendEvent("event_topic_customer_migration", 102, 0, 0, null)
                            activity?.finish()
                        } else {
                            ToastUtil.showText(WwUtil.getString(StringRes.deleteFailed), 0)
                        }
                    }
                }
            )
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // 1 is the back button, 8 opens the action menu
        when (buttonID) {
            1 -> {
                activity?.finish()
            }
            8 -> {
                val list = mutableListOf<DialogListItem>()
                list.add(DialogListItem(WwUtil.getString(StringRes.deleteAction), 0x01))
                // The dialog lists a single entry. The callback compares against the same 0x01 id
                // given to that entry, so a null item or any other id does nothing.
                BaseDialogUtil.showListDialog(activity, null, list) { item ->
                    if (item?.itemId == 0x01) {
                        deleteTransferQrcode()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Only defers to the base class.
        super.onDestroyView()
    }

}
