/*
 * Binds one list row from a Variant map, switching on its "type" entry. Type 0 shows a plain title
 * text, and type 1 shows a switch row with a title and checked state. In both cases a tap on the
 * row reports the position and map to the listener. For type 1 the switch itself is made
 * non-clickable, and the row click toggles it after notifying the listener.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible
import android.view.View

class VariantViewHolder(
    itemView: View,
    private val listener: OnItemClickListener
) : BindableViewHolder<Variant>(
    itemView
) {

    interface OnItemClickListener {
        fun onItemClicked(position: Int, data: Variant.Map)
    }


    private val binding = VariantItemBinding.bind(itemView)

    override fun onBind(pos: Int, item: Variant) {

        // Copies the item so that the map captured by the click lambdas is a snapshot taken at
        // bind time.
        val map = item.copy().asMap()
        itemView.setOnClickListener {
            listener.onItemClicked(pos, map)
            // The listener is notified before the toggle, so it sees the tap before the switch
            // changes state.
            if (map.getInt("type")==1){
                binding.itemSwitch.toggle()
            }

        }

        // Any other type value leaves both views as an earlier bind left them.
        when(map.getInt("type")){
            0->{
                binding.itemSwitch.gone()
                binding.itemText.visible()
                binding.itemText.text = map.getString("title")
            }
            1->{
                val itemSwitch = binding.itemSwitch
                binding.itemText.gone()
                itemSwitch.visible()
                itemSwitch.setClickable(false)
                itemSwitch.setCheck(map.getBoolean("checked"))
                itemSwitch.setTitle(map.getString("title"))
                itemSwitch.setBottomDividerVisibility(false)
                itemSwitch.setTopDividerVisibility(true)
                itemSwitch.setCheckBoxClickListener {
                    listener.onItemClicked(pos, map)
                }
            }
        }
    }


}
