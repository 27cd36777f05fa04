/*
 * A plain RecyclerView holder that carries only its item view, with no binding logic.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
