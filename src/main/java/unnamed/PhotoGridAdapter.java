/*
 * A RecyclerView adapter for a grid of photo thumbnails built from a list of paths, optionally
 * followed by one add tile, with the item count capped at maxCount. getItemCount and
 * getAddButtonPosition together decide which position is the add tile. Binding shows the add
 * drawable at that position and the path's image everywhere else. One internal listener sends taps
 * on the add tile to the add listener and all other taps to the photo listener, and a nested
 * decoration sets top and bottom offsets per row.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

    public static final int ITEM_WIDTH = WwUtil.getDimensionPixelSize(Dimens.photoItemSize);
    public static final int BOTTOM_SPACING = WwUtil.dpToPx(0f);
    public static final int ITEM_SPACING = WwUtil.getDimensionPixelSize(Dimens.photoItemSpacing);
    public static final int IMAGE_PLACEHOLDER_RES = Drawables.photoPlaceholder;
    public static final int ADD_BUTTON_RES = Drawables.photoAddButton;

    public OnPhotoClickListener photoClickListener;
    public OnAddClickListener addClickListener;
    public List<String> photoPaths;
    public final boolean showAddButton;
    public int maxCount = 9;

    /**
     * Every bound holder gets this one listener. When there is no add tile, getAddButtonPosition
     * returns -1, so every tap goes to the photo listener.
     */
    public OnPhotoClickListener internalClickListener = new OnPhotoClickListener() {
        @Override
        public void onPhotoClick(int position) {
            if (position == getAddButtonPosition()) {
                if (addClickListener != null) {
                    addClickListener.onAddClick();
                }
            } else {
                if (photoClickListener != null) {
                    photoClickListener.onPhotoClick(position);
                }
            }
        }
    };


    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    // Five items per row: no top offset on the first row, bottom offset on the last row
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);

            // Example with 7 attached child views: positions 0 to 4 get no top offset and
            // positions 5 and 6 get ITEM_SPACING. Since (7 - 1) / 5 * 5 = 5, positions 5 and 6
            // also get the bottom offset.
            if (position < 5) {
                outRect.top = 0;
            } else {
                outRect.top = ITEM_SPACING;
            }
            if (position >= ((parent.getChildCount() - 1) / 5 * 5)) {
                outRect.bottom = BOTTOM_SPACING;
            } else {
                outRect.bottom = 0;
            }
        }
    }


    public PhotoGridAdapter(boolean showAddButton) {
        this.photoPaths = new ArrayList<String>();
        this.showAddButton = showAddButton;
    }


    public String[] getPhotoPathsArray() {
        return photoPaths.toArray(new String[photoPaths.size()]);
    }

    public List<String> getPhotoPathsCopy() {
        return new ArrayList<String>(photoPaths);
    }


    public int getPhotoCount() {
        return photoPaths.size();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        if (position == getAddButtonPosition()) {
            holder.imageView.setImage("", ADD_BUTTON_RES);
        } else {
            // The add tile is always the last position, so every other position is below
            // photoPaths.size() and indexes a path directly.
            holder.imageView.setImage(photoPaths.get(position), IMAGE_PLACEHOLDER_RES);
        }
        holder.clickListener = internalClickListener;
        holder.imageView.setDefaultClickedMask(true);
    }


    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoImageView photoImageView = new PhotoImageView(parent.getContext(), null);
        // The width includes ITEM_SPACING and the same amount is set as a right margin, while the
        // height is ITEM_WIDTH.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ITEM_WIDTH + ITEM_SPACING, ITEM_WIDTH);
        layoutParams.rightMargin = ITEM_SPACING;
        photoImageView.setLayoutParams(layoutParams);
        photoImageView.setMaskType(3);
        return new PhotoViewHolder(photoImageView);
    }

    /**
     * 根据最大数量和有无添加按钮 获取添加按钮的正确位置
     *
     * @return 返回添加按钮位置, 正常范围是[0, maxCount-1], 若返回-1则代表不显示添加按钮
     * maxCount如果已经==photoPaths.size(),那么list里面是不会有addButton的
     */
    public int getAddButtonPosition() {
        if (!showAddButton) {
            return -1;
        }
        // Example with maxCount 9 and the add tile on: 3 paths give 4 items with the add tile at
        // position 3, while 9 paths give 9 photo items and -1.
        if (photoPaths.size() >= getMaxCount()) {
            return -1;
        }
        return getItemCount() - 1;
    }


    public void setAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }


    public void bindData(List<String> models) {
        if (models == null) {
            photoPaths = new ArrayList<>();
        } else {
            // The caller's list is kept by reference, so later changes to it are read by the
            // adapter but not announced to the RecyclerView.
            photoPaths = models;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (showAddButton) {
            return Math.min(photoPaths.size() + 1, getMaxCount());
        }
        return Math.min(photoPaths.size(), getMaxCount());

    }

    public void setPhotoPaths(String[] photoPaths) {
        if (photoPaths == null) {
            this.photoPaths = new ArrayList<String>();
        } else {
            // Arrays.asList gives a fixed-size list backed by the given array.
            this.photoPaths = Arrays.asList(photoPaths);
        }
        notifyDataSetChanged();
    }


    public int getMaxCount() {
        return maxCount;
    }

}
