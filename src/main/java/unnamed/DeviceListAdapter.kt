/*
 * Lists UPnP devices by friendly name in a RecyclerView and puts a check icon on the one the user
 * chose. A device is identified by the string form of its details' hashCode, stored in
 * selectedDeviceKey. Binding shows the icon only on the row whose key matches. A click moves the
 * icon directly without rebinding any rows.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.fourthline.cling.model.meta.Device

class DeviceListAdapter(private val mContext: Context, private val renderDeviceList: List<Device<*, *, *>>) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Starts empty, which matches no device's key, so isNoneSelected starts true.
     */
    private var selectedDeviceKey = ""
    /**
     * Icon of the last clicked row, hidden on the next click so that only one icon shows.
     */
    private var selectedView: View? = null

    val isNoneSelected: Boolean
        get() {
            // True when no listed device's key equals selectedDeviceKey.
            return renderDeviceList.all { it.details.hashCode().toString() != selectedDeviceKey }
        }


    override fun onBindViewHolder(holder: DeviceViewHolder, i: Int) {
        val device = renderDeviceList[i]
        holder.nameView.text = device.details.friendlyName
        holder.chooseIcon.visibility = if (selectedDeviceKey == device.details.hashCode().toString()
                && !isNoneSelected)
            View.VISIBLE
        else
            View.INVISIBLE

        // The listener hears the click before the selection changes; after that the previous icon
        // is hidden and this row's icon is shown.
        holder.itemRoot.setOnClickListener { view ->
            onItemClickListener?.onItemClick(i, view)
            selectedDeviceKey = device.details.hashCode().toString()
            selectedView?.visibility = View.INVISIBLE
            holder.chooseIcon.visibility = View.VISIBLE
            selectedView = holder.chooseIcon
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): DeviceViewHolder {
        return DeviceViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.device_list_item, parent, false))
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return renderDeviceList.size
    }

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemRoot: LinearLayout = itemView.findViewById(ViewIds.dlnaItemRoot)
        val nameView: TextView = itemView.findViewById(ViewIds.renderNameTextView)
        val chooseIcon: ImageView = itemView.findViewById(ViewIds.renderChooseImageView)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }
}
