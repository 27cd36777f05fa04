/*
 * Shows a list of mail folders in a RecyclerView and highlights one row as selected. setFolders
 * replaces the list and selection and redraws every row, setSelectedPosition moves only the
 * highlight, and each bind tells its holder whether that row is the selected one.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.model.qmdomain.QMFolder

import java.util.ArrayList

class FolderAdapter(private val listener: FolderChangeListener?) :
    RecyclerView.Adapter<FolderViewHolder2>() {
    /**
     * Stays null until setFolders is first called, so the adapter reports zero rows before then.
     */
    private var folders: ArrayList<QMFolder>? = null
    private var selectedPosition: Int = -1
    fun setFolders(folders: ArrayList<QMFolder>, selectedPosition: Int) {
        this.folders = folders
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Both the old and the new row are refreshed, so the old highlight is cleared and the new
        // one drawn; moving from 2 to 5 rebinds rows 2 and 5.
        val temp: Int = selectedPosition
        this.selectedPosition = position
        notifyItemChanged(temp)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return folders?.size ?: 0
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getFolder(position: Int): QMFolder {
        return folders?.get(position)!!
    }

    override fun onBindViewHolder(holder: FolderViewHolder2, position: Int) {
        val folder = folders!![position]
        holder.bindFolder(position, folder, selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder2 {
        return FolderViewHolder2(parent, listener)
    }
}
