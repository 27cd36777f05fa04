/*
 * Shows a screen for entering a custom location, with a name field filled from the launch Param's
 * key, a region row showing the Param's city, and a catalog row. launch packs a Param into the
 * intent through CommonActivity.obtainIntent, initData reads it back, and initView then fills the
 * rows from mParam. Tapping a row builds a list of strings and passes it to showPicker. Its
 * PickerResultCallback turns the chosen index back into text and hands it to a row-specific
 * callback, which writes that text into the row.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.msg.api.LocationDataItem
import com.tencent.wework.setting.views.CommonEditTextItemView
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import unnamed.Callback7
import unnamed.ConfigManager2
import unnamed.DrawableIds
import unnamed.LayoutIds9
import unnamed.StringIds6
import unnamed.ViewIds9

class MomentsCustomLocationCreateActivity : CommonActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, param: Param) {
            WwUtil.startActivity(context, CommonActivity.obtainIntent(context, MomentsCustomLocationCreateActivity::class.java, param))
        }
    }

    /**
     * Assigned in initData; because it is lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParam: Param

    /**
     * Obtained when the activity object is constructed; showRegionPicker asks it for the region
     * options under the Param's province and city.
     */
    private val locationPickerView = ConfigManager2.get().initLocationPickerView()

    override fun baseContentLayout(): Int {
        return LayoutIds9.moments_custom_location_create
    }

    /**
     * Button 1 is wired to back and button 32 to confirm; button 2 only carries the title and has
     * no click branch, so clicks on it do nothing.
     */
    fun setupTopBar() {
        topBar.setButton(1, DrawableIds.icon_back, 0)
        topBar.setButton(2, 0, StringIds6.custom_location_create_title)
        topBar.setButton(32, -1, WwUtil.getString(StringIds6.custom_location_create_confirm))
        topBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                when (buttonId) {
                    1 -> {
                        doBackClicked()
                    }
                    32 -> {
                        confirm()
                    }
                }
            }
        })
    }

    fun confirm() {

    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A missing extra yields a fresh Param, so the rows below show its default key and the
        // default LocationDataItem's city instead of failing.
        mParam = intent.getParcelableExtra("extra_key_param") ?: Param()
    }

    override fun initView() {
        super.initView()
        setupTopBar()

        findViewById<CommonEditTextItemView>(ViewIds9.name_edit_item).setContentEditText(mParam.key)

        findViewById<CommonItemView>(ViewIds9.region_item).setContentInfo(mParam.locationDataItem.city)
        findViewById<CommonItemView>(ViewIds9.region_item).setOnClickListener {
            showRegionPicker()
        }

        // Only RelativeLayout params are adjusted; with any other params type the row keeps its
        // existing margin. The params are assigned back so the view picks up the new margin.
        val layoutParams = findViewById<CommonItemView>(ViewIds9.catalog_item).contentLayout.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.leftMargin = WwUtil.dip2px(22f)
            findViewById<CommonItemView>(ViewIds9.catalog_item).contentLayout.layoutParams = layoutParams
        }
        val regionLayoutParams = findViewById<CommonItemView>(ViewIds9.region_item).contentLayout.layoutParams
        if (regionLayoutParams is RelativeLayout.LayoutParams) {
            regionLayoutParams.leftMargin = WwUtil.dip2px(22f)
            findViewById<CommonItemView>(ViewIds9.region_item).contentLayout.layoutParams = regionLayoutParams
        }

        findViewById<CommonItemView>(ViewIds9.catalog_item).setContentHint(StringIds6.location_catalog_hint.getStringRes())

        findViewById<CommonItemView>(ViewIds9.catalog_item).setOnClickListener {
            showCatalogPicker()
        }
    }

    fun showCatalogPicker() {
        val list = arrayOf(
                StringIds6.location_catalog_option_1.getStringRes(),
                StringIds6.location_catalog_option_2.getStringRes(),
                StringIds6.location_catalog_option_3.getStringRes(),
                StringIds6.location_catalog_option_4.getStringRes(),
                StringIds6.location_catalog_option_5.getStringRes(),
                StringIds6.location_catalog_option_6.getStringRes(),
                StringIds6.location_catalog_option_7.getStringRes(),
                StringIds6.location_catalog_option_8.getStringRes(),
                StringIds6.location_catalog_option_9.getStringRes(),
                StringIds6.location_catalog_option_10.getStringRes()
        )
        // Keys are just the positions 0 to 9, so selected -1 matches no key. The callback's
        // errDesc argument carries the chosen option text, not an error.
        showPicker(WwUtil.getString(StringIds6.location_select_catalog), list, list.indices.map { it }.toIntArray(), -1, object: ICommonStringCallback {
            override fun onResult(errCode: Int, errDesc: String?) {
                findViewById<CommonItemView>(ViewIds9.catalog_item).setContentInfo(errDesc)
            }
        })
    }

    // Maps the index picked in the value picker back to its item text
    class PickerResultCallback(
        private val items: Array<String>,
        private val callback: ICommonStringCallback
    ): Callback7<Int> {

        /**
         * A null index throws on the cast. An index at or past items.size is dropped without
         * calling back; with 10 items, 3 delivers items[3] with code 0. The method returns false
         * on every path.
         */
        override fun call(o: Int?): Boolean {
            val id = o as Int
            if (id < items.size) {
                callback.onResult(0, items[id])
            }
            return false
        }
    }

    /**
     * The wrapped callback indexes items with the value it receives, so items and keys must line
     * up by position.
     */
    fun showPicker(title: String, items: Array<String>, keys: IntArray, selected: Int, callback: ICommonStringCallback) {
        ConfigManager2.get().showValuePicker_SettingCommonPickerActivity(
            title,
            items,
            keys,
            selected,
            "",
            PickerResultCallback(items, callback)
        )
    }

    fun showRegionPicker() {
        // The returned list becomes the labels, and its indices become the keys; three regions
        // give keys 0, 1 and 2.
        val list = locationPickerView.getPickKeys(mParam.locationDataItem.province, mParam.locationDataItem.city)
        showPicker(WwUtil.getString(StringIds6.location_select_region), list.toTypedArray(), list.indices.map { it }.toIntArray(), -1, object: ICommonStringCallback {
            override fun onResult(errCode: Int, errDesc: String?) {
                // The row shows the Param's city followed by the picked region, so city A and pick
                // B display as "A B"; mParam itself is left unchanged.
                findViewById<CommonItemView>(ViewIds9.region_item).setContentInfo("${mParam.locationDataItem.city} $errDesc")
            }
        })
    }

    fun doBackClicked() {
        super.onBackClick()
    }

    /**
     * Carries the starting location and name into the activity. The parcel constructor must read
     * the fields in the order writeToParcel writes them: location first, then key.
     */
    class Param() : Parcelable {

        var locationDataItem: LocationDataItem = LocationDataItem()
        var key: String = ""

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this() {
            // Null values read back are replaced with defaults, so a Param rebuilt from a parcel
            // has no null fields.
            locationDataItem = parcel.readParcelable(LocationDataItem::class.java.classLoader) ?: LocationDataItem()
            key = parcel.readString() ?: ""
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(locationDataItem, flags)
            parcel.writeString(key)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = ParamCreator()
        }
    }

    override fun logTag(): String {
        return "MomentsCustomLocationCreateActivity"
    }

}
