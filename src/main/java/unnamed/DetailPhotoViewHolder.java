/*
 * Shows one attachment in a detail view: a photo view, an optional title and an optional icon.
 * reset hides the title and icon. bind shows the title only for a non-blank display name, adds a
 * badge to the title for icon items, and shows the icon only for photo items.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

public class DetailPhotoViewHolder extends BaseDetailViewHolder {

    public TextView titleText;
    public ImageView iconView;

    public DetailPhotoViewHolder(View itemView) {
        super(itemView);
        setPhotoView((PhotoImageView) itemView.findViewById(IdRes6.photoView));
        titleText = (TextView) itemView.findViewById(IdRes6.titleTextId);
        iconView = (ImageView) itemView.findViewById(IdRes6.iconViewId);
    }

    @Override
    public void reset() {
        ViewUtil.setVisibleOrGone(iconView, false);
        ViewUtil.setVisibleOrGone(titleText, false);
    }

    @Override
    public void bind(AttachItem item) {
        setAttachItem(item);

        // The visibility result is reused, so text is set only when the title is shown.
        boolean hasText = ViewUtil.setVisibleOrGone(titleText, !StringUtils3.isBlankString(item.getDisplayName()));
        if (hasText) {
            // IconItem titles get the badge drawable tinted with the accent colour; other items
            // get plain text.
            if (item instanceof DetailItemTypes.IconItem) {
                titleText.setText(ViewUtil.createTextWithIconFlag(item.getDisplayName(),
                        DrawableRes7.badgeIcon, WwUtil.getColor(ColorRes9.accentColor)));
            } else {
                titleText.setText(item.getDisplayName());
            }
        }

        ViewUtil.setVisibleOrGone(iconView, item instanceof DetailItemTypes.PhotoItem);
    }
}
