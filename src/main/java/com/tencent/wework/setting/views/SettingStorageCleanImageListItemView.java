/*
 * Renders one storage-clean image cell with a photo, a check box and an overlay that is created
 * only on demand. Tapping the check box sends the cell's stored position to the item listener. The
 * photo setters forward to PhotoImageView in three forms.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.views.CommonListCheckBox;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.SettingDrawables;
import unnamed.SettingIds;
import unnamed.SettingLayouts;
import unnamed.StringUtil;
import unnamed.ViewTypeHelper;
import unnamed.ViewUtil;

public class SettingStorageCleanImageListItemView extends SettingStorageCleanListBaseItemView<SettingStorageCleanListBaseItemView.OnItemClickListener> implements View.OnClickListener {
    public CommonListCheckBox checkBox;
    public View overlayView;
    public PhotoImageView photoView;

    public SettingStorageCleanImageListItemView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        this.photoView = (PhotoImageView) findViewById(SettingIds.image_item_photo);
        this.checkBox = (CommonListCheckBox) findViewById(SettingIds.image_item_check_box);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(SettingLayouts.setting_storage_clean_image_list_item, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Only the check box reports clicks here, so taps elsewhere on the cell do not reach the
        // callback.
        this.checkBox.setOnClickListener(this);
    }

    // The overlay is only inflated when it is first needed
    public final View getOverlayView(boolean isCreate) {
        // With isCreate false and no overlay yet, this returns null, so code that only queries the
        // overlay never inflates the stub.
        if (this.overlayView == null && isCreate) {
            this.overlayView = ViewUtil.findOrInflate(this, SettingIds.image_item_overlay_stub, SettingIds.image_item_overlay);
        }
        return this.overlayView;
    }

    public void setOverlayVisible(boolean visible) {
        // Because visible is also passed as isCreate, showing the overlay creates it on first use,
        // while hiding an overlay that was never created does not inflate it.
        ViewUtil.setVisibleOrGone(getOverlayView(visible), visible);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == SettingIds.image_item_check_box && getCallback() != null) {
            // The position comes from setPosition in the base class and stays 0 if it was never
            // set.
            getCallback().onItemClick(getPostion());
        }
    }

    public void setChecked(boolean checked) {
        // This sets the box directly and does not call the item listener.
        this.checkBox.setChecked(checked);
    }

    public void setPhoto(String photo) {
        this.photoView.setImage(photo);
    }

    public void setPhoto(String remoteId, String directory, String fileName, String error) {
        // The directory string is converted to UTF-8 bytes, and default_image is passed as the
        // placeholder resource.
        this.photoView.setImage(remoteId, SettingDrawables.default_image, true, true, StringUtil.toUtf8BytesOrNull(directory), error, fileName);
    }

    public void setPhoto(String filePath, long width, byte[] theme, int size, byte[] url, byte[] avatarPath, byte[] fallbackPhotoUrl) {
        // All seven arguments go unchanged to setImageByFileId.
        this.photoView.setImageByFileId(filePath, width, theme, size, url, avatarPath, fallbackPhotoUrl);
    }

    @Override
    public int getViewType() {
        return ViewTypeHelper.getViewType(this);
    }

    @Override
    public void setViewType(int viewType) {
        ViewTypeHelper.setViewType(this, viewType);
    }
}
