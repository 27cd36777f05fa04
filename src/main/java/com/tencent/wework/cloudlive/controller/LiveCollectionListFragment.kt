/*
 * Shows and edits an ordered list of sales items for a live session, either pay projects or mini
 * program pages, held in one protobuf `salesInfo` that every cell, dialog and event handler reads
 * and rewrites. `initView` loads the arguments, may start the mini program chooser, and attaches
 * drag reordering. Each change (toggle, delete, drag, new item from an event) rewrites
 * `salesInfo.salesItemInfo`. `requestReload` then refreshes the top bar, rebinds the visible rows
 * and asks the view model for data built from `salesInfo`, which `createCells` turns back into
 * rows. `finish` publishes the edited `salesInfo` as an event.
 */
package com.tencent.wework.cloudlive.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.cloudlive.CloudLiveChooseWechatAppActivity
import com.tencent.wework.cloudlive.api.CloudLiveChooseWeChatAppLinkData
import com.tencent.wework.cloudlive.views.LiveCollectionProductDisplayView
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Externalpay
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.foundation.model.pb.ProductAlbum
import java.util.UUID
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.ColorRes5
import unnamed.DimenRes
import unnamed.DragItemTouchHelper
import unnamed.DrawableRes5
import unnamed.FileDownloadHelper
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.ListAdapter2
import unnamed.LiveCollectionListReq
import unnamed.LiveSalesInfoHolder
import unnamed.Logger3
import unnamed.NumberFormatter
import unnamed.ProductAlbumNavigator
import unnamed.RepositoryViewModel2
import unnamed.StringRes6
import unnamed.TPFEventListener
import unnamed.ViewCacheHolder
import unnamed.ViewUtil
import unnamed.toUtf8StringAlt

class LiveCollectionListFragment : EasyListFragment<LiveCollectionListReq,LiveSalesInfoHolder>() {
	/**
	 * Set only from the "sales_info" argument bytes; without them the first read, in
	 * `launchChooser` during `initView`, throws because the lateinit field is unset.
	 */
	private lateinit var salesInfo: GroupliveCgi.LivingSalesInfoInfo
	private var editMode = false
	/**
	 * The topics `TopicEventListener` handles; the same array is passed to register in `onAttach`
	 * and unregister in `onDetach`, so the two calls match.
	 */
	private var observedEvents = arrayOf("event_topic_update_project","event_topic_created_wxapp")
	/**
	 * Stays true only when `launchChooser` opened the chooser, so only the first activity result
	 * can close the screen.
	 */
	private var finishOnResult = true
	private var canEdit = true
	/**
	 * Maps "appid_realPath" keys to image URLs picked in the chooser; `WxAppCell` reads it with
	 * the same key format to show thumbnails.
	 */
	private val imageUrlCache = HashMap<String,String>()
	val logTag = "LiveCollectionListFragment"
	/**
	 * Upper bound on sales items; `AddNewCell` shows a limit dialog once the list reaches it.
	 */
	private val maxItems = 100
	// 1: pay projects, otherwise mini program pages
	private var infoType = 1
	private val topicListener = TopicEventListener()
	/**
	 * Must run before anything that reads `salesInfo`, `infoType` or `canEdit`, which is why
	 * `initView` calls it first.
	 */
	private fun loadArguments(){
		arguments?.also {
			val info = it.getByteArray("sales_info")
			if(info != null){
				GroupliveCgi.LivingSalesInfoInfo.parseFrom(info).apply {
					salesInfo = this
					infoType = this.infoType
				}
			}
			canEdit = it.getBoolean("can_be_edit")
		}
	}
	/**
	 * Switches the custom top bar between three states. With `cancelMode` set or editing off, the
	 * edit button hides, `editMode` resets to false and only the icon cancel shows. While editing,
	 * a small filled "done" button shows. Otherwise a plain "edit" text shows with the text cancel
	 * button.
	 */
	private fun updateTopBarState(cancelMode:Boolean){
		if(canEdit && !cancelMode) {
			if (editMode) {
				requireView().findViewById<ImageView>(IdRes3.cancel_button_btn).visibility = View.GONE
				requireView().findViewById<ConfigurableTextView>(IdRes3.cancel_button).visibility = View.GONE
				requireView().findViewById<ConfigurableTextView>(IdRes3.top_bar_right_text).apply {
					visibility = View.VISIBLE
					text = WwUtil.getString(StringRes6.edit_done)
					setTextColor(WwUtil.getColor(ColorRes5.item_background))
					textSize = 13f
					setBackgroundResource(DrawableRes5.button_background)
				}
			} else {
				requireView().findViewById<ImageView>(IdRes3.cancel_button_btn).visibility = View.GONE
				requireView().findViewById<ConfigurableTextView>(IdRes3.cancel_button).visibility = View.VISIBLE
				requireView().findViewById<ConfigurableTextView>(IdRes3.top_bar_right_text).apply {
					visibility = View.VISIBLE
					text = WwUtil.getString(StringRes6.edit)
					setTextColor(WwUtil.getColor(ColorRes5.top_bar_button_text))
					textSize = 16f
					setBackgroundResource(0)
				}
			}
		}else{
			editMode = false
			requireView().findViewById<ConfigurableTextView>(IdRes3.top_bar_right_text).apply {
				visibility = View.GONE
			}
			requireView().findViewById<ImageView>(IdRes3.cancel_button_btn).visibility = View.VISIBLE
			requireView().findViewById<ConfigurableTextView>(IdRes3.cancel_button).visibility = View.GONE
		}
	}

