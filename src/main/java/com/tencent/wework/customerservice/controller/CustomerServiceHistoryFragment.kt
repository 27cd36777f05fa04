/*
 * Shows a customer-service session history list for the fwId and xId passed in its arguments, with
 * one row per session, and opens that session's message list when a row is tapped. start() stores
 * both ids as extras, initData() copies them into fields, and refreshParam() builds the history
 * request from those fields. Each loaded page becomes HistoryItemCell rows, and load-more is
 * turned off, so only refreshes supply data.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.wework.msg.api.IVirtualCustomerService
import unnamed.BaseCell
import unnamed.DateUtil2
import unnamed.DrawableRes
import unnamed.FavoriteManager
import unnamed.IdRes
import unnamed.Logger2
import unnamed.ResourceIds
import unnamed.ServiceHistoryLoader
import unnamed.StringRes
import unnamed.ViewCacheHolder
import unnamed.getPreCell
import unnamed.toUtf8StringAlt

/**
 * 历史会话界面
 */
class CustomerServiceHistoryFragment : EasyListFragment<MiniCustomerService.GetWxKfServiceHistoryReq,
		ServiceHistoryLoader.ServiceHistoryPage>(), TopBarView.OnButtonClickListener {

	companion object {
		const val TAG = "CustomerServiceHistoryFragment"

		/**
		 * Stores the two ids under "fw_id" and "x_id", the same keys initData() reads back.
		 */
		fun start(context: Context, fwId: Long, xId: Long) {
			BaseContentActivity.startFragment(context, CustomerServiceHistoryFragment::class.java.name, {
				putExtra("fw_id", fwId)
				putExtra("x_id", xId)
			})
		}

	}

	class HistoryViewModel : EasyViewModel<MiniCustomerService.GetWxKfServiceHistoryReq, ServiceHistoryLoader.ServiceHistoryPage>() {
		override fun initEaysRepository() = ServiceHistoryLoader()
	}

	/**
	 * Both ids stay 0 until initData() reads the arguments, and refreshParam() copies whatever
	 * value they hold at that moment.
	 */
	private var fwId = 0L
	private var xId = 0L

	/**
	 * 关闭加载更多
	 */
	init {
		enableLoadMore = false
	}

	override fun initViewModel(): EasyViewModel<MiniCustomerService.GetWxKfServiceHistoryReq, ServiceHistoryLoader.ServiceHistoryPage> {
		// The provider is scoped to this fragment, so the same HistoryViewModel and loader are
		// returned while the fragment is alive.
		return ViewModelProviders.of(this).get(HistoryViewModel::class.java)
	}

	override fun refreshParam(): MiniCustomerService.GetWxKfServiceHistoryReq {
		return MiniCustomerService.GetWxKfServiceHistoryReq().apply {
			this.fwId = this@CustomerServiceHistoryFragment.fwId
			this.xid = this@CustomerServiceHistoryFragment.xId
		}
	}

	override fun createCells(data: ServiceHistoryLoader.ServiceHistoryPage, isLoadMore: Boolean): MutableList<BaseCell<*>> {
		return mutableListOf<BaseCell<*>>().apply {
			// Inserting each cell at index 0 reverses the page order, so items A, B, C become rows
			// C, B, A. isLoadMore is ignored.
			data.items.forEach {
				add(0, HistoryItemCell(it))
			}
		}
	}

	override fun initData() {
		arguments?.apply {
			// A missing key reads as 0, so no arguments means a request with zero ids.
			fwId = getLong("fw_id")
			xId = getLong("x_id")
			Logger2.log(TAG, "initData fwId", fwId, "xId", xId)
		}

		// The ids are assigned before the base initialization runs.
		super.initData()
	}

	override fun initTopBar(topBarView: TopBarView) {
		topBarView.setButton(1, DrawableRes.topBarBack, 0)
		topBarView.setButton(2, 0, StringRes.historyTitle)
		topBarView.setOnButtonClickedListener(this)
	}

	override fun onTopBarViewButtonClicked(topBarView: View?, buttonId: Int) {
		// Only button 1, the back icon, reacts. Button 2 is the title.
		if (buttonId == 1) {
			onBackClick()
		}
	}

	inner class HistoryItemCell(info: ServiceHistoryLoader.ServiceHistoryItem)
		: BaseCell<ServiceHistoryLoader.ServiceHistoryItem>(info) {
		override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
			return inflateLayout(ResourceIds.historyItem, parent)
		}

		override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
			(viewHolder.getView(IdRes.historyName) as TextView).text = if (data.history.type == 0) {
				data.user.displayName ?: ""
			} else {
				data.history.name.toUtf8StringAlt()
			}
			(viewHolder.getView(IdRes.historyTime) as TextView).apply {
				// startTime is in seconds and is scaled to milliseconds for the formatter, so 60
				// becomes 60000.
				val timeStr = data.history.startTime.toLong() * 1000
				text = DateUtil2.formatRelativeTimeFull(timeStr, true, true)
			}

			viewHolder.itemView.setOnClickListener {
				Logger2.log(TAG, "OnClick kfId", data.history.kfId)
				BaseContentActivity.startFragment(it.context, FavoriteManager.get().onlineCustomerServiceHistoryMessageListFramentClass.name) {
					this.putExtra("image_message_from_type", 22)
					// The key combines xId, the row's kfId and fwId. Missing begin or end info
					// falls back to type 0 and vid 0.
					this.putExtra("extra_key_online_customer_service_history_messagelist_frament_param",
							IVirtualCustomerService.OnlineCustomerHistoryConvKey(xId, this@HistoryItemCell.data.history.kfId, fwId))
					this.putExtra("extra_key_online_customer_service_history_messagelist_frament_extra_param",
							IVirtualCustomerService.OnlineCustomerHistoryConvKeyExtraParam(
									this@HistoryItemCell.data.history.beginInfo?.type ?: 0, this@HistoryItemCell.data.history.beginInfo?.vid
									?: 0L,
									this@HistoryItemCell.data.history.endInfo?.type ?: 0, this@HistoryItemCell.data.history.endInfo?.vid ?: 0L
							))

					// Because rows are reversed, the previous cell holds the item that followed
					// this one in the loaded page. Anything other than a history item counts as
					// absent.
					var preItem = getPreCell(this@HistoryItemCell)?.data
					preItem = if (preItem is ServiceHistoryLoader.ServiceHistoryItem) {
						preItem
					} else {
						null
					}

					// 只有存在上一条记录时才打印起始 seq
					val fromSeq = preItem?.history?.seq?.also { seq ->
						Logger2.log(TAG, "OnClick from seq", seq)
					} ?: Long.MAX_VALUE
					// With no previous history row, fromSeq is Long.MAX_VALUE, which leaves the
					// range open at that end. toSeq is always this row's own seq.
					this.putExtra("extra_key_online_customer_service_history_messagelist_frament_param_from_seq", fromSeq)
					val toSeq = this@HistoryItemCell.data.history.seq
					Logger2.log(TAG, "OnClick to seq", toSeq)
					this.putExtra("extra_key_online_customer_service_history_messagelist_frament_param_to_seq", toSeq)
				}
			}
		}
	}

	/**
	 * Only delegates to the base class.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
	}
}
