/*
 * Shows a list of WeworkAuthCodeInfo items in a RecyclerView, one AuthCodeViewHolder per item.
 * Taps on a row's action button go to an AuthCodeCallback with that row's position and item.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.xmail.datasource.net.model.WeworkAuthCodeInfo

class AuthCodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var authCodeList: List<WeworkAuthCodeInfo> = emptyList()

    private var dataLoaded = false

    private var listener: AuthCodeCallback? = null

    override fun getItemCount(): Int {
        return if (!dataLoaded) 0 else authCodeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AuthCodeViewHolder) {
            holder.bind(authCodeList[position])

            // The click handler is attached only if setListener ran before this bind. Rows bound
            // earlier get no handler until they are bound again, for example after the next
            // setData.
            if (listener != null) {
                holder.itemView.findViewById<ImageButton>(MailViewIds.authCodeActionButton).setOnClickListener {
                    // Uses the position captured when the row was bound, not the holder's current
                    // adapter position.
                    listener?.onAuthCodeResult(position, authCodeList[position]);
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AuthCodeViewHolder(parent)
    }

    fun setData(authCodeList: List<WeworkAuthCodeInfo>) {
        this.authCodeList = authCodeList
        this.dataLoaded = true
        notifyDataSetChanged()
    }

    fun setListener(listener: AuthCodeCallback) {
        this.listener = listener
    }
}