	/**
	 * The order matters: arguments first, then the chooser and the empty text, which both depend
	 * on `infoType` and `canEdit`.
	 */
	override fun initView(view: View) {
		super.initView(view)
		loadArguments()
		launchChooser()
		refreshEmptyCell()
		val mItemTouchHelper = DragItemTouchHelper(object : DragItemTouchHelper.Callback() {
			private var mDragView: View? = null
			override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
			}

			// Drops and long-press drags only work in edit mode. `createCells` leaves out the add
			// row in that mode, so every adapter position matches an index in `salesItemInfo`.
			override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
				return editMode
			}

			override fun isLongPressDragEnabled(): Boolean {
				return editMode
			}

			// Moves the cell in the adapter list and bubbles the matching protobuf item one step
			// at a time, so both lists stay in the same order. Example: moving 0 to 2 swaps (0,1)
			// then (1,2), so the first item ends at index 2 and the other two shift up.
			override fun onMove(recyclerView: RecyclerView, vhDrag: RecyclerView.ViewHolder, vhTarget: RecyclerView.ViewHolder): Boolean {
				val srcPos = vhDrag.adapterPosition
				val targetPos = vhTarget.adapterPosition
				Logger3.debug(logTag,"onMove:srcPos:$srcPos"+",targetPos:$targetPos")
				// The adapter is told about the move before its cell list changes; both happen in
				// this one callback before it returns.
				adapter.notifyItemMoved(srcPos, targetPos)
				val srcItem = adapter.cells[srcPos]
				adapter.cells.removeAt(srcPos)
				adapter.cells.add(targetPos,srcItem)
				if (srcPos < targetPos) {
					for (i in (srcPos) until targetPos) {
						swapItems(salesInfo.salesItemInfo,i, i + 1)
					}
				} else {
					for (i in srcPos downTo targetPos+1) {
						swapItems(salesInfo.salesItemInfo,i, i - 1)
					}
				}
				return true
			}

			override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
				super.onSelectedChanged(viewHolder, actionState)
				when (actionState) {
					// dragging
					2 -> {
						mDragView = viewHolder?.itemView?.apply {
							alpha = 0.8f
							scaleX = 1.1f
							scaleY = 1.1f
						}
					}
					// idle
					0 -> {
						mDragView?.apply {
							alpha = 1.0f
							scaleX = 1.0f
							scaleY = 1.0f
						}
						mDragView = null
					}
				}
				Logger3.debug(logTag,"onSelectedChanged actionState",actionState)
			}

