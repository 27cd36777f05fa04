/*
 * RecyclerView holder that finds the mute label and the mute checkbox once, when it is built,
 * using ChannelResources ids.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class MuteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val muteContent: TextView = view.findViewById(ChannelResources.muteContent)
    val muteSwitch: CheckBox = view.findViewById(ChannelResources.muteSwitch)

}
