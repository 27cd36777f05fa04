/*
 * Holds a channel row's name text, check image and custom-indicator view, each looked up once when
 * the holder is created.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val channelName: TextView = view.findViewById(ChannelResources.channelName)
    val checkImage: ImageView = view.findViewById(ChannelResources.channelCheckImage)
    val customIndicator: View = view.findViewById(ChannelResources.channelIsCustom)
}