			override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
				// Drag flags only and zero swipe flags, so rows can be reordered but never swiped
				// away.
				viewHolder.adapterPosition
				// up | down
				val dragFlag = 3
				return DragItemTouchHelper.Callback.makeMovementFlags(dragFlag,0)
			}
		})
		mItemTouchHelper.attachToRecyclerView(recyclerView)
		requireView().findViewById<View>(IdRes3.back_view).apply {
			setOnClickListener{
				activity?.also{
					it.finish()
				}
			}
		}
	}

	/**
	 * Swaps in place inside the array that `salesInfo` holds, so the reorder needs no
	 * reassignment; a null array is skipped.
	 */
	private fun swapItems(items:Array<GroupliveCgi.LivingSalesItemInfo>?,fromPos:Int,toPos:Int){
		if(items != null){
			val temp = items[fromPos]
			items[fromPos]=items[toPos]
			items[toPos]= temp
		}
	}
	/**
	 * Hands the edited `salesInfo` to other listeners through the event center; nothing else here
	 * sends the edited data out.
	 */
	fun finish(){
		WwUtil.getEventCenter().publish("event_topic_update_salesinfo",0,0,0,salesInfo)
	}
	/**
	 * The stock top bar is hidden; title, cancel and edit controls are views inside this
	 * fragment's own layout.
	 */
	override fun initTopBar(topBarView: TopBarView) {
		topBarView.visibility = View.GONE
		requireView().findViewById<ConfigurableTextView>(IdRes3.top_bar_text).apply {
			text = getTitleText()
		}
		// With no sales items the bar starts in cancel mode, so there is no edit button for an
		// empty list.
		updateTopBarState(!hasSalesItems())
		requireView().findViewById<ConfigurableTextView>(IdRes3.cancel_button).apply {
			setOnClickListener {
				finishActivity()
			}
		}
		requireView().findViewById<ImageView>(IdRes3.cancel_button_btn).apply {
			setOnClickListener {
				finishActivity()
			}
		}
		requireView().findViewById<ConfigurableTextView>(IdRes3.top_bar_right_text).apply {
			setOnClickListener {
				onEditToggleClick()
			}
		}
	}
	override fun initViewModel(): EasyViewModel<LiveCollectionListReq, LiveSalesInfoHolder> =
		ViewModelProviders.of(this).get(RepositoryViewModel2::class.java)
	/**
	 * Each reload sends the current in-memory `salesInfo`, so edits made here are what the view
	 * model turns into rows.
	 */
	override fun refreshParam(): LiveCollectionListReq {
		return LiveCollectionListReq(salesInfo)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		WwUtil.getEventCenter().register(topicListener, *observedEvents)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =inflater.inflate(LayoutRes5.live_collection_list_fragment, container, false)
	/**
	 * Handles only request 1001 from `launchChooser`. An OK result whose data lacks a true
	 * "hasSetData" extra closes the activity, but only while `finishOnResult` is still set. The
	 * flag is cleared after any result, whatever its code.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if(requestCode == 1001){
			if(resultCode == Activity.RESULT_OK) {
				if (data != null) {
					if (!data.getBooleanExtra("hasSetData", false)) {
						if(finishOnResult) {
							finishActivity()
						}
					}
				}
			}
		}
		finishOnResult = false
	}

	/**
	 * Opens the mini program chooser at once only for an editable, empty, non-pay list. Every
	 * non-editable or non-empty list clears `finishOnResult`, so a later result cannot close the
	 * screen.
	 */
	private fun launchChooser(){
		if(canEdit && !hasSalesItems()) {
			if (infoType != 1) {
				WwUtil.startActivityForResult(context, 1001,context?.let { CloudLiveChooseWechatAppActivity.createIntent(it) })
			}
		}else{
			finishOnResult = false
		}
	}
	override fun onDetach() {
		super.onDetach()
		WwUtil.getEventCenter().unregister(topicListener, *observedEvents)
	}
	/**
	 * The row type follows the loaded data's own `infoType`: 1 gives `ProductCell` rows from
	 * `payInfo`, any other value gives `WxAppCell` rows from `wxaInfo`. The trailing add row,
	 * whose text follows the fragment's `infoType`, appears only when editing is allowed and off.
	 */
	override fun createCells(data: LiveSalesInfoHolder, cacheUsed: Boolean): List<BaseCell<*>> {
		val cells = mutableListOf<BaseCell<*>>()
		data.salesInfo?.also{ salesInfo ->
			if(salesInfo.infoType != 1){
				if(salesInfo.salesItemInfo!=null) {
					for (product in salesInfo.salesItemInfo) {
						cells.add(WxAppCell(WxAppItemData(product.wxaInfo)))
					}
				}
			}else{
				if(salesInfo.salesItemInfo != null) {
					for (product in salesInfo.salesItemInfo) {
						cells.add(ProductCell(ProjectItemData(product.payInfo)))
					}
				}
			}
		}
		if(canEdit && !editMode) {
			val placeTip:String
			if (infoType != 1) {
				placeTip = WwUtil.getString(StringRes6.collection_add_program_list)
			} else {
				placeTip = WwUtil.getString(StringRes6.collection_add_product_list)
			}
			val item = AddNewItemData(placeTip)
			cells.add(AddNewCell(item))
		}
		return cells
	}
	override fun postProcessCells(adapter: ListAdapter2) {
		Logger3.info(logTag,"postProcessCells")
		super.postProcessCells(adapter)
		// Zero rows can only happen while editing or when editing is not allowed, since otherwise
		// the add row is always present.
		if(adapter.itemCount == 0){
			adapter.showEmptyCell()
		}
	}

	private fun refreshEmptyCell(){
		emptyCell.configure {
			// Only value 2 picks the program text here, while `getTitleText` treats any value
			// other than 1 as programs.
			setDescText(if(infoType == 2) {
				WwUtil.getString(StringRes6.collection_empty_program_desc)
			}else{
				WwUtil.getString(StringRes6.collection_empty_desc)
			})
		}
	}
	private fun hasSalesItems():Boolean{
		// False for both a null array and an empty one; this decides the initial top bar state and
		// whether the chooser opens.
		return salesInfo.salesItemInfo != null && salesInfo.salesItemInfo.isNotEmpty()
	}
	private fun finishActivity(){
		activity?.finish()
	}
	private fun getTitleText():String {
		return if (infoType != 1) {
			WwUtil.getString(StringRes6.collection_title_program)
		} else {
			WwUtil.getString(StringRes6.collection_title_product)
		}
	}
	/**
	 * An empty adapter forces cancel mode, and `updateTopBarState` then sets `editMode` back to
	 * false at once.
	 */
	private fun onEditToggleClick(){
		editMode = !editMode
		requestReload(adapter.isEmpty())
	}

	/**
	 * Rebinding first updates drag handles and delete buttons on the rows already shown for the
	 * new `editMode`. The data request then rebuilds the rows, adding or removing the add row.
	 */
	private fun requestReload(cancelMode:Boolean) {
		refreshEditState(cancelMode)
		viewModel.requestData(refreshParam())
	}
	private fun refreshEditState(cancelMode:Boolean){
		updateTopBarState(cancelMode)
		updateData()
	}

	private fun updateData(){
		adapter.notifyDataSetChanged()
	}

	/**
	 * Shows the button only in edit mode and asks before deleting. Programs are deleted by
	 * removing this cell and rebuilding the list from the remaining `WxAppCell` rows in display
	 * order; each rebuilt item carries only `wxaInfo`. Pay projects are filtered out by
	 * `projectId`, so every item with that id goes. Any exception is logged and the list is left
	 * as it was.
	 */
	private fun bindDeleteButton(deleteButton:View,projectId:String,wxAppCell:WxAppCell?){
		ViewUtil.setVisible(deleteButton, editMode)
		deleteButton.setOnClickListener{
			BaseDialogUtil.showIconDialogDefault(activity,null,null, WwUtil.getString(StringRes6.delete_confirm_message),10, WwUtil.getString(StringRes6.delete_confirm_positive),
					WwUtil.getString(StringRes6.delete_confirm_negative),object :DialogInterface.OnClickListener{
				override fun onClick(dialog: DialogInterface?, which: Int) {
					if(which == DialogInterface.BUTTON_POSITIVE){
						try {
							val items = mutableListOf<GroupliveCgi.LivingSalesItemInfo>()
							if(infoType != 1){
								if(wxAppCell!=null){
									adapter.cells.remove(wxAppCell)
								}
								for(cell in adapter.cells){
									if(cell is WxAppCell){
										val item = GroupliveCgi.LivingSalesItemInfo()
										item.wxaInfo = cell.data.folderItem
										items.add(item)
									}
								}
							}else {
								salesInfo.salesItemInfo?.forEach { item ->
									if (item.payInfo?.projectId != projectId) {
										items.add(item)
									}
								}
							}
							salesInfo.salesItemInfo = items.toTypedArray()
							// Deleting the last item passes cancel mode, which ends editing and
							// hides the edit button.
							requestReload(items.isEmpty())

						}catch (e:Throwable){
							Logger3.error(logTag,"delete onclick ",e)
						}
					}
				}
			})
		}
	}
	inner class AddNewCell(data: AddNewItemData):BaseCell<AddNewItemData>(data){
		override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
			return inflateLayout(LayoutRes5.live_collection_add_item, parent)
		}

		/**
		 * A new object each time, so it never equals an old payload and updates always go through
		 * the payload bind.
		 */
		override fun getChangePayload(cell: BaseCell<*>): Any? {
			return Any()
		}
		/**
		 * For programs below the limit, it builds a map from appid to the realPaths already chosen
		 * and passes it to the chooser. Example: two pages p1 and p2 of app A give {A: [p1, p2]}.
		 * The chooser is started without a request code, so `onActivityResult` does not handle its
		 * result.
		 */
		private fun bindClickListener(view: View){
			view.setOnClickListener {
				if(infoType != 1){
					if(salesInfo.salesItemInfo != null && salesInfo.salesItemInfo.size >= maxItems){
						showErrorDialog(StringRes6.program_limit_reached)
					}else{
						val map = mutableMapOf<String,ArrayList<String>>()
						salesInfo.salesItemInfo?.forEach { it->
							val wxappInfo = it.wxaInfo
							if(wxappInfo != null){
								if(map.containsKey(wxappInfo.appid.toUtf8StringAlt())){
									map[wxappInfo.appid.toUtf8StringAlt()]?.add(wxappInfo.realPath.toUtf8String())
								}else{
									map[wxappInfo.appid.toUtf8StringAlt()] = arrayListOf(wxappInfo.realPath.toUtf8String())
								}
							}
						}
						context?.also{
							WwUtil.startActivity(context,CloudLiveChooseWechatAppActivity.createIntentWithList(it,map))
						}
					}
				}else{
					if(salesInfo.salesItemInfo != null && salesInfo.salesItemInfo.size >= maxItems){
						showErrorDialog(StringRes6.product_limit_reached)
					}
				}
			}
		}

		override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
			bindAddNewView(viewHolder.itemView)
		}

		override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
			super.onBindViewHolder(viewHolder, payloads)
			bindAddNewView(viewHolder.itemView)
		}

		private fun bindAddNewView(itemView: View){
			itemView.setBackgroundResource(DrawableRes5.add_item_background)
			itemView.findViewById<ConfigurableTextView>(IdRes3.addNewBtn).apply {
				text = data.folderItem
			}
			bindClickListener(itemView)
		}

		/**
		 * Returning false for both checks makes the list diff treat the add row as new on every
		 * reload, so it is always rebound.
		 */
		override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
			return false
		}

		override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
			return false
		}
	}


	inner class ProductCell(data: ProjectItemData):BaseCell<ProjectItemData>(data){
		override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
			return inflateLayout(LayoutRes5.live_collection_product_item, parent)
		}
		/**
		 * Two product rows are the same item when their `projectId`s match; contents never compare
		 * equal, so matching rows are still rebound.
		 */
		override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
			if(other is ProductCell){
				if(other.data.javaClass == data.javaClass){
					return other.data.folderItem.projectId == data.folderItem.projectId
				}
			}
			return super.areItemsTheSame(other)
		}
		override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
			return false
		}

		override fun getChangePayload(cell: BaseCell<*>): Any? {
			return Any()
		}

		/**
		 * Rebuilds the whole row on every bind, because rows are recycled. The price is `amount`
		 * divided by 100, so 1999 shows as 19.99 in the price format. The index is the cell's
		 * position plus one: 1 if there is no adapter, 0 if the cell is not in its list.
		 */
		fun bindProductView(itemView:View){
			itemView.setBackgroundResource(ColorRes5.item_background)
			data.folderItem.payInfo?.apply {
				itemView.findViewById<TextView>(IdRes3.money).text =
					WwUtil.formatString(StringRes6.price_format, NumberFormatter.format(amount / 100f))
				val imageView = itemView.findViewById<TextView>(IdRes3.itemIndex)
				imageView.text = ((adapter?.cells?.indexOf(this@ProductCell) ?: 0) + 1).toString()
				val desTextView = itemView.findViewById<TextView>(IdRes3.tips)
				// The tips text is cleared first and then set in order of priority: the first
				// album description, then the comment words if any, which win.
				desTextView.text = ""
				itemView.findViewById<LinearLayout>(IdRes3.product_container).removeAllViews()
				comment?.product?.takeIf { it.isNotEmpty() }?.also {
					// An album that fails to parse is treated as absent, so the row shows no
					// product views and no album description.
					val projectInfoDel = try {
						ProductAlbum.ProductPictureAlbumDetailList.parseFrom(it)
					} catch (e: Exception) {
						null
					}
					projectInfoDel?.apply {
						if (list != null) {
							val productContainer = itemView.findViewById<LinearLayout>(IdRes3.product_container)
							productContainer.removeAllViews()
							val productDivider = View(itemView.context)
							val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								WwUtil.dip2px(0.5f))
							lp.bottomMargin = WwUtil.getDimensionPixelSize(DimenRes.divider_margin)
							productDivider.layoutParams = lp
							productDivider.setBackgroundResource(ColorRes5.divider)
							// A 0.5dp divider goes above the product views, and every product view
							// but the last draws its own divider.
							productContainer.addView(productDivider)
							for ((index, product) in list.withIndex()) {
								val view = LiveCollectionProductDisplayView(activity)
								view.getLine1TextView().text = product.item?.decription?.toUtf8StringAlt()
								if (index == 0) {
									desTextView.text = product.item?.decription?.toUtf8StringAlt()
								}
								view.setDividerStatus(index != list.size - 1)
								view.setOnClickListener {
								}
								val lpl =
									ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
										ViewGroup.LayoutParams.MATCH_PARENT)
								lpl.topMargin = WwUtil.dip2px(5f)
								productContainer.addView(view, lpl)
							}
						}
					}
				}
				comment?.words?.takeIf { it.isNotEmpty() }?.also {
					desTextView.text = it.toUtf8String()
				}
				val deleteButton = itemView.findViewById<ImageView>(IdRes3.deleteBtn)
				ViewUtil.setVisible(itemView.findViewById<ImageView>(IdRes3.drag_handle), editMode)
				ViewUtil.setVisible(deleteButton, editMode)
				// Pay rows pass no cell, so deletion filters by this `projectId`.
				bindDeleteButton(deleteButton,data.folderItem.projectId,null)
			}
		}

		override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
			viewHolder.itemView.also {
				bindProductView(it)
			}
		}
		override fun onBindViewHolder(
			viewHolder: ViewCacheHolder, payloads: List<Any>) {
			super.onBindViewHolder(viewHolder, payloads)
			viewHolder.itemView.also{
				bindProductView(it)
			}
		}
	}
	inner class WxAppCell(data: WxAppItemData):BaseCell<WxAppItemData>(data){
		override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
			return false
		}
		override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
			return false
		}
		override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
			return inflateLayout(LayoutRes5.live_collection_wxapp_item, parent)
		}
		override fun getChangePayload(cell: BaseCell<*>): Any? {
			return Any()
		}
		/**
		 * The thumbnail is shown only when a URL was cached under the same "appid_realPath" key
		 * that `TopicEventListener` writes. Otherwise the image is left as it was.
		 */
		private fun bindWxAppView(itemView:View){
			itemView.findViewById<PhotoImageView>(IdRes3.thumbnail).apply {
				centerFit = false
				val id = data.folderItem.appid.toUtf8String()+ "_" +data.folderItem.realPath.toUtf8String()
				imageUrlCache[id]?.also{url->
					setImage(url,null)
				}
			}
			val pageFileid = data.folderItem.pageFileid
			itemView.findViewById<TextView>(IdRes3.itemIndex).also{
				it.text = ((adapter?.cells?.indexOf(this@WxAppCell) ?: 0) + 1).toString()
			}
			data.folderItem.pageName?.also { pageName ->
				itemView.findViewById<TextView>(IdRes3.line1).also{
					// The page name is centered vertically in its `RelativeLayout` whenever a name
					// is present.
					val rp = it.layoutParams as RelativeLayout.LayoutParams
					rp.addRule(RelativeLayout.CENTER_VERTICAL)
					it.layoutParams = rp
					it.text = pageName.toUtf8String()
				}
			}
			val deleteButton = itemView.findViewById<ImageView>(IdRes3.deleteBtn)
			ViewUtil.setVisible(itemView.findViewById<ImageView>(IdRes3.drag_handle), editMode)
			ViewUtil.setVisible(deleteButton, editMode)
			// Passing this cell lets deletion remove the exact row, even when several pages share
			// the appid passed as the id.
			bindDeleteButton(deleteButton,data.folderItem.appid.toUtf8String(),this)
		}
		override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
			viewHolder.itemView.also{
				// Only the full bind sets the tap action that opens the folder item; the payload
				// bind rebinds the content alone.
				it.setOnClickListener { _ ->
					ProductAlbumNavigator.showFolderItem(
						it.context,
						data.folderItem
					)
				}
				bindWxAppView(it)
			}
		}

		override fun onBindViewHolder(
			viewHolder: ViewCacheHolder, payloads: List<Any>) {
			super.onBindViewHolder(viewHolder, payloads)
			bindWxAppView(viewHolder.itemView)
		}
	}

	/**
	 * Each holds one protobuf object under the same property name, which the cells bind from.
	 */
	data class WxAppItemData(val folderItem: GroupliveCgi.WxaAppInfo)
	data class ProjectItemData(val folderItem: Externalpay.PayProjectInfoWithId)
	data class AddNewItemData(val folderItem: String)

	private fun showErrorDialog(textRef:Int) {
		BaseDialogUtil.showSimpleMessageDialog(activity,
			"", WwUtil.getString(textRef), WwUtil.getString(StringRes6.dialog_ok),
			null)
	}

	inner class TopicEventListener : TPFEventListener {
		/**
		 * Each event appends to `salesItemInfo` and reloads. The list only ever grows here, so
		 * `requestReload` never gets cancel mode from these handlers.
		 */
		override fun onTPFEvent(topic: String?, code: Int, arg1: Int, arg2: Int, obj: Any?) {
			Logger3.info(logTag, "onTPFEvent", topic, obj)
			when (topic) {
				"event_topic_created_wxapp" -> {
					(obj as? List<*>)?.forEach{appLinkData->
						appLinkData as CloudLiveChooseWeChatAppLinkData
						// A mini program entry is built from the link URL alone. When it has an
						// image, the URL is cached under the entry's key for the thumbnail, and an
						// upload starts under a random id with a callback holding this same
						// `WxaAppInfo` object.
						val wxaInfo = GroupliveCgi.WxaAppInfo().apply {
							realPath = appLinkData.linkUrl.toByteArray()
							appLinkData.linkImgUrl?.also { url ->
								val id = appid.toUtf8String()+ "_" +realPath.toUtf8String()
								imageUrlCache[id] = url
								FileDownloadHelper.getInstance()
									.uploadImageByFtn(UUID.randomUUID().toString(), arrayOf(url),
										UploadCallback(this, this@TopicEventListener))
							}
						}
						val items = mutableListOf<GroupliveCgi.LivingSalesItemInfo>()
						salesInfo.salesItemInfo?.also {
							items.addAll(it)
						}
						val item = GroupliveCgi.LivingSalesItemInfo()
						item.wxaInfo = wxaInfo
						items.add(item)
						salesInfo.salesItemInfo = items.toTypedArray()
						// A list of several selections appends and reloads once per selection.
						requestReload(items.isEmpty())
					}
				}
				"event_topic_update_project" -> {
					(obj as? Externalpay.PayProjectInfoWithId)?.also { projectInfo ->
						val items = mutableListOf<GroupliveCgi.LivingSalesItemInfo>()
						salesInfo.salesItemInfo?.also {
							items.addAll(it)
						}
						val item = GroupliveCgi.LivingSalesItemInfo()
						item.payInfo = projectInfo
						items.add(item)
						salesInfo.salesItemInfo = items.toTypedArray()
						requestReload(items.isEmpty())
					}
				}
			}
		}
	}

	/**
	 * Holds the same `WxaAppInfo` object that was placed in `salesInfo`, so writing `pageFileid`
	 * here changes the stored item directly.
	 */
	inner class UploadCallback(val info:GroupliveCgi.WxaAppInfo,val topic:TopicEventListener):FileDownloadHelper.UploadListener{

		override fun onResult(
			id: String?,
			errorCode: Int,
			fileids: Array<String>,
			ftnTokens: Array<String>?
		) {
			Logger3.info(logTag, "createPost uploadImageByFtn  errorCode: ", errorCode)
			// On success only the first returned file id is stored, and rows are rebound; any
			// non-zero error code changes nothing but the log.
			if (errorCode == 0) {
				fileids[0].also {
					info.pageFileid = it.toByteArray()
				}
				updateData()
			}
		}
	}
}
