/*
 * Adapts a list of mail folders for a list view, showing each folder's translated name and a
 * colour icon built from the adapter's accent colour and the folder's colour id. Rows are
 * recycled. A new row is inflated, put into edit mode and tagged with a ViewHolder once. Later
 * calls take the holder back from the tag and only rebind the text and icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqmail.model.qmdomain.QMFolder;
import com.tencent.qqmail.view.QMListItemView;

import java.util.List;

public class FolderListAdapter extends ArrayAdapter<QMFolder> {
    public LayoutInflater inflater;
    public int accentColor;

    public FolderListAdapter(Context context, int itemId, int accentColor, List<QMFolder> folders) {
        super(context, itemId, folders);
        this.inflater = LayoutInflater.from(context);
        this.accentColor = accentColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView must be null or a QMListItemView; any other view type makes this cast throw.
        QMListItemView itemView = (QMListItemView) convertView;
        FolderListItem.ViewHolder holder;
        
        if (itemView == null) {
            itemView = (QMListItemView) this.inflater.inflate(LayoutIds15.folderListItem, parent, false);
            // Edit mode is set only when a row is first inflated; recycled rows keep it from that
            // first setup.
            itemView.setItemToEditMode();
            holder = new FolderListItem.ViewHolder();
            holder.iconView = (ImageView) itemView.findViewById(IdRes12.folderIcon);
            holder.nameView = (TextView) itemView.findViewById(IdRes12.folderName);
            itemView.setTag(holder);
        } else {
            // The tag set at inflation lets recycled rows skip the findViewById lookups.
            holder = (FolderListItem.ViewHolder) itemView.getTag();
        }
        
        QMFolder folder = getItem(position);
        holder.nameView.setText(folder.getTranslatedName());
        // The same accentColor is applied to every row, while the colour id varies per folder.
        ColorConverter.setFolderColorIcon(getContext(), holder.iconView, this.accentColor, folder.getColorId());
        
        return itemView;
    }
}
