/*
 * A list cell that inflates a fixed layout and, when bound, makes its action button open
 * ActionTargetPage through the notification router, using the item view's context.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView

class ActionItem(info: ReadStatusInfo) : TextItemCell2(info) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val viewCacheHolder = inflateLayout(ResourceIds17.resIdSmallG1, parent)
        return viewCacheHolder
    }

    override fun onBindViewHolder(holder: ViewCacheHolder) {
        super.onBindViewHolder(holder)
        val viewCacheHolder = holder
        // The lookup can return null when the inflated layout has no such view; the safe call then
        // leaves the cell without a click handler.
        val actionButton = viewCacheHolder.itemView.findViewById<TextView>(ViewIds10.actionButton)
        actionButton?.setOnClickListener {
            BaseNotificationComponent.RouterBuilder.from(viewCacheHolder.itemView.context)
                .target(ActionTargetPage::class.java).start()
        }
    }
}
