/*
 * Shows one contact as a round avatar image and forwards image clicks to performItemClick. A
 * non-empty string id is loaded through ImageLoader. Otherwise the item's getChildCount value is
 * set directly as the image resource.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.views.RoundImageView;

public class ContactAvatarHolder extends ContactItemHolder {
    public RoundImageView imageView;

    public ContactAvatarHolder(RoundImageView itemView) {
        super(itemView);
        imageView = itemView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performItemClick();
            }
        });
    }

    @Override
    public void applyEnabledState(boolean enabled) {
        super.applyEnabledState(enabled);
        imageView.setEnabled(enabled);
        // Fully opaque when enabled and 40% opaque when disabled, so disabled contacts look
        // dimmed.
        imageView.setAlpha(enabled ? 1.0F: 0.4F);
    }

    @Override
    public void bindItem(IContactItem item) {
        String url = item.getStringId();
        if (!TextUtil.isEmpty(url)) {
            ImageLoader.getInstance().displayAvatar(imageView.getContext(), url, item.getChildCount(), false, imageView, null);
        } else {
            // The same getChildCount value that is handed to displayAvatar above is used here as a
            // drawable resource id.
            imageView.setImageResource(item.getChildCount());
        }
    }
}
