/*
 * Binds one calendar's detail state to a cell's views: colour swatch, title, description,
 * subscribe hint and four action views. Visibility comes from flags on the state, and taps are
 * forwarded to the interaction object. The more-action and link-action views always get listeners.
 * The colour, title and description views respond to taps only when the viewer is a manager;
 * otherwise their listeners are set to null on every bind.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailState
import unnamed.setVisible as setVisibleFlag

internal class CalendarBookDetailItem(data: CalendarBookDetailState, interaction: CalendarBookDetailInteraction) :
    BaseCell<CalendarBookDetailState>(data) {
    val interaction: CalendarBookDetailInteraction

    init {
        this.interaction = interaction
    }

    public override fun createViewHolder(parent: ViewGroup): ViewCacheHolder =
        inflateLayout(ResourceIds17.calendar_book_detail_item, parent)

    public override fun onBindViewHolder(holder: ViewCacheHolder) {
        holder.getView<View>(ViewIds10.dbc_detail_color).setBackgroundColor(this.getData().color)

        (holder.getView<View>(ViewIds10.dbc_detail_content) as TextView).setText(
            this.getData().displayTitle
        )

        (holder.getView<View>(ViewIds10.dbc_detail_description) as TextView).setText(
            this.getData().description
        )

        val sView = holder.getView<View>(ViewIds10.dbc_detail_description)
        // The description text is set first and then hidden when hasDescription is false, so the
        // text can be stale but invisible.
        sView.setVisibleFlag(this.getData().hasDescription)

        (holder.getView<View>(ViewIds10.dbc_detail_subscribe_hint) as TextView).setText(
            this.getData().subscribeHint
        )

        val subscribeHintView = holder.getView<View>(ViewIds10.dbc_detail_subscribe_hint)
        val visFlag: Boolean = this.getData().calendarPublic
        // The subscribe hint is shown only for public calendars.
        subscribeHintView.setVisibleFlag(visFlag)

        // Share needs either flag, but copy-link below needs both. For example,
        // isPublicForEditor=true and canBeShared=false shows share and hides copy-link.
        holder.getView<View>(ViewIds10.detail_more_action_share).setVisibleFlag(
            this.getData().isPublicForEditor || this.getData().canBeShared,
        )

        holder.getView<View>(ViewIds10.detail_link_action_copy).setVisibleFlag(
            this.getData().isPublicForEditor && this.getData().canBeShared,
        )

        holder.getView<View>(ViewIds10.dbc_detail_more_action).setVisibleFlag(this.getData().isPublicForEditor)

        holder.getView<View>(ViewIds10.detail_link_action_view).setVisibleFlag(this.getData().canBeShared)

        // These two listeners are attached even when the views are hidden by the visibility rules
        // above.
        holder.getView<View>(ViewIds10.dbc_detail_more_action).setOnSingleClickListener { this.interaction.onMoreActionClick() }

        holder.getView<View>(ViewIds10.detail_link_action_view).setOnSingleClickListener { this.interaction.onLinkActionClick() }

        // For managers, both the title and the description route to onContentClick, and the colour
        // swatch goes to onColorClick.
        if (this.getData().isManager) {
            holder.getView<View>(ViewIds10.dbc_detail_color).setOnSingleClickListener { this.interaction.onColorClick() }

            holder.getView<View>(ViewIds10.dbc_detail_content).setOnSingleClickListener { this.interaction.onContentClick() }

            holder.getView<View>(ViewIds10.dbc_detail_description).setOnSingleClickListener { this.interaction.onContentClick() }
        } else {
            // Clearing the listeners makes these views inert for non-managers instead of leaving
            // listeners from a manager binding.
            holder.getView<View>(ViewIds10.dbc_detail_color).setOnSingleClickListener(null)
            holder.getView<View>(ViewIds10.dbc_detail_content).setOnSingleClickListener(null)
            holder.getView<View>(ViewIds10.dbc_detail_description).setOnSingleClickListener(null)
        }
    }
}
