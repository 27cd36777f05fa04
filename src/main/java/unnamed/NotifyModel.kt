/*
 * Data holder naming an activity, an adapter and a list view, with their notify items.
 */
package unnamed

data class NotifyModel(
    var activityName: String,
    var adapterName: String,
    var listViewName: String,
    var list: List<NotifyItemModel>
)
