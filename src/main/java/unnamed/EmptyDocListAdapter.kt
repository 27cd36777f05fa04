/*
 * Abstract RecyclerView adapter base with no members of its own.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class EmptyDocListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
