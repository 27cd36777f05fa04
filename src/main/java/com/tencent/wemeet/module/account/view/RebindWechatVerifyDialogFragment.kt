/*
 * Shows a bottom sheet that lists verification choices taken from a params map and reports the
 * chosen one through verifyInterface. The show function in the companion object keeps a single
 * sheet under the tag "dialog_rebind_wechat_verify", hides the topmost existing bottom sheet, then
 * adds the new fragment synchronously. Once the view exists, updateUI reads the title and button
 * entries into ItemUIData objects and hands them to VerifyAdapter. Each row's click passes that
 * entry's action int and an empty map to verifyInterface.onVariant. An instance recreated from
 * saved state dismisses itself in onCreate.
 */
package com.tencent.wemeet.module.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.ItemUIData
import unnamed.LayoutIds
import unnamed.VariantListener
import unnamed.VerifyItemBinding
import unnamed.ViewIds

/**
 * 显示验证弹出层
 */
class RebindWechatVerifyDialogFragment(private val params: Variant.Map, val verifyInterface: VariantListener) :
    BottomSheetFragment() {

    /**
     * Used by the fragment manager when it recreates the sheet with its host. The params and the
     * callback are not kept across that, so the recreated sheet closes itself in onCreate.
     */
    constructor() : this(Variant.CREATOR.ofMap(), object : VariantListener {
        override fun onVariant(id: Int, variant: Variant.Map) {}
    })

    companion object {
        // Returns early if a sheet with the tag is already showing. A tagged sheet whose dialog
        // exists but is not showing is dismissed first, and a new fragment is then added in either
        // case.
        fun show(host: BaseBottomSheetFragment.Host, value: Variant.Map, verifyInterface: VariantListener) {
            val fragmentManager = host.castActivity().supportFragmentManager

            val fragment =
                fragmentManager.findFragmentByTag("dialog_rebind_wechat_verify") as? BaseBottomSheetFragment
            fragment?.let {
                it.dialog?.let { shownDialog ->
                    if (shownDialog.isShowing) return
                    shownDialog.dismiss()
                }
            }

            // Hide the topmost bottom sheet before adding this one
            val topFragment =
                fragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment
            // The found sheet's dialog is only hidden, not dismissed, so its fragment stays in the
            // fragment manager under this one.
            val dialog = topFragment?.dialog
            dialog?.hide()
            val currentFragment = RebindWechatVerifyDialogFragment(value, verifyInterface)
            fragmentManager.beginTransaction().apply {
                add(currentFragment, "dialog_rebind_wechat_verify")
                // commitNowAllowingStateLoss adds the fragment before show returns and does not
                // throw if the host has already saved its state.
                commitNowAllowingStateLoss()
            }
        }

    }

    /**
     * Every view lookup goes through view?, so if the view has not been created yet the entries
     * are still parsed but nothing is displayed or wired.
     */
    fun updateUI() {
        val itemView = view?.findViewById<View>(ViewIds.close)
        itemView?.apply {
            setOnThrottleClickListener {
                this@RebindWechatVerifyDialogFragment.dismissAllowingStateLoss()
            }
        }
        val titleView = view?.findViewById<TextView>(ViewIds.title)
        titleView?.let {
            it.text = params.getString("RebindWechatShowVerifySheetFields_kStringTitle")
        }
        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.recycler_view)
        // The buttons array is read without a has() check, unlike the optional subtitle below.
        val itemsParams = params.get("RebindWechatShowVerifySheetFields_kArrayButtons").asList()
        val items = arrayListOf<ItemUIData>()
        for (item in itemsParams) {
            val itemMap: com.tencent.wemeet.sdk.appcommon.Variant.Map = (item as Variant).asMap()
            val jb = ItemUIData()
            // The field names do not match their contents: position holds the icon kind, isChecked
            // the enable flag and selectedIndex the action id sent on click.
            jb.position = itemMap.getInt("RebindWechatShowVerifySheetFields_kIntegerButtonsIcon")
            jb.title = itemMap.getString("RebindWechatShowVerifySheetFields_kStringButtonsTitle")
            // A missing subtitle becomes an empty string, which later hides the subtitle view for
            // that row.
            jb.subtitle =
                if (itemMap.has("RebindWechatShowVerifySheetFields_kStringButtonsSubtitle")) itemMap.getString(
                    "RebindWechatShowVerifySheetFields_kStringButtonsSubtitle"
                )
                else ""
            jb.isChecked = itemMap.getBoolean("RebindWechatShowVerifySheetFields_kBooleanButtonsEnable")
            jb.selectedIndex = itemMap.getInt("RebindWechatShowVerifySheetFields_kIntegerButtonsAction")
            items.add(jb)
        }
        val adapter = VerifyAdapter(items)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null savedInstanceState means the sheet was recreated through the no-argument
        // constructor with empty params and a no-op listener, so it closes instead of showing an
        // empty list.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(LayoutIds.dialog_verify_method, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI()
    }

    override fun getCustomHeight(): Int {
        return DimenUtil.dp2px(DimenIds.verify_sheet_height)
    }

    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }


    override fun dimAmount(): Float {
        return 0.4f
    }

    class VerifyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class VerifyAdapter(var items: ArrayList<ItemUIData>) :
        RecyclerView.Adapter<VerifyViewHolder>() {
        override fun getItemCount(): Int {
            // Logs the size each time the RecyclerView queries the count, which can happen many
            // times per layout.
            logInfo(items.size.toString())
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerifyViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_verify_method, parent, false)
            return VerifyViewHolder(view)
        }

        override fun onBindViewHolder(holder: VerifyViewHolder, position: Int) {
            val item = items[position]
            // Binds to the existing item view on every bind, so all listeners and texts are reset
            // for the row's current item.
            VerifyItemBinding.bind(holder.itemView)
                .also { binding ->

                    binding.itemRoot.setOnThrottleClickListener {
                        this@RebindWechatVerifyDialogFragment.verifyInterface.onVariant(
                            item.selectedIndex,
                            Variant.CREATOR.ofMap()
                        )
                    }
                    // The enable flag also controls the ivNext arrow below, which is visible only
                    // for enabled rows.
                    binding.itemRoot.isEnabled = item.isChecked
                    // Icon values other than 0 and 1 set no image, so a recycled row keeps the
                    // icon from its previous item.
                    when (item.position) {
                        0 -> binding.iconView.setImageResource(DrawableIds.ic_verify_primary)
                        1 -> binding.iconView.setImageResource(DrawableIds.ic_verify_secondary)
                    }
                    binding.titleView.text = item.title
                    binding.tvSubTitle.text = item.subtitle

                    binding.tvSubTitle.setVisible(item.subtitle.isNotEmpty())
                    binding.ivNext.setVisible(item.isChecked)
                }
        }
    }
}
