package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailState

internal class CalendarBookDetailItem(data: CalendarBookDetailState, interaction: CalendarBookDetailInteraction) :
    BaseCell<CalendarBookDetailState>(data) {
    val interaction: CalendarBookDetailInteraction

    init {
        this.interaction = interaction
    }

    public override fun createViewHolder(parent: ViewGroup): ViewCacheHolder =
        inflateLayout(ResourceIds17.calendar_book_detail_item, parent)

    public override fun onBindViewHolder(holder: ViewCacheHolder) {
        holder.getView(ViewIds10.dbc_detail_color).setBackgroundColor(this.getData().getColor())

        (holder.getView(ViewIds10.dbc_detail_content) as TextView).setText(
            this.getData().getDisplayTitle()
        )

        (holder.getView(ViewIds10.dbc_detail_description) as TextView).setText(
            this.getData().getDescription()
        )

        val sView = holder.getView(ViewIds10.dbc_detail_description)
        // The text is set first, but the view is hidden when there is no description.
        setVisibleFlag(sView, this.getData().hasDescription())

        (holder.getView(ViewIds10.dbc_detail_subscribe_hint) as TextView).setText(
            this.getData().getSubscribeHint()
        )

        val subscribeHintView = holder.getView(ViewIds10.dbc_detail_subscribe_hint)
        // The subscribe hint is shown only for public calendars.
        val visFlag: Boolean = this.getData().getCalendarPublic()
        setVisibleFlag(subscribeHintView, visFlag)

        // Share shows if either condition holds. Copy below needs both, so copy never shows
        // without share.
        setVisibleFlag(
            holder.getView(ViewIds10.detail_more_action_share),
            this.getData().isPublicForEditor() || this.getData().canShare(),
        )

        setVisibleFlag(
            holder.getView(ViewIds10.detail_link_action_copy),
            this.getData().isPublicForEditor() && this.getData().canShare(),
        )

        setVisibleFlag(holder.getView(ViewIds10.dbc_detail_more_action), this.getData().isPublicForEditor())

        setVisibleFlag(holder.getView(ViewIds10.detail_link_action_view), this.getData().canShare())

        setOnSingleClickListener(holder.getView(ViewIds10.dbc_detail_more_action), { this.interaction.onMoreActionClick() })

        setOnSingleClickListener(holder.getView(ViewIds10.detail_link_action_view), { this.interaction.onLinkActionClick() })

        // Only managers get edit taps. Other users have the listeners cleared with null, so a
        // holder bound earlier for a manager keeps no stale handler.
        if (this.getData().isManager()) {
            setOnSingleClickListener(holder.getView(ViewIds10.dbc_detail_color), { this.interaction.onColorClick() })

            setOnSingleClickListener(holder.getView(ViewIds10.dbc_detail_content), { this.interaction.onContentClick() })

            // Tapping the description does the same as tapping the title.
            setOnSingleClickListener(holder.getView(ViewIds10.dbc_detail_description), { this.interaction.onContentClick() })
        } else {
            setOnSingleClickListener(holder.getView(ViewIds10.dbc_detail_color), null)
            setOnSingleClickListener(holder.getView(ViewIds10.dbc_detail_content), null)
            setOnSingleClickListener(holder.getView(ViewIds10.dbc_detail_description), null)
        }
    }
}
