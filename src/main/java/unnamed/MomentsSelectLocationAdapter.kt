/*
 * Adapts a location-picker list with five row kinds, each tagged by the integer type that its
 * ListItem subclass sets in init: 1 NoAddressItem, 2 AddressItem, 3 CityItem, 4 CreateItem, 5
 * LoadingItem. onCreateViewHolder inflates the layout for that type, ViewHolder's init installs
 * the view ids for the type, and setData reads those ids. The three type switches must therefore
 * stay in step. setData casts each item to the class for its type and fills in text, a keyword
 * highlight and the selected icon.
 */
package unnamed

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.moments.controller.MomentsSelectLocationActivity

internal class MomentsSelectLocationAdapter(context: Activity) : ItemAdapter2() {
    /**
     * vt is the type number set by the item classes below, and each value picks its own row
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): BaseViewHolder4 {
        // A vt outside 1 to 5 leaves vh unassigned, so reading it at the return throws
        // UninitializedPropertyAccessException.
        lateinit var vh: ViewHolder
        when (vt) {
            1 -> vh = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(MomentsLayouts.select_location_no_address_item, parent, false),
                this,
                vt
            )

            2 -> vh = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(MomentsLayouts.select_location_address_item, parent, false),
                this,
                vt
            )

            3 -> vh = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(MomentsLayouts.select_location_city_item, parent, false),
                this,
                vt
            )

            4 -> vh = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(MomentsLayouts.select_location_create_item, parent, false),
                this,
                vt
            )

            5 -> vh = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(MomentsLayouts.select_location_loading_item, parent, false),
                this,
                vt
            )
        }
        return vh
    }

    /**
     * Type 1 carries no data of its own; setData uses only the inherited isSelected flag.
     */
    class NoAddressItem : ListItem<Any?>() {
        init {
            type = 1
        }
    }

    /**
     * Type 2 wraps a LocationData whose item name, item address and search key are shown by
     * setData.
     */
    class AddressItem(l: MomentsSelectLocationActivity.LocationData) :
        ListItem<Any?>() {
        val locationData: MomentsSelectLocationActivity.LocationData

        init {
            locationData = l
            type = 2
        }
    }

    /**
     * Type 3 shows only the city of its LocationData.
     */
    class CityItem(l: MomentsSelectLocationActivity.LocationData) : ListItem<Any?>() {
        val locationData: MomentsSelectLocationActivity.LocationData

        init {
            locationData = l
            type = 3
        }
    }

    class CreateItem : ListItem<Any?>() {
        /**
         * Must be assigned before the row is bound, because setData reads it and an unset lateinit
         * throws.
         */
        lateinit var text: String

        init {
            type = 4
        }
    }

    /**
     * isSearch decides whether the loading text is visible.
     */
    class LoadingItem(val isSearch: Boolean) : ListItem<Any?>() {
        init {
            type = 5
        }
    }

    class ViewHolder(view: View?, adapter: ItemAdapter2?, type: Int) :
        BaseViewHolder4(view, adapter, type) {
        /**
         * Each type installs only the ids that its setData branch later fetches with getView; an
         * id fetched but not installed here would not be available.
         */
        init {
            when (type) {
                1 -> {
                    installView(MomentsViewIds.item_container)
                    installView(MomentsViewIds.selected_icon, false)
                }

                2 -> {
                    installView(MomentsViewIds.item_container)
                    installView(MomentsViewIds.title_text, false)
                    installView(MomentsViewIds.sub_title_text, false)
                    installView(MomentsViewIds.selected_icon, false)
                }

                3 -> {
                    installView(MomentsViewIds.item_container)
                    installView(MomentsViewIds.city_text, false)
                    installView(MomentsViewIds.selected_icon, false)
                }

                4 -> {
                    installView(MomentsViewIds.item_container)
                    installView(MomentsViewIds.create_sub_title_text, false)
                }

                5 -> installView(MomentsViewIds.loading_text, false)
            }
        }

        override fun setData(
            parentData: ListItem<*>?,
            data: ListItem<*>?,
            extraData: ListItem<*>?
        ) {
            // A null item yields a null type, so no branch runs and the row is left as it was.
            val type = if (data != null) data.type else null
            if (type != null && type == 1) {
                data as NoAddressItem?
                ViewUtil.setVisibleOrGone(getView(MomentsViewIds.selected_icon) as ImageView, data!!.isSelected)
            } else if (type != null && type == 2) {
                data as AddressItem?
                val text0: TextView = getView(MomentsViewIds.title_text) as TextView
                val text1: TextView = getView(MomentsViewIds.sub_title_text) as TextView
                val image: ImageView? = getView(MomentsViewIds.selected_icon) as ImageView?
                val title: String = data!!.locationData.item.name
                val spanDisplayTitle = SpannableString(title)
                // Only the first case-sensitive occurrence of the key is coloured. Example: title
                // "Central Park" with key "Park" gives start 8 and a span over 8 to 12; with key
                // "park" indexOf returns -1 and there is no span.
                if (data.locationData.key.length > 0) {
                    val start = title.indexOf(data.locationData.key, 0)
                    if (start != -1) {
                        spanDisplayTitle.setSpan(
                            ForegroundColorSpan(WwUtil.getColor(MomentsColors.keyword_highlight)),
                            start, start + data.locationData.key.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                ViewUtil.setVisibleOrGone(image, data.isSelected)
                text0.setText(spanDisplayTitle)
                text1.setText(data.locationData.item.address)
                val desc: String = data.locationData.item.address
            } else if (type != null && type == 3) {
                data as CityItem?
                val text: TextView = getView(MomentsViewIds.city_text) as TextView
                val image: ImageView? = getView(MomentsViewIds.selected_icon) as ImageView?
                text.setText(data!!.locationData.item.city)
                ViewUtil.setVisibleOrGone(image, data.isSelected)
            } else if (type != null && type == 4) {
                data as CreateItem?
                val text: TextView = getView(MomentsViewIds.create_sub_title_text) as TextView
                // The item's text is inserted into the create_location_format string resource.
                text.setText(WwUtil.getFormattedString(MomentsStrings.create_location_format, data!!.text))
            } else if (type != null && type == 5) {
                data as LoadingItem?
                ViewUtil.setVisibleOrGone(getView(MomentsViewIds.loading_text) as TextView?, data!!.isSearch)
            }
        }
    }
}
