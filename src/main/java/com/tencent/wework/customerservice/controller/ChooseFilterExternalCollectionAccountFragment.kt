/*
 * Shows a pickable list of merchant collection accounts, led by a default entry, and hands the
 * chosen id and name back to the calling activity. The starting id comes from the "default_mch_id"
 * argument, and the view model loads the list from an empty request. createCells builds the cells,
 * and each cell reads and writes the fragment's mchId and mchName while binding or on click. A
 * click stores the id, requests the list again and sets selected, so the next createCells call
 * resolves the name, sets the result and closes the activity.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Externalpay
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.BaseCell
import unnamed.ExternalCollectionAccountViewModel
import unnamed.IdRes6
import unnamed.ListAdapter2
import unnamed.MerchantStatusListInfo
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ViewCacheHolder
import unnamed.ViewUtil
import unnamed.toUtf8StringAlt

class ChooseFilterExternalCollectionAccountFragment : EasyListFragment<Externalpay.GetMerchantStautsReq, MerchantStatusListInfo>(), TopBarView.OnButtonClickListener
{
	// Id of the checked merchant; an empty value matches the leading default cell, which binds
	// with the default title instead of a name.
	private var mchId: String = ""
	// Filled when the checked cell binds and again when the reloaded list is resolved after a
	// pick; returned as "default_mch_name".
	private var mchName: String? = null
	// Switches createCells from building the list to resolving the picked merchant and closing.
	private var selected = false

	// Only sets the result; closing the activity is done separately, right after this call in
	// createCells.
	fun finish()
	{
		val data = Intent()
		data.putExtra("default_mch_id",mchId)
		data.putExtra("default_mch_name",mchName)
		activity?.setResult(Activity.RESULT_OK,data)
	}

	private fun finishActivity()
	{
		activity?.finish()
	}

	// A missing argument or key leaves mchId empty, so the default entry starts checked.
	private fun loadDefaultMchId()
	{
		arguments?.let {
			mchId = it.getString("default_mch_id") ?: ""
		}
	}

	// The close icon and the empty area above the panel close the activity without setResult, so
	// the caller gets the default cancelled result.
	override fun initTopBar(topBarView: TopBarView)
	{
		topBarView.visibility = View.GONE
		requireView().findViewById<ImageView>(IdRes6.close_iv).setOnClickListener {
			finishActivity()
		}
		requireView().findViewById<View>(IdRes6.top_empty_area).setOnClickListener {
			finishActivity()
		}
	}


	override fun initView(view: View)
	{
		super.initView(view)
		// Loaded before the list binds so the first bind checks the merchant passed in.
		loadDefaultMchId()

		arguments?.let {
			if (it.getBoolean("hideTopBar"))
			{
				val rlTopBar = requireView().findViewById<RelativeLayout>(IdRes6.top_bar)
				rlTopBar.visibility = View.GONE
				// Without the top bar the content panel gets 10dp radii for its first two corners
				// and 0 for the other two.
				requireView().findViewById<RoundedLinearLayout>(IdRes6.content_layout).setCorners(dpToPx(10).toFloat(),dpToPx(10).toFloat(),0f,0f)
			}
		}
	}

	override fun initViewModel(): EasyViewModel<Externalpay.GetMerchantStautsReq, MerchantStatusListInfo>
	{
		return ViewModelProvider(this)[ExternalCollectionAccountViewModel::class.java]
	}

	override fun createCells(data: MerchantStatusListInfo, append: Boolean): List<BaseCell<out Any>>
	{
		// After a merchant is picked, the refreshed list is only used to resolve its name before returning the result.
		if (selected)
		{
			// No match, or a null mchName, falls back to the default account name.
			val merchantInfo = data.list.firstOrNull {
				it.mchId == mchId
			}
			mchName = merchantInfo?.let {
				if (it.mchName != null) it.mchName.toUtf8String() else WwUtil.getString(StringRes8.default_collection_account_name)
			} ?: WwUtil.getString(StringRes8.default_collection_account_name)
			finish()
			activity?.finish()
			// Nothing is shown because the activity is already finishing.
			return emptyList()
		}
		else
		{
			val cells = mutableListOf<BaseCell<out Any>>()
			// Unset merchant info that always heads the list as the default entry.
			val generMerchantInfo = Externalpay.MerchantInfo()
			cells.add(MerchantCell(generMerchantInfo))
			data.list.forEach {
				// Merchants with applyState 1 are left out; states 0, 1, 2 give cells default, 0,
				// 2.
				if (it.applyState != 1)
				{
					cells.add(MerchantCell(it))
				}
			}
			return cells
		}
	}

	override fun refreshParam(): Externalpay.GetMerchantStautsReq
	{
		return Externalpay.GetMerchantStautsReq()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		return inflater.inflate(ResourceIds13.choose_filter_external_collection_account_fragment, container, false)
	}

	override fun onTopBarViewButtonClicked(view: View?, buttonId: Int)
	{
		// Only button id 1 acts, as back.
		if (buttonId == 1)
		{
			onBackClick()
		}
	}

	override fun postProcessCells(adapter: ListAdapter2)
	{
		super.postProcessCells(adapter)
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
	}

	inner class MerchantCell(data: Externalpay.MerchantInfo) : BaseCell<Externalpay.MerchantInfo>(data)
	{
		val merchantInfo = data
		override fun areItemsTheSame(newItem: BaseCell<*>?): Boolean
		{
			// Cells whose data share a class count as the same item when their mchId values are
			// equal.
			if (newItem is MerchantCell && newItem.data::class.java == this.data::class.java)
			{
				return newItem.data.mchId == this.data.mchId
			}
			return super.areItemsTheSame(newItem)
		}

		override fun createViewHolder(parent: ViewGroup): ViewCacheHolder = inflateLayout(ResourceIds13.customer_service_account_item, parent)

		override fun onBindViewHolder(viewHolder: ViewCacheHolder)
		{
			val view = viewHolder.itemView

			// An empty mchId, as in the default entry, shows the default title instead of the
			// merchant name.
			if (merchantInfo.mchId.isNotEmpty())
			{
				view.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_name_view).apply {
					text = merchantInfo.mchName.toUtf8String()
				}
			}
			else
			{
				view.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_name_view).apply {
					text = WwUtil.getString(StringRes8.default_collection_account_title)
				}
			}

			view.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_nickname_view).apply {
				text = merchantInfo.companyName.toUtf8StringAlt()
				// Visibility follows mchName, not companyName.
				ViewUtil.setVisibleOrGone(this, merchantInfo.mchName.isNotEmpty())
			}

			view.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_id_view).apply {
				text = merchantInfo.mchId
				ViewUtil.setVisibleOrGone(this, merchantInfo.mchId.isNotEmpty())
			}

			view.findViewById<View>(IdRes6.customer_service_account_id_divider).apply {
				ViewUtil.setVisibleOrGone(this, merchantInfo.mchId.isNotEmpty())
			}

			// Binding the checked cell also records its display name, using the default account
			// name when mchId is empty.
			if (mchId == merchantInfo.mchId)
			{
				view.findViewById<ImageView>(IdRes6.corp_only_checked_iv).visibility = View.VISIBLE
				mchName = if (mchId.isEmpty()) WwUtil.getString(StringRes8.default_collection_account_name) else merchantInfo.mchName.toUtf8String()
			}
			else
			{
				view.findViewById<ImageView>(IdRes6.corp_only_checked_iv).visibility = View.GONE
			}

			// Requests the list again; the next createCells call sees selected and returns the
			// result instead of cells.
			view.setOnClickListener {
				mchId = merchantInfo.mchId
				viewModel.requestData(refreshParam())
				selected = true
			}
		}
	}
}
