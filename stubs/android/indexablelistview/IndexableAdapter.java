package android.indexablelistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the adapter of an indexed list view library (outside code that no registry serves):
 * the hooks its subclasses fill, a title row per index and a row per node. The library's list,
 * which calls these hooks, is not part of the project, so nothing calls them here.
 */
public abstract class IndexableAdapter<T> {

    /** A node's row. */
    public class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract TextView onCreateTitleViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(T node, TextView holder, String indexTitle);

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    /** indexPath is the node's place under its index title, size the number of nodes there. */
    public abstract void onBindViewHolder(ViewHolder holder, T node, int indexPath, int size);
}
