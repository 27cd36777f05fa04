/*
 * RecyclerView adapter that shows one IndividualOneDayLayout row per entry of the list given to
 * setIndividuals; each bind fills the holder and then updates its layout.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual.IndividualOneDayLayout

class IndividualOneDayAdapter : RecyclerView.Adapter<IndividualOneDayViewHolder>() {

    private var individuals: List<IndividualOneDayEvents>? = null

    override fun getItemCount(): Int {
        // Zero rows until setIndividuals has been called.
        return individuals?.size ?: 0
    }

    override fun onBindViewHolder(holder: IndividualOneDayViewHolder, position: Int) {
        individuals?.get(position)?.let {
            holder.bind(position, it)
            holder.updateLayout()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndividualOneDayViewHolder {
        return IndividualOneDayViewHolder(IndividualOneDayLayout(parent.context))
    }

    /**
     * Replaces the whole list and redraws every row through notifyDataSetChanged, with no item
     * diffing.
     */
    fun setIndividuals(date: Int, individuals: List<IndividualOneDayEvents>) {
        this.individuals = individuals
        notifyDataSetChanged()
    }
}
