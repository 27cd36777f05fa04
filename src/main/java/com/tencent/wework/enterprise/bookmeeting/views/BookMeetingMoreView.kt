/*
 * Shows a filter panel for booking meeting rooms. It inflates a layout, loads the location,
 * capacity and device options from RoomBookingService, and reports what the user picked through
 * CallBookMeetingMoreChangedCallback. Construction runs initView, which loads the building options
 * and builds all filter views. setInitData then stores a preselection and rebuilds the views so
 * that the list items can mark it while binding. The selection lives in this view's fields, which
 * the list items read when they bind and change when tapped. The reset button sends nulls, and the
 * confirm button sends the current city, building, floor, device types and capacity.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.mm.picker.adapter.ArrayWheelAdapter
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.RoomBooking

import unnamed.AbstractItemList
import unnamed.DimenRes
import unnamed.DrawableIds
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.LocaleUtil2
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.ViewIds
import unnamed.ViewUtil

class BookMeetingMoreView : FrameLayout {
    /**
     * Set in initView before anything else runs. The list items use it to inflate their layouts
     * and to look up capacity strings.
     */
    private var viewContext: Context? = null
    private var buildingInfo: RoomBooking.BuildingInfo? = null

    lateinit var mCityAdapter: ArrayWheelAdapter<String>
    lateinit var mBuildingAdapter: ArrayWheelAdapter<String>
    lateinit var mFloorAdapter: ArrayWheelAdapter<String>

    // 筛选框数据
    var currentCity: RoomBooking.City? = null
    var currentBuilding: RoomBooking.Building? = null
    var currentFloor: RoomBooking.Floor? = null

    /**
     * Location ids stored by setInitData. They default to 0 until it is called.
     */
    var currentCityId: Long = 0
    var currentBuildingId: Long = 0
    var currentFloorId: Long = 0

    var cityList: MutableList<RoomBooking.City>? = null
    var buildingList: MutableList<RoomBooking.Building>? = null
    var floorList: MutableList<RoomBooking.Floor>? = null

    var currentPoi: RoomBooking.Poi? = null

    /**
     * Item view whose capacity is currently marked selected, so that choosing another item can
     * clear its selected flag. It is null when no capacity is chosen, or when the preset capacity
     * has not yet been matched by a bound item.
     */
    var currentCapacityView: View? = null
    var currentCapacity: RoomBooking.CapatityRange? = null

    /**
     * Device type ids preset by setInitData. A bound device item whose type is in this array is
     * shown as selected and added to currentDeviceList. Deselecting removes the type so that the
     * next bind does not select it again.
     */
    var currentDeviceTypeIdList: IntArray? = null

    var mOnBookMeetingMoreChangedCallback: CallBookMeetingMoreChangedCallback? = null

    /**
     * Devices currently selected. The confirm button turns this list into the device type array it
     * reports.
     */
    var currentDeviceList: MutableList<RoomBooking.DeviceItem> = ArrayList()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        viewContext = context
        setBackgroundResource(DrawableIds.book_meeting_more_bg)
        // If no params exist yet, match-parent width and wrap-content height are created.
        // Otherwise the existing params are kept and only their height is forced to wrap content.
        layoutParams = if (layoutParams == null) {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Using this view as the root attaches the inflated children here. That is why every
        // findViewById call below must come after this line.
        inflate(viewContext, ResourceIds.book_meeting_more_view, this)

        // consume clicks so they do not reach the views below
        setOnClickListener { }

        // The options must be loaded first, because setupFilterViews decides from buildingInfo
        // whether the location wheels are shown.
        loadFilterOptions()
        setupFilterViews()
    }

    private fun loadFilterOptions() {
        buildingInfo = RoomBookingService.getService().GetRoomFilterOptions()
    }

    private fun setupFilterViews() {
        // The wheel container is shown only when buildingInfo has at least one city. A null
        // buildingInfo, a null city list or an empty one hides it.
        if (buildingInfo != null && buildingInfo?.city != null && buildingInfo?.city?.isNotEmpty() == true) {
            findViewById<LinearLayout>(ViewIds.wheel_view_container).setVisibility(View.VISIBLE)
            setupCityWheel()
            setupBuildingWheel()
            setupFloorWheel()
        } else {
            findViewById<LinearLayout>(ViewIds.wheel_view_container).setVisibility(View.GONE)
        }
        setupCapacityList()
        setupDeviceList()
        // Reset reports null for every filter. It does not change this view's own selection
        // fields.
        findViewById<ConfigurableTextView>(ViewIds.reset_button).setOnClickListener(View.OnClickListener {
            mOnBookMeetingMoreChangedCallback?.onChanged(null, null, null, null, null)
        })

        findViewById<ConfigurableTextView>(ViewIds.confirm_button).setOnClickListener(View.OnClickListener {
            val cityStr = currentCity?.name
            val buildingStr = currentBuilding?.name
            val floorStr = currentFloor?.name

            // Maps the selected devices to their type ids in selection order. For example, tapping
            // devices of type 5 and then type 2 gives [5, 2].
            val xx = currentDeviceList.map { it.type }.toIntArray()

            onChangedWith(xx)
        })
    }

    private fun onChangedWith(xx: IntArray) {
        // An empty device array is sent as null, so a confirm with no device selected reports null
        // rather than an empty array. The capacity is sent as it stands and may be null.
        mOnBookMeetingMoreChangedCallback?.onChanged(currentCity, currentBuilding, currentFloor, xx.takeIf { !xx.contentEquals(intArrayOf()) }, currentCapacity)
    }

    /**
     * The parameters hold ids for city, building and floor, plus the preset capacity and device
     * types. setupFilterViews runs again, which reloads the capacity and device options and binds
     * new adapters, so the items compare themselves with these presets on bind.
     */
    fun setInitData(currentCity: Long, currentBuilding: Long, currentFloor: Long, currentCapacity: RoomBooking.CapatityRange?, currentDeviceList: IntArray?) {
        Log.i("initLocationBuilding", " more setInitData $currentCity $currentBuilding $currentFloor")
        this.currentCityId = currentCity
        this.currentBuildingId = currentBuilding
        this.currentFloorId = currentFloor
        this.currentCapacity = currentCapacity
        this.currentDeviceTypeIdList = currentDeviceList

        setupFilterViews()
    }

    private fun setupCityWheel() {
    }

    private fun setupBuildingWheel() {
    }

    private fun setupFloorWheel() {
    }

    private class CapacityListAdapter : AbstractItemList()

    private fun setupCapacityList() {
        /**
         * The capacity options appear as a horizontal row inside capacity_container.
         */
        val capacityListView = findViewById<RecyclerView>(ViewIds.capacity_list)
        capacityListView.layoutManager = LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)
        val adapter = CapacityListAdapter()
        findViewById<RecyclerView>(ViewIds.capacity_list).setAdapter(adapter)

        val items = mutableListOf<ListItem3<*>>()
        val capacityList = RoomBookingService.getService().GetRoomFilterCapacityOptions()
        /**
         * With no capacity options, the whole capacity section is hidden and currentCapacity is
         * left unchanged.
         */
        if (capacityList == null || capacityList.isEmpty()) {
            ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(ViewIds.capacity_container), false)
            return
        }
        /**
         * With exactly one option, the section is hidden and that option becomes currentCapacity.
         * Confirm then reports it without any tap, replacing whatever setInitData passed.
         */
        if (capacityList.size == 1) {
            ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(ViewIds.capacity_container), false)
            currentCapacity = capacityList[0]
            return;
        }
        /**
         * Creates one CapacityItem for each index of the service's list.
         */
        for (i in capacityList.indices) {
            items.add(CapacityItem(capacityList, i))
        }
        adapter.bindData(items)
        adapter.notifyDataSetChanged()
    }

    private inner class CapacityItem(
            capacityList: MutableList<RoomBooking.CapatityRange>,
            i: Int,
    ) : ListItem3<Any>() {

        /**
         * Each item holds its own range, taken by index when the item is created.
         */
        private val capacity: RoomBooking.CapatityRange = capacityList[i]

        override fun bindViewHolder(holder: ItemViewHolder2?, item: ListItem3<*>?, preItem: ListItem3<*>?, nextItem: ListItem3<*>?) {
            val tvCapacity = holder?.itemView?.findViewById<ConfigurableTextView>(ViewIds.item_text)

            // Picks the label from which bound is zero. For example, min 0 and max 10 gives "up
            // to" with 10, min 20 and max 0 gives "at least" with 20, and 5 and 10 gives the range
            // form. If both bounds are 0, the first branch is taken.
            if (capacity.capatityMin == 0) {
                if (tvCapacity != null) {
                    tvCapacity.text = viewContext!!.resources.getString(StringRes.capacity_up_to, capacity.capatityMax)
                }
            } else if (capacity.capatityMax == 0) {
                if (tvCapacity != null) {
                    tvCapacity.text = viewContext!!.resources.getString(StringRes.capacity_at_least, capacity.capatityMin)
                }
            } else {
                if (tvCapacity != null) {
                    tvCapacity.text = viewContext!!.resources.getString(StringRes.capacity_range, capacity.capatityMin, capacity.capatityMax)
                }
            }

            // Marks the preset capacity once. Items are compared by min and max, because the
            // preset object need not be one of the list's entries. On a match, currentCapacity is
            // replaced with the list entry. The recorded view then stops any later item from
            // matching.
            if (currentCapacityView == null && currentCapacity != null) {
                if (currentCapacity?.capatityMin == capacity.capatityMin && currentCapacity?.capatityMax == capacity.capatityMax) {
                        holder?.itemView?.isSelected = true
                        currentCapacityView = holder?.itemView
                        currentCapacity = capacity;
                }
            }

            // A fresh listener is attached on every bind and is tied to this holder and this
            // item's range.
            holder?.itemView?.setOnClickListener(CapacityClickListener(holder))
        }

        private inner class CapacityClickListener(private val holder: ItemViewHolder2?) : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping the selected item clears the choice. Tapping another item selects it and
                // unmarks the previous view, so at most one recorded view stays selected.
                if (holder?.itemView?.isSelected == true) {
                    holder.itemView?.isSelected = false
                    currentCapacityView = null
                    currentCapacity = null
                } else {
                    holder?.itemView?.isSelected = true
                    currentCapacityView?.isSelected = false
                    currentCapacityView = holder?.itemView
                    currentCapacity = capacity
                }
            }
        }

        /**
         * Every capacity item uses the same single view type.
         */
        override fun getViewType(): Int {
            return 1
        }

        override fun createViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder2 {
            return ItemViewHolder2(LayoutInflater.from(viewContext).inflate(ResourceIds.capacity_item, parent, false), viewType)
        }
    }

    private class DeviceListAdapter : AbstractItemList()

    private fun setupDeviceList() {
        val deviceList = findViewById<RecyclerView>(ViewIds.device_list)
        /**
         * The device options also appear as a horizontal row, inside device_container.
         */
        deviceList.layoutManager = LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)
        val adapter = DeviceListAdapter()
        findViewById<RecyclerView>(ViewIds.device_list).setAdapter(adapter)

        val items = mutableListOf<ListItem3<*>>()

        val deviceOptions = RoomBookingService.getService().GetRoomFilterDeviceOptions()
        /**
         * With no device options, the device section is hidden and currentDeviceList stays as it
         * is.
         */
        if (deviceOptions == null || deviceOptions.isEmpty()) {
            ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(ViewIds.device_container), false)
            return
        }
            for (item in deviceOptions) {
                items.add(object : ListItem3<Any>() {
                    // Each anonymous item captures its own DeviceItem from the loop.
                    private val deviceItem: RoomBooking.DeviceItem = item

                    override fun bindViewHolder(holder: ItemViewHolder2?, item: ListItem3<*>?, preItem: ListItem3<*>?, nextItem: ListItem3<*>?) {
                        val tvDevice = holder?.itemView?.findViewById<PhotoImageView>(ViewIds.item_icon)!!
                        val tvDeviceName = holder?.itemView?.findViewById<ConfigurableTextView>(ViewIds.item_text)

                        // The unselected look is restored first, since a recycled holder may still
                        // show another item's selection.
                        holder?.itemView?.isSelected = false
                        holder?.itemView?.findViewById<FrameLayout>(ViewIds.item_icon_container)?.isSelected = false
                        tvDevice.setImageTintList(ColorStateList.valueOf(WwUtil.getColor(context,
                                DimenRes.device_icon_normal)))
                        tvDevice.setImage(deviceItem.iconurl, null)

                        if (LocaleUtil2.isEnglish()) {
                            tvDeviceName?.text = deviceItem.nameEn
                        } else {
                            tvDeviceName?.text = deviceItem.name
                        }

                        // An item counts as selected if it is already in currentDeviceList or if
                        // its type is in the preset ids. It is added to the list only once, so a
                        // preset device is included on confirm even if it is never tapped.
                        if (currentDeviceList.contains(deviceItem) || currentDeviceTypeIdList?.contains(deviceItem.type) == true) {
                            holder?.itemView?.isSelected = true
                            holder?.itemView?.findViewById<FrameLayout>(ViewIds.item_icon_container)?.isSelected = true
                            tvDevice.setImageTintList(ColorStateList.valueOf(WwUtil.getColor(context,
                                    DimenRes.device_icon_selected)))
                            tvDevice.setImage(deviceItem.selurl, null)
                            if (!currentDeviceList.contains(deviceItem)) {
                                currentDeviceList.add(deviceItem as RoomBooking.DeviceItem)
                            }
                        }

                        holder?.itemView?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // 修改选中状态
                                if (holder?.itemView?.isSelected == true) {
                                    // Deselecting restores the normal tint and icon and removes
                                    // the device from the selected list.
                                    holder?.itemView?.isSelected = false
                                    holder?.itemView?.findViewById<FrameLayout>(ViewIds.item_icon_container)?.isSelected = false
                                    tvDevice.setImageTintList(ColorStateList.valueOf(WwUtil.getColor(context,
                                            DimenRes.device_icon_normal)))
                                    tvDevice.setImage(deviceItem.iconurl, null)
                                    currentDeviceList.remove(deviceItem as RoomBooking.DeviceItem)
                                    // The type is also dropped from the preset ids, so a later
                                    // rebind does not mark this device again.
                                    currentDeviceTypeIdList = currentDeviceTypeIdList?.filter { it != deviceItem.type }?.toIntArray()
                                } else {
                                    holder?.itemView?.isSelected = true
                                    holder?.itemView?.findViewById<FrameLayout>(ViewIds.item_icon_container)?.isSelected = true
                                    tvDevice.setImageTintList(ColorStateList.valueOf(WwUtil.getColor(context,
                                            DimenRes.device_icon_selected)))
                                    tvDevice.setImage(deviceItem.selurl, null)
                                    // Selecting appends the device, which places it last in the
                                    // confirmed type array. The preset id array is not touched
                                    // here.
                                    currentDeviceList.add(deviceItem as RoomBooking.DeviceItem)
                                }
                            }
                        })
                    }

                    override fun getViewType(): Int {
                        return 1
                    }

                    override fun createViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder2 {
                        return ItemViewHolder2(LayoutInflater.from(viewContext).inflate(ResourceIds.device_item, parent, false), viewType)
                    }
                })
            }

            /**
             * Binding and refreshing happen only after every device item has been built.
             */
            adapter.bindData(items)
            adapter.notifyDataSetChanged()
    }

    /**
     * Receives the filter state. Reset passes null for every argument, and confirm passes null
     * devices when none are selected and null capacity when none is chosen.
     */
    interface CallBookMeetingMoreChangedCallback {
        fun onChanged(currentCity: RoomBooking.City?, currentBuilding: RoomBooking.Building?, currentFloor: RoomBooking.Floor?, deviceTypeList: IntArray?, capacityRange: RoomBooking.CapatityRange?)
    }
}
